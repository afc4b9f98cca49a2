package app.flashlight;

/**
 * Told when FlashlightHelper.toggleFlashlight starts (true) or ends (false) the SOS pattern.
 */
public interface FlashToggleListener {
    void onToggle(boolean on);
}
