/*
 * Shows a screen of six lockable features, each drawn as locked (a ring plus a clickable "unlock
 * now" text) or unlocked, according to flags read from FlashlightPreferences. onCreate inflates
 * the layout, checks that each required view exists, and builds the binding. It then loads the
 * gift box images, makes the compass and location flags agree, and registers back handling, the
 * dialog result listener and the close click. After that it binds the features, starts a pulse
 * that cycles through the visible unlock texts, and attaches its ad result handler to the shared
 * RewardedAdLoader. onStop halts the pulse and any pending ad timeout, and onDestroy detaches the
 * handler.
 */
package com.briletia.flashlight.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.window.OnBackInvokedDispatcher;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import results.DialogResultListener;

import app.callbacks.ButtonClickListener;
import app.callbacks.RewardAdRunnable;
import app.callbacks.UnlockItemAnimator;
import app.callbacks.BackInvokedDispatcher;
import app.callbacks.CallbackDispatcher;
import app.callbacks.ClickActionListener;
import app.callbacks.WindowUtils;

import app.dialog.LoadingDialog;
import app.dialog.NoVideoDialog;

import com.bumptech.glide.Glide;
import com.briletia.flashlight.R;

import app.flashlight.util.FeatureType;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import app.ads.RewardedAdLoader;

import app.flashlight.MultiCallbackHandler;
import app.flashlight.TaskDispatcher;

import com.google.firebase.analytics.FirebaseAnalytics;

import rewards.AdResultHandler;

import databinding.ActivityUnlockFeaturesBinding;

public final class UnlockFeaturesActivity extends AppCompatActivity {
    public static FeatureType selectedFeature;
    public static boolean unlockPending;
    public ActivityUnlockFeaturesBinding binding;
    /**
     * Gates the pulse chain: startAnimation sets it once, animateItem returns early while it is
     * false, and cancelAnimations or an empty visible list clear it again.
     */
    public boolean isAnimating;
    /**
     * Reset to false in onStop, together with adHandler.
     */
    public boolean isAdRequested;
    /**
     * May hold adTimeoutRunnable; onStop removes that runnable from it and then drops the
     * reference.
     */
    public Handler adHandler;

    /**
     * Its listener field is set to adResultHandler in onCreate and cleared in onDestroy.
     */
    public final RewardedAdLoader rewardedAdLoader;
    /**
     * Kept as a field so onStop can pass this same instance to removeCallbacks; a newly built
     * runnable would not match the posted one.
     */
    public final RewardAdRunnable adTimeoutRunnable;

    public final ArrayList<TextView> textViews;
    // Names of the features unlocked during this visit, handed back as EXTRA_UNLOCKED_ITEMS.
    public final ArrayList<String> unlockedItems = new ArrayList<>();
    /**
     * Kept so onDestroy can compare it by identity with the loader's current listener.
     */
    private AdResultHandler adResultHandler;

