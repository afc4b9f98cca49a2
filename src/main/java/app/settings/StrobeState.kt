package app.settings

import app.flashlight.util.buttonAnimDuration

/**
 * Strobe timing read by the torch loop. The speed seek bar (BlinkSpeedListener) stores the phase
 * length in buttonAnimDuration, so the torch and the white-screen strobe run at the same speed.
 */
object StrobeState {
    /** Length of one on or off phase in ms. */
    @JvmStatic
    val interval: Long
        get() = buttonAnimDuration.toLong()
}
