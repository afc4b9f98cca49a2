package com.briletia.flashlight;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.google.android.gms.ads.LoadAdError;
import com.briletia.Dialog.Dialog_Info;
import com.briletia.template.AdMob_Interstitial_Controller;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;
import com.briletia.template.UsageDismiss;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;

@SuppressLint({"NewApi", "Recycle"})
public class MainActivity extends Activity implements View.OnTouchListener,SensorEventListener,SurfaceHolder.Callback,UsageDismiss {
	private Button btnTap = null;
	public Button btnCamera = null;
	AlertDialog alertDialog;
	private SensorManager sensorManager;
	private Button rel_gift, btnRateUs;
	private Button btnMore;
	private ObjectAnimator rotation;
	private ObjectAnimator pivotY;
	private ObjectAnimator pivotX;

	Date date;
	private Sensor sensor;
	public Dialog_Info dialogInfo;

	private boolean mAllowTouch = true;

	private final Handler touchHandler;

	private final Runnable mRunnable;
	private SharePreferenceApplication sharePreferenceApplication;
	boolean isScreenFlashClicked;
	AdMob_Interstitial_Controller adMob_interstitial_controller;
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
		// Repeated after the try so the widget still gets a click intent and an update if the
		// branch above threw.
		Constant.remoteViews.setOnClickPendingIntent(R.id.widget_image, MyWidgetProvider.buildButtonPendingIntent(context));
		MyWidgetProvider.pushWidgetUpdate(context,Constant.remoteViews);
	}
		private void animateGiftButton(AnimatorSet animatorSet) {


			if(!sharePreferenceApplication.getAllFeaturesUnlock(MainActivity.this))	{
				if (rel_gift == null) {
					rel_gift = findViewById(R.id.rel_gift);
				}
				rel_gift.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				// The pivot is the bottom centre of the padded content. With width 100, left and
				// right padding 10, height 80 and bottom padding 5: px = 10 + 80/2 = 50 and py =
				// 75. The halving is integer division, so odd widths round down.
				float px = rel_gift.getPaddingLeft() + (rel_gift.getWidth() - (rel_gift.getPaddingLeft() + rel_gift.getPaddingRight())) / 2;
				float py = rel_gift.getHeight() - rel_gift.getPaddingBottom();
				// Three swings between −11 and 11 degrees, all within the 900 ms set on the
				// AnimatorSet.
				rotation = ObjectAnimator.ofFloat(rel_gift, "rotation", 0f, -1f, -3f, -5f, -7f, -9f, -11f, -9f, -7f, -5f, -3f, -1f, 0f, 1f, 3f, 5f, 7f, 9f, 11f, 9f, 7f, 5f, 3f, 1f, 0f, -1f, -3f, -5f, -7f, -9f, -11f, -9f, -7f, -5f, -3f, -1f, 0f, 1f, 3f, 5f, 7f, 9f, 11f, 9f, 7f, 5f, 3f, 1f, 0f, -1f, -3f, -5f, -7f, -9f, -11f, -9f, -7f, -5f, -3f, -1f, 0f, 1f, 3f, 5f, 7f, 9f, 11f, 9f, 7f, 5f, 3f, 1f, 0f);
				pivotX = ObjectAnimator.ofFloat(rel_gift, "pivotX", px);
				pivotY = ObjectAnimator.ofFloat(rel_gift, "pivotY", py);

				animatorSet.setDuration(900);
				animatorSet.playTogether(rotation, pivotX, pivotY);
				animatorSet.start();
				animatorSet.addListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						// The fields are cleared on end or cancel, so the next run builds fresh
						// animators.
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
		// Each provider is checked separately, so a failure on one only counts that provider as
		// disabled.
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

		// The map opens only if at least one location provider is on; otherwise
		// checkLocationSettings is called.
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
		// The map button is deselected on both paths.
		findViewById(R.id.btnMap).setSelected(false);

	}
	private void resetFeatures() {
		_constants.dismisDialogWithoutTimer("No Use");
		_constants.btnInnerCircle.setEnabled(true);
		findViewById(R.id.btnShake).setEnabled(true);
		findViewById(R.id.btnClap).setEnabled(true);

		Constant.mCurrentlyActiveId = 0;
		// Resets to a single space, not an empty string.
		Constant.currentFeature = " ";
	}
	// Blocks the calling thread for two sleeps, so it must run off the UI thread; only the
	// visibility changes are posted to the UI thread. One on/off cycle takes 2 × (delayOff − 10)
	// ms.
	private void whiteScreenOnOff() throws InterruptedException {
		this.runOnUiThread(() -> Constant.linearWhiteScreen.setVisibility(View.VISIBLE));
		Thread.sleep(Constant.delayOff - 10);
		this.runOnUiThread(() -> Constant.linearWhiteScreen.setVisibility(View.INVISIBLE));
		Thread.sleep(Constant.delayOff - 10);
	}
	private void runGiftAnimation(AnimatorSet animatorSet) {
		this.runOnUiThread(() -> animateGiftButton(animatorSet));
	}
	private void enableTouch() {
		mAllowTouch = true;
	}
	private void turnOffFlash2() {
		Constant.mCurrentlyActiveId = (R.id.btnShake);
		btnTap.setSelected(false);
		findViewById(R.id.btnShake).setEnabled(false);
		findViewById(R.id.btnClap).setEnabled(false);
		_constants.btnInnerCircle.setEnabled(false);
		// The controls stay disabled through the 80 ms gap before the next step runs. On API 23
		// and above the _M variant is used.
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
			// Without a flash, the dialog is shown and the controls are re-enabled after 170 ms.
			Constant.showDialogWithoutTimer();
			_constants.btnInnerCircle.setEnabled(false);
			findViewById(R.id.btnShake).setEnabled(false);
			findViewById(R.id.btnClap).setEnabled(false);
			new Handler().postDelayed(this::resetFeatures, 170);
		}
	}
	private void resetCameraButton(){
		btnCamera.setEnabled(true);
		btnCamera.setSelected(false);
		_constants.btnCameraClick = true;
	}
	private Drawable getProximityIconDrawable(String callpStatus) {
		Drawable proxDrawable;
		proxDrawable = ContextCompat.getDrawable(MainActivity.this, R.drawable.proximity_icon_info);
		// A Drawable with no bounds draws nothing, so it is sized to its intrinsic size.
		proxDrawable.setBounds(0, 0, proxDrawable.getIntrinsicWidth(), proxDrawable.getIntrinsicHeight());
		return proxDrawable;
	}
	// Both sides are reduced to dd/MM/yyyy, so only the calendar day counts. Returns true when the
	// stored day is today or earlier, and also when either string fails to parse.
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
	// True only when the video count is above 3, a removal time is stored and the current time is
	// already past it. A parse failure, an empty stored time or a time still ahead returns false.
	public boolean DatecomarenewForDialogs() {


		if (sharePreferenceApplication.getVideoCount(MainActivity.this)>3) {

					boolean isAfter = false;
					if (!sharePreferenceApplication.getTimeDateforRemoveAds(MainActivity.this).equalsIgnoreCase("")) {
						DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
						// The current time goes through the same pattern, so both dates are
						// compared at whole-second precision.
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
							// Splits the gap into parts. For example, 90061000 ms gives 1 day, 1
							// hour, 1 minute and 1 second.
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


	void appLaunch() {

		removeAds();


		  // Runs on its own thread, off the UI thread.
		  new Thread(() -> clearRemoveAdFlag()).start();



		Constant.mAudioOn = _constants.preference.getBoolean("Sound", true);
		// The rate button is offered on launches 2, 4 and 6. After launch 6 it shows only when the
		// incremented "launch" counter is a multiple of 8. It is hidden when offline.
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
		// "dontshowagain" overrides every branch above.
		if (_constants.preference.getBoolean("dontshowagain",false)) {
			btnRateUs.setVisibility(View.GONE);
		}



	}
	public void RetrievSessionAdsTask(final boolean onCameraOpen) {


		Constant.editor.putString("Backgoundtime", "00:00");
		Constant.editor.apply();
		// The listener is installed only after 5 rate-us launches, only while online, and only
		// once, since popupShown and fbInterstitialAd are set before registering.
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
								// The ad views come back 200 ms after the interstitial closes.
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
	public void activateProximity() {
		// Needs both the Proximity preference and the in-app unlock. The call is routed to the
		// dialog for the screen currently shown.
		if (_constants.preference.getBoolean("Proximity",false)&&_constants.inAppUnlocked) {
			if (Constant.currentScreen.equals("main")) {
					_constants.activePro1 = true;
					_constants.activeProximity = false;
					sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
					sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
					// Devices without a proximity sensor get no listener, but the flags are still
					// reset.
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
		// The message view exists only after show(), so the centring is done afterwards.
		TextView messageText = alertDialog.findViewById(android.R.id.message);

		messageText.setGravity(Gravity.CENTER);
	}


	// Returns true at most once per window. A granted touch clears mAllowTouch and reposts
	// mRunnable 1000 ms later, dropping any pending post so only one is queued. Touches before it
	// runs get false.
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


	private Constant _constants;
	public void boxAnimation() {
		final AnimatorSet animatorSet = new AnimatorSet();
		// The work is passed back through runOnUiThread because the animators must start on the UI
		// thread.
		Executors.newSingleThreadExecutor().submit(() -> {
			runGiftAnimation(animatorSet);
		});
	}

	void callHelp() {
		// The editor is taken again from the preferences before writing.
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
	void cameraFunction(final long positionId) {


		// btnCameraClick blocks repeat taps until resetCameraButton sets it back to true.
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
				_constants.ShowCameraOccupied = noOfCameras > 0 && Constant.mCamera == null && findBackFacingCamera() != -1 && canHandleCameraIntent() && Constant.availFlash;
			}

			// The progress dialog is shown only when ShowCameraOccupied is false. On API 23 and
			// above that flag is not recomputed here.
			if (!_constants.ShowCameraOccupied) {

				progressDialog.show();
			}
			try {


				// On API 23 and above, any held Camera is released before openCamera runs.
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
		// Runs on every call, including when a repeat tap is ignored.
		deactivateProximity();
	}
	boolean canHandleCameraIntent() {
		Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
		return (getPackageManager().queryIntentActivities(i, 0).size() > 0);
	}
	// Same day-level check as CheckNotNowExpire, against the stored ask-me date.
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
	// Same day-level check as CheckNotNowExpire, for any stored dd/MM/yyyy string.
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

}
