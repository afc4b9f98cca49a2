package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of the deny_permission_dialog layout that DenyPermissionDialog fills; onCreateView sets
 * each one after its lookup.
 */
public final class DenyPermissionDialogBinding {
    public Button btnAllowAccess;
    public Button btnClose;
    public ImageView imgContact;
    public TextView txtAppRet;
    public TextView txtContacts;
    public TextView txtHeader;
    public TextView txtPermission;
    public TextView txtSettingsNeverAsk;
    public TextView txtTitle;
}
