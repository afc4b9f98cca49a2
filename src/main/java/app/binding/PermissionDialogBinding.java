package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the permission_dialog layout that PermissionDialogFragment fills.
 */
public final class PermissionDialogBinding {
    public final ConstraintLayout root;
    public final Button btnAllowAccess;
    public final Button btnClose;
    public final ImageView imgPermission1;
    public final TextView txtHeader;
    public final TextView txtPermission1;
    public final TextView txtTitle;

    public PermissionDialogBinding(ConstraintLayout root, Button btnAllowAccess, Button btnClose, ImageView imgPermission1, TextView txtHeader, TextView txtPermission1, TextView txtTitle) {
        this.root = root;
        this.btnAllowAccess = btnAllowAccess;
        this.btnClose = btnClose;
        this.imgPermission1 = imgPermission1;
        this.txtHeader = txtHeader;
        this.txtPermission1 = txtPermission1;
        this.txtTitle = txtTitle;
    }
}
