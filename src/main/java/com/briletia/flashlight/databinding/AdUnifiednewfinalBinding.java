/*
 * Holds typed references to the child views of an inflated native ad layout whose root is a
 * NativeAdView. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing root to bind. Both paths end in bind, which looks up each child by resource ID, rejects
 * any required child that comes back null, and builds the immutable binding.
 */
package com.briletia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.briletia.flashlight.R;

import e2.a_2;

public final class AdUnifiednewfinalBinding {
    public final TextView adTxtPlay;
    public final ImageView appIcon;
    public final AppCompatButton btnInstall;
    public final ImageView icAdImg;
    public final RelativeLayout relAppLyt;
    public final RelativeLayout relStatic;
    /**
     * Private; it is exposed through getRoot as a plain View and through getNativeAdRoot as a
     * NativeAdView, both returning the same object.
     */
    private final NativeAdView rootView;
    public final TextView txtAppNam;
    public final TextView txtStr;

    private AdUnifiednewfinalBinding(NativeAdView rootView2, TextView textView, ImageView imageView, AppCompatButton appCompatButton, ImageView imageView2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView2, TextView textView3) {
        this.rootView = rootView2;
        this.adTxtPlay = textView;
        this.appIcon = imageView;
        this.btnInstall = appCompatButton;
        this.icAdImg = imageView2;
        this.relAppLyt = relativeLayout;
        this.relStatic = relativeLayout2;
        this.txtAppNam = textView2;
        this.txtStr = textView3;
    }

    public View getRoot() {
        return getNativeAdRoot();
    }

    public NativeAdView getNativeAdRoot() {
        return this.rootView;
    }

    public static AdUnifiednewfinalBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the inflated root gets no layout params
        // from a parent and is not added to any view group.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static AdUnifiednewfinalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done explicitly below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.ad_unifiednewfinal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdUnifiednewfinalBinding bind(View rootView2) {
        // i tracks the ID currently being looked up so that the exception at the end can name the
        // first missing view; it is reassigned before each required lookup.
        int i = R.id.ad_txt_play;
        TextView textView = (TextView) a_2.a(rootView2, R.id.ad_txt_play);
        if (textView != null) {
            i = R.id.app_icon;
            ImageView imageView = (ImageView) a_2.a(rootView2, R.id.app_icon);
            if (imageView != null) {
                i = R.id.btn_install;
                AppCompatButton appCompatButton = (AppCompatButton) a_2.a(rootView2, R.id.btn_install);
                if (appCompatButton != null) {
                    // ic_ad_img is optional and may be null
                    ImageView imageView2 = (ImageView) a_2.a(rootView2, R.id.ic_ad_img);
                    // i is not set for ic_ad_img because a null result there never reaches the
                    // throw.
                    i = R.id.rel_app_lyt;
                    RelativeLayout relativeLayout = (RelativeLayout) a_2.a(rootView2, R.id.rel_app_lyt);
                    if (relativeLayout != null) {
                        i = R.id.rel_static;
                        RelativeLayout relativeLayout2 = (RelativeLayout) a_2.a(rootView2, R.id.rel_static);
                        if (relativeLayout2 != null) {
                            i = R.id.txt_app_nam;
                            TextView textView2 = (TextView) a_2.a(rootView2, R.id.txt_app_nam);
                            if (textView2 != null) {
                                i = R.id.txt_str;
                                TextView textView3 = (TextView) a_2.a(rootView2, R.id.txt_str);
                                if (textView3 != null) {
                                    // The cast requires the root passed to bind to be a
                                    // NativeAdView; any other View type throws ClassCastException
                                    // here.
                                    return new AdUnifiednewfinalBinding((NativeAdView) rootView2, textView, imageView, appCompatButton, imageView2, relativeLayout, relativeLayout2, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null; for example, if btn_install is
        // absent, i still holds R.id.btn_install and the message carries its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
