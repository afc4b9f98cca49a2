/*
 * Drives a step-by-step spotlight tour over an activity. start stores the step list, attaches one
 * shared overlay and one shared tooltip to rootView, and shows index 0. showStep points the
 * overlay at the current step's target, anchors and styles the tooltip, reports progress and fades
 * both views in; a lifted touch on the overlay calls next, which either advances the index or
 * hides the tour and reports completion. currentIndex, steps and running are the shared state, and
 * running gates the touch handler, the deferred retry and the resume re-show, so these stop once
 * the tour is hidden or the activity is destroyed.
 */
package app.spotlight;


import kotlin.jvm.internal.Intrinsics;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.callbacks.ButtonClickListener;
import app.callbacks.LazyValueProvider;
import app.listeners.CompletionListener;
import app.listeners.ProgressListener;

import com.briletia.flashlight.R;

import java.util.ArrayList;
import java.util.List;

public final class SpotlightController {
    public final Activity activity;
    public final ViewGroup rootView;
    public final SpotlightConfig config;
    public SpotlightView overlay;
    public SpotlightTooltipView tooltip;
    /**
     * Typed as Object but always cast to a List of SpotlightStep; it starts as an empty list so
     * the size checks in next and showStep work before start.
     */
    public Object steps;
    public CompletionListener finishListener;
    public ProgressListener progressListener;
    /**
     * Starts at -1, meaning no step yet; start sets it to 0 and next moves it forward one step at
     * a time.
     */
    public int currentIndex;
    /**
     * True from a non-empty start until hideSpotlight or the destroy event; every path that would
     * show a step again checks it first.
     */
    public boolean running;

    public SpotlightController(Activity activity, ViewGroup rootView, SpotlightConfig config) {
        // Only rootView is null-checked; activity is used later to build the views and config is
        // read on every step.
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.activity = activity;
        this.rootView = rootView;
        this.config = config;
        this.steps = kotlin.collections.CollectionsKt.emptyList();
        this.currentIndex = -1;
        // The lifecycle callback is attached only when the activity is a LifecycleOwner.
        LifecycleCallback callback = new LifecycleCallback(1, this);
        if (activity instanceof LifecycleOwner)
            ((LifecycleOwner) activity).getLifecycle().addObserver(callback);
    }

    /**
     * Clears running before fading, so a tap, a pending retry or a resume during the fade cannot
     * show another step. It then animates from 1 to 0 and runs the provider when the animator
     * ends; the destroy handler runs a provider of the same kind directly, without the fade.
     */
    public final void hideSpotlight() {
        this.running = false;
        LazyValueProvider provider = new LazyValueProvider(4, this);
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(this.config.animationDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new FadeAnimationListener(this, 0));
        animator.addListener(new AnimatorEndListener(7, provider));
        animator.start();
    }

    public final void next() {
        int index = this.currentIndex;
        // Example with 3 steps: at index 1, 1 < 2, so the index becomes 2 and that step shows; on
        // the next call 2 < 2 fails, so the tour hides and finishListener fires once. With an
        // empty list at -1 the bound is -1, so the tour hides at once.
        if (index < ((List) this.steps).size() - 1) {
            ++this.currentIndex;
            this.showStep();
        } else {
            this.hideSpotlight();
            CompletionListener listener = this.finishListener;
            if (listener != null)
                listener.onComplete();
        }
    }

