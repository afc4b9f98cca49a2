/*
 * Gives typed access to the views of the like_rate_us layout. inflate builds the tree and hands
 * its root to bind. bind finds each required child through ViewFinder in a fixed order and throws,
 * naming the first missing id, as soon as one lookup returns null. The root RelativeLayout is
 * stored twice, as rootView and as relativeRateUsRoot, so getRoot and that field give the same
 * view.
 */
package com.briletia.flashlight.databinding;

import S0.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.flashlight.R;

public final class LikeRateUsBinding {
    public final Button btnclosefeedback;
    public final ImageView deviceimage;
    public final RelativeLayout linRateus;
    public final RelativeLayout relativeRateUsBg;
    /**
     * Not looked up by id: bind sets it to the root view, so it is the same object that getRoot()
     * returns.
     */
    public final RelativeLayout relativeRateUsRoot;
    private final RelativeLayout rootView;
    public final TextView txtLater;
    public final TextView txtLoveusTitle;
    public final TextView txtRateUsGreat;
    public final TextView txtRateUsMessage;

    private LikeRateUsBinding(RelativeLayout rootView, Button btnclosefeedback, ImageView deviceimage, RelativeLayout linRateus, RelativeLayout relativeRateUsBg, RelativeLayout relativeRateUsRoot, TextView txtLater, TextView txtLoveusTitle, TextView txtRateUsGreat, TextView txtRateUsMessage) {
        this.rootView = rootView;
        this.btnclosefeedback = btnclosefeedback;
        this.deviceimage = deviceimage;
        this.linRateus = linRateus;
        this.relativeRateUsBg = relativeRateUsBg;
        this.relativeRateUsRoot = relativeRateUsRoot;
        this.txtLater = txtLater;
        this.txtLoveusTitle = txtLoveusTitle;
        this.txtRateUsGreat = txtRateUsGreat;
        this.txtRateUsMessage = txtRateUsMessage;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LikeRateUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflated view is added to viewGroup only when z is true, so a null viewGroup is allowed
     * only with z false.
     */
    public static LikeRateUsBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        View inflate = inflater.inflate(R.layout.like_rate_us, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LikeRateUsBinding bind(View rootView) {
        // Before each lookup, i is set to that lookup's id. If deviceimage is missing, the chain
        // stops there, i equals R.id.deviceimage, and the btnclosefeedback result is discarded.
        int i = R.id.btnclosefeedback;
        // The cast applies to the view that was found; one of a different class under this id
        // throws ClassCastException, not the NullPointerException below.
        Button button = (Button) ViewFinder.findChildViewById(rootView, R.id.btnclosefeedback);
        if (button != null) {
            i = R.id.deviceimage;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, R.id.deviceimage);
            if (imageView != null) {
                i = R.id.lin_rateus;
                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.lin_rateus);
                if (relativeLayout != null) {
                    i = R.id.relativeRateUsBg;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.relativeRateUsBg);
                    if (relativeLayout2 != null) {
                        // The root is cast after relativeRateUsBg is found but before the text
                        // views are checked. A root of the wrong type therefore fails here with
                        // ClassCastException even if a later view is missing.
                        RelativeLayout relativeLayout3 = (RelativeLayout) rootView;
                        i = R.id.txtLater;
                        TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtLater);
                        if (textView != null) {
                            i = R.id.txt_loveus_title;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, R.id.txt_loveus_title);
                            if (textView2 != null) {
                                i = R.id.txtRateUsGreat;
                                TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtRateUsGreat);
                                if (textView3 != null) {
                                    i = R.id.txtRateUsMessage;
                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtRateUsMessage);
                                    if (textView4 != null) {
                                        // relativeLayout3 fills both the rootView and
                                        // relativeRateUsRoot parameters.
                                        return new LikeRateUsBinding(relativeLayout3, button, imageView, relativeLayout, relativeLayout2, relativeLayout3, textView, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; the message holds the full resource name that
        // getResourceName returns for i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
