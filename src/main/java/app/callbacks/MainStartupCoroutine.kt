package app.callbacks

import app.ads.AdHolder
import app.dialog.AppStartupTask
import app.dialog.IdleSuspendTask
import app.flashlight.BackgroundTaskLambda
import app.flashlight.ConsentManager
import app.flashlight.DialogParams
import app.flashlight.util.isNetworkAvailable
import app.flashlight.util.isPremium
import app.flashlight.util.launchCount
import app.flashlight.util.prefHelper
import app.flashlight.util.setLanguage
import com.briletia.flashlight.ui.activity.MainActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Picks one startup prompt on the main thread:
 * - once the like-us usage count reaches 4 (and no result was submitted), the rate-us task;
 * - otherwise the in-app review when it is enabled and the network is available;
 * - otherwise the notification task.
 * Launches that are not eligible get the fallback notification task.
 */
suspend fun startupPrompts(activity: MainActivity) {
    // Needs ads enabled, a network connection and more than one launch, so the first launch never
    // enters the like-us flow.
    val rateUs = DialogToggleAction(activity, 4)
    val notif = DialogParams(1)

    suspend fun showRateUs() { withContext(Dispatchers.Main, AppStartupTask(rateUs, null, 0) as suspend CoroutineScope.() -> Any?) }
    suspend fun showInAppReview() { withContext(Dispatchers.Main, BackgroundTaskLambda(activity, activity, null, 3) as suspend CoroutineScope.() -> Any?) }
    suspend fun showNotification() { withContext(Dispatchers.Main, IdleSuspendTask(notif, null, 0) as suspend CoroutineScope.() -> Any?) }

    fun isLikeUsFlowEnabled(): Boolean {
        if (!AdHolder.enabled || !isNetworkAvailable(activity) || launchCount <= 1) return false
        // Premium users enter the flow only when "israteusshowinpurchase" is set.
        if (isPremium) {
            prefHelper.ensurePreferences(activity)
            if (!prefHelper.preferences!!.getBoolean("israteusshowinpurchase", false)) return false
        }
        prefHelper.ensurePreferences(activity)
        // A set reset flag turns the flow off.
        return !prefHelper.preferences!!.getBoolean("IsHaveToResetLikeUsVariable", false)
    }

    // Ineligible launches skip the rate-us and in-app review checks, and the notification task
    // gets 1 instead of 0.
    if (!isLikeUsFlowEnabled()) {
        withContext(Dispatchers.Main, IdleSuspendTask(notif, null, 1) as suspend CoroutineScope.() -> Any?)
        return
    }

    // Each read of preferences!! follows ensurePreferences, since !! throws while preferences is
    // null.
    prefHelper.ensurePreferences(activity)
    // Once a like-us result is submitted, counting is skipped and only the in-app review check
    // remains.
    if (!prefHelper.preferences!!.getBoolean("IsResultSubmittedForLikeUs", false)) {
        prefHelper.ensurePreferences(activity)
        var count = prefHelper.preferences!!.getLong("CountOfCameraOpenForLikeUs", 0L)
        // Feature visits are added only to a stored count below 4. For example, a stored 2 with
        // Rainbow and SOS visited gives 4. The sum is not saved here.
        if (count < 4L) {
            // Each visited feature screen adds one to the camera-open count.
            prefHelper.ensurePreferences(activity)
            if (prefHelper.preferences!!.getBoolean("IsRainbowOpenForLikeUs", false)) count++
            prefHelper.ensurePreferences(activity)
            if (prefHelper.preferences!!.getBoolean("IsStrobeOpenForLikeUs", false)) count++
            prefHelper.ensurePreferences(activity)
            if (prefHelper.preferences!!.getBoolean("IsSosOpenForLikeUs", false)) count++
            prefHelper.ensurePreferences(activity)
            if (prefHelper.preferences!!.getBoolean("IsSettingBackForLikeUs", false)) count++
            prefHelper.ensurePreferences(activity)
            if (prefHelper.preferences!!.getBoolean("IsFaqBackForLikeUs", false)) count++
        }
        if (count >= 4L) {
            showRateUs(); return
        }
    }

    // A finishing activity gets the notification instead of the in-app review.
    if (!activity.isFinishing) {
        prefHelper.ensurePreferences(activity)
        if (prefHelper.preferences!!.getBoolean("IsInAppReviewShow", false) && isNetworkAvailable(activity)) {
            showInAppReview(); return
        }
    }
    showNotification()
}

/** After 100 ms, runs the consent step on the main thread. */
suspend fun consentAfterDelay(activity: MainActivity) {
    delay(100L)
    val consent = ConsentManager.lock.getInstance(activity)
    withContext(Dispatchers.Main, BackgroundTaskLambda(consent, activity, null, 2) as suspend CoroutineScope.() -> Any?)
}

/** Runs the main startup task on the main thread after 500 ms. */
suspend fun mainStartupAfterDelay(activity: MainActivity) {
    delay(500L)
    withContext(Dispatchers.Main, MainStartupTask(activity, null, 0) as suspend CoroutineScope.() -> Any?)
}

/** Clears the pending flag, then runs the second startup task on the main thread after 500 ms. */
suspend fun widgetSyncAfterDelay(activity: MainActivity) {
    // The flag is cleared before the delay, so it already reads false during the 500 ms wait.
    MainActivity.pendingWidgetSync = false
    delay(500L)
    withContext(Dispatchers.Main, MainStartupTask(activity, null, 1) as suspend CoroutineScope.() -> Any?)
}

/** Clears the start flag, then runs the Firebase startup calls. */
suspend fun clearStartSync(activity: MainActivity) {
    MainActivity.needsStartSync = false
    // A failure in either call is printed.
    try { FirebaseApp.initializeApp(activity); FirebaseCrashlytics.getInstance().sendUnsentReports() } catch (e: Exception) { e.printStackTrace() }
}

/** After 200 ms, applies the first locale's language if it differs from the saved one. */
suspend fun applyDeviceLanguage(activity: MainActivity) {
    delay(200L)
    // Any exception, or a null first locale, leaves the language unchanged.
    try {
        val code = AppCompatDelegate.getApplicationLocales().get(0)?.language
        if (code != null && code != prefHelper.getSelectedLanguageCode(activity)) {
            setLanguage(activity, code)
        }
    } catch (_: Exception) {}
}

/**
 * The startup coroutine MainActivity launches: kind picks the step (0 startupPrompts,
 * 1 consentAfterDelay, 2 mainStartupAfterDelay, 3 widgetSyncAfterDelay, 4 clearStartSync,
 * 5 applyDeviceLanguage).
 */
class MainStartupCoroutine(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = {
        when (kind) {
            0 -> startupPrompts(activity)
            1 -> consentAfterDelay(activity)
            2 -> mainStartupAfterDelay(activity)
            3 -> widgetSyncAfterDelay(activity)
            4 -> clearStartSync(activity)
            else -> applyDeviceLanguage(activity)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope, continuation)
}
