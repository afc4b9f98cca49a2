/*
 * Shows a small native ad in a screen, first filling in a locally defined fallback ad and then
 * replacing it with a live Google Mobile Ads native ad once one loads. A single shared controller
 * from the companion holds the loaded NativeAd across calls, so a later loadNativeAd with an ad
 * already held shows it at once without a new request. Requests wait on GoogleConsentManager, and
 * isSmallAdLoading together with the held ad keeps a request from starting while one is running or
 * after an ad has arrived. The listener is replaced on every loadNativeAd call, so load results
 * fill the views from the most recent call. destroy releases the ad and clears the shared
 * instance.
 */
package com.briletia.ads

import com.briletia.flashlight.R

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.briletia.template.Constant
import com.briletia.template.GoogleConsentManager
import com.briletia.template.SharePreferenceApplication

class AdsNativeSmallController {

    /**
     * Carries the result of a live ad request back to the views passed to loadNativeAd; the loader
     * calls one of its two methods each time a request finishes.
     */
    interface NativeAdListener {
        fun onAdFailedToLoad()
        fun onAdLoaded()
    }

    /**
     * Non-null means a live ad has arrived; it stays held until destroyNativeController releases
     * it.
     */
    private var smallNativeAd: NativeAd? = null
    private val constant = Constant.getInstance()
    private val sh = SharePreferenceApplication.getInstance()
    private var smallNativeAdListener: NativeAdListener? = null
    /**
     * True from the start of a request until its success or failure callback, and also reset by
     * destroyNativeController.
     */
    private var isSmallAdLoading = false

