/*
 * Holds typed references to the views of the dialog_settting_screen layout so callers can reach
 * them without repeated ID lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated view to bind. Both paths end in bind, which looks up
 * every required view under the root by ID and then calls the private constructor with them. If a
 * required view is absent, no binding is created and bind throws, naming the missing ID. After
 * construction, the fields and the root never change.
 */
package com.briletia.flashlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.briletia.flashlight.R;

/**
 * Instances can be obtained only from bind, directly or through inflate, because the constructor
 * is private. Each field is final and set once in the constructor, so a binding always refers to
 * the same view objects for its whole life.
 */
public final class DialogSetttingScreenBinding {
  @NonNull
  public final TextView aboutDescTextView;

  @NonNull
  public final TextView aboutTextView;

  @NonNull
  public final RelativeLayout adAdImageView;

  @NonNull
  public final ImageView appIcon;

  /**
   * Declared as a plain View, so only View methods are available through this field; using
   * anything more specific needs a cast that matches the view class actually in the layout.
   */
  @NonNull
  public final View badgeDot;

  /**
   * Bound as a TextView, not a Button. Click handling works through the View listener methods, but
   * Button-specific API is not available without a cast.
   */
  @NonNull
  public final TextView btnChangeLanguage;

  /**
   * The field with this name in the layout is bound as a Button, so bind fails with a
   * ClassCastException if the view at this ID is not a Button or a subclass of one.
   */
  @NonNull
  public final Button btnInstall;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final RelativeLayout headerConstraintLayout;

  @NonNull
  public final ImageView imgAdExp;

  @NonNull
  public final ImageView imgArrowfour;

  @NonNull
  public final ImageView imgCompass;

  @NonNull
  public final ImageView imgInfoAltitudeIcon;

  @NonNull
  public final ImageView imgInfoBack;

  @NonNull
  public final ImageView imgInfoSoundIcon;

  @NonNull
  public final ImageView imgLegal;

  @NonNull
  public final ImageView imgLegalb;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final ImageView imgProximity;

  @NonNull
  public final ImageView imgRelArrow;

  @NonNull
  public final ImageView imgRelArrowFirst;

  @NonNull
  public final ImageView imgTimer;

  @NonNull
  public final ImageView imglengugeicon;

  @NonNull
  public final ImageView imgmoreapps;

  @NonNull
  public final ImageView imgshare;

  @NonNull
  public final ImageView imgtip;

  /**
   * A ProgressBar whose visibility and progress the caller controls. The binding only stores the
   * reference and sets no state on it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressBarConstraintLayout;

  /**
   * One of two RadioButton fields. Checked state is read and written through the usual
   * CompoundButton methods. The binding does not connect it to the RadioGroup field; that depends
   * only on the layout.
   */
  @NonNull
  public final RadioButton rbMeter;

  /**
   * Second RadioButton field. Like rbMeter, it is stored as found under the root, with no checked
   * state applied by this class.
   */
  @NonNull
  public final RadioButton rbft;

  @NonNull
  public final RelativeLayout relAdExp;

  /**
   * Typed ConstraintLayout, so code that adds children or changes constraints must use
   * ConstraintLayout's layout params, not RelativeLayout's.
   */
  @NonNull
  public final ConstraintLayout relAds;

  @NonNull
  public final RelativeLayout relAltitute;

  @NonNull
  public final RelativeLayout relCompass;

  @NonNull
  public final RelativeLayout relLanguage;

  @NonNull
  public final RelativeLayout relLegal;

  @NonNull
  public final RelativeLayout relMain;

  @NonNull
  public final RelativeLayout relPro;

  @NonNull
  public final RelativeLayout relProximity;

  @NonNull
  public final RelativeLayout relShare;

  @NonNull
  public final RelativeLayout relSound;

  @NonNull
  public final ConstraintLayout relStatic;

  @NonNull
  public final RelativeLayout relTimer;

  @NonNull
  public final RelativeLayout relUsageTips;

  @NonNull
  public final ImageView relativeAdExp;

  @NonNull
  public final ImageView relativemore;