    public final void showStep() {
        int index = this.currentIndex;
        // An index outside the list hides the tour instead of throwing.
        if (index >= 0 && index < ((List) this.steps).size()) {
            SpotlightStep step = (SpotlightStep) ((List) this.steps).get(this.currentIndex);
            View target = step.targetView;
            // A target with zero width or height has not been laid out yet; the else branch posts
            // a retry to the target's queue rather than placing a zero-size cutout.
            if (target.getWidth() != 0 && target.getHeight() != 0) {
                View overlayView = this.overlay;
                // Raises the overlay and then the tooltip, so both stay above any views added to
                // the root since start, with the tooltip on top.
                if (overlayView != null)
                    overlayView.bringToFront();
                View tooltipView = this.tooltip;
                if (tooltipView != null)
                    tooltipView.bringToFront();
                SpotlightView spotlight = this.overlay;
                SpotlightConfig spConf = this.config;
                if (spotlight != null) {
                    SpotlightShape shape = step.shape;
                    // The step adds no padding of its own; only the config value is used.
                    float padding = spConf.spotlightPadding + 0f;
                    Intrinsics.checkNotNullParameter(shape, "shape");
                    spotlight.targetView = target;
                    spotlight.shape = shape;
                    spotlight.config = spConf;
                    spotlight.padding = padding;
                    spotlight.fillPaint.setColor(spConf.overlayColor);
                    // Unregisters the listeners from the previous target's tree before registering
                    // on the new one, so an earlier target no longer triggers rect updates.
                    spotlight.removeListeners();
                    View observedView = spotlight.targetView;
                    if (observedView != null) {
                        ViewTreeObserver observer = observedView.getViewTreeObserver();
                        // The observer is stored so removeListeners can later unregister from this
                        // same tree.
                        spotlight.treeObserver = observer;
                        if (observer != null) {
                            observer.addOnGlobalLayoutListener(spotlight.layoutListener);
                        }
                        ViewTreeObserver currentObserver = spotlight.treeObserver;
                        if (currentObserver != null) {
                            currentObserver.addOnPreDrawListener(spotlight.preDrawListener);
                        }
                    }
                    // Computes the rect now rather than waiting for the next layout or pre-draw
                    // callback.
                    spotlight.updateTargetRect();
                    spotlight.invalidate();
                }

                // The anchor is the target's bounds in rootView coordinates: its screen position
                // minus the root's. Example: a 200x50 target at screen (100, 400) with the root at
                // (0, 80) gives (100, 320, 300, 370). Unlike the overlay cutout, it adds no
                // padding.
                int[] loc = new int[2];
                target.getLocationOnScreen(loc);
                int left = loc[0];
                float startTop = (float) loc[1];
                float endRight = target.getWidth() + left;
                int top = loc[1];
                float endBottom = target.getHeight() + top;
                RectF anchorRect = new RectF(left, startTop, endRight, endBottom);
                int[] rootLoc = new int[2];
                this.rootView.getLocationOnScreen(rootLoc);
                anchorRect.offset(-(float) rootLoc[0], -(float) rootLoc[1]);
                SpotlightTooltipView tip = this.tooltip;
                if (tip != null) {
                    String title = step.title;
                    String description = step.description;
                    TooltipPosition position = step.tooltipPosition;
                    Intrinsics.checkNotNullParameter(title, "title");
                    Intrinsics.checkNotNullParameter(description, "description");
                    Intrinsics.checkNotNullParameter(position, "position");
                    // These assignments only store values; requestLayout below asks for a new
                    // layout pass that uses them.
                    tip.anchorRect = anchorRect;
                    tip.placement = position;
                    tip.style = spConf;
                    TextView titleView = tip.titleView;
                    titleView.setText(title);
                    TextView descriptionView = tip.descriptionView;
                    descriptionView.setText(description);
                    int textColor = spConf.tooltipTextColor;
                    titleView.setTextColor(textColor);
                    descriptionView.setTextColor(textColor);
                    titleView.setTextSize(spConf.titleTextSize);
                    descriptionView.setTextSize(spConf.descriptionTextSize);
                    Paint arrowPaint = tip.arrowPaint;
                    int backgroundColor = spConf.tooltipBackgroundColor;
                    // The arrow is painted in the tooltip background colour, not in
                    // config.arrowColor, so the arrow and the box match.
                    arrowPaint.setColor(backgroundColor);
                    View container = tip.tooltipContainer;
                    // The background drawable is set again on every step and then tinted when it
                    // is present.
                    container.setBackgroundResource(R.drawable.tooltip_background);
                    if (container.getBackground() != null) {
                        container.getBackground().setTint(backgroundColor);
                    }
                    tip.invalidate();
                    tip.requestLayout();
                }

                // Progress is 1-based: the first step reports (1, size) and the last step reports
                // (size, size).
                ProgressListener progress = this.progressListener;
                if (progress != null)
                    progress.onProgress(this.currentIndex + 1, ((List) this.steps).size());
                // Both views are set transparent before the animator runs from 0 to 1, so every
                // step fades in from nothing.
                View overlayFade = this.overlay;
                if (overlayFade != null)
                    overlayFade.setAlpha(0f);
                View tooltipFade = this.tooltip;
                if (tooltipFade != null)
                    tooltipFade.setAlpha(0f);
                ValueAnimator enterTransition = ValueAnimator.ofFloat(0f, 1f);
                enterTransition.setDuration(spConf.animationDuration);
                enterTransition.setInterpolator(new DecelerateInterpolator());
                enterTransition.addUpdateListener(new FadeAnimationListener(this, 1));
                enterTransition.start();
            } else {
                // The posted retry calls showStep again only while running is still true, so it
                // repeats until the target has a size or the tour stops.
                target.post(new DeferredRunnable(17, this));
            }
        } else {
            this.hideSpotlight();
        }
    }

