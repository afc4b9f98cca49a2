/*
 * Shows the strobe control dialog: a vertical seek bar from 0 to 1200 sets the shared strobe
 * delay, and a back button closes the dialog. Sizes are scaled from Constant.screenWidth over a
 * 320 base and Constant.screenHeight over a 480 base, and some are picked by the ratio from
 * getRatio(). onCreate marks that a popup is shown and registers the dismiss and key handlers.
 * onStart calls setLayout, which sizes the views, wires the listeners and starts the strobe
 * through the main activity's startThread. State moves through Constant fields, not return values.
 */
package com.briletia.dialog;

import com.briletia.flashlight.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.core.content.a_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.flashlight.MainActivity;
import com.briletia.strobe.VerticalSeekBar;
import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class StrobeScreen extends Dialog {

    private final MainActivity objMainScreen;


    private final Context mContext;
    /**
     * Shared instance whose popupShown_for_all_dialog, mStrobeOff, requestStop and btnInnerCircle
     * are read or written here.
     */
    private final Constant _constants = Constant.getInstance();

    public StrobeScreen(Context context, int themeResId, MainActivity objMainScreen) {
        super(context, themeResId);
        this.mContext = context;
        this.objMainScreen = objMainScreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.strobe_screen);

        FirebaseUtil.crashlyticsLog("StrobeScreen_Show");
        // This flag stays true from onCreate until a dismissal runs the listener below, whether
        // that comes from the back key or the back button.
        _constants.popupShown_for_all_dialog=true;
        setOnDismissListener(dialog -> {
            _constants.btnInnerCircle.setSelected(false);
            _constants.popupShown_for_all_dialog=false;
        });
        FirebaseUtil.crashlyticsCurrentScreen("Dialog_Strobe");
        // The listener returns true for every key, so all key events are consumed here. Only BACK
        // acts, resetting currentScreen to main and dismissing.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Constant.currentScreen = "main";
                dismiss();
            }
            return true;
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        setLayout();

    }




    /**
     * Scales the thumb to 43/320 by 50/320 of the screen width. Both sides use width, so the shape
     * stays fixed; a 640-wide screen gives 86 by 100. The decoded bitmap is recycled after
     * createScaledBitmap returns.
     */
    Drawable scaleImageThumb()
    {
        Bitmap originBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.strobe_seekbar_selector);
        int newWidth = Constant.screenWidth * 43 / 320;
        int newHeight = Constant.screenWidth * 50 / 320;
        Bitmap thumbImage1 = Bitmap.createScaledBitmap(originBitmap, newWidth, newHeight, true);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(mContext.getResources(),thumbImage1);
        originBitmap.recycle();
        return bitmapDrawable;

    }

    /**
     * Sets currentScreen and currentFeature to strobe first. Because it runs on every onStart, it
     * re-reads Constant.delay and calls startThread again each time the dialog starts.
     */
    void setLayout() {
        Constant.currentScreen = "strobe";
        Constant.currentFeature = "strobe";

        LinearLayout strobeLinearLayout;
        LinearLayout.LayoutParams layoutParams;

        strobeLinearLayout = findViewById(R.id.strobeLinearLayout);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout strobeParentLayout;
        strobeParentLayout = findViewById(R.id.LayoutStrobe);

        strobeParentLayout.setGravity(Gravity.CENTER);
        strobeParentLayout.setLayoutParams(layoutParams);

        try {
            strobeLinearLayout.setBackground(a_2.f(mContext, R.drawable.strobe_bg_selector_kitkat));
        } catch (OutOfMemoryError ignored) {

        }

        // A 1920 by 1080 screen gives a container 1560 high (390/480) and 337 wide (100/320,
        // truncated).
        strobeLinearLayout.getLayoutParams().height = (Constant.screenHeight * 390) / 480;
        strobeLinearLayout.getLayoutParams().width = (Constant.screenWidth * 100) / 320;
        strobeLinearLayout.setLayoutParams((LinearLayout.LayoutParams) strobeLinearLayout.getLayoutParams());


        VerticalSeekBar seekBar = findViewById(R.id.strobeSeekBar);
        seekBar.setThumb(scaleImageThumb());
        seekBar.setPadding((Constant.screenHeight * 20) / 480, 0, (Constant.screenHeight * 20) / 480, 0);
        // With a max of 1200, the listener's delayOff = 1250 - i runs from 1250 at progress 0 down
        // to 50 at 1200.
        seekBar.setMax(1200);
        seekBar.setProgress(Constant.delay);


        int zx = (Constant.screenHeight * 5) / 480;
        seekBar.setThumbOffset(zx);


        int width = (Constant.screenWidth * 47) / 320;
        int height = (Constant.screenHeight * 315) / 480;

        seekBar.getLayoutParams().width = width;
        seekBar.getLayoutParams().height = height;


        LinearLayout.LayoutParams seekBarLayoutParams = (LinearLayout.LayoutParams) seekBar.getLayoutParams();
        boolean isDebugBuild = com.briletia.template.Constant.isDebugBuild;

        // The top margin z is 10/480 of height for ratios from 1.64 up to below 1.8. It is 7/480
        // when the ratio rounds to exactly 1.98, and 9/480 in every other case.
        double ratio = _constants.getRatio();
        int z;
        if(ratio>=1.88){
            // Locale.US symbols keep a dot as the decimal point, so parseDouble reads the result
            // in any device locale; 1.977 formats as 1.98 and matches.
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
            DecimalFormat df = new DecimalFormat("0.00",otherSymbols);
            double df1= Double.parseDouble(df.format(ratio));
            if (df1 == 1.98) {
                z = (Constant.screenHeight * 7) / 480;
            }else {
                z = (Constant.screenHeight * 9) / 480;
            }
        }else {
            if (ratio >= 1.8){
                z = (Constant.screenHeight * 9) / 480;
            }else if (ratio >= 1.64){
                z = (Constant.screenHeight * 10) / 480;
            }else if (ratio >= 1.62){
                z = (Constant.screenHeight * 9) / 480;
            } else {
                z = (Constant.screenHeight * 9) / 480;
            }

        }

        seekBarLayoutParams.setMargins(0, z, 0, 0);

        seekBarLayoutParams.gravity = Gravity.CENTER;
        seekBar.setLayoutParams(seekBarLayoutParams);

        // The listener is attached after setProgress, so the initial value does not trigger it.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar strobeSeekBar) {
                // do nothing

            }

            @Override
            public void onStartTrackingTouch(SeekBar strobeSeekBar) {
                // do nothing

            }

            // Runs for every progress change; progress 300 gives delay 300 and delayOff 950. The
            // strobe is restarted only while mStrobeOff is set. Clearing mStrobeOff at the end
            // means later moves only update the delays.
            @Override
            public void onProgressChanged(SeekBar strobeSeekBar, int i, boolean b) {

                com.briletia.template.Constant.delayOff = 1250 - i;

                Constant.delay = i;
                if (_constants.mStrobeOff) {
                    Constant.currentFeature = "strobe";
                    Constant.currentScreen = "strobe";
                    Constant.isFlashOn = true;

                    _constants.requestStop = true;

                    objMainScreen.startThread();




                    _constants.mStrobeOff = false;

                }


            }
        });



        ImageView strobeBackButton = findViewById(R.id.strobeBack);

        // For example, a ratio of 2.0 on a 1080 by 2160 screen gives a back button 205 wide
        // (61/320) and 225 high (50/480).
        if(ratio >= 1.88){
            strobeBackButton.getLayoutParams().width = (Constant.screenWidth * 61) / 320;
            strobeBackButton.getLayoutParams().height = (Constant.screenHeight * 50) / 480;
        } else if(ratio >= 1.8){
            strobeBackButton.getLayoutParams().width = (Constant.screenWidth * 52) / 320;
            strobeBackButton.getLayoutParams().height = (Constant.screenHeight * 42) / 480;
        }else if(ratio >= 1.64){
            strobeBackButton.getLayoutParams().width = (Constant.screenWidth * 60) / 320;
            strobeBackButton.getLayoutParams().height = (Constant.screenHeight * 50) / 480;
        }else if (ratio >= 1.62){
            strobeBackButton.getLayoutParams().width = (Constant.screenWidth * 61) / 320;
            strobeBackButton.getLayoutParams().height = (Constant.screenHeight * 53) / 480;
        }else if (ratio >= 1.27){
            strobeBackButton.getLayoutParams().width = (Constant.screenWidth * 52) / 320;
            strobeBackButton.getLayoutParams().height = (Constant.screenHeight * 50) / 480;
        }else {
            strobeBackButton.getLayoutParams().width = (Constant.screenWidth * 52) / 320;
            strobeBackButton.getLayoutParams().height = (Constant.screenHeight * 40) / 480;
        }
        try {
            // An OutOfMemoryError while building the pressed/normal selector is swallowed, leaving
            // the button's previous background.
            strobeBackButton.setBackground(Constant.SelectorBack(Constant.drawableToBitmap(a_2.f(mContext,R.drawable.bt_torch)), Constant.drawableToBitmap(a_2.f(mContext,R.drawable.bt_back_to_main))));
        } catch (OutOfMemoryError ignored) {

        }


        LinearLayout.LayoutParams btnLayoutParams = (LinearLayout.LayoutParams) strobeBackButton.getLayoutParams();
        btnLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        strobeBackButton.setLayoutParams(btnLayoutParams);

        // The off sound plays only when audio is on. dismiss then runs the listener from onCreate,
        // which clears the popup flag.
        strobeBackButton.setOnClickListener(v -> {
            FirebaseUtil.crashlyticsLog("StrobeScreen_BackButtonClk");
            if (Constant.mAudioOn) {
                _constants.buttonOnOffSound(false);
            }

            Constant.currentScreen = "main";
            FirebaseAnalytics.getInstance(mContext).a("Strobe_Back_Clk",new Bundle());
            dismiss();


        });

        // requestStop is raised before startThread, in the same order as in the progress listener.
        Constant.isFlashOn = true;

        _constants.requestStop = true;
        objMainScreen.startThread();
    }
}
