/*
 * Carries a deferred call as a Runnable: the type picks the target, obj1 and obj2 hold its
 * receiver and argument, and i is an integer passed along. Type 0 moves the unlock screen's item
 * animation on to the next index. Type 2 reports a failed intent-sender launch to an
 * ActivityResultRegistry. Types 4 and 5 forward a capture result or failure to a
 * CameraCaptureCallback, and types without a case do nothing.
 */
package app.callbacks;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;

import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;

import java.util.List;

public final class DeferredCallback implements Runnable {
    public final int type;
    public final int i;
    public final Object obj1;
    public final Object obj2;

    public DeferredCallback(Object obj, Object obj2, int i, int i2) {
        this.type = i2;
        this.obj1 = obj;
        this.obj2 = obj2;
        this.i = i;
    }

    /**
     * This constructor differs from the one above only in parameter order, so a call site can pass
     * its integer and objects in either arrangement; in both, the last int is the type.
     */
    public DeferredCallback(Object obj, int i, Object obj2, int i2) {
        this.type = i2;
        this.obj1 = obj;
        this.i = i;
        this.obj2 = obj2;
    }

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
                // The next item is i + 1, so a callback built for index 2 animates item 3.
                UnlockFeaturesActivity.animateItem(this.i + 1, unlockFeaturesActivity, list);
                return;
            case 2:
                ActivityResultRegistry registry2 = (ActivityResultRegistry) this.obj1;
                Intent putExtra = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.obj2);
                // Result code 0 is RESULT_CANCELED, delivered with the SendIntentException
                // attached to an intent carrying the request action.
                registry2.dispatchResult(this.i, 0, putExtra);
                return;
            case 4:
                ((CameraCaptureCallback) this.obj1).onCaptureCompleted(this.i, (CameraCaptureResult) this.obj2);
                return;
            case 5:
                ((CameraCaptureCallback) this.obj1).onCaptureFailed(this.i, (CameraCaptureFailure) this.obj2);
                return;
        }
    }
}
