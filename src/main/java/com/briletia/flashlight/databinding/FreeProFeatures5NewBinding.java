/*
 * Binds the views of the free_pro_features5_new layout to typed final fields so callers can reach
 * each one directly instead of searching the tree again. The two inflate overloads build the view
 * tree and pass its root to bind. bind passes the root and one resource id at a time to a_2.a, and
 * it stops at the first null result with a NullPointerException that names that id. Only bind
 * calls the private constructor, so an instance exists only once every listed view has been found.
 * After that the references never change. getRoot and getRootLayout both return the root
 * ConstraintLayout that was passed to bind.
 */
package com.briletia.flashlight.databinding;

import S0.a_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletia.flashlight.R;

/**
 * Every instance is fixed once bind returns. If the layout is inflated again, a fresh binding is
 * needed, because the fields of an old binding keep pointing at the old views.
 */
public final class FreeProFeatures5NewBinding {
    /**
     * checkmark through checkmark5 are five AppCompatImageView references, each taken from the id
     * of the same name. Their order here matches the constructor parameters and the arguments bind
     * passes, and those three lists must be kept in step.
     */
    @NonNull
    public final AppCompatImageView checkmark;
    @NonNull
    public final AppCompatImageView checkmark2;
    @NonNull
    public final AppCompatImageView checkmark3;
    @NonNull
    public final AppCompatImageView checkmark4;
    @NonNull
    public final AppCompatImageView checkmark5;
    /**
     * closeBtn is typed as a plain View, so bind applies no cast to it. A view of any class
     * carrying this id will satisfy the lookup.
     */
    @NonNull
    public final View closeBtn;
    @NonNull
    public final AppCompatImageView downArrow;
    @NonNull
    public final TextView freeProPrice;
    @NonNull
    public final TextView freeProTxtMain;
    /**
     * icon1 through icon5 are ImageViews. Each one is cast in bind, so a view of another class
     * under one of these ids fails with ClassCastException, not with the missing-id error.
     */
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final ImageView icon3;
    @NonNull
    public final ImageView icon4;
    @NonNull
    public final ImageView icon5;
    /**
     * imageView through imageView5 hold TextView references, because bind casts the views under
     * those ids to TextView. Their layout entries must therefore be TextViews or subclasses of
     * TextView.
     */
    @NonNull
    public final TextView imageView;
    @NonNull
    public final TextView imageView2;
    @NonNull
    public final TextView imageView3;
    @NonNull
    public final TextView imageView4;
    @NonNull
    public final TextView imageView5;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final TextView moreStep;
    @NonNull
    public final ConstraintLayout one;
    /**
     * option1 through option5 are ConstraintLayouts, bound the same way as one and two above them.
     */
    @NonNull
    public final ConstraintLayout option1;
    @NonNull
    public final ConstraintLayout option2;
    @NonNull
    public final ConstraintLayout option3;
    @NonNull
    public final ConstraintLayout option4;
    @NonNull
    public final ConstraintLayout option5;
    /**
     * progressStep is the single ProgressBar in the binding. bind casts to ProgressBar, so the
     * view under this id must be one.
     */
    @NonNull
    public final ProgressBar progressStep;
    @NonNull
    public final RelativeLayout rel1;
    /**
     * relProFratureMain is a ConstraintLayout found by id beneath the root. It is a separate field
     * from rootView, even though both have the same type.
     */
    @NonNull
    public final ConstraintLayout relProFratureMain;
    /**
     * relV1 through relV5 are RelativeLayouts that bind looks up in numeric order, after rel1 and
     * relProFratureMain.
     */
    @NonNull
    public final RelativeLayout relV1;
    @NonNull
    public final RelativeLayout relV2;
    @NonNull
    public final RelativeLayout relV3;
    @NonNull
    public final RelativeLayout relV4;
    @NonNull
    public final RelativeLayout relV5;
    @NonNull
    public final ImageView trophy;
    @NonNull
    public final ConstraintLayout two;
    @NonNull
    public final TextView txt1;
    @NonNull
    public final TextView txt2;
    @NonNull
    public final TextView txt3;
    @NonNull
    public final TextView txt4;
    @NonNull
    public final TextView txt5;
    @NonNull
    public final TextView txtFeatures;
    @NonNull
    public final TextView unlockProTxt;
    /**
     * Each numbered video slot from 1 to 5 has a State ImageView, a StateBg RelativeLayout and a
     * Txt TextView. Only slots 2, 3 and 4 also have a StateRel RelativeLayout.
     */
    @NonNull
    public final ImageView video1State;
    /**
     * The field name drops the underscore of its id. video1StateBg is bound from
     * R.id.video1State_bg, and the other StateBg and StateRel fields follow the same pattern.
     */
    @NonNull
    public final RelativeLayout video1StateBg;
    @NonNull
    public final TextView video1Txt;
    @NonNull
    public final ImageView video2State;
    @NonNull
    public final RelativeLayout video2StateBg;
    @NonNull
    public final RelativeLayout video2StateRel;
    @NonNull
    public final TextView video2Txt;
    @NonNull
    public final ImageView video3State;
    @NonNull
    public final RelativeLayout video3StateBg;
    @NonNull
    public final RelativeLayout video3StateRel;
    @NonNull
    public final TextView video3Txt;
    @NonNull
    public final ImageView video4State;
    @NonNull
    public final RelativeLayout video4StateBg;
    @NonNull
    public final RelativeLayout video4StateRel;
    @NonNull
    public final TextView video4Txt;
    @NonNull
    public final ImageView video5State;
    @NonNull
    public final RelativeLayout video5StateBg;
    @NonNull
    public final TextView video5Txt;
    /**
     * The videoAlert fields cover slots 2 to 5 only. No videoAlert1 is bound.
     */
    @NonNull
    public final AppCompatImageView videoAlert2;
    @NonNull
    public final AppCompatImageView videoAlert3;
    @NonNull
    public final AppCompatImageView videoAlert4;
    @NonNull
    public final AppCompatImageView videoAlert5;
    @NonNull
    public final RelativeLayout videoImgLinear;
    /**
     * viewLine is a plain View like closeBtn, so bind takes it without a cast.
     */
    @NonNull
    public final View viewLine;
    /**
     * rootView is private and is reached through getRootLayout or getRoot. It is the same object
     * that was passed to bind, already cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * The constructor is private, and bind is its only caller. Many parameters share a type, for
     * example several TextViews and RelativeLayouts in a row. Swapping two of them would still
     * compile but would store the wrong view in a field, so the parameter order must match the
     * argument order in bind.
     */
    private FreeProFeatures5NewBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatImageView checkmark, @NonNull AppCompatImageView checkmark2,
                                       @NonNull AppCompatImageView checkmark3, @NonNull AppCompatImageView checkmark4,
                                       @NonNull AppCompatImageView checkmark5, @NonNull View closeBtn,
                                       @NonNull AppCompatImageView downArrow, @NonNull TextView freeProPrice,
                                       @NonNull TextView freeProTxtMain, @NonNull ImageView icon1, @NonNull ImageView icon2,
                                       @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5,
                                       @NonNull TextView imageView, @NonNull TextView imageView2,
                                       @NonNull TextView imageView3, @NonNull TextView imageView4,
                                       @NonNull TextView imageView5, @NonNull ImageView imgClose,
                                       @NonNull TextView moreStep, @NonNull ConstraintLayout one,
                                       @NonNull ConstraintLayout option1, @NonNull ConstraintLayout option2,
                                       @NonNull ConstraintLayout option3, @NonNull ConstraintLayout option4,
                                       @NonNull ConstraintLayout option5, @NonNull ProgressBar progressStep,
                                       @NonNull RelativeLayout rel1, @NonNull ConstraintLayout relProFratureMain,
                                       @NonNull RelativeLayout relV1, @NonNull RelativeLayout relV2,
                                       @NonNull RelativeLayout relV3, @NonNull RelativeLayout relV4,
                                       @NonNull RelativeLayout relV5, @NonNull ImageView trophy,
                                       @NonNull ConstraintLayout two, @NonNull TextView txt1, @NonNull TextView txt2,
                                       @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txt5,
                                       @NonNull TextView txtFeatures, @NonNull TextView unlockProTxt,
                                       @NonNull ImageView video1State, @NonNull RelativeLayout video1StateBg,
                                       @NonNull TextView video1Txt, @NonNull ImageView video2State,
                                       @NonNull RelativeLayout video2StateBg, @NonNull RelativeLayout video2StateRel,
                                       @NonNull TextView video2Txt, @NonNull ImageView video3State,
                                       @NonNull RelativeLayout video3StateBg, @NonNull RelativeLayout video3StateRel,
                                       @NonNull TextView video3Txt, @NonNull ImageView video4State,
                                       @NonNull RelativeLayout video4StateBg, @NonNull RelativeLayout video4StateRel,
                                       @NonNull TextView video4Txt, @NonNull ImageView video5State,
                                       @NonNull RelativeLayout video5StateBg, @NonNull TextView video5Txt,
                                       @NonNull AppCompatImageView videoAlert2,
                                       @NonNull AppCompatImageView videoAlert3,
                                       @NonNull AppCompatImageView videoAlert4,
                                       @NonNull AppCompatImageView videoAlert5,
                                       @NonNull RelativeLayout videoImgLinear, @NonNull View viewLine) {
        // The constructor only assigns fields and checks nothing. The non-null guarantee on every
        // field comes from the null checks in bind.
        this.rootView = rootView;
        this.checkmark = checkmark;
        this.checkmark2 = checkmark2;
        this.checkmark3 = checkmark3;
        this.checkmark4 = checkmark4;
        this.checkmark5 = checkmark5;
        this.closeBtn = closeBtn;
        this.downArrow = downArrow;
        this.freeProPrice = freeProPrice;
        this.freeProTxtMain = freeProTxtMain;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imgClose = imgClose;
        this.moreStep = moreStep;
        this.one = one;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.progressStep = progressStep;
        this.rel1 = rel1;
        this.relProFratureMain = relProFratureMain;
        this.relV1 = relV1;
        this.relV2 = relV2;
        this.relV3 = relV3;
        this.relV4 = relV4;
        this.relV5 = relV5;
        this.trophy = trophy;
        this.two = two;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txt4 = txt4;
        this.txt5 = txt5;
        this.txtFeatures = txtFeatures;
        this.unlockProTxt = unlockProTxt;
        this.video1State = video1State;
        this.video1StateBg = video1StateBg;
        this.video1Txt = video1Txt;
        this.video2State = video2State;
        this.video2StateBg = video2StateBg;
        this.video2StateRel = video2StateRel;
        this.video2Txt = video2Txt;
        this.video3State = video3State;
        this.video3StateBg = video3StateBg;
        this.video3StateRel = video3StateRel;
        this.video3Txt = video3Txt;
        this.video4State = video4State;
        this.video4StateBg = video4StateBg;
        this.video4StateRel = video4StateRel;
        this.video4Txt = video4Txt;
        this.video5State = video5State;
        this.video5StateBg = video5StateBg;
        this.video5Txt = video5Txt;
        this.videoAlert2 = videoAlert2;
        this.videoAlert3 = videoAlert3;
        this.videoAlert4 = videoAlert4;
        this.videoAlert5 = videoAlert5;
        this.videoImgLinear = videoImgLinear;
        this.viewLine = viewLine;
    }

    /**
     * This overload produces a root that is not attached to any parent.
     */
    @NonNull
    public static FreeProFeatures5NewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent from which to create layout params for
        // the root. The caller must attach the root itself, for example by handing getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * getRoot returns a View and simply delegates to getRootLayout, so both return the same
     * object.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * parent may be null only when attachToParent is false. When parent is non-null but
     * attachToParent is false, parent only shapes the root's layout params and the root is not
     * added.
     */
    @NonNull
    public static FreeProFeatures5NewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, whatever the flag says. Attaching, if needed,
        // is done by hand on the next lines, so the root that bind receives is always the inflated
        // layout's own root and never the parent.
        View root = inflater.inflate(R.layout.free_pro_features5_new, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView throws NullPointerException. The root is
            // added before bind runs, so if bind then throws, the view stays attached to parent.
            parent.addView(root);
        }
        // Any exception from bind, for a missing id or a wrong view class, passes straight through
        // inflate to its caller.
        return bind(root);
    }

    /**
     * bind never returns null. It either returns a complete binding or throws. rootView must be
     * the root of a free_pro_features5_new tree, or at least a ConstraintLayout whose subtree
     * yields every id listed below.
     */
    @NonNull
    public static FreeProFeatures5NewBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that its last value is still readable after
        // a break. The error message at the end depends on that value.
        int id;
        // Every null check in the block breaks to this label, which skips the constructor call and
        // falls through to the error code after the block. When all lookups succeed, the block
        // ends with a return, so the error code runs only after a break.
        missingId:
        {
            // Each step sets id before the lookup, so after a break id holds the id that failed.
            // For example, if checkmark and checkmark2 are found but checkmark3 gives null, id
            // equals R.id.checkmark3 when control leaves the block. The exception then names
            // checkmark3, and none of the later lookups run.
            id = R.id.checkmark;
            // The result of a_2.a is cast before the null check. A null passes the cast, but a
            // non-null view of the wrong class throws ClassCastException here.
            AppCompatImageView checkmark = (AppCompatImageView) a_2.a(rootView, id);
            if (checkmark == null) {
                break missingId;
            }

            id = R.id.checkmark2;
            AppCompatImageView checkmark2 = (AppCompatImageView) a_2.a(rootView, id);
            if (checkmark2 == null) {
                break missingId;
            }

            id = R.id.checkmark3;
            AppCompatImageView checkmark3 = (AppCompatImageView) a_2.a(rootView, id);
            if (checkmark3 == null) {
                break missingId;
            }

            id = R.id.checkmark4;
            AppCompatImageView checkmark4 = (AppCompatImageView) a_2.a(rootView, id);
            if (checkmark4 == null) {
                break missingId;
            }

            id = R.id.checkmark5;
            AppCompatImageView checkmark5 = (AppCompatImageView) a_2.a(rootView, id);
            if (checkmark5 == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            // There is no cast here, because the closeBtn field is a plain View.
            View closeBtn = a_2.a(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.downArrow;
            AppCompatImageView downArrow = (AppCompatImageView) a_2.a(rootView, id);
            if (downArrow == null) {
                break missingId;
            }

            id = R.id.freeProPrice;
            TextView freeProPrice = (TextView) a_2.a(rootView, id);
            if (freeProPrice == null) {
                break missingId;
            }

            id = R.id.freeProTxtMain;
            TextView freeProTxtMain = (TextView) a_2.a(rootView, id);
            if (freeProTxtMain == null) {
                break missingId;
            }

            id = R.id.icon1;
            ImageView icon1 = (ImageView) a_2.a(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon2;
            ImageView icon2 = (ImageView) a_2.a(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.icon3;
            ImageView icon3 = (ImageView) a_2.a(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.icon4;
            ImageView icon4 = (ImageView) a_2.a(rootView, id);
            if (icon4 == null) {
                break missingId;
            }

            id = R.id.icon5;
            ImageView icon5 = (ImageView) a_2.a(rootView, id);
            if (icon5 == null) {
                break missingId;
            }

            // The view under the imageView id is cast to TextView, matching the field's type.
            id = R.id.imageView;
            TextView imageView = (TextView) a_2.a(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            TextView imageView2 = (TextView) a_2.a(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            TextView imageView3 = (TextView) a_2.a(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            TextView imageView4 = (TextView) a_2.a(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView5;
            TextView imageView5 = (TextView) a_2.a(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = (ImageView) a_2.a(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.moreStep;
            TextView moreStep = (TextView) a_2.a(rootView, id);
            if (moreStep == null) {
                break missingId;
            }

            id = R.id.one;
            ConstraintLayout one = (ConstraintLayout) a_2.a(rootView, id);
            if (one == null) {
                break missingId;
            }

            id = R.id.option1;
            ConstraintLayout option1 = (ConstraintLayout) a_2.a(rootView, id);
            if (option1 == null) {
                break missingId;
            }

            id = R.id.option2;
            ConstraintLayout option2 = (ConstraintLayout) a_2.a(rootView, id);
            if (option2 == null) {
                break missingId;
            }

            id = R.id.option3;
            ConstraintLayout option3 = (ConstraintLayout) a_2.a(rootView, id);
            if (option3 == null) {
                break missingId;
            }

            id = R.id.option4;
            ConstraintLayout option4 = (ConstraintLayout) a_2.a(rootView, id);
            if (option4 == null) {
                break missingId;
            }

            id = R.id.option5;
            ConstraintLayout option5 = (ConstraintLayout) a_2.a(rootView, id);
            if (option5 == null) {
                break missingId;
            }

            // This is the only ProgressBar lookup. A view of any other class under progressStep
            // fails the cast here.
            id = R.id.progressStep;
            ProgressBar progressStep = (ProgressBar) a_2.a(rootView, id);
            if (progressStep == null) {
                break missingId;
            }

            id = R.id.rel1;
            RelativeLayout rel1 = (RelativeLayout) a_2.a(rootView, id);
            if (rel1 == null) {
                break missingId;
            }

            // relProFratureMain is looked up under the root like any other child, so the root
            // itself cannot satisfy this id unless a_2.a returns it.
            id = R.id.relProFratureMain;
            ConstraintLayout relProFratureMain = (ConstraintLayout) a_2.a(rootView, id);
            if (relProFratureMain == null) {
                break missingId;
            }

            id = R.id.relV1;
            RelativeLayout relV1 = (RelativeLayout) a_2.a(rootView, id);
            if (relV1 == null) {
                break missingId;
            }

            id = R.id.relV2;
            RelativeLayout relV2 = (RelativeLayout) a_2.a(rootView, id);
            if (relV2 == null) {
                break missingId;
            }

            id = R.id.relV3;
            RelativeLayout relV3 = (RelativeLayout) a_2.a(rootView, id);
            if (relV3 == null) {
                break missingId;
            }

            id = R.id.relV4;
            RelativeLayout relV4 = (RelativeLayout) a_2.a(rootView, id);
            if (relV4 == null) {
                break missingId;
            }

            id = R.id.relV5;
            RelativeLayout relV5 = (RelativeLayout) a_2.a(rootView, id);
            if (relV5 == null) {
                break missingId;
            }

            id = R.id.trophy;
            ImageView trophy = (ImageView) a_2.a(rootView, id);
            if (trophy == null) {
                break missingId;
            }

            id = R.id.two;
            ConstraintLayout two = (ConstraintLayout) a_2.a(rootView, id);
            if (two == null) {
                break missingId;
            }

            id = R.id.txt1;
            TextView txt1 = (TextView) a_2.a(rootView, id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txt2;
            TextView txt2 = (TextView) a_2.a(rootView, id);
            if (txt2 == null) {
                break missingId;
            }

            id = R.id.txt3;
            TextView txt3 = (TextView) a_2.a(rootView, id);
            if (txt3 == null) {
                break missingId;
            }

            id = R.id.txt4;
            TextView txt4 = (TextView) a_2.a(rootView, id);
            if (txt4 == null) {
                break missingId;
            }

            id = R.id.txt5;
            TextView txt5 = (TextView) a_2.a(rootView, id);
            if (txt5 == null) {
                break missingId;
            }

            id = R.id.txtFeatures;
            TextView txtFeatures = (TextView) a_2.a(rootView, id);
            if (txtFeatures == null) {
                break missingId;
            }

            id = R.id.unlockProTxt;
            TextView unlockProTxt = (TextView) a_2.a(rootView, id);
            if (unlockProTxt == null) {
                break missingId;
            }

            id = R.id.video1State;
            ImageView video1State = (ImageView) a_2.a(rootView, id);
            if (video1State == null) {
                break missingId;
            }

            // The id spelled video1State_bg feeds the field video1StateBg. Renaming either side
            // means updating this line, the field and the constructor.
            id = R.id.video1State_bg;
            RelativeLayout video1StateBg = (RelativeLayout) a_2.a(rootView, id);
            if (video1StateBg == null) {
                break missingId;
            }

            id = R.id.video1Txt;
            TextView video1Txt = (TextView) a_2.a(rootView, id);
            if (video1Txt == null) {
                break missingId;
            }

            id = R.id.video2State;
            ImageView video2State = (ImageView) a_2.a(rootView, id);
            if (video2State == null) {
                break missingId;
            }

            id = R.id.video2State_bg;
            RelativeLayout video2StateBg = (RelativeLayout) a_2.a(rootView, id);
            if (video2StateBg == null) {
                break missingId;
            }

            // The StateRel lookups exist only for slots 2, 3 and 4, matching the fields declared
            // above.
            id = R.id.video2State_rel;
            RelativeLayout video2StateRel = (RelativeLayout) a_2.a(rootView, id);
            if (video2StateRel == null) {
                break missingId;
            }

            id = R.id.video2Txt;
            TextView video2Txt = (TextView) a_2.a(rootView, id);
            if (video2Txt == null) {
                break missingId;
            }

            id = R.id.video3State;
            ImageView video3State = (ImageView) a_2.a(rootView, id);
            if (video3State == null) {
                break missingId;
            }

            id = R.id.video3State_bg;
            RelativeLayout video3StateBg = (RelativeLayout) a_2.a(rootView, id);
            if (video3StateBg == null) {
                break missingId;
            }

            id = R.id.video3State_rel;
            RelativeLayout video3StateRel = (RelativeLayout) a_2.a(rootView, id);
            if (video3StateRel == null) {
                break missingId;
            }

            id = R.id.video3Txt;
            TextView video3Txt = (TextView) a_2.a(rootView, id);
            if (video3Txt == null) {
                break missingId;
            }

            id = R.id.video4State;
            ImageView video4State = (ImageView) a_2.a(rootView, id);
            if (video4State == null) {
                break missingId;
            }

            id = R.id.video4State_bg;
            RelativeLayout video4StateBg = (RelativeLayout) a_2.a(rootView, id);
            if (video4StateBg == null) {
                break missingId;
            }

            id = R.id.video4State_rel;
            RelativeLayout video4StateRel = (RelativeLayout) a_2.a(rootView, id);
            if (video4StateRel == null) {
                break missingId;
            }

            id = R.id.video4Txt;
            TextView video4Txt = (TextView) a_2.a(rootView, id);
            if (video4Txt == null) {
                break missingId;
            }

            id = R.id.video5State;
            ImageView video5State = (ImageView) a_2.a(rootView, id);
            if (video5State == null) {
                break missingId;
            }

            id = R.id.video5State_bg;
            RelativeLayout video5StateBg = (RelativeLayout) a_2.a(rootView, id);
            if (video5StateBg == null) {
                break missingId;
            }

            id = R.id.video5Txt;
            TextView video5Txt = (TextView) a_2.a(rootView, id);
            if (video5Txt == null) {
                break missingId;
            }

            // The videoAlert lookups start at 2, in line with the fields.
            id = R.id.videoAlert2;
            AppCompatImageView videoAlert2 = (AppCompatImageView) a_2.a(rootView, id);
            if (videoAlert2 == null) {
                break missingId;
            }

            id = R.id.videoAlert3;
            AppCompatImageView videoAlert3 = (AppCompatImageView) a_2.a(rootView, id);
            if (videoAlert3 == null) {
                break missingId;
            }

            id = R.id.videoAlert4;
            AppCompatImageView videoAlert4 = (AppCompatImageView) a_2.a(rootView, id);
            if (videoAlert4 == null) {
                break missingId;
            }

            id = R.id.videoAlert5;
            AppCompatImageView videoAlert5 = (AppCompatImageView) a_2.a(rootView, id);
            if (videoAlert5 == null) {
                break missingId;
            }

            id = R.id.videoImgLinear;
            RelativeLayout videoImgLinear = (RelativeLayout) a_2.a(rootView, id);
            if (videoImgLinear == null) {
                break missingId;
            }

            // This is the last lookup. After it passes, every local passed to the constructor
            // below is non-null.
            id = R.id.viewLine;
            // As with closeBtn, the result is kept as a plain View without a cast.
            View viewLine = a_2.a(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all children have been found. So a
            // root of another class that still contains every id passes all the null checks and
            // then fails here with ClassCastException. The argument order must match the
            // constructor's parameter list exactly.
            return new FreeProFeatures5NewBinding((ConstraintLayout) rootView, checkmark, checkmark2,
                    checkmark3, checkmark4, checkmark5, closeBtn, downArrow, freeProPrice,
                    freeProTxtMain, icon1, icon2, icon3, icon4, icon5, imageView, imageView2,
                    imageView3, imageView4, imageView5, imgClose, moreStep, one, option1, option2,
                    option3, option4, option5, progressStep, rel1, relProFratureMain, relV1, relV2,
                    relV3, relV4, relV5, trophy, two, txt1, txt2, txt3, txt4, txt5, txtFeatures,
                    unlockProTxt, video1State, video1StateBg, video1Txt, video2State, video2StateBg,
                    video2StateRel, video2Txt, video3State, video3StateBg, video3StateRel, video3Txt,
                    video4State, video4StateBg, video4StateRel, video4Txt, video5State, video5StateBg,
                    video5Txt, videoAlert2, videoAlert3, videoAlert4, videoAlert5, videoImgLinear,
                    viewLine);
        }
        // This line is reached only through a break, so id is the first id that gave null.
        // getResourceName turns it into the package:type/entry form that Android resources use,
        // which makes the message name the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException whose message is a fixed prefix plus that resource
        // name. Callers that want to tell a missing view apart from other errors must catch this
        // type and read the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * getRootLayout returns the root with its ConstraintLayout type kept, for callers that need
     * ConstraintLayout methods. getRoot returns the same object as a View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        // This is the same reference bind passed to the constructor, never null and never
        // replaced.
        return rootView;
    }
}
