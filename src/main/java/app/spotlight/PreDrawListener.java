/*
 * Recomputes the owner's cutout rectangle just before each frame of the target's view tree;
 * returning true lets that frame draw.
 */
package app.spotlight;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SpotlightView owner;

    public PreDrawListener(SpotlightView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        owner.updateTargetRect();
        return true;
    }
}
