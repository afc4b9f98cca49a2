/*
 * Shows a popup offering to install another app described by a LocalAppData, and displays that
 * app's icon. onCreate applies the font scale, inflates the layout and raises the shared
 * Constant.popupShown flag. onStop lowers the flag again. onStart creates the shared preferences
 * and editor if the Constant singleton has none yet, styles the texts and routes both buttons to
 * onClick. Each press plays a shrink-and-grow animation and an optional sound. After 150 ms it
 * either just dismisses or calls AdsUtils.installOtherApp with the stored package name and then
 * dismisses.
 */
package com.briletia.dialog;

import com.briletia.flashlight.R;

import static com.briletia.template.Constant.editor;
import static com.briletia.template.Constant.mAudioOn;
import static com.briletia.template.Constant.mainActivity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.h_2;

import com.briletia.ads.AdsUtils;
import com.briletia.ads.LocalAppData;
import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;

public class GoogleRedirectDialog extends Dialog implements View.OnClickListener {

	private final Context mContext;
	private final Constant constants = Constant.getInstance();
	/**
	 * Supplies both the package name handed to installOtherApp and the icon shown in onStart, so
	 * it must not be null when the dialog starts.
	 */
	private final LocalAppData pakagename;

	public GoogleRedirectDialog(Context context, int theme, LocalAppData pakagename) {
		super(context, theme);
		mContext = context;
		this.pakagename = pakagename;
	}

	/**
	 * Shrinks the view to 90% about its centre over 100 ms. The listener then grows it back to
	 * full size over another 100 ms, so the press effect lasts 200 ms in all.
	 */
	private void buttonAnimation(final View button) {
		Animation scale = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(100);
		Animation.AnimationListener listener = new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Animation scale = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				scale.setDuration(100);
				scale.setInterpolator(new LinearInterpolator());
				button.startAnimation(scale);
			}
		};
		scale.setInterpolator(new LinearInterpolator());
		button.startAnimation(scale);
		// The listener is attached right after the animation is started. Its onAnimationEnd runs
		// when the 100 ms shrink finishes, which triggers the grow-back step.
		scale.setAnimationListener(listener);

	}

	@Override
	public void onClick(View v) {

		if(v.getId() == R.id.quiteAdbutton)
		{
			buttonAnimation(v);

			if(mAudioOn){
				Constant.getInstance().buttonOnOffSound(false);
			}

			// dismiss runs 150 ms later, after the 100 ms shrink has ended and partway into the
			// grow-back.
			new Handler().postDelayed(this::dismiss, 150);
		}
		else if(v.getId() == R.id.gotoGooglePlayAdbutton)
		{
			buttonAnimation(v);
			if(mAudioOn)
			{
				Constant.getInstance().buttonOnOffSound(false);
			}
			// Waits the same 150 ms. The install call is given the static mainActivity rather than
			// this dialog's context.
			new Handler().postDelayed(() -> {
				AdsUtils.INSTANCE.installOtherApp(mainActivity,0,pakagename.getAdPackageName());
				dismiss();
			}, 150);

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		constants.setfontscale(mContext);
		setContentView(R.layout.google_redirect_dialog);
		// popupShown lives on the Constant singleton, so other code can tell that a popup is open.
		// onStop clears it.
		constants.popupShown = true;
		FirebaseUtil.crashlyticsCurrentScreen("Google_redirect_dialog");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// If no earlier code has filled the shared preference and the static editor, they are
		// created here from this dialog's context.
		if(Constant.getInstance().preference == null){
			Constant.getInstance().preference = PreferenceManager.getDefaultSharedPreferences(mContext);
			editor = Constant.getInstance().preference.edit();
		}
		TextView quitAd = findViewById(R.id.quitAd_textview);
		quitAd.setTypeface(h_2.g(mContext,R.font.bold));
		TextView redirectionText = findViewById(R.id.redirection_textview);
		redirectionText.setTypeface(h_2.g(mContext,R.font.heavy));

		ImageView packageIcon = findViewById(R.id.google_play_icon);
		packageIcon.setImageResource(pakagename.getAppIcon());

		Button quite_btn = findViewById(R.id.quiteAdbutton);
		Button gotoGooglePlay_btn = findViewById(R.id.gotoGooglePlayAdbutton);
		// Listeners are set in onStart, so they are set again each time the dialog starts; each
		// call replaces the previous listener.
		quite_btn.setOnClickListener(this);
		gotoGooglePlay_btn.setOnClickListener(this);

	}

	@Override
	protected void onStop() {
		super.onStop();
		constants.popupShown = false;
	}

}
