package app.callbacks;

import android.window.OnBackInvokedCallback;

import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;


/**
 * Back callback chosen by type: 0 runs the unlock screen's back handling. Any other type runs
 * obj as a Runnable. obj has to match the type, or the cast fails.
 */
public final class BackInvokedDispatcher implements OnBackInvokedCallback {

    public BackInvokedDispatcher(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }
    public final Object obj;
    public final int type;


    @Override
    public final void onBackInvoked() {
        switch (this.type) {
            case 0:
                ((UnlockFeaturesActivity) this.obj).handleBackPressed();
                return;
            default:;
                ((Runnable) this.obj).run();
                return;
        }
    }
}
