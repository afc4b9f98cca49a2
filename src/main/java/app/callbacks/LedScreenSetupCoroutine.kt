package app.callbacks

import com.briletia.flashlight.ui.activity.LEDScreenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The LED screen's coroutine bodies as LEDScreenActivity and LedScreenUpdater launch them:
 * kind 0, 1 and 2 run the three collectors, kind 3 fades the preview out.
 */
class LedScreenSetupCoroutine(
    private val activity: LEDScreenActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> collectFirstState(activity)
            1 -> collectSecondState(activity)
            2 -> collectThirdState(activity)
            else -> fadeOutPreview(activity)
        }
    }
}

/** Collects the view model's text direction with LedScreenUpdater. */
suspend fun collectFirstState(activity: LEDScreenActivity) {
    // collect suspends while the flow emits, and cancelling the calling coroutine stops it.
    activity.getViewModel().direction.collect(LedScreenUpdater(activity, 0))
}

/** Collects the view model's speed with LedScreenUpdater. */
suspend fun collectSecondState(activity: LEDScreenActivity) {
    activity.getViewModel().speed.collect(LedScreenUpdater(activity, 1))
}

/** Collects the view model's text size with LedScreenUpdater. */
suspend fun collectThirdState(activity: LEDScreenActivity) {
    activity.getViewModel().textSize.collect(LedScreenUpdater(activity, 2))
}

/**
 * After a 200 ms delay, fades the text view out over 100 ms and then runs
 * the end action.
 */
suspend fun fadeOutPreview(activity: LEDScreenActivity) {
    delay(200L)
    // The end action runs only if the fade ends normally, not if it is cancelled.
    activity.binding.marqueeTextView.animate()
        .alpha(0.0f)
        .setDuration(100L)
        .withEndAction(LedScreenRunnable(activity, 2))
        .start()
}
