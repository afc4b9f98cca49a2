/*
 * Shows a congratulation dialog with a single button that the user can cancel. onCreateView
 * inflates the layout, confirms the four required views exist, and stores the button and divider
 * in binding. onViewCreated plays a sound and then attaches the button's click listener. binding
 * is cleared in onDestroyView.
 */
package app.dialog;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ButtonClickListener;

import com.briletia.flashlight.R;

import databinding.DialogCongTempBinding;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveAdsDialog extends DialogFragment {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public DialogCongTempBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.Theme_MyDialogFragment);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_cong_temp, container, false);
        // missingId is updated before each lookup, so the exception below names the first view
        // that is absent.
        int missingId = R.id.congratulationsTextView;
        if (ViewBindings.findChildViewById(view, R.id.congratulationsTextView) != null) {
            missingId = R.id.greatButton;
            Button greatButton = ViewBindings.findChildViewById(view, R.id.greatButton);
            if (greatButton != null) {
                missingId = R.id.lineView;
                View lineView = ViewBindings.findChildViewById(view, R.id.lineView);
                if (lineView != null) {
                    missingId = R.id.removeAdsTextView;
                    // removeAdsTextView, like congratulationsTextView, must exist but is not kept
                    // in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.removeAdsTextView) != null) {
                        this.binding = new DialogCongTempBinding((ConstraintLayout) view, greatButton, lineView);
                        // Unlike CongOneFeatureDialog, this dialog can be dismissed by a back
                        // press or an outside touch.
                        setCancelable(true);
                        DialogCongTempBinding inflate = this.binding;
                        Intrinsics.checkNotNull(inflate);
                        ConstraintLayout root = inflate.root;
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        try {
            // getContext() is not checked here. A null player, or any error from creating or
            // starting playback, is caught below and ignored, and the button is still wired
            // afterwards.
            MediaPlayer player = MediaPlayer.create(getContext(), R.raw.congratulation_sound_1);
            // The player releases itself after playback, so no reference to it is kept.
            player.setOnCompletionListener(mp -> mp.release());
            player.start();
        } catch (Exception unused) {
        }
        DialogCongTempBinding noVideoDialogBinding = this.binding;
        Intrinsics.checkNotNull(noVideoDialogBinding);
        // The listener gets this dialog and the code 7. The binding is non-null here because
        // onCreateView has already succeeded.
        noVideoDialogBinding.greatButton.setOnClickListener(new ButtonClickListener(7, this));
    }
}
