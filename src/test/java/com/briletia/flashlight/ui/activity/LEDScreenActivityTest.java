package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.briletia.flashlight.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The LED scrolling message, opened from the main screen once unlocked by a rewarded ad. */
@RunWith(RobolectricTestRunner.class)
public class LEDScreenActivityTest {

    /** Types the message, picks swatch n and the text size, starts, and checks the full-screen banner. */
    private static long show(LEDScreenActivity led, String message, int swatch, int color, int sizeProgress, float sizeSp, int speed) {
        ((EditText) led.findViewById(R.id.messageEditText)).setText(message);
        RecyclerView colours = led.findViewById(R.id.colorRecyclerView);
        colours.measure(0, 0);
        colours.layout(0, 0, 2000, 200);
        colours.findViewHolderForAdapterPosition(swatch).itemView.performClick();
        drag(led.findViewById(R.id.fontSizeSeekBar), sizeProgress);
        drag(led.findViewById(R.id.speedSeekBar), speed);
        FeatureFlow.click(led, R.id.startButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.GONE, led.findViewById(R.id.settingsContainer).getVisibility());
        assertEquals(View.GONE, led.findViewById(R.id.startButton).getVisibility());
        assertEquals(View.VISIBLE, led.findViewById(R.id.fullscreenContainer).getVisibility());
        WindowManager.LayoutParams window = led.getWindow().getAttributes();
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(1.0f, window.screenBrightness, 0f);
        TextView banner = led.findViewById(R.id.marqueeTextViewLandScape);
        assertEquals(message, banner.getText().toString());
        assertEquals(color, banner.getCurrentTextColor());
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, led.getResources().getDisplayMetrics());
        assertEquals(px, banner.getTextSize(), 1f);
        assertNotNull("the message scrolls", banner.getAnimation());
        return banner.getAnimation().getDuration();
    }

    /** Moves a seek bar as a user's drag does (the listeners act on user changes only). */
    private static void drag(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    @Test
    public void twoMessagesScrollFullScreenInTheirColourAndSizeAndTheDotReturnsToTheControls() {
        MainActivity main = FeatureFlow.startMain();
        // Locked, the LED button leads to the unlock screen.
        FeatureFlow.click(main, R.id.btnDisplay);
        assertEquals(UnlockFeaturesActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        FeatureFlow.unlock(main, R.id.ledScreenUnlockNowTextView);
        FeatureFlow.click(main, R.id.btnDisplay);
        LEDScreenActivity led = FeatureFlow.follow(main, LEDScreenActivity.class).get();

        long fast = show(led, "HELLO", 2, Color.GREEN, 100, 250f, 100);
        FeatureFlow.click(led, R.id.dotImageViewLandScape);
        assertEquals(View.VISIBLE, led.findViewById(R.id.settingsContainer).getVisibility());
        assertEquals(View.GONE, led.findViewById(R.id.fullscreenContainer).getVisibility());
        assertTrue((led.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0);
        // The same message at the lowest speed takes longer a pass.
        long slow = show(led, "HELLO", 2, Color.GREEN, 100, 250f, 0);
        assertTrue(fast + " ms a pass at full speed, " + slow + " ms at the lowest", fast < slow);
        FeatureFlow.click(led, R.id.dotImageViewLandScape);

        show(led, "GOOD NIGHT", 3, Color.BLUE, 0, 150f, 50);
        FeatureFlow.click(led, R.id.dotImageViewLandScape);
        assertEquals(View.VISIBLE, led.findViewById(R.id.startButton).getVisibility());
        // Back from the controls closes the screen.
        led.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(led.isFinishing());
    }
}
