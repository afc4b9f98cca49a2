package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import app.flashlight.util.AppHelpersKt;
import com.briletia.flashlight.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsageTipsActivityTest {
    @Test
    public void showsTheNineTipsAndBackMarksThemSeenForTheLikeUsCount() {
        AppHelpersKt.isReady = true;
        AppHelpersKt.prefHelper.preferences = null;
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("IsFaqBackForLikeUs", false).commit();
        UsageTipsActivity tips = Robolectric.buildActivity(UsageTipsActivity.class).setup().get();
        int[] ids = {R.id.linearLayout1, R.id.linearLayout2, R.id.linearLayout3, R.id.linearLayout4, R.id.linearLayout5,
                R.id.linearLayout6, R.id.linearLayout7, R.id.linearLayout8, R.id.linearLayout9};
        for (int id : ids) assertTrue(tips.findViewById(id).getVisibility() == View.VISIBLE);
        assertFalse(tips.isFinishing());

        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        tips.findViewById(R.id.imgInfoBack).performClick();
        assertTrue(tips.isFinishing());
        assertTrue(prefs.getBoolean("IsFaqBackForLikeUs", false));
    }
}
