package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.callbacks.DialogToggleAction;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

import com.briletia.flashlight.MyApplication;

import data.ResultHolder;

import java.util.Calendar;
import java.util.Date;

/**
 * One task class serves four jobs chosen by caseIndex: 0 toggles a DialogToggleAction, 1 trims a
 * stored expiry date, 2 hands back a ResultHolder, and any other value merges old preferences from
 * a MyApplication. The captured object must match caseIndex, or the casts in k and m throw
 * ClassCastException.
 */
public final class AppStartupTask extends nc.h_2 implements uc.p_2 {
    public final int caseIndex;
    public final java.lang.Object captured;

    public AppStartupTask(java.lang.Object captured, lc.c_2 completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final java.lang.Object g(java.lang.Object value, java.lang.Object completion) {
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0: {
                fd.t_2 scope = (fd.t_2) value;
                lc.c_2 continuation = (lc.c_2) completion;
                AppStartupTask task = (AppStartupTask) k(scope, continuation);
                ic.t_2 unit = ic.t_2.a;
                task.m(unit);
                return unit;
            }
            case 1: {
                fd.t_2 scope = (fd.t_2) value;
                lc.c_2 continuation = (lc.c_2) completion;
                AppStartupTask task = (AppStartupTask) k(scope, continuation);
                ic.t_2 unit = ic.t_2.a;
                task.m(unit);
                return unit;
            }
            case 2: {
                ResultHolder holder = (ResultHolder) value;
                lc.c_2 continuation = (lc.c_2) completion;
                return ((AppStartupTask) k(holder, continuation)).m(ic.t_2.a);
            }
            default: {
                fd.t_2 scope = (fd.t_2) value;
                lc.c_2 continuation = (lc.c_2) completion;
                AppStartupTask task = (AppStartupTask) k(scope, continuation);
                ic.t_2 unit = ic.t_2.a;
                task.m(unit);
                return unit;
            }
        }
    }

    @Override
    public final lc.c_2 k(java.lang.Object value, lc.c_2 completion) {
        switch (this.caseIndex) {
            case 0:
                return new AppStartupTask((DialogToggleAction) this.captured, completion, 0);
            case 1:
                return new AppStartupTask((FlashlightPreferences) this.captured, completion, 1);
            case 2:
                return new AppStartupTask((ResultHolder) this.captured, completion, 2);
            default:
                return new AppStartupTask((MyApplication) this.captured, completion, 3);
        }
    }

