package loading;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the loading_dialog layout that LoadingDialog keeps: the root and the loading text.
 */
public final class LoadingDialogBinding {
    public final LinearLayout root;
    public final TextView loadingTextView;

    public LoadingDialogBinding(LinearLayout root, TextView loadingTextView) {
        this.root = root;
        this.loadingTextView = loadingTextView;
    }
}
