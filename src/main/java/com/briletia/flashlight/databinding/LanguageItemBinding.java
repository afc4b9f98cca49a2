package com.briletia.flashlight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briletia.flashlight.R;

/**
 * Views of R.layout.language_item, one cell of the language grid: the selector frame and the
 * language title.
 */
public final class LanguageItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout languageSelectorLayout;
    public final TextView txtTitle;

    private LanguageItemBinding(ConstraintLayout root, ConstraintLayout languageSelectorLayout, TextView txtTitle) {
        this.root = root;
        this.languageSelectorLayout = languageSelectorLayout;
        this.txtTitle = txtTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static LanguageItemBinding bind(View rootView) {
        int id = R.id.languageSelectorLayout;
        ConstraintLayout languageSelectorLayout = ViewBindings.findChildViewById(rootView, id);
        if (languageSelectorLayout != null) {
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle != null) {
                return new LanguageItemBinding((ConstraintLayout) rootView, languageSelectorLayout, txtTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
