package com.briletia.flashlight.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import app.flashlight.util.AppHelpersKt;
import com.briletia.flashlight.R;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Opens the language screen from the Settings row, taps the grid cell of code, then OK or back. */
    private static void pick(String code, boolean ok) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.languageConstraintLayout).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(LanguageActivity.class.getName(), intent.getComponent().getClassName());
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        idle();
        GridView grid = language.findViewById(R.id.languageGridView);
        int index = Arrays.asList(language.getResources().getStringArray(R.array.language_code)).indexOf(code);
        grid.setSelection(index);
        idle();
        grid.getChildAt(index - grid.getFirstVisiblePosition()).findViewById(R.id.languageSelectorLayout).performClick();
        assertTrue(grid.getChildAt(index - grid.getFirstVisiblePosition()).findViewById(R.id.txtTitle).isSelected());
        if (ok) {
            language.findViewById(R.id.okButton).performClick();
        } else {
            language.getOnBackPressedDispatcher().onBackPressed();
        }
        assertTrue(language.isFinishing());
        idle();
    }

    private static String shownInSettings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        return ((TextView) settings.findViewById(R.id.txtSelLanguage)).getText().toString();
    }

    @Test
    public void okAppliesThePickedLanguageAndBackKeepsTheOldOne() {
        AppHelpersKt.isReady = true;
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication()); // as the manifest's FirebaseInitProvider does
        AppHelpersKt.prefHelper.preferences = null;
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());

        pick("fr", true);
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("Fra-Français", shownInSettings());

        pick("de", true);
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("Deu-Deutsch", shownInSettings());

        pick("es", false);
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("de", RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", 0).getString("SelectedLanguageCode", ""));
        assertEquals("Deu-Deutsch", shownInSettings());
    }

    @Test
    public void theFirstStartAppliesTheSavedLanguage() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
        ReturningLaunch.start(1, ReturningLaunch.prefs().edit().putString("shortLanguage", "it"));
        assertEquals("it", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("it", ReturningLaunch.prefs().getString("SelectedLanguageCode", ""));
        assertEquals("Ita-Italiano", ReturningLaunch.prefs().getString("SelectedLanguageName", ""));
        assertEquals(false, ReturningLaunch.prefs().getBoolean("IsHaveToSetLanguageByAppCompatDelegate1", true));
    }
}
