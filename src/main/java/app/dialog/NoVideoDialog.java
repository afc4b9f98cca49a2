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

public final class NoVideoDialog extends u2.m_2 {

    public NoVideoDialogBinding binding;

    @Override
    public final void B(Bundle savedInstanceState) {
        super.B(savedInstanceState);
        Y(1, R.style.Theme_MyDialogFragment);
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vc.i.e("inflater", inflater);
        View view = inflater.inflate(R.layout.dialog_no_video, container, false);
        // i tracks the id looked up last, so the exception names the first missing view. Only the
        // line view and the OK button are kept in the binding; the two text views are only
        // checked.
        int i = R.id.adsNotAvailableTextView;
        if ((TextView) a.a_2.l(view, R.id.adsNotAvailableTextView) != null) {
            i = R.id.lineView;
            View line = a.a_2.l(view, R.id.lineView);
            if (line != null) {
                i = R.id.noAdsTextView;
                if ((TextView) a.a_2.l(view, R.id.noAdsTextView) != null) {
                    i = R.id.okButton;
                    Button ok = (Button) a.a_2.l(view, R.id.okButton);
                    if (ok != null) {

                        binding = new NoVideoDialogBinding((ConstraintLayout) view, line, ok);
                        X(true);
                        NoVideoDialogBinding binding = this.binding;
                        vc.i.b(binding);
                        ConstraintLayout root = binding.root;
                        vc.i.d("getRoot(...)", root);
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void E() {
        super.E();
        // Clearing here means binding is non-null only while the view exists, between C and E.
        binding = null;
    }

    @Override
    public final void O(View view) {
        vc.i.e("view", view);
        NoVideoDialogBinding binding = this.binding;
        vc.i.b(binding);
        // O runs after C, so binding is set here. The OK button gets ButtonClickListener with
        // index 10.
        binding.okButton.setOnClickListener(new ButtonClickListener(10, this));
    }
}
