/*
 * Holds typed references to the views of the FAQ layout, collected in one pass so callers never
 * repeat lookups. inflate creates the layout and passes its root to bind. bind looks each child up
 * by id in a fixed order inside a labelled block and stops at the first one missing, throwing with
 * that view's resource name. The header field is not looked up: it is the root view itself, so
 * header and getRoot return the same object. Every field is final and set once by the private
 * constructor, which only bind calls.
 */
package com.briletia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFaqBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the same object as the header field.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below holds one child found by bind, and is non-null because bind rejects
     * a layout that lacks any of them.
     */
    @NonNull
    public final RelativeLayout SettingsScreenAds;

    @NonNull
    public final RelativeLayout adAdImageView;

    /**
     * Typed only as View, so bind accepts any view class under this id, and callers must cast to
     * reach widget-specific methods.
     */
    @NonNull
    public final View addviewfirst;

    @NonNull
    public final View addviewsecond;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final ImageView backbutton;

    @NonNull
    public final Button btnInstall;

    /**
     * firstView through firstView5 are six plain View children looked up one after another in
     * bind.
     */
    @NonNull
    public final View firstView;

    @NonNull
    public final View firstView1;

    @NonNull
    public final View firstView2;

    @NonNull
    public final View firstView3;

    @NonNull
    public final View firstView4;

    @NonNull
    public final View firstView5;

    @NonNull
    public final FrameLayout flAdplaceholder;

    /**
     * Not a separate child: bind stores the root RelativeLayout here, so changing the root's type
     * in the layout breaks this field as well as rootView.
     */
    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final RelativeLayout linearSettingsScreenAds;

    @NonNull
    public final View mainview;

    /**
     * relAds and relStatic are declared as ConstraintLayout, so the views under their ids must be
     * ConstraintLayouts or bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout relAds;

    @NonNull
    public final ConstraintLayout relStatic;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final ImageView staticAdds;

    @NonNull
    public final TextView texthelp;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView txtAppNam;

    @NonNull
    public final TextView txtStr1;

    @NonNull
    public final TextView txtStr11;

    @NonNull
    public final TextView txtStr2;

    @NonNull
    public final TextView txtStr3;

    @NonNull
    public final TextView txtStr4;

    @NonNull
    public final TextView txtStr5;

    @NonNull
    public final TextView txtStr6;

    @NonNull
    public final TextView txtStrdd;

    @NonNull
    public final TextView txtStrhdr;

    @NonNull
    public final TextView txtStrhdr1;

    @NonNull
    public final TextView txtStrhdr2;

    @NonNull
    public final TextView txtStrhdr3;

    @NonNull
    public final TextView txtStrhdr4;

    @NonNull
    public final TextView txtStrhdr5;

    @NonNull
    public final TextView txtStrhdr6;

    @NonNull
    public final View view1;

    /**
     * Private so that bind, which has already found every view, is the only way to build the
     * holder. The argument order must match the call in bind, because many neighbouring parameters
     * share a type and a swap would still compile.
     */
    private ActivityFaqBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout SettingsScreenAds, @NonNull RelativeLayout adAdImageView,
            @NonNull View addviewfirst, @NonNull View addviewsecond, @NonNull ImageView appIcon,
            @NonNull ImageView backbutton, @NonNull Button btnInstall, @NonNull View firstView,
            @NonNull View firstView1, @NonNull View firstView2, @NonNull View firstView3,
            @NonNull View firstView4, @NonNull View firstView5, @NonNull FrameLayout flAdplaceholder,
            @NonNull RelativeLayout header, @NonNull RelativeLayout linearSettingsScreenAds,
            @NonNull View mainview, @NonNull ConstraintLayout relAds,
            @NonNull ConstraintLayout relStatic, @NonNull ScrollView scroll,
            @NonNull ImageView staticAdds, @NonNull TextView texthelp,
            @NonNull RelativeLayout toolbar, @NonNull TextView txtAppNam, @NonNull TextView txtStr1,
            @NonNull TextView txtStr11, @NonNull TextView txtStr2, @NonNull TextView txtStr3,
            @NonNull TextView txtStr4, @NonNull TextView txtStr5, @NonNull TextView txtStr6,
            @NonNull TextView txtStrdd, @NonNull TextView txtStrhdr, @NonNull TextView txtStrhdr1,
            @NonNull TextView txtStrhdr2, @NonNull TextView txtStrhdr3,
            @NonNull TextView txtStrhdr4, @NonNull TextView txtStrhdr5,
            @NonNull TextView txtStrhdr6, @NonNull View view1) {
        this.rootView = rootView;
        this.SettingsScreenAds = SettingsScreenAds;
        this.adAdImageView = adAdImageView;
        this.addviewfirst = addviewfirst;
        this.addviewsecond = addviewsecond;
        this.appIcon = appIcon;
        this.backbutton = backbutton;
        this.btnInstall = btnInstall;
        this.firstView = firstView;
        this.firstView1 = firstView1;
        this.firstView2 = firstView2;
        this.firstView3 = firstView3;
        this.firstView4 = firstView4;
        this.firstView5 = firstView5;
        this.flAdplaceholder = flAdplaceholder;
        this.header = header;
        this.linearSettingsScreenAds = linearSettingsScreenAds;
        this.mainview = mainview;
        this.relAds = relAds;
        this.relStatic = relStatic;
        this.scroll = scroll;
        this.staticAdds = staticAdds;
        this.texthelp = texthelp;
        this.toolbar = toolbar;
        this.txtAppNam = txtAppNam;
        this.txtStr1 = txtStr1;
        this.txtStr11 = txtStr11;
        this.txtStr2 = txtStr2;
        this.txtStr3 = txtStr3;
        this.txtStr4 = txtStr4;
        this.txtStr5 = txtStr5;
        this.txtStr6 = txtStr6;
        this.txtStrdd = txtStrdd;
        this.txtStrhdr = txtStrhdr;
        this.txtStrhdr1 = txtStrhdr1;
        this.txtStrhdr2 = txtStrhdr2;
        this.txtStrhdr3 = txtStrhdr3;
        this.txtStrhdr4 = txtStrhdr4;
        this.txtStrhdr5 = txtStrhdr5;
        this.txtStrhdr6 = txtStrhdr6;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the layout root stored by bind; no lookup happens here.
        return rootView;
    }

    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attach false so that bind receives the inflated root
        // rather than the parent. When attachToParent is true, the root is added to parent
        // afterwards, and parent must then be non-null.
        View root = inflater.inflate(2131558429, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaqBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the view that was not found.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so a layout lacking two
            // views reports only the earlier one.
            id = 2131361805;
            RelativeLayout SettingsScreenAds = ViewBindings.findChildViewById(rootView, id);
            if (SettingsScreenAds == null) {
                break missingId;
            }

            id = 2131361866;
            RelativeLayout adAdImageView = ViewBindings.findChildViewById(rootView, id);
            if (adAdImageView == null) {
                break missingId;
            }

            id = 2131361869;
            View addviewfirst = ViewBindings.findChildViewById(rootView, id);
            if (addviewfirst == null) {
                break missingId;
            }

            id = 2131361870;
            View addviewsecond = ViewBindings.findChildViewById(rootView, id);
            if (addviewsecond == null) {
                break missingId;
            }

            id = 2131361881;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = 2131361891;
            ImageView backbutton = ViewBindings.findChildViewById(rootView, id);
            if (backbutton == null) {
                break missingId;
            }

            id = 2131361937;
            // findChildViewById is generic, so the declared variable type decides the cast. A view
            // of another class under this id throws ClassCastException instead of reaching the
            // missing-view error.
            Button btnInstall = ViewBindings.findChildViewById(rootView, id);
            if (btnInstall == null) {
                break missingId;
            }

            id = 2131362050;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = 2131362051;
            View firstView1 = ViewBindings.findChildViewById(rootView, id);
            if (firstView1 == null) {
                break missingId;
            }

            id = 2131362052;
            View firstView2 = ViewBindings.findChildViewById(rootView, id);
            if (firstView2 == null) {
                break missingId;
            }

            id = 2131362053;
            View firstView3 = ViewBindings.findChildViewById(rootView, id);
            if (firstView3 == null) {
                break missingId;
            }

            id = 2131362054;
            View firstView4 = ViewBindings.findChildViewById(rootView, id);
            if (firstView4 == null) {
                break missingId;
            }

            id = 2131362055;
            View firstView5 = ViewBindings.findChildViewById(rootView, id);
            if (firstView5 == null) {
                break missingId;
            }

            id = 2131362062;
            FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flAdplaceholder == null) {
                break missingId;
            }

            // header takes the root directly, with no id and no null check, so it can never raise
            // the missing-view error.
            RelativeLayout header = (RelativeLayout) rootView;

            id = 2131362194;
            RelativeLayout linearSettingsScreenAds = ViewBindings.findChildViewById(rootView, id);
            if (linearSettingsScreenAds == null) {
                break missingId;
            }

            id = 2131362208;
            View mainview = ViewBindings.findChildViewById(rootView, id);
            if (mainview == null) {
                break missingId;
            }

            id = 2131362372;
            ConstraintLayout relAds = ViewBindings.findChildViewById(rootView, id);
            if (relAds == null) {
                break missingId;
            }

            id = 2131362384;
            ConstraintLayout relStatic = ViewBindings.findChildViewById(rootView, id);
            if (relStatic == null) {
                break missingId;
            }

            id = 2131362443;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = 2131362500;
            ImageView staticAdds = ViewBindings.findChildViewById(rootView, id);
            if (staticAdds == null) {
                break missingId;
            }

            id = 2131362540;
            TextView texthelp = ViewBindings.findChildViewById(rootView, id);
            if (texthelp == null) {
                break missingId;
            }

            id = 2131362557;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131362633;
            TextView txtAppNam = ViewBindings.findChildViewById(rootView, id);
            if (txtAppNam == null) {
                break missingId;
            }

            // The txtStr ids do not follow the field order: txtStr1 uses a larger id than txtStr11
            // through txtStr6, so each id must stay paired with its own variable.
            id = 2131362652;
            TextView txtStr1 = ViewBindings.findChildViewById(rootView, id);
            if (txtStr1 == null) {
                break missingId;
            }

            id = 2131362646;
            TextView txtStr11 = ViewBindings.findChildViewById(rootView, id);
            if (txtStr11 == null) {
                break missingId;
            }

            id = 2131362647;
            TextView txtStr2 = ViewBindings.findChildViewById(rootView, id);
            if (txtStr2 == null) {
                break missingId;
            }

            id = 2131362648;
            TextView txtStr3 = ViewBindings.findChildViewById(rootView, id);
            if (txtStr3 == null) {
                break missingId;
            }

            id = 2131362649;
            TextView txtStr4 = ViewBindings.findChildViewById(rootView, id);
            if (txtStr4 == null) {
                break missingId;
            }

            id = 2131362650;
            TextView txtStr5 = ViewBindings.findChildViewById(rootView, id);
            if (txtStr5 == null) {
                break missingId;
            }

            id = 2131362651;
            TextView txtStr6 = ViewBindings.findChildViewById(rootView, id);
            if (txtStr6 == null) {
                break missingId;
            }

            id = 2131362653;
            TextView txtStrdd = ViewBindings.findChildViewById(rootView, id);
            if (txtStrdd == null) {
                break missingId;
            }

            // Header texts txtStrhdr through txtStrhdr6 are checked in sequence, and any one
            // missing stops the bind.
            id = 2131362654;
            TextView txtStrhdr = ViewBindings.findChildViewById(rootView, id);
            if (txtStrhdr == null) {
                break missingId;
            }

            id = 2131362655;
            TextView txtStrhdr1 = ViewBindings.findChildViewById(rootView, id);
            if (txtStrhdr1 == null) {
                break missingId;
            }

            id = 2131362656;
            TextView txtStrhdr2 = ViewBindings.findChildViewById(rootView, id);
            if (txtStrhdr2 == null) {
                break missingId;
            }

            id = 2131362657;
            TextView txtStrhdr3 = ViewBindings.findChildViewById(rootView, id);
            if (txtStrhdr3 == null) {
                break missingId;
            }

            id = 2131362658;
            TextView txtStrhdr4 = ViewBindings.findChildViewById(rootView, id);
            if (txtStrhdr4 == null) {
                break missingId;
            }

            id = 2131362659;
            TextView txtStrhdr5 = ViewBindings.findChildViewById(rootView, id);
            if (txtStrhdr5 == null) {
                break missingId;
            }

            id = 2131362660;
            TextView txtStrhdr6 = ViewBindings.findChildViewById(rootView, id);
            if (txtStrhdr6 == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all thirty-nine looked-up children were
            // found.
            id = 2131362716;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // The root was already cast to RelativeLayout for header, so a different root type
            // fails there with ClassCastException before this line runs.
            return new ActivityFaqBinding((RelativeLayout) rootView, SettingsScreenAds,
                    adAdImageView, addviewfirst, addviewsecond, appIcon, backbutton, btnInstall,
                    firstView, firstView1, firstView2, firstView3, firstView4, firstView5,
                    flAdplaceholder, header, linearSettingsScreenAds, mainview, relAds, relStatic,
                    scroll, staticAdds, texthelp, toolbar, txtAppNam, txtStr1, txtStr11, txtStr2,
                    txtStr3, txtStr4, txtStr5, txtStr6, txtStrdd, txtStrhdr, txtStrhdr1,
                    txtStrhdr2, txtStrhdr3, txtStrhdr4, txtStrhdr5, txtStrhdr6, view1);
        }
        // Reached only through a break. getResourceName turns the numeric id into the view's name
        // for the message, and the failure is raised as an unchecked NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
