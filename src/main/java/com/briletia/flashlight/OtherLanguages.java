/*
 * Shows a two-button dialog offering "Later" and "Language". Constant.isLanguagePopup is true from
 * onCreate until onDismiss clears it. onStart sizes every view by scaling reference sizes against
 * Constant.screenWidth/screenHeight, and loads the button and divider backgrounds from assets. The
 * first tap on either button plays a shrink-and-grow animation and an optional sound. The dialog
 * then closes after three animation durations, and the Language button also opens a Language
 * dialog.
 */
package com.briletia.flashlight;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.template.Constant;

import java.io.IOException;

@SuppressLint("NewApi") public class OtherLanguages extends Dialog implements OnClickListener,OnDismissListener 
{
	
	Context mContext;
	/**
	 * Lets only the first button tap act. Nothing here sets it back to true, so after one tap or a
	 * back press every later tap on this dialog instance is ignored.
	 */
	boolean allowTouch=true;
	public OtherLanguages(Context context, int theme) 
	{
		super(context, theme);
		mContext = context;
		
	}
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_language);

		Constant.isLanguagePopup=true;
	}
	protected void onStart() 
	{
		super.onStart();
		setImages();
		 // Registered in onStart so that onDismiss runs however the dialog closes, including by
		 // back press or by the delayed dismiss in onClick.
		 setOnDismissListener(this);
		
	}
	/**
	 * Sizes are the reference value divided by 320 (width) or 480 (height), times the real screen
	 * size, using integer division that truncates. For example, screenHeight 800 gives a root
	 * height of 800*190/480 = 316 px.
	 */
	@SuppressLint("RtlHardcoded") public void setImages() 
	{
		
		Typeface roboto_regular = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/Roboto-Regular.ttf");
		Typeface roboto_medium = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/Roboto-Medium.ttf");
		Typeface roboto_light = Typeface.createFromAsset(mContext.getAssets(),
				"fonts/Roboto-Light.ttf");
		
		RelativeLayout relativefeedback = (RelativeLayout)findViewById(R.id.relativeOtherLanguageRoot);
		relativefeedback.getLayoutParams().height = (Constant.screenHeight * 190) / 480;
		relativefeedback.getLayoutParams().width = (Constant.screenWidth * 295)/ 320;
		
		TextView txt=(TextView)findViewById(R.id.txtOtherLanguageTitle);
		
		txt.setGravity(Gravity.CENTER);
		
		// Text sizes scale linearly with Constant.scaleX. For example, scaleX 640 gives 24*640/320
		// = 48.
		txt.setTextSize(((24f*Constant.scaleX/320)));
		txt.setTextColor(Color.rgb(0, 234, 255));
		txt.setTypeface(roboto_medium);
		RelativeLayout.LayoutParams rParams =(android.widget.RelativeLayout.LayoutParams) txt.getLayoutParams();
		rParams.setMargins(0, (Constant.screenHeight * 5) / 480, 0, 0);
		txt.setLayoutParams(rParams);
		
		View line = (View)findViewById(R.id.line_otherLang);
		
		// If loading the image fails with an IOException or runs out of memory, the error is
		// swallowed and the view keeps its layout background. The stack trace is printed only when
		// Constant.DEBUGBUILD is set.
		try 
		{
			line.setBackgroundDrawable(new BitmapDrawable(Constant.getImagesFromAssets("rate_us/Line.png",
				Constant.mContext)));
		}
		
		catch (IOException e)
		{
			if(Constant.DEBUGBUILD)	
			e.printStackTrace();
		}
		catch (OutOfMemoryError e)
		{
			if(Constant.DEBUGBUILD)	
			e.printStackTrace();
		}
		
		line.getLayoutParams().height = (Constant.screenHeight * 3 )/480;
		android.widget.RelativeLayout.LayoutParams rParams1=(android.widget.RelativeLayout.LayoutParams) line.getLayoutParams();
		rParams1.setMargins((Constant.screenWidth*5)/320, (Constant.screenHeight*5)/480, (Constant.screenWidth*5)/320, 0);
		line.setLayoutParams(rParams1);
		
		TextView txt1=(TextView)findViewById(R.id.txtOtherLanguageMessage);
		txt1.setGravity(Gravity.LEFT);
		RelativeLayout.LayoutParams rParams2=(android.widget.RelativeLayout.LayoutParams) txt1.getLayoutParams();
		txt1.setTextSize((16f)*Constant.scaleX/320);
		txt1.setTextColor(Color.rgb(255, 255, 255));
		txt1.setTypeface(roboto_light);
		rParams2.width = (Constant.screenWidth * 260) / 320;
		// The same top and bottom gap of 8/480 of the screen height separates the message from the
		// divider above and the buttons below.
		rParams2.setMargins(0, (8 * Constant.screenHeight )/ 480, 0, (8 * Constant.screenHeight )/ 480);
		txt1.setLayoutParams(rParams2);
		
		Button btn=(Button)findViewById(R.id.btnLater);
		
		
		
		try 
		{
			btn.setBackgroundDrawable(new BitmapDrawable(Constant.getImagesFromAssets("rate_us/Not_now.png",
				Constant.mContext)));
		}
		
		catch (IOException e)
		{
			if(Constant.DEBUGBUILD)	
			e.printStackTrace();
		}
		catch (OutOfMemoryError e)
		{
			if(Constant.DEBUGBUILD)	
			e.printStackTrace();
		}
		btn.setText("Later");
		
		btn.setTextSize((22f)*Constant.scaleX/320);
		btn.setTextColor(Color.rgb(117, 117, 117));
		RelativeLayout.LayoutParams rParams3=(android.widget.RelativeLayout.LayoutParams) btn.getLayoutParams();
		rParams3.height = (45 * Constant.screenHeight )/ 480;
		rParams3.width = (132 * Constant.screenWidth) / 320;
		// The two buttons share the same size (132/320 of the width). Later takes a left margin
		// and Language a matching right margin, so the pair is mirrored.
		rParams3.setMargins((Constant.screenWidth*12)/320, 0, 0, (Constant.screenHeight*8)/480);
		btn.setLayoutParams(rParams3);
		btn.setTypeface(roboto_regular);
		btn.setOnClickListener(this);
		
		Button btn1=(Button)findViewById(R.id.btnLanguage);		
		
		try 
		{
			btn1.setBackgroundDrawable(new BitmapDrawable(Constant.getImagesFromAssets("rate_us/Great_app.png",
				Constant.mContext)));
		}
		catch (IOException e)
		{
			if(Constant.DEBUGBUILD)	
			e.printStackTrace();
		}
		catch (OutOfMemoryError e)
		{
			if(Constant.DEBUGBUILD)	
			e.printStackTrace();
		}
		btn1.setText("Language");
	
		btn1.setTextSize((22f)*Constant.scaleX/320);
		btn1.setTextColor(Color.rgb(199, 231, 254));
		RelativeLayout.LayoutParams rParams4=(android.widget.RelativeLayout.LayoutParams) btn1.getLayoutParams();
		rParams4.height = (45 * Constant.screenHeight )/ 480;
		rParams4.width = (132 * Constant.screenWidth) / 320;
		rParams4.setMargins(0, 0, (Constant.screenWidth*12)/320, (Constant.screenHeight*8)/480);
		btn1.setLayoutParams(rParams4);
		btn1.setTypeface(roboto_regular);
		btn1.setOnClickListener(this);
	}
	
	public void onClick(View v) 
	{
		// Both branches follow the same order: block further taps, animate, play the sound if the
		// "Sound" preference is on, then schedule the dismiss.
		switch (v.getId()) 
		{
			case R.id.btnLater:
				if(allowTouch == true)
				{
					allowTouch = false;
					buttonAnimation(v);
					if(Constant.preference.getBoolean("Sound", false))
					{	
						SoundManager.playSound(1, 1.0f);
					}
					// The delay is three animation durations, while the shrink and grow phases
					// together take two, so the button is back at full size before the dialog
					// closes.
					new Handler().postDelayed(new Runnable()
					{
						public void run()
						{
							dismiss();
						}
					}, Constant.ButtonAnimationDuration*3);
				}
				break;
			case R.id.btnLanguage:
				if(allowTouch == true)
				{
					allowTouch = false;
					buttonAnimation(v);
					if(Constant.preference.getBoolean("Sound", false))
					{	
						SoundManager.playSound(1, 1.0f);
					}
					new Handler().postDelayed(new Runnable()
					{
						public void run()
						{
							dismiss();
							// Opened only after this dialog is dismissed, so the two popups are
							// not shown together. It uses Constant.mContext rather than this
							// dialog's context.
							Language rateus = new Language(Constant.mContext, R.style.Theme_CustomDialog1,true);
							rateus.show();
						}
					}, Constant.ButtonAnimationDuration*3);
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Scales the view to half size around its centre over one animation duration. When that ends,
	 * the listener starts the reverse scale back to full size, so the whole effect lasts two
	 * durations.
	 */
	private void buttonAnimation(View view)
	{
		ScaleAnimation animation1 = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f,
				                                                                       Animation.RELATIVE_TO_SELF, 0.5f);
		animation1.setDuration(Constant.ButtonAnimationDuration);
		animation1.setInterpolator(new LinearInterpolator());
		view.startAnimation(animation1);
	              
		animation1.setAnimationListener(new AnimationListener()
		{
			@Override public void onAnimationStart(Animation animation)
			{
				
			}
			@Override public void onAnimationRepeat(Animation animation)
			{
				
			}
			@Override public void onAnimationEnd(Animation animation)
			{
				ScaleAnimation animation1 = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
						                                                                       Animation.RELATIVE_TO_SELF, 0.5f);
				animation1.setDuration(Constant.ButtonAnimationDuration);
				animation1.setInterpolator(new LinearInterpolator());
				view.startAnimation(animation1);
			}
		});
	}
	
	
	
	public void onBackPressed()
	{
		super.onBackPressed();
		// super.onBackPressed dismisses the dialog, which still triggers onDismiss. Clearing
		// allowTouch also blocks any tap that arrives while the dialog is closing.
		allowTouch = false;
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		
		Constant.isLanguagePopup = false;
		
		System.out.println("ABC onDismiss"  +Constant.isLanguagePopup );
	}
	
}
