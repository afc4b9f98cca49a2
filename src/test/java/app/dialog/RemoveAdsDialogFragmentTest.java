package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.ads.RewardedAdLoader;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.AppMessage;
import com.android.billingclient.api.PaidBilling;
import com.briletia.flashlight.Device;
import com.briletia.flashlight.R;
import com.briletia.flashlight.ui.activity.MainActivity;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Remove ads by purchase, and ad-free time by three rewarded videos. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsDialogFragmentTest {
    private static final long DAY = 24L * 3600 * 1000;
    private SharedPreferences prefs;

    @Before
    public void returningUserPastTheAdThreshold() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PaidBilling.set(false);
        AppHelpersKt.isReady = true;
        AppHelpersKt.isPremium = false;
        AppHelpersKt.prefHelper.preferences = null;
        RewardedAdLoader.instance = null;
        MainActivity.firstLaunch = true;
        prefs = app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("splashscreen", true).putInt("launchcount", 5).commit();
        Device.withFlash();
        Device.online();
    }

    @After
    public void unpaidAgain() throws Exception {
        // The stand-in's purchase list is static: leave it unpaid for the tests that follow.
        PaidBilling.set(false);
        AppHelpersKt.isPremium = false;
        app.ads.RewardedAdLoader.instance = null;
        ads.AdManager.instance = null;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        AppHelpersKt.isReady = true;
    }

    private static ActivityController<MainActivity> start() {
        MainActivity.firstLaunch = true;
        AppHelpersKt.isPremium = false;
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle(3000);
        return c;
    }

    private static boolean adsShown(MainActivity main) {
        return main.findViewById(R.id.bannerAdConstraintLayout).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.btnRemoveAds).getVisibility() == View.VISIBLE;
    }

    private static RemoveAdsDialogFragment openDialog(MainActivity main) {
        main.findViewById(R.id.btnRemoveAds).performClick();
        idle(100);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RemoveAdsDialogFragment) return (RemoveAdsDialogFragment) f;
        }
        throw new AssertionError("no remove-ads dialog");
    }

    private static void buy(MainActivity main) {
        openDialog(main).getDialog().findViewById(R.id.unlockProRemoveAdsButton).performClick();
        idle(1000);
    }

    @Test
    public void anUnpaidPurchaseEndsInTheFailedDialogWithAdsStillShown() {
        MainActivity main = start().get();
        assertTrue(adsShown(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnGiftBox).getVisibility());

        buy(main);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("MyAlertDialog"));
        assertEquals(AppMessage.PURCHASE_FAILED, MyAlertDialog.lastResult);
        assertFalse(AppHelpersKt.isPremium);
        assertFalse(prefs.getBoolean("RemoveAdsall", false));
        assertTrue(adsShown(main));
    }

    @Test
    public void aPaidPurchaseHidesTheAdsAndPremiumIsKeptAcrossARestart() throws Exception {
        PaidBilling.set(true);
        ActivityController<MainActivity> first = start();
        buy(first.get());
        assertEquals(AppMessage.CONGRATULATIONS, MyAlertDialog.lastResult);
        assertTrue(AppHelpersKt.isPremium);
        assertEquals(View.GONE, first.get().findViewById(R.id.btnRemoveAds).getVisibility());
        first.pause().stop().destroy();

        PaidBilling.set(false);
        MainActivity again = start().get();
        assertTrue(AppHelpersKt.isPremium);
        assertEquals(View.GONE, again.findViewById(R.id.bannerAdConstraintLayout).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.btnRemoveAds).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.btnGiftBox).getVisibility());
    }

    @Test
    public void atStartAnOwnedPurchaseIsRestoredAndNoneOwnedLeavesTheAds() throws Exception {
        MainActivity unpaid = start().get();
        waitForBilling();
        assertFalse(AppHelpersKt.isPremium);
        assertTrue(adsShown(unpaid));

        PaidBilling.set(true);
        MainActivity.firstLaunch = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForBilling();
        assertTrue(prefs.getBoolean("RemoveAdsall", false));
        assertTrue(AppHelpersKt.isPremium);
        assertEquals(View.GONE, main.findViewById(R.id.btnRemoveAds).getVisibility());
    }

    @Test
    public void settingsShowsThePriceTheProductQueryGave() throws Exception {
        MainActivity main = start().get();
        for (int i = 0; i < 40 && prefs.getString("PURCHASEVALUE", null) == null; i++) {
            Thread.sleep(50);
            idle(100);
        }
        main.findViewById(R.id.btnInfo).performClick();
        idle(500);
        android.content.Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        com.briletia.flashlight.ui.activity.SettingsActivity screen = Robolectric.buildActivity(
                com.briletia.flashlight.ui.activity.SettingsActivity.class, settings).setup().get();
        assertEquals("$2.49", ((android.widget.TextView) screen.findViewById(R.id.txtInAppVal)).getText().toString());
    }

    /** The start's billing check runs after 500 ms on a worker, then answers on the main thread. */
    private void waitForBilling() throws InterruptedException {
        for (int i = 0; i < 40 && !prefs.getBoolean("RemoveAdsall", false); i++) {
            Thread.sleep(50);
            idle(100);
        }
    }

    @Test
    public void threeRewardedVideosHideTheAdsUntilTheDate() throws Exception {
        ActivityController<MainActivity> c = start();
        MainActivity main = c.get();
        RemoveAdsDialogFragment dialog = openDialog(main);
        int[] tiles = {R.id.video1ImageView, R.id.video2ImageView, R.id.video3ImageView};
        for (int i = 0; i < 3; i++) {
            assertEquals(i + 1, prefs.getInt("videocount", 1));
            dialog.getDialog().findViewById(tiles[i]).performClick();
            idle(1000);
        }
        assertEquals(4, prefs.getInt("videocount", 1));
        SimpleDateFormat format = AppHelpersKt.prefHelper.dateFormat;
        long until = format.parse(prefs.getString("timedate", "")).getTime() - System.currentTimeMillis();
        assertTrue(until > 14 * DAY && until <= 15 * DAY);
        assertFalse(AppHelpersKt.showAds);
        c.pause().stop().destroy();

        MainActivity again = start().get();
        assertFalse(adsShown(again) || AppHelpersKt.showBannerAds);

        // Once the date has passed, the next start shows the ads again and the count starts over.
        prefs.edit().putString("timedate", format.format(new Date(System.currentTimeMillis() - DAY))).commit();
        MainActivity later = start().get();
        assertTrue(adsShown(later));
        assertEquals(1, prefs.getInt("videocount", 1));
    }

    @Test
    public void atStartAnAdFreeDateMoreThanFifteenDaysAheadIsBroughtBack() throws Exception {
        SimpleDateFormat format = AppHelpersKt.prefHelper.dateFormat;
        prefs.edit().putInt("videocount", 4).putString("timedate", format.format(new Date(System.currentTimeMillis() + 40 * DAY))).commit();
        start();
        long until = 0;
        for (int i = 0; i < 100; i++) {
            until = format.parse(prefs.getString("timedate", "")).getTime() - System.currentTimeMillis();
            if (until <= 15 * DAY) break;
            Thread.sleep(20);
            idle(0);
        }
        assertTrue(until > 14 * DAY && until <= 15 * DAY);
    }
}
