/*
 * Builds a translucent full-screen help overlay for a feature tutorial and closes it on a tap when
 * Constant.allowTouch() allows it. onCreate inflates the layout, raises
 * constant.popupShown_for_all_dialog and clears the fullscreen window flag on screens taller than
 * 1.9:1. onStart only schedules setLayout onto the main thread, so all sizing happens in a later
 * main-loop message. setLayout sizes each child as a fraction of Constant.screenWidth and
 * Constant.screenHeight, and shows an enabled or disabled proximity image depending on whether the
 * device reports a proximity sensor. It fills texts from string arrays, where settingText and
 * imgGetter render HTML whose inline image is always one fixed drawable, and it finally sets
 * Constant.showFeatureHelp to 1.
 */
package com.briletia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.briletia.flashlight.R;
import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Dialog_UnlockFeatureHelp extends Dialog {
    /**
     * Context passed in by the caller, used for drawables, string arrays and the sensor service,
     * while getContext() is used only for display metrics.
     */
    private final Context mContext;
    /**
     * Shared singleton that holds the popup flag and the preferences that settingText reads.
     */
    private final Constant constant = Constant.getInstance();

    public Dialog_UnlockFeatureHelp(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unlock_help);
        // Shared flag on the Constant singleton; this class only ever sets it to true.
        constant.popupShown_for_all_dialog = true;
        FirebaseUtil.crashlyticsCurrentScreen("Dialog_UnlockFeatureHelp");
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Worked example: 1080x2160 gives 2.0, above 1.9, so the fullscreen flag is cleared, while
        // 1080x1920 gives about 1.78 and the window keeps the flags its theme set. The float cast
        // avoids integer division, which would turn 1.78 into 1.
        if (height / (float) width > 1.9) {
            Objects.requireNonNull(getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // A new single-thread executor is created on each start, and its task only posts
            // setLayout back to the main looper. Layout therefore runs on the UI thread, and only
            // after onStart has returned and the current main-loop message has finished.
            Executor executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(() -> handler.post(this::setLayout));
        } catch (Exception ignored) {}

    }

    /**
     * Must run after setContentView, because each findViewById result and its existing layout
     * params are dereferenced without null checks. Each getLayoutParams() result is cast to
     * RelativeLayout.LayoutParams, so these children must sit directly inside RelativeLayouts.
     */
    void setLayout() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        RelativeLayout.LayoutParams rlp1;
        // Sizes come from the cached Constant screen size, while the aspect-ratio tests below use
        // the live display metrics read above.
        int screenHeight = Constant.screenHeight;
        int screenWidth = Constant.screenWidth;

        RelativeLayout layout = findViewById(R.id.relativeLayout);
        layout.setVisibility(View.VISIBLE);
        // Alpha 234 out of 255 leaves the background about 92% opaque, so the screen behind shows
        // through faintly.
        layout.getBackground().setAlpha(234);
        // A tap anywhere on the overlay closes it, unless Constant.allowTouch() refuses the touch.
        layout.setOnClickListener(v -> {
            if (Constant.allowTouch()) {
                dismiss();
            }
        });
        //        This method listens for any key events that occur while the dialog is shown. It returns false to indicate that it doesn't handle the event
        setOnKeyListener((dialog, keyCode, event) -> false);


        Button btn_off = findViewById(R.id.help_unlock_battery_saver);
        rlp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The chained assignment writes the width into the existing layout params and also keeps
        // it for the notification button, so both buttons share one size. Example with screenWidth
        // 1080 and screenHeight 1920: width is 113*1080/470 = 259 and height is 70*1920/470 = 285
        // after integer truncation.
        int ViewGroup_width = btn_off.getLayoutParams().width = (113 * screenWidth) / 470;
        int ViewGroup_height = btn_off.getLayoutParams().height = (70 * screenHeight) / 470;
        rlp1 = (RelativeLayout.LayoutParams) btn_off.getLayoutParams();
        // Margins use a grid 320 wide and 420 high: on the same screen, left is 59*1080/320 = 199
        // and top is 47*1920/420 = 214. Multiplying before dividing keeps the integer result from
        // losing precision.
        int margin_left = (59 * screenWidth) / 320;
        int margin_top = (47 * screenHeight) / 420;

        rlp1.setMargins(margin_left, margin_top, 0, 0);
        btn_off.setBackground(ContextCompat.getDrawable(mContext, 2131231185));
        btn_off.setLayoutParams(rlp1);


        // Sits on the same row as the first button because margin_top is reused, and is shifted
        // right to 186/320 of the width.
        Button notifications = findViewById(R.id.notification);
        notifications.getLayoutParams().width = ViewGroup_width;
        notifications.getLayoutParams().height = ViewGroup_height;
        rlp1 = (RelativeLayout.LayoutParams) notifications.getLayoutParams();
        margin_left = (186 * screenWidth) / 320;

        rlp1.setMargins(margin_left, margin_top, 0, 0);
        notifications.setBackground(ContextCompat.getDrawable(mContext, 2131231163));
        notifications.setLayoutParams(rlp1);

        // A smaller button placed between and below the two above, at 135/320 of the width and
        // 87/420 of the height.
        Button start_working = findViewById(R.id.help_start_working);
        start_working.getLayoutParams().width = (78 * screenWidth) / 470;
        start_working.getLayoutParams().height = (48 * screenHeight) / 470;
        rlp1 = (RelativeLayout.LayoutParams) start_working.getLayoutParams();
        margin_left = (135 * screenWidth) / 320;
        margin_top = (87 * screenHeight) / 420;
        rlp1.setMargins(margin_left, margin_top, 0, 0);
        start_working.setBackground(ContextCompat.getDrawable(mContext, 2131231045));
        start_working.setLayoutParams(rlp1);


        // getDefaultSensor returns null when the device has no proximity sensor, and that null
        // selects the disabled image below.
        SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        Sensor proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);


        ImageView proximityImageView = findViewById(R.id.proximityImageView);
        proximityImageView.getLayoutParams().width = (71 * screenWidth) / 320;
        proximityImageView.getLayoutParams().height = (10 * screenHeight) / 480;
        rlp1 = (RelativeLayout.LayoutParams) proximityImageView.getLayoutParams();
        // Anchored to the bottom centre, so the margin set next lifts the image up from the bottom
        // edge.
        rlp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Tall screens get a larger bottom margin: with screenHeight 2160 it is 58*2160/420 = 298
        // instead of 34*2160/420 = 174.
        if (height / (float) width > 1.9) {
            rlp1.setMargins(0, 0, 0, (58 * screenHeight) / 420);
        } else {
            rlp1.setMargins(0, 0, 0, (34 * screenHeight) / 420);
        }
        proximityImageView.setLayoutParams(rlp1);
        // Check if proximity sensor is available
        if (proximitySensor != null) {
            proximityImageView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.proximity_enable));
        } else {
            proximityImageView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.proximity_disable));
        }

        ImageView selectionImageView = findViewById(R.id.selectionImageView);
        selectionImageView.getLayoutParams().width = (33 * screenWidth) / 320;
        selectionImageView.getLayoutParams().height = (54 * screenHeight) / 480;
        rlp1 = (RelativeLayout.LayoutParams) selectionImageView.getLayoutParams();
        rlp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp1.addRule(RelativeLayout.CENTER_HORIZONTAL);

        selectionImageView.setBackground(ContextCompat.getDrawable(mContext, 2131231139));
        if (height / (float) width > 1.9) {
            // Unlike the other bottom margins here, this one scales with Constant.screenWidth: a
            // width of 1080 gives 450 on tall screens and 270 otherwise.
            rlp1.setMargins(0, 0, 0, (Constant.screenWidth * 200) / 480);
        } else {
            rlp1.setMargins(0, 0, 0, (Constant.screenWidth * 120) / 480);
        }
        selectionImageView.setLayoutParams(rlp1);

        TextView text1 = findViewById(R.id.ShakeText);
        float pixel = (Constant.scaleX);
        // Element 1 of the anti_theft_help array must be an integer string, otherwise parseInt
        // throws NumberFormatException and the exception leaves setLayout before the later views
        // are styled.
        float px = Integer.parseInt(mContext.getResources().getStringArray(R.array.anti_theft_help)[1]);
        // The base size is scaled by Constant.scaleX against a reference of 320 and passed to
        // setTextSize, which reads it as sp. For example, a base of 15 with a scaleX of 640
        // becomes 30 sp.
        px = pixel * px / 320;
        text1.setTextSize(px);
        text1.setTypeface(text1.getTypeface(), Typeface.BOLD);
        text1.setTextColor(Color.WHITE);
        rlp1 = (RelativeLayout.LayoutParams) text1.getLayoutParams();
        // On tall screens the right margin grows from 9/320 to 38/320 of the width, which narrows
        // the text column.
        if (height / (float) width > 1.9) {
            rlp1.setMargins((9 * screenWidth) / 320, (10 * screenHeight) / 480, (38 * screenWidth) / 320, 0);
        } else {
            rlp1.setMargins((9 * screenWidth) / 320, (10 * screenHeight) / 480, (9 * screenWidth) / 320, 0);

        }
        text1.setLayoutParams(rlp1);
        // settingText uses imgGetter, which is already set because field initialisers run during
        // construction, before onStart can schedule this method.
        settingText(text1);


        ImageView shakefinger = findViewById(R.id.shakefinger);
        shakefinger.getLayoutParams().width = (57 * screenWidth) / 320;
        shakefinger.getLayoutParams().height = (70 * screenHeight) / 480;
        rlp1 = (RelativeLayout.LayoutParams) shakefinger.getLayoutParams();
        shakefinger.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_shake_finger));
        rlp1.setMargins((6 * screenWidth) / 320, (35 * screenHeight) / 480, 0, 0);
        shakefinger.setLayoutParams(rlp1);

        TextView farText = findViewById(R.id.farText);
        // Reads element 0 of the array, so an empty array would throw
        // ArrayIndexOutOfBoundsException.
        farText.setText(mContext.getResources().getStringArray(R.array.shake_device_off_on2)[0]);
        farText.getLayoutParams().height = (79 * screenHeight) / 480;
        pixel = (Constant.scaleX);
        px = (15);
        px = pixel * px / 320;
        farText.setTextSize(px);
        farText.setTypeface(farText.getTypeface(), Typeface.BOLD);
        farText.setTextColor(Color.WHITE);
        rlp1 = (RelativeLayout.LayoutParams) farText.getLayoutParams();
        // Anchored to the left edge, while optionsText below anchors to the right, so the two
        // captions sit on opposite sides.
        rlp1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlp1.setMargins((5 * screenWidth) / 320, (10 * screenHeight) / 480, 0, 0);
        farText.setLayoutParams(rlp1);


        ImageView options_lever_switch = findViewById(R.id.options_lever_switch);
        options_lever_switch.getLayoutParams().width = (123 * screenWidth) / 320;
        options_lever_switch.getLayoutParams().height = (79 * screenHeight) / 480;
        rlp1 = (RelativeLayout.LayoutParams) options_lever_switch.getLayoutParams();
        rlp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        options_lever_switch.setBackground(ContextCompat.getDrawable(mContext, R.drawable.options_lever_switch_icon));
        rlp1.setMargins(0, (15 * screenHeight) / 420, (10 * screenWidth) / 320, 0);
        options_lever_switch.setLayoutParams(rlp1);


        TextView optionsText = findViewById(R.id.optionsText);
        optionsText.getLayoutParams().height = (79 * screenHeight) / 480;
        pixel = (Constant.scaleX);
        px = (15);
        px = pixel * px / 320;
        optionsText.setTextSize(px);
        optionsText.setTypeface(optionsText.getTypeface(), Typeface.BOLD);
        optionsText.setTextColor(Color.WHITE);
        rlp1 = (RelativeLayout.LayoutParams) optionsText.getLayoutParams();
        rlp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp1.setMargins((5 * screenWidth) / 320, (10 * screenHeight) / 480, 0, 0);
        optionsText.setLayoutParams(rlp1);
        optionsText.setText(mContext.getResources().getStringArray(R.array.shake_device_off_on_title)[0]);


        ImageView imgPert = findViewById(R.id.imgPert);
        imgPert.getLayoutParams().width = (24 * screenWidth) / 320;
        imgPert.getLayoutParams().height = (40 * screenHeight) / 480;

        rlp1 = (RelativeLayout.LayoutParams) imgPert.getLayoutParams();
        imgPert.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_perrot));
        // Only a top offset of 149/480 of the height positions this image vertically;
        // CENTER_HORIZONTAL sets its horizontal position.
        rlp1.setMargins(0, (149 * screenHeight) / 480, 0, 0);
        rlp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imgPert.setLayoutParams(rlp1);


        TextView txtPerrotText = findViewById(R.id.txtPerrotText);
        rlp1 = (RelativeLayout.LayoutParams) txtPerrotText.getLayoutParams();

        rlp1.setMargins((110 * screenWidth) / 320, (90 * screenHeight) / 480, 0, 0);

        txtPerrotText.setLayoutParams(rlp1);
        pixel = (Constant.scaleX);
        px = (15);
        px = pixel * px / 320;
        txtPerrotText.setTextSize(px);
        txtPerrotText.setTypeface(txtPerrotText.getTypeface(), Typeface.BOLD);
        txtPerrotText.setTextColor(Color.WHITE);
        int best_user_views_alignSelf = Gravity.CENTER_HORIZONTAL;
        txtPerrotText.setGravity(best_user_views_alignSelf);

        String userString;

        // Builds three lines from element 0 of several string arrays: with entries A, B, C, D and
        // E, the text reads A, then B, then C,D/E, and each of the first two lines ends in a
        // comma.
        userString = mContext.getResources().getStringArray(R.array.Settings)[0] + ",\n";
        userString += mContext.getResources().getStringArray(2130903075)[0] + ",\n";
        userString += mContext.getResources().getStringArray(R.array.device_save_battery)[0] + "," + mContext.getResources().getStringArray(R.array.puase)[0] + "/" + mContext.getResources().getStringArray(R.array.play)[0];

        txtPerrotText.setText(userString);


        ImageView selectionFingerImageView = findViewById(R.id.selectionFingerImageView);
        selectionFingerImageView.getLayoutParams().width = (61 * screenWidth) / 320;
        selectionFingerImageView.getLayoutParams().height = (81 * screenHeight) / 480;

        rlp1 = (RelativeLayout.LayoutParams) selectionFingerImageView.getLayoutParams();
        rlp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        selectionFingerImageView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.selection_finger_img_icon_right));
        if (height / (float) width > 1.9) {
            rlp1.setMargins(0, 0, (66 * screenWidth) / 320, (86 * screenHeight) / 480);
        } else {
            rlp1.setMargins(0, 0, (66 * screenWidth) / 320, (Constant.screenHeight * 56) / 480);
        }
        selectionFingerImageView.setLayoutParams(rlp1);
        // Set only at the very end, so it becomes 1 only if every step above finished without
        // throwing.
        Constant.showFeatureHelp = 1;


    }

    /**
     * The Language preference, defaulting to en, picks the markup. English puts the help line and
     * the image sentence on separate lines with a literal CLICK ON prefix, while other languages
     * run them together on one line.
     */
    void settingText(TextView text) {
        if (constant.preference.getString("Language", "en").equals("en")) {

            // Html.fromHtml passes each img tag to imgGetter, whose source argument is never read,
            // so the file name in the markup has no effect.
            text.setText(Html.fromHtml("<html><body>" + mContext.getResources().getStringArray(R.array.anti_theft_help)[0] + "" + "<br></br>" +
                    "CLICK ON  <img src=\"proximity_icon_info.png\"/> " + mContext.getResources().getStringArray(R.array.click_to_anti_theft)[0] + " " + "</body></html>", this.imgGetter, null));
        } else {

            text.setText(Html.fromHtml("<html><body>" + mContext.getResources().getStringArray(R.array.anti_theft_help)[0] + "  <img src=\"proximity_icon_info.png\"/> " + mContext.getResources().getStringArray(R.array.click_to_anti_theft)[0] + " " + "</body></html>", this.imgGetter, null));

        }
    }

    /**
     * changes <img/> to specific image
     */
    private final Html.ImageGetter imgGetter = new Html.ImageGetter() {
        // Sets the bounds to the intrinsic size before returning, because a drawable without
        // bounds would give the image span zero size and the image would not show.
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.proximity_icon_info);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    };

}
