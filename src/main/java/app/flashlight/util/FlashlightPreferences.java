/*
 * Keeps the flashlight app's settings, one-way feature unlock flags, counters and a timed expiry
 * date in one private SharedPreferences file named MyPreferences, shared through a single
 * instance. Each accessor that takes a Context first calls ensurePreferences, which opens the file
 * once and caches it in the preferences field. getExpiryDate and setExpiryDate take no Context and
 * read that cached field directly, so an earlier Context call must have opened the file. Every
 * write goes through apply, and boolean writes pass through PrefsUtil.putBoolean. handleExpiry and
 * getRemainingTimeParts compare the stored expiry text with the current time, but only while the
 * video count is above 3. The later methods are aliases that forward to the core getters and
 * setters.
 */
package app.flashlight.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import kotlin.jvm.internal.Intrinsics;

import app.ads.config.TimeDifferenceData;

public final class FlashlightPreferences {
    public static final FlashlightPreferences INSTANCE = new FlashlightPreferences();
    /**
     * Second public name for the same object as INSTANCE, so the preferences cached through either
     * name live in one field.
     */
    public static final FlashlightPreferences instance = INSTANCE;
    /**
     * Null until ensurePreferences first runs. The field is public, so other code can read or
     * replace it, and getPrefs hands it out as it is.
     */
    public SharedPreferences preferences;
    /**
     * The same object both writes and parses the expiry string, so the two sides always agree on
     * the yyyy/MM/dd HH:mm:ss layout. SimpleDateFormat keeps mutable state, and every date method
     * here shares this one instance.
     */
    public final SimpleDateFormat dateFormat;
    public final Json jsonEncoder;

    public FlashlightPreferences() {
        // Json configuration copied from the default instance with three flags switched on
        jsonEncoder = JsonKt.Json(Json.Default, builder -> {
            // Only these three builder flags are forced on; the rest is copied from the default.
            builder.setEncodeDefaults(true);
            // With encodeDefaults above, properties still at their default value are written out
            // anyway. This flag lets decoding skip JSON keys that the target class does not
            // declare, instead of failing.
            builder.setIgnoreUnknownKeys(true);
            // During decoding, a null for a non-null property or an unknown enum value is replaced
            // by the property's default, when the property has one.
            builder.setCoerceInputValues(true);
            // The builder lambda is a Kotlin function returning Unit, so it has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        // Locale.US keeps digits and separators fixed whatever the device locale is, so a stored
        // string parses back the same way.
        Locale locale = Locale.US;
        dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", locale);
    }

    /**
     * Opens the MyPreferences file only once. Later calls keep the cached object and ignore the
     * Context they are given. On that first call a null context throws NullPointerException at
     * getSharedPreferences.
     */
    public final void ensurePreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        }
    }

    /**
     * Returns 1 when nothing has been stored. handleExpiry and getRemainingTimeParts look at the
     * expiry date only while this count is above 3, and handleExpiry sets it back to 1 once the
     * date has passed.
     */
    public final int getVideoCount(Context context) {
        // Some accessors leave out this check. For them a null context fails only if the file has
        // not been opened yet.
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        return sharedPreferences.getInt("videocount", 1);
    }

