/*
 * Binds the colorpicker layout: a back image, two seek bars, a text view and a RelativeLayout
 * root. bind finds four children in order and uses the bound view itself both as the root and as
 * rlBackground, throwing for the first missing child. inflate builds the tree detached, optionally
 * adds it to a parent and then binds it.
 */
package com.briletia.flashlight.databinding;

import S0.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.briletia.flashlight.R;

public final class ColorpickerBinding {

    private final RelativeLayout rootView;
    public final ImageView backImageView;
    public final SeekBar horizontalSeekbarcolor;
    /**
     * Typed as AppCompatSeekBar, so the view with this id must be that class or a subclass, or
     * bind throws ClassCastException.
     */
    public final AppCompatSeekBar originalSeekbar;
    /**
     * Same object as the root when built by bind; it is never searched for by id.
     */
    public final RelativeLayout rlBackground;
    public final TextView txtChangeColor;

    private ColorpickerBinding(RelativeLayout relativeLayout, ImageView imageView, SeekBar seekBar, AppCompatSeekBar appCompatSeekBar, RelativeLayout relativeLayout2, TextView textView) {
        this.rootView = relativeLayout;
        this.backImageView = imageView;
        this.horizontalSeekbarcolor = seekBar;
        this.originalSeekbar = appCompatSeekBar;
        this.rlBackground = relativeLayout2;
        this.txtChangeColor = textView;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ColorpickerBinding bind(View view) {
        // i holds the id in progress; for example, if originalSeekbar is missing, the message
        // names R.id.originalSeekbar and txtChangeColor is not looked up.
        int i = R.id.back_image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.back_image_view);
        if (imageView != null) {
            i = R.id.horizontalSeekbarcolor;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.horizontalSeekbarcolor);
            if (seekBar != null) {
                i = R.id.originalSeekbar;
                AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(view, R.id.originalSeekbar);
                if (appCompatSeekBar != null) {
                    // This cast stands in for the rlBackground lookup, so the root must be a
                    // RelativeLayout, and it is passed twice to the constructor below.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    i = R.id.txtChangeColor;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtChangeColor);
                    if (textView != null) {
                        return new ColorpickerBinding(relativeLayout, imageView, seekBar, appCompatSeekBar, relativeLayout, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ColorpickerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ColorpickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot false returns the layout's own root for bind; with z true a null viewGroup
        // makes addView throw NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.colorpicker, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
