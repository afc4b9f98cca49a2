/*
 * Binds the dialog_term_privacy layout's ten named children under a RelativeLayout root: text
 * views, an image view, a LinearLayout, a RadioGroup and two RadioButtons. inflate builds the tree
 * and hands the root to bind; bind looks each child up in order and either returns an instance
 * holding all ten or throws naming the first one absent. Nothing here reads or changes view state.
 */
package com.briletia.flashlight.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briletia.flashlight.R;

/**
 * All fields are final and set only through the private constructor, so every instance comes from
 * bind with no null references.
 */
public final class DialogTermPrivacyBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView firstPg;

  @NonNull
  public final TextView lblSubtitleTextView;

  @NonNull
  public final RadioButton noRadio;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final TextView secondpg;

  /**
   * Looked up by its own id, independently of noRadio and yesRadio; bind does not check that the
   * two buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup selection;

  @NonNull
  public final TextView txtService;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final RadioButton yesRadio;

  private DialogTermPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView firstPg, @NonNull TextView lblSubtitleTextView,
      @NonNull RadioButton noRadio, @NonNull LinearLayout privacyPolicy, @NonNull TextView secondpg,
      @NonNull RadioGroup selection, @NonNull TextView txtService, @NonNull TextView txtTerms,
      @NonNull RadioButton yesRadio) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.firstPg = firstPg;
    this.lblSubtitleTextView = lblSubtitleTextView;
    this.noRadio = noRadio;
    this.privacyPolicy = privacyPolicy;
    this.secondpg = secondpg;
    this.selection = selection;
    this.txtService = txtService;
    this.txtTerms = txtTerms;
    this.yesRadio = yesRadio;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DialogTermPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root rather than parent; parent, when
    // given, only supplies layout params before the manual attach below.
    View root = inflater.inflate(R.layout.dialog_term_privacy, parent, false);
    // A true attachToParent with a null parent fails at addView, since parent is used without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id naming that view: if noRadio is missing after
    // closeBtn, firstPg and lblSubtitleTextView were found, the message names noRadio and the
    // remaining six ids are never checked.
    missingId: {
      id = R.id.closeBtn;
      // Each lookup searches below rootView and is cast to the declared type on assignment, so a
      // view of an unrelated class under the id throws ClassCastException instead of breaking.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, R.id.closeBtn);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.firstPg;
      TextView firstPg = ViewBindings.findChildViewById(rootView, R.id.firstPg);
      if (firstPg == null) {
        break missingId;
      }

      id = R.id.lblSubtitleTextView;
      TextView lblSubtitleTextView = ViewBindings.findChildViewById(rootView, R.id.lblSubtitleTextView);
      if (lblSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.noRadio;
      RadioButton noRadio = ViewBindings.findChildViewById(rootView, R.id.noRadio);
      if (noRadio == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, R.id.privacyPolicy);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.secondpg;
      TextView secondpg = ViewBindings.findChildViewById(rootView, R.id.secondpg);
      if (secondpg == null) {
        break missingId;
      }

      id = R.id.selection;
      RadioGroup selection = ViewBindings.findChildViewById(rootView, R.id.selection);
      if (selection == null) {
        break missingId;
      }

      id = R.id.txtService;
      TextView txtService = ViewBindings.findChildViewById(rootView, R.id.txtService);
      if (txtService == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, R.id.txtTerms);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.yesRadio;
      RadioButton yesRadio = ViewBindings.findChildViewById(rootView, R.id.yesRadio);
      if (yesRadio == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is cast to RelativeLayout here, so
      // another root type throws ClassCastException at this point.
      return new DialogTermPrivacyBinding((RelativeLayout) rootView, closeBtn, firstPg,
          lblSubtitleTextView, noRadio, privacyPolicy, secondpg, selection, txtService, txtTerms,
          yesRadio);
    }
    // Resolves the id from the failed lookup into its resource name and throws it inside a
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
