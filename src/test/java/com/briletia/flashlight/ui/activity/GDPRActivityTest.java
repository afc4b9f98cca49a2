package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.flashlight.util.AppHelpersKt;
import com.briletia.flashlight.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GDPRActivityTest {
    @Test
    public void theLinksOpenThePolicyInTheBrowserAndBackLeavesTheApp() {
        AppHelpersKt.isReady = true;
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication()); // as the manifest's FirebaseInitProvider does
        GDPRActivity gdpr = Robolectric.buildActivity(GDPRActivity.class).setup().get();

        gdpr.findViewById(R.id.privacyPolicyTextView).performClick();
        Intent page = shadowOf(gdpr).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().contains("privacy-policy"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        gdpr.findViewById(R.id.termsOfServiceTextView).performClick();
        assertTrue(shadowOf(gdpr).getNextStartedActivity().getDataString().contains("privacy-policy"));

        assertFalse(gdpr.isFinishing());
        gdpr.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(gdpr.isFinishing());
    }
}
