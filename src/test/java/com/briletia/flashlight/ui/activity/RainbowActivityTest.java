package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import com.briletia.flashlight.R;
import com.google.android.material.slider.Slider;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rainbow wheel, opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RainbowActivityTest {

    @Test
    public void theWheelTurnsAtEachSlidersSpeedStopsAtZeroAndBackCloses() {
        MainActivity main = FeatureFlow.startMain();
        FeatureFlow.click(main, R.id.btnRainBow);
        RainbowActivity rainbow = FeatureFlow.follow(main, RainbowActivity.class).get();
        assertEquals(1.0f, rainbow.getWindow().getAttributes().screenBrightness, 0f);
        assertTrue(rainbow.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getBoolean("IsRainbowOpenForLikeUs", false));

        View wheel = rainbow.findViewById(R.id.imageView);
        Slider slider = rainbow.findViewById(R.id.slider);
        assertNull("still until a speed is chosen", wheel.getAnimation());
        long[] turn = {0, 15000, 13500, 12000};
        for (int step = 1; step <= 3; step++) {
            slider.setValue(step);
            assertEquals(turn[step], wheel.getAnimation().getDuration());
        }
        slider.setValue(0);
        assertNull(wheel.getAnimation());

        // Start/stop turns it at the first speed, then stops it.
        FeatureFlow.click(rainbow, R.id.startStop);
        assertEquals(15000, wheel.getAnimation().getDuration());
        FeatureFlow.click(rainbow, R.id.startStop);
        assertNull(wheel.getAnimation());

        FeatureFlow.click(rainbow, R.id.backImageView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(rainbow.isFinishing());
    }
}
