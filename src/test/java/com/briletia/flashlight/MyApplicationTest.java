package com.briletia.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** At start, the old version's settings are carried over into the new preferences once. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void theOldVersionsSettingsArriveUnderTheirNewKeysOnce() throws Exception {
        Device.newProcess();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        SharedPreferences now = app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // An install of the new version over the old one: no merge done yet, the GDPR screen accepted.
        Thread.sleep(200);
        now.edit().clear().putBoolean("splashscreen", true).commit();
        SharedPreferences old = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        old.edit().putString("Language", "fr").putString("Altitude", "feet").putBoolean("Compass", true)
                .putBoolean("Proximity", true).putBoolean("proximity_help", false).putBoolean("Sound", false)
                .putInt("Min", 2).putInt("Sec", 30).commit();

        app.onCreate();
        for (int i = 0; i < 100 && now.getBoolean("IsHaveToMergerOldPreferences", true); i++) Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(now.getBoolean("IsHaveToMergerOldPreferences", true));
        assertEquals("fr", now.getString("shortLanguage", null));
        assertEquals("feet", now.getString("altitude", null));
        assertTrue(now.getBoolean("Compass", false));
        assertTrue(now.getBoolean("Proximity", false));
        assertFalse(now.getBoolean("proximity_help", true));
        assertFalse(now.getBoolean("Sound", true));
        assertEquals(2, now.getInt("Min", 0));
        assertEquals(30, now.getInt("Sec", 0));

        // Merged once: a later start leaves the new values alone.
        old.edit().putString("Language", "de").commit();
        app.onCreate();
        Thread.sleep(300);
        assertEquals("fr", now.getString("shortLanguage", null));
    }
}
