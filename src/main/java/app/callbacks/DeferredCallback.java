package app.callbacks;

import android.content.Intent;
import android.content.IntentSender;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Runnable whose fields mean different things for each type. The first two constructors take the
 * type as their last argument, and the third always sets type 0. The cast in each case only holds
 * if obj1 and obj2 were built for that type.
 */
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
                // Passes i + 1 so the unlock chain moves on. For example, a callback created at
                // index 2 animates index 3.
                UnlockFeaturesActivity.animateItem(this.i + 1, unlockFeaturesActivity, list);
                return;
            case 1:
                // Looks up a key by the code held in i, and does nothing when no key is mapped.
                // When a callback is registered, the result is delivered only if the key could
                // still be removed from d. The same call removes it.
                c.h_2 registry = (c.h_2) this.obj1;
                Serializable result = (Serializable) ((k4.f_2) this.obj2).Y;
                String str = (String) registry.a.get(this.i);
                if (str != null) {
                    e.d_2 callbackHolder = (e.d_2) registry.e.get(str);
                    if ((callbackHolder != null ? callbackHolder.a : null) == null) {
                        // No callback registered yet: keep the result until one is.
                        registry.g.remove(str);
                        registry.f.put(str, result);
                        return;
                    }
                    e.b_2 callback = callbackHolder.a;
                    if (registry.d.remove(str)) {
                        callback.f(result);
                    }
                    return;
                }
                return;
            case 2:
                c.h_2 registry2 = (c.h_2) this.obj1;
                // The send failure goes on as an intent with the INTENT_SENDER_REQUEST action,
                // with the exception in the SEND_INTENT_EXCEPTION extra. The 0 passed with it
                // equals Activity.RESULT_CANCELED.
                Intent putExtra = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.obj2);
                registry2.a(this.i, 0, putExtra);
                return;
            case 3:
                ((j3.b_2) ((b0.w0_2) this.obj1).Z).f(this.i, this.obj2);
                return;
            case 4:
                ((h0.n_2) this.obj1).c(this.i, (f9.e_2) this.obj2);
                return;
            case 5:
                ((h0.n_2) this.obj1).b(this.i, (h0.t_2) this.obj2);
                return;
            case 6:
                ((u.b2_2) this.obj1).a((f1.h_2) this.obj2, this.i);
                return;
            // Type 7 forwards an aborted capture sequence, with i as the sequence id. Any other
            // unlisted type forwards a camera device error, with i as the error code.
            case 7:
                ((CameraCaptureSession.CaptureCallback) ((u.k_2) this.obj1).b).onCaptureSequenceAborted((CameraCaptureSession) this.obj2, this.i);
                return;
            default:
                ((CameraDevice.StateCallback) ((u.t_2) this.obj1).b).onError((CameraDevice) this.obj2, this.i);
                return;
        }
    }
}
