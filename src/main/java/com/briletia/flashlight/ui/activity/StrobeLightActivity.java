/*
 * Runs a strobe screen. onCreate validates and binds the layout, sizes a custom thumb image for a
 * vertical seek bar that reports to BlinkSpeedListener, and wires back handling, banner containers
 * and Crashlytics screen tracking. It also records in preferences that the screen was opened.
 * onResume starts the strobe: on a device with a flash it creates or reuses a StrobeJob, stores it
 * in both ad and the static sharedAd, sets AppHelpersKt.isPremiumPending and launches a coroutine;
 * without a flash it starts a StrobeBlinkRunnable thread instead. onPause stops both StrobeJob
 * references and turns the torch off while that flag is set, and onConfigurationChanged drops the
 * shared AdManager banner when the screen width changes by more than 50 dp.
 */
package com.briletia.flashlight.ui.activity;

import androidx.viewbinding.ViewBindings;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.callbacks.ButtonClickListener;
import app.callbacks.CallbackDispatcher;
import app.callbacks.StrobeBlinkRunnable;
import app.callbacks.WindowUtils;
import app.callbacks.BlinkSpeedListener;

import com.google.android.gms.ads.BaseAdView;
import com.briletia.flashlight.databinding.ActivityStrobeScreenBinding;
import com.briletia.flashlight.R;
import com.briletia.flashlight.template.VerticalSeekBar;

import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

import app.flashlight.BranchingSuspendLambda;
import app.flashlight.FlashlightController;
import app.flashlight.StrobeJob;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.OnBackPressedDispatcherKt;

import analytics.AnalyticsTracker;


import kotlin.jvm.internal.Intrinsics;

import ads.AdManager;

