package com.briletia.flashlight.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletia.flashlight.R;

/**
 * Views of R.layout.more_apps_item, one tile of the more-apps grid: icon, name and the
 * install/open button.
 */
public final class MoreAppsItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView appIconImageView;
    public final TextView appNameTextView;
    public final Button installButton;

    private MoreAppsItemBinding(ConstraintLayout root, ImageView appIconImageView, TextView appNameTextView, Button installButton) {
        this.root = root;
        this.appIconImageView = appIconImageView;
        this.appNameTextView = appNameTextView;
        this.installButton = installButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static MoreAppsItemBinding bind(View rootView) {
        int id = R.id.appIconImageView;
        ImageView appIconImageView = ViewBindings.findChildViewById(rootView, id);
        if (appIconImageView != null) {
            id = R.id.appNameTextView;
            TextView appNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (appNameTextView != null) {
                id = R.id.installButton;
                Button installButton = ViewBindings.findChildViewById(rootView, id);
                if (installButton != null) {
                    return new MoreAppsItemBinding((ConstraintLayout) rootView, appIconImageView, appNameTextView, installButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