    @Override
    public final java.lang.Object m(java.lang.Object result) {
        int caseIndex = this.caseIndex;
        ic.t_2 unit = ic.t_2.a;
        java.lang.Object captured = this.captured;
        switch (caseIndex) {
            case 0: {
                w9.b_2.t(result);
                ((DialogToggleAction) captured).toggle();
                return unit;
            }
            case 1: {
                FlashlightPreferences preferences = (FlashlightPreferences) captured;
                w9.b_2.t(result);
                try {
                    FlashlightPreferences preferencesInstance = FlashlightPreferences.instance;
                    Date savedExpiryDate = preferences.getExpiryDate();
                    // A null saved date leaves the preference untouched. Example: a saved date 20
                    // days ahead gives now < saved - 15 days, so it becomes now + 15 days. A saved
                    // date 10 days ahead, or one already past, is kept.
                    if (savedExpiryDate != null) {
                        try {
                            // Both Log calls below only report the comparisons; the second test is
                            // the one repeated below to decide.
                            Date currentDate = new Date();
                            // 1296000000L ms is 15 days
                            Log.e("Check",
                                    "updateExpiryDateIfNeeded diff < (15L * 24 * 60 * 60 * 1000):- "
                                    + (currentDate.getTime() - savedExpiryDate.getTime() < 1296000000L));
                            Log.e("Check",
                                    "updateExpiryDateIfNeeded currentDate.time < savedExpiryDate.time - (15L * 24 * 60 * 60 * 1000):- "
                                    + (currentDate.getTime() < savedExpiryDate.getTime() - 1296000000L));
                            // Expiry more than 15 days ahead is moved back to 15 days from now
                            if (currentDate.getTime() < savedExpiryDate.getTime() - 1296000000L) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(currentDate);
                                calendar.add(Calendar.DAY_OF_YEAR, 15);
                                preferences.setExpiryDate(calendar.getTime());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                }
                return unit;
            }
            case 2: {
                w9.b_2.t(result);
                // Returns the captured holder itself, so the caller receives it as the task result
                // rather than unit.
                return (ResultHolder) captured;
            }
            default: {
                FlashlightPreferences prefs;
                w9.b_2.t(result);
                
                prefs = AppHelpersKt.prefHelper;
                java.lang.Object obj = this.captured;
                android.content.Context context = ((MyApplication) obj).getApplicationContext();
                vc.i.d("getApplicationContext(...)", context);

                // Migration only runs when isSplashScreen returns true. The flag read next
                // defaults to true, so a store without the key is treated as not yet merged.
                if (prefs.isSplashScreen(context)) {
                    prefs.ensurePreferences(context);
                    android.content.SharedPreferences preferenceChecker = prefs.preferences;

                    vc.i.b(preferenceChecker);
                    boolean mergerCheckPreference = preferenceChecker.getBoolean("IsHaveToMergerOldPreferences", true);

                    if (mergerCheckPreference) {

                        try {
                            android.content.SharedPreferences sharedPrefs;
                            java.lang.String packageName = context.getPackageName();
                            // packageName + "_preferences" in mode 0 (private) is the file name
                            // used by Android's default SharedPreferences. Keys are copied one by
                            // one and only when present, so absent keys keep the new store's
                            // values.
                            sharedPrefs = context.getSharedPreferences(packageName + "_preferences", 0);

                            if (sharedPrefs.contains("Language")) {

                                // A null Language falls back to "en" and is stored under the new
                                // key shortLanguage.
                                java.lang.String oldLang = sharedPrefs.getString("Language", "en");
                                if (oldLang == null) {
                                    oldLang = "en";
                                }

                                // prefs.preferences is read only after ensurePreferences(context),
                                // each time.
                                prefs.ensurePreferences(context);
                                SharedPreferences languagePrefs = prefs.preferences;
                                vc.i.b(languagePrefs);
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

                                boolean proximityHelp = sharedPrefs.getBoolean("proximity_help", true);
                                prefs.ensurePreferences(context);
                                SharedPreferences helpPrefs = prefs.preferences;
                                vc.i.b(helpPrefs);
                                SharedPreferences.Editor editor = helpPrefs.edit();
                                editor.putBoolean("proximity_help", proximityHelp);
                                editor.apply();
                            }
                            if (sharedPrefs.contains("Sound")) {
                                boolean soundEnabled = sharedPrefs.getBoolean("Sound", false);
                                prefs.ensurePreferences(context);
                                SharedPreferences soundPrefs = prefs.preferences;
                                vc.i.b(soundPrefs);
                                SharedPreferences.Editor editor = soundPrefs.edit();
                                editor.putBoolean("Sound", soundEnabled);
                                editor.apply();
                            }
                            if (sharedPrefs.contains("Min")) {
                                prefs.setMin(context, sharedPrefs.getInt("Min", 0));
                            }
                            if (sharedPrefs.contains("Sec")) {
                                prefs.setSec(context, sharedPrefs.getInt("Sec", 0));
                            }
                        } catch (java.lang.Exception e) {
                        }
                        // Runs whether or not the copy above threw, because the try swallows every
                        // exception; keys after a failing one are skipped.
                        prefs.ensurePreferences(context);
                        h0.i.p(prefs.preferences, "IsHaveToMergerOldPreferences", false);
                    }
                }
                return unit;
            }
        }
    }
}
