/*
 * A Dialog whose content depends on the screenType given at construction. 0 shows a black screen
 * that cannot be cancelled and swallows every key. 1 shows a help layout with an OK button. Any
 * other value shows a tap-to-lock screen whose unlock button is wired in onStart. The chosen
 * binding object is kept in the untyped binding field and cast back on each use, and the black and
 * tap-to-lock screens also install a window-insets listener and request insets right after setting
 * content.
 */
package app.dialog;


import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import app.callbacks.ButtonClickListener;
import app.flashlight.MultiCallbackHandler;
import com.briletia.flashlight.databinding.TapToLockDialogBinding;
import app.webview.AdapterWrapper;
import com.briletia.flashlight.databinding.DialogProxyHelpBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.briletia.flashlight.R;


public final class ScreenDialog extends Dialog {
    /**
     * Constant 0, assigned in the static block and read by BlockKeyListener.
     */
    public static final int DEFAULT_CODE;
    /**
     * Holds an AdapterWrapper, DialogProxyHelpBinding or TapToLockDialogBinding depending on
     * screenType. Each cast must match the branch that set it.
     */
    public Object binding;
    /**
     * Selects both the layout in onCreate and whether onStart wires the unlock button. onCreate
     * treats every value other than 0 and 1 alike.
     */
    public final int screenType;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * The second argument is the theme passed to Dialog; the third is the screenType.
     */
    public ScreenDialog(Context context, int i, int i2) {
        super(context, i);
        this.screenType = i2;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        switch (this.screenType) {
            case 0: {
                super.onCreate(bundle);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_blackscreen, null, false);
                // A null from inflate ends onCreate with a NullPointerException naming "rootView".
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                ConstraintLayout layout = (ConstraintLayout) view;
                this.binding = new AdapterWrapper(layout);
                setContentView(layout);
                AdapterWrapper adapterWrapper = (AdapterWrapper) this.binding;
                if (adapterWrapper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout rootLayout = (ConstraintLayout) adapterWrapper.root;
                // The insets listener is registered before requestApplyInsets, so the first inset
                // pass already reaches it.
                MultiCallbackHandler insetsListener = new MultiCallbackHandler(9);
                androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
                AdapterWrapper adapterWrapper2 = (AdapterWrapper) this.binding;
                if (adapterWrapper2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                androidx.core.view.ViewCompat.requestApplyInsets((ConstraintLayout) adapterWrapper2.root);
                // Not cancelable, so back presses and outside taps do not close it. With the key
                // listener below, every key event is consumed as well.
                setCancelable(false);
                // The screen name is logged at error level and set as the Crashlytics
                // "CurrentScreen" key, so crash reports from here carry it.
                Log.e("FirebaseUtil", "crashlyticsCurrentScreen: ".concat("Dialog_BlackScreen"));
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("CurrentScreen", "Dialog_BlackScreen");
                setOnKeyListener(new BlockKeyListener());
                return;
            }
            case 1: {
                super.onCreate(bundle);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_proxy_help, null, false);
                // i tracks the ID being checked, so the exception names the first missing child.
                int i = R.id.btnOk;
                Button button = ViewBindings.findChildViewById(view, R.id.btnOk);
                if (button != null) {
                    i = R.id.imgProximity;
                    if (ViewBindings.findChildViewById(view, R.id.imgProximity) != null) {
                        i = R.id.txt_message1;
                        if (ViewBindings.findChildViewById(view, R.id.txt_message1) != null) {
                            i = R.id.txt_message2;
                            if (ViewBindings.findChildViewById(view, R.id.txt_message2) != null) {
                                i = R.id.txt_title;
                                if (ViewBindings.findChildViewById(view, R.id.txt_title) != null) {
                                    // Only the root and the OK button are kept. imgProximity and
                                    // the message and title texts just have to exist.
                                    RelativeLayout layout = (RelativeLayout) view;
                                    DialogProxyHelpBinding baseWindowHelper = new DialogProxyHelpBinding();
                                    baseWindowHelper.root = layout;
                                    baseWindowHelper.button = button;
                                    this.binding = baseWindowHelper;
                                    setContentView(layout);
                                    // This screen can be cancelled, unlike the black screen.
                                    setCancelable(true);
                                    // The OK button gets a ButtonClickListener with code 11 and
                                    // this dialog.
                                    DialogProxyHelpBinding baseWindowHelper2 = (DialogProxyHelpBinding) this.binding;
                                    if (baseWindowHelper2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((Button) baseWindowHelper2.button).setOnClickListener(new ButtonClickListener(11, this));
                                    return;
                                }
                            }
                        }
                    }
                }
                String resourceName = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
                throw new NullPointerException(resourceName);
            }
            default: {
                super.onCreate(bundle);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.taptolock_dialog, null, false);
                // The root is cast before any check, so a layout whose root is not a
                // ConstraintLayout throws ClassCastException here.
                ConstraintLayout layout = (ConstraintLayout) view;
                int i = R.id.shieldImageView;
                if (ViewBindings.findChildViewById(view, R.id.shieldImageView) != null) {
                    i = R.id.unlockButton;
                    if (ViewBindings.findChildViewById(view, R.id.unlockButton) != null) {
                        i = R.id.unlockButtonLayout;
                        if (ViewBindings.findChildViewById(view, R.id.unlockButtonLayout) != null) {
                            i = R.id.unlockImageView;
                            ImageView imageView = ViewBindings.findChildViewById(view, R.id.unlockImageView);
                            if (imageView != null) {
                                // After the four presence checks, TapToLockDialogBinding.bind
                                // builds the binding from the same root.
                                this.binding = TapToLockDialogBinding.bind(layout);
                                setContentView(layout);
                                Context context = getContext();
                                // Glide loads the drawable into unlockImageView asynchronously,
                                // with a request tied to this dialog's context.
                                RequestBuilder requestBuilder = Glide.with(context)
                                        .load(R.drawable.screen_guard_bg_temp);
                                TapToLockDialogBinding loadingDialogBinding = (TapToLockDialogBinding) this.binding;
                                if (loadingDialogBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                requestBuilder.into((ImageView) loadingDialogBinding.unlockImageView);
                                TapToLockDialogBinding loadingDialogBinding2 = (TapToLockDialogBinding) this.binding;
                                if (loadingDialogBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ConstraintLayout rootLayout = (ConstraintLayout) loadingDialogBinding2.getRoot();
                                // Same insets setup as the black screen, with code 12 instead of
                                // 9.
                                MultiCallbackHandler insetsListener = new MultiCallbackHandler(12);
                                                androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
                                TapToLockDialogBinding loadingDialogBinding3 = (TapToLockDialogBinding) this.binding;
                                if (loadingDialogBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                androidx.core.view.ViewCompat.requestApplyInsets((ConstraintLayout) loadingDialogBinding3.getRoot());
                                return;
                            }
                        }
                    }
                }
                String resourceName = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
                throw new NullPointerException(resourceName);
            }
        }
    }

    @Override
    public void onStart() {
        // Only screenType 2 wires the unlock button. Higher values get the same tap-to-lock layout
        // from onCreate but no listener.
        if (this.screenType != 2) {
            super.onStart();
            return;
        }
        // By onStart, onCreate has set the content view, so findViewById finds unlockButton, whose
        // presence onCreate already checked.
        super.onStart();
        ((Button) findViewById(R.id.unlockButton)).setOnClickListener(new ButtonClickListener(12, this));
    }
}
