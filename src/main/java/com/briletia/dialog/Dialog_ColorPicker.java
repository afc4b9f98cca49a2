/*
 * Shows a full-screen color dialog whose background the user tints by hue, and saves the choice
 * when it closes. setLayout, run from onStart, reads the stored hue position and color, sizes
 * views from Constant.screenWidth and screenHeight, and wires the listeners. Tapping the label
 * shows a hidden hue seekbar for 3.3 seconds, moving the bar recolors the background through
 * interpColor, and the dismiss listener writes "thumbstatus" and "color" back to preferences. If a
 * nonzero "RemainTime" is stored, a local CountDownTimer closes the dialog when it runs out; a
 * touch or the back key closes it earlier and cancels that timer.
 */
package com.briletia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.briletia.flashlight.MainActivity;
import com.briletia.flashlight.R;
import com.briletia.flashlight.SoundManager;
import com.briletia.template.Constant;

import java.util.TimerTask;

public class Dialog_ColorPicker extends Dialog {
	Context mContext;
	/**
	 * Stays null unless startTimer found a nonzero "RemainTime"; cancelTimer checks for that.
	 */
	CountDownTimer cTimer = null;
	TextView txtChangeColor;
	SeekBar originalSeekbar, horizontalSeekbar;
	Constant _constants = Constant.getInstance();
	/**
	 * Last chosen color, saved under "color" on dismiss.
	 */
	int color;
	/**
	 * Hue bar position from 0 to 360, saved under "thumbstatus"; it defaults to 1 when nothing is
	 * stored.
	 */
	int colorpickerthumb;

	public Dialog_ColorPicker(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
		// Raised as soon as the dialog is built and cleared only by the dismiss listener.
		_constants.popupShown_for_all_dialog = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.colorpicker);
		if (_constants != null) {
			_constants.firebaseCustomKey(3, "Dialog_ColorPicker");
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		_constants.addScreenEvent("ColorPickerScreen");
		setLayout();

	}

	/**
	 * Scales the color bar image to 240/320 of the screen width and 14/480 of its height; on a
	 * 720x1280 screen that is 540x37 pixels after integer truncation.
	 */
	protected Drawable scaleImageThumb1() {
		// Scale the color bar image to the screen size
		Bitmap movieThumbBitmap = BitmapFactory.decodeResource(Constant.globalContext.getResources(),
				R.drawable.color_picker);
		Bitmap scaledThumbBitmap = Bitmap.createScaledBitmap(movieThumbBitmap, ((Constant.screenWidth * 240) / 320),
				((Constant.screenHeight * 14) / 480), true);
		BitmapDrawable BSeekbarThumb = new BitmapDrawable(Constant.globalContext.getResources(), scaledThumbBitmap);
		movieThumbBitmap.recycle();
		return BSeekbarThumb;
	}

	void setLayout() {
		int screenHeight = Constant.screenHeight;
		int screenWidth = Constant.screenWidth;

		// Both values are read again on each start; the defaults are hue position 1 and white.
		colorpickerthumb = _constants.preference.getInt("thumbstatus", 1);
		color = _constants.preference.getInt("color", Color.WHITE);

		final RelativeLayout llScreen = (RelativeLayout) findViewById(R.id.rlBackground);
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearColorpicker);

		ViewGroup.LayoutParams backparam = linearLayout.getLayoutParams();
		// Panel height is 409/480 of the screen, e.g. 1090 px on a 1280 px tall screen.
		backparam.height = (screenHeight * 409) / 480;
		backparam.width = ViewGroup.LayoutParams.MATCH_PARENT;
		linearLayout.setLayoutParams((RelativeLayout.LayoutParams) backparam);

		// Any touch on the panel closes the dialog, restores the main screen image, clears the
		// current feature and stops the countdown; returning true consumes the event.
		linearLayout.setOnTouchListener((v, event) -> {
			dismiss();
			((MainActivity) Constant.globalContext).setScreenFlashImage();
			Constant.currentFeature = "";
			cancelTimer();
			return true;
		});

		// When time remains on the shared countdown it is started here, and startTimer then stops
		// it again and hands the time to the dialog's own timer.
		if (_constants.preference.getLong("RemainTime", 0) != 0) {
			Constant.decreaseTime.startTimer();
		}

		startTimer();

		// A stored color of 0 is replaced by white for the background.
		if (_constants.preference.getInt("color", Color.WHITE) == 0) {
			llScreen.setBackgroundColor(Color.WHITE);
		} else {
			llScreen.setBackgroundColor(_constants.preference.getInt("color", Color.WHITE));
		}
		txtChangeColor = (TextView) findViewById(R.id.txtChangeColor);
		txtChangeColor.setText(R.string.ColorPicker_changeColor);

		backparam = txtChangeColor.getLayoutParams();
		backparam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		backparam.width = ViewGroup.LayoutParams.WRAP_CONTENT;

		RelativeLayout.LayoutParams txtChangeColorParams = (RelativeLayout.LayoutParams) txtChangeColor
				.getLayoutParams();
		txtChangeColorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		txtChangeColorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		txtChangeColorParams.setMargins(0, 0, 0, (screenHeight * 24) / 480);
		txtChangeColor.setLayoutParams(txtChangeColorParams);

		// Text size follows Constant.scaleX at 18 units per 320, e.g. 40 when scaleX is 720; the
		// "kk" language setting uses a fixed 15 instead.
		int _scaleX = (int) ((18.0F * Constant.scaleX) / 320.0F);
		if (_constants.preference.getString("Language", _constants.language).equalsIgnoreCase("kk")) {
			txtChangeColor.setTextSize(15);
		} else {
			txtChangeColor.setTextSize(_scaleX);
		}

