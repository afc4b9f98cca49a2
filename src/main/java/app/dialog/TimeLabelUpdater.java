/*
 * Redraws the timer dialog's two labels from the current minute and second wheel positions
 * whenever a wheel reports an item event. It also copies those positions into
 * AppHelpersKt.savedBrightness and savedColor, which ClickHandler and TimerDialogFragment.onStart
 * read as the chosen minute and second. Nothing happens while the dialog's suppressUpdates flag is
 * set.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import app.dialog.wheel.WheelCallback;
import app.flashlight.util.AppHelpersKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import com.briletia.flashlight.R;
import com.briletia.flashlight.databinding.LighttimingDialogBinding;
import com.briletia.flashlight.wheelview.WheelView;

import java.util.Arrays;

/**
 * onStart registers one instance on both wheels, so turning either wheel rewrites both labels from
 * both positions.
 */
public final class TimeLabelUpdater implements WheelCallback {
    public final TimerDialogFragment dialog;
    public final WheelView minWheel;
    public final WheelView secWheel;

    public TimeLabelUpdater(TimerDialogFragment dialog, WheelView minWheel, WheelView secWheel) {
        this.dialog = dialog;
        this.minWheel = minWheel;
        this.secWheel = secWheel;
    }

    @Override
    public final void onWheelEvent() {
        TimerDialogFragment dialog = this.dialog;
        // The check comes first, so while updates are suppressed neither the shared fields nor the
        // labels change.
        if (dialog.suppressUpdates) {
            return;
        }
        int currentItem = minWheel.getCurrentItem();
        AppHelpersKt.savedBrightness = currentItem;
        int currentItem2 = secWheel.getCurrentItem();
        AppHelpersKt.savedColor = currentItem2;
        String labelValue = null;
        Context context = dialog.context;
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                // Only the first element of each string array is used. getOrNull returns null on
                // an empty array, and the text then falls back to "".
                String[] labels = resources.getStringArray(R.array.setTime);
                if (labels != null) {
                    labelValue = (String) ArraysKt.getOrNull(labels, 0);
                }
            }
        }
        String label = labelValue != null ? labelValue : "";
        Context context2 = dialog.context;
        String minValue = null;
        if (context2 != null) {
            Resources resources2 = context2.getResources();
            if (resources2 != null) {
                String[] minLabels = resources2.getStringArray(R.array.min);
                if (minLabels != null) {
                    minValue = (String) ArraysKt.getOrNull(minLabels, 0);
                }
            }
        }
        String unitMin = minValue != null ? minValue : "";
        Context context3 = dialog.context;
        String secValue = null;
        if (context3 != null) {
            Resources resources3 = context3.getResources();
            if (resources3 != null) {
                String[] secLabels = resources3.getStringArray(R.array.sec);
                if (secLabels != null) {
                    secValue = (String) ArraysKt.getOrNull(secLabels, 0);
                }
            }
        }
        String unitSec = secValue != null ? secValue : "";
        Object[] arrayOfObj = { currentItem };
        // %02d pads to two digits: minute 7 and second 5 give "label: 07 unit & " and "05 unit".
        String minText = String.format("%02d", Arrays.copyOf(arrayOfObj, 1));
        Object[] arrayOfObj2 = { currentItem2 };
        String secText = String.format("%02d", Arrays.copyOf(arrayOfObj2, 1));
        LighttimingDialogBinding binding = dialog.binding;
        // Throws if the binding has not yet been set in onCreateView.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.txtSetMin.setText(label + ": " + minText + " " + unitMin + " & ");
        LighttimingDialogBinding binding2 = dialog.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.txtSetSec.setText(secText + " " + unitSec);
    }
}
