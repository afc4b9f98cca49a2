package com.briletia.template;

import com.google.firebase.crashlytics.a_2;

public class FirebaseUtil {

    public static void crashlyticsRecordException(Throwable e) {
        a_2.b().f(e);
    }

    public static void crashlyticsSetCustomKey(String key, String value) {
        com.google.firebase.crashlytics.a_2.b().h(key, value);
    }

    public static void crashlyticsLog(String log) {
        com.google.firebase.crashlytics.a_2.b().e(log);
    }

    public static void crashlyticsCurrentScreen(String screen) {
        a_2.b().h("CurrentScreen", screen);
    }
}
