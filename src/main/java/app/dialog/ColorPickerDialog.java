/*
 * Shows a full-screen color picker dialog whose views are looked up by hand in onCreate, then
 * styled and wired to listeners in onStart, so onCreate must run before onStart reads the binding.
 * The dialog owns a main-thread coroutine scope that dismiss cancels, and a main-looper handler
 * whose queued work onStop clears. On creation it records the screen name with Crashlytics, and on
 * start it raises the window to full brightness.
 */
package app.dialog;


import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.briletia.flashlight.databinding.ColorPickerDialogBinding;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import app.callbacks.SliderListener;
import app.camera.control.DispatchRunnable;
import app.flashlight.MultiCallbackHandler;

import com.briletia.flashlight.R;

import java.util.concurrent.CancellationException;

public final class ColorPickerDialog extends Dialog {
    /**
     * Set only in onCreate; every later use checks it and throws the uninitialized-property
     * exception if onCreate has not run.
     */
    public ColorPickerDialogBinding binding;
    public final CoroutineScope scope;
    public int progressValue;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread; onStop drops all of
     * it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DispatchRunnable pendingCallback = new DispatchRunnable(10, this);

    public ColorPickerDialog(Context context) {
        super(context, R.style.Theme_Gangully);
        // Reads the dispatcher holder so it is initialized before the scope is built.
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // CoroutineScope adds a Job when the given context has none, which is what lets dismiss
        // find a job to cancel.
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
    }

    @Override
    public final void dismiss() {
        CoroutineScope scope2 = this.scope;
        // Cancelling the scope's job cancels every coroutine launched in it, and a cancelled scope
        // starts no new ones, so this instance's scope stays unusable after the first dismiss.
        Job job = (Job) scope2.getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        if (job != null) {
            job.cancel((CancellationException) null);
            super.dismiss();
        } else {
            // Reached only when the scope has no Job; super.dismiss is then skipped and the dialog
            // stays shown.
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope2).toString());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.color_picker_dialog, null, false);
        // i holds the ID of the view being looked up, so when any lookup returns null the
        // exception below names that exact view.
        int i = R.id.backImageView;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.colorControlsLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
            if (constraintLayout != null) {
                // The inflated root is the ConstraintLayout itself and is passed to the binding
                // twice; colorControlsLayout is only checked for presence and is not stored.
                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                i = R.id.colorSeekbar;
                AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                if (appCompatSeekBar != null) {
                    i = R.id.txtChangeColor;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        binding = new ColorPickerDialogBinding(constraintLayout2, imageView, constraintLayout2, appCompatSeekBar, textView);
                        setContentView(constraintLayout2);

                        ColorPickerDialogBinding currentBinding = binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout rootView = (ConstraintLayout) currentBinding.root;
                        MultiCallbackHandler multiCallbackListener = new MultiCallbackHandler(10);
                        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(rootView, multiCallbackListener);
                        ColorPickerDialogBinding currentBinding2 = binding;

                        if (currentBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Requesting insets right after setting the listener makes it receive the
                        // current insets instead of waiting for the next inset change.
                        androidx.core.view.ViewCompat.requestApplyInsets((ConstraintLayout) currentBinding2.root);
                        Log.e("FirebaseUtil", "crashlyticsCurrentScreen: " + "Dialog_ColorPicker");
                        // The custom key tags any later crash report with this screen, and the log
                        // line is included in the logs sent with that report.
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("CurrentScreen", "Dialog_ColorPicker");
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("ScreenFlashScreen_Show");
                        return;
                    }
                }
            }
        }
        String concat = "Missing required view with ID: "
                .concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);

    }

    @Override
    public final void onStart() {
        super.onStart();

        ColorPickerDialogBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((ConstraintLayout) currentBinding.colorPickerLayout).setBackgroundColor(getContext().getColor(R.color.white));
        ColorPickerDialogBinding currentBinding2 = this.binding;
        if (currentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = (ImageView) currentBinding2.backImageView;
        imageView.setImageResource(R.drawable.back_button);
        // The back image uses action code 0 of ColorPickerClickListener and the change-color text
        // below uses code 1.
        imageView.setOnClickListener(new ColorPickerClickListener(this, 0));
        ColorPickerDialogBinding currentBinding3 = this.binding;
        if (currentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatSeekBar) currentBinding3.colorSeekbar).setVisibility(8);
        // The seek bar is hidden (visibility 8 is GONE) but still gets a 0 to 360 range and a
        // SliderListener, so code that shows it later finds it ready.
        ColorPickerDialogBinding currentBinding4 = this.binding;
        if (currentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatSeekBar) currentBinding4.colorSeekbar).setMax(360);

        ColorPickerDialogBinding currentBinding5 = this.binding;
        if (currentBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) currentBinding5.txtChangeColor).setText(getContext().getString(R.string.ColorPicker_changeColor));
        ColorPickerDialogBinding currentBinding6 = this.binding;
        if (currentBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) currentBinding6.txtChangeColor).setOnClickListener(new ColorPickerClickListener(this, 1));
        ColorPickerDialogBinding currentBinding7 = this.binding;
        if (currentBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((AppCompatSeekBar) currentBinding7.colorSeekbar).setOnSeekBarChangeListener(new SliderListener(1, this));

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 1.0f is the top of the window brightness range and overrides the system setting
            // while this window is in front; a null window skips this step.
            attributes.screenBrightness = 1.0f;
            window.setAttributes(attributes);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A null token removes every pending callback and message, so nothing posted to this
        // handler runs after the dialog stops.
        handler.removeCallbacksAndMessages(null);
    }

}
