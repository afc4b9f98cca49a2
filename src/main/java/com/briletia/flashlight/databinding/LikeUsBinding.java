/*
 * Wraps the views of the like_us layout in typed fields. inflate creates the tree and hands the
 * root to bind. bind checks nine required children through ViewFinder in a fixed order and throws
 * on the first missing one, naming it by resource. The root RelativeLayout is kept twice, as
 * rootView and as relativeRateUsRoot, and txtLater is looked up by R.id.txt_later.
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

public final class LikeUsBinding {
    public final ImageView btnRateUsGreat;
    public final ImageView btnRateUsNotNow;
    public final Button btnclosefeedback;
    public final LinearLayout linButtons;
    /**
     * Typed as RelativeLayout here, so bind's cast fails if rel_great or rel_notnow belongs to a
     * view of another class.
     */
    public final RelativeLayout relGreat;
    public final RelativeLayout relNotnow;
    public final RelativeLayout relativeRateUsBg;
    /**
     * Set from the root itself in bind, never from a child lookup, so it is the same object that
     * getRoot() returns.
     */
    public final RelativeLayout relativeRateUsRoot;
    private final RelativeLayout rootView;
    public final TextView txtLater;
    public final TextView txtRateUsMessage;

    /**
     * Private; bind supplies the same root object for rootView and relativeRateUsRoot.
     */
    private LikeUsBinding(RelativeLayout rootView, ImageView btnRateUsGreat, ImageView btnRateUsNotNow, Button btnclosefeedback, LinearLayout linButtons, RelativeLayout relGreat, RelativeLayout relNotnow, RelativeLayout relativeRateUsBg, RelativeLayout relativeRateUsRoot, TextView txtLater, TextView txtRateUsMessage) {
        this.rootView = rootView;
        this.btnRateUsGreat = btnRateUsGreat;
        this.btnRateUsNotNow = btnRateUsNotNow;
        this.btnclosefeedback = btnclosefeedback;
        this.linButtons = linButtons;
        this.relGreat = relGreat;
        this.relNotnow = relNotnow;
        this.relativeRateUsBg = relativeRateUsBg;
        this.relativeRateUsRoot = relativeRateUsRoot;
        this.txtLater = txtLater;
        this.txtRateUsMessage = txtRateUsMessage;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LikeUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * viewGroup may be null only when z is false, because addView is called on it when z is true.
     * The inflate call itself never attaches the view.
     */
    public static LikeUsBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        View inflate = inflater.inflate(R.layout.like_us, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LikeUsBinding bind(View rootView) {
        // i is set before every lookup so the exception names the first failure. If every view up
        // to rel_great exists but rel_notnow does not, i is R.id.rel_notnow and the remaining
        // three lookups never run.
        int i = R.id.btnRateUsGreat;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, R.id.btnRateUsGreat);
        if (imageView != null) {
            i = R.id.btnRateUsNotNow;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.btnRateUsNotNow);
            if (imageView2 != null) {
                i = R.id.btnclosefeedback;
                Button button = (Button) ViewFinder.findChildViewById(rootView, R.id.btnclosefeedback);
                if (button != null) {
                    i = R.id.lin_buttons;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.lin_buttons);
                    if (linearLayout != null) {
                        i = R.id.rel_great;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.rel_great);
                        if (relativeLayout != null) {
                            i = R.id.rel_notnow;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.rel_notnow);
                            if (relativeLayout2 != null) {
                                i = R.id.relativeRateUsBg;
                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.relativeRateUsBg);
                                if (relativeLayout3 != null) {
                                    // The root cast comes after relativeRateUsBg is found and
                                    // before txt_later is checked, so a root of another type
                                    // raises ClassCastException at this point.
                                    RelativeLayout relativeLayout4 = (RelativeLayout) rootView;
                                    i = R.id.txt_later;
                                    TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.txt_later);
                                    if (textView != null) {
                                        i = R.id.txtRateUsMessage;
                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, R.id.txtRateUsMessage);
                                        if (textView2 != null) {
                                            // relativeLayout4 is the root, passed both as rootView
                                            // and as relativeRateUsRoot.
                                            return new LikeUsBinding(relativeLayout4, imageView, imageView2, button, linearLayout, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, textView, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only failed null checks reach here; the message uses the full resource name of i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
