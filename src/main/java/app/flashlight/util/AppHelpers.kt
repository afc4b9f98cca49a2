/*
 * Holds app-wide mutable state as top-level @JvmField properties, so Java callers read and write
 * them as static fields, along with the helpers that fill and use that state. initialize must run
 * before the ad flags are used: it loads the launch count, runs migrateLegacyPrefs to set the
 * purchase, limit and unlock values, and then updateAdVisibility derives the four ad flags from
 * them. The sound helpers share lazily created MediaPlayer instances, and soundEnabled (loaded by
 * loadSettings) gates them. The language helpers map codes through the language_code and
 * language_name string arrays. Delayed work runs through main-looper handlers.
 */
package app.flashlight.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.TextView
import app.callbacks.AnimationEndListener
import app.callbacks.PipelineRunnable
import app.dialog.MyAlertDialog
import app.dialog.WhiteScreenDialog
import com.briletia.flashlight.NewService
import com.briletia.flashlight.R
import com.briletia.flashlight.ui.activity.MainActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

@JvmField
var tapCount = 0

@JvmField
var remainingTime: Long = 0L

@JvmField
var defaultScreen = "main"

/**
 * The one shared preferences object. Its preferences field is dereferenced with !!, so each reader
 * first calls ensurePreferences.
 */
@JvmField
val prefHelper: FlashlightPreferences = FlashlightPreferences.instance
@JvmField
var isPremium = false
@JvmField
var isPremiumPending = false
@JvmField
var videoLimitReached = false
@JvmField
var featureUnlockCount = 1

@JvmField
var isFlashOn = false

@JvmField
var showAds = true

@JvmField
var adManager: WhiteScreenDialog? = null

/**
 * This player and the two below are created on first use and then reused. Each stays null if
 * MediaPlayer.create fails, and the ?.start() calls tolerate that.
 */
@JvmField
var onSound: MediaPlayer? = null
@JvmField
var clickSound: MediaPlayer? = null

@JvmField
var buttonAnimDuration = 50

@JvmField
var isLandscape = false

fun animateButton(view: View) {
    // Scales the view to half its size around its centre over 50 ms at a constant rate. The
    // listener is attached right after the animation starts and receives the view and 1.
    val scale = ScaleAnimation(
        1f, 0.5f,
        1f, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 50
        interpolator = LinearInterpolator()
    }
    view.startAnimation(scale)
    scale.setAnimationListener(AnimationEndListener(view, 1))
}


@JvmField
var selectedLanguage: String? = ""
@JvmField
var selectedLanguageName: String? = ""

// Returns the stored (or system) language code, mapped onto a supported code when one matches.
fun getSavedLanguage(mainActivity: MainActivity): String {
    val languageCodes = mainActivity.resources.getStringArray(R.array.language_code).asIterable()
    val versionName: String? =
        mainActivity.packageManager.getPackageInfo(mainActivity.packageName, 0).versionName
    var LanguageCode = "en"
    // A saved choice wins over the device locale. When the installed version name equals the
    // literal below, the code is read through getLegacyLanguage instead of the shortLanguage key.
    if (prefHelper.isLanguageSelected(mainActivity)) {
        if (versionName == "3.2.6") {
            LanguageCode = prefHelper.getLegacyLanguage(mainActivity)
        } else {
            prefHelper.ensurePreferences(mainActivity)
            LanguageCode = prefHelper.preferences!!.getString("shortLanguage", "en") ?: "en"
        }
    } else {
        // Without a saved choice, the first system locale's language is used, for example "de" on
        // a German device.
        LanguageCode = mainActivity.resources.configuration.locales[0].language ?: "en"
    }
    // Returns the first supported code that matches. A saved or system code of "nn" matches "no"
    // when the list contains "no". A code with no match, such as "xx", is returned unchanged.
    val matched = languageCodes.firstOrNull { code ->
        LanguageCode == code || (LanguageCode == "nn" && code == "no")
    }
    return matched ?: LanguageCode
}

@JvmField
var isReady = true

@JvmField
val delayedTask = PipelineRunnable(1)

/**
 * Acts as a one-shot gate: the first call clears isReady, posts delayedTask and returns true.
 * Later calls return false and post nothing while isReady stays false.
 */
fun postDelayedOnce(delay: Long): Boolean {
    if (isReady) {
        isReady = false
        mainHandler.postDelayed(delayedTask, delay)
        return true
    }
    return false
}

/**
 * Bound to the main looper, so every runnable posted through it runs on the UI thread.
 */
@JvmField
val mainHandler = Handler(Looper.getMainLooper())
@JvmField
var isTouchLocked = false
@JvmField
var showBannerAds = true
@JvmField
var showNativeAds = true
@JvmField
var showInterstitialAds = true

fun isNetworkAvailable(context: Context): Boolean {
    try {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        // Needs both INTERNET and VALIDATED, so a connection that cannot reach the internet counts
        // as offline. Any exception, such as a missing permission, also gives false.
        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        ) {
            return true
        }
    } catch (e: Exception) {
    }
    return false
}

