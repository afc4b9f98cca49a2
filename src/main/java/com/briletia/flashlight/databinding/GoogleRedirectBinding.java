/*
 * Holds typed references to the views of the google_redirect layout. inflate creates the tree from
 * the layout and passes its root to bind. bind finds each required child through ViewFinder, stops
 * at the first null result, and throws with that view's resource name. relativeRateUsRoot is not
 * looked up separately: it is the root view itself, so getRoot and relativeRateUsRoot return the
 * same RelativeLayout.
 */
package com.briletia.flashlight.databinding;

import S0.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.flashlight.R;

public final class GoogleRedirectBinding {
    public final ImageView imgIcon;
    public final LinearLayout linButtons;
    public final RelativeLayout mainLayout;
    public final Button relGreat;
    public final Button relNotnow;
    public final RelativeLayout relText;
    /**
     * Same object as rootView; bind passes the cast root for both constructor parameters.
     */
    public final RelativeLayout relativeRateUsRoot;
    private final RelativeLayout rootView;
    public final TextView txtDescription;
    public final TextView txtGTitle;

    private GoogleRedirectBinding(RelativeLayout rootView, ImageView imgIcon, LinearLayout linButtons, RelativeLayout mainLayout, Button relGreat, Button relNotnow, RelativeLayout relText, RelativeLayout relativeRateUsRoot, TextView txtDescription, TextView txtGTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.linButtons = linButtons;
        this.mainLayout = mainLayout;
        this.relGreat = relGreat;
        this.relNotnow = relNotnow;
        this.relText = relText;
        this.relativeRateUsRoot = relativeRateUsRoot;
        this.txtDescription = txtDescription;
        this.txtGTitle = txtGTitle;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static GoogleRedirectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null, as addView is called on it. With z false the
     * parent only supplies layout params for the inflated root.
     */
    public static GoogleRedirectBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        View inflate = inflater.inflate(R.layout.google_redirect, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static GoogleRedirectBinding bind(View rootView) {
        // Each lookup first stores its id in i, so the exception reports the view that was
        // missing. For example, a layout lacking lin_buttons throws with i set to
        // R.id.lin_buttons, and no later lookup runs.
        int i = R.id.imgIcon;
        // The cast applies to the view that was found; a view of another class under this id
        // throws ClassCastException rather than the missing-view error.
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, R.id.imgIcon);
        if (imageView != null) {
            i = R.id.lin_buttons;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.lin_buttons);
            if (linearLayout != null) {
                i = R.id.main_layout;
                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.main_layout);
                if (relativeLayout != null) {
                    i = R.id.rel_great;
                    Button button = (Button) ViewFinder.findChildViewById(rootView, R.id.rel_great);
                    if (button != null) {
                        i = R.id.rel_notnow;
                        Button button2 = (Button) ViewFinder.findChildViewById(rootView, R.id.rel_notnow);
                        if (button2 != null) {
                            i = R.id.relText;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.relText);
                            if (relativeLayout2 != null) {
                                // The root is cast here, before txt_description and txt_g_title
                                // are looked up. A root that is not a RelativeLayout therefore
                                // fails with ClassCastException even if those later views are also
                                // absent.
                                RelativeLayout relativeLayout3 = (RelativeLayout) rootView;
                                i = R.id.txt_description;
                                TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.txt_description);
                                if (textView != null) {
                                    i = R.id.txt_g_title;
                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, R.id.txt_g_title);
                                    if (textView2 != null) {
                                        // relativeLayout3 appears twice because both rootView and
                                        // relativeRateUsRoot take the root.
                                        return new GoogleRedirectBinding(relativeLayout3, imageView, linearLayout, relativeLayout, button, button2, relativeLayout2, relativeLayout3, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached from a failed null check; rootView's resources turn i into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
