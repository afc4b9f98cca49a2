/*
 * Turns a dialog button press into an action chosen by the kind fixed at construction; the target
 * object is cast to whatever type that kind needs, and the pressed button index is not consulted.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.briletia.flashlight.ui.activity.CameraScreenActivity;

import app.dialog.RemoveAdsDialogFragment;
import app.flashlight.util.AppHelpersKt;

/**
 * Dialog button handling: kinds 0 and 1 close the camera screen, any other kind
 * belongs to the remove-ads dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    /**
     * Must be a CameraScreenActivity for kinds 0 and 1 and a RemoveAdsDialogFragment for any other
     * kind, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                Activity activity = (CameraScreenActivity) this.target;
                int defaultMode = CameraScreenActivity.DEFAULT_MODE;
                // A null dialog throws here, before dismissal, so the activity is then not
                // finished.
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                activity.finish();
                return;
            }
            case 1: {
                Activity activity = (CameraScreenActivity) this.target;
                int defaultMode = CameraScreenActivity.DEFAULT_MODE;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                activity.finish();
                return;
            }
            default: {
                Context context = ((RemoveAdsDialogFragment) this.target).context;
                // Throws if the fragment holds no context, in which case no sound plays.
                Intrinsics.checkNotNull(context);
                AppHelpersKt.playOnSound(context);
                return;
            }
        }
    }
}
