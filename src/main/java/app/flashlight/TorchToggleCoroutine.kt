package app.flashlight

import android.content.Context
import android.hardware.camera2.CameraAccessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// The suspend block FlashlightController.applyTorch launches: runs runTorchToggle.
class TorchToggleCoroutine(
    private val torchOn: Boolean,
    private val keepOn: Boolean,
    private val callback: FlashStateListener?,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runTorchToggle(torchOn, keepOn, callback, context)
}

suspend fun runTorchToggle(
    torchOn: Boolean,
    keepOn: Boolean,
    callback: FlashStateListener?,
    context: Context
) {
    try {
        FlashlightController.cameraManager?.setTorchMode(FlashlightController.cameraId!!, torchOn)
    } catch (e: Exception) {
        // On failure the recorded state becomes keepOn, not torchOn.
        FlashlightController.torchEnabled = keepOn
        // Only IllegalArgumentException gets the no-flashlight message; other errors get the
        // generic one.
        val msg = when (e) {
            is CameraAccessException -> "Failed to access flashlight"
            is IllegalArgumentException -> "Your device doesn't have a flashlight"
            else -> "Failed to access flashlight"
        }
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, FlashCoroutine(callback, context, msg, null) as suspend CoroutineScope.() -> Unit)
    }
}
