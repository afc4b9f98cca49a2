/*
 * Shows a grid of language names from two parallel string-array resources and lets the user pick
 * one, starting from the code saved in preferences. onCreate binds the layout by hand and sizes
 * the grid to the screen width. It then gives one shared Ref.ObjectRef holding the current choice
 * to the adapter's dispatcher, a runnable posted to the grid and the OK button's listener, so all
 * of them work on the same holder. onConfigurationChanged acts on the shared AdManager singleton
 * and discards its banner when the width moves far enough. onPause calls a window helper on every
 * pause.
 */
package com.briletia.flashlight.ui.activity;

import androidx.viewbinding.ViewBindings;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ButtonClickListener;
import app.callbacks.LanguageSelectListener;
import app.callbacks.LanguageAdapter;
import app.callbacks.CallbackDispatcher;
import app.callbacks.DispatchRunnable;
import app.callbacks.WindowUtils;

import com.google.android.gms.ads.BaseAdView;
import com.briletia.flashlight.R;

import app.flashlight.util.AppHelpersKt;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.OnBackPressedDispatcherKt;

import java.util.List;

import analytics.AnalyticsTracker;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Ref;

import ads.AdManager;

import databinding.ActivityLanguageBinding;

public final class LanguageActivity extends AppCompatActivity {
    public static final int DEFAULT_INT = 0;
    /**
     * Set once in onCreate, only after every required view has been found; until then it is null.
     */
    public ActivityLanguageBinding binding;
    /**
     * Built in onCreate around the three banner views; the null check before trackScreen is the
     * only guard on it.
     */
    public AnalyticsTracker analyticsTracker;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Drop the banner ad when the screen width changes by more than 50dp
        AdManager adManager = AdManager.instance;
        if (adManager != null) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Converts pixels to dp, truncating: 1080 px at density 2.625 gives 411 dp.
            int newWidthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
            if (adManager.adWidth != newWidthDp) {
                // The difference is absolute, so shrinking and growing both count: a stored 360 dp
                // against 411 dp gives 51 and passes the check, while 400 dp gives 40 and leaves
                // the banner in place.
                int delta = Math.abs(adManager.adWidth - newWidthDp);
                // While a banner is loading, even a large change is not applied here, so adWidth
                // keeps its old value.
                if (delta > 50 && !adManager.loading) {
                    // Stores the new width and zeroes the loading flag and last load time,
                    // resetting the manager's load state before its view is dropped.
                    adManager.adWidth = newWidthDp;
                    adManager.loading = false;
                    adManager.lastLoadTime = 0L;
                    BaseAdView bannerView = adManager.bannerView;
                    if (bannerView != null) {
                        // Releases the old banner view; the field is then cleared so the old view
                        // is not reused at the new width.
                        bannerView.destroy();
                    }
                    adManager.bannerView = null;
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window helpers run before the layout is inflated and set as content.
        WindowUtils.openWithFade(this);
        WindowUtils.applyEdgeToEdge(this);

        // Look up the layout's views; the first missing one is reported
        View view = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // Stays null unless every lookup in the chain below succeeds.
        ActivityLanguageBinding inflatedBinding = null;
        // Each step sets missingId before its lookup, so when a lookup fails the id left here
        // names exactly that view in the exception.
        int missingId = R.id.bannerAdConstraintLayout;
        ConstraintLayout bannerAdConstraintLayout = ViewBindings.findChildViewById(view, R.id.bannerAdConstraintLayout);
        if (bannerAdConstraintLayout != null) {
            missingId = R.id.bannerAdLineView;
            View bannerAdLineView = ViewBindings.findChildViewById(view, R.id.bannerAdLineView);
            if (bannerAdLineView != null) {
                missingId = R.id.bottomView;
                View bottomView = ViewBindings.findChildViewById(view, R.id.bottomView);
                if (bottomView != null) {
                    missingId = R.id.header_constraint_layout;
                    // header_constraint_layout, toolbar and txtSettingTitle are only checked for
                    // presence; they are not stored in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.header_constraint_layout) != null) {
                        missingId = R.id.imgInfoBack;
                        ImageView imgInfoBack = ViewBindings.findChildViewById(view, R.id.imgInfoBack);
                        if (imgInfoBack != null) {
                            missingId = R.id.languageGridView;
                            GridView languageGridView = ViewBindings.findChildViewById(view, R.id.languageGridView);
                            if (languageGridView != null) {
                                missingId = R.id.liveBannerAdRelativeLayout;
                                RelativeLayout liveBannerAdRelativeLayout = ViewBindings.findChildViewById(view, R.id.liveBannerAdRelativeLayout);
                                if (liveBannerAdRelativeLayout != null) {
                                    // The inflated root is cast to FrameLayout and passed in two
                                    // constructor positions: once as the root and once as a named
                                    // child field.
                                    FrameLayout rootLayout = (FrameLayout) view;
                                    missingId = R.id.main_view;
                                    ConstraintLayout mainView = ViewBindings.findChildViewById(view, R.id.main_view);
                                    if (mainView != null) {
                                        missingId = R.id.okButton;
                                        Button okButton = ViewBindings.findChildViewById(view, R.id.okButton);
                                        if (okButton != null) {
                                            missingId = R.id.staticBannerAdImageView;
                                            ImageView staticBannerAdImageView = ViewBindings.findChildViewById(view, R.id.staticBannerAdImageView);
                                            if (staticBannerAdImageView != null) {
                                                missingId = R.id.toolbar;
                                                if (ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                                    missingId = R.id.toolbarDividerView;
                                                    View toolbarDividerView = ViewBindings.findChildViewById(view, R.id.toolbarDividerView);
                                                    if (toolbarDividerView != null) {
                                                        missingId = R.id.topView;
                                                        View topView = ViewBindings.findChildViewById(view, R.id.topView);
                                                        if (topView != null) {
                                                            missingId = R.id.txtSettingTitle;
                                                            if (ViewBindings.findChildViewById(view, R.id.txtSettingTitle) != null) {
                                                                inflatedBinding = new ActivityLanguageBinding(rootLayout,
                                                                        bannerAdConstraintLayout, bannerAdLineView, bottomView,
                                                                        imgInfoBack, languageGridView, liveBannerAdRelativeLayout,
                                                                        rootLayout, mainView, okButton, staticBannerAdImageView,
                                                                        toolbarDividerView, topView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (inflatedBinding == null) {
            // getResourceName turns the int id into its package:type/name form, so the message
            // names the first absent view.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflatedBinding;

        setContentView(binding.root);

        // Insets are applied to the root after it is attached with setContentView.
        WindowUtils.applyWindowInsets(this.binding.root);

        AppHelpersKt.updateScreenConfig(this);

        ConstraintLayout adLayout = binding.bannerAdConstraintLayout;
        ImageView staticAdImage = binding.staticBannerAdImageView;
        RelativeLayout liveAdLayout = binding.liveBannerAdRelativeLayout;
        analyticsTracker = new AnalyticsTracker(this, adLayout, staticAdImage, liveAdLayout);

        binding.imgInfoBack.setBackgroundResource(R.drawable.back_button);
        binding.imgInfoBack.setOnClickListener(new ButtonClickListener(0,this));

        // savedLang is passed to the OK listener as read, while selectedLanguage starts from the
        // same value but is a holder whose element can be replaced later.
        String savedLang = AppHelpersKt.prefHelper.getSelectedLanguageCode(this);
        String[] languageNamesArray = getResources().getStringArray(R.array.language_name);
        // Names and codes come from separate arrays and are handed over as two lists, matched only
        // by index.
        List languages = ArraysKt.toList(languageNamesArray);
        String[] stringArray = getResources().getStringArray(R.array.language_code);
        List languageCodes = ArraysKt.toList(stringArray);
        Ref.ObjectRef selectedLanguage = new Ref.ObjectRef();
        selectedLanguage.element = savedLang;
        Configuration config = getResources().getConfiguration();
        int screenWidthDp = config.screenWidthDp;
        // More grid columns on wider screens
        int numColumns;
        // Thresholds are tested from widest down: 900 dp gives 4 columns, 640 dp gives 3, and
        // anything under 640 dp gives 2.
        if (screenWidthDp >= 1200) {
            numColumns = 6;
        } else if (screenWidthDp >= 1000) {
            numColumns = 5;
        } else if (screenWidthDp >= 800) {
            numColumns = 4;
        } else if (screenWidthDp >= 640) {
            numColumns = 3;
        } else {
            numColumns = 2;
        }
        binding.languageGridView.setNumColumns(numColumns);

        // Below 480 dp the grid keeps the padding and spacing from the layout.
        if (screenWidthDp >= 480) {
            float density = getResources().getDisplayMetrics().density;
            int spacing = (int) (24 * density);
            // Side padding grows with the column count: at density 2.0 and 3 columns, spacing is
            // 48 px, side padding is 3 * 48 / 2 = 72 px and bottom padding is 200 px.
            int sideMargin = (numColumns * spacing) / 2;
            int bottomMargin = (int) (100 * density);
            binding.languageGridView.setPadding(sideMargin, spacing, sideMargin, bottomMargin);
            this.binding.languageGridView.setVerticalSpacing(spacing);
            this.binding.languageGridView.setHorizontalSpacing(spacing);
        }

        // Read back from the holder just filled, so at this point it equals savedLang.
        String savedLanguage = (String) selectedLanguage.element;
        // The dispatcher gets the holder object itself, not the string, so it shares the selection
        // with the runnable and the OK listener.
        CallbackDispatcher onLanguageSelected = new CallbackDispatcher(2, selectedLanguage);
        LanguageAdapter adapter = new LanguageAdapter(this, languages, languageCodes, savedLanguage, onLanguageSelected);
        binding.languageGridView.setAdapter(adapter);

        final ActivityLanguageBinding b1 = binding;
        // post defers the runnable to a later turn of the main thread, after onCreate returns and
        // after the adapter set above; it gets the codes and the shared selection.
        b1.languageGridView.post(new DispatchRunnable(this, languageCodes, selectedLanguage, 1));

        binding.okButton.setOnClickListener(new LanguageSelectListener(savedLang, selectedLanguage, this, languages, languageCodes));

        // Registered as enabled with this activity as lifecycle owner, so the callback is removed
        // when the activity is destroyed.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new CallbackDispatcher(3, this));

        if (analyticsTracker != null) {
            // Logged once per onCreate, so each new creation of the activity tracks the screen
            // again.
            analyticsTracker.trackScreen("language_selection");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Runs on every pause, not only when the activity is finishing.
        WindowUtils.finishWithFade(this);
    }
}
