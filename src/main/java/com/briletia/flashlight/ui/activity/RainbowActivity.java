/*
 * Shows a full-brightness screen whose rainbow image spins without end, with a slider and a
 * start/stop control wired to listener classes from app.callbacks. onCreate inflates and checks
 * the layout, records in shared preferences that the screen was opened and applies window insets.
 * onStart maxes the brightness, builds a fresh rotation and attaches the listeners, and onStop
 * halts the spin. The rotation only begins on the first updateRotationDuration call, which needs
 * onStart to have created rotateAnimation first.
 */
package com.briletia.flashlight.ui.activity;

import androidx.viewbinding.ViewBindings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.RainbowSliderListener;
import app.callbacks.RainbowToggleListener;
import app.callbacks.WindowUtils;

import com.briletia.flashlight.databinding.RainbowDialogBinding;
import com.google.android.material.slider.Slider;
import com.briletia.flashlight.R;

import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RainbowActivity extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set once in onCreate after all six views are found; every later access throws
     * UninitializedPropertyAccessException naming "binding" if it is still null.
     */
    public RainbowDialogBinding binding;
    /**
     * Replaced with a new instance on each onStart; updateRotationDuration throws if it is called
     * before the first onStart.
     */
    public RotateAnimation rotateAnimation;
    /**
     * Becomes true on the first updateRotationDuration call and is never reset in this class, so
     * the square icon and the animation start happen once per activity instance.
     */
    public boolean animationStarted;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowUtils.openWithFade(this);
        WindowUtils.applyEdgeToEdge(this);

        // Inflated without a parent, then the views are looked up one by one; viewId always holds
        // the ID of the latest lookup, so when one is missing the exception at the end names
        // exactly that view.
        View rootView = getLayoutInflater().inflate(R.layout.rainbow_dialog, null, false);
        int viewId = R.id.backImageView;
        ImageView backImageView = ViewBindings.findChildViewById(rootView, viewId);
        if (backImageView != null) {
            FrameLayout rootLayout = (FrameLayout) rootView;
            viewId = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, viewId);
            if (icon != null) {
                viewId = R.id.imageView;
                ImageView imageView = ViewBindings.findChildViewById(rootView, viewId);
                if (imageView != null) {
                    viewId = R.id.mainConstraintLayout;
                    ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, viewId);
                    if (mainLayout != null) {
                        viewId = R.id.slider;
                        Slider slider = ViewBindings.findChildViewById(rootView, viewId);
                        if (slider != null) {
                            viewId = R.id.startStop;
                            ConstraintLayout startStop = ViewBindings.findChildViewById(rootView, viewId);
                            if (startStop != null) {
                                // The root FrameLayout fills two constructor slots, as the root
                                // and as one of the named views.
                                binding = new RainbowDialogBinding(rootLayout, backImageView, rootLayout, icon, imageView, mainLayout, slider, startStop);
                                setContentView(rootLayout);

                                // Sets the "IsRainbowOpenForLikeUs" flag after ensurePreferences
                                // prepares the shared helper with this context; apply() writes
                                // asynchronously, and any exception here is swallowed so setup
                                // still reaches the insets step.
                                try {
                                    FlashlightPreferences pref = AppHelpersKt.prefHelper;
                                    pref.ensurePreferences(this);
                                    SharedPreferences preferences = pref.preferences;
                                    Intrinsics.checkNotNull(preferences);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putBoolean("IsRainbowOpenForLikeUs", true);
                                    editor.apply();
                                } catch (Exception e) {
                                }

                                RainbowDialogBinding b = binding;
                                if (b == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ConstraintLayout main = (ConstraintLayout) b.mainConstraintLayout;
                                // Insets go on the inner main layout rather than the root, after
                                // setContentView has attached the view tree.
                                WindowUtils.applyWindowInsets(main);
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Only reached when a lookup returned null; getResourceName turns the stored ID into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Runs on every pause, handing the activity to WindowUtils.finishWithFade each time.
        WindowUtils.finishWithFade(this);
    }

    @Override
    public final void onStart() {
        super.onStart();

        Window window = getWindow();
        if (window != null) {
            Window currentWindow = getWindow();
            WindowManager.LayoutParams params = currentWindow != null ? currentWindow.getAttributes() : null;
            // A screenBrightness of 1.0f requests full brightness for this window only; the
            // attributes are written back so the change takes effect.
            if (params != null) params.screenBrightness = 1.0f;
            window.setAttributes(params);
        }

        // Rotates from 0 to 360 degrees about the view's centre (0.5 of its own width and height);
        // no duration is set here, because updateRotationDuration supplies it.
        RotateAnimation rotate = new RotateAnimation(
                0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.setInterpolator(new LinearInterpolator());
        // -1 is Animation.INFINITE, so the spin repeats until clearAnimation runs in onStop.
        rotate.setRepeatCount(-1);
        rotateAnimation = rotate;

        RainbowDialogBinding b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) b.imageView).setBackground(getDrawable(R.drawable.rainbow));

        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) b.backImageView).setBackgroundResource(R.drawable.back_button);

        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) b.backImageView).setOnClickListener(new RainbowToggleListener(this, 0));

        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ConstraintLayout) b.startStop).setOnClickListener(new RainbowToggleListener(this, 1));

        b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Slider slider = (Slider) b.slider;
        // Slider changes go to RainbowSliderListener, which is given this activity.
        slider.addOnChangeListener(new RainbowSliderListener(this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        RainbowDialogBinding b = binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) b.imageView).clearAnimation();
    }

    /**
     * Sets the time for one full turn in milliseconds on the current animation, so 2000 gives one
     * turn every two seconds. Only the first call sets the square background on icon and starts
     * the animation; later calls change only the period of the running spin.
     */
    public final void updateRotationDuration(long duration) {
        RotateAnimation rotate = rotateAnimation;
        if (rotate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rotateAnimation");
            throw null;
        }
        rotate.setDuration(duration);

        if (!animationStarted) {
            animationStarted = true;
            RainbowDialogBinding b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ImageView) b.icon).setBackground(getDrawable(R.drawable.square));

            b = binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The local named icon holds binding.imageView, the view that onStart gave the rainbow
            // background; binding.icon only receives the square drawable.
            ImageView icon = (ImageView) b.imageView;
            rotate = rotateAnimation;
            if (rotate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rotateAnimation");
                throw null;
            }
            icon.startAnimation(rotate);
        }
    }
}
