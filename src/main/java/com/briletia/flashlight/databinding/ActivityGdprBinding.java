package com.briletia.flashlight.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.activity_gdpr (GDPRActivity). The root ConstraintLayout is passed twice: as root
 * and as gdprMainView, the view that takes the window insets.
 */
public final class ActivityGdprBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button acceptButton;
    public final ConstraintLayout gdprMainView;
    public final ImageView mainImage;
    public final TextView privacyPolicyText;
    public final TextView termsOfServiceText;
    public final View verticalView;

    public ActivityGdprBinding(ConstraintLayout root, Button acceptButton, ConstraintLayout gdprMainView, ImageView mainImage,
            TextView privacyPolicyText, TextView termsOfServiceText, View verticalView) {
        this.root = root;
        this.acceptButton = acceptButton;
        this.gdprMainView = gdprMainView;
        this.mainImage = mainImage;
        this.privacyPolicyText = privacyPolicyText;
        this.termsOfServiceText = termsOfServiceText;
        this.verticalView = verticalView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
