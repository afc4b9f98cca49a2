/*
 * Binds the memory_dialog layout, exposing its two text views and its ConstraintLayout root.
 * inflate creates the layout and passes its root to bind. bind looks up txtIsFullMem, then
 * txtMemory, and throws a NullPointerException naming whichever is absent first.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletia.flashlight.R;

public final class MemoryDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtIsFullMem;

  @NonNull
  public final TextView txtMemory;

  private MemoryDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtIsFullMem,
      @NonNull TextView txtMemory) {
    this.rootView = rootView;
    this.txtIsFullMem = txtIsFullMem;
    this.txtMemory = txtMemory;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned View is the layout root bind expects;
    // attaching, which needs a non-null parent, is done separately by addView.
    View root = inflater.inflate(R.layout.memory_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoryDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.txtIsFullMem;
      TextView txtIsFullMem = ViewBindings.findChildViewById(rootView, id);
      if (txtIsFullMem == null) {
        break missingId;
      }

      id = R.id.txtMemory;
      TextView txtMemory = ViewBindings.findChildViewById(rootView, id);
      if (txtMemory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new MemoryDialogBinding((ConstraintLayout) rootView, txtIsFullMem, txtMemory);
    }
    // If only txtMemory is missing, id still holds R.id.txtMemory, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
