package com.briletia.flashlight;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.SensorEventListener;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.Dialog.Dialog_Strobe;
import com.briletia.strobe.StrobeLight;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;
import com.briletia.template.UsageDismiss;
import java.lang.reflect.InvocationTargetException;

public class MainActivity extends Activity implements View.OnTouchListener, SensorEventListener, SurfaceHolder.Callback,
		UsageDismiss {

	private Constant _constants;

	private Button btnTapToLock = null;

	private Button btnInfo = null;
	public Button btnCamera = null;
	private Button btnTap = null;

	private Dialog dialogAskStrobe = null;
	private int dot, dash, dot2;
	private int onOffDelay;
	private int callAgain;

	private ConstraintLayout frameMainLayout;

	private Button btnRateUs, btnBattery, btnMore;

	private boolean strobefirst;
	private boolean changeOnlyOnce;

	public boolean isPermissionPopupShown;
	private FirebaseAnalytics mFirebaseAnalytics;

	private SharePreferenceApplication sharePreferenceApplication;

	@SuppressLint("NewApi")
	public void enableButton(long currentActiveId) throws IllegalAccessException, InvocationTargetException {

		// A set doNotEnable swallows exactly one call: it is cleared and no feature starts.
		if (_constants.doNotEnable) {

			_constants.doNotEnable = false;

		} else if (currentActiveId == R.id.btnShake && Constant.mCurrentlyActiveId != R.id.btnShake) {

			_constants.btnShake.setSelected(true);

			// The shake listener is attached at once, but the feature state is set and shake
			// resumed only 50 ms later.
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
				// Without the unlock, a device with flash gets the strobe dialog; one without
				// flash opens the StrobeLight screen.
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
		} else if (currentActiveId == 2131361890L
				&& Constant.mCurrentlyActiveId != 2131361890L) {

			// toggle the flash and update the home screen widget
			_constants.requestStop = false;
			Constant.currentFeature = "onoff";
			Constant.currentScreen = "main";
			Constant.mCurrentlyActiveId = 2131361890L;
			Constant.allowTouch(200);

			// Flips the flash and rebuilds the widget views each time, so both the image and the
			// click intent are set on the new RemoteViews.
			if (Constant.isFlashOn) {
				_constants.btnInnerCircle.setSelected(false);
				_constants.requestStop = false;
				// off and turnOn are Method objects picked in handlingCamera; they must be set
				// before this runs, and a failing invoke surfaces as the checked exceptions this
				// method declares.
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

				// On API 23+ RECORD_AUDIO must be granted at runtime. A stored permanent denial
				// shows the never-ask dialog instead of the request dialog. Request code 110 in
				// onActivityResult rechecks this and starts clap.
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
		// Returns -1 when there are no cameras, the count can't be read, or none faces back. A
		// camera whose info throws sets 1 and the scan goes on, so a later back camera still wins.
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

	/**
	 * The inner circle and layouts come from this activity; the other buttons come from
	 * publicObject. Several are stored on the shared Constant so other classes reach them.
	 */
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

	/**
	 * A new version code resets the rate-us launch counter to 0. If the package info can't be
	 * read, the previous versionCode is compared.
	 */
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

	/**
	 * A dash is 1500 ms on (3000 - 1500), then off until the next element at 3000 ms.
	 */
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

	/**
	 * A dot is 500 ms on and 500 ms off, with the next element at 1000 ms.
	 */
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

	/**
	 * Plays SOS as three dots, three dashes, three dots, one element per call. Each dot or dash
	 * schedules call_funSequence to call this again, so the chain runs itself. Total is 3×1000 +
	 * 3×3000 + 3×1000 = 15000 ms. The counters must be reset to 0 first (handleSos does this);
	 * otherwise the sequence ends at once.
	 */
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

	/**
	 * getIdentifier returns 0 for an unknown name, and getDrawable then throws
	 * Resources.NotFoundException.
	 */
	public Drawable getdrawable(String string2, Context context) {
		Drawable mDrawable = null;
		int drawableResourceId = context.getResources().getIdentifier(string2,
				"drawable", context.getPackageName());

		mDrawable = ContextCompat.getDrawable(context, drawableResourceId);

		return mDrawable;
	}

	void handleClap() {

		if (_constants == null) {
			_constants = Constant.getInstance();
		}

		// The sound meter is created once and reused. The camera actions are resolved only if no
		// earlier feature has done it.
		if (_constants.soundMeter == null)
			_constants.soundMeter = new SoundMeter();
		if (Constant.off == null)
			handlingCamera();

		_constants.soundMeter.start();
		_constants.soundMeter.startRecording();

		_constants.soundMeter.setOnSoundListener(() -> toggleClapFlash());

	}

	/**
	 * Replaces any earlier shake listener, so calling this twice doesn't toggle twice.
	 */
	void handleShake() {

		 Constant.shake.setOnShakeListener(() -> toggleFlash());
	}
	
	void handleSos() {
		dot = 0;
		dash = 0;
		dot2 = 0;

		Constant.linearWhiteScreen.setBackgroundColor(_constants.preference
				.getInt("color", Color.WHITE));

		// The first dot starts synchronously here, before currentFeature and isFlashOn are set
		// below.
		funSequence();

		Constant.currentFeature = "sos";
		Constant.currentScreen = "main";
		Constant.isFlashOn = true;
	}

	void handleStrobeUnlocked() {

		// API 23+ uses a translucent full-screen theme for the strobe/SOS chooser.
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

		// Scales a 14 sp base by screen width over 320; for example, scaleX 720 gives 31.5.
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
	
	/**
	 * Picks the flash on/off actions once. On API 23+ it scans camera ids and stops at the first
	 * with a flash unit; below 23 it relies on initCamera.
	 */
	@SuppressLint("NewApi")
	void handlingCamera() {

		if (checkOsVersion(23)) { // Android 6-Marshmallow
			// gets camera flash object
			Constant.mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);

			// gets list of camera id's in attached device
			if (Constant.mCameraManager != null) {
				try {
					// The camera id list is cached in _constants, so getCameraIdList runs only on
					// the first call.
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

			// If no camera reported flash info, availFlash stays null. Defaulting it to false
			// keeps the unboxing below from throwing.
			if (Constant.availFlash == null)
				Constant.availFlash = false;

			try {

				if (Constant.availFlash) {

					// Resolved by name, so these strings must match public methods of Constant. A
					// NoSuchMethodException leaves off and turnOn unchanged.
					Constant.off = Constant.class.getMethod("flashOff_Timer_M");
					Constant.turnOn = Constant.class
							.getMethod("flashOn_Timer_M");

				} else {

					// Without a flash, on and off show and dismiss a dialog instead.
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

			Constant.availFlash = getPackageManager().hasSystemFeature(
					PackageManager.FEATURE_CAMERA_FLASH);

			_constants.initcamera = Constant.initCamera();
			// Overwrites the feature check above: initCamera returning true means no usable flash.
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

	public boolean hasMicrophone() {
		PackageManager pmanager = this.getPackageManager();
		return pmanager
				.hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
	}




	public void helpdialogcalled() {


		// Marks rating as skipped, then offers the unlock dialog after 2 s unless a purchase is
		// already recorded.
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

	public void imagearrowanimation(){
		final ImageView img_arrow = (ImageView) findViewById(R.id.rel_arrow);
		img_arrow.setImageResource(R.drawable.arrow_free);
		TranslateAnimation anim = new TranslateAnimation(
				Animation.ABSOLUTE, 0f,
				Animation.ABSOLUTE, 0f,
				Animation.RELATIVE_TO_PARENT, 0.00f,
				Animation.RELATIVE_TO_PARENT, 0.05f);
		// 600 ms per pass, 7 repeats (8 passes), and mode 2 reverses each pass. The arrow moves
		// down 5% of the parent and back for 4800 ms, then fades and is removed.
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

	public void mapFunction() {
		findViewById(R.id.btnMap).setSelected(true);

		// The map opens 250 ms after the button shows as selected.
		new Handler().postDelayed(() -> openMap(), 250);

	}

	@Override
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {

		// Request code 211 records the +1 result; the permission codes below each cancel a pending
		// toast and continue only if the permission is now granted.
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
					// On Android 12+ coarse location is enough; older versions need fine location.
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
			// A granted storage permission only closes the never-ask dialog; no feature starts.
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

	private final Handler mHandler;
	private final Call_funSequence call_funSequence;
	private final Off offTimerTask;

}
