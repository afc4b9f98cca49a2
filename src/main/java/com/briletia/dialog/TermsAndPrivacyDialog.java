/*
 * Shows the terms and privacy page. Two underlined links open the policy or terms in a browser, a
 * close button dismisses, and a yes/no radio group records consent with a text timestamp through
 * SharePreferenceApplication. onStart presets the radio group from the stored consent before
 * attaching its listener. Choosing No opens IUnderstadDialog, and its static isAgree, read when
 * that dialog is dismissed, decides whether No is stored or the choice reverts to Yes.
 */
package com.briletia.dialog;

import com.briletia.flashlight.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;
import com.briletia.template.SharePreferenceApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TermsAndPrivacyDialog extends Dialog{

    private final SharePreferenceApplication sh;
    private final Context context;

    public TermsAndPrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
        sh = SharePreferenceApplication.getInstance();
        this.context=context;
    }

    /** The screens of the older version also pass the activity that owns the dialog. */
    public TermsAndPrivacyDialog(Context context, int themeResId, Activity owner) {
        this(context, themeResId);
        setOwnerActivity(owner);
    }

    /**
     * isPP picks the privacy anchor; otherwise the terms anchor is used. FLAG_ACTIVITY_NEW_TASK
     * lets the start work from a non-activity context. If no app can handle the link,
     * ActivityNotFoundException is caught and nothing happens.
     */
    private void openUrl(boolean isPP){
        try {
            String url=(isPP)?"https://www.studio.example/privacy-policy.html#privacy/":"https://www.studio.example/privacy-policy.html#terms/";
            Intent browserIntent=new Intent(Intent.ACTION_VIEW);
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browserIntent.setData(Uri.parse(url));
            context.startActivity(browserIntent);

        } catch (ActivityNotFoundException ignored) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.term_page);
        FirebaseUtil.crashlyticsLog("TermsAndPrivacyScreen_Show");
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Falls back to Constant's language when no Language preference is stored. For Russian on
        // non-tablets only, the body text is centred and placed below the close button with a
        // margin of -50 pixels, which pulls it upward.
        String mAppLanguage = Constant.getInstance().preference.getString("Language", Constant.getInstance().language);
        if(mAppLanguage.equalsIgnoreCase("ru") && !Constant.isTabletDevice(context)) {
            RelativeLayout.LayoutParams layoutParams;
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, -50, 0, 0);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.closeButton_TermsAndPrivacy);
            TextView policyText = findViewById(R.id.tv_bodyText);
            policyText.setGravity(Gravity.CENTER_HORIZONTAL);
            policyText.setLayoutParams(layoutParams);
        }

        TextView privacyOpenUrl = findViewById(R.id.privacyOpenUrl);
        privacyOpenUrl.setPaintFlags(privacyOpenUrl.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
        privacyOpenUrl.setOnClickListener(v -> {
            FirebaseUtil.crashlyticsLog("TermsAndPrivacyScreen_PrivacyPolicyButtonClk");
            openUrl(true);
        });
        TextView test = findViewById(R.id.test);
        test.setPaintFlags(test.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
        test.setOnClickListener(v -> {
            FirebaseUtil.crashlyticsLog("TermsAndPrivacyScreen_TermsOfServiceClk");
            openUrl(false);
        });


        ImageView closeButton = findViewById(R.id.closeButton_TermsAndPrivacy);
        closeButton.setOnClickListener(v -> {
            FirebaseUtil.crashlyticsLog("TermsAndPrivacyScreen_CloseButtonClk");
            dismiss();
        });


        RadioButton radioYes = findViewById(R.id.radioYes);
        RadioButton radioNo = findViewById(R.id.radioNo);
        RadioGroup radioGroup = findViewById(R.id.radioGroup);

        // Because the preset happens before the listener is attached, it writes no new timestamp.
        if(sh.getTermPrivacy(context)){
            radioYes.setChecked(true);
        }else {
            radioNo.setChecked(true);
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioYes){
                FirebaseUtil.crashlyticsLog("TermsAndPrivacyScreen_YesOptionClk");
                sh.setTermPrivacy(context,true);
                // The stored value is YES or NO followed by hour:minute, day/month/year and the
                // short weekday, formatted in the default locale.
                String termPrivacy = "YES "+new SimpleDateFormat("HH:mm dd/MM/yyyy EEE").format(Calendar.getInstance().getTime());
                sh.setTermPrivacyTimestamp(context,termPrivacy);
            }if (checkedId == R.id.radioNo){
                FirebaseUtil.crashlyticsLog("TermsAndPrivacyScreen_NoOptionClk");
                // Choosing No stores nothing yet; the outcome is settled when IUnderstadDialog is
                // dismissed, and touches outside that dialog don't close it.
                Dialog dialog = new IUnderstadDialog(context,R.style.FullWidthDialog1);
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnDismissListener(dialog12 -> {

                    // When isAgree is set, No is kept and stored with a NO timestamp. Otherwise
                    // the radio flips back to Yes. Checking radioYes here changes the group's
                    // selection, so the listener's Yes branch runs and writes Yes as well.
                    if(IUnderstadDialog.isAgree){
                        radioNo.setChecked(true);
                        sh.setTermPrivacy(context,false);
                        String termPrivacy = "NO "+new SimpleDateFormat("HH:mm dd/MM/yyyy EEE").format(Calendar.getInstance().getTime());
                        sh.setTermPrivacyTimestamp(context,termPrivacy);
                    }else {
                        radioYes.setChecked(true);
                        sh.setTermPrivacy(context,true);
                        String termPrivacy = "YES "+new SimpleDateFormat("HH:mm dd/MM/yyyy EEE").format(Calendar.getInstance().getTime());
                        sh.setTermPrivacyTimestamp(context,termPrivacy);
                    }
                });
            }
        });



    }
}
