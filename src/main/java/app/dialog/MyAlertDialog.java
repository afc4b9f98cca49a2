package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.y0;

import app.flashlight.DialogParams;
import app.flashlight.util.AppMessage;

import com.briletia.flashlight.R;

import kotlin.NoWhenBranchMatchedException;

public final class MyAlertDialog extends u2.m_2 {
    /**
     * Chooses the message shown in O by ordinal. When it is null, O calls V(false, false) without
     * filling any text.
     */
    public static AppMessage lastResult =
        null;
    public y0 binding;

    /**
     * i is the title's start drawable, i2 the title string and i3 the message string; all must be
     * resource ids. The cancel view is set to 8 (View.GONE), so only OK remains.
     */
    public static void showMessage(MyAlertDialog dialog, int i, int i2, int i3) {

        DialogParams dialogParams = new DialogParams(1);
        y0 binding = dialog.binding;
        vc.i.b(binding);
        TextView title = (TextView) binding.o0;
        title.setText(title.getResources().getString(i2));
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(i, 0, 0, 0);

        binding = dialog.binding;
        vc.i.b(binding);
        TextView message = (TextView) binding.m0;
        String mainMessage = message.getResources().getString(i3);
        vc.i.d("getString(...)", mainMessage);
        message.setText(mainMessage);

        binding = dialog.binding;
        vc.i.b(binding);
        TextView textView = (TextView) binding.n0;
        String string = textView.getResources().getString(R.string.ok_title);
        textView.setText(string);
        textView.setOnClickListener(new ClickHandler(textView, dialog, dialogParams, 1));

        binding = dialog.binding;
        vc.i.b(binding);
        TextView textView2 = (TextView) binding.Z;
        textView2.setVisibility(8);
    }

    @Override
    public final void B(Bundle savedInstanceState) {
        super.B(savedInstanceState);
        Y(1, R.style.Theme_MyDialogFragment);
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vc.i.e("inflater", inflater);

        View view = inflater.inflate(R.layout.dialog_myalert, container, false);

        // i tracks the id looked up last, so the exception names the first missing view. The
        // barrier is only checked, not kept.
        int i = R.id.actionTextViewBarrier;
        if ((Barrier) a.a_2.l(
            view,
            R.id.actionTextViewBarrier) != null) {

            i = R.id.cancelTextView;
            TextView textView = (TextView) a.a_2.l(
                view,
                R.id.cancelTextView);
            if (textView != null) {

                i = R.id.messageTextView;
                TextView textView2 = (TextView) a.a_2.l(
                    view,
                    R.id.messageTextView);

                if (textView2 != null) {

                    i = R.id.okTextView;
                    TextView textView3 = (TextView) a.a_2.l(
                        view,
                        R.id.okTextView);


                    if (textView3 != null) {
                        i = R.id.titleTextView;
                        TextView textView4 = (TextView) a.a_2.l(
                            view,
                            R.id.titleTextView);


                        if (textView4 != null) {

                            binding = new y0((ConstraintLayout) view, textView, textView2, textView3, textView4, 22, false);
                            X(true);

                            y0 binding = this.binding;

                            vc.i.b(binding);

                            ConstraintLayout root = (ConstraintLayout) binding.Y;

                            vc.i.d("getRoot(...)", root);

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
    public final void E() {
        super.E();
        binding = null;
    }

    @Override
    public final void O(View view) {
        vc.i.e("view", view);

        AppMessage lr = lastResult;

        // Ordinals 3 and 4 return without filling text, so the layout's defaults show. Any ordinal
        // above 7 throws NoWhenBranchMatchedException.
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
                V(false, false);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        vc.i.e("dialog", dialog);

        super.onDismiss(dialog);

        // Sends the key MyAlertDialogDismiss with an empty Bundle after the base dismissal has
        // run.
        p().X("MyAlertDialogDismiss", new Bundle());
    }
}
