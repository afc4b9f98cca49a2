package com.briletia.flashlight.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletia.flashlight.wheelview.WheelView;

/**
 * Typed references to the lighttiming_dialog views (the light timer dialog): the done/stop button,
 * the minute and second wheels and the two labels of the chosen time. TimerDialogFragment looks
 * the views up itself.
 */
public final class LighttimingDialogBinding {

    private final ConstraintLayout rootView;
    public final Button btnInfoDone;
    public final WheelView min;
    public final WheelView sec;
    public final TextView txtSetMin;
    public final TextView txtSetSec;

    public LighttimingDialogBinding(ConstraintLayout rootView, Button btnInfoDone, WheelView min, WheelView sec, TextView txtSetMin, TextView txtSetSec) {
        this.rootView = rootView;
        this.btnInfoDone = btnInfoDone;
        this.min = min;
        this.sec = sec;
        this.txtSetMin = txtSetMin;
        this.txtSetSec = txtSetSec;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
