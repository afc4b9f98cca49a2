package app.callbacks;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.spotlight.SpotlightController;
import app.spotlight.SpotlightTooltipView;
import app.spotlight.SpotlightView;
import com.briletia.flashlight.databinding.ActivityLedscreenBinding;
import com.briletia.flashlight.ui.activity.LEDScreenActivity;

import java.util.UUID;

/**
 * Produces a value per kind when a() is called. target must match the kind (LEDScreenActivity,
 * Object[], pb.f1_2, rd.e_2 or SpotlightController), or the cast throws ClassCastException.
 */
public final class LazyValueProvider implements uc.a_2 {
    // Selects which value this provider produces
    public final int kind;
    public final Object target;

    public LazyValueProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                ActivityLedscreenBinding activityLedscreenBinding = ((LEDScreenActivity) this.target).binding;
                if (activityLedscreenBinding != null) {
                    return (RecyclerView) activityLedscreenBinding.colorRecyclerView;
                }
                vc.i.j("binding");
                throw null;
            }
            case 1: {
                Object[] objArr = (Object[]) this.target;
                vc.i.e("array", objArr);
                return new ic.k_2(objArr);
            }
            case 2: {
                ((pb.f1_2) this.target).getClass();
                // Returns a fresh random UUID string on every call, so the value never repeats
                // between calls.
                UUID randomUUID = UUID.randomUUID();
                vc.i.d("randomUUID(...)", randomUUID);
                String uuid = randomUUID.toString();
                vc.i.d("toString(...)", uuid);
                return uuid;
            }
            case 3: {
                rd.e_2 owner = (rd.e_2) this.target;
                return td.j0_2.c(owner, owner.j_2);
            }
            // Tears down the spotlight. The highlight target is cleared before the overlay is
            // removed. Steps are reset and currentIndex goes to -1, which marks that no step is
            // shown.
            default: {
                SpotlightController spotlightController = (SpotlightController) this.target;
                ViewGroup viewGroup = spotlightController.rootView;
                SpotlightView spotlightView = spotlightController.overlay;
                if (spotlightView != null) {
                    spotlightView.target = null;
                    spotlightView.updateHighlight();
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
                spotlightController.overlay = null;
                spotlightController.tooltip = null;
                spotlightController.steps = jc.p_2.X;
                spotlightController.currentIndex = -1;
                return ic.t_2.a;
            }
        }
    }
}
