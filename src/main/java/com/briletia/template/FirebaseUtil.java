/*
 * Static helpers that forward exceptions, custom keys and log lines to the shared
 * FirebaseCrashlytics instance.
 */
package com.briletia.template;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseUtil {

    public static void crashlyticsRecordException(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static void crashlyticsSetCustomKey(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void crashlyticsLog(String log) {
        FirebaseCrashlytics.getInstance().log(log);
    }

    /**
     * Always writes the key CurrentScreen, so each call replaces the screen stored before.
     */
    public static void crashlyticsCurrentScreen(String screen) {
        FirebaseCrashlytics.getInstance().setCustomKey("CurrentScreen", screen);
    }
}
