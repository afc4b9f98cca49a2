/*
 * Runs the settings screen of a flashlight app. onCreate inflates the layout and styles the system
 * bars. It then loads stored preferences into the altitude-unit buttons, the sound and proximity
 * switches, and the price, version and language labels, and attaches numbered click and check
 * listener objects to each row. onStart refreshes the timer label, the ad frame and which optional
 * feature rows are visible. onResume and onPause register and release the proximity listener;
 * while that option is on, a near reading shows a full-screen dialog and turns the torch on, and a
 * far reading or a pause dismisses it and turns the torch off. Sensor fields are filled lazily by
 * initSensors, so the lifecycle methods call it before reading them.
 */
package com.briletia.flashlight.ui.activity

import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.briletia.flashlight.MyWidgetProvider
import com.briletia.flashlight.R
import com.briletia.flashlight.databinding.ActivitySettingsBinding
import app.callbacks.ClickActionListener
import app.callbacks.PurchaseResultHandler
import app.callbacks.SettingsResultListener
import app.callbacks.SettingsCheckListener
import app.callbacks.SettingsClickListener
import app.callbacks.SettingsDelayedTask
import app.callbacks.SettingsProvider
import app.callbacks.SettingsLoadCallback
import app.callbacks.SwitchCheckedListener
import app.callbacks.AltitudeUnitListener
import app.callbacks.WindowUtils
import app.flashlight.util.adsRemoved
import app.flashlight.util.isLandscape
import app.flashlight.util.isPremium
import app.flashlight.util.prefHelper
import app.flashlight.util.resetSettings
import app.flashlight.util.sessionCount
import app.flashlight.util.showNativeAds
import app.flashlight.util.tapCount
import app.flashlight.util.titleText
import app.flashlight.util.updateScreenConfig
import app.flashlight.ConsentManager
import app.flashlight.FlashlightController
import app.flashlight.TaskDispatcher
import app.dialog.LoadingDialog
import app.dialog.ScreenDialog
import app.dialog.TermsPrivacyDialog
import util.ViewFinder
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class SettingsActivity : AppCompatActivity(), SensorEventListener {

    /**
     * Assigned in onCreate before any view access; onStart and updateViewVisibility read through
     * it, so both depend on onCreate having run first.
     */
    lateinit var binding: ActivitySettingsBinding
    // Read through getFirebaseAnalytics() below; the lazy getter takes another JVM name.
    @get:JvmName("lazyFirebaseAnalytics")
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }
    /**
     * Null until looked up; a device without the matching sensor leaves the sensor fields null,
     * which later code checks to disable or clear the related switch.
     */
    @JvmField var sensorManager: SensorManager? = null
    @JvmField var compassSensor: Sensor? = null
    @JvmField var proximitySensor: Sensor? = null
    /**
     * Created on the first near reading and reused afterwards; the flag below records whether this
     * screen opened it and turned the torch on, so a far reading or onPause undoes only that.
     */
    private var proximityDialog: ScreenDialog? = null
    private var proximityDialogShown = false
    @JvmField var consentManager: ConsentManager? = null
    @JvmField var retryCount = 5
    /**
     * Bound to the main looper; onStop cancels the pendingRunnable value on it.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Built on first access by SettingsProvider with selector 1; onStop casts the value to
     * Runnable, so it must produce one.
     */
    @JvmField val pendingRunnable = lazy(SettingsProvider(this, 1))
    @JvmField val deferredValue = lazy(SettingsProvider(this, 2))
    /**
     * Registered while the activity is constructed, because the result API requires registration
     * before the activity is started. The callback only logs RESULT_OK or RESULT_CANCELED, and any
     * other code is ignored.
     */
    @JvmField val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            Log.e("lg_code", "result ok")
        } else if (result.resultCode == RESULT_CANCELED) {
            Log.e("lg_code", "cancel")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.openWithFade(this)
        // Both scrims use the same opaque dark color, and each detectDarkMode lambda returns true,
        // so both bars are always treated as dark and draw light icons regardless of the system
        // theme.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.argb(0xFF, 0x15 , 0x15 , 0x15),
                Color.argb(0xFF, 0x15 , 0x15 , 0x15)) {
                 true
            },
            navigationBarStyle = SystemBarStyle.auto(
                Color.argb(0xFF, 0x15 , 0x15 , 0x15),
                Color.argb(0xFF, 0x15 , 0x15 , 0x15)) {
                 true
            })
        // The content must be set before anything touches binding; insets go to binding.main
        // because edge-to-edge lets content draw under the bars.
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowUtils.applyWindowInsets(binding.main)

        updateScreenConfig(this)

        // Tied to this activity's lifecycle, so the back handler is active only while the screen
        // is started and is removed on destroy.
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = PurchaseResultHandler(this, 1)
        )

        Log.e("FirebaseUtil", "crashlyticsCurrentScreen: " + "Dialog_Info")
        FirebaseCrashlytics.getInstance().setCustomKey("CurrentScreen", "Dialog_Info")
        FirebaseCrashlytics.getInstance().log("SettingScreen_Show")

        // Results posted under the ShowRateUs key reach the listener only while this activity is
        // at least started.
        supportFragmentManager.setFragmentResultListener("ShowRateUs", this, SettingsResultListener(this, 1))
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        compassSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        binding.includeSettingSection.rbMeter.text = getString(R.string.map_meter)
        // The feet button takes the first entry of the map_feet string array.
        binding.includeSettingSection.rbft.text = resources.getStringArray(R.array.map_feet)[0]
        // Any stored altitude value other than "m" selects feet. The checked button gets white
        // text and the other gets the disabled color.
        if (prefHelper.getAltitude(this) == "m") {
            binding.includeSettingSection.rbMeter.isChecked = true
            binding.includeSettingSection.rbft.isChecked = false
            binding.includeSettingSection.rbMeter.setTextColor(getColor(R.color.white))
            binding.includeSettingSection.rbft.setTextColor(getColor(R.color.switch_disable))
        } else {
            binding.includeSettingSection.rbMeter.isChecked = false
            binding.includeSettingSection.rbft.isChecked = true
            binding.includeSettingSection.rbMeter.setTextColor(getColor(R.color.switch_disable))
            binding.includeSettingSection.rbft.setTextColor(getColor(R.color.white))
        }
        // The listener receives both radio buttons so it can restyle them when the toggle changes.
        binding.includeSettingSection.toggle.setOnCheckedChangeListener(
            AltitudeUnitListener(
                this,
                binding.includeSettingSection.rbMeter,
                binding.includeSettingSection.rbft
            )
        )
        binding.imgInfoBack.setBackgroundResource(R.drawable.back_button)
        binding.imgInfoBack.setOnClickListener(
            SettingsClickListener(
                this,
                0
            )
        )

        prefHelper.ensurePreferences(this)
        // "$1.99" covers both a missing PURCHASEVALUE key and a null result from getString.
        binding.includeSettingSection.txtInAppVal.text =
            prefHelper.preferences!!.getString("PURCHASEVALUE", "$1.99") ?: "$1.99"

        // Runs before the labels below, using the isPremium flag to hide ad rows or pick the
        // txtPro text.
        updateViewVisibility()
        try {
            if (isPremium) {
                binding.includeSettingSection.txtAdExp.text = resources.getString(R.string.privacy)

            } else {
                binding.includeSettingSection.txtAdExp.text = resources.getString(R.string.txtImproveAdExp)
            }
        } catch (e: java.lang.Exception) {
        }
        // The label is the versionName followed by the localized word; if the package lookup
        // fails, the label starts with a space instead.
        val versionText = try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            pInfo.versionName + " " + resources.getString(R.string.version)
        } catch (e: PackageManager.NameNotFoundException) {
            " " + resources.getString(R.string.version)
        }
        binding.includeSettingSection.versionTextView.text = versionText

        prefHelper.ensurePreferences(this)
        binding.includeSettingSection.txtInAppVal.text =
            prefHelper.preferences!!.getString("PURCHASEVALUE", "$1.99") ?: "$1.99"

        binding.includeSettingSection.removeAdsConstraintLayout.setOnClickListener(
            SettingsClickListener(
                this,
                1
            )
        )
        binding.includeSettingSection.lightTimingConstraintLayout.setOnClickListener(
            SettingsClickListener(
                this,
                2
            )
        )
        binding.includeSettingSection.faqConstraintLayout.setOnClickListener(
            SettingsClickListener(
                this,
                3
            )
        )
        binding.includeSettingSection.languageConstraintLayout.setOnClickListener(
            SettingsClickListener(
                this,
                4
            )
        )
        binding.includeSettingSection.moreAppsConstraintLayout.setOnClickListener(
            SettingsClickListener(
                this,
                5
            )
        )
        binding.includeSettingSection.shareConstraintLayout.setOnClickListener(
            SettingsClickListener(
                this,
                6
            )
        )
        binding.includeSettingSection.adExpConstraintLayout.setOnClickListener(
            SettingsClickListener(
                this,
                7
            )
        )
        binding.includeSettingSection.legalConstraintLayout.setOnClickListener(
            SettingsClickListener(
                this,
                8
            )
        )
        prefHelper.ensurePreferences(this)
        // Sound counts as on when the preference was never stored.
        binding.includeSettingSection.soundSwitchCompat.isChecked = prefHelper.preferences!!.getBoolean("Sound", true)
        binding.includeSettingSection.soundSwitchCompat.setOnCheckedChangeListener(
            SwitchCheckedListener(
                this,
                0
            )
        )

        initSensors()

        // Without a proximity sensor, the switch is shown unchecked and dimmed to 0.6 alpha, and
        // the stored setting is forced to false. Taps go to ClickActionListener instead of a
        // checked-change listener, and the row itself stops taking clicks.
        if (proximitySensor == null) {
            binding.includeSettingSection.proxySwitchCompat.isChecked = false
            binding.includeSettingSection.proxySwitchCompat.isSelected = false
            binding.includeSettingSection.proxySwitchCompat.alpha = 0.6f
            prefHelper.setProximity(this, false)
            binding.includeSettingSection.proxySwitchCompat.setOnCheckedChangeListener(null)
            binding.includeSettingSection.proxySwitchCompat.setOnClickListener(ClickActionListener(0, binding.includeSettingSection.proxySwitchCompat, this))
            binding.includeSettingSection.proxyConstraintLayout.setOnClickListener(null)
            binding.includeSettingSection.proxyConstraintLayout.isClickable = false
        } else {
            binding.includeSettingSection.proxySwitchCompat.isEnabled = true
            binding.includeSettingSection.proxySwitchCompat.alpha = 1.0f
            binding.includeSettingSection.proxyConstraintLayout.setOnClickListener(null)
            binding.includeSettingSection.proxyConstraintLayout.isClickable = false
            val proximityEnabled = prefHelper.isProximity(this)
            binding.includeSettingSection.proxySwitchCompat.isChecked = proximityEnabled
            binding.includeSettingSection.proxySwitchCompat.isSelected = proximityEnabled
            // The listener is attached after isChecked is restored, so restoring the stored state
            // does not fire it.
            binding.includeSettingSection.proxySwitchCompat.setOnCheckedChangeListener(
                SettingsCheckListener(
                    this,
                    binding.includeSettingSection.proxySwitchCompat,
                    0
                )
            )
        }

        prefHelper.ensurePreferences(this)
        // The language name defaults to Eng-English, and any newlines in it are replaced by
        // hyphens for the single label.
        binding.includeSettingSection.txtSelLanguage.text = (prefHelper.preferences!!.getString("SelectedLanguageName", "Eng-English") ?: "Eng-English").replace("\n", "-")

        // When showNativeAds is set and the user is neither premium nor in landscape, the scroll
        // view gets a 16dp top margin converted by density; for example, density 2.75 gives 44
        // pixels.
        if (showNativeAds && !isPremium && !isLandscape) {
            val factor = resources.displayMetrics.density;
            val scrollView = findViewById<ScrollView>(R.id.scrollView)!!
            val param = scrollView.layoutParams as ViewGroup.MarginLayoutParams
            param.topMargin = (16 * factor).toInt()
            scrollView.layoutParams = param
        }
    }

    override fun onPause() {
        super.onPause()
        WindowUtils.finishWithFade(this)
        // MyWidgetProvider.remoteViews is unset until a widget is placed; updateWidget builds its own views.
        ViewFinder.updateWidget(this)

        // With the proximity feature on, a dialog left open by a near reading is dismissed and the
        // torch turned off before leaving, and the listener is released so no readings arrive
        // while paused.
        if (prefHelper.isProximity(this)) {
            proximityDialog?.dismiss()
            if (proximityDialogShown) {
                proximityDialogShown = false
                FlashlightController.turnOff(this)
            }
            try {
                sensorManager?.unregisterListener(this, proximitySensor)
            } catch (e: Exception) {
            }
        }
        try {
            // The compass listener is released on every pause, whatever the proximity setting.
            sensorManager?.unregisterListener(this, compassSensor)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-fetches any sensor still null before the registration check below.
        initSensors()

        // Registers only when both the setting is on and a sensor exists, matching the unregister
        // done in onPause.
        if (prefHelper.isProximity(this) && proximitySensor != null) {
            sensorManager?.registerListener(
                this,
                proximitySensor,
                3
            )
        }

        // Because onStart runs before onResume, this overwrites the time that onStart just wrote
        // into titleText whenever ads are not removed.
        if (!adsRemoved) {

            resetSettings(this)

            titleText?.text = "00:00"
        }

        // Posted on a new main-looper Handler rather than mainHandler, so the removeCallbacks call
        // in onStop does not reach it.
        Handler(Looper.getMainLooper()).postDelayed(SettingsDelayedTask(this, 2), 200L)

    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Events from any other sensor type are ignored.
        if (event?.sensor?.type == Sensor.TYPE_PROXIMITY) {
            val proximityValue = event.values[0]
            val maxRange = event.sensor.maximumRange

            if (prefHelper.isProximity(this)) {
                // A value below maximumRange counts as near. For example, with maximumRange 5.0, a
                // reading of 0.0 shows the dialog and turns the torch on, and a later 5.0
                // dismisses it and turns it off. The shown flag keeps repeated near readings from
                // reopening the dialog.
                if (proximityValue < maxRange) {
                    if (!proximityDialogShown) {
                        if (proximityDialog == null) {
                            proximityDialog =
                                ScreenDialog(this, R.style.Theme_Gangully, 0)
                        }
                        // Showing a dialog on a finishing or destroyed activity fails. In that
                        // case the flag stays false and nothing happens, so the next near reading
                        // tries again.
                        if (!isFinishing && !isDestroyed) {
                            proximityDialog?.show()
                            proximityDialogShown = true
                            FlashlightController.turnOn(this)
                        }
                    }
                } else if (proximityDialogShown) {
                    proximityDialog?.dismiss()
                    proximityDialogShown = false
                    FlashlightController.turnOff(this)
                }

            }
        }
    }

    /**
     * Required by SensorEventListener; accuracy changes need no handling here.
     */
    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int
    ) {
    }

    override fun onStart() {
        super.onStart()
        try {
            // When ads apply, the frame is shown and TaskDispatcher with selector 9 is posted
            // after 100 ms; otherwise the frame is removed from layout.
            if (showNativeAds && !isPremium && !isLandscape) {
                binding.nativeAdFrameLayout.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed(TaskDispatcher(9, this, this), 100)
            } else {
                binding.nativeAdFrameLayout.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
        // onResume writes into titleText, so the shared reference must point at this screen's
        // label first.
        titleText = binding.includeSettingSection.txtTimeVal
        // With no remaining time the label shows 00:00. With the torch off it shows the stored
        // minutes and seconds; with it on, it shows sessionCount and tapCount. Values up to 9 get
        // a leading zero, so min 5 and sec 12 give "05:12".
        if (prefHelper.getRemainTime(this) <= 0) {
            titleText?.text = "00:00"
        } else if (!FlashlightController.torchEnabled) {
            val min = prefHelper.getMin(this)
            val sec = prefHelper.getSec(this)
            val minStr = if (min <= 9) "0$min" else min.toString()
            val secStr = if (sec <= 9) "0$sec" else sec.toString()
            titleText?.text = "$minStr:$secStr"
        } else {
            val hour = sessionCount
            val min = tapCount
            val hourStr = if (hour <= 9) "0$hour" else hour.toString()
            val minStr = if (min <= 9) "0$min" else min.toString()
            titleText?.text = "$hourStr:$minStr"
        }
        prefHelper.ensurePreferences(this)
        // AllFeaturesUnlock switches on all three optional features before the visibility checks
        // below read them.
        if (prefHelper.preferences!!.getBoolean("AllFeaturesUnlock", false)) {
            prefHelper.setLocationEnabled(this)
            prefHelper.setCompassEnabled(this)
            prefHelper.setProximityEnabled(this)
        }
        // The compass row is forced visible. If the device has no magnetometer, the stored compass
        // setting is cleared before the switch reflects it, and the listener is attached only
        // after isChecked is set.
        if (prefHelper.isCompassEnabled(this)) {
            val compassLayout = binding.includeSettingSection.compassConstraintLayout
            val compassSwitch = binding.includeSettingSection.compassSwitchCompat

            if (compassLayout.visibility != View.VISIBLE) {
                compassLayout.visibility = View.VISIBLE
            }

            initSensors()

            if (compassSensor == null) {
                compassSwitch.isChecked = false
                prefHelper.setCompass(this, false)
            }

            compassSwitch.isChecked = prefHelper.isCompass(this)

            compassSwitch.setOnCheckedChangeListener(
                SettingsCheckListener(
                    this,
                    compassSwitch,
                    1
                )
            )
        }

        // The visibility of the three optional rows follows their enabled flags and is reapplied
        // for every user on each start, not only for premium users as in updateViewVisibility.
        binding.includeSettingSection.altitudeConstraintLayout.visibility =
            if (prefHelper.isLocationEnabled(this)) View.VISIBLE else View.GONE
        binding.includeSettingSection.compassConstraintLayout.visibility =
            if (prefHelper.isCompassEnabled(this)) View.VISIBLE else View.GONE
        binding.includeSettingSection.proxyConstraintLayout.visibility =
            if (prefHelper.isProximityEnabled(this)) View.VISIBLE else View.GONE
    }

    override fun onStop() {
        super.onStop()
        // Reading value creates the lazy object if no earlier code did.
        mainHandler.removeCallbacks(pendingRunnable.value as Runnable)
    }

    /**
     * Dismisses the fragment tagged LoadingDialog only when it really is a LoadingDialog. A
     * missing fragment does nothing, and errors from the fragment manager are swallowed.
     */
    fun dismissLoadingDialog() {
        try {
            val fragment =
                supportFragmentManager.findFragmentByTag("LoadingDialog")
            if (fragment != null && fragment is LoadingDialog) {
                fragment.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Requires consentManager to be set first, otherwise the !! throws. When privacy options are
     * required, the UMP privacy options form is shown with SettingsLoadCallback; if showing it
     * throws, the callback runs with a null error as though the form had been dismissed. Otherwise
     * the loading dialog closes and TermsPrivacyDialog is shown.
     */
    fun showTermsAndPrivacy() {
        if (consentManager!!.consentInfo.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            consentManager!!
            val myCallback = SettingsLoadCallback(this)
            try {
                UserMessagingPlatform.showPrivacyOptionsForm(
                    this,
                    myCallback
                )
            } catch (e: Exception) {
                myCallback.onConsentFormDismissed(null)
                e.printStackTrace()
            }
        } else {
            dismissLoadingDialog()
            TermsPrivacyDialog().show(
                supportFragmentManager,
                "TermsAndPrivacy"
            )
        }
    }

    /**
     * The first call creates the lazy instance with this activity as its context.
     */
    fun getFirebaseAnalytics(): FirebaseAnalytics {
        return firebaseAnalytics
    }

    /**
     * Looks up the service and each sensor only while its field is null, so repeated calls cost
     * little. A missing sensor stays null and is looked up again on every call.
     */
    fun initSensors() {
        if (sensorManager == null) {
            sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        }
        if (proximitySensor == null) {
            proximitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        }
        if (compassSensor == null) {
            compassSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        }
    }

    /**
     * Premium users lose the ad frame and the remove-ads row, and see the optional rows according
     * to their enabled flags. For other users, txtPro changes once getUnlockVideoCount exceeds 3:
     * 4 selects txtRemoveAdsText, while 3 keeps txtRemoveAdswith.
     */
    fun updateViewVisibility() {
        if (isPremium) {
            binding.nativeAdFrameLayout.visibility = View.GONE
            binding.includeSettingSection.removeAdsConstraintLayout.visibility = View.GONE
            binding.includeSettingSection.altitudeConstraintLayout.visibility =
                if (prefHelper.isLocationEnabled(this)) View.VISIBLE else View.GONE
            binding.includeSettingSection.compassConstraintLayout.visibility =
                if (prefHelper.isCompassEnabled(this)) View.VISIBLE else View.GONE
            binding.includeSettingSection.proxyConstraintLayout.visibility =
                if (prefHelper.isProximityEnabled(this)) View.VISIBLE else View.GONE
        } else {
            binding.includeSettingSection.txtPro.text  = if (prefHelper.getUnlockVideoCount(this) > 3) resources.getString(R.string.txtRemoveAdsText) else resources.getString(
                R.string.txtRemoveAdswith)
        }
    }

    /**
     * initMarker is a compile-time alias of DEFAULT_MODE, so both are 0.
     */
    companion object {
        const val DEFAULT_MODE = 0
        const val initMarker = DEFAULT_MODE
    }
}
