package app.task

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageWriter
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraUnavailableException
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.b0_2
import androidx.lifecycle.c0_2
import ads.AdLoadTask
import ads.AdManager
import app.ads.config.BannerAdsScreens
import app.flashlight.util.AppHelpers
import b0.f1_2
import b0.p1_2
import b0.w0_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.briletia.flashlight.MyWidgetProvider
import com.briletia.flashlight.NewService
import g6.p_2
import h0.a2_2
import h0.c2_2
import h0.g1_2
import h0.o2_2
import app.task.l_2
import app.task.n_2
import ka.r_2
import q0.q_2
import u.g2_2
import u.h1_2
import u.l0_2
import u.z_2
import widget.ViewFinder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable that performs one of several deferred actions, selected by [what],
 * on [target] and [arg1].
 */
class DispatchTask(
    val what: Int,
    val target: Any?,
    val arg1: Any?,
) : Runnable {

    /**
     * Fixes what at 4, so the exception is recorded by the non-fatal branch.
     */
    constructor(core: r_2, throwable: Throwable) : this(4, core, throwable)

    override fun run() {
        // Each branch casts target and arg1 to the types it expects. A value of another type
        // throws ClassCastException here.
        when (what) {
            0 -> {  // registers the source with the mediator unless it is already present
                val mediator = target as n_2
                val source = arg1 as b0_2<Any?>?
                val observer = g1_2(1, bc.k_2(11, mediator))
                if (source == null) {
                    throw NullPointerException("source cannot be null")
                }
                val newSource = c0_2(source, observer)
                val existing = mediator.l.g(source, newSource) as c0_2<*>?
                if (existing != null && existing.Y !== observer) {
                    throw IllegalArgumentException("This source was already added with the different observer")
                }
                // Only a newly stored entry is subscribed, and only while mediator.c is above
                // zero. Re-adding the same source with the same observer does nothing.
                if (existing == null && mediator.c > 0) {
                    source.e(newSource)
                }
            }

            1 -> {
                val r = target as q0.d_2
                val command1 = arg1 as CountDownLatch
                // The countdown sits in finally so a waiting thread is released even when run
                // throws.
                try {
                    (r).run()
                } finally {
                    (command1).countDown()
                }
            }

            2 -> {
                val task = target as f1.h_2
                val future = arg1 as f1.k_2

                // The task is completed with null before the future is cancelled.
                task.a(null)
                (future).cancel(true)
            }

            3 -> {
                (target as ka.m_2).c(
                    arg1 as String?,
                    false,
                )
            }

            4 -> {  // records a non-fatal exception for the open session
                val core = target as r_2
                val throwable = arg1 as Throwable
                val attributes = emptyMap<String, String>()
                val controller = core.g
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val handler = controller.n_3
                // The exception is dropped when handler.e is set. With no handler it is always
                // recorded.
                if (handler == null || !handler.e.get()) {
                    // Whole seconds, truncated: 12_345 ms gives 12.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.e()
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        val eventMetadata = ma.c_2(sessionId, timestampSeconds, attributes)
                        val reportingCoordinator = controller.m
                        val message = "Persisting non-fatal event for session $sessionId"
                        // The message is built every time but only logged when verbose logging is
                        // enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        // Recorded with type "error" and the final flag false.
                        reportingCoordinator.k(throwable, thread, "error", eventMetadata, false)
                    }
                }
            }

            5 -> {
                (target as g2_2)
                    .onImageReleased(arg1 as ImageWriter?)
            }

            6 -> {
                val jobService: JobService = target as JobInfoSchedulerService
                val jobParameters = arg1 as JobParameters
                (jobService)
                    .jobFinished(jobParameters, false)
            }

            7 -> {
                val ex = target as n.g3_2
                val sortedIntervals = arg1 as List<*>
                (ex.X as ma.h_2).i(ex.Z as String, sortedIntervals)
            }

            8 -> {
                (target as q0.f_2).t0.add(arg1 as q0.a_2)
            }

            9 -> {
                val videoPipeline = target as q0.f_2
                val request = arg1 as q_2
                val surface = request.b(
                    videoPipeline.Z,
                    l0.d_2(1, videoPipeline, request),
                )
                videoPipeline.X.g(surface)
                videoPipeline.q0[request] = surface
            }

            10 -> {
                val videoPipeline = target as q0.f_2
                val request = arg1 as p1_2
                // The counter is incremented before the surface is created. It counts every
                // request, including ones that later fail.
                videoPipeline.r0++
                val glRenderer = videoPipeline.X
                s0.i.d(glRenderer.a_3, true)
                s0.i.c(glRenderer.c)
                val textureName = glRenderer.m
                // The texture wraps the renderer's texture name. Its buffer size follows the
                // requested resolution, so frames arrive at that size.
                val sourceSurfaceTexture = SurfaceTexture(textureName)
                val resolution = request.b
                sourceSurfaceTexture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(sourceSurfaceTexture)
                val executor = videoPipeline.Z
                request.b(executor, a0.h_2(18, videoPipeline, request))
                request.a(surface, executor, q0.e_2(videoPipeline, request, sourceSurfaceTexture, surface))
                // The frame listener is attached last, after the surface has been handed to the
                // request.
                sourceSurfaceTexture.setOnFrameAvailableListener(videoPipeline, videoPipeline.m0)
            }

            11 -> {
                val request = target as q_2
                val listener = (arg1 as AtomicReference<*>).get() as b2.a_2<Any>

                listener.accept(b0.h_2(request))
            }

            12 -> {
                val videoPipeline = target as r0.e_2
                val request = arg1 as p1_2
                videoPipeline.n0++
                val transcodingPipeline = videoPipeline.X
                val isFinalResolution = request.e
                val aspectRatio = request.b
                s0.i.d(transcodingPipeline.a_3, true)
                s0.i.c(transcodingPipeline.c)
                // request.e chooses between texture n and texture o.
                val textureName = if (isFinalResolution) transcodingPipeline.n else transcodingPipeline.o
                val sourceSurfaceTexture = SurfaceTexture(textureName)
                sourceSurfaceTexture.setDefaultBufferSize(aspectRatio.width, aspectRatio.height)
                val surface = Surface(sourceSurfaceTexture)
                val executor = videoPipeline.Z
                request.a(surface, executor, r0.d_2(videoPipeline, sourceSurfaceTexture, surface))
                // Only the texture from o gets a frame listener. The texture from n is just kept
                // in r0.
                if (isFinalResolution) {
                    videoPipeline.r0 = sourceSurfaceTexture
                } else {
                    videoPipeline.s0_3 = sourceSurfaceTexture
                    sourceSurfaceTexture.setOnFrameAvailableListener(
                        videoPipeline,
                        videoPipeline.m0,
                    )
                }
            }

            13 -> {
                val videoPipeline = target as r0.e_2
                val request = arg1 as q_2
                val surface = request.b(
                    videoPipeline.Z,
                    l0.d_2(2, videoPipeline, request),
                )
                videoPipeline.X.g(surface)
                videoPipeline.q0[request] = surface
            }

            14 -> {
                val reportQueue = target as ra.c_2
                val latch = arg1 as CountDownLatch
                try {
                    val transport = reportQueue.h
                    val event = (transport.Y as g6.i).b(d6.c_2.HIGHEST)
                    // Any Exception from obtaining or sending the event is swallowed. The latch
                    // below is counted down on both paths.
                    p_2.a().d.m(event, 1)
                } catch (e: Exception) {
                    // failures are ignored; the latch is released either way
                }
                latch.countDown()
            }

            15 -> {
                (target as s1.b_2).h(arg1 as Typeface?)
            }

            16 -> {
                val camera = target as u.m_2
                val future = arg1 as f1.h_2
                val timestamp = camera.w()
                k0.j.e(l_2.l(n6.e_2(camera, timestamp)), future)
            }

            17 -> {
                val camera = target as u.m_2
                val callback = arg1 as h0.n_2
                val callbacks = camera.A
                (callbacks.b as HashSet<Any?>).remove(callback)
                (callbacks.c as ArrayMap<Any?, Any?>).remove(callback)
            }

            18 -> {
                val captureListener = target as u.k_2
                val result = arg1 as TotalCaptureResult
                // Matches are collected first and removed after the loop. Removing from the
                // HashSet while iterating it would throw ConcurrentModificationException.
                val completedListeners = HashSet<u.l_2>()
                val pendingListeners = captureListener.b as HashSet<u.l_2>

                for (listener in pendingListeners) {
                    if (listener.a(result)) {
                        completedListeners.add(listener)
                    }
                }
                if (completedListeners.isNotEmpty()) {
                    // A listener whose call returns false stays pending for the next result.
                    pendingListeners.removeAll(completedListeners)
                }
            }

            19 -> {
                (target as a2_2).a(arg1 as c2_2?)
            }

            20 -> {
                val surface = target as Surface
                val sourceSurfaceTexture = arg1 as SurfaceTexture
                // The surface is released before the texture that backs it.
                surface.release()
                sourceSurfaceTexture.release()
            }

            21 -> {
                val camera = target as z_2
                val useCaseId = arg1 as String
                camera.w("Use case $useCaseId INACTIVE", null)
                val attachInfo = camera.X.Z as LinkedHashMap<String, o2_2>
                // An unknown id is ignored. A known one loses its entry only when its e flag is
                // also false.
                if (attachInfo.containsKey(useCaseId)) {
                    val info = attachInfo[useCaseId]!!
                    info.f = false
                    if (!info.e) {
                        attachInfo.remove(useCaseId)
                    }
                }
                // Runs whether or not the id was found.
                camera.M()
            }

            22 -> {
                val camera = target as u.m_2
                val stateListener = arg1 as l0_2
                (camera.b.b as HashSet<Any?>).remove(stateListener)
            }

            23 -> {
                val taskDataSource = target as w0_2
                val completer = arg1 as f1.h_2
                try {
                    val ids = (taskDataSource.o0 as v.p_2).c()
                    val size = ids.size
                    val list = ArrayList<b0.p_2>(size)
                    // Each id is wrapped in its own single-element list. An empty id list yields
                    // an empty result, which is still delivered.
                    for (i in 0 until size) {
                        val cameraIdFound = ids[i]
                        list.add(b0.p_2(arrayListOf(cameraIdFound), null))
                    }
                    Log.d(
                        "Camera2PresenceSrc",
                        "[FetchData] Refreshed camera list: ${list.joinToString()}"
                    )
                    // The data source is updated before the completer, on success and on failure
                    // alike. A failure passes null data plus a CameraUnavailableException wrapping
                    // the cause.
                    taskDataSource.C(list, null)
                    completer.a(list)
                } catch (exception: CameraAccessExceptionCompat) {
                    Log.e(
                        "Camera2PresenceSrc",
                        "[FetchData] Failed to get camera list for refresh.",
                        exception
                    )
                    val data = CameraUnavailableException(exception)
                    taskDataSource.C(null, data)
                    completer.b(data)
                }
            }

            24 -> {
                (target as h1_2).c(arg1 as f1.h_2?)
            }

            25 -> {
                val imageProcessor = target as f1_2
                val writerHolder = arg1 as p0.b_2
                // The flag is cleared before the writer is closed. A null writer is skipped.
                imageProcessor.a()
                (writerHolder.Z as AtomicBoolean).set(false)
                val writer = writerHolder.Y as ImageWriter?
                writer?.close()
            }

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

            27 -> {
                val args = target as d0.c_2?
                val w0 = arg1 as w0_2
                val streams: MutableSet<Any?> = HashSet()
                if (args != null) {
                    streams.addAll(args.a)
                }
                w0.p0 as b0.g1_2
            }

            28 -> {
                val we = target as m6.g_2
                val screenName = arg1 as String

                // A shared AdManager is created on first use with a retry count of 3 and reused
                // afterwards.
                if (AdManager.instance == null) {
                    val manager = AdManager()
                    manager.retryCount = 3
                    AdManager.instance = manager
                }
                val manager: AdManager = AdManager.instance!!

                val activity = we.Y as h.h_2
                val imageView: ImageView = we.m0 as ImageView
                val relLtBanner: RelativeLayout = we.n0 as RelativeLayout
                val adsParentLayout: View = we.Z as ConstraintLayout
                try {
                    // An empty screen name skips the per-screen check and goes straight to the
                    // banner logic.
                    if (screenName.isNotEmpty()) {
                        val helper = AppHelpers.preferences
                        helper.init(activity)
                        val sharedPreferences = helper.sharedPreferences!!
                        // The default enables all seven screens. It is used when the preference is
                        // missing or stored as null.
                        val defaultJson =
                            "{\"home\":1,\"strobe\":1,\"morse_code_screen\":1,\"led_screen\":1,\"language_selection\":1,\"usage_tips\":1,\"more_apps\":1}"
                        val jsonContentBannerAd: String =
                            sharedPreferences.getString("BannerAdsScreens", defaultJson) ?: defaultJson
                        val contentBannerAd =
                            helper.json.a(jsonContentBannerAd, BannerAdsScreens.serializer()) as BannerAdsScreens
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
                    if (!AppHelpers.isPremium && !AppHelpers.isVersionBanner) {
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
                            AdManager.loadBanner(activity, activity, imageView, relLtBanner)
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed(AdLoadTask(manager, activity, activity, imageView, relLtBanner), 500)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // Every what outside 0 to 28 lands here.
                val callback = target as o5.b0_2
                val request = arg1 as p1_2
                (callback.Y as PreviewView).x0_3.a(request)
            }
        }
    }
}
