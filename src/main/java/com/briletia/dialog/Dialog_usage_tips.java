/*
 * Shows a usage-tips prompt whose buttons either close it or open a UsageTipsScreen in its place.
 * Each click is ignored unless Constant.allowTouch() allows it, and it plays Constant.soundOnOff
 * when Constant.mAudioOn is set. The close button and a tap on the root layout both animate the
 * close button and dismiss after 500 ms. Not Now dismisses at once, and OK records a preference,
 * replaces any visible UsageTipsScreen held in constant.usageTipsScreen, then dismisses.
 * constant.popupShown is raised in onCreate and cleared in onStop.
 */
package com.briletia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.flashlight.MainActivity;
import com.briletia.flashlight.R;
import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;
import com.briletia.template.SharePreferenceApplication;

import java.util.Objects;

public class Dialog_usage_tips extends Dialog {

    /**
     * Kept as a field so the root-layout listener can animate the close button instead of the view
     * that was tapped.
     */
    private Button btnClose;
    private final Context context;
    private final Activity activity;
    private final Constant constant = Constant.getInstance();

    /**
     * The window flag is adjusted here in the constructor, before show(), using the same 1.9
     * aspect-ratio rule. The activity is kept only for building UsageTipsScreen.
     */
    public Dialog_usage_tips(Activity activity, Context context, int theme) {
        super(context, theme);
        this.context = context;
        this.activity = activity;
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        if (height / (float) width > 1.9) {
            Objects.requireNonNull(getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * A two-stage press effect: the view shrinks to half size about its centre in 50 ms, then the
     * listener starts a second 50 ms animation back to full size, about 100 ms in total.
     */
    private void buttonAnimation(final View view) {
        Animation my_anim = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        my_anim.setDuration(50L);
        my_anim.setInterpolator(new LinearInterpolator());
        view.startAnimation(my_anim);
        my_anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation anim = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(50L);
                anim.setInterpolator(new LinearInterpolator());
                view.startAnimation(anim);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usage_tips_dialog);
        final Button button_Not_Now = findViewById(R.id.btnnotnow);
        final Button button_Ok = findViewById(R.id.btnok);

        constant.popupShown = true;
        FirebaseUtil.crashlyticsCurrentScreen("Dialog_usage_tips");
        // Not Now closes at once without the press animation; only this listener wraps the sound
        // call in a try.
        button_Not_Now.setOnClickListener(view -> {
            if (Constant.allowTouch()) {
                try {
                    if (Constant.mAudioOn) {
                        Constant.soundOnOff.start();
                    }
                } catch (Exception e) {
                }
                dismiss();
            }

        });

        btnClose = findViewById(R.id.btn_close);
        RelativeLayout rl_usage_tips_dialog = findViewById(R.id.rl_usage_tips_dialog);
        btnClose.setOnClickListener(view -> {
            if (Constant.allowTouch()) {
                buttonAnimation(view);
                if (Constant.mAudioOn) {
                    Constant.soundOnOff.start();
                }
                // The 500 ms delay lets the 100 ms press animation and the click sound play before
                // the dialog closes. new Handler() binds to the main looper because click
                // listeners run on the UI thread.
                new Handler().postDelayed(this::dismiss, 500);
            }
        });
        // A tap on the background acts like the close button and animates btnClose, not the layout
        // that was tapped.
        rl_usage_tips_dialog.setOnClickListener(view -> {
            if (Constant.allowTouch()) {
                buttonAnimation(btnClose);
                if (Constant.mAudioOn) {
                    Constant.soundOnOff.start();
                }

                new Handler().postDelayed(this::dismiss, 500);
            }
        });


        button_Ok.setOnClickListener(view -> {
            if (Constant.allowTouch()) {
                if (Constant.mAudioOn) {
                    Constant.soundOnOff.start();
                }
                // Records that the tips were opened by a click, before the new screen is shown.
                SharePreferenceApplication.getInstance().setusagetipsshowforclick(context, true);

                // Any UsageTipsScreen that is showing is dismissed before the shared reference is
                // replaced, so this path never stacks two of them.
                Dialog usagetips = constant.usageTipsScreen;
                if (null != usagetips)
                    if (usagetips.isShowing())
                        constant.usageTipsScreen.dismiss();
                constant.usageTipsScreen = new UsageTipsScreen(activity, context, R.style.AppTheme_NoActionBar_floatWindow);
                constant.usageTipsScreen.show();
                // When the usage screen closes, MainActivity is notified through usageDismissCalled.
                constant.usageTipsScreen.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        new MainActivity().usageDismissCalled();
                    }
                });
                // This dialog closes after the new screen is shown, and onStop then clears
                // constant.popupShown.
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Falls back to constant.language when no Language preference is stored; the comparison
        // ignores case, so ML or Ta also match.
        String languageCode = constant.preference.getString("Language", constant.language);
        if (languageCode.equalsIgnoreCase("ml") || languageCode.equalsIgnoreCase("ta")) {
            TextView usg_message2 = findViewById(R.id.usg_message2);
            // Size 10 is read as sp, and other language codes leave the size from the layout
            // untouched.
            usg_message2.setTextSize(10);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        constant.popupShown = false;
    }
}
