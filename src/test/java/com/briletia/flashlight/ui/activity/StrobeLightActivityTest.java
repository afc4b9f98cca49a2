package com.briletia.flashlight.ui.activity;

import static com.briletia.flashlight.ui.activity.FeatureFlow.torch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import app.flashlight.FlashlightController;
import app.flashlight.FlashlightHelper;
import app.flashlight.util.AppHelpersKt;
import com.briletia.flashlight.Device;
import com.briletia.flashlight.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** SOS from the main screen's chooser, and the strobe screen and its speed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FeatureFlow.RecordingCameraManager.class)
public class StrobeLightActivityTest {

    /** Lengths (ms) of the phases that start at switch from to switch to. */
    private static List<Long> phases(int from, int to) {
        List<Long> out = new ArrayList<>();
        synchronized (torch) {
            for (int i = from + 1; i <= to && i < torch.size(); i++) out.add(Math.abs(torch.get(i)) - Math.abs(torch.get(i - 1)));
        }
        return out;
    }

    private static long median(List<Long> l) {
        List<Long> s = new ArrayList<>(l);
        Collections.sort(s);
        return s.get(s.size() / 2);
    }

    @Test
    public void strobeFlashesAtTheSeekBarsSpeedAndStopsWhenLeft() throws Exception {
        MainActivity main = FeatureFlow.startMain();
        // SOS is locked: the strobe button opens the strobe screen.
        FeatureFlow.click(main, R.id.btnStrobe);
        ActivityController<StrobeLightActivity> screen = FeatureFlow.follow(main, StrobeLightActivity.class);
        StrobeLightActivity strobe = screen.get();
        SeekBar speed = strobe.findViewById(R.id.verticalSeekbar);

        speed.setProgress(1200); // fastest: 50 ms phases
        int start = torch.size();
        FeatureFlow.awaitSwitches(start + 9, 3000);
        long fast = median(phases(start + 1, start + 8));
        speed.setProgress(850); // 400 ms phases
        int slowStart = torch.size() + 1;
        FeatureFlow.awaitSwitches(slowStart + 5, 5000);
        long slow = median(phases(slowStart + 1, slowStart + 4));
        assertTrue("fast phase " + fast, fast < 200);
        assertTrue("slow phase " + slow, slow >= 300 && slow < 700);

        // The back button leaves the strobe running, shown on the main screen's strobe button,
        // which then stops it with the torch off.
        FeatureFlow.click(strobe, R.id.imgStrobeBack);
        assertTrue(strobe.isFinishing());
        screen.pause().stop().destroy();
        int running = torch.size();
        FeatureFlow.awaitSwitches(running + 2, 3000);
        assertTrue(main.findViewById(R.id.btnStrobe).isSelected());
        FeatureFlow.click(main, R.id.btnStrobe);
        assertStopped();
        assertFalse(main.findViewById(R.id.btnStrobe).isSelected());
    }

    @Test
    public void strobeStopsWhenTheScreenIsPaused() throws Exception {
        MainActivity main = FeatureFlow.startMain();
        FeatureFlow.click(main, R.id.btnStrobe);
        ActivityController<StrobeLightActivity> screen = FeatureFlow.follow(main, StrobeLightActivity.class);
        FeatureFlow.awaitSwitches(3, 3000);
        screen.pause();
        assertStopped();
    }

    @Test
    public void withoutAFlashTheScreenBlinksWhiteUntilBack() throws Exception {
        FlashlightController.cameraManager = null;
        FlashlightController.cameraId = null;
        AppHelpersKt.isPremiumPending = false;
        StrobeLightActivity strobe = Robolectric.buildActivity(StrobeLightActivity.class).setup().get();
        ((SeekBar) strobe.findViewById(R.id.verticalSeekbar)).setProgress(1200); // 50 ms phases
        View white = strobe.findViewById(R.id.linearStrobeWhiteScreen);
        int changes = 0;
        int last = white.getVisibility();
        for (int i = 0; i < 200 && changes < 6; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            if (white.getVisibility() != last) {
                changes++;
                last = white.getVisibility();
            }
        }
        assertTrue("white screen changes: " + changes, changes >= 6);
        FeatureFlow.click(strobe, R.id.imgStrobeBack);
        assertTrue(strobe.isFinishing());
        assertFalse(strobe.strobeVisible);
    }

    private static void assertStopped() throws InterruptedException {
        Thread.sleep(100);
        int after = torch.size();
        Thread.sleep(1500);
        assertEquals(after, torch.size());
        assertFalse(Device.torchOn());
    }

    @Test
    public void sosBlinksThreeShortThreeLongThreeShortOnceUnlocked() throws Exception {
        MainActivity main = FeatureFlow.startMain();
        FeatureFlow.unlock(main, R.id.sosUnlockNowTextView);
        FeatureFlow.click(main, R.id.btnStrobe);
        FeatureFlow.click(ShadowDialog.getLatestDialog(), R.id.btnSos1);
        // Pressed again while it runs, the strobe button stops SOS with the torch off.
        FeatureFlow.awaitSwitches(1, 2000);
        assertTrue(FlashlightHelper.running);
        FeatureFlow.click(main, R.id.btnStrobe);
        assertFalse(FlashlightHelper.running);
        assertFalse(Device.torchOn());

        torch.clear();
        FeatureFlow.click(main, R.id.btnStrobe);
        FeatureFlow.click(ShadowDialog.getLatestDialog(), R.id.btnSos1);
        FeatureFlow.awaitSwitches(18, 25000);
        StringBuilder flashes = new StringBuilder();
        synchronized (torch) {
            for (int i = 0; i + 1 < torch.size(); i += 2) {
                assertTrue(torch.get(i) > 0 && torch.get(i + 1) < 0);
                flashes.append(-torch.get(i + 1) - torch.get(i) < 1000 ? '.' : '-');
            }
        }
        assertEquals("...---...", flashes.toString());
        assertFalse(Device.torchOn());
    }
}
