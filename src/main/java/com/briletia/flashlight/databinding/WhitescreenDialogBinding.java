package com.briletia.flashlight.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of whitescreen_dialog (WhiteScreenDialog): the white content, the back button and the
 * brightness row with its seek bar.
 */
public final class WhitescreenDialogBinding {
    public final FrameLayout root;
    public final ConstraintLayout mainContent;
    public final ImageView backImageView;
    public final ConstraintLayout brightnessLevel;
    public final AppCompatSeekBar level;

    public WhitescreenDialogBinding(FrameLayout root, ConstraintLayout mainContent, ImageView backImageView,
            ConstraintLayout brightnessLevel, AppCompatSeekBar level) {
        this.root = root;
        this.mainContent = mainContent;
        this.backImageView = backImageView;
        this.brightnessLevel = brightnessLevel;
        this.level = level;
    }
}
