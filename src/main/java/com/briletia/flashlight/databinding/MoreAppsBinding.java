/*
 * Binds the more_apps layout: a toolbar, a back image, a title, a grid, a separator, and several
 * views that the layout may omit. bind treats the @Nullable views as optional and stores null when
 * they are absent. It treats the rest as required and throws a NullPointerException naming the
 * first missing required ID. The inflate methods create the layout and then defer to bind.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletia.flashlight.R;

public final class MoreAppsBinding {
  @Nullable
  public final RelativeLayout SettingsScreenAds;

  @Nullable
  public final View addviewfirst;

  @Nullable
  public final View addviewsecond;

  @NonNull
  public final GridView grdMoreAppsList;

  @NonNull
  public final ImageView imgBack;

  @Nullable
  public final RelativeLayout linearSettingsScreenAds;

  @Nullable
  public final ImageView staticAdds;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewSeprater;

  /**
   * The root must be a ConstraintLayout, since bind casts it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private MoreAppsBinding(@NonNull ConstraintLayout rootView,
      @Nullable RelativeLayout SettingsScreenAds, @Nullable View addviewfirst,
      @Nullable View addviewsecond, @NonNull GridView grdMoreAppsList, @NonNull ImageView imgBack,
      @Nullable RelativeLayout linearSettingsScreenAds, @Nullable ImageView staticAdds,
      @NonNull Toolbar toolbar, @NonNull TextView txtTitle, @NonNull View viewSeprater) {
    this.rootView = rootView;
    this.SettingsScreenAds = SettingsScreenAds;
    this.addviewfirst = addviewfirst;
    this.addviewsecond = addviewsecond;
    this.grdMoreAppsList = grdMoreAppsList;
    this.imgBack = imgBack;
    this.linearSettingsScreenAds = linearSettingsScreenAds;
    this.staticAdds = staticAdds;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
    this.viewSeprater = viewSeprater;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned View is the layout root for bind; parent, if given, only
    // supplies layout parameters until addView attaches it.
    View root = inflater.inflate(R.layout.more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppsBinding bind(@NonNull View rootView) {
    // Optional children may be absent and stay null; the first missing required one is reported.
    int id;
    missingId: {
      // Optional lookups do not assign id, so a null result here neither breaks out nor changes
      // which ID an error would report.
      RelativeLayout SettingsScreenAds =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.SettingsScreenAds);

      View addviewfirst = ViewBindings.findChildViewById(rootView, R.id.addviewfirst);

      View addviewsecond = ViewBindings.findChildViewById(rootView, R.id.addviewsecond);

      // The first required lookup sets id before any break can happen, which is why id is always
      // assigned when the throw below runs.
      id = R.id.grdMoreAppsList;
      GridView grdMoreAppsList = ViewBindings.findChildViewById(rootView, id);
      if (grdMoreAppsList == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Still optional, even though it sits between required lookups. If grdMoreAppsList and
      // imgBack were present and toolbar missing, a null here would be ignored and the error would
      // name toolbar.
      RelativeLayout linearSettingsScreenAds =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.linearSettingsScreenAds);

      ImageView staticAdds = ViewBindings.findChildViewById(rootView, R.id.staticAdds);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewSeprater;
      View viewSeprater = ViewBindings.findChildViewById(rootView, id);
      if (viewSeprater == null) {
        break missingId;
      }

      // Optional nulls pass straight through here, while every required argument has been checked
      // as non-null above.
      return new MoreAppsBinding((ConstraintLayout) rootView, SettingsScreenAds, addviewfirst,
          addviewsecond, grdMoreAppsList, imgBack, linearSettingsScreenAds, staticAdds, toolbar,
          txtTitle, viewSeprater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
