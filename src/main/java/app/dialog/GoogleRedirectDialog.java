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

import bindings.PermissionDialogBinding;
import checks.NullChecks;
import fragment.BaseDialogFragment;
import views.ViewFinder;

/**
 * Dialog that is filled from the static redirectInfo. That field must be set before the view is
 * created, or the dialog dismisses itself.
 */
public final class GoogleRedirectDialog extends BaseDialogFragment {

    /**
     * Shared by all instances and read once each time a view is created.
     */
    public static LocalAppData redirectInfo;
    public PermissionDialogBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, R.style.Theme_MyDialogFragment);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameterNotNull("inflater", layoutInflater);
        View inflate = layoutInflater
                .inflate(R.layout.dialog_google_redirect, viewGroup, false);
        // i tracks the lookup in progress so that the exception below names the first missing
        // view.
        int i = R.id.appIconImageView;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.appIconImageView);
        if (imageView != null) {
            i = R.id.bgView;
            View findViewById = ViewFinder.findChildViewById(inflate, R.id.bgView);
            if (findViewById != null) {
                i = R.id.descriptionTextView;
                if ((TextView) ViewFinder.findChildViewById(inflate, R.id.descriptionTextView) != null) {
                    i = R.id.iconCenterView;
                    View findViewById3 = ViewFinder.findChildViewById(inflate, R.id.iconCenterView);
                    if (findViewById3 != null) {
                        i = R.id.laterButton;
                        Button findViewById4 = (Button) ViewFinder.findChildViewById(inflate, R.id.laterButton);
                        if (findViewById4 != null) {
                            i = R.id.titleTextView;
                            if ((TextView) ViewFinder.findChildViewById(inflate, R.id.titleTextView) != null) {
                                i = R.id.yesButton;
                                Button findViewById6 = (Button) ViewFinder.findChildViewById(inflate, R.id.yesButton);
                                if (findViewById6 != null) {
                                    PermissionDialogBinding permissionDialogBinding = new PermissionDialogBinding((ConstraintLayout) inflate, imageView, findViewById, findViewById3, findViewById4, findViewById6);
                                    this.binding = permissionDialogBinding;
                                    // The dialog can be cancelled, for example with the back
                                    // button.
                                    setCancelable(true);
                                    PermissionDialogBinding permissionDialogBinding2 = this.binding;
                                    NullChecks.checkNotNull(permissionDialogBinding2);
                                    ConstraintLayout constraintLayout = (ConstraintLayout) permissionDialogBinding2.root;
                                    NullChecks.checkExpressionNotNull("getRoot(...)", constraintLayout);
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
        // Cleared so the fragment holds no views after they are destroyed. The binding is non-null
        // only between onCreateView and onDestroyView, and the checkNotNull calls below rely on
        // that.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view) {
        NullChecks.checkParameterNotNull("view", view);
        // Copied to a local so the click listener keeps this instance even if the static field is
        // replaced later.
        final LocalAppData redirectInfo = GoogleRedirectDialog.redirectInfo;
        if (redirectInfo != null) {
            PermissionDialogBinding permissionDialogBinding = this.binding;
            NullChecks.checkNotNull(permissionDialogBinding);
            ((ImageView) permissionDialogBinding.firstView).setImageResource(redirectInfo.appIcon);
            PermissionDialogBinding permissionDialogBinding2 = this.binding;
            NullChecks.checkNotNull(permissionDialogBinding2);
            ((Button) permissionDialogBinding2.fourthView).setOnClickListener(new ButtonClickListener(9, this));
            PermissionDialogBinding permissionDialogBinding3 = this.binding;
            NullChecks.checkNotNull(permissionDialogBinding3);
            ((Button) permissionDialogBinding3.fifthView).setOnClickListener(new ClickActionListener(2, this, redirectInfo));
        } else {
            // Without redirect data there is nothing to show, so the dialog closes itself at once.
            dismissInternal(false, false);
        }
    }

}
