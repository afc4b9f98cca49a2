package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.SeekBar;
import app.flashlight.FlashlightController;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashMode;
import com.briletia.flashlight.Device;
import com.briletia.flashlight.R;
import com.briletia.flashlight.ui.activity.MainActivity;
import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The screen light from the main screen, white with a brightness slider or coloured with a hue slider. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLightTest {
    private Context app;
    private ActivityController<MainActivity> main;

    @Before
    public void startMainScreen() {
        app = RuntimeEnvironment.getApplication();
        Device.newProcess();
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putBoolean("splashscreen", true).commit();
        Device.withFlash();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHelpersKt.isReady = true;
    }

    private Dialog tapScreenLight() {
        main.get().findViewById(R.id.btnScreenFlash).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(FlashMode.SCREEN_FLASH, main.get().activeFeature.getValue());
        assertFalse(FlashlightController.torchEnabled);
        return dialog;
    }

    /** A user drag of the slider to {@code progress}. */
    private static void drag(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        l.onProgressChanged(bar, progress, true);
        l.onStopTrackingTouch(bar);
    }

    @Test
    public void whiteScreenSliderSetsTheBrightness() {
        Dialog white = tapScreenLight();
        assertEquals(WhiteScreenDialog.class, white.getClass());
        assertEquals(1.0f, white.getWindow().getAttributes().screenBrightness, 0.001f);
        SeekBar level = white.findViewById(R.id.level);
        drag(level, 0);
        assertEquals(0.1f, white.getWindow().getAttributes().screenBrightness, 0.001f);
        drag(level, 50);
        assertEquals(0.55f, white.getWindow().getAttributes().screenBrightness, 0.001f);

        white.findViewById(R.id.backImageView).performClick();
        idle();
        assertFalse(white.isShowing());
        assertEquals(FlashMode.NONE, main.get().activeFeature.getValue());
    }

    @Test
    public void colourScreenOnceUnlockedTakesItsHueFromTheSlider() {
        unlockColourScreenByWatchingAnAd();
        Dialog colour = tapScreenLight();
        assertEquals(ColorPickerDialog.class, colour.getClass());
        assertEquals(1.0f, colour.getWindow().getAttributes().screenBrightness, 0.001f);
        colour.findViewById(R.id.txtChangeColor).performClick();
        SeekBar hue = colour.findViewById(R.id.colorSeekbar);
        drag(hue, 120);
        int green = ((ColorDrawable) ((ColorPickerDialog) colour).binding.colorPickerLayout.getBackground()).getColor();
        assertEquals(0xFF00FF00, green);
        drag(hue, 240);
        int blue = ((ColorDrawable) ((ColorPickerDialog) colour).binding.colorPickerLayout.getBackground()).getColor();
        assertEquals(0xFF0000FF, blue);
        assertNotEquals(green, blue);

        colour.findViewById(R.id.backImageView).performClick();
        idle();
        assertFalse(colour.isShowing());
        assertEquals(FlashMode.NONE, main.get().activeFeature.getValue());
    }

    /** The app's own unlock flow: the gift box opens the unlock screen, where a rewarded ad unlocks the feature. */
    private void unlockColourScreenByWatchingAnAd() {
        Device.online();
        main.get().findViewById(R.id.btnGiftBox).performClick();
        idle();
        Intent intent = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        assertEquals(UnlockFeaturesActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<UnlockFeaturesActivity> unlock = Robolectric.buildActivity(UnlockFeaturesActivity.class, intent).setup();
        idle();
        unlock.get().findViewById(R.id.colorScreenUnlockNowTextView).performClick();
        idle();
        androidx.fragment.app.Fragment cong = unlock.get().getSupportFragmentManager().findFragmentByTag("CongOneFeatureDialog");
        cong.requireView().findViewById(R.id.continueButton).performClick();
        unlock.get().findViewById(R.id.closeImageView).performClick();
        idle();
        shadowOf(main.get()).receiveResult(intent, shadowOf(unlock.get()).getResultCode(), shadowOf(unlock.get()).getResultIntent());
        unlock.pause().stop().destroy();
        idle();
        assertTrue(AppHelpersKt.prefHelper.isColorPickerEnabled(app));
    }
}
