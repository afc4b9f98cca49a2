/*
 * Shows a screen of six locked feature panels with an Unlock Now button that opens a full-screen
 * dialog offering two unlock routes: opening the SocialNetwork activity, or restoring or buying an
 * in-app product through INAPP. Every size, margin and text size is computed at runtime from
 * Constant.screenWidth, Constant.screenHeight or Constant.scaleX, scaled against a 320x480
 * reference layout. State is shared through static Constant fields (preferences, editor, camera,
 * feature flags, tap sound), so this activity reads and changes values that other screens also
 * use. The lifecycle sets up in order: onCreate prepares preferences and starts INAPP, onStart
 * caches the views and may open the dialog, and onResume lays them out. onPause either posts a
 * notification or releases the shared camera, depending on the current feature and a few flags.
 * Touches act only on ACTION_UP, are throttled by allowTouch, and run their action 250 ms later so
 * the selected image shows first.
 */
package com.briletia.flashlight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.briletia.inapp.INAPP;
import com.briletia.inapp.IabHelper.OnIabPurchaseFinishedListener;
import com.briletia.inapp.IabHelper.QueryInventoryFinishedListener;
import com.briletia.inapp.IabResult;
import com.briletia.inapp.Inventory;
import com.briletia.inapp.Purchase;
import com.briletia.template.Constant;

import java.io.IOException;

@SuppressLint({ "ClickableViewAccessibility", "NewApi", "RtlHardcoded" })
public class SocialSharing extends Activity implements OnTouchListener{
	
	RelativeLayout llButton1row,llButton2row,llButton3row;
	FrameLayout flCompass,flSos,flLocation,flAltitude,flProximity,flColorPicker;
	Button btnBack,btnUnlockNow,btnSos,btnLocation,btnAltitude,btnClose;
	TextView txtLocation,txtCompass,txtAltitude,txtProximity,txtColorPicker,txtSos;
	// Scratch geometry values. Both layout methods and the dialog builder overwrite them many
	// times, so a value is meaningful only until the next assignment.
	int mLeft,mBottom,mTop,mWidth,mHeight,mRight,txtSize;
	// allowCameraRelease is cleared by each handler that navigates away, so the following onPaused
	// keeps the shared camera; onResumed sets it back to true. The onCreate flag lets only the
	// first onStarted after creation check the launch extras.
	boolean isCameraReleased =false,isFlashOn = false,allowCameraRelease = true,onCreate = false;		
	RelativeLayout relativeShare;
	// A new Dialog is built on each unlockWayDialog call. The handlers that dismiss it assume it
	// has been built at least once.
	Dialog dialogUnlock;
	TextView txtFeature;
	GraphicsView txt;
	RelativeLayout relativeUnlockPaid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		Constant.getInstance();
		// Later Constant calls take their context from here, including setScreenSize in onResumed.
		Constant.mContext = this;
		
