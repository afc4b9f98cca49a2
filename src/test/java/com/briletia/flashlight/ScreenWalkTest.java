package com.briletia.flashlight;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ways in from the first screen, walked by a finger on a phone of 360 by 740 dp. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class ScreenWalkTest {
    private final AppLauncher phone = new AppLauncher();
    private final List<String> seen = new ArrayList<>();
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyControlOnTheWayInHasASizeIsOnTheScreenAndTakesATouch() throws Exception {
        phone.boot();
        look();
        walk("acceptButton", "allow");
        walk("btnInfo");
        walk("languageConstraintLayout", "imgInfoBack");
        walk("legalConstraintLayout", "imgInfoBack");
        walk("imgInfoBack");
        walk("btnGiftBox", "closeImageView");
        walk("btnRemoveAds", "closeImageButton");
        walk("btnStrobe", "imgStrobeBack");
        walk("btnTapToLock", "unlockButton");
        walk("btnCamera", "btnClose");
        walk("btnSpotAds");
        assertEquals(List.of(), faults);
        assertEquals(List.of("GDPRActivity", "MainActivity", "MainActivity", "SettingsActivity", "LanguageActivity", "SettingsActivity",
                "LegalActivity", "SettingsActivity", "MainActivity", "UnlockFeaturesActivity", "MainActivity",
                "MainActivity with ComponentDialog", "MainActivity", "StrobeLightActivity", "MainActivity",
                "MainActivity with ScreenDialog", "MainActivity", "MainActivity with ComponentDialog", "MainActivity",
                "MoreAppsActivity"), seen);
    }

    /** Each tap in turn, then what the screen shows and which of its controls a finger can't use. */
    private void walk(String... taps) throws Exception {
        for (String tap : taps) {
            phone.step(tap);
            look();
        }
    }

    private void look() {
        Dialog d = AppLauncher.shownDialog();
        String where = phone.top().getClass().getSimpleName();
        if (d != null) where += " with " + d.getClass().getSimpleName();
        seen.add(where);
        faults.addAll(phone.unusableControls());
    }
}
