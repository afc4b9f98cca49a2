/*
 * Drives a Morse code screen. onCreate inflates the layout, checks that every required view exists
 * and builds the binding. It then wires a TorchController and the lazily created
 * MorseCodeViewModel to each other, attaches listeners to the input field, three switches, seven
 * buttons and the back image, and starts a lifecycle-scoped coroutine and the ad helper. The view
 * model's uiState is read back here for decode mode and playback, which updateHints and onPause
 * depend on. highlightMorseSymbols colours a leading part of a text orange, either by dot-dash
 * groups or by single characters. The lifecycle callbacks stop playback on pause, reset input on
 * destroy, log the screen on resume, and drop the shared banner when the screen width changes
 * enough.
 */
package com.briletia.flashlight.ui.activity;

import androidx.viewbinding.ViewBindings;

import app.flashlight.CallbackFunction;
import kotlin.jvm.functions.Function1;
import app.flashlight.TorchController;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import app.callbacks.MorseClickListener;
import app.callbacks.MorseCodeProvider;
import app.callbacks.MorseCodeToggleListener;
import app.callbacks.TextChangeWatcher;
import app.callbacks.WindowUtils;
import app.callbacks.ActivityLaunchCoroutine;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import com.google.android.gms.ads.BaseAdView;
import com.briletia.flashlight.R;

import morse.MorseCodeState;
import morse.MorseCodeViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.appcompat.app.AppCompatActivity;

import jb.CaptureResult;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ads.AdManager;

import xb.MorseCodeBinding;

