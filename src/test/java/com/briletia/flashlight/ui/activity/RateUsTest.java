package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import app.flashlight.util.AppHelpersKt;
import com.briletia.flashlight.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateUsTest {
    @Test
    public void theRateButtonOpensTheStoreAndHidesItself() {
        PrivacyOptionsTest.network(true);
        MainActivity main = ReturningLaunch.start(1, ReturningLaunch.prefs().edit()).get();
        View rate = main.findViewById(R.id.btnRateus);
        assertEquals(View.VISIBLE, rate.getVisibility());
        AppHelpersKt.isReady = true;
        rate.performClick();

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.briletia.flashlight", store.getDataString());
        assertEquals(View.GONE, rate.getVisibility());
        assertTrue(ReturningLaunch.prefs().getBoolean("IsDoNotShowAgainRateUs", false));
    }

    @Test
    public void likeInTheLikeUsPromptIsStoredAndLeadsToTheStore() throws Exception {
        MainActivity main = likeUsPrompt();
        DialogFragment likeUs = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("LikeUsDialog");
        likeUs.getDialog().findViewById(R.id.likeImageButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(ReturningLaunch.prefs().getBoolean("IsResultSubmittedForLikeUs", false));
        assertTrue(ReturningLaunch.prefs().getBoolean("isLikeClicked", false));
        assertTrue(ReturningLaunch.prefs().getBoolean("IsDoNotShowAgainRateUs", false));
        Intent store = null;
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) store = i;
        assertEquals("market://details?id=com.briletia.flashlight", store.getDataString());
    }

    @Test
    public void laterInTheLikeUsPromptCountsADislikeAndCloses() throws Exception {
        MainActivity main = likeUsPrompt();
        DialogFragment likeUs = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("LikeUsDialog");
        likeUs.getDialog().findViewById(R.id.laterTextView).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, ReturningLaunch.prefs().getInt("dislikecount", 0));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("LikeUsDialog") == null);
        assertTrue(!ReturningLaunch.prefs().getBoolean("IsResultSubmittedForLikeUs", false));
    }

    @Test
    public void withoutEnoughVisitsTheReviewPathOpensTheStoreWhenItIsSwitchedOn() throws Exception {
        PrivacyOptionsTest.network(true);
        MainActivity main = ReturningLaunch.start(2, ReturningLaunch.prefs().edit().putBoolean("IsInAppReviewShow", true)).get();
        Intent[] store = new Intent[1];
        ReturningLaunch.waitFor(() -> {
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) store[0] = i;
            }
            return store[0] != null;
        });
        assertEquals("market://details?id=com.briletia.flashlight", store[0].getDataString());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("LikeUsDialog") == null);
    }

    /** A third launch with the network up, after four camera opens: the like-us prompt shows. */
    private static MainActivity likeUsPrompt() throws Exception {
        PrivacyOptionsTest.network(true);
        MainActivity main = ReturningLaunch.start(2, ReturningLaunch.prefs().edit().putLong("CountOfCameraOpenForLikeUs", 4L)).get();
        ReturningLaunch.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("LikeUsDialog") != null);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("LikeUsDialog"));
        return main;
    }
}
