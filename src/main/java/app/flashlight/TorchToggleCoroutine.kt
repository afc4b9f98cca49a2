package app.flashlight

import android.content.Context
import android.hardware.camera2.CameraAccessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runTorchToggle(
    torchOn: Boolean,
    keepOn: Boolean,
    callback: FlashStateListener,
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
        withContext(Dispatchers.Main) {
            callback.showMessageCallback(context, msg)
        }
    }
}
