package helpers

import android.location.Location
import android.location.LocationListener
import com.briletia.flashlight.ui.activity.MapActivity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * Hands every new fix of the map screen to MapActivity.showLocation, whether it comes from the
 * fused provider or from Android's own LocationManager.
 */
class LocationUpdateCallback(private val activity: MapActivity) : LocationCallback(), LocationListener {
    override fun onLocationResult(locationResult: LocationResult) {
        val location = locationResult.lastLocation ?: return
        activity.showLocation(location)
    }

    override fun onLocationChanged(location: Location) {
        activity.showLocation(location)
    }
}
