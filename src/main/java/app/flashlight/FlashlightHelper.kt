package app.flashlight

import android.content.Context
import com.briletia.flashlight.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * running is only cleared on an explicit stop, a failed initialize or when the sequence finishes;
 * the blink loop polls it between flashes.
 */
object FlashlightHelper {
    @JvmField
    var running = false
    @JvmField
    var job: Job? = null

    // Blink a 3-3-3 rhythm (short, long, short) with a pause between the groups
    @JvmStatic
    suspend fun runBlinkSequence(activity: MainActivity) {
        val patterns = listOf(500L to 500L, 1500L to 1500L, 500L to 500L)
        for ((index, pattern) in patterns.withIndex()) {
            val (onDuration, offDuration) = pattern
            repeat(3) {
                // Checked before every flash, so a stop never starts another flash.
                if (!running) return
                FlashlightController.setTorch(null, activity, true)
                delay(onDuration)
                FlashlightController.setTorch(null, activity, false)
                delay(offDuration)
            }
            // No pause after the last group. Total is 3000 + 1000 + 9000 + 1000 + 3000 = 17000 ms
            // of blinking.
            if (index == patterns.lastIndex) return
            if (!running) return
            delay(1000L)
        }
    }

    // Starts or stops the blink sequence and reports the new state to the listener
    @JvmStatic
    fun toggleFlashlight(activity: MainActivity, callback: FlashToggleListener) {
        if (running) {
            job?.cancel()
            job = null
            // The torch is switched off only if it is currently on.
            if (FlashlightController.torchEnabled) {
                FlashlightController.setTorch(null, activity, false)
            }
            running = false
            callback.onToggle(false)
            return
        }

        // The listener sees true before initialize runs, so a failed initialize reports true and
        // then false.
        running = true
        callback.onToggle(true)

        job?.cancel()
        if (!FlashlightController.initialize(activity)) {
            running = false
            callback.onToggle(false)
            return
        }

        // The sequence runs on IO, so the final onToggle(false) is delivered off the main thread,
        // about 20 s after start.
        job = CoroutineScope(Dispatchers.IO).launch {
            runBlinkSequence(activity)
            delay(3000)
            FlashlightController.setTorch(null, activity, false)
            running = false
            callback.onToggle(false)
        }
    }


    // Creates and returns ConsentManager instance
    @JvmStatic
    fun getInstance(context: Context): ConsentManager {
        var instance = ConsentManager.instance
        if (instance == null) {
            synchronized(this) {
                // Re-read under the lock so concurrent callers create only one ConsentManager.
                instance = ConsentManager.instance
                if (instance == null) {
                    instance = ConsentManager(context)
                    ConsentManager.instance = instance
                }
            }
        }
        return instance!!
    }

    @JvmStatic
    fun getHolder(activity: MainActivity): CameraRecorder {
        val current = CameraRecorder.instance
        // The existing recorder is reused only while its activity reference still resolves.
        if (current != null && current.activity.get() != null) {
            return current
        }
        // Recreate if old one is dead or null
        synchronized(this) {
            val created = CameraRecorder(activity)
            CameraRecorder.instance = created
            return created
        }
    }
}
