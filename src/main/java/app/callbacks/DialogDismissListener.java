/*
 * Click callback for a dialog button that closes the dialog, whichever button was pressed.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.briletia.flashlight.ui.activity.CameraScreenActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = CameraScreenActivity.DEFAULT_MODE;
        // A null dialog throws here before dismissal.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }
}
