package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the dialog_cong_one_feature layout that CongOneFeatureDialog keeps.
 */
public final class DialogCongOneFeatureBinding {
    public final ConstraintLayout root;
    public final Button continueButton;
    public final ImageView featureImageView;
    public final TextView featureUnlockedTextView;
    public final View lineView;

    public DialogCongOneFeatureBinding(ConstraintLayout root, Button continueButton, ImageView featureImageView, TextView featureUnlockedTextView, View lineView) {
        this.root = root;
        this.continueButton = continueButton;
        this.featureImageView = featureImageView;
        this.featureUnlockedTextView = featureUnlockedTextView;
        this.lineView = lineView;
    }
}
