/*
 * Shows a lock screen dialog with a tap button that dismisses it when Constant.allowTouch()
 * permits, and the back key also closes it. Views are sized in onStart from the screen size over a
 * 320 by 480 base.
 */
package com.briletia.dialog;

import com.briletia.flashlight.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.template.Constant;
import com.briletia.template.FirebaseUtil;

public class TapToLockDialog extends Dialog {

    private final Context context;


    public TapToLockDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    private final Constant constant=Constant.getInstance();

    @Override
    public void onBackPressed() {
        // super.onBackPressed cancels only a cancelable dialog, and dismiss closes it in either
        // case before the sound plays.
        super.onBackPressed();
        dismiss();
        if (Constant.mAudioOn) {
            constant.buttonOnOffSound(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tap_to_lock_screen);

    }

    @Override
    protected void onStart() {
        super.onStart();
        int btnY=Constant.screenHeight;
        int btnX= Constant.screenWidth;
        ImageView dialogTopLogo = findViewById(R.id.dialogTopLogo);
        dialogTopLogo.getLayoutParams().height = (btnY * 100) / 480;
        Button btnTap = findViewById(R.id.btnTap);
        btnTap.getLayoutParams().width = (btnX * 40) / 320;
        btnTap.setTextSize(Constant.scaleX*12f/320f);
        btnTap.setOnClickListener(v -> {
            FirebaseUtil.crashlyticsLog("MainScreen_TapToUnlockButtonClk");
            FirebaseAnalytics.getInstance(context).logEvent("Main_btnTapToUnlock_Clk", new Bundle());
            // When allowTouch returns false, the tap is still logged but the dialog stays open.
            if (Constant.allowTouch()) {
                dismiss();
                if (Constant.mAudioOn) {
                    constant.buttonOnOffSound(true);
                }
            }
        });
        ImageView imageviewTapToLock = findViewById(R.id.imageviewTapToLock);
        imageviewTapToLock.getLayoutParams().height = (btnY * 180) / 480;
        // A ratio of 1.8 or more gives 230/320 of the width instead of 185/320; a 1080-wide screen
        // gets 776 or 624.
        imageviewTapToLock.getLayoutParams().width = ((constant.getRatio() >= 1.8) ? ((btnX * 230) / 320) : ((btnX * 185) / 320));
    }
}
