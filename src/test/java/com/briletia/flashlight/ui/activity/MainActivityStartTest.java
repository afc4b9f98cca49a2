package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import com.briletia.flashlight.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @Test
    public void firstLaunchShowsGdprAndAcceptOpensTheMainScreenWithTheTorchOn() {
        com.briletia.flashlight.Device.newProcess();
        com.briletia.flashlight.Device.withFlash();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Lifecycle.State.RESUMED, main.get().getLifecycle().getCurrentState());

        ShadowActivity.IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(GDPRActivity.class.getName(), started.intent.getComponent().getClassName());
        GDPRActivity gdpr = Robolectric.buildActivity(GDPRActivity.class, started.intent).setup().get();
        gdpr.findViewById(R.id.acceptButton).performClick();
        assertTrue(gdpr.isFinishing());
        shadowOf(main.get()).receiveResult(started.intent, shadowOf(gdpr).getResultCode(), shadowOf(gdpr).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(main.get().findViewById(R.id.btnInnerCircle).isSelected());
        assertEquals(Activity.RESULT_OK, shadowOf(gdpr).getResultCode());
    }
}
