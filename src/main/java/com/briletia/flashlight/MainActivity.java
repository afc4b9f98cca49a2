/*
 * Runs the main flashlight screen. Each button touch reaches onTouch, where disableAllButtons
 * stops whatever Constant.currentFeature names and enableButton starts the pressed feature: torch,
 * strobe or SOS, clap, shake, map, camera or screen flash. The light is switched by reflection
 * through Constant.off and Constant.turnOn, which handlingCamera binds either to flash methods or
 * to an on-screen light when no flash is found. onResume rebinds views and sizes, then
 * afteronresume (called directly or after the splash closes) restores the saved feature, ads and
 * sensors. onPause stops features through paused. State is shared through preferences and the
 * Constant singleton.
 */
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
import com.briletia.dialog.DialogMoreApps;
import com.briletia.dialog.Dialog_BlackScreen;
import com.briletia.dialog.Dialog_Info;
import com.briletia.dialog.Dialog_splashScreen;
import com.briletia.dialog.LikeRateusDialog;
import com.briletia.dialog.Note_15_days_expire_Dialog;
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
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import b.g.e.a_2;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.briletia.dialog.Dialog_UnlockFeatureHelp;
import com.briletia.template.Admobe_netive_controller;
import com.briletia.template.AppRater;
import com.briletia.template.AutoFitText;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Executors;
import android.app.ActivityManager;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import com.google.firebase.FirebaseApp;
import com.briletia.dialog.Dialog_Strobe;
import com.briletia.strobe.StrobeLight;
import android.app.NotificationManager;
import android.graphics.Shader;
import android.os.Looper;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import java.util.concurrent.ExecutorService;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.location.LocationManager;
import android.view.Gravity;
import android.widget.TextView;
import com.google.android.gms.ads.LoadAdError;
import java.text.DateFormat;
import java.text.ParseException;
import android.Manifest;
import com.briletia.dialog.LikeusDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.animation.TranslateAnimation;
import android.hardware.SensorEvent;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.briletia.template.Admobe_Banner_controller;
import com.briletia.template.Firebase_Constants;
import android.view.MotionEvent;
import androidx.constraintlayout.widget.ConstraintSet;
import com.briletia.dialog.Dialog_ColorPicker;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import com.briletia.strobe.StrobeRunner;
import com.briletia.template.AdShowCode;
import java.io.IOException;

// Main flashlight screen: restores the active feature mode on resume, builds the tap-to-lock
// dialog and sets the button artwork.
/**
 * Main screen. It handles touch, proximity-sensor events and camera surface callbacks. Much of its
 * state lives in the Constant singleton and static fields, which outlive this activity, so flags
 * are reset explicitly in onCreate, onDestroy and the back-key handling.
 *
 * Main screen. It routes every button press through onTouch, switching one flashlight feature at a
 * time and asking for location or camera permission before the map or camera opens.
 *
 * Sizes and margins throughout scale a value given for an 800-wide, 1280-high layout to
 * Constant.newWidth and Constant.screenHeight.
 *
 * Main flashlight screen. Most state lives in the shared Constant singleton and its static fields,
 * so the stop paths here also reset flags that other classes read.
 */
