/*
 * Shows a screen of legal entries by hand-binding a dialog layout and using it as the activity's
 * content. onCreate registers a back callback and attaches LegalClickListener instances, which
 * differ only by an index, to the toolbar, the back image and three rows. openPolicyUrl is a
 * static helper that opens one of two fixed web addresses in a viewer app. showPersonalDataDialog
 * builds an AlertDialog from its own layout. Both view lookups use the same chain: a missing view
 * ends in a NullPointerException naming its id.
 */
package com.briletia.flashlight.ui.activity;

import androidx.viewbinding.ViewBindings;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ButtonClickListener;
import app.callbacks.LegalClickListener;
import app.callbacks.CallbackDispatcher;
import app.callbacks.WindowUtils;

import com.briletia.flashlight.databinding.ActivityLegalBinding;
import com.briletia.flashlight.R;

import app.flashlight.util.AppHelpersKt;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.OnBackPressedDispatcherKt;

public final class LegalActivity extends AppCompatActivity {
    public static final int DEFAULT_INT = 0;
    /**
     * Assigned in onCreate only after all required views are found; legalMain holds the inflated
     * root.
     */
    public ActivityLegalBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowUtils.openWithFade(this);
        WindowUtils.applyEdgeToEdge(this);

        // Look up the layout's views; the first missing one is reported
        View view = getLayoutInflater().inflate(R.layout.dialog_legal, null, false);
        // Null until every lookup in the chain succeeds; any gap leaves it null and leads to the
        // throw below.
        ActivityLegalBinding inflatedBinding = null;
        // missingId is advanced before each lookup so it always names the view whose lookup
        // failed; if scrollView is absent, the message reports scrollView's resource name.
        int missingId = R.id.dataConstraintLayout;
        ConstraintLayout dataConstraintLayout = ViewBindings.findChildViewById(view, R.id.dataConstraintLayout);
        if (dataConstraintLayout != null) {
            missingId = R.id.header_constraint_layout;
            // The header, the three arrow images, scrollView and the four text views are only
            // checked for presence and are not kept in the binding.
            if (ViewBindings.findChildViewById(view, R.id.header_constraint_layout) != null) {
                missingId = R.id.imgInfoBack;
                ImageView imgInfoBack = ViewBindings.findChildViewById(view, R.id.imgInfoBack);
                if (imgInfoBack != null) {
                    missingId = R.id.item1ArrowImageView;
                    if (ViewBindings.findChildViewById(view, R.id.item1ArrowImageView) != null) {
                        missingId = R.id.item2ArrowImageView;
                        if (ViewBindings.findChildViewById(view, R.id.item2ArrowImageView) != null) {
                            missingId = R.id.item3ArrowImageView;
                            if (ViewBindings.findChildViewById(view, R.id.item3ArrowImageView) != null) {
                                // The inflated root is a ConstraintLayout and is passed both as
                                // the binding's root and as a named field.
                                ConstraintLayout mainLayout = (ConstraintLayout) view;
                                missingId = R.id.privacyConstraintLayout;
                                ConstraintLayout privacyConstraintLayout = ViewBindings.findChildViewById(view,
                                        R.id.privacyConstraintLayout);
                                if (privacyConstraintLayout != null) {
                                    missingId = R.id.scrollView;
                                    if (ViewBindings.findChildViewById(view, R.id.scrollView) != null) {
                                        missingId = R.id.termsConstraintLayout;
                                        ConstraintLayout termsConstraintLayout = ViewBindings.findChildViewById(view,
                                                R.id.termsConstraintLayout);
                                        if (termsConstraintLayout != null) {
                                            missingId = R.id.toolbar;
                                            Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                            if (toolbar != null) {
                                                missingId = R.id.txtPersonalData;
                                                if (ViewBindings.findChildViewById(view, R.id.txtPersonalData) != null) {
                                                    missingId = R.id.txtPrivcyPolicy;
                                                    if (ViewBindings.findChildViewById(view, R.id.txtPrivcyPolicy) != null) {
                                                        missingId = R.id.txtSettingTitle;
                                                        if (ViewBindings.findChildViewById(view, R.id.txtSettingTitle) != null) {
                                                            missingId = R.id.txtTOS;
                                                            if (ViewBindings.findChildViewById(view, R.id.txtTOS) != null) {
                                                                missingId = R.id.view1;
                                                                View view1 = ViewBindings.findChildViewById(view, R.id.view1);
                                                                if (view1 != null) {
                                                                    missingId = R.id.view2;
                                                                    View view2 = ViewBindings.findChildViewById(view, R.id.view2);
                                                                    if (view2 != null) {
                                                                        missingId = R.id.view3;
                                                                        View view3 = ViewBindings.findChildViewById(view, R.id.view3);
                                                                        if (view3 != null) {
                                                                            missingId = R.id.viewFirstTool;
                                                                            View viewFirstTool = ViewBindings.findChildViewById(view, R.id.viewFirstTool);
                                                                            if (viewFirstTool != null) {
                                                                                inflatedBinding = new ActivityLegalBinding(mainLayout, dataConstraintLayout,
                                                                                        imgInfoBack, mainLayout, privacyConstraintLayout,
                                                                                        termsConstraintLayout, toolbar, view1, view2, view3,
                                                                                        viewFirstTool);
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
        if (inflatedBinding == null) {
            // getResourceName resolves the int id to its package:type/name form for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = inflatedBinding;

        // legalMain is cast back to ConstraintLayout, the type of the root it was built from.
        setContentView((ConstraintLayout) binding.legalMain);

        ConstraintLayout main = (ConstraintLayout) binding.legalMain;
        // Insets are applied only after the root is attached as content.
        WindowUtils.applyWindowInsets(main);

        // The lifecycle owner ties removal of the back callback to this activity's destruction;
        // passing true registers it as enabled.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new CallbackDispatcher(4, this));

        // Below, the toolbar navigation, the back image and the three rows each get a
        // LegalClickListener whose second argument, 0 to 4, is the only difference between them.
        AppHelpersKt.updateScreenConfig(this);

        ((Toolbar) binding.toolbar).setNavigationOnClickListener(new LegalClickListener(this, 0));

        ((ImageView) binding.imgInfoBack).setBackgroundResource(R.drawable.back_button);
        ((ImageView) binding.imgInfoBack).setOnClickListener(new LegalClickListener(this, 1));

        ((ConstraintLayout) binding.privacyConstraintLayout).setOnClickListener(new LegalClickListener(this, 2));

        ((ConstraintLayout) binding.termsConstraintLayout).setOnClickListener(new LegalClickListener(this, 3));

        ((ConstraintLayout) binding.dataConstraintLayout).setOnClickListener(new LegalClickListener(this, 4));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Runs on each pause, whether or not the activity is finishing.
        WindowUtils.finishWithFade(this);
    }

    /**
     * Static and typed to any AppCompatActivity, so it can be called without an instance of this
     * class; true picks the first fixed address and false the second.
     */
    public static void openPolicyUrl(AppCompatActivity activity, boolean isPrivacy) {
        String url = isPrivacy ? "https://www.lightvendor.example/privacy-policy.html#privacy/" : "https://www.lightvendor.example/privacy-policy.html#terms/";
        Intent browserIntent = new Intent("android.intent.action.VIEW");
        // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task rather than on top of the
        // caller's back stack.
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        browserIntent.setData(Uri.parse(url));
        activity.startActivity(browserIntent);
    }

    /**
     * Runs its own presence check over four views in the dialog layout; unlike onCreate it builds
     * no binding and keeps only the OK button.
     */
    public final void showPersonalDataDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_personaldata_request, null, false);
        int missingId = R.id.cardView;
        if (ViewBindings.findChildViewById(view, R.id.cardView) != null) {
            missingId = R.id.descriptionTextView;
            if (ViewBindings.findChildViewById(view, R.id.descriptionTextView) != null) {
                missingId = R.id.okButton;
                Button okButton = ViewBindings.findChildViewById(view, R.id.okButton);
                if (okButton != null) {
                    missingId = R.id.titleTextView;
                    if (ViewBindings.findChildViewById(view, R.id.titleTextView) != null) {
                        ConstraintLayout dialogRoot = (ConstraintLayout) view;

                        // Built with the custom dialog style and created without being shown, so
                        // the button listener can be given the dialog first.
                        AlertDialog dialog = new AlertDialog.Builder(this, R.style.DialogCustomTheme)
                                .setView(dialogRoot)
                                .create();

                        // The OK button's listener gets the dialog itself together with the index
                        // 1.
                        okButton.setOnClickListener(new ButtonClickListener(1,dialog));

                        dialog.show();
                        // Set after show; a tap outside the dialog does not close it, while the
                        // back key still cancels it because the dialog stays cancelable.
                        dialog.setCanceledOnTouchOutside(false);
                        // The window is sized after show, which applies the size to the window the
                        // dialog has already attached: full width, with height wrapping the
                        // content.
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        // The early return skips the throw, which is reached only when one of the
                        // four lookups fails.
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
