/*
 * Binds the child_language_const layout: an icon image, a radio button, a name text and a plain
 * view, under a ConstraintLayout root. inflate builds the layout detached, attaches it to a parent
 * only when z is true, and passes it to bind. bind looks up the four children in order and either
 * returns the binding or throws an exception naming the first missing id.
 */
package com.briletia.flashlight.databinding;

import S0.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletia.flashlight.R;

public final class ChildLanguageConstBinding {

    private final ConstraintLayout rootView;
    public final ImageView imgLangIcon;
    public final RadioButton radioButton;
    public final TextView txtLangName;
    /**
     * Typed only as View, so bind accepts any view class with this id and performs no cast for it.
     */
    public final View view;

    private ChildLanguageConstBinding(ConstraintLayout constraintLayout, ImageView imageView, RadioButton radioButton, TextView textView, View view) {
        this.rootView = constraintLayout;
        this.imgLangIcon = imageView;
        this.radioButton = radioButton;
        this.txtLangName = textView;
        this.view = view;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ChildLanguageConstBinding bind(View view) {
        // i follows the lookup in progress so the thrown message names the view that was missing;
        // for example, a null txt_lang_name leaves i at R.id.txt_lang_name and the view lookup is
        // skipped.
        int i = R.id.img_lang_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_lang_icon);
        if (imageView != null) {
            i = R.id.radioButton;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioButton);
            if (radioButton != null) {
                i = R.id.txt_lang_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_lang_name);
                if (textView != null) {
                    i = R.id.view;
                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.view);
                    if (findChildViewById != null) {
                        // The bound view itself is cast to ConstraintLayout as the root, so a root
                        // of another type throws ClassCastException even when all four children
                        // were found.
                        return new ChildLanguageConstBinding((ConstraintLayout) view, imageView, radioButton, textView, findChildViewById);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ChildLanguageConstBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ChildLanguageConstBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot false returns the row's own root; the parent, when z is true, must be
        // non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.child_language_const, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
