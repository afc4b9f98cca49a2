/*
 * Dialog that shows terms and privacy text, records a yes or no answer, and opens the policy pages
 * in a browser. onAttach stores the host context, which onStart and openPolicyLink both need.
 * onCreateView checks thirteen required views and keeps seven of them, plus the root, in binding.
 * onStart sizes the window, wires the close button and the two underlined link texts, and restores
 * the saved TERM_YES_NO answer into the radio group before attaching its change listener.
 * onViewCreated installs a window insets handler on the root.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.RadioCheckListener;
import kotlin.jvm.internal.Intrinsics;
import app.flashlight.MultiCallbackHandler;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

import androidx.core.view.ViewCompat;

import com.briletia.flashlight.databinding.DialogTermsPrivacyBinding;
import com.briletia.flashlight.R;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

public final class TermsPrivacyDialog extends DialogFragment {

    /**
     * Set once onCreateView finds every view; onStart and onViewCreated throw if it is still null.
     */
    public DialogTermsPrivacyBinding binding;
    /**
     * Host context from onAttach. It is null before attachment, and every reader here throws in
     * that case rather than skipping its work.
     */
    public Context context;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog exists, using a theme from the app's
        // resources.
        setStyle(0, R.style.Theme_AppCompat_Light_NoActionBar_FullScreen);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates through the fragment's getLayoutInflater() instead of the inflater argument,
        // which is only null-checked.
        View view = getLayoutInflater().inflate(R.layout.dialog_terms_privacy, container, false);
        // Each lookup first records its ID in missingId, so a failure reports the exact absent
        // view. For example, a layout without titleTextView fails with that ID's name after the
        // ten earlier views were found.
        int missingId = R.id.bottomConstraintLayout;
        if (ViewBindings.findChildViewById(view, R.id.bottomConstraintLayout) != null) {
            missingId = R.id.closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(view, R.id.closeImageView);
            if (closeImageView != null) {
                missingId = R.id.description1TextView;
                if (ViewBindings.findChildViewById(view, R.id.description1TextView) != null) {
                    missingId = R.id.description2TextView;
                    if (ViewBindings.findChildViewById(view, R.id.description2TextView) != null) {
                        missingId = R.id.descriptionScrollView;
                        if (ViewBindings.findChildViewById(view, R.id.descriptionScrollView) != null) {
                            missingId = R.id.noRadioButton;
                            RadioButton noRadioButton = ViewBindings.findChildViewById(view, R.id.noRadioButton);
                            if (noRadioButton != null) {
                                missingId = R.id.privacyPolicyTextView;
                                TextView privacyPolicyTextView = ViewBindings.findChildViewById(view, R.id.privacyPolicyTextView);
                                if (privacyPolicyTextView != null) {
                                    missingId = R.id.radioGroup;
                                    RadioGroup radioGroup = ViewBindings.findChildViewById(view, R.id.radioGroup);
                                    if (radioGroup != null) {
                                        missingId = R.id.radioGroupScrollView;
                                        if (ViewBindings.findChildViewById(view, R.id.radioGroupScrollView) != null) {
                                            missingId = R.id.termsOfServiceTextView;
                                            TextView termsOfServiceTextView = ViewBindings.findChildViewById(view, R.id.termsOfServiceTextView);
                                            if (termsOfServiceTextView != null) {
                                                missingId = R.id.titleTextView;
                                                if (ViewBindings.findChildViewById(view, R.id.titleTextView) != null) {
                                                    missingId = R.id.verticalView;
                                                    View verticalView = ViewBindings.findChildViewById(view, R.id.verticalView);
                                                    if (verticalView != null) {
                                                        missingId = R.id.yesRadioButton;
                                                        RadioButton yesRadioButton = ViewBindings.findChildViewById(view, R.id.yesRadioButton);
                                                        if (yesRadioButton != null) {
                                                            // Every required view exists at this point, and the
                                                            // root must be a ConstraintLayout for this cast to
                                                            // succeed.
                                                            root = (ConstraintLayout) view;
                                                            this.binding = new DialogTermsPrivacyBinding(root, closeImageView, noRadioButton,
                                                                    privacyPolicyTextView, radioGroup, termsOfServiceTextView,
                                                                    verticalView, yesRadioButton);
                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup ends here with a NullPointerException naming the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        // onStart runs every time the fragment starts, so the listeners and the radio selection
        // below are applied again on each start.
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() can return null, and in that case the window size is left unchanged.
        if (dialog != null) {
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setLayout(-1, -1);
        }
        DialogTermsPrivacyBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding.closeImageView).setOnClickListener(new ButtonClickListener(this, 0));
        // 8 underlines the link text
        ((TextView) binding.privacyPolicyTextView).setPaintFlags(((TextView) binding.privacyPolicyTextView).getPaintFlags() | 8);
        ((TextView) binding.privacyPolicyTextView).setOnClickListener(new ButtonClickListener(this, 1));

        ((TextView) binding.termsOfServiceTextView).setPaintFlags(((TextView) binding.termsOfServiceTextView).getPaintFlags() | 8);
        ((TextView) binding.termsOfServiceTextView).setOnClickListener(new ButtonClickListener(this, 2));
        FlashlightPreferences preferenceHelper = AppHelpersKt.prefHelper;
        Context context = this.context;
        if (context != null) {
            // Called before the preferences field is read; checkNotNull then requires that field
            // to be non-null.
            preferenceHelper.ensurePreferences(context);
            SharedPreferences preferences = preferenceHelper.preferences;
            Intrinsics.checkNotNull(preferences);
            // A missing key defaults to true and checks yes. The selection is set before the change
            // listener is attached, so restoring it does not fire the listener.
            if (preferences.getBoolean("TERM_YES_NO", true)) {
                ((RadioButton) binding.yesRadioButton).setChecked(true);
            } else {
                ((RadioButton) binding.noRadioButton).setChecked(true);
            }
            ((RadioGroup) binding.radioGroup).setOnCheckedChangeListener(new RadioCheckListener(1, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogTermsPrivacyBinding binding = this.binding;
        if (binding != null) {
            ConstraintLayout root = (ConstraintLayout) binding.root;
            // The handler is built with code 13 and set on the root. requestApplyInsets then asks
            // the system to dispatch insets again, so the new listener runs even if insets were
            // already applied.
            MultiCallbackHandler multiCallbackHandler = new MultiCallbackHandler(13);
            ViewCompat.setOnApplyWindowInsetsListener(root, multiCallbackHandler);
            ViewCompat.requestApplyInsets((ConstraintLayout) binding.root);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * z selects the page: true opens the privacy section and false the terms section of the policy
     * page.
     */
    public final void openPolicyLink(boolean z) {
        try {
            String spf = z ? "https://www.appmaker.example/privacy-policy.html#privacy/" : "https://www.appmaker.example/privacy-policy.html#terms/";
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(268435456);
            intent.setData(Uri.parse(spf));
            // Despite its name, this is the context stored by onAttach. If it is null, an
            // uninitialized-property exception is thrown, and the catch below does not handle it.
            Context applicationContext = context;
            if (applicationContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // If no app can handle the link, ActivityNotFoundException is caught and ignored, so
            // the tap does nothing.
            applicationContext.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
        }
    }
}
