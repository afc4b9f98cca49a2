package com.briletia.flashlight.ui.activity;

import common.ViewFinder;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.o_2;
import androidx.lifecycle.q0_2;

import app.callbacks.ActivityLaunchCoroutine;
import app.callbacks.CallbackDispatcher;
import app.callbacks.GdprClickListener;
import app.callbacks.WindowUtils;

import com.bumptech.glide.j;
import com.briletia.flashlight.R;

import fd.d0_2;
import fd.w_2;

import analytics.Analytics;

import base.BaseActivity;

import md.d_2;
import md.e_2;

import bindings.PermissionDialogBinding;

import app.task.l_2;

import vc.Intrinsics;

/**
 * Consent screen. Every required view must exist before the content is set, or onCreate throws.
 */
public final class GDPRActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only after all views resolve. Each later read is null-checked before use.
     */
    public PermissionDialogBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setupWindow runs only here, while restoreWindow runs on every pause.
        WindowUtils.setupWindow(this);
        WindowUtils.enableEdgeToEdge(this);
        // Inflated without a parent so it becomes content only after all views are checked.
        View view = getLayoutInflater().inflate(R.layout.activity_gdpr, null, false);
        // Each required view is resolved in turn; missingId holds the id reported if one is absent.
        int missingId = R.id.acceptButton;
        Button acceptButton = (Button) ViewFinder.findChildViewById(view, R.id.acceptButton);
        if (acceptButton != null) {
            missingId = R.id.descriptionTextView;
            // descriptionTextView and imageView2 are checked for presence only and are not kept in
            // the binding.
            if ((TextView) ViewFinder.findChildViewById(view, R.id.descriptionTextView) != null) {
                // The cast requires the layout root to be a ConstraintLayout, or a
                // ClassCastException is thrown.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                missingId = R.id.imageView2;
                if ((ImageView) ViewFinder.findChildViewById(view, R.id.imageView2) != null) {
                    missingId = R.id.main_img;
                    ImageView mainImage = (ImageView) ViewFinder.findChildViewById(view, R.id.main_img);
                    if (mainImage != null) {
                        missingId = R.id.privacyPolicyTextView;
                        TextView privacyPolicyText = (TextView) ViewFinder.findChildViewById(view, R.id.privacyPolicyTextView);
                        if (privacyPolicyText != null) {
                            missingId = R.id.termsAndPrivacyConstraintLayout;
                            if ((ConstraintLayout) ViewFinder.findChildViewById(view, R.id.termsAndPrivacyConstraintLayout) != null) {
                                missingId = R.id.termsOfServiceTextView;
                                TextView termsOfServiceText = (TextView) ViewFinder.findChildViewById(view, R.id.termsOfServiceTextView);
                                if (termsOfServiceText != null) {
                                    missingId = R.id.verticalView;
                                    View verticalView = ViewFinder.findChildViewById(view, R.id.verticalView);
                                    if (verticalView != null) {
                                        // The root layout is passed twice, filling both the root
                                        // and one inner view slot of the binding.
                                        this.binding = new PermissionDialogBinding(rootLayout, acceptButton, rootLayout, mainImage, privacyPolicyText, termsOfServiceText, verticalView);
                                        setContentView(rootLayout);
                                        // Logged only once every view has resolved and the content
                                        // is set.
                                        Analytics.getInstance().logEvent("GDPRScreen_Show");
                                        // The gdpr_main drawable is loaded through Glide into the
                                        // main image.
                                        j requestBuilder = com.bumptech.glide.b_2.b(this).c(this).j(R.drawable.gdpr_main);
                                        PermissionDialogBinding permissionDialogBinding = this.binding;
                                        if (permissionDialogBinding == null) {
                                            Intrinsics.j("binding");
                                            throw null;
                                        }
                                        requestBuilder.y((ImageView) permissionDialogBinding.mainImage);
                                        PermissionDialogBinding permissionDialogBinding2 = this.binding;
                                        if (permissionDialogBinding2 == null) {
                                            Intrinsics.j("binding");
                                            throw null;
                                        }
                                        ConstraintLayout constraintLayout = (ConstraintLayout) permissionDialogBinding2.gdprMainView;
                                        Intrinsics.d("gdprMainView", constraintLayout);
                                        // Insets are applied to the view held as gdprMainView.
                                        WindowUtils.applyInsets(constraintLayout);
                                        PermissionDialogBinding permissionDialogBinding3 = this.binding;
                                        if (permissionDialogBinding3 == null) {
                                            Intrinsics.j("binding");
                                            throw null;
                                        }
                                        TextView textView = (TextView) permissionDialogBinding3.privacyPolicyText;
                                        // OR with 8 adds the underline paint flag and keeps the
                                        // existing flags.
                                        textView.setPaintFlags(textView.getPaintFlags() | 8);
                                        PermissionDialogBinding permissionDialogBinding4 = this.binding;
                                        if (permissionDialogBinding4 == null) {
                                            Intrinsics.j("binding");
                                            throw null;
                                        }
                                        TextView textView2 = (TextView) permissionDialogBinding4.termsOfServiceText;
                                        textView2.setPaintFlags(textView2.getPaintFlags() | 8);
                                        PermissionDialogBinding permissionDialogBinding5 = this.binding;
                                        if (permissionDialogBinding5 == null) {
                                            Intrinsics.j("binding");
                                            throw null;
                                        }
                                        ((TextView) permissionDialogBinding5.privacyPolicyText).setOnClickListener(new GdprClickListener(this, 0));
                                        PermissionDialogBinding permissionDialogBinding6 = this.binding;
                                        if (permissionDialogBinding6 == null) {
                                            Intrinsics.j("binding");
                                            throw null;
                                        }
                                        ((TextView) permissionDialogBinding6.termsOfServiceText).setOnClickListener(new GdprClickListener(this, 1));
                                        o_2 lifecycleScope = q0_2.e(this);
                                        e_2 defaultDispatcher = d0_2.a;
                                        w_2.i(lifecycleScope, d_2.Z, new ActivityLaunchCoroutine(this, null, 0), 2);
                                        PermissionDialogBinding permissionDialogBinding7 = this.binding;
                                        if (permissionDialogBinding7 == null) {
                                            Intrinsics.j("binding");
                                            throw null;
                                        }
                                        ((Button) permissionDialogBinding7.acceptButton).setOnClickListener(new GdprClickListener(this, 2));
                                        l_2.b(j(), this, new CallbackDispatcher(0, this), 2);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if acceptButton exists but descriptionTextView does not, the message names
        // descriptionTextView's resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        WindowUtils.restoreWindow(this);
    }
}
