package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import app.flashlight.util.AppHelpersKt;
import com.briletia.flashlight.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The camera button's permission prompts: explain, ask, and after a permanent deny, app settings. */
@RunWith(RobolectricTestRunner.class)
public class PermissionPromptTest {
    private static ShadowActivity.PermissionsRequest allowFromThePrompt(MainActivity main) {
        AppHelpersKt.isReady = true;
        main.findViewById(R.id.btnCamera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment prompt = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PermissionDialog");
        assertNotNull(prompt);
        prompt.getDialog().findViewById(R.id.btnAllowAccess).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        return request;
    }

    @Test
    public void aGrantOpensTheCameraScreen() {
        MainActivity main = ReturningLaunch.start(2, ReturningLaunch.prefs().edit()).get();
        ShadowActivity.PermissionsRequest request = allowFromThePrompt(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CameraScreenActivity.class.getName(), camera.getComponent().getClassName());
    }

    @Test
    public void aDenyWithRationaleStoresNothingAndAPermanentDenyLeadsToAppSettings() {
        MainActivity main = ReturningLaunch.start(2, ReturningLaunch.prefs().edit()).get();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        ShadowActivity.PermissionsRequest request = allowFromThePrompt(main);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        assertFalse(ReturningLaunch.prefs().getBoolean("CameraPermenantDenied", false));

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        request = allowFromThePrompt(main);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        assertTrue(ReturningLaunch.prefs().getBoolean("CameraPermenantDenied", false));

        AppHelpersKt.isReady = true;
        main.findViewById(R.id.btnCamera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment deny = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DenyPermissionDialog");
        assertNotNull(deny);
        deny.getDialog().findViewById(R.id.btnAllowAccess).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        while (settings != null && !"android.settings.APPLICATION_DETAILS_SETTINGS".equals(settings.getAction())) {
            settings = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("package:com.briletia.flashlight", settings.getDataString());
    }
}
