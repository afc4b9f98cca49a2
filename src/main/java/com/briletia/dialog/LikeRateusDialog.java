/*
 * Prompt asking whether the user likes the app. It offers rate, no thanks, and not now. Rate sets
 * the never-show flags and calls Constant.showRateUs. No thanks only dismisses. Not now stores a
 * reshow date and counters in SharePreferenceApplication, following one of two schedules.
 * allowTouch limits rate and not-now to one effective tap per instance. popupShown is raised in
 * onCreate and lowered on both stop and dismiss.
 */
package com.briletia.dialog;

import com.briletia.flashlight.R;

import static com.briletia.template.Constant.editor;
import static com.briletia.template.Constant.mAudioOn;
import static com.briletia.template.Constant.soundOnOff;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.a_2;

import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;
import com.briletia.template.SharePreferenceApplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LikeRateusDialog extends Dialog implements DialogInterface.OnDismissListener {

	Constant constants = Constant.getInstance();
	Context mContext;
	/**
	 * Cleared by the first rate or not-now tap and by back, and never set again. Each instance
	 * therefore handles at most one of those taps. The no-thanks button does not check it.
	 */
	boolean allowTouch = true;
	SharePreferenceApplication sh = SharePreferenceApplication.getInstance();

	public LikeRateusDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
	}

	/**
	 * Halves the view's size about its centre in 50 ms and restores it in another 50 ms.
	 */
	private void buttonAnimation(final View button) {
		Animation scale = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(50);
		Animation.AnimationListener listener = new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Animation scale = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				scale.setDuration(50);
				scale.setInterpolator(new LinearInterpolator());
				button.startAnimation(scale);
			}
		};
		scale.setInterpolator(new LinearInterpolator());
		button.startAnimation(scale);
		scale.setAnimationListener(listener);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Clearing allowTouch after back blocks any later rate or not-now tap on this instance.
		allowTouch = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_rateus);
		constants.popupShown = true;
		FirebaseUtil.crashlyticsCurrentScreen("LikeRateusDialog");
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Lowers the flag on dismissal as well as in onStop, whichever path closes the dialog.
		constants.popupShown = false;

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Every time the dialog starts, the rate-feature-used setting is reset to false before the
		// views are wired.
		SharePreferenceApplication.getInstance().setShowRatefeatureused(mContext, false);
		setImages();
		setOnDismissListener(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		constants.popupShown = false;
	}


	@SuppressLint("CommitPrefEdits")
	public void setImages() {
		RelativeLayout rl = findViewById(R.id.parent_rate_layout);
		rl.setBackgroundColor(0XFF000000);
		// An alpha of 229 out of 255 makes the black backdrop about 90% opaque.
		rl.getBackground().setAlpha(229);
		Button cancel = findViewById(R.id.nothanks_rateus);
		cancel.setOnClickListener(v -> {
			buttonAnimation(v);
			if (mAudioOn) {
				if (soundOnOff != null) {
					soundOnOff.start();
				}
			}
			new Handler().postDelayed(LikeRateusDialog.this::dismiss, 150);
		});
		ImageView logo = findViewById(R.id.dialog_logo_image);
		// Any failure to load the drawable, including OutOfMemoryError, is swallowed, and the logo
		// keeps whatever the layout set.
		try {
			logo.setImageDrawable(a_2.f(getContext(), R.drawable.accept_icon));
		} catch (Exception | OutOfMemoryError ignored) {
		}

		TextView likeapp = findViewById(R.id.like_app);
		likeapp.setGravity(Gravity.CENTER);
		likeapp.setText(mContext.getResources().getString(R.string.like_app));

		TextView msg = findViewById(R.id.game_msg);
		msg.setGravity(Gravity.CENTER);
		msg.setText(mContext.getResources().getString(R.string.like_onyx_engine_msg));

		RelativeLayout rateus = findViewById(R.id.rateus_parentview);
		rateus.setOnClickListener(v -> {
			if (allowTouch) {
				try {
					if (mAudioOn) {
						if (soundOnOff != null) {
							soundOnOff.start();
						}
					}
				} catch (Exception ignored) {
				}
				// Cleared before the 150 ms delay, so a second tap during the animation is
				// ignored.
				allowTouch = false;
				buttonAnimation(v);
				new Handler().postDelayed(() -> {
					// Creates the shared preference and editor if earlier code has not, so the
					// writes below do not hit null.
					if (constants.preference == null) {
						constants.preference = PreferenceManager.getDefaultSharedPreferences(mContext);

					}
					if (editor == null) editor = constants.preference.edit();
					// Both never-show flags are saved before showRateUs runs and the dialog
					// closes.
					editor.putBoolean("dontshowagain", true);
					sh.setNotshowLikeus(mContext, true);
					editor.apply();
					Constant.showRateUs();
					dismiss();
				}, 150);
			}
		});
		TextView rt = findViewById(R.id.text_rate_us);
		rt.setGravity(Gravity.CENTER);
		rt.setText(mContext.getResources().getString(R.string.rateus));

		TextView notnow = findViewById(R.id.notnow);
		notnow.setGravity(Gravity.CENTER);
		notnow.setText(mContext.getResources().getString(R.string.notnow));
		notnow.setPaintFlags(notnow.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		notnow.setOnClickListener(v -> {
			if (allowTouch) {
				allowTouch = false;
				buttonAnimation(v);
				if (mAudioOn) {
					if (soundOnOff != null) {
						soundOnOff.start();
					}
				}
				new Handler().postDelayed(() -> {
					// If like was clicked earlier, the next date is today plus 10 days, written as
					// dd/MM/yyyy with Locale.US so the digits stay ASCII. The click count is
					// incremented and the like flag is cleared.
					if (sh.getIsLikeClicked(mContext)) {
						@SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
						Calendar c = Calendar.getInstance();
						c.setTime(new Date());
						c.add(Calendar.DATE, 10);
						sh.setDate(mContext, df.format(c.getTime()));
						sh.setClick(mContext, sh.getClick(mContext) + 1);
						sh.setisLikeClicked(Constant.mContext, false);
						dismiss();
					} else {
						// Otherwise the reshow date is today plus getrateusdays, and Calendar.add
						// rolls over month and year ends. The not-now counter is incremented.
						sh.setDontshowrate10day(mContext, true);
						@SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
						Calendar c2 = Calendar.getInstance();
						c2.setTime(new Date());
						c2.add(Calendar.DATE, (sh.getrateusdays(mContext)));
						sh.setDateforshowrateusDate(mContext, df.format(c2.getTime()));
						sh.setNotNowClick(mContext, sh.getNotNowClick(mContext) + 1);
						// Uses equality, so this fires only on the tap where the counter reaches
						// the limit. With a limit of 2, the second not-now sets the extra flag and
						// a further date of today plus getDaysForNoLikeusAfter2Notnow. The third
						// tap does not.
						if (sh.getNotNowClick(mContext) == sh.getNotNowCount(mContext)) {
							sh.setDontshowLikeusIfNotNow(mContext, true);
							@SuppressLint("SimpleDateFormat") DateFormat df2 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
							Calendar c3 = Calendar.getInstance();
							c3.setTime(new Date());
							c3.add(Calendar.DATE, (sh.getDaysForNoLikeusAfter2Notnow(mContext)));
							sh.setDateForShowLikeusAfter2NotNow(mContext, df2.format(c3.getTime()));
						}
						dismiss();
					}
				}, 150);
			}
		});
	}

}
