package com.briletia.flashlight;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.briletia.Dialog.Dialog_BlackScreen;
import com.briletia.Dialog.LikeRateusDialog;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;
import com.briletia.template.UsageDismiss;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Main flashlight screen: restores the active feature mode on resume, builds the tap-to-lock
// dialog and sets the button artwork.
public class MainActivity extends Activity implements  View.OnTouchListener , SensorEventListener, SurfaceHolder.Callback, UsageDismiss {

	private Button btnInfo = null;
	private Button btnTapToLock = null;
	private Button btnMore;

	private Button btnRateUs;
	LikeRateusDialog rateUs;
	private Button btnTap = null;
	public Button btnCamera = null;
	private ConstraintLayout frameMainLayout;
	private Dialog dialogTapToLock = null;
	private Animation exitAnimation;

	private List<String> listAd;
	private SharePreferenceApplication sharePreferenceApplication;
	private torchiCallback mTorchiCallback;
	private boolean shouldCallOnPause;

	private boolean shouldCallOnResume = false;
	private Constant _constants;

	Dialog_BlackScreen dialogBlackScreen;
	private final MyCounter1 timer;

	private void resumed() {
		Constant.shake = new ShakeListener(this);
		_constants.dialogCamera = DialogCamera.getInstance(this);
		Constant.linearWhiteScreen.setVisibility(View.GONE);

		// A white screen is restored on every resume in strobe mode, but only when the camera was
		// initialised. -1 as a colour int is opaque white.
		if (Constant.currentFeature.equals("strobe")) {
			if (_constants.initcamera) {
				showWhiteScreen();
				Constant.linearWhiteScreen.setBackgroundColor(_constants.preference.getInt("color", -1));
			}
		}

		// False on the first resume, so the feature restore below runs only when returning to an
		// already-resumed screen.
		if (shouldCallOnResume) {
			if (dialogBlackScreen != null) {
				dialogBlackScreen.dismiss();
			}
			try {
				NotificationManager mNotificationManager = (NotificationManager)
						getSystemService(Context.NOTIFICATION_SERVICE);
				// Clears the notification posted under id 2. A failure is only logged, so the rest
				// of the restore still runs.
				mNotificationManager.cancel(2);

			} catch (Exception e) {
				e.printStackTrace();
			}

			if (Constant.currentFeature.equals("strobe")) {
				if (Constant.availFlash) {
					startThread();
				} else {
					showWhiteScreen();
					Constant.linearWhiteScreen.setBackgroundColor(_constants.preference.getInt("color", -1));
				}
			} else if (Constant.currentFeature.equals("clap")) {
				_constants.clapActivated = true;
				handleClap();
				// Waits 250 ms before starting the sound meter. new Handler() is bound to this
				// thread's looper, so the call lands on the main thread.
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
					// A non-zero saved remaining time means a countdown was interrupted. It is
					// resumed only if no timer is already running.
					if (_constants.preference.getLong("RemainTime", 0 * 0) != 0) {
						Constant.decreaseTime.startTimer();
					}
				}
				_constants.btnInnerCircle.setSelected(true);


			}
			// The camera dialog is refreshed if visible, then dismissed when the camera is
			// reported occupied. Both steps check the instance and its inner dialog for null
			// first.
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

		if (_constants.isExternalDialogPlusOne) {
			_constants.isExternalDialogPlusOne = false;
			// The animation is loaded once and reused on later resumes. It runs for 1000 ms.
			if (exitAnimation == null) {
				exitAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.exit);
				exitAnimation.setDuration(1000);
			}
		}
		if (Constant.isFlashOn)
			frameMainLayout.setKeepScreenOn(true);
		// Back-camera support is only ever turned off here, never back on.
		if (findBackFacingCamera() == -1 || canHandleCameraIntent() == false)
			_constants.backCameraSupport = false;
		if (!shouldCallOnResume)
			shouldCallOnResume = true;
		// Marks that onPause work is due now that a resume has completed.
		shouldCallOnPause = true;

