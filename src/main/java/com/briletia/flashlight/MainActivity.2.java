package com.briletia.flashlight;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.SensorEventListener;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.g.e.a_2;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.briletia.Dialog.Dialog_Info;
import com.briletia.Dialog.Dialog_UnlockFeatureHelp;
import com.briletia.Dialog.Dialog_splashScreen;
import com.briletia.template.AdMob_Interstitial_Controller;
import com.briletia.template.Admobe_netive_controller;
import com.briletia.template.AppRater;
import com.briletia.template.AutoFitText;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;
import com.briletia.template.UsageDismiss;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

public class MainActivity extends Activity implements View.OnTouchListener,
		SensorEventListener, SurfaceHolder.Callback, UsageDismiss
{
	private Button btnRateUs;
	Date date;
	private Dialog_splashScreen dialog_splashScreen;
	private ConstraintLayout frameMainLayout;
	private Button btnInfo = null;
	private Dialog dialogTapToLock = null;
	public Dialog_Info dialogInfo;
	public boolean isPermissionPopupShown;
	private boolean shouldCallOnResume = false;
	private boolean isShowingWhiteScreen = true;
	private Constant _constants;
	private FirebaseAnalytics mFirebaseAnalytics;

	int min;
	private SharePreferenceApplication sharePreferenceApplication;
	private boolean isOnCreateCalled;
	private final MyCounter1 timer;
	private boolean clapfirst;
	private boolean changeOnlyOnce;
	AdMob_Interstitial_Controller adMob_interstitial_controller;
	private boolean isADcalled;
	BroadcastReceiver batteryInfoReceiver;

	private void onSplashDismiss(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
		// Resume work in afteronresume runs after the splash only when getSplashScreen is true.
		if (sharePreferenceApplication.getSplashScreen(MainActivity.this)) {
			mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);

			if (sharePreferenceApplication.getAllFeaturesUnlock(MainActivity.this)) {
				Constant.editor = _constants.preference.edit();
				// The congratulation flag is set before the help dialog is posted, so it shows
				// once after all features are unlocked.
				if (!sharePreferenceApplication.getCongratulationShow(MainActivity.this)) {
					sharePreferenceApplication.setCongratulationShow(MainActivity.this, true);
					Constant.currentFeature = "";
					_constants.clapActivated = false;
					try {
						runOnUiThread(this::helpdialogcalled);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			afteronresume();
		}
	}

	private void onPopupDismiss(DialogInterface popup) {
        _constants.addScreenEvent("MainScreen");
    }

	private void postLayoutUpdate(Handler handler, ConstraintLayout frameMainLayout) {
		handler.post(() -> setLayoutBackground(frameMainLayout));
	}

	private boolean onExitKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only the back key is consumed. Returning false lets every other key reach the splash
		// dialog's default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog_splashScreen.dismiss();

			if (Constant.mAudioOn && Constant.soundOnOff != null) {
				Constant.soundOnOff.start();
			}

			_constants.firstLaunch = true;
			timer.cancel();
			if (Constant.checkOsVersion(21)) {
				if (Build.VERSION.SDK_INT >= 21) {
					// finishAndRemoveTask needs API 21, so it is guarded both by checkOsVersion
					// and by SDK_INT. Older versions fall back to finish().
					finishAndRemoveTask();
				}
				Constant.currentFeature = "";
			} else {
				finish();
				Constant.currentFeature = "";
			}
			return true;
		}
		return false;
	}

	private void onInfoDismiss(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
	}

	private void setInnerCircleBackground() {
		_constants.btnInnerCircle.setBackground(
				Constant.Selector(drawableToBitmap(a_2.f(this, R.drawable.flashlight)),
						drawableToBitmap(a_2.f(this, R.drawable.flashlight_1))));
	}

	private void onRateDismiss(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
	}

	private void postInnerCircleBackground(Handler handler) {
		handler.post(() -> setInnerCircleBackground());
	}

	private void QualityImprovement() {
		// take the best possible quality photo
		if (Constant.params.getSupportedSceneModes() != null
				&& Constant.params.getSupportedSceneModes().contains(
				Camera.Parameters.SCENE_MODE_AUTO)) {

			Constant.params
					.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
		}

		if (Constant.checkOsVersion(14)) {
			if (Constant.params.isAutoWhiteBalanceLockSupported())
				Constant.params
						.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);

			if (Constant.params.isAutoExposureLockSupported())
				Constant.params.getExposureCompensation();
		}

		Constant.params.setPictureFormat(ImageFormat.JPEG);
		Constant.params.setJpegQuality(100);

		List<Camera.Size> sizes = Constant.params.getSupportedPictureSizes();
		if (sizes != null) {
			// Uses whichever size the camera lists first.
			Constant.params.setPictureSize(sizes.get(0).width,
					sizes.get(0).height);
		}

		try {
			// Some devices reject parameter sets. The RuntimeException is caught so a refused set
			// does not end the activity.
			Constant.mCamera.setParameters(Constant.params);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	private void onInfoDialogDismissed(DialogInterface dialog) {
		showBannerads(false);

		if (!Constant.getInstance().preference.getBoolean("isappBackground",false)) {
			if (!sharePreferenceApplication.getRemoveAds(MainActivity.this)) {
				if (_constants.preference.getBoolean("preuser_payment", true)) {
					// The interstitial is tried only from the third rate-us launch on, and once
					// per session. The flags are set even when no ad was loaded, so there is no
					// retry until they are reset.
					if (Constant.getInstance().preference.getLong("rateUs_Launch_count", 0) >= 3 && !_constants.isinterAdsShown)
					{
						if (adMob_interstitial_controller.checkInterstitialAdLoaded()) {
							adMob_interstitial_controller.showInterstitialAd(this);
						}

						_constants.fbInterstitialAd = true;
						_constants.isinterAdsShown = true;
					}
				}
			}

		}
		_constants.addScreenEvent("MainScreen");
		_constants.popupShown_for_all_dialog = false;
		((AutoFitText) findViewById(R.id.new_text)).setText(getResources().getString(R.string.new_text));
		Constant.currentScreen = "main";
		_constants.getButton = "";
		btnInfo.setSelected(false);
		_constants.nearCalledOnce = false;
		// The info dialog's proximity listener is turned off before the activity's own is turned
		// back on, so only one is active at a time. showInfoDialog does the reverse.
		dialogInfo.deactivateProximity();
		activateProximity();
	}

	private void resetScreenFlashButton() {
		_constants.btnScreenFlash.setSelected(false);
		frameMainLayout.setKeepScreenOn(false);
	}

	private void SavePreferences(String key, long value, String timeToSet) {
		Constant.editor = _constants.preference.edit();
		Constant.editor.putString("TimeToSet", timeToSet);
		Constant.editor.putInt("Min", Constant.min);
		Constant.editor.putInt("Sec", Constant.sec);
		Constant.editor.putLong("RemainTime", value);
		Constant.editor.putBoolean("First23", false);
		Constant.editor.apply();
	}

	private void onDialogDismissShowBanner(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");

		// The banner is restored 500 ms after the dismiss rather than immediately.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				showBannerads(false);
			}
		}, 500);

	}

	private void showInfoDialog() {
		if (!sharePreferenceApplication.getRemoveAds(MainActivity.this)) {
			Admobe_netive_controller.getInstance().refreshAdNativeSetting(this);
		}

		dialogInfo = new Dialog_Info(Constant.mContext, R.style.Theme_Gangully, this);
		dialogInfo.show();

		dialogInfo.setOnKeyListener((dialog, keyCode, event) -> {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				dialog.dismiss();
			}
			// Returning false keeps the default back handling after the explicit dismiss.
			return false;
		});

		dialogInfo.setOnDismissListener(dialog -> onInfoDialogDismissed(dialog));
		deactivateProximity();

	}

	private void resetShakeButton() {
		_constants.btnShake.setSelected(false);
		frameMainLayout.setKeepScreenOn(false);
	}

	private void logClapPermissionDialog() {
		// Dialog Clap Mode Shown
		_constants.addScreenEvent("ClapPermissionDialog");

	}

	private void logMapPermissionDialog() {
		_constants.addScreenEvent("MapPermissionDialog");
	}

	private void onFreeGiftClicked(View view) {
		if (_constants != null) {
			_constants
					.firebaseCustomLog("MainScreen_rel_gift_Clicked");
		}
		savehashmaptest();
		FirebaseAnalytics mFirebaseAnalytics = _constants
				.getFirebaseInstance(MainActivity.this);

		if (Constant.mAudioOn && Constant.soundOnOff != null) {
			Constant.soundOnOff.start();
		}
		Bundle params = new Bundle();
		mFirebaseAnalytics.logEvent("free_gift_btn_click", params);
		_constants.showunlockdialog(Constant.mContext,
				MainActivity.this);
	}

	private void onLockDismiss(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
	}

	private void onTapDismiss(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
	}

	private void onFreeButtonClicked(View view) {
		FirebaseAnalytics mFirebaseAnalytics = _constants.getFirebaseInstance(MainActivity.this);
		Bundle params = new Bundle();
		mFirebaseAnalytics.logEvent("free_gift_btn_click", params);
		if (_constants != null) {
			_constants.firebaseCustomLog("MainScreen_Free_Button_Clicked");
		}
		savehashmaptest();
		if (Constant.mAudioOn && Constant.soundOnOff != null) {
			Constant.soundOnOff.start();
		}
		_constants.showunlockdialog(Constant.mContext,
				MainActivity.this);
	}

	private void loadButtonSound() {
		// The tap sound is created lazily and only once, while soundOnOff is still null.
		if (Constant.soundOnOff == null) {
			_constants.popupShown_for_all_dialog = false;
			Constant.soundOnOff = MediaPlayer.create(this, R.raw.button_tap_sound_flash);

		}
	}
	
	private void showRateApp() {
		AppRater appRater = new AppRater();
		appRater.app_launched(MainActivity.this, btnRateUs);
	}
	
	private void logMapPermissionDialogShown() {
		// Dialog MAP Mode Shown
		_constants.addScreenEvent("MapPermissionDialog");
	}
	
	private void resetStrobeButton() {
		frameMainLayout.setKeepScreenOn(false);
		_constants.btnStrobe.setSelected(false);
	}

	private void afteronresume() {
		checkPurchase();
		_constants.btnChristmasCookie.setVisibility(View.GONE);

		if (DatecomarenewForDialogs()) {
			if (sharePreferenceApplication.getvaluefor30Days(MainActivity.this)) {
				// When the 30-day period is flagged, the video count returns to 1, ads are
				// re-enabled and both ad containers are made visible again.
				sharePreferenceApplication.setVideoCount(MainActivity.this, 1);
				sharePreferenceApplication
						.setRemoveAds(Constant.mContext, false);

				if (findViewById(R.id.addviewfirst).getVisibility() != View.VISIBLE)
					findViewById(R.id.addviewfirst).setVisibility(View.VISIBLE);

				if (findViewById(R.id.addviewsecond).getVisibility() != View.VISIBLE)
					findViewById(R.id.addviewsecond).setVisibility(View.VISIBLE);
			}

			if (sharePreferenceApplication.getvaluefor30Days(MainActivity.this)) {
				if (!_constants.popupShown) {
					if (!sharePreferenceApplication.getDialogShow(this)) {
						// The 30-day flag is cleared before the note dialog is posted, so the 800
						// ms delayed dialog is scheduled only once.
						sharePreferenceApplication.setvaluefor30Days(MainActivity.this, false);
						new Handler().postDelayed(this::showNote15DaysDialog, 800);
					}
				}
			}
		}

		registerListener();
		// The tap-to-lock dialog is built only while none exists, so repeated resumes reuse it.
		if (dialogTapToLock == null) {
			tap_to_lock();
		}
		Constant.mContext = this;
		Constant.mainActivity = this;

		if (_constants.isHelpShowclick) {
			if (!_constants.isGDPRFromMain
					&& _constants.preference.getBoolean("preuser", false)
					&& !_constants.preference
					.getBoolean("helpShown", false)) {
				Constant.editor = _constants.preference.edit();
				// helpShown is saved before the dialog opens, so the help dialog appears at most
				// once even if the activity is recreated while it is showing.
				Constant.editor.putBoolean("helpShown", true);
				Constant.editor.putBoolean("Compass", true);
				Constant.editor.apply();

				Dialog dialog;
				// API 23 and up use the fullscreen translucent theme. Older versions use the
				// left-to-right dialog theme.
				if (Constant.checkOsVersion(23)) {
					dialog = new Dialog_UnlockFeatureHelp(Constant.mContext,
                            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
				} else {
					dialog = new Dialog_UnlockFeatureHelp(Constant.mContext,
                            R.style.Theme_DialogLeftToRight);
				}

				dialog.setCanceledOnTouchOutside(true);
				dialog.setCancelable(true);
				dialog.show();
				dialog.setOnDismissListener((dialog1) -> onFlashAlertDismissed(dialog1));
			} else {
				// The no-flash alert is shown only on the very first launch, and only while
				// "DialogNotClicked1" still has its default of true.
				if (sharePreferenceApplication.getLaunchCount(Constant.mContext) == 1 && !Constant.availFlash) {
					if (_constants.preference.getBoolean("DialogNotClicked1", true)) {
						Constant.alertDialog(getResources().getString(R.string.AppNotHaveFl),
								1,
								getResources().getString(R.string.note));
					}
				}
			}
		} else {

			if (sharePreferenceApplication.getLaunchCount(Constant.mContext) == 1) {
				if (!Constant.availFlash) {
					if (_constants.preference
							.getBoolean("DialogNotClicked1", true)) {
						Constant.alertDialog(getResources().getString(R.string.AppNotHaveFl), 1,
								getResources().getString(R.string.note));
					}
				}

			}

		}

		try {
			new Handler().postDelayed(this::loadButtonSound, 200);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Constant.cancelWidget(MainActivity.this);

		// check if flash_logo camera is occupied by other application
		checkIfCameraOccupied();

		try {
			if (!_constants.loadSound) {
				// Sounds load on a background thread. loadSound is set as soon as the task is
				// submitted, so a later resume does not queue a second load even if the first is
				// still running.
				Executors.newSingleThreadExecutor().execute(() -> {
					SoundManager.getInstance();
					SoundManager.initSounds(Constant.mContext);
					SoundManager.loadSounds(Constant.mContext);
				});
				_constants.loadSound = true;
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}


		resumed();

		Constant._constants.isFlashOnFromWidget = false;

		if (_constants.firstLaunch) {
			firstAppLaunch();
		}

		setPlusOne();

		appLaunch();

		if (!isPermissionPopupShown) {
			if (Constant.currentScreen.equals("main")) {
				if (sharePreferenceApplication.getRemoveAds(MainActivity.this)) {
					_constants.staticAdds.setVisibility(View.GONE);
					_constants.linearScreenAds.setVisibility(View.GONE);
					_constants.btnChristmasCookie.setVisibility(View.GONE);
				}
			}
		}

		// Time Count for background Ads
		if (_constants.preference.getBoolean("isappBackground", false)) {

			Constant.editor.putBoolean("isappBackground", false);
			Constant.editor.apply();
			try {

				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
						"HH:mm", Locale.getDefault());
				Date Backgoundtime = simpleDateFormat.parse(_constants.preference.getString("Backgoundtime", "00:00"));
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm",
						Locale.getDefault());
				Date cal = sdf.parse(sdf.format(Calendar.getInstance().getTime()));

				// "00:00" marks that no background time is stored, so a time saved as exactly
				// midnight is treated as unset.
				if (!_constants.preference.getString("Backgoundtime", "00:00").equalsIgnoreCase("00:00")) {

					long difference = 0L;
					if (cal != null && Backgoundtime != null) {
						// Both times are parsed from "HH:mm" only, so they fall on the same day
						// and the raw difference is just a time-of-day gap of less than 24 hours.
						difference = cal.getTime() - Backgoundtime.getTime();
					}

					// the app went to background before midnight and came back after it
					if (difference < 0) {
						// Lenient parsing reads "24:00" as midnight of the next day, so this sums
						// the time left before midnight and the time since it. Example: background
						// 23:50, now 00:10 gives a raw -23h40m, corrected to 10 + 10 = 20 minutes.
						Date dateMax = simpleDateFormat.parse("24:00");
						Date dateMin = simpleDateFormat.parse("00:00");
						if (dateMax != null && dateMin != null) {
							difference = (dateMax.getTime() - Backgoundtime.getTime()) + (cal.getTime() - dateMin.getTime());

						}
					}
					// With the gap under 24 hours, days is always 0 here. 86,400,000 ms per day
					// still fits in an int.
					int days = (int) (difference / (1000 * 60 * 60 * 24));
					int hours = (int) ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
					// Keeps only the minutes past whole hours. Example: 1h05m gives hours 1 and
					// min 5, so min is compared as 5, not 65.
					min = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);

					// The session interstitial is requested only after at least the configured
					// number of minutes in the background, and only while ads are not removed.
					if (min >= sharePreferenceApplication.getInterAdsSessionMinute(MainActivity.this)) {

						_constants.fbInterstitialAd = false;
						if (!sharePreferenceApplication.getRemoveAds(MainActivity.this)) {

							if (_constants.preference.getBoolean("preuser_payment", true)) {
								RetrievSessionAdsTask(_constants.isadlive);
							}

						} else {
							_constants.staticAdds.setVisibility(View.GONE);
							_constants.linearScreenAds.setVisibility(View.GONE);
							_constants.btnChristmasCookie.setVisibility(View.GONE);
						}

					} else {
						// Below the threshold the stored time is reset to the "00:00" marker, so
						// the next return starts without a saved time.
						Constant.editor.putString("Backgoundtime", "00:00");
						Constant.editor.apply();
					}

				}
			} catch (Exception Ex) {
				Ex.printStackTrace();
			}
		}

		new Handler().postDelayed(this::updateAdBanners, 400);

		appLaunch();

		isOnCreateCalled = false;

		if (_constants.isExitFromstrobe) {
			_constants.isExitFromstrobe = false;
		}

		_constants.soundMeter = new SoundMeter();

		if (Constant.isFlashOn && Constant.currentFeature.equals("onoff")) {
			_constants.btnInnerCircle.setSelected(true);

			Constant.mCurrentlyActiveId = R.id.btnInnerCircle;
			// The countdown restarts only when no timer is running and a nonzero remaining time
			// was saved.
			if (!_constants.isTimerRunning && _constants.preference.getLong("RemainTime", 0) != 0) {
				Constant.decreaseTime.startTimer();
			}

		} else {
			_constants.btnInnerCircle.setSelected(false);
		}
		activateProximity();
		shouldCallOnResume = true;
		registerReceiver(batteryInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));

		// firstLaunch is cleared at the end so firstAppLaunch runs once. onExitKey sets it back to
		// true before leaving.
		_constants.firstLaunch = false;

		if (sharePreferenceApplication.getRemoveAds(MainActivity.this)) {
			_constants.staticAdds.setVisibility(View.GONE);
			_constants.linearScreenAds.setVisibility(View.GONE);
			_constants.btnChristmasCookie.setVisibility(View.GONE);
		}

		if (_constants.preference.getBoolean("all_spot_clicked", false)) {
			_constants.btnChristmasCookie.setVisibility(View.GONE);
		}
	}

	private void buttonAnimation(View view) {
		// Shrinks to 80% in 75 ms around a point at 80% of the view's width and height, then grows
		// back in another 75 ms, for 150 ms in total.
		ScaleAnimation makeBigGrowAnim = new ScaleAnimation(
				1.0f, 0.8f, 1.0f, 0.8f,
				Animation.RELATIVE_TO_SELF, 0.8f,
				Animation.RELATIVE_TO_SELF, 0.8f);

		makeBigGrowAnim.setDuration(75);
		makeBigGrowAnim.setInterpolator(new LinearInterpolator());
		view.startAnimation(makeBigGrowAnim);

		makeBigGrowAnim.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation arg0) {

			}

			public void onAnimationRepeat(Animation arg0) {

			}

			public void onAnimationEnd(Animation arg0) {

				ScaleAnimation makeSmallShrinkAnim = new ScaleAnimation(
						0.8f, 1.0f, 0.8f, 1.0f,
						Animation.RELATIVE_TO_SELF,
						0.8f, Animation.RELATIVE_TO_SELF,
						0.8f);
				makeSmallShrinkAnim.setDuration(75);
				makeSmallShrinkAnim.setInterpolator(new LinearInterpolator());
				view.startAnimation(makeSmallShrinkAnim);
			}
		});
	}

	private void onUsageTipsTask(Task task)  {

		// Nothing changes unless task.o() is true.
		if (!task.o()) {

			return;
		}

			// "user_tips_seen" and "user_tips_unseen" are always handled as a pair: one goes to J
			// and the other to G, swapped by the usage-tips flag. "default_user_all" always goes
			// to G.
			if (sharePreferenceApplication
					.getUsageTipsSeen(this)) {

				FirebaseMessaging.getInstance().J("user_tips_unseen");

				FirebaseMessaging.getInstance().G("user_tips_seen");

			} else {

				FirebaseMessaging.getInstance().J("user_tips_seen");

				FirebaseMessaging.getInstance().G("user_tips_unseen");

			}

			FirebaseMessaging.getInstance().G("default_user_all");
	}

	private void onWhiteDismiss(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
	}

	private void runWhiteScreenLoop() {
		// An interrupt is only logged. The loop stops only when mDialogStart or
		// isShowingWhiteScreen becomes false, and it blocks the calling thread until then.
		while (_constants.mDialogStart && isShowingWhiteScreen) {
			try {
				whiteScreenOnOff();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	private boolean checkInternetConnection() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(
				CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Reports true for any active network entry, without checking whether it is actually
		// connected.
		return info != null;
	}

	private void checkLocationSettings() {
		AlertDialog.Builder builder;
		// The AppCompat alert theme is used only on API 21 and up. Older versions use the default
		// builder theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			builder = new AlertDialog.Builder(MainActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
		} else {
			builder = new AlertDialog.Builder(MainActivity.this);
		}
		builder.setMessage(getResources().getString(R.string.location_settings_title));
		builder.setPositiveButton(getResources().getString(R.string.open_location_settings), (dialog, which) -> openLocationSettings(dialog, which));
		// The dialog cannot be dismissed by touch or cancel, so it closes through a button or the
		// key listener.
		builder.setCancelable(false);
		builder.setTitle(getResources().getStringArray(R.array.enablepermission)[0]);
		builder.setNegativeButton(getString(R.string.Cancel), (dialog, which) -> onLocationDialogCancel(dialog,which));
		builder.setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog,keyCode,event));
		builder.show();
	}


	private void updateAdBanners() {
		setPlusOne();
		if (!sharePreferenceApplication.getRemoveAds(MainActivity.this)) {
			// Falls back to the activity as context when no application context is available.
			if (getApplicationContext() == null) {
				spotAdBanner((int) _constants.launchCount, MainActivity.this);
			} else {
				spotAdBanner((int) _constants.launchCount, getApplicationContext());
			}
		} else {
			_constants.staticAdds.setVisibility(View.GONE);
			_constants.linearScreenAds.setVisibility(View.GONE);
			_constants.btnChristmasCookie.setVisibility(View.GONE);
		}

		// isADcalled is one-shot: the banner refresh it asks for runs once and the flag is
		// cleared.
		if (isADcalled) {
			showBannerads(false);
			isADcalled = false;

		}
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {

		// Handling for Drawable instance
		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			if (bitmapDrawable.getBitmap() != null) {
				return bitmapDrawable.getBitmap();
			}
		}

		// Fall back to a 1x1 bitmap when the drawable has no intrinsic size
		Bitmap bitmap;
		if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		} else {
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(bitmap);
		// The bounds must match the canvas, or the drawable draws at its old bounds and may leave
		// the bitmap blank.
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);

		return bitmap;
	}

	// Calling Clap
	private void toggleClapFlash() {
		try {
			// Claps toggle the flash only while clap mode is active. The screen is kept on only
			// while the flash is lit.
			if (_constants.clapActivated) {
				clapfirst = true;

				if (changeOnlyOnce) {
					changeOnlyOnce = false;
				}

				if (Constant.isFlashOn) {
					Constant.isFlashOn = false;
					// call off() method to turn off the Flash_Logo
					Constant.off.invoke(this);

					frameMainLayout.setKeepScreenOn(false);
				} else {
					Constant.isFlashOn = true;
					// call turnOn() method to turn on the Flash_Logo
					Constant.turnOn.invoke(this);

					frameMainLayout.setKeepScreenOn(true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void logCameraPermissionDialog() {
		// Dialog Camera Permission Shown
		_constants.addScreenEvent("CameraPermissionDialog");

	}

}
