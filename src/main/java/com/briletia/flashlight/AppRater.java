/*
 * Counts app launches in the default shared preferences and, on some launches, shows a custom rate
 * dialog built from asset images with sizes scaled to the screen. app_launched increments and
 * saves launch_count. Unless "dontshowagain" is set, it calls showRateDialog when the count
 * matches the prompt rule and a network is active, postponing the dialog by six seconds while
 * Constant.ShowCameraOccupied is set. The dialog's listeners read the sharedPref field that
 * app_launched assigns, so app_launched must run first. Constant.activity must be set before
 * either method runs.
 */
package com.briletia.flashlight;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

public class AppRater {
	SharedPreferences sharedPref;
	SharedPreferences.Editor sharedPrefEditor;

	boolean mAudioOn;

	public void app_launched(final Context mContext) {

		sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);

		// Get the amount of times Application has been
		// launched
		long launch_count = sharedPref.getLong("launch_count", 0) + 1;

		sharedPrefEditor = sharedPref.edit();
		sharedPrefEditor.putLong("launch_count", launch_count);

		// Commit the edits!
		sharedPrefEditor.commit();

		// Skip the prompt if the user has already chosen to dismiss it.
		if (!sharedPref.getBoolean("dontshowagain", false)) {

			// Re-reads the default preferences through Constant.activity's application context;
			// the button listeners later read and write through this same field.
			sharedPref = PreferenceManager.getDefaultSharedPreferences(Constant.activity.getApplicationContext());
			// The first launch never prompts and never stores VersionCode.
			if (launch_count != 1) {
				// Prompt on every fourth launch, starting with the second
				if ((launch_count + 2) % 4 == 0) {
					if (checkInternetConnection()) {
						// CameraRV sets this flag after showing its camera-in-use alert, so the
						// rate dialog is held back six seconds in that case.
						if (Constant.ShowCameraOccupied) {
							// A Handler built with no Looper argument binds to the calling
							// thread's Looper, so this path needs a thread that has one.
							new Handler().postDelayed(new Runnable() {
								public void run() {
									showRateDialog(mContext);

								}
							}, 6000);
						} else
							showRateDialog(mContext);
					}
				}

				sharedPref = PreferenceManager.getDefaultSharedPreferences(Constant.activity.getApplicationContext());

				sharedPrefEditor = sharedPref.edit();

				// Stored on every launch after the first while "dontshowagain" is false, whether
				// or not the dialog was shown.
				sharedPrefEditor.putInt("VersionCode", Constant.versionCode);
				sharedPrefEditor.commit();

			}
		}

	}

	/**
	 * Returns true whenever any active network is reported, without checking whether it is
	 * actually connected.
	 */
	public boolean checkInternetConnection() {

		ConnectivityManager cnnMngr = (ConnectivityManager) Constant.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo resultNI = cnnMngr.getActiveNetworkInfo();
		if (resultNI == null) {
			return false;
		}

		return true;
	}

	public void alertDialog(String message) {

		// Builds a non-cancelable error dialog whose only way out is the OK button.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Constant.activity);

		alertDialogBuilder.setMessage(message);
		alertDialogBuilder.setTitle("Connection Error!!");
		alertDialogBuilder.setCancelable(false);

		alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		AlertDialog mPlayAgainAlert = alertDialogBuilder.show();

		// The message view is looked up after show(), because the dialog's views exist only once
		// it has been shown.
		TextView textView = (TextView) mPlayAgainAlert.findViewById(android.R.id.message);
		textView.setGravity(Gravity.CENTER);

	}

	public void showRateDialog(final Context mContext) {

		final Dialog dialog = new Dialog(mContext, R.style.Theme_Gangully);

		dialog.setContentView(R.layout.rate_us_dialog);
		// Touches outside do not close the dialog; the back key does, through the key listener
		// below.
		dialog.setCancelable(false);
		// setting Background
		LinearLayout linear = (LinearLayout) dialog.findViewById(R.id.linearRateUsBg);
		try {
			// If the asset cannot be read the IOException is only logged and the dialog still
			// opens without this background.
			linear.setBackgroundDrawable(new BitmapDrawable(Constant.getImagesFromAssets("rate_us/popup-bg.png", mContext)));
		} catch (IOException e) {
			e.printStackTrace();
		}

		dialog.setOnKeyListener(new Dialog.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK)
					dialog.dismiss();
				// Returning true consumes every key, not only back, so no key reaches the activity
				// while the dialog is open.
				return true;
			}
		});

		// Setting background of Rate Us
		LinearLayout linearBackground = (LinearLayout) dialog.findViewById(R.id.linearRateUsBg);
		linearBackground.getLayoutParams();

		// Setting Top Space
		LinearLayout linearTopSpace = (LinearLayout) dialog.findViewById(R.id.linearTopSpace);
		// Sizes are scaled from a 320x480 reference screen; for example, a screenHeight of 960
		// gives a 100 px top space.
		linearTopSpace.getLayoutParams().height = Constant.screenHeight * 50 / 480;
		linearTopSpace.getLayoutParams().width = Constant.screenWidth * 10 / 320;

		// Setting Title Text
		TextView txt = (TextView) dialog.findViewById(R.id.txtRateUsTitle);
		txt.setText("Please Review Us");
		txt.setTextColor(Color.rgb(240, 40, 50));
		Typeface typ = Typeface.createFromAsset(mContext.getAssets(), "Square721 Dm Normal.ttf");
		txt.setTypeface(typ);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txt.getLayoutParams();
		params.setMargins(0, Constant.screenHeight * 5 / 480, 0, 0);
		txt.setLayoutParams(params);
		txt.setGravity(Gravity.CENTER);
		// Text size scales with Constant.scaleX against 320, so a scaleX of 640 gives 32 (sp, the
		// unit setTextSize uses by default).
		txt.setTextSize(Constant.scaleX * 16.0f / 320.0f);

		// Setting Message
		TextView messageText = (TextView) dialog.findViewById(R.id.txtRateUsMessage);
		messageText.setGravity(Gravity.CENTER);
		messageText.setText("Please take a moment to rate this application. Simply click the rate button below and you will be taken to the Android Market.");
		messageText.setTextSize(Constant.scaleX * 14.0f / 320.0f);
		messageText.setTextColor(Color.rgb(255, 255, 255));

		messageText.getLayoutParams().height = Constant.screenHeight * 100 / 480;
		messageText.getLayoutParams().width = Constant.screenWidth * 270 / 320;

		typ = Typeface.createFromAsset(mContext.getAssets(), "Square721 Dm Normal.ttf");
		messageText.setTypeface(typ);
		params = (LinearLayout.LayoutParams) messageText.getLayoutParams();
		params.setMargins(Constant.screenWidth * 5 / 320, Constant.screenHeight * 40 / 480, 0, 0);
		messageText.setLayoutParams(params);

		// setting buttons
		LinearLayout linearButtons = (LinearLayout) dialog.findViewById(R.id.linearRateUsButtons);
		linearButtons.setGravity(Gravity.CENTER);

		// setting Not Now button
		Button notNowButton = (Button) dialog.findViewById(R.id.btnRateUsNotNow);
		try {
			notNowButton.setBackgroundDrawable(new BitmapDrawable(Constant.getImagesFromAssets("rate_us/not-now.png", mContext)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		notNowButton.getLayoutParams().height = Constant.screenHeight * 43 / 480;
		notNowButton.getLayoutParams().width = Constant.screenWidth * 122 / 320;
		params = (LinearLayout.LayoutParams) notNowButton.getLayoutParams();
		params.setMargins(0, 0, 0, Constant.screenHeight * 2 / 480);
		notNowButton.setLayoutParams(params);
		notNowButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Reads "Sound" from the sharedPref field that app_launched assigned.
				mAudioOn = sharedPref.getBoolean("Sound", false);
				if (mAudioOn) {
					SoundManager.playSound(1, 1.0f);
				}
				dialog.dismiss();
			}
		});

		// setting Rate Us button
		Button rateButton = (Button) dialog.findViewById(R.id.btnRateUsRate);
		try {
			rateButton.setBackgroundDrawable(new BitmapDrawable(Constant.getImagesFromAssets("rate_us/rate-us.png", mContext)));
		} catch (IOException e) {
			e.printStackTrace();
		}

		rateButton.getLayoutParams().height = Constant.screenHeight * 43 / 480;
		rateButton.getLayoutParams().width = Constant.screenWidth * 122 / 320;
		params = (LinearLayout.LayoutParams) rateButton.getLayoutParams();
		params.setMargins(0, 0, 0, Constant.screenHeight * 2 / 480);
		rateButton.setLayoutParams(params);
		rateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Records the rate button id in Constant.id before the network check, so it is set
				// even when the store is not opened.
				Constant.id = R.id.btnRateUs;

				if (sharedPref.getBoolean("Sound", false)) {
					SoundManager.playSound(1, 1.0f);
				}
				// With no active network the click does nothing else and the dialog stays open;
				// only with a network is the store opened, "dontshowagain" saved and the dialog
				// closed.
				if (checkInternetConnection()) {
					mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.flashlight")));
					sharedPrefEditor = sharedPref.edit();
					sharedPrefEditor.putBoolean("dontshowagain", true);
					sharedPrefEditor.commit();
					dialog.dismiss();
				}
			}
		});

		dialog.show();
	}
}
