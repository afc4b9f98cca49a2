/*
 * Shows a permission explanation dialog whose header, icon, text and allow-button action depend on
 * the "type" argument. onCreate reads the argument, and onCreateView inflates the layout and
 * checks that every required child view is present. onResume then fills in the texts and attaches
 * PermissionClickListener instances. The close button always gets actionId 0; the allow button
 * gets 2 for "camera", 4 for "takepicture", 1 for "map" and 3 for "clap". Each text size comes
 * from entry 1 of a string array whose entry 0 is the text.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import app.binding.PermissionDialogBinding;

import com.briletia.flashlight.R;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;


public final class PermissionDialogFragment extends DialogFragment {
    /**
     * Assigned only by onCreateView. Every read in onResume checks it and throws
     * UninitializedPropertyAccessException when it is still null.
     */
    public PermissionDialogBinding binding;
    /**
     * Compared case-sensitively against four literal values in onResume. Anything else, including
     * null, leaves the allow button without a listener.
     */
    public String permissionType;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the dialog window has no title bar, and the
        // custom theme applies to it.
        setStyle(1, R.style.DialogCustomTheme);
        Bundle bundle2 = getArguments();
        // A missing bundle or "type" leaves permissionType null, and onResume then wires only the close
        // button.
        this.permissionType = bundle2 == null ? null : bundle2.getString("type");
    }

    @Override
    public final void onAttach(Context context) {
        // Adds only a null check on context before the framework call.
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
    }

    /**
     * Returns the inflated root after checking the child views in a fixed order. The first absent
     * ID ends the checks and becomes the exception message.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflater argument is only null-checked. The layout is inflated with the fragment's
        // own getLayoutInflater() instead.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false, so the returned view is the layout's own root, which onCreateView
        // hands back.
        View inflate = getLayoutInflater().inflate(R.layout.permission_dialog, viewGroup, false);
        // i holds the ID being checked, so a failed lookup leaves the exception at the end naming
        // the first missing view. For example, if btnClose is absent, i is R.id.btnClose when
        // control falls out of the nested ifs.
        int i = R.id.btnAllowAccess;
        Button button = ViewBindings.findChildViewById(inflate, R.id.btnAllowAccess);
        if (button != null) {
            i = R.id.btnClose;
            Button button2 = ViewBindings.findChildViewById(inflate, R.id.btnClose);
            if (button2 != null) {
                i = R.id.first_part;
                // first_part, imgIcon, imgPhone, permission1, permission2 and second_part must
                // exist but are not stored in the binding.
                if (ViewBindings.findChildViewById(inflate, R.id.first_part) != null) {
                    i = R.id.imgIcon;
                    if (ViewBindings.findChildViewById(inflate, R.id.imgIcon) != null) {
                        i = R.id.imgPermission1;
                        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.imgPermission1);
                        if (imageView != null) {
                            i = R.id.imgPhone;
                            if (ViewBindings.findChildViewById(inflate, R.id.imgPhone) != null) {
                                i = R.id.permission1;
                                if (ViewBindings.findChildViewById(inflate, R.id.permission1) != null) {
                                    i = R.id.permission2;
                                    if (ViewBindings.findChildViewById(inflate, R.id.permission2) != null) {
                                        i = R.id.second_part;
                                        if (ViewBindings.findChildViewById(inflate, R.id.second_part) != null) {
                                            i = R.id.txtHeader;
                                            TextView textView = ViewBindings.findChildViewById(inflate, R.id.txtHeader);
                                            if (textView != null) {
                                                i = R.id.txtPermission1;
                                                TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.txtPermission1);
                                                if (textView2 != null) {
                                                    i = R.id.txtTitle;
                                                    TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.txtTitle);
                                                    if (textView3 != null) {
                                                        ConstraintLayout constraintLayout;
                                                        // The root is cast to ConstraintLayout, so the
                                                        // layout's root must be one or the cast throws
                                                        // ClassCastException. The binding keeps the root,
                                                        // both buttons, the permission icon and the three
                                                        // texts.
                                                        this.binding = new PermissionDialogBinding(constraintLayout = (ConstraintLayout) inflate, button, button2, imageView, textView, textView2, textView3);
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
        // Reached only when a lookup returned null. The message carries the full resource name of
        // that ID.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        PermissionDialogBinding permissionDialogBinding = this.binding;
        if (permissionDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) permissionDialogBinding.txtTitle).setText(getResources().getStringArray(R.array.permision_title)[0]);
        PermissionDialogBinding permissionDialogBinding2 = this.binding;
        if (permissionDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = (TextView) permissionDialogBinding2.txtTitle;
        String str = getResources().getStringArray(R.array.permision_title)[1];
        Intrinsics.checkNotNullExpressionValue(str, "get(...)");
        // The size string must parse as an int, or Integer.parseInt throws NumberFormatException.
        // setTextSize(float) takes the value in sp, so "18" gives 18sp.
        textView.setTextSize((float) Integer.parseInt(str));
        PermissionDialogBinding permissionDialogBinding3 = this.binding;
        if (permissionDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) permissionDialogBinding3.btnAllowAccess).setText(getResources().getStringArray(R.array.allow_accesss)[0]);
        PermissionDialogBinding permissionDialogBinding4 = this.binding;
        if (permissionDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The Button is held as a TextView, which it extends, to call setTextSize.
        TextView button = (Button) permissionDialogBinding4.btnAllowAccess;
        String str2 = getResources().getStringArray(R.array.allow_accesss)[1];
        Intrinsics.checkNotNullExpressionValue(str2, "get(...)");
        button.setTextSize((float) Integer.parseInt(str2));
        PermissionDialogBinding permissionDialogBinding5 = this.binding;
        if (permissionDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) permissionDialogBinding5.btnClose).setOnClickListener(new PermissionClickListener(this, 0));
        String str3 = this.permissionType;
        if (str3 != null) {
            // A switch on a String matches with equals, so "Camera" or " camera" falls to the
            // default branch.
            switch (str3) {
                // Camera access is requested through MainActivity with actionId 2. Unlike the
                // other three cases, this one leaves the size of txtPermission1 as the layout sets
                // it.
                case "camera": {
                    PermissionDialogBinding permissionDialogBinding6 = this.binding;
                    if (permissionDialogBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) permissionDialogBinding6.txtHeader).setText(getResources().getString(R.string.permission_header_camera));
                    PermissionDialogBinding permissionDialogBinding7 = this.binding;
                    if (permissionDialogBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) permissionDialogBinding7.imgPermission1).setBackgroundResource(R.drawable.camera);
                    PermissionDialogBinding permissionDialogBinding8 = this.binding;
                    if (permissionDialogBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) permissionDialogBinding8.txtPermission1).setText(getResources().getStringArray(R.array.camera)[0]);
                    PermissionDialogBinding permissionDialogBinding9 = this.binding;
                    if (permissionDialogBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) permissionDialogBinding9.btnAllowAccess).setOnClickListener(new PermissionClickListener(this, 2));
                    return;
                }
                // "takepicture" asks for storage access via actionId 4. PermissionClickListener
                // routes that to a CameraScreenActivity host, not MainActivity.
                case "takepicture": {
                    PermissionDialogBinding permissionDialogBinding6 = this.binding;
                    if (permissionDialogBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) permissionDialogBinding6.txtHeader).setText(getResources().getString(R.string.permission_header_storage));
                    PermissionDialogBinding permissionDialogBinding7 = this.binding;
                    if (permissionDialogBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) permissionDialogBinding7.imgPermission1).setBackgroundResource(R.drawable.media_icon);
                    PermissionDialogBinding permissionDialogBinding8 = this.binding;
                    if (permissionDialogBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) permissionDialogBinding8.txtPermission1).setText(getResources().getStringArray(R.array.media_file)[0]);
                    PermissionDialogBinding permissionDialogBinding9 = this.binding;
                    if (permissionDialogBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView2 = (TextView) permissionDialogBinding9.txtPermission1;
                    String str4 = getResources().getStringArray(R.array.media_file)[1];
                    Intrinsics.checkNotNullExpressionValue(str4, "get(...)");
                    // Same int parsing as above. A non-numeric entry 1 in media_file throws here.
                    textView2.setTextSize((float) Integer.parseInt(str4));
                    PermissionDialogBinding permissionDialogBinding10 = this.binding;
                    if (permissionDialogBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) permissionDialogBinding10.btnAllowAccess).setOnClickListener(new PermissionClickListener(this, 4));
                    return;
                }
                // "map" asks for location via actionId 1. Which location permission is requested
                // depends on the API level.
                case "map": {
                    PermissionDialogBinding permissionDialogBinding6 = this.binding;
                    if (permissionDialogBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) permissionDialogBinding6.txtHeader).setText(getResources().getString(R.string.permission_header_map));
                    PermissionDialogBinding permissionDialogBinding7 = this.binding;
                    if (permissionDialogBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) permissionDialogBinding7.imgPermission1).setBackgroundResource(R.drawable.location);
                    PermissionDialogBinding permissionDialogBinding8 = this.binding;
                    if (permissionDialogBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) permissionDialogBinding8.txtPermission1).setText(getResources().getStringArray(R.array.location)[0]);
                    PermissionDialogBinding permissionDialogBinding9 = this.binding;
                    if (permissionDialogBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView2 = (TextView) permissionDialogBinding9.txtPermission1;
                    String str4 = getResources().getStringArray(R.array.location)[1];
                    Intrinsics.checkNotNullExpressionValue(str4, "get(...)");
                    textView2.setTextSize((float) Integer.parseInt(str4));
                    PermissionDialogBinding permissionDialogBinding10 = this.binding;
                    if (permissionDialogBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) permissionDialogBinding10.btnAllowAccess).setOnClickListener(new PermissionClickListener(this, 1));
                    return;
                }
                // "clap" asks for microphone access via actionId 3.
                case "clap": {
                    PermissionDialogBinding permissionDialogBinding6 = this.binding;
                    if (permissionDialogBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) permissionDialogBinding6.txtHeader).setText(getResources().getString(R.string.permission_header_clap));
                    PermissionDialogBinding permissionDialogBinding7 = this.binding;
                    if (permissionDialogBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ImageView) permissionDialogBinding7.imgPermission1).setBackgroundResource(R.drawable.microphone);
                    PermissionDialogBinding permissionDialogBinding8 = this.binding;
                    if (permissionDialogBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) permissionDialogBinding8.txtPermission1).setText(getResources().getStringArray(R.array.microphone)[0]);
                    PermissionDialogBinding permissionDialogBinding9 = this.binding;
                    if (permissionDialogBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView2 = (TextView) permissionDialogBinding9.txtPermission1;
                    String str4 = getResources().getStringArray(R.array.microphone)[1];
                    Intrinsics.checkNotNullExpressionValue(str4, "get(...)");
                    // A non-numeric size entry in the microphone array throws
                    // NumberFormatException here, before the allow button gets its listener.
                    textView2.setTextSize((float) Integer.parseInt(str4));
                    PermissionDialogBinding permissionDialogBinding10 = this.binding;
                    if (permissionDialogBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((Button) permissionDialogBinding10.btnAllowAccess).setOnClickListener(new PermissionClickListener(this, 3));
                    return;
                }
                // No listener is set on the allow button here, so tapping it does nothing. Only
                // the close button closes the dialog.
                default:
                    break;
            }
        }
    }

    /**
     * Only checks view for null. All view setup happens in onCreateView and onResume.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