		// Preferences are created lazily and shared with other screens. The editor is taken from
		// them right after, because the unlock handlers write through Constant.editor.
		if (Constant.preference == null) {
			Constant.preference = PreferenceManager.getDefaultSharedPreferences(Constant.mContext);
		}
		Constant.editor = Constant.preference.edit();
		// While "isNetworkcall" is true (its default), any stored app_Count other than 1 is
		// reduced by one on each creation. For example, 5 becomes 4. A missing key reads as 1 and
		// is left alone.
		if (Constant.preference.getBoolean("isNetworkcall", true)) {
			Long count = Constant.preference.getLong("app_Count", 1);
			if (count != 1) {
				Constant.editor.putLong("app_Count", count-1);
				Constant.editor.commit();
			}
		}
		onCreate = true;
		try {
			// Billing setup reports through mGotInventoryListener. A failure here is swallowed,
			// and its stack trace is printed only in debug builds, so the screen still opens.
			INAPP.init(this, true, mGotInventoryListener);
		} catch (Exception ex) {
			if (Constant.DEBUGBUILD) {
				ex.printStackTrace();
			}
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// When widget views are held in Constant, they are pushed again after a configuration
		// change.
		if (Constant._constants.remoteViews != null) {
			 MyWidgetProvider.pushWidgetUpdate(this, Constant._constants.remoteViews);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		try {
			// The real work is wrapped so that an exception during start is logged in debug builds
			// instead of crashing the activity.
			onStarted();
		} catch (Exception ex) {
			if (Constant.DEBUGBUILD) {
				ex.printStackTrace();
			}
		}
		
	}

    protected void onStarted()
	{
		if (Constant.preference == null) {
			Constant.preference = PreferenceManager.getDefaultSharedPreferences(this);
		}
		// The saved language (default "en") is applied before any resource strings are read for
		// this screen.
		Constant.setLocale(Constant.preference.getString("Language", "en"), this);
		try {
			// The flag is consumed here, so a later onStart (for example, after returning from
			// another app) does not reopen the dialog, even though the launch intent still carries
			// "callDialog".
			if (onCreate) {
				onCreate = false;
				Intent i = getIntent();
				Bundle extras = i.getExtras();
				if (extras!=null) {
					if (extras.getBoolean("callDialog")) {
						unlockWayDialog();
					}
				}
			}
		} catch (Exception ex) {
			if (Constant.DEBUGBUILD) {
				ex.printStackTrace();
			}
		}
		// findReferences must run before setImages and setSize, which onResume calls next, because
		// both methods dereference the cached view fields.
		findReferences();
		// Both main buttons are disabled for the first 200 ms after start, so taps that arrive
		// while the screen is still appearing are ignored.
		disablingButtons();
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				enablingButtons();	
			}
		}, 200);
		// Debug builds only: shows a language picker. A selection reapplies the locale and reruns
		// setImages and setSize, so all text and sizes are rebuilt in the new language.
		if (Constant.DEBUGBUILD) {
			Constant.addingNames();
			final Spinner spnLanguage = (Spinner) findViewById(R.id.spnSelectLanguage);
			spnLanguage.setVisibility(View.VISIBLE);
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, Constant.names);	
			dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);	
			spnLanguage.setAdapter(dataAdapter);
			spnLanguage.setSelection(Constant.names.indexOf(Constant.language)); 
			spnLanguage.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					
					Constant.language = Constant.names.get(position);
					Constant.setLocale(Constant.language, SocialSharing.this);
					setImages();
					setSize();
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
				});
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		Constant.getInstance();
		// A new MediaPlayer for the tap sound is stored on each resume. Every handler plays it
		// only when the "Sound" preference is true.
		Constant._constants.soundOnOff = MediaPlayer.create(getApplicationContext(), R.raw.button_tap_sound_flash);
		try{
			onResumed();
		} catch (Exception ex) {
			if (Constant.DEBUGBUILD) {
				ex.printStackTrace();
			}
		}
		
	}

    private void onResumed()
	{
		// The screen size is recomputed first, because every layout formula below divides it
		// against the 320x480 reference.
		Constant.setScreenSize(Constant.mContext);
		// Cleared on each resume; onUserLeaveHint sets it again when the user presses Home, which
		// onPaused checks.
		Constant.home = false;
		if (Constant.isExternalDialog) {
			Constant.isExternalDialog = false;
		}
		// Navigation handlers clear this before leaving. Resetting it here restores normal camera
		// release for the next pause.
		allowCameraRelease = true;
		setImages();
		setSize() ;
		// Resuming reopens touch at once, even if a throttle reset from allowTouch is still
		// pending.
		mAllowTouch = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The broadcast is sent on every pause, before any notification or camera handling.
		Intent intent = new Intent();
		intent.setAction("com.briletia.flashwidget.FLASHLIGHT_MAINTAINSTATE_RVAPP");
		this.sendBroadcast(intent);
		Constant.getInstance();
		// While the "onoff" feature is current and the shared camera's flash mode is anything but
		// off, a notification is posted.
		if (Constant.currentFeature.equals("onoff")) {

			if (Constant.mCamera != null) {
				if (!Constant.mCamera.getParameters().getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF))
					Constant.createNotification(this);
			}
		}
		// A flash switched on from the widget also produces a notification, independent of the
		// check above.
		if (Constant._constants.isFlashOnFromWidget) {
			Constant.createNotification(this);
		}
		try{
			onPaused();
		} catch (Exception ex) {
			if (Constant.DEBUGBUILD) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
		// The platform calls this before onPause when the user leaves by choice, such as pressing
		// Home, so onPaused sees home as true.
		Constant.home = true;
	}

    private void onPaused()
	{
		// Skipped entirely while Constant.isExternalDialog is set. The purchase flow sets it so
		// the billing screen covering this activity does not release the camera.
		if (!Constant.isExternalDialog) {
			isCameraReleased = true;
			if (Constant.mCamera != null && Constant.params != null && allowCameraRelease) {
				// Snapshot of whether the torch was on at the moment of pausing.
				isFlashOn = Constant.params.getFlashMode().equals(Parameters.FLASH_MODE_TORCH);
				// For "onoff" with Home pressed and initcamera false, the camera is kept and a
				// notification is posted. Any other feature releases the camera. For "onoff"
				// without Home, neither happens. The second test ignores case, so "ONOFF" also
				// falls through with no action.
				if (!Constant.initcamera && Constant.currentFeature.equals("onoff") && Constant.home) {
					Constant.createNotification(this);
				} else if (!(Constant.currentFeature.equalsIgnoreCase("onoff"))) {				
					releasingCamera();
				}
			}
		}
	}

	// Caches the view references used by setImages, setSize and the button enable methods. These
	// lookups depend on the layout set in onCreate.
	void findReferences()
	{
		btnBack = (Button) findViewById(R.id.btnShareBack);
		btnUnlockNow = (Button) findViewById(R.id.btnUnlockNow);
		txtFeature = (TextView)findViewById(R.id.txtFeature);
		llButton1row = (RelativeLayout) findViewById(R.id.llButton1row);
		llButton2row = (RelativeLayout) findViewById(R.id.llButton2row);
		llButton3row = (RelativeLayout) findViewById(R.id.llButton3row);
		
		txtCompass = (TextView)findViewById(R.id.txtCompass);
		txtLocation = (TextView)findViewById(R.id.txtLocation);		
		
		flCompass = (FrameLayout) findViewById(R.id.flCompass);
		flSos = (FrameLayout) findViewById(R.id.flSos);
		flLocation = (FrameLayout) findViewById(R.id.flLocation);
		flAltitude = (FrameLayout)findViewById(R.id.flAltitude);
		
		txtSos = 	(TextView)findViewById(R.id.txtSos);
		txtAltitude = (TextView)findViewById(R.id.txtAltitude);
			flColorPicker = (FrameLayout)findViewById(R.id.flColorPicker);
			flProximity = (FrameLayout)findViewById(R.id.flProximity);
			txtColorPicker = (TextView)findViewById(R.id.txtColorPicker);
			txtProximity = (TextView)findViewById(R.id.txtProximity);
	

	}

	void setImages()
	{
		LinearLayout llTitle = (LinearLayout)findViewById(R.id.llTitle);
			try {
				// Each asset load has its own try block. A missing image leaves only that view
				// without a background, and the rest of the setup continues.
				llTitle.setBackgroundDrawable(new BitmapDrawable(getResources(), Constant.getImagesFromAssets("same/title.png", this)));
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			// Title-bar geometry in reference units. For example, a 720-wide, 1280-tall screen
			// gives mLeft 720*7/320 = 15 (integer division drops the .75), mTop 1280*42/480 = 112
			// and height 1280*64/480 = 170.
			mLeft = Constant.screenWidth*7/320;	
			mTop = Constant.screenHeight*42/480;
			mRight = Constant.screenWidth*7/320;	
			mHeight = Constant.screenHeight*64/480;
			LayoutParams lParam = new LayoutParams(LayoutParams.MATCH_PARENT, mHeight);			
			lParam.setMargins(mLeft, mTop, mRight,0);
			llTitle.setLayoutParams(lParam);
			txt = (GraphicsView)findViewById(R.id.txtShareTitle);
			// Each localized string array holds the text at index 0 and an integer size at index
			// 1. parseInt throws if the size is not a whole number.
			txt.setText(getResources().getStringArray(R.array.txtShareTitle)[0]);
			// The title size scales with screenWidth. The other labels on this screen scale with
			// Constant.scaleX instead.
			txt.setTextSize(Constant.screenWidth*Integer.parseInt(getResources().getStringArray(R.array.txtShareTitle)[1])/320);
			txt.setTextColor(Color.WHITE);
			// The title view is drawn on a hardware layer.
			txt.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				try {
					flCompass.setBackgroundDrawable(new BitmapDrawable(getResources(), Constant.getImagesFromAssets("same/compass.png", this)));
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			
				try {
					flSos.setBackgroundDrawable(new BitmapDrawable(getResources(), Constant.getImagesFromAssets("same/sos.png", this)));
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			
			
				try {
					flLocation.setBackgroundDrawable(new BitmapDrawable(getResources(), Constant.getImagesFromAssets("same/location.png", this)));
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			
				try {
					flAltitude.setBackgroundDrawable(new BitmapDrawable(getResources(), Constant.getImagesFromAssets("same/altitude.png", this)));
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			
				try {
					flColorPicker.setBackgroundDrawable(new BitmapDrawable(getResources(), Constant.getImagesFromAssets("same/color_picker.png", this)));
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			
				try {
					flProximity.setBackgroundDrawable(new BitmapDrawable(getResources(), Constant.getImagesFromAssets("same/proximity.png", this)));
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			
			try {
				// The close button background is a state selector built from two asset images, so
				// its selected state shows the pressed look set by the touch handlers.
				btnBack.setBackgroundDrawable(Constant.Selector(Constant.getImagesFromAssets("same/close_1.png", this), Constant.getImagesFromAssets("same/close.png", this)));
			} catch (IOException e) {
				e.printStackTrace();
			}
			btnBack.setTextSize(Constant.scaleX*20/320);
			try {
				btnUnlockNow.setBackgroundDrawable(Constant.Selector(Constant.getImagesFromAssets("same/unlock_now.png", this), Constant.getImagesFromAssets("same/unlock_now_down.png", this)));
			} catch (IOException e) {
				e.printStackTrace();
			}
			btnUnlockNow.setTextSize(Constant.scaleX*Integer.parseInt(getResources().getStringArray(R.array.unlock_now)[1])/320);
			btnUnlockNow.setTextColor(getResources().getColor(R.color.black));
			// A bottom padding of 10/480 of the screen height lifts the label within the button
			// image.
			btnUnlockNow.setPadding(0, 0, 0, Constant.screenHeight *10/480 );
			btnUnlockNow.setText(getResources().getStringArray(R.array.unlock_now)[0]);
			
			LinearLayout linear = (LinearLayout)findViewById(R.id.linearTxtFeature);
			try {
				linear.setBackgroundDrawable(new BitmapDrawable(getResources(), Constant.getImagesFromAssets("same/unlock_feature_content.png", this)));
			} catch (IOException e) {
				e.printStackTrace();
			}
		
			// The plain background bitmap is tiled in both directions to fill its container at any
			// size.
			BitmapDrawable navigationBackground = new BitmapDrawable(BitmapFactory.decodeResource(getResources(),  R.drawable.bgplain_iphone));
			navigationBackground.setTileModeX(Shader.TileMode.REPEAT);
			navigationBackground.setTileModeY(Shader.TileMode.REPEAT);
			LinearLayout llTitle1 = (LinearLayout)findViewById(R.id.llBackground);
			llTitle1.setBackgroundDrawable(navigationBackground);
			LinearLayout llTitle2 = (LinearLayout)findViewById(R.id.llBlackBg);
			llTitle2.setBackgroundColor(getResources().getColor(R.color.black1));
			// The same scratch fields are reused for the dark panel below the title, which is
			// 164/480 of the screen height tall.
			mLeft = Constant.screenWidth*7/320;	
			mTop = Constant.screenHeight*4/480;
			mRight = Constant.screenWidth*7/320;	
			mHeight = Constant.screenHeight*164/480;			

			LayoutParams lParam1 = new LayoutParams(LayoutParams.MATCH_PARENT, mHeight);			
			lParam1.setMargins(mLeft, mTop, mRight,0);
			llTitle2.setLayoutParams(lParam1);
	}
	
	@SuppressLint("InlinedApi")
	void setSize()
	{
		mLeft = Constant.screenWidth*6/320;	
		mTop = Constant.screenHeight*8/480;		
		mHeight = Constant.screenHeight*43/480;
		mWidth = Constant.screenWidth*144/320;

		RelativeLayout.LayoutParams rParam = new RelativeLayout.LayoutParams(mWidth,mHeight);	
		rParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT );
		rParam.setMargins(mLeft, mTop, 0, 0);
		flCompass.setLayoutParams(rParam);

		mHeight = Constant.screenHeight*50/480;
		mWidth =  Constant.screenWidth*120/320;
		
		RelativeLayout.LayoutParams rParam1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The label size comes from index 1 of its string array, scaled by Constant.scaleX over
		// 320.
		txtCompass.setTextSize(Constant.scaleX*Integer.parseInt(getResources().getStringArray(R.array.info_compass)[1])/320);
		txtCompass.setText(getResources().getStringArray(R.array.info_compass)[0]);
		txtCompass.setTextColor(getResources().getColor(R.color.white1));
		rParam1.setMargins(Constant.screenWidth*47/320, 0, 0, 0);
		rParam1.addRule(RelativeLayout.CENTER_VERTICAL);
		txtCompass.setLayoutParams(rParam1);

		mLeft = Constant.screenWidth*7/320;	
		mTop = Constant.screenHeight*8/480;
		mRight = Constant.screenWidth*6/320;	
		mHeight = Constant.screenHeight*43/480;
		mWidth = Constant.screenWidth*144/320;

		RelativeLayout.LayoutParams rParam2 = new RelativeLayout.LayoutParams(mWidth,mHeight);		
		rParam2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT );
		rParam2.setMargins(mLeft, mTop, mRight, 0);
		flSos.setLayoutParams(rParam2);

		mHeight = Constant.screenHeight*50/480;
		mWidth =  Constant.screenWidth*120/320;

		RelativeLayout.LayoutParams rParam3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		txtSos.setTextSize(Constant.scaleX*Integer.parseInt(getResources().getStringArray(R.array.strobe_sos)[1])/320);	
		txtSos.setText(getResources().getStringArray(R.array.strobe_sos)[0]);
		txtSos.setTextColor(getResources().getColor(R.color.white));
		rParam3.setMargins(Constant.screenWidth*47/320, 0, 0, 0);
		rParam3.addRule(RelativeLayout.CENTER_VERTICAL);
		txtSos.setLayoutParams(rParam3);

		mLeft = Constant.screenWidth*7/320;	
		mTop = Constant.screenHeight*10/480;			
		mHeight = Constant.screenHeight*43/480;
		mWidth = Constant.screenWidth*144/320;

		RelativeLayout.LayoutParams rParam4 = new RelativeLayout.LayoutParams(mWidth,mHeight);
		rParam4.addRule(RelativeLayout.ALIGN_PARENT_LEFT );
		rParam4.setMargins(mLeft, mTop, 0, 0);
		flLocation.setLayoutParams(rParam4);

		mHeight = Constant.screenHeight*50/480;
		mWidth =  Constant.screenWidth*120/320;

		RelativeLayout.LayoutParams rParam5 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		txtLocation.setTextSize(Constant.scaleX*Integer.parseInt(getResources().getStringArray(R.array.unlock_location)[1])/320);
		txtLocation.setText( getResources().getStringArray(R.array.unlock_location)[0]);
		txtLocation.setTextColor(getResources().getColor(R.color.white));
		rParam5.setMargins(Constant.screenWidth*47/320, 0, 0, 0);
		rParam5.addRule(RelativeLayout.CENTER_VERTICAL);
		txtLocation.setLayoutParams(rParam5);
		// Left gravity keeps the location label aligned with the others when its text wraps.
		txtLocation.setGravity(Gravity.LEFT);

		mLeft = Constant.screenWidth*7/320;	
		mTop = Constant.screenHeight*10/480;
		mRight = Constant.screenWidth*7/320;		
		mHeight = Constant.screenHeight*43/480;
		mWidth = Constant.screenWidth*144/320;

		RelativeLayout.LayoutParams rParam6 = new RelativeLayout.LayoutParams(mWidth,mHeight);		
		rParam6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT );
		rParam6.setMargins(mLeft, mTop, mRight, 0);
		flAltitude.setLayoutParams(rParam6);

		mHeight =  Constant.screenHeight*50/480;
		mWidth =  Constant.screenWidth*120/320;

		RelativeLayout.LayoutParams rParam7 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		txtAltitude.setTextSize(Constant.scaleX*Integer.parseInt(getResources().getStringArray(R.array.info_altitude)[1])/320);	
		txtAltitude.setTextColor(getResources().getColor(R.color.white));
		rParam7.setMargins(Constant.screenWidth*47/320, 0, 0, 0);
		rParam7.addRule(RelativeLayout.CENTER_VERTICAL);
		txtAltitude.setLayoutParams(rParam7);
		String text = getResources().getStringArray(R.array.info_altitude)[0];
		txtAltitude.setText(text);

		
			mLeft = Constant.screenWidth*7/320;	
			mTop = Constant.screenHeight*10/480;			
			mHeight = Constant.screenHeight*43/480;
			mWidth = Constant.screenWidth*144/320;

			RelativeLayout.LayoutParams rParam8 = new RelativeLayout.LayoutParams(mWidth,mHeight);
			rParam8.addRule(RelativeLayout.ALIGN_PARENT_LEFT );
			rParam8.setMargins(mLeft, mTop, 0, 0);
			flColorPicker.setLayoutParams(rParam8);

			mHeight = Constant.screenHeight*50/480;
			mWidth =  Constant.screenWidth*120/320;

			RelativeLayout.LayoutParams rParam9 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			txtColorPicker.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
			txtColorPicker.setTextSize(Constant.scaleX*Integer.parseInt(getResources().getStringArray(R.array.unlock_colorpicker)[1])/320);
			txtColorPicker.setText(getResources().getStringArray(R.array.unlock_colorpicker)[0]);
			txtColorPicker.setTextColor(getResources().getColor(R.color.white));
			rParam9.setMargins(Constant.screenWidth*47/320, 0, 0, 0);
			rParam9.addRule(RelativeLayout.CENTER_VERTICAL);
			txtColorPicker.setLayoutParams(rParam9);

			mLeft = Constant.screenWidth*7/320;	
			mTop = Constant.screenHeight*10/480;
			mRight = Constant.screenWidth*7/320;	
			mHeight = Constant.screenHeight*43/480;
			mWidth = Constant.screenWidth*144/320;

			RelativeLayout.LayoutParams rParam10 = new RelativeLayout.LayoutParams(mWidth,mHeight);
			rParam10.addRule(RelativeLayout.ALIGN_PARENT_RIGHT );
			rParam10.setMargins(mLeft, mTop, mRight, 0);			 
			flProximity.setLayoutParams(rParam10);

			mHeight = Constant.screenHeight*50/480;
			mWidth =  Constant.screenWidth*120/320;

			RelativeLayout.LayoutParams rParam11 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			txtProximity.setTextSize(Constant.scaleX*Integer.parseInt(getResources().getStringArray(R.array.info_proximity)[1])/320);	
			txtProximity.setText(getResources().getStringArray(R.array.info_proximity)[0]);
			txtProximity.setTextColor(getResources().getColor(R.color.white));
			rParam11.setMargins(Constant.screenWidth*47/320, 0, 0, 0);
			rParam11.addRule(RelativeLayout.CENTER_VERTICAL);
			txtProximity.setLayoutParams(rParam11);						

		mHeight = Constant.screenHeight*50/480;
		mWidth = Constant.screenWidth*150/320;

		mLeft = Constant.screenWidth * 14 / 320;
		mTop = Constant.screenHeight * 14/ 480;
		mRight = Constant.screenWidth * 14/ 320;

		// Cast to int, so fractional sizes are truncated. This value is overwritten later when the
		// dialog is built.
		txtSize = (int)(Constant.scaleX*20/320);		
		
		mHeight = Constant.screenHeight*120/480;
		mWidth =  Constant.screenWidth*45/320;

		// mTopPad becomes the top padding of the feature text.
		mTopPad =  Constant.screenHeight*6/480;
		mLeftPad =  Constant.screenWidth*27/320;

		// The feature text box spans the width minus 14/320 on each side and is 120/480 of the
		// height tall.
		LayoutParams lParam = new LayoutParams(LayoutParams.MATCH_PARENT, mHeight);	
		lParam.setMargins(mLeft, mTop, mRight, 0);
		LinearLayout linear = (LinearLayout)findViewById(R.id.linearTxtFeature);
		linear.setLayoutParams(lParam);
		txtFeature.setText(getResources().getStringArray(R.array.unlock_text)[0]);
		txtFeature.setGravity(Gravity.CENTER_HORIZONTAL);
		txtFeature.setPadding(Constant.screenWidth * 5 / 320, mTopPad, Constant.screenWidth * 5 / 320, 0);
		txtFeature.setTextColor(getResources().getColor(R.color.black));

		mLeft = Constant.screenWidth * 5 / 320;
		mTop = Constant.screenHeight * 14/ 480;
		mRight = Constant.screenWidth * 5 / 320;

		// This edits the layout params that came from XML. The cast requires txtFeature's parent
		// to be a LinearLayout.
		LayoutParams lParam1 =(LayoutParams)txtFeature.getLayoutParams();
		lParam1.setMargins(mLeft,0,mRight,mTop);
		txtFeature.setLayoutParams(lParam1);

		// parseFloat is used here, so this size entry may be fractional.
		txtFeature.setTextSize(Constant.scaleX*Float.parseFloat(getResources().getStringArray(R.array.unlock_text)[1])/320);

		// The close button starts at 280/320 of the width and is 33/320 wide, so it ends at
		// 313/320, near the right edge.
		mLeft = Constant.screenWidth * 280 / 320;
		mTop = Constant.screenHeight*5/480 ;
		mHeight = Constant.screenHeight*34/480;
		mWidth = Constant.screenWidth*33/320;

		RelativeLayout.LayoutParams rParam12 = new RelativeLayout.LayoutParams(mWidth, mHeight);
		rParam12.setMargins(mLeft, mTop, 0,0);
		btnBack.setLayoutParams(rParam12);
		// The activity itself is the touch listener for both main buttons; onTouch dispatches on
		// the view id.
		btnBack.setOnTouchListener(this);
		
		mLeft = Constant.screenWidth*90/320;
		mHeight = Constant.screenHeight *40/480;
		mWidth = Constant.screenWidth*150/320;
		LinearLayout.LayoutParams lParam2 = new LinearLayout.LayoutParams(mWidth,mHeight);
		lParam2.setMargins(mLeft, 0, 0, 0);
		btnUnlockNow.setLayoutParams(lParam2);
		btnUnlockNow.setOnTouchListener(this);
		btnUnlockNow.setTypeface(btnUnlockNow.getTypeface(), Typeface.BOLD);
		
		
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (allowTouch()) {

						switch(v.getId())
						{
						case R.id.btnClose:
							if (Constant.preference.getBoolean("Sound", false)) {
								Constant._constants.soundOnOff.start();
							}
							btnUnlockNow.setEnabled(true);
							btnClose.setSelected(true);
							new Handler().postDelayed(new Runnable() {
								
								@Override
								public void run() {
									allowCameraRelease = false;
									btnClose.setSelected(false);
									dialogUnlock.dismiss();
								}
							}, 250);
							
							break;
						case R.id.btnUnlockNow:
							// The button is marked selected so its pressed image shows. The dialog
							// opens 250 ms later, after the pressed state is visible.
							btnUnlockNow.setSelected(true);
							if (Constant.preference.getBoolean("Sound", false)) {
								Constant._constants.soundOnOff.start();
							}
							new Handler().postDelayed(new Runnable() {
								
								@Override
								public void run() {
									btnUnlockNow.setSelected(false);
									unlockWayDialog();
								}
							}, 250);
							
							break;
						case R.id.btnShareBack:
							// The back button clears allowCameraRelease before starting
							// MainActivity, so the pause that follows keeps the shared camera
							// open.
							btnBack.setSelected(true);
							if (Constant.preference.getBoolean("Sound", false)) {
								Constant._constants.soundOnOff.start();
							}
							new Handler().postDelayed(new Runnable() {
								
								@Override
								public void run() {
									allowCameraRelease = false;
									if (Constant.isTorchOnSharing) {
										Constant.isTorchOnSharing = true;
									}
									Constant.startingActivity(SocialSharing.this,MainActivity.class,"");
								}
							}, 250);
							
							break;
							
							

						case R.id.relative_Unlock_Share:if (Constant.preference.getBoolean("Sound", false)) {
								Constant._constants.soundOnOff.start();
							}
							relativeShare.setSelected(true);
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									relativeShare.setSelected(false);
									if (checkInternetConnection()) {
										relativeShare.setEnabled(false);
										new Handler().postDelayed(new Runnable() {
											public void run() {
												relativeShare.setEnabled(true);
											}
										}, 1500);
										dialogUnlock.dismiss();
										allowCameraRelease = false;
										Intent intentIntegration = new Intent(getApplicationContext(), SocialNetwork.class);
										startActivity(intentIntegration);
										finish();
									} else {
										alertDialog(getResources().getString(R.string.connection_error_msg),getResources().getString(R.string.note),2);
									}
								}
							}, 250);

							break;
						
						
						}

			}

		}
		return true;
	}

	void unlockWayDialog() 
	{
		if(Constant.checkOsVersion(23))
		{
			dialogUnlock = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		}
		else
		{
			dialogUnlock = new Dialog(this, R.style.Theme_DialogLeftToRight);
		}
		
		dialogUnlock.setContentView(R.layout.unlock_now);
		// Because the dialog is cancelable, the back key cancels it through the cancel listener
		// set below.
		dialogUnlock.setCancelable(true);
		RelativeLayout relative = (RelativeLayout) dialogUnlock.findViewById(R.id.relativeBackground);
		BitmapDrawable  navigationBackground = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.bgplain_iphone));
		navigationBackground.setTileModeX(Shader.TileMode.REPEAT);
		navigationBackground.setTileModeY(Shader.TileMode.REPEAT);
		relative.setBackgroundDrawable(navigationBackground);

		final RelativeLayout relative1 = (RelativeLayout) dialogUnlock.findViewById(R.id.relativeClose);
		int mWidth = Constant.screenWidth * 304 / 320;
		int mHeight = Constant.screenHeight * 32 / 480;
		int mTop =  Constant.screenHeight * 50 /480;
		RelativeLayout.LayoutParams rParam = new RelativeLayout.LayoutParams(mWidth, mHeight);
		rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rParam.setMargins( 0, mTop,0 , 0);
		relative1.setLayoutParams(rParam);

		btnClose = (Button) dialogUnlock.findViewById(R.id.btnClose);
		mWidth = Constant.screenWidth * 38 / 320;
		mHeight = Constant.screenHeight * 88 / 480;
		RelativeLayout.LayoutParams rParam1 = new RelativeLayout.LayoutParams(mWidth, mHeight);
		rParam1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		btnClose.setLayoutParams(rParam1);
		// Both IOException and OutOfMemoryError while decoding the close images are caught, so a
		// failed decode leaves the default background instead of ending the activity.
		try {
			btnClose.setBackgroundDrawable(Constant.Selector(Constant.getImagesFromAssets("same/close_1.png", this), Constant.getImagesFromAssets("same/close.png", this)));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {

		}
	
		RelativeLayout relative2 = (RelativeLayout) dialogUnlock.findViewById(R.id.relativeWayToUnlock);
		mWidth = Constant.screenWidth * 300 / 320;
		mHeight = Constant.screenHeight * 54 / 480;
		mTop =  Constant.screenHeight * 10 /480;
		RelativeLayout.LayoutParams rParam2 = new RelativeLayout.LayoutParams(mWidth, mHeight);
		// Rows are chained with BELOW rules: the header below the close row, option one below the
		// header, and option two below the "OR" view.
		rParam2.addRule(RelativeLayout.BELOW, R.id.relativeClose);
		rParam2.setMargins(0, mTop, 0 ,0);
		relative2.setLayoutParams(rParam2);
		try {
			relative2.setBackgroundDrawable(new BitmapDrawable(getResources(), Constant.getImagesFromAssets("same/two_way_to_unlock.png", this)));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {

		}
	
		TextView txtWayToUnlock = (TextView) dialogUnlock.findViewById(R.id.txtWayToUnlock);
		// The width and height of the existing params are changed in place, then cast. This
		// requires the header text's parent to be a RelativeLayout.
		txtWayToUnlock.getLayoutParams().width = LayoutParams.MATCH_PARENT;
		txtWayToUnlock.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
		txtWayToUnlock.setGravity(Gravity.CENTER_HORIZONTAL);
		RelativeLayout.LayoutParams rParam3 = (RelativeLayout.LayoutParams) txtWayToUnlock.getLayoutParams();
		rParam3.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rParam3.setMargins(Constant.screenWidth * 5 / 320, Constant.screenHeight * 8 / 480, 0, Constant.screenHeight * 10 / 480);
		txtWayToUnlock.setLayoutParams(rParam3);
		txtWayToUnlock.setText(getResources().getStringArray(R.array.two_ways_unlock)[0]);
		txtWayToUnlock.setTextSize(Constant.scaleX * Float.parseFloat(getResources().getStringArray(R.array.two_ways_unlock)[1]) / 320);

		btnClose.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Shares the same throttle as every other control, so one tap here blocks any
					// tap on this screen for the next second.
					if (allowTouch()) {
						if (Constant.preference.getBoolean("Sound", false)) {
							Constant._constants.soundOnOff.start();
						}
						try
						{
							// Closing the dialog re-enables Unlock Now.
							if(dialogUnlock!=null)
							btnUnlockNow.setEnabled(true);
						}
						catch(NullPointerException ex)
						{
							ex.printStackTrace();
						}
						
						btnClose.setSelected(true);
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								btnClose.setSelected(false);
								// Before dismissing, a torch that was on when the sharing flow
								// began is flagged again through Constant.isTourch.
								if (Constant.isTorchOnSharing) {
									Constant.isTourch = true;
								}
								dialogUnlock.dismiss();
							}
						}, 250);

					}
				}
				return true;
			}
		});

		// Cancelling by the back key or an outside touch plays the tap sound and dismisses the
		// dialog.
		dialogUnlock.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				if (Constant.preference.getBoolean("Sound", false)) {
					Constant._constants.soundOnOff.start();
				}
				dialogUnlock.dismiss();
			}
		});

		RelativeLayout relative3 = (RelativeLayout) dialogUnlock.findViewById(R.id.relativeOption1);
		mWidth = Constant.screenWidth * 300 / 320;
		mHeight = Constant.screenHeight * 94 / 480;
		mTop =  Constant.screenHeight * 7 / 480;
		RelativeLayout.LayoutParams rParam4 = new RelativeLayout.LayoutParams(mWidth, mHeight);
		rParam4.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rParam4.addRule(RelativeLayout.BELOW, R.id.relativeWayToUnlock);
		rParam4.setMargins(0, mTop, 0 , 0);
		try {
			relative3.setBackgroundDrawable(new BitmapDrawable(getResources(), Constant.getImagesFromAssets("same/options_unlock.png", this)));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {

		}
		relative3.setLayoutParams(rParam4);
		TextView txtOption1 = (TextView) dialogUnlock.findViewById(R.id.txtOption1);
		// Option labels have a fixed width of 60/320 of the screen and sit 8/320 in from the left.
		RelativeLayout.LayoutParams rParam5 = new RelativeLayout.LayoutParams(Constant.screenWidth * 60 / 320,RelativeLayout.LayoutParams.WRAP_CONTENT);
		mTop = Constant.screenHeight * 4 /480;
		int mLeft = Constant.screenWidth * 8 / 320;
		rParam5.setMargins(mLeft, mTop, 0, 0);
		txtOption1.setGravity(Gravity.CENTER_VERTICAL);
		txtOption1.setLayoutParams(rParam5);
		txtOption1.setTextColor(getResources().getColor(R.color.white));
		txtSize = (int) (Constant.scaleX * Integer.parseInt(getResources().getStringArray(R.array.unlock_option1)[1]) / 320);

		// The label is the localized word from index 0 followed by the option number, for example
		// "<word> 1".
		txtOption1.setText(getResources().getStringArray(R.array.unlock_option1)[0] + " 1");
		txtOption1.setTextSize(txtSize);
		
		RelativeLayout relative4 = (RelativeLayout) dialogUnlock.findViewById(R.id.relativeOption2);
		mWidth = Constant.screenWidth * 300 / 320;
		mHeight = Constant.screenHeight * 94 / 480;
		mTop =  Constant.screenHeight * 3 / 480;
		RelativeLayout.LayoutParams rParam6 = new RelativeLayout.LayoutParams(mWidth, mHeight);
		rParam6.addRule(RelativeLayout.BELOW, R.id.txtOR);
		rParam6.addRule(RelativeLayout.CENTER_HORIZONTAL);
		try {
			relative4.setBackgroundDrawable(new BitmapDrawable(getResources(), Constant.getImagesFromAssets("same/options_unlock.png", this)));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {

		}
		relative4.setLayoutParams(rParam6);	
			
			
			relativeUnlockPaid = (RelativeLayout) dialogUnlock.findViewById(R.id.relative_Unlock_Paid);
			mWidth = Constant.screenWidth* 290/320;
			mHeight = Constant.screenHeight*64/480;
			mTop = Constant.screenHeight*24/480;
			RelativeLayout.LayoutParams rParam7 = new RelativeLayout.LayoutParams(mWidth, mHeight);
			rParam7.addRule(RelativeLayout.CENTER_HORIZONTAL);
			rParam7.setMargins(0, mTop, 0, 0);
			relativeUnlockPaid.setLayoutParams(rParam7);
			// The paid row acts on ACTION_UP only after allowTouch grants the tap, then waits 250
			// ms. Without a network it shows an error alert with ids 2.
			relativeUnlockPaid.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						if (allowTouch()) {
							if (Constant.preference.getBoolean("Sound", false)) {
								Constant._constants.soundOnOff.start();
							}
							relativeUnlockPaid.setSelected(true);
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									relativeUnlockPaid.setSelected(false);
									if (checkInternetConnection()) {

										// A previously recorded restore rewrites the premium flags
										// and shows restoreAlready with ids 1, whose OK returns to
										// MainActivity.
										if (Constant.preference.getBoolean("restore",false)) {
											Constant.editor.putBoolean("preuser", true);
											Constant.editor.putBoolean("preuser_payment", false);
											Constant.editor.putBoolean("Compass", true);
											Constant.editor.putBoolean("helpShown", false);
											Constant.editor.putBoolean("restore", true);
											Constant.editor.commit();

											alertDialog(getResources().getString(R.string.restoreAlready), "", 1);
										} else {
											// Next, an owned product is looked up. If found, the
											// same flags plus "restore" are committed and
											// restoreSuccessful is shown with ids 1.
											if (INAPP.restoreProduct(Constant.sku)) {
												Constant.editor = Constant.preference.edit();
												Constant.editor.putBoolean("preuser", true);
												Constant.editor.putBoolean("preuser_payment", false);
												Constant.editor.putBoolean("Compass", true);
												Constant.editor.putBoolean("restore", true);
												Constant.editor.putBoolean("helpShown", false);
												Constant.editor.commit();
												alertDialog(getResources().getString(R.string.restoreSuccessful),getResources().getString(R.string.note), 1);
											} else {
												// Otherwise the purchase flow starts. The flag is
												// set first, so onPaused leaves the camera alone
												// while the billing screen covers this activity. The
												// result arrives through onActivityResult and
												// purchaseFinishedListener.
												Constant.isExternalDialog = true;
												INAPP.purchaseProduct(Constant.sku,
														"0",
														purchaseFinishedListener);
											}
										}
									} else {
										alertDialog(getResources().getString(R.string.connection_error_msg),getResources().getString(R.string.note), 2);
									}
								}
							}, 250);
							
						}
						break;

					default:
						break;
					}
					return true;
				}
			});
			TextView txtUnlock_Paid = (TextView)dialogUnlock.findViewById(R.id.txt_Unlock_Paid);
			RelativeLayout.LayoutParams rParam8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The paid row text is limited to 250/320 of the screen width, so longer text wraps
			// within the row.
			rParam8.width = Constant.screenWidth * 250/320;
			mTop = Constant.screenHeight * 5 /480;
			mLeft = Constant.screenWidth * 5 / 320;
			rParam8.setMargins(mLeft, mTop, 0, 0);
			txtUnlock_Paid.setLayoutParams(rParam8);
			txtUnlock_Paid.setTextColor(getResources().getColor(R.color.black));
			txtUnlock_Paid.setLayoutParams(rParam8);
			txtUnlock_Paid.setText(getResources().getStringArray(R.array.unlock_option2_text)[0]);
			// This text size is parsed as an integer, while the share row below parses its size as
			// a float.
			txtSize = (int) (Constant.scaleX * Integer.parseInt(getResources().getStringArray(R.array.unlock_option2_text)[1]) / 320);

			
			txtUnlock_Paid.setTextSize(txtSize);
			txtUnlock_Paid.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			TextView txtOption2 = (TextView) dialogUnlock.findViewById(R.id.txtOption2);
			RelativeLayout.LayoutParams rParam9 = new RelativeLayout.LayoutParams(Constant.screenWidth * 60 / 320,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			mTop = Constant.screenHeight * 4 /480;
			mLeft = Constant.screenWidth * 8 / 320;
			rParam9.setMargins(mLeft, mTop, 0, 0);
			txtOption2.setLayoutParams(rParam9);
			txtOption2.setTextColor(getResources().getColor(R.color.white));
			txtSize = (int) (Constant.scaleX * Integer.parseInt(getResources().getStringArray(R.array.unlock_option1)[1]) / 320);

			txtOption2.setText(getResources().getStringArray(R.array.unlock_option1)[0] + " 2");
			txtOption2.setGravity(Gravity.CENTER);
			txtOption2.setTextSize(txtSize);

			relativeShare = (RelativeLayout) dialogUnlock.findViewById(R.id.relative_Unlock_Share);
			mWidth = Constant.screenWidth* 290/320;
			mHeight = Constant.screenHeight*64/480;
			mTop = Constant.screenHeight*24/480;
			RelativeLayout.LayoutParams rParam10 = new RelativeLayout.LayoutParams(mWidth, mHeight);
			rParam10.setMargins(0, mTop, 0, 0);
			relativeShare.setLayoutParams(rParam10);
			try {
				relativeShare.setBackgroundDrawable(Constant.Selector(Constant.getImagesFromAssets("same/unlock_button_1.png", this), Constant.getImagesFromAssets("same/unlock_button.png", this)));
				relativeUnlockPaid.setBackgroundDrawable(Constant.Selector(Constant.getImagesFromAssets("same/unlock_button_1.png", this), Constant.getImagesFromAssets("same/unlock_button.png", this)));
			} catch (IOException e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {

			}
			// The share row starts unselected so its selector shows the normal image.
			relativeShare.setSelected(false);
			relativeShare.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						if (allowTouch()) {
							if (Constant.preference.getBoolean("Sound", false)) {
								Constant._constants.soundOnOff.start();
							}
							relativeShare.setSelected(true);
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									relativeShare.setSelected(false);
									// With a network, the row is disabled for 1500 ms to block
									// repeat launches. The dialog closes and camera release is
									// suppressed before SocialNetwork starts.
									if (checkInternetConnection()) {
										relativeShare.setEnabled(false);
										new Handler().postDelayed(new Runnable() {
											public void run() {
												relativeShare.setEnabled(true);
											}
										}, 1500);
										dialogUnlock.dismiss();
										allowCameraRelease = false;
										Constant.startingActivity(SocialSharing.this, SocialNetwork.class, "");
									} else {
										alertDialog(getResources().getString(R.string.connection_error_msg),
												getResources().getString(R.string.note), 2);
									}
								}
							}, 250);

						}
						break;


					default:
						break;
					}
					return true;
				}
			});
			
			TextView txtUnlock_Share = (TextView)dialogUnlock.findViewById(R.id.txt_Unlock_Share);
			RelativeLayout.LayoutParams rParam11 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The share text is limited to 180/320 of the width, leaving room for the badge on the
			// right.
			rParam11.width = Constant.screenWidth * 180/320;
			mTop = Constant.screenHeight * 10 /480;
			mLeft = Constant.screenWidth * 13 / 320;
			rParam11.setMargins(mLeft, mTop, 0, 0);
			txtUnlock_Share.setLayoutParams(rParam11);
			txtUnlock_Share.setTextColor(getResources().getColor(R.color.black));
			txtUnlock_Share.setLayoutParams(rParam11);
			txtUnlock_Share.setText(getResources().getStringArray(R.array.unlock_option1_text)[0]);
			txtSize = (int) (Constant.scaleX * Float.parseFloat(getResources().getStringArray(R.array.unlock_option1_text)[1]) / 320);

			txtUnlock_Share.setTextSize(txtSize);
			txtUnlock_Share.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

			LinearLayout linearFree = (LinearLayout)dialogUnlock.findViewById(R.id.linearFree);
			int  mLeft1 = Constant.screenWidth * 50 / 320;
			mWidth = Constant.screenWidth* 50 /320;
			// The badge is square, 50/320 of the width on each side. On a 720-wide screen it is
			// 112x112.
			mHeight = mWidth;
			RelativeLayout.LayoutParams rParam12 = new RelativeLayout.LayoutParams(mWidth, mHeight);
			mTop =  Constant.screenHeight * 6 /480;
			rParam12.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mLeft = Constant.screenWidth * 30 / 320;
			rParam12.setMargins(0, 0, mLeft, mTop);
			linearFree.setLayoutParams(rParam12);
			try {
				linearFree.setBackgroundDrawable(new BitmapDrawable(getResources(), Constant.getImagesFromAssets("same/free.png", this)));
			} catch (IOException e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {

			}

			TextView txtFree = (TextView) dialogUnlock.findViewById(R.id.txtUnlockFree);
			txtFree.setText(getResources().getStringArray(R.array.free)[0]);
			txtFree.setTextColor(Color.WHITE);
			txtFree.setTextSize(Constant.scaleX * Float.parseFloat(getResources().getStringArray(R.array.free)[1]) / 320);
			txtFree.setTypeface(txtFree.getTypeface(), Typeface.BOLD);
			
		// Shown only after every view is sized and every listener is attached.
		dialogUnlock.show();
	}

	// Used to show alert dialog according to the given message
	public void alertDialog(final String message, String title, final int ids) {
		// Creating Dialog box
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		// Setting messages to be displayed before showing a dialog
		alertDialogBuilder.setMessage(message);
		alertDialogBuilder.setTitle(title);
		// The alert cannot be cancelled by touch, so only OK or the back key, handled by the key
		// listener, close it.
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok_title), new DialogInterface.OnClickListener() {

					// Action when clicked on OK Button of dialog box
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						if (Constant.preference.getBoolean("Sound", false)) {
							Constant._constants.soundOnOff.start();
						}
						// ids 1 marks an unlock that has finished. It clears the current feature
						// and clap mode, closes the unlock dialog and returns to MainActivity with
						// "socialsharing". Any other value, such as the 2 used for network errors,
						// only closes the alert.
						if (ids == 1) {
							Constant.currentFeature = "";
							Constant.clapActivated = false;
							dialogUnlock.dismiss();
							if(Constant.isTorchOnSharing){
								Constant.isTourch = true;
							}
							Constant.startingActivity(SocialSharing.this, MainActivity.class, "socialsharing");
						}
					}
				});
		alertDialogBuilder.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (Constant.preference.getBoolean("Sound", false)) {
						Constant._constants.soundOnOff.start();
					}
					dialog.dismiss();
					// The back-key path repeats the ids 1 handling, and also suppresses camera
					// release and sets Constant.dialogCameraDismissed.
					if (ids == 1) {
						Constant.currentFeature = "";
						Constant.clapActivated = false;
						dialogUnlock.dismiss();
						allowCameraRelease = false;
						if(Constant.isTorchOnSharing){
							Constant.isTourch = true;
						}
						Constant.startingActivity(SocialSharing.this, MainActivity.class, "socialsharing");
						Constant.dialogCameraDismissed = true;
					}
				}
				// Returning false leaves the key unconsumed for the dialog's own handling.
				return false;
			}
		});
		// Shows the dialog
		AlertDialog dialog = alertDialogBuilder.show();
		// center text of the dialog
		TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
		// The message view exists only after the dialog has been shown, so it is centred after the
		// first show call.
		messageText.setGravity(Gravity.CENTER);
		dialog.show();

	}

	// Returns whether there is an active network connection
	public boolean checkInternetConnection() {

		// Returns true whenever the system reports an active network, without checking its state.
		// No active network gives null, and the method returns false.
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetInfo != null) {
			return true;
		} else {
			return false;
		}

	}

	// A failed purchase returns quietly and leaves the unlock dialog open. A success for
	// Constant.sku unlocks; a purchase of any other SKU is ignored.
	OnIabPurchaseFinishedListener purchaseFinishedListener = new OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result,Purchase purchase){
			if (result.isFailure()) {
				return;
			}
			if (purchase.getSku().equals(Constant.sku)) {
				handlePurchase();
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 10001 is passed to INAPP, which completes the purchase and calls
		// purchaseFinishedListener.
		if (requestCode == 10001) {
			INAPP.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is handled here by starting MainActivity, not by the superclass handling,
		// which this override never calls. Camera release is suppressed first, so the pause keeps
		// the torch.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Constant.preference.getBoolean("Sound", false)) {
				Constant._constants.soundOnOff.start();
			}
			allowCameraRelease = false;
			Constant.startingActivity(this, MainActivity.class, "");
		}
		return false;
	}
	
	// Both clickable and enabled are cleared, so the buttons also show their disabled look.
	void disablingButtons() {
		btnBack.setClickable(false);
		btnUnlockNow.setClickable(false);
		btnBack.setEnabled(false);
		btnUnlockNow.setEnabled(false);		

	}

	void enablingButtons() {
		btnBack.setClickable(true);
		btnUnlockNow.setClickable(true);
		btnBack.setEnabled(true);
		btnUnlockNow.setEnabled(true);	
		
	}
	// Commits the premium flags, closes the unlock dialog and shows the congratulations dialog.
	// Unlike the restore paths, it leaves "restore" and "helpShown" unchanged. dialogUnlock must
	// have been built, which is true in the flow that leads here.
	void handlePurchase() {
		Constant.editor = Constant.preference.edit();
		Constant.editor.putBoolean("preuser", true);
		Constant.editor.putBoolean("preuser_payment", false);
		Constant.editor.putBoolean("Compass", true);
		Constant.editor.commit();
		dialogUnlock.dismiss();
		try {
			Constant.getInstance().dialog_unlockapp_congrats(this, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class initInApp extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			try {
				INAPP.init(SocialSharing.this, true, mGotInventoryListener);
			} catch (Exception ex) {
				if (Constant.DEBUGBUILD) {
					ex.printStackTrace();
				}
			}
			return null;
		}
	}

	// Once the inventory query finishes, a background task runs ConsumeSamplePurchase. That task
	// calls INAPP.restoreProduct only in debug builds.
	QueryInventoryFinishedListener mGotInventoryListener = new QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,Inventory inventory){
			new ConsumeSamplePurchase().execute();
		}
	};

	class ConsumeSamplePurchase extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			if (Constant.DEBUGBUILD) {
				if (INAPP.restoreProduct(Constant.sku)) {
					
				}
			}
			return null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Marks the main screen as current when this activity is destroyed.
		Constant.currentScreen = "main";
	}

	
	// Lock time in milliseconds that allowTouch applies after each granted tap.
	long mTouchStopTime = 1000;
	boolean mAllowTouch = true;
	Handler touchHandler = new Handler();
	int mTopPad,mLeftPad;
	// The first call grants the tap, locks further taps and schedules mRunnable to unlock after
	// mTouchStopTime. For example, a tap at 0 ms is granted, one at 400 ms is refused, and one at
	// 1100 ms is granted. Any pending unlock is removed first, so only one is ever queued.
	boolean allowTouch() {
		if (mAllowTouch) {
			mAllowTouch = false;
			touchHandler.removeCallbacks(mRunnable);
			touchHandler.postDelayed(mRunnable, mTouchStopTime);
			return true;
		} else
			return mAllowTouch;
	}

	Runnable mRunnable = new Runnable() {
		public void run() {
			// Runs on touchHandler's thread, the main thread that created it, so the flag changes
			// alongside the touch handlers.
			mAllowTouch = true;
		}
	};

	
	// Releases the shared camera and sets the field to null, so other code sees no open camera. A
	// NullPointerException during release is caught and printed.
	void releasingCamera(){
		try{
			if (Constant.mCamera != null) {
				Constant.mCamera.release();
				Constant.mCamera = null;
			}
		}catch(NullPointerException ex){
			ex.printStackTrace();
		}
	}
	
}
