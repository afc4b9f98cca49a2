/*
 * Shows a Google Mobile Ads native ad in a screen's ad slot, or a bundled app-promotion card while
 * no ad is cached. loadAdForScreen first reads a per-screen switch from preferences and hides the
 * whole slot when that screen is disabled, then returns early for premium users or when
 * videoLimitReached is set. With a cached nativeAd and no load running it calls showLiveNativeAd,
 * which fills the NativeAdView through populateNativeAdView and swaps visibility. Otherwise it
 * fills the promo layout and may start a consent-gated load, throttled to one attempt per 60
 * seconds and gated by remainingLoads.
 */
package ads

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.config.NativeAdsScreens
import app.callbacks.ClickActionListener
import app.flashlight.ConsentManager
import app.flashlight.util.isNetworkAvailable
import app.flashlight.util.isPremium
import app.flashlight.util.prefHelper
import app.flashlight.util.videoLimitReached
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.briletia.flashlight.R

class NativeAdManager {

    /**
     * The cached ad; it is shown only while it is non-null and isLoading is false.
     */
    @JvmField var nativeAd: NativeAd? = null
    /**
     * While true, the cached ad is not shown and no new load is started.
     */
    @JvmField var isLoading: Boolean = false

    /**
     * Replaced with a new AdLoadJob each time an attempt passes all the guards in loadAdForScreen.
     */
    @JvmField var loadJob: AdLoadJob? = null
    /**
     * A load is attempted only while this is above zero.
     */
    @JvmField var remainingLoads: Int = 0

    /**
     * SystemClock.elapsedRealtime() milliseconds of the last attempt; 0 means none yet and turns
     * the 60-second throttle off.
     */
    @JvmField var lastLoadTime: Long = 0

    companion object {
        @JvmField var instance: NativeAdManager? = null

        /**
         * Fills the fallback layout from PromoHelper's app resources. The button shows the first
         * entry of R.array.open when the app is installed, otherwise R.string.install. A missing
         * view fails at its !! and the exception is printed, leaving the layout partly filled.
         */
        @JvmStatic fun bindAppInstallLayout(
            context: Context,
            activity: Activity,
            layout: ConstraintLayout
        ) {
            try {
                val nativeApp = PromoHelper.getNativeApp(context)

                val tvAppName = layout.findViewById<TextView>(R.id.adAppNameTextView)!!
                val tvAppDesc = layout.findViewById<TextView>(R.id.adAppDescriptionTextView)!!
                val btnInstall = layout.findViewById<Button>(R.id.adInstallButton)!!
                val ivAppIcon = layout.findViewById<ImageView>(R.id.adAppIconImageView)!!

                ivAppIcon.setImageResource(nativeApp.appIcon)
                tvAppName.text = context.resources.getString(nativeApp.appName)
                tvAppDesc.text = context.resources.getString(nativeApp.appDescription)

                val packageName = nativeApp.adPackageName
                val isInstalled = PromoHelper.isAppInstalled(activity, packageName)

                btnInstall.text = if (isInstalled) {
                    context.resources.getStringArray(R.array.open)[0]
                } else {
                    context.resources.getString(R.string.install)
                }

                btnInstall.setOnClickListener(ClickActionListener(4, activity, nativeApp))

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Wires the four asset views inside includeLiveNativeAdSection into the NativeAdView,
         * fills them from the ad and registers the ad. A null body or call-to-action is made
         * INVISIBLE, which keeps its space, while a null icon is made GONE. Any exception is
         * logged and not rethrown.
         */
        @JvmStatic public fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
            try {
                val includeLiveNativeAd: ConstraintLayout =
                    adView.findViewById<ConstraintLayout>(R.id.includeLiveNativeAdSection)!!
                adView.headlineView = includeLiveNativeAd.findViewById(R.id.adAppNameTextView)
                adView.bodyView = includeLiveNativeAd.findViewById(R.id.adAppDescriptionTextView)
                adView.callToActionView = includeLiveNativeAd.findViewById(R.id.adInstallButton)
                adView.iconView = includeLiveNativeAd.findViewById(R.id.adAppIconImageView)

                (adView.headlineView as TextView).text = nativeAd.headline

                if (nativeAd.body == null) {
                    adView.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView?)!!.text = nativeAd.body
                }

                if (nativeAd.callToAction == null) {
                    adView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView?.visibility = View.VISIBLE
                    (adView.callToActionView as Button?)!!.text = nativeAd.callToAction
                }

                if (nativeAd.icon == null) {
                    adView.iconView?.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                    adView.iconView!!.visibility = View.VISIBLE
                }

                // This runs only after every asset view has been assigned and filled.
                adView.setNativeAd(nativeAd)

            } catch (e: Exception) {
                Log.e("CheckNativeAd", "populateNativeAdView e:- $e")
            }
        }
    }

