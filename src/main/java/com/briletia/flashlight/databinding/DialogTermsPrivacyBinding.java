package com.briletia.flashlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.dialog_terms_privacy (TermsPrivacyDialog): the close image, the two policy
 * links and the yes/no consent choice.
 */
public final class DialogTermsPrivacyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView closeImageView;
    public final RadioButton noRadioButton;
    public final TextView privacyPolicyTextView;
    public final RadioGroup radioGroup;
    public final TextView termsOfServiceTextView;
    public final View verticalView;
    public final RadioButton yesRadioButton;

    public DialogTermsPrivacyBinding(ConstraintLayout root, ImageView closeImageView, RadioButton noRadioButton,
            TextView privacyPolicyTextView, RadioGroup radioGroup, TextView termsOfServiceTextView, View verticalView,
            RadioButton yesRadioButton) {
        this.root = root;
        this.closeImageView = closeImageView;
        this.noRadioButton = noRadioButton;
        this.privacyPolicyTextView = privacyPolicyTextView;
        this.radioGroup = radioGroup;
        this.termsOfServiceTextView = termsOfServiceTextView;
        this.verticalView = verticalView;
        this.yesRadioButton = yesRadioButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
