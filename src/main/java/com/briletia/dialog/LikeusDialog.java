/*
 * Shows a prompt with a "not now" path and a "like" path, and stores the user's choice through the
 * shared preference helper. onCreate inflates the layout and raises the shared popupShown flag.
 * onStart wires every click target through setImages and registers the dialog as its own dismiss
 * listener, so onDismiss, and onStop too, lower that flag again. The "not now" paths (ratenotnow
 * and the underlined later text) store a future show date as dd/MM/yyyy and bump a dislike
 * counter. rateusgreat records the like in both preference stores and asks Constant to show an
 * in-app review. The allowTouch gate lets only the first guarded action run.
 */
package com.briletia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;
import com.briletia.template.SharePreferenceApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LikeusDialog extends Dialog implements
        android.content.DialogInterface.OnDismissListener {

    /**
     * Cleared by the first guarded action in ratenotnow or rateusgreat, or by a back press, and
     * never set back to true, so each instance runs at most one guarded block.
     */
    private boolean allowTouch = true;
    private final android.content.Context mContext;
    private final SharePreferenceApplication sh = SharePreferenceApplication.getInstance();
    private TextView txtLater;
    private final Constant constants = Constant.getInstance();

    public LikeusDialog(android.content.Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    /**
     * Closes the dialog on back press and blocks further button handling
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after the back press has begun closing the dialog, so a click that still arrives
        // skips the guarded blocks of ratenotnow and rateusgreat.
        allowTouch = false;
    }

    /**
     * Overriding Dialog On Create Method to set Xml Layout
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558476);
        // Raised here and lowered in both onDismiss and onStop, so other code reading Constant can
        // tell that this prompt is on screen.
        constants.popupShown = true;

        txtLater = (TextView) findViewById(2131362598);

        txtLater = (TextView) findViewById(2131362598);
        // OR-ing keeps the view's existing paint flags and only adds the underline bit.
        txtLater.setPaintFlags(txtLater.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        FirebaseUtil.crashlyticsCurrentScreen("LikeusDialog");
    }

    /**
     * Clears the popup flag when the dialog is dismissed
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        constants.popupShown = false;
    }

    /**
     * Handling On Start Method to handle activity onStart() State
     */
    @Override
    protected void onStart() {
        super.onStart();
        setImages();
        // Registering in onStart means onDismiss runs on every way out, including the delayed
        // dismiss calls posted by the click handlers.
        setOnDismissListener(this);
    }

    /**
     * Clears the popup flag when the dialog stops
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Lowered here as well as in onDismiss; both write false, so it does not matter which runs
        // first.
        constants.popupShown = false;
    }

    /**
     * Shrinks the view and scales it back to full size
     */
    private void buttonAnimation(final View playpause) {
        // Two chained 50 ms linear scales around the view's centre: shrink to half size, then
        // onAnimationEnd starts a scale back to full size, about 100 ms in all. The 150 ms dismiss
        // delays elsewhere leave room for this.
        Animation animShrink = new ScaleAnimation(
                1f, 0.5f, // Start and end values for the X axis scaling
                1f, 0.5f, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        animShrink.setDuration(50);
        animShrink.setInterpolator(new LinearInterpolator());
        playpause.startAnimation(animShrink);
        animShrink.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation arg0) {

            }

            public void onAnimationRepeat(Animation arg0) {

            }

            public void onAnimationEnd(Animation arg0) {

                Animation anim = new ScaleAnimation(
                        0.5f, 1f, // Start and end values for the X axis scaling
                        0.5f, 1f, // Start and end values for the Y axis scaling
                        Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                        Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
                anim.setDuration(50);
                anim.setInterpolator(new LinearInterpolator());
                playpause.startAnimation(anim);
            }
        });

    }

    /**
     * Load Layout
     */
    public void setImages() {
        RelativeLayout rl = (RelativeLayout) findViewById(2131362413);
        rl.setBackgroundColor(Color.BLACK);

        // An alpha of 229 out of 255 is roughly 90 percent opaque, so the black backdrop lets a
        // little of the screen behind show through.
        int image_opec = 229;
        rl.getBackground().setAlpha(image_opec);

        TextView mTitle = (TextView) findViewById(2131362615);
        mTitle.setGravity(Gravity.CENTER);

        String[] splitString = mContext.getResources().getStringArray(2130903048);

        // Only the first entry of the string array becomes the title; an empty array would throw
        // here.
        mTitle.setText(splitString[0]);

        ImageView bttncross = (ImageView) findViewById(2131361927);
        // The close icon and the ll area both lead to ratenotnow, while bttngr8 and ll2 lead to
        // rateusgreat.
        bttncross.setOnClickListener(v -> {

            // The click sound plays only when audio is enabled and the shared player exists.
            if (Constant.mAudioOn) {
                if (Constant.soundOnOff != null) {
                    Constant.soundOnOff.start();
                }
            }

            ratenotnow(v);
        });

        ImageView bttngr8 = (ImageView) findViewById(2131361926);
        bttngr8.setOnClickListener(v -> {
            // The sound start is wrapped so a failure there cannot stop the rating action that
            // follows.
            try{
            if (Constant.mAudioOn) {
                if (Constant.soundOnOff != null) {
                    Constant.soundOnOff.start();
                }
            }}catch (Exception ignored){}
            rateusgreat(v);
        });
        RelativeLayout ll = (RelativeLayout) findViewById(2131362382);
        ll.setOnClickListener(v -> {
            try{
            if (Constant.mAudioOn) {
                if (Constant.soundOnOff != null) {
                    Constant.soundOnOff.start();
                }
            }}catch (Exception ignored){}
            ratenotnow(v);
        });

        RelativeLayout ll2 = (RelativeLayout) findViewById(2131362379);
        ll2.setOnClickListener(v -> {

            if (Constant.mAudioOn) {
                if (Constant.soundOnOff != null) {
                    Constant.soundOnOff.start();
                }
            }

            rateusgreat(v);
        });

        // This target only animates and closes after 150 ms; it writes no preference.
        findViewById(2131361940).setOnClickListener(v -> {

            buttonAnimation(v);

            if (Constant.mAudioOn) {
                if (Constant.soundOnOff != null) {
                    Constant.soundOnOff.start();
                }
            }

            Handler handler = new Handler();
            handler.postDelayed(this::dismiss, 150);
        });


        // Works like ratenotnow but uses getAskmeDays and setDateForShowaskmeLikeus, and is not
        // gated by allowTouch, so repeated taps before the dismiss each add to the counter again.
        txtLater.setOnClickListener(v -> {

            if (Constant.mAudioOn) {
                if (Constant.soundOnOff != null) {
                    Constant.soundOnOff.start();
                }
            }

            sh.setDontshowLikeusForDays(mContext, true);

            // Locale.US keeps the digits ASCII whatever the device language is, so the stored text
            // always matches dd/MM/yyyy.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            // Calendar.add carries over month ends: an offset of 7 applied on day 28 of a 30-day
            // month gives day 5 of the next month, stored as 05/MM/yyyy.
            cal.add(Calendar.DATE, sh.getAskmeDays(mContext));
            sh.setDateForShowaskmeLikeus(mContext, sdf.format(cal.getTime()));

            sh.setDislikeNotNowcount(mContext, sh.getDislikeNotNowcount(mContext) + 1);

            Handler handler = new Handler();
            handler.postDelayed(LikeusDialog.this::dismiss, 150);
        });


    }

    /**
     * Runs only on the first call, via allowTouch. It animates the view, schedules the next
     * showing getLikeusDays days ahead, bumps the dislike count, and dismisses after 150 ms so the
     * press animation can play.
     */
    private void ratenotnow(final View b) {

        if (allowTouch) {
            allowTouch = false;
            buttonAnimation(b);
            sh.setDontshowLikeusForDays(mContext, true);

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());

            int time_int = sh.getLikeusDays(mContext);
            cal.add(Calendar.DATE, time_int);
            sh.setDateForShowLikeus(mContext, sdf.format(cal.getTime()));
            sh.setDislikeNotNowcount(mContext, sh.getDislikeNotNowcount(mContext) + 1);
            Handler handler = new Handler();
            handler.postDelayed(LikeusDialog.this::dismiss, 150);

        }
    }

    /**
     * The preference writes and the review request below run on every call, even after allowTouch
     * has closed; only the animation, setShowRateforlike and the immediate dismiss are gated.
     */
    public void rateusgreat(final View b) {
        constants.popupShown = false;
        constants.isLikeClicked = true;

        // Relies on Constant.editor already having been created, since it is not assigned in this
        // class.
        Constant.editor.putBoolean("isLikeClicked", true);
        Constant.editor.apply();
        sh.setisLikeClicked(mContext, true);
        sh.setIsInAppReviewShow(mContext,true);
        constants.showInAppReview(mContext);

        if (allowTouch) {
            allowTouch = false;
            buttonAnimation(b);
            sh.setShowRateforlike(mContext, true);
            dismiss();
        }
    }

}