  @NonNull
  public final ImageView relativeshare;

  @NonNull
  public final ImageView relativeusage;

  @NonNull
  public final RelativeLayout relmoreapps;

  /**
   * The ScrollView found under the root. Scroll position is left untouched here, so any scroll
   * state comes only from the layout and the caller.
   */
  @NonNull
  public final ScrollView scrollViewSetting;

  /**
   * One of three SwitchCompat toggles. SwitchCompat extends CompoundButton, so callers read the
   * state with isChecked and react with setOnCheckedChangeListener. This class sets neither the
   * state nor the listener.
   */
  @NonNull
  public final SwitchCompat tglAudioOnOff;

  @NonNull
  public final SwitchCompat tglCompassOnOff;

  @NonNull
  public final SwitchCompat tglProximityOnOff;

  /**
   * The RadioGroup bound under the ID toggle. Its checked-change listener and the check it reports
   * are left to the caller.
   */
  @NonNull
  public final RadioGroup toggle;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. That is the type
   * AppCompatActivity.setSupportActionBar accepts, and the lookup in bind casts to this type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAdExp;

  @NonNull
  public final TextView txtAltitude;

  @NonNull
  public final TextView txtAppNam;

  @NonNull
  public final TextView txtCompass;

  @NonNull
  public final TextView txtLanguageChange;

  @NonNull
  public final TextView txtLegal;

  @NonNull
  public final TextView txtPro;

  @NonNull
  public final TextView txtProximity;

  @NonNull
  public final TextView txtSetTime;

  @NonNull
  public final TextView txtSettingTitle;

  @NonNull
  public final TextView txtSound;

  @NonNull
  public final TextView txtStr1;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUsageTips;

  @NonNull
  public final TextView txtinAppVal;

  @NonNull
  public final TextView txtmoreapps;

  @NonNull
  public final TextView txtshare;

  @NonNull
  public final View viewFirst;

  /**
   * Only this field is marked Nullable, because bind does not require its view. Callers must check
   * it for null before use. Every other field is guaranteed non-null once a binding exists.
   */
  @Nullable
  public final View viewFirstTool;

  @NonNull
  public final View viewFive;

  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewLastk;

  @NonNull
  public final View viewLegal;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewSix;

  @NonNull
  public final View viewThird;

  @NonNull
  public final View viewThirdCompass;

  @NonNull
  public final View viewThirdProxmity;

  @NonNull
  public final View viewThirdSound;

  @NonNull
  public final View viewadexp;

  @NonNull
  public final View viewmore;

