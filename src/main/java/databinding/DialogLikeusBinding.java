package databinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the dialog_likeus layout that LikeUsDialog keeps.
 */
public final class DialogLikeusBinding {
    public final ConstraintLayout root;
    public final ImageButton closeButton;
    public final TextView laterTextView;
    public final Button likeButton;

    public DialogLikeusBinding(ConstraintLayout root, ImageButton closeButton, TextView laterTextView, Button likeButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.laterTextView = laterTextView;
        this.likeButton = likeButton;
    }
}
