/*
 * Opens the camera, shows its preview on a SurfaceView and switches the LED to torch mode when
 * supported, with a seek bar for zoom and an optional proximity-driven black screen. onCreate
 * frees any camera held in Constant and lays out the fixed controls. onResume opens the camera,
 * starts the preview, sets the torch, raises a one-time alert when the camera is busy, registers
 * the proximity listener and configures zoom. onPause undoes this by unregistering the sensor,
 * turning the flash off and releasing the camera. Camera and flash state is shared with other
 * screens through Constant fields.
 */
package com.briletia.flashlight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;

@SuppressLint("NewApi")
public class CameraRV extends Activity implements SurfaceHolder.Callback, SensorEventListener {

	FrameLayout myCameraPreview;
	SurfaceView surface;
	SurfaceHolder mHolder;
	Camera mCamera;
	Camera.Parameters mParams;
	boolean allowRelease = true;
	/**
	 * Cleared after the first close so repeated back presses or clicks start MainActivity only
	 * once.
	 */
	boolean startActivity = true;
	/**
	 * Set on the first pause and never reset, so the zoom-unsupported alert can appear only before
	 * that pause.
	 */
	boolean isReleased = false;
	LinearLayout rlBackground;
	LinearLayout linearBlackScreen;
	SeekBar horizontalSeekbar;
	Sensor sensor;
	SharedPreferences sharedPref;

	Dialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Camera.open fails while another object still holds the camera, so one held in Constant
		// is released first.
		if (Constant.mCamera != null) {
			Constant.mCamera.release();
			Constant.mCamera = null;
		}
		sharedPref = PreferenceManager.getDefaultSharedPreferences(CameraRV.this);
		// Screen size must be known before settingSeek and settingBackButton, which scale every
		// size from it.
		Constant.setScreenSize(this);
		setContentView(R.layout.camera);
		settingSeek();
		settingBackButton();
	}

	@Override
	protected void onResume() {
		super.onResume();

		rlBackground = (LinearLayout) findViewById(R.id.rlBackground);
		linearBlackScreen = (LinearLayout) findViewById(R.id.linearBlackScreen);
		rlBackground.setKeepScreenOn(true);
		try {
			// Throws RuntimeException when the camera is busy; mCamera then stays null and each
			// later camera step is skipped.
			mCamera = Camera.open();
		} catch (RuntimeException e) {
			// camera used by another application
		}

		surface = (SurfaceView) findViewById(R.id.surface);
		mHolder = surface.getHolder();
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mHolder.addCallback(this);

		// Starts the preview after 5 ms; surfaceCreated also starts it, so whichever runs with a
		// non-null camera shows the preview.
		new Handler().postDelayed(new Runnable() {
			public void run() {

				if (mCamera != null) {
					try {
						mCamera.setPreviewDisplay(mHolder);
						mCamera.startPreview();
					} catch (IOException ex) {
						ex.printStackTrace();
					} catch (RuntimeException ex) {
						ex.printStackTrace();
					}
				}

			}
		}, 5);
		// To open LED flash automatically in whole application.

		try {
			if (mCamera != null) {
				mCamera.setDisplayOrientation(90);

				mParams = mCamera.getParameters();
			}
			// checkFlashAvail returns true when mParams is null, so the null checks here are what
			// keep a failed open from reaching setFlashMode.
			if (checkFlashAvail() && mCamera != null && mParams != null) {
				mParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				mCamera.setParameters(mParams);
				Constant.mFlStopped = false;
			}
		} catch (RuntimeException e) {
			// camera used by another application
		}
		if (Build.VERSION.SDK_INT >= 9) {
			int camcnt = Camera.getNumberOfCameras();
			// The alert is shown only when a back camera and a capture app exist and
			// Constant.availFlash is set, yet the open failed; ShowCameraOccupied stops it from
			// repeating on each resume until an open succeeds and clears the flag.
			if ((camcnt > 0) && (mCamera == null) && (findBackFacingCamera() != -1) && (canHandleCameraIntent()) && Constant.availFlash) {
				if (!Constant.ShowCameraOccupied) {
					alertDialog(this.getResources().getString(R.string.RuntimeExceptionCameraOpen));
					Constant.ShowCameraOccupied = true;

				}
			} else
				Constant.ShowCameraOccupied = false;
		}

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		if (Constant.inAppUnlocked) {
			if (sharedPref.getBoolean("Proximity", false)) {
				if (sensor != null) {
					sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
					// Kept false so the first sensor event after registering only arms the
					// listener instead of toggling the torch.
					activeProximity = false;
				}
			}
		}
		onResumed();
	}

	public void onResumed() {

		settingSeekBar();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isReleased = true;
		activeProximity = false;
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
		onPaused();
	}

	void onPaused() {
		Constant.isCameraReleased = true;
		// Restores the controls in case the proximity black screen was showing at pause time.
		linearBlackScreen.setVisibility(View.GONE);
		enable(((LinearLayout) findViewById(R.id.rlBackground)));
		// Turns the flash off through Constant before stopping the preview and releasing, and
		// nulls mCamera so later callbacks skip camera calls.
		if (mCamera != null && mParams != null) {
			Constant.mFlStopped = true;
			Constant.setParameterWithoutTimer(Constant.MODE_OFF);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is handled by closeThisActivity; the method returns false for every key.
		super.onKeyDown(keyCode, event);

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			closeThisActivity();
			break;
		default:
			break;

		}
		return false;
	}

	private void settingBackButton() {

		LinearLayout linear = (LinearLayout) findViewById(R.id.linearCameraBottom);
		// The bottom bar is 73/480 of the screen height, for example 146 px on a 960 px screen.
		int mHeight = Constant.screenHeight * 73 / 480;
		LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, mHeight);
		linear.setGravity(Gravity.CENTER);
		linear.setLayoutParams(lParam);
		ImageView imgBack = (ImageView) findViewById(R.id.imgCameraBack);


		try {
			linear.setBackgroundDrawable(new BitmapDrawable(Constant.getImagesFromAssets("same/video_zoom_bg_fl.png", this)));

			imgBack.setBackgroundDrawable(Constant.SelectorBack(Constant.getImagesFromAssets("same/back_down.png", this), Constant.getImagesFromAssets("same/back.png", this)));

		} catch (IOException e1) {
			e1.printStackTrace();
		}


		imgBack.getLayoutParams().height = Constant.screenHeight * 45 / 480;
		imgBack.getLayoutParams().width = Constant.screenWidth * 53 / 320;

		imgBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				closeThisActivity();
				// The back button's click sound is controlled by the "Audio" preference key.
				if (sharedPref.getBoolean("Audio", false)) {
					SoundManager.playSound(1, 1.0f);
				}
			}
		});
	}

	public void closeThisActivity() {
		if (startActivity) {
			allowRelease = false;
			Constant.closeCurrentActivity(this, MainActivity.class);
			startActivity = false;
			if (Build.VERSION.SDK_INT >= 2.2) {
				overridePendingTransition(R.anim.enter, R.anim.exit);
			}
		}
	}

	void settingSeek() {
		horizontalSeekbar = (SeekBar) findViewById(R.id.horizontalSeekbar);

		// These first width and height values are overwritten below; only the left margin of 5/320
		// width remains, for example 7 px at 480 px wide.
		int mWidth = Constant.screenWidth * 18 / 320;
		int mHeight = Constant.screenHeight * 7 / 480;
		LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams(mWidth, mHeight);
		int mLeft = Constant.screenWidth * 5 / 320;
		lParam.setMargins(mLeft, 0, 0, 0);
		horizontalSeekbar.setLayoutParams(lParam);
		horizontalSeekbar.setThumb(scaleImageThumb());

		horizontalSeekbar.setThumbOffset(1);
		horizontalSeekbar.getLayoutParams().width = Constant.screenWidth * 240 / 320;
		horizontalSeekbar.getLayoutParams().height = Constant.screenHeight * 50 / 480;

	}

	/**
	 * Sets the seek bar's range to the camera's maximum zoom when zoom is supported; setZoom(3)
	 * changes only mParams and reaches the camera at its next setParameters call.
	 */
	private void settingSeekBar() {
		horizontalSeekbar = (SeekBar) findViewById(R.id.horizontalSeekbar);

		if (mParams != null) {
			if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
				if (mParams.isZoomSupported()) {
					horizontalSeekbar.setMax(mParams.getMaxZoom());
					mParams.setZoom(3);
				} else {
					if (!isReleased) {
						alertDialog(getResources().getString(R.string.ZoomNotSupport));
					}
				}
			}
		}

		horizontalSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progess, boolean fromUser) {
				// Only user drags change zoom, and progress stays within 0 to the seek bar's max;
				// a RuntimeException from the camera is ignored.
				if (mCamera != null && mParams != null && progess >= 0) {
					if (fromUser) {
						try {
							mParams.setZoom(progess);
							mCamera.setParameters(mParams);
						} catch (RuntimeException e) {

						}
					}
				}
			}
		});

	}

	/**
	 * Scales the thumb image to 35/320 of the screen width by 45/480 of the height, then recycles
	 * the source bitmap once the scaled copy exists.
	 */
	protected Drawable scaleImageThumb() {
		// Get current dimensions AND the desired bounding box
		Bitmap unscaledBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.slider_iphone);
		int mDstWidth = Constant.screenWidth * 35 / 320;
		int mDstHeight = Constant.screenHeight * 45 / 480;

		Bitmap scaledBitmap = Bitmap.createScaledBitmap(unscaledBitmap, mDstWidth, mDstHeight, true);
		Drawable mDrawable = new BitmapDrawable(getResources(), scaledBitmap);
		unscaledBitmap.recycle();
		return mDrawable;
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		// Starts the preview once the surface exists, provided onResume managed to open the
		// camera.
		if (mCamera != null) {
			try {
				mCamera.setPreviewDisplay(mHolder);
				mCamera.startPreview();
			} catch (IOException ex) {
				ex.printStackTrace();
			} catch (RuntimeException ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {

	}

	public void alertDialog(String message) {

		// Unlike AppRater's error dialog, this one can be dismissed with back or by touching
		// outside.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setMessage(message);
		alertDialogBuilder.setCancelable(true).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		AlertDialog mPlayAgainAlert = alertDialogBuilder.show();

		TextView textView = (TextView) mPlayAgainAlert.findViewById(android.R.id.message);
		textView.setGravity(Gravity.CENTER);
	}

	boolean checkFlashAvail() {
		if (mParams != null) {
			List<String> flashModes = mParams.getSupportedFlashModes();
			// Reports no flash when the list is null, empty or only "off"; for example, a list of
			// just "off" returns false.
			if (flashModes == null || flashModes.isEmpty() || (flashModes.size() == 1 && flashModes.get(0).equals(Camera.Parameters.FLASH_MODE_OFF))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the index of the first back-facing camera, or -1 when there is none.
	 */
	private int findBackFacingCamera() {
		int cameraId = -1;
		// Search for the back facing camera
		// get the number of cameras
		int numberOfCameras = Camera.getNumberOfCameras();
		// for every camera check
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				cameraId = i;
				break;
			}
		}
		return cameraId;
	}

	protected boolean canHandleCameraIntent() {
		final Intent iCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(iCapture, 0);

		// True when at least one installed activity can handle an image-capture intent.
		return list.size() > 0;

	}

	/**
	 * Set true by the first sensor event; later events drive the black screen and torch.
	 */
	boolean activeProximity;
	SensorManager sensorManager;
	/**
	 * Remembers a near reading so that only the first far reading after it restores the screen.
	 */
	boolean near = false;

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (activeProximity) {
			// A reading of 0 counts as near; any other reading counts as far only if the previous
			// reading was near.
			if (event.values[0] == 0) {
				near = true;
				linearBlackScreen.setVisibility(View.VISIBLE);
				disable(((LinearLayout) findViewById(R.id.linearBlackScreen)));
				if (mParams != null && mCamera != null) {
					// Each transition flips the flash, so with the torch on, covering the sensor
					// turns it off and uncovering turns it back on.
					if (mParams.getFlashMode().equals(Constant.MODE_TORCH)) {
						mParams.setFlashMode(Constant.MODE_OFF);
						mCamera.setParameters(mParams);
					} else {
						mParams.setFlashMode(Constant.MODE_TORCH);
						mCamera.setParameters(mParams);
					}

				}
			} else if (near) {
				near = false;
				enable(((LinearLayout) findViewById(R.id.linearBlackScreen)));
				linearBlackScreen.setVisibility(View.GONE);
				if (mParams != null && mCamera != null) {
					if (mParams.getFlashMode().equals(Constant.MODE_TORCH)) {
						mParams.setFlashMode(Constant.MODE_OFF);
						mCamera.setParameters(mParams);
					} else {
						mParams.setFlashMode(Constant.MODE_TORCH);
						mCamera.setParameters(mParams);
					}
				}
			}
		} else {
			activeProximity = true;
		}
	}

	/**
	 * Recursively disables the layout and every descendant view.
	 */
	private static void disable(ViewGroup layout) {
		layout.setEnabled(false);
		for (int i = 0; i < layout.getChildCount(); i++) {
			View child = layout.getChildAt(i);
			if (child instanceof ViewGroup) {
				disable((ViewGroup) child);
			} else {
				child.setEnabled(false);
			}
		}
	}

	/**
	 * Recursively re-enables the layout and every descendant view, mirroring disable.
	 */
	private static void enable(ViewGroup layout) {
		layout.setEnabled(true);
		for (int i = 0; i < layout.getChildCount(); i++) {
			View child = layout.getChildAt(i);
			if (child instanceof ViewGroup) {
				enable((ViewGroup) child);
			} else {
				child.setEnabled(true);
			}
		}
	}
}
