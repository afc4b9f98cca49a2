/*
 * Shows a dialog filled from the shared static redirectInfo: its appIcon goes into the icon view,
 * the later button gets ButtonClickListener(9, this) and the yes button gets
 * ClickActionListener(2, this, redirectInfo). redirectInfo must be set before the dialog's view is
 * created, because onViewCreated dismisses the dialog when it is null. The binding exists only
 * between onCreateView and onDestroyView.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ClickActionListener;
import app.callbacks.ButtonClickListener;
import ads.LocalAppData;

import com.briletia.flashlight.R;

import com.briletia.flashlight.databinding.DialogGoogleRedirectBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

public final class GoogleRedirectDialog extends DialogFragment {

    /**
     * Static, so it is shared by every instance and outlives any one dialog. onViewCreated reads
     * it once and hands that same object to the yes-button listener.
     */
    public static LocalAppData redirectInfo;
    /**
     * Non-null only between onCreateView and onDestroyView. onViewCreated relies on it being set
     * and fails through checkNotNull otherwise.
     */
    public DialogGoogleRedirectBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is STYLE_NO_TITLE, so the window has no title area and uses
        // Theme_MyDialogFragment.
        setStyle(1, R.style.Theme_MyDialogFragment);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater
                .inflate(R.layout.dialog_google_redirect, viewGroup, false);
        // i holds the id being looked up, so the throw at the end can name the first required view
        // that is missing. descriptionTextView and titleTextView are only checked for, not stored.
        int i = R.id.appIconImageView;
        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.appIconImageView);
        if (imageView != null) {
            i = R.id.bgView;
            View findViewById = ViewBindings.findChildViewById(inflate, R.id.bgView);
            if (findViewById != null) {
                i = R.id.descriptionTextView;
                if (ViewBindings.findChildViewById(inflate, R.id.descriptionTextView) != null) {
                    i = R.id.iconCenterView;
                    View findViewById3 = ViewBindings.findChildViewById(inflate, R.id.iconCenterView);
                    if (findViewById3 != null) {
                        i = R.id.laterButton;
                        Button findViewById4 = ViewBindings.findChildViewById(inflate, R.id.laterButton);
                        if (findViewById4 != null) {
                            i = R.id.titleTextView;
                            if (ViewBindings.findChildViewById(inflate, R.id.titleTextView) != null) {
                                i = R.id.yesButton;
                                Button findViewById6 = ViewBindings.findChildViewById(inflate, R.id.yesButton);
                                if (findViewById6 != null) {
                                    // The binding receives the root, icon, bgView, iconCenterView
                                    // and both buttons in the order its constructor expects.
                                    DialogGoogleRedirectBinding permissionDialogBinding = new DialogGoogleRedirectBinding((ConstraintLayout) inflate, imageView, findViewById, findViewById3, findViewById4, findViewById6);
                                    this.binding = permissionDialogBinding;
                                    // Lets the dialog be cancelled, for example with the back key.
                                    setCancelable(true);
                                    DialogGoogleRedirectBinding permissionDialogBinding2 = this.binding;
                                    Intrinsics.checkNotNull(permissionDialogBinding2);
                                    ConstraintLayout constraintLayout = (ConstraintLayout) permissionDialogBinding2.root;
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops references to the destroyed view tree while the fragment
        // instance may live on. Anything that reads binding after this point sees null.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Copied into a local once, so the null check and the yes-button listener use the same
        // object even if the static field changes afterwards.
        final LocalAppData redirectInfo = GoogleRedirectDialog.redirectInfo;
        if (redirectInfo != null) {
            DialogGoogleRedirectBinding permissionDialogBinding = this.binding;
            Intrinsics.checkNotNull(permissionDialogBinding);
            ((ImageView) permissionDialogBinding.appIconImageView).setImageResource(redirectInfo.appIcon);
            DialogGoogleRedirectBinding permissionDialogBinding2 = this.binding;
            Intrinsics.checkNotNull(permissionDialogBinding2);
            ((Button) permissionDialogBinding2.laterButton).setOnClickListener(new ButtonClickListener(9, this));
            DialogGoogleRedirectBinding permissionDialogBinding3 = this.binding;
            Intrinsics.checkNotNull(permissionDialogBinding3);
            ((Button) permissionDialogBinding3.yesButton).setOnClickListener(new ClickActionListener(2, this, redirectInfo));
        } else {
            // With no data to show, the dialog closes itself instead of showing a default icon and
            // unwired buttons.
            dismiss();
        }
    }

}
