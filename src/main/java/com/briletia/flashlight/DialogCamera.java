/*
 * Runs a full-screen camera preview in a dialog, with a zoom seek bar, a flash toggle, photo
 * capture, a full-size view of the last photo, and an optional proximity sensor that toggles the
 * flash. The camera, its parameters and several views are static fields on Constant, and this
 * class and other screens both read and change them. showDialog builds and sizes every view first,
 * and most other methods then use those views, so it must run before them. The shared
 * `_constants.dialogCameraTouch` flag acts as a gate. Capture and photo preview clear it, and the
 * end of those flows sets it again.
 */
package com.briletia.flashlight;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.dialog.Dialog_BlackScreen;
import com.briletia.template.AdMob_Interstitial_Controller;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint({ "CutPasteId", "NewApi" })
public class DialogCamera extends SurfaceView implements
		SurfaceHolder.Callback, View.OnClickListener, SensorEventListener {
	
	Context mContext;
	public  Dialog dialogCamera;
	RelativeLayout rlBackground;
	SurfaceView surface;
	SurfaceTexture surfaceTexture;
	ImageView imgBack;
	LinearLayout linearWhite;
	Button btnCancel,btnOnOff;
	RelativeLayout.LayoutParams rParam;
	Button btnTakePhoto;
	
	public Constant _constants;
	public PhotoHandler photoHandler;
	int height;
	// Set while the captured photo is shown full size in place of the live preview.
	// resetCameraPreview and the back-key handler clear it.
	boolean imageIsShown = false;
	// Set only when the back key starts the delayed dismiss in handleBackKey. showDialog clears it
	// on each call.
	boolean isDialogDismissed = false;
	// True between activateProximity and deactivateProximity. onSensorChanged ignores every event
	// while it is false.
	boolean activePro1 = false;
	
	 Sensor sensor;
	 SensorManager sensorManager;
	 // Whether the flash should be lit while this screen is open. showDialog sets it, toggleFlash
	 // flips it, and resetFlashButton clears it. handleCamera reads it to turn the flash back on
	 // after the preview restarts.
	 public boolean isFlashOnCamera = false;
	 SharePreferenceApplication sharePreferenceApplication=new SharePreferenceApplication();
		
		// Lock window in milliseconds that allowTouch uses before it accepts the next touch.
		long mTouchStopTime = 1000;
		// Cleared by showDialog and set again 2000 ms later, and also set by mRunnable after each
		// allowTouch window ends.
		boolean mAllowTouch = true;
		Handler touchHandler = new Handler();
		Runnable mRunnable = () -> enableTouch();
		
		// Single shared instance, created lazily by getInstance with the first context it is
		// given.
		static DialogCamera _instance = null;
		
		// Keeps the context for resource and service lookups. PhotoHandler gets the same context
		// and is passed as the JPEG callback on every capture.
		public  DialogCamera(Context context) {
		super(context);
		mContext=context;
		_constants=Constant.getInstance();
		photoHandler = new PhotoHandler(mContext);
	}
		
		private  void logCameraScreen() {
			_constants.addScreenEvent("CameraScreen");
		}
		
		
		// The surface touch listener consumes ACTION_DOWN so that the matching ACTION_UP reaches
		// it, and refocuses on each finger lift. It also consumes moves, and returns false for any
		// other action.
		private  boolean handleSurfaceTouch(View view, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				return true;
			case MotionEvent.ACTION_UP:
				setFocus();
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			default:
				return false;
			}
			return true;
		}
		
		// Opens the camera dialog and sizes every child from the screen dimensions, mostly as
		// fractions of a 320 by 480 reference. It then wires the listeners, restores the saved
		// zoom and starts the preview through handleCamera. The flag resets and the ad load run
		// even when the dialog is already showing; only the view setup is skipped then.
		@SuppressLint("ClickableViewAccessibility")
		void showDialog() {
			mAllowTouch = false;
			isDialogDismissed = false;
			isFlashOnCamera = true;
			Constant.currentScreen = "camera";
			height = Constant.screenHeight;
			int width = Constant.screenWidth;
			if(Constant.mCamera == null){
				Constant.initCamera();
			}
			if (_constants != null)
				_constants.firebaseCustomKey(1, "DialogCamera");

			if (!_constants.isinterAdsShown &&!sharePreferenceApplication.getRemoveAds(mContext)) {
				AdMob_Interstitial_Controller.getInstance().loadinterstititalAD(Constant.mainActivity);
			}

			// Touches stay blocked for the first 2000 ms after opening. This timer is posted even
			// when the early return below then skips the rest.
			new Handler().postDelayed(() -> enableTouchDelayed(), 2000);
			if (dialogCamera != null && dialogCamera.isShowing())
				return;

			activateProximity();
			// The black-screen dialog is created here because onSensorChanged shows and dismisses
			// it when the proximity sensor reports near or far.
			_constants.dialogBlackScreenCamera = new Dialog_BlackScreen(
					Constant.mContext, R.style.Theme_Gangully);
			/////////////DIALOG CAMERA//////////////////////
			if(Constant.globalContext == null)
				dialogCamera = new Dialog(Constant.mainActivity, R.style.Dialog_camera);
			else
				dialogCamera = new Dialog(Constant.globalContext, R.style.Dialog_camera);
			dialogCamera.setContentView(R.layout.camera);
			// The dialog cannot be cancelled, so closing it goes through handleBackKey or the back
			// image, which also reset the main screen's camera button.
			dialogCamera.setCancelable(false);
			dialogCamera.show();

			new Handler().postDelayed(() -> logCameraScreen(), 1000);

			dialogCamera.setOnDismissListener((DialogInterface di) -> logMainScreenOnDismiss(di));

			DisplayMetrics dm = null;
			Resources r = null;

			r = getContext().getResources();
			dm = r.getDisplayMetrics();
			double deviceWidth = dm.widthPixels;
			double deviceHeight = dm.heightPixels;
			// On tall screens the dialog leaves full-screen mode and loses the status bar height.
			// Example: 2340 / 1080 is about 2.17, which is above 1.9, so with a 63 px status bar
			// the height becomes 2340 - 63 = 2277.
			if ((deviceHeight / deviceWidth) > 1.9) {
				dialogCamera.getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				height = (int) deviceHeight - getStatusBarHeight();
			}
			
			//////////////INITIALIZATION//////////////////////
			_constants.dialogCameraTouch=true;
			Constant.linearBlackScreenCamera = (LinearLayout) dialogCamera
					.findViewById(R.id.linearBlackScreenCamera);
			rlBackground = (RelativeLayout) dialogCamera
					.findViewById(R.id.rlBackground);
			FrameLayout.LayoutParams rBackground = (FrameLayout.LayoutParams) rlBackground
					.getLayoutParams();
			// The root background takes the height computed above, so on tall screens the layout
			// stops below the status bar.
			rBackground.height = height;
			Constant.imgPic = (ImageView) dialogCamera.findViewById(R.id.imgPic);
			
			surface = (SurfaceView) dialogCamera.findViewById(R.id.surface);
			surface.setOnTouchListener((view, event) -> handleSurfaceTouch(view, event));
			Constant.imgViewThumbnail = (ImageView) dialogCamera
					.findViewById(R.id.imgViewThumbnail);
			Constant.videoview = (FrameLayout) dialogCamera
					.findViewById(R.id.videoview);
			btnTakePhoto = (Button) dialogCamera.findViewById(R.id.btnTakePhoto);
			if(Constant.isTabletDevice(mContext)){
				// The preview frame takes 420/480 of the height on tablets and 415/480 elsewhere.
				// Example: with height 1920 this is 1680 px or 1660 px under integer arithmetic.
				// resetCameraPreview, onPictureTaken, settingViewOnResume and handleBackKey repeat
				// the same ratios, so any change here must be made there too.
				Constant.videoview.getLayoutParams().height = height * 420 / 480;
			}else{
				Constant.videoview.getLayoutParams().height = height * 415 / 480;
			}
			Constant.videoview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			rParam = (RelativeLayout.LayoutParams) Constant.videoview.getLayoutParams();
			Constant.videoview.setLayoutParams(rParam);
			rParam = (RelativeLayout.LayoutParams) Constant.videoview.getLayoutParams();
			Constant.videoview.setPadding(0, 0, 0, 0);
			Constant.videoview.setLayoutParams(rParam);
			

			ImageView imgViewThumbnail = (ImageView) dialogCamera
					.findViewById(R.id.imgViewThumbnail);
			// The thumbnail width comes from Constant.newWidth and its right margin comes from
			// screenWidth, so the two may scale from different widths.
			imgViewThumbnail.getLayoutParams().width = Constant.newWidth * 49 / 320;
			imgViewThumbnail.getLayoutParams().height = height * 48 / 480;
			rParam = (RelativeLayout.LayoutParams) imgViewThumbnail
					.getLayoutParams();
			rParam.setMargins(0, 0, width * 13 / 320, 0);
			imgViewThumbnail.setLayoutParams(rParam);

			
			RelativeLayout relativeCameraBottom = (RelativeLayout) dialogCamera
													.findViewById(R.id.relativeCameraBottom);
			relativeCameraBottom.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			
			// The bottom bar takes 110/550 of the height. Example: 1920 * 110 / 550 = 384 px.
			relativeCameraBottom.getLayoutParams().height = height * 110 / 550;
			rParam = (RelativeLayout.LayoutParams) relativeCameraBottom.getLayoutParams();
			relativeCameraBottom.setLayoutParams(rParam);
			relativeCameraBottom.setBackgroundDrawable(ContextCompat.getDrawable(mContext,
					R.drawable.video_zoom_bg_fl));
			linearWhite = (LinearLayout) dialogCamera
					.findViewById(R.id.linearWhite);
			btnCancel = (Button) dialogCamera.findViewById(R.id.btnCancel);
			Constant.imgPic.getLayoutParams().width = width * 297 / 320;
			Constant.imgPic.getLayoutParams().height = height *410/ 480;
			FrameLayout.LayoutParams rimgPic = (FrameLayout.LayoutParams) Constant.imgPic
					.getLayoutParams();
			rimgPic.setMargins(width * 3 / 320, height * 3 / 480, width * 3 / 320, height * 3 / 480);			
			Constant.imgPic.setLayoutParams(rimgPic);
			Constant.imgPic.setVisibility(View.INVISIBLE);
			linearWhite.getLayoutParams().width = width * 305 / 320;
			linearWhite.getLayoutParams().height = height * 420 / 480;
			FrameLayout.LayoutParams rlinearWhite = (FrameLayout.LayoutParams) linearWhite
					.getLayoutParams();			
			linearWhite.setLayoutParams(rlinearWhite);			
			linearWhite.setVisibility(View.INVISIBLE);
			linearWhite.setBackgroundColor(mContext.getResources().getColor(R.color.white));
			btnCancel.getLayoutParams().width = width * 40 / 320;
			btnCancel.getLayoutParams().height = height * 36 / 480;
			FrameLayout.LayoutParams rbtnCancel = (FrameLayout.LayoutParams) btnCancel
					.getLayoutParams();
			rbtnCancel.setMargins(0, height * 20 / 480, width * 4 / 320, 0);			
			btnCancel.setLayoutParams(rbtnCancel);			
			btnCancel.setVisibility(View.INVISIBLE);
			//////////////SETTING BUTTON ON/OFF/////////////
			btnOnOff=(Button)dialogCamera.findViewById(R.id.btnOnOff);
			double ratio=_constants.getRatio();
			// The flash button is sized by the ratio from getRatio. Only ratios of 1.88 or more
			// get the larger size. The 1.8 branch and the else branch set the same values.
			// Example: newWidth 1080 gives 1080 * 63 / 320 = 212 px wide, and height 1920 gives
			// 1920 * 49 / 480 = 196 px high.
			if (ratio >= 1.88) {
				btnOnOff.getLayoutParams().width = Constant.newWidth * 63 / 320;
				btnOnOff.getLayoutParams().height = height * 49 / 480;
			} else if (ratio  >= 1.8) {
				btnOnOff.getLayoutParams().width = Constant.newWidth * 57 / 320;
				btnOnOff.getLayoutParams().height = height * 48/480;
			} else {
				btnOnOff.getLayoutParams().width = Constant.newWidth * 57 / 320;
				btnOnOff.getLayoutParams().height =  height * 48/480;
			}
			rParam = (android.widget.RelativeLayout.LayoutParams) btnOnOff
					.getLayoutParams();
			// When screenWidth differs from newWidth the left margin grows from 27/320 to 41/320
			// of the width.
			if(width!=Constant.newWidth){
				rParam.setMargins(width * 41 / 320, 0, 0, 0);
			}else{
				rParam.setMargins(width * 27 / 320, 0, 0, 0);
			}
			btnOnOff.setLayoutParams(rParam);
			btnOnOff.setBackgroundDrawable(Constant.Selector(

					drawableToBitmap(ContextCompat.getDrawable(mContext,
							R.drawable.flashlight_on)),
					drawableToBitmap(ContextCompat.getDrawable(mContext,
							R.drawable.flashlight_off))));
			
			// The button shows the lit state only when this screen wants the flash on and the
			// device reports a flash.
			btnOnOff.setSelected((isFlashOnCamera && Constant.availFlash)?true:false);
			
			/////////on Off Button clicking/////////
			btnOnOff.setOnClickListener((view) -> toggleFlash(view));
			
			Constant.imgViewThumbnail.setOnClickListener(this);
			settingBackButton();
			
			
			////////////GET OLD SETTING ZOOM//////////
			settingSeekBar();

			/////////////////////////SETTING////////////////////////////
			settingSeek();

			/////////////////////CAMERA////////////////////
			handleCamera();
			
			/////////////////BACK BUTTON/////////////////////////////
			dialogCamera.setOnKeyListener((DialogInterface di, int keyCode, KeyEvent event) -> handleBackKey(di, keyCode, event));
		}
		
		// Sizes and wires the take-photo button and the back image with the same ratio bands as
		// the flash button. This method reads Constant.screenHeight directly, not the reduced
		// height field that showDialog computes for tall screens.
		private void settingBackButton() {
			//SETTING TAKE PHOTO AND BACK BUTTON
			int height =  Constant.screenHeight;
            int width = Constant.screenWidth;
			double ratio=_constants.getRatio();
			if (ratio >= 1.88) {
				btnTakePhoto.getLayoutParams().width = Constant.newWidth * 62 / 320;
				btnTakePhoto.getLayoutParams().height = height * 50 / 480;
			} else if (ratio >= 1.8) {
				btnTakePhoto.getLayoutParams().width = Constant.newWidth * 57 / 320;
				btnTakePhoto.getLayoutParams().height = height * 47 / 480;
			} else {
				btnTakePhoto.getLayoutParams().width = Constant.newWidth * 57 / 320;
				btnTakePhoto.getLayoutParams().height = height * 47 / 480;
			}
			rParam = (android.widget.RelativeLayout.LayoutParams) btnTakePhoto
					.getLayoutParams();
			if(width!=Constant.newWidth){
				rParam.setMargins(width * 41 / 320, 0, 0, 0);
			}else{
				rParam.setMargins(width * 27 / 320, 0, 0, 0);
			}
			btnTakePhoto.setLayoutParams(rParam);
			btnTakePhoto.setBackgroundDrawable(Constant.SelectorBack(

					drawableToBitmap(ContextCompat.getDrawable(mContext,
							R.drawable.cam_off)),
					drawableToBitmap(ContextCompat.getDrawable(mContext,
							R.drawable.cam_on))));
			btnTakePhoto.setOnClickListener(this);
			// The photo button is hidden for one specific Build.MODEL value. resetCameraPreview
			// and handleBackKey repeat this check when they show the button again.
			if(Build.MODEL.equalsIgnoreCase("HM 1S")){
				btnTakePhoto.setVisibility(View.GONE);
			}
			imgBack = (ImageView) dialogCamera.findViewById(R.id.imgCameraBack);
			imgBack.setBackgroundDrawable(Constant.SelectorBack(

					drawableToBitmap(ContextCompat.getDrawable(mContext,
							R.drawable.back_down)),
					drawableToBitmap(ContextCompat.getDrawable(mContext,
							R.drawable.back))));
			if (ratio


					>= 1.88) {
				imgBack.getLayoutParams().width = Constant.newWidth * 62 / 320;
				imgBack.getLayoutParams().height = height * 49 / 480;
			} else if (ratio


					>= 1.8) {
				imgBack.getLayoutParams().width = Constant.newWidth * 53 / 320;
				imgBack.getLayoutParams().height = height * 44 / 480;
			} else {
				imgBack.getLayoutParams().width = Constant.newWidth * 53 / 320;
				imgBack.getLayoutParams().height = height * 44 / 480;
			}
			android.widget.RelativeLayout.LayoutParams rBack = (android.widget.RelativeLayout.LayoutParams) imgBack
					.getLayoutParams();
			// The back image is offset 13/320 of the width from the left and 10/480 of the height
			// from the top.
			rBack.setMargins(width * 13 / 320, Constant.screenHeight * 10 / 480, 0, 0);
			imgBack.setLayoutParams(rBack);
			imgBack.setOnClickListener(this);
				}

		
		// Links the zoom bar to the camera. The bar's maximum is the camera's maximum zoom index.
		// Only user drags are applied: the handler reads fresh parameters, sets the zoom and saves
		// the value in `_constants.saveProgress`, which settingSeek and handleCamera restore
		// later.
		private void settingSeekBar() {
			_constants.horizontalSeekbarCamera= (SeekBar) dialogCamera.findViewById(R.id.horizontalSeekbar);
			if (Constant.params != null && Constant.params.isZoomSupported()) {
				_constants.horizontalSeekbarCamera.setMax(Constant.params.getMaxZoom());
				// This changes only the cached parameters. The camera sees the value only at the
				// next setParameters call.
				Constant.params.setZoom(3);
			}

			_constants.horizontalSeekbarCamera.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
					if (Constant.mCamera == null || Constant.params ==null) 
						return;
					// Both null checks must pass, and progress set by code (fromUser false) is not
					// sent back to the camera.
					if(value>=0)
					if (fromUser) {
						try{
						Constant.params = Constant.mCamera.getParameters();
						Constant.params.setZoom(value);

						Constant.mCamera.setParameters(Constant.params);}catch(Exception exception){
							exception.printStackTrace();
						}
						// The progress is saved even when setParameters throws, so the bar and the
						// saved value can differ from the camera's real zoom.
						_constants.saveProgress=value;
					}
				}
			});
		}
		

		// Sets up the zoom bar's look: a thumb image scaled to the screen, a width of 240/320 of
		// the screen width (810 px on a 1080 px screen) and a height of 34/480 of the screen
		// height.
		void settingSeek() {	
			int height =  Constant.screenHeight;
			int width = Constant.screenWidth;
			_constants.horizontalSeekbarCamera=(SeekBar)dialogCamera.findViewById(R.id.horizontalSeekbar);
			_constants.horizontalSeekbarCamera.setThumb(scaleImageThumb());
			_constants.horizontalSeekbarCamera.setThumbOffset(1);
			// Restores the last zoom position. Because this call is not from the user, the
			// listener does not send it to the camera again.
			_constants.horizontalSeekbarCamera.setProgress(_constants.saveProgress);
			_constants.horizontalSeekbarCamera.getLayoutParams().width =  width * 240 / 320;		
			_constants.horizontalSeekbarCamera.getLayoutParams().height =  height* 34/ 480;
			FrameLayout.LayoutParams rbar = (FrameLayout.LayoutParams) _constants.horizontalSeekbarCamera.getLayoutParams();
			rbar.setMargins(0, 0, 0,  height*10 /480);
			_constants.horizontalSeekbarCamera.setLayoutParams(rbar);
			
		}
		
		// Rebuilds the camera state when the screen resumes. It reinitialises the camera, restores
		// the preview frame size and restarts the preview through handleCamera. It uses views that
		// showDialog created, so it needs showDialog to have run first.
		public void settingViewOnResume() {
			_constants.dialogCameraTouch = true;
			Constant.initCamera();
			if(Constant.isTabletDevice(mContext)){
				Constant.videoview.getLayoutParams().height = Constant.screenHeight * 420/ 480;
			}else{
				Constant.videoview.getLayoutParams().height = Constant.screenHeight * 415/ 480;
			}
			Constant.videoview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			rParam = (android.widget.RelativeLayout.LayoutParams) Constant.videoview
					.getLayoutParams();
			Constant.videoview.setPadding(0, 0, 0, 0);
			Constant.videoview.setLayoutParams(rParam);
			// An invisible photo view means no photo preview is open, so the live controls come
			// back. An open preview keeps them hidden.
			if (Constant.imgPic.getVisibility() == View.INVISIBLE) {
				_constants.dialogCameraTouch = true;
				_constants.horizontalSeekbarCamera.setVisibility(View.VISIBLE);
				Constant.imgViewThumbnail.setVisibility(View.VISIBLE);
			}
			// If the camera is still null, it is initialised once more, and the preview is skipped
			// when that also fails.
			if (Constant.mCamera != null) {
				handleCamera();
			} else {
				Constant.initCamera();
				if (Constant.mCamera != null)
					handleCamera();
			}
		}
		
		// Handles the take-photo button, the thumbnail and the back image, the three views that
		// use this class as their click listener.
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnTakePhoto:
				
				
				FirebaseAnalytics.getInstance(mContext)
						.logEvent("Camera_TakePhoto_Clk",new Bundle());
				// On API 29 and above the capture runs straight away, with no storage permission
				// check and no Constant.allowTouch gate.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
					takePicture();
				}else {
					// Below API 29 a click counts only when Constant.allowTouch(80) allows it, and
					// on API 23 and above WRITE_EXTERNAL_STORAGE must be granted before
					// takePicture runs.
					if(Constant.allowTouch(80)){

						if (Constant.checkOsVersion(23)

								&& Constant.mContext

								.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
							// Records which action asked for the permission.
							_constants.getButton="takepicture";
							// If the preference records a permanent denial, the never-ask dialog
							// is shown; otherwise the permission dialog is shown. When the
							// permission dialog closes, the camera screen event is logged again.
							if (_constants.preference.getBoolean("PicturePermenantDenied", false)) {
								_constants.setDialogNeverAsk();
								if(_constants.dialogNeverAsk!=null){
									_constants.dialogNeverAsk.show();
								}
							} else {
								_constants.setDialogPermission();
								if(_constants.dialogPermission!=null){
									_constants.dialogPermission.show();
									_constants.addScreenEvent("StoragePermissionDialog");
									_constants.dialogPermission.setOnDismissListener((DialogInterface di) -> logCameraScreenOnDismiss(di));
								}
							}
						} else {
							takePicture();
						}
					}
				}
				break;
			case R.id.imgViewThumbnail:
				// Opens the last photo full size only when a picture path exists and the touch
				// gate is open. The gate closes for 500 ms, which stops a quick double tap from
				// running this twice.
				if (Constant.picPath!=null) {
					if(_constants.dialogCameraTouch){
						_constants.dialogCameraTouch=false;
						_constants.addScreenEvent("PhotoPReviewScreen");
						new Handler().postDelayed(() -> allowDialogTouch(), 500);
						if (Constant.mAudioOn)
							_constants.buttonOnOffSound(true);
						// The preview frame fills the dialog, and the photo is drawn from
						// Constant.bitmapPhoto, not loaded from picPath.
						Constant.videoview.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
						Constant.videoview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
						rParam = (android.widget.RelativeLayout.LayoutParams) Constant.videoview
								.getLayoutParams();
						Constant.videoview.setLayoutParams(rParam);
						Constant.imgPic.setVisibility(View.VISIBLE);
						_constants.horizontalSeekbarCamera
								.setVisibility(View.GONE);
						Constant.drawablePhoto = new BitmapDrawable(
								Constant.bitmapPhoto);
						Constant.imgPic.setBackgroundDrawable(Constant.drawablePhoto);
						linearWhite.setVisibility(View.VISIBLE);
						imageIsShown = true;
						btnTakePhoto.setVisibility(View.GONE);
						btnCancel.setVisibility(View.VISIBLE);
						btnCancel.setBackgroundDrawable(Constant.SelectorBack(

								drawableToBitmap(ContextCompat.getDrawable(
										mContext,
										R.drawable.close_1)),
								drawableToBitmap(ContextCompat.getDrawable(
										mContext,
										R.drawable.close))));

						btnCancel.setVisibility(View.VISIBLE);
						// The cancel button returns to the live preview through
						// resetCameraPreview.
						btnCancel.setOnClickListener((View view) -> resetCameraPreview(view));
					}
				}

				break;
			case R.id.imgCameraBack:
				// Leaves the camera screen: it unselects the main activity's camera button, hides
				// the background and dismisses at once. handleBackKey waits 150 ms before it
				// dismisses.
				if(_constants.dialogCameraTouch){
					((MainActivity)Constant.globalContext).btnCamera.setSelected(false);
					rlBackground.setVisibility(View.GONE);
					dialogCamera.dismiss();
					_constants.addScreenEvent("MainScreen");
					if (Constant.mAudioOn){
						_constants.buttonOnOffSound(false);
					}
					Constant.currentScreen = "main";
				}
				
				break;

			default:
				break;
			}
		}
		
		private  void logCameraScreenOnDismiss(DialogInterface dialog) {
			_constants.addScreenEvent("CameraScreen");
		}
		
		// Closes the full-size photo and restores the live preview layout. The layout matches
		// onPictureTaken: preview frame height from the tablet or phone ratio, thumbnail and zoom
		// bar visible, and the photo button shown unless the model check hides it. The click sound
		// plays only if both the Sound preference and Constant.mAudioOn are on.
		private void resetCameraPreview(View v){
			_constants.addScreenEvent("CameraScreen");
			_constants.dialogCameraTouch=true;
			if (_constants.preference.getBoolean("Sound", false) &&

					Constant.mAudioOn)

				_constants.buttonOnOffSound(true);

			linearWhite.setVisibility(View.GONE);

			Constant.imgPic.setVisibility(View.GONE);
			if(Constant.isTabletDevice(mContext)){
				Constant.videoview.getLayoutParams().height =Constant.screenHeight * 420/ 480;
			}else{
				Constant.videoview.getLayoutParams().height =Constant.screenHeight * 415/ 480;
			}
			Constant.videoview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			rParam = (android.widget.RelativeLayout.LayoutParams) Constant.videoview.getLayoutParams();
			Constant.videoview.setLayoutParams(rParam);
			Constant.imgViewThumbnail.setVisibility(View.VISIBLE);

			imageIsShown = false;
			if(Build.MODEL.equalsIgnoreCase("HM 1S")){
				  btnTakePhoto.setVisibility(View.GONE);
			}else{
				btnTakePhoto.setVisibility(View.VISIBLE);
			}

			btnCancel.setVisibility(View.GONE);

			_constants.horizontalSeekbarCamera.setVisibility(View.VISIBLE);
		}
