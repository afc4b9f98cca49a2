/*
 * Holds typed references to the views of the app-update layout. inflate creates the layout and
 * passes its root to bind. bind looks up four required children by id and builds the holder, or
 * throws when any of them is absent.
 */
package com.briletia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, and each field is set once by the private constructor.
 */
public final class ActivityAppUpdateCustomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView updateTextView;

    private ActivityAppUpdateCustomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeImageView, @NonNull TextView descriptionTextView,
            @NonNull TextView titleTextView, @NonNull TextView updateTextView) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.descriptionTextView = descriptionTextView;
        this.titleTextView = titleTextView;
        this.updateTextView = updateTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppUpdateCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root receives no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppUpdateCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view itself only on request; parent must
        // be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(2131558428, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppUpdateCustomBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the id of the view that was
        // not found.
        missingId: {
            id = 2131361968;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = 2131361998;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = 2131362554;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = 2131362687;
            TextView updateTextView = ViewBindings.findChildViewById(rootView, id);
            if (updateTextView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityAppUpdateCustomBinding((ConstraintLayout) rootView, closeImageView,
                    descriptionTextView, titleTextView, updateTextView);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
