package databinding;

import android.view.View;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the dialog_cong_temp layout that RemoveAdsDialog keeps.
 */
public final class DialogCongTempBinding {
    public final ConstraintLayout root;
    public final Button greatButton;
    public final View lineView;

    public DialogCongTempBinding(ConstraintLayout root, Button greatButton, View lineView) {
        this.root = root;
        this.greatButton = greatButton;
        this.lineView = lineView;
    }
}
