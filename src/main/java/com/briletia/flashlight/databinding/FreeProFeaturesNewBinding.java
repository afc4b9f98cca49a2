/*
 * Gives typed, final references to the root and every named child of the free_pro_features_new
 * layout, so callers can reach those views without their own lookups. Either inflate overload
 * turns the layout resource into a view tree and hands it to bind, or a caller passes an already
 * inflated tree straight to bind. bind looks up each child by resource ID in a fixed order and
 * throws as soon as one is absent. Only when all are present does it pass them to the private
 * constructor, which just stores them. getRoot and getRootLayout both return the stored root.
 */
package com.briletia.flashlight.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.briletia.flashlight.R;

/**
 * Instances come only from bind, since the constructor is private, so every field of a returned
 * binding refers to a view found under the same root. Because the fields are final, a binding
 * never switches to a different view later.
 */
public final class FreeProFeaturesNewBinding {
    /**
     * The root is kept private and handed out through getRoot and getRootLayout; bind obtains it
     * by casting the view it was given, so the layout's top-level element has to be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView checkmark;
    @NonNull
    public final AppCompatImageView checkmark2;
    @NonNull
    public final AppCompatImageView checkmark3;
    /**
     * Typed as plain View because bind looks it up as View, so only View methods are available on
     * it without a further cast; viewLine is handled the same way.
     */
    @NonNull
    public final View closeBtn;
    @NonNull
    public final AppCompatImageView downArrow;
    @NonNull
    public final TextView freeProPrice;
    @NonNull
    public final TextView freeProTxtMain;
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
     * Holds a TextView, as do imageView2 and imageView3; bind assigns each lookup result to a
     * TextView variable, so the views with these IDs must be TextViews or subclasses for bind to
     * succeed.
     */
    @NonNull
    public final TextView imageView;
    @NonNull
    public final TextView imageView2;
    @NonNull
    public final TextView imageView3;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final TextView moreStep;
    @NonNull
    public final ConstraintLayout one;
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
    @NonNull
    public final ProgressBar progressStep;
    @NonNull
    public final ConstraintLayout relProFratureMain;
    @NonNull
    public final RelativeLayout relV1;
    @NonNull
    public final RelativeLayout relV2;
    @NonNull
    public final RelativeLayout relV3;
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
    @NonNull
    public final ImageView video1State;
    @NonNull
    public final RelativeLayout video1StateBg;
    @NonNull
    public final TextView video1Txt;
    @NonNull
    public final ImageView video2State;
    @NonNull
    public final RelativeLayout video2StateBg;
    /**
     * Only the second video group has this extra RelativeLayout; the first and third groups have
     * just State, StateBg and Txt, so code that treats the three groups alike must allow for it.
     */
    @NonNull
    public final RelativeLayout video2StateRel;
    @NonNull
    public final TextView video2Txt;
    @NonNull
    public final ImageView video3State;
    @NonNull
    public final RelativeLayout video3StateBg;
    @NonNull
    public final TextView video3Txt;
    @NonNull
    public final AppCompatImageView videoAlert2;
    @NonNull
    public final AppCompatImageView videoAlert3;
    @NonNull
    public final RelativeLayout videoImgLinear;
    @NonNull
    public final View viewLine;

