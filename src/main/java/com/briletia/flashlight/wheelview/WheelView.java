package com.briletia.flashlight.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import app.dialog.wheel.NumericWheelAdapter;
import app.dialog.wheel.WheelCallback;

/**
 * Vertical picker of the timer dialog. The items come from a NumericWheelAdapter; every change of
 * the current item, by the user or by setCurrentItem, is told to the itemListeners.
 */
public class WheelView extends NumberPicker {
    public final List<WheelCallback> itemListeners = new ArrayList<>();
    public final List<Object> changeListeners = new ArrayList<>();
    public final List<Object> scrollListeners = new ArrayList<>();
    /** Marks the first wheel of a group (the minutes wheel of the timer dialog). */
    public boolean primary;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> notifyItemListeners());
    }

    public void setViewAdapter(NumericWheelAdapter adapter) {
        String[] labels = new String[adapter.getItemsCount()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = adapter.getItemText(i);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(index);
        notifyItemListeners();
    }

    private void notifyItemListeners() {
        for (WheelCallback listener : new ArrayList<>(itemListeners)) {
            listener.onWheelEvent();
        }
    }
}
