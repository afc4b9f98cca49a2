package com.briletia.flashlight.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of R.layout.native_ad_section, the ad card included twice on the usage-tips screen (the
 * live native ad and the in-house placeholder). Its card views are filled by ads.NativeAdManager.
 */
public final class AdLayoutHolder implements ViewBinding {
    public final ConstraintLayout root;

    private AdLayoutHolder(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static AdLayoutHolder bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AdLayoutHolder((ConstraintLayout) rootView);
    }
}