@SuppressLint({"NewApi", "Recycle"})
public class MainActivity extends Activity implements View.OnTouchListener,
		SensorEventListener, SurfaceHolder.Callback, UsageDismiss {


	// Last purchase reported by either billing listener. Both listeners overwrite it for each
	// entry in the purchase list, so after a callback it holds the final entry of that list.
	public static Purchase purchase;

	/** Set by the consent and update screens; kept for the in-app purchase checks. */
	public static boolean isHaveToExecuteInAppConditions;

	
	// Last entry of the interstitial frequency string, parsed in onResume. The entries before it
	// go into adarray.
	private Long ad_modulo;
	// Dialog built by alertDialog(String, int, String, Context). It is kept in a field so its
	// message view can be found and centred once the dialog has been shown.
	AlertDialog alertDialog;
	// Black overlay created in onCreate. onSensorChanged shows it when something comes near the
	// proximity sensor and dismisses it when that thing moves away; deactivateProximity and
	// resumed also dismiss it.
	Dialog_BlackScreen dialogBlackScreen;

	// Expiry notice dialog. showNote15DaysDialog dismisses and drops any earlier instance before
	// building a new one, so at most one is held here at a time.
	private Note_15_days_expire_Dialog note_15_days_expire_dialog;
	// Bound by findReferences. setImages sets this field's text size, while tap_to_lock sizes the
	// same view through a local variable of its own.
	private Button btnTapToLock = null;
	private Button btnInfo = null;
	private Button btnTap = null;
	private Button btnBattery;
	private Button btnMore;
	private Button btnRateUs;
	// Gift button. setSize binds it and sets its click listener; animateGiftButton binds it lazily
	// if it is still null before animating it.
	private Button rel_gift;
	// Selected by cameraFunction while the camera opens. resetCameraButton and setCameraImageOff
	// deselect it, and the tap-to-lock flow in onTouch makes it unclickable until the guard dialog
	// closes.
	public Button btnCamera = null;
	// Chooser dialog for strobe, SOS or cancel, built by handleStrobeUnlocked. onSensorChanged
	// ignores readings while it is showing, and onPause dismisses it and deselects the strobe
	// button.
	private Dialog dialogAskStrobe = null;
	// Screen-guard dialog built by tap_to_lock, which afteronresume calls only while this is null.
	// unlockAllfeatures sets it back to null, so the next afteronresume builds a new one.
	private Dialog dialogTapToLock = null;


	// False from onCreate until afteronresume finishes. resumed restores the saved feature only
	// while this is true, so the first resume after onCreate skips the feature restore.
	private boolean shouldCallOnResume = false;
	// Loop condition of runWhiteScreenLoop, together with _constants.mDialogStart. stopFeatures
	// sets it false, which ends the flashing thread after its current cycle.
	private boolean isShowingWhiteScreen = true;
	// Touch gate shared by both allowTouch overloads. An accepted touch clears it and mRunnable
	// sets it back after the chosen delay.
	private boolean mAllowTouch = true;
	ImageView btnSpotAd;
	private ConstraintLayout frameMainLayout;
	private int launch_count_first;
	// Promoted package names rebuilt by spotAdBanner on every call. MyCounter1.onFinish reads its
	// size, so spotAdBanner must have run before the spot timer finishes.
	private List<String> listAd;
	// Box animation timer, 11 seconds with 1 second ticks, started in onCreate and cancelled in
	// onDestroy.
	private MycountdownTimer mycountdownTimer;
	BillingManager billingManager;
	String developerpayload;
	LikeRateusDialog rateUs;
	// SOS counters used by funSequence: dots, then dashes, then dots again, three of each. Every
	// stop path sets all three to 3, which makes the next funSequence call end the sequence
	// instead of scheduling another symbol.
	private int dot = 0;
	private int dash = 0;
	private int dot2 = 0;
	// Set by funDot and funDash before posting. onOffDelay is how long after switching on the Off
	// task runs; callAgain is when funSequence runs next. A dot is 500 ms lit within a 1000 ms
	// step, a dash 1500 ms lit within a 3000 ms step.
	private int onOffDelay, callAgain;

    // When unlocking we need to recreate the activity
    // so we need to save a reference to the saved state.
    private Bundle savedInstanceState;
	// Set when screen flash is pressed without the in-app unlock. The interstitial close callback
	// installed by RetrievSessionAdsTask then shows the screen-flash dialog again.
	boolean isScreenFlashClicked=false;
    /* Set once a permission dialog has been shown from the main screen */
    public boolean isPermissionPopupShown;

	// Filled by activateProximity. deactivateProximity unregisters this activity with the same
	// pair, and onSensorChanged compares each reading against this sensor's maximum range.
	private SensorManager sensorManager;
	private Sensor sensor;
	private SurfaceView surfaceView;
	// Set when the strobe button is pressed while strobe is already the active feature. From then
	// on torchiCallback no longer selects the inner circle when the torch turns on, though it
	// still updates the feature fields and widget.
	private boolean strobeClosed;

	// Thread running StrobeRunner, started by startThread.
	Thread mThread;
	// Thread running runWhiteScreenLoop, started by showWhiteScreen.
	Thread mTimerThread;
	// Torch callback registered by registerTorchListener on Android 6 and later. Any earlier one
	// is unregistered before a new one is registered, and onDestroy unregisters it, so at most one
	// is active.
	private torchiCallback mTorchiCallback;

	private final boolean googleplusdialog = false;
	// Main-thread handler for the SOS steps. funDot and funDash post offTimerTask and
	// call_funSequence on it, and every stop path removes both callbacks.
	private final Handler mHandler = new Handler();
	// offTimerTask and call_funSequence are TimerTask objects used only as Runnables for mHandler.
	// Keeping one instance of each lets removeCallbacks cancel any pending step.
	private final Off offTimerTask = new Off();
	private final Call_funSequence call_funSequence = new Call_funSequence();
	private Dialog_splashScreen dialog_splashScreen;
	// Receiver for the widget state broadcast. paused and the back-key torch path register it just
	// before sending that broadcast; onStop unregisters it.
	private MyWidgetIntentReceiver myReceiver;
	// Exit animation, loaded once and lazily by resumed when the external-dialog flag is set.
	private Animation exitAnimation = null;
	// touchHandler runs mRunnable, which re-enables touches. allowTouch removes any pending copy
	// before posting it again, so only the latest delay counts.
	private final Handler touchHandler = new Handler();
	private final Runnable mRunnable = MainActivity.this::enableTouch;
	private SharePreferenceApplication sharePreferenceApplication;
	private DialogMoreApps moreAppsDialog;

	// Shared Constant singleton. Most feature, view and dialog state lives there and outlives this
	// activity, which is why several callbacks fetch it again if the field is null.
	private Constant _constants = Constant.getInstance();
	// Animators created by animateGiftButton; its listener sets all three back to null when the
	// animation ends or is cancelled.
	private ObjectAnimator pivotX;
	private ObjectAnimator pivotY;
	private ObjectAnimator rotation;

	// Minute-of-hour values, not timestamps: onStop stores startTime and onRestart stores endTime.
	// Their difference is compared with the session minutes for the rate prompt; stopping at
	// minute 58 and restarting at minute 3 gives 3 − 58 = −55, so the prompt is not shown.
	long startTime;
	long endTime;


	private FirebaseAnalytics mFirebaseAnalytics;


    // Set by onStop to the moment the activity stopped.
    Date date;
	// Info and settings dialog created by showInfoDialog. activateProximity and
	// deactivateProximity forward to it, and onUnlockFeatureClick closes it before opening the
	// unlock help.
	public Dialog_Info dialogInfo;
	// Set true by resumed. paused clears it once it has saved a lit torch in onoff mode, so the
	// feature-stopping block later in the same call is skipped and the torch stays on with its
	// notification.
	private boolean shouldCallOnPause = true;

	// Minutes left over after whole days and hours are removed from the background time difference
	// computed in afteronresume.
	int min;

	// Set by the first unlockAllfeatures call, which makes later calls do nothing.
	// checkIfCameraOccupied also stops showing its alert once this is set.
	private boolean isQueryInventoryFinished = false;
	// True from onCreate until the end of afteronresume. onResume turns the torch on at first
	// launch only while this is true.
	private boolean isOnCreateCalled = false;

	// Bound, styled and placed by removeAds, which appLaunch calls.
	private Button btnRemoveAds = null;

    // Repeating timer. onFinish restarts the instance held in mycountdownTimer, so that field must
    // refer to this timer before its first finish.
    public class MycountdownTimer extends CountDownTimer {

        public MycountdownTimer(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The singleton reference is fetched again in case the field is null when the timer
            // fires.
            if (_constants == null) {
                _constants = Constant.getInstance();
            }
            // popupShown_for_all_dialog suppresses the gift animation while a dialog is flagged as
            // open; the timer restarts either way.
            if (!_constants.popupShown_for_all_dialog) {
                boxAnimation();
            }
            // Restart so the box animation repeats periodically
            mycountdownTimer.start();
        }

    }

	// Posted to mHandler as a Runnable; each run advances the SOS sequence by one symbol.
	class Call_funSequence extends TimerTask {
		@Override
		public void run() {
			funSequence();
		}
	}

	// Ends the current SOS flash: turns the flash off through the Android 6 or older API, or, on a
	// device without a flash, dismisses the on-screen light that stands in for it.
	class Off extends TimerTask {
		@Override
		public void run() {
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

	
	// Shared interstitial controller; callers check checkInterstitialAdLoaded before showing.
	AdMob_Interstitial_Controller adMob_interstitial_controller = AdMob_Interstitial_Controller.getInstance();
	// Makes updateAdBanners load the banner only on its first run.
	private boolean isADcalled = true;
	// Guards the splash dialog in onResume so it is shown once until onStop, onDestroy or the back
	// key clears the flag.
	private boolean isGDPRFromMain = false;

	// Listener for the BillingManager created in onCreate. For each purchase it stores the
	// purchase, its developer payload, and the purchase token and payload in preferences. Purchase
	// done is recorded only when both the GDPR call flag and isAlredyPurchase are set.
	private final BillingManager.BillingUpdatesListener bilingmanager = new BillingManager.BillingUpdatesListener() {

		@Override
			public void onPurchasesUpdated(List<Purchase> purchases) {
				// An empty list changes nothing.
				if(purchases.size() != 0) {
					for (Purchase purchase : purchases) {
						if(sharePreferenceApplication.getGDPRCall(MainActivity.this) == true && _constants.isAlredyPurchase) {
							sharePreferenceApplication.setPurchaseDone(MainActivity.this, true);
						}
						MainActivity.purchase = purchase;
						developerpayload = purchase.getDeveloperPayload();
						// Preferences are written only once the singleton has loaded them;
						// onCreate loads them before creating this listener's manager.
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
				// Both branches build the same failure alert; Android 6 and later use the
				// app-compat alert style. The alert shows only while isFailShow is set and the
				// main activity is running, and isFailShow is cleared either way, so the alert
				// appears at most once per reset of that flag.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					AlertDialog.Builder builder = new AlertDialog.Builder(Constant.mContext, R.style.AppCompatAlertDialogStyle);
					builder.setTitle(Constant.mContext.getResources().getString(R.string.txtFailedHeader))
							.setMessage(Constant.mContext.getResources().getString(R.string.txtPurchaseFailed))
							.setPositiveButton(Constant.mContext.getResources().getString(R.string.ok_title), (dialog, which) -> {
								// The OK button plays the tap sound when sound is on and the
								// player exists.
								if (Constant.mAudioOn && Constant.soundOnOff != null)
									Constant.soundOnOff.start();
							});
					AlertDialog alertDialog = builder.create();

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

			// Once the billing client is ready, querying in-app purchases leads to
			// onPurchasesUpdated with the result.
			@Override
			public void onBillingClientSetupFinished() {
				billingManager.queryPurchasesInApp();
			}

		};

	// Battery level receiver, registered for ACTION_BATTERY_CHANGED at the end of afteronresume
	// and unregistered in onPause. Because that broadcast is sticky, the current level arrives as
	// soon as it is registered.
	BroadcastReceiver batteryInfoReceiver = new BroadcastReceiver() {
		@SuppressLint("NewApi")
        public void onReceive(Context arg0, Intent intent) {
			// A missing level extra reads as 0 and selects the lowest band. The bands are up to
			// 25, 26 to 50, 51 to 75 and 76 to 100; for example 60 selects the 75 image. A level
			// above 100 matches no band and leaves the image unchanged.
			int percentage = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			// Unlocked and locked layouts use different battery image sets.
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




	// Value returned by checkPurchase. billingCheck sets it true when any purchase is reported and
	// false when the purchase query fails.
	boolean whatReturn = false;

	// Listener used by checkPurchase. It stores the same purchase data as bilingmanager and
	// records in whatReturn whether a purchase was found.
	BillingManager.BillingUpdatesListener billingCheck = new BillingManager.BillingUpdatesListener() {

		@Override
		public void onPurchasesUpdated(List<Purchase> purchases) {
			// An empty list leaves whatReturn unchanged.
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

	// Layout params of Constant.videoview, reset by paused when the camera dialog view is
	// restored.
	RelativeLayout.LayoutParams rParam = null;

	// Html image getter that returns the proximity icon for any source name.
	private Html.ImageGetter imgGetter = s -> getProximityIconDrawable(s);


	// Spot rotation timer, 60 seconds with 1 second ticks. spotAdBanner starts it and its own
	// onFinish restarts it; updateLaunchFrequency and onExitKey use it too.
	private final MyCounter1 timer = new MyCounter1(60 * 1000, 1000);

	// clapfirst, shakefirst and strobefirst mark that a feature was used, so disableAllButtons may
	// offer the like dialog once. disableAllButtons sets changeOnlyOnce back to true on every
	// call.
	private boolean clapfirst,changeOnlyOnce = true;
	private boolean shakefirst = false;
	private boolean strobefirst = false;

	// Interstitial ad positions parsed in onResume; each resume appends the parsed values to this
	// list.
	private final List<Integer> adarray = new ArrayList<Integer>();

	// Click handler for the remove-ads button. Without a network it shows a connection error. If
	// checkPurchase reports a purchase it writes the premium flags: when all five social task
	// preferences are also set it shows the congratulation alert and hides the ad views, otherwise
	// it reloads inAppUnlocked and runs helpdialogcalled. Without a purchase it opens the
	// remove-ads dialog.
	private void onRemoveAdsClicked(View view) {
		if (_constants != null) {
			_constants.firebaseCustomLog("MainScreen_btnRemoveAds_Clicked");
		}
		if (Constant.mAudioOn) {
			_constants.buttonOnOffSound(false);
		}
		if (checkInternetConnection()) {
			if (checkPurchase()) {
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
					return;
				}
				// Same premium flags as the branch above; inAppUnlocked is then reloaded from
				// preuser so later checks in this activity see the unlock.
				Constant.editor = _constants.preference.edit();
				Constant.editor.putBoolean("preuser", true);
				Constant.editor.putBoolean("preuser_payment", false);
				Constant.editor.putBoolean("Compass", true);
				Constant.editor.apply();
				_constants.inAppUnlocked = _constants.preference.getBoolean("preuser", false);
				try {
					helpdialogcalled();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// The shared main-activity reference is passed as both context and activity to the
				// remove-ads dialog.
				Activity mainActivity = Constant.mainActivity;
				_constants.showremoveadsdialog(mainActivity, mainActivity);
			}
		} else {
			Constant.alertDialog(getString(R.string.connection_error_msg), 404, getString(R.string.note));
		}
	}

	// Runs when the camera dialog closes. It may show one interstitial per session, hands
	// proximity from the camera dialog back to this screen, releases the legacy camera on a
	// background thread on Android 6 and later, switches the light off and clears the feature
	// state back to the main screen.
	private void onCameraDialogDismissed(DialogInterface di) {
		// The interstitial path needs ads not removed, preuser_payment still true and no
		// interstitial shown yet. isinterAdsShown then blocks more until onDestroy clears it, and
		// fbInterstitialAd is set even when no ad was loaded, which makes paused leave the feature
		// running.
		if (!sharePreferenceApplication.getRemoveAds(this) && _constants.preference.getBoolean("preuser_payment", true)
				&& !_constants.isinterAdsShown) {
			if (adMob_interstitial_controller.checkInterstitialAdLoaded()) {
				adMob_interstitial_controller.showInterstitialAd(this);
			}
			_constants.fbInterstitialAd = true;
			_constants.isinterAdsShown = true;
		}
		_constants.dialogCamera.deactivateProximity();
		activateProximity();
		Constant.isFlashOn = false;
		_constants.nearCalledOnce = false;
		// On Android 6 and later the legacy camera is released off the main thread; the reference
		// is set to null only when release returns normally.
		if (Constant.checkOsVersion(23)) {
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
		// Constant.off is whichever method handlingCamera bound: a flash-off method or one that
		// dismisses the on-screen light.
		try {
			Constant.off.invoke(this);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		Constant.currentFeature = "";
		Constant.currentScreen = "main";
		Constant.mCurrentlyActiveId = 0L;
	}

	// Runs on a background thread started in onCreate. It clears isappBackground, then, once the
	// splash is done and all features are unlocked, marks the congratulation as shown and posts
	// helpdialogcalled to the UI thread, so that flow runs at most once while the preference stays
	// set.
	private void checkCongratulationDialog() {
		Constant.editor.putBoolean("isappBackground", false);
		Constant.editor.apply();
		if (sharePreferenceApplication.getSplashScreen(Constant.mContext)
				&& sharePreferenceApplication.getAllFeaturesUnlock(this)) {
			Constant.editor = _constants.preference.edit();
			// show the congratulation dialog only once
			if (!sharePreferenceApplication.getCongratulationShow(this)) {
				sharePreferenceApplication.setCongratulationShow(this, true);
				Constant.currentFeature = "";
				_constants.clapActivated = false;
				try {
					runOnUiThread(this::helpdialogcalled);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	// Starts microphone sampling for clap mode, posted 250 ms after a clap feature is restored. A
	// RuntimeException from the recorder is printed, and clap mode then receives no sound events.
	private void startSoundMeter() {
		try {
			_constants.soundMeter.start();
			_constants.soundMeter.startRecording();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	// Second half of cameraFunction, run 50 ms after it. It stops the previous feature and marks
	// camera as current. Before Android 6 with the camera flagged busy it shows an alert and
	// re-enables the button after 200 ms; with back-camera support it opens a fresh camera and
	// shows the camera dialog; otherwise it reports that the camera is not supported. The loading
	// dialog is dismissed on every path.
	private void openCamera(long buttonId, ProgressDialog dialog) {
		try {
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
		// ShowCameraOccupied is computed only before Android 6, in cameraFunction and
		// checkIfCameraOccupied, so this branch applies only there.
		if (_constants.ShowCameraOccupied && !Constant.checkOsVersion(23)) {
			dialog.dismiss();
			Constant.alertDialog(getResources().getString(R.string.RuntimeExceptionCameraOpen), 66,
					getResources().getString(R.string.note));
			btnCamera.setEnabled(false);
			btnCamera.setSelected(true);
			new Handler().postDelayed(() -> resetCameraButton(), 200L);
		} else {
			if (_constants.backCameraSupport) {
				// reopen the camera from a clean state
				Camera mCamera = Constant.mCamera;
				if (mCamera != null) {
					mCamera.stopPreview();
					Constant.mCamera.release();
					Constant.mCamera = null;
				}
				if (Constant.mCamera == null) {
					Constant.initCamera();
				}
				// initCamera leaves Constant.mCamera null when it cannot open a camera; then the
				// button is deselected and no dialog is shown.
				if (Constant.mCamera != null) {
					Constant.picPath = null;
					_constants.dialogCamera.showDialog();
					// The dismiss listener undoes this setup: proximity, flash, camera and feature
					// state.
					_constants.dialogCamera.dialogCamera.setOnDismissListener(di -> onCameraDialogDismissed(di));
					// btnCameraClick is restored on every path so the next camera press is
					// accepted.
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

	// Runs on a background thread started in onCreate. It increments mopub_frequency on each
	// launch and, from the third launch on, ads_frequency as well; a stored value of 3 becomes 4
	// and ads_frequency rises by one. A leftover Timer_run flag is cleared and the spot timer's
	// finish step runs once.
	private void updateLaunchFrequency() {
		// The stored count defaults to 1, so the first launch reads 1 and writes 2, and the ads
		// counter starts rising when the stored value is 3.
		launch_count_first = _constants.preference.getInt("mopub_frequency", 1);
		Constant.editor.putInt("mopub_frequency", launch_count_first + 1);
		Constant.editor.apply();
		if (launch_count_first > 2) {
			Constant.editor.putInt("ads_frequency", _constants.preference.getInt("ads_frequency", 1) + 1);
			Constant.editor.apply();
		}
		if (PreferenceManager.getDefaultSharedPreferences(Constant.mContext).getBoolean("Timer_run", false)) {
			PreferenceManager.getDefaultSharedPreferences(Constant.mContext).edit().putBoolean("Timer_run", false)
					.apply();
			timer.onFinish();
		}
	}

	// Dismiss listener for the like-then-rate dialog shown in resumed; it logs the return to the
	// main screen.
	private void onDismissLogMainScreen(DialogInterface di) {
		_constants.addScreenEvent("MainScreen");
	}

	// Positive button of the location dialog: stores the map button id in Constant.id, opens the
	// system location settings and deselects the map button.
	private void openLocationSettings(DialogInterface di, int which) {
		Constant.id = R.id.btnMap;
		startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
		findViewById(R.id.btnMap).setSelected(false);
	}

	// Posted from the back-key strobe path 50 ms after the strobe flags are reset; it invokes
	// whatever Constant.off is bound to and prints any failure.
	private void turnOffFeature() {
		try {
			Constant.off.invoke(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Writes a JSON object with five feature keys, all false, to the "test" preferences under
	// hashString. LinkedHashMap keeps insertion order, so the JSON lists the keys in the order
	// they are put. savehashmaptest runs this on a background thread.
	private void saveHashString(){
		Map<String, Boolean> hashMap = new LinkedHashMap<>();
		hashMap.put("hash1_compass", false);
		hashMap.put("hash2_sos", false);
		hashMap.put("hash3_proximity", false);
		hashMap.put("hash4_location", false);
		hashMap.put("hash5_colorpicur", false);

		Gson gson = new Gson();
		String hashString = gson.toJson(hashMap);
        getSharedPreferences("test", MODE_PRIVATE).edit().putString("hashString", hashString).apply();
	}

	private void onDialogDismissLogMainScreen(DialogInterface di) {
		_constants.addScreenEvent("MainScreen");
	}

	private void onLocationDialogCancel(DialogInterface di, int which) {
		findViewById(R.id.btnMap).setSelected(false);
	}

	// UI-thread part of setClapImage: deselects clap and lets the screen turn off again.
	private void deselectClap() {
		_constants.btnClap.setSelected(false);
		frameMainLayout.setKeepScreenOn(false);
	}

	// Background-thread service start used by onResume before Android 6; from 6 to 7.1 onResume
	// calls startService directly and from 8.0 it uses startForegroundService.
	private void startNewService() {
		getApplicationContext().startService(new Intent(this, NewService.class));
	}

	// Back key on the location dialog plays the tap sound, closes the dialog and deselects the map
	// button. The dialog is not cancelable, so this is how back closes it; returning false leaves
	// the event unconsumed.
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
		return false;
	}

	// Decodes the full background bitmap and sets it on the given layout. setImages reaches this
	// through a single-thread executor that posts back to the main thread.
	private void setMainBackground(ConstraintLayout layout) {
		layout.setBackground(new BitmapDrawable(getResources(),
				BitmapFactory.decodeResource(getResources(), R.drawable.flashlightbgiphone)));
	}

	// Dismiss listener of the splash dialog. When the splash preference is set it enables
	// analytics, may run the one-time congratulation flow, and calls afteronresume to finish the
	// resume work onResume held back while the splash was up.
	private void onSplashDismiss(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
		if (sharePreferenceApplication.getSplashScreen(MainActivity.this)) {
			mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);

			if (sharePreferenceApplication.getAllFeaturesUnlock(MainActivity.this)) {
				Constant.editor = _constants.preference.edit();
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
		handler.post(() -> setMainBackground(frameMainLayout));
	}

	// Back key on the splash dialog exits the app: the splash closes, the tap sound plays,
	// firstLaunch is set so a later start runs the first-launch path, the spot timer is cancelled
	// and the activity finishes, also removing its task from Android 5. Returning true consumes
	// the key.
	private boolean onExitKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog_splashScreen.dismiss();

			if (Constant.mAudioOn && Constant.soundOnOff != null) {
				Constant.soundOnOff.start();
			}

			_constants.firstLaunch = true;
			timer.cancel();
			if (Constant.checkOsVersion(21)) {
				if (Build.VERSION.SDK_INT >= 21) {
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

	// Builds the inner circle's two-state selector from the flashlight and flashlight_1 resources.
	// setImages runs this on the main thread through postInnerCircleBackground.
	private void setInnerCircleBackground() {
		_constants.btnInnerCircle.setBackground(
				Constant.Selector(drawableToBitmap(a_2.f(this, R.drawable.flashlight)),
						drawableToBitmap(a_2.f(this, R.drawable.flashlight_1))));
	}

	// Dismiss listener of the like dialog offered after clap use; it logs the return to the main
	// screen.
	private void onRateDismiss(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
	}

	private void postInnerCircleBackground(Handler handler) {
		handler.post(() -> setInnerCircleBackground());
	}

	// Tunes the legacy camera parameters for stills: auto scene mode when supported, auto white
	// balance when white-balance lock is supported, JPEG at quality 100 and the first picture size
	// the camera lists. setParameters can throw a RuntimeException on some devices; it is printed
	// and the camera keeps its previous parameters.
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

		// getSupportedPictureSizes may return null, in which case the picture size is left as it
		// was.
		List<Camera.Size> sizes = Constant.params.getSupportedPictureSizes();
		if (sizes != null) {
			Constant.params.setPictureSize(sizes.get(0).width,
					sizes.get(0).height);
		}

		try {
			Constant.mCamera.setParameters(Constant.params);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	// Restores the main screen after the info dialog closes. It reloads banners and may show one
	// interstitial: not returning from background, ads not removed, preuser_payment still true, at
	// least three rate-us launches and none shown yet. It then clears the dialog flags, resets the
	// new-feature label and hands proximity from the dialog back to this screen.
	private void onInfoDialogDismissed(DialogInterface dialog) {
		showBannerads(false);

		if (!Constant.getInstance().preference.getBoolean("isappBackground",false)) {
			if (!sharePreferenceApplication.getRemoveAds(MainActivity.this)) {
				if (_constants.preference.getBoolean("preuser_payment", true)) {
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
		dialogInfo.deactivateProximity();
		activateProximity();
	}

	// UI-thread part of setScreenFlashImage: deselects screen flash and lets the screen turn off.
	private void resetScreenFlashButton() {
		_constants.btnScreenFlash.setSelected(false);
		frameMainLayout.setKeepScreenOn(false);
	}

	// Persists the torch timer state: the given text, Constant.min, Constant.sec, the remaining
	// time and First23 set false. Every caller zeroes min and sec and passes 0 and "0:0", which
	// clears RemainTime so afteronresume and resumed do not restart the timer.
	private void SavePreferences(String key, long value, String timeToSet) {
		Constant.editor = _constants.preference.edit();
		Constant.editor.putString("TimeToSet", timeToSet);
		Constant.editor.putInt("Min", Constant.min);
		Constant.editor.putInt("Sec", Constant.sec);
		Constant.editor.putLong("RemainTime", value);
		Constant.editor.putBoolean("First23", false);
		Constant.editor.apply();
	}

	// Dismiss listener of the strobe dialog; logs the main screen and reloads the banner 500 ms
	// later.
	private void onDialogDismissShowBanner(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				showBannerads(false);
			}
		}, 500);

	}

	// Posted 250 ms after the info button press. It refreshes native ad settings when ads are
	// shown, opens the info dialog, lets back close it, and hands proximity over to it by
	// unregistering this screen's sensor.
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
			return false;
		});

		dialogInfo.setOnDismissListener(dialog -> onInfoDialogDismissed(dialog));
		deactivateProximity();

	}

	// UI-thread part of setShakeImage: deselects shake and lets the screen turn off.
	private void resetShakeButton() {
		_constants.btnShake.setSelected(false);
		frameMainLayout.setKeepScreenOn(false);
	}

	// Logs the clap permission dialog as a screen, posted one second after that dialog opens.
	private void logClapPermissionDialog() {
		// Dialog Clap Mode Shown
		_constants.addScreenEvent("ClapPermissionDialog");

	}

	// Logs the map permission dialog as a screen, posted one second after it opens on Android 12
	// and later.
	private void logMapPermissionDialog() {
		_constants.addScreenEvent("MapPermissionDialog");
	}

	// Gift button click: logs the click, saves the feature hash map on a background thread, plays
	// the tap sound, logs the analytics event and opens the unlock dialog.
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

	// Dismiss listener of the clap permission dialog; logs the main screen.
	private void onLockDismiss(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
	}

	// Dismiss listener of the map permission dialog on Android 12 and later; logs the main screen.
	private void onTapDismiss(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
	}

	// Badge click: the same actions as onFreeGiftClicked, logged under a different custom name and
	// in a different order.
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

	// Posted 200 ms into afteronresume. It creates the shared tap sound only if none exists yet,
	// and in that case also clears the flag that suppresses the gift animation.
	private void loadButtonSound() {
		if (Constant.soundOnOff == null) {
			_constants.popupShown_for_all_dialog = false;
			Constant.soundOnOff = MediaPlayer.create(this, R.raw.button_tap_sound_flash);

		}
	}
	
	// Runs the app rater with the rate button, posted 50 ms into firstAppLaunch.
	private void showRateApp() {
		AppRater appRater = new AppRater();
		appRater.app_launched(MainActivity.this, btnRateUs);
	}
	
	// Logs the map permission dialog as a screen on Android 6 to 11, posted one second after it
	// opens.
	private void logMapPermissionDialogShown() {
		// Dialog MAP Mode Shown
		_constants.addScreenEvent("MapPermissionDialog");
	}
	
	// UI-thread part of setStrobeImage: lets the screen turn off and deselects strobe.
	private void resetStrobeButton() {
		frameMainLayout.setKeepScreenOn(false);
		_constants.btnStrobe.setSelected(false);
	}

	// Second half of resume, run directly from onResume or from the splash dismiss listener. In
	// order it checks the ad-free period, registers touch listeners, builds the guard dialog,
	// resets the context fields, shows help or no-flash alerts, loads sounds, restores the feature
	// through resumed, lays out buttons, runs the background-time interstitial check, restores the
	// torch selection, and finally registers proximity and the battery receiver and clears
	// firstLaunch.
	private void afteronresume() {
		checkPurchase();
		_constants.btnChristmasCookie.setVisibility(View.GONE);

		// When the ad-free period has ended and its 30-day flag is set, the video count is reset
		// to 1, ads are switched back on and both ad views shown. The expiry notice is then queued
		// once, 800 ms later, if no popup is flagged and it has not been shown.
		if (DatecomarenewForDialogs()) {
			if (sharePreferenceApplication.getvaluefor30Days(MainActivity.this)) {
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
						sharePreferenceApplication.setvaluefor30Days(MainActivity.this, false);
						new Handler().postDelayed(this::showNote15DaysDialog, 800);
					}
				}
			}
		}

		registerListener();
		// The guard dialog is built once per instance; unlockAllfeatures nulls it so it is built
		// again.
		if (dialogTapToLock == null) {
			tap_to_lock();
		}
		Constant.mContext = this;
		Constant.mainActivity = this;

		// isHelpShowclick is set in onCreate when all features are unlocked. Then, for a premium
		// user not arriving from GDPR who has not seen help, helpShown and Compass are stored and
		// the unlock help dialog opens once. Otherwise, on the first launch without a flash, a
		// no-flash alert appears while DialogNotClicked1 is still true.
		if (_constants.isHelpShowclick) {
			if (!_constants.isGDPRFromMain
					&& _constants.preference.getBoolean("preuser", false)
					&& !_constants.preference
					.getBoolean("helpShown", false)) {
				Constant.editor = _constants.preference.edit();
				Constant.editor.putBoolean("helpShown", true);
				Constant.editor.putBoolean("Compass", true);
				Constant.editor.apply();

				Dialog dialog;
				// Android 6 and later use a translucent full-screen theme; earlier versions use
				// the app's DialogLeftToRight style.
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
				// The same no-flash alert is checked on both outer branches, so it is shown on the
				// first launch whichever help path applies.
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

		// Cleared before the camera checks below.
		Constant.cancelWidget(MainActivity.this);

		// check if flash_logo camera is occupied by other application
		checkIfCameraOccupied();

		// Sounds load once per activity lifetime on a single-thread executor. loadSound is set as
		// soon as the work is queued, before loading finishes, and onDestroyed clears it.
		try {
			if (!_constants.loadSound) {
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

		// A resume clears the flag recording that the torch was turned on from the widget.
		Constant._constants.isFlashOnFromWidget = false;

		if (_constants.firstLaunch) {
			firstAppLaunch();
		}

		setPlusOne();

		appLaunch();

		// Ad views are hidden for ad-free users on the main screen, unless a permission popup has
		// been shown from this screen.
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

				// "00:00" means no background time is stored; onStop writes the time and this
				// check and RetrievSessionAdsTask reset it.
				if (!_constants.preference.getString("Backgoundtime", "00:00").equalsIgnoreCase("00:00")) {

					long difference = 0L;
					if (cal != null && Backgoundtime != null) {
						difference = cal.getTime() - Backgoundtime.getTime();
					}

					// the app went to background before midnight and came back after it
					if (difference < 0) {
						Date dateMax = simpleDateFormat.parse("24:00");
						Date dateMin = simpleDateFormat.parse("00:00");
						if (dateMax != null && dateMin != null) {
							difference = (dateMax.getTime() - Backgoundtime.getTime()) + (cal.getTime() - dateMin.getTime());

						}
					}
					// Whole days and hours are removed first, so min keeps only the remaining
					// minutes: a span of 1 hour 5 minutes gives min = 5.
					int days = (int) (difference / (1000 * 60 * 60 * 24));
					int hours = (int) ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
					min = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);

					// At or beyond the configured session minutes the interstitial is prepared for
					// non-paying users with ads on, or ad views are hidden for ad-free users.
					// Below it the stored time is reset so the next resume skips this check.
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
						Constant.editor.putString("Backgoundtime", "00:00");
						Constant.editor.apply();
					}

				}
			} catch (Exception Ex) {
				Ex.printStackTrace();
			}
		}

		// Banners and the spot ad are placed 400 ms later, after the layout work above.
		new Handler().postDelayed(this::updateAdBanners, 400);

		appLaunch();

		// From here on onResume no longer treats the activity as newly created.
		isOnCreateCalled = false;

		if (_constants.isExitFromstrobe) {
			_constants.isExitFromstrobe = false;
		}

		// A fresh sound meter is created on each resume; handleClap reuses it if clap mode starts.
		_constants.soundMeter = new SoundMeter();

		// If the torch was left on, the inner circle is reselected and becomes the active id, and
		// a saved remaining time restarts the countdown unless one is already running.
		if (Constant.isFlashOn && Constant.currentFeature.equals("onoff")) {
			_constants.btnInnerCircle.setSelected(true);

			Constant.mCurrentlyActiveId = R.id.btnInnerCircle;
			if (!_constants.isTimerRunning && _constants.preference.getLong("RemainTime", 0) != 0) {
				Constant.decreaseTime.startTimer();
			}

		} else {
			_constants.btnInnerCircle.setSelected(false);
		}
		// Proximity registration comes after resumed, so a restored feature is already set when
		// readings start.
		activateProximity();
		shouldCallOnResume = true;
		// Paired with unregisterReceiver in onPause.
		registerReceiver(batteryInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));

		// Cleared so later resumes skip firstAppLaunch and the first-launch torch-on in onResume.
		_constants.firstLaunch = false;

		if (sharePreferenceApplication.getRemoveAds(MainActivity.this)) {
			_constants.staticAdds.setVisibility(View.GONE);
			_constants.linearScreenAds.setVisibility(View.GONE);
			_constants.btnChristmasCookie.setVisibility(View.GONE);
		}

		// Once every spot ad has been clicked, the spot button stays hidden.
		if (_constants.preference.getBoolean("all_spot_clicked", false)) {
			_constants.btnChristmasCookie.setVisibility(View.GONE);
		}
	}

	// Press effect for the spot button: shrinks the view to 80% around a point 80% across and 80%
	// down over 75 ms, then the listener grows it back to full size over another 75 ms.
	private void buttonAnimation(View view) {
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

	// Completion listener for the messaging token request from generate_firebase_token. When
	// task.o() is false it returns at once. Otherwise it calls J and G on the messaging instance
	// with the two usage-tip topic names, in an order chosen by getUsageTipsSeen, and then G with
	// default_user_all.
	private void onUsageTipsTask(Task task)  {

		if (!task.o()) {

			return;
		}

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

	// Dismiss listener of the map permission dialog on Android 6 to 11; logs the main screen.
	private void onWhiteDismiss(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
	}

	// Body of the white-screen thread: repeats on/off cycles until mDialogStart or
	// isShowingWhiteScreen becomes false. Both are checked only between cycles, so a stop takes
	// effect after the current cycle. An interrupt is printed and the loop goes on.
	private void runWhiteScreenLoop() {
		while (_constants.mDialogStart && isShowingWhiteScreen) {
			try {
				whiteScreenOnOff();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	// Reports only whether the system has an active network; it does not check whether that
	// network can reach anything.
	private boolean checkInternetConnection() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(
				CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null;
	}

	// Shown by openMap when neither GPS nor network location is enabled. It is not cancelable, and
	// each way out (settings button, cancel, back key) deselects the map button.
	private void checkLocationSettings() {
		AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			builder = new AlertDialog.Builder(MainActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
		} else {
			builder = new AlertDialog.Builder(MainActivity.this);
		}
		builder.setMessage(getResources().getString(R.string.location_settings_title));
		builder.setPositiveButton(getResources().getString(R.string.open_location_settings), (dialog, which) -> openLocationSettings(dialog, which));
		builder.setCancelable(false);
		builder.setTitle(getResources().getStringArray(R.array.enablepermission)[0]);
		builder.setNegativeButton(getString(R.string.Cancel), (dialog, which) -> onLocationDialogCancel(dialog,which));
		builder.setOnKeyListener((dialog, keyCode, event) -> onLocationDialogKey(dialog,keyCode,event));
		builder.show();
	}


	// Posted 400 ms into afteronresume. It lays out the more and rate buttons, picks the promoted
	// app from launchCount for non-paying users, or hides the ad views for ad-free users. The
	// banner itself is loaded only the first time this runs.
	private void updateAdBanners() {
		setPlusOne();
		if (!sharePreferenceApplication.getRemoveAds(MainActivity.this)) {
			// The application context is passed when available; spotAdBanner uses the context only
			// as a null check for one entry.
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

		if (isADcalled) {
			showBannerads(false);
			isADcalled = false;

		}
	}

	// Returns the drawable's own bitmap when it is a BitmapDrawable that has one, so that bitmap
	// stays shared with the drawable. Any other drawable is drawn into a new ARGB_8888 bitmap of
	// its intrinsic size. A drawable without an intrinsic size, such as a colour drawable, reports
	// -1 and gets a 1 by 1 bitmap filled by draw.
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
		// Bounds must be set before draw, otherwise the drawable draws into empty bounds and the
		// bitmap stays blank.
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);

		return bitmap;
	}

	// Calling Clap
	private void toggleClapFlash() {
		// Body of the clap sound listener: each detected sound flips the light through
		// Constant.turnOn or Constant.off and keeps the screen on while lit. Nothing happens
		// unless clapActivated is set. clapfirst marks clap use for the like prompt in
		// disableAllButtons, and reflection failures are printed.
		try {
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

	// Logs the camera permission dialog as a screen, posted one second after it opens.
	private void logCameraPermissionDialog() {
		// Dialog Camera Permission Shown
		_constants.addScreenEvent("CameraPermissionDialog");

	}

	// Dismiss listener of the more-apps dialog from the spot ad; logs the main screen and reloads
	// the banner 200 ms later.
	private void onMoreAppsDismissed(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				showBannerads(false);

			}
		}, 200);
	}

	// Dismiss listener of the expiry notice; logs the main screen.
	private void onNote15DialogDismissed(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");

	}

	// Body of the shake listener: flips the light like the clap handler, but without a
	// clapActivated check. shakefirst marks shake use for the like prompt. Reflection exceptions
	// are passed to the caller instead of being caught here.
	private void toggleFlash() throws IllegalAccessException, InvocationTargetException {
		shakefirst = true;
		if (!changeOnlyOnce) {
		} else {
			changeOnlyOnce = false;
		}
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

	// Dismiss listener of the camera permission dialog; logs the main screen.
	private void onScreenDialogDismissed(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
	}

	// Opens the more-apps dialog against the shared main activity; a failure while building it is
	// printed and nothing opens.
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



	// Run on every resume. It initialises Firebase, enables messaging auto-init and requests the
	// token; onUsageTipsTask runs when the request completes.
	private void generate_firebase_token() {
		FirebaseApp.initializeApp(this);
		FirebaseMessaging.getInstance().setAutoInitEnabled(true);
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this::onUsageTipsTask);
	}

	// Posted 800 ms after afteronresume finds the ad-free period over. Nothing shows if a popup is
	// flagged by then; any earlier notice is dismissed first, so only one is on screen.
	private void showNote15DaysDialog() {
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

	// Dismiss listener of the screen colour picker; logs the main screen.
	private void onInfoDialogDismissed2(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
	}

	// Spot ad click: logs, plays the tap sound, runs the press animation and, when
	// Constant.allowTouch(1500) permits, opens the more-apps dialog 500 ms later, after the
	// animation has played.
	private void onSpotAdClicked(View v) {

		if (_constants != null) {
			_constants.firebaseCustomLog("MainScreen_Spotadvt_Clicked");
		}

		if (Constant.mAudioOn) {
			if (Constant.soundOnOff != null)
				Constant.soundOnOff.start();
		}

		buttonAnimation(v);
		if (Constant.allowTouch(1500)) {

			new Handler().postDelayed(() -> showMoreAppsDialog(), 500);
		}

	}

	// Looks the package up in the package manager; NameNotFoundException means the package is not
	// installed. spotAdBanner uses this to drop apps that are already present.
	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getApplicationInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	// Compares the service's class name with each running service reported by the activity
	// manager; onResume uses this to avoid starting NewService twice.
	private boolean isMyServiceRunning(Class<?> serviceClass) {
		ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	// Dismiss listener of the unlock help shown by afteronresume. It clears isMainStopCall, logs
	// the main screen and then shows the no-flash alert if there is no flash and that alert is
	// still enabled.
	private void onFlashAlertDismissed(DialogInterface dialog) {
		_constants.isMainStopCall = false;
		_constants.addScreenEvent("MainScreen");
		if (!Constant.availFlash) {
			if (_constants.preference.getBoolean("DialogNotClicked1", true)) {
				Constant.alertDialog(
						getResources().getString(R.string.AppNotHaveFl), 1,
						getResources().getString(R.string.note));
			}
		}
	}

	// Dismiss listener of the strobe settings dialog opened from the chooser; logs and reloads the
	// banner 500 ms later.
	private void onStrobeUnlockDismissed(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				showBannerads(false);

			}
		}, 500);

	}


	// Dismiss listener of the more-apps dialog from the more button; logs and reloads the banner
	// at once.
	private void onMoreAppsDialogDismissed(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
		showBannerads(false);
	}





	// Dismiss listener of the unlock help opened by the OK button; logs the main screen.
	private void onUnlockHelpDismissed(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
	}

	// Strobe choice in the chooser. With a flash it opens the strobe settings dialog; without one
	// it sets strobe as screen and feature, clears isReleasedStrobeScreen and opens StrobeLight in
	// a new task.
	private void onStrobeButtonClicked(View v) {

		if (_constants != null) {
			_constants.firebaseCustomLog("MainScreen_btnStrobe1_Clicked");
		}

		dialogAskStrobe.dismiss();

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

	// Posted 250 ms after the more button press: deselects the button and opens the more-apps
	// dialog.
	private void onMoreButtonClicked() {
		btnMore.setSelected(false);

		Dialog dialog = new DialogMoreApps(this, R.style.DialogMoreapps,
				MainActivity.this);
		dialog.show();
		dialog.setOnDismissListener(this::onMoreAppsDialogDismissed);
	}

	// OK button of alertDialog. Only feature id 101 does more than close the alert: it closes the
	// info dialog and opens the unlock help, styled by Android version.
	private void onUnlockFeatureClick(int id, DialogInterface dialog, int which) {
		dialog.cancel();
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
			dialogHelp.setOnDismissListener(dialog1 -> onUnlockHelpDismissed(dialog1));

		}

	}

	// SOS choice in the chooser: logs it, closes the chooser and starts the SOS sequence.
	private void onSosButtonClicked(View v) {

		if (_constants != null) {
			_constants.firebaseCustomLog("MainScreen_btnSos1_Clicked");
		}
		mFirebaseAnalytics.logEvent("Main_btnSos_Clk", new Bundle());

		dialogAskStrobe.dismiss();

		handleSos();
	}

	// Click listener of the tap-to-lock button, set in tap_to_lock. It logs, shows the guard
	// dialog if it exists, logs the guard screen a second later and plays the on sound.
	private void onTapToLockClicked(View v) {
		if (_constants != null) {
			_constants.firebaseCustomLog("MainScreen_btnTapToLock_Clicked");
		}
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		mFirebaseAnalytics.logEvent("MainScreen_BtnTapToLock_Clk", new Bundle());


		if (dialogTapToLock!=null)
			dialogTapToLock.show();

		new Handler().postDelayed(() -> onScreenGuardEvent(), 1000);
		if (Constant.mAudioOn) {
			_constants.buttonOnOffSound(true);
		}
	}

	// Ends the one-tap flash on Android 6 and later, posted 200 ms after flashOnThenReset lit it.
	// It turns the flash off, re-enables the buttons turnOffFlash2 disabled and clears the
	// feature; a single space matches none of the feature names checked elsewhere.
	private void resetFlashState() {
		Constant.flashOff_M(this);
		if (_constants.btnInnerCircle!=null)
			_constants.btnInnerCircle.setEnabled(true);
		findViewById(R.id.btnShake).setEnabled(true);
		findViewById(R.id.btnClap).setEnabled(true);
		Constant.currentFeature = " ";
		Constant.mCurrentlyActiveId = 0;
	}

	// Teardown from onDestroy. It allows sounds to load again, detaches drawables and listeners
	// from the whole main view tree, closes the camera dialog (deselecting the camera button
	// through Constant.globalContext) and the white-screen dialog.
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

	// Called from onStart. It resets Constant.id, shows the new-feature tag for ten seconds,
	// rebinds the ad views into the singleton and sets their visibility from the remove-ads and
	// all_spot_clicked preferences.
	private void onStarted() {
		Constant.id=0;
		_constants.btnChristmasCookie = (RelativeLayout)findViewById(R.id.relativeChristmasCookie);
		RelativeLayout animatedview = (RelativeLayout)findViewById(R.id.animatedview);
		animatedview.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.new_tag));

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
			_constants.btnChristmasCookie.setVisibility(View.GONE);
		}
	}

	// Chooses the interface language. On the first run it loads the supported names and uses the
	// system language if listed: the first system locale on Android 7 and later, falling back to
	// English, or the default locale before 7, leaving Language unset if unlisted. Later runs
	// reapply the stored Language. First_Time is cleared before the check, so the choice is made
	// once.
	private void otherLanguagePopup(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			if (_constants.preference.getBoolean("First_Time", true)) {
				Constant.editor.putBoolean("First_Time", false);
				Constant.editor.apply();

				_constants.addproductinlist(MainActivity.this);
				if (_constants.names != null) {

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

	// Dismiss listener of the unlock help opened by the back key; logs the main screen.
	private void onUnlockHelpKeyDismissed(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
	}
	// Back key on alertDialog: plays the tap sound, closes the alert and, for feature id 101,
	// opens the unlock help the same way the OK button does. Returning false leaves the event
	// unconsumed.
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
		return false;
	}

	// Back key on the strobe chooser: plays the tap sound, closes the chooser, clears the active
	// id, deselects strobe and returns to the main screen.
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

	// The guard dialog is not cancelable, so back is handled here: it plays the off sound and
	// closes the dialog.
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

	// Cancel in the strobe chooser: closes it and clears strobe selection, active id, screen and
	// feature.
	private void onStrobeCancelClicked(View v) {
		if (_constants != null) {
			_constants.firebaseCustomLog("MainScreen_btnCancle1_Clicked");
		}
		dialogAskStrobe.dismiss();

		_constants.btnStrobe.setSelected(false);
		Constant.mCurrentlyActiveId = 0;
		Constant.currentScreen = "main";
		Constant.currentFeature = "";
	}

	// Dismiss listener of the tap-to-lock guard dialog. It logs the main screen and makes the
	// camera button clickable again, undoing setClickable(false) from the tap-to-lock touch path.
	private void onCameraDialogDismissed2(DialogInterface dialog) {
		_constants.addScreenEvent("MainScreen");
		if (null != btnCamera) {
			btnCamera.setClickable(true);
		}

	}

	// Body of onPause. It deactivates proximity. A lit torch in onoff mode gets a notification and
	// its timer is cleared once, and shouldCallOnPause is cleared so the torch survives
	// backgrounding. Otherwise, unless an interstitial is flagged, it stops the timer and flash,
	// releases camera resources off the main thread, asks the widget to sync and stops the current
	// feature. It then resets the camera dialog view and the widget image.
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

						shouldCallOnPause = false;
					}
				}
			}
		}

		// While fbInterstitialAd is set, the running feature is left untouched through this pause.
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

				// Camera resources are released on a separate thread; failures are printed.
				new Thread(new Runnable() {
					public void run() {
						try {
							Constant.releaseResources();
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				}).start();


				// The receiver is registered right before the broadcast so it can receive it;
				// onStop unregisters it.
				if (myReceiver != null) {
					registerReceiver(myReceiver, new IntentFilter(
							"com.briletia.flashwidget.FLASHLIGHT_MAINTAINSTATE_RVAPP"));

					Intent broadCastIntent = new Intent();
					broadCastIntent.setAction(
							"com.briletia.flashwidget.FLASHLIGHT_MAINTAINSTATE_RVAPP");
					broadCastIntent.setPackage("com.briletia.flashlight");
					sendBroadcast(broadCastIntent);
				}

				if (_constants.soundMeter != null)
					_constants.soundMeter.stop();
				_constants.clapActivated = false;

				// Only the current feature is stopped. SOS sets its counters to 3 and removes both
				// pending steps, and screen flash clears its state.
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
				// The preview height goes back to 420/480 of screen height on tablets or 415/480
				// on phones, and the width to match parent; a 1280 px screen gives 1120 or 1106
				// px.
				if (Constant.isTabletDevice(Constant.mContext)) {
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
		// The camera-busy message is stored for later use while the alert is cancelled.
		Constant.cancelAlertDialog();
		Constant.editor.putString("cameraOccupiedString",
				Constant.mContext.getString(R.string.RuntimeExceptionCameraOpen));
		Constant.editor.apply();

		// In onoff mode the widget image follows the torch, read from Constant.isFlashOn on
		// Android 6 and later or from the camera's flash mode before; any other feature resets it
		// to the off image.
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
		// Second step of the one-tap flash on Android 6 and later, posted 80 ms after
		// turnOffFlash2 switched the flash off; resetFlashState restores the buttons.
		Constant.flashOn_M(MainActivity.this);

		new Handler().postDelayed(() -> resetFlashState(), 200);
	}

	// Routes the feature buttons to onTouch. afteronresume calls it after onResume's
	// findReferences has rebound the buttons from the current layout.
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

	// Restores whichever feature Constant.currentFeature names. It first makes a new shake
	// listener, gets the camera dialog instance and hides the white overlay. The feature restore
	// runs only when shouldCallOnResume is true. Afterwards it clears the pause and popup flags,
	// keeps the screen on while lit, drops back-camera support without a back camera or capture
	// app, and may show the like-then-rate dialog.
	private void resumed() {
		Constant.shake = new ShakeListener(this);
		_constants.dialogCamera = DialogCamera.getInstance(this);
		Constant.linearWhiteScreen.setVisibility(View.GONE);

		// initcamera is set by handlingCamera before Android 6, where availFlash is its negation,
		// so a strobe on such a device restarts the white-screen flashing at once with the saved
		// colour.
		if (Constant.currentFeature.equals("strobe")) {
			if (_constants.initcamera) {
				showWhiteScreen();
				Constant.linearWhiteScreen.setBackgroundColor(_constants.preference.getInt("color", -1));
			}
		}

		// False on the first resume after onCreate; set true at the end of this method and of
		// afteronresume.
		if (shouldCallOnResume) {
			if (dialogBlackScreen != null) {
				dialogBlackScreen.dismiss();
			}
			try {
				NotificationManager mNotificationManager = (NotificationManager)
						getSystemService(Context.NOTIFICATION_SERVICE);
				mNotificationManager.cancel(2);

			} catch (Exception e) {
				e.printStackTrace();
			}

			// A strobe restarts StrobeRunner when there is a flash, otherwise the white-screen
			// flashing.
			if (Constant.currentFeature.equals("strobe")) {
				if (Constant.availFlash) {
					startThread();
				} else {
					showWhiteScreen();
					Constant.linearWhiteScreen.setBackgroundColor(_constants.preference.getInt("color", -1));
				}
			} else if (Constant.currentFeature.equals("clap")) {
				// Clap mode restarts: handleClap starts the meter and startSoundMeter runs again
				// 250 ms later, then clap is reselected with the screen kept on and the light off.
				_constants.clapActivated = true;
				handleClap();
				new Handler().postDelayed(MainActivity.this::startSoundMeter, 250);
				frameMainLayout.setKeepScreenOn(true);
				Constant.isFlashOn = false;
				_constants.btnClap.setSelected(true);
			} else if (Constant.currentFeature.equalsIgnoreCase("shake")) {
				Constant.shake.resume();
				handleShake();
				frameMainLayout.setKeepScreenOn(true);
				Constant.isFlashOn = false;
				_constants.btnShake.setSelected(true);
			} else if (Constant.currentFeature.equalsIgnoreCase("sos")) {
				handleSos();
				frameMainLayout.setKeepScreenOn(true);
			} else if (Constant.currentFeature.equals("camera")) {
				// If the camera is flagged busy, the camera dialog's view is destroyed.
				if (_constants.ShowCameraOccupied) {
					if (_constants.dialogCamera != null) {
						_constants.dialogCamera.destroyView();
					}
				}
			} else if (Constant.currentFeature.equalsIgnoreCase("screenFlash")) {
				Constant.mCurrentlyActiveId = R.id.btnScreenFlash;
				Constant.currentFeature = "screenFlash";
				frameMainLayout.setKeepScreenOn(true);
				Constant.isFlashOn = true;
			} else if (Constant.currentFeature.equals("onoff")) {
				if (!_constants.isTimerRunning) {
					if (_constants.preference.getLong("RemainTime", 0 * 0) != 0) {
						Constant.decreaseTime.startTimer();
					}
				}
				_constants.btnInnerCircle.setSelected(true);


			}
			// An open camera dialog refreshes its view; one flagged busy is then dismissed.
			if (_constants.dialogCamera != null && _constants.dialogCamera.dialogCamera != null)
				if (_constants.dialogCamera.dialogCamera.isShowing())
					_constants.dialogCamera.settingViewOnResume();
			if (_constants.dialogCamera != null) {
				if (_constants.dialogCamera.dialogCamera != null)
					if (_constants.ShowCameraOccupied)
						_constants.dialogCamera.dialogCamera.dismiss();
			}
		}

		_constants.isMainActivityPaused = false;

		_constants.popupShown = false;

		// This flag is consumed once and loads the exit animation the first time it is seen.
		if (_constants.isExternalDialogPlusOne) {
			_constants.isExternalDialogPlusOne = false;
			if (exitAnimation == null) {
				exitAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.exit);
				exitAnimation.setDuration(1000);
			}
		}
		if (Constant.isFlashOn)
			frameMainLayout.setKeepScreenOn(true);
		// Back-camera support is turned off when no back camera is found or no app can take a
		// picture.
		if (findBackFacingCamera() == -1 || canHandleCameraIntent() == false)
			_constants.backCameraSupport = false;
		if (!shouldCallOnResume)
			shouldCallOnResume = true;
		shouldCallOnPause = true;

		// The rate dialog follows a like: with a network it is shown once when both isLikeClicked
		// and isonDestroyCalled are set, which onDestroy arranges, and both flags are cleared
		// afterwards.
		if( checkInternetConnection() && sharePreferenceApplication.getShowRateforlike(Constant.mContext)) {
			if (_constants.preference.getBoolean("isLikeClicked", false) && _constants.preference.getBoolean("isonDestroyCalled", false)) {
				sharePreferenceApplication.setShowRateforlike(Constant.mContext, false);
				rateUs = new LikeRateusDialog(Constant.mContext, R.style.Theme_Gangully);
				rateUs.show();
				rateUs.setOnDismissListener(this::onDismissLogMainScreen);

				Constant.editor.putBoolean("isLikeClicked", false);
				Constant.editor.putBoolean("isonDestroyCalled", false);
				Constant.editor.apply();
			}
		}
	}

	// One-tap reset before Android 6, posted 200 ms after prepareFlashOn: flash off, buttons
	// re-enabled, feature cleared.
	private void resetFeatureState() {
		Constant.flashOff();
		_constants.btnInnerCircle.setEnabled(true);
		findViewById(R.id.btnShake).setEnabled(true);
		findViewById(R.id.btnClap).setEnabled(true);
		Constant.currentFeature = " ";
		Constant.mCurrentlyActiveId = 0L;
	}
	// Runs saveHashString on a new thread so the preference write stays off the caller's thread.
	private void savehashmaptest() {
		new Thread(this::saveHashString).start();
	}
	// Sets each button's two-state artwork from drawable pairs through Constant.Selector, tiles
	// the plain background, and picks the full battery image from the unlocked or locked set. The
	// flashlight background and inner circle are posted back to the main thread through
	// single-thread executors. The static ad strip becomes 50/320 of screen width high: 720 px
	// gives 112 px.
	@SuppressLint("NewApi")
	private void setImages() {
		ViewGroup rootLayout = (ConstraintLayout)  findViewById(R.id.frameMainLayout);
		Bitmap bitmaptemp = BitmapFactory.decodeResource(getResources(), R.drawable.bgplain_iphone);
		BitmapDrawable drawfi = new BitmapDrawable(getResources(), bitmaptemp);
		drawfi.setTileModeX(Shader.TileMode.REPEAT);
		drawfi.setTileModeY(Shader.TileMode.REPEAT);
		rootLayout.setBackground(drawfi);
		ConstraintLayout relativeflash = findViewById(R.id.relativeFlashLight);

		ExecutorService executor = Executors.newSingleThreadExecutor();
		Handler handler = new Handler(Looper.getMainLooper());
		executor.execute(() -> postLayoutUpdate(handler, relativeflash));
		executor.shutdown();


		// Text size is 9/320 of Constant.scaleX; a scaleX of 720 gives 20.25.
		btnTapToLock.setTextSize(Constant.scaleX * 9.0F / 320.0F);
		ExecutorService executorInnerCircleBackground = Executors.newSingleThreadExecutor();
		Handler handlerInnerCircleBackground = new Handler(Looper.getMainLooper());
		executorInnerCircleBackground.execute(() -> postInnerCircleBackground(handlerInnerCircleBackground));
		executorInnerCircleBackground.shutdown();


		Bitmap bitmapMore1 = MainActivity.drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.more_btn_1));
		Bitmap bitmapMore2 = MainActivity.drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.more_btn));
		Drawable d = Constant.Selector(bitmapMore1, bitmapMore2);
		btnMore.setBackground(d);
		btnMore.setSelected(false);


		bitmapMore1 = MainActivity.drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.inapp_button));
		bitmapMore2 = MainActivity.drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.inapp_button_1));

		Drawable drawableInApp = Constant.Selector(bitmapMore1, bitmapMore2);

		btnRateUs.setBackground(drawableInApp);
		btnRateUs.setSelected(false);


		Bitmap bitmapInfo1 = MainActivity.drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.screenflash_light_ipad));
		Bitmap bitmapInfo2 = MainActivity.drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.screenflash_ipad));
		Drawable drawableInfo = Constant.Selector(bitmapInfo1, bitmapInfo2);
		_constants.btnScreenFlash.setBackground(drawableInfo);


		bitmapInfo1 = MainActivity.drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.camera_light_ipad));
		bitmapInfo2 = MainActivity.drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.camera_ipad));
		drawableInfo = Constant.Selector(bitmapInfo1, bitmapInfo2);
		btnCamera.setBackground(drawableInfo);

		bitmapInfo1 = MainActivity.drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.tap_light_ipad));
		bitmapInfo2 = MainActivity.drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.tap_ipad));
		drawableInfo = Constant.Selector(bitmapInfo1, bitmapInfo2);
		btnTap.setBackground(drawableInfo);

		bitmapInfo1 = MainActivity.drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.info_light_ipad));
		bitmapInfo2 = MainActivity.drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.info_ipad));
		drawableInfo = Constant.Selector(bitmapInfo1, bitmapInfo2);
		btnInfo.setBackground(drawableInfo);


		bitmapInfo1 = MainActivity.drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.strobe_light_ipad));
		bitmapInfo2 = MainActivity.drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.strobe_ipad));
		drawableInfo = Constant.Selector(bitmapInfo1, bitmapInfo2);
		_constants.btnStrobe.setBackground(drawableInfo);

		bitmapInfo1 = MainActivity.drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.clap_light_ipad));
		bitmapInfo2 = MainActivity.drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.clap_ipad));
		drawableInfo = Constant.Selector(bitmapInfo1, bitmapInfo2);
		_constants.btnClap.setBackground(drawableInfo);

		bitmapInfo1 = MainActivity.drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.shake_light_ipad));
		bitmapInfo2 = MainActivity.drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.shake_ipad));
		drawableInfo = Constant.Selector(bitmapInfo1, bitmapInfo2);
		_constants.btnShake.setBackground(drawableInfo);

		if(_constants.inAppUnlockedSuccess){
			findViewById(R.id.btnBattery).setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.battery_100s1_iphone));
		}
		else {
			findViewById(R.id.btnBattery).setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.battery_100s_ipad));
		}
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) _constants.staticAdds.getLayoutParams();
		lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		lp.height = (Constant.screenWidth * 50) / 320;
		_constants.staticAdds.setLayoutParams(lp);

	}


	// Chooses the promoted app for the spot button. Paying users get no spot. Otherwise the
	// candidate list depends on the API level, packages already installed or already promoted are
	// removed, and counter picks one: counter mod size, where 0 means the last. With 3 candidates,
	// counter 7 gives 1, the first entry; counter 6 gives 0, the third. The spot timer starts at
	// the end.
	private void spotAdBanner(int counter, Context c) {
		if(!_constants.preference.getBoolean("preuser_payment", true)){
			_constants.btnChristmasCookie.setVisibility(View.GONE);
		}
		else{
			listAd = new ArrayList<>();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				listAd.add("com.briletia.alarm.clock.smart.sleep.timer.music");
				listAd.add("com.briletia.speed_booster_junk_cleaner");
				listAd.add("com.briletia.calculator.free.app");
				listAd.add("com.briletia.timer.multiple.alarm.stopwatch");
				listAd.add("com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight");
				listAd.add("com.briletia.magnifyingglass");
				listAd.add("com.briletia.applock.protect.lock.app");
				listAd.add("com.briletia.sleep.timer.off.music.relax");
				listAd.add("com.briletia.mirror");
			} else
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				listAd.add("com.briletia.alarm.clock.smart.sleep.timer.music");
				listAd.add("com.briletia.speed_booster_junk_cleaner");
				listAd.add("com.briletia.calculator.free.app");
				listAd.add("com.briletia.timer.multiple.alarm.stopwatch");
				listAd.add("com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight");
				listAd.add("com.briletia.magnifyingglass");
				listAd.add("com.briletia.applock.protect.lock.app");
				listAd.add("com.briletia.sleep.timer.off.music.relax");
				listAd.add("com.briletia.mirror");
			} else {
				listAd.add("com.briletia.applock.protect.lock.app");
				listAd.add("com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight");
				listAd.add("com.briletia.magnifyingglass");
				listAd.add("com.briletia.speed_booster_junk_cleaner");
				listAd.add("com.briletia.mirror");
			}
			// drop apps that are installed already or were promoted before
			for (int i = listAd.size() - 1; i >= 0; i--) {
				if (MainActivity.isAppInstalled(this, listAd.get(i)) || _constants.preference.getBoolean(listAd.get(i), false)) {
					listAd.remove(i);
				}
			}
			// With no candidate left the spot button stays hidden, and the timer is not started.
			if ((listAd == null) || (listAd.size() == 0))
				_constants.btnChristmasCookie.setVisibility(View.GONE);
			else {
				int placeHolder = counter % listAd.size();
				if (placeHolder == 0) {
					placeHolder = listAd.size();
				}
				placeHolder--;
				// The button is hidden first; spotAd shows it again for a recognised package.
				_constants.btnChristmasCookie.setVisibility(View.GONE);
				switch (listAd.get(placeHolder)) {
					case "com.briletia.alarm.clock.smart.sleep.timer.music":
						spotAd("com.briletia.alarm.clock.smart.sleep.timer.music", "alarmclock");
						break;
					case "com.briletia.speed_booster_junk_cleaner":
						spotAd("com.briletia.speed_booster_junk_cleaner", "speedbooster");
						break;
					case "com.briletia.calculator.free.app":
						spotAd("com.briletia.calculator.free.app", "calculator");
						break;
					case "com.briletia.timer.multiple.alarm.stopwatch":
						spotAd("com.briletia.timer.multiple.alarm.stopwatch", "stopwatch");
						break;
					case "com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight":
						// Only this entry checks the context passed in.
						if (c != null)
							spotAd("com.briletia.Flash.Alerts.LED.Call.SMS.Flashlight", "flashalert");
						break;
					case "com.briletia.magnifyingglass":
						spotAd("com.briletia.magnifyingglass", "magnifyingglass");
						break;
					case "com.briletia.applock.protect.lock.app":
						spotAd("com.briletia.applock.protect.lock.app", "applock");
						break;
					case "com.briletia.sleep.timer.off.music.relax":
						spotAd("com.briletia.sleep.timer.off.music.relax", "sleeptimer");
						break;
					case "com.briletia.photo.vault.hide.photo.safe":
						spotAd("com.briletia.photo.vault.hide.photo.safe", "photo");
						break;
					case "com.briletia.mirror":
						spotAd("com.briletia.mirror", "mirror");
						break;
					default:
						_constants.btnChristmasCookie.setVisibility(View.GONE);
						break;
				}

			}
			timer.start();
		}
	}
	// Run on a background thread from appLaunch; clears showRemoveAd in the default preferences.
	private void clearRemoveAdFlag() {
		_constants.preference.edit().putBoolean("showRemoveAd",false).apply();
	}

	// Posted 2 seconds after handlingCamera binds the Android 6 methods. With a null handler,
	// CameraManager delivers torch callbacks on the calling thread's looper, which is the main
	// thread here.
	private void registerTorchListener() {
		if (mTorchiCallback != null) {
			Constant.mCameraManager.unregisterTorchCallback(mTorchiCallback);
		}
		mTorchiCallback = new torchiCallback();
		Constant.mCameraManager.registerTorchCallback(mTorchiCallback, null);
	}
	// Unlock button of the guard dialog: closes it if showing and plays the tap sound.
	private void onTapToUnlockClick(View viewSrc) {
		if(dialogTapToLock.isShowing()) {
			dialogTapToLock.dismiss();
			if(Constant.mAudioOn && Constant.soundOnOff != null){
				Constant.soundOnOff.start();
			}
		}
	}

	// Builds the screen-guard dialog and sizes its parts on a 320 by 480 grid. On a 720 by 1280
	// screen the lock button is (720·45)/320 = 101 px wide and (1280·26)/480 = 69 px high, the
	// unlock button 90 px wide with a 184 px bottom margin, and the shield 480 px high.
	private void tap_to_lock() {
		int h = Constant.screenHeight;
		int w = Constant.screenWidth;
		dialogTapToLock = new Dialog(MainActivity.this, R.style.Theme_DialogAnim);
		LinearLayout linecontent = (LinearLayout) findViewById(R.id.contentLayout);
		if (linecontent != null) {
			linecontent.getLayoutParams().height = (h * 30) / 480;
			linecontent.getLayoutParams().width = (w * 320) / 320;
			linecontent.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.screen_guard));
		}
		// This local is the same view as the btnTapToLock field; it is styled here and given its
		// click listener.
		Button btnTapToLock = (Button) findViewById(R.id.btnTapToLock);
		btnTapToLock.getLayoutParams().height = (h * 26) / 480;
		btnTapToLock.getLayoutParams().width = (w * 45) / 320;
		btnTapToLock.setTextSize(Constant.scaleX * 8.0F / 320.0F);
		btnTapToLock.setTextColor(getResources().getColor(R.color.offwhite));

		LinearLayout.LayoutParams parameter = (LinearLayout.LayoutParams) btnTapToLock.getLayoutParams();
		parameter.setMargins(0, ((h * 2) / 480), 0, (0));
		btnTapToLock.setLayoutParams(parameter);

		btnTapToLock.setOnClickListener(this::onTapToLockClicked);

		dialogTapToLock.setOnDismissListener(this::onCameraDialogDismissed2);

		dialogTapToLock.setOnKeyListener(this::onTapToLockDialogKey);

		// The content view is set before the dialog's own views are looked up below, since
		// findViewById on the dialog searches that content.
		try {
			if (dialogTapToLock != null) {
				dialogTapToLock.setContentView(R.layout.tap_to_lock_dialog);
				dialogTapToLock.setCancelable(false);

			}
		} catch (Exception e) {
		}

		LinearLayout parent = (LinearLayout) dialogTapToLock.findViewById(R.id.linearDialog);
		parent.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.screen_guard_bg_temp));

		Button btnTapToUnlock = (Button) dialogTapToLock.findViewById(R.id.btnTapToUnlock);
		btnTapToUnlock.setTextColor(getResources().getColor(R.color.offwhite));
		btnTapToUnlock.getLayoutParams().width = (w * 40) / 320;

		LinearLayout.LayoutParams parameterUnlock = (LinearLayout.LayoutParams) btnTapToUnlock.getLayoutParams();
		parameterUnlock.setMargins((0), (0), (0), ((h * 69) / 480));
		btnTapToUnlock.setLayoutParams(parameterUnlock);

		btnTapToUnlock.setTextSize(Constant.scaleX * 8.0F / 320.0F);
		btnTapToUnlock.setOnClickListener(this::onTapToUnlockClick);

		Button btnTapLockSheild = (Button) dialogTapToLock.findViewById(R.id.btnTapLockSheild);
		btnTapLockSheild.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.shield));

		// The shield is 230/320 of screen width at a ratio of 1.8 or more and 185/320 below; on a
		// 720 px screen that is 517 or 416 px. Its height is 180/480 in all three cases.
		double ratio = _constants.getRatio();
		if(ratio>=1.88)
		{
			btnTapLockSheild.getLayoutParams().height = (h*180)/480;
			btnTapLockSheild.getLayoutParams().width = (w*230)/320;
		}
		else if(ratio>=1.8)
		{
			btnTapLockSheild.getLayoutParams().height = (h*180)/480;
			btnTapLockSheild.getLayoutParams().width = (w*230)/320;
		}

		else
		{
			btnTapLockSheild.getLayoutParams().height = (h*180)/480;
			btnTapLockSheild.getLayoutParams().width = (w*185)/320;

		}
		LinearLayout.LayoutParams parameterLockSheild = (LinearLayout.LayoutParams) btnTapLockSheild.getLayoutParams();
		parameterLockSheild.setMargins((0), (0), (0), ((h * 110) / 480));
		btnTapLockSheild.setLayoutParams(parameterLockSheild);
	}
	// One-tap step before Android 6, posted 80 ms after turnOffFlash2: lights the flash, disables
	// the inner circle, shake and clap buttons, and lets resetFeatureState turn it off 200 ms
	// later.
	private void prepareFlashOn() {
		Constant.flashOn();
		_constants.btnInnerCircle.setEnabled(false);
		findViewById(R.id.btnShake).setEnabled(false);
		findViewById(R.id.btnClap).setEnabled(false);
		new Handler().postDelayed(this::resetFeatureState, 200);


	}
	// Recursively clears drawable callbacks and child listeners, then removes the children, so the
	// view tree stops referring to this activity. Children are handled before removeAllViews
	// because the loop reads them by index.
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
				unbindViewReferences(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}
	// Each call is wrapped in its own catch of Throwable, so one failing view does not stop the
	// teardown.
	private void unbindViewReferences(View view) {
		//nullify view listeners
		try {
			view.setOnClickListener(null);
		}
		catch (Throwable e) {
			e.printStackTrace();
		}
		try {
			view.setOnTouchListener(null);
		}
		catch (Throwable e) {
			e.printStackTrace();
		}

		//nullify view drawables
		Drawable bg = view.getBackground();
		if (bg != null) {
			bg.setCallback(null);
		}
	}

	// Widget update before Android 6, from the legacy camera's flash mode: "off" shows the off
	// image, anything else, including no open camera, the lit image. A failure while reading
	// leaves the image unset, but the click intent is still attached and the update pushed.
	private void updateTorchState(Context context) {
		Constant.remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
		try {
			if (Constant.mCamera != null && Constant.mCamera.getParameters() != null && Constant.mCamera.getParameters().getFlashMode().equalsIgnoreCase(Camera.Parameters.FLASH_MODE_OFF)) {
				Constant.remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_ipad);
			}else{
				Constant.remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_light_ipad);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(context));
		MyWidgetProvider.pushWidgetUpdate(context, Constant.remoteViews);
	}
	// Widget update on Android 6 and later from Constant.isFlashOn. The chosen branch pushes the
	// update, and the same views are pushed once more after the try.
	private void updateTorchState_M(final Context context) {
		Constant.remoteViews = new RemoteViews(context.getPackageName(),R.layout.widget_layout);

		try {
			if (Constant.isFlashOn) {
				Constant.remoteViews.setImageViewResource(R.id.widget_image,R.drawable.innercircle_light_ipad);
				Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(context));
				MyWidgetProvider.pushWidgetUpdate(context,Constant.remoteViews);

			} else {
				Constant.remoteViews.setImageViewResource(R.id.widget_image,R.drawable.innercircle_ipad);
				Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(context));
				MyWidgetProvider.pushWidgetUpdate(context,Constant.remoteViews);

			}
		} catch (Exception e) {
		e.printStackTrace();
		}
		Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(context));
		MyWidgetProvider.pushWidgetUpdate(context,Constant.remoteViews);
	}
		// Wiggles the gift button while not all features are unlocked: the rotation makes three
		// full swings between −11 and 11 degrees over 900 ms around the bottom centre of its
		// padded content. runGiftAnimation calls this on the UI thread.
		private void animateGiftButton(AnimatorSet animatorSet) {


			if(!sharePreferenceApplication.getAllFeaturesUnlock(MainActivity.this))	{
				if (rel_gift == null) {
					rel_gift = findViewById(R.id.rel_gift);
				}
				// A hardware layer keeps the repeated rotation from redrawing the view's content
				// on each frame.
				rel_gift.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				float px = rel_gift.getPaddingLeft() + (rel_gift.getWidth() - (rel_gift.getPaddingLeft() + rel_gift.getPaddingRight())) / 2;
				float py = rel_gift.getHeight() - rel_gift.getPaddingBottom();
				rotation = ObjectAnimator.ofFloat(rel_gift, "rotation", 0f, -1f, -3f, -5f, -7f, -9f, -11f, -9f, -7f, -5f, -3f, -1f, 0f, 1f, 3f, 5f, 7f, 9f, 11f, 9f, 7f, 5f, 3f, 1f, 0f, -1f, -3f, -5f, -7f, -9f, -11f, -9f, -7f, -5f, -3f, -1f, 0f, 1f, 3f, 5f, 7f, 9f, 11f, 9f, 7f, 5f, 3f, 1f, 0f, -1f, -3f, -5f, -7f, -9f, -11f, -9f, -7f, -5f, -3f, -1f, 0f, 1f, 3f, 5f, 7f, 9f, 11f, 9f, 7f, 5f, 3f, 1f, 0f);
				pivotX = ObjectAnimator.ofFloat(rel_gift, "pivotX", px);
				pivotY = ObjectAnimator.ofFloat(rel_gift, "pivotY", py);

				// setDuration on the set applies to all three animators.
				animatorSet.setDuration(900);
				animatorSet.playTogether(rotation, pivotX, pivotY);
				animatorSet.start();
				animatorSet.addListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						pivotX = null;
						pivotY = null;
						rotation = null;

					}

					@Override
					public void onAnimationCancel(Animator animation) {
						pivotX = null;
						pivotY = null;
						rotation = null;

					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}
				});
			}
			}

	// Posted 250 ms after mapFunction selects the map button. It stops other features and opens
	// MapView in a new task when GPS or network location is enabled; otherwise it asks to open the
	// location settings. A provider check that throws counts as disabled.
	private void openMap(){

		try {
			disableAllButtons(R.id.btnMap);
			enableButton(R.id.btnMap);

		}

		catch (Exception e) {
			e.printStackTrace();
		}
		final LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		boolean isGPSEnabled=false, isNetworkEnabled = false;
		try {
			isGPSEnabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			isNetworkEnabled = locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		if (isGPSEnabled || isNetworkEnabled) {

			Constant.mCurrentlyActiveId = R.id.btnMap;
			Intent i = new Intent(getBaseContext(), MapView.class);
			if (Build.VERSION.SDK_INT >= 2.2) {
				overridePendingTransition(R.anim.enter, R.anim.exit);            //Overriding Animation
			}
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			Constant.currentFeature = "map";
		}
		else checkLocationSettings();
		findViewById(R.id.btnMap).setSelected(false);

	}
	// One-tap step without a flash, posted 170 ms after the on-screen light was shown: closes it,
	// re-enables the buttons and clears the feature.
	private void resetFeatures() {
		_constants.dismisDialogWithoutTimer("No Use");
		_constants.btnInnerCircle.setEnabled(true);
		findViewById(R.id.btnShake).setEnabled(true);
		findViewById(R.id.btnClap).setEnabled(true);

		Constant.mCurrentlyActiveId = 0;
		Constant.currentFeature = " ";
	}
	// One flashing cycle on the worker thread: overlay visible, wait delayOff − 10 ms, invisible,
	// wait again; a delayOff of 100 gives 90 ms on and 90 ms off. Visibility changes go through
	// runOnUiThread because views may only be changed on the main thread.
	private void whiteScreenOnOff() throws InterruptedException {
		this.runOnUiThread(() -> Constant.linearWhiteScreen.setVisibility(View.VISIBLE));
		Thread.sleep(Constant.delayOff - 10);
		this.runOnUiThread(() -> Constant.linearWhiteScreen.setVisibility(View.INVISIBLE));
		Thread.sleep(Constant.delayOff - 10);
	}
	// Posts the gift animation to the UI thread; boxAnimation calls this from an executor thread.
	private void runGiftAnimation(AnimatorSet animatorSet) {
		this.runOnUiThread(() -> animateGiftButton(animatorSet));
	}
	// Runnable body posted by the allowTouch overloads; re-opens the touch gate.
	private void enableTouch() {
		mAllowTouch = true;
	}
	// Posted 250 ms after a one-tap press. It sets the active id to the shake button, deselects
	// tap and disables the inner circle, shake and clap. With a flash it switches off, then 80 ms
	// later lights for 200 ms through the version-specific path; without one it shows the
	// on-screen light, cleared 170 ms later.
	private void turnOffFlash2() {
		Constant.mCurrentlyActiveId = (R.id.btnShake);
		btnTap.setSelected(false);
		findViewById(R.id.btnShake).setEnabled(false);
		findViewById(R.id.btnClap).setEnabled(false);
		_constants.btnInnerCircle.setEnabled(false);
		if (Constant.availFlash) {
			if (Constant.checkOsVersion(23)) {
				Constant.flashOff_M(MainActivity.this);
				_constants.btnInnerCircle.setEnabled(false);
				findViewById(R.id.btnShake).setEnabled(false);
				findViewById(R.id.btnClap).setEnabled(false);

				new Handler().postDelayed(this::flashOnThenReset, 80);
			} else {
				Constant.flashOff();
				_constants.btnInnerCircle.setEnabled(false);
				findViewById(R.id.btnShake).setEnabled(false);
				findViewById(R.id.btnClap).setEnabled(false);
				new Handler().postDelayed(MainActivity.this::prepareFlashOn, 80);
			}


		} else {
			Constant.showDialogWithoutTimer();
			_constants.btnInnerCircle.setEnabled(false);
			findViewById(R.id.btnShake).setEnabled(false);
			findViewById(R.id.btnClap).setEnabled(false);
			new Handler().postDelayed(this::resetFeatures, 170);
		}
	}
	// Posted 200 ms after the camera-busy alert: re-enables and deselects the camera button and
	// reopens the camera latch.
	private void resetCameraButton(){
		btnCamera.setEnabled(true);
		btnCamera.setSelected(false);
		_constants.btnCameraClick = true;
	}
	// Ignores the source name and always returns the proximity icon, bounded to its intrinsic
	// size, which Html needs to place the image.
	private Drawable getProximityIconDrawable(String callpStatus) {
		Drawable proxDrawable;
		proxDrawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.proximity_icon_info);
		proxDrawable.setBounds(0, 0, proxDrawable.getIntrinsicWidth(), proxDrawable.getIntrinsicHeight());
		return proxDrawable;
	}
	// True when the given dd/MM/yyyy date is today or earlier, or when either date fails to parse.
	// Today is formatted and parsed again so both values start at midnight and compare by whole
	// days; a stored date one day ahead gives a positive difference and false.
	public boolean CheckNotNowExpire(String backTime) {

		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

		String currentTime = dateFormat.format(new Date());
		Date CurrentTime = null;
		Date PreTime = null;
		try {
			CurrentTime = dateFormat.parse(currentTime);

			PreTime = dateFormat.parse(backTime);

		} catch (ParseException e) {
			e.printStackTrace();
		}


		if (PreTime == null || CurrentTime == null) {
			return true;
		}
		long diff = PreTime.getTime() - CurrentTime.getTime();


		return diff <= 0;
	}
	// Decides whether the ad-free period stored by datefunction is over. Only with more than three
	// videos and a stored end: true if now is after it, false if a whole day or more remains, true
	// if less than a day remains and a component is negative, otherwise false. With two hours
	// left: isAfter false, diffDays 0, no negative part, result false. Parse failures also give
	// false.
	public boolean DatecomarenewForDialogs() {


		if (sharePreferenceApplication.getVideoCount(MainActivity.this)>3) {

					boolean isAfter = false;
					if (!sharePreferenceApplication.getTimeDateforRemoveAds(MainActivity.this).equalsIgnoreCase("")) {
						DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
						String currentTime = sdf.format(new Date());

						String backTime = sharePreferenceApplication.getTimeDateforRemoveAds(MainActivity.this);

						SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
						Date date1 = null;
						Date date2 = null;
						try {
							date1 = sdf1.parse(currentTime);
							date2 = sdf1.parse(backTime);
							long difference = 0;
							if (date2 != null && date1 != null) {
								difference = date2.getTime() - date1.getTime();
							}
							long diffSeconds = difference / 1000 % 60;
							long diffMinutes = difference / (60 * 1000) % 60;
							long diffHours = difference / (60 * 60 * 1000) % 24;
							int diffDays = (int) (difference / (24 * 60 * 60 * 1000));

							isAfter = date1.after(date2);
							if (isAfter) {

								return true;
							} else {

								if (diffDays >= 1) {
									return false;
								} else if (diffHours < 0 || diffMinutes < 0 || diffSeconds < 0) {

									return true;
								}

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

		return false;
	}


	// Lays out the remove-ads button, clears showRemoveAd in the background, reloads the sound
	// setting and sets rate button visibility. The rate button appears on launches 2, 4 and 6, and
	// after 6 whenever the stored launch counter reaches a multiple of 8, each time only with a
	// network. dontshowagain hides it in every case.
	void appLaunch() {

		removeAds();


		  new Thread(() -> clearRemoveAdFlag()).start();



		Constant.mAudioOn = _constants.preference.getBoolean("Sound", true);
		if(_constants.launchCount==2||_constants.launchCount==4||_constants.launchCount==6||_constants.launchCount>6)
		{
			if (_constants.preference.getBoolean("dontshowagain",false)) {
				btnRateUs.setVisibility(View.GONE);
			}
			else {
				if(_constants.launchCount>6) {
					Constant.editor.putLong("launch", _constants.preference.getLong("launch", 0) + 1);
					Constant.editor.apply();
					if (_constants.preference.getLong("launch", 0) % 8 == 0) {

						btnRateUs.setVisibility(View.VISIBLE);

						if(!checkInternetConnection())
						{
							btnRateUs.setVisibility(View.GONE);
						}

					} else {
						btnRateUs.setVisibility(View.GONE);


					}
				}
				else {
					btnRateUs.setVisibility(View.VISIBLE);

					if(!checkInternetConnection())
					{
						btnRateUs.setVisibility(View.GONE);
					}
				}
			}
		}
		else {
			btnRateUs.setVisibility(View.GONE);
		}
		if (_constants.preference.getBoolean("dontshowagain",false)) {
			btnRateUs.setVisibility(View.GONE);
		}



	}
	// Prepares a session interstitial after a return from background. It clears the stored
	// background time, then, from the fifth rate-us launch, with a network, no interstitial
	// flagged and preuser_payment true, and no popup flagged, it flags both and installs a
	// listener. That listener shows the ad views again 200 ms after the ad closes, and in the
	// second variant also reopens the screen-flash dialog if that button was pressed.
	public void RetrievSessionAdsTask(final boolean onCameraOpen) {


		Constant.editor.putString("Backgoundtime", "00:00");
		Constant.editor.apply();
		if (_constants.preference.getLong("rateUs_Launch_count",0) >= 5) {
			if (checkInternetConnection()) {
				if ( !_constants.fbInterstitialAd &&_constants.preference.getBoolean("preuser_payment",true))
				{
				if(checkInternetConnection() && !_constants.popupShown) {
					_constants.popupShown = true;
					_constants.fbInterstitialAd = true;
					if (onCameraOpen) {
						adMob_interstitial_controller.setOnAdsShowingListner(new AdMob_Interstitial_Controller.AdmobeAdsInterstitialListner() {

							private void showAdViews(){
								_constants.SettingsScreenAds.setVisibility(View.VISIBLE);
								_constants.staticAdds.setVisibility(View.VISIBLE);
								_constants.linearScreenAds.setVisibility(View.VISIBLE);
							}
							@Override
							public void onAdLoaded() {
								if (_constants != null) {
									_constants.firebaseCustomLog("MainActivity_Interstitial_Loaded");
								}
								if (!_constants.preference.getBoolean("isappBackground", false)) {
									_constants.preference.getBoolean("preuser_payment", true);
								}
								Constant.id = R.id.btnMore;
							}

							@Override
							public void onAdFailedToLoad(LoadAdError adError) {
							}

							@Override
							public void onAdClosed() {
								if (_constants != null) {
									_constants.firebaseCustomLog("MainActivity_Interstitial_Closed");
								}
								new Handler().postDelayed(()->showAdViews(),200);

							}
						});
					 } else {
						adMob_interstitial_controller.setOnAdsShowingListner(new AdMob_Interstitial_Controller.AdmobeAdsInterstitialListner() {
							@Override
							public void onAdLoaded() {
								Constant.id = R.id.btnMore;

							}

							@Override
							public void onAdFailedToLoad(LoadAdError adError) {

							}

							@Override
							public void onAdClosed() {

								new Handler().postDelayed(() -> {
									_constants.SettingsScreenAds.setVisibility(View.VISIBLE);
									_constants.staticAdds.setVisibility(View.VISIBLE);
									_constants.linearScreenAds.setVisibility(View.VISIBLE);
									if (isScreenFlashClicked) {
										Constant.showDialog();
									}
								}, 200);
							}
						});
					}
				}
			}
			}

		}


	}
	// Starts proximity handling only when the Proximity preference is on and the unlock is in
	// place. On the main screen it registers this activity at normal rate and sets activeProximity
	// false so the first reading only arms the handler; on the camera or info screen it delegates
	// to that dialog.
	public void activateProximity() {
		if (_constants.preference.getBoolean("Proximity",false)&&_constants.inAppUnlocked) {
			if (Constant.currentScreen.equals("main")) {
					_constants.activePro1 = true;
					_constants.activeProximity = false;
					sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
					sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
					if (sensor != null) {
						sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
					}
					_constants.activeProximity = false;
					_constants.nearCalledOnce = false;
			} else if (Constant.currentScreen.equals("camera")) {
				if (_constants.dialogCamera != null)
					_constants.dialogCamera.activateProximity();
			} else if (Constant.currentScreen.equals("info")) {
				if (dialogInfo != null)
					dialogInfo.activateProximity();
			}
		}
	}
	// Builds and shows a cancelable alert whose OK button and back key pass featureId to
	// onUnlockFeatureClick and onUnlockDialogKey. The message view exists only once the dialog is
	// shown, so it is looked up and centred after show.
	public void alertDialog(String str, final int featureId, String title, Context context) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(str);
		builder.setTitle(title);
		builder.setCancelable(true);

		builder.setPositiveButton(context.getString(R.string.ok_title), (arg0, arg1) -> {
			onUnlockFeatureClick(featureId, arg0, arg1);
		});

		builder.setOnKeyListener((arg0, arg1, event) -> {
			return onUnlockDialogKey(featureId, arg0, arg1, event);
		});

		alertDialog = builder.show();
		TextView messageText = alertDialog.findViewById(android.R.id.message);

		messageText.setGravity(Gravity.CENTER);
	}


	// Touch debounce: returns true for the first call, then false until mRunnable re-opens the
	// gate 1000 ms later. It shares mAllowTouch with allowTouch(Long), so a touch accepted by
	// either blocks both.
	boolean allowTouch() {
		boolean allowTouch = mAllowTouch;
		if (allowTouch) {
			mAllowTouch = false;
			touchHandler.removeCallbacks(mRunnable);
			touchHandler.postDelayed(mRunnable, 1000);
			allowTouch = true;
		}
		return allowTouch;
	}
	// Creates a new AnimatorSet and hands it to runGiftAnimation through a one-shot executor,
	// which posts the animation back to the UI thread.
	public void boxAnimation() {
		final AnimatorSet animatorSet = new AnimatorSet();
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(() -> {
			runGiftAnimation(animatorSet);
		});
		executor.shutdown();
	}

	// Marks the Invite task done, clears the feature and clap mode, then runs helpdialogcalled,
	// printing any failure.
	void callHelp() {
		Constant.editor = _constants.preference.edit();
		Constant.editor.putBoolean("Invite",true);        //;Shared Preference

		Constant.editor.apply();

		Constant.currentFeature="";
		_constants.clapActivated = false;
		try {
			helpdialogcalled();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	// First half of opening the camera. btnCameraClick is a one-at-a-time latch: cleared here and
	// set again by openCamera or resetCameraButton, so presses in between are ignored. Before
	// Android 6 it computes ShowCameraOccupied; the loading dialog shows only when the camera is
	// not flagged busy. On Android 6 and later any open camera is released first. openCamera
	// continues 50 ms later, and proximity is turned off in every case.
	void cameraFunction(final long positionId) {


		if (_constants.btnCameraClick) {


			_constants.btnCameraClick = false;
			final ProgressDialog progressDialog = new ProgressDialog(this);

			progressDialog.setMessage(getResources().getString(R.string.loading));
			if (Constant.mAudioOn) {
				if (Constant.soundOnOff != null) {
					Constant.soundOnOff.start();
				}
			}

			if (!Constant.checkOsVersion(23)) {

				int noOfCameras = Camera.getNumberOfCameras();
				// True when cameras exist, a back camera and a capture app are found and a flash
				// is present, but Constant.mCamera is still null.
				_constants.ShowCameraOccupied = noOfCameras > 0 && Constant.mCamera == null && findBackFacingCamera() != -1 && canHandleCameraIntent() && Constant.availFlash;
			}

			if (!_constants.ShowCameraOccupied) {

				progressDialog.show();
			}
			try {


				if (Constant.checkOsVersion(23)) {
					if(Constant.mCamera!=null) {
						Constant.mCamera.release();
						Constant.mCamera=null;

					}


				}
			}
			catch(Exception e){
				e.printStackTrace();
			}
			if (btnCamera != null)
				btnCamera.setSelected(true);

			new Handler().postDelayed(() -> openCamera(positionId,progressDialog), 50);

		}
		deactivateProximity();
	}
	// True when at least one installed app answers the image-capture intent.
	boolean canHandleCameraIntent() {
		Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
		return (getPackageManager().queryIntentActivities(i, 0).size() > 0);
	}
	// Same day-based comparison as CheckNotNowExpire, for the stored ask-me date: true when it is
	// today or past, or cannot be parsed.
	public boolean checkAskmeExpire() {

		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
		String currentTime = dateFormat.format(new Date());
		String Bctime = sharePreferenceApplication.getDateForaskmeLikeus(this);
		Date CurrentTime = null;
		Date PreTime = null;
		try {
			CurrentTime = dateFormat.parse(currentTime);

			PreTime = dateFormat.parse(Bctime);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (PreTime == null || CurrentTime == null) {
			return true;
		}
		long diff = PreTime.getTime() - CurrentTime.getTime();


		return diff <= 0;
	}
	// Same day-based comparison for a given dd/MM/yyyy string; true when it is today or past, or
	// cannot be parsed.
	public boolean checkDateExpire(String backTime) {

		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

		String currentTime = dateFormat.format(new Date());

		Date CurrentTime = null;
		Date PreTime = null;
		try {
			CurrentTime = dateFormat.parse(currentTime);

			PreTime = dateFormat.parse(backTime);

		} catch (ParseException e) {
			e.printStackTrace();
		}


		if (PreTime == null || CurrentTime == null) {
			return true;
		}
		long diff = PreTime.getTime() - CurrentTime.getTime();





		return diff <= 0;
	}


  // Stops proximity handling everywhere: the camera and info dialogs first, the black screen
  // closed, then, when proximity is on and unlocked, the flags cleared and this activity
  // unregistered. sensorManager is null-checked, so a call before activateProximity ever ran only
  // clears the flags.
  public void deactivateProximity() {

    if (_constants.dialogCamera != null) {
      _constants.dialogCamera.deactivateProximity();
    }
    if(dialogBlackScreen != null){
      dialogBlackScreen.dismiss();
    }
    if(dialogInfo != null){
      dialogInfo.deactivateProximity();
    }

    if(_constants.inAppUnlocked){
      if(_constants.preference.getBoolean("Proximity", false)){
        _constants.activeProximity = false;
        _constants.near = false;
        _constants.activePro1 = false;

        try
        {
          if(sensorManager != null)
            sensorManager.unregisterListener(this, sensor);
        } catch (Exception e)
        {
          if(_constants.DEBUGBUILD){
            e.printStackTrace();
          }
        }
      }
    }
  }

  // True when the stored like-us date is today or past, or either date cannot be parsed; compared
  // by whole days like the other date checks.
  public boolean checkLikeusExpire() {
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    String currentdate = sdf.format(new Date());
    String likeusdate = sharePreferenceApplication.getDateForShowLikeus(MainActivity.this);
    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    Date date1 = null;
    Date date2 = null;

    try
    {
      date1 = formatter.parse(currentdate);
      date2 = formatter.parse(likeusdate);
    } catch (ParseException e)
    {
      e.printStackTrace();
    }

    // a date that could not be parsed counts as expired
    if (date2 == null || date1 == null)
    {
      return true;
    }

    long difference = date2.getTime() - date1.getTime();

    if(difference<=0)
    {
      return true;
    }
    return false;
  }

  // Handles one permission result per entry. A denial with no rationale to show is stored as a
  // permanent denial for camera, storage, map or clap, and later camera, map and clap presses then
  // open the never-ask dialog. A grant checks the permission again and continues the feature:
  // camera opens, storage starts the preview, map opens, clap starts. Android 12 and later check
  // coarse location for the map, earlier versions fine location.
  @SuppressLint("NewApi")
  void checkForPermission(String[] permissions, int[] grantResults, String tag) {
    // Flagged before any dialog or feature is started from here.
    _constants.isMainStopCall = true;
    for(int i=0; i<permissions.length; i++){
      if(grantResults[i] == PackageManager.PERMISSION_DENIED){
        boolean show = shouldShowRequestPermissionRationale(permissions[i]);

        if(!show){
          switch (tag){
            case "camera" :
              if(permissions[i].equals(Manifest.permission.CAMERA)){
                Constant.editor=_constants.preference.edit();
                Constant.editor.putBoolean("CameraPermenantDenied", true);
                Constant.editor.apply();
              }
              break;

            case "storage" :
              if(permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                if(!show){
                  Constant.editor=_constants.preference.edit();
                  Constant.editor.putBoolean("PicturePermenantDenied", true);
                  Constant.editor.apply();
                }
              }
              break;

            case "map" :
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if(permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION)
                        && !show){
                  Constant.editor=_constants.preference.edit();
                  Constant.editor.putBoolean("MapPermenantDenied", true);
                  Constant.editor.apply();
                }
              } else{
                if(permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)){
                  if(!show){
                    Constant.editor=_constants.preference.edit();
                    Constant.editor.putBoolean("MapPermenantDenied", true);
                    Constant.editor.apply();
                  }
                }
              }
              break;

            case "clap" :
              if(permissions[i].equals(Manifest.permission.RECORD_AUDIO)){
                Constant.editor=_constants.preference.edit();
                Constant.editor.putBoolean("ClapPermenantDenied", true);
                Constant.editor.apply();
              }
              break;
          }
        }
      }
      else if(grantResults[i] == PackageManager.PERMISSION_GRANTED){
        switch (tag){
          case "camera" :
            if (Constant.mContext.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
            } else {
              cameraFunction(R.id.btnCamera);
            }
            break;

          case "storage" :
            if (Constant.mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
              Constant.initCamera();
              if (Constant.mCamera != null) {
                Constant.mCamera.startPreview();
              }
            }
            break;

          case "map" :
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
              if (Constant.mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                      == PackageManager.PERMISSION_GRANTED) {
                findViewById(R.id.btnMap).setSelected(true);
                mapFunction();
              }
            } else{
              if (Constant.mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                      == PackageManager.PERMISSION_GRANTED) {
                findViewById(R.id.btnMap).setSelected(true);
                mapFunction();
              }
            }
            break;

          case "clap" :
            if (Constant.mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {
              clapFunction();
            }
            break;
        }
      }
    }
  }

  // Before Android 6 only: flags the camera as busy when cameras exist, a back camera, a capture
  // app and a flash are present but Constant.mCamera is null, and shows an alert unless on the
  // info screen, just back from strobe, or after unlockAllfeatures.
  void checkIfCameraOccupied() {
    if (!Constant.checkOsVersion(23)) {
      if (Camera.getNumberOfCameras() > 0 && Constant.mCamera == null && findBackFacingCamera() != -1 && canHandleCameraIntent()
              && Constant.availFlash) {
        if (!Constant.currentScreen.equals("info") && !_constants.isExitFromstrobe && !isQueryInventoryFinished) {
          Constant.alertDialog(getResources().getString(R.string.RuntimeExceptionCameraOpen), 0x42
                  , getResources().getString(R.string.note));
        }
        _constants.ShowCameraOccupied = true;
      } else {
        _constants.ShowCameraOccupied = false;
      }
    }
  }


  // Android version test against the given API level.
  public boolean checkOsVersion(int version) {
    if (Build.VERSION.SDK_INT >= version)
    {
      return true;
    }
    return false;
  }

  // Creates a new BillingManager with billingCheck and returns whatReturn as it stands at this
  // moment; billingCheck changes it whenever its callbacks arrive.
  public boolean checkPurchase()
  {
    new BillingManager(this, billingCheck);
    return whatReturn;
  }

  /***************handle the call of clap activation*************************/
  public void clapFunction() {
    // Starts clap mode: rebinds the clap button into the singleton, selects it, sets the active
    // id, feature and screen, and starts listening through handleClap.
    _constants.btnClap = (Button) findViewById(R.id.btnClap);
    _constants.btnClap.setSelected(true);
    _constants.clapActivated = true;
    _constants.mCurrentlyActiveId = R.id.btnClap;
    _constants.currentFeature = "clap";
    _constants.currentScreen = "main";

    handleClap();
  }

  // Returns dt moved forward by 15 calendar days; Calendar carries over month ends, so day 20 of a
  // 30-day month becomes day 5 of the next.
  public Date datecount30days(Date dt) {
    Calendar c = Calendar.getInstance();
    c.setTime(dt);
    c.add(Calendar.DATE, 15);
    dt = c.getTime();
    return dt;
  }

  // Stores now plus 15 days as the ad-free end, in yyyy/MM/dd HH:mm:ss; DatecomarenewForDialogs
  // parses it with the same pattern.
  public void datefunction() {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
    Date currentDateTime = datecount30days(new Date());
    String dateFor30days = sdf.format(currentDateTime);
    sharePreferenceApplication.setTimeDateforRemoveAds(MainActivity.this, dateFor30days);
  }

  // Stops the current feature before a button's own action. If the pressed id differs from the
  // active one, it stops whatever currentFeature names and clears doNotEnable, so enableButton
  // starts the new feature. If the same button is pressed again, it sets doNotEnable, which makes
  // enableButton do nothing, switches the light off, stops that feature, lets the screen turn off,
  // and may offer the like dialog after a feature's first use.
  @SuppressLint("NewApi")
  public void disableAllButtons(long currentlyActiveId) throws IllegalAccessException, InvocationTargetException {
    changeOnlyOnce = true;
    final boolean dontshowagain = _constants.preference.getBoolean("dontshowagain", false);

    // The countdown timer is created on demand so stopTimer can always be called.
    if(Constant.decreaseTime==null)
    {
      Constant.decreaseTime=new TimerDecreaseTime();
    }
    Constant.decreaseTime.stopTimer();
    if(Constant.mCurrentlyActiveId != currentlyActiveId){
      if(Constant.currentFeature.equalsIgnoreCase("sos")) {
        _constants.btnStrobe.setSelected(false);
        _constants.requestStop = false;
        Constant.isFlashOn = false;
        _constants.mDialogStart = false;
        _constants.inStrobe = false;
        Constant.off.invoke(this);
        mHandler.removeCallbacks(offTimerTask);
        mHandler.removeCallbacks(call_funSequence);
        Constant.currentScreen = "main";
      } else if(Constant.currentFeature.equalsIgnoreCase("strobe")){
        _constants.btnStrobe.setSelected(false);
        _constants.requestStop = false;
        Constant.isFlashOn = false;
        _constants.mDialogStart = false;
        _constants.inStrobe = false;
        Constant.off.invoke(this);
        mHandler.removeCallbacks(offTimerTask);
        mHandler.removeCallbacks(call_funSequence);
        Constant.currentScreen = "main";
      }  else if (Constant.currentFeature.equalsIgnoreCase("screenFlash")) {
        _constants.btnScreenFlash.setSelected(false);
        if (Constant.dialogWhiteScreen != null) {
          Constant.dialogWhiteScreen.dismiss();
        }
      } else if (Constant.currentFeature.equalsIgnoreCase("tap")) {
        btnTap.setSelected(false);
      } else if (Constant.currentFeature.equalsIgnoreCase("camera")) {
        btnCamera.setSelected(false);
      } else if(Constant.currentFeature.equalsIgnoreCase("onoff")) {
        _constants.btnInnerCircle.setSelected(false);
        Constant.isFlashOn = false;
        if (Constant.mCurrentlyActiveId != R.id.btnScan) {
          Constant.off.invoke(this);
        }
        // The home-screen widget is reset to the off image.
        Constant.remoteViews = new RemoteViews(Constant.mContext.getPackageName(), R.layout.widget_layout);
        Constant.remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_ipad);
        Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(Constant.mContext));
        MyWidgetProvider.pushWidgetUpdate(Constant.mContext, Constant.remoteViews);
      } else if (Constant.currentFeature.equalsIgnoreCase("clap")){
        _constants.clapActivated = false;
        _constants.btnClap.setSelected(false);
        Constant.isFlashOn = false;

        try {
          Constant.off.invoke(this);
        } catch (IllegalArgumentException e) {
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        } catch (InvocationTargetException e) {
          e.printStackTrace();
        }

        if(_constants.soundMeter!=null){
          _constants.soundMeter.stop();
        }
        _constants.clapActivated = false;
      } else if(Constant.currentFeature.equalsIgnoreCase("shake")) {
        _constants.btnShake.setSelected(false);
        Constant.shake.pause();
        Constant.isFlashOn=false;
        Constant.off.invoke(this);
      }

      // After switching away, currentFeature and the flash flag are cleared; the new feature sets
      // them again.
      Constant.currentFeature = "";
      _constants.doNotEnable = false;
      Constant.isFlashOn = false;
    } else {
      // doNotEnable tells enableButton to skip this press and is cleared there.
      _constants.doNotEnable = true;
      _constants.mCurrentlyActiveId = 0;
      Constant.off.invoke(this);
      Constant.isFlashOn = false;
      if(Constant.decreaseTime==null)
      {
        Constant.decreaseTime=new TimerDecreaseTime();
      }
      Constant.decreaseTime.stopTimer();

      if(Constant.currentFeature.equalsIgnoreCase("sos"))
      {

        _constants.btnStrobe.setSelected(false);
        _constants.requestStop=false;
        Constant.isFlashOn=false;
        _constants.mDialogStart= false ;
        _constants.inStrobe= false ;
        Constant.off.invoke(this);

        mHandler.removeCallbacks(offTimerTask);
        mHandler.removeCallbacks(call_funSequence);
        Constant.currentScreen="main";
        frameMainLayout.setKeepScreenOn(false);

      } else if(Constant.currentFeature.equalsIgnoreCase("strobe"))
      {
        strobeClosed=true;
        _constants.btnStrobe.setSelected(false);
        _constants.requestStop=false;
        Constant.isFlashOn=false;
        _constants.mDialogStart= false ;
        _constants.inStrobe= false ;
        _constants.btnInnerCircle.setSelected(false);
        Constant.off.invoke(this);
        mHandler.removeCallbacks(offTimerTask);
        mHandler.removeCallbacks(call_funSequence);
        Constant.currentScreen="main";
        frameMainLayout.setKeepScreenOn(false);

      }
      else if(Constant.currentFeature.equalsIgnoreCase("screenFlash"))
      {
        _constants.btnScreenFlash.setSelected(false);
        if (Constant.dialogWhiteScreen != null) {
          Constant.dialogWhiteScreen.dismiss();
        }
        frameMainLayout.setKeepScreenOn(false);
      }
      else if (Constant.currentFeature.equalsIgnoreCase("tap"))
      {
        btnTap.setSelected(false);
        frameMainLayout.setKeepScreenOn(false);
      }
      else if (Constant.currentFeature.equalsIgnoreCase("camera"))
      {
        btnCamera.setSelected(false);
        frameMainLayout.setKeepScreenOn(false);
      }
      else if(Constant.currentFeature.equalsIgnoreCase("onoff"))
      {
        _constants.btnInnerCircle.setSelected(false);
        Constant.isFlashOn = false;

        if (Constant.mCurrentlyActiveId != R.id.btnScan) {
          Constant.off.invoke(this);
        }

        Constant.remoteViews = new RemoteViews(Constant.mContext.getPackageName(), R.layout.widget_layout);
        Constant.remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_ipad);
        Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(Constant.mContext));
        MyWidgetProvider.pushWidgetUpdate(Constant.mContext, Constant.remoteViews);
        frameMainLayout.setKeepScreenOn(false);
      }
      else if (Constant.currentFeature.equalsIgnoreCase("clap"))
      {
        _constants.btnClap.setSelected(false);
        Constant.isFlashOn = false;

        _constants.clapActivated = false;
        Constant.off.invoke(this);

        if (_constants.soundMeter != null) {
          _constants.soundMeter.stop();
        }
        _constants.clapActivated = false;
        frameMainLayout.setKeepScreenOn(false);
      } else if(Constant.currentFeature.equalsIgnoreCase("shake")) {
        _constants.btnShake.setSelected(false);
        Constant.shake.pause();
        Constant.isFlashOn=false;
        Constant.off.invoke(this);
        frameMainLayout.setKeepScreenOn(false);
      }
      Constant.currentFeature = "";

      // The like dialog is skipped when the ask-me date is still ahead, dontshowagain is set, a
      // don't-show-for-days period has not expired, or rate-us was already shown for like-us.
      // Otherwise it is considered on launches that are multiples of four, with a network, and
      // once per session through isLikeusShown.
      if (!checkAskmeExpire() || dontshowagain || (sharePreferenceApplication.getDontShowLikeusForDays(MainActivity.this) && !checkLikeusExpire())
              || sharePreferenceApplication.getRateushownforLikeus(MainActivity.this)) {
      } else if(sharePreferenceApplication.getLaunchCount(Constant.mContext)%4==0)
      {

        if(_constants.checkInternetConnection())
        {
          if (!_constants.isLikeusShown) {
            // Only the first of shake, strobe and clap that is flagged is used and cleared. When
            // preuser_payment is false and rate-us is not allowed after purchase, the method
            // returns here.
            if (shakefirst) {
              sharePreferenceApplication.setShowRatefeatureused(MainActivity.this, true);
              shakefirst = false;

              if (!_constants.preference.getBoolean("preuser_payment", true) && !sharePreferenceApplication.getIsRateusShowinPurchase(Constant.mContext)) {
                return;
              }

              // With a not-now pause stored, nothing shows until that date has passed. In both
              // branches the dialog needs fewer dislike or not-now answers than the limit, an
              // expired stored date and fewer clicks than the limit.
              if (sharePreferenceApplication.getDontshowlikeusifnotnow(Constant.mContext)) {
                if (!CheckNotNowExpire(sharePreferenceApplication.getDateForShowLikeusAfter2NotNow(Constant.mContext))) {
                } else if ((sharePreferenceApplication.getDislikeNotNowcount(Constant.mContext) < sharePreferenceApplication.getDislikeCount(Constant.mContext)) &&
                        checkDateExpire(sharePreferenceApplication.getDate(Constant.mContext))) {
                  if (sharePreferenceApplication.getClick(Constant.mContext) < sharePreferenceApplication.getNowCountForLikerateus(Constant.mContext)) {
                    Dialog shakelikeus = new LikeusDialog(MainActivity.this, R.style.DialogCustomTheme);
                    shakelikeus.show();
                    shakelikeus.setOnDismissListener(dialog -> onPopupDismiss(dialog));
                    _constants.isLikeusShown = true;
                  }
                }
              } else {
                if ((sharePreferenceApplication.getDislikeNotNowcount(Constant.mContext) < sharePreferenceApplication.getDislikeCount(Constant.mContext)) &&
                        checkDateExpire(sharePreferenceApplication.getDate(Constant.mContext))) {
                  if (sharePreferenceApplication.getClick(Constant.mContext) < sharePreferenceApplication.getNowCountForLikerateus(Constant.mContext)) {
                    Dialog shakelikeus = new LikeusDialog(MainActivity.this, R.style.DialogCustomTheme);
                    shakelikeus.show();
                    shakelikeus.setOnDismissListener(dialog -> onPopupDismiss(dialog));
                    _constants.isLikeusShown = true;
                  }
                }
              }
            } else if (strobefirst) {
              sharePreferenceApplication.setShowRatefeatureused(MainActivity.this, true);
              strobefirst = false;

              if (!_constants.preference.getBoolean("preuser_payment", true) && !sharePreferenceApplication.getIsRateusShowinPurchase(Constant.mContext)) {
                return;
              }

              if (sharePreferenceApplication.getDontshowlikeusifnotnow(Constant.mContext)) {
                if (!CheckNotNowExpire(sharePreferenceApplication.getDateForShowLikeusAfter2NotNow(Constant.mContext))) {
                } else if ((sharePreferenceApplication.getDislikeNotNowcount(Constant.mContext) < sharePreferenceApplication.getDislikeCount(Constant.mContext)) &&
                        checkDateExpire(sharePreferenceApplication.getDate(Constant.mContext))) {
                  if (sharePreferenceApplication.getClick(Constant.mContext) < sharePreferenceApplication.getNowCountForLikerateus(Constant.mContext)) {
                    Dialog strobelikeus = new LikeusDialog(MainActivity.this, R.style.DialogCustomTheme);
                    strobelikeus.show();
                    strobelikeus.setOnDismissListener(dialog -> onInfoDismiss(dialog));
                    _constants.isLikeusShown = true;
                  }
                }
              } else {
                if ((sharePreferenceApplication.getDislikeNotNowcount(Constant.mContext) < sharePreferenceApplication.getDislikeCount(Constant.mContext)) &&
                        checkDateExpire(sharePreferenceApplication.getDate(Constant.mContext))) {
                  if (sharePreferenceApplication.getClick(Constant.mContext) < sharePreferenceApplication.getNowCountForLikerateus(Constant.mContext)) {
                    Dialog strobelikeus = new LikeusDialog(MainActivity.this, R.style.DialogCustomTheme);
                    strobelikeus.show();
                    strobelikeus.setOnDismissListener(dialog -> onInfoDismiss(dialog));
                    _constants.isLikeusShown = true;
                  }
                }
              }
            } else if (clapfirst) {
              sharePreferenceApplication.setShowRatefeatureused(MainActivity.this, true);
              clapfirst = false;

              if (!_constants.preference.getBoolean("preuser_payment", true) && !sharePreferenceApplication.getIsRateusShowinPurchase(Constant.mContext)) {
                return;
              }

              if (sharePreferenceApplication.getDontshowlikeusifnotnow(Constant.mContext)) {
                if (!CheckNotNowExpire(sharePreferenceApplication.getDateForShowLikeusAfter2NotNow(Constant.mContext))) {
                } else if ((sharePreferenceApplication.getDislikeNotNowcount(Constant.mContext) < sharePreferenceApplication.getDislikeCount(Constant.mContext)) &&
                        checkDateExpire(sharePreferenceApplication.getDate(Constant.mContext))) {
                  if (sharePreferenceApplication.getClick(Constant.mContext) < sharePreferenceApplication.getNowCountForLikerateus(Constant.mContext)) {
                    Dialog clap = new LikeusDialog(MainActivity.this, R.style.DialogCustomTheme);
                    clap.show();
                    clap.setOnDismissListener(dialog -> onRateDismiss(dialog));
                    _constants.isLikeusShown = true;
                  }
                }
              } else {
                if ((sharePreferenceApplication.getDislikeNotNowcount(Constant.mContext) < sharePreferenceApplication.getDislikeCount(Constant.mContext)) &&
                        checkDateExpire(sharePreferenceApplication.getDate(Constant.mContext))) {
                  if (sharePreferenceApplication.getClick(Constant.mContext) < sharePreferenceApplication.getNowCountForLikerateus(Constant.mContext)) {
                    Dialog clap = new LikeusDialog(MainActivity.this, R.style.DialogCustomTheme);
                    clap.show();
                    clap.setOnDismissListener(dialog -> onRateDismiss(dialog));
                    _constants.isLikeusShown = true;
                  }
                }
              }
            }
          }
        }
      }
    }
  }

	// Starts the feature for the pressed button, after disableAllButtons. A set doNotEnable is
	// only cleared, since that means the same button was pressed twice. Shake is selected now and
	// resumed 50 ms later. Strobe opens the chooser when unlocked, otherwise the strobe dialog
	// with a flash or StrobeLight without one. The inner circle toggles the light and widget. Clap
	// checks the microphone and, on Android 6 and later, the record permission before
	// clapFunction.
	@SuppressLint("NewApi")
	public void enableButton(long currentActiveId) throws IllegalAccessException, InvocationTargetException {

		if (_constants.doNotEnable) {

			_constants.doNotEnable = false;

		} else if (currentActiveId == R.id.btnShake && Constant.mCurrentlyActiveId != R.id.btnShake) {

			_constants.btnShake.setSelected(true);

			// The feature fields are set inside the delayed runnable, just before the shake
			// listener resumes; until then the previous values stay in place.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					Constant.currentFeature = "shake"; // Set Feature before
					// calling
					Constant.currentScreen = "main"; // Set Screen before
					// calling
					Constant.mCurrentlyActiveId = R.id.btnShake;
					Constant.shake.resume();
				}
			}, 50);
			handleShake();

		} else if (currentActiveId == R.id.btnStrobe && Constant.mCurrentlyActiveId != R.id.btnStrobe) {

			// Marks strobe use for the like prompt.
			strobefirst = true;
			if (changeOnlyOnce) {
				changeOnlyOnce = false;
			}

			Bundle mBundle = new Bundle();
			mFirebaseAnalytics.logEvent("Main_Strobe_Clk", mBundle);

			_constants.btnStrobe.setSelected(true);
			Constant.mCurrentlyActiveId = R.id.btnStrobe;

			if (_constants.inAppUnlocked) {

				handleStrobeUnlocked();

			} else {
				if (Constant.availFlash) {
					_constants.strobeDialog = new Dialog_Strobe(
							Constant.mContext, R.style.Theme_Gangully, this);
					_constants.strobeDialog.show();
					_constants.strobeDialog
							.setOnDismissListener(dialog -> onDialogDismissShowBanner(dialog));
				} else {
					Constant.currentScreen = "strobe";
					Constant.currentFeature = "strobe";
					_constants.isReleasedStrobeScreen = false;
					Intent intent = new Intent(getBaseContext(),
							StrobeLight.class);
					if (android.os.Build.VERSION.SDK_INT >= 2.2) {
						overridePendingTransition(R.anim.enter, R.anim.exit);
					}
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
			}
		} else if (currentActiveId == R.id.btnInnerCircle
				&& Constant.mCurrentlyActiveId != R.id.btnInnerCircle) {

			// toggle the flash and update the home screen widget
			_constants.requestStop = false;
			Constant.currentFeature = "onoff";
			Constant.currentScreen = "main";
			Constant.mCurrentlyActiveId = R.id.btnInnerCircle;
			Constant.allowTouch(200);

			// After disableAllButtons the flash flag is already false, so a press routed through
			// onTouch takes the turn-on branch; switching the torch off by pressing again goes
			// through disableAllButtons' same-button branch.
			if (Constant.isFlashOn) {
				_constants.btnInnerCircle.setSelected(false);
				_constants.requestStop = false;
				Constant.off.invoke(this);
				frameMainLayout.setKeepScreenOn(false);
				Constant.isFlashOn = false;
				Constant.remoteViews = new RemoteViews(Constant.mContext.getPackageName(), R.layout.widget_layout);
				Constant.remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_ipad);
				Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image,
						MyWidgetProvider.buildButtonPendingIntent(Constant.mContext));
				MyWidgetProvider.pushWidgetUpdate(Constant.mContext, Constant.remoteViews);
			} else {
				_constants.btnInnerCircle.setSelected(true);
				Constant.turnOn.invoke(this);
				frameMainLayout.setKeepScreenOn(true);
				Constant.isFlashOn = true;
				Constant.remoteViews = new RemoteViews(Constant.mContext.getPackageName(), R.layout.widget_layout);
				Constant.remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_light_ipad);
				Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image,
						MyWidgetProvider.buildButtonPendingIntent(Constant.mContext));
				MyWidgetProvider.pushWidgetUpdate(Constant.mContext, Constant.remoteViews);
			}

		} else if (currentActiveId == R.id.btnClap
				&& Constant.mCurrentlyActiveId != R.id.btnClap) {

			_constants.getButton = "clap";

			if (hasMicrophone()) {

				// Without record permission on Android 6 and later, a stored permanent denial
				// opens the never-ask dialog, otherwise the permission dialog, with a screen log a
				// second later. On a grant, checkForPermission with the clap tag calls
				// clapFunction.
				if (Constant.checkOsVersion(23)
						&& (Constant.mContext
								.checkSelfPermission(Manifest.permission.RECORD_AUDIO) !=
								PackageManager.PERMISSION_GRANTED)) {

					/* Android-M Check for Record Audio permission */

					if (_constants.preference.getBoolean("ClapPermenantDenied", false)) {

						_constants.setDialogNeverAsk();
						if (_constants.dialogNeverAsk != null)
							_constants.dialogNeverAsk.show();

					} else {

						_constants.setDialogPermission();
						if (_constants.dialogPermission != null) {

							_constants.dialogPermission.show();

							new Handler().postDelayed(() -> logClapPermissionDialog(), 1000);

							_constants.dialogPermission
									.setOnDismissListener(dialog -> onLockDismiss(dialog));
							isPermissionPopupShown = true;
						}
					}

				} else {
					clapFunction();
				}
			} else {
				Constant.alertDialog(
						getResources().getString(R.string.AppNotHaveMicrophone),
						2, getResources().getString(R.string.note));
			}
		}
	}

	// find back camera method
	int findBackFacingCamera() {
		// Returns the index of the first back-facing camera, or -1 when there is none or the
		// camera count cannot be read.
		int numberOfCameras = 0;
		try {
			numberOfCameras = Camera.getNumberOfCameras();
		} catch (Exception e) {
		}
		int cameraId = -1;
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.CameraInfo cameraInfo = null;
			try {
				cameraInfo = new Camera.CameraInfo();
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					cameraId = i;
					break;
				}
			} catch (Exception e) {
				cameraId = 1;
			}
		}
		return cameraId;
	}

	// Rebinds the main-screen buttons from the current layout, storing the feature buttons in the
	// singleton. onResume calls it on every resume, so the references follow the layout onCreate
	// set, including after unlockAllfeatures switches layouts.
	public void findReferences(MainActivity publicObject) {

		// MainActivity class
		_constants.btnInnerCircle = (Button) findViewById(R.id.btnInnerCircle);

		frameMainLayout = (ConstraintLayout) findViewById(R.id.frameMainLayout);
		Constant.linearWhiteScreen = (LinearLayout) findViewById(R.id.linearMainActivityWhiteScreen);

		// Buttons
		btnTapToLock = (Button) publicObject.findViewById(R.id.btnTapToLock);
		_constants.btnStrobe = (Button) publicObject.findViewById(R.id.btnStrobe);
		_constants.btnScreenFlash = (Button) publicObject
				.findViewById(R.id.btnScreenFlash);
		_constants.btnShake = (Button) publicObject.findViewById(R.id.btnShake);
		_constants.btnClap = (Button) publicObject.findViewById(R.id.btnClap);
		btnBattery = (Button) publicObject.findViewById(R.id.btnBattery);
		btnTap = (Button) publicObject.findViewById(R.id.btnTap);
		btnCamera = (Button) publicObject.findViewById(R.id.btnCamera);
		btnInfo = (Button) publicObject.findViewById(R.id.btnInfo);
		btnMore = (Button) publicObject.findViewById(R.id.btnMore);
		btnRateUs = (Button) publicObject.findViewById(R.id.btnRateUs);

	}

	// After finishing, the home-screen widget is reset to the off image, once through
	// AppWidgetManager for the widget provider and once through the shared RemoteViews when they
	// exist.
	@Override
	public void finish() {

		super.finish();

		RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.widget_layout);
		remoteViews.setImageViewResource(R.id.widget_image,R.drawable.innercircle_ipad);
		ComponentName thisWidget = new ComponentName(this, MyWidgetProvider.class);
		AppWidgetManager manager = AppWidgetManager.getInstance(this);
		manager.updateAppWidget(thisWidget, remoteViews);

		if (Constant._constants != null) {
			if (Constant.remoteViews != null) {

				Constant.remoteViews.setImageViewResource(R.id.widget_image,R.drawable.innercircle_ipad);
				Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(this));
				MyWidgetProvider.pushWidgetUpdate(this, Constant.remoteViews);
				Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(this));

			}
		}

	}

	// Runs on the first resume after onCreate. When the stored version code differs from the
	// installed one, the rate-us launch count is reset to 0 and the new version stored; the app
	// rater then runs 50 ms later.
	void firstAppLaunch(){
		try {
			_constants.versionCode = Constant.mContext.getPackageManager().
					getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}

		if(_constants.preference.getInt("VersionCode",0) !=
		_constants.versionCode){

			Constant.editor=_constants.preference.edit();
			Constant.editor.putLong("rateUs_Launch_count",0);
			Constant.editor.putInt("VersionCode",_constants.versionCode);
			Constant.editor.apply();
		}


		new Handler().postDelayed(() -> {

			showRateApp();

		},50);
	}

	// Dash: lights for 1500 ms of a 3000 ms step. Without a flash the on-screen light stands in
	// and the Off task dismisses it.
	public void funDash() {
		onOffDelay = 3000 - 1500;
		callAgain = 3000;
		if (Constant.availFlash) {

			if (Constant.checkOsVersion(23)) { // Android 6-Marshmallow
				Constant.flashOn_M(this);

			} else {
				Constant.flashOn();
			}

		} else {

			Constant.showDialogWithoutTimer();

		}

		mHandler.postDelayed(offTimerTask, onOffDelay);
		mHandler.postDelayed(call_funSequence, callAgain);
	}

	// Dot: lights for 500 ms of a 1000 ms step, using the same flash or on-screen path as funDash.
	public void funDot() {
		onOffDelay = 1000 - 500;
		callAgain = 1000;

		if (Constant.availFlash) {

			if (Constant.checkOsVersion(23)) { // Android 6-Marshmallow

				Constant.flashOn_M(this);

			} else {

				Constant.flashOn();
			}
		} else {

			Constant.showDialogWithoutTimer();
		}

		mHandler.postDelayed(offTimerTask, onOffDelay);
		mHandler.postDelayed(call_funSequence, callAgain);
	}

	// Advances SOS by one symbol per call: dots until dot reaches 3, then dashes, then dots again,
	// each symbol scheduling the next call. When all three counters are 3 it deselects strobe and
	// clears the feature, which ends the chain. Stop paths set the counters to 3 to end it at the
	// next call and remove the callbacks to end it at once.
	void funSequence() {
		if (dot < 3) {
			dot++;
			funDot();
		} else if (dash < 3) {
			dash++;
			funDash();
		} else if (dot2 < 3) {
			dot2++;
			funDot();
		} else if (dot == 3 && dash == 3 && dot2 == 3) {
			setStrobeImage();
			Constant.mCurrentlyActiveId = 0;
            Constant.currentFeature = "";
			Constant.isFlashOn = false;
			return;
		}
	}

	// Looks a drawable up by resource name in this package. getIdentifier returns 0 for an unknown
	// name, which getDrawable rejects with Resources.NotFoundException.
	public Drawable getdrawable(String string2, Context context) {
		Drawable mDrawable = null;
		int drawableResourceId = context.getResources().getIdentifier(string2,
				"drawable", context.getPackageName());

		mDrawable = ContextCompat.getDrawable(context, drawableResourceId);

		return mDrawable;
	}

	// Starts clap detection: makes a sound meter if needed, binds Constant.off and Constant.turnOn
	// through handlingCamera if that has not run, starts recording and routes each detected sound
	// to toggleClapFlash.
	void handleClap() {

		if (_constants == null) {
			_constants = Constant.getInstance();
		}

		if (_constants.soundMeter == null)
			_constants.soundMeter = new SoundMeter();
		if (Constant.off == null)
			handlingCamera();

		_constants.soundMeter.start();
		_constants.soundMeter.startRecording();

		_constants.soundMeter.setOnSoundListener(() -> toggleClapFlash());

	}

	// Routes each detected shake to toggleFlash.
	void handleShake() {

		 Constant.shake.setOnShakeListener(() -> toggleFlash());
	}
	
	// Starts SOS from the first dot: counters reset, overlay colour set from preferences with
	// white as default, then the first dot is scheduled before the feature fields are set.
	void handleSos() {
		dot = 0;
		dash = 0;
		dot2 = 0;

		Constant.linearWhiteScreen.setBackgroundColor(_constants.preference
				.getInt("color", Color.WHITE));

		funSequence();

		Constant.currentFeature = "sos";
		Constant.currentScreen = "main";
		Constant.isFlashOn = true;
	}

	// Builds and shows the strobe, SOS and cancel chooser. Button text is 14/320 of
	// Constant.scaleX, so 720 gives 31.5. Android 6 and later use a translucent full-screen theme.
	void handleStrobeUnlocked() {

		if (Constant.checkOsVersion(23)) { // Android 6-Marshmallow
			dialogAskStrobe = new Dialog(MainActivity.this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		} else {
			dialogAskStrobe = new Dialog(MainActivity.this,
					R.style.Theme_Gangully);
		}
		dialogAskStrobe.setContentView(R.layout.choose_sos_strobe_con);
		dialogAskStrobe.show();

		dialogAskStrobe.setOnDismissListener(dialog -> {});

		Button btnStrobe = (Button) dialogAskStrobe.findViewById(R.id.btnStrobe1);
		btnStrobe.setText(getString(R.string.strobe_strobe));
		Button btnSos = (Button) dialogAskStrobe.findViewById(R.id.btnSos1);
		btnSos.setText(getResources().getStringArray(R.array.strobe_sos)[0]);
		Button btnCancel = (Button) dialogAskStrobe.findViewById(R.id.btnCancle1);
		btnCancel.setText(getString(R.string.Cancel));

		float headingTextSize = (14 * Constant.scaleX) / 320;
		btnStrobe.setTextSize(headingTextSize);
		btnSos.setTextSize(headingTextSize);
		btnCancel.setTextSize(headingTextSize);

		btnSos.setText(getResources().getStringArray(R.array.strobe_sos)[0]);

		btnStrobe.setOnClickListener(view -> onStrobeButtonClicked(view));


		btnSos.setOnClickListener(view -> onSosButtonClicked(view));

		btnCancel.setOnClickListener(view -> onStrobeCancelClicked(view));

		dialogAskStrobe.setOnKeyListener(((dialog, keyCode, event) -> onStrobeDialogKey(dialog,keyCode,event)));
	}
	
	// Detects the flash and binds the Constant.off and Constant.turnOn methods that every feature
	// invokes. On Android 6 and later it scans the camera ids for FLASH_INFO_AVAILABLE, stopping
	// at the first true, and registers the torch callback two seconds later. Before 6 it opens the
	// legacy camera and sets availFlash to the negation of that result. Without a flash both
	// methods are bound to the on-screen light.
	@SuppressLint("NewApi")
	void handlingCamera() {

		if (checkOsVersion(23)) { // Android 6-Marshmallow
			// gets camera flash object
			Constant.mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);

			// gets list of camera id's in attached device
			if (Constant.mCameraManager != null) {
				try {
					// The camera id list is read once and kept in the singleton.
					if (_constants.list == null)
						_constants.list = Constant.mCameraManager
								.getCameraIdList();
					for (String id : _constants.list) {

						if (Constant.mCameraManager != null) {
							// gets camera characteristics object of every id
							Constant.cameraCharacteristics = Constant.mCameraManager
									.getCameraCharacteristics(id);
						}
						// gets flash info of every id
						if (Constant.cameraCharacteristics != null) {
							Constant.availFlash = Constant.cameraCharacteristics
									.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
						}
						// To stop the loop when flash found
						if (Constant.availFlash) {
							break;
						}
					}
				} catch (CameraAccessException e) {
					if (_constants.DEBUGBUILD)
						e.printStackTrace();
				} catch (Exception e) {
					if (_constants.DEBUGBUILD)
						e.printStackTrace();
				}
			}

			// availFlash is a Boolean and stays null when no id was checked; it is defaulted to
			// false so the unboxing below does not throw.
			if (Constant.availFlash == null)
				Constant.availFlash = false;

			try {

				if (Constant.availFlash) {

					Constant.off = Constant.class.getMethod("flashOff_Timer_M");
					Constant.turnOn = Constant.class
							.getMethod("flashOn_Timer_M");

				} else {

					Constant.off = Constant.class.getMethod("dismisDialog");
					Constant.turnOn = Constant.class.getMethod("showDialog");

				}

			} catch (SecurityException e) {
				e.printStackTrace();
				if (_constants.DEBUGBUILD)
					e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				if (_constants.DEBUGBUILD)
					e.printStackTrace();
			}

			new Handler().postDelayed(() -> registerTorchListener(), 2000);

		} else {

			// This value is replaced two lines later by the negation of initCamera's result.
			Constant.availFlash = getPackageManager().hasSystemFeature(
					PackageManager.FEATURE_CAMERA_FLASH);

			_constants.initcamera = Constant.initCamera();
			Constant.availFlash = !_constants.initcamera;

			try {

				if (Constant.availFlash) {

					Constant.off = Constant.class.getMethod("flashOff_Timer");
					Constant.turnOn = Constant.class.getMethod("flashOn_Timer");
				} else {

					Constant.off = Constant.class.getMethod("dismisDialog");
					Constant.turnOn = Constant.class.getMethod("showDialog");

				}

			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}

		}

	}

	// True when the device declares a microphone feature.
	public boolean hasMicrophone() {
		PackageManager pmanager = this.getPackageManager();
		return pmanager
				.hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
	}




	// Only when isPurchaseShowHelp is set: stores Skip_rate and, two seconds later, shows the
	// congratulation unlock dialog unless a purchase is recorded.
	public void helpdialogcalled() {


		if (_constants.isPurchaseShowHelp) {
			Constant.editor =
					_constants.preference.edit();
			Constant.editor.putBoolean("Skip_rate",true);
			Constant.editor.apply();

			new Handler().postDelayed(new Runnable() {
				public void run() {
					if (!sharePreferenceApplication.getPurchaseDone(MainActivity.this)) {
						_constants.dialog_unlockapp_congrats(MainActivity.this, false, 5);
					}
				}
			}, 2000);
		}
	}

	// Bobs the free arrow down by 5% of its parent's height and back, 600 ms each way, for eight
	// runs (repeat count 7 with repeat mode 2, Animation.REVERSE), then fades it and hides it.
	public void imagearrowanimation(){
		final ImageView img_arrow = (ImageView) findViewById(R.id.rel_arrow);
		img_arrow.setImageResource(R.drawable.arrow_free);
		TranslateAnimation anim = new TranslateAnimation(
				Animation.ABSOLUTE, 0f,
				Animation.ABSOLUTE, 0f,
				Animation.RELATIVE_TO_PARENT, 0.00f,
				Animation.RELATIVE_TO_PARENT, 0.05f);
		anim.setDuration(600); anim.setRepeatCount(7); anim.setRepeatMode(2); anim.setInterpolator(new LinearInterpolator()); anim.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			} public void onAnimationEnd(Animation animation) {
				final Animation animation1 = AnimationUtils.loadAnimation(MainActivity.this, R.anim.fade);
				img_arrow.startAnimation(animation1);
				animation1.setAnimationListener(new Animation.AnimationListener() {
					@Override public void onAnimationStart(Animation animation) {
					}
					@Override public void onAnimationEnd(Animation animation) {
						img_arrow.setVisibility(View.GONE);
					} @Override public void onAnimationRepeat(Animation animation) {
					}
				});
			} @Override public void onAnimationRepeat(Animation animation) {
			}
		});
		img_arrow.setAnimation(anim);
	}

	// Selects the map button and opens the map 250 ms later, so the selected state is drawn first.
	public void mapFunction() {
		findViewById(R.id.btnMap).setSelected(true);

		new Handler().postDelayed(() -> openMap(), 250);

	}

	// Handles returns from other screens. Code 211 with RESULT_OK stores PlusOneLiked. Codes 109,
	// 110 and 111 check whether camera, microphone or location permission is now granted and, if
	// so, close any never-ask dialog and start the camera, clap or map. Code 112 only closes that
	// dialog on a storage grant.
	@Override
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {

		if (requestCode == 211) {
			if(resultCode == RESULT_OK){

				if (_constants.preference != null) {
					Constant.editor =
							_constants.preference.edit();
					Constant.editor.putBoolean("PlusOneLiked",true);
					Constant.editor.apply();

				}
			}
		}

		if (requestCode == 109) {
			if (checkOsVersion(23)) {
				if (_constants != null) {

					if (_constants.toast != null) {
						_constants.toast.cancel();
					}

					if (Constant.mContext
							.checkSelfPermission(Manifest.permission.CAMERA) ==
                                            PackageManager.PERMISSION_GRANTED) {

						if (_constants.dialogNeverAsk != null) {
							if (_constants.dialogNeverAsk.isShowing())
								_constants.dialogNeverAsk.dismiss();
						}
						cameraFunction(R.id.btnCamera);
					}
				}
			}
		} else if (requestCode == 110) {
			if (checkOsVersion(23)) {
				if (_constants != null) {

					if (_constants.toast != null) {
						_constants.toast.cancel();
					}

					if (Constant.mContext
							.checkSelfPermission(Manifest.permission.RECORD_AUDIO) ==
                                                PackageManager.PERMISSION_GRANTED) {
						
						if (_constants.dialogNeverAsk != null) {
							if (_constants.dialogNeverAsk.isShowing())
								_constants.dialogNeverAsk.dismiss();
						}
						clapFunction();
					}
				}
			}
		} else if (requestCode == 111) {
			if (checkOsVersion(23)) {
				if (_constants != null) {

					if (_constants.toast != null) {
						_constants.toast.cancel();
					}
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
						if (Constant.mContext
								.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
                                                        PackageManager.PERMISSION_GRANTED) {
							if (_constants.dialogNeverAsk != null) {
								if (_constants.dialogNeverAsk.isShowing())
									_constants.dialogNeverAsk.dismiss();
							}
							mapFunction();
						}
					} else {
						if (Constant.mContext
								.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                                                        PackageManager.PERMISSION_GRANTED) {

							if (_constants.dialogNeverAsk != null) {
								if (_constants.dialogNeverAsk.isShowing())
									_constants.dialogNeverAsk.dismiss();
							}
							mapFunction();
						}
					}
				}
			}
		} else if (requestCode == 112) {
			if (checkOsVersion(23)) {
				if (_constants != null) {
					if (_constants.toast != null) {
						_constants.toast.cancel();
					}
					if (Constant.mContext
							.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                                        PackageManager.PERMISSION_GRANTED) {

						if (_constants.dialogNeverAsk != null) {
							if (_constants.dialogNeverAsk.isShowing())
								_constants.dialogNeverAsk.dismiss();
						}
					}
				}
			}
		}

	}
    // Leaving with back clears the GDPR flag so the splash guard starts over.
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        _constants.isGDPRFromMain = false;
    }
    // Sets up each launch, and runs again when unlockAllfeatures switches layouts. It loads
    // preferences and the shared editor, applies font scale and language, picks the unlocked or
    // locked layout from preuser, then creates billing, dialogs, the widget receiver and timers,
    // starts background work for the congratulation check and launch counters, and reads the
    // version and FAQ extras.
    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        _constants.fbInterstitialAd = false;
        _constants.isMainActivityRunning = true;
        isOnCreateCalled = true;
        mAllowTouch = true;
        shouldCallOnResume = false;
        _constants.ismopubshow=false;

        Constant.unifiedNativeAdcons=null;
        Constant.nativeadfortips=null;

        // Preferences and the shared editor are loaded before any read below.
        _constants.preference = PreferenceManager.getDefaultSharedPreferences(this);
        Constant.editor = _constants.preference.edit();

        _constants.setfontscale(this);

        String language = _constants.preference.getString("Language", "en");
        _constants.setLocale(language,Constant.mContext);
        _constants.inAppUnlocked = _constants.preference.getBoolean("preuser", false);
        sharePreferenceApplication = new SharePreferenceApplication();

        // More than five feature videos unlock every feature.
        if (sharePreferenceApplication.getVideoCount_for_feature(this)> 5) {
            sharePreferenceApplication.setAllFeaturesUnlock(this, true);
        }

        // preuser selects the layout; inAppUnlockedSuccess then switches battery artwork and
        // sizing to the unlocked set.
        if (_constants.inAppUnlocked){
            setContentView(R.layout.main_layout_unlocked);
            _constants.inAppUnlockedSuccess = true;
        }else {
            setContentView(R.layout.main_layout_locked);
        }

        if (_constants != null) {
            _constants.firebaseCustomKey(1,"MainActivity");
        }
        if(_constants==null){
            _constants=Constant.getInstance();
        }

        Constant.mContext = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);


        btnSpotAd = (ImageView) findViewById(R.id.btnSpotAd);
        billingManager = new BillingManager(this, bilingmanager);
        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Tall screens leave fullscreen mode
        if ((height / (float) width) > 1.9) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        btnMore = (Button) findViewById(R.id.btnMore);

        Constant.currentScreen="main";
        Constant.mContext=this;

        new Thread(() -> checkCongratulationDialog()).start();

        dialog_splashScreen = new Dialog_splashScreen(this,R.style.Dialogsplashscreen,this);

        // The app-wide crash handler is installed only when DEBUGBUILD is off.
        if(!_constants.DEBUGBUILD) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler());
        }
        Constant.globalContext = MainActivity.this;
        Constant.mainActivity = MainActivity.this;
        dialogBlackScreen = new Dialog_BlackScreen(Constant.mContext, R.style.Theme_Gangully);
        _constants.createDialog(this);
        _constants.removeAdsDialog = null;
        myReceiver = new MyWidgetIntentReceiver();

        new Thread(() -> updateLaunchFrequency()).start();
        imagearrowanimation();
        // Box animation every 11 seconds, plus one run right away.
        mycountdownTimer = new MycountdownTimer(11000, 1000);
        mycountdownTimer.start();
        boxAnimation();
        otherLanguagePopup(Constant.mContext);
        Firebase_Constants firebase_constants = new Firebase_Constants(this);
        firebase_constants.init();
        try {
            _constants.recentversionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A FAQ extra in the launch intent sets faqcalledmain.
        if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("FAQ")){
            _constants.faqcalledmain=true;
        }
        // isHelpShowclick lets afteronresume show the unlock help.
        if (sharePreferenceApplication.getAllFeaturesUnlock(this)) {
            _constants.isHelpShowclick = true;
        }
 }


    // Clears the singleton's running, interstitial and like flags, tears down views and dialogs,
    // cancels notification 2, marks isonDestroyCalled after a like so the next resume can offer
    // the rating, releases the native ad, cancels the box timer, unregisters the torch callback
    // and clears the saved timer.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isGDPRFromMain=false;
        _constants.isinterAdsShown=false;
        MyApplication.activityPaused();
        _constants.isMainActivityRunning = false;
        _constants.isLikeusShown =false;
        try {
            onDestroyed();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.cancel(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(_constants.preference.getBoolean("isLikeClicked",false)){
            Constant.editor.putBoolean("isonDestroyCalled", true);
            Constant.editor.apply();
        }

        if (_constants.newUnlockFeatures != null) {
            _constants.newUnlockFeatures =null;
        }

        if (_constants.unlockFeaturesFiveVideos != null) {
            _constants.unlockFeaturesFiveVideos=null;
        }



        if(Constant.unifiedNativeAdcons!=null){
            Constant.unifiedNativeAdcons.destroy();
            Constant.unifiedNativeAdcons=null;
        }

        if (mycountdownTimer != null) {
            mycountdownTimer.cancel();
        }
        if (mTorchiCallback != null && Constant.mCameraManager != null) {
            Constant.mCameraManager.unregisterTorchCallback(mTorchiCallback);
            mTorchiCallback = null;
        }

        Constant.min = 0;
        Constant.sec = 0;
        SavePreferences("PrefRemainTime", 0, "0:0");
        System.gc();

    }


    // Back key. It plays the tap sound; while the overlay is visible outside strobe the key is
    // consumed and nothing else happens. Otherwise it stops clap, shake, SOS, a strobe or the lit
    // torch, and only when nothing was running does it exit the app. Every handled back clears the
    // active id and flash flag and is consumed.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (Constant.mAudioOn && Constant.soundOnOff != null) {
                Constant.soundOnOff.start();
            }


            if (!Constant.currentFeature.equalsIgnoreCase("strobe") && Constant.linearWhiteScreen != null && Constant.linearWhiteScreen.getVisibility() == View.VISIBLE) {
                return true;
            }


            if (Constant.currentFeature.equals("clap")) {

                _constants.clapActivated = false;
                _constants.btnClap.setSelected(false);
                Constant.isFlashOn = false;
                Constant.currentFeature = "";
                try {
                    Constant.off.invoke(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Constant.currentFeature.equals("shake")) {
                Constant.shake.pause();
                _constants.btnShake.setSelected(false);
                Constant.isFlashOn = false;
                Constant.currentFeature = "";
                try {
                    Constant.off.invoke(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Constant.currentFeature.equals("sos")) {
                _constants.btnStrobe.setSelected(false);
                dash = 3;
                dot2 = 3;
                dot = 3;
                _constants.requestStop = false;
                Constant.isFlashOn = false;
                _constants.mDialogStart = false;
                _constants.inStrobe = false;
                Constant.currentFeature = "";
                try {
                    Constant.off.invoke(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mHandler.removeCallbacks(offTimerTask);
                mHandler.removeCallbacks(call_funSequence);
            } else {
                // mDialogStart marks the white-screen strobe and requestStop the flash strobe,
                // whose light is switched off 50 ms later.
                if (_constants.mDialogStart) {
                    _constants.mDialogStart = false;
                    _constants.btnStrobe.setSelected(false);
                } else if (_constants.requestStop) {
                    _constants.requestStop = false;
                    _constants.btnStrobe.setSelected(false);
                    Constant.currentFeature = "";
                    Constant.currentScreen = "main";
                    Handler handler = new Handler();
                    handler.postDelayed(() -> turnOffFeature(), 50);
                } else if (Constant.currentFeature.equals("onoff")) {
                    _constants.btnInnerCircle.setSelected(false);

                    // A running torch timer is cleared and saved as zero.
                    if (_constants.isTimerRunning) {
                        Constant.min = 0;
                        Constant.sec = 0;

                        SavePreferences("PrefRemainTime", 0L, "0:0");
                    }
                    try {
                        Constant.off.invoke(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (myReceiver != null) {
                        registerReceiver(myReceiver, new IntentFilter("com.briletia.flashwidget.FLASHLIGHT_MAINTAINSTATE_RVAPP"));
                        Intent intent = new Intent();
                        intent.setAction("com.briletia.flashwidget.FLASHLIGHT_MAINTAINSTATE_RVAPP");
                        intent.setPackage("com.briletia.flashlight");
                        sendBroadcast(intent);
                    }
                    Constant.currentFeature = "";
                } else {
                    // Nothing was running, so back exits; firstLaunch makes the next start behave
                    // like a first launch.
                    _constants.firstLaunch = true;
                    if (!Constant.checkOsVersion(21)) {
                        finish();
                        Constant.currentFeature = "";
                    } else {
                        if (Build.VERSION.SDK_INT >= 21) {
                            finishAndRemoveTask();
                        }
                        Constant.currentFeature = "";
                    }
                }
            }
            Constant.mCurrentlyActiveId = 0;
            Constant.isFlashOn = false;
            return true;
        }
        return false;
    }

    // Hides the keyboard, closes the overlay dialogs, unregisters the battery receiver (an
    // unregistered receiver only prints an error), closes the strobe chooser and colour picker,
    // then runs paused, printing any failure.
    @Override
    protected void onPause() {
        super.onPause();
        if (_constants.editText != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(_constants.editText.getWindowToken(), 0);
            }
        }
        if (_constants.dialogBlackScreenInfo != null && _constants.dialogBlackScreenInfo.isShowing()) {
            _constants.dialogBlackScreenInfo.dismiss();
        }

        if (_constants.dialogBlackScreenCamera != null && _constants.dialogBlackScreenCamera.isShowing()) {
            _constants.dialogBlackScreenCamera.dismiss();
        }


        if (Constant.dialogWhiteScreen != null && Constant.dialogWhiteScreen.isShowing()) {
            Constant.dialogWhiteScreen.dismiss();

        }

        try {
            unregisterReceiver(batteryInfoReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        if (dialogAskStrobe != null && dialogAskStrobe.isShowing()) {
            dialogAskStrobe.dismiss();
            _constants.btnStrobe.setSelected(false);
        }

        if (_constants.dialogColorPicker != null && _constants.dialogColorPicker.isShowing()) {
            _constants.dialogColorPicker.dismiss();
        }


        try {
            paused();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Closes the permission dialog and routes by request code: 109 camera, 110 clap, 111 map, 112
    // storage.
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (_constants.dialogPermission != null) {
            _constants.dialogPermission.dismiss();
        }
        switch (requestCode) {
            case 109: {
                checkForPermission(permissions, grantResults, "camera");
                break;
            }
            case 110:
                checkForPermission(permissions, grantResults, "clap");
                break;

            case 111:
                checkForPermission(permissions, grantResults, "map");
                break;

            case 112:
                checkForPermission(permissions, grantResults, "storage");
                break;
            default:
                break;
        }
    }

    // Offers the rating after a like when the minute difference since onStop reaches the
    // configured session minutes and a network exists; the like flag is cleared so it shows once.
    @Override
    protected void onRestart() {
        super.onRestart();

        endTime = Calendar.getInstance().get(Calendar.MINUTE);
        if (((endTime-startTime) >= sharePreferenceApplication.getSessionminuteforRateus(this))) {
            if (checkInternetConnection()) {
               if(_constants.isLikeClicked && sharePreferenceApplication.getShowRateforlike(Constant.mContext)) {
                   sharePreferenceApplication.setShowRateforlike(Constant.mContext, false);
                   rateUs = new LikeRateusDialog(Constant.mContext, R.style.Theme_Gangully);
                   rateUs.show();
                   rateUs.setOnDismissListener(this::onDialogDismissLogMainScreen);
                   _constants.isLikeClicked = false;
               }
            }

        }

    }

    // Rebuilds the screen on each resume: analytics off around super.onResume and on after, token
    // refresh, ad frequency parsing, service start, view rebinding, flash detection, sizing,
    // artwork and the preview surface. On the first launch after onCreate with a flash it turns
    // the torch on. Then either the splash dialog runs, with afteronresume after it closes, or
    // afteronresume runs now.
    @Override
    protected void onResume() {
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(false);
        super.onResume();

        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        _constants.isMainActivityRunning = true;
        AutoFitText text = (AutoFitText) findViewById(R.id.new_text);
        text.setText(getResources().getString(R.string.new_text));

        generate_firebase_token();
        MyApplication.activityResumed();


        // When returning from background with ads on and a banner or other ad already present, the
        // static ad placeholder is hidden.
        if (_constants.checkInternetConnection() && !sharePreferenceApplication.getRemoveAds(Constant.mContext) && _constants.preference.getBoolean("isappBackground", false)) {
            if (Admobe_Banner_controller.getInstance().mAdView != null || _constants.ismopubshow) {
                _constants.staticAdds.setVisibility(View.GONE);
            }
        }

        // Frequency string: comma-separated ad positions, the last entry is the modulo
        String interstitialad_frequency = sharePreferenceApplication.getInterstitialFrequency(this);
        String[] myad = null;
        if (interstitialad_frequency != null && !interstitialad_frequency.isEmpty()) {
            myad = interstitialad_frequency.split(",");
        }
        if (myad != null && myad.length > 0) {
            int length = myad.length;
            ad_modulo = Long.valueOf(myad[(length - 1)]);
            for (int i = 0; i < length - 1; i++) {
                adarray.add(Integer.valueOf(myad[i]));
            }
        }

        // More than three rewarded videos with no stored end start an ad-free period: ads off and
        // the end set 15 days ahead.
        if (sharePreferenceApplication.getVideoCount(this) > 3
                && (sharePreferenceApplication.getTimeDateforRemoveAds(this).equalsIgnoreCase(""))) {
            sharePreferenceApplication.setRemoveAds(this, true);
            datefunction();
        }

        // NewService is started once: on a background thread before Android 6, with startService
        // from 6 to 7.1, and as a foreground service from 8.0.
        if (!isMyServiceRunning(NewService.class)) {
            if(Build.VERSION.SDK_INT<26) {
                if(Build.VERSION.SDK_INT<23){
                    new Thread(() -> startNewService()).start();
                }else {
                    getApplicationContext().startService(new Intent(this, NewService.class));
                }
            }else{
                getApplicationContext().startForegroundService(new Intent(this, NewService.class));
            }
        }

        _constants.btnChristmasCookie = (RelativeLayout) findViewById(R.id.relativeChristmasCookie);


        _constants.staticAdds = (ImageView) findViewById(R.id.staticAdds);


        _constants.SettingsScreenAds = (RelativeLayout) findViewById(R.id.SettingsScreenAds);
        _constants.linearScreenAds = (RelativeLayout) findViewById(R.id.linearSettingsScreenAds);


        // Screen size is measured before findReferences and the sizing methods that use it.
        _constants.setScreenSize(this);
        findReferences(this);


        // handlingCamera binds Constant.off and Constant.turnOn before anything below invokes
        // them.
        handlingCamera();
        setSize();
        setImages();

        // The preview surface is attached unless the camera dialog is open; surfaceCreated is
        // called directly so an already open camera starts its preview now.
        if (_constants.dialogCamera != null && _constants.dialogCamera.dialogCamera != null) {
            if (!_constants.dialogCamera.dialogCamera.isShowing()) {
                surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
                SurfaceHolder surfaceHolder = surfaceView.getHolder();
                surfaceHolder.addCallback(this);
                surfaceCreated(surfaceHolder);
            }
        } else {
            surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
            surfaceCreated(surfaceHolder);
        }


        // On the first launch with a flash, the app opens with the torch lit and the widget
        // showing the lit image.
        if (isOnCreateCalled && _constants.firstLaunch) {
            if (Constant.availFlash != null && Constant.availFlash) {
                Constant.mCurrentlyActiveId = R.id.btnInnerCircle;
                Constant.currentFeature = "onoff";
                frameMainLayout.setKeepScreenOn(true);
                _constants.btnInnerCircle.setSelected(true);
                Constant.isFlashOn = true;
                try {
                    Constant.turnOn.invoke(this);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

                Constant.remoteViews = new RemoteViews(
                        Constant.mContext.getPackageName(),
                        R.layout.widget_layout);
                Constant.remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_light_ipad);
                Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image,
                        MyWidgetProvider.buildButtonPendingIntent(Constant.mContext));
                MyWidgetProvider.pushWidgetUpdate(Constant.mContext, Constant.remoteViews);
            }
        }

        // Until the splash preference is set, the splash shows once per GDPR-flag cycle and
        // afteronresume waits for it to close.
        if (!sharePreferenceApplication.getSplashScreen(this)) {
            if(dialog_splashScreen !=null) {
                if (dialog_splashScreen.isShowing())
                    dialog_splashScreen.dismiss();
                if(!isGDPRFromMain) {
                    isGDPRFromMain=true;
                    dialog_splashScreen.show();
                    dialog_splashScreen.setOnDismissListener(this::onSplashDismiss);
                    dialog_splashScreen.setOnKeyListener(this::onExitKey);
                }
            }
        }else {
            _constants.addScreenEvent("MainScreen");
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
            afteronresume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    // Proximity control, skipped during strobe or SOS and while the strobe chooser is open. The
    // first reading after activation only arms it. A reading below the maximum range counts as
    // near: once per approach it shows the black screen, stops the timer and toggles the flash. A
    // reading at the maximum counts as far: after a near it hides the black screen and toggles
    // again. With a range of 5.0, a reading of 0.0 is near and 5.0 is far.
    @Override
    public void onSensorChanged(SensorEvent event) {
        if ((!Constant.currentFeature.equals("strobe") && !Constant.currentFeature.equals("sos")) && (dialogAskStrobe == null || !dialogAskStrobe.isShowing()) && _constants.activePro1) {
            if (_constants.activeProximity) {
                if (event.values[0] >= sensor.getMaximumRange()) {
                    if (_constants.near) {
                        Constant.decreaseTime.stopTimer();
                        dialogBlackScreen.dismiss();
                        _constants.nearCalledOnce = false;
                        _constants.near = false;
                        if (Constant.checkOsVersion(23)) {
                            if (Constant.isFlashOn) {
                                Constant.flashOff_M(this);
                            } else {
                                Constant.flashOn_M(this);
                            }
                        } else {
                            if (Constant.isFlashOn) {
                                Constant.flashOff();
                            } else {
                                Constant.flashOn();
                            }
                        }
                    }
                } else {
                    if (!_constants.nearCalledOnce) {
                        _constants.near = true;
                        dialogBlackScreen.show();
                        Constant.decreaseTime.stopTimer();
                        _constants.nearCalledOnce = true;
                        if (Constant.checkOsVersion(23)) {
                            if (Constant.isFlashOn) {
                                Constant.flashOff_M(this);
                            } else {
                                Constant.flashOn_M(this);
                            }
                        } else {
                            if (Constant.isFlashOn) {
                                Constant.flashOff();
                            } else {
                                Constant.flashOn();
                            }
                        }
                    }
                }
            } else {
                _constants.activeProximity = true;
            }
        }
    }

    // For ad-free users both ad views are hidden before onStarted rebinds the ad references.
    @Override
    protected void onStart() {
        super.onStart();
        if(sharePreferenceApplication.getRemoveAds(Constant.mContext)) {
            if (findViewById(R.id.addviewfirst).getVisibility() == View.VISIBLE) {
                findViewById(R.id.addviewfirst).setVisibility(View.GONE);
            }
            if (findViewById(R.id.addviewsecond).getVisibility() == View.VISIBLE) {
                findViewById(R.id.addviewsecond).setVisibility(View.GONE);
            }
        }
        onStarted();
    }

    // Marks the app as in the background: sets the stop flags, closes the terms dialog,
    // unregisters the widget receiver, and on a thread stores isappBackground and the clock time
    // for afteronresume's session check. startTime keeps the minute for onRestart.
    @Override

    protected void onStop() {
        System.gc();
        super.onStop();
        _constants.isMainStopCall = true;
        isGDPRFromMain = false;

        if (_constants.termsAndPrivacyDialog != null
                && _constants.termsAndPrivacyDialog.isShowing()) {
            _constants.termsAndPrivacyDialog.dismiss();
            _constants.termsAndPrivacyDialog = null;
        }

        _constants.isMainActivityRunning = false;
        try {
            if (myReceiver != null)
                unregisterReceiver(myReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        Thread thread = new Thread(() -> {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm",
                    Locale.getDefault());
            Constant.editor.putBoolean("isappBackground", true);
            Constant.editor.putString("Backgoundtime",
                    simpleDateFormat.format(Calendar.getInstance().getTime()));
            Constant.editor.apply();

        });
        thread.start();
        date = new Date();
        startTime = Calendar.getInstance().get(Calendar.MINUTE);
    }
    // Single handler for the main buttons, acting on ACTION_DOWN and throttled by allowTouch(300).
    // Strobe, shake, clap, inner circle, map and camera pass through disableAllButtons then
    // enableButton; map and camera check location or camera permission first. Screen flash, tap,
    // tap-to-lock and info have their own flows. Returning false leaves the event for the view's
    // normal handling.
    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (allowTouch(300L)) {
                if (v.getId() == R.id.btnStrobe) {
                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnStrobe_Clicked");
                    }

                    // With sound on, a running torch timer is cleared and saved as zero before
                    // switching features.
                    if (Constant.mAudioOn) {
                        if ((v.getId() != R.id.btnTap) && (v.getId() != R.id.btnScreenFlash) &&
                                (v.getId() != R.id.btnCamera)) {
                            if (_constants.isTimerRunning) {
                                Constant.min = 0;
                                Constant.sec = 0;
                                SavePreferences("PrefRemainTime", 0, "0:0");
                            }
                        }
                    }

                    // Reflection failures from the feature switch are printed and the press
                    // continues to the sound step.
                    try {
                        disableAllButtons(v.getId());
                        enableButton(v.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (Constant.mAudioOn) {
                        _constants.buttonOnOffSound(_constants.btnStrobe.isSelected());
                    }

                } else if (v.getId() == R.id.btnShake) {
                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnShake_Clicked");
                    }
                    mFirebaseAnalytics.logEvent("Main_ShakeButton_Clk", new Bundle());
                    if (Constant.mAudioOn) {
                        if ((v.getId() != R.id.btnTap) && (v.getId() != R.id.btnScreenFlash) &&
                                (v.getId() != R.id.btnCamera)) {
                            if (_constants.isTimerRunning) {
                                Constant.min = 0;
                                Constant.sec = 0;
                                SavePreferences("PrefRemainTime", 0, "0:0");
                            }
                        }
                    }

                    try {
                        disableAllButtons(v.getId());
                        enableButton(v.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (Constant.mAudioOn) {
                        _constants.buttonOnOffSound(_constants.btnShake.isSelected());
                    }
                } else if (v.getId() == R.id.btnClap) {
                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnClap_Clicked");
                    }
                    mFirebaseAnalytics.logEvent("Main_ClapButton_Clk", new Bundle());

                    if (Constant.mAudioOn) {
                        if ((v.getId() != R.id.btnTap) && (v.getId() != R.id.btnScreenFlash) &&
                                (v.getId() != R.id.btnCamera)) {
                            if (_constants.isTimerRunning) {
                                Constant.min = 0;
                                Constant.sec = 0;
                                SavePreferences("PrefRemainTime", 0, "0:0");
                            }
                        }
                    }

                    try {
                        disableAllButtons(v.getId());
                        enableButton(v.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (Constant.mAudioOn) {
                        _constants.buttonOnOffSound(_constants.btnClap.isSelected());
                    }
                } else if (v.getId() == R.id.btnInnerCircle) {

                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnInnerCircle_Clicked");
                    }

                    if (Constant.mAudioOn) {
                        if ((v.getId() != R.id.btnTap) && (v.getId() != R.id.btnScreenFlash) &&
                                (v.getId() != R.id.btnCamera)) {

                            // The sound reflects the state the torch is about to enter.
                            if (Constant.mAudioOn) {
                                _constants.buttonOnOffSound(!Constant.isFlashOn);
                            }

                            if (_constants.isTimerRunning) {
                                Constant.min = 0;
                                Constant.sec = 0;
                                SavePreferences("PrefRemainTime", 0, "0:0");
                            }
                        }
                    }

                    try {
                        disableAllButtons(v.getId());
                        enableButton(v.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (v.getId() == R.id.btnInfo) {

                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnInfo_Clicked");
                    }
                    mFirebaseAnalytics.logEvent("Main_Setting_Clk", new Bundle());

                    btnInfo.setSelected(true);
                    Constant.currentScreen = "info";
                    Handler handler = new Handler();
                    handler.postDelayed(this::showInfoDialog, 250);

                    if (Constant.mAudioOn) {
                        _constants.buttonOnOffSound(btnInfo.isSelected());
                    }
                } else if (v.getId() == R.id.btnRateUs) {

                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnRateUs_Clicked");
                    }

                    btnRateUs.setSelected(true);
                    rateUs();

                } else if (v.getId() == R.id.btnMap) {

                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnMap_Clicked");
                    }
                    mFirebaseAnalytics.logEvent("Main_Map_Clk", new Bundle());

                    try {
                        disableAllButtons(v.getId());
                        enableButton(v.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The map needs location permission: coarse on Android 12 and later, fine before
                    if (Constant.checkOsVersion(Build.VERSION_CODES.S) &&
                            Constant.mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        _constants.getButton = "map";
                        if (_constants.preference.getBoolean("MapPermenantDenied", false)) {

                            _constants.setDialogNeverAsk();
                            if (_constants.dialogNeverAsk != null)
                                _constants.dialogNeverAsk.show();

                        } else {
                            _constants.setDialogPermission();

                            if (_constants.dialogPermission != null) {
                                _constants.dialogPermission.show();
                                new Handler().postDelayed(MainActivity.this::logMapPermissionDialog, 1000);
                                _constants.dialogPermission.setOnDismissListener(di -> onTapDismiss(di));
                               isPermissionPopupShown=true;
                            }
                        }
                    } else  if (Constant.checkOsVersion(Build.VERSION_CODES.M) && (Build.VERSION.SDK_INT < 31) &&
                            Constant.mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) !=
                                    PackageManager.PERMISSION_GRANTED) {
                        _constants.getButton = "map";
                        if (_constants.preference.getBoolean("MapPermenantDenied", false)) {

                            _constants.setDialogNeverAsk();
                            if (_constants.dialogNeverAsk != null)
                                _constants.dialogNeverAsk.show();

                        } else {
                            _constants.setDialogPermission();

                            if (_constants.dialogPermission != null) {
                                _constants.dialogPermission.show();
                                new Handler().postDelayed(MainActivity.this::logMapPermissionDialogShown, 1000);
                                _constants.dialogPermission.setOnDismissListener(di -> onWhiteDismiss(di));
                              isPermissionPopupShown=true;
                            }
                        }
                    } else {
                        mapFunction();
                    }

                    if (Constant.mAudioOn) {
                        _constants.buttonOnOffSound(findViewById(R.id.btnMap).isSelected());
                    }
                } else if (v.getId() == R.id.btnCamera) {

                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnCamera_Clicked");
                    }
                    mFirebaseAnalytics.logEvent("Main_Camera_Clk", new Bundle());

                    // Camera and screen-flash presses count toward the interstitial click total.
                    sharePreferenceApplication.setInterAdsClickCount(Constant.mContext,
                            (sharePreferenceApplication.getInterAdsclickCount(Constant.mContext) + 1));

                    try {
                        disableAllButtons(v.getId());
                        enableButton(v.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (Constant.checkOsVersion(Build.VERSION_CODES.M) &&
                            Constant.mContext.checkSelfPermission(Manifest.permission.CAMERA) !=
                                    PackageManager.PERMISSION_GRANTED) {
                        _constants.getButton = "camera";
                        if (_constants.preference.getBoolean("CameraPermenantDenied", false)) {

                            _constants.setDialogNeverAsk();
                            if (_constants.dialogNeverAsk != null)
                                _constants.dialogNeverAsk.show();

                        } else {
                            _constants.setDialogPermission();

                            if (_constants.dialogPermission != null) {
                                _constants.dialogPermission.show();
                                new Handler().postDelayed(MainActivity.this::logCameraPermissionDialog, 1000);
                                _constants.dialogPermission.setOnDismissListener(di -> onScreenDialogDismissed(di));
                                isPermissionPopupShown=true;
                            }
                        }
                    } else {
                        cameraFunction(v.getId());
                    }

                } else if (v.getId() == R.id.btnScreenFlash) {

                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnScreenFlash_Clicked");
                    }
                    mFirebaseAnalytics.logEvent("Main_ScreenFlash_Clk", new Bundle());

                    sharePreferenceApplication.setInterAdsClickCount(Constant.mContext,
                            (sharePreferenceApplication.getInterAdsclickCount(Constant.mContext) + 1));
                    try {
                        disableAllButtons(v.getId());
                        enableButton(v.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    _constants.btnScreenFlash.setSelected(true);

                    // Unlocked users pick a screen colour; others get the plain screen dialog, and
                    // isScreenFlashClicked lets an interstitial's close reopen it.
                    if (_constants.inAppUnlocked) {
                        _constants.dialogColorPicker = new Dialog_ColorPicker(
                                Constant.mContext, R.style.Theme_Gangully);
                        _constants.dialogColorPicker.setCanceledOnTouchOutside(true);
                        _constants.dialogColorPicker.setCancelable(true);
                        _constants.dialogColorPicker.show();
                        _constants.dialogColorPicker.setOnDismissListener(di -> onInfoDialogDismissed2(di));
                    } else {
                        isScreenFlashClicked = true;
                        Constant.showDialog();
                    }
                    Constant.mCurrentlyActiveId = R.id.btnScreenFlash;

                    Constant.currentFeature = "screenFlash";
                    Constant.currentScreen = "screenFlash";
                    frameMainLayout.setKeepScreenOn(true);
                    if (Constant.mAudioOn) {
                        _constants.buttonOnOffSound(_constants.btnScreenFlash.isSelected());
                    }
                } else if (v.getId() == R.id.btnMore) {
                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnMore_Clicked");
                    }
                    mFirebaseAnalytics.logEvent("Main_MoreButton_Clk", new Bundle());


                    // Constant.allowTouch(2000) limits how often the more dialog can open; when it
                    // permits, features are stopped first and the dialog opens 250 ms later.
                    if (Constant.allowTouch(2000)) {
                        stopFeatures();
                        btnMore.setSelected(true);
                        Handler handler = new Handler();
                        handler.postDelayed(this::onMoreButtonClicked, 250);
                    }

                    if (Constant.mAudioOn) {
                        if (btnMore.isSelected()) {
                            _constants.buttonOnOffSound(false);
                        } else {
                            _constants.buttonOnOffSound(false);
                        }
                    }
                } else if (v.getId() == R.id.btnTap) {
                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnTap_Clicked");
                    }
                    mFirebaseAnalytics.logEvent("Main_BtnOneTap_Clk", new Bundle());

                    // One-tap flash: buttons disabled, current feature stopped, tap selected, then
                    // turnOffFlash2 250 ms later does the flash.
                    _constants.btnInnerCircle.setEnabled(false);
                    findViewById(R.id.btnShake).setEnabled(false);
                    findViewById(R.id.btnClap).setEnabled(false);


                    try {
                        disableAllButtons(v.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    _constants.btnInnerCircle.setEnabled(false);

                    Constant.currentFeature = "tap";
                    btnTap.setSelected(true);
                    Handler handler = new Handler();
                    handler.postDelayed(this::turnOffFlash2, 250);

                    if (Constant.mAudioOn) {
                        _constants.buttonOnOffSound(btnTap.isSelected());
                    }
                } else if (v.getId() == R.id.btnTapToLock) {
                 if(_constants != null) {
                     _constants.firebaseCustomLog("MainScreen_btnTapToLock_Clicked");
                 }
                    mFirebaseAnalytics.logEvent("Main_BtnTapToLock_Clk", new Bundle());

                    if (allowTouch()) {

                        btnCamera.setClickable(false);

                        dialogTapToLock.show();

                        if (Constant.mAudioOn) {
                            _constants.buttonOnOffSound(true);
                        }
                    }

                } else if (v.getId() == R.id.btnTapToUnlock) {
                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_btnTapToUnlock_Clicked");
                    }
                    mFirebaseAnalytics.logEvent("Main_btnTapToUnlock_Clk", new Bundle());

                    if (allowTouch()) {
                        if (dialogTapToLock.isShowing()) {
                            dialogTapToLock.dismiss();

                            if (Constant.mAudioOn) {
                                _constants.buttonOnOffSound(true);
                            }
                        }
                    }
                } else if (v.getId() == R.id.relativeShowUnlockFeature) {

                    if(_constants != null) {
                        _constants.firebaseCustomLog("MainScreen_relativeShowUnlockFeature_Clicked");
                    }

                }
            }
        }
        return false;
    }


    // Rate-us button: sets dontshowagain, so appLaunch hides the button from then on, opens the
    // rating with a network or shows a connection error otherwise, and hides the button.
    void rateUs() {
        allowTouch();

        if (Constant.mAudioOn) {
            if (Constant.soundOnOff != null) {
                Constant.soundOnOff.start();
            }
        }

        if (checkInternetConnection()) {
            Constant.editor = _constants.preference.edit();
            Constant.editor.putBoolean("dontshowagain", true);
            Constant.editor.apply();

            try {
                Constant.showRateUs();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Constant.alertDialog(getString(R.string.connection_error_msg),
                    404, getString(R.string.note));
        }
        btnRateUs.setSelected(false);
        btnRateUs.setVisibility(View.GONE);
    }

    // Binds and places the remove-ads button: a square of 120/800 of Constant.newWidth, so 720
    // gives 108 px, with its top at 1030/1280 of screen height and 12/320 of width from the right.
    // Sides 3 and 2 are ConstraintSet.TOP and RIGHT. It is visible only while preuser_payment is
    // true.
    void removeAds() {
        int height = Constant.screenHeight;
        int width = Constant.screenWidth;
        int orgWidth = Constant.newWidth;

        btnRemoveAds = findViewById(R.id.txtRemoveAds);
        btnRemoveAds.setEnabled(true);
        btnRemoveAds.setClickable(true);
        btnRemoveAds.setOnClickListener(view -> onRemoveAdsClicked(view));

        btnRemoveAds.setBackground(
                Constant.effectSelector(drawableToBitmap(ContextCompat.getDrawable(this, R.drawable.remove_ad)),
                        drawableToBitmap(ContextCompat.getDrawable(this, R.drawable.remove_ad_down))));

        if (_constants.preference.getBoolean("preuser_payment", true)) {
            btnRemoveAds.setVisibility(View.VISIBLE);
        } else {
            btnRemoveAds.setVisibility(View.GONE);
        }

        int newHeight = orgWidth * 120 / 800;
        int newWidth = orgWidth * 120 / 800;
        btnRemoveAds.getLayoutParams().width = newWidth;
        btnRemoveAds.getLayoutParams().height = newHeight;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) btnRemoveAds.getLayoutParams();
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(frameMainLayout);
        constraintSet.connect(btnRemoveAds.getId(), 3, frameMainLayout.getId(), 3,
                (height * 1030) / 1280);
        constraintSet.connect(btnRemoveAds.getId(), 2, frameMainLayout.getId(), 2,
                (width * 12) / 320);
        btnRemoveAds.setLayoutParams(params);
        constraintSet.applyTo(frameMainLayout);
        frameMainLayout.invalidate();
    }

    // Deselects the camera button; onDestroyed reaches it through Constant.globalContext.
    public void setCameraImageOff() {
        btnCamera.setSelected(false);
    }

    // Callable from any thread; the deselect runs on the UI thread.
    public void setClapImage() {
        runOnUiThread(() -> deselectClap());
    }


    public void setInnerCircleImage() {
        _constants.btnInnerCircle.setSelected(false);
        frameMainLayout.setKeepScreenOn(false);
    }

    // Sizes and places the more and rate buttons. More is 125 by 120 over 800 of newWidth, top at
    // 1027/1280, 12/320 from the left; rate is 90 by 85 over 800, top at 940/1280, 4/320 from the
    // left. With newWidth 720, more is 112 by 108 px and rate 81 by 76 px. Side 1 is
    // ConstraintSet.LEFT.
    public void setPlusOne() {
        int height = Constant.screenHeight;
        int width = Constant.screenWidth;
        int orgWidth = Constant.newWidth;

        int newHeight = orgWidth * 120 / 800;
        int newWidth = orgWidth * 125 / 800;
        btnMore.getLayoutParams().width = newWidth;
        btnMore.getLayoutParams().height = newHeight;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) btnMore.getLayoutParams();
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(frameMainLayout);
        constraintSet.connect(btnMore.getId(), 3, frameMainLayout.getId(), 3,
                (height * 1027) / 1280);
        constraintSet.connect(btnMore.getId(), 1, frameMainLayout.getId(), 1,
                (width * 12) / 320);
        btnMore.setLayoutParams(params);
        constraintSet.applyTo(frameMainLayout);
        frameMainLayout.invalidate();
        btnMore.setLayoutParams(params);
        btnMore.setVisibility(View.VISIBLE);

        int newHeight1 = orgWidth * 85 / 800;
        int newWidth1 = orgWidth * 90 / 800;
        btnRateUs.getLayoutParams().width = newWidth1;
        btnRateUs.getLayoutParams().height = newHeight1;
        ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) btnRateUs.getLayoutParams();
        ConstraintSet constraintSet1 = new ConstraintSet();
        constraintSet1.clone(frameMainLayout);
        constraintSet1.connect(btnRateUs.getId(), 3, frameMainLayout.getId(), 3,
                (height * 940) / 1280);
        constraintSet1.connect(btnRateUs.getId(), 1, frameMainLayout.getId(), 1,
                (width * 4) / 320);
        btnRateUs.setLayoutParams(params1);
        constraintSet1.applyTo(frameMainLayout);
        frameMainLayout.invalidate();
    }

    // Shows the proximity label; its selected state follows the Proximity preference and its
    // height is 13/480 of screen height when on and 14/480 when off. It is centred and sits 10/800
    // of newWidth above the panel's bottom.
    public void setProximityImage() {
        ConstraintLayout relativeLayout = findViewById(R.id.relativeFlashLight);
        int height = Constant.screenHeight;
        int width = Constant.screenWidth;
        int newWidth = Constant.newWidth;


        ImageView proximity = (ImageView) findViewById(R.id.imgProximity);
        Bitmap on = drawableToBitmap(ContextCompat.getDrawable(this,
                R.drawable.proximity_on));
        Bitmap off = drawableToBitmap(ContextCompat.getDrawable(this,
                R.drawable.proximity_off));
        Drawable selector = Constant.Selector(on, off);
        proximity.setBackground(selector);
        if (_constants.preference.getBoolean("Proximity", false)) {
            proximity.setSelected(true);
            proximity.getLayoutParams().width = width * 77 / 320;
            proximity.getLayoutParams().height = height * 13 / 480;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) proximity.getLayoutParams();
            ConstraintSet set = new ConstraintSet();
            set.clone(relativeLayout);
            set.connect(proximity.getId(), ConstraintSet.BOTTOM, relativeLayout.getId(), ConstraintSet.BOTTOM, newWidth * 10 / 800);
            set.centerHorizontally(proximity.getId(), relativeLayout.getId());
            proximity.setLayoutParams(layoutParams);
            set.applyTo(relativeLayout);
            relativeLayout.invalidate();

        } else {
            proximity.setSelected(false);
            proximity.getLayoutParams().width = width * 77 / 320;
            proximity.getLayoutParams().height = height * 14 / 480;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) proximity.getLayoutParams();
            ConstraintSet set = new ConstraintSet();
            set.clone(relativeLayout);
            set.connect(proximity.getId(), ConstraintSet.BOTTOM, relativeLayout.getId(), ConstraintSet.BOTTOM, newWidth * 10 / 800);
            set.centerHorizontally(proximity.getId(), relativeLayout.getId());
            proximity.setLayoutParams(layoutParams);
            set.applyTo(relativeLayout);
            relativeLayout.invalidate();
        }
    }

    public void setScreenFlashImage() {
        runOnUiThread(() -> resetScreenFlashButton());
    }

    public void setShakeImage() {
        runOnUiThread(() -> resetShakeButton());
    }


    // Lays out the central circle, bottom row and gift box. ratio is the raw pixel height over
    // width; the bands at 1.88 and 1.80 come from _constants.getRatio. A 1080 by 2340 screen gives
    // 2.17, above 1.9, so the inner circle is 440/800 of newWidth wide and 420/1280 of height
    // high.
    void setSize() {
        int height = Constant.screenHeight;
        int newWidth = Constant.newWidth;
        Resources myResources = this.getApplicationContext().getResources();
        DisplayMetrics metrics = myResources.getDisplayMetrics();
        int h = metrics.heightPixels;
        int w = metrics.widthPixels;
        float ratio = h / (float) w;

        ConstraintLayout relativeLayout = findViewById(R.id.relativeFlashLight);

        ConstraintLayout imgMiddleCircle = findViewById(R.id.imgMiddleCircle);
        imgMiddleCircle.getLayoutParams().width = newWidth * 650 / 800;
        imgMiddleCircle.getLayoutParams().height = height * 560 / 1280;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgMiddleCircle.getLayoutParams();
        ConstraintSet set = new ConstraintSet();
        set.clone(frameMainLayout);
        set.centerHorizontally(R.id.imgMiddleCircle, R.id.frameMainLayout);
        set.connect(imgMiddleCircle.getId(), ConstraintSet.TOP, frameMainLayout.getId(), ConstraintSet.TOP, height * 360 / 1280);

        imgMiddleCircle.setLayoutParams(layoutParams);
        set.applyTo(frameMainLayout);
        frameMainLayout.invalidate();

        if (ratio > 1.9) {
            _constants.btnInnerCircle.getLayoutParams().width = newWidth * 440 / 800;
            _constants.btnInnerCircle.getLayoutParams().height = height * 420 / 1280;
        } else {
            double roundoffratio = _constants.getRatio();
            if (roundoffratio >= 1.89) {
                _constants.btnInnerCircle.getLayoutParams().width = newWidth * 535 / 800;
                _constants.btnInnerCircle.getLayoutParams().height = height * 510 / 1280;
            } else if (roundoffratio >= 1.80) {
                _constants.btnInnerCircle.getLayoutParams().width = newWidth * 530 / 800;
                _constants.btnInnerCircle.getLayoutParams().height = height * 510 / 1280;
            } else {
                _constants.btnInnerCircle.getLayoutParams().width = newWidth * 500 / 800;
                _constants.btnInnerCircle.getLayoutParams().height = height * 530 / 1280;
            }
        }
        ConstraintLayout.LayoutParams innerlayoutParams = (ConstraintLayout.LayoutParams) _constants.btnInnerCircle.getLayoutParams();
        ConstraintSet innerSet = new ConstraintSet();
        innerSet.clone(imgMiddleCircle);
        innerSet.centerHorizontally(R.id.btnInnerCircle, R.id.imgMiddleCircle);
        innerSet.centerVertically(R.id.btnInnerCircle, R.id.imgMiddleCircle);

        _constants.btnInnerCircle.setLayoutParams(innerlayoutParams);
        innerSet.applyTo(imgMiddleCircle);
        imgMiddleCircle.invalidate();

        rel_gift = (Button) findViewById(R.id.rel_gift);
        rel_gift.setBackground(ContextCompat.getDrawable(this, R.drawable.giftbox));
        ImageView google_play = (ImageView) findViewById(R.id.rel_free);
        google_play.setBackground(ContextCompat.getDrawable(this, R.drawable.badge));
        _constants.relativegiftbox = findViewById(R.id.relativegiftbox);

        rel_gift.setOnClickListener((View.OnClickListener) this::onFreeGiftClicked);
        google_play.setOnClickListener((View.OnClickListener) this::onFreeButtonClicked);
        // The gift box is hidden for premium or paying users and when everything is unlocked,
        // where the help flow runs instead.
        if (_constants.preference.getBoolean("preuser", false)) {
            _constants.relativegiftbox.setVisibility(View.GONE);
        } else if (!_constants.preference.getBoolean("preuser_payment", true))
            _constants.relativegiftbox.setVisibility(View.GONE);
        else if (sharePreferenceApplication.getAllFeaturesUnlock(this)) {
            _constants.relativegiftbox.setVisibility(View.GONE);
            if (_constants.preference.getBoolean("preuser", false)) {
                callHelp();
            } else {
                try {
                    runOnUiThread(this::helpdialogcalled);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else
            _constants.relativegiftbox.setVisibility(View.VISIBLE);


        double roundoffratio = _constants.getRatio();
        if (roundoffratio >= 1.88) {
            btnTap.getLayoutParams().width = newWidth * 166 / 800;
            btnTap.getLayoutParams().height = height * 210 / 1280;
        } else if (roundoffratio >= 1.80) {
            btnTap.getLayoutParams().width = newWidth * 166 / 800;
            btnTap.getLayoutParams().height = height * 228 / 1280;
        } else {
            btnTap.getLayoutParams().width = newWidth * 166 / 800;
            btnTap.getLayoutParams().height = height * 228 / 1280;
        }
        ConstraintLayout.LayoutParams tapPostions = (ConstraintLayout.LayoutParams) btnTap.getLayoutParams();
        ConstraintSet tapSet = new ConstraintSet();
        tapSet.clone(relativeLayout);
        if (ratio > 1.9) {
            tapSet.connect(btnTap.getId(), ConstraintSet.BOTTOM, relativeLayout.getId(), ConstraintSet.BOTTOM, newWidth * 80 / 800);
            tapSet.connect(btnTap.getId(), ConstraintSet.START, relativeLayout.getId(), ConstraintSet.START, height * 65 / 1280);
        } else {
            tapSet.connect(btnTap.getId(), ConstraintSet.START, relativeLayout.getId(), ConstraintSet.START, height * 70 / 1280);
            tapSet.connect(btnTap.getId(), ConstraintSet.BOTTOM, relativeLayout.getId(), ConstraintSet.BOTTOM, newWidth * 70 / 800);
        }

        btnTap.setLayoutParams(tapPostions);
        tapSet.applyTo(relativeLayout);
        relativeLayout.invalidate();

        if (roundoffratio >= 1.88) {
            btnCamera.getLayoutParams().height = height * 122 / 1280;
        } else if (roundoffratio >= 1.80) {
            btnCamera.getLayoutParams().height = height * 135 / 1280;
        } else {
            btnCamera.getLayoutParams().height = height * 140 / 1280;
        }
        btnCamera.getLayoutParams().width = newWidth * 170 / 800;

        ConstraintLayout.LayoutParams cameraPostions = (ConstraintLayout.LayoutParams) btnCamera.getLayoutParams();
        ConstraintSet cameraSet = new ConstraintSet();
        cameraSet.clone(relativeLayout);
        cameraSet.connect(btnCamera.getId(), ConstraintSet.START, btnTap.getId(), ConstraintSet.END, 0);
        cameraSet.connect(btnCamera.getId(), ConstraintSet.END, btnInfo.getId(), ConstraintSet.START, 0);
        cameraSet.connect(btnCamera.getId(), ConstraintSet.BOTTOM, relativeLayout.getId(), ConstraintSet.BOTTOM, newWidth * 65 / 800);

        btnCamera.setLayoutParams(cameraPostions);
        cameraSet.applyTo(relativeLayout);
        relativeLayout.invalidate();

        if (roundoffratio >= 1.88) {
            btnInfo.getLayoutParams().height = height * 210 / 1280;
        } else if (roundoffratio >= 1.80) {
            btnInfo.getLayoutParams().height = height * 226 / 1280;
        } else {
            btnInfo.getLayoutParams().height = height * 226 / 1280;
        }
        btnInfo.getLayoutParams().width = newWidth * 166 / 800;
        ConstraintLayout.LayoutParams infoPostions = (ConstraintLayout.LayoutParams) btnInfo.getLayoutParams();
        ConstraintSet infoSet = new ConstraintSet();
        infoSet.clone(relativeLayout);
        if (ratio > 1.9) {
            infoSet.connect(btnInfo.getId(), ConstraintSet.BOTTOM, relativeLayout.getId(), ConstraintSet.BOTTOM, newWidth * 85 / 800);
            infoSet.connect(btnInfo.getId(), ConstraintSet.END, relativeLayout.getId(), ConstraintSet.END, height * 75 / 1280);
        } else {
            infoSet.connect(btnInfo.getId(), ConstraintSet.BOTTOM, relativeLayout.getId(), ConstraintSet.BOTTOM, newWidth * 70 / 800);
            infoSet.connect(btnInfo.getId(), ConstraintSet.END, relativeLayout.getId(), ConstraintSet.END, height * 70 / 1280);
        }

        btnInfo.setLayoutParams(infoPostions);
        infoSet.applyTo(relativeLayout);
        relativeLayout.invalidate();
        // The unlocked layout adds the map button and proximity label; each variant's failure is
        // printed and the rest of the screen stays laid out.
        if (_constants.inAppUnlockedSuccess) {
            try {
                setSizeUnlockApp();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                setSizeLockApp();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Locked-layout sizes. The panel is 1050/1280 of height high and 690/800 of newWidth wide at
    // ratios from 1.80, 650/800 below. Its top margin is 40/1280 when the ratio formats to 1.92,
    // 1.97 or 1.98, else 85/1280. The battery's top margin uses 60/1900, so 1280 px gives 40 px.
    void setSizeLockApp() {

        int height = Constant.screenHeight;
        int newWidth = Constant.newWidth;
        double roundoffratio = _constants.getRatio();
        ConstraintLayout relativeLayout = findViewById(R.id.relativeFlashLight);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) relativeLayout.getLayoutParams();
        if (roundoffratio >= 1.88) {
            layoutParams.width = newWidth * 690 / 800;
        } else if (roundoffratio >= 1.80) {
            layoutParams.width = newWidth * 690 / 800;
        } else {
            layoutParams.width = newWidth * 650 / 800;
        }
        layoutParams.height = height * 1050 / 1280;
        ConstraintSet set = new ConstraintSet();
        set.clone(this.frameMainLayout);
        set.centerHorizontally(R.id.relativeFlashLight, R.id.frameMainLayout);
        // Formatting with US symbols keeps a dot as decimal separator, so parseDouble accepts the
        // text and the equality tests compare two-digit values.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat formatter = new DecimalFormat("0.00", symbols);
        double ratioCheck = Double.parseDouble(formatter
                .format(roundoffratio));
        if (ratioCheck == 1.92 || ratioCheck == 1.97 || ratioCheck == 1.98)
            set.connect(relativeLayout.getId(), ConstraintSet.TOP, this.frameMainLayout.getId(), ConstraintSet.TOP, height * 40 / 1280);
        else
            set.connect(relativeLayout.getId(), ConstraintSet.TOP, this.frameMainLayout.getId(), ConstraintSet.TOP, height * 85 / 1280);
        set.applyTo(this.frameMainLayout);
        relativeLayout.setLayoutParams(layoutParams);
        if (roundoffratio >= 1.88) {
            _constants.btnStrobe.getLayoutParams().width = newWidth * 185 / 800;
            _constants.btnStrobe.getLayoutParams().height = height * 163 / 1280;
        } else if (roundoffratio >= 1.80) {
            _constants.btnStrobe.getLayoutParams().width = newWidth * 185 / 800;
            _constants.btnStrobe.getLayoutParams().height = height * 180 / 1280;
        } else {
            _constants.btnStrobe.getLayoutParams().width = newWidth * 185 / 800;
            _constants.btnStrobe.getLayoutParams().height = height * 180 / 1280;
        }
        ConstraintLayout.LayoutParams strobePostions = (ConstraintLayout.LayoutParams) _constants.btnStrobe.getLayoutParams();
        ConstraintSet strobeSet = new ConstraintSet();
        strobeSet.clone(relativeLayout);
        strobeSet.connect(_constants.btnStrobe.getId(), ConstraintSet.START, relativeLayout.getId(), ConstraintSet.START, newWidth * 58 / 800);
        strobeSet.connect(_constants.btnStrobe.getId(), ConstraintSet.TOP, relativeLayout.getId(), ConstraintSet.TOP, height * 44 / 1280);

        _constants.btnStrobe.setLayoutParams(strobePostions);
        strobeSet.applyTo(relativeLayout);
        relativeLayout.invalidate();

        if (roundoffratio >= 1.88) {
            _constants.btnShake.getLayoutParams().width = newWidth * 196 / 800;
            _constants.btnShake.getLayoutParams().height = height * 215 / 1280;
        } else if (roundoffratio >= 1.80) {
            _constants.btnShake.getLayoutParams().width = newWidth * 196 / 800;
            _constants.btnShake.getLayoutParams().height = height * 230 / 1280;
        } else {
            _constants.btnShake.getLayoutParams().width = newWidth * 196 / 800;
            _constants.btnShake.getLayoutParams().height = height * 230 / 1280;
        }
        ConstraintLayout.LayoutParams shakePostions = (ConstraintLayout.LayoutParams) _constants.btnShake.getLayoutParams();
        ConstraintSet shakeSet = new ConstraintSet();
        shakeSet.clone(relativeLayout);
        shakeSet.connect(_constants.btnShake.getId(), ConstraintSet.START, relativeLayout.getId(), ConstraintSet.START, newWidth * 55 / 800);
        shakeSet.connect(_constants.btnShake.getId(), ConstraintSet.TOP, relativeLayout.getId(), ConstraintSet.TOP, height * 140 / 1280);

        _constants.btnShake.setLayoutParams(shakePostions);
        shakeSet.applyTo(relativeLayout);
        relativeLayout.invalidate();

        btnBattery.getLayoutParams().width = newWidth * 119 / 800;
        btnBattery.getLayoutParams().height = height * 200 / 1280;

        ConstraintLayout.LayoutParams batteryPostions = (ConstraintLayout.LayoutParams) btnBattery.getLayoutParams();
        ConstraintSet batterySet = new ConstraintSet();
        batterySet.clone(relativeLayout);
        batterySet.connect(btnBattery.getId(), ConstraintSet.START, _constants.btnStrobe.getId(), ConstraintSet.END, 0);

        batterySet.connect(btnBattery.getId(), ConstraintSet.END, _constants.btnScreenFlash.getId(), ConstraintSet.START, 0);
        batterySet.connect(btnBattery.getId(), ConstraintSet.TOP, relativeLayout.getId(), ConstraintSet.TOP, height * 60 / 1900);

        btnBattery.setLayoutParams(batteryPostions);
        batterySet.applyTo(relativeLayout);
        relativeLayout.invalidate();

        if (roundoffratio >= 1.88) {
            _constants.btnScreenFlash.getLayoutParams().width = newWidth * 185 / 800;
            _constants.btnScreenFlash.getLayoutParams().height = height * 160 / 1280;
        } else if (roundoffratio >= 1.80) {
            _constants.btnScreenFlash.getLayoutParams().width = newWidth * 185 / 800;
            _constants.btnScreenFlash.getLayoutParams().height = height * 180 / 1280;
        } else {
            _constants.btnScreenFlash.getLayoutParams().width = newWidth * 185 / 800;
            _constants.btnScreenFlash.getLayoutParams().height = height * 180 / 1280;
        }
        ConstraintLayout.LayoutParams screenFlashPostions = (ConstraintLayout.LayoutParams) _constants.btnScreenFlash.getLayoutParams();
        ConstraintSet screenFlashSet = new ConstraintSet();
        screenFlashSet.clone(relativeLayout);
        screenFlashSet.connect(_constants.btnScreenFlash.getId(), ConstraintSet.END, relativeLayout.getId(), ConstraintSet.END, newWidth * 58 / 800);
        screenFlashSet.connect(_constants.btnScreenFlash.getId(), ConstraintSet.TOP, relativeLayout.getId(), ConstraintSet.TOP, height * 44 / 1280);

        _constants.btnScreenFlash.setLayoutParams(screenFlashPostions);
        screenFlashSet.applyTo(relativeLayout);
        relativeLayout.invalidate();

        if (roundoffratio >= 1.88) {
            _constants.btnClap.getLayoutParams().width = newWidth * 194 / 800;
            _constants.btnClap.getLayoutParams().height = height * 215 / 1280;
        } else if (roundoffratio >= 1.80) {
            _constants.btnClap.getLayoutParams().width = newWidth * 194 / 800;
            _constants.btnClap.getLayoutParams().height = height * 230 / 1280;
        } else {
            _constants.btnClap.getLayoutParams().width = newWidth * 194 / 800;
            _constants.btnClap.getLayoutParams().height = height * 230 / 1280;
        }
        ConstraintLayout.LayoutParams clapPostions = (ConstraintLayout.LayoutParams) _constants.btnClap.getLayoutParams();
        ConstraintSet clapSet = new ConstraintSet();
        clapSet.clone(relativeLayout);
        clapSet.connect(_constants.btnClap.getId(), ConstraintSet.END, relativeLayout.getId(), ConstraintSet.END, newWidth * 62 / 800);
        clapSet.connect(_constants.btnClap.getId(), ConstraintSet.TOP, relativeLayout.getId(), ConstraintSet.TOP, height * 140 / 1280);

        _constants.btnClap.setLayoutParams(clapPostions);
        clapSet.applyTo(relativeLayout);
        relativeLayout.invalidate();
    }

    // Unlocked-layout sizes, same pattern as setSizeLockApp, plus the map button under the battery
    // and the proximity label. Side numbers are ConstraintSet constants: 3 top, 4 bottom, 6 start,
    // 7 end. The map button is 120/800 by 130/1280, 30/1280 below the battery, and gets its
    // selector and touch listener here.
    void setSizeUnlockApp() {

        if (sharePreferenceApplication.getRemoveAds(Constant.mContext) == true) {
            if (findViewById(R.id.addviewfirst).getVisibility() == View.VISIBLE) {
                findViewById(R.id.addviewfirst).setVisibility(View.GONE);
            }
            if (findViewById(R.id.addviewsecond).getVisibility() == View.VISIBLE) {
                findViewById(R.id.addviewsecond).setVisibility(View.GONE);
            }
        }

        int height = Constant.screenHeight;
        int width = Constant.newWidth;

        ConstraintLayout relativeBaground = (ConstraintLayout) findViewById(R.id.relativeFlashLight);
        ConstraintLayout.LayoutParams linearParamsBaground = (ConstraintLayout.LayoutParams) relativeBaground.getLayoutParams();

        double current_ratio = _constants.getRatio();
        if (current_ratio >= 1.88) {
            linearParamsBaground.width = width * 690 / 800;
        } else if (current_ratio >= 1.8) {
            linearParamsBaground.width = width * 690 / 800;
        } else {
            linearParamsBaground.width = width * 630 / 800;
        }


        linearParamsBaground.height = height * 1050 / 1280;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.f(frameMainLayout);
        constraintSet.d(R.id.relativeFlashLight, R.id.frameMainLayout);

        final DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        double newRatio = Double.parseDouble(new DecimalFormat("0.00", symbols).format(current_ratio));

        if (newRatio == 1.92 || newRatio == 1.97 || newRatio == 1.98) {
            constraintSet.connect(relativeBaground.getId(), 3, frameMainLayout.getId(), 3, height * 40 / 1280);
        } else {
            constraintSet.connect(relativeBaground.getId(), 3, frameMainLayout.getId(), 3, height * 85 / 1280);
        }

        constraintSet.a(frameMainLayout);

        relativeBaground.setLayoutParams(linearParamsBaground);


        if (current_ratio >= 1.88) {
            _constants.btnStrobe.getLayoutParams().width = width * 185 / 800;
            _constants.btnStrobe.getLayoutParams().height = height * 163 / 1280;
        } else if (current_ratio >= 1.8) {
            _constants.btnStrobe.getLayoutParams().width = width * 185 / 800;
            _constants.btnStrobe.getLayoutParams().height = height * 185 / 1280;
        } else {
            _constants.btnStrobe.getLayoutParams().width = width * 185 / 800;
            _constants.btnStrobe.getLayoutParams().height = height * 185 / 1280;
        }
        ConstraintLayout.LayoutParams linearParamsStrobe = (ConstraintLayout.LayoutParams) _constants.btnStrobe.getLayoutParams();
        ConstraintSet constraintSetStrobe = new ConstraintSet();
        constraintSetStrobe.f(relativeBaground);
        constraintSetStrobe.connect(_constants.btnStrobe.getId(), 6, relativeBaground.getId(), 6, width * 58 / 800);
        constraintSetStrobe.connect(_constants.btnStrobe.getId(), 3, relativeBaground.getId(), 3, height * 44 / 1280);
        _constants.btnStrobe.setLayoutParams(linearParamsStrobe);

        constraintSetStrobe.a(relativeBaground);
        relativeBaground.invalidate();


        if (current_ratio >= 1.88) {
            _constants.btnShake.getLayoutParams().width = width * 196 / 800;
            _constants.btnShake.getLayoutParams().height = height * 215 / 1280;
        } else if (current_ratio >= 1.8) {
            _constants.btnShake.getLayoutParams().width = width * 196 / 800;
            _constants.btnShake.getLayoutParams().height = height * 230 / 1280;
        } else {
            _constants.btnShake.getLayoutParams().width = width * 196 / 800;
            _constants.btnShake.getLayoutParams().height = height * 230 / 1280;
        }

        ConstraintLayout.LayoutParams linearParamsShake = (ConstraintLayout.LayoutParams) _constants.btnShake.getLayoutParams();
        ConstraintSet constraintSetShake = new ConstraintSet();
        constraintSetShake.f(relativeBaground);
        constraintSetShake.connect(_constants.btnShake.getId(), 6, relativeBaground.getId(), 6, width * 50 / 800);
        constraintSetShake.connect(_constants.btnShake.getId(), 3, relativeBaground.getId(), 3, height * 140 / 1280);
        _constants.btnShake.setLayoutParams(linearParamsShake);

        constraintSetShake.a(relativeBaground);
        relativeBaground.invalidate();


        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        float currentRatio = (float) displayMetrics.heightPixels / (float) widthPixels;
        // The battery width uses the raw pixel ratio: 115/800 above 1.9, else 105/800.
        if (currentRatio > 1.9) {
            btnBattery.getLayoutParams().width = width * 115 / 800;
        } else {
            btnBattery.getLayoutParams().width = width * 105 / 800;
        }

        btnBattery.getLayoutParams().height = height * 83 / 1280;
        ConstraintLayout.LayoutParams linearParamsBattery = (ConstraintLayout.LayoutParams) btnBattery.getLayoutParams();
        ConstraintSet constraintSetBattery = new ConstraintSet();
        constraintSetBattery.f(relativeBaground);
        constraintSetBattery.connect(btnBattery.getId(), 6, _constants.btnStrobe.getId(), 7, 0);
        constraintSetBattery.connect(btnBattery.getId(), 7, _constants.btnScreenFlash.getId(), 6, 0);
        constraintSetBattery.connect(btnBattery.getId(), 3, relativeBaground.getId(), 3, height * 50 / 1280);
        btnBattery.setLayoutParams(linearParamsBattery);

        constraintSetBattery.a(relativeBaground);
        relativeBaground.invalidate();


        Button btnMap = (Button) findViewById(R.id.btnMap);

        btnMap.getLayoutParams().width = width * 120 / 800;
        btnMap.getLayoutParams().height = height * 130 / 1280;
        ConstraintLayout.LayoutParams linearParamsMap = (ConstraintLayout.LayoutParams) btnMap.getLayoutParams();
        ConstraintSet constraintSetMap = new ConstraintSet();
        constraintSetMap.f(relativeBaground);
        constraintSetMap.connect(btnMap.getId(), 6, _constants.btnStrobe.getId(), 7, 0);
        constraintSetMap.connect(btnMap.getId(), 7, _constants.btnScreenFlash.getId(), 6, 0);
        constraintSetMap.connect(btnMap.getId(), 3, btnBattery.getId(), 4, height * 30 / 1280);
        btnMap.setLayoutParams(linearParamsMap);

        constraintSetMap.a(relativeBaground);
        relativeBaground.invalidate();
        btnMap.setEnabled(true);
        btnMap.setBackground(Constant.Selector(drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.map_light_ipad)), drawableToBitmap(ContextCompat.getDrawable(MainActivity.this, R.drawable.map_ipad))));
        btnMap.setOnTouchListener(this);


        if (current_ratio >= 1.88) {
            _constants.btnScreenFlash.getLayoutParams().width = width * 185 / 800;
            _constants.btnScreenFlash.getLayoutParams().height = height * 158 / 1280;
        } else if (current_ratio >= 1.8) {
            _constants.btnScreenFlash.getLayoutParams().width = width * 185 / 800;
            _constants.btnScreenFlash.getLayoutParams().height = height * 180 / 1280;
        } else {
            _constants.btnScreenFlash.getLayoutParams().width = width * 185 / 800;
            _constants.btnScreenFlash.getLayoutParams().height = height * 180 / 1280;
        }


        ConstraintLayout.LayoutParams linearParamsScreenFlash = (ConstraintLayout.LayoutParams) _constants.btnScreenFlash.getLayoutParams();
        ConstraintSet constraintSetScreenFlash = new ConstraintSet();
        constraintSetScreenFlash.f(relativeBaground);
        constraintSetScreenFlash.connect(_constants.btnScreenFlash.getId(), 7, relativeBaground.getId(), 7, width * 58 / 800);
        constraintSetScreenFlash.connect(_constants.btnScreenFlash.getId(), 3, relativeBaground.getId(), 3, height * 44 / 1280);
        _constants.btnScreenFlash.setLayoutParams(linearParamsScreenFlash);

        constraintSetScreenFlash.a(relativeBaground);
        relativeBaground.invalidate();


        _constants.btnClap.getLayoutParams().width = width * 194 / 800;
        _constants.btnClap.getLayoutParams().height = height * 215 / 1280;
        ConstraintLayout.LayoutParams linearParamsbtnClap = (ConstraintLayout.LayoutParams) _constants.btnClap.getLayoutParams();
        ConstraintSet constraintBtnClap = new ConstraintSet();
        constraintBtnClap.f(relativeBaground);
        constraintBtnClap.connect(_constants.btnClap.getId(), 7, relativeBaground.getId(), 7, width * 52 / 800);
        constraintBtnClap.connect(_constants.btnClap.getId(), 3, relativeBaground.getId(), 3, height * 140 / 1280);
        _constants.btnClap.setLayoutParams(linearParamsbtnClap);

        constraintBtnClap.a(relativeBaground);
        relativeBaground.invalidate();

        try {
            setProximityImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Callable from any thread; funSequence calls it from the handler when SOS ends.
    public void setStrobeImage() {

        runOnUiThread(() -> resetStrobeButton());

    }

    // Loads the banner through AdShowCode unless ads are removed, in which case the ad views are
    // hidden. true, from the usage dialog, uses Constant.mainActivity and a new preferences
    // helper; false first rebinds the ad views from this layout.
    public void showBannerads(boolean fromwaitgiftdialog) {

        if (fromwaitgiftdialog == true) {

            sharePreferenceApplication = new SharePreferenceApplication();

            if (sharePreferenceApplication.getRemoveAds(Constant.mainActivity) == false) {

                new AdShowCode(Constant.mainActivity, Constant.mainActivity, _constants.staticAdds, _constants.linearScreenAds).loadBannerAd();
            } else {

                _constants.staticAdds.setVisibility(View.GONE);
                _constants.linearScreenAds.setVisibility(View.GONE);
                _constants.SettingsScreenAds.setVisibility(View.GONE);
            }
        } else {


            _constants.staticAdds = (ImageView) findViewById(R.id.staticAdds);
            _constants.SettingsScreenAds = (RelativeLayout) findViewById(R.id.SettingsScreenAds);
            _constants.linearScreenAds = (RelativeLayout) findViewById(R.id.linearSettingsScreenAds);

            if (sharePreferenceApplication.getRemoveAds(MainActivity.this) == false) {

                new AdShowCode(Constant.mContext, this, _constants.staticAdds, _constants.linearScreenAds).loadBannerAd();
            } else {

                _constants.staticAdds.setVisibility(View.GONE);
                _constants.linearScreenAds.setVisibility(View.GONE);
                _constants.SettingsScreenAds.setVisibility(View.GONE);
            }
        }
    }

    // Screen strobe for devices without a flash: marks strobe active and starts the flashing
    // thread, which stops when stopFeatures or the back key clears its loop flags.
    public void showWhiteScreen() {

        // Set the current feature to strobe.
        Constant.mCurrentlyActiveId = R.id.btnStrobe;
        Constant.currentFeature = "strobe";
        _constants.btnStrobe.setSelected(true);

        isShowingWhiteScreen = true;

        // Start the white screen thread.
        Runnable r = () -> runWhiteScreenLoop();

        mTimerThread = new Thread(r);
        mTimerThread.start();
    }

    // Shows the spot button with the image for ads_name; a name with no match leaves the
    // background unchanged. The click handler opens the more-apps dialog.
    void spotAd(String ads_urllink, String ads_name) {
        _constants.btnChristmasCookie.setVisibility(View.VISIBLE);


        if (ads_name.equals("sleeptimer")) {

            btnSpotAd.setBackground(ContextCompat.getDrawable(this, R.drawable.sleeptimer_spotad));
        } else if (ads_name.equals("alarmclock")) {
            btnSpotAd.setBackground(ContextCompat.getDrawable(this, R.drawable.alarmclock_ads));
        } else if (ads_name.equals("applock")) {
            btnSpotAd.setBackground(ContextCompat.getDrawable(this, R.drawable.applock_spotad));
        } else if (ads_name.equals("flashalert")) {
            btnSpotAd.setBackground(ContextCompat.getDrawable(this, R.drawable.flashalert_ads));
        } else if (ads_name.equals("speedbooster")) {
            btnSpotAd.setBackground(ContextCompat.getDrawable(this, R.drawable.speedbooster_ads));
        } else if (ads_name.equals("magnifyingglass")) {
            btnSpotAd.setBackground(ContextCompat.getDrawable(this, R.drawable.magnifying_glass_spot_ads));
        } else if (ads_name.equals("calculator")) {
            btnSpotAd.setBackground(ContextCompat.getDrawable(this, R.drawable.calculator_ads));
        } else if (ads_name.equals("mirror")) {
            btnSpotAd.setBackground(ContextCompat.getDrawable(this, R.drawable.mirror_spot_ads));
        } else if (ads_name.equals("stopwatch")) {

            btnSpotAd.setBackground(ContextCompat.getDrawable(this, R.drawable.stopwatch_spotad));
        }


        _constants.btnChristmasCookie.setOnClickListener(view -> onSpotAdClicked(view));
    }

    // Flash strobe: marks strobe active, runs StrobeRunner on a new thread and sets requestStop,
    // which the back key and stopStrobe clear to stop it. A saved remaining time restarts the
    // countdown.
    public void startThread() {

        // Set the current feature to strobe.
        Constant.mCurrentlyActiveId = R.id.btnStrobe;
        Constant.currentFeature = "strobe";
        _constants.btnStrobe.setSelected(true);

        StrobeRunner strobeRunner = new StrobeRunner(this);

        // Activate the generic boolean to track the feature.
        Constant.isFlashOn = true;

        // Fire up the new thread.
        mThread = new Thread(strobeRunner);

        mThread.start();
        _constants.requestStop = true;

        long time = _constants.preference.getLong("RemainTime", 0);
        if (time != 0) {
            Constant.decreaseTime.startTimer();
        }
    }

    // Called before the more-apps dialog opens. It acts only when initcamera is set: it ends the
    // white-screen strobe and otherwise stops shake, clap or SOS, then clears the flash flag,
    // feature and active id.
    void stopFeatures() {

        // Only invoke camera code if the camera was initialised.
        if (_constants.initcamera == true) {

            if (Constant.currentFeature.equals("strobe")) {
                _constants.requestStop = false;
                findViewById(R.id.btnStrobe).setSelected(false);
                Constant.currentFeature = "";
                Constant.mCurrentlyActiveId = 0;
                // Hide overlay
                Constant.linearWhiteScreen.setVisibility(View.GONE);
                isShowingWhiteScreen = false;

            }
            if (Constant.currentFeature.equalsIgnoreCase("strobe")) {
                stopStrobe();
                findViewById(R.id.btnStrobe).setSelected(false);
            } else if (Constant.currentFeature.equals("shake")) {
                Constant.shake.pause();
                findViewById(R.id.btnShake).setSelected(false);
            } else if (hasMicrophone() && Constant.currentFeature.equals
                    ("clap")) {
                _constants.clapActivated = false;
                if (_constants.soundMeter != null) {
                    _constants.soundMeter.stop();
                }
                findViewById(R.id.btnClap).setSelected(false);
            } else if (Constant.currentFeature.equals("sos")) {
                findViewById(R.id.btnStrobe).setSelected(false);
                try {
                    Constant.off.invoke(this);
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                } catch (InvocationTargetException e1) {
                    e1.printStackTrace();
                }
                dot = dash = dot2 = 3;

                mHandler.removeCallbacks(call_funSequence);
                mHandler.removeCallbacks(offTimerTask);
            }
            Constant.isFlashOn = false;
            Constant.currentFeature = "";
            Constant.mCurrentlyActiveId = 0;
        }
    }


    // Clears requestStop, sets the strobe parameter to MODE_OFF and clears the flash flag.
    public void stopStrobe() {
        _constants.requestStop = false;
        _constants.setParameterWithoutTimer_Strobe(Constant.MODE_OFF);
        Constant.isFlashOn = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2,
                               int arg3) {
    }

    // Attaches the legacy camera preview to this surface when a camera is open, keeping the holder
    // in SurfaceViewCommon. A failure is printed and the preview may stay blank. onResume also
    // calls this directly.
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (Constant.mCamera != null) {
            SurfaceViewCommon.surfaceHolder = holder;
            holder.addCallback(this);

            try {

                Constant.mCamera.setPreviewDisplay(SurfaceViewCommon.surfaceHolder);

            } catch (IOException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            try {
                runOnUiThread(() -> Constant.mCamera.startPreview());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops callbacks for a destroyed surface.
        surfaceView.getHolder().removeCallback(this);
    }

    // Applies a completed unlock once per instance. It stores the premium preferences and
    // counters, removes the guard dialog so it is rebuilt, then on the UI thread runs onCreate,
    // onStart and onResume again to load the unlocked layout, and hides the ad views and gift box.
    public void unlockAllfeatures() {

        if (!isQueryInventoryFinished) {
            isQueryInventoryFinished = true;
            _constants.inAppUnlocked = true;

            Constant.editor = _constants.preference.edit();
            Constant.editor.putBoolean("preuser", true);
            Constant.editor.putBoolean("preuser_payment", false);
            Constant.editor.putBoolean("helpShown", true);
            Constant.editor.putBoolean("Compass", true);
            Constant.editor.apply();

            sharePreferenceApplication.setVideoCount_for_feature(this, 6);
            sharePreferenceApplication.setAllFeaturesUnlock(this, true);
            sharePreferenceApplication.setVideoCount(this, 4);
            sharePreferenceApplication.setRemoveAds(this, true);

            if (dialogTapToLock != null && dialogTapToLock.isShowing()) {
                dialogTapToLock.dismiss();
            }
            dialogTapToLock = null;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    findViewById(R.id.btnBattery).setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.battery_25s1_iphone));

                    onCreate(savedInstanceState);
                    onStart();
                    onResume();
                    _constants.btnInnerCircle.setSelected(Constant.currentFeature.equals
                            ("onoff"));
                    if (_constants.staticAdds != null) {
                        _constants.staticAdds.setVisibility(View.GONE);
                    }
                    if (_constants.SettingsScreenAds != null) {
                        _constants.SettingsScreenAds.setVisibility(View.GONE);
                    }
                    if (_constants.linearScreenAds != null) {
                        _constants.linearScreenAds.setVisibility(View.GONE);
                    }
                    if (_constants.relativegiftbox != null) {
                        _constants.relativegiftbox.setVisibility(View.GONE);
                    }


                }
            });

        }

    }


    // Called when the usage dialog closes; reloads the banner through the shared main activity.
    @Override
    public void usageDismissCalled() {
        showBannerads(true);
    }

    // Debounce with a chosen delay: true and a closed gate for the first call, false until
    // mRunnable re-opens it after the delay.
    boolean allowTouch(Long Touchidletime) {
        if (mAllowTouch) {
            mAllowTouch = false;
            touchHandler.removeCallbacks(mRunnable);
            touchHandler.postDelayed(mRunnable, Touchidletime);
            return true;
        }
        return false;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    // Spot rotation timer. Every 60 seconds it advances Spot_Refresh_count, wrapping to 1 when it
    // equals listAd.size() − 1, refreshes the spot and restarts itself; with 4 candidates the
    // count runs 1, 2, 3, 1. The size comes from the list the last spotAdBanner call built.
    class MyCounter1 extends CountDownTimer {

        public MyCounter1(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }


        @Override
        public void onFinish() {
            if (_constants.preference.getLong("Spot_Refresh_count", 1) == listAd.size() - 1) {
                Constant.editor.putLong("Spot_Refresh_count", 1);
                Constant.editor.apply();
            } else {

                Constant.editor.putLong("Spot_Refresh_count", _constants.preference.getLong("Spot_Refresh_count", 0) + 1);
                Constant.editor.apply();
            }

            // Ad-free users get the ad views hidden, but the timer keeps running.
            if (sharePreferenceApplication.getRemoveAds(MainActivity.this) == false) {

                if (getApplicationContext() == null) {
                    spotAdBanner((int) _constants.preference.getLong("Spot_Refresh_count", 1), Constant.mainActivity);
                } else {
                    spotAdBanner((int) _constants.preference.getLong("Spot_Refresh_count", 1), getApplicationContext());
                }
            } else {
                _constants.staticAdds.setVisibility(View.GONE);
                _constants.linearScreenAds.setVisibility(View.GONE);
                _constants.btnChristmasCookie.setVisibility(View.GONE);


            }
            timer.start();
        }


    }

	// Keeps the inner circle, feature fields and widget in step with torch changes reported by the
	// camera service, whichever app caused them, but only in onoff or idle state and when
	// Constant.allowTouch(20) permits. A torch turning off also cancels notification 2.
	@SuppressLint("NewApi")
	class torchiCallback extends CameraManager.TorchCallback {

		@Override
		public void onTorchModeChanged(String cameraId, boolean enabled) {
			super.onTorchModeChanged(cameraId, enabled);
			if (Constant.currentFeature.equals("onoff")
					|| Constant.currentFeature.equals("")) {
				if (_constants.btnInnerCircle != null && Constant.allowTouch(20L)) {
					if (enabled) {
						if (strobeClosed) {

						} else {
							_constants.btnInnerCircle.setSelected(true);
						}
						Constant.currentFeature = "onoff";
						Constant.mCurrentlyActiveId = R.id.btnInnerCircle;
						Constant.isFlashOn = true;

						Constant.remoteViews = new RemoteViews(Constant.mContext.getPackageName(), R.layout.widget_layout);
						Constant.remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_light_ipad);

						Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(Constant.mContext));

                        // Push update for this widget to the home screen
						MyWidgetProvider.pushWidgetUpdate(Constant.mContext, Constant.remoteViews);

					} else {

						_constants.btnInnerCircle.setSelected(false);
						Constant.currentFeature = "";
						Constant.mCurrentlyActiveId = 0;
						Constant.isFlashOn = false;

						// removing notification bar
						try {
							NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
							notificationManager.cancel(2);
						} catch (Exception e) {
							e.printStackTrace();
						}
						Constant.remoteViews = new RemoteViews(Constant.mContext.getPackageName(), R.layout.widget_layout);
						Constant.remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_ipad);

						Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(Constant.mContext));

						// Push update for this widget to the home screen
						MyWidgetProvider.pushWidgetUpdate(Constant.mContext, Constant.remoteViews);
					}
				}
			}
		}
	}}


