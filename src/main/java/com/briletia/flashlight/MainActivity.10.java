package com.briletia.flashlight;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.SensorEventListener;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.briletia.template.Constant;
import com.briletia.template.SharePreferenceApplication;
import com.briletia.template.UsageDismiss;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Sizes and margins throughout scale a value given for an 800-wide, 1280-high layout to
 * Constant.newWidth and Constant.screenHeight.
 */
public class MainActivity extends Activity implements View.OnTouchListener, SensorEventListener, SurfaceHolder.Callback, UsageDismiss {
    public Button btnCamera = null;
    private Button btnInfo = null;
    private Button btnTap = null;
    private Button btnBattery;
    private ConstraintLayout frameMainLayout;
    private SharePreferenceApplication sharePreferenceApplication;
    private Constant _constants;

    private Button rel_gift;

    /**
     * Sets the proximity indicator's image and size from the stored preference, and pins it
     * centred at the bottom of relativeFlashLight.
     */
    public void setProximityImage() {
        ConstraintLayout relativeLayout = findViewById(R.id.relativeFlashLight);
        int height = Constant.screenHeight;
        int width = Constant.screenWidth;
        int newWidth = Constant.newWidth;


        ImageView proximity = (ImageView) findViewById(R.id.imgProximity);
        Bitmap on = drawableToBitmap(ContextCompat.getDrawable(this,
                R.drawable.proximity_on));
        Bitmap off = drawableToBitmap(ContextCompat.getDrawable(this,
                R.drawable.proximity_off));
        Drawable selector = Constant.Selector(on, off);
        proximity.setBackground(selector);
        // The "Proximity" preference defaults to false. Its selected state picks the on or off
        // bitmap through the selector. The two states differ only in height: at a height of 480,
        // 13 px when on and 14 px when off.
        if (_constants.preference.getBoolean("Proximity", false)) {
            proximity.setSelected(true);
            proximity.getLayoutParams().width = width * 77 / 320;
            proximity.getLayoutParams().height = height * 13 / 480;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) proximity.getLayoutParams();
            ConstraintSet set = new ConstraintSet();
            set.clone(relativeLayout);
            set.connect(proximity.getId(), ConstraintSet.BOTTOM, relativeLayout.getId(), ConstraintSet.BOTTOM, newWidth * 10 / 800);
            set.centerHorizontally(proximity.getId(), relativeLayout.getId());
            proximity.setLayoutParams(layoutParams);
            set.applyTo(relativeLayout);
            relativeLayout.invalidate();

        } else {
            proximity.setSelected(false);
            proximity.getLayoutParams().width = width * 77 / 320;
            proximity.getLayoutParams().height = height * 14 / 480;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) proximity.getLayoutParams();
            ConstraintSet set = new ConstraintSet();
            set.clone(relativeLayout);
            set.connect(proximity.getId(), ConstraintSet.BOTTOM, relativeLayout.getId(), ConstraintSet.BOTTOM, newWidth * 10 / 800);
            set.centerHorizontally(proximity.getId(), relativeLayout.getId());
            proximity.setLayoutParams(layoutParams);
            set.applyTo(relativeLayout);
            relativeLayout.invalidate();
        }
    }

    public void setScreenFlashImage() {
        // runOnUiThread runs at once when already on the UI thread and posts otherwise, so this
        // method may be called from any thread.
        runOnUiThread(() -> resetScreenFlashButton());
    }

    public void setShakeImage() {
        // Same as setScreenFlashImage: the reset always runs on the UI thread.
        runOnUiThread(() -> resetShakeButton());
    }


    /**
     * Sizes and positions the central circle, the gift box and the bottom row (tap, camera, info).
     * It then delegates the top row to the locked or unlocked layout.
     */
    void setSize() {
        int height = Constant.screenHeight;
        int newWidth = Constant.newWidth;
        Resources myResources = this.getApplicationContext().getResources();
        DisplayMetrics metrics = myResources.getDisplayMetrics();
        int h = metrics.heightPixels;
        int w = metrics.widthPixels;
        // The float cast keeps the fraction. A 2340 x 1080 display gives about 2.17, where integer
        // division would give 2.
        float ratio = h / (float) w;

        ConstraintLayout relativeLayout = findViewById(R.id.relativeFlashLight);

        ConstraintLayout imgMiddleCircle = findViewById(R.id.imgMiddleCircle);
        // Integer math multiplies before dividing to keep precision, and the result truncates. For
        // example, newWidth 1080 gives 1080 * 650 / 800 = 877.
        imgMiddleCircle.getLayoutParams().width = newWidth * 650 / 800;
        imgMiddleCircle.getLayoutParams().height = height * 560 / 1280;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgMiddleCircle.getLayoutParams();
        ConstraintSet set = new ConstraintSet();
        // The clone reads each child's current width and height, and applyTo writes them back.
        // That is why the sizes above are set before cloning; sizes changed after the clone would
        // be overwritten.
        set.clone(frameMainLayout);
        set.centerHorizontally(R.id.imgMiddleCircle, R.id.frameMainLayout);
        set.connect(imgMiddleCircle.getId(), ConstraintSet.TOP, frameMainLayout.getId(), ConstraintSet.TOP, height * 360 / 1280);

        imgMiddleCircle.setLayoutParams(layoutParams);
        set.applyTo(frameMainLayout);
        frameMainLayout.invalidate();

        // This test uses the raw display ratio from the metrics. The branches below use
        // _constants.getRatio(), so the two measures can disagree near 1.9.
        if (ratio > 1.9) {
            _constants.btnInnerCircle.getLayoutParams().width = newWidth * 440 / 800;
            _constants.btnInnerCircle.getLayoutParams().height = height * 420 / 1280;
        } else {
            double roundoffratio = _constants.getRatio();
            if (roundoffratio >= 1.89) {
                _constants.btnInnerCircle.getLayoutParams().width = newWidth * 535 / 800;
                _constants.btnInnerCircle.getLayoutParams().height = height * 510 / 1280;
            } else if (roundoffratio >= 1.80) {
                _constants.btnInnerCircle.getLayoutParams().width = newWidth * 530 / 800;
                _constants.btnInnerCircle.getLayoutParams().height = height * 510 / 1280;
            } else {
                _constants.btnInnerCircle.getLayoutParams().width = newWidth * 500 / 800;
                _constants.btnInnerCircle.getLayoutParams().height = height * 530 / 1280;
            }
        }
        ConstraintLayout.LayoutParams innerlayoutParams = (ConstraintLayout.LayoutParams) _constants.btnInnerCircle.getLayoutParams();
        ConstraintSet innerSet = new ConstraintSet();
        innerSet.clone(imgMiddleCircle);
        innerSet.centerHorizontally(R.id.btnInnerCircle, R.id.imgMiddleCircle);
        innerSet.centerVertically(R.id.btnInnerCircle, R.id.imgMiddleCircle);

        _constants.btnInnerCircle.setLayoutParams(innerlayoutParams);
        innerSet.applyTo(imgMiddleCircle);
        imgMiddleCircle.invalidate();

        rel_gift = (Button) findViewById(R.id.rel_gift);
        rel_gift.setBackground(ContextCompat.getDrawable(this, R.drawable.giftbox));
        ImageView google_play = (ImageView) findViewById(R.id.rel_free);
        google_play.setBackground(ContextCompat.getDrawable(this, R.drawable.badge));
        _constants.relativegiftbox = findViewById(R.id.relativegiftbox);

        rel_gift.setOnClickListener((View.OnClickListener) this::onFreeGiftClicked);
        google_play.setOnClickListener((View.OnClickListener) this::onFreeButtonClicked);
        // The gift box is hidden when "preuser" is true, or when "preuser_payment" is explicitly
        // false (a missing key counts as true). It is also hidden when all features are unlocked,
        // which goes on to the help step. Otherwise it shows.
        if (_constants.preference.getBoolean("preuser", false)) {
            _constants.relativegiftbox.setVisibility(View.GONE);
        } else if (!_constants.preference.getBoolean("preuser_payment", true))
            _constants.relativegiftbox.setVisibility(View.GONE);
        else if (sharePreferenceApplication.getAllFeaturesUnlock(this)) {
            _constants.relativegiftbox.setVisibility(View.GONE);
            if (_constants.preference.getBoolean("preuser", false)) {
                callHelp();
            } else {
                try {
                    runOnUiThread(this::helpdialogcalled);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else
            _constants.relativegiftbox.setVisibility(View.VISIBLE);


        // Ratio bands here are 1.88 and above, 1.80 up to 1.88, and below 1.80. A ratio of exactly
        // 1.88 takes the first band.
        double roundoffratio = _constants.getRatio();
        if (roundoffratio >= 1.88) {
            btnTap.getLayoutParams().width = newWidth * 166 / 800;
            btnTap.getLayoutParams().height = height * 210 / 1280;
        } else if (roundoffratio >= 1.80) {
            btnTap.getLayoutParams().width = newWidth * 166 / 800;
            btnTap.getLayoutParams().height = height * 228 / 1280;
        } else {
            btnTap.getLayoutParams().width = newWidth * 166 / 800;
            btnTap.getLayoutParams().height = height * 228 / 1280;
        }
        ConstraintLayout.LayoutParams tapPostions = (ConstraintLayout.LayoutParams) btnTap.getLayoutParams();
        ConstraintSet tapSet = new ConstraintSet();
        tapSet.clone(relativeLayout);
        // The start and bottom margins use the raw ratio rather than the rounded one, matching the
        // test used for the inner circle.
        if (ratio > 1.9) {
            tapSet.connect(btnTap.getId(), ConstraintSet.BOTTOM, relativeLayout.getId(), ConstraintSet.BOTTOM, newWidth * 80 / 800);
            tapSet.connect(btnTap.getId(), ConstraintSet.START, relativeLayout.getId(), ConstraintSet.START, height * 65 / 1280);
        } else {
            tapSet.connect(btnTap.getId(), ConstraintSet.START, relativeLayout.getId(), ConstraintSet.START, height * 70 / 1280);
            tapSet.connect(btnTap.getId(), ConstraintSet.BOTTOM, relativeLayout.getId(), ConstraintSet.BOTTOM, newWidth * 70 / 800);
        }

        btnTap.setLayoutParams(tapPostions);
        tapSet.applyTo(relativeLayout);
        relativeLayout.invalidate();

        if (roundoffratio >= 1.88) {
            btnCamera.getLayoutParams().height = height * 122 / 1280;
        } else if (roundoffratio >= 1.80) {
            btnCamera.getLayoutParams().height = height * 135 / 1280;
        } else {
            btnCamera.getLayoutParams().height = height * 140 / 1280;
        }
        btnCamera.getLayoutParams().width = newWidth * 170 / 800;

        ConstraintLayout.LayoutParams cameraPostions = (ConstraintLayout.LayoutParams) btnCamera.getLayoutParams();
        ConstraintSet cameraSet = new ConstraintSet();
        cameraSet.clone(relativeLayout);
        // The camera button is chained between btnTap and btnInfo with zero margins. It therefore
        // depends on those two having their own constraints in the same layout.
        cameraSet.connect(btnCamera.getId(), ConstraintSet.START, btnTap.getId(), ConstraintSet.END, 0);
        cameraSet.connect(btnCamera.getId(), ConstraintSet.END, btnInfo.getId(), ConstraintSet.START, 0);
        cameraSet.connect(btnCamera.getId(), ConstraintSet.BOTTOM, relativeLayout.getId(), ConstraintSet.BOTTOM, newWidth * 65 / 800);

        btnCamera.setLayoutParams(cameraPostions);
        cameraSet.applyTo(relativeLayout);
        relativeLayout.invalidate();

        if (roundoffratio >= 1.88) {
            btnInfo.getLayoutParams().height = height * 210 / 1280;
        } else if (roundoffratio >= 1.80) {
            btnInfo.getLayoutParams().height = height * 226 / 1280;
        } else {
            btnInfo.getLayoutParams().height = height * 226 / 1280;
        }
        btnInfo.getLayoutParams().width = newWidth * 166 / 800;
        ConstraintLayout.LayoutParams infoPostions = (ConstraintLayout.LayoutParams) btnInfo.getLayoutParams();
        ConstraintSet infoSet = new ConstraintSet();
        infoSet.clone(relativeLayout);
        if (ratio > 1.9) {
            infoSet.connect(btnInfo.getId(), ConstraintSet.BOTTOM, relativeLayout.getId(), ConstraintSet.BOTTOM, newWidth * 85 / 800);
            infoSet.connect(btnInfo.getId(), ConstraintSet.END, relativeLayout.getId(), ConstraintSet.END, height * 75 / 1280);
        } else {
            infoSet.connect(btnInfo.getId(), ConstraintSet.BOTTOM, relativeLayout.getId(), ConstraintSet.BOTTOM, newWidth * 70 / 800);
            infoSet.connect(btnInfo.getId(), ConstraintSet.END, relativeLayout.getId(), ConstraintSet.END, height * 70 / 1280);
        }

        btnInfo.setLayoutParams(infoPostions);
        infoSet.applyTo(relativeLayout);
        relativeLayout.invalidate();
        // Only the layout for the current unlock state is applied. Exceptions are just printed, so
        // a failure leaves those views at their earlier sizes.
        if (_constants.inAppUnlockedSuccess) {
            try {
                setSizeUnlockApp();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                setSizeLockApp();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Layout used while the app is not unlocked. It sizes relativeFlashLight, then places strobe,
     * shake, battery, screen flash and clap inside it.
     */
    void setSizeLockApp() {

        int height = Constant.screenHeight;
        int newWidth = Constant.newWidth;
        double roundoffratio = _constants.getRatio();
        ConstraintLayout relativeLayout = findViewById(R.id.relativeFlashLight);
        // These params belong to relativeFlashLight inside frameMainLayout. The cast assumes that
        // parent is a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) relativeLayout.getLayoutParams();
        if (roundoffratio >= 1.88) {
            layoutParams.width = newWidth * 690 / 800;
        } else if (roundoffratio >= 1.80) {
            layoutParams.width = newWidth * 690 / 800;
        } else {
            layoutParams.width = newWidth * 650 / 800;
        }
        // At a height of 1280 this is 1050 px, and at 1920 it is 1575 px.
        layoutParams.height = height * 1050 / 1280;
        ConstraintSet set = new ConstraintSet();
        set.clone(this.frameMainLayout);
        set.centerHorizontally(R.id.relativeFlashLight, R.id.frameMainLayout);
        // The US symbols force '.' as the decimal separator. Under a locale that formats with ','
        // the string would not parse back through Double.parseDouble.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat formatter = new DecimalFormat("0.00", symbols);
        // Rounding to two places lets the exact comparisons below work. For example, 1.9166
        // formats to "1.92" and parses to 1.92, while the raw value would never equal 1.92.
        double ratioCheck = Double.parseDouble(formatter
                .format(roundoffratio));
        // Only these three rounded ratios get the smaller top offset of 40/1280 of the height. All
        // others get 85/1280, which is 85 px at a height of 1280.
        if (ratioCheck == 1.92 || ratioCheck == 1.97 || ratioCheck == 1.98)
            set.connect(relativeLayout.getId(), ConstraintSet.TOP, this.frameMainLayout.getId(), ConstraintSet.TOP, height * 40 / 1280);
        else
            set.connect(relativeLayout.getId(), ConstraintSet.TOP, this.frameMainLayout.getId(), ConstraintSet.TOP, height * 85 / 1280);
        set.applyTo(this.frameMainLayout);
        // The size is set after applyTo, so the values written here are the ones that stay.
        relativeLayout.setLayoutParams(layoutParams);
        if (roundoffratio >= 1.88) {
            _constants.btnStrobe.getLayoutParams().width = newWidth * 185 / 800;
            _constants.btnStrobe.getLayoutParams().height = height * 163 / 1280;
        } else if (roundoffratio >= 1.80) {
            _constants.btnStrobe.getLayoutParams().width = newWidth * 185 / 800;
            _constants.btnStrobe.getLayoutParams().height = height * 180 / 1280;
        } else {
            _constants.btnStrobe.getLayoutParams().width = newWidth * 185 / 800;
            _constants.btnStrobe.getLayoutParams().height = height * 180 / 1280;
        }
        ConstraintLayout.LayoutParams strobePostions = (ConstraintLayout.LayoutParams) _constants.btnStrobe.getLayoutParams();
        ConstraintSet strobeSet = new ConstraintSet();
        strobeSet.clone(relativeLayout);
        // Strobe and screen flash mirror each other: 58/800 of the width in from the start and
        // end, and 44/1280 of the height down from the top.
        strobeSet.connect(_constants.btnStrobe.getId(), ConstraintSet.START, relativeLayout.getId(), ConstraintSet.START, newWidth * 58 / 800);
        strobeSet.connect(_constants.btnStrobe.getId(), ConstraintSet.TOP, relativeLayout.getId(), ConstraintSet.TOP, height * 44 / 1280);

        _constants.btnStrobe.setLayoutParams(strobePostions);
        strobeSet.applyTo(relativeLayout);
        relativeLayout.invalidate();

        if (roundoffratio >= 1.88) {
            _constants.btnShake.getLayoutParams().width = newWidth * 196 / 800;
            _constants.btnShake.getLayoutParams().height = height * 215 / 1280;
        } else if (roundoffratio >= 1.80) {
            _constants.btnShake.getLayoutParams().width = newWidth * 196 / 800;
            _constants.btnShake.getLayoutParams().height = height * 230 / 1280;
        } else {
            _constants.btnShake.getLayoutParams().width = newWidth * 196 / 800;
            _constants.btnShake.getLayoutParams().height = height * 230 / 1280;
        }
        ConstraintLayout.LayoutParams shakePostions = (ConstraintLayout.LayoutParams) _constants.btnShake.getLayoutParams();
        ConstraintSet shakeSet = new ConstraintSet();
        shakeSet.clone(relativeLayout);
        // Shake and clap form the second row, at 140/1280 of the height from the top.
        shakeSet.connect(_constants.btnShake.getId(), ConstraintSet.START, relativeLayout.getId(), ConstraintSet.START, newWidth * 55 / 800);
        shakeSet.connect(_constants.btnShake.getId(), ConstraintSet.TOP, relativeLayout.getId(), ConstraintSet.TOP, height * 140 / 1280);

        _constants.btnShake.setLayoutParams(shakePostions);
        shakeSet.applyTo(relativeLayout);
        relativeLayout.invalidate();

        // The battery size does not depend on the ratio band. At newWidth 800 and height 1280 it
        // is 119 x 200 px.
        btnBattery.getLayoutParams().width = newWidth * 119 / 800;
        btnBattery.getLayoutParams().height = height * 200 / 1280;

        ConstraintLayout.LayoutParams batteryPostions = (ConstraintLayout.LayoutParams) btnBattery.getLayoutParams();
        ConstraintSet batterySet = new ConstraintSet();
        batterySet.clone(relativeLayout);
        // Battery sits between btnStrobe and btnScreenFlash. btnScreenFlash only gets its own
        // constraints further down, but ConstraintLayout resolves them at the next layout pass,
        // once all sets are applied.
        batterySet.connect(btnBattery.getId(), ConstraintSet.START, _constants.btnStrobe.getId(), ConstraintSet.END, 0);

        batterySet.connect(btnBattery.getId(), ConstraintSet.END, _constants.btnScreenFlash.getId(), ConstraintSet.START, 0);
        batterySet.connect(btnBattery.getId(), ConstraintSet.TOP, relativeLayout.getId(), ConstraintSet.TOP, height * 60 / 1900);

        btnBattery.setLayoutParams(batteryPostions);
        batterySet.applyTo(relativeLayout);
        relativeLayout.invalidate();

        if (roundoffratio >= 1.88) {
            _constants.btnScreenFlash.getLayoutParams().width = newWidth * 185 / 800;
            _constants.btnScreenFlash.getLayoutParams().height = height * 160 / 1280;
        } else if (roundoffratio >= 1.80) {
            _constants.btnScreenFlash.getLayoutParams().width = newWidth * 185 / 800;
            _constants.btnScreenFlash.getLayoutParams().height = height * 180 / 1280;
        } else {
            _constants.btnScreenFlash.getLayoutParams().width = newWidth * 185 / 800;
            _constants.btnScreenFlash.getLayoutParams().height = height * 180 / 1280;
        }
        ConstraintLayout.LayoutParams screenFlashPostions = (ConstraintLayout.LayoutParams) _constants.btnScreenFlash.getLayoutParams();
        ConstraintSet screenFlashSet = new ConstraintSet();
        screenFlashSet.clone(relativeLayout);
        screenFlashSet.connect(_constants.btnScreenFlash.getId(), ConstraintSet.END, relativeLayout.getId(), ConstraintSet.END, newWidth * 58 / 800);
        screenFlashSet.connect(_constants.btnScreenFlash.getId(), ConstraintSet.TOP, relativeLayout.getId(), ConstraintSet.TOP, height * 44 / 1280);

        _constants.btnScreenFlash.setLayoutParams(screenFlashPostions);
        screenFlashSet.applyTo(relativeLayout);
        relativeLayout.invalidate();

        if (roundoffratio >= 1.88) {
            _constants.btnClap.getLayoutParams().width = newWidth * 194 / 800;
            _constants.btnClap.getLayoutParams().height = height * 215 / 1280;
        } else if (roundoffratio >= 1.80) {
            _constants.btnClap.getLayoutParams().width = newWidth * 194 / 800;
            _constants.btnClap.getLayoutParams().height = height * 230 / 1280;
        } else {
            _constants.btnClap.getLayoutParams().width = newWidth * 194 / 800;
            _constants.btnClap.getLayoutParams().height = height * 230 / 1280;
        }
        ConstraintLayout.LayoutParams clapPostions = (ConstraintLayout.LayoutParams) _constants.btnClap.getLayoutParams();
        ConstraintSet clapSet = new ConstraintSet();
        clapSet.clone(relativeLayout);
        clapSet.connect(_constants.btnClap.getId(), ConstraintSet.END, relativeLayout.getId(), ConstraintSet.END, newWidth * 62 / 800);
        clapSet.connect(_constants.btnClap.getId(), ConstraintSet.TOP, relativeLayout.getId(), ConstraintSet.TOP, height * 140 / 1280);

        _constants.btnClap.setLayoutParams(clapPostions);
        clapSet.applyTo(relativeLayout);
        relativeLayout.invalidate();
    }
}
