package app.callbacks;

import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;

import java.util.List;

/**
 * Runnable of the unlock screen's item animation (type 0): obj1 is the activity and obj2 the list
 * of items.
 */
public final class DeferredCallback implements Runnable {
    public final int type;
    public final int i;
    public final Object obj1;
    public final Object obj2;

    public DeferredCallback(int i, UnlockFeaturesActivity unlockFeaturesActivity, List list) {
        this.type = 0;
        this.i = i;
        this.obj1 = unlockFeaturesActivity;
        this.obj2 = list;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                UnlockFeaturesActivity unlockFeaturesActivity = (UnlockFeaturesActivity) this.obj1;
                List list = (List) this.obj2;
                // Passes i + 1 so the unlock chain moves on. For example, a callback created at
                // index 2 animates index 3.
                UnlockFeaturesActivity.animateItem(this.i + 1, unlockFeaturesActivity, list);
                return;
        }
    }
}
