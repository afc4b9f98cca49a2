/*
 * Shows the usage tips screen and wires its ad slots and back navigation. onCreate inflates the
 * layout and looks up each required child view by ID, throwing if any is absent. It then builds
 * the binding, decides whether the native ad frame is shown from the AppHelpersKt flags, and hands
 * the banner container views to an AnalyticsTracker. It also posts a delayed UsageTipsAdRunnable
 * on creation and again on each resume. When the configuration changes, it resets the shared
 * AdManager's banner state if the screen width in dp moved by more than 50, and each pause ends
 * with a fade transition.
 */
package com.briletia.flashlight.ui.activity;

import androidx.viewbinding.ViewBindings;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ButtonClickListener;
import app.callbacks.UsageTipsAdRunnable;
import app.callbacks.CallbackDispatcher;
import app.callbacks.WindowUtils;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.briletia.flashlight.databinding.ActivityUsageTipsBinding;
import com.briletia.flashlight.R;

import app.flashlight.util.AppHelpersKt;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.OnBackPressedDispatcherKt;

import analytics.AnalyticsTracker;

import com.briletia.flashlight.databinding.AdLayoutHolder;

import kotlin.jvm.internal.Intrinsics;

import ads.AdManager;

public final class UsageTipsActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    /**
     * Assigned once in onCreate. Every later read checks it for null and throws
     * UninitializedPropertyAccessException, so reading it before onCreate has built it fails
     * loudly instead of returning null.
     */
    public ActivityUsageTipsBinding binding;

    /**
     * Built near the end of onCreate from the banner constraint layout, the static banner image
     * and the live banner relative layout. It is only created if every required view was found.
     */
    public AnalyticsTracker tipsController;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Throws at once if the platform passes a null configuration, before any state is touched.
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // Update banner ad if needed
        AdManager instance = AdManager.instance;
        // AdManager.instance is a shared static field, so the reset below affects every screen
        // that uses the manager. When it is null there is no banner state to reset.
        if (instance != null) {
            DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
            // Converts the pixel width to dp by dividing by density, with the int cast truncating.
            // For example, 1080 px at density 2.625 gives 411.43, stored as 411.
            int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
            int currentWidth = instance.adWidth;
            // Resets only on a large width change, and only when no load is in progress. Worked
            // case: stored 411 and new 731 after rotation give a difference of 320, which is over
            // 50, so it resets. Stored 411 and new 440 give 29, so nothing changes.
            if (currentWidth != adWidth && Math.abs(currentWidth - adWidth) > 50 &&
                    !instance.loading) {
                // Records the new width on the shared manager and zeroes its last load time
                // together with the width.
                instance.adWidth = adWidth;
                instance.loading = false;
                instance.lastLoadTime = 0L;
                // The old banner is destroyed before the field is cleared, so the manager never
                // keeps a reference to a destroyed view.
                BaseAdView bannerView = instance.bannerView;
                if (bannerView != null) {
                    bannerView.destroy();
                }
                instance.bannerView = null;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window helpers run before the layout is inflated and set as content.
        WindowUtils.openWithFade(this);
        WindowUtils.applyEdgeToEdge(this);
        // Inflated with no parent and without attaching; the root is attached later through
        // setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_usage_tips, null, false);
        // i always holds the ID of the lookup in progress. If any lookup returns null, control
        // drops out of the nested ifs to the throw at the end, which names the view that was
        // missing.
        int i = R.id.bannerAdConstraintLayout;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, R.id.bannerAdConstraintLayout);
        if (constraintLayout != null) {
            i = R.id.bannerAdLineView;
            View bannerAdLineView = ViewBindings.findChildViewById(inflate, R.id.bannerAdLineView);
            if (bannerAdLineView != null) {
                i = R.id.header_constraint_layout;
                // Some views, such as this header, the nine numbered linear layouts, the toolbar
                // and the title, are only checked for presence and are not kept in the binding.
                if (ViewBindings.findChildViewById(inflate, R.id.header_constraint_layout) != null) {
                    i = R.id.imgInfoBack;
                    ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.imgInfoBack);
                    if (imageView != null) {
                        i = R.id.includeLiveNativeAdSection;
                        View liveNativeAdSection = ViewBindings.findChildViewById(inflate, R.id.includeLiveNativeAdSection);
                        if (liveNativeAdSection != null) {
                            // The live native section is bound here but the result is not kept.
                            // Only the static native binding is passed to the binding constructor
                            // below.
                            AdLayoutHolder.bind(liveNativeAdSection);
                            i = R.id.includeStaticNativeAdSection;
                            View staticNativeAdSection = ViewBindings.findChildViewById(inflate, R.id.includeStaticNativeAdSection);
                            if (staticNativeAdSection != null) {
                                AdLayoutHolder staticNativeAd = AdLayoutHolder.bind(staticNativeAdSection);
                                i = R.id.linearLayout1;
                                if (ViewBindings.findChildViewById(inflate, R.id.linearLayout1) != null) {
                                    i = R.id.linearLayout2;
                                    if (ViewBindings.findChildViewById(inflate, R.id.linearLayout2) != null) {
                                        i = R.id.linearLayout3;
                                        if (ViewBindings.findChildViewById(inflate, R.id.linearLayout3) != null) {
                                            i = R.id.linearLayout4;
                                            if (ViewBindings.findChildViewById(inflate, R.id.linearLayout4) != null) {
                                                i = R.id.linearLayout5;
                                                if (ViewBindings.findChildViewById(inflate, R.id.linearLayout5) != null) {
                                                    i = R.id.linearLayout6;
                                                    if (ViewBindings.findChildViewById(inflate, R.id.linearLayout6) != null) {
                                                        i = R.id.linearLayout7;
                                                        if (ViewBindings.findChildViewById(inflate, R.id.linearLayout7) != null) {
                                                            i = R.id.linearLayout8;
                                                            if (ViewBindings.findChildViewById(inflate, R.id.linearLayout8) != null) {
                                                                i = R.id.linearLayout9;
                                                                if (ViewBindings.findChildViewById(inflate, R.id.linearLayout9) != null) {
                                                                    i = R.id.liveBannerAdRelativeLayout;
                                                                    RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(inflate, R.id.liveBannerAdRelativeLayout);
                                                                    if (relativeLayout2 != null) {
                                                                        i = R.id.nativeAdFrameLayout;
                                                                        FrameLayout frameLayout = ViewBindings.findChildViewById(inflate, R.id.nativeAdFrameLayout);
                                                                        if (frameLayout != null) {
                                                                            i = R.id.nativeAdView;
                                                                            NativeAdView nativeAdView = ViewBindings.findChildViewById(inflate, R.id.nativeAdView);
                                                                            if (nativeAdView != null) {
                                                                                i = R.id.staticBannerAdImageView;
                                                                                ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.staticBannerAdImageView);
                                                                                if (imageView2 != null) {
                                                                                    i = R.id.toolbar;
                                                                                    if (ViewBindings.findChildViewById(inflate, R.id.toolbar) != null) {
                                                                                        i = R.id.toolbarDividerView;
                                                                                        View toolbarDividerView = ViewBindings.findChildViewById(inflate, R.id.toolbarDividerView);
                                                                                        if (toolbarDividerView != null) {
                                                                                            i = R.id.txtSettingTitle;
                                                                                            if (ViewBindings.findChildViewById(inflate, R.id.txtSettingTitle) != null) {
                                                                                                // The root view is cast to ConstraintLayout and
                                                                                                // passed to the constructor as both the first and
                                                                                                // the last argument.
                                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                                                                this.binding = new ActivityUsageTipsBinding(constraintLayout2, constraintLayout, bannerAdLineView, imageView, staticNativeAd, relativeLayout2, frameLayout, nativeAdView, imageView2, toolbarDividerView, constraintLayout2);
                                                                                                setContentView(constraintLayout2);
                                                                                                ActivityUsageTipsBinding binding3 = this.binding;
                                                                                                if (binding3 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // usageMain is read back from the binding and given
                                                                                                // the window insets.
                                                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) binding3.usageMain;
                                                                                                Intrinsics.checkNotNullExpressionValue(constraintLayout4, "usageMain");
                                                                                                WindowUtils.applyWindowInsets(constraintLayout4);
                                                                                                // Runs before showNativeAds and isLandscape are read
                                                                                                // on the next lines.
                                                                                                AppHelpersKt.updateScreenConfig(this);
                                                                                                try {
                                                                                                    // The native frame is hidden (8 is View.GONE) when
                                                                                                    // native ads are off or the screen is landscape.
                                                                                                    // Otherwise it is shown (0 is View.VISIBLE) and a
                                                                                                    // runnable is queued.
                                                                                                    if (!AppHelpersKt.showNativeAds || AppHelpersKt.isLandscape) {
                                                                                                        ActivityUsageTipsBinding binding5 = this.binding;
                                                                                                        if (binding5 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((FrameLayout) binding5.nativeAdFrameLayout).setVisibility(8);
                                                                                                    } else {
                                                                                                        ActivityUsageTipsBinding binding6 = this.binding;
                                                                                                        if (binding6 == null) {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ((FrameLayout) binding6.nativeAdFrameLayout).setVisibility(0);
                                                                                                        // Queued on the main looper 100 ms after onCreate
                                                                                                        // with mode argument 1. The resume path queues its
                                                                                                        // own runnable with mode 0.
                                                                                                        new Handler(Looper.getMainLooper()).postDelayed(new UsageTipsAdRunnable(this, 1), 100);
                                                                                                    }
                                                                                                } catch (Exception unused) {
                                                                                                }
                                                                                                ActivityUsageTipsBinding binding7 = this.binding;
                                                                                                if (binding7 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                ConstraintLayout constraintLayout8 = (ConstraintLayout) binding7.bannerAdConstraintLayout;
                                                                                                ImageView imageView3 = (ImageView) binding7.staticBannerAdImageView;
                                                                                                RelativeLayout relativeLayout3 = (RelativeLayout) binding7.liveBannerAdRelativeLayout;
                                                                                                // The tracker is given the three banner views taken
                                                                                                // from the binding just above.
                                                                                                this.tipsController = new AnalyticsTracker(this, constraintLayout8, imageView3, relativeLayout3);
                                                                                                ActivityUsageTipsBinding binding11 = this.binding;
                                                                                                if (binding11 != null) {
                                                                                                    ((ImageView) binding11.imgInfoBack).setOnClickListener(new ButtonClickListener(5, this));
                                                                                                    // Registered against this activity as lifecycle
                                                                                                    // owner and enabled from the start, so system back
                                                                                                    // presses go to CallbackDispatcher with code 7 while
                                                                                                    // the activity is alive.
                                                                                                    OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new CallbackDispatcher(7, this));
                                                                                                    return;
                                                                                                }
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above failed. For example, if nativeAdView is absent, i still
        // holds that ID and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // finishWithFade is called on every pause, not only when the user leaves through the back
        // actions.
        WindowUtils.finishWithFade(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate. On first display
        // with native ads shown, both the 100 ms mode-1 runnable and this 150 ms mode-0 runnable
        // are pending at once.
        new Handler(Looper.getMainLooper()).postDelayed(new UsageTipsAdRunnable(this, 0), 150);
    }

}
