/*
 * Shows the device's position on a Google map with a turning compass dial, latitude, longitude and
 * altitude labels, and a flashlight button. onCreate binds the views into a MapBinding, builds the
 * location request and callback, and asks the map fragment for its GoogleMap. onMapReady keeps the
 * map and starts updates from the fused client and from Android's GPS and network providers, all
 * sent to one LocationUpdateCallback. showLocation takes a fix, redraws the marker, sets the
 * labels and passes the altitude to AltitudeRunnable. Listeners are added in onStart or onResume
 * and removed in onStop or onPause.
 */
package com.briletia.flashlight.ui.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import bindings.MapBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.briletia.flashlight.R
import helpers.AltitudeRunnable
import helpers.LocationUpdateCallback
import app.callbacks.WindowUtils
import app.flashlight.FlashlightController
import app.flashlight.util.prefHelper
import java.util.concurrent.Executors
import kotlin.math.roundToInt

/**
 * The activity is its own sensor listener and map-ready callback, so onStart registers `this` with
 * the SensorManager and requestMapAsync passes `this` to getMapAsync.
 */
class MapActivity() : AppCompatActivity(), SensorEventListener, OnMapReadyCallback {
    /**
     * Assigned once in onCreate; the lifecycle, sensor and location methods all read the views
     * through it, so none may run before onCreate finishes.
     */
    lateinit var binding: MapBinding
    lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var locationRequest: LocationRequest
    lateinit var locationCallback: LocationUpdateCallback
    /**
     * Stays null until onMapReady runs; while it is null, showLocation does nothing and onResume
     * starts no updates.
     */
    var googleMap: GoogleMap? = null
    /**
     * Cleared by the first fix that showLocation handles, so the camera jumps to the user only
     * once and later fixes leave the user's panning and zoom alone.
     */
    var isFirstFix = true
    /**
     * Angle in degrees the compass view was last turned to, used as the start angle of the next
     * animation so each turn continues from where the last one ended.
     */
    var currentRotation = 0f
    companion object {
        const val STATE_IDLE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.applyEdgeToEdge(this)
        val view: View = layoutInflater.inflate(R.layout.activity_map, null, false)
        // Every view of the layout is required; a missing one is reported by its resource name
        val altitudeTextView: TextView =
            ViewBindings.findChildViewById<TextView>(view, R.id.altitudeTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.altitudeTextView))
        val backButton: Button =
            ViewBindings.findChildViewById<Button>(view, R.id.back_button)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.back_button))
        val compassView: View =
            ViewBindings.findChildViewById<View>(view, R.id.compassView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.compassView))
        // This view and the others that are not assigned below are only checked for presence;
        // MapBinding keeps no reference to them.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.constraintLayout))
        val flashButton: Button =
            ViewBindings.findChildViewById<Button>(view, R.id.flash_button)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.flash_button))
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.lat_long_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lat_long_view))
        val latitudeTextView: TextView =
            ViewBindings.findChildViewById<TextView>(view, R.id.latitudeTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.latitudeTextView))
        val longitudeTextView: TextView =
            ViewBindings.findChildViewById<TextView>(view, R.id.longitudeTextView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.longitudeTextView))
        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.map)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.map))
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.mapConstraintLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mapConstraintLayout))
        // The layout's root must itself be a ConstraintLayout, or this cast throws a
        // ClassCastException.
        val rootLayout = view as ConstraintLayout
        val mapBinding = MapBinding()
        mapBinding.altitudeTextView = altitudeTextView
        mapBinding.backButton = backButton
        mapBinding.compassView = compassView
        mapBinding.flashButton = flashButton
        mapBinding.latitudeTextView = latitudeTextView
        mapBinding.longitudeTextView = longitudeTextView
        mapBinding.mapScreenView = rootLayout
        binding = mapBinding
        setContentView(rootLayout)
        WindowUtils.applyWindowInsets(binding.mapScreenView)
        // Tags crash reports with this screen as the current one and logs that it was shown.
        Log.e("FirebaseUtil", "crashlyticsCurrentScreen: " + "MapView")
        FirebaseCrashlytics.getInstance().setCustomKey("CurrentScreen", "MapView")
        FirebaseCrashlytics.getInstance().log("MapScreen_Show")
        // Back navigation simply closes the activity, the same as the back button below.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        // Initialize FusedLocationProviderClient
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationRequest =
            LocationRequest.create().apply {
                // Updates are wanted every 10 s, but fixes may arrive as often as every 5 s when
                // another app's requests make them available sooner.
                setInterval(10000)
                setFastestInterval(5000)
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            }
        // Created after fusedLocationClient, so once this field is set the client is set too,
        // which onPause relies on.
        locationCallback = LocationUpdateCallback(this)

        try {
            // requestMapAsync returns false when finding or casting the map fragment throws; one
            // retry is then posted to the main thread after 1 s, and its result is ignored.
            if (!requestMapAsync()) {
                Handler(Looper.getMainLooper()).postDelayed({ requestMapAsync() }, 1000)
            }
        } catch (e: Exception) {
        }
        // Labels start with a dash placeholder until the first fix replaces the latitude and
        // longitude values.
        binding.altitudeTextView.setText(getString(R.string.info_altitude) + ": --")
        binding.longitudeTextView.setText(getString(R.string.location_title_longitude) + ": --")
        binding.latitudeTextView.setText(getString(R.string.location_title_latitude) + ": --")
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.flashButton.setOnClickListener {
            // Calls FlashlightController.turnOn and marks the button as selected only when the
            // device reports a flash; otherwise only a short toast is shown.
            if (FlashlightController.hasFlash(this)) {
                FlashlightController.turnOn(this)
                binding.flashButton.setSelected(true)
            } else {
                Toast.makeText(this, getString(R.string.AppNotHaveFl), Toast.LENGTH_SHORT).show()
            }
        }
    }
    override fun onPause() {
        super.onPause()
        // The isInitialized check avoids an UninitializedPropertyAccessException for the lateinit
        // field. Removal covers both the fused client and the LocationManager, matching the two
        // registrations made in startLocationUpdates.
        if (::locationCallback.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
            (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(locationCallback)
        }
    }

    // Onresume method
    override fun onResume() {
        super.onResume()
        // On the first resume the map is usually not ready yet, and onMapReady starts the updates
        // instead; later resumes restart the updates that onPause removed.
        if (googleMap != null) {
            startLocationUpdates()
        }
    }
    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            // values[0] is the azimuth in degrees, rounded and then negated so the dial turns
            // against the device's heading; an azimuth of 90.4 gives a target of -90.
            val rotation = -event.values[0].roundToInt().toFloat()
            val rotateAnim =
                RotateAnimation(
                    currentRotation,
                    rotation,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                ).apply {
                    // 210 ms per turn; fillAfter keeps the view at the end angle after the
                    // animation finishes instead of letting it snap back to 0.
                    duration = 210
                    fillAfter = true
                    setAnimationListener(
                        object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                            }

                            override fun onAnimationRepeat(animation: Animation?) {
                            }
                        },
                    )
                }
            binding.compassView.startAnimation(rotateAnim)
            currentRotation = rotation
        }
    }

    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int,
    ) {
    }

    // Onstart method
    override fun onStart() {
        super.onStart()
        // onStart runs every time the activity becomes visible again, so the flashlight is
        // switched on again after each return to this screen, not only at launch.
        if (FlashlightController.hasFlash(this)) {
            FlashlightController.turnOn(this)
            binding.flashButton.setSelected(true)
        } else {
            Toast.makeText(this, getString(R.string.AppNotHaveFl), Toast.LENGTH_SHORT).show()
        }
        try {
            // The compass preference decides whether the listener is registered and which dial
            // drawable is shown; without it, or without a magnetic sensor, the disabled drawable
            // is used.
            if (prefHelper.isCompass(this)) {
                val mSensorManager: SensorManager =
                    getSystemService(Context.SENSOR_SERVICE) as SensorManager
                if (mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
                    // SENSOR_DELAY_GAME gives a fast event rate, so each new event starts a fresh
                    // 210 ms animation from the last angle.
                    mSensorManager.registerListener(
                        this,
                        mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                        SensorManager.SENSOR_DELAY_GAME,
                    )
                    binding.compassView.background = getDrawable(R.drawable.compass_circle)
                } else {
                    binding.compassView.background = getDrawable(R.drawable.compass_circle_disable)
                }
            } else {
                binding.compassView.background = getDrawable(R.drawable.compass_circle_disable)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Undoes the sensor registration made in onStart.
     */
    override fun onStop() {
        super.onStop()
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
    }

    /**
     * Gates setMyLocationEnabled and both location registrations. On Android 12 and later only the
     * coarse permission is checked; on older versions either fine or coarse is enough.
     */
    fun hasLocationPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } else {
            (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        }
    }

    /**
     * Both a missing fragment (a null cast) and a fragment of another type throw here, and each of
     * them is turned into a false result.
     */
    fun requestMapAsync(): Boolean {
        try {
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            mapFragment.getMapAsync(this)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Nothing is registered without permission, and each registration is wrapped separately so
     * that a failure of the fused client does not stop the platform providers.
     */
    fun startLocationUpdates() {
        if (hasLocationPermission()) {
            try {
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper(),
                )
            } catch (e: Exception) {
            }
            // Where Google Play services give no fix, Android's own providers deliver the fixes
            // to the same callback, at the same 10 s interval.
            try {
                val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Only providers enabled at this moment are registered; a provider switched on
                // later is picked up at the next call, for example on the next resume.
                for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                    if (locationManager.isProviderEnabled(provider)) {
                        // minDistance 0 means only the 10 s interval limits how often updates
                        // come.
                        locationManager.requestLocationUpdates(provider, 10000L, 0f, locationCallback, Looper.getMainLooper())
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The reference is kept so that showLocation and onResume can use the map.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL)
        map.isBuildingsEnabled = true
        map.isTrafficEnabled = false
        val uiSettings = map.uiSettings
        uiSettings.isMyLocationButtonEnabled = true
        uiSettings.isZoomControlsEnabled = true

        try {
            // setMyLocationEnabled requires a location permission, so it runs only when
            // hasLocationPermission holds.
            if (hasLocationPermission()) {
                googleMap?.setMyLocationEnabled(true)
                fusedLocationClient.lastLocation
                    .addOnSuccessListener { }
            }
        } catch (e: Exception) {
        }

        // Ensure location updates are started
        startLocationUpdates()
    }

    fun showLocation(location: Location) {
        googleMap?.let { map ->
            map.clear()
            val latLng = LatLng(location.latitude, location.longitude)
            val markerOptions =
                MarkerOptions()
                    .position(latLng)
                    .title(getString(R.string.location_title))
                    .snippet(
                        (
                            resources.getString(R.string.location_title_latitude) +
                                ": " + latLng.latitude +
                                "\n" +
                                resources.getString(R.string.location_title_longitude) +
                                ": " + latLng.longitude
                            ),
                    )
            map.addMarker(markerOptions)
            if (isFirstFix) {
                isFirstFix = false
                val cameraPosition =
                    CameraPosition.Builder()
                        .target(latLng)
                        .zoom(20f) // You can adjust the zoom level as needed
                        .bearing(0f)
                        .tilt(0f)
                        .build()
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
                map.moveCamera(cameraUpdate)
            }
            // The value is cut to its first five characters, with the length checked first so
            // substring cannot go out of range; 48.858093 gives "48.85" and -122.4194 gives
            // "-122.". A value of five characters or fewer, such as "0.0", leaves the previous
            // label unchanged.
            if (location.latitude.toString().length > 5) {
                binding.latitudeTextView.text =
                    String.format(
                        "%s: %s",
                        resources.getString(R.string.location_title_latitude),
                        location.latitude.toString().substring(0, 5),
                    )
            }
            if (location.longitude.toString().length > 5) {
                binding.longitudeTextView.text =
                    String.format(
                        "%s: %s",
                        resources.getString(R.string.location_title_longitude),
                        location.longitude.toString().substring(0, 5),
                    )
            }
            // Each fix gets a new single-thread executor; shutdown() still lets the queued
            // AltitudeRunnable run and then lets its thread end, so no threads build up.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(AltitudeRunnable(this, location.altitude, 0))
            executor.shutdown()
        }
    }
}
