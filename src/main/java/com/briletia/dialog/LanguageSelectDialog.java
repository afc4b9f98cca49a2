/*
 * Lets the user pick the app language from a list. onCreate inflates the layout. onStart calls
 * setImages, which loads the saved "Language" value (default "en") into constants.language and
 * builds Adapter_Language from the two lists. Tapping a row applies that entry as the locale of
 * the context's resources, saves it through the shared editor, and refreshes both the list and the
 * title from the newly localized resources. The back and OK buttons both just dismiss after 300
 * ms, because the choice is already saved on tap.
 */
package com.briletia.dialog;

import com.briletia.flashlight.R;

import static com.briletia.template.Constant.editor;
import static com.briletia.template.Constant.mAudioOn;
import static com.briletia.template.Constant.screenHeight;
import static com.briletia.template.Constant.soundOnOff;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;

import java.util.List;
import java.util.Locale;

public class LanguageSelectDialog extends Dialog implements View.OnClickListener {

	private final Context context;
	/**
	 * Both lists are read by row position. names.get(position) is the value that gets applied and
	 * saved, so the lists must line up with the adapter's rows.
	 */
	private final List<String> names;
	private final List<String> namefull_lang;
	private final Constant constants = Constant.getInstance();
	@SuppressLint("StaticFieldLeak")
	private Button btn;
	private Adapter_Language adapter;

	public LanguageSelectDialog(Context context, int theme, List<String> languageEnglish, List<String> languageLocal) {
		super(context, theme);
		this.context = context;
		this.names = languageEnglish;
		this.namefull_lang = languageLocal;
	}

	/**
	 * Scales the view to half size about its centre in 50 ms, then back to full size in 50 ms, for
	 * a 100 ms effect.
	 */
	private void buttonAnimation(final View button) {
		Animation scale = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(50);
		Animation.AnimationListener listener = new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Animation scale = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				scale.setDuration(50);
				scale.setInterpolator(new LinearInterpolator());
				button.startAnimation(scale);
			}
		};
		scale.setInterpolator(new LinearInterpolator());
		button.startAnimation(scale);
		scale.setAnimationListener(listener);

	}

	@Override
	public void onClick(View v) {
		// The click sound plays for any view using this listener, before the id is checked.
		if (mAudioOn && soundOnOff != null) {
			soundOnOff.start();
		}
		if (v.getId() == R.id.back_btn_dialog) {
			buttonAnimation(btn);
			// The 300 ms delay lets the 100 ms animation finish before the dialog closes.
			new Handler().postDelayed(this::dismiss, 300);
		} else if (v.getId() == R.id.Ok_btn) {
			buttonAnimation(btn);
			new Handler().postDelayed(this::dismiss, 300);
		}

	}

	@SuppressLint({"NewApi", "ClickableViewAccessibility"})
	private void setImages() {
		TextView tv = findViewById(R.id.text_top);
		// The title array holds the text at index 0 and its size, as a numeric string, at index 1.
		// If index 1 is not an integer, parseInt throws NumberFormatException.
		tv.setText(getContext().getResources().getStringArray(R.array.title_screen_language)[0]);
		tv.setTextSize(Integer.parseInt(getContext().getResources().getStringArray(R.array.title_screen_language)[1]));
		// Reads constants.preference directly, so it must already be non-null.
		constants.language = constants.preference.getString("Language", "en");
		ListView list = findViewById(R.id.languagelist);
		adapter = new Adapter_Language(context, names, namefull_lang, constants.language);
		list.setAdapter(adapter);

		list.setOnItemClickListener((arg0, arg1, arg2, arg3) -> {
			// The locale is updated before the title is reloaded below, so the title is read from
			// the new language's string array.
			adapter.languageSelected = names.get(arg2);
			setLocale(adapter.languageSelected);
			constants.language = adapter.languageSelected;
			// Writes through the static shared editor, which must be non-null. apply saves the
			// value asynchronously.
			editor.putString("Language", Constant._constants.language);
			editor.apply();
			if (mAudioOn) {
				if (soundOnOff != null) {
					soundOnOff.start();
				}
			}
			// Redraws every row so that the adapter shows the new languageSelected.
			adapter.notifyDataSetChanged();
			((TextView) findViewById(R.id.text_top)).setText(getContext().getResources().getStringArray(R.array.title_screen_language)[0]);
			((TextView) findViewById(R.id.text_top)).setTextSize(Integer.parseInt(getContext().getResources().getStringArray(R.array.title_screen_language)[1]));
		});
		findViewById(R.id.back_btn_dialog).setOnClickListener(this);
		btn = findViewById(R.id.Ok_btn);
		btn.setOnClickListener(this);
		RelativeLayout rl1 = findViewById(R.id.buttons_layout);
		RelativeLayout.LayoutParams rlParm = (RelativeLayout.LayoutParams) rl1.getLayoutParams();
		// Top and bottom margins scale with screen height against a 480 baseline. Because
		// multiplication happens first in integer math, screenHeight 960 gives 50*960/480 = 100
		// px, and 500 gives 25000/480 = 52.
		rlParm.setMargins(0, (50 * screenHeight / 480), 0, (50 * screenHeight / 480));
		rl1.setLayoutParams(rlParm);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		constants.setfontscale(context);
		setContentView(R.layout.language_select_dialog);
		FirebaseUtil.crashlyticsCurrentScreen("Language");
		FirebaseUtil.crashlyticsLog("LanguageScreen_Show");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so the adapter is rebuilt and the saved language is reread each
		// time the dialog is shown.
		setImages();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// When focus returns, the rows are redrawn against the current resources.
		if (hasFocus) {
			if (adapter != null)
				adapter.notifyDataSetChanged();
		}
	}

	// Changes the locale of the app resources
	public void setLocale(String lang) {
		// Changes the configuration of the context's Resources in place. Strings fetched from them
		// afterwards use the new language, while text already set on views stays as it was.
		Locale myLocale = new Locale(lang);
		Resources res = context.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);
	}

}