    public final void setVideoCount(Context context, int videoCount) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("videocount", videoCount);
        // apply saves to disk asynchronously, but the in-memory value changes at once, so an
        // immediate getVideoCount already sees the new count.
        editor.apply();
    }

    public final int getUnlockFiveVideoCount(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // Defaults to 1 when unset. No method in this class writes UnlockFiveVideoCount.
        return sharedPreferences.getInt("UnlockFiveVideoCount", 1);
    }

    public final int getUnlockVideoCount(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // Defaults to 1 when unset. No method in this class writes UnlockVideoCount.
        return sharedPreferences.getInt("UnlockVideoCount", 1);
    }

    public final int getDynamicVideoCount(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // Defaults to 3 when unset. getUnlockMode returns this value unchanged.
        return sharedPreferences.getInt("DynamicVideoCount", 3);
    }

    public final boolean isSplashScreen(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // Stays false until something writes splashscreen; this class has no setter for it.
        return sharedPreferences.getBoolean("splashscreen", false);
    }

    public final void setDoNotShowAgainRateUs(Context context) {
        ensurePreferences(context);
        // Stores only true. Nothing in this class clears IsDoNotShowAgainRateUs, and
        // markRateUsClicked forwards here.
        PrefsUtil.putBoolean(preferences, "IsDoNotShowAgainRateUs", true);
    }

    public final void setResultSubmittedForLikeUs(Context context, boolean isResultSubmittedForLikeUs) {
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "IsResultSubmittedForLikeUs", isResultSubmittedForLikeUs);
    }

    public final void setFaqBackForLikeUs(Context context, boolean isFaqBackForLikeUs) {
        ensurePreferences(context);
        // setUsageTipsSeen writes this same IsFaqBackForLikeUs key, so either call overwrites the
        // value stored by the other.
        PrefsUtil.putBoolean(preferences, "IsFaqBackForLikeUs", isFaqBackForLikeUs);
    }

    public final void setLaunchCountWhenDislikedForLikeUs(Context context, int launchCountWhenDislikedForLikeUs) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // setLaunchCountWhenDisliked forwards here and writes the same key.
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
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("InAppUpdateLaunchCount", inAppUpdateLaunchCount);
        editor.apply();
    }

    public final void setSosEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        // The feature unlock setters take no value and always store true, so a flag set through
        // them stays set.
        PrefsUtil.putBoolean(preferences, "sos_enable", true);
    }

    public final boolean isSosEnabled(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // False until setSosEnabled runs (unlockSecondFeature forwards to it). isSosUnlocked
        // returns this same value.
        return sharedPreferences.getBoolean("sos_enable", false);
    }

    public final boolean isMorseCodeEnabled(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // False until setMorseCodeEnabled runs. isMorseUnlocked and isMorseCodeUnlocked both
        // return this value.
        return sharedPreferences.getBoolean("morse_code_enable", false);
    }

    public final void setMorseCodeEnabled(Context context) {
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "morse_code_enable", true);
    }

    public final boolean isLedScreenEnabled(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // isLedUnlocked and isLedScreenUnlocked both return this value. unlockLed and
        // unlockFifthFeature both set it.
        return sharedPreferences.getBoolean("led_screen_enable", false);
    }

    public final void setLedScreenEnabled(Context context) {
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "led_screen_enable", true);
    }

    public final boolean isColorPickerEnabled(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // isColorScreenUnlocked returns this value. setColorPickerEnabled, also reached through
        // unlockThirdFeature, is its only writer.
        return sharedPreferences.getBoolean("color_picker", false);
    }

    public final void setColorPickerEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "color_picker", true);
    }

    public final boolean isProximityEnabled(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // Unlike the other unlock flags, proximity_enable can go back to false, because
        // setFourthFeatureUnlocked stores whatever value it is given.
        return sharedPreferences.getBoolean("proximity_enable", false);
    }

    public final void setProximityEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "proximity_enable", true);
    }

    public final boolean isLocationEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // isLocationUnlocked and isMapUnlocked both read this one flag, and unlockMap,
        // unlockLocation and unlockFourthFeature all set it.
        return sharedPreferences.getBoolean("location_enable", false);
    }

    public final void setLocationEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "location_enable", true);
    }

    public final boolean isCompassEnabled(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // compass_enable is a different key from Compass, which isCompass and setCompass use.
        return sharedPreferences.getBoolean("compass_enable", false);
    }

    public final int getMin(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // Min and Sec are separate keys that default to 0. Values are stored as given, with no
        // range check.
        return sharedPreferences.getInt("Min", 0);
    }

    public final void setMin(Context context, int min) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("Min", min);
        editor.apply();
    }

    public final int getSec(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        return sharedPreferences.getInt("Sec", 0);
    }

    public final void setSec(Context context, int sec) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("Sec", sec);
        editor.apply();
    }

    public final String getAltitude(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // A missing key gives "m". The null branch returns an empty string instead.
        String altitude = sharedPreferences.getString("altitude", "m");
        return altitude == null ? "" : altitude;
    }

    public final void setAltitude(Context context, String altitude) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Passing null to putString removes the key, so getAltitude then returns "m" again.
        editor.putString("altitude", altitude);
        editor.apply();
    }

    public final String getSelectedLanguageCode(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // A missing key and a null value both come back as "en".
        String selectedLanguageCode = sharedPreferences.getString("SelectedLanguageCode", "en");
        return selectedLanguageCode == null ? "en" : selectedLanguageCode;
    }

    public final void setSelectedLanguageCode(Context context, String selectedLanguageCode) {
        // Only the code is null-checked, and the check reports it under the name "set". The
        // context is not checked.
        Intrinsics.checkNotNullParameter(selectedLanguageCode, "set");
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("SelectedLanguageCode", selectedLanguageCode);
        editor.apply();
    }

    public final void setSelectedLanguageName(Context context, String selectedLanguageName) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Nothing in this class reads SelectedLanguageName back.
        editor.putString("SelectedLanguageName", selectedLanguageName);
        editor.apply();
    }

    public final void setCurrencyValue(Context context, String set) {
        Intrinsics.checkNotNullParameter(set, "set");
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // CURRENCY_VALUE is only written within this class, never read.
        editor.putString("CURRENCY_VALUE", set);
        editor.apply();
    }

    public final int getUnlockFiveOneByOne(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // The key is spelled UnlockFiveOnebyOne, with a lower-case b. Any reader or writer must
        // use that exact spelling.
        return sharedPreferences.getInt("UnlockFiveOnebyOne", 1);
    }

    public final int getLaunchCount(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // Defaults to 0. No method in this class writes launchcount.
        return sharedPreferences.getInt("launchcount", 0);
    }

    public final boolean isCompass(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // Compass is a different key from compass_enable. setCompass writes it with any value, not
        // only true.
        return sharedPreferences.getBoolean("Compass", false);
    }

    public final void setCompass(Context context, boolean compass) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "Compass", compass);
    }

    public final void setCompassEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "compass_enable", true);
    }

    public final int getDislikeCount(Context context) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        return sharedPreferences.getInt("dislikecount", 0);
    }

    public final boolean isProximity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // Proximity, with a capital P, is a different key from the proximity_enable flag that
        // isProximityEnabled reads.
        return sharedPreferences.getBoolean("Proximity", false);
    }

    public final void setProximity(Context context, boolean proximity) {
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "Proximity", proximity);
    }

    public final long getRemainTime(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // Read as a long, defaulting to 0. This class has no writer for RemainTime.
        return sharedPreferences.getLong("RemainTime", 0L);
    }

    public final void setTimeToSet(Context context, String set) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(set, "set");
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // setTimerValue forwards here. The value is stored as given.
        editor.putString("TimeToSet", set);
        editor.apply();
    }

    public final void setTermYesNo(Context context, boolean b) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "TERM_YES_NO", b);
    }

    public final void setVersionToShow(Context context, int versiontoshow) {
        ensurePreferences(context);
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // saveVersionCode forwards here.
        editor.putInt("versiontoshow", versiontoshow);
        editor.apply();
    }

    public final void setDontShowAgain(Context context, boolean show) {
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "dontshowagain", show);
    }

    /**
     * Stores the date as text under timedate. A null date stores an empty string, which
     * getExpiryDate cannot parse. getExpiryDate then returns null, and handleExpiry never treats
     * the date as passed.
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
        // This method takes no Context and does not call ensurePreferences, so an earlier call
        // must already have opened the file; otherwise checkNotNull throws.
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("timedate", dateString);
        editor.apply();
    }

    public final void markFeatureUsed(Context context, FeatureType type) {
        Intrinsics.checkNotNullParameter(context, "context");
        ensurePreferences(context);
        // The key is feature_used_ followed by the enum constant's name, so a constant named X is
        // stored under feature_used_X. Renaming a constant changes its key, and flags stored
        // earlier are no longer found. A null type throws at name().
        String key = PrefsUtil.concat("feature_used_", type.name());
        PrefsUtil.putBoolean(preferences, key, true);
    }

    public final void handleExpiry(Context context) {
        // The expiry date is checked only while the count is above 3; at 3 or below this method
        // does nothing. getVideoCount has already opened the file, so getExpiryDate below can read
        // the field.
        if (getVideoCount(context) > 3) {
            boolean isExpired = false;
            try {
                DateFormat format = dateFormat;
                // Formatting the current time and parsing it back drops the milliseconds, so both
                // dates are compared at whole-second precision.
                Date currentDate = format.parse(format.format(new Date()));
                Date expiryDate = getExpiryDate();
                if (currentDate != null) {
                    if (expiryDate != null) {
                        // after is strict, so a current time equal to the expiry second does not
                        // count as expired yet.
                        isExpired = currentDate.after(expiryDate);
                    }
                }
            } catch (Exception e) {
            }
            // Any parse or other failure above leaves isExpired false, so an error counts as not
            // expired.
            if (isExpired) {
                try {
                    // The count is reset first. If a later call throws, the exception is swallowed
                    // and the count stays at 1.
                    setVideoCount(context, 1);
                    AppHelpersKt.migrateLegacyPrefs(context);
                    AppHelpersKt.updateAdVisibility(context);
                } catch (Exception e2) {
                }
            }
        }
    }

    public final TimeDifferenceData getRemainingTimeParts(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns null at 3 or below, the same threshold handleExpiry uses.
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
            // An expiry date in the past is clamped to 0, so all four parts come back as 0 rather
            // than negative.
            if (timeDiffInMillis < 0L) {
                timeDiffInMillis = 0L;
            }
            // Worked case: a difference of 90061000 ms gives 1 day, 25 % 24 = 1 hour, 1501 % 60 =
            // 1 minute and 90061 % 60 = 1 second.
            long days = timeDiffInMillis / 86400000;
            long hours = (timeDiffInMillis / 3600000) % 24;
            long minutes = (timeDiffInMillis / 60000) % 60;
            long seconds = (timeDiffInMillis / 1000) % 60;
            return new TimeDifferenceData((int) days, (int) hours, (int) minutes, (int) seconds);
        } catch (Exception e) {
            // Any failure gives null instead of an exception. A missing or unparseable stored date
            // also gives null, through the checks above.
            return null;
        }
    }

    public final Date getExpiryDate() {
        SharedPreferences sharedPreferences = preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // Like setExpiryDate, this reads the cached field without opening the file, so it relies
        // on an earlier Context call.
        String dateString = sharedPreferences.getString("timedate", "");
        if (dateString == null) {
            dateString = "";
        }
        try {
            // An empty or malformed string throws ParseException, which is caught below and
            // returned as null. SimpleDateFormat is lenient by default, so out-of-range fields
            // such as month 13 roll over instead of failing.
            return dateFormat.parse(dateString);
        } catch (Exception e) {
            return null;
        }
    }

    /** Small write helpers used by the setters above. */
    public static final class PrefsUtil {
        /**
         * Throws if the preferences object is null; each caller in this class runs
         * ensurePreferences first. apply saves asynchronously.
         */
        public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
            Intrinsics.checkNotNull(preferences);
            preferences.edit().putBoolean(key, value).apply();
        }

        public static String concat(String prefix, String name) {
            // Plain String.concat, so a null prefix or a null name throws NullPointerException.
            return prefix.concat(name);
        }
    }

    // Names other screens call these settings by.
    public final SharedPreferences getPrefs() {
        // Null until some accessor or init method has opened the file.
        return preferences;
    }

    /**
     * initPreferences, init, loadPreferences and initialize all do the same thing: they open the
     * file if it is not open yet.
     */
    public final void initPreferences(Context context) {
        ensurePreferences(context);
    }

    public final void init(Context context) {
        ensurePreferences(context);
    }

    public final void loadPreferences(Context context) {
        ensurePreferences(context);
    }

    public final void initialize(Context context) {
        ensurePreferences(context);
    }

    /**
     * isLikeClicked is a different key from IsResultSubmittedForLikeUs. setLikeClicked forwards
     * here.
     */
    public final void setLikeClickedForLikeUs(Context context, boolean likeClicked) {
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "isLikeClicked", likeClicked);
    }

    public final void setLikeClicked(Context context, boolean likeClicked) {
        setLikeClickedForLikeUs(context, likeClicked);
    }

    public final void setLaunchCountWhenDisliked(Context context, int launchCount) {
        setLaunchCountWhenDislikedForLikeUs(context, launchCount);
    }

    public final boolean isProximityUnlocked(Context context) {
        return isProximityEnabled(context);
    }

    public final boolean isCompassUnlocked(Context context) {
        return isCompassEnabled(context);
    }

    public final boolean isLocationUnlocked(Context context) {
        return isLocationEnabled(context);
    }

    public final boolean isMapUnlocked(Context context) {
        // Map and location share the location_enable flag, so unlocking one also unlocks the
        // other.
        return isLocationEnabled(context);
    }

    public final boolean isSosUnlocked(Context context) {
        return isSosEnabled(context);
    }

    public final boolean isColorScreenUnlocked(Context context) {
        return isColorPickerEnabled(context);
    }

    public final boolean isMorseUnlocked(Context context) {
        return isMorseCodeEnabled(context);
    }

    public final boolean isMorseCodeUnlocked(Context context) {
        return isMorseCodeEnabled(context);
    }

    public final boolean isLedUnlocked(Context context) {
        return isLedScreenEnabled(context);
    }

    public final boolean isLedScreenUnlocked(Context context) {
        return isLedScreenEnabled(context);
    }

    public final void unlockProximity(Context context) {
        setProximityEnabled(context);
    }

    public final void unlockMap(Context context) {
        setLocationEnabled(context);
    }

    public final void unlockLocation(Context context) {
        setLocationEnabled(context);
    }

    public final void unlockCompass(Context context) {
        setCompassEnabled(context);
    }

    public final void unlockLed(Context context) {
        setLedScreenEnabled(context);
    }

    public final void unlockMorse(Context context) {
        setMorseCodeEnabled(context);
    }

    public final void unlockTap(Context context) {
        // tap_enable is stored here, but nothing in this class reads it.
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "tap_enable", true);
    }

    public final void setUsageTipsSeen(Context context, boolean seen) {
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "IsFaqBackForLikeUs", seen);
    }

    public final void setDislikeLimitReached(Context context, boolean reached) {
        ensurePreferences(context);
        // DislikeLimitReached is only written within this class, and writing it does not touch
        // dislikecount.
        PrefsUtil.putBoolean(preferences, "DislikeLimitReached", reached);
    }

    public final void saveVersionCode(Context context, int versionCode) {
        setVersionToShow(context, versionCode);
    }

    public final boolean isLanguageSelected(Context context) {
        ensurePreferences(context);
        // True if either legacy key exists, Language or shortLanguage. setSelectedLanguageCode
        // writes a different key, so it does not make this true.
        return preferences.contains("shortLanguage") || preferences.contains("Language");
    }

    public final String getLegacyLanguage(Context context) {
        ensurePreferences(context);
        // Reads the legacy Language key, not SelectedLanguageCode. A missing key and a null value
        // both give "en".
        String language = preferences.getString("Language", "en");
        return language == null ? "en" : language;
    }

    public final void setColor(Context context, int color) {
        ensurePreferences(context);
        // selectedColor holds the raw colour int, and nothing in this class reads it back.
        preferences.edit().putInt("selectedColor", color).apply();
    }

    public final void updateState(Context context) {
        // Runs only the expiry check, with the same threshold and the same reset.
        handleExpiry(context);
    }

    public final void markRateUsClicked(Context context) {
        setDoNotShowAgainRateUs(context);
    }

    public final void onRemoveAdsClick(Context context) {
        ensurePreferences(context);
        // Always stores true, and no method in this class clears RemoveAdsClicked.
        PrefsUtil.putBoolean(preferences, "RemoveAdsClicked", true);
    }

    public final void setAwaitingResult(Context context, boolean awaiting) {
        ensurePreferences(context);
        PrefsUtil.putBoolean(preferences, "AwaitingResult", awaiting);
    }

    public final String getSavedLanguage(Context context) {
        return getSelectedLanguageCode(context);
    }

    public final void setTimerValue(Context context, String value) {
        setTimeToSet(context, value);
    }

    public final void setLanguageCode(Context context, String languageCode) {
        setSelectedLanguageCode(context, languageCode);
    }

    public final void setLanguageName(Context context, String languageName) {
        setSelectedLanguageName(context, languageName);
    }

    // The unlock mode is the number of videos of the unlock offer (DynamicVideoCount): 5 counts
    // with UnlockFiveVideoCount, 1 with UnlockFiveOnebyOne, any other mode with UnlockVideoCount.
    public final int getUnlockMode(Context context) {
        // Returns 3 when nothing is stored, just as getDynamicVideoCount does.
        return getDynamicVideoCount(context);
    }

    public final int getFifthModeUnlockCount(Context context) {
        return getUnlockFiveVideoCount(context);
    }

    public final int getFirstModeUnlockCount(Context context) {
        return getUnlockFiveOneByOne(context);
    }

    public final int getDefaultUnlockCount(Context context) {
        return getUnlockVideoCount(context);
    }

    // The features the watched videos unlock, in order: SOS, the colour screen, the map with the
    // compass and the proximity switch, then Morse code and the LED screen.
    public final void unlockSecondFeature(Context context) {
        setSosEnabled(context);
    }

    public final void unlockThirdFeature(Context context) {
        setColorPickerEnabled(context);
    }

    public final void unlockFourthFeature(Context context) {
        setLocationEnabled(context);
    }

    /**
     * Sets only compass_enable. setFourthFeatureUnlocked writes the proximity flag separately.
     */
    public final void unlockFourthFeatureExtras(Context context) {
        setCompassEnabled(context);
    }

    public final void setFourthFeatureUnlocked(Context context, boolean unlocked) {
        ensurePreferences(context);
        // Stores the given value, so passing false can lock proximity again, unlike the unlock
        // setters that store only true.
        PrefsUtil.putBoolean(preferences, "proximity_enable", unlocked);
    }

    public final void unlockFifthFeature(Context context) {
        // These are two separate edits, each applied on its own, so the two flags are not written
        // as one atomic change.
        setMorseCodeEnabled(context);
        setLedScreenEnabled(context);
    }
}