    private fun initializeMobileAds(mActivity: Activity) {
        // Consent callback and the direct check may both reach here; start at most one request.
        if (isSmallAdLoading || smallNativeAd != null) return
        // Set before the request is built so that the second consent path returns at the guard
        // above.
        isSmallAdLoading = true
        val builder = AdLoader.Builder(mActivity, mActivity.resources.getString(R.string.native_add_id))
        // Only stores the ad; the view is built later, when onAdLoaded reaches
        // setLiveNativeAdView, which reads this field.
        builder.forNativeAd { nativeAd ->
            smallNativeAd = nativeAd
        }
        val adOptions = NativeAdOptions.Builder()
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
            .build()
        builder.withNativeAdOptions(adOptions)
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                // Clearing the flag lets a later loadNativeAd retry, and because smallNativeAd
                // stays null the fallback stays on screen.
                isSmallAdLoading = false
                smallNativeAdListener?.onAdFailedToLoad()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                isSmallAdLoading = false
                smallNativeAdListener?.onAdLoaded()
            }
        }).build()

        adLoader.loadAd(AdsUtils.getAdRequest(mActivity))
    }

    private fun loadLiveNativeAd(mActivity: Activity) {
        // A request is already running, so no second consent flow is started.
        if (isSmallAdLoading) return
        val consentManager = GoogleConsentManager.getInstance(mActivity)
        // Ads are loaded once consent allows it, and also when the consent flow reported an error
        consentManager.gatherConsent(mActivity) { formError ->
            if (consentManager.canRequestAds) {
                initializeMobileAds(mActivity)
            } else {
                if (formError != null) {
                    initializeMobileAds(mActivity)
                }
            }
        }

        // When consent is already granted, the request starts without waiting for the callback; if
        // the callback also fires, the guard in initializeMobileAds returns early.
        if (consentManager.canRequestAds) {
            initializeMobileAds(mActivity)
        }
    }

    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {

        // Registers the template's views with the NativeAdView so the SDK knows which view shows
        // each asset.
        adView.headlineView = adView.findViewById(R.id.primary)
        adView.bodyView = adView.findViewById(R.id.body)
        adView.callToActionView = adView.findViewById(R.id.cta)
        adView.iconView = adView.findViewById(R.id.icon)

        (adView.headlineView as TextView).text = nativeAd.headline


        // Body and call to action use INVISIBLE so they keep their space, while a missing icon
        // uses GONE so the layout closes around it.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
    }

    private fun setLiveNativeAdView(
        mActivity: Activity,
        mLiveNativeAdFrameLayout: FrameLayout,
        mStaticNativeAdParentView: View
    ) {
        // Swaps the slot from the fallback to the live frame; removeAllViews keeps repeated calls
        // from stacking ad views in the same frame.
        mStaticNativeAdParentView.visibility = View.GONE
        mLiveNativeAdFrameLayout.visibility = View.VISIBLE
        mLiveNativeAdFrameLayout.removeAllViews()
        val adView = mActivity.layoutInflater.inflate(R.layout.ad_unified, null) as NativeAdView
        smallNativeAd?.let { populateNativeAdView(it, adView) }
        mLiveNativeAdFrameLayout.addView(adView)
    }

    private fun loadStaticNativeAd(
        mContext: Context,
        mActivity: Activity,
        appIconImageView: ImageView?,
        appNameTextView: TextView?,
        appDescriptionTextView: TextView?,
        installTextView: TextView?
    ) {
        // Any failure while filling the fallback is printed, and the views keep whatever they
        // showed before.
        try {
            val adAppNativeSmallObj = AdsUtils.getLocalAdAppNative(mContext)
            if (appIconImageView != null) {
                appIconImageView.setImageResource(adAppNativeSmallObj.appIcon)
            }
            appNameTextView?.text = mContext.resources.getString(adAppNativeSmallObj.appName)
            appDescriptionTextView?.text = mContext.resources.getString(adAppNativeSmallObj.appDescription)
            // Shows the first entry of the open_update array when the promoted package is
            // installed, and the install_update string otherwise.
            installTextView?.text = if (AdsUtils.isAppInstalled(mActivity,adAppNativeSmallObj.adPackageName)) mContext.resources.getStringArray(R.array.open_update)[0] else mContext.resources.getString(R.string.install_update)

            installTextView?.setOnClickListener {
                AdsUtils.openOrInstallOtherApp(mActivity,2,adAppNativeSmallObj.adPackageName)
            }

        } catch (E: Exception) {
            E.printStackTrace()
        }
    }

    /**
     * Also clears the companion's instance, so the next getInstance builds a controller with no ad
     * and no loading flag.
     */
    fun destroyNativeController() {
        isSmallAdLoading = false
        smallNativeAd?.destroy()
        smallNativeAd = null
        instance = null
    }

    /**
     * Does nothing when the remove-ads preference is set. Offline, only the fallback is shown.
     * Online with no held ad, the fallback is shown and a live request starts, swapping in on
     * success. Online with a held ad, that ad is shown at once.
     */
    fun loadNativeAd(
        context: Context,
        activity: Activity,
        liveNativeAdFrameLayout: FrameLayout,
        staticNativeAdParentView: View,
        appIconImageView: ImageView,
        appNameTextView: TextView,
        appDescriptionTextView: TextView,
        installTextView: TextView
    ) {
        try {
            if (!sh.getRemoveAds(activity)) {
                if (constant.checkInternetConnection()) {
                    // Rebound on each call so callbacks from a running request fill this call's
                    // views.
                    smallNativeAdListener = object : NativeAdListener {
                        override fun onAdFailedToLoad() {
                            loadStaticNativeAd(
                                context,
                                activity,
                                appIconImageView,
                                appNameTextView,
                                appDescriptionTextView,
                                installTextView
                            )
                        }

                        override fun onAdLoaded() {
                            setLiveNativeAdView(
                                activity,
                                liveNativeAdFrameLayout,
                                staticNativeAdParentView
                            )
                        }
                    }

                    // The fallback is filled first so the slot has content while the live request
                    // is running.
                    if (smallNativeAd == null) {
                        loadStaticNativeAd(
                            context,
                            activity,
                            appIconImageView,
                            appNameTextView,
                            appDescriptionTextView,
                            installTextView
                        )
                        loadLiveNativeAd(activity)
                    } else {
                        setLiveNativeAdView(
                            activity,
                            liveNativeAdFrameLayout,
                            staticNativeAdParentView
                        )
                    }

                } else {
                    loadStaticNativeAd(
                        context,
                        activity,
                        appIconImageView,
                        appNameTextView,
                        appDescriptionTextView,
                        installTextView
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        private var instance: AdsNativeSmallController? = null


        /**
         * Creates the controller on the first call and returns that same one until destroy clears
         * it.
         */
        fun getInstance(): AdsNativeSmallController {
            if (instance == null) {
                instance =
                    AdsNativeSmallController()
            }
            return instance!!
        }

        /**
         * Does nothing if no controller has been created.
         */
        fun destroy() {
            instance?.destroyNativeController()
        }


    }
}
