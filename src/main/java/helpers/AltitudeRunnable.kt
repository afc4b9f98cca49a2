package helpers

import app.flashlight.util.prefHelper
import com.briletia.flashlight.R
import com.briletia.flashlight.ui.activity.MapActivity
import kotlin.math.roundToInt

/**
 * Altitude text of the map screen. Kind 0 runs on the worker thread: it converts the altitude
 * (metres, as the location gives it) to the unit chosen in settings ("m", otherwise feet) and
 * posts kind 1 to the main thread, which writes the text.
 */
class AltitudeRunnable(
    private val activity: MapActivity,
    private val altitude: Double,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val inMeters = prefHelper.getAltitude(activity) == "m"
                val value = if (inMeters) altitude else altitude / 0.3048
                activity.runOnUiThread(AltitudeRunnable(activity, value, if (inMeters) 1 else 2))
            }
            else -> {
                if (altitude.isNaN()) return
                val unit = if (kind == 1) {
                    activity.getString(R.string.map_meter)
                } else {
                    activity.resources.getStringArray(R.array.map_feet)[0]
                }
                activity.binding.altitudeTextView.text = String.format(
                    "%s: %d %s",
                    activity.getString(R.string.info_altitude),
                    altitude.roundToInt(),
                    unit,
                )
            }
        }
    }
}