    public fun loadAdForScreen(
        context: Context,
        activity: Activity,
        adView: NativeAdView,
        llAd: ConstraintLayout,
        screenName: String,
        adPlaceholder: View
    ) {
        try {

            // An empty screenName skips the per-screen check, and so does any name other than
            // "settings" or "usage_tips", because the when has no else branch.
            if (screenName.isNotEmpty()) {
                prefHelper.ensurePreferences(context)
                // When nothing is stored, the default enables both screens; the elvis supplies the
                // same default on a null return.
                val nativeAdsScreensString = prefHelper.preferences!!.getString(
                    "NativeAdsScreens",
                    "{\"settings\":1,\"usage_tips\":1}"
                ) ?: "{\"settings\":1,\"usage_tips\":1}"

                // A malformed stored string throws here, and the outer catch ends the call without
                // changing any visibility.
                val nativeAdsScreens: NativeAdsScreens = prefHelper.jsonEncoder.decodeFromString(
                    NativeAdsScreens.Companion.serializer(), nativeAdsScreensString
                ) as NativeAdsScreens

                // Hide every ad view on screens where native ads are switched off
                when (screenName) {
                    "settings" -> {
                        if (!nativeAdsScreens.settingScreen) {
                            adView.visibility = View.GONE
                            llAd.visibility = View.GONE
                            adPlaceholder.visibility = View.GONE
                            // All three views are hidden so that the slot takes no space on a
                            // disabled screen.
                            return
                        }
                    }

                    "usage_tips" -> {
                        if (!nativeAdsScreens.usageTips) {
                            adView.visibility = View.GONE
                            llAd.visibility = View.GONE
                            adPlaceholder.visibility = View.GONE
                            return
                        }
                    }
                }
            }

            // Visibility is left exactly as it was.
            if (isPremium || videoLimitReached) {
                return
            }

            // A finished load shows the ad and skips both the promo card and any further load.
            if (nativeAd != null && !isLoading) {
                showLiveNativeAd(adView, llAd)
                return
            }
            // The promo card is filled first, so the slot has content while a load may be
            // starting.
            bindAppInstallLayout(context, activity, llAd)

            if (nativeAd == null && !PromoHelper.initialized) {
                if (!isLoading && remainingLoads > 0) {
                    // Example: lastLoadTime 100000 and now 130000 gives 160000 > 130000, so the
                    // call returns; from 160000 onward a new attempt is allowed.
                    if (lastLoadTime != 0L && (lastLoadTime + 60000L) > SystemClock.elapsedRealtime()) {
                        return
                    }
                    if (!isNetworkAvailable(context)) {
                        return
                    }
                    // The job receives this manager, both contexts, the promo layout and the ad
                    // view.
                    loadJob = AdLoadJob(
                        this, context, activity, llAd, adView, 19
                    )
                    if (isLoading || remainingLoads <= 0 || PromoHelper.initialized) {
                    } else {
                        // Consent is gathered before loading, and AdLoadAction receives the
                        // consent manager and this manager.
                        val consentManager = ConsentManager.lock.getInstance(activity)
                        consentManager.gatherConsent(
                            activity, AdLoadAction(
                                consentManager, this, activity, 2
                            )
                        )
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Nothing happens when nativeAd is null. populateNativeAdView catches its own exceptions, so
     * the promo layout is hidden and adView is shown even if binding failed.
     */
    fun showLiveNativeAd(
        adView: NativeAdView, llAd: ConstraintLayout
    ) {
        nativeAd?.let { ad ->
            try {
                populateNativeAdView(ad, adView)
                llAd.visibility = View.GONE
                adView.visibility = View.VISIBLE
            } catch (e: Exception) {
                Log.e("CheckNativeAd", "setLiveNativeAdView e:- $e")
            }
        }
    }
}
