package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import app.flashlight.util.AppHelpersKt;
import com.android.billingclient.api.PaidBilling;
import com.briletia.flashlight.Device;
import com.briletia.flashlight.R;
import com.briletia.flashlight.ui.activity.MainActivity;
import com.google.android.gms.ads.AdView;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The main screen's banner, gated by the launch count and the purchase. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private SharedPreferences prefs;

    @Before
    public void online() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PaidBilling.set(false);
        AdManager.instance = null;
        Device.withFlash();
        prefs = app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("splashscreen", true).commit();
        Device.online();
    }

    @After
    public void unpaidAgain() throws Exception {
        // The stand-in's purchase list is static: leave it unpaid for the tests that follow.
        PaidBilling.set(false);
        AppHelpersKt.isPremium = false;
        app.ads.RewardedAdLoader.instance = null;
        AdManager.instance = null;
    }

    private static MainActivity launch() {
        Device.newProcess();
        AppHelpersKt.isPremium = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return main;
    }

    private static boolean bannerShown(MainActivity main) {
        ViewGroup live = main.findViewById(R.id.liveBannerAdRelativeLayout);
        return main.findViewById(R.id.bannerAdConstraintLayout).getVisibility() == View.VISIBLE
                && live.getVisibility() == View.VISIBLE && live.getChildCount() == 1 && live.getChildAt(0) instanceof AdView;
    }

    @Test
    public void theBannerShowsFromTheThirdLaunchAndNotForAPremiumUser() throws Exception {
        launch();
        MainActivity second = launch();
        assertEquals(2, prefs.getInt("launchcount", 0));
        assertEquals(View.GONE, second.findViewById(R.id.bannerAdConstraintLayout).getVisibility());

        MainActivity third = launch();
        assertTrue(bannerShown(third));

        // The purchase is owned: the start restores it, and from then on no banner shows.
        PaidBilling.set(true);
        launch();
        assertTrue(AppHelpersKt.isPremium);
        MainActivity premium = launch();
        assertEquals(View.GONE, premium.findViewById(R.id.bannerAdConstraintLayout).getVisibility());
    }
}
