package app.dialog;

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
import androidx.lifecycle.y0;

import app.callbacks.SliderListener;
import app.camera.control.DispatchRunnable;
import app.flashlight.MultiCallbackHandler;

import com.briletia.flashlight.R;

import java.util.WeakHashMap;

/**
 * Dismissing cancels the job held in scope, so any work launched in that scope stops when the
 * dialog closes. A scope with no job throws, and the dialog then stays shown.
 */
public final class ColorPickerDialog extends Dialog {
    public y0 binding;
    public final kd.c_2 scope;
    public int progressValue;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DispatchRunnable pendingCallback = new DispatchRunnable(10, this);

    public ColorPickerDialog(Context context) {
        super(context, R.style.Theme_Gangully);
        // Reads the dispatcher holder so it is initialized before the scope is built.
        md.e_2 dispatcher = fd.d0_2.a;
        scope = fd.w_2.a(kd.m_2.a);
    }

    @Override
    public final void dismiss() {
        kd.c_2 scope2 = this.scope;
        // The IllegalStateException below is raised only when this lookup finds no job.
        // super.dismiss() runs only after the cancel.
        fd.r0_2 job = (fd.r0_2) scope2.X.s(fd.s_2.Y);
        if (job != null) {
            job.b(null);
            super.dismiss();
        } else {
            throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope2).toString());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated with no parent and then set as content view, so the root view
        // becomes the whole dialog content.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.color_picker_dialog, null, false);
        // i always holds the ID of the view being looked up, so a failure names the first missing
        // view.
        int i = R.id.backImageView;
        ImageView imageView = (ImageView) a.a_2.l(inflate, i);
        if (imageView != null) {
            i = R.id.colorControlsLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) a.a_2.l(inflate, i);
            if (constraintLayout != null) {
                // The root is passed twice to the binding: once as root and once as a layout
                // field.
                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                i = R.id.colorSeekbar;
                AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) a.a_2.l(inflate, i);
                if (appCompatSeekBar != null) {
                    i = R.id.txtChangeColor;
                    TextView textView = (TextView) a.a_2.l(inflate, i);
                    if (textView != null) {
                        binding = new y0(constraintLayout2, imageView, constraintLayout2, appCompatSeekBar, textView, 20, false);
                        setContentView(constraintLayout2);

                        y0 currentBinding = binding;
                        if (currentBinding == null) {
                            vc.i.j("binding");
                            throw null;
                        }
                        ConstraintLayout rootView = (ConstraintLayout) currentBinding.Y;
                        MultiCallbackHandler multiCallbackListener = new MultiCallbackHandler(10);
                        WeakHashMap weakHashMap = c2.o0_2.a;
                        c2.g0_2.l(rootView, multiCallbackListener);
                        y0 currentBinding2 = binding;

                        if (currentBinding2 == null) {
                            vc.i.j("binding");
                            throw null;
                        }
                        c2.e0_2.c((ConstraintLayout) currentBinding2.Y);
                        Log.e("FirebaseUtil", "crashlyticsCurrentScreen: " + "Dialog_ColorPicker");
                        ga.b_2.a().d("CurrentScreen", "Dialog_ColorPicker");
                        ga.b_2.a().b("ScreenFlashScreen_Show");
                        return;
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null, and i still holds that view's ID.
        String concat = "Missing required view with ID: "
                .concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);

    }

    @Override
    public final void onStart() {
        super.onStart();

        y0 currentBinding = this.binding;
        // binding is assigned in onCreate, which runs before onStart. The null branch always ends
        // in a throw.
        if (currentBinding == null) {
            vc.i.j("binding");
            throw null;
        }

        ((ConstraintLayout) currentBinding.m0).setBackgroundColor(getContext().getColor(R.color.white));
        y0 currentBinding2 = this.binding;
        if (currentBinding2 == null) {
            vc.i.j("binding");
            throw null;
        }
        ImageView imageView = (ImageView) currentBinding2.Z;
        imageView.setImageResource(R.drawable.back_button);
        imageView.setOnClickListener(new ColorPickerClickListener(this, 0));
        y0 currentBinding3 = this.binding;
        if (currentBinding3 == null) {
            vc.i.j("binding");
            throw null;
        }
        ((AppCompatSeekBar) currentBinding3.n0).setVisibility(8);
        y0 currentBinding4 = this.binding;
        if (currentBinding4 == null) {
            vc.i.j("binding");
            throw null;
        }
        ((AppCompatSeekBar) currentBinding4.n0).setMax(360);

        y0 currentBinding5 = this.binding;
        if (currentBinding5 == null) {
            vc.i.j("binding");
            throw null;
        }
        ((TextView) currentBinding5.o0).setText(getContext().getString(R.string.ColorPicker_changeColor));
        y0 currentBinding6 = this.binding;
        if (currentBinding6 == null) {
            vc.i.j("binding");
            throw null;
        }
        ((TextView) currentBinding6.o0).setOnClickListener(new ColorPickerClickListener(this, 1));
        y0 currentBinding7 = this.binding;
        if (currentBinding7 == null) {
            vc.i.j("binding");
            throw null;
        }

        ((AppCompatSeekBar) currentBinding7.n0).setOnSeekBarChangeListener(new SliderListener(1, this));

        // getWindow() can return null, in which case brightness is left unchanged. Otherwise the
        // screen is at full brightness while the dialog is shown.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = 1.0f;
            window.setAttributes(attributes);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // This clears every pending post on this handler, including pendingCallback, so nothing
        // queued runs after the dialog stops.
        handler.removeCallbacksAndMessages(null);
    }

}
