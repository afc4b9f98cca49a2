package com.briletia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.briletia.flashlight.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Typed references to the activity_settings views: the header, the native ad slot and the
 * included settings rows.
 */
public final class ActivitySettingsBinding {

    private final ConstraintLayout rootView;
    public final ImageView imgInfoBack;
    public final SettingSectionBinding includeSettingSection;
    public final ConstraintLayout main;
    public final FrameLayout nativeAdFrameLayout;
    public final NativeAdView nativeAdView;
    public final ConstraintLayout staticNativeAdLayout;
    public final ScrollView scrollView;

    private ActivitySettingsBinding(ConstraintLayout rootView, ImageView imgInfoBack, SettingSectionBinding includeSettingSection, ConstraintLayout main, FrameLayout nativeAdFrameLayout, NativeAdView nativeAdView, ConstraintLayout staticNativeAdLayout, ScrollView scrollView) {
        this.rootView = rootView;
        this.imgInfoBack = imgInfoBack;
        this.includeSettingSection = includeSettingSection;
        this.main = main;
        this.nativeAdFrameLayout = nativeAdFrameLayout;
        this.nativeAdView = nativeAdView;
        this.staticNativeAdLayout = staticNativeAdLayout;
        this.scrollView = scrollView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        View inflate = layoutInflater.inflate(R.layout.activity_settings, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivitySettingsBinding bind(View view) {
        int id = R.id.imgInfoBack;
        ImageView imgInfoBack = ViewBindings.findChildViewById(view, id);
        if (imgInfoBack != null) {
            id = R.id.includeSettingSection;
            View includeSettingSection = ViewBindings.findChildViewById(view, id);
            if (includeSettingSection != null) {
                SettingSectionBinding settingSection = SettingSectionBinding.bind(includeSettingSection);
                id = R.id.nativeAdFrameLayout;
                FrameLayout nativeAdFrameLayout = ViewBindings.findChildViewById(view, id);
                if (nativeAdFrameLayout != null) {
                    id = R.id.nativeAdView;
                    NativeAdView nativeAdView = ViewBindings.findChildViewById(view, id);
                    if (nativeAdView != null) {
                        id = R.id.staticNativeAdLayout;
                        ConstraintLayout staticNativeAdLayout = ViewBindings.findChildViewById(view, id);
                        if (staticNativeAdLayout != null) {
                            id = R.id.scrollView;
                            ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                            if (scrollView != null) {
                                ConstraintLayout main = (ConstraintLayout) view;
                                return new ActivitySettingsBinding(main, imgInfoBack, settingSection, main, nativeAdFrameLayout, nativeAdView, staticNativeAdLayout, scrollView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
