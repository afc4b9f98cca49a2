/*
 * Shows a themed loading dialog with a pulsing circle. onCreate reads the saved language, sets the
 * resources locale to it and then inflates the layout, so the layout's strings resolve in that
 * language. A back-press flag in preferences is reset to false on creation and set to true when
 * the user presses back, letting the caller tell a back-out from a normal close.
 */
package com.briletia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.flashlight.R;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;

import java.util.Locale;

public class Video_loading_dialog extends Dialog {

    Context mContext;
    Constant _constant;
    Activity mActivity;

    SharePreferenceApplication sharePreferenceApplication;

    public Video_loading_dialog(Context context, int theme, Activity activity) {
        super(context, theme);

        mContext = context;
        mActivity = activity;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The flag is written after the default back handling, which cancels the dialog.
        sharePreferenceApplication.setBackpress(mContext, true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _constant = Constant.getInstance();
        _constant.setfontscale(mContext);

        if (_constant != null) {
            _constant.firebaseCustomKey(3, "Video_loading_dialog");
        }
        sharePreferenceApplication = new SharePreferenceApplication();
        sharePreferenceApplication.setBackpress(mContext, false);
        // Created lazily so both onCreate and onStart can read the shared preference object.
        if (_constant.preference == null) {
            _constant.preference = PreferenceManager.getDefaultSharedPreferences(mContext);
        }

        // The locale must be applied before setContentView, or the layout would inflate with
        // strings from the previous locale.
        setLocale(_constant.preference.getString("Language", _constant.language));
        setContentView(R.layout.video_loading);
    }

    @Override
    protected void onStart() {
        super.onStart();

        _constant.addScreenEvent("VideoLoadingDialog");

        RelativeLayout layout_circle = (RelativeLayout) findViewById(R.id.relative_circle);
        if (!Constant.checkOsVersion(21)) {
            layout_circle.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        Animation pulse = AnimationUtils.loadAnimation(getContext(), R.anim.circular_anim);
        layout_circle.startAnimation(pulse);

        String _language = _constant.preference.getString("Language", _constant.language);
        // Only English keeps the default size. Any other saved language shrinks the loading text
        // to 10.
        if (!_language.equalsIgnoreCase("en")) {
            TextView txt_loading = (TextView) findViewById(R.id.txt_loading);
            txt_loading.setTextSize(10);
        }
    }

    public void setLocale(String language) {
        // This changes the configuration of the context's shared Resources, so later resource
        // lookups through that context also use the new locale.
        Locale myLocale = new Locale(language);
        Resources res = mContext.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
}
