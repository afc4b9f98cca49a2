package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the dialog_myalert layout that MyAlertDialog keeps.
 */
public final class DialogMyalertBinding {
    public final ConstraintLayout root;
    public final TextView cancelTextView;
    public final TextView messageTextView;
    public final TextView okTextView;
    public final TextView titleTextView;

    public DialogMyalertBinding(ConstraintLayout root, TextView cancelTextView, TextView messageTextView, TextView okTextView, TextView titleTextView) {
        this.root = root;
        this.cancelTextView = cancelTextView;
        this.messageTextView = messageTextView;
        this.okTextView = okTextView;
        this.titleTextView = titleTextView;
    }
}
