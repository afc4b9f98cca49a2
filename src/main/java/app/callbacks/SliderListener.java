/*
 * Forwards SeekBar events to the object in target, which is cast by mode at each event, so a
 * target of the wrong type for its mode throws ClassCastException on the first event. In color
 * mode the dialog's pending callback is held back while the thumb is dragged and posted again 3300
 * ms after release. The other modes ignore touch start and stop.
 */
package app.callbacks;

import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.camera.core.CameraControl;

import com.briletia.flashlight.ui.activity.CameraScreenActivity;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.ColorPickerDialog;
import app.dialog.WhiteScreenDialog;

/**
 * SeekBar listener whose mode selects the target: 0 for the camera zoom, 1 for the color
 * picker preview, and anything else for white-screen brightness.
 */
public final class SliderListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final Object target;

    public SliderListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int i = this.mode;
        Object obj = this.target;

        switch (i) {
            case 0:
                // Progress is scaled by 1/100 into the linear zoom range 0..1, so 50 becomes 0.5.
                float torchValue = ((float) progress) / 100.0f;

                try {
                    CameraControl cameraControl = ((CameraScreenActivity) obj).cameraControl;
                    if (cameraControl != null) {
                        // A null cameraControl skips the zoom; exceptions from the camera are
                        // printed and the slider keeps working.
                        cameraControl.setLinearZoom(torchValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ColorPickerDialog colorDialog = (ColorPickerDialog) obj;

                // Only user drags recolor the preview; progress set from code is ignored.
                if (fromUser) {
                    float[] hsv = new float[3];
                    hsv[0] = (float) progress;
                    // Progress is used directly as the hue, so 200 gives hue 200; progress 0 or 1
                    // gets saturation 0, so the start of the bar has no tint.
                    hsv[1] = progress < 2 ? 0.0f : 100.0f;
                    hsv[2] = 100.0f;

                    int colorInt = Color.HSVToColor(hsv);

                    // The color is kept in progressValue, and the preview reads it back from
                    // there.
                    colorDialog.progressValue = colorInt;

                    com.briletia.flashlight.databinding.ColorPickerDialogBinding binding = colorDialog.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    
                    ConstraintLayout preview = (ConstraintLayout) binding.colorPickerLayout;

                    preview.setBackgroundColor(colorDialog.progressValue);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Maps 0..100 to brightness 0.1..1.0, so 50 gives 0.55 and the lowest setting
                // never sets brightness 0.
                float brightnessValue = (((float) progress) / 100.0f) * 0.9f + 0.1f;
                WhiteScreenDialog whiteDialog = (WhiteScreenDialog) obj;

                Window window = whiteDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.screenBrightness = brightnessValue;
                    // Changed window attributes take effect only once they are written back with
                    // setAttributes.
                    window.setAttributes(params);
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ColorPickerDialog colorDialog = (ColorPickerDialog) this.target;
                // Stops the pending callback from firing during a drag.
                colorDialog.handler.removeCallbacks(colorDialog.pendingCallback);
                break;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");

                break;
        }

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ColorPickerDialog colorDialog = (ColorPickerDialog) this.target;
                // Posted again for 3300 ms after each release, so every drag restarts the delay.
                colorDialog.handler.postDelayed(colorDialog.pendingCallback, 3300L);
                break;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");

                break;
        }

    }
}
