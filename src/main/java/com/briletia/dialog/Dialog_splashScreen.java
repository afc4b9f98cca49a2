/*
 * Shows the first-run consent screen: it applies the saved language, flags itself as the GDPR
 * screen, and adjusts its buttons from stored preferences. Tapping Get Started records in
 * SharePreferenceApplication that both the GDPR and splash screens were shown, stores a consent
 * timestamp once, and dismisses. The terms button opens TermsAndPrivacyDialog on top. The shared
 * tap-sound player is created on a worker thread so it exists for later taps.
 */
package com.briletia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.briletia.flashlight.R;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Dialog_splashScreen extends Dialog {
    Constant _constants;
    Context mContext;
    Activity mActivity;
    SharePreferenceApplication sharedPrefs;

    public Dialog_splashScreen(Context context, int themeResId, Activity activity) {
        super(context, themeResId);
        _constants = Constant.getInstance();
        this.mContext = context;
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is set before setContentView so the inflated layout takes its strings in the
        // saved language, English by default.
        _constants.setLocale(_constants.preference.getString("Language", "en"), mContext);
        setContentView(R.layout.splash_screen);

        sharedPrefs = new SharePreferenceApplication();

        if (_constants != null) {
            _constants.firebaseCustomKey(3,"Dialog_splashScreen");
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        _constants.isGDPRShowing = true;
        _constants.isGDPRFromMain = true;
        _constants.addScreenEvent("GDPRScreen");

        // Any saved language other than English shrinks the terms button and privacy text to 7 sp;
        // the fallback here is _constants.language, not "en".
        if (!_constants.preference.getString("Language", _constants.language).equalsIgnoreCase("en")) {
            Button btn1 = ((Button) findViewById(R.id.btn_tearms));
            btn1.setTextSize(7);
            TextView privacy = ((TextView) findViewById(R.id.privacy));
            privacy.setTextSize(7);
        }

        TextView getStartedTxt = (TextView) findViewById(R.id.rel_getstart);

        // The MediaPlayer is created on a worker thread, keeping that work off the UI thread; the
        // null check inside makes repeated starts reuse the existing player.
        new Thread(() -> loadSoundOnOff()).start();

        // The Get Started text is made visible only while the splash screen has not yet been
        // recorded as shown.
        if (!sharedPrefs.getSplashScreen(mContext)) {
            getStartedTxt.setVisibility(View.VISIBLE);
        }

        if (sharedPrefs.getRemoveAds(mContext)) {
            findViewById(R.id.privacy).setVisibility(View.INVISIBLE);
            findViewById(R.id.btn_tems1).setVisibility(View.INVISIBLE);
        }

        getStartedTxt.setOnClickListener(this::onGetStartedClicked);

        TextView txt_link = (TextView) findViewById(R.id.txt_link);
        txt_link.setMovementMethod(LinkMovementMethod.getInstance());

        Button btnTerms = (Button) findViewById(R.id.btn_tearms);
        btnTerms.setOnClickListener(this::showTermsAndPrivacy);
    }

    private void loadSoundOnOff() {
        if (Constant.soundOnOff == null) {
            Constant.soundOnOff = MediaPlayer.create(mContext, R.raw.button_tap_sound_flash);
        }
    }

    private void onGetStartedClicked(View view) {
        if (_constants != null) {
            _constants.firebaseCustomLog("Get_Started_clicked");
        }

        if (Constant.soundOnOff != null) {
            Constant.soundOnOff.start();
        }

        // Mark both the GDPR and the splash screen as shown
        sharedPrefs.setGDPRCall(mContext, true);
        sharedPrefs.setSplashScreen(mContext, true);

        // The timestamp is written only while the stored value still equals the marker "ABC", so
        // later taps keep the first one. It reads "YES " followed by hour:minute, day/month/year
        // and the short weekday.
        if (sharedPrefs.getTermPrivacyTimestamp(mContext).equalsIgnoreCase("ABC")) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm dd/MM/yyyy EEE");
            String timestamp = "YES " + simpleDateFormat.format(Calendar.getInstance().getTime());
            SharePreferenceApplication shareSharePreferenceApplication = new SharePreferenceApplication();
            shareSharePreferenceApplication.setTermPrivacyTimestamp(mContext, timestamp);
        }

        // Dismiss dialog
        dismiss();
    }

    private void showTermsAndPrivacy(View btnTerms) {
        _constants.termsAndPrivacyDialog = new TermsAndPrivacyDialog(mContext, R.style.Theme_Gangully, mActivity);
        _constants.termsAndPrivacyDialog.show();
        // The listener is attached after show(); when the terms dialog closes, the GDPR screen
        // event is logged again so analytics returns to this screen.
        _constants.termsAndPrivacyDialog.setOnDismissListener(this::onGdprDismissed);
    }

    private void onGdprDismissed(DialogInterface dialog) {
        _constants.addScreenEvent("GDPRScreen");
    }
}
