/*
 * Forwards each global layout pass of the target's view tree to the owning SpotlightView, so its
 * cutout rectangle is recomputed after the target moves or resizes.
 */
package app.spotlight;

import android.view.ViewTreeObserver;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SpotlightView owner;

    public GlobalLayoutListener(SpotlightView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        owner.updateTargetRect();
    }
}
