/*
 * Runs one deferred action picked by an integer code, after casting the untyped target and
 * argument to the types that code expects. Most branches pass a value to a callback, or finish or
 * release a resource. Code 28 reads per-screen banner flags from preferences. It then either moves
 * a cached banner view from the shared ad manager into the screen, or starts a load and posts a
 * follow-up task on the main thread 500 ms later. A code with no branch does nothing, and a target
 * or argument of the wrong type throws ClassCastException.
 */
package app.task

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.ImageWriter
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import ads.AdLoadTask
import ads.AdManager
import analytics.AnalyticsTracker
import app.ads.config.BannerAdsScreens
import app.flashlight.util.preferences as AppHelpersPreferences
import app.flashlight.util.isPremium as AppHelpersIsPremium
import app.flashlight.util.isVersionBanner as AppHelpersIsVersionBanner
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.util.concurrent.ListenableFuture
import com.briletia.flashlight.MyWidgetProvider
import com.briletia.flashlight.NewService
import util.ViewFinder
import java.util.concurrent.CountDownLatch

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
        when (what) {
            1 -> {
                val r = target as Runnable
                val command1 = arg1 as CountDownLatch
                // The try/finally counts the latch down even if the runnable throws, so a thread
                // waiting on the latch is never left blocked.
                try {
                    (r).run()
                } finally {
                    (command1).countDown()
                }
            }

            2 -> {
                val task = target as CallbackToFutureAdapter.Completer<Any?>
                val future = arg1 as ListenableFuture<*>

                // Completes the completer with null first, then cancels the paired future with
                // interruption allowed.
                task.set(null)
                (future).cancel(true)
            }

            5 -> {
                (target as ImageWriter.OnImageReleasedListener)
                    .onImageReleased(arg1 as ImageWriter?)
            }

            6 -> {
                // Passing false as the reschedule flag reports the job as done, so the scheduler
                // does not retry it.
                val jobService: JobService = target as JobInfoSchedulerService
                val jobParameters = arg1 as JobParameters
                (jobService)
                    .jobFinished(jobParameters, false)
            }

            15 -> {
                (target as ResourcesCompat.FontCallback).onFontRetrieved(arg1 as Typeface)
            }

            20 -> {
                val surface = target as Surface
                val sourceSurfaceTexture = arg1 as SurfaceTexture
                // Releases the surface before the texture it was built on.
                surface.release()
                sourceSurfaceTexture.release()
            }

            26 -> {
                val context: Context = target as NewService
                val actionSyncIntent = arg1 as Intent
                // Any exception from the broadcast or the widget refresh is logged and swallowed,
                // so this branch never throws out of run.
                try {
                    context.applicationContext.sendBroadcast(actionSyncIntent)
                    val views = MyWidgetProvider.remoteViews
                    ViewFinder.updateWidgets(
                        context
                    )
                } catch (e: Exception) {
                    Log.e("DEMO10", "Widget update failed", e)
                }
            }

            28 -> {
                val we = target as AnalyticsTracker
                val screenName = arg1 as String

                // Creates the shared manager with retryCount 3 on first use; later runs reuse that
                // instance and any banner it has cached.
                if (AdManager.instance == null) {
                    val manager = AdManager()
                    manager.retryCount = 3
                    AdManager.instance = manager
                }
                val manager: AdManager = AdManager.instance!!

                // These casts sit outside the try, so a view of the wrong type throws out of run
                // instead of being caught below.
                val activity = we.activity as AppCompatActivity
                val imageView: ImageView = we.staticBannerImage as ImageView
                val relLtBanner: RelativeLayout = we.liveBannerLayout as RelativeLayout
                val adsParentLayout: View = we.adsParentLayout as ConstraintLayout
                try {
                    // An empty screen name skips the per-screen check and goes straight to the
                    // premium check.
                    if (screenName.isNotEmpty()) {
                        val helper = AppHelpersPreferences
                        helper.init(activity)
                        val sharedPreferences = helper.preferences!!
                        // This default applies when the preference is unset, and it lists each
                        // named screen with the value 1.
                        val defaultJson =
                            "{\"home\":1,\"strobe\":1,\"morse_code_screen\":1,\"led_screen\":1,\"language_selection\":1,\"usage_tips\":1,\"more_apps\":1}"
                        val jsonContentBannerAd: String =
                            sharedPreferences.getString("BannerAdsScreens", defaultJson) ?: defaultJson
                        val contentBannerAd =
                            helper.jsonEncoder.decodeFromString(BannerAdsScreens.Companion.serializer(), jsonContentBannerAd) as BannerAdsScreens
                        // A screen name not in this list shows the banner; for example, "settings"
                        // yields true.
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
                        // Hides the live banner, the static image and their parent container
                        // together, and returns before any ad work.
                        if (!shouldShowBannerAd) {
                            relLtBanner.visibility = View.GONE
                            imageView.visibility = View.GONE
                            adsParentLayout.visibility = View.GONE
                            return
                        }
                    }

                    // If either flag is set, no ad work is done and the views keep their current
                    // visibility.
                    if (!AppHelpersIsPremium && !AppHelpersIsVersionBanner) {
                        val bannerView = manager.bannerView
                        // Reuse path: a cached banner not flagged for reload is first detached
                        // from its old parent, because a view that already has a parent cannot be
                        // added to another layout.
                        if (bannerView != null && !manager.needsReload) {
                            if (bannerView.parent != null) {
                                val parent = manager.bannerView!!.parent as ViewGroup
                                parent.removeAllViews()
                            }
                            relLtBanner.removeAllViews()
                            relLtBanner.addView(manager.bannerView)
                            relLtBanner.visibility = View.VISIBLE
                            imageView.visibility = View.GONE
                        } else {
                            // Otherwise a load starts now, and AdLoadTask runs on the main looper
                            // 500 ms later to fill the slot.
                            manager.loadBanner(activity)
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed(AdLoadTask(manager, activity, activity, imageView, relLtBanner), 500)
                        }
                    }
                } catch (e: Exception) {
                    // Failures in decoding the JSON or in the view work are printed and dropped.
                    e.printStackTrace()
                }
            }

        }
    }
}
