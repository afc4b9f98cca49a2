package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.GridView;
import androidx.fragment.app.DialogFragment;
import ads.PromoHelper;
import app.flashlight.util.AppHelpersKt;
import com.briletia.flashlight.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void anInstalledAppOpensAndAMissingOneLeadsToItsStorePage() throws Exception {
        AppHelpersKt.isReady = true;
        String installed = PromoHelper.allApps.get(1).adPackageName;
        String missing = PromoHelper.allApps.get(2).adPackageName;
        PackageInfo info = new PackageInfo();
        info.packageName = installed;
        ShadowPackageManager pm = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(installed, installed + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);

        MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        GridView grid = more.findViewById(R.id.moreAppsGridView);
        assertEquals(PromoHelper.allApps.size(), grid.getAdapter().getCount());

        grid.getChildAt(1).findViewById(R.id.installButton).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(more).getNextStartedActivityForResult();
        assertEquals(main, opened.intent.getComponent());
        assertEquals(190, opened.requestCode);

        grid.getChildAt(2).findViewById(R.id.installButton).performClick();
        idle();
        DialogFragment redirect = (DialogFragment) more.getSupportFragmentManager().findFragmentByTag("GoogleRedirectDialog");
        assertNotNull(redirect);
        redirect.getDialog().findViewById(R.id.yesButton).performClick();
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://details?id=" + missing));

        idle();
        more.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(more.isFinishing());
    }

    @Test
    public void thePromoTileOnTheMainScreenOpensMoreApps() {
        MainActivity main = ReturningLaunch.start(1, ReturningLaunch.prefs().edit()).get();
        AppHelpersKt.isReady = true;
        main.findViewById(R.id.btnSpotAds).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        while (started != null && !started.intent.getComponent().getClassName().equals(MoreAppsActivity.class.getName())) {
            started = shadowOf(main).getNextStartedActivityForResult();
        }
        assertNotNull(started);
    }
}