public void destroyView(){
	
}

		// Captures a photo only when the touch gate is open, and closes the gate before it starts.
		// onPictureTaken opens it again. The flash is handled in two ways. For the four
		// manufacturers named below, capture is delayed 200 ms after the flash parameters change.
		// For every other device, capture starts at once and the flash mode changes afterwards.
		public void takePicture() {
			if (_constants.dialogCameraTouch) {
				_constants.dialogCameraTouch=false;
				// getExternalStorageAvailableSpace returns -1 on error, so both an error and 0
				// free bytes lead to the not-enough-storage alert.
				if (getExternalStorageAvailableSpace() > 0) {

					try {
						_constants.horizontalSeekbarCamera.setVisibility(View.GONE);
						String manuMode = Build.MANUFACTURER;

						// For these manufacturers, the flash mode is changed before capture and
						// the shot is delayed 200 ms.
						if (manuMode.equalsIgnoreCase("Xiaomi")
								|| manuMode.equalsIgnoreCase("10or")
								|| manuMode.equalsIgnoreCase("InFocus")
								|| manuMode.equalsIgnoreCase("Longcheer")) {
							// With no flash, the current parameters are applied again and
							// captureWithoutFlash takes the shot 200 ms later.
							if (!Constant.availFlash) {
								Constant.mCamera.setParameters(Constant.params);
								new Handler().postDelayed(() -> captureWithoutFlash(), 200);
							} else {
								// In torch mode the shot is taken after 200 ms with the torch left
								// on, and torch mode is applied again at 800 ms.
								if (Constant.params.getFlashMode()
										.equalsIgnoreCase("torch")) {
									new Handler().postDelayed(() -> captureWithSound(), 200);
									new Handler().postDelayed(() -> {
										try {

											Constant.params
													.setFlashMode("torch");
											Constant.mCamera
													.setParameters(Constant.params);

										} catch (Exception e) {
											e.printStackTrace();
										}
									}, 800);
								} else if (Constant.params.getFlashMode()
										.equalsIgnoreCase("on")) {
									// In "on" mode the flash is turned off before the shot, and
									// captureThenFlashOn restores "on" 200 ms after it captures.
									Constant.params.setFlashMode("off");
									Constant.mCamera
											.setParameters(Constant.params);
									new Handler().postDelayed(() -> captureThenFlashOn(), 200);
								}else {
									// With any other flash mode the shot is taken at once. The
									// preview frame fills the dialog with 12 px padding until
									// onPictureTaken shrinks it again.
									Constant.mCamera.takePicture(null, null,

											photoHandler);
									Constant.videoview.getLayoutParams().height =
									ViewGroup.LayoutParams.MATCH_PARENT;
									Constant.videoview.getLayoutParams().width =
									ViewGroup.LayoutParams.MATCH_PARENT;
									rParam = (android.widget.RelativeLayout.LayoutParams)
													Constant.videoview
													.getLayoutParams();
									Constant.videoview.setPadding(12, 12, 12, 12);

									Constant.videoview.setLayoutParams(rParam);

									if (Constant.mAudioOn)

										_constants.buttonOnOffSound(false);
								}
							}
						} else {
							// For all other manufacturers the shot is taken first, and the flash
							// mode changes only after the capture has started.
							Constant.mCamera.takePicture(null, null,

									photoHandler);
							Constant.videoview.getLayoutParams().height =
							ViewGroup.LayoutParams.MATCH_PARENT;
							Constant.videoview.getLayoutParams().width =
							ViewGroup.LayoutParams.MATCH_PARENT;
							rParam = (android.widget.RelativeLayout.LayoutParams)
											Constant.videoview
											.getLayoutParams();
							Constant.videoview.setPadding(12, 12, 12, 12);

							Constant.videoview.setLayoutParams(rParam);

							if (Constant.mAudioOn)

								_constants.buttonOnOffSound(true);

							// With no flash, the parameters are applied again and
							// captureAndApplyParams runs 200 ms later.
							if (!Constant.availFlash) {
								Constant.mCamera.setParameters(Constant.params);
								new Handler().postDelayed(() -> captureAndApplyParams(), 200);
							} else {
								// In torch mode the flash goes off after the capture starts, and
								// torch mode is restored 500 ms later.
								if (Constant.params.getFlashMode()
										.equalsIgnoreCase("torch")) {
									Constant.params.setFlashMode("off");
									Constant.mCamera
									.setParameters(Constant.params);
									new Handler().postDelayed(() -> {
												try {
													Constant.params
															.setFlashMode("torch");

													Constant.mCamera
															.setParameters(Constant.params);

												} catch (Exception e) {
													e.printStackTrace();
												}
											}, 500);
								} else if (Constant.params.getFlashMode()
										.equalsIgnoreCase("on")) {
									// In "on" mode the flash goes off after the capture starts,
									// and "on" is restored 500 ms later.
									Constant.params.setFlashMode("off");
									Constant.mCamera
											.setParameters(Constant.params);
									new Handler().postDelayed(() -> {
										try {
											Constant.params.setFlashMode("on");
											Constant.mCamera
													.setParameters(Constant.params);

										} catch (Exception e) {
											e.printStackTrace();
										}
									}, 500);
								}
							}
						}

					} catch (Exception e) {
						// If any step throws, only the preview frame is reset to full size with no
						// padding. The touch gate stays closed.
						Constant.videoview.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
						Constant.videoview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
						rParam = (android.widget.RelativeLayout.LayoutParams) Constant.videoview
								.getLayoutParams();
						Constant.videoview.setPadding(0, 0, 0, 0);
						Constant.videoview.setLayoutParams(rParam);
					}
				}
				else

					Constant.alertDialog(mContext.getResources()

							.getString(R.string.NotStorageSpace), 1, "");
			}
		}
		
		// Delayed capture for the torch path of the four listed manufacturers. It uses the same
		// full-frame, 12 px padding layout as an immediate capture.
		private void captureWithSound() {
			Constant.mCamera.takePicture(null, null, photoHandler);
			Constant.videoview.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			Constant.videoview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			rParam = (android.widget.RelativeLayout.LayoutParams) Constant.videoview
					.getLayoutParams();
			Constant.videoview.setPadding(12, 12, 12, 12);

			Constant.videoview.setLayoutParams(rParam);

			if (Constant.mAudioOn)

				_constants.buttonOnOffSound(true);
		}
		// Delayed capture for the "on" flash path of the four listed manufacturers. The flash was
		// set to off before this runs, and it is set back to "on" 200 ms after the capture is
		// requested.
		private void captureThenFlashOn() {
			Constant.mCamera.takePicture(null, null, photoHandler);
			Constant.videoview.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			Constant.videoview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			rParam = (android.widget.RelativeLayout.LayoutParams) Constant.videoview
					.getLayoutParams();
			Constant.videoview.setPadding(12, 12, 12, 12);

			Constant.videoview.setLayoutParams(rParam);

			if (Constant.mAudioOn)

				_constants.buttonOnOffSound(false);
			new Handler().postDelayed(() -> {
				try {
					Constant.params.setFlashMode("on");
					Constant.mCamera.setParameters(Constant.params);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}, 200);
		}
		
		// Delayed capture for the four listed manufacturers when no flash is available. The cached
		// parameters are applied again 300 ms after the capture.
		private void captureWithoutFlash() {
			Constant.mCamera.takePicture(null, null, photoHandler);
			Constant.videoview.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			Constant.videoview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			rParam = (android.widget.RelativeLayout.LayoutParams) Constant.videoview
					.getLayoutParams();
			Constant.videoview.setPadding(12, 12, 12, 12);

			Constant.videoview.setLayoutParams(rParam);

			if (Constant.mAudioOn)

				_constants.buttonOnOffSound(false);
			new Handler().postDelayed(() -> {
				try {

					Constant.mCamera
							.setParameters(Constant.params);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}, 300);
		}
		
		// Delayed capture for the other manufacturers when no flash is available. Capture errors
		// are caught here, so the parameter re-apply 200 ms later is still scheduled.
		private void captureAndApplyParams() {
			try {
				Constant.mCamera.takePicture(null, null,

						photoHandler);
				Constant.videoview.getLayoutParams().height =
						ViewGroup.LayoutParams.MATCH_PARENT;
				Constant.videoview.getLayoutParams().width =
						ViewGroup.LayoutParams.MATCH_PARENT;
				rParam = (android.widget.RelativeLayout.LayoutParams)
						Constant.videoview
						.getLayoutParams();
				Constant.videoview.setPadding(12, 12, 12, 12);

				Constant.videoview.setLayoutParams(rParam);

				if (Constant.mAudioOn)

					_constants.buttonOnOffSound(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			new Handler().postDelayed(() -> {
				try {
					Constant.mCamera
							.setParameters(Constant.params);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}, 200);

		}
		
		// Picks the preview size with the largest pixel area. For the picture size, it keeps the
		// last supported size whose area is larger than that preview, and falls back to the first
		// size if none is larger. It also prefers auto scene mode, and on API 19 and above auto
		// white balance and zero exposure compensation. It then applies all of this to the camera.
		private  void QualityImprovement() {
			if (Constant.params == null)
				Constant.params = Constant.mCamera.getParameters();
			java.util.List<Camera.Size> supportedPreviewSizes = Constant.params
					.getSupportedPreviewSizes();
			java.util.List<Camera.Size> supportedPictureSizes = Constant.params
					.getSupportedPictureSizes();
			// Both searches start from index 0, and their loops start at 1. The picture loop never
			// compares against the first size, so a later larger size always replaces it.
			Camera.Size optimalSize = supportedPreviewSizes.get(0);
			Camera.Size OptimalpictureSize = supportedPictureSizes.get(0);

			// take biggest preview size
			if (supportedPreviewSizes != null) {
				// Example: with preview sizes 640x480 and 1920x1080, the second has area 2073600,
				// which beats 307200, so 1920x1080 is chosen.
				for (int i = 1; i < supportedPreviewSizes.size(); i++) {
					if ((supportedPreviewSizes.get(i).width *

							supportedPreviewSizes.get(i).height) > (optimalSize.width *
									optimalSize.height)) {
						optimalSize = supportedPreviewSizes.get(i);
					}
				}
				Constant.params.setPreviewSize(optimalSize.width, optimalSize.height);
			}

			// take the last picture size larger than the chosen preview size
			if (supportedPictureSizes != null) {
				// Example: with preview 1920x1080 (2073600) and picture sizes 4000x3000, 1280x720
				// and 3264x2448, the 1280x720 size (921600) is skipped and 3264x2448 (7990272) is
				// kept.
				for (int i = 1; i < supportedPictureSizes.size(); i++) {
					if ((supportedPictureSizes.get(i).width

							* supportedPictureSizes.get(i).height) > (optimalSize.width *
									optimalSize.height)) {
						OptimalpictureSize = supportedPictureSizes.get(i);
					}
				}

				Constant.params.setPictureSize(OptimalpictureSize.width,
						OptimalpictureSize.height);
			}

			if (Constant.params.getSupportedSceneModes() != null) {
				if (Constant.params.getSupportedSceneModes().contains(

						Camera.Parameters.SCENE_MODE_AUTO))

					Constant.params

					.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
			}

			// The lock-support checks decide whether white balance and exposure are set, but
			// neither lock is enabled here.
			if (Constant.checkOsVersion(19)){
				if (Constant.params.isAutoWhiteBalanceLockSupported())
					
						Constant.params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
				
						if (Constant.params.isAutoExposureLockSupported())
							
								Constant.params.setExposureCompensation(0);
			}

			// Parameter combinations the device rejects are logged, and the camera keeps its
			// previous settings.
			try {

				Constant.mCamera.setParameters(Constant.params);

			} catch (Exception e) {

				e.printStackTrace();

			}

		}
		
		// Attaches the camera preview to the surface once it exists and marks the camera as on.
		// handleCamera makes the same call earlier, so this covers surfaces that were not ready
		// then.
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			try {

				if (Constant.mCamera != null) {
					Constant.mCamera.setPreviewDisplay(holder);
					_constants.isCameraOn = true;
				}
			} catch (IOException exception) {

				exception.printStackTrace();
			}
		}
		
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {

		}

		// Removes this class as the callback on the surface's holder and marks the camera as off.
		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			surface.getHolder().removeCallback(this);
			_constants.isCameraOn = false;
		}

		// Posted 2000 ms after showDialog to lift the initial touch block.
		private void enableTouchDelayed() {
			mAllowTouch = true;
		}

		// Posted 500 ms after the photo preview opens, to reopen the touch gate.
		private void allowDialogTouch() {
			_constants.dialogCameraTouch=true;
		}

		private void dismissDialog() {
			dialogCamera.dismiss();
		}

		private  File getDir() {
			File sdDir = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			return sdDir;
		}

		// Returns the free bytes on external storage, or -1 if the lookup throws.
		public static long getExternalStorageAvailableSpace() {
			long sdAvailSize = -1;
			StatFs stat = null;
			try {
				// create a StatFs for Environment.getExternalStorageDirectory
				stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
				stat.restat(Environment.getExternalStorageDirectory().getPath());
				// Both factors are cast to long before they are multiplied, so large volumes do
				// not overflow int. Example: 1,000,000 blocks * 4096 bytes = 4,096,000,000, which
				// is above Integer.MAX_VALUE.
				sdAvailSize = (long) stat.getAvailableBlocks()
						* (long) stat.getBlockSize();
			} catch (Exception e) {
				e.printStackTrace();
				sdAvailSize = -1;
			}
			return sdAvailSize;
		}

		// Undoes the capture layout. The preview frame goes back to its reduced height with no
		// padding, the zoom bar and thumbnail reappear, and the touch gate reopens for the next
		// shot.
		public void onPictureTaken() {
			if(Constant.isTabletDevice(mContext)){
				Constant.videoview.getLayoutParams().height = Constant.screenHeight * 420/ 480;
			}else{
				Constant.videoview.getLayoutParams().height = Constant.screenHeight * 415/ 480;
			}
			Constant.videoview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			rParam = (android.widget.RelativeLayout.LayoutParams) Constant.videoview
					.getLayoutParams();
			Constant.videoview.setPadding(0, 0, 0, 0);
			Constant.videoview.setLayoutParams(rParam);

			_constants.horizontalSeekbarCamera.setVisibility(View.VISIBLE);

			Constant.imgViewThumbnail.setVisibility(View.VISIBLE);
			_constants.dialogCameraTouch = true;
		}
		
		// Decodes the slider thumb and scales it to 34/320 of the screen width by 34/480 of the
		// screen height. Example: on 1080x1920 this gives 114x136 px.
		protected  Drawable scaleImageThumb() {         
	           Bitmap b = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.slider_iphone);
	           Bitmap bitmapResized = Bitmap.createScaledBitmap(b, 
	        		   Constant.screenWidth*34/320,
	        		   Constant.screenHeight*34/480,
	        		   true);
	           Drawable d = new BitmapDrawable(mContext.getResources(), bitmapResized);
	           b.recycle();
	           return d;
	    }
		
		// Returns a BitmapDrawable's own bitmap when it has one. Otherwise it draws the drawable
		// into a new ARGB_8888 bitmap of its intrinsic size. Drawables that report no positive
		// intrinsic size, such as a plain color, get a 1x1 bitmap.
		public static Bitmap drawableToBitmap(Drawable drawable) {
			if (drawable instanceof BitmapDrawable) {
				BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
				if (bitmapDrawable.getBitmap() != null) {
					return bitmapDrawable.getBitmap();
				}
			}
			Bitmap bitmap;
			if (drawable.getIntrinsicWidth() <= 0
					|| drawable.getIntrinsicHeight() <= 0) {
				bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
			} else {
				bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
			}
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
			return bitmap;
		}
		
		// Chooses a focus mode in this order: continuous video, continuous picture, then auto. On
		// devices with autofocus it starts focusing 250 ms later, then applies the parameters. Any
		// failure is printed only in debug builds.
		public void setFocus() {
		
			java.util.List<String> supportedFocusModes = Constant.params
					.getSupportedFocusModes();

			if (supportedFocusModes != null && Constant.params != null) {
				if (supportedFocusModes.size() > 0) {
					if (supportedFocusModes

							.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))

						Constant.params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);

					else if (supportedFocusModes

							.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))

						Constant.params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

					else if (supportedFocusModes

							.contains(Camera.Parameters.FOCUS_MODE_AUTO))

						Constant.params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
				}
			}

			// The autofocus work depends on the system autofocus feature flag, not only on the
			// focus modes listed.
			if (Constant.mContext.getPackageManager().hasSystemFeature(

					PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {

				
				// For continuous modes the camera focuses by itself, so only a move callback is
				// registered. Each callback that reports movement starting registers itself again.
				if (supportedFocusModes

						.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)

						|| supportedFocusModes

						.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								Constant.mCamera.setAutoFocusMoveCallback(null);
								Constant.mCamera.setAutoFocusMoveCallback(new Camera.AutoFocusMoveCallback() {

									@Override
									public void onAutoFocusMoving(boolean start, Camera camera) {
										if (start) {

											if (Constant.mCamera != null)
												Constant.mCamera.setAutoFocusMoveCallback(this);
										}
									}
								});
							} catch (RuntimeException runtimeException) {
								if (_constants.DEBUGBUILD)
									runtimeException.printStackTrace();
							}

						}
					}, 250);
				} else {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								// In auto mode, each failed focus result (false) starts another
								// autoFocus with the same callback. Retries continue until focus
								// succeeds or the camera is gone.
								Constant.mCamera
										.autoFocus(new Camera.AutoFocusCallback() {
											@Override
											public void onAutoFocus(boolean startflag, Camera camera) {
												if (!startflag) {

													if (Constant.mCamera != null)
														Constant.mCamera.autoFocus(this);
												}
											}
										});
							} catch (RuntimeException runtimeException) {
								if (_constants.DEBUGBUILD)
									runtimeException.printStackTrace();
							}

						}
					}, 250);
				}
			}

			// The focus mode chosen above reaches the camera only through this call.
			try {

				Constant.mCamera.setParameters(Constant.params);

			} catch (RuntimeException runtimeException) {
				if (_constants.DEBUGBUILD)
					runtimeException.printStackTrace();
			}

		}
		
		private  void enableTouch() {
			mAllowTouch = true;
		}
		
		// Only the first call creates the instance, and later calls return it whatever context
		// they pass.
		public  static DialogCamera getInstance(Context mContext) {
			if (_instance == null) {
				_instance = new DialogCamera(mContext);
			}

			return _instance;
		}
		
		@Override
		public void onAccuracyChanged(Sensor changedSensor, int accuracy) {

		}


		
		// Debounce for touches. The first call returns true and locks further touches. mRunnable
		// unlocks them after mTouchStopTime (1000 ms). Any earlier pending unlock is removed
		// first, so only one is ever queued.
		boolean allowTouch() {
			if (mAllowTouch) {

				mAllowTouch = false;

				touchHandler.removeCallbacks(mRunnable);
				touchHandler.postDelayed(mRunnable, mTouchStopTime);
				return true;
			} else {

				return false;
			}
		}
		
		// Reads the platform status_bar_height dimension in pixels. Returns 0 when the resource id
		// lookup finds nothing.
		public int getStatusBarHeight() {

			int statusbarHeightPhone = 0;
			Resources myResources = mContext.getResources();
			int idStatusBarHeight = myResources.getIdentifier("status_bar_height", "dimen", "android");
			if (idStatusBarHeight > 0) {
				statusbarHeightPhone = mContext.getResources().getDimensionPixelSize(idStatusBarHeight);
			}
			return statusbarHeightPhone;
		}
		
		// Returns true when the stored rate-us date is today or earlier, or cannot be parsed, and
		// false when it is still in the future.
		public boolean check10dayfroRateusexpire(){
			Locale locale = Locale.US;
			SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy",locale);
			// Formatting and then parsing today's date drops the time of day, so both dates fall
			// at midnight and are compared at day precision. A stored date one day ahead gives a
			// positive difference and returns false.
			String strDate = sdfDate.format(new Date());
			String dateforshowrateusDate=sharePreferenceApplication.getDateforshowrateusDate(mContext);
			SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy",locale);
			Date currentdate=null ,dateforshowrateus = null;
			try {
				currentdate = formatter.parse(strDate);
				dateforshowrateus = formatter.parse(dateforshowrateusDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			long diffInMillisec = 0;
			if(dateforshowrateus!=null&&currentdate!=null){
				diffInMillisec=dateforshowrateus.getTime() - currentdate.getTime();
			}else{
				return true;
			}
			if (diffInMillisec <= 0) {
				return true;
			} else {
				return false;
			}
		}

		// Proximity events change the flash only outside the strobe and sos features. Each change
		// from far to near shows the black screen and toggles the flash once. The change back to
		// far hides the black screen and toggles the flash again.
		@SuppressLint("InlinedApi") @Override
		public void onSensorChanged(SensorEvent event) {

			if (Constant.currentFeature.equals("strobe")

					|| Constant.currentFeature.equals("sos")){

			} else {
				// Any proximity event outside strobe and sos stops the shared decreaseTime timer,
				// before any of the near or far checks.
				Constant.decreaseTime.stopTimer();
				if (activePro1) {
					// activateProximity clears activeProximity. The first event after activation
					// only sets it, so the sensor's initial reading never toggles the flash.
					if (_constants.activeProximity) {
						// A reading below the sensor's maximum range counts as near.
						if (event.values[0] < sensor.getMaximumRange()) {
							// nearCalledOnce limits the near action to once per approach until a
							// far reading resets it.
							if (!_constants.nearCalledOnce) {
								_constants.near = true;
								_constants.dialogBlackScreenCamera.show();
								_constants.nearCalledOnce = true;
								if (Constant.isFlashOn) {
									Constant.flashOff();
								} else {
									Constant.flashOn();
								}
							}

						} else if (_constants.near) {

							// Far is handled only after a near was recorded, so repeated far
							// readings do nothing.
							_constants.dialogBlackScreenCamera.dismiss();

							_constants.nearCalledOnce = false;
							_constants.near = false;
							if (Constant.isFlashOn) {
								Constant.flashOff();
							} else {
								Constant.flashOn();
							}
						}
					} else {
						_constants.activeProximity = true;
					}
				}
			}
		}

		// Unregisters the proximity listener and clears the near state. All of this runs only
		// while the in-app unlock and the Proximity preference are both on. The inner block also
		// needs a sensor to have been found.
		public void deactivateProximity() {
			if (_constants.inAppUnlocked

					&& _constants.preference.getBoolean("Proximity", false)) {
		
		
		
				if (_constants.inAppUnlocked && sensor != null &&

						_constants.preference.getBoolean("Proximity", false)) {
					_constants.activeProximity = false;
					try {
						if (sensorManager != null)
							sensorManager.unregisterListener(this, sensor);
					} catch (IllegalArgumentException e) {
		
						e.getLocalizedMessage();
					}
					_constants.near = false;
				}
		
				activePro1 = false;
			}
		}
		
		// Registers the proximity listener when the Proximity preference and the in-app unlock are
		// both on. The near state is reset so the next reading starts clean. activePro1 is set
		// even when the device has no proximity sensor.
		@SuppressWarnings("deprecation")
		void activateProximity() {
			if (_constants.preference.getBoolean("Proximity", false) &&

					_constants.inAppUnlocked) {
				sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
				sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
				if (sensor != null)
					sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);

				_constants.nearCalledOnce = false;
				activePro1 = true;
				_constants.activeProximity = false;
			}
		}
		// Binds the camera to this dialog's surface and starts the preview. It then restores
		// focus, the saved zoom, the quality settings and the flash state. Runtime and IO errors
		// are printed, not thrown.
		void handleCamera() {
			try {
				// Detaches the SurfaceViewCommon callbacks before this surface takes over the
				// camera. A failure there is printed and does not stop the binding.
				SurfaceViewCommon.removeCallBack();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			SurfaceHolder holder = null;
			if (surface != null)
				holder = surface.getHolder();

			if (holder != null) {
				holder.addCallback(this);
				// Push-buffer type is the older way a camera preview surface is declared. Recent
				// platform versions set it automatically and ignore this call.
				holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

				try {
					if (Constant.mCamera != null) {

						Constant.mCamera.setPreviewDisplay(holder);
						Constant.mCamera.startPreview();
						setFocus();
						if(Constant.params!=null){
						Constant.params.setZoom(_constants.saveProgress);
						Constant.mCamera.setParameters(Constant.params);

						// The scene mode is set after setParameters, so it reaches the camera only
						// through the setParameters call inside QualityImprovement.
						Constant.params.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
                            QualityImprovement();
							// The flash is turned back on only if this screen wants it and the
							// device reports one, and the button state follows.
							if (isFlashOnCamera && Constant.availFlash) {
								Constant.flashOn();
								btnOnOff.setSelected(true);
							} else {
								btnOnOff.setSelected(false);
							}

						}
					}
				} catch (RuntimeException rtException) {
					rtException.printStackTrace();
				} catch (IOException ioException) {
					ioException.printStackTrace();
				}
			}
		}
		
		// A back-key release handles the press only when Constant.allowTouch(20) and the touch
		// gate allow it. With the photo preview open, it returns to the live preview. Otherwise it
		// resets the main screen's camera button and dismisses the dialog after 150 ms.
		private boolean handleBackKey(DialogInterface di, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&

					event.getAction() == KeyEvent.ACTION_UP &&

					Constant.allowTouch(+20) && _constants.dialogCameraTouch) {
				// The white frame is visible only while a photo preview is open, so its visibility
				// decides between closing the preview and leaving the screen.
				if (linearWhite.getVisibility() == View.VISIBLE) {
					_constants.dialogCameraTouch=true;
					linearWhite.setVisibility(View.GONE);
					imageIsShown = false;
					if(Build.MODEL.equalsIgnoreCase("HM 1S")){
						  btnTakePhoto.setVisibility(View.GONE);
					}else{
						btnTakePhoto.setVisibility(View.VISIBLE);
					}

					btnCancel.setVisibility(View.GONE);

					Constant.imgPic.setVisibility(View.GONE);
					_constants.horizontalSeekbarCamera.setVisibility(View.VISIBLE);
					Constant.imgViewThumbnail.setVisibility(View.VISIBLE);
					if(Constant.isTabletDevice(mContext)){
						// This branch uses the height field from showDialog, which is reduced on
						// tall screens. The other layout resets use Constant.screenHeight.
						Constant.videoview.getLayoutParams().height = height * 420/ 480;
					}else{
						Constant.videoview.getLayoutParams().height = height * 415/ 480;
					}
					Constant.videoview.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
					rParam = (android.widget.RelativeLayout.LayoutParams) Constant.videoview
							.getLayoutParams();
					Constant.videoview.setLayoutParams(rParam);

					return true;
				} else {
					isDialogDismissed = true;
					rlBackground.setVisibility(View.GONE);
					((MainActivity)Constant.globalContext).btnCamera.setSelected(false);
					new Handler().postDelayed(() -> dismissDialog(), 150);
					_constants.addScreenEvent("MainScreen");
					Constant.currentScreen = "main";
					return true;
				}

			} else if (keyCode == KeyEvent.KEYCODE_BACK) {

				// Every other back-key event is consumed, so the system never cancels the dialog
				// on its own. Non-back keys return false.
				return true;
			}
			return false;
		}

		// Flips the flash according to Constant.isFlashOn and keeps the button state and
		// isFlashOnCamera in step. With no flash on the device, the button lights for 50 ms and an
		// alert is shown.
		private void toggleFlash(View v) {
			if (Constant.availFlash) {
				if (Constant.mCamera == null || Constant.params == null) {
					// If the camera or its parameters are missing, the SurfaceViewCommon service
					// is started, flash support is read again and the camera is reinitialised. The
					// toggle below runs only if both are then present.
					mContext.startService(new Intent(mContext,
							SurfaceViewCommon.class));
					Constant.availFlash = mContext.getPackageManager()
							.hasSystemFeature(
									PackageManager.FEATURE_CAMERA_FLASH);
					_constants.initcamera=Constant.initCamera();
				}
				if (Constant.params != null && Constant.mCamera != null) {
					if (Constant.isFlashOn) {
						btnOnOff.setSelected(false);
						Constant.flashOff();
						if (Constant.mAudioOn)
							_constants.buttonOnOffSound(false);
						isFlashOnCamera = false;
					} else {
						Constant.flashOn();
						btnOnOff.setSelected(true);
						if (Constant.mAudioOn)
							_constants.buttonOnOffSound(true);
						isFlashOnCamera = true;
					}
				}
			} else {
				// The press shows briefly, then resetFlashButton clears the button and
				// isFlashOnCamera.
				v.setSelected(true);
				new Handler().postDelayed(() -> resetFlashButton(), 50);

				Constant.alertDialog(getResources()
						.getString(R.string.AppNotHaveFl), 1, getResources()
						.getString(R.string.note));
			}
		}
		
		// Runs when the camera dialog is dismissed and records the screen change with
		// addScreenEvent.
		private  void logMainScreenOnDismiss(DialogInterface dialog) {
			_constants.addScreenEvent("MainScreem");
		}
		private void resetFlashButton() {
			btnOnOff.setSelected(false);
			isFlashOnCamera=false;
		}

	}
