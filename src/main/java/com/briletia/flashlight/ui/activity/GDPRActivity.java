/*
 * Consent screen that binds its layout by hand and wires the links and the accept button. onCreate
 * inflates the layout and resolves each required view; if any is absent it throws, naming that id.
 * Once all views are found it builds the binding, sets the content view, logs a Crashlytics
 * breadcrumb, loads the main image with Glide, applies window insets and underlines the two link
 * texts. It then attaches click listeners to the privacy, terms and accept views, launches a
 * coroutine on the IO dispatcher and registers a back-press callback tied to this activity. The
 * fade helpers run on create and again on every pause.
 */
package com.briletia.flashlight.ui.activity;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.callbacks.ActivityLaunchCoroutine;
import app.callbacks.CallbackDispatcher;
import app.callbacks.GdprClickListener;
import app.callbacks.WindowUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.briletia.flashlight.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.briletia.flashlight.databinding.ActivityGdprBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GDPRActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned only after every required view is found; each later read is null-checked and would
     * throw an uninitialized-property error if it were still null.
     */
    public ActivityGdprBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The fade and edge-to-edge setup run before any view is inflated or set.
        WindowUtils.openWithFade(this);
        WindowUtils.applyEdgeToEdge(this);
        View view = getLayoutInflater().inflate(R.layout.activity_gdpr, null, false);
        // Each required view is resolved in turn; missingId holds the id reported if one is absent.
        int missingId = R.id.acceptButton;
        Button acceptButton = ViewBindings.findChildViewById(view, R.id.acceptButton);
        if (acceptButton != null) {
            missingId = R.id.descriptionTextView;
            if (ViewBindings.findChildViewById(view, R.id.descriptionTextView) != null) {
                // The inflated root must be a ConstraintLayout, otherwise this cast throws.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                missingId = R.id.imageView2;
                // imageView2, descriptionTextView and termsAndPrivacyConstraintLayout are only
                // checked for presence and are not stored in the binding.
                if (ViewBindings.findChildViewById(view, R.id.imageView2) != null) {
                    missingId = R.id.main_img;
                    ImageView mainImage = ViewBindings.findChildViewById(view, R.id.main_img);
                    if (mainImage != null) {
                        missingId = R.id.privacyPolicyTextView;
                        TextView privacyPolicyText = ViewBindings.findChildViewById(view, R.id.privacyPolicyTextView);
                        if (privacyPolicyText != null) {
                            missingId = R.id.termsAndPrivacyConstraintLayout;
                            if (ViewBindings.findChildViewById(view, R.id.termsAndPrivacyConstraintLayout) != null) {
                                missingId = R.id.termsOfServiceTextView;
                                TextView termsOfServiceText = ViewBindings.findChildViewById(view, R.id.termsOfServiceTextView);
                                if (termsOfServiceText != null) {
                                    missingId = R.id.verticalView;
                                    View verticalView = ViewBindings.findChildViewById(view, R.id.verticalView);
                                    if (verticalView != null) {
                                        // The root layout is passed twice, as the root and again
                                        // for the layout slot that is later read as gdprMainView.
                                        this.binding = new ActivityGdprBinding(rootLayout, acceptButton, rootLayout, mainImage, privacyPolicyText, termsOfServiceText, verticalView);
                                        setContentView(rootLayout);
                                        // Adds a breadcrumb to any later crash report, showing
                                        // that this screen was shown.
                                        FirebaseCrashlytics.getInstance().log("GDPRScreen_Show");
                                        RequestBuilder requestBuilder = Glide.with(this).load(R.drawable.gdpr_main);
                                        ActivityGdprBinding permissionDialogBinding = this.binding;
                                        // Cannot throw here because binding was just assigned; the
                                        // same guard repeats before each later read.
                                        if (permissionDialogBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // Glide loads the bundled drawable into the main image
                                        // view asynchronously.
                                        requestBuilder.into((ImageView) permissionDialogBinding.mainImage);
                                        ActivityGdprBinding permissionDialogBinding2 = this.binding;
                                        if (permissionDialogBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ConstraintLayout constraintLayout = (ConstraintLayout) permissionDialogBinding2.gdprMainView;
                                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "gdprMainView");
                                        // Insets are applied to the bound root layout.
                                        WindowUtils.applyWindowInsets(constraintLayout);
                                        ActivityGdprBinding permissionDialogBinding3 = this.binding;
                                        if (permissionDialogBinding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        TextView textView = (TextView) permissionDialogBinding3.privacyPolicyText;
                                        // OR-ing in 8, Paint.UNDERLINE_TEXT_FLAG, underlines the
                                        // text and keeps the flags already set.
                                        textView.setPaintFlags(textView.getPaintFlags() | 8);
                                        ActivityGdprBinding permissionDialogBinding4 = this.binding;
                                        if (permissionDialogBinding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        TextView textView2 = (TextView) permissionDialogBinding4.termsOfServiceText;
                                        textView2.setPaintFlags(textView2.getPaintFlags() | 8);
                                        ActivityGdprBinding permissionDialogBinding5 = this.binding;
                                        if (permissionDialogBinding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) permissionDialogBinding5.privacyPolicyText).setOnClickListener(new GdprClickListener(this, 0));
                                        ActivityGdprBinding permissionDialogBinding6 = this.binding;
                                        if (permissionDialogBinding6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) permissionDialogBinding6.termsOfServiceText).setOnClickListener(new GdprClickListener(this, 1));
                                        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
                                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                                        // Runs on the IO dispatcher inside lifecycleScope, so the
                                        // coroutine is cancelled when the activity is destroyed.
                                        BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ActivityLaunchCoroutine(this, null, 0));
                                        ActivityGdprBinding permissionDialogBinding7 = this.binding;
                                        if (permissionDialogBinding7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((Button) permissionDialogBinding7.acceptButton).setOnClickListener(new GdprClickListener(this, 2));
                                        // Passing this activity as the owner keeps the callback
                                        // active only while the activity is started and removes it
                                        // on destroy.
                                        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new CallbackDispatcher(0, this));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; for example, a layout without main_img reports that
        // id's full resource name in the exception.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Runs on every pause, not only when the activity is finishing.
        WindowUtils.finishWithFade(this);
    }
}
