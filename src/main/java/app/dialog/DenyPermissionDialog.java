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

import com.google.android.gms.internal.ads.pl;
import com.briletia.flashlight.R;

import activity.BaseActivity;
import checks.NullChecks;
import fragment.BaseDialogFragment;
import views.ViewFinder;

/**
 * Dialog shown after a permission is denied. The "type" argument picks which permission's text,
 * icon and button action fill the shared layout.
 */
public final class DenyPermissionDialog extends BaseDialogFragment {
    /**
     * Set in onCreateView. onResume throws through throwUninitializedProperty while it is still
     * null, so the view must exist before the first resume.
     */
    public pl binding;
    public String type;
    public BaseActivity listener;

    @Override
    public final void onAttach(Context context) {
        NullChecks.checkParameterNotNull("context", context);
        super.onAttach(context);
        // The host must be a BaseActivity. Attaching to any other context fails here with
        // ClassCastException.
        this.listener = (BaseActivity) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, R.style.DialogCustomTheme);
        BaseBundle arguments = this.arguments;
        // "type" stays null when the fragment has no arguments or the key is absent. onResume then
        // fills in only the common texts.
        this.type = arguments != null ? arguments.getString("type") : null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameterNotNull("inflater", layoutInflater);
        // Inflated without attaching to the container, because the returned root is added by the
        // fragment machinery.
        View inflate = getLayoutInflater()
                .inflate(R.layout.deny_permission_dialog, viewGroup, false);
        // i always holds the id being looked up, so a failed lookup makes the exception below name
        // that view. The checks run in a fixed order, so only the first missing view is reported.
        int i = R.id.btnAllowAccess;
        Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.btnAllowAccess);
        if (button != null) {
            i = R.id.btnClose;
            Button button2 = (Button) ViewFinder.findChildViewById(inflate, R.id.btnClose);
            if (button2 != null) {
                i = R.id.btnContactOnOff;
                // Several views are only checked for presence and never kept. Removing any of them
                // from the layout still makes view creation fail.
                if ((ImageView) ViewFinder.findChildViewById(inflate, R.id.btnContactOnOff) != null) {
                    i = R.id.demo;
                    if ((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.demo) != null) {
                        i = R.id.first_part;
                        if ((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.first_part) != null) {
                            i = R.id.horizontalGuideline0;
                            if ((Guideline) ViewFinder.findChildViewById(inflate, R.id.horizontalGuideline0) != null) {
                                i = R.id.horizontalGuideline1;
                                if ((Guideline) ViewFinder.findChildViewById(inflate, R.id.horizontalGuideline1) != null) {
                                    i = R.id.horizontalGuideline2;
                                    if ((Guideline) ViewFinder.findChildViewById(inflate, R.id.horizontalGuideline2) != null) {
                                        i = R.id.horizontalGuideline3;
                                        if ((Guideline) ViewFinder.findChildViewById(inflate, R.id.horizontalGuideline3) != null) {
                                            i = R.id.imgAppName;
                                            if ((ImageView) ViewFinder.findChildViewById(inflate, R.id.imgAppName) != null) {
                                                i = R.id.imgAppRet;
                                                if ((ImageView) ViewFinder.findChildViewById(inflate, R.id.imgAppRet) != null) {
                                                    i = R.id.imgContact;
                                                    ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.imgContact);
                                                    if (imageView4 != null) {
                                                        i = R.id.imgGoAppName;
                                                        if ((ImageView) ViewFinder.findChildViewById(inflate, R.id.imgGoAppName) != null) {
                                                            i = R.id.imgGoApps;
                                                            if ((ImageView) ViewFinder.findChildViewById(inflate, R.id.imgGoApps) != null) {
                                                                i = R.id.imgGoPermission;
                                                                if ((ImageView) ViewFinder.findChildViewById(inflate, R.id.imgGoPermission) != null) {
                                                                    i = R.id.imgIcon;
                                                                    if ((ImageView) ViewFinder.findChildViewById(inflate, R.id.imgIcon) != null) {
                                                                        i = R.id.imgSettings;
                                                                        if ((ImageView) ViewFinder.findChildViewById(inflate, R.id.imgSettings) != null) {
                                                                            i = R.id.relativeAppName;
                                                                            if ((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.relativeAppName) != null) {
                                                                                i = R.id.relativeAppRate;
                                                                                if ((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.relativeAppRate) != null) {
                                                                                    i = R.id.relativeContacts;
                                                                                    if ((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.relativeContacts) != null) {
                                                                                        i = R.id.relativePermission;
                                                                                        if ((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.relativePermission) != null) {
                                                                                            i = R.id.relativeSettings;
                                                                                            if ((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.relativeSettings) != null) {
                                                                                                i = R.id.second_part;
                                                                                                if ((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.second_part) != null) {
                                                                                                    i = R.id.txtAppName;
                                                                                                    if ((TextView) ViewFinder.findChildViewById(inflate, R.id.txtAppName) != null) {
                                                                                                        i = R.id.txtAppRet;
                                                                                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtAppRet);
                                                                                                        if (textView2 != null) {
                                                                                                            i = R.id.txtContacts;
                                                                                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtContacts);
                                                                                                            if (textView3 != null) {
                                                                                                                i = R.id.txtHeader;
                                                                                                                TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtHeader);
                                                                                                                if (textView4 != null) {
                                                                                                                    i = R.id.txtPermission;
                                                                                                                    TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtPermission);
                                                                                                                    if (textView5 != null) {
                                                                                                                        i = R.id.txtSettingsNeverAsk;
                                                                                                                        TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtSettingsNeverAsk);
                                                                                                                        if (textView6 != null) {
                                                                                                                            i = R.id.txtTitle;
                                                                                                                            TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtTitle);
                                                                                                                            if (textView7 != null) {
                                                                                                                                // The layout root must itself be a ConstraintLayout,
                                                                                                                                // or this cast throws ClassCastException.
                                                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                                                                // Only nine views are stored: the two buttons, the
                                                                                                                                // contact image and six texts. The rest matter only
                                                                                                                                // for the presence checks above.
                                                                                                                                pl pl = new pl();
                                                                                                                                pl.a_3 = button;
                                                                                                                                pl.b = button2;
                                                                                                                                pl.c = imageView4;
                                                                                                                                pl.d = textView2;
                                                                                                                                pl.e = textView3;
                                                                                                                                pl.f = textView4;
                                                                                                                                pl.g = textView5;
                                                                                                                                pl.h = textView6;
                                                                                                                                pl.i_2 = textView7;
                                                                                                                                this.binding = pl;
                                                                                                                                NullChecks.checkExpressionNotNull("getRoot(...)", constraintLayout);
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
        // Reached only when a lookup returned null. getResourceName gives the full
        // "package:id/name" form, so a missing txtHeader is reported as "...:id/txtHeader".
        throw new NullPointerException("Missing required view with ID: ".concat(
                inflate.getResources().getResourceName(i)));
    }

    /**
     * Texts, sizes and listeners are set on every resume rather than once, so each return to the
     * dialog reapplies them from the resources.
     */
    @Override
    public final void onResume() {
        super.onResume();
        pl pl = this.binding;
        if (pl == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        ((TextView) pl.i_2).setText(getResources().getStringArray(R.array.permision_title)[0]);
        pl pl2 = this.binding;
        if (pl2 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView textView = (TextView) pl2.i_2;
        // The title takes its size from index 1 of permision_title. The permission line below
        // shares the same text but takes index 2, so the two sizes can differ.
        String str = getResources().getStringArray(R.array.permision_title)[1];
        NullChecks.checkExpressionNotNull("get(...)", str);
        textView.setTextSize(Integer.parseInt(str));
        pl pl3 = this.binding;
        if (pl3 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        ((TextView) pl3.f).setText(getResources().getStringArray(R.array.permission_header1)[0]);
        pl pl4 = this.binding;
        if (pl4 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView textView2 = (TextView) pl4.f;
        String str2 = getResources().getStringArray(R.array.permission_header1)[1];
        NullChecks.checkExpressionNotNull("get(...)", str2);
        textView2.setTextSize(Integer.parseInt(str2));
        pl pl5 = this.binding;
        if (pl5 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        ((TextView) pl5.h).setText(getResources().getStringArray(R.array.settings)[0]);
        pl pl6 = this.binding;
        if (pl6 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView textView3 = (TextView) pl6.h;
        // settings and apps keep their size at index 2, not 1. Reordering those arrays changes
        // which entry is parsed here.
        String str3 = getResources().getStringArray(R.array.settings)[2];
        NullChecks.checkExpressionNotNull("get(...)", str3);
        textView3.setTextSize(Integer.parseInt(str3));
        pl pl7 = this.binding;
        if (pl7 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        ((TextView) pl7.d).setText(getResources().getStringArray(R.array.apps)[0]);
        pl pl8 = this.binding;
        if (pl8 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView textView4 = (TextView) pl8.d;
        String str4 = getResources().getStringArray(R.array.apps)[2];
        NullChecks.checkExpressionNotNull("get(...)", str4);
        textView4.setTextSize(Integer.parseInt(str4));
        pl pl9 = this.binding;
        if (pl9 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        ((TextView) pl9.g).setText(getResources().getStringArray(R.array.permision_title)[0]);
        pl pl10 = this.binding;
        if (pl10 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        TextView textView5 = (TextView) pl10.g;
        String str5 = getResources().getStringArray(R.array.permision_title)[2];
        NullChecks.checkExpressionNotNull("get(...)", str5);
        textView5.setTextSize(Integer.parseInt(str5));
        pl pl11 = this.binding;
        if (pl11 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        ((Button) pl11.a_3).setText(getResources().getStringArray(R.array.enablepermission)[0]);
        pl pl12 = this.binding;
        if (pl12 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        Button button = (Button) pl12.a_3;
        String str6 = getResources().getStringArray(R.array.enablepermission)[1];
        NullChecks.checkExpressionNotNull("get(...)", str6);
        button.setTextSize(Integer.parseInt(str6));
        pl pl13 = this.binding;
        if (pl13 == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        ((Button) pl13.b).setOnClickListener(new PermissionSettingsClickListener(this, 0));
        String str7 = this.type;
        // Switching on a null String throws NullPointerException, so a null type skips the switch.
        if (str7 != null) {
            switch (str7) {
                // Each case sets the contacts text, its size and the icon, then wires the allow
                // button. Any other type leaves those views as the layout defines them.
                case "camera":
                    pl pl14 = this.binding;
                    if (pl14 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((TextView) pl14.e).setText(getResources().getStringArray(R.array.camera)[0]);
                    pl pl15 = this.binding;
                    if (pl15 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    TextView textView6 = (TextView) pl15.e;
                    String str8 = getResources().getStringArray(R.array.camera)[1];
                    NullChecks.checkExpressionNotNull("get(...)", str8);
                    textView6.setTextSize(Integer.parseInt(str8));
                    pl pl16 = this.binding;
                    if (pl16 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((ImageView) pl16.c).setBackgroundResource(R.drawable.camera);
                    pl pl17 = this.binding;
                    if (pl17 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((Button) pl17.a_3).setOnClickListener(new PermissionSettingsClickListener(this, 2));
                    return;
                case "clap":
                    pl pl18 = this.binding;
                    if (pl18 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((TextView) pl18.e).setText(getResources().getStringArray(R.array.microphone)[0]);
                    pl pl19 = this.binding;
                    if (pl19 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    TextView textView7 = (TextView) pl19.e;
                    String str9 = getResources().getStringArray(R.array.microphone)[1];
                    NullChecks.checkExpressionNotNull("get(...)", str9);
                    textView7.setTextSize(Integer.parseInt(str9));
                    pl pl20 = this.binding;
                    if (pl20 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((ImageView) pl20.c).setBackgroundResource(R.drawable.microphone);
                    pl pl21 = this.binding;
                    if (pl21 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((Button) pl21.a_3).setOnClickListener(new PermissionSettingsClickListener(this, 3));
                    return;
                case "map":
                    pl pl22 = this.binding;
                    if (pl22 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((TextView) pl22.e).setText(getResources().getStringArray(R.array.location)[0]);
                    pl pl23 = this.binding;
                    if (pl23 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    TextView textView8 = (TextView) pl23.e;
                    String str10 = getResources().getStringArray(R.array.location)[1];
                    NullChecks.checkExpressionNotNull("get(...)", str10);
                    textView8.setTextSize(Integer.parseInt(str10));
                    pl pl24 = this.binding;
                    if (pl24 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((ImageView) pl24.c).setBackgroundResource(R.drawable.location);
                    pl pl25 = this.binding;
                    if (pl25 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((Button) pl25.a_3).setOnClickListener(new PermissionSettingsClickListener(this, 1));
                    return;
                case "takepicture":
                    pl pl26 = this.binding;
                    if (pl26 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((TextView) pl26.e).setText(getResources().getStringArray(R.array.media_file)[0]);
                    pl pl27 = this.binding;
                    if (pl27 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    TextView textView9 = (TextView) pl27.e;
                    String str11 = getResources().getStringArray(R.array.media_file)[1];
                    NullChecks.checkExpressionNotNull("get(...)", str11);
                    textView9.setTextSize(Integer.parseInt(str11));
                    pl pl28 = this.binding;
                    if (pl28 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((ImageView) pl28.c).setBackgroundResource(R.drawable.media_icon);
                    pl pl29 = this.binding;
                    if (pl29 == null) {
                        NullChecks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((Button) pl29.a_3).setOnClickListener(new PermissionSettingsClickListener(this, 4));
                    // Uses break rather than return, but nothing follows the switch, so the
                    // outcome is the same.
                    break;
            }
        }
    }
}
