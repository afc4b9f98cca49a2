package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.briletia.flashlight.R;
import com.google.android.play.core.appupdate.PlayUpdate;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateCustomActivityTest {
    private static Intent nextStarted(MainActivity main) {
        Intent last = null;
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(AppUpdateCustomActivity.class.getName())) last = i;
        }
        return last;
    }

    @Test
    public void noUpdateLeavesTheAppAloneAndANewerVersionStartsPlaysUpdateFlow() throws Exception {
        PlayUpdate.offer(0);
        MainActivity main = ReturningLaunch.start(1, ReturningLaunch.prefs().edit()).get();
        ReturningLaunch.waitFor(() -> ReturningLaunch.prefs().contains("InAppUpdateLaunchCount"));
        assertEquals(1, ReturningLaunch.prefs().getInt("InAppUpdateLaunchCount", 0));
        assertEquals(0, PlayUpdate.flowsStarted());
        assertNull(nextStarted(main));

        PlayUpdate.offer(300);
        ReturningLaunch.start(2, ReturningLaunch.prefs().edit());
        ReturningLaunch.waitFor(() -> PlayUpdate.flowsStarted() > 0);
        assertEquals(1, PlayUpdate.flowsStarted());
        assertEquals(300, ReturningLaunch.prefs().getInt("InAppUpdateLatestVersionCode", 0));
    }

    @Test
    public void aForcedMinimumOpensTheUpdateScreenWhoseTextLeadsToTheStore() throws Exception {
        PlayUpdate.offer(300);
        MainActivity main = ReturningLaunch.start(1, ReturningLaunch.prefs().edit().putInt("MinForceCustomVersionCode", 300)).get();
        Intent[] screen = new Intent[1];
        ReturningLaunch.waitFor(() -> (screen[0] = nextStarted(main)) != null);
        assertEquals(0, PlayUpdate.flowsStarted());

        AppUpdateCustomActivity update = Robolectric.buildActivity(AppUpdateCustomActivity.class, screen[0]).setup().get();
        assertEquals(View.GONE, update.getUpdateImageView().getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, update.getUpdateImageView().getVisibility());
        update.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(update.isFinishing());

        ((View) update.updateTextLazy.getValue()).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.briletia.flashlight", shadowOf(update).getNextStartedActivity().getDataString());
        update.getUpdateImageView().performClick();
        assertEquals(true, update.isFinishing());
    }
}
