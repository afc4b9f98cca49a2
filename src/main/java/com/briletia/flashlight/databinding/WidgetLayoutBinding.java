/*
 * Binds the widget_layout layout, whose root is held as a plain View, so bind never casts the root
 * and accepts any root type. Only widget_image is looked up. The root is exposed both through
 * getRoot and through widgetRootLayout.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletia.flashlight.R;

public final class WidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView widgetImage;

  /**
   * The same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final View widgetRootLayout;

  private WidgetLayoutBinding(@NonNull View rootView, @NonNull ImageView widgetImage,
      @NonNull View widgetRootLayout) {
    this.rootView = rootView;
    this.widgetImage = widgetImage;
    this.widgetRootLayout = widgetRootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the id is passed directly and assigned to id only on failure. Java still treats id as
      // definitely assigned at the throw, because the only way to reach the throw is this break.
      // The search covers descendants of the root, not the root itself.
      ImageView widgetImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.widget_image);
      if (widgetImage == null) {
        id = R.id.widget_image;
        break missingId;
      }

      // rootView fills both the root and widgetRootLayout, with no cast needed.
      return new WidgetLayoutBinding(rootView, widgetImage, rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
