package app.flashlight

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// The suspend block MorseCodeViewModel launches as player.flashJob: runs runFlashRetry.
class FlashRetryCoroutine(
    private val controller: TorchController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runFlashRetry(controller, mode)
}

// Plays the label, then repeats it after a pause for as long as playback stays active
suspend fun runFlashRetry(controller: TorchController, mode: Int) {
    try {
        while (true) {
            // Mode 0 resumes from the stored position; other modes restart from the beginning.
            if (mode == 0) {
                controller.playMorse(controller.label, controller.segmentIndex, controller.charIndex, controller.offset)
            } else {
                controller.playMorse(controller.label, 0, 0, 0)
            }
            if (controller.isEnabled && controller.isPlaying && !controller.paused) {
                // Waits 1200 ms between repetitions, then rewinds so the next pass starts at the
                // beginning.
                delay(2 * 600L)
                controller.segmentIndex = 0
                controller.charIndex = 0
                controller.offset = 0
            }
            // Disabling, stopping or pausing ends the loop, and onStop fires on Main with the
            // mode.
            if (!controller.isEnabled || !controller.isPlaying || controller.paused) break
        }
        controller.isPlaying = false
        withContext(Dispatchers.Main) {
            controller.onStop.invoke(mode)
        }
    } catch (e: Exception) {
        controller.isPlaying = false
        withContext(Dispatchers.Main) {
            controller.onError.invoke(e, mode)
        }
    }
}
