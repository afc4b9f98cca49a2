/*
 * Binds the views of the live_native_ads layout, whose root is a NativeAdView from the Google
 * Mobile Ads library, to typed fields. inflate builds the tree and passes its root to bind. bind
 * finds six required children with ViewBindings in a fixed order and throws for the first one
 * missing. Only then does it cast the root to NativeAdView for getRoot.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.briletia.flashlight.R;

public final class LiveNativeAdsBinding {
    public final RelativeLayout adTxtPlay;
    public final ImageView appIcon;
    public final Button btnInstall;
    public final ConstraintLayout relStatic;
    private final NativeAdView rootView;
    public final TextView txtAppNam;
    public final TextView txtStr;

    private LiveNativeAdsBinding(NativeAdView rootView, RelativeLayout adTxtPlay, ImageView appIcon, Button btnInstall, ConstraintLayout relStatic, TextView txtAppNam, TextView txtStr) {
        this.rootView = rootView;
        this.adTxtPlay = adTxtPlay;
        this.appIcon = appIcon;
        this.btnInstall = btnInstall;
        this.relStatic = relStatic;
        this.txtAppNam = txtAppNam;
        this.txtStr = txtStr;
    }

    /**
     * Returns the root typed as NativeAdView rather than as a plain layout.
     */
    public NativeAdView getRoot() {
        return this.rootView;
    }

    public static LiveNativeAdsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With z true, viewGroup must be non-null, since the inflated view is added to it after
     * inflation.
     */
    public static LiveNativeAdsBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        View inflate = inflater.inflate(R.layout.live_native_ads, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LiveNativeAdsBinding bind(View rootView) {
        // i holds the id being looked up; if appIcon exists but btnInstall does not, the message
        // names btnInstall.
        int i = R.id.ad_txt_play;
        // ViewBindings.findChildViewById searches the children of the root and returns null when
        // none has the id. Its generic result is assigned here, so a view of another class under
        // this id fails with ClassCastException.
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.ad_txt_play);
        if (relativeLayout != null) {
            i = R.id.appIcon;
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.appIcon);
            if (imageView != null) {
                i = R.id.btnInstall;
                Button button = ViewBindings.findChildViewById(rootView, R.id.btnInstall);
                if (button != null) {
                    i = R.id.rel_static;
                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.rel_static);
                    if (constraintLayout != null) {
                        i = R.id.txtAppNam;
                        TextView textView = ViewBindings.findChildViewById(rootView, R.id.txtAppNam);
                        if (textView != null) {
                            i = R.id.txtStr;
                            TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.txtStr);
                            if (textView2 != null) {
                                // A root that is not a NativeAdView raises ClassCastException
                                // here, and only after all six views were found.
                                return new LiveNativeAdsBinding((NativeAdView) rootView, relativeLayout, imageView, button, constraintLayout, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
