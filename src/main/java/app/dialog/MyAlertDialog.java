/*
 * Cancelable alert dialog. onCreateView inflates dialog_myalert and checks five views.
 * onViewCreated maps the static lastResult to an icon, a title and a message through showMessage.
 * onDismiss posts an empty fragment result under MyAlertDialogDismiss to the parent
 * FragmentManager, so a listener there can react.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.flashlight.DialogParams;
import app.flashlight.util.AppMessage;

import com.briletia.flashlight.R;

import databinding.DialogMyalertBinding;

import kotlin.NoWhenBranchMatchedException;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class MyAlertDialog extends DialogFragment {
    /**
     * Chooses the message shown in onViewCreated by ordinal. When it is null, it calls dismiss() without
     * filling any text.
     */
    public static AppMessage lastResult =
        null;
    /**
     * Set in onCreateView and cleared in onDestroyView. showMessage needs it non-null.
     */
    public DialogMyalertBinding binding;

    /**
     * i is a drawable id placed at the title's start, i2 the title string and i3 the message
     * string. binding must be set, so this only works between onCreateView and onDestroyView;
     * checkNotNull throws otherwise. The OK text gets a ClickHandler with a new DialogParams(1)
     * and index 1.
     */
    public static void showMessage(MyAlertDialog dialog, int i, int i2, int i3) {

        DialogParams dialogParams = new DialogParams(1);
        DialogMyalertBinding binding = dialog.binding;
        Intrinsics.checkNotNull(binding);
        TextView title = binding.titleTextView;
        title.setText(title.getResources().getString(i2));
        // Zeros mean no drawable for top, end and bottom. Start is relative to layout direction,
        // so in right-to-left layouts the icon sits on the right.
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(i, 0, 0, 0);

        binding = dialog.binding;
        Intrinsics.checkNotNull(binding);
        TextView message = binding.messageTextView;
        String mainMessage = message.getResources().getString(i3);
        Intrinsics.checkNotNullExpressionValue(mainMessage, "getString(...)");
        message.setText(mainMessage);

        binding = dialog.binding;
        Intrinsics.checkNotNull(binding);
        TextView textView = binding.okTextView;
        String string = textView.getResources().getString(R.string.ok_title);
        textView.setText(string);
        textView.setOnClickListener(new ClickHandler(textView, dialog, dialogParams, 1));

        binding = dialog.binding;
        Intrinsics.checkNotNull(binding);
        TextView textView2 = binding.cancelTextView;
        // 8 is View.GONE, which hides the cancel text and frees its space, leaving only OK.
        textView2.setVisibility(8);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.Theme_MyDialogFragment);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.dialog_myalert, container, false);

        // i tracks the view being checked, for the error message. The barrier is required but not
        // kept in the binding.
        int i = R.id.actionTextViewBarrier;
        if ((Barrier) ViewBindings.findChildViewById(
            view,
            R.id.actionTextViewBarrier) != null) {

            i = R.id.cancelTextView;
            TextView textView = ViewBindings.findChildViewById(
                view,
                R.id.cancelTextView);
            if (textView != null) {

                i = R.id.messageTextView;
                TextView textView2 = ViewBindings.findChildViewById(
                    view,
                    R.id.messageTextView);

                if (textView2 != null) {

                    i = R.id.okTextView;
                    TextView textView3 = ViewBindings.findChildViewById(
                        view,
                        R.id.okTextView);


                    if (textView3 != null) {
                        i = R.id.titleTextView;
                        TextView textView4 = ViewBindings.findChildViewById(
                            view,
                            R.id.titleTextView);


                        if (textView4 != null) {

                            binding = new DialogMyalertBinding((ConstraintLayout) view, textView, textView2, textView3, textView4);
                            // Cancelable, so back press and outside taps dismiss the dialog, which
                            // also runs onDismiss.
                            setCancelable(true);

                            DialogMyalertBinding binding = this.binding;

                            Intrinsics.checkNotNull(binding);

                            ConstraintLayout root = binding.root;

                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

                            return root;
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // lastResult is read once, when the view is made. Changing it later leaves a shown dialog
        // as it is.
        AppMessage lr = lastResult;

        // Null maps to -1 so it can share the switch. Example: ordinal 2 shows ic_celebration with
        // congratulations and txtSuccessAds.
        switch (lr == null ? -1 : lr.ordinal()) {
            case 0:
                showMessage(this, R.drawable.ic_error_primary, R.string.note, R.string.connection_error_msg);
                return;
            case 1:
                showMessage(this, R.drawable.ic_error_primary, R.string.txtFailedHeader, R.string.txtPurchaseFailed);
                return;
            case 2:
                showMessage(this, R.drawable.ic_celebration, R.string.congratulations, R.string.txtSuccessAds);
                return;
            case 3:
            // Ordinals 3 and 4 return without setting any text, so the layout shows as inflated.
            case 4:
                return;
            case 5:
                showMessage(this, R.drawable.ic_error_primary, R.string.note, R.string.AppNotHaveFl);
                return;
            case 6:
                showMessage(this, R.drawable.ic_error_primary, R.string.note, R.string.txtProximityError);
                return;
            case 7:
                showMessage(this, R.drawable.ic_error_primary, R.string.note, R.string.txtCompassError);
                return;
            case -1:
                // A null lastResult closes the dialog straight away. This dismissal still posts
                // the MyAlertDialogDismiss result.
                dismiss();
                return;
            // Any ordinal not listed, such as 8, throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        super.onDismiss(dialog);

        // Posted with an empty Bundle on every dismiss, whatever closed the dialog.
        getParentFragmentManager().setFragmentResult("MyAlertDialogDismiss", new Bundle());
    }
}
