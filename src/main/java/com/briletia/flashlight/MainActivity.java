package com.briletia.flashlight;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.briletia.Dialog.DialogMoreApps;
import com.briletia.Dialog.Dialog_BlackScreen;
import com.briletia.Dialog.Dialog_Info;
import com.briletia.Dialog.Dialog_splashScreen;
import com.briletia.Dialog.LikeRateusDialog;
import com.briletia.Dialog.Note_15_days_expire_Dialog;
import com.briletia.template.AdMob_Interstitial_Controller;
import com.briletia.template.BillingManager;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;
import com.briletia.template.UsageDismiss;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

public class MainActivity extends Activity implements View.OnTouchListener,
		SensorEventListener, SurfaceHolder.Callback, UsageDismiss {


	public static Purchase purchase;

	
	private Long ad_modulo;
	AlertDialog alertDialog;
	Dialog_BlackScreen dialogBlackScreen;

	private Note_15_days_expire_Dialog note_15_days_expire_dialog;
	private Button btnTapToLock = null;
	private Button btnInfo = null;
	private Button btnTap = null;
	private Button btnBattery;
	private Button btnMore;
	private Button btnRateUs;
	private Button rel_gift;
	public Button btnCamera = null;
	private Dialog dialogAskStrobe = null;
	private Dialog dialogTapToLock = null;


	private boolean shouldCallOnResume = false;
	private boolean isShowingWhiteScreen = true;
	private boolean mAllowTouch = true;
	ImageView btnSpotAd;
	private ConstraintLayout frameMainLayout;
	private int launch_count_first;
	private List<String> listAd;
	private MycountdownTimer mycountdownTimer;
	BillingManager billingManager;
	String developerpayload;
	LikeRateusDialog rateUs;
	private int dot = 0;
	private int dash = 0;
	private int dot2 = 0;
	private int onOffDelay, callAgain;
	private Bundle savedInstanceState;
	boolean isScreenFlashClicked=false;

	public boolean isPermissionPopupShown;

	private SensorManager sensorManager;
	private Sensor sensor;
	private SurfaceView surfaceView;
	private boolean strobeClosed;

	Thread mThread;
	Thread mTimerThread;
	private torchiCallback mTorchiCallback;

	private final boolean googleplusdialog = false;
	private final Handler mHandler = new Handler();
	private final Off offTimerTask = new Off();
	private final Call_funSequence call_funSequence = new Call_funSequence();
	private Dialog_splashScreen dialog_splashScreen;
	private MyWidgetIntentReceiver myReceiver;
	private Animation exitAnimation = null;
	private final Handler touchHandler = new Handler();
	private final Runnable mRunnable = MainActivity.this::enableTouch;
	private SharePreferenceApplication sharePreferenceApplication;
	private DialogMoreApps moreAppsDialog;

	private Constant _constants = Constant.getInstance();
	private ObjectAnimator pivotX;
	private ObjectAnimator pivotY;
	private ObjectAnimator rotation;

	long startTime;
	long endTime;


	private FirebaseAnalytics mFirebaseAnalytics;
	Date date;
	public Dialog_Info dialogInfo;
	private boolean shouldCallOnPause = true;

	int min;

	private boolean isQueryInventoryFinished = false;
	private boolean isOnCreateCalled = false;

	private Button btnRemoveAds = null;

	public class MycountdownTimer extends CountDownTimer {

		public MycountdownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}


		public void onTick(long millisUntilFinished) {

		}

		public void onFinish() {
			// Fetches the singleton again if the field has been cleared before use.
			if(_constants == null ){
				_constants = Constant.getInstance();
			}
			// wobble the gift box only while no popup is shown, then repeat
			if(!_constants.popupShown_for_all_dialog){
				boxAnimation();
			}
			// Restarting from onFinish makes the timer loop until it is cancelled. The restart
			// runs even when the wobble is skipped, so a popup only delays the animation by one
			// round.
			mycountdownTimer.start();

		}
	}

	class Call_funSequence extends TimerTask {
		@Override
		public void run() {
			funSequence();
		}
	}

	class Off extends TimerTask {
		@Override
		public void run() {
			// On devices with a flash, API 23 and above take the flashOff_M path. Devices without
			// a flash only get the dialog dismissed.
			if (Constant.availFlash) {
				if (Constant.checkOsVersion(23)) {
					Constant.flashOff_M(MainActivity.this);
				} else {
					Constant.flashOff();
				}
			} else {
				_constants.dismisDialogWithoutTimer("Not Use");
			}
		}
	}

	
	AdMob_Interstitial_Controller adMob_interstitial_controller = AdMob_Interstitial_Controller.getInstance();
	private boolean isADcalled = true;
	private boolean isGDPRFromMain = false;

	private final BillingManager.BillingUpdatesListener bilingmanager = new BillingManager.BillingUpdatesListener() {

		@Override
			public void onPurchasesUpdated(List<Purchase> purchases) {
				// An empty list changes nothing. The list must not be null.
				if(purchases.size() != 0) {
					// Each purchase overwrites the static purchase, developerpayload and the
					// stored token and payload, so after the loop they all hold the last purchase
					// in the list.
					for (Purchase purchase : purchases) {
						// The purchase-done flag is set only when both the GDPR call flag and
						// isAlredyPurchase are true.
						if(sharePreferenceApplication.getGDPRCall(MainActivity.this) == true && _constants.isAlredyPurchase) {
							sharePreferenceApplication.setPurchaseDone(MainActivity.this, true);
						}
						MainActivity.purchase = purchase;
						developerpayload = purchase.getDeveloperPayload();
						// With no preferences the token is not persisted, but the static purchase
						// and developerpayload are still updated.
						if(_constants.preference!=null) {
							Constant.editor = _constants.preference.edit();
							Constant.editor.putString("purchaseToken", purchase.getPurchaseToken());
							Constant.editor.putString("DevPayload", purchase.getDeveloperPayload());
							Constant.editor.apply();
						}
					}
				}
			}

			@Override
			public void onPurchasesFailed() {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					AlertDialog.Builder builder = new AlertDialog.Builder(Constant.mContext, R.style.AppCompatAlertDialogStyle);
					builder.setTitle(Constant.mContext.getResources().getString(R.string.txtFailedHeader))
							.setMessage(Constant.mContext.getResources().getString(R.string.txtPurchaseFailed))
							.setPositiveButton(Constant.mContext.getResources().getString(R.string.ok_title), (dialog, which) -> {
								if (Constant.mAudioOn && Constant.soundOnOff != null)
									Constant.soundOnOff.start();
							});
					AlertDialog alertDialog = builder.create();

					// The failure dialog is shown at most once per isFailShow arming. The flag is
					// cleared even when the activity is not running, so the dialog is dropped
					// there, not deferred.
					if (_constants.isFailShow){
						if(_constants.isMainActivityRunning){
							alertDialog.show();
						}

						_constants.isFailShow =false;
					}

				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(Constant.mContext);
					builder.setTitle(Constant.mContext.getResources().getString(R.string.txtFailedHeader))
							.setMessage(Constant.mContext.getResources().getString(R.string.txtPurchaseFailed))
							.setPositiveButton(Constant.mContext.getResources().getString(R.string.ok_title), (dialog, which) -> {
								if (Constant.mAudioOn && Constant.soundOnOff != null)
									Constant.soundOnOff.start();
							});
					AlertDialog alertDialog = builder.create();
					if (_constants.isFailShow) {
						if(_constants.isMainActivityRunning){
							alertDialog.show();
						}
						_constants.isFailShow=false;
					}
				}
			}

			@Override
			public void onPurchaseInApp() {

			}

			@Override
			public void onConsumeFinished(String token, int result) {

			}

			@Override
			public void onBillingClientSetupFinished() {
				// Setup completion starts the in-app purchase query, whose results come back
				// through onPurchasesUpdated.
				billingManager.queryPurchasesInApp();
			}

		};

	BroadcastReceiver batteryInfoReceiver = new BroadcastReceiver() {
		@SuppressLint("NewApi")
        public void onReceive(Context arg0, Intent intent) {
			// A missing extra reads as 0 and gets the lowest icon. The buckets are 0-25, 26-50,
			// 51-75 and 76-100, so 60 shows the 75 icon. A level above 100 matches no branch and
			// leaves the background as it was.
			int percentage = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			// The unlocked state picks between two icon sets with the same level thresholds.
			if (_constants.inAppUnlockedSuccess) {
				if (percentage <= 25) {
					findViewById(R.id.btnBattery).setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.battery_25s1_iphone));
				} else if (percentage <= 50)
					findViewById(R.id.btnBattery).setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.battery_50s1_iphone));
				else if (percentage <= 75)
					findViewById(R.id.btnBattery).setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.battery_75s1_iphone));
				else if (percentage <= 100)
					findViewById(R.id.btnBattery).setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.battery_100s1_iphone));
			} else {
				if (percentage <= 25) {
					findViewById(R.id.btnBattery).setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.battery_25s_ipad));
				} else if (percentage <= 50)
					findViewById(R.id.btnBattery).setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.battery_50s_ipad));
				else if (percentage <= 75)
					findViewById(R.id.btnBattery).setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.battery_75s_ipad));
				else if (percentage <= 100)
					findViewById(R.id.btnBattery).setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.battery_100s_ipad));
			}
		}
	};




	boolean whatReturn = false;

	BillingManager.BillingUpdatesListener billingCheck = new BillingManager.BillingUpdatesListener() {

		@Override
		public void onPurchasesUpdated(List<Purchase> purchases) {
			// An empty list leaves whatReturn at its previous value; only onPurchasesFailed sets
			// it back to false.
			if(purchases.size() != 0)
			{
				Purchase purchase1;
				for (Iterator<Purchase> iterator = purchases.iterator(); iterator.hasNext(); ) {
					purchase1 = iterator.next();
					MainActivity.purchase = purchase1;
					developerpayload = purchase1.getDeveloperPayload();
					if(_constants.preference!=null){
						Constant.editor = _constants.preference.edit();
						Constant.editor.putString("purchaseToken", purchase1.getPurchaseToken());
						Constant.editor.putString("DevPayload", purchase1.getDeveloperPayload());
						Constant.editor.apply();
					}
					whatReturn = true;
				}

			}
		}

		@Override
		public void onPurchasesFailed() {
			whatReturn = false;
		}

		@Override
		public void onPurchaseInApp() {
		}

		@Override
		public void onConsumeFinished(String token, int result) {
		}

		@Override
		public void onBillingClientSetupFinished() {
			billingManager.queryPurchasesInApp();
		}

	};

	RelativeLayout.LayoutParams rParam = null;

	private Html.ImageGetter imgGetter = s -> getImageDrawable(s);


	/**
	 * Sixty seconds in one-second ticks.
	 */
	private final MyCounter1 timer = new MyCounter1(60 * 1000, 1000);

	/**
	 * Only changeOnlyOnce starts true here; clapfirst takes the boolean default of false.
	 */
	private boolean clapfirst,changeOnlyOnce = true;
	private boolean shakefirst = false;
	private boolean strobefirst = false;

	private final List<Integer> adarray = new ArrayList<Integer>();

	private void onRemoveAdsClicked(View view) {
		if (_constants != null) {
			_constants.firebaseCustomLog("MainScreen_btnRemoveAds_Clicked");
		}
		if (Constant.mAudioOn) {
			_constants.buttonOnOffSound(false);
		}
		// Both branches need a connection. Without a purchase the remove-ads dialog opens instead.
		if (checkInternetConnection()) {
			if (checkPurchase()) {
				// Takes a fresh editor from the shared preferences before the writes that follow.
				Constant.editor = _constants.preference.edit();
				// every social task done: unlock directly and hide the ad views
				if (Constant.checkOsVersion(15) && _constants.preference.getBoolean("followus", false)
						&& _constants.preference.getBoolean("tweet", false)
						&& _constants.preference.getBoolean("Like", false)
						&& _constants.preference.getBoolean("Success", false)
						&& _constants.preference.getBoolean("Invite", false)) {
					Constant.alertDialog(getResources().getString(R.string.remove_ads_msg), 90032,
							getResources().getStringArray(R.array.contratulation)[0]);
					Constant.editor.putBoolean("preuser", true);
					Constant.editor.putBoolean("preuser_payment", false);
					Constant.editor.putBoolean("Compass", true);
					Constant.editor.apply();
					btnRemoveAds.setVisibility(View.GONE);
					RelativeLayout btnChristmasCookie = _constants.btnChristmasCookie;
					if (btnChristmasCookie != null) {
						btnChristmasCookie.setVisibility(View.GONE);
					}
					ImageView staticAdds = _constants.staticAdds;
					if (staticAdds != null) {
						staticAdds.setVisibility(View.INVISIBLE);
					}
					// Returns before inAppUnlocked is refreshed and before the help dialog.
					return;
				}
				Constant.editor = _constants.preference.edit();
				Constant.editor.putBoolean("preuser", true);
				Constant.editor.putBoolean("preuser_payment", false);
				Constant.editor.putBoolean("Compass", true);
				Constant.editor.apply();
				_constants.inAppUnlocked = _constants.preference.getBoolean("preuser", false);
				// The preferences are already saved, so a failure in the help dialog is logged and
				// does not undo the unlock.
				try {
					helpdialogcalled();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Activity mainActivity = Constant.mainActivity;
				_constants.showremoveadsdialog(mainActivity, mainActivity);
			}
		} else {
			Constant.alertDialog(getString(R.string.connection_error_msg), 404, getString(R.string.note));
		}
	}

	private void onCameraDialogDismissed(DialogInterface di) {
		if (!sharePreferenceApplication.getRemoveAds(this) && _constants.preference.getBoolean("preuser_payment", true)
				&& !_constants.isinterAdsShown) {
			// The ad flags are set even when no interstitial is loaded, so an unloaded ad is
			// skipped for this session rather than retried on the next dismissal.
			if (adMob_interstitial_controller.checkInterstitialAdLoaded()) {
				adMob_interstitial_controller.showInterstitialAd(this);
			}
			_constants.fbInterstitialAd = true;
			_constants.isinterAdsShown = true;
		}
		// Proximity handling passes from the camera dialog back to the activity.
		_constants.dialogCamera.deactivateProximity();
		activateProximity();
		Constant.isFlashOn = false;
		_constants.nearCalledOnce = false;
		if (Constant.checkOsVersion(23)) {
			// On API 23 and above the camera release runs on a separate thread, off the UI thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Camera mCamera = Constant.mCamera;
						if (mCamera != null) {
							mCamera.release();
							Constant.mCamera = null;
						}
					} catch (Exception e) {
						// a failed release is ignored
					}
				}
			}).start();
		}
		try {
			// Errors from the reflective call are logged, and the rest of the reset still runs.
			Constant.off.invoke(this);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		// Resets the active feature, screen and id so the main screen is current again.
		Constant.currentFeature = "";
		Constant.currentScreen = "main";
		Constant.mCurrentlyActiveId = 0L;
	}

	private void checkCongratulationDialog() {
		// Uses the shared Constant.editor before reassigning it, so that editor must already be
		// set when this runs.
		Constant.editor.putBoolean("isappBackground", false);
		Constant.editor.apply();
		if (sharePreferenceApplication.getSplashScreen(Constant.mContext)
				&& sharePreferenceApplication.getAllFeaturesUnlock(this)) {
			Constant.editor = _constants.preference.edit();
			// show the congratulation dialog only once
			if (!sharePreferenceApplication.getCongratulationShow(this)) {
				// The shown flag is saved before the dialog is posted, so a failure while showing
				// it is not retried.
				sharePreferenceApplication.setCongratulationShow(this, true);
				Constant.currentFeature = "";
				_constants.clapActivated = false;
				try {
					// runOnUiThread runs the dialog at once when already on the UI thread and
					// posts it otherwise.
					runOnUiThread(this::helpdialogcalled);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void startSoundMeter() {
		try {
			_constants.soundMeter.start();
			_constants.soundMeter.startRecording();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	private void openCamera(long buttonId, ProgressDialog dialog) {
		try {
			// Disables every button and then re-enables only the pressed one.
			disableAllButtons(buttonId);
			enableButton(buttonId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		_constants.requestStop = false;
		btnCamera.setSelected(true);
		Constant.currentFeature = "camera";
		Constant.currentScreen = "camera";
		Constant.mCurrentlyActiveId = 2131361880L;
		// This branch applies only below API 23. The camera button stays disabled and is restored
		// after 200 ms.
		if (_constants.ShowCameraOccupied && !Constant.checkOsVersion(23)) {
			dialog.dismiss();
			Constant.alertDialog(getResources().getString(R.string.RuntimeExceptionCameraOpen), 66,
					getResources().getString(R.string.note));
			btnCamera.setEnabled(false);
			btnCamera.setSelected(true);
			new Handler().postDelayed(() -> restoreCameraButton(), 200L);
		} else {
			if (_constants.backCameraSupport) {
				// reopen the camera from a clean state
				Camera mCamera = Constant.mCamera;
				if (mCamera != null) {
					mCamera.stopPreview();
					Constant.mCamera.release();
					Constant.mCamera = null;
				}
				// initCamera may leave mCamera null. The button is then deselected and no dialog
				// opens.
				if (Constant.mCamera == null) {
					Constant.initCamera();
				}
				if (Constant.mCamera != null) {
					Constant.picPath = null;
					_constants.dialogCamera.showDialog();
					_constants.dialogCamera.dialogCamera.setOnDismissListener(di -> onCameraDialogDismissed(di));
					_constants.btnCameraClick = true;
				} else {
					btnCamera.setSelected(false);
					_constants.btnCameraClick = true;
				}
			} else {
				_constants.isCameraSupport = false;
				Constant.alertDialog(getResources().getString(R.string.camera_not_supported), 4,
						getResources().getString(R.string.note));
				_constants.btnCameraClick = true;
			}
		}
		dialog.dismiss();
	}

	private void updateLaunchFrequency() {
		// The stored count defaults to 1 on first launch. A stored 3 writes 4, and because 3 > 2
		// ads_frequency also goes up by one; stored values 1 and 2 leave it alone.
		launch_count_first = _constants.preference.getInt("mopub_frequency", 1);
		Constant.editor.putInt("mopub_frequency", launch_count_first + 1);
		Constant.editor.apply();
		if (launch_count_first > 2) {
			Constant.editor.putInt("ads_frequency", _constants.preference.getInt("ads_frequency", 1) + 1);
			Constant.editor.apply();
		}
		// A pending Timer_run flag is cleared and the timer's finish step runs at once, without
		// waiting out the 60 s.
		if (PreferenceManager.getDefaultSharedPreferences(Constant.mContext).getBoolean("Timer_run", false)) {
			PreferenceManager.getDefaultSharedPreferences(Constant.mContext).edit().putBoolean("Timer_run", false)
					.apply();
			timer.onFinish();
		}
	}

	private void onDismissLogMainScreen(DialogInterface di) {
		_constants.addScreenEvent("MainScreen");
	}

	private void openLocationSettings(DialogInterface di, int which) {
		// Records the map button as the current id before leaving for the system location
		// settings.
		Constant.id = R.id.btnMap;
		startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
		findViewById(R.id.btnMap).setSelected(false);
	}

	private void turnOffFeature() {
		try {
			Constant.off.invoke(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void saveHashString(){
		// LinkedHashMap keeps insertion order, so the JSON keys always come out in this order.
		Map<String, Boolean> hashMap = new LinkedHashMap<>();
		hashMap.put("hash1_compass", false);
		hashMap.put("hash2_sos", false);
		hashMap.put("hash3_proximity", false);
		hashMap.put("hash4_location", false);
		hashMap.put("hash5_colorpicur", false);

		Gson gson = new Gson();
		String hashString = gson.toJson(hashMap);
        // Overwrites any earlier hashString with all five entries set to false.
        getSharedPreferences("test", MODE_PRIVATE).edit().putString("hashString", hashString).apply();
	}

	private void onDialogDismissLogMainScreen(DialogInterface di) {
		_constants.addScreenEvent("MainScreen");
	}

	private void onLocationDialogCancel(DialogInterface di, int which) {
		findViewById(R.id.btnMap).setSelected(false);
	}

	private void deselectClap() {
		_constants.btnClap.setSelected(false);
		frameMainLayout.setKeepScreenOn(false);
	}

	private void startNewService() {
		getApplicationContext().startService(new Intent(this, NewService.class));
	}

	private boolean onLocationDialogKey(DialogInterface di, int keyCode, KeyEvent event) {
		// back key closes the dialog and deselects the map button
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Constant.mAudioOn) {
				MediaPlayer soundOnOff = Constant.soundOnOff;
				if (soundOnOff != null) {
					soundOnOff.start();
				}
			}
			di.dismiss();
			findViewById(R.id.btnMap).setSelected(false);
		}
		// Returns false for every key, so the event is never consumed here.
		return false;
	}

	private void setMainBackground(ConstraintLayout layout) {
		// Decodes the full background bitmap again on every call.
		layout.setBackground(new BitmapDrawable(getResources(),
				BitmapFactory.decodeResource(getResources(), R.drawable.flashlightbgiphone)));
	}

}
