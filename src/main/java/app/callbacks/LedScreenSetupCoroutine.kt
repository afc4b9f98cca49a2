package app.callbacks

import com.briletia.flashlight.ui.activity.LEDScreenActivity
import kotlinx.coroutines.delay

/** Collects the view model's text state with LedScreenUpdater. */
suspend fun collectFirstState(activity: LEDScreenActivity) {
    // collect suspends while the flow emits, and cancelling the calling coroutine stops it.
    activity.viewModel.textState.collect(LedScreenUpdater(activity, 0))
}

/** Collects the view model's style state with LedScreenUpdater. */
suspend fun collectSecondState(activity: LEDScreenActivity) {
    activity.viewModel.styleState.collect(LedScreenUpdater(activity, 1))
}

/** Collects the view model's display state with LedScreenUpdater. */
suspend fun collectThirdState(activity: LEDScreenActivity) {
    activity.viewModel.displayState.collect(LedScreenUpdater(activity, 2))
}

/**
 * After a 200 ms delay, fades the text view out over 100 ms and then runs
 * the end action.
 */
suspend fun fadeOutPreview(activity: LEDScreenActivity) {
    delay(200L)
    // The end action runs only if the fade ends normally, not if it is cancelled.
    activity.binding.textView.animate()
        .alpha(0.0f)
        .setDuration(100L)
        .withEndAction(LedScreenRunnable(activity, 2))
        .start()
}