    public final void start(ArrayList steps, ProgressListener progressListener, CompletionListener finishListener) {
        // An empty list completes at once and leaves the views and state untouched; finishListener
        // is called directly, without a null check.
        if (steps.isEmpty()) {
            finishListener.onComplete();
        } else {
            this.steps = steps;
            this.progressListener = progressListener;
            this.finishListener = finishListener;
            this.currentIndex = 0;
            this.running = true;
            // The overlay and the tooltip are created once per controller and reused by later
            // calls to start.
            if (this.overlay == null) {
                SpotlightView overlayView = new SpotlightView(this.activity);
                // -1 is MATCH_PARENT, so the overlay covers the whole root; the tooltip below uses
                // -2, WRAP_CONTENT.
                overlayView.setLayoutParams((ViewGroup.LayoutParams)new ViewGroup.LayoutParams(-1, -1));
                overlayView.setOnTouchListener(new TouchListener(1, this));
                this.overlay = overlayView;
            }
            if (this.tooltip == null) {
                SpotlightTooltipView tooltipView = new SpotlightTooltipView(this.activity);
                tooltipView.setLayoutParams((ViewGroup.LayoutParams)new ViewGroup.LayoutParams(-2, -2));
                tooltipView.setOnClickListener(new ButtonClickListener(17, this));
                this.tooltip = tooltipView;
            }
            View overLay = this.overlay;
            if (overLay != null) {
                // A view is added only when it has no parent, so a repeated start does not add it
                // twice; elevations 1000 and 1001 keep the tooltip above the overlay.
                if (overLay.getParent() == null) {
                    this.rootView.addView(overLay);
                    overLay.bringToFront();
                    overLay.setElevation(1000f);
                } else {
                    overLay.bringToFront();
                }
            }
            View tv = this.tooltip;

            if (tv != null) {
                if (tv.getParent() == null) {
                    this.rootView.addView(tv);
                    tv.bringToFront();
                    tv.setElevation(1001f);
                } else {
                    tv.bringToFront();
                }
            }

            // Shows index 0; a target that is not yet measured goes through the deferred retry
            // path.
            this.showStep();
        }
    }

    /** Follows the activity: a resume re-measures the shown step, a destroy removes the views. */
    static final class LifecycleCallback implements LifecycleEventObserver {
        final int kind;
        final SpotlightController controller;

        LifecycleCallback(int kind, SpotlightController controller) {
            this.kind = kind;
            this.controller = controller;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            // Case 2 is ON_RESUME and case 3 is ON_DESTROY, per LifecycleEventMapping; ON_PAUSE
            // maps to 1 and falls through to default.
            switch (LifecycleEventMapping.$SwitchMap$androidx$lifecycle$m_2[event.ordinal()]) {
                case 2:
                    // Shows the current step again on resume, so its cutout and anchor reflect any
                    // layout changes made while paused.
                    if (controller.running) {
                        controller.showStep();
                    }
                    break;
                case 3:
                    // running is cleared before the provider runs, so a pending deferred retry
                    // does nothing, and the observer then removes itself so no later events reach
                    // this controller.
                    controller.running = false;
                    new LazyValueProvider(4, controller).invoke();
                    source.getLifecycle().removeObserver(this);
                    break;
                default:
                    break;
            }
        }
    }

    /** Runs the provider (removes the overlay and the tooltip) when the fade-out ends. */
    static final class AnimatorEndListener extends AnimatorListenerAdapter {
        final int kind;
        final LazyValueProvider provider;

        AnimatorEndListener(int kind, LazyValueProvider provider) {
            this.kind = kind;
            this.provider = provider;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            provider.invoke();
        }
    }

    /** Shows the current step again once the target has been laid out. */
    static final class DeferredRunnable implements Runnable {
        final int kind;
        final SpotlightController controller;

        DeferredRunnable(int kind, SpotlightController controller) {
            this.kind = kind;
            this.controller = controller;
        }

        @Override
        public void run() {
            if (controller.running) {
                controller.showStep();
            }
        }
    }

    /** The overlay takes every touch; lifting the finger moves to the next step. */
    static final class TouchListener implements View.OnTouchListener {
        final int kind;
        final SpotlightController controller;

        TouchListener(int kind, SpotlightController controller) {
            this.kind = kind;
            this.controller = controller;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Only ACTION_UP advances, so one tap moves one step; the running check ignores taps
            // during the fade-out.
            if (event.getActionMasked() == MotionEvent.ACTION_UP && controller.running) {
                controller.next();
            }
            return true;
        }
    }
}