public final class MorseCodeActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Set once in onCreate after every required view has been found. Each access checks it for
     * null and throws UninitializedPropertyAccessException naming "binding", so calling
     * updateHints before onCreate fails that way.
     */
    public MorseCodeBinding binding;
    /**
     * Built at the end of onCreate from the three banner views and null before that, which is why
     * onResume checks it.
     */
    public AnalyticsTracker adHelper;
    /**
     * The view model is not created here. ViewModelLazy builds it on the first getValue call,
     * using the store, factory and extras producers given by the three MorseCodeProvider
     * instances, and returns that same instance on later calls.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MorseCodeViewModel.class), new MorseCodeProvider(this, 1), new MorseCodeProvider(this, 0), new MorseCodeProvider(this, 2));

    /**
     * Returns a copy of text with the first highlightIndex + 1 units coloured orange. A unit is a
     * run of dots and dashes when morseMode is true, and a single non-space character otherwise.
     * Empty text or a negative index gives an uncoloured copy.
     */
    public static final SpannableString highlightMorseSymbols(MorseCodeActivity activity, String text, int highlightIndex,
            boolean morseMode) {
        if (text.length() != 0 && highlightIndex >= 0) {
            SpannableString spannable = new SpannableString(text);
            int color = activity.getColor(R.color.orange);
            int position;
            int count;
            if (morseMode) {
                position = 0;
                count = 0;

                // The loop ends as soon as count passes highlightIndex, so groups after the
                // highlighted ones are never scanned. Example: ".- -..." with highlightIndex 0
                // colours 0..2 and count becomes 1. Position then moves to 3, past the space, and
                // the loop stops with "-..." left uncoloured.
                while (position < text.length() && count <= highlightIndex) {
                    while (position < text.length() && text.charAt(position) == ' ') {
                        ++position;
                    }

                    // Only trailing spaces were left, so the spans set so far are returned.
                    if (position >= text.length()) {
                        return spannable;
                    }

                    // Word separators ("/" with optional surrounding spaces) are skipped without counting
                    int afterTwo = position + 2;
                    boolean separator = true;
                    if (afterTwo < text.length() && text.charAt(position) == ' ' && text.charAt(position + 1) == '/'
                            && text.charAt(afterTwo) == ' ') {
                        position += 3;
                    } else {
                        int next = position + 1;
                        if (next < text.length() && text.charAt(position) == ' ' && text.charAt(next) == '/') {
                            if (afterTwo < text.length() && text.charAt(afterTwo) == ' ') {
                                afterTwo = position + 3;
                            }
                            position = afterTwo;
                        } else if (next < text.length() && text.charAt(position) == '/' && text.charAt(next) == ' ') {
                            position = afterTwo;
                        } else if (position < text.length() && text.charAt(position) == '/') {
                            if (next >= text.length() || text.charAt(next) != ' ') {
                                afterTwo = next;
                            }
                            position = afterTwo;
                        } else {
                            separator = false;
                        }
                    }

                    if (separator) {
                        continue;
                    }

                    int end;
                    // end stops at the first character that is neither '.' nor '-'. So end equals
                    // position when the current character is some other symbol, and no group is
                    // formed.
                    for (end = position; end < text.length() && (text.charAt(end) == '.' || text.charAt(end) == '-'); end++) {
                    }

                    if (end > position) {
                        text.substring(position, end);
                        if (count <= highlightIndex) {
                            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted
                            // at either edge of the group does not take the colour.
                            spannable.setSpan(new ForegroundColorSpan(color), position, end, 33);
                        }

                        // Only non-empty groups are counted, so a stray character such as 'A'
                        // neither takes colour nor uses up a highlight slot.
                        ++count;
                    }

                    // A single space ends a group and is stepped over here, so the next pass
                    // starts on the following group.
                    if (end < text.length() && text.charAt(end) == ' ') {
                        position = end + 1;
                        continue;
                    }

                    // Always advance, also past characters that are not Morse symbols
                    position = Math.max(end, position + 1);
                }

                return spannable;
            } else {
                int length = text.length();
                position = 0;

                // Every non-space character counts once, and spaces are neither counted nor
                // coloured. The loop scans to the end even though only the first highlightIndex +
                // 1 characters are coloured. Example: "SOS HELP" with highlightIndex 3 colours S,
                // O, S and H.
                for (count = 0; position < length; ++position) {
                    if (text.charAt(position) != ' ') {
                        boolean highlight;
                        if (count <= highlightIndex) {
                            highlight = true;
                        } else {
                            highlight = false;
                        }

                        if (highlight) {
                            spannable.setSpan(new ForegroundColorSpan(color), position, position + 1, 33);
                        }

                        ++count;
                    }
                }

                return spannable;
            }
        } else {
            return new SpannableString(text);
        }
    }

    /**
     * Every access to the view model in this class goes through here, so all of them share the
     * single instance created on first use.
     */
    public final MorseCodeViewModel getViewModel() {
        return (MorseCodeViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Chooses the input and output hints from isDecodeMode in the current uiState. Both hints
     * reflect the mode only as of this call, and the call needs binding, so it must come after
     * onCreate.
     */
    public final void updateHints() {
        MorseCodeState state = (MorseCodeState) this.getViewModel().uiState.getValue();
        boolean isDecodeMode = state.isDecodeMode;
        String inputHint;
        if (isDecodeMode) {
            inputHint = this.getString(R.string.morse_input_hint_decode);
        } else {
            inputHint = this.getString(R.string.morse_input_hint);
        }

        Intrinsics.checkNotNull(inputHint);
        MorseCodeBinding inputBinding = this.binding;
        if (inputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            inputBinding.etMorseInput.setHint(inputHint);
            String outputHint;
            if (isDecodeMode) {
                outputHint = this.getString(R.string.morse_output_hint_decode);
            } else {
                outputHint = this.getString(R.string.morse_output_hint);
            }

            Intrinsics.checkNotNull(outputHint);
            MorseCodeBinding outputBinding = this.binding;
            if (outputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                outputBinding.tvMorseOutput.setHint(outputHint);
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // AdManager.instance is a static shared beyond this screen. When it is null there is no
        // banner state to adjust.
        AdManager adManager = AdManager.instance;
        if (adManager != null) {
            DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
            // Converts pixels to dp and truncates, for example 1080 px at density 2.625 gives 411
            // dp.
            int widthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
            int adWidth = adManager.adWidth;
            // The banner is reset only when the width moves by more than 50 dp and no load is
            // running. Going from 411 dp to 731 dp on rotation (a difference of 320) resets it,
            // while 411 to 440 (a difference of 29) does not.
            if (adWidth != widthDp && Math.abs(adWidth - widthDp) > 50 && !adManager.loading) {
                // Storing the new width, clearing loading and lastLoadTime, and destroying and
                // nulling bannerView leave the manager with no banner, sized for the new width.
                adManager.adWidth = widthDp;
                adManager.loading = false;
                adManager.lastLoadTime = 0L;
                BaseAdView bannerView = adManager.bannerView;
                if (bannerView != null) {
                    bannerView.destroy();
                }

                adManager.bannerView = null;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.openWithFade(this);
        int colorBG = Color.argb(255, 21, 21, 21);
        int colorFG = Color.argb(255, 21, 21, 21);
        // The status bar and the navigation bar both use the same opaque colour argb(255, 21, 21,
        // 21) as their light and dark scrim.
        EdgeToEdge.enable(this, SystemBarStyle.auto(colorBG, colorBG, (Function1) new CallbackFunction(2)), SystemBarStyle.auto(colorFG, colorFG, (Function1) new CallbackFunction(2)));
        // Inflated without a parent and not attached, so setContentView below is what places it in
        // the window.
        View view = this.getLayoutInflater().inflate(R.layout.activity_morsecode, null, false);
        int id;
        // Each lookup stores its ID in id before searching, so when a view is absent the break
        // leaves id naming that view for the exception at the end. Views checked only for presence
        // are not kept in the binding.
        missingId: {
            id = R.id.bannerAdConstraintLayout;
            ConstraintLayout bannerAdConstraintLayout = ViewBindings.findChildViewById(view, id);
            if (bannerAdConstraintLayout == null) {
                break missingId;
            }

            id = R.id.bannerAdLineView;
            View bannerAdLineView = ViewBindings.findChildViewById(view, id);
            if (bannerAdLineView == null) {
                break missingId;
            }

            id = R.id.btnCome;
            Button btnCome = ViewBindings.findChildViewById(view, id);
            if (btnCome == null) {
                break missingId;
            }

            id = R.id.btnDanger;
            Button btnDanger = ViewBindings.findChildViewById(view, id);
            if (btnDanger == null) {
                break missingId;
            }

            id = R.id.btnHelp;
            Button btnHelp = ViewBindings.findChildViewById(view, id);
            if (btnHelp == null) {
                break missingId;
            }

            id = R.id.btnImLost;
            Button btnImLost = ViewBindings.findChildViewById(view, id);
            if (btnImLost == null) {
                break missingId;
            }

            id = R.id.btnReset;
            Button btnReset = ViewBindings.findChildViewById(view, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btnSOS;
            Button btnSOS = ViewBindings.findChildViewById(view, id);
            if (btnSOS == null) {
                break missingId;
            }

            id = R.id.btnStartPause;
            Button btnStartPause = ViewBindings.findChildViewById(view, id);
            if (btnStartPause == null) {
                break missingId;
            }

            id = R.id.controlButtonsLayout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = R.id.etMorseInput;
            EditText etMorseInput = ViewBindings.findChildViewById(view, id);
            if (etMorseInput == null) {
                break missingId;
            }

            id = R.id.header_constraint_layout;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = R.id.imgMorseBack;
            ImageView imgMorseBack = ViewBindings.findChildViewById(view, id);
            if (imgMorseBack == null) {
                break missingId;
            }

            id = R.id.liveBannerAdRelativeLayout;
            RelativeLayout liveBannerAdRelativeLayout = ViewBindings.findChildViewById(view, id);
            if (liveBannerAdRelativeLayout == null) {
                break missingId;
            }

            id = R.id.main;
            ConstraintLayout main = ViewBindings.findChildViewById(view, id);
            if (main == null) {
                break missingId;
            }

            id = R.id.modeToggleLayout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = R.id.quickMessagesScrollView;
            if ((HorizontalScrollView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = R.id.staticBannerAdImageView;
            ImageView staticBannerAdImageView = ViewBindings.findChildViewById(view, id);
            if (staticBannerAdImageView == null) {
                break missingId;
            }

            id = R.id.switchDecodeMode;
            SwitchCompat switchDecodeMode = ViewBindings.findChildViewById(view, id);
            if (switchDecodeMode == null) {
                break missingId;
            }

            id = R.id.switchRepeatMode;
            SwitchCompat switchRepeatMode = ViewBindings.findChildViewById(view, id);
            if (switchRepeatMode == null) {
                break missingId;
            }

            id = R.id.switchSound;
            SwitchCompat switchSound = ViewBindings.findChildViewById(view, id);
            if (switchSound == null) {
                break missingId;
            }

            id = R.id.textViewDecodeMode;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = R.id.textViewRepeatMode;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = R.id.textViewSound;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = R.id.toolbar;
            if ((Toolbar) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = R.id.tvMorseOutput;
            TextView tvMorseOutput = ViewBindings.findChildViewById(view, id);
            if (tvMorseOutput == null) {
                break missingId;
            }

            id = R.id.tvQuickMessages;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            id = R.id.txtMorseTitle;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            // The inflated root must be a ConstraintLayout, because any other type makes this cast
            // throw ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            // binding is assigned before setContentView, so every later step in this method can
            // read it.
            this.binding = new MorseCodeBinding(root, bannerAdConstraintLayout, bannerAdLineView, btnCome, btnDanger,
                    btnHelp, btnImLost, btnReset, btnSOS, btnStartPause, etMorseInput, imgMorseBack,
                    liveBannerAdRelativeLayout, main, staticBannerAdImageView, switchDecodeMode, switchRepeatMode,
                    switchSound, tvMorseOutput);
            this.setContentView(root);

            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Window insets go to the inner main layout, not to the root.
            WindowUtils.applyWindowInsets(this.binding.main);
            MorseCodeViewModel viewModel = this.getViewModel();
            Context appCon = this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appCon, "getApplicationContext(...)");
            // The controller is handed only the application context, not this activity. The two
            // objects are wired both ways: torch events reach CaptureResult, which wraps the view
            // model, and the view model plays through this controller.
            TorchController torchController = new TorchController(appCon);
            torchController.listener = new CaptureResult(viewModel);
            viewModel.player = torchController;

            if (this.binding != null) {
                this.binding.imgMorseBack.setBackgroundResource(R.drawable.back_button);

                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Each MorseClickListener gets a different integer: 0 for the back image, 3 to 7
                // for the SOS, help, come, danger and lost buttons, 1 for start/pause and 2 for
                // reset.
                this.binding.imgMorseBack.setOnClickListener(new MorseClickListener(this, 0));
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Lets long output scroll inside the TextView itself.
                this.binding.tvMorseOutput.setMovementMethod(new ScrollingMovementMethod());
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                this.binding.etMorseInput.addTextChangedListener(new TextChangeWatcher(this, 1));
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The decode, repeat and sound switches get MorseCodeToggleListener codes 0, 1 and
                // 2 in that order.
                this.binding.switchDecodeMode.setOnCheckedChangeListener(new MorseCodeToggleListener(this, 0));
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                this.binding.switchRepeatMode.setOnCheckedChangeListener(new MorseCodeToggleListener(this, 1));
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                this.binding.switchSound.setOnCheckedChangeListener(new MorseCodeToggleListener(this, 2));
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                this.binding.btnSOS.setOnClickListener(new MorseClickListener(this, 3));
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                this.binding.btnHelp.setOnClickListener(new MorseClickListener(this, 4));
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                this.binding.btnCome.setOnClickListener(new MorseClickListener(this, 5));
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                this.binding.btnDanger.setOnClickListener(new MorseClickListener(this, 6));
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                this.binding.btnImLost.setOnClickListener(new MorseClickListener(this, 7));
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                this.binding.btnStartPause.setOnClickListener(new MorseClickListener(this, 1));
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                this.binding.btnReset.setOnClickListener(new MorseClickListener(this, 2));
                // EmptyCoroutineContext adds nothing, so the coroutine runs on the lifecycle
                // scope's own dispatcher and is cancelled when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityLaunchCoroutine(this, null, 1));

                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ConstraintLayout adContainer = this.binding.bannerAdConstraintLayout;
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ImageView staticBanner = this.binding.staticBannerAdImageView;
                if (this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                RelativeLayout liveBanner = this.binding.liveBannerAdRelativeLayout;
                // The helper receives the three banner views only after the rest of the screen is
                // set up and every listener is attached.
                this.adHelper = new AnalyticsTracker(this, adContainer, staticBanner, liveBanner);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            return;
        }

        // Reached only through a break. The message carries the resource name of the first absent
        // view, in the order checked above.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, so input held by the view model is cleared whatever the reason
        // for destruction.
        this.getViewModel().resetInput();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // togglePlayback is called only while uiState reports playing, so the toggle never runs
        // from the stopped state.
        boolean isPlaying = ((MorseCodeState) this.getViewModel().uiState.getValue()).isPlaying;
        if (isPlaying) {
            this.getViewModel().togglePlayback();
        }

        // Called on every pause, after playback has been handled.
        WindowUtils.finishWithFade(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When adHelper is set, every resume reports the screen name "morse_code_screen".
        AnalyticsTracker tracker = this.adHelper;
        if (tracker != null) {
            tracker.trackScreen("morse_code_screen");
        }

    }
}
