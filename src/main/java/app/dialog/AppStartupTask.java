/*
 * Runs short coroutine bodies that share one class. invoke builds a fresh copy through create with
 * the same captured object and index, then runs that copy's invokeSuspend once with Unit. Only the
 * index 2 path passes back what invokeSuspend returns; the others return Unit from invoke. The
 * index 1 and default paths read and write stored preferences. The default path copies values from
 * the old default preferences file into FlashlightPreferences, then clears a flag so the copy is
 * not repeated.
 */
package app.dialog;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.callbacks.DialogToggleAction;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

import com.briletia.flashlight.MyApplication;

import com.google.firebase.sessions.settings.SessionConfigs;

import java.util.Calendar;
import java.util.Date;

/**
 * One task class serves four jobs chosen by caseIndex: 0 toggles a DialogToggleAction, 1 trims a
 * stored expiry date, 2 hands back a SessionConfigs, and any other value merges old preferences from
 * a MyApplication. The captured object must match caseIndex, or the casts in create and invokeSuspend throw
 * ClassCastException.
 */
public final class AppStartupTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Fixed at construction. create passes it on to each copy, except that any value other than 0,
     * 1 or 2 becomes 3 in the copy.
     */
    public final int caseIndex;
    /**
     * create passes this same reference into every copy, so all of them act on one object.
     */
    public final java.lang.Object captured;

    public AppStartupTask(java.lang.Object captured, kotlin.coroutines.Continuation completion, int caseIndex) {
        // Arity 2 matches the two arguments that invoke takes as a Function2.
        super(2, completion);
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    /**
     * Cases 0, 1 and default cast the first argument to CoroutineScope, and case 2 casts it to
     * SessionConfigs. A wrong type throws ClassCastException before any work is done. The cast
     * value is then handed to create, which does not use it.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object value, java.lang.Object completion) {
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) value;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
                AppStartupTask task = (AppStartupTask) create(scope, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // The value from invokeSuspend is dropped here. This path returns Unit whatever
                // the branch did.
                task.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) value;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
                AppStartupTask task = (AppStartupTask) create(scope, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SessionConfigs holder = (SessionConfigs) value;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
                // Case 2 returns invokeSuspend's result, which is the captured SessionConfigs, not
                // the holder passed in as the argument.
                return ((AppStartupTask) create(holder, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
            default: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) value;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
                AppStartupTask task = (AppStartupTask) create(scope, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Builds a new task around the same captured object and the given completion. The value
     * argument is never read.
     */
    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object value, kotlin.coroutines.Continuation completion) {
        switch (this.caseIndex) {
            case 0:
                return new AppStartupTask((DialogToggleAction) this.captured, completion, 0);
            case 1:
                return new AppStartupTask((FlashlightPreferences) this.captured, completion, 1);
            case 2:
                return new AppStartupTask((SessionConfigs) this.captured, completion, 2);
            default:
                // Any index other than 0, 1 or 2 maps to 3. A task built with index 7 therefore
                // yields a copy that still runs the default branch.
                return new AppStartupTask((MyApplication) this.captured, completion, 3);
        }
    }

    /**
     * result is the value the coroutine resumes with. Each branch calls throwOnFailure on it
     * first, which rethrows if it holds a failed Result, before any preference reads or writes.
     */
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        int caseIndex = this.caseIndex;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        java.lang.Object captured = this.captured;
        switch (caseIndex) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(result);
                ((DialogToggleAction) captured).invoke();
                return unit;
            }
            case 1: {
                FlashlightPreferences preferences = (FlashlightPreferences) captured;
                kotlin.ResultKt.throwOnFailure(result);
                try {
                    FlashlightPreferences preferencesInstance = FlashlightPreferences.instance;
                    Date savedExpiryDate = preferences.getExpiryDate();
                    // With no saved expiry, nothing is written and the branch ends with unit.
                    if (savedExpiryDate != null) {
                        try {
                            Date currentDate = new Date();
                            // 1296000000L ms is 15 days
                            Log.e("Check",
                                    "updateExpiryDateIfNeeded diff < (15L * 24 * 60 * 60 * 1000):- "
                                    + (currentDate.getTime() - savedExpiryDate.getTime() < 1296000000L));
                            // Both Log.e lines only report comparisons. Neither changes the stored
                            // date.
                            Log.e("Check",
                                    "updateExpiryDateIfNeeded currentDate.time < savedExpiryDate.time - (15L * 24 * 60 * 60 * 1000):- "
                                    + (currentDate.getTime() < savedExpiryDate.getTime() - 1296000000L));
                            // Expiry more than 15 days ahead is moved back to 15 days from now
                            if (currentDate.getTime() < savedExpiryDate.getTime() - 1296000000L) {
                                // Example: now is day 0 and the saved expiry is day 20. Since 20 -
                                // 15 = 5 is later than day 0, the expiry is rewritten to day 15. A
                                // saved expiry of day 10, or a date already past, fails the test
                                // and is kept.
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(currentDate);
                                // Calendar.add carries into the next month or year, so the result
                                // is always 15 calendar days after now, even near year end.
                                calendar.add(Calendar.DAY_OF_YEAR, 15);
                                preferences.setExpiryDate(calendar.getTime());
                            }
                        } catch (Exception e) {
                            // A failure in the date logic is printed. The outer catch drops
                            // anything thrown while reading the expiry. Either way, once
                            // throwOnFailure has passed, the branch returns unit.
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                }
                return unit;
            }
            case 2: {
                kotlin.ResultKt.throwOnFailure(result);
                return (SessionConfigs) captured;
            }
            default: {
                FlashlightPreferences prefs;
                kotlin.ResultKt.throwOnFailure(result);
                
                // Storage goes through the shared prefHelper. The captured application only
                // supplies the context.
                prefs = AppHelpersKt.prefHelper;
                java.lang.Object obj = this.captured;
                android.content.Context context = ((MyApplication) obj).getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");

                if (prefs.isSplashScreen(context)) {
                    // ensurePreferences is called before each read of prefs.preferences.
                    // checkNotNull then throws NullPointerException if that field is still null.
                    prefs.ensurePreferences(context);
                    android.content.SharedPreferences preferenceChecker = prefs.preferences;

                    Intrinsics.checkNotNull(preferenceChecker);
                    // The flag defaults to true, so the merge runs while the key has never been
                    // written. The final putBoolean stores false, and later runs skip the merge.
                    boolean mergerCheckPreference = preferenceChecker.getBoolean("IsHaveToMergerOldPreferences", true);

                    if (mergerCheckPreference) {

                        try {
                            android.content.SharedPreferences sharedPrefs;
                            java.lang.String packageName = context.getPackageName();
                            // Opens the file that the platform's PreferenceManager uses by
                            // default, package name plus _preferences, in private mode (0).
                            sharedPrefs = context.getSharedPreferences(packageName + "_preferences", 0);

                            // Each old key is copied only if present, so a missing old value never
                            // overwrites a current one with a default.
                            if (sharedPrefs.contains("Language")) {

                                // The old Language value is stored under the new key
                                // shortLanguage. The null check keeps the written value non-null,
                                // falling back to en.
                                java.lang.String oldLang = sharedPrefs.getString("Language", "en");
                                if (oldLang == null) {
                                    oldLang = "en";
                                }

                                prefs.ensurePreferences(context);
                                SharedPreferences languagePrefs = prefs.preferences;
                                Intrinsics.checkNotNull(languagePrefs);
                                SharedPreferences.Editor editor = languagePrefs.edit();
                                editor.putString("shortLanguage", oldLang);
                                editor.apply();
                            }

                            if (sharedPrefs.contains("Altitude")) {
                                java.lang.String string = sharedPrefs.getString("Altitude", "");
                                if (string == null) {
                                    string = "";
                                }
                                prefs.setAltitude(context, string);
                            }
                            if (sharedPrefs.contains("Compass")) {
                                prefs.setCompass(context, sharedPrefs.getBoolean("Compass", false));
                            }
                            if (sharedPrefs.contains("Proximity")) {
                                prefs.setProximity(context, sharedPrefs.getBoolean("Proximity", false));
                            }
                            if (sharedPrefs.contains("proximity_help")) {

                                // proximity_help and Sound keep their key names and are written
                                // straight into prefs.preferences. Altitude, Compass, Proximity,
                                // Min and Sec go through FlashlightPreferences setters instead.
                                boolean proximityHelp = sharedPrefs.getBoolean("proximity_help", true);
                                prefs.ensurePreferences(context);
                                SharedPreferences helpPrefs = prefs.preferences;
                                Intrinsics.checkNotNull(helpPrefs);
                                SharedPreferences.Editor editor = helpPrefs.edit();
                                editor.putBoolean("proximity_help", proximityHelp);
                                editor.apply();
                            }
                            if (sharedPrefs.contains("Sound")) {
                                boolean soundEnabled = sharedPrefs.getBoolean("Sound", false);
                                prefs.ensurePreferences(context);
                                SharedPreferences soundPrefs = prefs.preferences;
                                Intrinsics.checkNotNull(soundPrefs);
                                SharedPreferences.Editor editor = soundPrefs.edit();
                                editor.putBoolean("Sound", soundEnabled);
                                editor.apply();
                            }
                            // getInt throws ClassCastException if the old file holds another type
                            // under this key. The catch below absorbs it, and any keys after the
                            // failing one are not copied.
                            if (sharedPrefs.contains("Min")) {
                                prefs.setMin(context, sharedPrefs.getInt("Min", 0));
                            }
                            if (sharedPrefs.contains("Sec")) {
                                prefs.setSec(context, sharedPrefs.getInt("Sec", 0));
                            }
                        } catch (java.lang.Exception e) {
                        }
                        // Runs after the try block even if copying stopped partway, so the merge
                        // is attempted only once per cleared flag.
                        prefs.ensurePreferences(context);
                        FlashlightPreferences.PrefsUtil.putBoolean(prefs.preferences, "IsHaveToMergerOldPreferences", false);
                    }
                }
                return unit;
            }
        }
    }
}
