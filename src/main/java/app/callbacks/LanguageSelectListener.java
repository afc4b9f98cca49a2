package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.briletia.flashlight.ui.activity.LanguageActivity;

import java.util.List;

import app.flashlight.util.AppHelpersKt;
import kotlin.jvm.internal.Ref;

/**
 * OK button of LanguageActivity. When the picked code differs from the language the screen opened
 * with, the code and its name are stored and applied as the app's locale; the screen then closes
 * with RESULT_OK.
 */
public final class LanguageSelectListener implements View.OnClickListener {
    public final String savedLanguage;
    public final Ref.ObjectRef selectedLanguage;
    public final LanguageActivity activity;
    public final List<String> languages;
    public final List<String> languageCodes;

    public LanguageSelectListener(String savedLanguage, Ref.ObjectRef selectedLanguage, LanguageActivity activity, List<String> languages, List<String> languageCodes) {
        this.savedLanguage = savedLanguage;
        this.selectedLanguage = selectedLanguage;
        this.activity = activity;
        this.languages = languages;
        this.languageCodes = languageCodes;
    }

    @Override
    public final void onClick(View view) {
        if (!AppHelpersKt.postDelayedOnce(500L)) {
            return;
        }
        AppHelpersKt.playOnSound(activity);
        String code = (String) selectedLanguage.element;
        int index = languageCodes.indexOf(code);
        if (index != -1 && !code.equals(savedLanguage)) {
            AppHelpersKt.prefHelper.setSelectedLanguageCode(activity, code);
            AppHelpersKt.prefHelper.setSelectedLanguageName(activity, languages.get(index).replace("\n", "-"));
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(code));
        }
        activity.setResult(-1);
        activity.finish();
    }
}
