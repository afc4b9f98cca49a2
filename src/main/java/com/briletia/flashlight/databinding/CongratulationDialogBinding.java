/*
 * Binds the congratulation_dialog layout: two headline texts, five icons, a layout called one,
 * five option layouts, a relProFratureMain layout, five numbered texts and an unlockProTxt text,
 * all under a ConstraintLayout root. bind looks up twenty named children in a fixed order, each
 * guarded by a null check, and builds the binding only when every one is found; otherwise it
 * throws a NullPointerException naming the first missing id. inflate creates the tree detached,
 * adds it to a parent only when z is true, and binds it.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletia.flashlight.R;

public final class CongratulationDialogBinding {

    private final ConstraintLayout rootView;
    /**
     * UnlockTxt and unlockProTxt are distinct views bound from different ids; the capital U is
     * part of the id and must match it.
     */
    public final TextView UnlockTxt;
    public final TextView freeProTxtMain;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    /**
     * one, option1 to option5 and relProFratureMain are all ConstraintLayouts found below the
     * root, each by its own id.
     */
    public final ConstraintLayout one;
    public final ConstraintLayout option1;
    public final ConstraintLayout option2;
    public final ConstraintLayout option3;
    public final ConstraintLayout option4;
    public final ConstraintLayout option5;
    public final ConstraintLayout relProFratureMain;
    public final TextView txt1;
    public final TextView txt2;
    public final TextView txt3;
    public final TextView txt4;
    public final TextView txt5;
    public final TextView unlockProTxt;

    /**
     * Parameter order matches the lookup order in bind: root, two texts, five icons, seven
     * layouts, six texts. Many arguments share a type, so passing them in another order compiles
     * but puts views under the wrong fields.
     */
    private CongratulationDialogBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.rootView = constraintLayout;
        this.UnlockTxt = textView;
        this.freeProTxtMain = textView2;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.icon3 = imageView3;
        this.icon4 = imageView4;
        this.icon5 = imageView5;
        this.one = constraintLayout2;
        this.option1 = constraintLayout3;
        this.option2 = constraintLayout4;
        this.option3 = constraintLayout5;
        this.option4 = constraintLayout6;
        this.option5 = constraintLayout7;
        this.relProFratureMain = constraintLayout8;
        this.txt1 = textView3;
        this.txt2 = textView4;
        this.txt3 = textView5;
        this.txt4 = textView6;
        this.txt5 = textView7;
        this.unlockProTxt = textView8;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CongratulationDialogBinding bind(View view) {
        // i tracks the id being looked up; the nesting stops at the first null, so with icon3
        // missing i stays R.id.icon3 and icon4 onward are never searched.
        int i = R.id.UnlockTxt;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.UnlockTxt);
        if (textView != null) {
            i = R.id.freeProTxtMain;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.freeProTxtMain);
            if (textView2 != null) {
                i = R.id.icon1;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon1);
                if (imageView != null) {
                    i = R.id.icon2;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon2);
                    if (imageView2 != null) {
                        i = R.id.icon3;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon3);
                        if (imageView3 != null) {
                            i = R.id.icon4;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon4);
                            if (imageView4 != null) {
                                i = R.id.icon5;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon5);
                                if (imageView5 != null) {
                                    i = R.id.one;
                                    // Found as local constraintLayout and passed as the
                                    // constructor's ninth argument, which fills the field one.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.one);
                                    if (constraintLayout != null) {
                                        i = R.id.option1;
                                        // option1 to option5 follow as constraintLayout2 to
                                        // constraintLayout6 and fill constructor arguments ten to
                                        // fourteen.
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.option1);
                                        if (constraintLayout2 != null) {
                                            i = R.id.option2;
                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.option2);
                                            if (constraintLayout3 != null) {
                                                i = R.id.option3;
                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.option3);
                                                if (constraintLayout4 != null) {
                                                    i = R.id.option4;
                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.option4);
                                                    if (constraintLayout5 != null) {
                                                        i = R.id.option5;
                                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.option5);
                                                        if (constraintLayout6 != null) {
                                                            i = R.id.relProFratureMain;
                                                            // relProFratureMain is the last layout found; it
                                                            // goes into the constructor's fifteenth argument.
                                                            ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.relProFratureMain);
                                                            if (constraintLayout7 != null) {
                                                                i = R.id.txt1;
                                                                // The six texts begin here; txt1 to txt5 and
                                                                // unlockProTxt fill the last six constructor slots,
                                                                // in this order.
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.txt1);
                                                                if (textView3 != null) {
                                                                    i = R.id.txt2;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.txt2);
                                                                    if (textView4 != null) {
                                                                        i = R.id.txt3;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.txt3);
                                                                        if (textView5 != null) {
                                                                            i = R.id.txt4;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.txt4);
                                                                            if (textView6 != null) {
                                                                                i = R.id.txt5;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.txt5);
                                                                                if (textView7 != null) {
                                                                                    i = R.id.unlockProTxt;
                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.unlockProTxt);
                                                                                    if (textView8 != null) {
                                                                                        // Reached only when all twenty lookups return
                                                                                        // non-null. Local names are shifted by one against
                                                                                        // the constructor's parameters (local
                                                                                        // constraintLayout is parameter constraintLayout2,
                                                                                        // local textView3 is textView3 because the root
                                                                                        // takes no text slot), which matters when editing
                                                                                        // either list.
                                                                                        return new CongratulationDialogBinding((ConstraintLayout) view, textView, textView2, imageView, imageView2, imageView3, imageView4, imageView5, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, textView3, textView4, textView5, textView6, textView7, textView8);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing id is reported; getResourceName converts it to the full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CongratulationDialogBinding inflate(LayoutInflater layoutInflater) {
        // Passes null and false, so the dialog layout is inflated without parent layout params and
        // returned unattached.
        return inflate(layoutInflater, null, false);
    }

    public static CongratulationDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps the returned view as the layout's own root, which bind then
        // requires to be a ConstraintLayout; a true z with a null viewGroup throws at addView.
        View inflate = layoutInflater.inflate(R.layout.congratulation_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
