/*
 * Returns a different value from invoke() depending on kind. Kind 0 returns the LED screen's color
 * RecyclerView from the activity's binding. Kind 1 returns an iterator over the target array, and
 * kind 2 returns a new random UUID string. Any other kind removes a SpotlightController's overlay
 * and tooltip from its root view, resets its steps and returns Unit. The target is read on each
 * invoke(), so every call sees the target's current state.
 */
package app.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.spotlight.SpotlightController;
import app.spotlight.SpotlightTooltipView;
import app.spotlight.SpotlightView;
import databinding.ActivityLedscreenBinding;
import com.briletia.flashlight.ui.activity.LEDScreenActivity;
import com.google.firebase.sessions.UuidGenerator;

import java.util.UUID;
import kotlin.jvm.internal.ArrayIteratorKt;

/**
 * Produces a value per kind when invoke() is called. target must match the kind (LEDScreenActivity,
 * Object[], UuidGenerator or SpotlightController), or the cast throws ClassCastException.
 */
public final class LazyValueProvider implements Function0 {
    // Selects which value this provider produces
    public final int kind;
    /**
     * Held as Object so one class can serve all four kinds; the constructor does no type check, so
     * a mismatch only shows up when invoke() runs.
     */
    public final Object target;

    public LazyValueProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 0, 1 and 2 falls to the spotlight teardown, so a new kind needs
        // its own case above default.
        switch (this.kind) {
            case 0: {
                ActivityLedscreenBinding activityLedscreenBinding = ((LEDScreenActivity) this.target).binding;
                // If the binding has not been set yet, this throws
                // UninitializedPropertyAccessException instead of returning null.
                if (activityLedscreenBinding != null) {
                    return (RecyclerView) activityLedscreenBinding.colorRecyclerView;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1: {
                Object[] objArr = (Object[]) this.target;
                return ArrayIteratorKt.iterator(objArr);
            }
            case 2: {
                ((UuidGenerator) this.target).getClass();
                // Calling getClass() on the target above works as a null check: a null target
                // throws NullPointerException before any UUID is made.
                UUID randomUUID = UUID.randomUUID();
                Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID(...)");
                String uuid = randomUUID.toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                return uuid;
            }
            default: {
                SpotlightController spotlightController = (SpotlightController) this.target;
                ViewGroup viewGroup = spotlightController.rootView;
                SpotlightView spotlightView = spotlightController.overlay;
                // The overlay's target is cleared, its rect recomputed and a redraw requested
                // before it is detached from rootView; each step is skipped when overlay is null.
                if (spotlightView != null) {
                    spotlightView.targetView = null;
                    spotlightView.updateTargetRect();
                    spotlightView.invalidate();
                }
                SpotlightView spotlightView2 = spotlightController.overlay;
                if (spotlightView2 != null) {
                    viewGroup.removeView(spotlightView2);
                }
                SpotlightTooltipView spotlightTooltipView = spotlightController.tooltip;
                if (spotlightTooltipView != null) {
                    viewGroup.removeView(spotlightTooltipView);
                }
                // With overlay and tooltip nulled, steps empty and currentIndex at -1, a second
                // call finds nothing to remove and only repeats the resets.
                spotlightController.overlay = null;
                spotlightController.tooltip = null;
                spotlightController.steps = CollectionsKt.emptyList();
                spotlightController.currentIndex = -1;
                return Unit.INSTANCE;
            }
        }
    }
}
