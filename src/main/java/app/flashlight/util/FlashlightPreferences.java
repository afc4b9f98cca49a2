package app.flashlight.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.internal.ads.n1_2;

import h0.PrefsUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ud.a_2;
import ud.c_2;
import ud.e_2;
import ud.h_2;

import vc.i;

import w6.x_2;

import app.ads.config.TimeDifferenceData;

/**
 * Singleton over the "MyPreferences" store. The store opens on the first call that passes a
 * Context. setExpiryDate and getExpiryDate take no Context, so one such call must come first.
 */
public final class FlashlightPreferences {
    public static final FlashlightPreferences INSTANCE = new FlashlightPreferences();
    public SharedPreferences preferences;
    public final SimpleDateFormat dateFormat;
    public final h_2 jsonEncoder;

    public FlashlightPreferences() {
        // Json configuration copied from the default instance with three flags switched on
        c_2 jsonFormat = c_2.d;
        i.e("from", jsonFormat);
        n1_2 builder = new n1_2();
        e_2 baseConfig = jsonFormat.a;
        boolean optC = baseConfig.c;
        builder.a_3 = baseConfig.a;
        builder.b = baseConfig.b;
        String indent = baseConfig.d;
        builder.c = baseConfig.e;
        String classDiscriminator = baseConfig.f;
        a_2 namingStrategy = baseConfig.h;
        boolean optG = baseConfig.g;
        x_2 module = jsonFormat.b;
        // Only these three builder flags are forced on; the rest is copied from the base config.
        builder.a_3 = true;
        builder.b = true;
        builder.c = true;
        // The indent must still be the four-space default, or construction throws.
        if (!i.a(indent, "    ")) {
            throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
        }
        boolean optA = builder.a_3;
        boolean optB = builder.b;
        boolean optC3 = builder.c;
        // The third argument keeps baseConfig.c. The fifth is builder.c, which started as
        // baseConfig.e and was then forced true.
        e_2 configuration = new e_2(optA, optB, optC, indent, optC3, classDiscriminator, optG, namingStrategy);
        i.e("module", module);
        jsonEncoder = new h_2(configuration, module);
        Locale locale = Locale.US;
        // Locale.US keeps digits ASCII whatever the device locale, so stored strings parse back.
        // The pattern has second precision and no zone, so parsing uses the default zone.
        // SimpleDateFormat is not thread-safe, and this shared instance must not format or parse
        // concurrently.
        dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", locale);
    }

