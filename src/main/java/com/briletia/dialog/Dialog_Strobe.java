/*
 * Shows the strobe control dialog: a vertical seekbar whose position sets the flash on and off
 * delays, a back image that closes it, and a banner ad area. setLayout, run from onStart, marks
 * "strobe" as the current screen and feature, builds the tiled background and screen-scaled views,
 * and starts the strobe through MainActivity.startThread. Moving the bar updates Constant.delay
 * and Constant.delayOff, and restarts the thread only while _constants.mStrobeOff is set.
 * Dismissal clears the selected state of the inner circle button and the shared popup flag.
 */
package com.briletia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.flashlight.MainActivity;
import com.briletia.flashlight.R;
import com.briletia.flashlight.template.VerticalSeekBar;
import com.briletia.template.AdShowCode;
import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Dialog_Strobe extends Dialog {
	Context mContext;
	Constant _constants = Constant.getInstance();
	/**
	 * Used to start the strobe thread and handed to the ad loader.
	 */
	MainActivity objMainActivity;

	public Dialog_Strobe(Context context, int theme, MainActivity mainActicity) {
		super(context, theme);
		this.mContext = context;
		this.objMainActivity = mainActicity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.strobe);
		// Raised while the dialog is up and cleared by the dismiss listener below.
		_constants.popupShown_for_all_dialog = true;
		setOnDismissListener(dialog -> {
			_constants.btnInnerCircle.setSelected(false);

			_constants.popupShown_for_all_dialog = false;
		});

		if (_constants != null) {
			_constants.firebaseCustomKey(3, "Dialog_Strobe");
		}

		// Returning true consumes every key, so only back has an effect, and it closes the dialog.
		setOnKeyListener((dialog, keyCode, event) -> {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				dismiss();
			}
			return true;

		});

	}

	/**
	 * setLayout runs on each start, so the strobe start and the listeners are set up again
	 * whenever the dialog is shown.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		_constants.addScreenEvent("StrobeScreen");
		setLayout();
	}

	/**
	 * Both thumb sides come from the screen width, 43/320 by 50/320, so the shape holds; on a 720
	 * px wide screen that is 96x112 px.
	 */
	Drawable scaleImageThumb() {
		// Scale the slider thumb image to the screen width
		Bitmap movieThumbBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.slider_iphone);
		Bitmap scaledThumbBitmap = Bitmap.createScaledBitmap(movieThumbBitmap, (Constant.screenWidth * 43) / 320,
				(Constant.screenWidth * 50) / 320, true);
		BitmapDrawable BSeekbarThumb = new BitmapDrawable(mContext.getResources(), scaledThumbBitmap);
		movieThumbBitmap.recycle();
		return BSeekbarThumb;
	}

	/**
	 * Returns the drawable's own bitmap when it has one; otherwise draws the drawable into a new
	 * ARGB_8888 bitmap of its intrinsic size.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			if (bitmapDrawable.getBitmap() != null) {
				return bitmapDrawable.getBitmap();
			}
		}
		Bitmap bitmap;
		if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			// Single color bitmap will be created of 1x1 pixel
			bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		} else {
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
					Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	void setLayout() {
		Constant.currentScreen = "strobe";
		Constant.currentFeature = "strobe";
		LinearLayout llScreen = (LinearLayout) findViewById(R.id.linearStrobeBackground);
		// The plain background image is tiled in both directions rather than stretched.
		Bitmap bitmapOrg = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bgplain_iphone);
		BitmapDrawable repeater = new BitmapDrawable(bitmapOrg);
		repeater.setTileModeX(Shader.TileMode.REPEAT);
		repeater.setTileModeY(Shader.TileMode.REPEAT);
		llScreen.setBackground(repeater);

		LinearLayout linearStrobe_bg = (LinearLayout) findViewById(R.id.linearStrobe_bg);

		// -1 is MATCH_PARENT for both width and height.
		LinearLayout.LayoutParams backparam = new LinearLayout.LayoutParams(-1, -1);
		LinearLayout linearStrobeBack = (LinearLayout) findViewById(R.id.linearStrobeBackground);
		linearStrobeBack.setGravity(Gravity.CENTER);
		linearStrobeBack.setLayoutParams(backparam);
		// If loading the strobe background runs out of memory, the panel keeps no image and layout
		// continues.
		try {
			linearStrobe_bg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.strobe_light_bg));
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		// Panel is 390/480 of the height by 100/320 of the width, e.g. 1040 tall by 225 wide on a
		// 720x1280 screen.
		linearStrobe_bg.getLayoutParams().height = Constant.screenHeight * 390 / 480;
		linearStrobe_bg.getLayoutParams().width = Constant.screenWidth * 100 / 320;
		int bgSeekBarWidthForVariousDevice = ((Constant.screenWidth * 100) / 320);
		linearStrobe_bg.setLayoutParams((LinearLayout.LayoutParams) linearStrobe_bg.getLayoutParams());

		VerticalSeekBar verticleSeekbar = (VerticalSeekBar) findViewById(R.id.verticalSeekbar);
		verticleSeekbar.setThumb(scaleImageThumb());
		verticleSeekbar.setPadding((Constant.screenHeight * 20) / 480, 0, (Constant.screenHeight * 20) / 480, 0);
		// Range 0 to 1200; the current Constant.delay sets the starting position.
		verticleSeekbar.setMax(1200);
		verticleSeekbar.setProgress(Constant.delay);
		verticleSeekbar.setThumbOffset((Constant.screenHeight * 5) / 480);
		verticleSeekbar.getLayoutParams().width = (Constant.screenWidth * 47) / 320;
		verticleSeekbar.getLayoutParams().height = (Constant.screenHeight * 315) / 480;
		LinearLayout.LayoutParams verticleParams = (LinearLayout.LayoutParams) verticleSeekbar.getLayoutParams();
		int verticleSeekbarWidthMargin = (Constant.screenWidth * 17) / 320;
		int verticalTopMargin;
		double _ratio = _constants.getRatio();

		// Top margin is chosen by the screen ratio from getRatio(); a ratio that rounds to 1.98
		// gets 7/480 of the height, ratios from 1.64 up to 1.8 get 10/480, and every other case
		// gets 9/480.
		if (_ratio >= 1.88) {
			// US symbols make the string use a dot, so Double.parseDouble reads it under any
			// locale; e.g. 1.977 formats to "1.98".
			DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
			DecimalFormat decimalFormat = new DecimalFormat("0.00", otherSymbols);
			String ratioStr = decimalFormat.format(_ratio);
			double ratio = Double.parseDouble(ratioStr);
			if (ratio == 1.98) {
				verticalTopMargin = (Constant.screenHeight * 7) / 480;
			} else {
				verticalTopMargin = (Constant.screenHeight * 9) / 480;
			}

		} else if (_ratio >= 1.8) {
			verticalTopMargin = (Constant.screenHeight * 9) / 480;

		} else if (_ratio >= 1.64) {
			verticalTopMargin = (Constant.screenHeight * 10) / 480;
		} else if (_ratio >= 1.62) {
			verticalTopMargin = (Constant.screenHeight * 9) / 480;
		} else {
			verticalTopMargin = (Constant.screenHeight * 9) / 480;

		}
		verticleParams.setMargins(0, verticalTopMargin, 0, 0);
		verticleParams.gravity = Gravity.CENTER;
		verticleSeekbar.setLayoutParams(verticleParams);
		verticleSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// On and off delays sum to 1250 here: progress 1200 gives delay 1200 and delayOff
				// 50, progress 0 gives 0 and 1250.
				Constant.delayOff = (1250 - progress);
				Constant.delay = progress; // Storing progress to delay for
											// inner use

				if (_constants.mStrobeOff) {
					Constant.currentFeature = "strobe";

					Constant.currentScreen = "strobe";
					Constant.isFlashOn = true;
					_constants.requestStop = true;
					objMainActivity.startThread();
					_constants.mStrobeOff = false;
				}
			}
		});
		ImageView crossimg = (ImageView) findViewById(R.id.imgStrobeBack);
		// Back image size also steps by screen ratio; ratios below 1.27 get the shortest height,
		// 40/480.
		if (_ratio >= 1.88) {
			crossimg.getLayoutParams().width = (Constant.screenWidth * 61) / 320;
			crossimg.getLayoutParams().height = (Constant.screenHeight * 50) / 480;

		} else if (_ratio >= 1.8) {
			crossimg.getLayoutParams().width = (Constant.screenWidth * 52) / 320;
			crossimg.getLayoutParams().height = (Constant.screenHeight * 42) / 480;

		} else if (_ratio >= 1.64) {
			crossimg.getLayoutParams().width = (Constant.screenWidth * 60) / 320;
			crossimg.getLayoutParams().height = (Constant.screenHeight * 50) / 480;
		} else if (_ratio >= 1.62) {
			crossimg.getLayoutParams().width = (Constant.screenWidth * 61) / 320;
			crossimg.getLayoutParams().height = (Constant.screenHeight * 53) / 480;
		} else if (_ratio >= 1.27) {
			crossimg.getLayoutParams().width = (Constant.screenWidth * 52) / 320;
			crossimg.getLayoutParams().height = (Constant.screenHeight * 50) / 480;
		} else {
			crossimg.getLayoutParams().width = (Constant.screenWidth * 52) / 320;
			crossimg.getLayoutParams().height = (Constant.screenHeight * 40) / 480;

		}

		try {
			// Pressed and normal back images are turned into bitmaps and combined by
			// Constant.SelectorBack; an out-of-memory error leaves the view without that
			// background.
			Drawable selectedBtnBlue = ContextCompat.getDrawable(mContext, R.drawable.back_down);
			Drawable normalBtnBlue = ContextCompat.getDrawable(mContext, R.drawable.back);
			crossimg.setBackground(Constant.SelectorBack(drawableToBitmap(selectedBtnBlue),
					drawableToBitmap(normalBtnBlue)));
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) crossimg.getLayoutParams();
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		crossimg.setLayoutParams(layoutParams);
		// Plays the off sound when audio is on, sets the screen back to "main" and logs the tap
		// before closing; the dismiss listener then clears the shared flags.
		crossimg.setOnClickListener(v -> {
			if (Constant.mAudioOn) {
				_constants.buttonOnOffSound(false);
			}
			Constant.currentScreen = "main";
			FirebaseAnalytics.getInstance(mContext).logEvent("Strobe_Back_Clk", new Bundle());
			dismiss();
		});

		// The strobe starts as soon as the layout is built, before the user touches the bar.
		Constant.isFlashOn = true;
		_constants.requestStop = true;
		objMainActivity.startThread();

		/*
		 * Set up banner ads in this dialog
		 */
		_constants.staticAdds = (ImageView) findViewById(R.id.staticAdds);
		// These ad views are kept on the shared Constant instance rather than in local fields.
		_constants.SettingsScreenAds = (RelativeLayout) findViewById(R.id.SettingsScreenAds);
		_constants.linearScreenAds = (RelativeLayout) findViewById(R.id.linearSettingsScreenAds);
		// The removed-ads setting decides between loading a banner into staticAdds and
		// linearScreenAds, or hiding all three ad views.
		SharePreferenceApplication objSharePreferenceApplication = new SharePreferenceApplication();
		boolean isAddsRemoved = objSharePreferenceApplication.getRemoveAds(mContext);
		if (!isAddsRemoved) {
			AdShowCode objectStandard = new AdShowCode(mContext, objMainActivity, _constants.staticAdds,
					_constants.linearScreenAds);
			objectStandard.loadBannerAd();
		} else {
			_constants.staticAdds.setVisibility(View.GONE);
			_constants.linearScreenAds.setVisibility(View.GONE);
			_constants.SettingsScreenAds.setVisibility(View.GONE);
		}

	}

}
