/*
 * Shows a dialog that forces window brightness to its maximum, has a back button and can
 * optionally show a brightness slider. onCreate inflates and binds the layout, sets it as content
 * and routes window insets for MainContent to a MultiCallbackHandler. onStart, which runs each
 * time the dialog is shown, wires the back button, sets screenBrightness to 1.0 and, when
 * showSlider is true, reveals brightnessLevel with its seek bar reset to 100 out of 100.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import com.briletia.flashlight.R;

import com.briletia.flashlight.databinding.WhitescreenDialogBinding;
import app.callbacks.ButtonClickListener;
import app.callbacks.SliderListener;
import app.flashlight.MultiCallbackHandler;
import kotlin.jvm.internal.Intrinsics;

public final class WhiteScreenDialog extends Dialog {

    public WhitescreenDialogBinding binding;
    /**
     * Fixed at construction. onStart reads it to decide whether the brightness slider row is made
     * visible.
     */
    public final boolean showSlider;

    public WhiteScreenDialog(Context context, boolean z) {
        // The window takes its look from the Theme_Gangully style.
        super(context, R.style.Theme_Gangully);
        this.showSlider = z;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.whitescreen_dialog, null, false);
        // Unlike the nested lookups elsewhere, each else branch here sets i to the id that failed.
        // MainContent is preset because a miss on it falls straight through to the throw.
        int i = R.id.MainContent;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, R.id.MainContent);
        if (constraintLayout != null) {
            // The inflated root must be a FrameLayout. Any other root type makes this cast throw
            // ClassCastException.
            FrameLayout frameLayout = (FrameLayout) inflate;
            ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.backImageView);
            if (imageView != null) {
                ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(inflate, R.id.brightnessLevel);
                if (constraintLayout2 != null) {
                    AppCompatSeekBar appCompatSeekBar = ViewBindings.findChildViewById(inflate, R.id.level);
                    if (appCompatSeekBar != null) {
                        // textView and whiteScreen must exist but are not kept in the binding.
                        if (ViewBindings.findChildViewById(inflate, R.id.textView) != null) {
                            if (ViewBindings.findChildViewById(inflate, R.id.whiteScreen) != null) {
                                this.binding = new WhitescreenDialogBinding(frameLayout, constraintLayout, imageView, constraintLayout2, appCompatSeekBar);
                                setContentView(frameLayout);
                                WhitescreenDialogBinding pdl = this.binding;
                                if (pdl == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ConstraintLayout mainContent = (ConstraintLayout) pdl.mainContent;
                                // The handler becomes MainContent's insets listener.
                                // requestApplyInsets then asks for a fresh insets dispatch, so the
                                // listener gets a pass without waiting for the next inset change.
                                MultiCallbackHandler insetsHandler = new MultiCallbackHandler(11);
                                ViewCompat.setOnApplyWindowInsetsListener(mainContent, insetsHandler);
                                WhitescreenDialogBinding pdl1 = this.binding;
                                if (pdl1 != null) {
                                    ViewCompat.requestApplyInsets((ConstraintLayout) pdl1.mainContent);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                i = R.id.whiteScreen;
                            }
                        } else {
                            i = R.id.textView;
                        }
                    } else {
                        i = R.id.level;
                    }
                } else {
                    i = R.id.brightnessLevel;
                }
            } else {
                i = R.id.backImageView;
            }
        }
        // Reached only when a required view is missing. getResourceName gives the id's
        // "package:type/name" form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onStart() {
        // Runs on every show, so the icon, click listener, brightness and slider state are all
        // reapplied each time the dialog appears.
        super.onStart();
        WhitescreenDialogBinding pdl = this.binding;
        if (pdl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = (ImageView) pdl.backImageView;
        imageView.setImageResource(R.drawable.back_button);
        // ButtonClickListener code 8 is attached to the back image with this dialog as its target.
        imageView.setOnClickListener(new ButtonClickListener(8, this));
        Window window = getWindow();
        // getWindow can return null, and in that case the brightness is left unchanged.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 1.0f is the top of screenBrightness's 0 to 1 range and overrides system brightness
            // only while this window is in front. The change applies only once the attributes are
            // written back with setAttributes.
            attributes.screenBrightness = 1.0f;
            window.setAttributes(attributes);
        }
        // Without showSlider, brightnessLevel keeps whatever visibility the layout gives it, and
        // no seek-bar listener is attached.
        if (this.showSlider) {
            WhitescreenDialogBinding pdl2 = this.binding;
            if (pdl2 != null) {
                ((ConstraintLayout) pdl2.brightnessLevel).setVisibility(View.VISIBLE);
                WhitescreenDialogBinding pdl3 = this.binding;
                if (pdl3 != null) {
                    AppCompatSeekBar seekBar = (AppCompatSeekBar) pdl3.level;
                    if (pdl3 != null) {
                        // Saving is disabled so that restored state cannot replace the progress
                        // set next. With max 100 and progress 100, every show starts with the
                        // thumb at the end of its track.
                        seekBar.setSaveEnabled(false);
                        seekBar.setMax(100);
                        seekBar.setProgress(100);
                        // The listener is attached after setProgress, so it is not called for that
                        // initial reset to 100.
                        seekBar.setOnSeekBarChangeListener(new SliderListener(2, this));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
