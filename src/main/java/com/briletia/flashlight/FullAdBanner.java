/*
 * Shows a full-screen dialog with a background image and a scaled close button in the corner.
 * Tapping the image opens an app-store listing. Both views are wired in onStart, after onCreate
 * has set the layout, so their lookups by id find them. The two touch listeners share the
 * allowTouch flag, so whichever release comes first acts and later releases do nothing for this
 * instance.
 */
package com.briletia.flashlight;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.briletia.template.Constant;

@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class FullAdBanner extends Dialog{

	// Cleared on the first qualifying release in either listener, and nothing here sets it back to
	// true.
	boolean allowTouch = true;
	// Used for loading assets and resources and for launching the store activity.
	Context mContext = null;
	public FullAdBanner(Context context) {
		super(context);
		mContext = context;
	}
	
    public FullAdBanner(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    protected FullAdBanner(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fulladbanner);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		RelativeLayout relative =(RelativeLayout) this.findViewById(R.id.relativeFullAdBanner);
		try {
			// API 16 added setBackground; older systems get the deprecated setBackgroundDrawable
			// with the same drawable.
			if(checkOsVersion(16))
				relative.setBackground(new BitmapDrawable(mContext.getResources(),Constant.getImagesFromAssets("fullAdBanner/Magnifying-Glass-Google-"+480+"x"+800+".jpg",mContext)));
			else	
				relative.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(),Constant.getImagesFromAssets("fullAdBanner/Magnifying-Glass-Google-"+480+"x"+800+".jpg",mContext)));					
		}catch (Exception ex) {
			// If the asset fails to load, the layout keeps its own background, and the trace is
			// printed only on debug builds.
			if(Constant.DEBUGBUILD)
				ex.printStackTrace();
		}
		
		relative.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Reacts on release rather than press, and returns false so the event is not
				// consumed.
				if(event.getAction() == MotionEvent.ACTION_UP &&(allowTouch)){
					allowTouch = false;
					try {
						// Tries the market: scheme first. If no activity handles it, the same
						// listing opens through the web URI instead.
						mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.briletia.magnifyingglass")));
					} catch (ActivityNotFoundException anfe) {
						mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.briletia.magnifyingglass")));
					}
					FullAdBanner.this.dismiss();
				}
				return false;
			}
		});
		
		Button btn = (Button) this.findViewById(R.id.btnFullAdBannerClose);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btn.getLayoutParams();
		// Sizes scale from a 320x480 base. On a 480x800 screen the button is 480*40/320 = 60 wide
		// and 800*40/480 = 66 tall, since integer division drops 66.67. Its top margin is 8 and
		// its right margin is 7.
		params.height = (Constant.screenHeight*40)/480;
		params.width = (Constant.screenWidth*40)/320;
		params.setMargins(0, (Constant.screenHeight*5)/480, (Constant.screenWidth*5)/320, 0);
		btn.setLayoutParams(params);
		try {
			if(checkOsVersion(16))
				btn.setBackground(new BitmapDrawable(mContext.getResources(),Constant.getImagesFromAssets("fullAdBanner/close.png",mContext)));
			else	
				btn.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(),Constant.getImagesFromAssets("fullAdBanner/close.png",mContext)));					
		}catch (Exception ex) {
			if(Constant.DEBUGBUILD)
				ex.printStackTrace();
		}
		
		btn.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP &&(allowTouch)){
					allowTouch = false;
					FullAdBanner.this.dismiss();
				}
				return false;
			}
		});
	}
	
	// True when the running API level is at least version, e.g. SDK 21 passes a check for 16.
	public boolean checkOsVersion(int version){
		if(Build.VERSION.SDK_INT >= version)
			return true;
		return false;
	}
	
	@Override
	public void onBackPressed() {
		// Dismisses after the default back handling has run.
		super.onBackPressed();
		FullAdBanner.this.dismiss();
	}
}
