package com.briletia.flashlight.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of color_picker_dialog (ColorPickerDialog). colorPickerLayout is the root itself: its
 * background is the colour shown.
 */
public final class ColorPickerDialogBinding {
    public final ConstraintLayout root;
    public final ImageView backImageView;
    public final ConstraintLayout colorPickerLayout;
    public final AppCompatSeekBar colorSeekbar;
    public final TextView txtChangeColor;

    public ColorPickerDialogBinding(ConstraintLayout root, ImageView backImageView, ConstraintLayout colorPickerLayout,
            AppCompatSeekBar colorSeekbar, TextView txtChangeColor) {
        this.root = root;
        this.backImageView = backImageView;
        this.colorPickerLayout = colorPickerLayout;
        this.colorSeekbar = colorSeekbar;
        this.txtChangeColor = txtChangeColor;
    }
}
