/*
 * Holds typed references to the views of the dialog_usagetips_show layout, built either by
 * inflating that layout or by binding a view that is already inflated. Both inflate overloads load
 * the layout, optionally attach it to a parent and then hand it to bind. bind looks up each
 * required child by id and throws a NullPointerException naming the first id it cannot find. The
 * root RelativeLayout is stored twice, as rootView and as the public rel field.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.briletia.flashlight.R;

public final class DialogUsagetipsShowBinding {
    private final RelativeLayout rootView;
    public final Button btnClose;
    public final AppCompatButton btnLater;
    public final AppCompatButton btnYes;
    public final RelativeLayout rel;
    public final RelativeLayout relativeHeader;
    public final RelativeLayout relativeSecondPart;
    public final TextView txtLike;
    public final TextView txtMsg;
    public final TextView txtTitle;
    public final RelativeLayout viewClose;

    /**
     * Parameters arrive in field order. The constructor is private, so instances come only from
     * bind.
     */
    private DialogUsagetipsShowBinding(RelativeLayout relativeLayout, Button button, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, TextView textView, TextView textView2, TextView textView3, RelativeLayout relativeLayout5) {
        this.rootView = relativeLayout;
        this.btnClose = button;
        this.btnLater = appCompatButton;
        this.btnYes = appCompatButton2;
        this.rel = relativeLayout2;
        this.relativeHeader = relativeLayout3;
        this.relativeSecondPart = relativeLayout4;
        this.txtLike = textView;
        this.txtMsg = textView2;
        this.txtTitle = textView3;
        this.viewClose = relativeLayout5;
    }

    /**
     * Returns the same object as getRoot_2, typed as a plain View.
     */
    public View getRoot() {
        return getRoot_2();
    }

    public RelativeLayout getRoot_2() {
        return this.rootView;
    }

    public static DialogUsagetipsShowBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and attaching happens in a separate step. When
     * z10 is true, viewGroup must be non-null or addView throws.
     */
    public static DialogUsagetipsShowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        View inflate = layoutInflater.inflate(R.layout.dialog_usagetips_show, viewGroup, false);
        if (z10) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogUsagetipsShowBinding bind(View view) {
        // i10 always holds the id of the lookup in progress. After a failed lookup it still names
        // that id, which the exception at the end reports.
        int i10 = R.id.btnClose;
        Button button = ViewBindings.findChildViewById(view, R.id.btnClose);
        if (button != null) {
            i10 = R.id.btnLater;
            AppCompatButton appCompatButton = ViewBindings.findChildViewById(view, R.id.btnLater);
            if (appCompatButton != null) {
                i10 = R.id.btnYes;
                AppCompatButton appCompatButton2 = ViewBindings.findChildViewById(view, R.id.btnYes);
                if (appCompatButton2 != null) {
                    // The root is cast rather than looked up by id, so a root that is not a
                    // RelativeLayout throws ClassCastException here.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    i10 = R.id.relativeHeader;
                    RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(view, R.id.relativeHeader);
                    if (relativeLayout2 != null) {
                        i10 = R.id.relativeSecondPart;
                        RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(view, R.id.relativeSecondPart);
                        if (relativeLayout3 != null) {
                            i10 = R.id.txtLike;
                            TextView textView = ViewBindings.findChildViewById(view, R.id.txtLike);
                            if (textView != null) {
                                i10 = R.id.txtMsg;
                                TextView textView2 = ViewBindings.findChildViewById(view, R.id.txtMsg);
                                if (textView2 != null) {
                                    i10 = R.id.txtTitle;
                                    TextView textView3 = ViewBindings.findChildViewById(view, R.id.txtTitle);
                                    if (textView3 != null) {
                                        i10 = R.id.viewClose;
                                        RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(view, R.id.viewClose);
                                        if (relativeLayout4 != null) {
                                            // relativeLayout is passed twice, filling both
                                            // rootView and rel.
                                            return new DialogUsagetipsShowBinding(relativeLayout, button, appCompatButton, appCompatButton2, relativeLayout, relativeLayout2, relativeLayout3, textView, textView2, textView3, relativeLayout4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if txtMsg is absent, i10 equals
        // R.id.txtMsg and the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }
}
