/*
 * Builds a dialog fragment whose texts, text sizes, icon and button actions are filled in from
 * string-array resources each time it resumes. onAttach keeps the host activity, onCreate reads
 * the "type" argument, onCreateView inflates the layout, requires every expected child view to
 * exist and stores nine of them in binding, and onResume then reads both binding and type. Each
 * array pairs a display text at index 0 with a whole-number text size at index 1 or 2. The type
 * value picks which array, drawable and PermissionSettingsClickListener code drive the middle row
 * and the allow button, while btnClose gets code 0 on every resume.
 */
package app.dialog;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.briletia.flashlight.R;

import androidx.appcompat.app.AppCompatActivity;

import databinding.DenyPermissionDialogBinding;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class DenyPermissionDialog extends DialogFragment {
    /**
     * Set by onCreateView. Every read in onResume checks it separately and throws
     * UninitializedPropertyAccessException while it is still null, so onResume depends on
     * onCreateView having run first.
     */
    public DenyPermissionDialogBinding binding;
    /**
     * Copy of the "type" argument taken in onCreate. It is null when the fragment has no arguments
     * or no such key, and onResume then skips all type-specific setup.
     */
    public String type;
    /**
     * Host activity captured in onAttach. Nothing in this class reads it after that.
     */
    public AppCompatActivity listener;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host must be an AppCompatActivity. Attaching to any other context fails here with
        // ClassCastException.
        this.listener = (AppCompatActivity) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the dialog window has no title area and
        // takes its look from DialogCustomTheme.
        setStyle(1, R.style.DialogCustomTheme);
        BaseBundle arguments = getArguments();
        // getArguments is null when no arguments bundle was set, and getString returns null for a
        // missing key, so both cases leave type null.
        this.type = arguments != null ? arguments.getString("type") : null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates through the fragment's own getLayoutInflater rather than the layoutInflater
        // parameter. attachToRoot is false, so the container only supplies layout params and the
        // view is returned unattached.
        View inflate = getLayoutInflater()
                .inflate(R.layout.deny_permission_dialog, viewGroup, false);
        // i always holds the id about to be looked up. If that lookup returns null, the nested ifs
        // fall through to the throw at the end, which reports i. For example, if btnClose is
        // absent, i is R.id.btnClose when control reaches the throw, and the message names
        // btnClose.
        int i = R.id.btnAllowAccess;
        Button button = ViewBindings.findChildViewById(inflate, R.id.btnAllowAccess);
        if (button != null) {
            i = R.id.btnClose;
            Button button2 = ViewBindings.findChildViewById(inflate, R.id.btnClose);
            if (button2 != null) {
                i = R.id.btnContactOnOff;
                // btnContactOnOff, demo, the parts, the guidelines, the other images and the
                // relative containers only have to exist. Their references are not kept in the
                // binding, so removing any of them from the layout still makes this method throw.
                if (ViewBindings.findChildViewById(inflate, R.id.btnContactOnOff) != null) {
                    i = R.id.demo;
                    if (ViewBindings.findChildViewById(inflate, R.id.demo) != null) {
                        i = R.id.first_part;
                        if (ViewBindings.findChildViewById(inflate, R.id.first_part) != null) {
                            i = R.id.horizontalGuideline0;
                            if (ViewBindings.findChildViewById(inflate, R.id.horizontalGuideline0) != null) {
                                i = R.id.horizontalGuideline1;
                                if (ViewBindings.findChildViewById(inflate, R.id.horizontalGuideline1) != null) {
                                    i = R.id.horizontalGuideline2;
                                    if (ViewBindings.findChildViewById(inflate, R.id.horizontalGuideline2) != null) {
                                        i = R.id.horizontalGuideline3;
                                        if (ViewBindings.findChildViewById(inflate, R.id.horizontalGuideline3) != null) {
                                            i = R.id.imgAppName;
                                            if (ViewBindings.findChildViewById(inflate, R.id.imgAppName) != null) {
                                                i = R.id.imgAppRet;
                                                if (ViewBindings.findChildViewById(inflate, R.id.imgAppRet) != null) {
                                                    i = R.id.imgContact;
                                                    // imgContact is kept because onResume sets its
                                                    // background for each type.
                                                    ImageView imageView4 = ViewBindings.findChildViewById(inflate, R.id.imgContact);
                                                    if (imageView4 != null) {
                                                        i = R.id.imgGoAppName;
                                                        if (ViewBindings.findChildViewById(inflate, R.id.imgGoAppName) != null) {
                                                            i = R.id.imgGoApps;
                                                            if (ViewBindings.findChildViewById(inflate, R.id.imgGoApps) != null) {
                                                                i = R.id.imgGoPermission;
                                                                if (ViewBindings.findChildViewById(inflate, R.id.imgGoPermission) != null) {
                                                                    i = R.id.imgIcon;
                                                                    if (ViewBindings.findChildViewById(inflate, R.id.imgIcon) != null) {
                                                                        i = R.id.imgSettings;
                                                                        if (ViewBindings.findChildViewById(inflate, R.id.imgSettings) != null) {
                                                                            i = R.id.relativeAppName;
                                                                            if (ViewBindings.findChildViewById(inflate, R.id.relativeAppName) != null) {
                                                                                i = R.id.relativeAppRate;
                                                                                if (ViewBindings.findChildViewById(inflate, R.id.relativeAppRate) != null) {
                                                                                    i = R.id.relativeContacts;
                                                                                    if (ViewBindings.findChildViewById(inflate, R.id.relativeContacts) != null) {
                                                                                        i = R.id.relativePermission;
                                                                                        if (ViewBindings.findChildViewById(inflate, R.id.relativePermission) != null) {
                                                                                            i = R.id.relativeSettings;
                                                                                            if (ViewBindings.findChildViewById(inflate, R.id.relativeSettings) != null) {
                                                                                                i = R.id.second_part;
                                                                                                if (ViewBindings.findChildViewById(inflate, R.id.second_part) != null) {
                                                                                                    i = R.id.txtAppName;
                                                                                                    if (ViewBindings.findChildViewById(inflate, R.id.txtAppName) != null) {
                                                                                                        i = R.id.txtAppRet;
                                                                                                        // The text views from here on are kept because
                                                                                                        // onResume sets both their text and their size.
                                                                                                        TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.txtAppRet);
                                                                                                        if (textView2 != null) {
                                                                                                            i = R.id.txtContacts;
                                                                                                            TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.txtContacts);
                                                                                                            if (textView3 != null) {
                                                                                                                i = R.id.txtHeader;
                                                                                                                TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.txtHeader);
                                                                                                                if (textView4 != null) {
                                                                                                                    i = R.id.txtPermission;
                                                                                                                    TextView textView5 = ViewBindings.findChildViewById(inflate, R.id.txtPermission);
                                                                                                                    if (textView5 != null) {
                                                                                                                        i = R.id.txtSettingsNeverAsk;
                                                                                                                        TextView textView6 = ViewBindings.findChildViewById(inflate, R.id.txtSettingsNeverAsk);
                                                                                                                        if (textView6 != null) {
                                                                                                                            i = R.id.txtTitle;
                                                                                                                            TextView textView7 = ViewBindings.findChildViewById(inflate, R.id.txtTitle);
                                                                                                                            if (textView7 != null) {
                                                                                                                                // The inflated root itself must be a
                                                                                                                                // ConstraintLayout. Any other root type makes this
                                                                                                                                // cast throw ClassCastException before a binding
                                                                                                                                // exists.
                                                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                                                                // Only the nine views that onResume changes are
                                                                                                                                // copied into the binding. The views that were
                                                                                                                                // merely checked stay reachable only through the
                                                                                                                                // view tree.
                                                                                                                                DenyPermissionDialogBinding pl = new DenyPermissionDialogBinding();
                                                                                                                                pl.btnAllowAccess = button;
                                                                                                                                pl.btnClose = button2;
                                                                                                                                pl.imgContact = imageView4;
                                                                                                                                pl.txtAppRet = textView2;
                                                                                                                                pl.txtContacts = textView3;
                                                                                                                                pl.txtHeader = textView4;
                                                                                                                                pl.txtPermission = textView5;
                                                                                                                                pl.txtSettingsNeverAsk = textView6;
                                                                                                                                pl.txtTitle = textView7;
                                                                                                                                // From here on onResume can use the binding. This
                                                                                                                                // class does not reset it when the view is
                                                                                                                                // destroyed.
                                                                                                                                this.binding = pl;
                                                                                                                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                                                                                                return constraintLayout;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id into its
        // "package:type/name" form, so the message names the missing view instead of a bare
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(
                inflate.getResources().getResourceName(i)));
    }

    /**
     * Runs on every resume, so all texts, sizes and listeners are reassigned each time the dialog
     * returns to the foreground, replacing the previous listener objects. It needs onCreateView to
     * have set binding, and each array read below must have enough entries.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Each read of binding is null-checked on its own. The throw null after
        // throwUninitializedPropertyAccessException is never reached and only tells the compiler
        // that the branch ends.
        DenyPermissionDialogBinding pl = this.binding;
        if (pl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) pl.txtTitle).setText(getResources().getStringArray(R.array.permision_title)[0]);
        DenyPermissionDialogBinding pl2 = this.binding;
        if (pl2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = (TextView) pl2.txtTitle;
        // Index 1 of permision_title must be a whole-number string. Integer.parseInt throws
        // NumberFormatException for anything else, such as "16.5" or an empty string, and an array
        // with fewer than two entries throws ArrayIndexOutOfBoundsException.
        String str = getResources().getStringArray(R.array.permision_title)[1];
        Intrinsics.checkNotNullExpressionValue(str, "get(...)");
        // The int is widened to float, and TextView.setTextSize treats it as scaled pixels, so an
        // entry of "18" gives an 18sp title.
        textView.setTextSize(Integer.parseInt(str));
        DenyPermissionDialogBinding pl3 = this.binding;
        if (pl3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) pl3.txtHeader).setText(getResources().getStringArray(R.array.permission_header1)[0]);
        DenyPermissionDialogBinding pl4 = this.binding;
        if (pl4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = (TextView) pl4.txtHeader;
        // permission_header1 is read at indexes 0 and 1, so it needs at least two entries.
        String str2 = getResources().getStringArray(R.array.permission_header1)[1];
        Intrinsics.checkNotNullExpressionValue(str2, "get(...)");
        textView2.setTextSize(Integer.parseInt(str2));
        DenyPermissionDialogBinding pl5 = this.binding;
        if (pl5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) pl5.txtSettingsNeverAsk).setText(getResources().getStringArray(R.array.settings)[0]);
        DenyPermissionDialogBinding pl6 = this.binding;
        if (pl6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView3 = (TextView) pl6.txtSettingsNeverAsk;
        // settings is read at indexes 0 and 2, so it needs at least three entries. Index 1 is not
        // used here, so the size comes from the third entry.
        String str3 = getResources().getStringArray(R.array.settings)[2];
        Intrinsics.checkNotNullExpressionValue(str3, "get(...)");
        textView3.setTextSize(Integer.parseInt(str3));
        DenyPermissionDialogBinding pl7 = this.binding;
        if (pl7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) pl7.txtAppRet).setText(getResources().getStringArray(R.array.apps)[0]);
        DenyPermissionDialogBinding pl8 = this.binding;
        if (pl8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView4 = (TextView) pl8.txtAppRet;
        // apps follows the same layout as settings: text at index 0 and size at index 2, so it
        // also needs at least three entries.
        String str4 = getResources().getStringArray(R.array.apps)[2];
        Intrinsics.checkNotNullExpressionValue(str4, "get(...)");
        textView4.setTextSize(Integer.parseInt(str4));
        DenyPermissionDialogBinding pl9 = this.binding;
        if (pl9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) pl9.txtPermission).setText(getResources().getStringArray(R.array.permision_title)[0]);
        DenyPermissionDialogBinding pl10 = this.binding;
        if (pl10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView5 = (TextView) pl10.txtPermission;
        // txtPermission shows the same permision_title[0] text as txtTitle but takes its size from
        // index 2 instead of 1, so the two views can differ in size while reading alike.
        String str5 = getResources().getStringArray(R.array.permision_title)[2];
        Intrinsics.checkNotNullExpressionValue(str5, "get(...)");
        textView5.setTextSize(Integer.parseInt(str5));
        DenyPermissionDialogBinding pl11 = this.binding;
        if (pl11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) pl11.btnAllowAccess).setText(getResources().getStringArray(R.array.enablepermission)[0]);
        DenyPermissionDialogBinding pl12 = this.binding;
        if (pl12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button = (Button) pl12.btnAllowAccess;
        // enablepermission supplies the allow button's label at index 0 and its size at index 1.
        String str6 = getResources().getStringArray(R.array.enablepermission)[1];
        Intrinsics.checkNotNullExpressionValue(str6, "get(...)");
        button.setTextSize(Integer.parseInt(str6));
        // The close button is wired before the type switch, so it gets its listener even when type
        // is null or unrecognised.
        DenyPermissionDialogBinding pl13 = this.binding;
        if (pl13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) pl13.btnClose).setOnClickListener(new PermissionSettingsClickListener(this, 0));
        // type is copied into a local and tested for null first, because a switch on a null String
        // throws NullPointerException.
        String str7 = this.type;
        if (str7 != null) {
            // A type other than the four cases leaves txtContacts and imgContact as the layout
            // defines them, and this method attaches no click listener to btnAllowAccess.
            switch (str7) {
                // Each case follows one pattern: text and size from indexes 0 and 1 of one array,
                // a background drawable on imgContact, and a PermissionSettingsClickListener with
                // a case-specific code. camera uses the camera array and drawable with code 2.
                case "camera":
                    DenyPermissionDialogBinding pl14 = this.binding;
                    if (pl14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) pl14.txtContacts).setText(getResources().getStringArray(R.array.camera)[0]);
                    DenyPermissionDialogBinding pl15 = this.binding;
                    if (pl15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView6 = (TextView) pl15.txtContacts;
                    String str8 = getResources().getStringArray(R.array.camera)[1];
                    Intrinsics.checkNotNullExpressionValue(str8, "get(...)");
                    textView6.setTextSize(Integer.parseInt(str8));
                    // setBackgroundResource replaces the view's background rather than its image
                    // source, so any src the layout gives imgContact is drawn on top of it.
                    DenyPermissionDialogBinding pl16 = this.binding;
                    if (pl16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) pl16.imgContact).setBackgroundResource(R.drawable.camera);
                    DenyPermissionDialogBinding pl17 = this.binding;
                    if (pl17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) pl17.btnAllowAccess).setOnClickListener(new PermissionSettingsClickListener(this, 2));
                    // Returning here ends onResume. Nothing follows the switch, so the returns in
                    // these cases and the final break have the same effect.
                    return;
                // clap uses the microphone array and drawable, with listener code 3.
                case "clap":
                    DenyPermissionDialogBinding pl18 = this.binding;
                    if (pl18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) pl18.txtContacts).setText(getResources().getStringArray(R.array.microphone)[0]);
                    DenyPermissionDialogBinding pl19 = this.binding;
                    if (pl19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView7 = (TextView) pl19.txtContacts;
                    String str9 = getResources().getStringArray(R.array.microphone)[1];
                    Intrinsics.checkNotNullExpressionValue(str9, "get(...)");
                    textView7.setTextSize(Integer.parseInt(str9));
                    DenyPermissionDialogBinding pl20 = this.binding;
                    if (pl20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) pl20.imgContact).setBackgroundResource(R.drawable.microphone);
                    DenyPermissionDialogBinding pl21 = this.binding;
                    if (pl21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) pl21.btnAllowAccess).setOnClickListener(new PermissionSettingsClickListener(this, 3));
                    return;
                // map uses the location array and drawable, with listener code 1.
                case "map":
                    DenyPermissionDialogBinding pl22 = this.binding;
                    if (pl22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) pl22.txtContacts).setText(getResources().getStringArray(R.array.location)[0]);
                    DenyPermissionDialogBinding pl23 = this.binding;
                    if (pl23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView8 = (TextView) pl23.txtContacts;
                    String str10 = getResources().getStringArray(R.array.location)[1];
                    Intrinsics.checkNotNullExpressionValue(str10, "get(...)");
                    textView8.setTextSize(Integer.parseInt(str10));
                    DenyPermissionDialogBinding pl24 = this.binding;
                    if (pl24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) pl24.imgContact).setBackgroundResource(R.drawable.location);
                    DenyPermissionDialogBinding pl25 = this.binding;
                    if (pl25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) pl25.btnAllowAccess).setOnClickListener(new PermissionSettingsClickListener(this, 1));
                    return;
                // takepicture uses the media_file array and the media_icon drawable, with listener
                // code 4.
                case "takepicture":
                    DenyPermissionDialogBinding pl26 = this.binding;
                    if (pl26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) pl26.txtContacts).setText(getResources().getStringArray(R.array.media_file)[0]);
                    DenyPermissionDialogBinding pl27 = this.binding;
                    if (pl27 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView9 = (TextView) pl27.txtContacts;
                    String str11 = getResources().getStringArray(R.array.media_file)[1];
                    Intrinsics.checkNotNullExpressionValue(str11, "get(...)");
                    textView9.setTextSize(Integer.parseInt(str11));
                    DenyPermissionDialogBinding pl28 = this.binding;
                    if (pl28 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) pl28.imgContact).setBackgroundResource(R.drawable.media_icon);
                    DenyPermissionDialogBinding pl29 = this.binding;
                    if (pl29 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) pl29.btnAllowAccess).setOnClickListener(new PermissionSettingsClickListener(this, 4));
                    break;
            }
        }
    }
}
