package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import com.briletia.flashlight.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionActivityTest {
    @Test
    public void everyFourthLaunchAsksForNotificationsAndAfterAPermanentDenyExplainsAndOpensAppSettings() {
        NotificationPermissionActivity.pendingSettingsReturn = false;
        // Fourth launch: the system request.
        MainActivity main = ReturningLaunch.start(3, ReturningLaunch.prefs().edit()).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        assertTrue(ReturningLaunch.prefs().getBoolean("NotificationDenied", false));

        // Eighth launch: the explainer screen; "enable now" leads to the app's system settings.
        main = ReturningLaunch.start(7, ReturningLaunch.prefs().edit()).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        while (started != null && !started.intent.getComponent().getClassName().equals(NotificationPermissionActivity.class.getName())) {
            started = shadowOf(main).getNextStartedActivityForResult();
        }
        NotificationPermissionActivity explainer = Robolectric.buildActivity(NotificationPermissionActivity.class, started.intent).setup().get();
        assertFalse(ReturningLaunch.prefs().getBoolean("IsPendingToShowDeniedNotification", true));
        explainer.findViewById(R.id.enableNowTextView).performClick();
        assertTrue(explainer.isFinishing());
        shadowOf(main).receiveResult(started.intent, shadowOf(explainer).getResultCode(), shadowOf(explainer).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.briletia.flashlight", settings.getDataString());
    }

    @Test
    public void skipOnTheExplainerJustReturns() {
        NotificationPermissionActivity.pendingSettingsReturn = false;
        NotificationPermissionActivity explainer = Robolectric.buildActivity(NotificationPermissionActivity.class).setup().get();
        explainer.findViewById(R.id.skipTextView).performClick();
        assertTrue(explainer.isFinishing());
        assertFalse(NotificationPermissionActivity.pendingSettingsReturn);
    }
}