public final class StrobeLightActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this instance and is shared by all instances; after onResume creates
     * a job it points to the same StrobeJob as ad, and onPause stops and clears both.
     */
    public static StrobeJob sharedAd;
    public ActivityStrobeScreenBinding binding;
    /**
     * Created in onCreate with the banner container, the static image and the live container;
     * onCreate then calls trackScreen("strobe") on it.
     */
    public AnalyticsTracker strobeController;
    public LinearLayout whiteScreenLayout;
    public boolean strobeVisible;
    /**
     * Created lazily in onResume and reused across resumes until onPause sets it to null.
     */
    public StrobeJob ad;

    public StrobeLightActivity() {
        strobeVisible = true;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);

        AdManager adManager = AdManager.instance;
        if (adManager != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Width in density-independent pixels, truncated, so 1080 px at density 2.625 gives
            // 411.
            int screenWidth = (int) (metrics.widthPixels / metrics.density);
            int currentWidth = adManager.adWidth;

            // The width must differ by more than 50 dp, and no load may be running. A turn from
            // 411 dp to 891 dp (2340 px at 2.625) differs by 480, so the new width is stored, the
            // load time is reset to 0 and the banner is destroyed and cleared. A 30 dp change
            // keeps the current banner.
            if (currentWidth != screenWidth && Math.abs(currentWidth - screenWidth) > 50 && !adManager.loading) {
                adManager.adWidth = screenWidth;
                adManager.loading = false;
                adManager.lastLoadTime = 0L;
                BaseAdView bannerView = adManager.bannerView;
                if (bannerView != null) bannerView.destroy();
                adManager.bannerView = null;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.applyEdgeToEdge(this);

        // Inflated without a parent; the exception at the end reports the view whose ID viewId
        // holds when a required lookup fails.
        View rootView = getLayoutInflater().inflate(R.layout.activity_strobe_screen, null, false);
        int viewId = R.id.bannerAdConstraintLayout;
        ConstraintLayout bannerAdLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (bannerAdLayout != null) {
            viewId = R.id.bannerAdLineView;
            View bannerAdLine = ViewBindings.findChildViewById(rootView, viewId);
            if (bannerAdLine != null) {
                // The views demo, guidelineBottom2, guidelineTop, both horizontal centre
                // guidelines and linearStrobeBackground are looked up without a null check and are
                // not passed to the binding, so their absence does not stop the screen. viewId is
                // overwritten before each required check, so the final exception names the
                // required view that is missing.
                viewId = R.id.demo;
                ConstraintLayout demoLayout = ViewBindings.findChildViewById(rootView, viewId);
                viewId = R.id.guidelineBottom;
                Guideline bottomGuideline1 = ViewBindings.findChildViewById(rootView, viewId);
                if (bottomGuideline1 != null) {
                    viewId = R.id.guidelineBottom2;
                    Guideline bottomGuideline2 = ViewBindings.findChildViewById(rootView, viewId);
                    viewId = R.id.guidelineLeft;
                    Guideline leftGuideline = ViewBindings.findChildViewById(rootView, viewId);
                    if (leftGuideline != null) {
                        viewId = R.id.guidelineRight;
                        Guideline rightGuideline = ViewBindings.findChildViewById(rootView, viewId);
                        if (rightGuideline != null) {
                            viewId = R.id.guidelineTop;
                            Guideline topGuideline = ViewBindings.findChildViewById(rootView, viewId);
                            viewId = R.id.horizontalCenterGuideline1;
                            Guideline centerGuideline1 = ViewBindings.findChildViewById(rootView, viewId);
                            viewId = R.id.horizontalCenterGuideline2;
                            Guideline centerGuideline2 = ViewBindings.findChildViewById(rootView, viewId);
                            viewId = R.id.imgStrobeBack;
                            Button imgStrobeBack = ViewBindings.findChildViewById(rootView, viewId);
                            if (imgStrobeBack != null) {
                                viewId = R.id.linearStrobeBackground;
                                ConstraintLayout strobeBackgroundLayout = ViewBindings.findChildViewById(rootView, viewId);
                                viewId = R.id.linearStrobeWhiteScreen;
                                LinearLayout whiteScreenLayout = ViewBindings.findChildViewById(rootView, viewId);
                                if (whiteScreenLayout != null) {
                                    viewId = R.id.liveBannerAdRelativeLayout;
                                    RelativeLayout liveAdLayout = ViewBindings.findChildViewById(rootView, viewId);
                                    if (liveAdLayout != null) {
                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                        viewId = R.id.staticBannerAdImageView;
                                        ImageView staticAdImageView = ViewBindings.findChildViewById(rootView, viewId);
                                        if (staticAdImageView != null) {
                                            viewId = R.id.verticalSeekbar;
                                            VerticalSeekBar verticalSeekBar = ViewBindings.findChildViewById(rootView, viewId);
                                            if (verticalSeekBar != null) {
                                                // rootLayout fills both the root slot and the main
                                                // slot that later receives the insets.
                                                binding = new ActivityStrobeScreenBinding(rootLayout, bannerAdLayout, bannerAdLine, imgStrobeBack, whiteScreenLayout, liveAdLayout, rootLayout, staticAdImageView, verticalSeekBar);
                                                setContentView(rootLayout);

                                                ActivityStrobeScreenBinding localBinding = binding;
                                                if (localBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                } else {
                                                    ConstraintLayout mainLayout = (ConstraintLayout) localBinding.main;
                                                    Intrinsics.checkNotNullExpressionValue(mainLayout, "main");
                                                    WindowUtils.applyWindowInsets(mainLayout);

                                                    // Registered with this activity as lifecycle owner
                                                    // and enabled from the start, so back presses go to
                                                    // CallbackDispatcher, built with 5 and this
                                                    // activity, instead of the default handling.
                                                    OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true,
                                                            new CallbackDispatcher(5, this));

                                                    localBinding = binding;
                                                    if (localBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    } else {
                                                        ConstraintLayout layoutContainer = (ConstraintLayout) localBinding.bannerAdConstraintLayout;
                                                        ImageView staticImg = (ImageView) localBinding.staticBannerAdImageView;
                                                        RelativeLayout liveAdContainer = (RelativeLayout) localBinding.liveBannerAdRelativeLayout;
                                                        strobeController = new AnalyticsTracker(this, layoutContainer, staticImg, liveAdContainer);
                                                        localBinding = binding;
                                                        if (localBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        } else {
                                                            this.whiteScreenLayout = (LinearLayout) localBinding.linearStrobeWhiteScreen;
                                                            VerticalSeekBar seekBar = (VerticalSeekBar) localBinding.verticalSeekbar;
                                                            // The thumb is 40 by 65 dp, converted to pixels for
                                                            // the current density; at density 3 it is 120 by 195
                                                            // px.
                                                            int thumbWidth = (int) TypedValue.applyDimension(
                                                                    TypedValue.COMPLEX_UNIT_DIP, 40,
                                                                    getResources().getDisplayMetrics());
                                                            int thumbHeight = (int) TypedValue.applyDimension(
                                                                    TypedValue.COMPLEX_UNIT_DIP, 65,
                                                                    getResources().getDisplayMetrics());

                                                            BitmapFactory.Options options = new BitmapFactory.Options();
                                                            // A bounds-only pass fills outWidth and outHeight
                                                            // without allocating pixels, so the sample size can
                                                            // be chosen before the real decode.
                                                            options.inJustDecodeBounds = true;
                                                            BitmapFactory.decodeResource(getResources(), R.drawable.slider_iphone, options);

                                                            int inSampleSize = 1;
                                                            int imageHeight = options.outHeight;
                                                            int imageWidth = options.outWidth;
                                                            if (imageHeight > thumbHeight || imageWidth > thumbWidth) {
                                                                // Largest power of two that keeps the half-size image at least as big as the thumb
                                                                int halfHeight = imageHeight / 2;
                                                                int halfWidth = imageWidth / 2;
                                                                // For example, an 800 by 1300 image against a 120 by
                                                                // 195 thumb halves to 400 by 650. 400 ≥ 120 and 650
                                                                // ≥ 195 raise the size to 2, and 200 and 325 still
                                                                // fit, raising it to 4. Then 100 is below 120, so
                                                                // the loop ends at 4 and the image decodes to 200 by
                                                                // 325. An image already within the thumb keeps 1.
                                                                for (; halfHeight / inSampleSize >= thumbHeight && halfWidth / inSampleSize >= thumbWidth; inSampleSize *= 2) {
                                                                }
                                                            }
                                                            options.inSampleSize = inSampleSize;
                                                            // Must go back to false, or the next decode would
                                                            // again return only bounds and no bitmap.
                                                            options.inJustDecodeBounds = false;

                                                            Bitmap originalThumb = null;
                                                            // If decoding runs out of memory, one retry is made
                                                            // at double the sample size; a second
                                                            // OutOfMemoryError is not caught and propagates out
                                                            // of onCreate.
                                                            try {
                                                                originalThumb = BitmapFactory.decodeResource(getResources(), R.drawable.slider_iphone, options);
                                                            } catch (OutOfMemoryError e) {
                                                                options.inSampleSize *= 2;
                                                                originalThumb = BitmapFactory.decodeResource(getResources(), R.drawable.slider_iphone, options);
                                                            }

                                                            Drawable thumbDrawable;
                                                            // A null decode falls back to the ic_close drawable,
                                                            // so the seek bar still gets a thumb.
                                                            if (originalThumb == null) {
                                                                thumbDrawable = getResources().getDrawable(R.drawable.ic_close, null);
                                                                Intrinsics.checkNotNullExpressionValue(thumbDrawable, "getDrawable(...)");
                                                            } else {
                                                                // Scales to exactly the thumb size with filtering.
                                                                // createScaledBitmap can return the same object when
                                                                // the sizes already match, so the original is
                                                                // recycled only when a new bitmap was made;
                                                                // recycling a shared one would leave the drawable
                                                                // with a recycled bitmap.
                                                                Bitmap scaledThumb = Bitmap.createScaledBitmap(originalThumb, thumbWidth, thumbHeight, true);
                                                                Resources res = getResources();
                                                                Intrinsics.checkNotNullExpressionValue(res, "getResources(...)");
                                                                thumbDrawable = new BitmapDrawable(res, scaledThumb);
                                                                if (scaledThumb != originalThumb) originalThumb.recycle();
                                                            }

                                                            seekBar.setThumb(thumbDrawable);

                                                            // Progress runs from 0 to 1200, and the start
                                                            // position comes from AppHelpersKt.appVersionCode.
                                                            // The thumb offset uses integer division, so an
                                                            // unlockLevel of 960 gives 960*5/480 = 10 px, and
                                                            // any value under 96 gives 0.
                                                            seekBar.setMax(1200);
                                                            seekBar.setProgress(AppHelpersKt.appVersionCode);
                                                            seekBar.setThumbOffset((AppHelpersKt.unlockLevel * 5) / 480);
                                                            // BlinkSpeedListener is built without a reference to
                                                            // this activity.
                                                            seekBar.setOnSeekBarChangeListener(new BlinkSpeedListener());

                                                            // After this check the back button gets a
                                                            // ButtonClickListener built with 3 and this
                                                            // activity.
                                                            localBinding = binding;
                                                            if (localBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            } else {
                                                                ((Button) localBinding.imgStrobeBack).setOnClickListener(new ButtonClickListener(3, this));

                                                                AnalyticsTracker controller = strobeController;
                                                                if (controller != null) {
                                                                    controller.trackScreen("strobe");
                                                                }

                                                                // Crashlytics gets a breadcrumb log plus the
                                                                // CurrentScreen custom key "Dialog_Strobe", which is
                                                                // attached to later crash reports; the same name
                                                                // goes to logcat at error level under the tag
                                                                // FirebaseUtil.
                                                                FirebaseCrashlytics.getInstance().log("StrobeScreen_Show");

                                                                String screenName = "Dialog_Strobe";
                                                                Log.e("FirebaseUtil", "crashlyticsCurrentScreen: ".concat(screenName));
                                                                FirebaseCrashlytics.getInstance().setCustomKey("CurrentScreen", screenName);

                                                                // Sets the "IsStrobeOpenForLikeUs" flag after
                                                                // ensurePreferences prepares the shared helper with
                                                                // this context; apply() saves asynchronously, and
                                                                // any exception is swallowed so the screen still
                                                                // opens.
                                                                try {
                                                                    FlashlightPreferences pref = AppHelpersKt.prefHelper;
                                                                    pref.ensurePreferences(this);
                                                                    SharedPreferences prefs = pref.preferences;
                                                                    Intrinsics.checkNotNull(prefs);
                                                                    SharedPreferences.Editor editor = prefs.edit();
                                                                    editor.putBoolean("IsStrobeOpenForLikeUs", true);
                                                                    editor.apply();
                                                                } catch (Exception e) {
                                                                }

                                                                return;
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

        // Reached only when a required view is missing, with viewId holding that view's ID.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Acts only while AppHelpersKt.isPremiumPending is true, which onResume sets when it
        // launches the coroutine, and only when the activity is not finishing; a pause during
        // finish leaves the job and the torch untouched here.
        if (AppHelpersKt.isPremiumPending && !isFinishing()) {
            StrobeJob currentAd = ad;
            if (currentAd != null) currentAd.stop();
            ad = null;
            StrobeJob sharedRef = sharedAd;
            // The static reference is stopped too, since any instance's onResume may have set it;
            // both references end up null, so the next onResume builds a new StrobeJob.
            if (sharedRef != null) sharedRef.stop();
            sharedAd = null;
            // The torch is switched off only when FlashlightController reports it as on.
            if (FlashlightController.torchEnabled) {
                FlashlightController.turnOff(this);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With a flash the coroutine path is used. Without one, StrobeBlinkRunnable runs on a
        // plain thread built with this activity and 0, and a new thread starts on every resume.
        if (FlashlightController.hasFlash(this)) {
            boolean isPending = AppHelpersKt.isPremiumPending;
            if (!isPending) {
                // An existing job object is reused; a new one is also published to sharedAd.
                if (ad == null) {
                    ad = new StrobeJob();
                    sharedAd = ad;
                }
                StrobeJob currentAd = ad;
                if (currentAd != null && !isPending) {
                    // The flag is set before the launch, so later resumes skip a second launch
                    // while it stays true.
                    AppHelpersKt.isPremiumPending = true;
                    // The job gets the application context rather than the activity, so its
                    // context field does not point at this activity.
                    currentAd.context = getApplicationContext();
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // BranchingSuspendLambda runs on BackgroundDispatcher, and the launch result
                    // is kept in currentAd.job.
                    currentAd.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new BranchingSuspendLambda(this, null, 3));
                }
                return;
            }
        } else {
            StrobeBlinkRunnable blinkRunnable = new StrobeBlinkRunnable(this, 0);
            new Thread(blinkRunnable).start();
        }
    }
}