    private FreeProFeaturesNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView checkmark, @NonNull AppCompatImageView checkmark2,
            @NonNull AppCompatImageView checkmark3, @NonNull View closeBtn,
            @NonNull AppCompatImageView downArrow, @NonNull TextView freeProPrice,
            @NonNull TextView freeProTxtMain, @NonNull ImageView icon1, @NonNull ImageView icon2,
            @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5,
            @NonNull TextView imageView, @NonNull TextView imageView2, @NonNull TextView imageView3,
            @NonNull ImageView imgClose, @NonNull TextView moreStep, @NonNull ConstraintLayout one,
            @NonNull ConstraintLayout option1, @NonNull ConstraintLayout option2,
            @NonNull ConstraintLayout option3, @NonNull ConstraintLayout option4,
            @NonNull ConstraintLayout option5, @NonNull ProgressBar progressStep,
            @NonNull ConstraintLayout relProFratureMain, @NonNull RelativeLayout relV1,
            @NonNull RelativeLayout relV2, @NonNull RelativeLayout relV3, @NonNull ImageView trophy,
            @NonNull ConstraintLayout two, @NonNull TextView txt1, @NonNull TextView txt2,
            @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txt5,
            @NonNull TextView txtFeatures, @NonNull TextView unlockProTxt,
            @NonNull ImageView video1State, @NonNull RelativeLayout video1StateBg,
            @NonNull TextView video1Txt, @NonNull ImageView video2State,
            @NonNull RelativeLayout video2StateBg, @NonNull RelativeLayout video2StateRel,
            @NonNull TextView video2Txt, @NonNull ImageView video3State,
            @NonNull RelativeLayout video3StateBg, @NonNull TextView video3Txt,
            @NonNull AppCompatImageView videoAlert2, @NonNull AppCompatImageView videoAlert3,
            @NonNull RelativeLayout videoImgLinear, @NonNull View viewLine) {
        this.rootView = rootView;
        this.checkmark = checkmark;
        this.checkmark2 = checkmark2;
        this.checkmark3 = checkmark3;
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
        this.imgClose = imgClose;
        this.moreStep = moreStep;
        this.one = one;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.progressStep = progressStep;
        this.relProFratureMain = relProFratureMain;
        this.relV1 = relV1;
        this.relV2 = relV2;
        this.relV3 = relV3;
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
        this.video3Txt = video3Txt;
        this.videoAlert2 = videoAlert2;
        this.videoAlert3 = videoAlert3;
        this.videoImgLinear = videoImgLinear;
        this.viewLine = viewLine;
    }

    /**
     * Returns the same object as getRootLayout, widened to View for callers that only need a View,
     * for example to pass to Activity.setContentView.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Returns the root with its ConstraintLayout type, so callers can use layout-specific methods
     * without casting.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With no parent, LayoutInflater cannot build
     * LayoutParams for the root, so the layout_ attributes on the top-level element take effect
     * only once the caller adds the view to a parent with its own params.
     */
    @NonNull
    public static FreeProFeaturesNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced for addView.
     * With a non-null parent and false, the parent serves only to produce LayoutParams for the
     * root.
     */
    @NonNull
    public static FreeProFeaturesNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
        // than the parent; bind needs that root, and attaching is done separately below.
        View root = inflater.inflate(R.layout.free_pro_features_new, parent, false);
        if (attachToParent) {
            // addView appends root as the last child of parent, keeping the LayoutParams that
            // inflate generated from that parent.
            parent.addView(root);
        }
        // bind runs after attaching, which does not affect the lookups because they search only
        // below root; if a view is missing, the exception is thrown while root is already attached
        // to parent.
        return bind(root);
    }

    /**
     * Succeeds only if the given view is a ConstraintLayout and every ID below is found under it
     * with a compatible type; otherwise it throws and no binding is returned.
     */
    @NonNull
    public static FreeProFeaturesNewBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one not found is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump straight past the constructor call. The
        // only normal exit from the block is the return at its end, so reaching the code after the
        // block always means a lookup failed.
        missingId: {
            // id is set before each lookup and is not touched after a failure, so when the block
            // is left, id holds the ID of the view that was not found.
            id = R.id.checkmark;
            // findChildViewById is generic in its return type, so the result is cast to the
            // declared variable type. A view that exists with this ID but has an unrelated type
            // causes a ClassCastException here instead of the missing-view error.
            AppCompatImageView checkmark = ViewBindings.findChildViewById(rootView, id);
            if (checkmark == null) {
                // Later lookups are skipped after a break, so one call reports a single ID even
                // when several are absent; after adding that view, the next run can stop at
                // another.
                break missingId;
            }

            id = R.id.checkmark2;
            AppCompatImageView checkmark2 = ViewBindings.findChildViewById(rootView, id);
            if (checkmark2 == null) {
                break missingId;
            }

            id = R.id.checkmark3;
            AppCompatImageView checkmark3 = ViewBindings.findChildViewById(rootView, id);
            if (checkmark3 == null) {
                break missingId;
            }

            // close_btn is looked up as plain View, so any view type with this ID passes the
            // lookup.
            id = R.id.close_btn;
            View closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.downArrow;
            AppCompatImageView downArrow = ViewBindings.findChildViewById(rootView, id);
            if (downArrow == null) {
                break missingId;
            }

            id = R.id.freeProPrice;
            TextView freeProPrice = ViewBindings.findChildViewById(rootView, id);
            if (freeProPrice == null) {
                break missingId;
            }

            id = R.id.freeProTxtMain;
            TextView freeProTxtMain = ViewBindings.findChildViewById(rootView, id);
            if (freeProTxtMain == null) {
                break missingId;
            }

            id = R.id.icon1;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            // For example, if the layout has every earlier ID but lacks icon3, the first nine
            // lookups succeed, id becomes R.id.icon3, icon3 is null, and the break skips the
            // remaining lookups and the constructor, leading to an exception that names icon3.
            id = R.id.icon3;
            ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.icon4;
            ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }

            id = R.id.icon5;
            ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
            if (icon5 == null) {
                break missingId;
            }

            id = R.id.imageView;
            TextView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            TextView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            TextView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.moreStep;
            TextView moreStep = ViewBindings.findChildViewById(rootView, id);
            if (moreStep == null) {
                break missingId;
            }

            id = R.id.one;
            ConstraintLayout one = ViewBindings.findChildViewById(rootView, id);
            if (one == null) {
                break missingId;
            }

            id = R.id.option1;
            ConstraintLayout option1 = ViewBindings.findChildViewById(rootView, id);
            if (option1 == null) {
                break missingId;
            }

            id = R.id.option2;
            ConstraintLayout option2 = ViewBindings.findChildViewById(rootView, id);
            if (option2 == null) {
                break missingId;
            }

            id = R.id.option3;
            ConstraintLayout option3 = ViewBindings.findChildViewById(rootView, id);
            if (option3 == null) {
                break missingId;
            }

            id = R.id.option4;
            ConstraintLayout option4 = ViewBindings.findChildViewById(rootView, id);
            if (option4 == null) {
                break missingId;
            }

            id = R.id.option5;
            ConstraintLayout option5 = ViewBindings.findChildViewById(rootView, id);
            if (option5 == null) {
                break missingId;
            }

            id = R.id.progress_step;
            ProgressBar progressStep = ViewBindings.findChildViewById(rootView, id);
            if (progressStep == null) {
                break missingId;
            }

            id = R.id.relProFratureMain;
            ConstraintLayout relProFratureMain = ViewBindings.findChildViewById(rootView, id);
            if (relProFratureMain == null) {
                break missingId;
            }

            // Field names do not always match the IDs (rel_v1 becomes relV1), so renaming an ID in
            // the layout requires changing the R.id reference here, while the field and every
            // caller using it can keep their names.
            id = R.id.rel_v1;
            RelativeLayout relV1 = ViewBindings.findChildViewById(rootView, id);
            if (relV1 == null) {
                break missingId;
            }

            id = R.id.rel_v2;
            RelativeLayout relV2 = ViewBindings.findChildViewById(rootView, id);
            if (relV2 == null) {
                break missingId;
            }

            id = R.id.rel_v3;
            RelativeLayout relV3 = ViewBindings.findChildViewById(rootView, id);
            if (relV3 == null) {
                break missingId;
            }

            id = R.id.trophy;
            ImageView trophy = ViewBindings.findChildViewById(rootView, id);
            if (trophy == null) {
                break missingId;
            }

            id = R.id.two;
            ConstraintLayout two = ViewBindings.findChildViewById(rootView, id);
            if (two == null) {
                break missingId;
            }

            id = R.id.txt1;
            TextView txt1 = ViewBindings.findChildViewById(rootView, id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txt2;
            TextView txt2 = ViewBindings.findChildViewById(rootView, id);
            if (txt2 == null) {
                break missingId;
            }

            id = R.id.txt3;
            TextView txt3 = ViewBindings.findChildViewById(rootView, id);
            if (txt3 == null) {
                break missingId;
            }

            id = R.id.txt4;
            TextView txt4 = ViewBindings.findChildViewById(rootView, id);
            if (txt4 == null) {
                break missingId;
            }

            id = R.id.txt5;
            TextView txt5 = ViewBindings.findChildViewById(rootView, id);
            if (txt5 == null) {
                break missingId;
            }

            id = R.id.txtFeatures;
            TextView txtFeatures = ViewBindings.findChildViewById(rootView, id);
            if (txtFeatures == null) {
                break missingId;
            }

            id = R.id.unlock_pro_txt;
            TextView unlockProTxt = ViewBindings.findChildViewById(rootView, id);
            if (unlockProTxt == null) {
                break missingId;
            }

            id = R.id.video1State;
            ImageView video1State = ViewBindings.findChildViewById(rootView, id);
            if (video1State == null) {
                break missingId;
            }

            id = R.id.video1StateBg;
            RelativeLayout video1StateBg = ViewBindings.findChildViewById(rootView, id);
            if (video1StateBg == null) {
                break missingId;
            }

            id = R.id.video1Txt;
            TextView video1Txt = ViewBindings.findChildViewById(rootView, id);
            if (video1Txt == null) {
                break missingId;
            }

            id = R.id.video2State;
            ImageView video2State = ViewBindings.findChildViewById(rootView, id);
            if (video2State == null) {
                break missingId;
            }

            id = R.id.video2StateBg;
            RelativeLayout video2StateBg = ViewBindings.findChildViewById(rootView, id);
            if (video2StateBg == null) {
                break missingId;
            }

            id = R.id.video2StateRel;
            RelativeLayout video2StateRel = ViewBindings.findChildViewById(rootView, id);
            if (video2StateRel == null) {
                break missingId;
            }

            id = R.id.video2Txt;
            TextView video2Txt = ViewBindings.findChildViewById(rootView, id);
            if (video2Txt == null) {
                break missingId;
            }

            id = R.id.video3State;
            ImageView video3State = ViewBindings.findChildViewById(rootView, id);
            if (video3State == null) {
                break missingId;
            }

            id = R.id.video3StateBg;
            RelativeLayout video3StateBg = ViewBindings.findChildViewById(rootView, id);
            if (video3StateBg == null) {
                break missingId;
            }

            id = R.id.video3Txt;
            TextView video3Txt = ViewBindings.findChildViewById(rootView, id);
            if (video3Txt == null) {
                break missingId;
            }

            id = R.id.videoAlert2;
            AppCompatImageView videoAlert2 = ViewBindings.findChildViewById(rootView, id);
            if (videoAlert2 == null) {
                break missingId;
            }

            id = R.id.videoAlert3;
            AppCompatImageView videoAlert3 = ViewBindings.findChildViewById(rootView, id);
            if (videoAlert3 == null) {
                break missingId;
            }

            id = R.id.videoImgLinear;
            RelativeLayout videoImgLinear = ViewBindings.findChildViewById(rootView, id);
            if (videoImgLinear == null) {
                break missingId;
            }

            // This is the last lookup, so a missing view_line is reported only after every earlier
            // lookup has run and succeeded.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // rootView is cast only here, after all lookups. A root of another type therefore
            // fails with ClassCastException only when every child was found; otherwise the
            // missing-view error comes first.
            return new FreeProFeaturesNewBinding((ConstraintLayout) rootView, checkmark,
                    checkmark2, checkmark3, closeBtn, downArrow, freeProPrice, freeProTxtMain,
                    icon1, icon2, icon3, icon4, icon5, imageView, imageView2, imageView3, imgClose,
                    moreStep, one, option1, option2, option3, option4, option5, progressStep,
                    relProFratureMain, relV1, relV2, relV3, trophy, two, txt1, txt2, txt3, txt4,
                    txt5, txtFeatures, unlockProTxt, video1State, video1StateBg, video1Txt,
                    video2State, video2StateBg, video2StateRel, video2Txt, video3State,
                    video3StateBg, video3Txt, videoAlert2, videoAlert3, videoImgLinear, viewLine);
        }
        // getResourceName turns the numeric ID into its full name in package:type/entry form,
        // which ends in id/icon3 in the trace above. It throws Resources.NotFoundException if the
        // ID has no name in the resources of rootView.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as an unchecked NullPointerException, so callers need not declare
        // it. Its message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