  /**
   * Takes the root plus one argument per field, in the same order as the field declarations. The
   * call in bind must keep this order. Swapping two arguments of the same type, for example two
   * TextViews, still compiles but silently binds each field to the other's view.
   */
  private DialogSetttingScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutDescTextView, @NonNull TextView aboutTextView,
      @NonNull RelativeLayout adAdImageView, @NonNull ImageView appIcon, @NonNull View badgeDot,
      @NonNull TextView btnChangeLanguage, @NonNull Button btnInstall,
      @NonNull FrameLayout flAdplaceholder, @NonNull RelativeLayout headerConstraintLayout,
      @NonNull ImageView imgAdExp, @NonNull ImageView imgArrowfour, @NonNull ImageView imgCompass,
      @NonNull ImageView imgInfoAltitudeIcon, @NonNull ImageView imgInfoBack,
      @NonNull ImageView imgInfoSoundIcon, @NonNull ImageView imgLegal, @NonNull ImageView imgLegalb,
      @NonNull ImageView imgPro, @NonNull ImageView imgProximity, @NonNull ImageView imgRelArrow,
      @NonNull ImageView imgRelArrowFirst, @NonNull ImageView imgTimer,
      @NonNull ImageView imglengugeicon, @NonNull ImageView imgmoreapps,
      @NonNull ImageView imgshare, @NonNull ImageView imgtip, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressBarConstraintLayout, @NonNull RadioButton rbMeter,
      @NonNull RadioButton rbft, @NonNull RelativeLayout relAdExp,
      @NonNull ConstraintLayout relAds, @NonNull RelativeLayout relAltitute,
      @NonNull RelativeLayout relCompass, @NonNull RelativeLayout relLanguage,
      @NonNull RelativeLayout relLegal, @NonNull RelativeLayout relMain,
      @NonNull RelativeLayout relPro, @NonNull RelativeLayout relProximity,
      @NonNull RelativeLayout relShare, @NonNull RelativeLayout relSound,
      @NonNull ConstraintLayout relStatic, @NonNull RelativeLayout relTimer,
      @NonNull RelativeLayout relUsageTips, @NonNull ImageView relativeAdExp,
      @NonNull ImageView relativemore, @NonNull ImageView relativeshare,
      @NonNull ImageView relativeusage, @NonNull RelativeLayout relmoreapps,
      @NonNull ScrollView scrollViewSetting, @NonNull SwitchCompat tglAudioOnOff,
      @NonNull SwitchCompat tglCompassOnOff, @NonNull SwitchCompat tglProximityOnOff,
      @NonNull RadioGroup toggle, @NonNull Toolbar toolbar, @NonNull TextView txtAdExp,
      @NonNull TextView txtAltitude, @NonNull TextView txtAppNam, @NonNull TextView txtCompass,
      @NonNull TextView txtLanguageChange, @NonNull TextView txtLegal, @NonNull TextView txtPro,
      @NonNull TextView txtProximity, @NonNull TextView txtSetTime,
      @NonNull TextView txtSettingTitle, @NonNull TextView txtSound, @NonNull TextView txtStr1,
      @NonNull TextView txtTime, @NonNull TextView txtUsageTips, @NonNull TextView txtinAppVal,
      @NonNull TextView txtmoreapps, @NonNull TextView txtshare, @NonNull View viewFirst,
      @Nullable View viewFirstTool, @NonNull View viewFive, @NonNull View viewFour,
      @NonNull View viewLastk, @NonNull View viewLegal, @NonNull View viewSecond,
      @NonNull View viewSix, @NonNull View viewThird, @NonNull View viewThirdCompass,
      @NonNull View viewThirdProxmity, @NonNull View viewThirdSound, @NonNull View viewadexp,
      @NonNull View viewmore) {
    // Stored so getRoot can return the exact view that bind received. Its type comes from the cast
    // in bind.
    this.rootView = rootView;
    this.aboutDescTextView = aboutDescTextView;
    this.aboutTextView = aboutTextView;
    this.adAdImageView = adAdImageView;
    this.appIcon = appIcon;
    this.badgeDot = badgeDot;
    this.btnChangeLanguage = btnChangeLanguage;
    this.btnInstall = btnInstall;
    this.flAdplaceholder = flAdplaceholder;
    this.headerConstraintLayout = headerConstraintLayout;
    this.imgAdExp = imgAdExp;
    this.imgArrowfour = imgArrowfour;
    this.imgCompass = imgCompass;
    this.imgInfoAltitudeIcon = imgInfoAltitudeIcon;
    this.imgInfoBack = imgInfoBack;
    this.imgInfoSoundIcon = imgInfoSoundIcon;
    this.imgLegal = imgLegal;
    this.imgLegalb = imgLegalb;
    this.imgPro = imgPro;
    this.imgProximity = imgProximity;
    this.imgRelArrow = imgRelArrow;
    this.imgRelArrowFirst = imgRelArrowFirst;
    this.imgTimer = imgTimer;
    this.imglengugeicon = imglengugeicon;
    this.imgmoreapps = imgmoreapps;
    this.imgshare = imgshare;
    this.imgtip = imgtip;
    this.progressBar = progressBar;
    this.progressBarConstraintLayout = progressBarConstraintLayout;
    this.rbMeter = rbMeter;
    this.rbft = rbft;
    this.relAdExp = relAdExp;
    this.relAds = relAds;
    this.relAltitute = relAltitute;
    this.relCompass = relCompass;
    this.relLanguage = relLanguage;
    this.relLegal = relLegal;
    this.relMain = relMain;
    this.relPro = relPro;
    this.relProximity = relProximity;
    this.relShare = relShare;
    this.relSound = relSound;
    this.relStatic = relStatic;
    this.relTimer = relTimer;
    this.relUsageTips = relUsageTips;
    this.relativeAdExp = relativeAdExp;
    this.relativemore = relativemore;
    this.relativeshare = relativeshare;
    this.relativeusage = relativeusage;
    this.relmoreapps = relmoreapps;
    this.scrollViewSetting = scrollViewSetting;
    this.tglAudioOnOff = tglAudioOnOff;
    this.tglCompassOnOff = tglCompassOnOff;
    this.tglProximityOnOff = tglProximityOnOff;
    this.toggle = toggle;
    this.toolbar = toolbar;
    this.txtAdExp = txtAdExp;
    this.txtAltitude = txtAltitude;
    this.txtAppNam = txtAppNam;
    this.txtCompass = txtCompass;
    this.txtLanguageChange = txtLanguageChange;
    this.txtLegal = txtLegal;
    this.txtPro = txtPro;
    this.txtProximity = txtProximity;
    this.txtSetTime = txtSetTime;
    this.txtSettingTitle = txtSettingTitle;
    this.txtSound = txtSound;
    this.txtStr1 = txtStr1;
    this.txtTime = txtTime;
    this.txtUsageTips = txtUsageTips;
    this.txtinAppVal = txtinAppVal;
    this.txtmoreapps = txtmoreapps;
    this.txtshare = txtshare;
    this.viewFirst = viewFirst;
    // May store null, which is the only assignment here that can do so; see the field's Nullable
    // mark.
    this.viewFirstTool = viewFirstTool;
    this.viewFive = viewFive;
    this.viewFour = viewFour;
    this.viewLastk = viewLastk;
    this.viewLegal = viewLegal;
    this.viewSecond = viewSecond;
    this.viewSix = viewSix;
    this.viewThird = viewThird;
    this.viewThirdCompass = viewThirdCompass;
    this.viewThirdProxmity = viewThirdProxmity;
    this.viewThirdSound = viewThirdSound;
    this.viewadexp = viewadexp;
    this.viewmore = viewmore;
  }

  /**
   * Returns the root view that bind was called with, typed as RelativeLayout. Repeated calls
   * return the same object. This is the view to attach to a window or dialog when the binding came
   * from the one-argument inflate.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Declared after the constructor that assigns it. Java allows this, since the position of a
   * field declaration in the class does not affect whether a constructor can assign it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Inflates with no parent and no attaching. With no parent, LayoutInflater creates no layout
   * params for the root, so layout_width, layout_height and other layout_ attributes on the root
   * element have no effect until the view is added somewhere that supplies params.
   */
  @NonNull
  public static DialogSetttingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout under an optional parent. The parent supplies layout params for the root
   * even when it is not attached. When attachToParent is true, parent is dereferenced, so it must
   * be non-null in that case. With null and false, this behaves like the one-argument overload.
   */
  @NonNull
  public static DialogSetttingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when the caller asked to attach. When
    // attaching, LayoutInflater.inflate returns the parent, not the inflated layout. Passing false
    // keeps root as the layout's own top view, which bind needs to cast and search; the parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.dialog_settting_screen, parent, false);
    // Attaching is done here, after inflation and before bind. So when bind throws for a missing
    // view, the inflated layout has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so any check bind makes applies equally to inflated and
    // pre-existing views.
    return bind(root);
  }

  /**
   * Accepts a root inflated from this layout or one with the same IDs and view types. The root
   * itself must be a RelativeLayout, or the cast at the end throws a ClassCastException after all
   * lookups succeed. Each lookup searches below rootView by ID. A required lookup that returns
   * null jumps out of the labeled block to the throw at the end.
   */
  @NonNull
  public static DialogSetttingScreenBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup leave with a single break, skipping the return
    // inside it. The only way to reach the code after the block is such a break, so the throw runs
    // only when some required view is missing.
    missingId: {
      // id is assigned before each lookup, so when a break happens it holds the ID whose lookup
      // just returned null. The error message after the block relies on that. For example, if only
      // aboutTextView is missing, id equals R.id.aboutTextView when the break at that check runs.
      id = R.id.aboutDescTextView;
      // findChildViewById is generic, so its result is cast to the declared local type at this
      // assignment. A view of an unrelated class under this ID throws ClassCastException here,
      // rather than producing null and reaching the missing-view error.
      TextView aboutDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (aboutDescTextView == null) {
        break missingId;
      }

      id = R.id.aboutTextView;
      TextView aboutTextView = ViewBindings.findChildViewById(rootView, id);
      if (aboutTextView == null) {
        break missingId;
      }

      // The resource ID is ad_AdImageView, but the local and the field drop the underscore and use
      // camel case. Searching the code for the XML ID will not find the field name directly.
      id = R.id.ad_AdImageView;
      RelativeLayout adAdImageView = ViewBindings.findChildViewById(rootView, id);
      if (adAdImageView == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // Declared as View, so any view class under this ID passes this check. Only a missing view
      // breaks out here, never a type mismatch.
      id = R.id.badge_dot;
      View badgeDot = ViewBindings.findChildViewById(rootView, id);
      if (badgeDot == null) {
        break missingId;
      }

      id = R.id.btnChangeLanguage;
      TextView btnChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLanguage == null) {
        break missingId;
      }

      id = R.id.btnInstall;
      Button btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      // Found as a FrameLayout. Code that adds child views into it at runtime gets FrameLayout
      // stacking, with later children drawn on top of earlier ones.
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.headerConstraintLayout;
      RelativeLayout headerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.img_ad_exp;
      ImageView imgAdExp = ViewBindings.findChildViewById(rootView, id);
      if (imgAdExp == null) {
        break missingId;
      }

      id = R.id.img_arrowfour;
      ImageView imgArrowfour = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowfour == null) {
        break missingId;
      }

      id = R.id.img_compass;
      ImageView imgCompass = ViewBindings.findChildViewById(rootView, id);
      if (imgCompass == null) {
        break missingId;
      }

      id = R.id.img_info_altitude_icon;
      ImageView imgInfoAltitudeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoAltitudeIcon == null) {
        break missingId;
      }

      id = R.id.img_info_back;
      ImageView imgInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoBack == null) {
        break missingId;
      }

      id = R.id.img_info_sound_icon;
      ImageView imgInfoSoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoSoundIcon == null) {
        break missingId;
      }

      id = R.id.img_legal;
      ImageView imgLegal = ViewBindings.findChildViewById(rootView, id);
      if (imgLegal == null) {
        break missingId;
      }

      id = R.id.img_legalb;
      ImageView imgLegalb = ViewBindings.findChildViewById(rootView, id);
      if (imgLegalb == null) {
        break missingId;
      }

      id = R.id.img_pro;
      ImageView imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.img_proximity;
      ImageView imgProximity = ViewBindings.findChildViewById(rootView, id);
      if (imgProximity == null) {
        break missingId;
      }

      id = R.id.img_rel_arrow;
      ImageView imgRelArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRelArrow == null) {
        break missingId;
      }

      id = R.id.img_rel_arrow_first;
      ImageView imgRelArrowFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgRelArrowFirst == null) {
        break missingId;
      }

      id = R.id.img_timer;
      ImageView imgTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgTimer == null) {
        break missingId;
      }

      id = R.id.imglengugeicon;
      ImageView imglengugeicon = ViewBindings.findChildViewById(rootView, id);
      if (imglengugeicon == null) {
        break missingId;
      }

      id = R.id.imgmoreapps;
      ImageView imgmoreapps = ViewBindings.findChildViewById(rootView, id);
      if (imgmoreapps == null) {
        break missingId;
      }

      id = R.id.imgshare;
      ImageView imgshare = ViewBindings.findChildViewById(rootView, id);
      if (imgshare == null) {
        break missingId;
      }

      id = R.id.imgtip;
      ImageView imgtip = ViewBindings.findChildViewById(rootView, id);
      if (imgtip == null) {
        break missingId;
      }

      // Like the other typed lookups, this matches ProgressBar or any subclass. A horizontal or
      // circular style is a layout attribute, not a different type, so either passes.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarConstraintLayout;
      ConstraintLayout progressBarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarConstraintLayout == null) {
        break missingId;
      }

      // The two radio buttons are looked up one after the other. If both are missing, only
      // rbMeter's ID appears in the error, because the first failed check stops the block.
      id = R.id.rbMeter;
      RadioButton rbMeter = ViewBindings.findChildViewById(rootView, id);
      if (rbMeter == null) {
        break missingId;
      }

      id = R.id.rbft;
      RadioButton rbft = ViewBindings.findChildViewById(rootView, id);
      if (rbft == null) {
        break missingId;
      }

      id = R.id.rel_ad_exp;
      RelativeLayout relAdExp = ViewBindings.findChildViewById(rootView, id);
      if (relAdExp == null) {
        break missingId;
      }

      // rel_ads is cast to ConstraintLayout, while most of the other rel_ IDs are cast to
      // RelativeLayout. Changing the layout element type for this ID requires the field and local
      // types here to match, or the assignment throws.
      id = R.id.rel_ads;
      ConstraintLayout relAds = ViewBindings.findChildViewById(rootView, id);
      if (relAds == null) {
        break missingId;
      }

      id = R.id.rel_altitute;
      RelativeLayout relAltitute = ViewBindings.findChildViewById(rootView, id);
      if (relAltitute == null) {
        break missingId;
      }

      id = R.id.rel_compass;
      RelativeLayout relCompass = ViewBindings.findChildViewById(rootView, id);
      if (relCompass == null) {
        break missingId;
      }

      id = R.id.rel_language;
      RelativeLayout relLanguage = ViewBindings.findChildViewById(rootView, id);
      if (relLanguage == null) {
        break missingId;
      }

      id = R.id.rel_legal;
      RelativeLayout relLegal = ViewBindings.findChildViewById(rootView, id);
      if (relLegal == null) {
        break missingId;
      }

      id = R.id.rel_main;
      RelativeLayout relMain = ViewBindings.findChildViewById(rootView, id);
      if (relMain == null) {
        break missingId;
      }

      id = R.id.rel_pro;
      RelativeLayout relPro = ViewBindings.findChildViewById(rootView, id);
      if (relPro == null) {
        break missingId;
      }

      id = R.id.rel_proximity;
      RelativeLayout relProximity = ViewBindings.findChildViewById(rootView, id);
      if (relProximity == null) {
        break missingId;
      }

      id = R.id.rel_share;
      RelativeLayout relShare = ViewBindings.findChildViewById(rootView, id);
      if (relShare == null) {
        break missingId;
      }

      id = R.id.rel_sound;
      RelativeLayout relSound = ViewBindings.findChildViewById(rootView, id);
      if (relSound == null) {
        break missingId;
      }

      id = R.id.rel_static;
      ConstraintLayout relStatic = ViewBindings.findChildViewById(rootView, id);
      if (relStatic == null) {
        break missingId;
      }

      id = R.id.rel_timer;
      RelativeLayout relTimer = ViewBindings.findChildViewById(rootView, id);
      if (relTimer == null) {
        break missingId;
      }

      id = R.id.rel_usageTips;
      RelativeLayout relUsageTips = ViewBindings.findChildViewById(rootView, id);
      if (relUsageTips == null) {
        break missingId;
      }

      // The ID relative_ad_exp is bound to an ImageView, even though the neighbouring rel_ad_exp
      // is a RelativeLayout. Each type is checked separately at its own assignment.
      id = R.id.relative_ad_exp;
      ImageView relativeAdExp = ViewBindings.findChildViewById(rootView, id);
      if (relativeAdExp == null) {
        break missingId;
      }

      id = R.id.relativemore;
      ImageView relativemore = ViewBindings.findChildViewById(rootView, id);
      if (relativemore == null) {
        break missingId;
      }

      id = R.id.relativeshare;
      ImageView relativeshare = ViewBindings.findChildViewById(rootView, id);
      if (relativeshare == null) {
        break missingId;
      }

      id = R.id.relativeusage;
      ImageView relativeusage = ViewBindings.findChildViewById(rootView, id);
      if (relativeusage == null) {
        break missingId;
      }

      id = R.id.relmoreapps;
      RelativeLayout relmoreapps = ViewBindings.findChildViewById(rootView, id);
      if (relmoreapps == null) {
        break missingId;
      }

      id = R.id.scrollViewSetting;
      ScrollView scrollViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSetting == null) {
        break missingId;
      }

      // The three SwitchCompat lookups follow the same pattern. A plain android.widget.Switch at
      // these IDs fails the cast, because SwitchCompat and Switch are unrelated classes.
      id = R.id.tgl_audio_onOff;
      SwitchCompat tglAudioOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tglAudioOnOff == null) {
        break missingId;
      }

      id = R.id.tgl_compass_onOff;
      SwitchCompat tglCompassOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tglCompassOnOff == null) {
        break missingId;
      }

      id = R.id.tgl_proximity_onOff;
      SwitchCompat tglProximityOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tglProximityOnOff == null) {
        break missingId;
      }

      // The RadioGroup is looked up after the radio buttons. Whether they are its children is
      // never checked here, so either order of failure is possible.
      id = R.id.toggle;
      RadioGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The cast to androidx.appcompat.widget.Toolbar fails with ClassCastException if the layout
      // places android.widget.Toolbar under this ID, because the two classes are unrelated.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_ad_exp;
      TextView txtAdExp = ViewBindings.findChildViewById(rootView, id);
      if (txtAdExp == null) {
        break missingId;
      }

      id = R.id.txt_altitude;
      TextView txtAltitude = ViewBindings.findChildViewById(rootView, id);
      if (txtAltitude == null) {
        break missingId;
      }

      id = R.id.txt_app_nam;
      TextView txtAppNam = ViewBindings.findChildViewById(rootView, id);
      if (txtAppNam == null) {
        break missingId;
      }

      id = R.id.txt_compass;
      TextView txtCompass = ViewBindings.findChildViewById(rootView, id);
      if (txtCompass == null) {
        break missingId;
      }

      id = R.id.txt_language_change;
      TextView txtLanguageChange = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageChange == null) {
        break missingId;
      }

      id = R.id.txt_legal;
      TextView txtLegal = ViewBindings.findChildViewById(rootView, id);
      if (txtLegal == null) {
        break missingId;
      }

      id = R.id.txt_pro;
      TextView txtPro = ViewBindings.findChildViewById(rootView, id);
      if (txtPro == null) {
        break missingId;
      }

      id = R.id.txt_proximity;
      TextView txtProximity = ViewBindings.findChildViewById(rootView, id);
      if (txtProximity == null) {
        break missingId;
      }

      id = R.id.txt_set_time;
      TextView txtSetTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSetTime == null) {
        break missingId;
      }

      id = R.id.txt_setting_title;
      TextView txtSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingTitle == null) {
        break missingId;
      }

      id = R.id.txt_sound;
      TextView txtSound = ViewBindings.findChildViewById(rootView, id);
      if (txtSound == null) {
        break missingId;
      }

      id = R.id.txt_str1;
      TextView txtStr1 = ViewBindings.findChildViewById(rootView, id);
      if (txtStr1 == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_usageTips;
      TextView txtUsageTips = ViewBindings.findChildViewById(rootView, id);
      if (txtUsageTips == null) {
        break missingId;
      }

      id = R.id.txtinAppVal;
      TextView txtinAppVal = ViewBindings.findChildViewById(rootView, id);
      if (txtinAppVal == null) {
        break missingId;
      }

      id = R.id.txtmoreapps;
      TextView txtmoreapps = ViewBindings.findChildViewById(rootView, id);
      if (txtmoreapps == null) {
        break missingId;
      }

      id = R.id.txtshare;
      TextView txtshare = ViewBindings.findChildViewById(rootView, id);
      if (txtshare == null) {
        break missingId;
      }

      // This is the last required check before the one optional lookup. A missing view_first is
      // still reported even though its neighbour view_first_tool may be absent.
      id = R.id.view_first;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      // Optional view: may be absent from the layout.
      View viewFirstTool = ViewBindings.findChildViewById(rootView, R.id.view_first_tool);

      // Required checks resume after the optional lookup. A null viewFirstTool never causes a
      // break, so it cannot be the ID reported in the error.
      id = R.id.view_five;
      View viewFive = ViewBindings.findChildViewById(rootView, id);
      if (viewFive == null) {
        break missingId;
      }

      id = R.id.view_four;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = R.id.view_lastk;
      View viewLastk = ViewBindings.findChildViewById(rootView, id);
      if (viewLastk == null) {
        break missingId;
      }

      id = R.id.view_legal;
      View viewLegal = ViewBindings.findChildViewById(rootView, id);
      if (viewLegal == null) {
        break missingId;
      }

      id = R.id.view_second;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.id.view_six;
      View viewSix = ViewBindings.findChildViewById(rootView, id);
      if (viewSix == null) {
        break missingId;
      }

      id = R.id.view_third;
      View viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      id = R.id.view_third_compass;
      View viewThirdCompass = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdCompass == null) {
        break missingId;
      }

      id = R.id.view_third_proxmity;
      View viewThirdProxmity = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdProxmity == null) {
        break missingId;
      }

      id = R.id.view_third_sound;
      View viewThirdSound = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdSound == null) {
        break missingId;
      }

      id = R.id.viewadexp;
      View viewadexp = ViewBindings.findChildViewById(rootView, id);
      if (viewadexp == null) {
        break missingId;
      }

      // Last required lookup. Once this passes, every non-null field has a view and the
      // constructor can be called.
      id = R.id.viewmore;
      View viewmore = ViewBindings.findChildViewById(rootView, id);
      if (viewmore == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null. The cast of rootView is the
      // final type check, and it throws ClassCastException instead of the missing-view error if
      // the root is not a RelativeLayout.
      return new DialogSetttingScreenBinding((RelativeLayout) rootView, aboutDescTextView,
          aboutTextView, adAdImageView, appIcon, badgeDot, btnChangeLanguage, btnInstall,
          flAdplaceholder, headerConstraintLayout, imgAdExp, imgArrowfour, imgCompass,
          imgInfoAltitudeIcon, imgInfoBack, imgInfoSoundIcon, imgLegal, imgLegalb, imgPro,
          imgProximity, imgRelArrow, imgRelArrowFirst, imgTimer, imglengugeicon, imgmoreapps,
          imgshare, imgtip, progressBar, progressBarConstraintLayout, rbMeter, rbft, relAdExp,
          relAds, relAltitute, relCompass, relLanguage, relLegal, relMain, relPro, relProximity,
          relShare, relSound, relStatic, relTimer, relUsageTips, relativeAdExp, relativemore,
          relativeshare, relativeusage, relmoreapps, scrollViewSetting, tglAudioOnOff,
          tglCompassOnOff, tglProximityOnOff, toggle, toolbar, txtAdExp, txtAltitude, txtAppNam,
          txtCompass, txtLanguageChange, txtLegal, txtPro, txtProximity, txtSetTime,
          txtSettingTitle, txtSound, txtStr1, txtTime, txtUsageTips, txtinAppVal, txtmoreapps,
          txtshare, viewFirst, viewFirstTool, viewFive, viewFour, viewLastk, viewLegal, viewSecond,
          viewSix, viewThird, viewThirdCompass, viewThirdProxmity, viewThirdSound, viewadexp,
          viewmore);
    }
    // Converts the numeric ID into its full resource name, in the package:type/entry form. For
    // example, if toggle were missing, the name would end in id/toggle. Only IDs from the
    // generated R class reach this line, so the lookup finds a name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, not a null return. Callers
    // that want to recover must catch it, because bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
