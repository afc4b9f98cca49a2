/*
 * Runs a full-screen strobe by showing and hiding a colored overlay on a background thread, at an
 * interval the user picks with a vertical seek bar. State lives in the Constant singleton and its
 * static fields (delay, delayOff, screen size, preferences, flags), so the seek bar, the flashing
 * thread and the lifecycle callbacks all read the same values. onCreate loads preferences and the
 * overlay color, onStart runs the one-time layout and creates a StrobeRunner, and onResume checks
 * the cameras on a worker thread before starting the flashing. closeThisActivity clears
 * isShowingWhiteScreen to end the loop, returns to MainActivity and waits for the flashing thread.
 */
package com.briletia.strobe;

import com.briletia.flashlight.template.VerticalSeekBar;

import com.briletia.flashlight.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.briletia.flashlight.MainActivity;
import com.briletia.flashlight.MyWidgetProvider;
import com.briletia.flashlight.TimerDecreaseTime;
import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

public class StrobeLightScreen extends Activity {

	Constant _constants;
	boolean allowRelease = true;
	/**
	 * Guards onStart so the layout setup and runner creation happen only once per instance, even
	 * when the activity is started again.
	 */
	boolean allowStart = true;
	LinearLayout linearWhiteScreen;
	Thread mTimerThread;
	StrobeRunner mRunner;
	FrameLayout  strobeMainLayout;
	/**
	 * Only closeThisActivity clears this; the flashing loop exits when it reads false.
	 */
	boolean isShowingWhiteScreen = true;
	/**
	 * Makes the finish and the MainActivity launch in closeThisActivity happen once, even if both
	 * the close button and the back key trigger it.
	 */
	boolean startActivity = true;
	
