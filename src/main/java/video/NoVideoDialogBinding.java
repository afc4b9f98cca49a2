package video;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the dialog_no_video layout that NoVideoDialog keeps: the root, the divider line and the
 * OK button.
 */
public final class NoVideoDialogBinding {
    public final ConstraintLayout root;
    public final View lineView;
    public final Button okButton;

    public NoVideoDialogBinding(ConstraintLayout root, View lineView, Button okButton) {
        this.root = root;
        this.lineView = lineView;
        this.okButton = okButton;
    }
}
