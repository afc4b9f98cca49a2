package app.callbacks;

import android.content.DialogInterface;

import com.briletia.flashlight.ui.activity.CameraScreenActivity;

/**
 * Every button closes the dialog; which is ignored.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = CameraScreenActivity.DEFAULT_MODE;
        vc.i.b(dialog);
        dialog.dismiss();
    }
}
