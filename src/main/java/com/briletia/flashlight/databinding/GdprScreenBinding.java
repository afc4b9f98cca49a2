/*
 * Binds the views of the gdpr_screen layout to typed fields so callers can reach them without
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each child by id, checks every required one for null in a fixed order, and throws
 * naming the first absent id. getRoot returns the same RelativeLayout that bind received.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletia.flashlight.R;

public final class GdprScreenBinding {
    /**
     * May be null, since bind passes it on without a null check; every other view field is
     * non-null once construction succeeds.
     */
    public final ImageView imageView6;
    public final ImageView mainImg;
    public final TextView privacy;
    public final TextView privacyPolicyTextView;
    public final TextView relGetstart;
    private final RelativeLayout rootView;
    public final ConstraintLayout termsAndPrivacyConstraintLayout;
    public final TextView termsOfServiceTextView;
    public final View verticalView;

    /**
     * Private so that instances come only from bind, which has already checked the required views.
     */
    private GdprScreenBinding(RelativeLayout rootView, ImageView imageView6, ImageView mainImg, TextView privacy, TextView privacyPolicyTextView, TextView relGetstart, ConstraintLayout termsAndPrivacyConstraintLayout, TextView termsOfServiceTextView, View verticalView) {
        this.rootView = rootView;
        this.imageView6 = imageView6;
        this.mainImg = mainImg;
        this.privacy = privacy;
        this.privacyPolicyTextView = privacyPolicyTextView;
        this.relGetstart = relGetstart;
        this.termsAndPrivacyConstraintLayout = termsAndPrivacyConstraintLayout;
        this.termsOfServiceTextView = termsOfServiceTextView;
        this.verticalView = verticalView;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the layout root gets no parent-derived layout params and is not
     * attached anywhere.
     */
    public static GdprScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GdprScreenBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here. The parent is still passed so the root receives
        // layout params from it, and attaching is done separately below.
        View inflate = inflater.inflate(R.layout.gdpr_screen, viewGroup, false);
        // Passing true with a null parent fails at addView, so attaching needs a real parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static GdprScreenBinding bind(View rootView) {
        // imageView6 is optional, so it is not null-checked
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView6);
        // i always holds the id of the lookup in progress, so when the chain breaks it names the
        // first missing view. For example, if main_img and privacy exist but privacyPolicyTextView
        // does not, i is R.id.privacyPolicyTextView at the throw.
        int i = R.id.main_img;
        ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.main_img);
        if (imageView2 != null) {
            i = R.id.privacy;
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.privacy);
            if (textView != null) {
                i = R.id.privacyPolicyTextView;
                TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.privacyPolicyTextView);
                if (textView2 != null) {
                    i = R.id.rel_getstart;
                    TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.rel_getstart);
                    if (textView3 != null) {
                        i = R.id.termsAndPrivacyConstraintLayout;
                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.termsAndPrivacyConstraintLayout);
                        if (constraintLayout != null) {
                            i = R.id.termsOfServiceTextView;
                            TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.termsOfServiceTextView);
                            if (textView4 != null) {
                                i = R.id.vertical_view;
                                View findChildViewById = ViewBindings.findChildViewById(rootView, R.id.vertical_view);
                                if (findChildViewById != null) {
                                    // The root is cast only after all lookups succeed, so a root
                                    // that is not a RelativeLayout raises ClassCastException
                                    // instead of the missing-view error.
                                    return new GdprScreenBinding((RelativeLayout) rootView, imageView, imageView2, textView, textView2, textView3, constraintLayout, textView4, findChildViewById);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by every failed null check; getResourceName turns i into its full
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
