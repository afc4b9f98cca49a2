/*
 * Drives one step of the unlock screen's staggered item animation. Type 0 grows a TextView to full
 * scale and opacity over 300 ms. It then hands off to a type 1 instance, which schedules a
 * DeferredCallback that makes the activity animate the next item. The two constructors differ only
 * in argument order, and that order selects the type.
 */
package app.callbacks;

import android.widget.TextView;

import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;

import java.util.List;

public final class UnlockItemAnimator implements Runnable {
    public final int type;
    public final TextView view;
    public final List items;
    public final UnlockFeaturesActivity activity;

    public UnlockItemAnimator(TextView view, List list, UnlockFeaturesActivity activity) {
        this.type = 0;
        this.view = view;
        this.items = list;
        this.activity = activity;
    }

    public UnlockItemAnimator(List list, TextView view, UnlockFeaturesActivity activity) {
        this.type = 1;
        this.items = list;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Scale the item in, then schedule the next one once the animation ends.
                TextView view = this.view;
                List list = this.items;
                UnlockFeaturesActivity unlockFeaturesActivity = this.activity;
                view.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .alpha(1.0f)
                        .setDuration(300L)
                        .withEndAction(new UnlockItemAnimator(list, view, unlockFeaturesActivity))
                        .start();
                return;
            default:
                // The last item waits longer before the follow-up runs.
                List list2 = this.items;
                TextView view2 = this.view;
                UnlockFeaturesActivity unlockFeaturesActivity2 = this.activity;
                // The view's position in the list sets the delay: with three items, index 0 or 1
                // waits 600 ms and index 2, the last one, waits 1200 ms. A view that is not in the
                // list gives -1, so a non-empty list waits 600 ms and passes on 0 as the next
                // index.
                int indexOf = list2.indexOf(view2);
                view2.postDelayed(new DeferredCallback(indexOf, unlockFeaturesActivity2, list2), indexOf + 1 >= list2.size() ? 1200L : 600L);
                return;
        }
    }
}
