package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.SeekBar;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.TorchState;
import androidx.fragment.app.Fragment;
import app.flashlight.FlashlightController;
import app.flashlight.util.AppHelpersKt;
import com.briletia.flashlight.Device;
import com.briletia.flashlight.R;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

/** The camera magnifier, opened from the main screen. */
// A phone-sized screen: CameraX sizes the preview from the display.
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@RunWith(RobolectricTestRunner.class)
public class CameraScreenActivityTest {
    private Context app;
    private MainActivity main;

    @Before
    public void startMainScreen() {
        app = RuntimeEnvironment.getApplication();
        Device.newProcess();
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putBoolean("splashscreen", true).commit();
        Device.withFlash();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHelpersKt.isReady = true;
    }

    /** The camera works on threads of its own: real time passes until it has done what was asked. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    @Test
    public void withoutThePermissionThePermissionDialogShows() {
        main.findViewById(R.id.btnCamera).performClick();
        idle();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        Fragment ask = main.getSupportFragmentManager().findFragmentByTag("PermissionDialog");
        assertNotNull(ask);
        assertEquals("camera", ask.requireArguments().getString("type"));
    }

    @Test
    public void previewBindsTheControlsReachTheCameraAndAShotIsSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.btnCamera).performClick();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CameraScreenActivity.class.getName(), started.intent.getComponent().getClassName());
        CameraScreenActivity camera = Robolectric.buildActivity(CameraScreenActivity.class, started.intent).setup().get();
        await(() -> camera.camera != null);
        assertNotNull(camera.camera);
        assertNotNull(camera.cameraControl);
        assertTrue(camera.findViewById(R.id.btnOnOff).isSelected());
        CameraInfo info = camera.camera.getCameraInfo();
        await(() -> info.getTorchState().getValue() == TorchState.ON);
        assertEquals(Integer.valueOf(TorchState.ON), info.getTorchState().getValue());

        SeekBar zoom = camera.findViewById(R.id.horizontalSeekbar);
        zoom.setProgress(40);
        await(() -> info.getZoomState().getValue().getLinearZoom() == 0.4f);
        assertEquals(0.4f, info.getZoomState().getValue().getLinearZoom(), 0.001f);
        zoom.setProgress(80);
        await(() -> info.getZoomState().getValue().getLinearZoom() == 0.8f);
        assertEquals(0.8f, info.getZoomState().getValue().getLinearZoom(), 0.001f);

        camera.findViewById(R.id.btnOnOff).performClick();
        await(() -> info.getTorchState().getValue() == TorchState.OFF);
        assertEquals(Integer.valueOf(TorchState.OFF), info.getTorchState().getValue());
        assertFalse(camera.findViewById(R.id.btnOnOff).isSelected());
        camera.findViewById(R.id.btnOnOff).performClick();
        await(() -> info.getTorchState().getValue() == TorchState.ON);
        assertEquals(Integer.valueOf(TorchState.ON), info.getTorchState().getValue());

        // the shot: one picture entry in the media store
        camera.findViewById(R.id.btnTakePhoto).performClick();
        await(() -> camera.outputUri != null);
        assertNotNull(camera.outputUri);
        List<ShadowContentResolver.InsertStatement> pictures = shadowOf(app.getContentResolver()).getInsertStatements();
        assertEquals(1, pictures.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures.get(0).getUri());
        assertTrue(pictures.get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("Picture_\\d{14}\\.jpg"));
        assertFalse(camera.findViewById(R.id.btnTakePhoto).isSelected());

        camera.findViewById(R.id.imgCameraBack).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(10, shadowOf(camera).getResultCode());
    }
}
