/*
 * A consent dialog that shows privacy and terms links plus an ads notice, and records acceptance
 * when its next button is pressed. onCreate applies the saved language, inflates the layout and
 * logs the screen. onStart marks the consent screen as showing, requests a consent-info update
 * once per instance, styles the views, prepares the shared press sound in the background and wires
 * the buttons. Accepting stores the GDPR and splash flags, stamps the acceptance time if needed,
 * and dismisses the dialog.
 */
package com.briletia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.briletia.flashlight.MainActivity;
import com.briletia.flashlight.R;
import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;
import com.briletia.template.GoogleConsentManager;
import com.briletia.template.SharePreferenceApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GdprScreen extends Dialog {
    private final Context context;
    private final Activity activity;
    private final SharePreferenceApplication sh = SharePreferenceApplication.getInstance();
    private final Constant constant = Constant.getInstance();
    /**
     * onStart can run each time the dialog is shown; this flag limits the consent-info request to
     * the first start. It is public, so a caller can set it back to true to ask again.
     */
    public Boolean isCallCondition = true;

    public GdprScreen(Context context, int themeResId, Activity activity) {
        super(context, themeResId);
        this.context = context;
        this.activity = activity;
    }


    /**
     * Sets the flags that MainActivity and later launches read, then dismisses the dialog. No
     * activity is started here.
     */
    private void nextActivity() {
        MainActivity.isHaveToExecuteInAppConditions = true;
        sh.setGDPRCall(context, true);
        sh.setSplashScreen(context, true);
        // The timestamp is written only while the stored value still equals the compared literal,
        // so the first acceptance time is kept. The stored text is "YES " followed by hour:minute,
        // day/month/year and the abbreviated weekday.
        if (sh.getTermPrivacyTimestamp(context).equalsIgnoreCase("ABC")) {
            Date currentTime = Calendar.getInstance().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm dd/MM/yyyy EEE");
            String format = "YES " + sdf.format(currentTime);
            SharePreferenceApplication.getInstance().setTermPrivacyTimestamp(context, format);
        }
        dismiss();
    }

    /**
     * Opens the privacy or terms section of the policy page in a browser. Any failure, such as
     * having no app that can handle the link, is ignored, and the dialog stays open.
     */
    private void openLink(boolean isPrivacyClicked) {
        try {
            String link;
            if (isPrivacyClicked) {
                link = "https://www.appmaker.example/privacy-policy.html#privacy/";
            } else {
                link = "https://www.appmaker.example/privacy-policy.html#terms/";
            }
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(link));
            // Adds the new-task flag so the browser opens in its own task.
            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(viewIntent);
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to "en" here, while onStart falls back to constant.language, so the two can
        // differ when no language is saved.
        constant.setLocale(constant.preference.getString("Language", "en"), context);
        setContentView(R.layout.gdpr);

        FirebaseUtil.crashlyticsCurrentScreen("Dialog_splashScreen");
        FirebaseUtil.crashlyticsLog("GDPRScreen_Show");
    }

    @Override
    protected void onStart() {
        super.onStart();
        constant.isGDPRShowing = true;
        constant.isGDPRFromMain = true;
        if (isCallCondition) {
            GoogleConsentManager.Companion.getInstance(context).getConsentInfoUpdate(activity);
            isCallCondition = false;
        }

        TextView adsinfo = findViewById(R.id.adsinfo);
        TextView privacy = findViewById(R.id.privacy);
        privacy.setPaintFlags(privacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        TextView termscond = findViewById(R.id.termscond);
        termscond.setPaintFlags(termscond.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        // Non-English text is shrunk to 10 so the longer translations fit; the test ignores case.
        if (!constant.preference.getString("Language", constant.language)
                .equalsIgnoreCase("en")) {
            adsinfo.setTextSize(10f);
        }

        // The press sound is created off the main thread. If the user taps before it is ready,
        // soundOnOff is still null and the next-button handler skips playing it.
        new Thread(() -> {
            if (Constant.soundOnOff == null) {
                Constant.soundOnOff = MediaPlayer.create(context, R.raw.press);
            }
        }).start();

        if (sh.getRemoveAds(context)) {
            adsinfo.setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.next).setOnClickListener(v -> {
            // The one-second touch gate stops a double tap from running nextActivity twice.
            if (Constant.allowTouch(1000)) {
                FirebaseUtil.crashlyticsLog("GDPRScreen_AcceptButtonClk");
                if (Constant.soundOnOff != null)
                    Constant.soundOnOff.start();
                nextActivity();
            }
        });

        privacy.setOnClickListener(v -> {
            if (Constant.allowTouch(1000)) {
                openLink(true);
            }
        });

        termscond.setOnClickListener(v -> {
            if (Constant.allowTouch(1000)) {
                openLink(false);
            }
        });
    }
}
