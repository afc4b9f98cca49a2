package app.dialog.wheel;

import android.content.Context;

import java.util.Locale;

/**
 * Items 0..maxValue of a WheelView, shown with two digits ("05").
 */
public final class NumericWheelAdapter {
    public final Context context;
    public final int minValue;
    public final int maxValue;

    public NumericWheelAdapter(Context context, int maxValue) {
        this.context = context;
        this.minValue = 0;
        this.maxValue = maxValue;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    public String getItemText(int index) {
        return String.format(Locale.getDefault(), "%02d", minValue + index);
    }
}
