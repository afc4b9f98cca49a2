package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Range;
import android.util.Size;
import android.os.Looper;
import android.widget.SeekBar;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.TorchState;
import androidx.fragment.app.Fragment;
import app.flashlight.FlashlightController;
import app.flashlight.util.AppHelpersKt;
import com.briletia.flashlight.Device;
import com.briletia.flashlight.R;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** Job 10: the camera magnifier, opened from the main screen. */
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
        giveTheCameraItsStreams();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /** What a real back camera also reports: its output sizes, hardware level and zoom range. */
    private void giveTheCameraItsStreams() {
        try {
            CameraCharacteristics c = app.getSystemService(CameraManager.class).getCameraCharacteristics("0");
            // The map takes the camera service's own format codes: 0x21 blob (JPEG), 0x22 private, 0x23 YUV.
            StreamConfigurationMapBuilder streams = StreamConfigurationMapBuilder.newBuilder();
            for (Size size : new Size[] {new Size(640, 480), new Size(1280, 720), new Size(1920, 1080), new Size(4000, 3000)}) {
                streams.addOutputSize(0x21, size).addOutputSize(0x22, size).addOutputSize(0x23, size);
            }
            shadowOf(c).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build());
            shadowOf(c).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
            shadowOf(c).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
            shadowOf(c).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1280, 720));
            shadowOf(c).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
            shadowOf(c).set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(1f, 4f));
            shadowOf(c).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {0});
        } catch (CameraAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHelpersKt.isReady = true;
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
    public void previewBindsAndTheControlsReachTheCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.btnCamera).performClick();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CameraScreenActivity.class.getName(), started.intent.getComponent().getClassName());
        CameraScreenActivity camera = Robolectric.buildActivity(CameraScreenActivity.class, started.intent).setup().get();
        for (int i = 0; i < 100 && camera.camera == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(camera.camera);
        assertNotNull(camera.cameraControl);
        assertTrue(camera.findViewById(R.id.btnOnOff).isSelected());
        CameraInfo info = camera.camera.getCameraInfo();
        assertEquals(Integer.valueOf(TorchState.ON), info.getTorchState().getValue());

        SeekBar zoom = camera.findViewById(R.id.horizontalSeekbar);
        zoom.setProgress(40);
        idle();
        assertEquals(0.4f, info.getZoomState().getValue().getLinearZoom(), 0.001f);
        zoom.setProgress(80);
        idle();
        assertEquals(0.8f, info.getZoomState().getValue().getLinearZoom(), 0.001f);

        camera.findViewById(R.id.btnOnOff).performClick();
        idle();
        assertEquals(Integer.valueOf(TorchState.OFF), info.getTorchState().getValue());
        assertFalse(camera.findViewById(R.id.btnOnOff).isSelected());
        camera.findViewById(R.id.btnOnOff).performClick();
        idle();
        assertEquals(Integer.valueOf(TorchState.ON), info.getTorchState().getValue());

        camera.findViewById(R.id.imgCameraBack).performClick();
        assertTrue(camera.isFinishing());
        assertEquals(10, shadowOf(camera).getResultCode());
    }
}