    public UnlockFeaturesActivity() {
        // Shared rewarded ad loader, created on first use
        if (RewardedAdLoader.instance == null) {
            RewardedAdLoader.instance = new RewardedAdLoader();
        }
        rewardedAdLoader = RewardedAdLoader.instance;
        adTimeoutRunnable = new RewardAdRunnable(this, 1);
        textViews = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.openWithFade(this);
        WindowUtils.applyEdgeToEdge(this);
        // Runs before setContentView; onWindowFocusChanged calls it again on releases below API
        // 30.
        hideSystemUi();

        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root, which is cast to ConstraintLayout further down and becomes the content view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_unlock_features, null, false);
        // id is advanced just before each lookup, so after a break it names the first view that
        // was not found, and the exception at the end reports that view.
        int id = R.id.closeImageView;
        // Looks up every view of the layout and stops at the first missing one
        missingId:
        {
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, R.id.closeImageView);
            if (closeImageView == null) break missingId;
            id = R.id.colorScreenBarrier;
            // Barriers, the scroll view, the heading and the feature images are only checked for
            // presence; the binding constructor below receives none of them.
            if ((Barrier) ViewBindings.findChildViewById(rootView, R.id.colorScreenBarrier) == null) break missingId;
            id = R.id.colorScreenImageView;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.colorScreenImageView) == null) break missingId;
            id = R.id.colorScreenRingLockView;
            View colorScreenRingLockView = ViewBindings.findChildViewById(rootView, R.id.colorScreenRingLockView);
            if (colorScreenRingLockView == null) break missingId;
            id = R.id.colorScreenUnlockNowTextView;
            TextView colorScreenUnlockNowTextView = ViewBindings.findChildViewById(rootView, R.id.colorScreenUnlockNowTextView);
            if (colorScreenUnlockNowTextView == null) break missingId;
            id = R.id.colorScreenUnlockedView;
            View colorScreenUnlockedView = ViewBindings.findChildViewById(rootView, R.id.colorScreenUnlockedView);
            if (colorScreenUnlockedView == null) break missingId;
            id = R.id.featuresScrollView;
            if ((ScrollView) ViewBindings.findChildViewById(rootView, R.id.featuresScrollView) == null) break missingId;
            id = R.id.giftBoxBgImageView;
            ImageView giftBoxBgImageView = ViewBindings.findChildViewById(rootView, R.id.giftBoxBgImageView);
            if (giftBoxBgImageView == null) break missingId;
            id = R.id.headingTextView;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.headingTextView) == null) break missingId;
            id = R.id.imgGiftBox;
            ImageView imgGiftBox = ViewBindings.findChildViewById(rootView, R.id.imgGiftBox);
            if (imgGiftBox == null) break missingId;
            id = R.id.ledScreenBarrier;
            if ((Barrier) ViewBindings.findChildViewById(rootView, R.id.ledScreenBarrier) == null) break missingId;
            id = R.id.ledScreenImageView;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.ledScreenImageView) == null) break missingId;
            id = R.id.ledScreenRingLockView;
            View ledScreenRingLockView = ViewBindings.findChildViewById(rootView, R.id.ledScreenRingLockView);
            if (ledScreenRingLockView == null) break missingId;
            id = R.id.ledScreenUnlockNowTextView;
            TextView ledScreenUnlockNowTextView = ViewBindings.findChildViewById(rootView, R.id.ledScreenUnlockNowTextView);
            if (ledScreenUnlockNowTextView == null) break missingId;
            id = R.id.ledScreenUnlockedView;
            View ledScreenUnlockedView = ViewBindings.findChildViewById(rootView, R.id.ledScreenUnlockedView);
            if (ledScreenUnlockedView == null) break missingId;
            id = R.id.locationMapBarrier;
            if ((Barrier) ViewBindings.findChildViewById(rootView, R.id.locationMapBarrier) == null) break missingId;
            id = R.id.locationMapImageView;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.locationMapImageView) == null) break missingId;
            id = R.id.locationMapRingLockView;
            View locationMapRingLockView = ViewBindings.findChildViewById(rootView, R.id.locationMapRingLockView);
            if (locationMapRingLockView == null) break missingId;
            id = R.id.locationMapUnlockNowTextView;
            TextView locationMapUnlockNowTextView = ViewBindings.findChildViewById(rootView, R.id.locationMapUnlockNowTextView);
            if (locationMapUnlockNowTextView == null) break missingId;
            id = R.id.locationMapUnlockedView;
            View locationMapUnlockedView = ViewBindings.findChildViewById(rootView, R.id.locationMapUnlockedView);
            if (locationMapUnlockedView == null) break missingId;
            id = R.id.morseCodeBarrier;
            if ((Barrier) ViewBindings.findChildViewById(rootView, R.id.morseCodeBarrier) == null) break missingId;
            id = R.id.morseCodeImageView;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.morseCodeImageView) == null) break missingId;
            id = R.id.morseCodeRingLockView;
            View morseCodeRingLockView = ViewBindings.findChildViewById(rootView, R.id.morseCodeRingLockView);
            if (morseCodeRingLockView == null) break missingId;
            id = R.id.morseCodeUnlockNowTextView;
            TextView morseCodeUnlockNowTextView = ViewBindings.findChildViewById(rootView, R.id.morseCodeUnlockNowTextView);
            if (morseCodeUnlockNowTextView == null) break missingId;
            id = R.id.morseCodeUnlockedView;
            View morseCodeUnlockedView = ViewBindings.findChildViewById(rootView, R.id.morseCodeUnlockedView);
            if (morseCodeUnlockedView == null) break missingId;
            id = R.id.proximityBarrier;
            if ((Barrier) ViewBindings.findChildViewById(rootView, R.id.proximityBarrier) == null) break missingId;
            id = R.id.proximityImageView;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.proximityImageView) == null) break missingId;
            id = R.id.proximityRingLockView;
            View proximityRingLockView = ViewBindings.findChildViewById(rootView, R.id.proximityRingLockView);
            if (proximityRingLockView == null) break missingId;
            id = R.id.proximityUnlockNowTextView;
            TextView proximityUnlockNowTextView = ViewBindings.findChildViewById(rootView, R.id.proximityUnlockNowTextView);
            if (proximityUnlockNowTextView == null) break missingId;
            id = R.id.proximityUnlockedView;
            View proximityUnlockedView = ViewBindings.findChildViewById(rootView, R.id.proximityUnlockedView);
            if (proximityUnlockedView == null) break missingId;
            id = R.id.sosBarrier;
            if ((Barrier) ViewBindings.findChildViewById(rootView, R.id.sosBarrier) == null) break missingId;
            id = R.id.sosImageView;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.sosImageView) == null) break missingId;
            id = R.id.sosRingLockView;
            View sosRingLockView = ViewBindings.findChildViewById(rootView, R.id.sosRingLockView);
            if (sosRingLockView == null) break missingId;
            id = R.id.sosUnlockNowTextView;
            TextView sosUnlockNowTextView = ViewBindings.findChildViewById(rootView, R.id.sosUnlockNowTextView);
            if (sosUnlockNowTextView == null) break missingId;
            id = R.id.sosUnlockedView;
            View sosUnlockedView = ViewBindings.findChildViewById(rootView, R.id.sosUnlockedView);
            if (sosUnlockedView == null) break missingId;

            ConstraintLayout layout = (ConstraintLayout) rootView;
            // Besides the root, the constructor receives the close button, the two gift box images
            // and, for each feature, its ring, unlock now text and unlocked view, so the argument
            // order must match that constructor.
            binding = new ActivityUnlockFeaturesBinding(layout,
                    closeImageView, colorScreenRingLockView, colorScreenUnlockNowTextView, colorScreenUnlockedView,
                    giftBoxBgImageView, imgGiftBox, ledScreenRingLockView, ledScreenUnlockNowTextView,
                    ledScreenUnlockedView, locationMapRingLockView, locationMapUnlockNowTextView,
                    locationMapUnlockedView, morseCodeRingLockView, morseCodeUnlockNowTextView,
                    morseCodeUnlockedView, proximityRingLockView, proximityUnlockNowTextView,
                    proximityUnlockedView, sosRingLockView, sosUnlockNowTextView, sosUnlockedView);
            setContentView(layout);

            // Glide loads both gift box drawables into the bound image views, with its lifecycle
            // tied to this activity.
            Glide.with(this).load(R.drawable.sparkling_gift_box_gradient_bg).into(binding.giftBoxBgImageView);
            Glide.with(this).load(R.drawable.sparkling_gift_box).into(binding.imgGiftBox);

            FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
            boolean compass = prefHelper.isCompassUnlocked(this);
            boolean location = prefHelper.isLocationUnlocked(this);

            // If either flag is set, both compass and location are marked unlocked, so the two
            // never stay split; bindFeatures also treats them as the single location map feature.
            if (compass || location) {
                prefHelper.unlockCompass(this);
                prefHelper.unlockLocation(this);

                // setCompass is called with true only when compass was already unlocked; an unlock
                // reached through location alone leaves that setting untouched.
                if (compass) prefHelper.setCompass(this, true);
            }
            ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, new MultiCallbackHandler(6));

            // From API 34 the platform back callback is registered; older releases use the
            // AndroidX dispatcher, which is bound to this activity's lifecycle and enabled from
            // the start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                        OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                        new BackInvokedDispatcher(0, UnlockFeaturesActivity.this)
                );
            } else {
                OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new CallbackDispatcher(6, this));
            }

            // Through the Fragment Result API this listener receives only results set under this
            // exact request key, so the dialog must use the same string.
            getSupportFragmentManager().setFragmentResultListener("CongOneFeatureUnlockedDialogResult", this, new DialogResultListener(6, this));
            binding.closeImageView.setOnClickListener(new ButtonClickListener(4, this));
            try {
                // bindFeatures has to run before startAnimation, because animateItem only pulses
                // texts whose visibility bindFeature left at VISIBLE.
                bindFeatures();

                startAnimation();
            } catch (Exception e) { }

            adResultHandler = new AdResultHandler(4, this);
            // The loader is shared, so registering here replaces any listener set by an earlier
            // instance.
            rewardedAdLoader.listener = adResultHandler;

            dismissLoadingDialog();
            return;
        }
        // Reached only through a break, so id holds the first view ID whose lookup returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Because of the isAnimating guard, a second call while the chain runs does nothing; the first
     * pulse is posted on the root view 1200 ms later as a TaskDispatcher that holds the list
     * below.
     */
    public final void startAnimation() {
        if (isAnimating) return;
        isAnimating = true;

        // The list is in the order SOS, color screen, location map, Morse code, LED screen,
        // proximity, which differs from the order in bindFeatures; indices passed to animateItem
        // refer to this list.
        List<TextView> textViews = CollectionsKt.listOf(new TextView[]{
                binding.sosUnlockNowTextView,
                binding.colorScreenUnlockNowTextView,
                (TextView) binding.locationMapUnlockNowTextView,
                (TextView) binding.morseCodeUnlockNowTextView,
                binding.ledScreenUnlockNowTextView,
                binding.proximityUnlockNowTextView
        });

        binding.rootView.postDelayed(new TaskDispatcher(10, this, textViews), 1200L);
    }

    /**
     * Pulses the first visible text at or after index, wrapping around the list; index must lie
     * from 0 to the list size. With six texts and index 4, the search order is 4, 5, 0, 1, 2, 3,
     * so if texts 4 and 5 are GONE and text 0 is visible, text 0 is chosen.
     */
    public static final void animateItem(int index, UnlockFeaturesActivity unlockFeaturesActivity, List<? extends TextView> textViews) {
        if (!unlockFeaturesActivity.isAnimating) return;

        List<TextView> visibleViews = new ArrayList<>();
        for (Object each : textViews) {
            TextView it = (TextView) each;

            if (it.getVisibility() == View.VISIBLE) {
                visibleViews.add(it);
            }
        }

        // If no text is visible, as when bindFeature found every feature unlocked, the chain stops
        // and isAnimating is cleared, so a later startAnimation can begin a new chain.
        if (visibleViews.isEmpty()) {
            unlockFeaturesActivity.isAnimating = false;
            return;
        }

        int size = textViews.size();
        Iterable<Integer> fromStart = RangesKt.until(index, size);
        Iterable<Integer> fromBeginning = RangesKt.until(0, index);

        // Indices from the given position to the end, then wrapping around to the start
        Collection<Integer> indices;
        // Both branches produce the same index order; the second copies the two ranges into one
        // list when the first range is not a Collection.
        if (fromStart instanceof Collection) {
            indices = CollectionsKt.plus((Collection) fromStart, (Iterable) fromBeginning);
        }
        else {
            indices = new ArrayList<Integer>();
            CollectionsKt.toCollection(fromStart, indices);
            CollectionsKt.toCollection(fromBeginning, indices);
        }

        // Sized from the index count, with 10 as the default when that count is unknown.
        List<TextView> orderedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        for (Integer idx : indices) {
            orderedList.add(textViews.get(idx));
        }

        TextView activeTextView = null;

        for (Object each : orderedList) {
            TextView it = (TextView) each;

            if (it.getVisibility() == View.VISIBLE) {
                activeTextView = it;
                break;
            }
        }
        // Falls back to the first visible text when the scan that started from index found none.
        if (activeTextView == null) activeTextView = (TextView) CollectionsKt.first(visibleViews);

        // Any running animation is cancelled and scale and alpha are reset to 1, so each pulse
        // starts from the same state even if the previous pulse was cut short.
        activeTextView.animate().cancel();
        activeTextView.setScaleX(1f);
        activeTextView.setScaleY(1f);
        activeTextView.setAlpha(1f);

        // Grows the text to 108% and fades it to 85% over 300 ms; when the animation ends, an
        // UnlockItemAnimator built from this text, the full list and the activity runs as the end
        // action.
        activeTextView.animate()
                .scaleX(1.08f)
                .scaleY(1.08f)
                .alpha(0.85f)
                .setDuration(300)
                .withEndAction(new UnlockItemAnimator(activeTextView, textViews, unlockFeaturesActivity))
                .start();
    }

    /**
     * Clearing isAnimating first makes any queued animateItem call return at once. Cancelling each
     * animator also stops the chain, because ViewPropertyAnimator runs withEndAction only when an
     * animation finishes normally. The texts keep whatever scale and alpha they had at that
     * moment.
     */
    public final void cancelAnimations() {
        isAnimating = false;
        TextView sosUnlockNowTextView = binding.sosUnlockNowTextView;
        TextView colorScreenUnlockNowTextView = binding.colorScreenUnlockNowTextView;
        TextView locationMapUnlockNowTextView = (TextView) binding.locationMapUnlockNowTextView;
        TextView morseCodeUnlockNowTextView = (TextView) binding.morseCodeUnlockNowTextView;
        TextView ledScreenUnlockNowTextView = binding.ledScreenUnlockNowTextView;
        TextView proximityUnlockNowTextView = binding.proximityUnlockNowTextView;

        List<TextView> textViews  = CollectionsKt.listOf(new TextView[]{
                sosUnlockNowTextView,
                colorScreenUnlockNowTextView,
                locationMapUnlockNowTextView,
                morseCodeUnlockNowTextView,
                ledScreenUnlockNowTextView,
                proximityUnlockNowTextView
        });

        for (TextView textView : textViews) {
            textView.animate().cancel();
        }
    }

    /**
     * Reads each feature's unlock flag and applies it to that feature's three views; location map
     * counts as unlocked when either compass or location is unlocked.
     */
    public final void bindFeatures() {
        FlashlightPreferences prefHelper = AppHelpersKt.prefHelper;
        boolean sosUnlocked = prefHelper.isSosUnlocked(this);
        View sosRingLockView = binding.sosRingLockView;
        View sosUnlockedView = binding.sosUnlockedView;
        TextView sosUnlockNowTextView = binding.sosUnlockNowTextView;
        bindFeature(FeatureType.SOS, sosUnlocked, sosRingLockView, sosUnlockedView, sosUnlockNowTextView);
        boolean colorUnlocked = prefHelper.isColorScreenUnlocked(this);
        View colorRingLockView = binding.colorScreenRingLockView;
        View colorUnlockedView = binding.colorScreenUnlockedView;
        TextView colorUnlockNowTextView = binding.colorScreenUnlockNowTextView;
        bindFeature(FeatureType.COLOR_SCREEN, colorUnlocked, colorRingLockView, colorUnlockedView, colorUnlockNowTextView);
        boolean locationUnlocked = prefHelper.isCompassUnlocked(this) || prefHelper.isLocationUnlocked(this);
        View locationRingLockView = binding.locationMapRingLockView;
        View locationUnlockedView = binding.locationMapUnlockedView;
        TextView locationUnlockNowTextView = (TextView) binding.locationMapUnlockNowTextView;
        bindFeature(FeatureType.LOCATION_MAP, locationUnlocked, locationRingLockView, locationUnlockedView, locationUnlockNowTextView);
        boolean morseUnlocked = prefHelper.isMorseCodeUnlocked(this);
        View morseRingLockView = binding.morseCodeRingLockView;
        View morseUnlockedView = binding.morseCodeUnlockedView;
        TextView morseUnlockNowTextView = (TextView) binding.morseCodeUnlockNowTextView;
        bindFeature(FeatureType.MORSE_CODE, morseUnlocked, morseRingLockView, morseUnlockedView, morseUnlockNowTextView);
        boolean ledUnlocked = prefHelper.isLedScreenUnlocked(this);
        View ledRingLockView = binding.ledScreenRingLockView;
        View ledUnlockedView = binding.ledScreenUnlockedView;
        TextView ledUnlockNowTextView = binding.ledScreenUnlockNowTextView;
        bindFeature(FeatureType.LED_SCREEN, ledUnlocked, ledRingLockView, ledUnlockedView, ledUnlockNowTextView);
        boolean proximityUnlocked = prefHelper.isProximityUnlocked(this);
        View proximityRingLockView = binding.proximityRingLockView;
        View proximityUnlockedView = binding.proximityUnlockedView;
        TextView proximityUnlockNowTextView = binding.proximityUnlockNowTextView;
        bindFeature(FeatureType.PROXIMITY, proximityUnlocked, proximityRingLockView, proximityUnlockedView, proximityUnlockNowTextView);
    }

    /**
     * Locked shows the ring and the unlock text, which gets a ClickActionListener carrying the
     * feature. Unlocked shows the unlocked view and sets the text to GONE, which also takes it out
     * of the pulse cycle. A listener is attached only in the locked branch.
     */
    public final void bindFeature(FeatureType feature, boolean unlocked, View ringView, View unlockedView, TextView actionText) {
        if (unlocked) {
            ringView.setVisibility(View.GONE);
            unlockedView.setVisibility(View.VISIBLE);
            actionText.setVisibility(View.GONE);
        }
        else {
            ringView.setVisibility(View.VISIBLE);
            unlockedView.setVisibility(View.GONE);
            actionText.setVisibility(View.VISIBLE);
            actionText.setOnClickListener(new ClickActionListener(1, this, feature));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        WindowUtils.finishWithFade(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The pulse chain is stopped whenever the screen leaves view; nothing in this class
        // restarts it after onStop.
        cancelAnimations();

        Handler handler = this.adHandler;
        if (handler != null) {
            Runnable runnable = this.adTimeoutRunnable;
            // Drops a pending adTimeoutRunnable so it cannot run after the screen stops.
            handler.removeCallbacks(runnable);
        }
        // Both fields are reset, so the activity comes back from stop with no handler and no ad
        // request recorded.
        this.adHandler = null;
        this.isAdRequested = false;

        // The loading dialog is kept while LoadingDialog.isLoading is set.
        if (!LoadingDialog.isLoading) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the callback set by this instance is cleared, so a newer instance keeps its own.
        if (adResultHandler != null && rewardedAdLoader.listener == adResultHandler) {
            rewardedAdLoader.listener = null;
        }
        adResultHandler = null;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On releases below API 30 the system UI flags are applied again each time the window
        // regains focus; from API 30 the bars stay hidden through the insets controller call in
        // hideSystemUi.
        if (hasFocus && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            hideSystemUi();
        }
    }

    /**
     * The sound and the "WatchVideo_Close_Clk" analytics event happen only when
     * postDelayedOnce(500L) returns true. The RewardAdRunnable built with 0 is posted to the main
     * looper after 200 ms whether or not that check passed.
     */
    public final void handleBackPressed() {
        try {
            if (AppHelpersKt.postDelayedOnce(500L)) {
                AppHelpersKt.playOnSound(this);
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(this).logEvent("WatchVideo_Close_Clk", bundle);
            }
            new Handler(Looper.getMainLooper()).postDelayed(new RewardAdRunnable(this, 0), 200L);
        } catch (Exception e) { }
    }

    /** Called when an ad load starts: a loading dialog left over is closed before a new one shows. */
    public final void onAdLoading() {
        dismissLoadingDialog();
    }

    public final void dismissLoadingDialog() {
        // Found by the tag "LoadingDialog"; a fragment of another type under that tag is left in
        // place, and nothing happens when no such fragment exists.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("LoadingDialog");
        if (fragment != null && fragment instanceof LoadingDialog) {
            ((LoadingDialog) fragment).dismiss();
        }
    }

    public final void hideSystemUi() {
        // With decor fitting turned off, the content is laid out behind the system bars instead of
        // being inset by them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                // Hides both the status and navigation bars; with this behavior a swipe brings
                // them back only for a short time.
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        }
        else {
            View currentDecorView = getWindow().getDecorView();
            // Older releases get the same immersive result through view flags: the layout flags
            // keep content full screen and stable, and the hide flags together with sticky
            // immersive mode remove the bars.
            currentDecorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
            );
        }
    }

    /**
     * Closes the loading dialog first. Any existing NoVideoDialog is removed with dismissNow,
     * which is synchronous, so the tag lookup that follows no longer finds it and one new dialog
     * is shown.
     */
    public final void showNoVideoDialog() {
        dismissLoadingDialog();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("NoVideoAdAvailableDialog");
        if (fragment instanceof NoVideoDialog) {
            ((NoVideoDialog) fragment).dismissNow();
        }

        // This is still non-null only when a fragment of another type holds the tag, and in that
        // case no new dialog is added.
        if (getSupportFragmentManager().findFragmentByTag("NoVideoAdAvailableDialog") == null) {
            NoVideoDialog dialog = new NoVideoDialog();
            dialog.show(getSupportFragmentManager(), "NoVideoAdAvailableDialog");
        }
    }
}