    /**
     * The first Context decides which store is opened; later contexts are ignored. A null Context
     * on that first call throws.
     */
    public final void ensurePreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        }
    }

    public final int getVideoCount(Context context) {
        i.e("context", context);
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        // Defaults to 1. handleExpiry and getRemainingTimeParts act only when this is above 3.
        return sharedPreferences.getInt("videocount", 1);
    }

    public final void setVideoCount(Context context, int videoCount) {
        i.e("context", context);
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("videocount", videoCount);
        editor.apply();
    }

    public final int getUnlockFiveVideoCount(Context context) {
        i.e("context", context);
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        return sharedPreferences.getInt("UnlockFiveVideoCount", 1);
    }

    public final int getUnlockVideoCount(Context context) {
        i.e("context", context);
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        return sharedPreferences.getInt("UnlockVideoCount", 1);
    }

    public final int getDynamicVideoCount(Context context) {
        i.e("context", context);
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        // Defaults to 3, unlike the other video counters, which default to 1.
        return sharedPreferences.getInt("DynamicVideoCount", 3);
    }

    public final boolean isSplashScreen(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        return sharedPreferences.getBoolean("splashscreen", false);
    }

    public final void setDoNotShowAgainRateUs(Context context) {
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "IsDoNotShowAgainRateUs", true);
    }

    public final void setResultSubmittedForLikeUs(Context context, boolean isResultSubmittedForLikeUs) {
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "IsResultSubmittedForLikeUs", isResultSubmittedForLikeUs);
    }

    public final void setFaqBackForLikeUs(Context context, boolean isFaqBackForLikeUs) {
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "IsFaqBackForLikeUs", isFaqBackForLikeUs);
    }

    public final void setLaunchCountWhenDislikedForLikeUs(Context context, int launchCountWhenDislikedForLikeUs) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("LaunchCountWhenDislikedForLikeUs", launchCountWhenDislikedForLikeUs);
        editor.apply();
    }

    public final void setHaveToResetLikeUs(Context context, boolean isHaveToResetLikeUs) {
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "IsHaveToResetLikeUsVariable", isHaveToResetLikeUs);
    }

    public final void setInAppReviewShow(Context context, boolean isInAppReviewShow) {
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "IsInAppReviewShow", isInAppReviewShow);
    }

    public final void setInAppUpdateLaunchCount(Context context, int inAppUpdateLaunchCount) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("InAppUpdateLaunchCount", inAppUpdateLaunchCount);
        editor.apply();
    }

    /**
     * Only ever writes true; no method in this class clears sos_enable.
     */
    public final void setSosEnabled(Context context) {
        i.e("context", context);
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "sos_enable", true);
    }

    public final boolean isSosEnabled(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        return sharedPreferences.getBoolean("sos_enable", false);
    }

    public final boolean isMorseCodeEnabled(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        return sharedPreferences.getBoolean("morse_code_enable", false);
    }

    public final void setMorseCodeEnabled(Context context) {
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "morse_code_enable", true);
    }

    public final boolean isLedScreenEnabled(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        return sharedPreferences.getBoolean("led_screen_enable", false);
    }

    public final void setLedScreenEnabled(Context context) {
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "led_screen_enable", true);
    }

    public final boolean isColorPickerEnabled(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        return sharedPreferences.getBoolean("color_picker", false);
    }

    public final void setColorPickerEnabled(Context context) {
        i.e("context", context);
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "color_picker", true);
    }

    public final boolean isProximityEnabled(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        return sharedPreferences.getBoolean("proximity_enable", false);
    }

    public final void setProximityEnabled(Context context) {
        i.e("context", context);
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "proximity_enable", true);
    }

    public final boolean isLocationEnabled(Context context) {
        i.e("context", context);
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        return sharedPreferences.getBoolean("location_enable", false);
    }

    public final void setLocationEnabled(Context context) {
        i.e("context", context);
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "location_enable", true);
    }

    public final boolean isCompassEnabled(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        return sharedPreferences.getBoolean("compass_enable", false);
    }

    public final int getMin(Context context) {
        i.e("context", context);
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        return sharedPreferences.getInt("Min", 0);
    }

    public final void setMin(Context context, int min) {
        i.e("context", context);
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("Min", min);
        editor.apply();
    }

    public final int getSec(Context context) {
        i.e("context", context);
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        return sharedPreferences.getInt("Sec", 0);
    }

    public final void setSec(Context context, int sec) {
        i.e("context", context);
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("Sec", sec);
        editor.apply();
    }

    public final String getAltitude(Context context) {
        i.e("context", context);
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        // A missing key yields "m", but the null branch yields an empty string, not "m".
        String altitude = sharedPreferences.getString("altitude", "m");
        return altitude == null ? "" : altitude;
    }

    public final void setAltitude(Context context, String altitude) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("altitude", altitude);
        editor.apply();
    }

    public final String getSelectedLanguageCode(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        String selectedLanguageCode = sharedPreferences.getString("SelectedLanguageCode", "en");
        // A null value falls back to "en", the same as a missing key.
        return selectedLanguageCode == null ? "en" : selectedLanguageCode;
    }

    public final void setSelectedLanguageCode(Context context, String selectedLanguageCode) {
        i.e("set", selectedLanguageCode);
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("SelectedLanguageCode", selectedLanguageCode);
        editor.apply();
    }

    public final void setSelectedLanguageName(Context context, String selectedLanguageName) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("SelectedLanguageName", selectedLanguageName);
        editor.apply();
    }

    public final void setCurrencyValue(Context context, String set) {
        i.e("set", set);
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("CURRENCY_VALUE", set);
        editor.apply();
    }

    public final int getUnlockFiveOneByOne(Context context) {
        i.e("context", context);
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        return sharedPreferences.getInt("UnlockFiveOnebyOne", 1);
    }

    public final int getLaunchCount(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        return sharedPreferences.getInt("launchcount", 0);
    }

    /**
     * "Compass" is a separate key from "compass_enable", which isCompassEnabled reads.
     */
    public final boolean isCompass(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        return sharedPreferences.getBoolean("Compass", false);
    }

    public final void setCompass(Context context, boolean compass) {
        i.e("context", context);
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "Compass", compass);
    }

    public final void setCompassEnabled(Context context) {
        i.e("context", context);
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "compass_enable", true);
    }

    public final int getDislikeCount(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        return sharedPreferences.getInt("dislikecount", 0);
    }

    /**
     * "Proximity" is a separate key from "proximity_enable", which isProximityEnabled reads.
     */
    public final boolean isProximity(Context context) {
        i.e("context", context);
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        return sharedPreferences.getBoolean("Proximity", false);
    }

    public final void setProximity(Context context, boolean proximity) {
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "Proximity", proximity);
    }

    public final long getRemainTime(Context context) {
        i.e("context", context);
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        // The key must have been written as a long; a value stored under another type throws
        // ClassCastException.
        return sharedPreferences.getLong("RemainTime", 0L);
    }

    public final void setTimeToSet(Context context, String set) {
        i.e("context", context);
        i.e("set", set);
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("TimeToSet", set);
        editor.apply();
    }

    public final void setTermYesNo(Context context, boolean b) {
        i.e("context", context);
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "TERM_YES_NO", b);
    }

    public final void setVersionToShow(Context context, int versiontoshow) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("versiontoshow", versiontoshow);
        editor.apply();
    }

    public final void setDontShowAgain(Context context, boolean show) {
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "dontshowagain", show);
    }

    /**
     * Never opens the store itself. A null date stores an empty string, which getExpiryDate later
     * reads back as null.
     */
    public final void setExpiryDate(Date date) {
        Log.e("CHECK05", "setExpiryDateAndTimeOfTempRemoveAds date:- " + date);
        String dateString = "";
        if (date != null) {
            String format2 = dateFormat.format(date);
            if (format2 != null) {
                dateString = format2;
            }
        }
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("timedate", dateString);
        editor.apply();
    }

    public final void markFeatureUsed(Context context, FeatureType type) {
        i.e("context", context);
        ensurePreferences(context);
        // The key is the prefix plus the constant's name(), so renaming a FeatureType constant
        // leaves its old flag unread.
        String key = PrefsUtil.concat("feature_used_", type.name());
        PrefsUtil.putBoolean(preferences, key, true);
    }

    /**
     * Runs only when videocount is above 3. On expiry it resets the count to 1, so later calls
     * skip the check until the count rises again.
     */
    public final void handleExpiry(Context context) {
        if (getVideoCount(context) > 3) {
            boolean isExpired = false;
            try {
                DateFormat format = dateFormat;
                // Formatting and reparsing drops milliseconds, so now is compared at the same
                // second precision as the stored expiry.
                Date currentDate = format.parse(format.format(new Date()));
                Date expiryDate = getExpiryDate();
                if (currentDate != null) {
                    if (expiryDate != null) {
                        isExpired = currentDate.after(expiryDate);
                    }
                }
            } catch (Exception e) {
            }
            // Any parse error earlier leaves isExpired false, so nothing is reset.
            if (isExpired) {
                try {
                    // The count is reset before the two helpers run. If either helper throws, the
                    // exception is swallowed and the reset stays.
                    setVideoCount(context, 1);
                    AppHelpersKt.migrateLegacyPrefs(context);
                    AppHelpersKt.updateAdVisibility(context);
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * Returns null when videocount is 3 or less, when the expiry is missing or unparseable, or on
     * any exception.
     */
    public final TimeDifferenceData getRemainingTimeParts(Context context) {
        i.e("context", context);
        if (getVideoCount(context) <= 3) {
            return null;
        }
        try {
            DateFormat format = dateFormat;
            Date currentDate = format.parse(format.format(new Date()));
            Date expiryDate = getExpiryDate();
            Log.e("CHECK05", "currentDate -> " + currentDate);
            Log.e("CHECK05", "expiryDate -> " + expiryDate);
            if (currentDate == null) {
                return null;
            }
            if (expiryDate == null) {
                return null;
            }
            long timeDiffInMillis = expiryDate.getTime() - currentDate.getTime();
            // A past expiry is clamped to zero, so every part comes back 0.
            if (timeDiffInMillis < 0L) {
                timeDiffInMillis = 0L;
            }
            // For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
            long days = timeDiffInMillis / 86400000;
            long hours = (timeDiffInMillis / 3600000) % 24;
            long minutes = (timeDiffInMillis / 60000) % 60;
            long seconds = (timeDiffInMillis / 1000) % 60;
            return new TimeDifferenceData((int) days, (int) hours, (int) minutes, (int) seconds);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Needs the store already opened by a call that took a Context. A missing key gives "", which
     * fails to parse and returns null.
     */
    public final Date getExpiryDate() {
        SharedPreferences sharedPreferences = preferences;
        i.b(sharedPreferences);
        String dateString = sharedPreferences.getString("timedate", "");
        if (dateString == null) {
            dateString = "";
        }
        try {
            return dateFormat.parse(dateString);
        } catch (Exception e) {
            return null;
        }
    }
}
