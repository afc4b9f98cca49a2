/*
 * Shows a loading dialog whose layout plays an animation, after applying the saved language and
 * the font scale. onCreate clears a stored back-press flag and onBackPressed sets it, so the flag
 * records whether the dialog was left with back. onStart starts the animation and, for any saved
 * language other than English, shrinks the loading text.
 */
package com.briletia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;
import com.briletia.template.SharePreferenceApplication;

public class VideoLoadingDialog extends Dialog {

    private final SharePreferenceApplication sharePreferenceApplication = SharePreferenceApplication.getInstance();
    private final Constant _constant = Constant.getInstance();
    private final Context mContext;

    public VideoLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sharePreferenceApplication.setBackpress(mContext, true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _constant.setfontscale(mContext);
        FirebaseUtil.crashlyticsCurrentScreen("Video_loading_dialog");
        sharePreferenceApplication.setBackpress(mContext, false);

        // The shared preferences are created lazily here. onStart reads the same field, which
        // works because a Dialog runs onCreate before onStart.
        if (_constant.preference == null) {
            _constant.preference = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
        _constant.setLocale(_constant.preference.getString("Language", _constant.language));
        setContentView(2131558567);
    }

    @Override
    protected void onStart() {
        super.onStart();
        RelativeLayout lay_loading = findViewById(2131362418);
        Animation loading = AnimationUtils.loadAnimation(getContext(), 2130771992);
        lay_loading.startAnimation(loading);

        // equalsIgnoreCase treats "EN" as English too. Any other language gets a fixed 10 sp
        // label.
        if (!_constant.preference.getString("Language", _constant.language).equalsIgnoreCase("en")) {
            TextView loadingtext = findViewById(2131362639);
            loadingtext.setTextSize(10);

        }


    }

}
