/*
 * Cancelable notice dialog. onCreateView inflates dialog_no_video and checks four views, keeping
 * the root, lineView and okButton in the binding. onViewCreated attaches a ButtonClickListener to
 * the OK button.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ButtonClickListener;
import video.NoVideoDialogBinding;

import com.briletia.flashlight.R;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class NoVideoDialog extends DialogFragment {

    public NoVideoDialogBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, applied together with the app dialog theme.
        setStyle(1, R.style.Theme_MyDialogFragment);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // container supplies layout parameters only. attachToRoot false leaves adding the view to
        // the fragment.
        View view = inflater.inflate(R.layout.dialog_no_video, container, false);
        // i follows each check, so if noAdsTextView is missing the exception names noAdsTextView.
        // adsNotAvailableTextView and noAdsTextView are checked for presence but not stored.
        int i = R.id.adsNotAvailableTextView;
        if (ViewBindings.findChildViewById(view, R.id.adsNotAvailableTextView) != null) {
            i = R.id.lineView;
            View line = ViewBindings.findChildViewById(view, R.id.lineView);
            if (line != null) {
                i = R.id.noAdsTextView;
                if (ViewBindings.findChildViewById(view, R.id.noAdsTextView) != null) {
                    i = R.id.okButton;
                    Button ok = ViewBindings.findChildViewById(view, R.id.okButton);
                    if (ok != null) {

                        binding = new NoVideoDialogBinding((ConstraintLayout) view, line, ok);
                        // Back press and outside taps dismiss this dialog.
                        setCancelable(true);
                        NoVideoDialogBinding binding = this.binding;
                        Intrinsics.checkNotNull(binding);
                        ConstraintLayout root = binding.root;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form, giving the exception a readable
        // view name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing here means binding is non-null only while the view exists, between
        // onCreateView and onDestroyView.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        NoVideoDialogBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // onViewCreated runs after onCreateView, so binding is set here. The OK button gets
        // ButtonClickListener with index 10.
        binding.okButton.setOnClickListener(new ButtonClickListener(10, this));
    }
}
