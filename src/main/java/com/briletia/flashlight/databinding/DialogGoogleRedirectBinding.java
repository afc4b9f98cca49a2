package com.briletia.flashlight.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.dialog_google_redirect (GoogleRedirectDialog): the promoted app's icon, the
 * backdrop, the "later" button and the button that opens the store.
 */
public final class DialogGoogleRedirectBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView appIconImageView;
    public final View bgView;
    public final View iconCenterView;
    public final Button laterButton;
    public final Button yesButton;

    public DialogGoogleRedirectBinding(ConstraintLayout root, ImageView appIconImageView, View bgView, View iconCenterView,
            Button laterButton, Button yesButton) {
        this.root = root;
        this.appIconImageView = appIconImageView;
        this.bgView = bgView;
        this.iconCenterView = iconCenterView;
        this.laterButton = laterButton;
        this.yesButton = yesButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
