package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LegalActivityTest {
    private static void tap(LegalActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void privacyAndTermsOpenTheBrowserPersonalDataShowsItsDialogAndBackReturns() {
        AppHelpersKt.isReady = true;
        LegalActivity legal = Robolectric.buildActivity(LegalActivity.class).setup().get();

        tap(legal, R.id.privacyConstraintLayout);
        Intent privacy = shadowOf(legal).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().endsWith("#privacy/"));

        tap(legal, R.id.termsConstraintLayout);
        assertTrue(shadowOf(legal).getNextStartedActivity().getDataString().endsWith("#terms/"));

        tap(legal, R.id.dataConstraintLayout);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.okButton));
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();

        legal.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(legal.isFinishing());
    }
}
