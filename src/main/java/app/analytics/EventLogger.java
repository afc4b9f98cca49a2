package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs a named analytics event that carries no parameters.
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(FirebaseAnalytics analytics, String name) {
        analytics.logEvent(name, new Bundle());
    }
}
