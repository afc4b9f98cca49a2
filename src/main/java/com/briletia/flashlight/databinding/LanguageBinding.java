/*
 * Maps the views of the language layout onto typed fields. inflate creates the tree and passes the
 * root to bind. bind looks up six required children in a fixed order through ViewFinder and throws
 * on the first one that is absent. On success the root is cast to RelativeLayout and stored for
 * getRoot.
 */
package com.briletia.flashlight.databinding;

import S0.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.flashlight.R;

public final class LanguageBinding {
    public final Button btnClose;
    public final ListView listViewLang;
    public final RelativeLayout relativeHeader;
    public final RelativeLayout relativeMain;
    private final RelativeLayout rootView;
    public final TextView txtTitle;
    public final RelativeLayout viewClose;

    /**
     * Private; every field is non-null by the time bind reaches this constructor.
     */
    private LanguageBinding(RelativeLayout rootView, Button btnClose, ListView listViewLang, RelativeLayout relativeHeader, RelativeLayout relativeMain, TextView txtTitle, RelativeLayout viewClose) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.listViewLang = listViewLang;
        this.relativeHeader = relativeHeader;
        this.relativeMain = relativeMain;
        this.txtTitle = txtTitle;
        this.viewClose = viewClose;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With z true the view is added to viewGroup after inflation, so viewGroup must then be
     * non-null.
     */
    public static LanguageBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        View inflate = inflater.inflate(R.layout.language, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LanguageBinding bind(View rootView) {
        // i tracks the id under lookup. If btn_close and listViewLang are found but relativeHeader
        // is not, the exception names relativeHeader and the remaining lookups are skipped.
        int i = R.id.btn_close;
        Button button = (Button) ViewFinder.findChildViewById(rootView, R.id.btn_close);
        if (button != null) {
            i = R.id.listViewLang;
            ListView listView = (ListView) ViewFinder.findChildViewById(rootView, R.id.listViewLang);
            if (listView != null) {
                i = R.id.relativeHeader;
                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.relativeHeader);
                if (relativeLayout != null) {
                    i = R.id.relativeMain;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.relativeMain);
                    if (relativeLayout2 != null) {
                        i = R.id.txt_title;
                        TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.txt_title);
                        if (textView != null) {
                            i = R.id.viewClose;
                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.viewClose);
                            if (relativeLayout3 != null) {
                                // The root cast happens only after all six lookups succeed; a root
                                // of another type then throws ClassCastException.
                                return new LanguageBinding((RelativeLayout) rootView, button, listView, relativeLayout, relativeLayout2, textView, relativeLayout3);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts i to a package:type/entry string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
