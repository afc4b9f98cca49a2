package app.flashlight

import android.util.Log
import app.callbacks.LedScreenRunnable
import app.settings.StrobeState
import com.briletia.flashlight.ui.activity.LEDScreenActivity
import com.briletia.flashlight.ui.activity.StrobeLightActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

// One suspend block class serving the app's coroutine blocks; [branch] selects the block that runs.
// 1: apply the typed LED text; 3: the strobe loop.
class BranchingSuspendLambda(
    var receiver: Any?,
    val argument: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
    val branch: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Used by branches whose receiver is filled in later, from the scope the block runs in.
     */
    constructor(argument: Any?, continuation: Continuation<Unit>?, branch: Int) :
        this(null, argument, continuation, branch)

    override suspend fun invoke(scope: CoroutineScope) {
        receiver = scope
        when (branch) {
            1 -> {
                val activity = argument as LEDScreenActivity
                var text = activity.binding.messageEditText.text.toString().trim()
                // An empty or whitespace-only input shows "Help" instead of a blank LED
                // screen.
                if (text.length == 0) text = "Help"
                activity.binding.marqueeTextView.text = text
                activity.getViewModel().hintState.value = text
                activity.binding.marqueeTextView.post(LedScreenRunnable(activity, 3))
                delay(300L)
                val processedText = text
                LEDScreenActivity.updateMarqueeText(activity)
                // A visibility of 0 is View.VISIBLE. The marquee is refreshed only while its
                // layout is shown.
                if (activity.binding.fullscreenContainer.visibility == 0) {
                    activity.marqueeTextView?.text = processedText
                    LEDScreenActivity.animateMarquee(activity)
                }
            }
            3 -> {
                val activity = argument as StrobeLightActivity
                // One cycle is on, wait one interval, off, wait one interval. The loop ends when
                // the job of the scope is cancelled.
                while (scope.isActive) {
                    try {
                        FlashlightController.turnOn(activity)
                        delay(StrobeState.interval)
                        Log.e("WER1", "M")
                        FlashlightController.turnOff(activity)
                        delay(StrobeState.interval)
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // The strobe keeps running after a failed step.
                    }
                }
            }
        }
    }
}
