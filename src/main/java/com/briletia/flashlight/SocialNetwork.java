/*
 * Runs the screen where a user can like and share on Facebook and follow and tweet on Twitter to
 * unlock features. Each completed action is stored as a boolean in shared preferences, and
 * callHelp shows the unlock dialog once the required flags are set; later runs then forward
 * straight to MainActivity. Twitter uses OAuth: TwitterAsync fetches a request token at startup, a
 * tap opens its authentication page in a browser, and the redirect returns through onNewIntent,
 * which runs the tweet or follow flow on a background task and stores the access token for later
 * taps. Facebook work goes through a FacebookTemplate kept in Constant, and its results come back
 * through the listener callbacks. onPause releases the shared camera in the background and
 * onResume reopens it.
 */
package com.briletia.flashlight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.hardware.Camera.Parameters;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.briletia.template.Constant;
import com.briletia.template.FacebookTemplate;
import com.briletia.template.FacebookTemplate.FBLoginListener;
import com.briletia.template.FacebookTemplate.FBPostListener;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

@SuppressLint("ClickableViewAccessibility")
public class SocialNetwork extends Activity
		implements OnTouchListener, FBPostListener, FBLoginListener {

	/**
	 * The four action rows; their selected and enabled state mirrors the "Like", "Share",
	 * "followus" and "tweet" preference flags.
	 */
	RelativeLayout relative_fblike, relative_fbshare, relative_twitterShare,
			relative_twitterFollowUs;
	/**
	 * Scratch layout params that settingLayout overwrites for each view it positions; no value is
	 * kept between views.
	 */
	LayoutParams rParam;
	RelativeLayout relative;

	/**
	 * Twitter client and pending OAuth request token. mReqToken is written by TwitterAsync on a
	 * background thread and read by onPost and the authorise methods, which do nothing while it is
	 * null.
	 */
	Twitter mTwitter;
	RequestToken mReqToken;
	ProgressDialog twitterProgressDialog;

	/**
	 * Pending Facebook action ("share" or "like"), kept while a login is in progress so that
	 * OnLoginSuccess and updateView can finish it; onDestroy clears it.
	 */
	String getButton = "";
	/**
	 * Starts true and is set false by TwitterAsync when no request token came back, so the next
	 * Twitter tap retries the fetch and shows an error instead of waiting on a progress dialog.
	 */
	boolean GotRequestToken_Twitter = true;

	/**
	 * Set by the releaseCamera task so that Resumed knows to reopen the camera and whether the
	 * torch was on before release.
	 */
	boolean isCameraReleased = false;
	boolean isFlashOn = false;
	boolean facebookError = false;
	/**
	 * Cleared just before leaving for SocialSharing, so the releaseCamera task started by the
	 * following onPause leaves the camera open.
	 */
	boolean allowCameraRelease = true;
	boolean rvPageLike = false;
	boolean onCreateCalled = false;

	/**
	 * Preference keys for the saved Twitter access token; when PREF_ACCESS_TOKEN is present, a tap
	 * skips browser authorization and acts with the stored token.
	 */
	private final String PREF_ACCESS_TOKEN = "accessToken";
	private final String PREF_ACCESS_TOKEN_SECRET = "accessTokenSecret";

	/**
	 * OAuth redirect prefix. The dealWith methods ignore any incoming intent whose data does not
	 * start with it, and TwitterAsync requests a token with the same literal.
	 */
	private final String CALLBACK_URL = "tweet-to-twitter-sample-01-android:///";

	/**
	 * View id of the last tapped Twitter row; onNewIntent uses it to send the browser redirect to
	 * the tweet or the follow flow. The default 0 matches neither, so a redirect with no earlier
	 * tap is ignored.
	 */
	int id;

	int counterFriend = 0;

	boolean permissionGrantRes = true;

	/**
	 * Tap debounce: allowTouch accepts one tap and then rejects the rest for mTouchStopTime
	 * milliseconds, until mRunnable sets mAllowTouch back to true.
	 */
	long mTouchStopTime = 1000;
	boolean mAllowTouch = true;
	Handler touchHandler = new Handler();
	Runnable mRunnable = new Runnable() {
		public void run() {
			mAllowTouch = true;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters here: Constant.preference and Constant.editor must exist before created()
		// and the Facebook callbacks use them, and created() needs Constant.mContext for the
		// Twitter keys.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unlock_share);

		Constant.getInstance();
		Constant.mContext = this;

		if (Constant.preference == null)
			Constant.preference = PreferenceManager
					.getDefaultSharedPreferences(Constant.mContext);
		// Other methods (onPostSuccess, OnLoginSuccess, the like click) write through
		// Constant.editor without calling edit() again, so they depend on it being assigned here
		// or later.
		Constant.editor = Constant.preference.edit();

		Constant.editor.putBoolean("isNetworkcall", false);
		Constant.editor.commit();

		// Facebook support is set up only when checkOsVersion(15) passes; onResume repeats this
		// block so the template and listeners point at this instance after a return.
		if (Constant.checkOsVersion(15)) {
			if (Constant.callbackmanager == null) {
				Constant.callbackmanager = CallbackManager.Factory.create();
			}
			Constant.fbTemplate = new FacebookTemplate(this);
			Constant.fbTemplate.setOnLoginListener(this);
			if (!FacebookSdk.isInitialized()) {
				FacebookSdk.sdkInitialize(this);
			}
			Constant.fbTemplate.setOnWallpostListener(this);
		}

		created(savedInstanceState);
		Constant.mainActivity = this;
		Constant.mContext = this;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (Constant._constants.remoteViews != null)
			MyWidgetProvider.pushWidgetUpdate(this,
					Constant._constants.remoteViews);
	}

	private void created(Bundle savedInstanceState) {
		// Builds the screen: it may forward an unlocked user, lays out the views, starts the
		// Twitter request-token fetch and restores the saved button states.
		if (Constant.preference == null)
			Constant.preference = PreferenceManager
					.getDefaultSharedPreferences(this);

		// A user who has already unlocked is sent to MainActivity, but this method still goes on
		// to build this screen.
		if (Constant.preference.getBoolean("preuser", false))
			Constant.startingActivity(this, MainActivity.class, "");

		// Screen size is computed lazily; every size in settingLayout is scaled from it, so a zero
		// size would collapse all views.
		if ((Constant.screenHeight == 0) || (Constant.screenWidth == 0)) {
			// getting screen data
			Constant.setScreenSize(this);
		}

		// Shown when a Twitter tap arrives before the request token; TwitterAsync.onPostExecute
		// dismisses it and opens the authentication page.
		twitterProgressDialog = new ProgressDialog(this);
		twitterProgressDialog.setMessage(getResources()
				.getString(R.string.loading));
		relative_fbshare = (RelativeLayout) findViewById(R.id.relative_fbshare);
		relative_fblike = (RelativeLayout) findViewById(R.id.relative_fb_like);
		// The Facebook rows are hidden on versions without Facebook support; settingLayout shrinks
		// the list height to match.
		if (Constant.checkOsVersion(15)) {
			relative_fblike.setVisibility(View.VISIBLE);
			relative_fbshare.setVisibility(View.VISIBLE);
		} else {
			relative_fblike.setVisibility(View.GONE);
			relative_fbshare.setVisibility(View.GONE);
		}
		relative_twitterShare = (RelativeLayout) findViewById(R.id.relative_twitterShare);
		relative_twitterFollowUs = (RelativeLayout) findViewById(R.id.relative_twitterFollowUs);

		// Client built with the consumer key and secret from string resources. loginNewUser starts
		// the request-token fetch at once, so the token is usually ready by the first tap.
		mTwitter = new TwitterFactory().getInstance();
		mTwitter.setOAuthConsumer(
				Constant.mContext.getResources().getString(
						R.string.tw_consumer_key),
				Constant.mContext.getResources().getString(
						R.string.tw_secret_key));

		loginNewUser();

		settingLayout();
		updateView();

		// An action already completed stays selected and disabled so it cannot be run twice.
		if (Constant.preference.getBoolean("followus", false)) {
			relative_twitterFollowUs.setSelected(true);
			relative_twitterFollowUs.setEnabled(false);
		} else {
			relative_twitterFollowUs.setSelected(false);
		}

		if (Constant.preference.getBoolean("tweet", false)) {
			relative_twitterShare.setSelected(true);
			relative_twitterShare.setEnabled(false);
		} else {
			relative_twitterShare.setSelected(false);
		}

		// Debug builds show a language spinner. Picking a language applies the locale and runs the
		// layout again, and any error, including OutOfMemoryError, is printed and dropped.
		if (Constant.DEBUGBUILD) {
			Constant.addingNames();
			Spinner spnLanguage = (Spinner) findViewById(R.id.spnUnlockShareLanguage);
			spnLanguage.setVisibility(View.VISIBLE);

			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, Constant.names);

			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			spnLanguage.setAdapter(dataAdapter);

			spnLanguage.setSelection(Constant.names.indexOf(Constant.language));

			spnLanguage
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {

							Constant.language = Constant.names.get(position);

							Constant.setLocale(Constant.language,
									SocialNetwork.this);

							try {
								settingLayout();
								updateView();
							} catch (OutOfMemoryError e) {
								e.printStackTrace();
							} catch (Exception e) {
								e.printStackTrace();
							}

						}

						@Override
						public void onNothingSelected(AdapterView<?> parent) {

						}
					});
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands activity results to the Facebook callback manager so login and share dialogs can
		// report back; a NullPointerException there is swallowed and printed only in debug builds.
		if (Constant.checkOsVersion(15)) {
			try {
				if (Constant.callbackmanager != null)
					Constant.callbackmanager
							.onActivityResult(requestCode, resultCode, data);
			} catch (NullPointerException ex) {
				if (Constant.DEBUGBUILD)
					ex.printStackTrace();
			}
		}

	}

	public void onStop() {
		super.onStop();
		if (!Constant.checkOsVersion(15)) {
		}
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	// updating views as per Facebook login
	private void updateView() {
		// Runs the unlock check when Facebook is logged in and replays a pending share; a pending
		// "like" or "invite" causes nothing more here.
		if (Constant.checkOsVersion(15) && Constant.fbTemplate.isAlreadyLoggedIn()) {
			callHelp();
			if (getButton.equals("share") || getButton.equals("like")
					|| getButton.equals("invite")) {
				if (getButton.equals("share")) {
					Constant.fbTemplate.onShare();
				}
			}
		}
	}

	/**
	 * Sizes and positions every view against a 320x480 reference using integer division, e.g.
	 * screenHeight 800 gives a top margin of 800*34/480 = 56 (56.67 truncated). Each string array
	 * holds the text at index 0 and a text size at index 1 or 2, scaled as scaleX*size/320: scaleX
	 * 480 and size "12" give 18. It also installs the Twitter and back-button touch listeners.
	 */
	@SuppressLint({ "CutPasteId", "RtlHardcoded" })
	public void settingLayout() {
		relative = (RelativeLayout) findViewById(R.id.relativeMainBackground);
		BitmapDrawable navigationBackground = new BitmapDrawable(
				BitmapFactory.decodeResource(getResources(),
						R.drawable.bgplain_iphone));
		navigationBackground.setTileModeX(Shader.TileMode.REPEAT);
		navigationBackground.setTileModeY(Shader.TileMode.REPEAT);
		relative.setBackgroundDrawable(navigationBackground);

		relative = (RelativeLayout) findViewById(R.id.relativeFeatureList);
		int mTop = (Constant.screenHeight * 34) / 480;
		int mLeft, mHeight, mWidth;

		// The list is taller when the two Facebook rows are visible (375/480 of the height) than
		// without them (290/480).
		if (Constant.checkOsVersion(15))
			mHeight = (Constant.screenHeight * 375) / 480;
		else
			mHeight = (Constant.screenHeight * 290) / 480;

		mLeft = 0;
		mWidth = (Constant.screenWidth * 298) / 320;
		rParam = new LayoutParams(mWidth, mHeight);
		rParam.setMargins(mLeft, mTop, 0, 0);
		rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		relative.setLayoutParams(rParam);

		TextView txtCompass_Sos = (TextView) findViewById(R.id.txtCompass_Sos);
		txtCompass_Sos.getLayoutParams().width = (Constant.screenWidth * 82) / 320;

		txtCompass_Sos.setText(getResources().getStringArray(R.array.info_compass)[0]
				+ "\n"
				+ getResources().getStringArray(R.array.strobe_sos)[0]);
		txtCompass_Sos.setTextSize(Constant.scaleX
				* Integer.parseInt(getResources().getStringArray(
						R.array.info_compass)[1]) / 320);

		rParam = (LayoutParams) txtCompass_Sos.getLayoutParams();
		rParam.setMargins((Constant.screenWidth * 62) / 320,
				(Constant.screenHeight * 58) / 480, 0, 0);
		txtCompass_Sos.setLayoutParams(rParam);

		txtCompass_Sos.setTextColor(getResources().getColor(R.color.black));
		txtCompass_Sos.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		ImageView img = (ImageView) findViewById(R.id.imgCompass_Sos);
		img.getLayoutParams().width = (Constant.screenWidth) * 30 / 320;
		img.getLayoutParams().height = (Constant.screenWidth) * 30 / 320;
		rParam = (LayoutParams) img.getLayoutParams();
		rParam.setMargins((Constant.screenWidth * 20) / 320,
				(Constant.screenHeight * 54) / 480, 0, 0);
		img.setLayoutParams(rParam);

		TextView txtLocation_Proximity = (TextView) findViewById(R.id.txtLocation_Proximity);
		txtLocation_Proximity.getLayoutParams().width = (Constant.screenWidth * 82) / 320;

		txtLocation_Proximity.setText(getResources().getStringArray(
				R.array.unlock_location)[0]
				+ ","
				+ getResources().getStringArray(R.array.info_proximity)[0]);
		rParam = (LayoutParams) txtLocation_Proximity.getLayoutParams();
		rParam.setMargins((Constant.screenWidth * 62) / 320,
				(Constant.screenHeight * 104) / 480, 0, 0);
		txtLocation_Proximity.setLayoutParams(rParam);
		txtLocation_Proximity.setTextSize(Constant.scaleX
				* Integer.parseInt(getResources().getStringArray(
						R.array.info_proximity)[1]) / 320);
		txtLocation_Proximity.setTextColor(getResources()
				.getColor(R.color.black));
		// The text size is set twice; this second call, using element 2 of the array, is the one
		// that takes effect.
		txtLocation_Proximity.setTextSize(Constant.scaleX
				* Integer.parseInt(getResources().getStringArray(
						R.array.info_proximity)[2]) / 320);
		txtLocation_Proximity.setGravity(Gravity.LEFT
				| Gravity.CENTER_VERTICAL);

		ImageView img1 = (ImageView) findViewById(R.id.imgProximity);
		img1.getLayoutParams().width = (Constant.screenWidth) * 30 / 320;
		img1.getLayoutParams().height = (Constant.screenWidth) * 30 / 320;
		rParam = (LayoutParams) img1.getLayoutParams();
		rParam.setMargins((Constant.screenWidth * 20) / 320,
				(Constant.screenHeight * 103) / 480, 0, 0);
		img1.setLayoutParams(rParam);

		ImageView img2 = (ImageView) findViewById(R.id.imgBlueBg);
		img2.getLayoutParams().height = (Constant.screenHeight) * 68 / 320;
		rParam = (LayoutParams) img2.getLayoutParams();
		rParam.setMargins((Constant.screenWidth * 5) / 320,
				(Constant.screenHeight * 42) / 480,
				(Constant.screenWidth * 5) / 320, 0);
		img2.setLayoutParams(rParam);

		TextView txtLong_Altitude = (TextView) findViewById(R.id.txtLong_Altitude);
		txtLong_Altitude.getLayoutParams().width = (Constant.screenWidth * 93) / 320;

		txtLong_Altitude.setText(getResources().getStringArray(
				R.array.info_altitude)[0]);
		txtLong_Altitude
				.setTextSize(Constant.scaleX
						* Integer.parseInt(getResources().getStringArray(
								R.array.info_altitude)[1]) / 320);
		rParam = (LayoutParams) txtLong_Altitude.getLayoutParams();
		rParam.setMargins((Constant.screenWidth * 187) / 320,
				(Constant.screenHeight * 63) / 480, 0, 0);
		txtLong_Altitude.setLayoutParams(rParam);

		txtLong_Altitude.setTextColor(getResources().getColor(R.color.black));
		txtLong_Altitude.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		ImageView img3 = (ImageView) findViewById(R.id.imgAltitude);
		img3.getLayoutParams().width = (Constant.screenWidth) * 30 / 320;
		img3.getLayoutParams().height = (Constant.screenWidth) * 30 / 320;
		rParam = (LayoutParams) img3.getLayoutParams();
		rParam.setMargins((Constant.screenWidth * 150) / 320,
				(Constant.screenHeight * 54) / 480, 0, 0);
		img3.setLayoutParams(rParam);

		TextView txtRainbow_Color = (TextView) findViewById(R.id.txtRainbow_Color);
		txtRainbow_Color.getLayoutParams().width = (Constant.screenWidth * 93) / 320;
		txtRainbow_Color.setText(getResources().getStringArray(
				R.array.unlock_colorpicker)[0]);
		rParam = (LayoutParams) txtRainbow_Color.getLayoutParams();
		rParam.setMargins((Constant.screenWidth * 187) / 320,
				(Constant.screenHeight * 111) / 480, 0, 0);
		txtRainbow_Color.setLayoutParams(rParam);
		txtRainbow_Color
				.setTextSize(Constant.scaleX
						* Integer.parseInt(getResources().getStringArray(
								R.array.unlock_colorpicker)[1]) / 320);
		txtRainbow_Color
				.setTextColor(getResources().getColor(R.color.black));
		txtRainbow_Color.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		ImageView img4 = (ImageView) findViewById(R.id.imgColorPicker);
		img4.getLayoutParams().width = (Constant.screenWidth) * 30 / 320;
		img4.getLayoutParams().height = (Constant.screenWidth) * 30 / 320;
		rParam = (LayoutParams) img4.getLayoutParams();
		rParam.setMargins((Constant.screenWidth * 150) / 320,
				(Constant.screenHeight * 103) / 480, 0, 0);
		img4.setLayoutParams(rParam);

		TextView txt_Unlock_Feature = (TextView) findViewById(R.id.txt_Unlock_Feature);
		txt_Unlock_Feature.setText(getResources().getStringArray(
				R.array.unlock_newfeature)[0]);
		rParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		txt_Unlock_Feature.setLayoutParams(rParam);

		// The size is parsed as a float and truncated to int after scaling, e.g. 480*10.5/320 =
		// 15.75 becomes 15.
		int txtSize = (int) (Constant.scaleX
				* Float.parseFloat(getResources().getStringArray(
						R.array.unlock_newfeature)[1]) / 320);
		txt_Unlock_Feature.setTextSize(txtSize);
		mTop = (Constant.screenHeight * 8) / 480;
		mLeft = (Constant.screenWidth * 5) / 320;
		rParam.setMargins(mLeft, mTop, 0, 0);
		txt_Unlock_Feature.setTextColor(Color.rgb(0, 198, 255));
		txt_Unlock_Feature.setLayoutParams(rParam);

		TextView txt_share = (TextView) findViewById(R.id.txt_Share);
		rParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		rParam.width = (Constant.screenWidth * 250) / 320;
		rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		txt_share.setLayoutParams(rParam);
		mTop = (Constant.screenHeight * 151) / 480;
		mLeft = (Constant.screenWidth * 10) / 320;
		rParam.setMargins(mLeft, mTop, 0, 0);
		String s = getResources().getStringArray(R.array.unlock_sharewithfriends)[0];
		// On versions without Facebook rows, every '4' character in the heading text is replaced
		// with '2' before it is shown.
		if (!Constant.checkOsVersion(15)) {
			s = s.replace('4', '2');
		}
		txt_share.setText(s);
		txtSize = (int) (Constant.scaleX
				* Float.parseFloat(getResources().getStringArray(
						R.array.unlock_sharewithfriends)[1]) / 320);

		txt_share.setLayoutParams(rParam);
		txt_share.setTextColor(getResources().getColor(R.color.lavender_flush4));
		txt_share.setTextSize(txtSize);

		// Each action row is 278/320 of the width and 36/480 of the height, chained with BELOW
		// rules: like under the heading, then share, follow and tweet. A failed image load leaves
		// the default background.
		relative = (RelativeLayout) findViewById(R.id.relative_fb_like);
		mTop = (Constant.screenHeight * 7) / 480;
		mHeight = (Constant.screenHeight * 36) / 480;
		mLeft = 0;
		mWidth = (Constant.screenWidth * 278) / 320;
		rParam = new LayoutParams(mWidth, mHeight);
		rParam.setMargins(mLeft, mTop, 0, 0);
		rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rParam.addRule(RelativeLayout.BELOW, R.id.txt_Share);
		relative.setLayoutParams(rParam);

		try {
			relative.setBackgroundDrawable(Constant.Selector(
					Constant.getImagesFromAssets("same/sharing_1.png", this),
					Constant.getImagesFromAssets("same/sharing.png", this)));
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (OutOfMemoryError e1) {
		}

		// Each row has an icon container of 36x34 reference units holding a 28x26 icon centred
		// inside it; the label is placed RIGHT_OF the container.
		relative = (RelativeLayout) findViewById(R.id.relative_fb_like_icon);

		mHeight = (Constant.screenHeight * 34) / 480;
		mWidth = (Constant.screenWidth * 36) / 320;

		rParam = new LayoutParams(mWidth, mHeight);
		relative.setLayoutParams(rParam);

		relative = (RelativeLayout) findViewById(R.id.img_fblike_icon);

		mHeight = (Constant.screenHeight * 26) / 480;
		mWidth = (Constant.screenWidth * 28) / 320;

		rParam = new LayoutParams(mWidth, mHeight);
		rParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		relative.setLayoutParams(rParam);

		try {
			// Both states get the same image, so the like icon does not change when pressed.
			relative.setBackgroundDrawable(statusSelector("same/like_fb.png",
					"same/like_fb.png"));
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (OutOfMemoryError e1) {
		}

		TextView txtFbLilke = (TextView) findViewById(R.id.txtFbLike);

		rParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// The cast applies before the division by 320, so the product is truncated first and then
		// divided as an integer.
		txtSize = (int) (Constant.scaleX * Integer.parseInt(getResources()
				.getStringArray(R.array.unlock_fblike)[1])) / 320;

		rParam.setMargins((Constant.screenWidth * 3) / 320,
				(Constant.screenHeight * 6) / 480, 0, 0);
		rParam.addRule(RelativeLayout.RIGHT_OF, R.id.relative_fb_like_icon);
		txtFbLilke.setText(getResources().getStringArray(
				R.array.unlock_fblike)[0]);
		txtFbLilke.setLayoutParams(rParam);
		txtFbLilke.setTextColor(getResources().getColor(R.color.lavender_flush4));
		txtFbLilke.setTextSize(txtSize);

		relative = (RelativeLayout) findViewById(R.id.relative_fbshare);
		mTop = (Constant.screenHeight * 7) / 480;

		mHeight = (Constant.screenHeight * 36) / 480;
		mLeft = 0;
		mWidth = (Constant.screenWidth * 278) / 320;

		rParam = new LayoutParams(mWidth, mHeight);
		rParam.setMargins(mLeft, mTop, 0, 0);
		rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rParam.addRule(RelativeLayout.BELOW, R.id.relative_fb_like);
		relative.setLayoutParams(rParam);

		try {
			relative.setBackgroundDrawable(Constant.Selector(
					Constant.getImagesFromAssets("same/sharing_1.png", this),
					Constant.getImagesFromAssets("same/sharing.png", this)));
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (OutOfMemoryError e1) {
		}

		relative = (RelativeLayout) findViewById(R.id.relative_fb_icon);
		mHeight = (Constant.screenHeight * 34) / 480;
		mWidth = (Constant.screenWidth * 36) / 320;
		rParam = new LayoutParams(mWidth, mHeight);
		relative.setLayoutParams(rParam);

		relative = (RelativeLayout) findViewById(R.id.img_fb_icon);
		mHeight = (Constant.screenHeight * 26) / 480;
		mWidth = (Constant.screenWidth * 28) / 320;
		rParam = new LayoutParams(mWidth, mHeight);
		rParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		relative.setLayoutParams(rParam);
		try {
			relative.setBackgroundDrawable(new BitmapDrawable(getResources(),
					Constant.getImagesFromAssets("same/fb.png", this)));
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (OutOfMemoryError e1) {
		}

		TextView txtFb = (TextView) findViewById(R.id.txtFb);
		rParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// txtFb first gets the size left over from the like label; the unlock_fbshare size set a
		// few lines later replaces it.
		txtFb.setTextSize(txtSize);
		rParam.setMargins((Constant.screenWidth * 3) / 320,
				(Constant.screenHeight * 6) / 480, 0, 0);
		rParam.addRule(RelativeLayout.RIGHT_OF, R.id.relative_fb_icon);
		txtFb.setTextColor(getResources().getColor(R.color.lavender_flush4));
		txtFb.setLayoutParams(rParam);

		txtSize = (int) (Constant.scaleX * Integer.parseInt(getResources()
				.getStringArray(R.array.unlock_fbshare)[1])) / 320;
		txtFb.setTextSize(txtSize);
		txtFb.setText(getResources().getStringArray(R.array.unlock_fbshare)[0]);
		relative_twitterFollowUs = (RelativeLayout) findViewById(R.id.relative_twitterFollowUs);
		mTop = (Constant.screenHeight * 7) / 480;

		mHeight = (Constant.screenHeight * 36) / 480;
		mLeft = 0;
		mWidth = (Constant.screenWidth * 278) / 320;

		rParam = new LayoutParams(mWidth, mHeight);
		rParam.setMargins(mLeft, mTop, 0, 0);
		rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rParam.addRule(RelativeLayout.BELOW, R.id.relative_fbshare);
		relative_twitterFollowUs.setLayoutParams(rParam);

		try {
			relative_twitterFollowUs.setBackgroundDrawable(Constant.Selector(
					Constant.getImagesFromAssets("same/sharing_1.png", this),
					Constant.getImagesFromAssets("same/sharing.png", this)));
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (OutOfMemoryError e1) {
		}

		relative = (RelativeLayout) findViewById(R.id.relativetwitter_followus_icon);
		mHeight = (Constant.screenHeight * 34) / 480;
		mWidth = (Constant.screenWidth * 36) / 320;
		rParam = new LayoutParams(mWidth, mHeight);
		relative.setLayoutParams(rParam);

		relative = (RelativeLayout) findViewById(R.id.imgtwitter_followus_icon);
		mHeight = (Constant.screenHeight * 26) / 480;
		mWidth = (Constant.screenWidth * 28) / 320;
		rParam = new LayoutParams(mWidth, mHeight);
		rParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		relative.setLayoutParams(rParam);

		try {
			relative.setBackgroundDrawable(new BitmapDrawable(getResources(),
					Constant.getImagesFromAssets("same/follow.png", this)));
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (OutOfMemoryError e1) {
		}
		TextView txtTwitterFollowUs = (TextView) findViewById(R.id.txtTwitterFollowUs);

		rParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		rParam.setMargins((Constant.screenWidth * 3) / 320,
				(Constant.screenHeight * 6) / 480, 0, 0);
		rParam.addRule(RelativeLayout.RIGHT_OF,
				R.id.relativetwitter_followus_icon);
		txtTwitterFollowUs.setLayoutParams(rParam);
		txtTwitterFollowUs.setTextColor(getResources().getColor(
				R.color.lavender_flush4));
		// This leftover size is replaced by the unlock_twittershare size computed just below.
		txtTwitterFollowUs.setTextSize(txtSize);
		txtTwitterFollowUs.setText(getResources().getStringArray(
				R.array.unlock_twittershare)[0]);

		txtSize = (int) (Constant.scaleX * Integer.parseInt(getResources()
				.getStringArray(R.array.unlock_twittershare)[1])) / 320;

		txtTwitterFollowUs.setTextSize(txtSize);

		relative_twitterShare = (RelativeLayout) findViewById(R.id.relative_twitterShare);
		mTop = (Constant.screenHeight * 7) / 480;

		mHeight = (Constant.screenHeight * 36) / 480;
		mLeft = 0;
		mWidth = (Constant.screenWidth * 278) / 320;

		rParam = new LayoutParams(mWidth, mHeight);
		rParam.setMargins(mLeft, mTop, 0, 0);
		rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rParam.addRule(RelativeLayout.BELOW, R.id.relative_twitterFollowUs);
		relative_twitterShare.setLayoutParams(rParam);

		try {
			relative_twitterShare.setBackgroundDrawable(Constant.Selector(
					Constant.getImagesFromAssets("same/sharing_1.png", this),
					Constant.getImagesFromAssets("same/sharing.png", this)));
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (OutOfMemoryError e1) {
		}

		relative = (RelativeLayout) findViewById(R.id.relativetwitter_share_icon);
		mHeight = (Constant.screenHeight * 34) / 480;
		mWidth = (Constant.screenWidth * 36) / 320;
		rParam = new LayoutParams(mWidth, mHeight);
		relative.setLayoutParams(rParam);

		relative = (RelativeLayout) findViewById(R.id.imgtwitter_share_icon);
		mHeight = (Constant.screenHeight * 26) / 480;
		mWidth = (Constant.screenWidth * 28) / 320;
		rParam = new LayoutParams(mWidth, mHeight);
		rParam.addRule(RelativeLayout.CENTER_IN_PARENT);
		relative.setLayoutParams(rParam);

		try {
			relative.setBackgroundDrawable(new BitmapDrawable(getResources(),
					Constant.getImagesFromAssets("same/tweet.png", this)));
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (OutOfMemoryError e1) {
		}

		TextView txt_twittershare = (TextView) findViewById(R.id.txt_twittershare);
		rParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		txt_twittershare.setLayoutParams(rParam);
		rParam.setMargins((Constant.screenWidth * 3) / 320,
				(Constant.screenHeight * 6) / 480, 0, 0);
		rParam.addRule(RelativeLayout.RIGHT_OF,
				R.id.relativetwitter_share_icon);
		txt_twittershare.setTextColor(getResources().getColor(
				R.color.lavender_flush4));

		// The tweet row's label and size come from the unlock_email string array.
		txt_twittershare.setText(getResources()
				.getStringArray(R.array.unlock_email)[0]);
		txtSize = (int) (Constant.scaleX * Integer.parseInt(getResources()
				.getStringArray(R.array.unlock_email)[1])) / 320;

		txt_twittershare.setTextSize(txtSize);

		// Back button of 95x40 reference units, centred under the feature list; mLeft still holds
		// 0 from the tweet row.
		mHeight = (Constant.screenHeight * 40) / 480;
		mWidth = (Constant.screenWidth * 95) / 320;
		rParam = new LayoutParams(mWidth, mHeight);
		mTop = (Constant.screenHeight * 6) / 480;
		Button btnBack = (Button) findViewById(R.id.btnBack);
		rParam.setMargins(mLeft, mTop, 0, 0);
		rParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rParam.addRule(RelativeLayout.BELOW, R.id.relativeFeatureList);
		btnBack.setLayoutParams(rParam);
		btnBack.setTextSize(Constant.scaleX * 15 / 320);
		btnBack.setTextColor(getResources().getColor(R.color.lavender_flush4));
		btnBack.setText(getString(R.string.back));
		btnBack.setOnTouchListener(this);

		try {
			btnBack.setBackgroundDrawable(Constant.Selector(Constant
					.getImagesFromAssets("same/back_share_down.png", this),
					Constant.getImagesFromAssets("same/back_share.png", this)));
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (OutOfMemoryError e1) {
		}

		// Handles only ACTION_UP and always consumes the event. After a 250 ms delay it chooses
		// one path: with a saved token it follows in the background; with a request token it opens
		// the browser; if the fetch failed it starts a new fetch and shows an error; otherwise it
		// shows the progress dialog and TwitterAsync opens the browser when the token arrives.
		relative_twitterFollowUs.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (allowTouch()) {
						id = R.id.relative_twitterFollowUs;
						if (Constant.preference.getBoolean("Sound", false)) {
							Constant._constants.soundOnOff.start();
						}

						if (!checkInternetConnection()) {
							Constant.alertDialog(
									getString(R.string.connection_error_msg),
									404, getString(R.string.note),
									SocialNetwork.this);
						} else {
							Handler h = new Handler();
							h.postDelayed(new Runnable() {
								@Override
								public void run() {
									if (!Constant.preference.getBoolean(
											"followus", false)) {

										// Follow replaces the client here, so any access token set
										// on the earlier instance is gone and a saved one is
										// reapplied later from preferences.
										mTwitter = new TwitterFactory()
												.getInstance();
										mTwitter.setOAuthConsumer(Constant.mContext
												.getResources().getString(
														R.string.tw_consumer_key),
												Constant.mContext
														.getResources()
														.getString(
																R.string.tw_secret_key));

										if (Constant.preference
												.contains(PREF_ACCESS_TOKEN)) {
											new CallLoginAuthorizedUserFollowUs(
													SocialNetwork.this)
													.execute("");
										} else if (mReqToken != null) {
											onPost();
										} else {
											if (!GotRequestToken_Twitter) {

												loginNewUser();
												alertDialog(
														getResources()
																.getString(
																		R.string.twitter_exception),
														getResources()
																.getString(
																		R.string.note));

											} else if (mReqToken == null) {
												twitterProgressDialog.show();
											}
										}

									}
								}
							}, 250);
						}
					}
				}
				return true;
			}
		});

		// Same decision chain as the follow row but for tweeting, and it keeps the existing client
		// instead of replacing it.
		relative_twitterShare.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Tweet when user touches the button
					if (allowTouch()) {
						id = R.id.relative_twitterShare;
						if (Constant.preference.getBoolean("Sound", false)) {
							Constant._constants.soundOnOff.start();
						}
						if (!checkInternetConnection()) {
							Constant.alertDialog(
									getString(R.string.connection_error_msg),
									404, getString(R.string.note),
									SocialNetwork.this);
						} else {
							Handler h = new Handler();
							h.postDelayed(new Runnable() {
								@Override
								public void run() {
									if (!Constant.preference.getBoolean(
											"tweet", false)) {

										if (Constant.preference
												.contains(PREF_ACCESS_TOKEN)) {
											new CallLoginAuthorizedUserTweet(
													SocialNetwork.this)
													.execute("");
										} else if (mReqToken != null) {
											onPost();
										} else {
											if (!GotRequestToken_Twitter) {
												loginNewUser();
												alertDialog(
														getResources()
																.getString(
																		R.string.twitter_exception),
														getResources()
																.getString(
																		R.string.note));

											} else if (mReqToken == null) {
												twitterProgressDialog.show();
											}
										}
									}
								}
							}, 250);
						}
					}
				}
				return true;
			}
		});
	}

	private StateListDrawable statusSelector(String strUp, String strDown)
			throws IOException, OutOfMemoryError {
		// Pressed and focused states show strUp and every other state shows strDown. The empty
		// state set must come last, because a StateListDrawable uses the first entry that matches
		// and an empty set matches anything. Each entry decodes its own bitmap.
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_pressed },
				new BitmapDrawable(Constant.getImagesFromAssets(strUp, this)));
		states.addState(new int[] { android.R.attr.state_focused },
				new BitmapDrawable(Constant.getImagesFromAssets(strUp, this)));
		states.addState(new int[] {},
				new BitmapDrawable(Constant.getImagesFromAssets(strDown, this)));
		return states;
	}

	// pop up box for twitter tweet and follow us
	public void alertDialog(String strMsg, String strTitle) {
		// Builds a cancelable message box whose OK button plays the tap sound when sound is on.
		// The message view is looked up after show() because the dialog creates its views only
		// then.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage(strMsg);
		alertDialogBuilder.setTitle(strTitle);
		alertDialogBuilder.setCancelable(true);
		alertDialogBuilder.setPositiveButton(
				getResources().getString(R.string.ok_title),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();

						if (Constant.preference.getBoolean("Sound", false)) {
							Constant._constants.soundOnOff.start();
						}
					}
				});

		AlertDialog dialog = alertDialogBuilder.show();
		TextView messageText = (TextView) dialog
				.findViewById(android.R.id.message);
		messageText.setGravity(Gravity.CENTER);
		dialog.show();
	}

	public boolean checkInternetConnection() {
		// Returns true when any active network is reported; it does not check that the network is
		// connected.
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		return activeNetwork != null;
	}

	protected void onDestroy() {
		// Clears the pending Facebook action so it is not replayed.
		super.onDestroy();

		getButton = "";
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event) {
		// Back button: on ACTION_UP it passes the debounce, then after 500 ms finishes and opens
		// SocialSharing with "callDialog" set. It clears allowCameraRelease first so the camera
		// stays open through the onPause that follows.
		if ((v.getId() == R.id.btnBack)
				&& (event.getAction() == MotionEvent.ACTION_UP)) {
			if (allowTouch()) {
				v.setSelected(true);
				if (Constant.preference.getBoolean("Sound", false)) {
					Constant._constants.soundOnOff.start();
				}

				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						v.setSelected(false);
						allowCameraRelease = false;

						finish();
						Intent i = new Intent(SocialNetwork.this,
								SocialSharing.class);
						i.putExtra("callDialog", true);
						startActivity(i);
					}
				}, 500);
			}
		}
		return true;
	}

	// login to twitter asynchronously
	void loginNewUser() {
		// The fetch runs in the background; its result shows up later in mReqToken and
		// GotRequestToken_Twitter.
		new TwitterAsync(this).execute("");
	}

	// if user not authorise app
	@SuppressLint("InlinedApi")
	public void onPost() {
		// Opens the Twitter authentication page in a browser; it does nothing while the request
		// token is null.
		Intent i = new Intent(Intent.ACTION_VIEW);
		if (mReqToken != null) {
			i.setData(Uri.parse(mReqToken.getAuthenticationURL()));
			startActivity(i);
		}
	}

	// start AsyncTask Intent for twitter
	@Override
	protected void onNewIntent(Intent intent) {
		// The browser redirect after authorization arrives here; the id saved by the last Twitter
		// tap decides which flow handles the verifier.
		super.onNewIntent(intent);

		if (id == R.id.relative_twitterShare) {
			new CallTweet(this, intent).execute("");
		} else if (id == R.id.relative_twitterFollowUs) {
			new CallFollowUs(this, intent).execute("");
		}
	}

	/**
	 * Shows a progress dialog on the UI thread, runs the verifier exchange and tweet on a worker
	 * thread, then dismisses the dialog.
	 */
	class CallTweet extends AsyncTask<String, Void, String> {
		Context mContext;
		private ProgressDialog dialog;
		AccessToken at;
		Intent i;

		public CallTweet(Context context, Intent s) {
			mContext = context;
			dialog = new ProgressDialog(mContext);
			i = s;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog.setMessage(getResources().getString(R.string.loading));
			dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			dealWithTwitterResponseTweet(i);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();
		}
	}

	/**
	 * Same as CallTweet, but runs the follow flow.
	 */
	class CallFollowUs extends AsyncTask<String, Void, String> {
		Context mContext;
		private ProgressDialog dialog;
		AccessToken at;
		Intent i;

		public CallFollowUs(Context context, Intent s) {
			mContext = context;
			dialog = new ProgressDialog(mContext);
			i = s;
		}

		@Override
		protected String doInBackground(String... params) {
			dealWithTwitterResponseFollowUs(i);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog.setMessage(getResources().getString(R.string.loading));
			dialog.show();
		}
	}

	void dealWithTwitterResponseTweet(Intent intent) {
		// Runs on a worker thread. It ignores intents with no data or a URI outside CALLBACK_URL,
		// then passes the oauth_verifier query value on.
		Uri uri = intent.getData();
		if (uri != null) {
			if (uri.toString().startsWith(CALLBACK_URL)) {
				String verifier = uri.getQueryParameter("oauth_verifier");

				authoriseNewUserTweet(verifier);
			}
		}
	}

	// authorize app on twitter account for tweet
	void authoriseNewUserTweet(String verifier) {
		// Exchanges the request token and verifier for an access token. On TwitterException, or
		// with no request token, nothing is saved and no tweet is sent.
		AccessToken at = null;
		try {
			if (mReqToken != null) {
				at = mTwitter.getOAuthAccessToken(mReqToken, verifier);
			}

		} catch (TwitterException e) {
			e.printStackTrace();
		}

		if (at != null) {
			mTwitter.setOAuthAccessToken(at);
			saveAccessTokenTweet(at);
		}
	}

	// save token
	void saveAccessTokenTweet(AccessToken at) {
		// Commits only the non-null parts of the token, then posts the tweet with the stored
		// token.
		Constant.editor = Constant.preference.edit();
		if (at.getToken() != null) {
			Constant.editor.putString(PREF_ACCESS_TOKEN, at.getToken());
		}
		if (at.getTokenSecret() != null) {
			Constant.editor
					.putString(PREF_ACCESS_TOKEN_SECRET, at.getTokenSecret());
		}
		Constant.editor.commit();

		loginAuthorisedUserTweet();
	}

	// tweet on twitter
	void loginAuthorisedUserTweet() {
		// Rebuilds the access token from preferences and posts the twitter_msg text. It runs on a
		// worker thread, called from CallTweet and CallLoginAuthorizedUserTweet, so view changes
		// go through runOnUiThread.
		String token = Constant.preference.getString(PREF_ACCESS_TOKEN, null);
		String secret = Constant.preference.getString(PREF_ACCESS_TOKEN_SECRET,
				null);

		// Create AccessToken Object
		AccessToken at = new AccessToken(token, secret);

		// Set Access Token
		mTwitter.setOAuthAccessToken(at);

		try {
			mTwitter.updateStatus(getResources().getString(
					R.string.twitter_msg));
			Constant.editor = Constant.preference.edit();
			Constant.editor.putBoolean("tweet", true);
			Constant.editor.commit();
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					relative_twitterShare.setSelected(true);
					relative_twitterShare.setEnabled(false);
				}
			});
		} catch (TwitterException e1) {
			Constant.editor = Constant.preference.edit();
			Constant.editor.putBoolean("tweet", true);
			Constant.editor.commit();

			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					relative_twitterShare.setSelected(true);
					relative_twitterShare.setEnabled(false);
				}
			});
		}
	}

	void dealWithTwitterResponseFollowUs(Intent intent) {
		// Follow counterpart of dealWithTwitterResponseTweet, also run on a worker thread.
		Uri uri = intent.getData();
		if (uri != null) {
			if (uri.toString().startsWith(CALLBACK_URL)) {
				// oAuth verifier
				String verifier = uri.getQueryParameter("oauth_verifier");

				authoriseNewUserFollowUs(verifier);
			}
		}
	}

	// authorize user from twitter for follow us
	void authoriseNewUserFollowUs(String verifier) {
		// Unlike the tweet version, this catches every Exception from the exchange; on failure at
		// stays null and nothing is saved.
		AccessToken at = null;
		try {
			if (mReqToken != null) {
				at = mTwitter.getOAuthAccessToken(mReqToken, verifier);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (at != null) {
			mTwitter.setOAuthAccessToken(at);
			saveAccessTokenFollowUs(at);
		}
	}

	// saving set token in preference
	void saveAccessTokenFollowUs(AccessToken at) {
		// Saves the non-null token parts, then follows with the stored token.
		Constant.editor = Constant.preference.edit();
		if (at.getToken() != null) {
			Constant.editor.putString(PREF_ACCESS_TOKEN, at.getToken());
		}
		if (at.getTokenSecret() != null) {
			Constant.editor
					.putString(PREF_ACCESS_TOKEN_SECRET, at.getTokenSecret());
		}
		Constant.editor.commit();

		loginAuthorisedUserFollowUs();
	}

	// making follow us on twitter and handle task
	void followUsOnTwitter(AccessToken at) {
		// The "followus" flag is committed before createFriendship runs, so it is already true if
		// that call throws. Only a successful call updates the row, on the UI thread.
		try {
			Constant.editor = Constant.preference.edit();
			Constant.editor.putBoolean("followus", true);
			Constant.editor.commit();

			mTwitter.createFriendship("ExampleAppMaker");
			runOnUiThread(new Runnable() {

				@Override
				public void run() {

					relative_twitterFollowUs.setSelected(true);
					relative_twitterFollowUs.setEnabled(false);
				}
			});
		} catch (TwitterException e) {
			e.printStackTrace();
		}
	}

	// login user for follow us
	void loginAuthorisedUserFollowUs() {
		// Loads the saved token into the client before following; a missing key gives a null token
		// part.
		String token = Constant.preference.getString(PREF_ACCESS_TOKEN, null);
		String secret = Constant.preference.getString(PREF_ACCESS_TOKEN_SECRET,
				null);

		AccessToken at = new AccessToken(token, secret);

		mTwitter.setOAuthAccessToken(at);
		followUsOnTwitter(at);
	}

	// Async task fetching the twitter request token
	class TwitterAsync extends AsyncTask<String, Void, String> {

		/**
		 * Fetches the OAuth request token in the background. Any failure leaves mReqToken null,
		 * and onPostExecute then marks the fetch as failed. If a tap left the progress dialog
		 * open, it is dismissed and onPost opens the browser, which does nothing without a token.
		 */
		public TwitterAsync(Context context) {
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				mReqToken = mTwitter
						.getOAuthRequestToken("tweet-to-twitter-sample-01-android:///");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (mReqToken == null) {
				GotRequestToken_Twitter = false;
			}
			if (twitterProgressDialog.isShowing()) {
				twitterProgressDialog.dismiss();
				onPost();
			}
		}
	}

	// follow us with the saved token while showing a progress dialog
	class CallLoginAuthorizedUserFollowUs extends AsyncTask<String, Void, String> {
		/**
		 * Follows with the saved token while a non-cancelable progress dialog shows; only the back
		 * key closes it (with the tap sound), and the key event is not consumed.
		 */
		Context mContext;
		ProgressDialog dialog;
		AccessToken at;
		Intent i;

		public CallLoginAuthorizedUserFollowUs(Context context) {
			dialog = new ProgressDialog(context);
			dialog.setCancelable(false);

			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						if (Constant.preference.getBoolean("Sound", false)) {
							Constant._constants.soundOnOff.start();
						}
						dialog.dismiss();
					}
					return false;
				}
			});
		}

		@Override
		protected String doInBackground(String... params) {
			loginAuthorisedUserFollowUs();
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();

			// The row is disabled and the unlock check runs whatever happened in the background
			// work.
			relative_twitterFollowUs.setEnabled(false);
			relative_twitterFollowUs.setClickable(false);

			callHelp();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog.setMessage(getResources().getString(R.string.loading));
			dialog.show();
		}
	}

	// tweet with the saved token while showing a progress dialog
	class CallLoginAuthorizedUserTweet extends AsyncTask<String, Void, String> {
		/**
		 * Tweets with the saved token under a progress dialog that only the back key can close.
		 */
		Context mContext;
		ProgressDialog dialog;
		AccessToken at;
		Intent i;

		public CallLoginAuthorizedUserTweet(Context context) {

			dialog = new ProgressDialog(context);

			dialog.setCancelable(false);

			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						if (Constant.preference.getBoolean("Sound", false)) {
							Constant._constants.soundOnOff.start();
						}
						dialog.dismiss();
					}
					return false;
				}
			});
		}

		@Override
		protected String doInBackground(String... params) {
			loginAuthorisedUserTweet();
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();

			// The row is disabled and the unlock check runs whatever happened in the background
			// work.
			relative_twitterShare.setEnabled(false);
			relative_twitterShare.setClickable(false);
			callHelp();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			dialog.setMessage(getResources().getString(R.string.loading));
			dialog.show();
		}
	}

	class releaseCamera extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Locks the activity, the same lock onPause uses when it reads the flash mode, so the
			// camera is not released while that check runs.
			synchronized (SocialNetwork.this) {
			if ((Constant.mCamera != null) && allowCameraRelease) {
				isCameraReleased = true;
				// Stores whether the torch was on before release, so Resumed can turn it back on.
				if (Constant.availFlash) {
					if (Constant.params != null)
						isFlashOn = Constant.params.getFlashMode().equals(
								Parameters.FLASH_MODE_TORCH);

				}
				Constant.mCamera.release();
				Constant.mCamera = null;

			}
			}
			return null;
		}

	}

	// resuming all service start
	@Override
	protected void onResume() {
		// Rebinds Facebook to this instance, restores state through Resumed with any error
		// swallowed, and recreates the tap-sound player after releasing the old one.
		super.onResume();
		Constant.getInstance();
		if (Constant.checkOsVersion(15)) {
			if (Constant.callbackmanager == null) {
				Constant.callbackmanager = CallbackManager.Factory.create();
			}
			Constant.fbTemplate = new FacebookTemplate(this);
			Constant.fbTemplate.setOnLoginListener(this);
			if (!FacebookSdk.isInitialized()) {
				FacebookSdk.sdkInitialize(this);
			}
			Constant.fbTemplate.setOnWallpostListener(this);
		}

		try {
			Resumed();
		} catch (Exception ex) {
			if (Constant.DEBUGBUILD)
				ex.printStackTrace();
		}

		if (Constant._constants.soundOnOff != null)
			Constant._constants.soundOnOff.release();
		Constant._constants.soundOnOff = MediaPlayer.create(
				getApplicationContext(), R.raw.button_tap_sound_flash);
	}

	// restores camera and button states and sets the facebook listeners
	private void Resumed() {
		// Clears the home flag and resets the tap debounce. If the camera was released, it is
		// reopened, and when initCamera returns false and the torch had been on, turnOn is invoked
		// on this activity by reflection. It also restores the Facebook rows from preferences and
		// registers their click listeners again, replacing the earlier ones.
		Constant.home = false;
		mAllowTouch = true;

		if (isCameraReleased) {
			boolean initCamera = Constant.initCamera();
			if (!initCamera) {
				if (isFlashOn) {
					try {
						Constant.turnOn.invoke(this);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				}
			}
		}

		// Checking facebook is already liked or shared by look on tag. if tag
		// is true then facebook is liked or shared other wise it is not
		if (Constant.preference.getBoolean("Like", false)) {
			relative_fblike.setSelected(true);
			relative_fblike.setEnabled(false);
		} else {
			relative_fblike.setSelected(false);
		}
		if (Constant.preference.getBoolean("Share", false)) {
			relative_fbshare.setSelected(true);
			relative_fbshare.setEnabled(false);
		} else {
			relative_fbshare.setSelected(false);
		}

		callHelp();

		if (Constant.preference.getBoolean("followus", false)) {
			relative_twitterFollowUs.setEnabled(false);
		}
		if (Constant.preference.getBoolean("tweet", false)) {
			relative_twitterShare.setEnabled(false);
		}

		// onclick listeners for facebook
		relative_fbshare.setOnClickListener(new View.OnClickListener() {

			// Share: records the pending action, then shares at once if logged in or starts a
			// login that OnLoginSuccess continues. Nothing happens once "Success" is set or on
			// versions without Facebook.
			@Override
			public void onClick(View v) {

				if (allowTouch()) {
					if (Constant.preference.getBoolean("Sound", false)) {
						Constant._constants.soundOnOff.start();
					}
					if (!checkInternetConnection()) {
						Constant.alertDialog(
								getString(R.string.connection_error_msg), 404,
								getString(R.string.note), SocialNetwork.this);
					} else {

						getButton = "share";

						if (!Constant.preference.getBoolean("Success", false)) {
							if (Constant.checkOsVersion(15)) {
								if (Constant.fbTemplate.isAlreadyLoggedIn()) {
									Constant.fbTemplate.onShare();
								} else
									Constant.fbTemplate.LoginFB();
							}
						}
					}
				}
			}
		});

		relative_fblike.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Like: when logged in it stores "Like", calls pageLike and selects the row;
				// otherwise it starts a login and OnLoginSuccess finishes the like. It writes
				// through the shared Constant.editor.
				if (allowTouch()) {
					getButton = "like";
					if (Constant.preference.getBoolean("Sound", false)) {
						Constant._constants.soundOnOff.start();
					}
					if (!checkInternetConnection()) {
						Constant.alertDialog(
								getString(R.string.connection_error_msg), 404,
								getString(R.string.note), SocialNetwork.this);
					}

					else {
						if (!Constant.preference.getBoolean("Like", false)) {
							if (Constant.checkOsVersion(15)) {
								if (Constant.fbTemplate.isAlreadyLoggedIn()) {
									Constant.editor.putBoolean("Like", true);
									Constant.editor.commit();
									Constant.fbTemplate
											.pageLike("https://www.facebook.com/ExampleAppMaker");
									relative_fblike.setSelected(true);
									getButton = "";
								} else
									Constant.fbTemplate.LoginFB();
							}
						}
					}
				}
			}
		});

	}

	@Override
	public void onUserLeaveHint() {
		// Marks a leave through Home or Recents; onPause reads the flag to decide between showing
		// a notification and releasing the camera.
		super.onUserLeaveHint();
		Constant.home = true;
	}

	@Override
	protected void onPause() {
		// Either shows the flashlight notification or releases the camera in the background. It
		// then broadcasts the widget state action, dismisses any open Facebook dialog so it is not
		// left attached to a paused activity, and shows the notification when the on/off feature's
		// camera has a flash mode other than off.
		super.onPause();
		if (!Constant.initcamera && !Constant.initcamera
				&& Constant.currentFeature.equals("onoff") && Constant.home)
			Constant.createNotification(this);
		else {
			new releaseCamera().execute();
		}

		Intent intent = new Intent();
		intent.setAction("com.briletia.flashwidget.FLASHLIGHT_MAINTAINSTATE");
		sendBroadcast(intent);

		if (Constant.checkOsVersion(15)) {
			if (Constant.fbTemplate != null) {
				if (Constant.fbTemplate.dialog != null)
					if (Constant.fbTemplate.dialog.isShowing()) {
						Constant.fbTemplate.dialog.dismiss();
					}
			}
		}

		if ((Constant.currentFeature).equals("onoff")) {
			synchronized (this) {
			if (Constant.mCamera != null) {
				if (!Constant.mCamera.getParameters().getFlashMode()
						.equals(Parameters.FLASH_MODE_OFF)) {
					Constant.createNotification(this);
				}
			}
			}
		}
	}

	public void alertDialogFacebook(String strMsg) {
		// Non-cancelable notice with OK and back-key dismissal; nothing is shown while
		// facebookError is true.
		if (!facebookError) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					this);
			alertDialogBuilder.setMessage(strMsg);
			alertDialogBuilder.setTitle(getResources()
					.getString(R.string.note));
			alertDialogBuilder.setCancelable(false);
			alertDialogBuilder.setPositiveButton(
					getResources().getString(R.string.ok_title),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			alertDialogBuilder
					.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								if (Constant.preference.getBoolean("Sound", false)) {
									Constant._constants.soundOnOff.start();
								}
								dialog.dismiss();
							}

							return false;
						}
					});

			AlertDialog dialog = alertDialogBuilder.show();
			TextView messageText = (TextView) dialog
					.findViewById(android.R.id.message);
			messageText.setGravity(Gravity.CENTER);
			dialog.show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes only the back key. The first press closes a pending Twitter progress dialog;
		// otherwise the user goes to SocialSharing the same way as with the back button. Other
		// keys return false and keep their default handling.
		boolean res = false;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			res = true;
			if (Constant.preference.getBoolean("Sound", false)) {
				Constant._constants.soundOnOff.start();
			}

			if (twitterProgressDialog != null && twitterProgressDialog.isShowing()) {
				twitterProgressDialog.dismiss();
			} else {
				allowCameraRelease = false;

				finish();
				Intent i = new Intent(SocialNetwork.this, SocialSharing.class);
				i.putExtra("callDialog", true);
				startActivity(i);
			}
		}
		return res;
	}

	void callHelp() {
		// Sets "Invite" first, so that condition below always holds. With Facebook the unlock
		// needs followus, tweet, Like and Success; without it, only followus and tweet. The
		// "callHelp" flag makes the dialog appear once, and "preuser" makes created() forward to
		// MainActivity later.
		Constant.editor = Constant.preference.edit();
		Constant.editor.putBoolean("Invite", true);
		Constant.editor.commit();
		if (Constant.checkOsVersion(15)) {
			if (Constant.preference.getBoolean("followus", false)
					&& Constant.preference.getBoolean("tweet", false)
					&& Constant.preference.getBoolean("Like", false)
					&& Constant.preference.getBoolean("Success", false)
					&& Constant.preference.getBoolean("Invite", false)
					&& !Constant.preference.getBoolean("callHelp", false)) {
				Constant.editor = Constant.preference.edit();
				Constant.editor.putBoolean("preuser", true);
				Constant.editor.putBoolean("callHelp", true);
				Constant.editor.commit();
				Constant.currentFeature = "";
				Constant.clapActivated = false;
				try {

					Constant.getInstance().dialog_unlockapp_congrats(this,
							false);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} else {
			if (Constant.preference.getBoolean("followus", false)
					&& Constant.preference.getBoolean("tweet", false)
					&& Constant.preference.getBoolean("Invite", false)
					&& !Constant.preference.getBoolean("callHelp", false)) {
				Constant.editor = Constant.preference.edit();
				Constant.editor.putBoolean("preuser", true);
				Constant.editor.putBoolean("callHelp", true);
				Constant.editor.commit();
				Constant.currentFeature = "";
				Constant.clapActivated = false;
				try {
					Constant.getInstance().dialog_unlockapp_congrats(this,
							false);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	boolean allowTouch() {
		// The first call in a window returns true and schedules a reset after mTouchStopTime;
		// calls before the reset return false. Removing pending callbacks first keeps exactly one
		// reset queued.
		if (mAllowTouch) {
			mAllowTouch = false;
			touchHandler.removeCallbacks(mRunnable);
			touchHandler.postDelayed(mRunnable, mTouchStopTime);
			return true;
		}
		return mAllowTouch;
	}

	@Override
	public void onPostSuccess() {
		Constant.editor.putBoolean("Share", true);
		Constant.editor.putBoolean("Success", true);
		Constant.editor.commit();
		relative_fbshare.setSelected(true);
		relative_fbshare.setEnabled(false);
		relative_fbshare.setClickable(false);

		callHelp();
	}

	@Override
	public void OnPostFailed() {

	}

	@Override
	public void OnLoginSuccess() {
		// Finishes the action that started the login: "like" records the flag, marks the row and
		// opens the page through ACTION_VIEW; "share" starts the share, which reports back through
		// onPostSuccess.
		if (getButton.equalsIgnoreCase("like")) {
			// update prefs
			Constant.editor.putBoolean("Like", true);
			Constant.editor.commit();
			// update view
			relative_fblike.setSelected(true);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://www.facebook.com/ExampleAppMaker"));
			intent.putExtra("client_id", "YOUR_FACEBOOK_APP_ID");
			startActivity(intent);
			getButton = "";
		} else if (getButton.equalsIgnoreCase("share")) {
			Constant.fbTemplate.onShare();
		}
	}

	@Override
	public void OnLoginFailed() {
		// Shows the Facebook error through Constant's shared dialog; any pending action in
		// getButton stays set.
		Constant.showDialog(getString(R.string.note),
				getString(R.string.facebook_error_msg), true);
	}

}