	/**
	 * Sizes each view as a fraction of a 320x480 reference screen and wires up the seek bar and
	 * close button. It needs Constant.screenWidth and screenHeight, which onCreate sets through
	 * setScreenSize before onStart calls this. For example, a 960-pixel-high screen gives a panel
	 * 960*390/480 = 780 pixels high, and integer division truncates.
	 */
	@SuppressLint("CutPasteId")
		@SuppressWarnings("deprecation")
		private void settingLayout() {
		LinearLayout strobelinear = findViewById(R.id.strobelinear);
		LayoutParams layoutParamParent = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		LinearLayout strobeParentLayout = findViewById(R.id.linearMainLayout);
		strobeParentLayout.setGravity(Gravity.CENTER);
		strobeParentLayout.setLayoutParams(layoutParamParent);
		strobelinear.setBackground(ContextCompat.getDrawable(this, R.drawable.spin_bg));
		strobelinear.getLayoutParams().height = (Constant.screenHeight * 390) / 480;
		strobelinear.getLayoutParams().width = (Constant.screenWidth * 100) / 320;

		strobelinear.setLayoutParams(strobelinear.getLayoutParams());
		double d = _constants.getRatio();
		VerticalSeekBar strobeVertical = findViewById(R.id.strobeVertical);

		strobeVertical.setThumb(scaleImageThumb());// used for scaling the thumb
		// size
		int pad = (Constant.screenHeight * 20) / 480;
		strobeVertical.setPadding(pad, 0, pad, 0);
		// Progress 0..1200 maps to an off time of 1250..50 ms in the listener below, so the
		// interval never reaches zero.
		strobeVertical.setMax(1200);
		strobeVertical.setProgress(Constant.delay);
		strobeVertical.setThumbOffset((Constant.screenHeight * 5) / 480);

		strobeVertical.getLayoutParams().width = (Constant.screenWidth * 50) / 320;
		strobeVertical.getLayoutParams().height=(Constant.screenHeight*315)/480;
		LayoutParams logParam = (LayoutParams) strobeVertical.getLayoutParams();
		// Top margin by aspect ratio: a ratio that formats to 1.98 gets 7/480 of the height, one
		// in [1.64, 1.8) gets 10/480, and every other value gets 9/480.
		if (d >= 1.88) {
			// US symbols keep the decimal separator a dot, so parseDouble can read the formatted
			// text whatever the device locale.
			DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(
					Locale.US);
			DecimalFormat f = new DecimalFormat("0.00", otherSymbols);
			if (Double.parseDouble(f.format(d)) == 1.98) {
				logParam.setMargins(0, (Constant.screenHeight * 7) / 480, 0, 0);
			} else {
				logParam.setMargins(0, (Constant.screenHeight * 9) / 480, 0, 0);
			}

		} else if (d >= 1.8) {
			logParam.setMargins(0, (Constant.screenHeight * 9) / 480, 0, 0);
		} else if (d >= 1.64) {
			logParam.setMargins(0, (Constant.screenHeight * 10) / 480, 0, 0);
		} else if (d >= 1.62) {
			logParam.setMargins(0, (Constant.screenHeight * 9) / 480, 0, 0);
		} else if (d >= 1.27) {
			logParam.setMargins(0, (Constant.screenHeight * 9) / 480, 0, 0);
		} else {
			logParam.setMargins(0, (Constant.screenHeight * 9) / 480, 0, 0);
		}

		logParam.gravity = Gravity.CENTER;
		strobeVertical.setLayoutParams(logParam);
		strobeVertical
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {

						// Each half of the flash cycle lasts delayOff, so at progress 600 the
						// overlay is shown for 650 ms and hidden for 650 ms.
						Constant.delayOff = 1250 - progress;
						Constant.delay = progress;
						// If the strobe was stopped, moving the slider restarts it: it marks
						// strobe as the current feature and screen, reopens the loop condition and
						// keeps the screen on. Clearing mStrobeOff means later moves only change
						// the speed.
						if (_constants.mStrobeOff) {
							Constant.currentFeature = "strobe";
							Constant.currentScreen ="strobe";
							Constant.isFlashOn = true;
							_constants.mDialogStart = true;
							showWhiteScreen();
							strobeMainLayout.setKeepScreenOn(true);
							_constants.mStrobeOff = false;
						}

					}
				});
		final ImageView strobeClose;

		strobeClose = findViewById(R.id.strobeClose);

		// The close button size follows the same ratio thresholds as the seek bar margin, and the
		// first matching branch wins.
		if (d >= 1.88) {
			strobeClose.getLayoutParams().width = (Constant.screenWidth * 61) / 320;
			strobeClose.getLayoutParams().height = (Constant.screenHeight * 50) / 480;
		} else if (d >= 1.8) {
			strobeClose.getLayoutParams().width = (Constant.screenWidth * 52) / 320;
			strobeClose.getLayoutParams().height = (Constant.screenHeight * 42) / 480;
		} else if (d >= 1.64) {
			strobeClose.getLayoutParams().width = (Constant.screenWidth * 60) / 320;
			strobeClose.getLayoutParams().height = (Constant.screenHeight * 50) / 480;
		} else if (d >= 1.62) {
			strobeClose.getLayoutParams().width = (Constant.screenWidth * 61) / 320;
			strobeClose.getLayoutParams().height = (Constant.screenHeight * 53) / 480;
		} else if (d >= 1.27) {
			strobeClose.getLayoutParams().width = (Constant.screenWidth * 52) / 320;
			strobeClose.getLayoutParams().height = (Constant.screenHeight * 50) / 480;
		} else {
			strobeClose.getLayoutParams().width = (Constant.screenWidth * 52) / 320;
			strobeClose.getLayoutParams().height = (Constant.screenHeight * 40) / 480;
		}
		strobeClose.setBackgroundResource(R.drawable.close);
		LayoutParams layoutCloseparams = (LayoutParams) strobeClose.getLayoutParams();
		layoutCloseparams.gravity = Gravity.CENTER_HORIZONTAL;
		layoutCloseparams.setMargins(0, 0, 0, 20);
		strobeClose.setLayoutParams(layoutCloseparams);
		strobeClose.setOnClickListener(view -> {

            // The click sound plays only when the Sound preference is on.
            if (_constants.preference.getBoolean("Sound", false)) {
                _constants.buttonOnOffSound(false);
            }
            closeThisActivity();
        });

	}

	/**
	 * function to clean the memory
	 */
	private void unbindDrawables(View view) {
		// Walks the view tree depth first, detaching background drawables and clearing child
		// listeners, then removes all children from each group.
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
				// Only children get their listeners cleared; the root view passed in keeps its
				// own.
				unbindViewReferences(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	private void unbindViewReferences(View view) {
		// A Throwable from either listener removal is ignored so the remaining steps still run.
		try {
			view.setOnClickListener(null);
		} catch (Throwable ignored) {

		}
		try {
			view.setOnTouchListener(null);
		} catch (Throwable ignored) {

		}
		Drawable d = view.getBackground();
		if(d!=null) {
			d.setCallback(null);
		}
	}

	/**
	 * function used for on and off the white screen.
	 */
	private void whiteScreenOnOff() throws InterruptedException {
		// Runs on the flashing thread: visibility changes are posted with runOnUiThread while the
		// sleeps block only this thread. One call is a full cycle of 2 × delayOff, and delayOff is
		// read again for each half, so slider changes take effect at the next half.
		runOnUiThread(() -> linearWhiteScreen.setVisibility(View.VISIBLE));
        Thread.sleep(Constant.delayOff);
		runOnUiThread(() ->{
			linearWhiteScreen.setVisibility(View.INVISIBLE);
		});
        Thread.sleep(Constant.delayOff);
	}

	/**
	 * Shows a cancelable message with an OK button; the message view is looked up after show() so
	 * the dialog's views have been created.
	 */
	public void alertDialog(String str) {
		AlertDialog.Builder builder = new AlertDialog.Builder(StrobeLightScreen.this);
        builder.setMessage(str);
        builder.setCancelable(true).setPositiveButton("OK", (dialog, id) -> dialog.cancel());

        AlertDialog alertDialog = builder.show();
		TextView messageView = alertDialog.findViewById(android.R.id.message);
		messageView.setGravity(Gravity.CENTER);
	}

	/**
	 * True when at least one installed activity answers an image-capture intent.
	 */
	boolean canHandleCameraIntent() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		List<ResolveInfo> ris = this.getPackageManager().queryIntentActivities(
				intent, 0);
		return !ris.isEmpty();
	}

	/**
	 * The startActivity flag makes the navigation part run once, while the flag updates and the
	 * join run on every call.
	 */
	@SuppressLint("NewApi")
	public void closeThisActivity() {
		_constants.isExitFromstrobe = true;
		isShowingWhiteScreen =false;
		Constant.currentScreen = "main";
		if (startActivity) {
			startActivity = false;
			allowRelease = false;
			finish();
			Constant.startingActivity(this, MainActivity.class, "");
			// SDK_INT is compared with 2.2 as a double, so the transition is applied on every API
			// level from 3 up.
			if (Build.VERSION.SDK_INT >= 2.2) {
				overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
			}
		}
		if (mTimerThread != null) {
			try {
				// Runs on the UI thread and waits until the flashing thread ends. The loop checks
				// the flag only between cycles, so this can take up to about two delayOff sleeps.
				mTimerThread.join();
			} catch (InterruptedException ignored) {

			}
		}
	}

	/**
	 * this function used for get the backfacing camera
	 */
	@SuppressLint("NewApi")
	int findBackFacingCamera() {
		// Returns the index of the first back-facing camera from the legacy Camera API, or -1 when
		// none is found or the count fails; a camera whose info can't be read is skipped.
		int cameraId = -1;
		// Search for the back facing camera
		// get the number of cameras
		try {
			int numberOfCameras = Camera.getNumberOfCameras();
			// for every camera check

			for (int i = 0; i < numberOfCameras; i++) {
				CameraInfo info = new CameraInfo();
				try {
					Camera.getCameraInfo(i, info);
					if (info.facing == CameraInfo.CAMERA_FACING_BACK) {
						cameraId = i;
						break;
					}
				} catch (Exception ignored) {

				}
			}
		} catch (Exception ignored) {

		}
		return cameraId;
	}

	/**
	 * The flag is cleared after super.finish(), whether finish comes from closeThisActivity or
	 * from elsewhere.
	 */
	@Override
	public void finish() {
		super.finish();
		_constants.isMainStopCall = false;
	}

	/**
	 * Pushes the stored widget views again after a configuration change, if Constant.remoteViews
	 * has been set.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		RemoteViews view = Constant.remoteViews;
		if (view != null) {
			MyWidgetProvider.pushWidgetUpdate(this,view);
		}
	}

	/**
	 * setScreenSize runs here so that settingLayout, called later from onStart, has the screen
	 * dimensions for its proportional sizing.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_constants = Constant.getInstance();
		_constants.setfontscale(this);
		setContentView(R.layout.strobe_layout);

		// Cleared here and set in onPause. The deferred check in onResume starts flashing only
		// while this is false, and only onCreate clears it.
		_constants.isReleasedStrobeScreen = false;


		Constant.mContext = this;
		// The preferences object is created once and reused through the singleton.
		if(_constants.preference == null){
			_constants.preference = PreferenceManager.getDefaultSharedPreferences(this);
		}
		Constant.editor = _constants.preference.edit();
		strobeMainLayout = findViewById(R.id.strobemainLayout);
		strobeMainLayout.setKeepScreenOn(true);
		Constant.strobeContext=this;
	 linearWhiteScreen = findViewById(R.id.linearWhiteScreen);
		linearWhiteScreen.setBackgroundColor(_constants.preference.getInt("color",
				Color.WHITE));
		// Restores the interval saved in onPause so the screen keeps its last speed.
		Constant.delayOff = Constant.saveDelayOff;
		_constants.setScreenSize(this);
		FirebaseUtil.crashlyticsCurrentScreen("StrobeLight");
	}

	/**
	 * Detaches drawables and removes the children of the root layout when the activity is
	 * destroyed.
	 */
	protected void onDestroy() {
		super.onDestroy();
		unbindDrawables(findViewById(R.id.strobemainLayout));

	}

	/**
	 * Back plays the click sound when Sound is on and closes the screen; every key, back included,
	 * returns false without calling super.
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (_constants.preference.getBoolean("Sound", false)) {
				Constant.soundOnOff.start();
			}
			closeThisActivity();
		}
		return false;
	}

	/**
	 * Records that the app went to the background with the time as 12-hour hh:mm text, saves the
	 * current off time, and marks the screen released so a pending resume check won't start
	 * flashing.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		DateFormat dateFormat = new SimpleDateFormat("hh:mm", Locale.US);
		Constant.editor.putBoolean("isappBackground", true);
		Constant.editor.putString("Backgoundtime",
				dateFormat.format(Calendar.getInstance().getTime()));
		Constant.editor.apply();
		Constant.saveDelayOff = Constant.delayOff;
		_constants.isReleasedStrobeScreen = true;
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();

		Constant.editor.putBoolean("isappBackground", false);
		// The stored time is reset to 00:00 together with the foreground flag.
		Constant.editor.putString("Backgoundtime", "00:00");
		Constant.editor.apply();
		Constant.mContext = this;


		// The shared click player is created on first need and reused by onKeyDown.
		if (Constant.soundOnOff == null) {
			Constant.soundOnOff = MediaPlayer.create(getApplicationContext(),
					R.raw.sound);
		}

		try {

			Constant.availFlash = getPackageManager().hasSystemFeature(
					PackageManager.FEATURE_CAMERA_FLASH);

		} catch (NullPointerException  ignored) {
		}
		try {

			// Off and on method handles are chosen by reflection from Constant based on flash
			// support; a missing method leaves that field unchanged.
			_constants.initcamera = Constant.availFlash;

			if (_constants.initcamera) {
				try {
					Constant.off =  Constant.class.getMethod("dismisDialog");
					Constant.turnOn =  Constant.class.getMethod("showDialog");
				} catch (NoSuchMethodException ignored) {

				}
			} else {
				try {

					Constant.off =  Constant.class.getMethod("setParameterOff");
					Constant.turnOn =  Constant.class.getMethod("flashOn");
				} catch (NoSuchMethodException ignored) {

				}
			}

		} catch (SecurityException ignored) {

		}
		// The camera id list is read on a worker thread and the count is passed back to the UI
		// thread, which shows the dialog and touches views. If access fails, the count stays 0 and
		// the else branch runs.
		Executors.newSingleThreadExecutor().execute(() ->
		{
			CameraManager mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
			String[] ids;
			int cameraCount = 0;
			try {
				ids = mCameraManager.getCameraIdList();
				cameraCount = ids.length;
			} catch (CameraAccessException e) {
				Log.e("CameraError", "Unable to access camera list", e);
			}
			int finalCameraCount = cameraCount;
			runOnUiThread(() -> {
				try {
					// The camera-in-use dialog appears when cameras exist, Constant.mCamera is
					// null, there is a back camera and a capture app, and the device has a flash.
					// ShowCameraOccupied makes it show once until the condition fails.
					if (finalCameraCount > 0 && Constant.mCamera == null && findBackFacingCamera() != -1
							&& canHandleCameraIntent() && (Boolean.TRUE.equals(Constant.availFlash))) {
						if (!_constants.ShowCameraOccupied) {
							alertDialog(getResources().getString(R.string.mes_camera_in_use));
							_constants.ShowCameraOccupied = true;
						}
					} else {
						_constants.ShowCameraOccupied = false;
					}



					// Starts flashing only if onPause has not run since onCreate.
					if (!_constants.isReleasedStrobeScreen) {
						Constant.isFlashOn = true;
						_constants.mDialogStart = true;
						showWhiteScreen();
					}

				} catch (Exception e) {
					String TAG = "CameraLogic";
					Log.w(TAG, "Exception in camera logic", e);
				}



			});
		});
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Any exception from layout setup is swallowed, and because allowStart is already false,
		// setup is not retried on a later start.
		if (allowStart) {
			allowStart = false;
			try {
				onStarted();
			} catch (Exception ignored) {

			}
		}
	}

	/**
	 * Builds the layout and a StrobeRunner that has this activity as its controller.
	 */
	@SuppressWarnings("deprecation")
	void onStarted() {
		settingLayout();
		mRunner = new StrobeRunner();
		mRunner.controller = this;

	}

	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	/**
	 * function used to scale down thumb size
	 */
	protected Drawable scaleImageThumb() {
		// Both thumb dimensions scale with screen width: on a 720-pixel-wide screen the thumb is
		// 94 by 123 pixels. The full-size decoded bitmap is recycled after scaling.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.strobe_handle);
        int width = (Constant.screenWidth * 42) / 320;
		int height = (Constant.screenWidth * 55) / 320;
		Bitmap bitMapImage = Bitmap.createScaledBitmap(bitmap, width, height, true);
		Drawable drawable = new BitmapDrawable(getResources(), bitMapImage);
		bitmap.recycle();
		return drawable;
	}

	/**
	 * this method stops keeping the screen on
	 */
	public void screenOff() {
		// Does nothing if the root layout has not been found yet.
		if(strobeMainLayout!=null)
		strobeMainLayout.setKeepScreenOn(false);
	}

	/**
	 * this function used to show white screen on full screen
	 */

	public void showWhiteScreen() {
		// Starts the countdown timer only when a nonzero RemainTime is saved, then starts a new
		// flashing thread. Each call makes a new thread and mTimerThread keeps only the last one,
		// which is the one closeThisActivity joins. The loop runs while mDialogStart and
		// isShowingWhiteScreen are both true, and an interrupt just moves on to the next cycle.
		if (_constants.preference.getLong("RemainTime", 0)
				!= 0) {
			if (Constant.decreaseTime == null)
				Constant.decreaseTime = new TimerDecreaseTime();
			Constant.decreaseTime.startTimer();
			System.out.println("Starttimer111");

		}
		mTimerThread = new Thread( () -> {
			while (_constants.mDialogStart) {
				if(isShowingWhiteScreen){
					try {
						whiteScreenOnOff();
					} catch (InterruptedException ignored) {
					}
				}else {
					break;
				}
			}
		});
		mTimerThread.start();

	}

}
