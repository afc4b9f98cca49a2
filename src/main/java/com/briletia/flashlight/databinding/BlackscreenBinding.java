/*
 * Holds the views of the blackscreen layout after it has been inflated into a parent, keeping the
 * view given to bind as the root next to its rlBackground child. inflate adds the layout's views
 * straight into the supplied parent and then binds that parent, so the parent itself becomes the
 * root, and a null parent is rejected with NullPointerException("parent") before anything is
 * inflated.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.briletia.flashlight.R;

public final class BlackscreenBinding {

    private final View rootView;
    public final RelativeLayout rlBackground;

    private BlackscreenBinding(View view, RelativeLayout relativeLayout) {
        this.rootView = view;
        this.rlBackground = relativeLayout;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static BlackscreenBinding bind(View view) {
        // ViewBindings.findChildViewById searches below the given view for rlBackground; a null
        // result means the id is absent, and bind then fails at once with an exception carrying
        // that id's full resource name instead of returning a half-filled binding.
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlBackground);
        if (relativeLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rlBackground)));
        }
        return new BlackscreenBinding(view, relativeLayout);
    }

    public static BlackscreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.blackscreen, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
