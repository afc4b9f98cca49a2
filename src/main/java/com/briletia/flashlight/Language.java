/*
 * Runs a modal language picker. Tapping a flag previews that language at once; OK saves it to
 * shared preferences; Cancel or any other dismissal falls back to the saved value. Constant holds
 * the shared state (preferences, editor, current language code and screen metrics), and every
 * change goes through Constant.setLocale. The layout is built in onStart after onCreate sets the
 * content view. settingText runs again after each tap so the labels follow the previewed locale. A
 * one-second touch lock shared by both buttons stops a second press from scheduling a second
 * action.
 */
package com.briletia.flashlight;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.template.Constant;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@SuppressLint("ClickableViewAccessibility")
public class Language extends Dialog implements DialogInterface.OnDismissListener {

	GridView gridFlags=null;
	boolean isFirstTime = false;
	/**
	 * Optional. It is told after every tap in the grid and on every dismissal, so a host can
	 * redraw in the current locale.
	 */
	private LanguageListener listener;

	public Language(Context context, int theme,boolean isFirst) {
		super(context, theme);

		// Preferences and editor are created here if missing. Later code reads the preferences
		// without a null check.
		if(Constant.preference == null)	{
			Constant.preference = PreferenceManager.getDefaultSharedPreferences(Constant.mContext);
			Constant.editor = Constant.preference.edit(); 
		}
		// Starts from the saved language code, or "us" when none is stored.
		Constant.language = Constant.preference.getString("Language", "us");
		isFirstTime = isFirst;
		// The dialog listens to its own dismissal, so onDismiss runs however it closes, including
		// back presses.
		this.setOnDismissListener(this);
		this.setCanceledOnTouchOutside(false);
		// Raised while the dialog exists and lowered again in onDismiss.
		Constant.isLangOtherPopup = true;
	}

	public interface LanguageListener {
		public abstract void onLanguageChanged();
	}

