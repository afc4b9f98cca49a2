/*
 * Chooses between a locally stored house banner and a live AdMob adaptive banner, and places the
 * chosen one into views the caller passes in. A single lazily created instance keeps one AdView
 * and a loading flag across screens. loadBannerAd shows the static ImageView first, then runs the
 * consent manager before creating the AdView. The AdListener callbacks forward to a per-call
 * AdMobAdsListener, which either swaps in the live view or keeps the static banner. Later calls
 * reuse the loaded AdView by detaching it from its old container, and the companion destroy
 * releases it and clears the singleton.
 */
package com.briletia.ads

import com.briletia.flashlight.R

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.a_2 as ContextCompat

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.briletia.template.Constant
import com.briletia.template.GoogleConsentManager
import com.briletia.template.SharePreferenceApplication

class AdsBannerController {
    /**
     * Replaced by each loadBannerAd call that starts a live load, and bridges AdView events to the
     * views passed in that call.
     */
    private var adMobAdsListener: AdMobAdsListener? = null

    private val constant: Constant = Constant.getInstance()
    private val sh: SharePreferenceApplication = SharePreferenceApplication.getInstance()

    private var adView: AdView? = null
    /**
     * True from AdView creation until either listener callback fires, so loadLiveBannerAd returns
     * early while a request is in flight.
     */
    private var isAdLoading: Boolean = false

    companion object {
        private var instance: AdsBannerController? = null
        /**
         * Creates the controller on the first call and returns that same one until
         * destroyBannerController sets instance back to null.
         */
        fun getInstance(): AdsBannerController {
            if (instance == null) {
                instance = AdsBannerController()
            }
            return instance!!
        }

        fun destroy() {
            if (instance != null)
                instance!!.destroyBannerController()
        }

        /**
         * Does nothing when no controller exists, so callers can resume without creating one.
         */
        fun resumeLiveAd() {
            if (instance != null)
                instance!!.resumeLiveAd()
        }
    }

    private fun destroyBannerController() {
        isAdLoading = false
        adView?.destroy()
        adView = null
        AdsUtils.resetLocalAdAppBannerToNull()
        // Clearing the static reference makes the next getInstance build a new controller with
        // empty state.
        instance = null
    }

    private fun resumeLiveAd() {
        adView?.resume()
    }

    private fun initializeMobileAds(activity: Activity) {
        if (adView != null) {
            adView = null
        }

        // Set before the request starts, so a second loadLiveBannerAd made during the request is
        // skipped.
        isAdLoading = true
        adView = AdView(activity)
        adView?.setAdSize(getAdSize(activity))
        adView?.adUnitId =
            activity.resources.getString(R.string.banner_app)

        adView?.loadAd(AdsUtils.getAdRequest(activity))

        adView?.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                if (adMobAdsListener != null)
                    adMobAdsListener!!.onAdFailedToLoad()
                isAdLoading = false
            }

            override fun onAdLoaded() {
                if (adMobAdsListener != null)
                    adMobAdsListener!!.onAdLoaded()
                isAdLoading = false
            }
        }
    }

    /**
     * Converts the display width from pixels to dp for the adaptive size call. For example, 1080
     * px at density 2.75 gives 392.7, which toInt truncates to 392.
     */
    private fun getAdSize(activity: Activity): AdSize {
        // Determine the screen width to use for the ad width.
        val display: Display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density: Float = outMetrics.density

        val adWidthPixels: Float = outMetrics.widthPixels.toFloat()

        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * Shows the bundled banner from AdsUtils.getLocalAdAppBanner and hides the live container, and
     * a click opens or installs the package named in that data. Any exception is printed, and the
     * views may then be left unchanged.
     */
    private fun loadStaticBannerAd(
        context: Context,
        activity: Activity,
        banner: ImageView,
        llLiveAd: RelativeLayout
    ) {
        try {
            val data = AdsUtils.getLocalAdAppBanner(context)

            banner.setOnClickListener {
                AdsUtils.openOrInstallOtherApp(activity, 1, data.adPackageName)
            }

            val myDrawable = ContextCompat.f(context, data.appSmallBanner)
            banner.background = myDrawable
            banner.visibility = View.VISIBLE
            llLiveAd.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs the consent flow and creates the AdView from its callback. When ads can already be
     * requested, the AdView is also created right after the flow starts.
     */
    private fun loadLiveBannerAd(activity: Activity) {
        if (isAdLoading)
            return

        val consentManager = GoogleConsentManager.getInstance(activity)
        consentManager.getConsentAtLaunchOrAdsCall(activity) { error ->
            Log.e("CHECK ERROR", "loadLiveBannerAd: $error")
            // A non-null error still leads to a load, so a consent failure does not block the
            // banner.
            if (consentManager.canRequestAds() || error != null)
                initializeMobileAds(activity)
        }

        if (consentManager.canRequestAds())
            initializeMobileAds(activity)
    }

    fun loadBannerAd(
        context: Context,
        activity: Activity,
        staticAd: ImageView,
        liveAd: RelativeLayout
    ) {
        try {
            // When the remove-ads preference is set, neither banner is touched.
            if (!sh.getRemoveAds(context)) {
                // When offline, or when the is_character_transparent resource is true, only the
                // static banner is used.
                if (!constant.checkInternetConnection() || context.resources.getBoolean(R.bool.is_character_transparent)) {
                    loadStaticBannerAd(context, activity, staticAd, liveAd)
                } else if (adView == null) {
                    adMobAdsListener = object : AdMobAdsListener {
                        override fun onAdFailedToLoad() {
                            loadStaticBannerAd(context, activity, staticAd, liveAd)
                        }

                        override fun onAdLoaded() {
                            try {
                                liveAd.removeAllViews()
                                liveAd.addView(adView)
                                liveAd.visibility = View.VISIBLE
                                staticAd.visibility = View.GONE
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }

                    // The static banner shows at once as a placeholder and stays if the live load
                    // fails.
                    loadStaticBannerAd(context, activity, staticAd, liveAd)
                    loadLiveBannerAd(activity)
                } else {
                    // A View can have only one parent, so the reused AdView is detached from its
                    // previous container first. Without this, addView would throw
                    // IllegalStateException.
                    if (adView!!.parent != null) {
                        (adView!!.parent as ViewGroup).removeAllViews()
                    }

                    liveAd.removeAllViews()
                    liveAd.addView(adView)
                    liveAd.visibility = View.VISIBLE
                    staticAd.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface AdMobAdsListener {
        fun onAdFailedToLoad()
        fun onAdLoaded()
    }
}
