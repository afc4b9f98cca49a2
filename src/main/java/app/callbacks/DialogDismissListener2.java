/*
 * Dismiss callback that only reads MainActivity.firstLaunch into a local and takes no other action
 * when the dialog closes.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.briletia.flashlight.ui.activity.MainActivity;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        boolean firstLaunch = MainActivity.firstLaunch;
    }
}
