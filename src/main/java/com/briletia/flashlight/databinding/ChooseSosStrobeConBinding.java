/*
 * Binds the choose_sos_strobe_con layout's three buttons, btnCancle1, btnSos1 and btnStrobe1,
 * under a ConstraintLayout root. bind looks them up in that order and throws on the first missing
 * one; inflate creates the layout detached and attaches it to a parent only when asked.
 */
package com.briletia.flashlight.databinding;

import S0.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletia.flashlight.R;

public final class ChooseSosStrobeConBinding {

    private final ConstraintLayout rootView;
    public final Button btnCancle1;
    public final Button btnSos1;
    public final Button btnStrobe1;

    private ChooseSosStrobeConBinding(ConstraintLayout constraintLayout, Button button, Button button2, Button button3) {
        this.rootView = constraintLayout;
        this.btnCancle1 = button;
        this.btnSos1 = button2;
        this.btnStrobe1 = button3;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ChooseSosStrobeConBinding bind(View view) {
        // i holds the id under lookup, so the exception message names the first missing button;
        // with btnSos1 absent, btnStrobe1 is never searched.
        int i = R.id.btnCancle1;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnCancle1);
        if (button != null) {
            i = R.id.btnSos1;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btnSos1);
            if (button2 != null) {
                i = R.id.btnStrobe1;
                Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.btnStrobe1);
                if (button3 != null) {
                    // The root comes from casting the bound view, not from a lookup, so it must be
                    // a ConstraintLayout.
                    return new ChooseSosStrobeConBinding((ConstraintLayout) view, button, button2, button3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ChooseSosStrobeConBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ChooseSosStrobeConBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.choose_sos_strobe_con, viewGroup, false);
        // With z true the parent must be non-null; the one-argument inflate passes null and false,
        // so nothing is attached there.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