		// The like/rate dialog needs a connection, the show flag, and both saved flags set. The
		// flag is cleared before showing, and both saved flags are reset, so it appears only once
		// per like.
		if( checkInternetConnection() && sharePreferenceApplication.getShowRateforlike(Constant.mContext)) {
			if (_constants.preference.getBoolean("isLikeClicked", false) && _constants.preference.getBoolean("isonDestroyCalled", false)) {
				sharePreferenceApplication.setShowRateforlike(Constant.mContext, false);
				rateUs = new LikeRateusDialog(Constant.mContext, R.style.Theme_Gangully);
				rateUs.show();
				rateUs.setOnDismissListener(this::logMainScreenEvent);

				Constant.editor.putBoolean("isLikeClicked", false);
				Constant.editor.putBoolean("isonDestroyCalled", false);
				Constant.editor.apply();
			}
		}
	}

	private void resetFeatureState() {
		Constant.flashOff();
		_constants.btnInnerCircle.setEnabled(true);
		findViewById(R.id.btnShake).setEnabled(true);
		findViewById(R.id.btnClap).setEnabled(true);
		// A single space rather than an empty string, so none of the feature-name checks in
		// resumed() match.
		Constant.currentFeature = " ";
		// 0 means no feature button is active.
		Constant.mCurrentlyActiveId = 0L;
	}
	private void savehashmaptest() {
		// Each call starts its own background thread.
		new Thread(this::saveHashString).start();
	}
	@SuppressLint("NewApi")
	private void setImages() {
		ViewGroup rootLayout = (ConstraintLayout)  findViewById(R.id.frameMainLayout);
		// The background bitmap is tiled in both directions instead of being stretched to the
		// layout size.
		Bitmap bitmaptemp = BitmapFactory.decodeResource(getResources(), R.drawable.bgplain_iphone);
		BitmapDrawable drawfi = new BitmapDrawable(getResources(), bitmaptemp);
		drawfi.setTileModeX(Shader.TileMode.REPEAT);
		drawfi.setTileModeY(Shader.TileMode.REPEAT);
		rootLayout.setBackground(drawfi);
		ConstraintLayout relativeflash = findViewById(R.id.relativeFlashLight);

		ExecutorService executor = Executors.newSingleThreadExecutor();
		Handler handler = new Handler(Looper.getMainLooper());
		// Layout work runs on a worker thread and is handed to the main looper, because views may
		// only be touched on the main thread.
		executor.execute(() -> postLayoutUpdate(handler, relativeflash));


		// Text size scales with Constant.scaleX against a 320 base. For example, scaleX 720 gives
		// 720 * 9 / 320 = 20.25.
		btnTapToLock.setTextSize(Constant.scaleX * 9.0F / 320.0F);
		ExecutorService executorInnerCircleBackground = Executors.newSingleThreadExecutor();
		Handler handlerInnerCircleBackground = new Handler(Looper.getMainLooper());
		executorInnerCircleBackground.execute(() -> postInnerCircleBackground(handlerInnerCircleBackground));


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
		// Banner height is 50 units on a 320-wide base, using integer division. For example, a
		// width of 1080 gives 168.
		lp.height = (Constant.screenWidth * 50) / 320;
		_constants.staticAdds.setLayoutParams(lp);

	}


	private void spotAdBanner(int counter, Context c) {
		// A missing preuser_payment key counts as true, so the promotion is shown until the key is
		// written as false.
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
				// An entry is dropped if the package is already installed or its own preference
				// key is true; the key name is the package name.
				if (MainActivity.isAppInstalled(this, listAd.get(i)) || _constants.preference.getBoolean(listAd.get(i), false)) {
					listAd.remove(i);
				}
			}
			// When every candidate was filtered out, the button stays hidden and no app is
			// promoted.
			if ((listAd == null) || (listAd.size() == 0))
				_constants.btnChristmasCookie.setVisibility(View.GONE);
			else {
				// Picks a rotating slot. A counter of 1 to n gives index counter-1, so with 3
				// entries, counters 1, 2, 3, 4 give indexes 0, 1, 2, 0. A multiple of the size
				// maps to the last entry.
				int placeHolder = counter % listAd.size();
				if (placeHolder == 0) {
					placeHolder = listAd.size();
				}
				placeHolder--;
				// Hidden first, so a case that calls nothing, such as the flash alert entry with a
				// null context, leaves it hidden.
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
			// Starts even when the list ended up empty, but only on the branch where
			// preuser_payment is true (its default).
			timer.start();
		}
	}
	private void clearRemoveAdFlag() {
		Constant.editor = _constants.preference.edit();
		Constant.editor.putBoolean("showRemoveAd",false);
		Constant.editor.apply();
	}

	private void registerTorchListener() {
		mTorchiCallback = new torchiCallback();
		// A null handler makes the camera service deliver torch callbacks on the calling thread's
		// looper.
		Constant.mCameraManager.registerTorchCallback(mTorchiCallback, null);
	}
	private void onTapToUnlockClick(View viewSrc) {
		// Tapping only has an effect while the lock dialog is showing. The sound plays only if
		// audio is on and a player exists.
		if(dialogTapToLock.isShowing()) {
			dialogTapToLock.dismiss();
			if(Constant.mAudioOn && Constant.soundOnOff != null){
				Constant.soundOnOff.start();
			}
		}
	}

	private void tap_to_lock() {
		// All sizes below scale from a 320 x 480 reference. For example, h = 1920 gives a strip
		// height of 1920 * 30 / 480 = 120.
		int h = Constant.screenHeight;
		int w = Constant.screenWidth;
		dialogTapToLock = new Dialog(MainActivity.this, R.style.Theme_DialogAnim);
		LinearLayout linecontent = (LinearLayout) findViewById(R.id.contentLayout);
		if (linecontent != null) {
			linecontent.getLayoutParams().height = (h * 30) / 480;
			// w * 320 / 320 is simply the full screen width.
			linecontent.getLayoutParams().width = (w * 320) / 320;
			linecontent.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.screen_guard));
		}
		// This local shadows the field and refers to the activity layout's button, not a view
		// inside the dialog.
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

		try {
			if (dialogTapToLock != null) {
				// The content view must be set before the dialog's findViewById calls below, or
				// they return null.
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

		double ratio = _constants.getRatio();
		// Ratios of 1.8 and above both use a width of 230/320. Narrower screens use 185/320. The
		// height is the same in every branch.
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
	private void prepareFlashOn() {
		Constant.flashOn();
		_constants.btnInnerCircle.setEnabled(false);
		findViewById(R.id.btnShake).setEnabled(false);
		findViewById(R.id.btnClap).setEnabled(false);
		// Lights the flash with the feature buttons disabled. After 200 ms resetFeatureState turns
		// it off and re-enables them, which gives a short pulse.
		new Handler().postDelayed(this::resetFeatureState, 200);


	}
	private void unbindDrawables(View view) {
		// Clearing the callback stops the drawable from keeping a reference to its view.
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			// Children are released first and removed only after the loop, because removing them
			// inside the loop would shift the indexes being walked.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
				unbindViewReferences(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}
	private void unbindViewReferences(View view) {
		//nullify view listeners
		try {
			// Some views, such as AdapterView, throw on setOnClickListener, so each reset is
			// guarded on its own.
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

	private void updateTorchState(Context context) {
		// A new RemoteViews is built each time and stored in Constant before the widget is pushed.
		Constant.remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
		try {
			// The "off" image is chosen only when a camera exists and its flash mode is off. A
			// null camera shows the lit image. If reading the mode throws, the exception is only
			// logged and no image is set.
			if (Constant.mCamera != null && Constant.mCamera.getParameters() != null && Constant.mCamera.getParameters().getFlashMode().equalsIgnoreCase(Camera.Parameters.FLASH_MODE_OFF)) {
				Constant.remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_ipad);
			}else{
				Constant.remoteViews.setImageViewResource(R.id.widget_image, R.drawable.innercircle_light_ipad);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The tap intent is attached whatever the image state, so the widget stays clickable.
		Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(context));
		MyWidgetProvider.pushWidgetUpdate(context, Constant.remoteViews);
	}


}
