package app.task

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import ads.AdLoadTask
import ads.AdManager
import analytics.AnalyticsTracker
import app.ads.config.BannerAdsScreens
import app.flashlight.util.preferences as AppHelpersPreferences
import app.flashlight.util.isPremium as AppHelpersIsPremium
import app.flashlight.util.isVersionBanner as AppHelpersIsVersionBanner
import com.briletia.flashlight.MyWidgetProvider
import com.briletia.flashlight.NewService
import util.ViewFinder

/**
 * Runnable that performs one of several deferred actions, selected by [what],
 * on [target] and [arg1]: 26 refreshes the widgets after NewService stops, 28 fills a screen's
 * banner slot.
 */
class DispatchTask(
    val what: Int,
    val target: Any?,
    val arg1: Any?,
) : Runnable {

    override fun run() {
        // Each branch casts target and arg1 to the types it expects. A value of another type
        // throws ClassCastException here.
        when (what) {
            26 -> {
                val context: Context = target as NewService
                val actionSyncIntent = arg1 as Intent
                try {
                    context.applicationContext.sendBroadcast(actionSyncIntent)
                    val views = MyWidgetProvider.remoteViews
                    ViewFinder.updateWidgets(
                        context
                    )
                } catch (e: Exception) {
                    // A failure in the broadcast or the widget update is logged and not rethrown.
                    Log.e("DEMO10", "Widget update failed", e)
                }
            }

            28 -> {
                val we = target as AnalyticsTracker
                val screenName = arg1 as String

                // A shared AdManager is created on first use with a retry count of 3 and reused
                // afterwards.
                if (AdManager.instance == null) {
                    val manager = AdManager()
                    manager.retryCount = 3
                    AdManager.instance = manager
                }
                val manager: AdManager = AdManager.instance!!

                val activity = we.activity as AppCompatActivity
                val imageView: ImageView = we.staticBannerImage as ImageView
                val relLtBanner: RelativeLayout = we.liveBannerLayout as RelativeLayout
                val adsParentLayout: View = we.adsParentLayout as ConstraintLayout
                try {
                    // An empty screen name skips the per-screen check and goes straight to the
                    // banner logic.
                    if (screenName.isNotEmpty()) {
                        val helper = AppHelpersPreferences
                        helper.init(activity)
                        val sharedPreferences = helper.preferences!!
                        // The default enables all seven screens. It is used when the preference is
                        // missing or stored as null.
                        val defaultJson =
                            "{\"home\":1,\"strobe\":1,\"morse_code_screen\":1,\"led_screen\":1,\"language_selection\":1,\"usage_tips\":1,\"more_apps\":1}"
                        val jsonContentBannerAd: String =
                            sharedPreferences.getString("BannerAdsScreens", defaultJson) ?: defaultJson
                        val contentBannerAd =
                            helper.jsonEncoder.decodeFromString(BannerAdsScreens.Companion.serializer(), jsonContentBannerAd) as BannerAdsScreens
                        val shouldShowBannerAd = when (screenName) {
                            "led_screen" -> contentBannerAd.ledScreen
                            "usage_tips" -> contentBannerAd.usageTips
                            "strobe" -> contentBannerAd.strobe
                            "home" -> contentBannerAd.home
                            "language_selection" -> contentBannerAd.languageSelection
                            "morse_code_screen" -> contentBannerAd.morseCode
                            "more_apps" -> contentBannerAd.moreApps
                            else -> true
                        }
                        if (!shouldShowBannerAd) {
                            relLtBanner.visibility = View.GONE
                            imageView.visibility = View.GONE
                            adsParentLayout.visibility = View.GONE
                            // Leaves run with the banner, the image and the parent layout all
                            // hidden.
                            return
                        }
                    }

                    // Premium users, or builds with isVersionBanner set, change no view on this
                    // path.
                    if (!AppHelpersIsPremium && !AppHelpersIsVersionBanner) {
                        val bannerView = manager.bannerView
                        // A cached banner is reused unless needsReload is set.
                        if (bannerView != null && !manager.needsReload) {
                            // A View can have only one parent. addView on a still-attached banner
                            // would throw IllegalStateException, so it is detached first.
                            if (bannerView.parent != null) {
                                val parent = manager.bannerView!!.parent as ViewGroup
                                parent.removeAllViews()
                            }
                            relLtBanner.removeAllViews()
                            relLtBanner.addView(manager.bannerView)
                            relLtBanner.visibility = View.VISIBLE
                            imageView.visibility = View.GONE
                        } else {
                            // Otherwise a load is started and AdLoadTask is posted on the main
                            // thread 500 ms later.
                            manager.loadBanner(activity)
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed(AdLoadTask(manager, activity, activity, imageView, relLtBanner), 500)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }
}