		// This bar is sized and given the scaled color image but stays hidden; only
		// originalSeekbar is ever made visible.
		horizontalSeekbar = (SeekBar) findViewById(R.id.horizontalSeekbarcolor);

		horizontalSeekbar.getLayoutParams().width = (screenWidth * 250) / 320;
		horizontalSeekbar.getLayoutParams().height = (screenHeight * 10) / 480;

		RelativeLayout.LayoutParams horizontalSeekbarParam = (RelativeLayout.LayoutParams) horizontalSeekbar
				.getLayoutParams();
		horizontalSeekbarParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		horizontalSeekbarParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		horizontalSeekbar.setVisibility(View.GONE);

		// Tablets get a larger bottom margin, 40/480 of the height instead of 27/480.
		if (_constants.isTablet(mContext)) {
			horizontalSeekbarParam.setMargins(0, 0, 0, (screenHeight * 40) / 480);
		} else {
			horizontalSeekbarParam.setMargins(0, 0, 0, (screenHeight * 27) / 480);
		}
		horizontalSeekbar.setFocusable(false);

		horizontalSeekbar.setProgressDrawable(scaleImageThumb1());
		horizontalSeekbar.setLayoutParams(horizontalSeekbarParam);
		originalSeekbar = (SeekBar) findViewById(R.id.originalSeekbar);

		originalSeekbar.setVisibility(View.GONE);

		originalSeekbar.setMax(360); // Full hue range
		// Restores the saved position; the listener is attached afterwards, so this does not
		// recolor the background, which keeps the saved color until the bar moves.
		originalSeekbar.setProgress(colorpickerthumb);

		// The handler runs StopTracking on the UI thread; the TimerTask is used here only as a
		// Runnable.
		final Handler mHandlerTrack = new Handler();
		final StopTracking stopTraking = new StopTracking();

		txtChangeColor.setOnClickListener(v -> {
			originalSeekbar.setVisibility(View.VISIBLE);
			txtChangeColor.setVisibility(View.GONE);
			mHandlerTrack.postDelayed(stopTraking, 3300);
			// hide after 3.3 seconds
		});
		originalSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				mHandlerTrack.postDelayed(stopTraking, 3300);
				// hide after 3.3 seconds
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

				// Dropping the pending hide while the finger is down keeps the bar visible during
				// a long drag; releasing schedules it again.
				mHandlerTrack.removeCallbacks(stopTraking);
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Progress maps straight to hue degrees, so 120 gives green and 240 blue.
				colorpickerthumb = progress;
				color = interpColor(progress);
				llScreen.setBackgroundColor(color);
			}
		});

		// Runs on every dismissal, whether by touch, back key or timer, so the chosen hue and
		// color are saved here and the shared popup flag is cleared.
		setOnDismissListener(dialog -> {

			_constants.preference = PreferenceManager.getDefaultSharedPreferences(mContext);
			_constants.popupShown_for_all_dialog = false;
			Constant.editor = _constants.preference.edit();
			Constant.editor.putInt("thumbstatus", colorpickerthumb);
			Constant.editor.putInt("color", color);
			Constant.editor.apply();
			((MainActivity) Constant.globalContext).setScreenFlashImage();
			Constant.isWhiteScreenOn = false;
		});

		// Back plays the click sound when audio is on, restores the main image, dismisses and
		// stops the countdown; returning false leaves the key to the dialog's own handling.
		setOnKeyListener((dialog, keyCode, event) -> {
			if (keyCode == KeyEvent.KEYCODE_BACK) {

				if (Constant.mAudioOn) {
					SoundManager.playSound(1, 1);
				}
				((MainActivity) Constant.globalContext).setScreenFlashImage();
				Constant.currentFeature = "";
				dialog.dismiss();
				cancelTimer();
			}
			return false;
		});

	}

	/**
	 * Returns to the idle state: label shown, hue bar hidden.
	 */
	class StopTracking extends TimerTask {
		@Override
		public void run() {
			txtChangeColor.setVisibility(View.VISIBLE);
			originalSeekbar.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds an HSV color from the hue in degrees; positions 0 and 1 set saturation to 0, so the
	 * low end of the bar gives a color with no hue.
	 */
	private int interpColor(int progress) {
		float[] hsv = new float[3];
		hsv[0] = progress;
		hsv[1] = 100;
		if (progress < 2) {
			hsv[1] = 0;
		}
		hsv[2] = 100;
		return Color.HSVToColor(hsv);
	}

	/**
	 * Stops the shared countdown and runs a local CountDownTimer for the stored "RemainTime"
	 * milliseconds; ticks do nothing, and onFinish closes the dialog and resets the current
	 * feature, the screen to "main" and the active id to 0.
	 */
	void startTimer() {
		if (_constants.preference.getLong("RemainTime", 0) != 0) {
			Constant.decreaseTime.stopTimer();
			cTimer = new CountDownTimer(_constants.preference.getLong("RemainTime", 0), 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					dismiss();
					Constant.currentFeature = "";
					Constant.currentScreen = "main";
					Constant.mCurrentlyActiveId = 0;
				}
			};
			cTimer.start();
		}
	}

	/**
	 * The null check covers the case where no time was stored and no timer was made.
	 */
	void cancelTimer() {
		if (cTimer != null)
			cTimer.cancel();
	}
}
