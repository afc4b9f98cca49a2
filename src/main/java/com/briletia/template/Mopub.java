/*
 * Wraps MoPub banner and interstitial ads behind one shared instance and passes the SDK callbacks
 * on to app listeners with simpler signatures. Callers get the instance with getInstance, register
 * listeners, then call createBannerAd or createInterstitialAd before the matching load, show and
 * stop calls. Ad unit IDs come from string resources, chosen by the screen size held in Constant.
 */
package com.briletia.template;

import android.app.Activity;
import android.widget.LinearLayout;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.briletia.flashlight.R;

public class Mopub implements MoPubView.BannerAdListener, MoPubInterstitial.InterstitialAdListener {

	/**
	 * Callbacks the app implements for banner events; each runs only after a listener has been
	 * registered.
	 */
	public interface MopubBannerListener {
		public void onBannerLoaded();
		public void onBannerFailed(String errorMessage);
		public void onBannerClicked();
		public void onBannerExpanded();
		public void onBannerCollapsed();
	}


	public interface MopubInterstitialListener {
		public void onInterstitialLoaded();
		public void onInterstitialFailed(String errorMessage);
		public void onInterstitialShown();
		public void onInterstitialClicked();
		public void onInterstitialDismissed();
	}

	/**
	 * The shared instance, created on the first getInstance call and returned by every later call.
	 */
	private static volatile Mopub mopub = null;
	public MoPubView moPubView = null;

	private Mopub() {
	}

	public static Mopub getInstance() {
		if (mopub == null) {
			mopub = new Mopub();
		}
		return mopub;
	}
	
	private MopubBannerListener mBannerAdListener =null;
	private MopubInterstitialListener mInterstitialAdListener =null;
	private MoPubInterstitial mInterstitial=null;
	
	/**
	 * Uses the tablet unit only when both scaleX >= 728 and scaleY >= 1024, so 800x1280 gets the
	 * tablet ad but 800x900 gets the phone ad. Constant.globalContext must be an Activity because
	 * of the cast. Load and show do nothing until this has run.
	 */
	public void createInterstitialAd(){

		if (Constant.scaleX >= 728f	&& Constant.scaleY >= 1024f) {
			mInterstitial=new MoPubInterstitial((Activity) Constant.globalContext, Constant.globalContext.getResources().getString(R.string.adUnitIdTabletInterstitial));
		} else {
			mInterstitial= new MoPubInterstitial((Activity) Constant.globalContext, Constant.globalContext.getResources().getString(R.string.adUnitIdPhoneInterstitial));	    	
		}

		mInterstitial.setInterstitialAdListener(this);
	}

	/**
	 * Only the width decides here, so a width of 728 or more gets the tablet banner whatever the
	 * height. The view must already have layout params, since they are changed in place to wrap
	 * content.
	 */
	public void createBannerAd(MoPubView mopub, boolean testing){
		moPubView=mopub;
		moPubView.getLayoutParams().height=LinearLayout.LayoutParams.WRAP_CONTENT;
		moPubView.getLayoutParams().width=LinearLayout.LayoutParams.WRAP_CONTENT;
		if (Constant.scaleX >= 728f) {
			moPubView.setAdUnitId(Constant.globalContext.getResources().getString(R.string.adUnitIdTabletBanner));
		}else{
			moPubView.setAdUnitId(Constant.globalContext.getResources().getString(R.string.adUnitIdPhoneBanner));
		}
		// Loads at once only when checkOsVersion(11) is true; otherwise the banner waits for
		// loadBannerAd.
		if (Constant.checkOsVersion(11)) {
			  moPubView.loadAd();
		}
		moPubView.setTesting(testing);	
		moPubView.setBannerAdListener(this);
		
	}
	
	/**
	 * Needs createBannerAd first, because moPubView stays null until then.
	 */
	public void loadBannerAd() {
		moPubView.loadAd();
	}

	public void loadInterstitialAd(){
		if (mInterstitial!=null) {
			mInterstitial.load();
		}
	}
	
	public void showInterstitialAd(){
		if (mInterstitial!=null) {
			mInterstitial.show();
		}
	}

	
	/**
	 * Either ad may be missing; only the ones that were created are destroyed.
	 */
	public void stopMopub(){
		if (moPubView!=null) {
			moPubView.destroy();
		}
		if (mInterstitial!=null) {
			mInterstitial.destroy();
		}
	}
	
	/**
	 * A null argument is ignored, so the earlier listener stays in place; these setters cannot
	 * clear a listener.
	 */
	public void setOnBannerAdListener(MopubBannerListener adListener) {

		if (adListener != null) {
			mBannerAdListener=adListener;
		}
	}

	public void setOnInterstitalAdListener(MopubInterstitialListener adListener) {

		if (adListener != null) {
			mInterstitialAdListener=adListener;
		}
	}
	
	@Override
	public void onBannerClicked(MoPubView view) {
		if (mBannerAdListener!=null) {
			mBannerAdListener.onBannerClicked();
		}
	}

	@Override
	public void onBannerCollapsed(MoPubView view) {
		if (mBannerAdListener!=null) {
			mBannerAdListener.onBannerCollapsed();
		}
	}

	@Override
	public void onBannerExpanded(MoPubView view) {
		if (mBannerAdListener!=null) {
			mBannerAdListener.onBannerExpanded();
		}
	}

	@Override
	public void onBannerFailed(MoPubView view, MoPubErrorCode errorCode) {
		if (mBannerAdListener!=null) {
			// The SDK error code reaches the app only as its toString text.
			mBannerAdListener.onBannerFailed(errorCode.toString());
		}
	}

	@Override
	public void onBannerLoaded(MoPubView view) {
		if (mBannerAdListener!=null) {
			mBannerAdListener.onBannerLoaded();
		}
	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
		if (mInterstitialAdListener!=null) {
			mInterstitialAdListener.onInterstitialClicked();
		}
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		if (mInterstitialAdListener!=null) {
			mInterstitialAdListener.onInterstitialDismissed();
		}
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial,
			MoPubErrorCode errorCode) {
		if (mInterstitialAdListener!=null) {
			mInterstitialAdListener.onInterstitialFailed(errorCode.toString());
		}
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		// The load is passed on only if the interstitial reports ready, so the app sees nothing
		// for a load that is not ready.
		if (mInterstitialAdListener!=null && interstitial.isReady()) {
			mInterstitialAdListener.onInterstitialLoaded();
		}
	}
	
	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
		if (mInterstitialAdListener!=null) {
			mInterstitialAdListener.onInterstitialShown();
		}
	}
}