	public void setOnLanguageListener(LanguageListener mListener){
		listener = mListener;
	} 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.language);
	}

	@Override
	protected void onStart() {
		super.onStart();
		setImages();
	}

	boolean mAllowTouch = true;
    final long mTouchStopTime = 1000;
    Handler mHandler = new Handler();

    // Accepts one touch, then ignores touches until mTouchStopTime has passed
    public boolean allowTouch() {
        // Example: a press at 0 ms returns true and takes the lock; a press at 400 ms returns
        // false; the posted runnable releases the lock at 1000 ms.
        if (mAllowTouch) {
            mAllowTouch = false;
            mHandler.postDelayed(mRunnable, mTouchStopTime);
            return true;
        } else {
            // Always false in this branch, since the lock is held.
            return mAllowTouch;
        }
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mAllowTouch = true;
        }
    };

	@SuppressLint({"InflateParams", "NewApi", "ClickableViewAccessibility" })
	private void setImages(){
		RelativeLayout relative =(RelativeLayout) this.findViewById(R.id.relativeLanguageBg);
		// Alpha 105 of 255 leaves the backdrop about 41 percent opaque.
		relative.getBackground().setAlpha(105);
		RelativeLayout relative1=(RelativeLayout) this.findViewById(R.id.relativeLanguageBgWhite);
		RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) relative1.getLayoutParams();

		WeakReference<Bitmap> weak = null;
		try {
			weak = new WeakReference<Bitmap>(Constant.getImagesFromAssets("Language/Popup_Bg.png",Constant.mContext));
		} catch (IOException e) {
			e.printStackTrace();
		}

		if(Constant.checkOsVersion(16))
			relative1.setBackground(new BitmapDrawable(Constant.mContext.getResources(),weak.get()));  
		else 
			relative1.setBackgroundDrawable(new BitmapDrawable(Constant.mContext.getResources(),weak.get()));  

		// The white panel is 500/960 of the screen height: 1000 px tall on a 1920-high screen.
		params.height = ((Constant.screenHeight)*500)/960;
		params.width = RelativeLayout.LayoutParams.MATCH_PARENT;	
		relative1.setLayoutParams(params);

		gridFlags = (GridView) this.findViewById(R.id.gridViewFlags);
		RelativeLayout.LayoutParams params1 = (android.widget.RelativeLayout.LayoutParams) gridFlags.getLayoutParams();  
		params1.setMargins(((Constant.screenWidth*10)/320), ((Constant.screenHeight*40)/960), 0, 0);
		params1.setMargins(((Constant.screenWidth*10)/320), ((Constant.screenHeight*40)/960),0, 0);
		gridFlags.setLayoutParams(params1);
		// Screens wider than 1500 px use an eighth of the width per column (200 on 1600). Others
		// use 50/320 (168 on 1080).
		if(Constant.screenWidth > 1500){
			gridFlags.setColumnWidth((Constant.screenWidth*40)/320);
		}else
			gridFlags.setColumnWidth((Constant.screenWidth*50)/320);

		Constant.addingNames();

		// Flags load in the order of Constant.names, so adapter position i lines up with
		// names.get(i) when every load succeeds.
		List<Bitmap> listFlags = new ArrayList<Bitmap>();
		for(int i=0;i<Constant.names.size();i++){
			try {
				listFlags.add(Constant.getImagesFromAssets("Language/"+Constant.names.get(i)+".png", Constant.mContext));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		final ImageAdapter imgAdapter = new ImageAdapter(listFlags, Constant.names);
        gridFlags.setAdapter(imgAdapter);
		gridFlags.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) { 

				// A tap only previews the language. The locale changes now, but nothing is written
				// to preferences until OK.
				Constant.language = Constant.names.get(position);
				Constant.setLocale(Constant.language,Constant.mContext);
				settingText();

				if(listener!=null)
					listener.onLanguageChanged();

				gridFlags.invalidate();
				// Rebinding the cells moves the highlight frame to the newly chosen flag.
				imgAdapter.notifyDataSetChanged();
			}
		});
		settingText();

	}

	/**
	 * Reloads the title and button texts from resources, so calling it after setLocale shows them
	 * in the new language. Sizes scale with Constant.scaleX: at 640 the title gets 640*16/320 = 32
	 * and the buttons 40.
	 */
	private void settingText(){

		TextView txt = (TextView) this.findViewById(R.id.txtLanguageTitle);
		txt.setText(Constant.mContext.getString(R.string.txtLanguage));
		txt.setTextSize((Constant.scaleX*16.0f/320.0f));
		txt.setTextColor(Color.rgb(249, 130, 33));
		RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) txt.getLayoutParams();
		params.setMargins((Constant.screenWidth*60)/640, (Constant.screenHeight*27)/960, 0, 0);
		txt.setLayoutParams(params);

		TextView txt1 = (TextView) this.findViewById(R.id.txtLanguageCancel);
		txt1.setText(Constant.mContext.getString(R.string.Cancel));
		txt1.setTextSize((Constant.scaleX*20.0f/320.0f));
		txt1.setTextColor(Color.rgb(255,255,255));
		RelativeLayout.LayoutParams params1 = (android.widget.RelativeLayout.LayoutParams) txt1.getLayoutParams();
		params1.setMargins(0, 0, (Constant.screenWidth*30)/640, (Constant.screenHeight*25)/960);
		txt1.setLayoutParams(params1);

		txt1.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(final View v,MotionEvent event) {
				// Acts on press, behind the shared lock, and returns true to consume the event.
				if(event.getAction() == MotionEvent.ACTION_DOWN && (allowTouch())) {
					buttonAnimation(v);
					if(Constant.preference.getBoolean("Sound", false))
						Constant.getInstance().soundOnOff.start();
					Handler handle = new Handler();
					// Waits 3*150 = 450 ms, past the 300 ms shrink-and-grow animation. It then
					// restores the saved language, discarding any preview, and closes the dialog.
					handle.postDelayed(new Runnable() {

						@Override
						public void run() {
							Constant.language = Constant.preference.getString("Language", "us");
							Constant.setLocale(Constant.language,Constant.mContext);
							Language.this.dismiss();
						}
					}, ButtonAnimationDuration*3);
					return true;
				}
				return false;
			}
		});

		TextView txt2 = (TextView) this.findViewById(R.id.txtLanguageOk);
		txt2.setText(Constant.mContext.getString(R.string.ok_title));
		txt2.setTextSize((Constant.scaleX*20.0f/320.0f));
		txt2.setTextColor(Color.rgb(0, 198, 255));
		RelativeLayout.LayoutParams params2 = (android.widget.RelativeLayout.LayoutParams) txt2.getLayoutParams();
		params2.setMargins(0, 0, (Constant.screenWidth*50)/640, (Constant.screenHeight*25)/960);
		txt2.setLayoutParams(params2);

		txt2.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(final View v, MotionEvent event) {
				// Same lock and timing as Cancel; here the sound plays before the animation
				// starts.
				if(event.getAction() == MotionEvent.ACTION_DOWN && (allowTouch())) {
					if(Constant.preference.getBoolean("Sound", false))
						Constant.getInstance().soundOnOff.start();
					buttonAnimation(v);
					Handler handle = new Handler();
					handle.postDelayed(new Runnable() {

						@Override
						public void run() {
							// Writes the previewed code synchronously before the locale is applied
							// and the dialog closed. onDismiss then re-reads this same value.
							Constant.editor.putString("Language", Constant.language);
							Constant.editor.commit();
							Constant.setLocale(Constant.language,Constant.mContext);
							refreshActivity();

						}
					}, ButtonAnimationDuration*3);
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Length of each animation half, in milliseconds; the button actions wait three times this.
	 */
	int ButtonAnimationDuration = 150;

	private void buttonAnimation(final View view) {
		// Shrinks the view to half size around its centre. When that ends, a second animation of
		// equal length grows it back.
		ScaleAnimation scaleIn = new ScaleAnimation(
				1.0f, 0.5f,
				1.0f, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleIn.setDuration(ButtonAnimationDuration);
		scaleIn.setInterpolator(new LinearInterpolator());
		view.startAnimation(scaleIn);
		scaleIn.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				ScaleAnimation scaleOut = new ScaleAnimation(
						0.5f, 1.0f,
						0.5f, 1.0f,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				scaleOut.setDuration(ButtonAnimationDuration);

				scaleOut.setInterpolator(new LinearInterpolator());
				view.startAnimation(scaleOut);
			}
		});
	}

	/**
	 * Stores R.string.RuntimeExceptionCameraOpen, resolved in the locale just applied, under
	 * cameraOccupiedString, then closes the dialog.
	 */
	private void refreshActivity(){
		if(Constant.editor== null)
			Constant.editor=PreferenceManager.getDefaultSharedPreferences(Constant.mContext).edit();
		Constant.editor.putString("cameraOccupiedString", Constant.mContext.getString(R.string.RuntimeExceptionCameraOpen));			
		Constant.editor.apply();
	
		Language.this.dismiss();
	}

	public void onDismiss(DialogInterface arg0) {

		if(Constant.editor!=null){
			// Counts how many times the popup has closed. The count is skipped when no editor
			// exists.
			Constant.editor.putInt("languagePopupShown", Constant.preference.getInt("languagePopupShown",0) + 1);
			Constant.editor.apply();
			Constant.editor.commit();
		}
		// Re-reads the saved code, so a previewed choice survives only if OK stored it first.
		Constant.language = Constant.preference.getString("Language", "us");
		Constant.setLocale(Constant.language,Constant.mContext);
		if(listener != null){
			listener.onLanguageChanged();
		}
		
		Constant.isLangOtherPopup = false;
	}

	/**
	 * Orders strings ignoring case, so "us" and "US" compare as equal.
	 */
	class IgnoreCaseComparator implements Comparator<String> {
		public int compare(String strA, String strB) {
			return strA.compareToIgnoreCase(strB);
		}
	}
}
