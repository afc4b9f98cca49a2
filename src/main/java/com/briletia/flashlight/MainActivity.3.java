package com.briletia.flashlight;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.briletia.Dialog.DialogMoreApps;
import com.briletia.Dialog.Dialog_Info;
import com.briletia.Dialog.Dialog_Strobe;
import com.briletia.Dialog.Dialog_UnlockFeatureHelp;
import com.briletia.Dialog.Note_15_days_expire_Dialog;
import com.briletia.strobe.StrobeLight;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;
import com.briletia.template.UsageDismiss;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

public class MainActivity extends Activity implements View.OnTouchListener,
		SensorEventListener, SurfaceHolder.Callback, UsageDismiss {

	private DialogMoreApps moreAppsDialog;

	private ConstraintLayout frameMainLayout;

	private Button btnMore;
	private Button btnRateUs;
	private Button btnInfo = null;

	private FirebaseAnalytics mFirebaseAnalytics;

	private Button btnTap = null;

	private SharePreferenceApplication sharePreferenceApplication;
	public Button btnCamera = null;

	private Dialog dialogAskStrobe = null;
	private Dialog dialogTapToLock = null;

	private Note_15_days_expire_Dialog note_15_days_expire_dialog;
	private int dot, dash, dot2;
	/**
	 * This is one shared handler, so removeCallbacks can cancel call_funSequence and offTimerTask.
	 * Runnables posted on the throwaway Handlers elsewhere cannot be cancelled this way.
	 */
	private final Handler mHandler = new Handler();
	private final Off offTimerTask = new Off();
	private final Call_funSequence call_funSequence = new Call_funSequence();

	private Constant _constants;

	private boolean shouldCallOnPause;

	public Dialog_Info dialogInfo;
	private boolean shakefirst;
	private boolean changeOnlyOnce;
	private MyWidgetIntentReceiver myReceiver;

	RelativeLayout.LayoutParams rParam;

	private void onMoreAppsDismissed(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// The banner is shown 200 ms after the more-apps dialog closes; the strobe dialog
				// path below waits 500 ms.
				showBannerads(false);

			}
		}, 200);
	}

	private void onNote15DialogDismissed(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");

	}

	private void toggleFlash() throws IllegalAccessException, InvocationTargetException {
		shakefirst = true;
		if (!changeOnlyOnce) {
		} else {
			changeOnlyOnce = false;
		}
		// Turning off clears isFlashOn before the reflective call, and turning on sets it only
		// after the call returns. If either invoke throws, the flag reads off.
		if (Constant.isFlashOn) {
			Constant.isFlashOn = false;
			frameMainLayout.setKeepScreenOn(false);
			Constant.off.invoke(this);
		} else {
			Constant.turnOn.invoke(this);
			frameMainLayout.setKeepScreenOn(true);
			Constant.isFlashOn = true;
		}
	}

	private void onScreenDialogDismissed(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
	}

	private void showMoreAppsDialog() {
		try {
			moreAppsDialog = new DialogMoreApps(Constant.mainActivity,
					R.style.DialogCustomTheme, Constant.mainActivity);
			moreAppsDialog.show();
			moreAppsDialog.setOnDismissListener(this::onMoreAppsDismissed);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}



	private void generate_firebase_token() {
		// The app is initialized before FirebaseMessaging.getInstance() is used. The token task
		// result goes to onUsageTipsTask.
		FirebaseApp.initializeApp(this);
		FirebaseMessaging.getInstance().setAutoInitEnabled(true);
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this::onUsageTipsTask);
	}

	private void showNote15DaysDialog() {
		// Any dialog still held from an earlier call is dismissed and dropped before a new one is
		// shown, so two never stack.
		if(!_constants.popupShown) {
			if (note_15_days_expire_dialog != null) {
				if (note_15_days_expire_dialog.isShowing()) {
					note_15_days_expire_dialog.dismiss();
				}
				note_15_days_expire_dialog = null;
			}

			note_15_days_expire_dialog = new Note_15_days_expire_Dialog(this, R.style.DialogCustomTheme, this);
			note_15_days_expire_dialog.show();


			note_15_days_expire_dialog
			.setOnDismissListener(dialog -> onNote15DialogDismissed(dialog));
		}
	}

	private void onInfoDialogDismissed2(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
	}

	private void onSpotAdClicked(View v) {

		if (_constants != null) {
			_constants.firebaseCustomLog("MainScreen_Spotadvt_Clicked");
		}

		if (Constant.mAudioOn) {
			if (Constant.soundOnOff != null)
				Constant.soundOnOff.start();
		}

		buttonAnimation(v);
		// The more-apps dialog opens only when allowTouch(1500) returns true, and then 500 ms
		// later.
		if (Constant.allowTouch(1500)) {

			new Handler().postDelayed(() -> showMoreAppsDialog(), 500);
		}

	}

	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			// Flags 0. Only NameNotFoundException maps to false; any other exception propagates.
			context.getPackageManager().getApplicationInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private boolean isMyServiceRunning(Class<?> serviceClass) {
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// Integer.MAX_VALUE puts no cap on the list. The match is on the fully qualified class
		// name.
		for (ActivityManager.RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	private void onFlashAlertDismissed(DialogInterface dialog) {
		// isMainStopCall is reset before the screen event is logged.
		_constants.isMainStopCall = false;
		_constants.addScreenEvent("MainScreen");
		if (!Constant.availFlash) {
			// The no-flash alert is shown again on each dismissal for as long as DialogNotClicked1
			// stays true.
			if (_constants.preference.getBoolean("DialogNotClicked1", true)) {
				Constant.alertDialog(
						getResources().getString(R.string.AppNotHaveFl), 1,
						getResources().getString(R.string.note));
			}
		}
	}

	private void onStrobeUnlockDismissed(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				showBannerads(false);

			}
		}, 500);

	}


	private void onMoreAppsDialogDismissed(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
		showBannerads(false);
	}





	private void onUnlockHelpDismissed(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
	}

	private void onStrobeButtonClicked(View v) {

		if (_constants != null) {
			_constants.firebaseCustomLog("MainScreen_btnStrobe1_Clicked");
		}

		dialogAskStrobe.dismiss();

		// With a flash available, the strobe dialog is shown. Without one, StrobeLight is started
		// directly with currentScreen and currentFeature set to "strobe".
		if(Constant.availFlash) {
			_constants.dialogSteobeUnlock = new Dialog_Strobe(Constant.mContext,
					R.style.Theme_DialogLeftToRight, this);
			_constants.dialogSteobeUnlock.show();

			_constants.dialogSteobeUnlock.setOnDismissListener(dialog -> onStrobeUnlockDismissed(dialog));
		}

		else {
			Constant.currentScreen = "strobe";
			Constant.currentFeature = "strobe";
			_constants.isReleasedStrobeScreen = false;
			Intent intentOnOff = new Intent(getBaseContext(), StrobeLight.class);

			if (Build.VERSION.SDK_INT >= 2.2) {
				overridePendingTransition(R.anim.enter, R.anim.exit);
			}

			intentOnOff.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intentOnOff);
		}
	}

	private void onScreenGuardEvent() {
		_constants.addScreenEvent("ScreenGuardDialog");
	}

	private void onMoreButtonClicked() {
		btnMore.setSelected(false);

		Dialog dialog = new DialogMoreApps(this, R.style.DialogMoreapps,
				MainActivity.this);
		dialog.show();
		dialog.setOnDismissListener(this::onMoreAppsDialogDismissed);
	}

	private void onUnlockFeatureClick(int id, DialogInterface dialog, int which) {
		dialog.cancel();
		// Only id 101 opens the help dialog; other ids just cancel the clicked dialog.
		if (id == 101) {

			if (dialogInfo != null) {
				dialogInfo.dismiss();
			}

			Dialog dialogHelp;
			// On API 23 and up, the help dialog uses a translucent fullscreen theme; older
			// versions use the slide-in theme.
			if (Constant.checkOsVersion(23)) {
				dialogHelp = new Dialog_UnlockFeatureHelp(Constant.mContext,
						android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			} else {
				dialogHelp = new Dialog_UnlockFeatureHelp(Constant.mContext,
						R.style.Theme_DialogLeftToRight);
			}
			dialogHelp.setCanceledOnTouchOutside(true);
			dialogHelp.setCancelable(true);
			dialogHelp.show();
			dialogHelp.setOnDismissListener(dialog1 -> onUnlockHelpDismissed(dialog1));

		}

	}

	private void onSosButtonClicked(View v) {

		if (_constants != null) {
			_constants.firebaseCustomLog("MainScreen_btnSos1_Clicked");
		}
		mFirebaseAnalytics.logEvent("Main_btnSos_Clk", new Bundle());

		dialogAskStrobe.dismiss();

		handleSos();
	}

	private void onTapToLockClicked(View v) {
		if (_constants != null) {
			_constants.firebaseCustomLog("MainScreen_btnTapToLock_Clicked");
		}
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		mFirebaseAnalytics.logEvent("MainScreen_BtnTapToLock_Clk", new Bundle());


		if (dialogTapToLock!=null)
			dialogTapToLock.show();

		// The screen-guard event is logged 1000 ms after the tap-to-lock dialog is shown.
		new Handler().postDelayed(() -> onScreenGuardEvent(), 1000);
		if (Constant.mAudioOn) {
			_constants.buttonOnOffSound(true);
		}
	}

	private void resetFlashState() {
		Constant.flashOff_M(this);
		if (_constants.btnInnerCircle!=null)
			_constants.btnInnerCircle.setEnabled(true);
		findViewById(R.id.btnShake).setEnabled(true);
		findViewById(R.id.btnClap).setEnabled(true);
		// This leaves currentFeature as a single space, not "". Checks written as equals("") will
		// not match after this reset.
		Constant.currentFeature = " ";
		Constant.mCurrentlyActiveId = 0;
	}

	private void onDestroyed() {
		_constants.loadSound = false;
		unbindDrawables(findViewById(R.id.frameMainLayout));

		if (_constants.dialogCamera != null) {
			if (_constants.dialogCamera.dialogCamera != null) {
				if(_constants.dialogCamera.dialogCamera.isShowing()) {
					_constants.dialogCamera.dialogCamera.dismiss();
					((MainActivity) (Constant.globalContext)).setCameraImageOff();
				}
			}
		}
		if (Constant.dialogWhiteScreen!=null){
			if(Constant.dialogWhiteScreen.isShowing())
				Constant.dialogWhiteScreen.dismiss();
		}

	}

	private void onStarted() {
		Constant.id=0;
		_constants.btnChristmasCookie = (RelativeLayout)findViewById(R.id.relativeChristmasCookie);
		RelativeLayout animatedview = (RelativeLayout)findViewById(R.id.animatedview);
		animatedview.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.new_tag));

		// The new tag is hidden 10000 ms (10 s) after start if it is still visible.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if(animatedview.getVisibility() == View.VISIBLE)
					animatedview.setVisibility(View.GONE);
			}
		}, 10000);

		_constants.staticAdds = (ImageView) findViewById(R.id.staticAdds);
		_constants.SettingsScreenAds = (RelativeLayout) findViewById(R.id.SettingsScreenAds);
		_constants.linearScreenAds = (RelativeLayout) findViewById(R.id.linearSettingsScreenAds);

		if (sharePreferenceApplication
				.getRemoveAds(MainActivity.this)) {
			_constants.staticAdds.setVisibility(View.GONE);
			_constants.linearScreenAds.setVisibility(View.GONE);
			_constants.btnChristmasCookie.setVisibility(View.GONE);

		} else {
			_constants.staticAdds.setVisibility(View.VISIBLE);
			_constants.linearScreenAds.setVisibility(View.VISIBLE);
			_constants.btnChristmasCookie.setVisibility(View.VISIBLE);
		}
		if(_constants.preference.getBoolean("all_spot_clicked",false)){
			// This runs after the remove-ads check, so all_spot_clicked hides the cookie button
			// whatever the ads state.
			_constants.btnChristmasCookie.setVisibility(View.GONE);
		}
	}

	private void otherLanguagePopup(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			if (_constants.preference.getBoolean("First_Time", true)) {
				// First_Time is cleared before detection, so detection runs once even when names
				// is null and nothing gets stored.
				Constant.editor.putBoolean("First_Time", false);
				Constant.editor.apply();

				_constants.addproductinlist(MainActivity.this);
				if (_constants.names != null) {

					// This reads the first entry of the system locale list from
					// Resources.getSystem(), not from the app's own configuration, which setLocale
					// may already have changed.
					Locale current = Resources.getSystem().getConfiguration().getLocales().get(0);
					String currentLanguage = current.getLanguage();

					if (_constants.names.contains(currentLanguage)) { 
						Constant.editor.putString("Language", currentLanguage);
						Constant.editor.apply();
						_constants.setLocale(currentLanguage, context);

					} else {
						Constant.editor.putString("Language", "en");
						Constant.editor.apply();
						_constants.setLocale("en", context);

					}

				}

			} else { // if not first launch
				_constants.setLocale(_constants.preference.getString(
						"Language", "en"), context);
			}
		} else {

			if (_constants.preference.getBoolean("First_Time", true)) {
				Constant.editor.putBoolean("First_Time", false);
				Constant.editor.apply();

				_constants.addproductinlist(MainActivity.this);
				if (_constants.names != null) {


					if (_constants.names.contains(Locale.getDefault().getLanguage())) {
						Constant.editor.putString("Language", Locale
								.getDefault().getLanguage());
						Constant.editor.apply();
						_constants.setLocale(Locale.getDefault()
								.getLanguage(), context);

					} 

				}
			} else { // if not first launch
				_constants.setLocale(_constants.preference.getString(
						"Language", "en"), context);
			}
		}

	}

	private void onUnlockHelpKeyDismissed(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
	}
	private boolean onUnlockDialogKey(int id, DialogInterface dialog,
									  int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Constant.mAudioOn) {
				if (Constant.soundOnOff != null)
					Constant.soundOnOff.start();
			}

			dialog.dismiss();

			if (id == 101) {
				if (dialogInfo != null) {
					dialogInfo.dismiss();
				}

				Dialog dialogHelp;
				if (Constant.checkOsVersion(23)) {
					dialogHelp = new Dialog_UnlockFeatureHelp(Constant.mContext,
							android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
				} else {
					dialogHelp = new Dialog_UnlockFeatureHelp(Constant.mContext,
							R.style.Theme_DialogLeftToRight);
				}
				dialogHelp.setCanceledOnTouchOutside(true);
				dialogHelp.setCancelable(true);
				dialogHelp.show();
				dialogHelp.setOnDismissListener(dialog1 -> onUnlockHelpKeyDismissed(dialog1));

			}
		}
		// Returning false leaves the back key unconsumed, so the dialog's own back handling still
		// runs after this dismiss.
		return false;
	}

	private boolean onStrobeDialogKey(DialogInterface dialog, int keyCode,
									  KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Constant.mAudioOn) {
				if (Constant.soundOnOff != null)
					Constant.soundOnOff.start();
			}

			dialogAskStrobe.dismiss();
			Constant.mCurrentlyActiveId = 0;

			_constants.btnStrobe.setSelected(false);

			Constant.currentScreen = "main";
		}
		return false;
	}

	private boolean onTapToLockDialogKey(DialogInterface dialog, int keyCode,
										 KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Constant.mAudioOn) {
				_constants.buttonOnOffSound(false);
			}

			dialogTapToLock.dismiss();
		}
		return false;
	}

	private void onStrobeCancelClicked(View v) {
		if (_constants != null) {
			_constants.firebaseCustomLog("MainScreen_btnCancle1_Clicked");
		}
		// Cancel sets currentFeature to "", while the back key in onStrobeDialogKey leaves
		// currentFeature unchanged.
		dialogAskStrobe.dismiss();

		_constants.btnStrobe.setSelected(false);
		Constant.mCurrentlyActiveId = 0;
		Constant.currentScreen = "main";
		Constant.currentFeature = "";
	}

	private void onCameraDialogDismissed2(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
		if (null != btnCamera) {
			// The camera button is made clickable again once its dialog closes.
			btnCamera.setClickable(true);
		}

	}

	private void paused(){
		int screenHeight = Constant.screenHeight;

        _constants.isMainActivityPaused = true;
		_constants.lastAccessedWidget = false;
		deactivateProximity();


		if (sharePreferenceApplication.getSplashScreen(MainActivity.this)) {
			if (Constant.currentFeature.equals("onoff")) {
				if (Constant.availFlash == true) {
					if (Constant.isFlashOn) {

						Constant.createNotification(MainActivity.this);
						if (shouldCallOnPause){
							Constant.min = 0;
							Constant.sec = 0;
							SavePreferences("PrefRemainTime", 0, "0:0");
						}

						// The flash-on branch clears shouldCallOnPause, so the teardown block
						// below is skipped and the torch stays lit with a notification instead.
						// When the flag was set, the remaining time is first reset to 0:0.
						shouldCallOnPause = false;
					}
				}
			}
		}

		// While fbInterstitialAd is true, pausing tears nothing down: flash, timer, strobe, shake,
		// clap and SOS are all left running.
		if (_constants.fbInterstitialAd) {
		} else {
			if (shouldCallOnPause) {
				Constant.decreaseTime.stopTimer();

				if (Constant.isFlashOn) {

					if (Constant.checkOsVersion(23)) {
						Constant.flashOff_M(MainActivity.this);
					} else {
						Constant.flashOff();
					}
				}

				// releaseResources runs off the UI thread. Its exceptions are only printed, and
				// pause continues without waiting for it.
				new Thread(new Runnable() {
					public void run() {
						try {
							Constant.releaseResources();
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				}).start();


				// The receiver is registered and the state broadcast sent only when myReceiver is
				// non-null.
				if (myReceiver != null) {
					registerReceiver(myReceiver, new IntentFilter(
							"com.briletia.flashwidget.FLASHLIGHT_MAINTAINSTATE_RVAPP"));

					Intent broadCastIntent = new Intent();
					broadCastIntent.setAction(
							"com.briletia.flashwidget.FLASHLIGHT_MAINTAINSTATE_RVAPP");
					// setPackage limits delivery of this broadcast to this app's own package.
					broadCastIntent.setPackage("com.briletia.flashlight");
					sendBroadcast(broadCastIntent);
				}

				if (_constants.soundMeter != null)
					_constants.soundMeter.stop();
				_constants.clapActivated = false;

				if (Constant.currentFeature.equalsIgnoreCase("strobe")) {
					stopStrobe();

				} else if (Constant.currentFeature.equals("shake")) {

					Constant.shake.pause();
				} else if (hasMicrophone() == true && Constant.currentFeature.equals("clap")) {
					_constants.clapActivated = false;
					if (_constants.soundMeter != null)
						_constants.soundMeter.stop();
				} else if (Constant.currentFeature.equals("sos")) {

					try {
						Constant.off.invoke(this);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
					Constant.isFlashOn = false;
					dot = 3;
					dash = 3;
					dot2 = 3;
					// Both pending SOS steps are removed from mHandler so no queued runnable
					// lights the flash again after the pause.
					mHandler.removeCallbacks(call_funSequence);
					mHandler.removeCallbacks(offTimerTask);
				} else if (Constant.currentFeature.equals("screenFlash")) {
					Constant.currentFeature = "";
					Constant.currentScreen = "main";
					_constants.btnScreenFlash.setSelected(false);
					Constant.mCurrentlyActiveId = 0;

				}
			}
		}
		btnTap.setSelected(false);

		if (_constants.dialogCamera != null) {
			if (_constants.dialogCamera.linearWhite != null) {
				_constants.dialogCamera.linearWhite.setVisibility(View.GONE);
				_constants.dialogCamera.imageIsShown = false;
				_constants.dialogCamera.btnTakePhoto.setVisibility(View.VISIBLE);
				_constants.dialogCamera.btnCancel.setVisibility(View.GONE);
				Constant.imgPic.setVisibility(View.GONE);
				_constants.horizontalSeekbarCamera.setVisibility(View.VISIBLE);
				Constant.imgViewThumbnail.setVisibility(View.VISIBLE);
				if (Constant.isTabletDevice(Constant.mContext)) {
					// The height is scaled from a 480-unit base, multiplying before dividing. With
					// screenHeight 1920, a tablet gets 420*1920/480 = 1680 and a phone gets
					// 415*1920/480 = 1660.
					Constant.videoview.getLayoutParams().height = 420
							* screenHeight / 480;
				} else {
					Constant.videoview.getLayoutParams().height = 415
							* screenHeight / 480;
				}
				Constant.videoview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

				rParam = (RelativeLayout.LayoutParams) Constant.videoview.getLayoutParams();

				Constant.videoview.setLayoutParams(rParam);

			}
		}
		Constant.cancelAlertDialog();
		Constant.editor.putString("cameraOccupiedString",
				Constant.mContext.getString(R.string.RuntimeExceptionCameraOpen));
		Constant.editor.apply();

		// Only the onoff feature mirrors the torch state to the widget. Any other feature resets
		// the widget to the inner-circle image and rebinds its click intent.
		if (Constant.currentFeature.equals("onoff")) {
			if (Constant.checkOsVersion(23)) {
				updateTorchState_M(MainActivity.this);
			} else {
				updateTorchState(MainActivity.this);
			}
		} else {
			Constant.remoteViews = new RemoteViews(getPackageName(),
					R.layout.widget_layout);
			Constant.remoteViews.setImageViewResource(R.id.widget_image,

					R.drawable.innercircle_ipad);
			Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image,
					MyWidgetProvider.buildButtonPendingIntent(MainActivity.this));

			MyWidgetProvider.pushWidgetUpdate(MainActivity.this, Constant.remoteViews);

		}

	}

	/**
	 * Turn the flash ON, and OFF after 200ms.
	 */
	private void flashOnThenReset() {
		Constant.flashOn_M(MainActivity.this);

		// resetFlashState also re-enables shake, clap and the inner circle, and clears the active
		// id.
		new Handler().postDelayed(() -> resetFlashState(), 200);
	}

	/**
	 * Every control shares this activity as its touch listener, so onTouch must tell them apart by
	 * view.
	 */
	private void registerListener(){
		_constants.btnStrobe.setOnTouchListener(this);
		_constants.btnScreenFlash.setOnTouchListener(this);
		_constants.btnShake.setOnTouchListener(this);
		_constants.btnClap.setOnTouchListener(this);
		_constants.btnInnerCircle.setOnTouchListener(this);
		btnTap.setOnTouchListener(this);
		btnCamera.setOnTouchListener(this);
		btnInfo.setOnTouchListener(this);
		btnMore.setOnTouchListener(this);
		btnRateUs.setOnTouchListener(this);
	}
}
