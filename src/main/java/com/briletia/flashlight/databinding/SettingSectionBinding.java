package com.briletia.flashlight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.briletia.flashlight.R;

/**
 * Typed references to the setting_section views: the rows of the settings screen.
 */
public final class SettingSectionBinding {

    private final LinearLayout rootView;
    public final ConstraintLayout adExpConstraintLayout;
    public final ConstraintLayout altitudeConstraintLayout;
    public final ConstraintLayout compassConstraintLayout;
    public final SwitchCompat compassSwitchCompat;
    public final ConstraintLayout faqConstraintLayout;
    public final ConstraintLayout languageConstraintLayout;
    public final ConstraintLayout legalConstraintLayout;
    public final ConstraintLayout lightTimingConstraintLayout;
    public final ConstraintLayout moreAppsConstraintLayout;
    public final ConstraintLayout proxyConstraintLayout;
    public final SwitchCompat proxySwitchCompat;
    public final RadioButton rbMeter;
    public final RadioButton rbft;
    public final ConstraintLayout removeAdsConstraintLayout;
    public final ConstraintLayout shareConstraintLayout;
    public final SwitchCompat soundSwitchCompat;
    public final RadioGroup toggle;
    public final TextView txtAdExp;
    public final TextView txtInAppVal;
    public final TextView txtPro;
    public final TextView txtSelLanguage;
    public final TextView txtTimeVal;
    public final TextView versionTextView;

    private SettingSectionBinding(LinearLayout rootView, View[] v) {
        this.rootView = rootView;
        this.adExpConstraintLayout = (ConstraintLayout) v[0];
        this.altitudeConstraintLayout = (ConstraintLayout) v[1];
        this.compassConstraintLayout = (ConstraintLayout) v[2];
        this.compassSwitchCompat = (SwitchCompat) v[3];
        this.faqConstraintLayout = (ConstraintLayout) v[4];
        this.languageConstraintLayout = (ConstraintLayout) v[5];
        this.legalConstraintLayout = (ConstraintLayout) v[6];
        this.lightTimingConstraintLayout = (ConstraintLayout) v[7];
        this.moreAppsConstraintLayout = (ConstraintLayout) v[8];
        this.proxyConstraintLayout = (ConstraintLayout) v[9];
        this.proxySwitchCompat = (SwitchCompat) v[10];
        this.rbMeter = (RadioButton) v[11];
        this.rbft = (RadioButton) v[12];
        this.removeAdsConstraintLayout = (ConstraintLayout) v[13];
        this.shareConstraintLayout = (ConstraintLayout) v[14];
        this.soundSwitchCompat = (SwitchCompat) v[15];
        this.toggle = (RadioGroup) v[16];
        this.txtAdExp = (TextView) v[17];
        this.txtInAppVal = (TextView) v[18];
        this.txtPro = (TextView) v[19];
        this.txtSelLanguage = (TextView) v[20];
        this.txtTimeVal = (TextView) v[21];
        this.versionTextView = (TextView) v[22];
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    private static final int[] IDS = {
            R.id.adExpConstraintLayout, R.id.altitudeConstraintLayout, R.id.compassConstraintLayout,
            R.id.compassSwitchCompat, R.id.faqConstraintLayout, R.id.languageConstraintLayout,
            R.id.legalConstraintLayout, R.id.lightTimingConstraintLayout, R.id.moreAppsConstraintLayout,
            R.id.proxyConstraintLayout, R.id.proxySwitchCompat, R.id.rbMeter, R.id.rbft,
            R.id.removeAdsConstraintLayout, R.id.shareConstraintLayout, R.id.soundSwitchCompat,
            R.id.toggle, R.id.txtAdExp, R.id.txtInAppVal, R.id.txtPro, R.id.txtSelLanguage,
            R.id.txtTimeVal, R.id.versionTextView,
    };

    public static SettingSectionBinding bind(View view) {
        View[] views = new View[IDS.length];
        for (int i = 0; i < IDS.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, IDS[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IDS[i])));
            }
        }
        return new SettingSectionBinding((LinearLayout) view, views);
    }
}
