/*
 * Non-cancelable progress dialog. onCreateView inflates loading_dialog and requires
 * loadingTextView and videosProgressBar. onViewCreated then picks the label text from the static
 * isLoading flag.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import loading.LoadingDialogBinding;

import com.briletia.flashlight.R;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends DialogFragment {
    /**
     * Read only when the view is set up in onViewCreated. true shows the loadingAds text, and false the plain
     * loading text.
     */
    public static boolean isLoading =
        false;
    /**
     * Holds the views found in onCreateView and is set to null in onDestroyView, so it is non-null
     * only while the view exists.
     */
    public LoadingDialogBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.Theme_MyDialogFragment);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.loading_dialog, container, false);
        // i names the view being checked, so the exception reports the first one missing. The
        // progress bar is checked but not stored.
        int i = R.id.loadingTextView;
        TextView tvLoading = ViewBindings.findChildViewById(view, R.id.loadingTextView);
        if (tvLoading != null) {
            i = R.id.videosProgressBar;
            if ((ProgressBar) ViewBindings.findChildViewById(
                    view,
                    R.id.videosProgressBar)
                    != null) {
                binding = new LoadingDialogBinding((LinearLayout) view, tvLoading);
                // Back press and outside taps do not close this dialog.
                setCancelable(false);
                LoadingDialogBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                LinearLayout root = (LinearLayout) binding.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(
            "Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Any exception while setting the text is dropped, and the label keeps its inflated text.
        try {
            LoadingDialogBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            TextView textView = (TextView) binding.loadingTextView;
            // Because isLoading is static, it must be set before the view is created to take
            // effect. Changing it later does not update a dialog already shown.
            textView.setText(getResources().getString(isLoading ? R.string.loadingAds : R.string.loading));
        } catch (Exception unused) {
        }
    }
}
