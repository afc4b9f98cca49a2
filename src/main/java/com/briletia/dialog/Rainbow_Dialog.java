/*
 * Spins an image endlessly about its centre at a speed picked by a slider with stops 0 to 3. Stop
 * 0 halts it, and stops 1 to 3 give one turn every 15, 13.5 or 12 seconds. onCreate sets full
 * window brightness, builds the single RotateAnimation and binds the views. onStart attaches the
 * start/stop click and passes onSliderChanged to the slider, and onStop clears the image's
 * animation. The isRotating flag is shared by the slider handler and the start/stop click.
 */
package com.briletia.dialog;

import com.briletia.flashlight.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.a_2;

import com.google.android.material.slider.Slider;
import com.briletia.template.Constant;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Rainbow_Dialog extends Dialog{

    private final Context mContext;
    /**
     * Built once in onCreate and reused; the slider handler only changes its duration.
     */
    private RotateAnimation rotateAnimation;

    private Slider slider;

    private ImageView imageView;

    private ImageView icon;

    /**
     * The start/stop click reads this to choose slider value 0 or 1, and cases 2 and 3 read it so
     * they don't restart a spin that is already running.
     */
    private boolean isRotating = false;
    private ConstraintLayout startStop;



    public Rainbow_Dialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;

    }


    /**
     * Truncates the value to an int; anything outside 0 to 3 matches no case and does nothing. For
     * example, 3.0 sets 12000 ms and starts the spin only if isRotating was false.
     */
    private void onSliderChanged(Slider slider, float value, boolean fromUser) {

        int position = (int) value;

        switch (position) {
            case 0:
                isRotating = false;
                icon.setBackground(a_2.f(mContext, R.drawable.rainbow_icon_2));
                imageView.setAnimation(null);
                break;

            case 1:
                isRotating = true;
                icon.setBackground(a_2.f(mContext, R.drawable.rainbow_icon));
                // Case 1 restarts the animation even when it is already spinning, so stepping down
                // from 2 or 3 begins a fresh turn at the slowest speed.
                rotateAnimation.setDuration(15000);
                imageView.startAnimation(rotateAnimation);
                break;

            case 2:
                rotateAnimation.setDuration(13500);
                if (!isRotating) {
                    isRotating = true;
                    imageView.startAnimation(rotateAnimation);
                }
                break;

            case 3:
                rotateAnimation.setDuration(12000);
                if (!isRotating) {
                    isRotating = true;
                    imageView.startAnimation(rotateAnimation);
                }
                break;
        }
    }




    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        lp.screenBrightness = 1F;
        getWindow().setAttributes(lp);

        // The pivot sits at half the view's own width and height, so the image turns about its
        // centre; linear interpolation with INFINITE repeats keeps the speed even.
        rotateAnimation = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        setContentView(R.layout.rainbow_dialog);
        startStop = findViewById(R.id.startStopRainbow);
        imageView = findViewById(R.id.rainbowRotate);
        icon = findViewById(R.id.rainbow_icon_icon);
        imageView.setBackground(a_2.f(mContext, R.drawable.rainbow_img));

        slider = findViewById(R.id.colorSlider);


        ImageView rainbowImageView = findViewById(R.id.rainBowImageView);
        rainbowImageView.setBackgroundResource(R.drawable.rainbow_main_bg_pro);
        // Any exception from the sound is ignored, so the tap still dismisses the dialog.
        rainbowImageView.setOnClickListener(view -> {
            try {
                if (Constant.mAudioOn) {
                    Constant.soundOnOff.start();
                }
            } catch (Exception ignored) {}
            dismiss();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Each onStart makes a new single-thread executor. Its task only posts back to the main
        // looper, so the click handler and slider callback are attached on the UI thread.
        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> handler.post(() -> {
            startStop.setOnClickListener(V -> slider.setValue(isRotating ? 0 : 1));
            slider.h(this::onSliderChanged);
        }));
    }

    @Override
    protected void onStop() {
        super.onStop();
        imageView.setAnimation(null);
    }
}