@JvmField
var savedBrightness = 0
@JvmField
var savedColor = 0
@JvmField
var soundEnabled: Boolean = true
@JvmField
var appVersionCode = 1230
@JvmField
var offSound: MediaPlayer? = null

fun isServiceRunning(mainActivity: MainActivity): Boolean {
    val manager = mainActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Compares each running service's class name with NewService. A match means the service is
    // running in this app's package or another that uses the same class name.
    for (service in manager.getRunningServices(Int.MAX_VALUE)) {
        if (NewService::class.java.name == service.service.className) {
            return true
        }
    }
    return false
}

@JvmField
var isMuted = false
@JvmField
var remoteConfigKey = false
@JvmField
var launchCount = 0
@JvmField
var unlockCount = 0
@JvmField
var pendingCount = 0
@JvmField
var unlockLevel = 0
@JvmField
var titleText: TextView? = null
@JvmField
var actionButton: Button? = null

fun openPrivacyPolicy(context: Context) {
    try {
        val intent = Intent(
            "android.intent.action.VIEW",
            Uri.parse("https://www.app-maker.example/privacy-policy.html#privacy/")
        )
        // NEW_TASK lets a non-Activity context start the browser. If no app handles the URL, the
        // exception is only printed.
        context.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Does nothing when sound is off. Errors from creating or starting the player are swallowed, so a
 * tap never crashes.
 */
fun playClickSound(context: Context) {
    if (soundEnabled) {
        try {
            if (clickSound == null) {
                clickSound = MediaPlayer.create(context, R.raw.button_sound)
            }
            clickSound?.start()


        } catch (e: Exception) {
        }
    }
}

fun playOffSound(context: Context) {
    if (soundEnabled) {
        try {
            if (offSound == null) {
                offSound = MediaPlayer.create(context, R.raw.button_off)
            }
            offSound?.start()

        } catch (e: Exception) {
        }
    }
}

fun playOnSound(context: Context) {
    if (soundEnabled) {
        try {
            if (onSound == null) {
                onSound = MediaPlayer.create(context, R.raw.button_on)
            } else if (!onSound!!.isPlaying) {
                onSound!!.seekTo(0)
            }
            onSound?.start()


        } catch (e: Exception) {
        }
    }
}

@JvmField
var pendingLanguage: String? = ""

fun resetSettings(context: Context?) {
    // A null context skips every write. Otherwise the timer becomes "0:0", savedBrightness is
    // stored through setMin, savedColor through setSec, and RemainTime is set to 0.
    context?.let {
        prefHelper.setTimerValue(it, "0:0")
        prefHelper.setMin(context, savedBrightness)
        prefHelper.setSec(context, savedColor)
        prefHelper.ensurePreferences(context)

        prefHelper.preferences!!.edit().putLong("RemainTime", 0L).apply()
    }
}

fun updateAdVisibility(context: Context) {
    // A purchase or a reached video limit turns every ad flag off. Otherwise each ad type turns on
    // once launchCount reaches its stored threshold, 3 by default. For example, launchCount 2
    // keeps banners off and launchCount 3 turns them on.
    if (videoLimitReached || isPremium) {
        showAds = false; showBannerAds = false; showNativeAds = false; showInterstitialAds =
            false
    } else {
        showAds = true
        prefHelper.ensurePreferences(context)
        showBannerAds = launchCount >= prefHelper.preferences!!.getInt("BannerAdsShowFromLaunch", 3)

        prefHelper.ensurePreferences(context)
        showNativeAds =
            launchCount >= prefHelper.preferences!!.getInt("NativeAdsShowFromLaunch", 3)
        prefHelper.ensurePreferences(context)
        showInterstitialAds =
            launchCount >= prefHelper.preferences!!.getInt("InterstitialAdsShowFromLaunch", 3)
    }

}

fun migrateLegacyPrefs(context: Context) {
    prefHelper.ensurePreferences(context)
    isPremium = prefHelper.preferences!!.getBoolean("RemoveAdsall", false)
    prefHelper.ensurePreferences(context)
    // The limit counts as reached only above 3, so a videocount of 4 sets it and 3 does not.
    videoLimitReached = prefHelper.preferences!!.getInt("videocount", 1) > 3
    prefHelper.ensurePreferences(context)
    // Once migration has run, only the stored unlock count is read.
    if (prefHelper.preferences!!.getBoolean("IsMigrateFromV327", false)) {
        prefHelper.ensurePreferences(context)
        featureUnlockCount = prefHelper.preferences!!.getInt("FeatureUnlockVideoCount", 1)
        return
    }
    val mode: Int = prefHelper.getUnlockMode(context)
    // Mode 1 and mode 5 each read their own count, and every other mode reads the default count.
    val count: Int =
        if (mode != 1) if (mode != 5) prefHelper.getDefaultUnlockCount(context) else prefHelper.getFifthModeUnlockCount(context) else prefHelper.getFirstModeUnlockCount(
            context
        )
    // Unlocks are cumulative. For example, a count of 3 unlocks the second and third features and
    // leaves the fourth and fifth locked. A count of 1 or less unlocks nothing and falls back to
    // the stored count.
    if (count > 1) {
        featureUnlockCount = count
        if (count >= 2) {
            prefHelper.unlockSecondFeature(context)
        }
        if (count >= 3) {
            prefHelper.unlockThirdFeature(context)
        }
        if (count >= 4) {
            prefHelper.unlockFourthFeature(context)
            prefHelper.unlockFourthFeatureExtras(context)
            prefHelper.setFourthFeatureUnlocked(context, true)
        }
        if (count >= 5) {
            prefHelper.unlockFifthFeature(context)
        }
    } else {
        prefHelper.ensurePreferences(context)
        featureUnlockCount = prefHelper.preferences!!.getInt("FeatureUnlockVideoCount", 1)
    }

    prefHelper.ensurePreferences(context)
    // Setting this flag makes every later call take the early return above, so the unlock steps
    // run only once.
    FlashlightPreferences.PrefsUtil.putBoolean(prefHelper.preferences, "IsMigrateFromV327", true)
}

fun updateScreenConfig(activity: AppCompatActivity) {
    val isTabletProperty = activity.resources.getBoolean(R.bool.isTablet)
    val screenWidthDp = activity.resources.configuration.screenWidthDp
    val screenHeightDp = activity.resources.configuration.screenHeightDp
    // Of the values read here, only the orientation is stored.
    isLandscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

fun postDelayedAction(activity: Activity) {
    // Each call makes a new main-looper handler and runs DelayedActionRunnable with the activity
    // and 0 after 200 ms.
    Handler(Looper.getMainLooper()).postDelayed(DelayedActionRunnable(activity, 0), 200)
}

fun showDialog(fragmentManager: FragmentManager, lastResult: AppMessage) {
    try {
        // The message is stored before the tag check. If a dialog is already showing, no second
        // one opens, but lastResult is still replaced. Exceptions thrown while showing are
        // dropped.
        MyAlertDialog.lastResult = lastResult
        if (fragmentManager.findFragmentByTag("MyAlertDialog") == null) {
            MyAlertDialog().show(fragmentManager, "MyAlertDialog")
        }
    } catch (_: Exception) {
    }
}

fun setLanguage(mainActivity: MainActivity, languageCode: String): String {
    var langCode = languageCode
    try {
        var LanguageCode: String
        val arrayLanguage = mainActivity.resources.getStringArray(R.array.language_name)
        val arrayLanguageCode = mainActivity.resources.getStringArray(R.array.language_code)
        // An unknown code saves nothing and is returned unchanged. If reading the arrays throws,
        // "en" is returned.
        val index = arrayLanguageCode.indexOf(langCode)
        if (index != -1) {

            prefHelper.setLanguageCode(mainActivity, langCode)
            LanguageCode = arrayLanguage[index]
            prefHelper.setLanguageName(
                mainActivity,
                LanguageCode.replace("\n", "-")
            )
        }
    } catch (ex: Exception) {
        langCode = "en"
    }
    return langCode
}

// Members other screens read and write (timer state, startup loading, small UI helpers).
@JvmField var adsRemoved = false
@JvmField var sessionCount = 0
@JvmField var isVersionBanner = false
@JvmField val preferences: FlashlightPreferences = prefHelper
@JvmField var selectedFeature: String? = ""
@JvmField var sourceScreen: String? = ""

/**
 * Passes straight through to showDialog.
 */
fun showMessage(fragmentManager: FragmentManager, lastResult: AppMessage) = showDialog(fragmentManager, lastResult)

// Blocks a second tap on the view for a moment.
fun preventDoubleClick(view: View) {
    view.isEnabled = false
    // The view is re-enabled after 1000 ms on the main thread. The posted lambda keeps a reference
    // to the view until then.
    mainHandler.postDelayed({ view.isEnabled = true }, 1000)
}

// Resets the stored screen colour to white, the colour the picker opens with.
fun resetScreenColor(context: Context) {
    prefHelper.setColor(context, context.getColor(R.color.white))
}

// Opens the preferences and loads the launch count, purchase and ad state.
fun initialize(context: Context) {
    prefHelper.ensurePreferences(context)
    // The launch count has to be loaded before updateAdVisibility compares it with the ad
    // thresholds. Migration has to run first too, because it sets isPremium and videoLimitReached.
    launchCount = prefHelper.getLaunchCount(context)
    migrateLegacyPrefs(context)
    updateAdVisibility(context)
}

/**
 * Creates only the players that are still null, so it is safe to call again and existing players
 * are kept.
 */
fun loadSounds(context: Context) {
    if (onSound == null) onSound = MediaPlayer.create(context, R.raw.button_on)
    if (offSound == null) offSound = MediaPlayer.create(context, R.raw.button_off)
    if (clickSound == null) clickSound = MediaPlayer.create(context, R.raw.button_sound)
}

fun loadSettings(context: Context) {
    prefHelper.ensurePreferences(context)
    // Defaults to true, so sound is on until the user turns it off.
    soundEnabled = prefHelper.preferences!!.getBoolean("Sound", true)
}
