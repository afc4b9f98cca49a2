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
import checks.NullChecks;
import app.flashlight.MultiCallbackHandler;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;

import insets.InsetsListenerHelper;
import insets.ViewInsetsHelper;
import insets.ViewTagStore;

import com.google.android.gms.internal.ads.n9_2;
import com.briletia.flashlight.R;

import java.util.WeakHashMap;

import fragments.BaseDialogFragment;
import views.ViewFinder;

/**
 * Full-screen dialog with two policy links, a yes/no choice and a close button.
 */
public final class TermsPrivacyDialog extends BaseDialogFragment {

    public n9_2 binding;
    /**
     * Set in onAttach. Every method that needs it throws if it is still null.
     */
    public Context context;

    @Override
    public final void onAttach(Context context) {
        NullChecks.checkNotNullParameter("context", context);
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.Theme_AppCompat_Light_NoActionBar_FullScreen);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout root;
        NullChecks.checkNotNullParameter("inflater", inflater);
        View view = getLayoutInflater().inflate(R.layout.dialog_terms_privacy, container, false);
        // missingId follows each lookup so the exception names the view the layout lacks. Views
        // only checked for presence are not kept in the binding.
        int missingId = R.id.bottomConstraintLayout;
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, R.id.bottomConstraintLayout) != null) {
            missingId = R.id.closeImageView;
            ImageView closeImageView = (ImageView) ViewFinder.findChildViewById(view, R.id.closeImageView);
            if (closeImageView != null) {
                missingId = R.id.description1TextView;
                if ((TextView) ViewFinder.findChildViewById(view, R.id.description1TextView) != null) {
                    missingId = R.id.description2TextView;
                    if ((TextView) ViewFinder.findChildViewById(view, R.id.description2TextView) != null) {
                        missingId = R.id.descriptionScrollView;
                        if ((ScrollView) ViewFinder.findChildViewById(view, R.id.descriptionScrollView) != null) {
                            missingId = R.id.noRadioButton;
                            RadioButton noRadioButton = (RadioButton) ViewFinder.findChildViewById(view, R.id.noRadioButton);
                            if (noRadioButton != null) {
                                missingId = R.id.privacyPolicyTextView;
                                TextView privacyPolicyTextView = (TextView) ViewFinder.findChildViewById(view, R.id.privacyPolicyTextView);
                                if (privacyPolicyTextView != null) {
                                    missingId = R.id.radioGroup;
                                    RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(view, R.id.radioGroup);
                                    if (radioGroup != null) {
                                        missingId = R.id.radioGroupScrollView;
                                        if ((ScrollView) ViewFinder.findChildViewById(view, R.id.radioGroupScrollView) != null) {
                                            missingId = R.id.termsOfServiceTextView;
                                            TextView termsOfServiceTextView = (TextView) ViewFinder.findChildViewById(view, R.id.termsOfServiceTextView);
                                            if (termsOfServiceTextView != null) {
                                                missingId = R.id.titleTextView;
                                                if ((TextView) ViewFinder.findChildViewById(view, R.id.titleTextView) != null) {
                                                    missingId = R.id.verticalView;
                                                    View verticalView = ViewFinder.findChildViewById(view, R.id.verticalView);
                                                    if (verticalView != null) {
                                                        missingId = R.id.yesRadioButton;
                                                        RadioButton yesRadioButton = (RadioButton) ViewFinder.findChildViewById(view, R.id.yesRadioButton);
                                                        if (yesRadioButton != null) {
                                                            // The layout's root must be a ConstraintLayout, or
                                                            // this cast fails.
                                                            root = (ConstraintLayout) view;
                                                            this.binding = new n9_2(root, closeImageView, noRadioButton,
                                                                    privacyPolicyTextView, radioGroup, termsOfServiceTextView,
                                                                    verticalView, yesRadioButton);
                                                            NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Skipped when no dialog is attached. The window exists by onStart, which is why the size
        // is set here.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            NullChecks.checkNotNull(window);
            window.setLayout(-1, -1);
        }
        // Everything below runs on every onStart, so listeners and the radio selection are
        // re-applied each time the dialog returns to the foreground.
        n9_2 binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) binding.Y).setOnClickListener(new TermsPrivacyClickListener(this, 0));
        // 8 underlines the link text
        ((TextView) binding.m0).setPaintFlags(((TextView) binding.m0).getPaintFlags() | 8);
        ((TextView) binding.m0).setOnClickListener(new TermsPrivacyClickListener(this, 1));

        ((TextView) binding.o0).setPaintFlags(((TextView) binding.o0).getPaintFlags() | 8);
        ((TextView) binding.o0).setOnClickListener(new TermsPrivacyClickListener(this, 2));
        FlashlightPreferences preferenceHelper = AppHelpersKt.prefHelper;
        Context context = this.context;
        if (context != null) {
            // Preferences are loaded first so the stored choice, not a stale value, picks the
            // checked button.
            preferenceHelper.loadPreferences(context);
            SharedPreferences preferences = preferenceHelper.preferences;
            NullChecks.checkNotNull(preferences);
            // A missing key defaults to true and checks q0. The selection is set before the change
            // listener is attached, so restoring it does not fire the listener.
            if (preferences.getBoolean("TERM_YES_NO", true)) {
                ((RadioButton) binding.q0).setChecked(true);
            } else {
                ((RadioButton) binding.Z).setChecked(true);
            }
            ((RadioGroup) binding.n0).setOnCheckedChangeListener(new RadioCheckListener(1, this));
        } else {
            // Reached only if onAttach never ran.
            NullChecks.throwUninitializedPropertyAccessException("context");
            throw null;
        }

    }

    @Override
    public final void onViewCreated(View view) {
        NullChecks.checkNotNullParameter("view", view);
        // The binding comes from onCreateView, which runs first. The throw is reached only if no
        // view was created.
        n9_2 binding = this.binding;
        if (binding != null) {
            ConstraintLayout root = (ConstraintLayout) binding.X;
            MultiCallbackHandler multiCallbackHandler = new MultiCallbackHandler(13);
            WeakHashMap weakHashMap = ViewTagStore.tags;
            InsetsListenerHelper.setOnApplyWindowInsetsListener(root, multiCallbackHandler);
            ViewInsetsHelper.applyInsets((ConstraintLayout) binding.X);
            return;
        }
        NullChecks.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * true opens the privacy section and false the terms section. With no activity able to handle
     * VIEW, the exception is swallowed and nothing happens.
     */
    public final void openPolicyLink(boolean z) {
        try {
            String spf = z ? "https://www.appmaker.example/privacy-policy.html#privacy/" : "https://www.appmaker.example/privacy-policy.html#terms/";
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(268435456);
            intent.setData(Uri.parse(spf));
            // Uses the context stored in onAttach and throws if the fragment was never attached.
            Context applicationContext = context;
            if (applicationContext == null) {
                NullChecks.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            applicationContext.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
        }
    }
}
