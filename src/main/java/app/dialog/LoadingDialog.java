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

public final class LoadingDialog extends u2.m_2 {
    /**
     * Read only when the view is set up in O. true shows the loadingAds text, and false the plain
     * loading text.
     */
    public static boolean isLoadingAds =
        false;
    public LoadingDialogBinding binding;

    @Override
    public final void B(Bundle savedInstanceState) {
        super.B(savedInstanceState);
        Y(1, R.style.Theme_MyDialogFragment);
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        vc.i.e("inflater", inflater);

        View view = inflater.inflate(R.layout.loading_dialog, container, false);
        // i tracks the id looked up last, so the exception names the missing view. The progress
        // bar is only checked, not kept.
        int i = R.id.loadingTextView;
        TextView tvLoading = (TextView) a.a_2.l(view, R.id.loadingTextView);
        if (tvLoading != null) {
            i = R.id.videosProgressBar;
            if ((ProgressBar) a.a_2.l(
                    view,
                    R.id.videosProgressBar)
                    != null) {
                binding = new LoadingDialogBinding(16, (LinearLayout) view, tvLoading);
                X(false);
                LoadingDialogBinding binding = this.binding;
                vc.i.b(binding);
                LinearLayout root = (LinearLayout) binding.root;
                vc.i.d(
                    "getRoot(...)",
                    root);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(
            "Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void E() {
        super.E();
        binding = null;
    }

    @Override
    public final void O(View view) {
        vc.i.e("view", view);
        // Any failure here is swallowed, which leaves the layout's own text in place.
        try {
            LoadingDialogBinding binding = this.binding;
            vc.i.b(binding);
            TextView textView = (TextView) binding.loadingTextView;
            textView.setText(q().getString(isLoadingAds ? R.string.loadingAds : R.string.loading));
        } catch (Exception unused) {
        }
    }
}
