/*
 * Legal screen with entries for the privacy policy, the terms, and a personal data request. Each
 * entry has a text view and an enclosing row that behave the same way. A tap logs a Crashlytics
 * event and optionally plays the shared click sound. It then either opens a web page through an
 * external ACTION_VIEW activity or shows a PersonalDataReqDialog on top. The back button shows its
 * selected state and closes the dialog after 500 ms.
 */
package com.briletia.dialog;

import com.briletia.flashlight.R;

import static com.briletia.template.Constant.mAudioOn;
import static com.briletia.template.Constant.soundOnOff;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;

public class LegalDialog extends Dialog {
	private final Context context;

	public LegalDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	/**
	 * true picks the privacy-policy anchor and false the terms anchor. If no activity handles the
	 * ACTION_VIEW intent, startActivity throws ActivityNotFoundException.
	 */
	private void openUrl(boolean isPrivacyPolicy) {
		String url;
		if (isPrivacyPolicy) {
			url = "https://www.studio.example/privacy-policy.html#privacy/";
		} else {
			url = "https://www.studio.example/privacy-policy.html#terms/";
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		// FLAG_ACTIVITY_NEW_TASK allows startActivity to work even when the stored context is not
		// an Activity.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setData(Uri.parse(url));
		context.startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legal_dialog);

		FirebaseUtil.crashlyticsLog("LegalScreen_Show");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// For any saved language other than "en", the contact text shrinks to 13. The shared
		// preference must be non-null here.
		if (!Constant.getInstance().preference.getString("Language", Constant.getInstance().language).equalsIgnoreCase("en")) {
			TextView getInTouch = findViewById(R.id.text_policy_contact);
			getInTouch.setTextSize(13);
		}
		ImageView backBtnLegal = findViewById(R.id.back_btn_dialog);
		backBtnLegal.setBackgroundResource(R.drawable.back_button_set);
		backBtnLegal.setOnClickListener(v -> {
			// Selected state is held for the 500 ms before dismiss, so the back_button_set
			// background can show it, and is cleared just before the dialog closes.
			backBtnLegal.setSelected(true);
			FirebaseUtil.crashlyticsLog("LegalScreen_BackButtonClk");
			if (mAudioOn)
				soundOnOff.start();
			new Handler().postDelayed(() -> {
				backBtnLegal.setSelected(false);
				dismiss();
			}, 500);
		});

		TextView privacyPolicy = findViewById(R.id.text_privacy_policy);
		privacyPolicy.setOnClickListener(v -> {
			FirebaseUtil.crashlyticsLog("LegalScreen_PrivacyPolicyButtonClk");
			if (mAudioOn)
				soundOnOff.start();
			openUrl(true);
		});
		RelativeLayout privacy_policy_div = findViewById(R.id.privacy_policy_div);
		privacy_policy_div.setOnClickListener(v -> {
			FirebaseUtil.crashlyticsLog("LegalScreen_PrivacyPolicyButtonClk");
			if (mAudioOn)
				soundOnOff.start();
			openUrl(true);
		});
		TextView tout = findViewById(R.id.Terms_of_user_text);
		tout.setOnClickListener(v -> {
			FirebaseUtil.crashlyticsLog("LegalScreen_TermsOfServiceClk");
			if (mAudioOn)
				soundOnOff.start();
			openUrl(false);
		});
		RelativeLayout tout_div = findViewById(R.id.Terms_of_user_div);
		tout_div.setOnClickListener(v -> {
			FirebaseUtil.crashlyticsLog("LegalScreen_TermsOfServiceClk");
			if (mAudioOn)
				soundOnOff.start();
			openUrl(false);
		});
		final TextView personal_data_request = findViewById(R.id.personal_data_request);
		personal_data_request.setOnClickListener(v -> {
			FirebaseUtil.crashlyticsLog("LegalScreen_PersonalDataRequestClk");
			if (mAudioOn)
				soundOnOff.start();
			// A new data-request dialog is created on each tap.
			Dialog pdrdialog = new PersonalDataReqDialog(context, R.style.CustomTheme);
			pdrdialog.show();
			// When the nested dialog closes, "LegalScreen_Show" is logged again to mark the return
			// to this screen.
			pdrdialog.setOnDismissListener(dialog -> {
				FirebaseUtil.crashlyticsLog("LegalScreen_Show");
			});
		});
		RelativeLayout personal_data_request_div = findViewById(R.id.personal_data_request_div);
		personal_data_request_div.setOnClickListener(v -> {
			FirebaseUtil.crashlyticsLog("LegalScreen_PersonalDataRequestClk");
			if (mAudioOn)
				soundOnOff.start();
			Dialog pdrdialog = new PersonalDataReqDialog(context, R.style.CustomTheme);
			pdrdialog.show();
			pdrdialog.setOnDismissListener(dialog -> {
				FirebaseUtil.crashlyticsLog("LegalScreen_Show");
			});
		});

	}
}
