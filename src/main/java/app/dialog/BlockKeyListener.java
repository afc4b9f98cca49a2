package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Attached by ScreenDialog type 0, which is also set non-cancelable.
 */
public final class BlockKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int defaultCode = ScreenDialog.DEFAULT_CODE;
        // Consumes every key so the dialog cannot be dismissed.
        return true;
    }
}
