/*
 * Dispatches taps on the main screen to one action chosen by the branch fixed at construction.
 * Branches 0–16 serve the main buttons, while 17, 18 and every other value serve the SOS/strobe
 * chooser that branch 0 builds. Most branches first call AppHelpersKt.postDelayedOnce and drop the
 * tap when it returns false. State is shared through the host MainActivity: activeFeature holds
 * the current FlashMode, and stopActiveFeatures ends the previous mode before a new one starts.
 * pendingDialog, created by branch 0, must exist before the chooser branches run, or checkNotNull
 * throws.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.briletia.flashlight.R;
import com.briletia.flashlight.ui.activity.LEDScreenActivity;
import com.briletia.flashlight.ui.activity.MainActivity;
import com.briletia.flashlight.ui.activity.MoreAppsActivity;
import com.briletia.flashlight.ui.activity.MorseCodeActivity;
import com.briletia.flashlight.ui.activity.RainbowActivity;
import com.briletia.flashlight.ui.activity.SettingsActivity;
import com.briletia.flashlight.ui.activity.StrobeLightActivity;
import com.briletia.flashlight.ui.activity.UnlockFeaturesActivity;

import app.dialog.ColorPickerDialog;
import app.dialog.DenyPermissionDialog;
import app.dialog.PermissionDialogFragment;
import app.dialog.RemoveAdsDialogFragment;
import app.dialog.ScreenDialog;
import app.dialog.WhiteScreenDialog;
import app.flashlight.FlashlightController;
import app.flashlight.FlashlightHelper;
import app.flashlight.ShakeDetector;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FeatureType;
import app.flashlight.util.FlashMode;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import app.analytics.EventLogger;
import kotlin.jvm.internal.Intrinsics;
import flashcallbacks.TorchStateCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import util.concurrent.MathUtils;

/**
 * Click handler for the buttons on MainActivity and the SOS/strobe chooser dialog.
 * The branch index selects the action; any index above 18 cancels the chooser.
 */
public final class MainClickListener implements View.OnClickListener {

    /**
     * Set at construction. Values 17 to 19 are created only by branch 0 for the chooser buttons,
     * and any value outside 0–18, negatives included, falls to the cancel case.
     */
    public final int branch;
    /**
     * The activity whose fields (activeFeature, pendingDialog, binding, the launchers and the
     * dialog slots) every branch reads or replaces.
     */
    public final MainActivity host;

    public MainClickListener(MainActivity host, int branch) {
        this.branch = branch;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        MainActivity h = this.host;

        switch (branch) {
            // ── SOS button ────────────────────────────────────────────────
            case 0: {
                // A false result from postDelayedOnce drops the tap before any state changes. The
                // same guard, with 500 or 300 ms, opens most branches.
                if (!AppHelpersKt.postDelayedOnce(500L)) return;

                AppHelpersKt.playOnSound(h);
                MutableLiveData feat = h.activeFeature;

                // This only logs when the torch is on. The torch state is left as it is on this
                // path.
                if (FlashlightController.torchEnabled) {
                    Log.e("<><>", "flashOff: 1 ");
                }

                // There are three outcomes. With SOS not enabled, the strobe screen opens, or
                // while isPremiumPending every feature just stops. With SOS enabled and
                // FlashlightHelper.running, the mode is set to NONE and startSosMode is called.
                // Otherwise the SOS/strobe chooser is shown.
                if (!AppHelpersKt.prefHelper.isSosEnabled(h)) {
                    // SOS not enabled — go to the strobe screen
                    if (AppHelpersKt.isPremiumPending) {
                        h.stopActiveFeatures();
                        feat.setValue(FlashMode.NONE);
                    } else {
                        h.stopActiveFeatures();
                        feat.setValue(FlashMode.STROBE);
                        h.overlayLauncher.launch(new Intent(h, StrobeLightActivity.class));
                    }

                } else if (FlashlightHelper.running) {
                    feat.setValue(FlashMode.NONE);
                    h.startSosMode();

                } else {
                    if (AppHelpersKt.isPremiumPending) {
                        h.stopActiveFeatures();
                        feat.setValue(FlashMode.NONE);
                    } else {
                        // A full-screen translucent dialog is stored on the host so that branches
                        // 17, 18 and the default case can dismiss it later. Each access re-reads
                        // the field, and checkNotNull throws if it is null.
                        h.pendingDialog = new Dialog(h, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                        Dialog dialog = h.pendingDialog;
                        Intrinsics.checkNotNull(dialog);
                        dialog.setContentView(R.layout.choose_sos_strobe);
                        Dialog dialog2 = h.pendingDialog;
                        Intrinsics.checkNotNull(dialog2);
                        dialog2.show();
                        Dialog dialog3 = h.pendingDialog;
                        Intrinsics.checkNotNull(dialog3);
                        // The dismiss listener is attached after show(), and it still applies to
                        // the later dismissal.
                        dialog3.setOnDismissListener(new DialogDismissListener2());

                        Dialog dialogDim = h.pendingDialog;
                        Intrinsics.checkNotNull(dialogDim);
                        // The button ids come from the choose_sos_strobe layout. findViewById
                        // returns null for an id the layout lacks, and the setText call would then
                        // throw.
                        Button strobeBtn = (Button) dialogDim.findViewById(R.id.btnStrobe1);
                        strobeBtn.setText(h.getString(R.string.strobe_strobe));

                        Dialog dialog4 = h.pendingDialog;
                        Intrinsics.checkNotNull(dialog4);
                        Button sosBtn = (Button) dialog4.findViewById(R.id.btnSos1);
                        // The first element of the strobe_sos string array labels the SOS option.
                        sosBtn.setText(h.getResources().getStringArray(R.array.strobe_sos)[0]);

                        Dialog dialog5 = h.pendingDialog;
                        Intrinsics.checkNotNull(dialog5);
                        Button cancelBtn = (Button) dialog5.findViewById(R.id.btnCancle1);
                        cancelBtn.setText(h.getString(R.string.Cancel));

                        strobeBtn.setTextSize(16.0f);
                        sosBtn.setTextSize(16.0f);
                        cancelBtn.setTextSize(16.0f);
                        sosBtn.setText(h.getResources().getStringArray(R.array.strobe_sos)[0]);

                        // Each chooser button gets its own listener on the same host: 17 for
                        // strobe, 18 for SOS and 19 for cancel, which reaches the default case.
                        strobeBtn.setOnClickListener(new MainClickListener(h, 17));
                        sosBtn.setOnClickListener(new MainClickListener(h, 18));
                        cancelBtn.setOnClickListener(new MainClickListener(h, 19));
                    }
                }
                break;
            }

            // ── Screen Flash button ───────────────────────────────────────
            case 1: {
                if (!AppHelpersKt.postDelayedOnce(500L)) return;

                // Any running mode is stopped and a lit torch is turned off before SCREEN_FLASH is
                // set.
                h.stopActiveFeatures();
                if (FlashlightController.torchEnabled) {
                    FlashlightController.turnOff(h);
                }
                h.activeFeature.setValue(FlashMode.SCREEN_FLASH);
                AppHelpersKt.playOnSound(h);

                // The picker path keeps its dialog in screenFlashDialog with ScreenDismissListener
                // branch 1. The white-screen path keeps its dialog in permissionDialog with branch
                // 2.
                if (AppHelpersKt.prefHelper.isColorPickerEnabled(h)) {
                    // Color picker path
                    h.screenFlashDialog = new ColorPickerDialog(h);
                    h.screenFlashDialog.setOnDismissListener(new ScreenDismissListener(h, 1));
                    // COLOR_SCREEN use is recorded only on the picker path.
                    AppHelpersKt.prefHelper.markFeatureUsed(h, FeatureType.COLOR_SCREEN);
                    Dialog dialog = h.screenFlashDialog;
                    Intrinsics.checkNotNull(dialog);
                    dialog.show();
                } else {
                    // Standard white screen path
                    h.permissionDialog = new WhiteScreenDialog(h, true);
                    h.permissionDialog.setOnDismissListener(new ScreenDismissListener(h, 2));
                    Dialog dialog = h.permissionDialog;
                    Intrinsics.checkNotNull(dialog);
                    dialog.show();
                }
                break;
            }

            // ── Map button ────────────────────────────────────────────────
            case 2: {
                if (!AppHelpersKt.postDelayedOnce(300L)) return;

                // A locked map sends the user to UnlockFeaturesActivity through mapLauncher.
                // Unlike Morse and LED, isPremium is not checked here, and the break skips logging
                // and sound.
                if (!AppHelpersKt.prefHelper.isLocationEnabled(h)) {
                    h.mapLauncher.launch(new Intent(h, UnlockFeaturesActivity.class));
                    break;
                }

                FirebaseCrashlytics.getInstance().log("MainScreen_MapButtonClk");
                FirebaseAnalytics.getInstance(h).logEvent("Main_Map_Clk", new Bundle());
                AppHelpersKt.playOnSound(h);

                // Without location permission, the stored MapPermenantDenied flag picks the
                // dialog. True shows DenyPermissionDialog; false, which is also the default when
                // the key is absent, shows PermissionDialogFragment. Both receive type map in
                // their arguments.
                if (!MathUtils.hasLocationPermission(h)) {
                    AppHelpersKt.prefHelper.ensurePreferences(h);
                    SharedPreferences prefs = AppHelpersKt.prefHelper.preferences;
                    Intrinsics.checkNotNull(prefs);
                    if (prefs.getBoolean("MapPermenantDenied", false)) {
                        FirebaseCrashlytics.getInstance().log("NeverAskPermissionScreen_Show");
                        DenyPermissionDialog denyDialog = new DenyPermissionDialog();
                        Bundle args = new Bundle();
                        args.putString("type", "map");
                        denyDialog.setArguments(args);
                        denyDialog.show(h.getSupportFragmentManager(), "DenyPermissionDialog");
                    } else {
                        FirebaseCrashlytics.getInstance().log("PermissionScreen_Show");
                        PermissionDialogFragment permDialog = new PermissionDialogFragment();
                        Bundle args2 = new Bundle();
                        args2.putString("type", "map");
                        permDialog.setArguments(args2);
                        permDialog.show(h.getSupportFragmentManager(), "PermissionDialog");
                    }
                } else {
                    // With permission, the button is marked selected and features are stopped at
                    // once. ActivityTask branch 5 then runs on the main thread 200 ms later.
                    h.binding.mapButton.setSelected(true);
                    AppHelpersKt.prefHelper.markFeatureUsed(h, FeatureType.LOCATION_MAP);
                    h.stopActiveFeatures();
                    new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(h, 5), 200L);
                }
                break;
            }

            // ── Morse Code button ─────────────────────────────────────────
            case 3: {
                if (!AppHelpersKt.postDelayedOnce(300L)) return;

                // The screen opens when the feature flag is enabled or isPremium is true. For
                // example, a disabled flag with isPremium true still launches MorseCodeActivity.
                if (!AppHelpersKt.prefHelper.isMorseCodeEnabled(h) && !AppHelpersKt.isPremium) {
                    h.mapLauncher.launch(new Intent(h, UnlockFeaturesActivity.class));
                    break;
                }

                FirebaseCrashlytics.getInstance().log("MainScreen_MorseCodeButtonClk");
                EventLogger.logEvent(FirebaseAnalytics.getInstance(h), "Main_MorseCode_Clk");
                h.binding.morseButton.setSelected(true);
                AppHelpersKt.prefHelper.markFeatureUsed(h, FeatureType.MORSE_CODE);
                AppHelpersKt.playOffSound(h);
                h.overlayLauncher.launch(new Intent(h, MorseCodeActivity.class));
                break;
            }

            // ── LED button ────────────────────────────────────────────────
            case 4: {
                if (!AppHelpersKt.postDelayedOnce(300L)) return;

                // This uses the same gate as Morse: either the LED flag or isPremium lets the
                // screen open.
                if (!AppHelpersKt.prefHelper.isLedScreenEnabled(h) && !AppHelpersKt.isPremium) {
                    h.mapLauncher.launch(new Intent(h, UnlockFeaturesActivity.class));
                    break;
                }

                FirebaseCrashlytics.getInstance().log("MainScreen_LEDDisplayButtonClk");
                EventLogger.logEvent(FirebaseAnalytics.getInstance(h), "Main_LEDDisplay_Clk");
                AppHelpersKt.prefHelper.markFeatureUsed(h, FeatureType.LED_SCREEN);
                h.binding.ledButton.setSelected(true);
                AppHelpersKt.playOffSound(h);
                h.overlayLauncher.launch(new Intent(h, LEDScreenActivity.class));
                break;
            }

            // ── Flashlight button ─────────────────────────────────────────
            case 5: {
                if (!AppHelpersKt.postDelayedOnce(500L)) return;

                // The touch lock is cleared before the torch is toggled.
                AppHelpersKt.isTouchLocked = false;
                h.stopActiveFeatures();

                // Devices with a flash toggle the torch; others get a white-screen dialog instead.
                if (FlashlightController.hasFlash(h)) {
                    TorchStateCallback callback = h.flashCallback;
                    // If the flash exists but isAvailable is false, the tap does nothing beyond
                    // the stop above.
                    if (!FlashlightController.isAvailable(h)) break;
                    // The inverse of the current state is passed, so the tap toggles: torchEnabled
                    // true requests off, and false requests on. The host's flashCallback is handed
                    // to applyTorch.
                    FlashlightController.applyTorch(callback, h, !FlashlightController.torchEnabled);
                } else {
                    h.binding.flashlightButton.setSelected(true);
                    h.permissionDialog = new WhiteScreenDialog(h, false);
                    Dialog dialog = h.permissionDialog;
                    Intrinsics.checkNotNull(dialog);
                    dialog.show();
                    Dialog dialog2 = h.permissionDialog;
                    Intrinsics.checkNotNull(dialog2);
                    // The dismiss listener (branch 0) is attached after show().
                    dialog2.setOnDismissListener(new ScreenDismissListener(h, 0));
                }
                break;
            }

            // ── Remove ads ────────────────────────────────────────────────
            case 6: {
                // There is no postDelayedOnce guard here or in branch 7, so every tap shows a new
                // dialog or starts a new launch.
                AppHelpersKt.playOffSound(h);
                AppHelpersKt.prefHelper.onRemoveAdsClick(h);
                new RemoveAdsDialogFragment().show(h.getSupportFragmentManager(), "RemoveAdsDialog");
                break;
            }

            // ── Unlock features ───────────────────────────────────────────
            case 7: {
                AppHelpersKt.playOffSound(h);
                h.mapLauncher.launch(new Intent(h, UnlockFeaturesActivity.class));
                break;
            }

            // ── Lock Touch button ─────────────────────────────────────────
            case 8: {
                // Logging runs before the postDelayedOnce check, so a dropped tap is still logged.
                FirebaseCrashlytics.getInstance().log("MainScreen_TapToLockButtonClk");
                FirebaseAnalytics.getInstance(h).logEvent("MainScreen_BtnTapToLock_Clk", new Bundle());
                if (!AppHelpersKt.postDelayedOnce(500L)) return;
                AppHelpersKt.playOnSound(h);
                new ScreenDialog(h, R.style.Theme_DialogAnim, 2).show();
                break;
            }

            // ── Shake button ──────────────────────────────────────────────
            case 9: {
                if (!AppHelpersKt.postDelayedOnce(300L)) return;

                AppHelpersKt.playOnSound(h);
                MutableLiveData feat = h.activeFeature;

                // This is a toggle. If SHAKE is already active, the tap turns it off; otherwise it
                // stops other modes, turns off the torch and turns shake on.
                if (feat.getValue() == FlashMode.SHAKE) {
                    // Turn off shake
                    feat.setValue(FlashMode.NONE);
                    ShakeDetector detector = h.shakeDetector;
                    if (detector != null) detector.unregister(h);
                } else {
                    // Turn on shake
                    h.stopActiveFeatures();
                    if (FlashlightController.torchEnabled) {
                        FlashlightController.turnOff(h);
                    }
                    feat.setValue(FlashMode.SHAKE);
                    // The detector is created once, with DialogToggleAction branch 1 as its
                    // callback, and later taps reuse it before it is registered with the host.
                    if (h.shakeDetector == null) {
                        h.shakeDetector = new ShakeDetector(new DialogToggleAction(h, 1));
                    }
                    ShakeDetector detector = h.shakeDetector;
                    if (detector != null) detector.register(h);
                }
                break;
            }

            // ── Clap button ───────────────────────────────────────────────
            case 10: {
                if (!AppHelpersKt.postDelayedOnce(300L)) return;

                AppHelpersKt.playOnSound(h);
                // Devices without a microphone get an AlertDialog with a single OK button that has
                // no listener.
                if (h.getPackageManager().hasSystemFeature("android.hardware.microphone")) {
                    int permResult = ContextCompat.checkSelfPermission(h, "android.permission.RECORD_AUDIO");
                    // Missing RECORD_AUDIO uses the same deny-or-permission dialog choice as the
                    // map, keyed on ClapPermenantDenied and tagged with type clap.
                    if (permResult != PackageManager.PERMISSION_GRANTED) {
                        AppHelpersKt.prefHelper.getClass();
                        AppHelpersKt.prefHelper.ensurePreferences(h);
                        SharedPreferences prefs = AppHelpersKt.prefHelper.preferences;
                        Intrinsics.checkNotNull(prefs);
                        if (prefs.getBoolean("ClapPermenantDenied", false)) {
                            FirebaseCrashlytics.getInstance().log("NeverAskPermissionScreen_Show");
                            DenyPermissionDialog denyDialog = new DenyPermissionDialog();
                            Bundle args = new Bundle();
                            args.putString("type", "clap");
                            denyDialog.setArguments(args);
                            denyDialog.show(h.getSupportFragmentManager(), "DenyPermissionDialog");
                        } else {
                            FirebaseCrashlytics.getInstance().log("PermissionScreen_Show");
                            PermissionDialogFragment permDialog = new PermissionDialogFragment();
                            Bundle args2 = new Bundle();
                            args2.putString("type", "clap");
                            permDialog.setArguments(args2);
                            permDialog.show(h.getSupportFragmentManager(), "PermissionDialog");
                        }
                    } else {
                        // These AppHelpersKt globals are set on every granted tap, whether clap
                        // turns on or off.
                        AppHelpersKt.pendingLanguage = "clap";
                        AppHelpersKt.defaultScreen = "main";
                        MutableLiveData feat = h.activeFeature;
                        // This is a toggle. With CLAP active, the mode is cleared and detection
                        // stops. Otherwise other modes stop, CLAP is set and detection starts. A
                        // lit torch is turned off in both directions.
                        if (feat.getValue() == FlashMode.CLAP) {
                            feat.setValue(FlashMode.NONE);
                            if (FlashlightController.torchEnabled) {
                                FlashlightController.turnOff(h);
                            }
                            h.stopClapDetection();
                        } else {
                            if (FlashlightController.torchEnabled) {
                                FlashlightController.turnOff(h);
                            }
                            h.stopActiveFeatures();
                            feat.setValue(FlashMode.CLAP);
                            h.startClapDetection();
                        }
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(h);
                    builder.setTitle(h.getResources().getString(R.string.note));
                    builder.setMessage(h.getResources().getString(R.string.AppNotHaveMicrophone));
                    builder.setPositiveButton(h.getResources().getString(R.string.ok_title), null);
                    builder.create().show();
                }
                break;
            }

            // ── Rate Us layout ────────────────────────────────────────────
            case 11: {
                if (!AppHelpersKt.postDelayedOnce(500L)) return;

                AppHelpersKt.playOnSound(h);
                FirebaseCrashlytics.getInstance().log("MainScreen_RateUsButton_Clk");

                // The tap is recorded and the tapped view hidden only when a network is available;
                // the store is opened either way.
                if (AppHelpersKt.isNetworkAvailable(h)) {
                    AppHelpersKt.prefHelper.markRateUsClicked(h);
                    v.setVisibility(View.GONE);
                }

                // The market: URI is tried first. If startActivity throws, for example
                // ActivityNotFoundException when no app handles it, the https store page is tried,
                // and a second failure is ignored.
                try {
                    h.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + h.getPackageName())));
                } catch (Exception e) {
                    try {
                        h.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + h.getPackageName())));
                    } catch (Exception e2) {
                        // Ignored: nothing can open the store page
                    }
                }
                break;
            }

            // ── Tap button ────────────────────────────────────────────────
            case 12: {
                if (!AppHelpersKt.postDelayedOnce(300L)) return;

                AppHelpersKt.playOnSound(h);
                FirebaseCrashlytics.getInstance().log("MainScreen_TapButtonClk");
                FirebaseAnalytics.getInstance(h).logEvent("Main_BtnOneTap_Clk", new Bundle());
                // Features are stopped and the button is selected at once; ActivityTask branch 7
                // follows on the main thread after 250 ms.
                h.stopActiveFeatures();
                h.binding.tapButton.setSelected(true);
                new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(h, 7), 250L);
                break;
            }

            // ── Camera button ─────────────────────────────────────────────
            case 13: {
                if (!AppHelpersKt.postDelayedOnce(500L)) return;

                // With CAMERA granted, features stop and the camera screen opens. Otherwise the
                // deny-or-permission dialog choice runs on CameraPermenantDenied with type camera.
                // No sound is played in this branch.
                int permResult = ContextCompat.checkSelfPermission(h, "android.permission.CAMERA");
                if (permResult == PackageManager.PERMISSION_GRANTED) {
                    h.stopActiveFeatures();
                    h.openCameraScreen();
                } else {
                    AppHelpersKt.prefHelper.getClass();
                    AppHelpersKt.prefHelper.ensurePreferences(h);
                    SharedPreferences prefs = AppHelpersKt.prefHelper.preferences;
                    Intrinsics.checkNotNull(prefs);
                    if (prefs.getBoolean("CameraPermenantDenied", false)) {
                        FirebaseCrashlytics.getInstance().log("NeverAskPermissionScreen_Show");
                        DenyPermissionDialog denyDialog = new DenyPermissionDialog();
                        Bundle args = new Bundle();
                        args.putString("type", "camera");
                        denyDialog.setArguments(args);
                        denyDialog.show(h.getSupportFragmentManager(), "DenyPermissionDialog");
                    } else {
                        FirebaseCrashlytics.getInstance().log("PermissionScreen_Show");
                        PermissionDialogFragment permDialog = new PermissionDialogFragment();
                        Bundle args2 = new Bundle();
                        args2.putString("type", "camera");
                        permDialog.setArguments(args2);
                        permDialog.show(h.getSupportFragmentManager(), "PermissionDialog");
                    }
                }
                break;
            }

            // ── Settings button ───────────────────────────────────────────
            case 14: {
                if (!AppHelpersKt.postDelayedOnce(500L)) return;

                AppHelpersKt.playOnSound(h);
                h.binding.settingsButton.setSelected(true);
                // Settings, Rainbow and More Apps each use a different host launcher:
                // settingsLauncher, overlayLauncher and proxyLauncher.
                h.settingsLauncher.launch(new Intent(h, SettingsActivity.class));
                break;
            }

            // ── Rainbow button ────────────────────────────────────────────
            case 15: {
                if (!AppHelpersKt.postDelayedOnce(500L)) return;

                AppHelpersKt.playOffSound(h);
                h.overlayLauncher.launch(new Intent(h, RainbowActivity.class));
                break;
            }

            // ── More Apps button ──────────────────────────────────────────
            case 16: {
                if (!AppHelpersKt.postDelayedOnce(500L)) return;

                AppHelpersKt.playOffSound(h);
                h.proxyLauncher.launch(new Intent(h, MoreAppsActivity.class));
                break;
            }

            // ── SOS dialog: Strobe option ─────────────────────────────────
            case 17: {
                // This requires branch 0 to have set pendingDialog; otherwise checkNotNull throws
                // a NullPointerException.
                Dialog dialog = h.pendingDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                // Unlike the direct strobe path in branch 0, a lit torch is also turned off here
                // before STROBE is set.
                h.stopActiveFeatures();
                if (FlashlightController.torchEnabled) {
                    FlashlightController.turnOff(h);
                }
                h.activeFeature.setValue(FlashMode.STROBE);
                h.overlayLauncher.launch(new Intent(h, StrobeLightActivity.class));
                break;
            }

            // ── SOS dialog: SOS option ────────────────────────────────────
            case 18: {
                FirebaseCrashlytics.getInstance().log("MainScreen_SosOptionClk");
                Dialog dialog = h.pendingDialog;
                MutableLiveData feat = h.activeFeature;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                h.stopActiveFeatures();

                // The mode becomes SOS when FlashlightHelper.running is false and NONE when it is
                // true. startSosMode is called in both cases.
                if (!FlashlightHelper.running) {
                    feat.setValue(FlashMode.SOS);
                } else {
                    feat.setValue(FlashMode.NONE);
                }

                h.startSosMode();
                AppHelpersKt.prefHelper.markFeatureUsed(h, FeatureType.SOS);
                // The flag write is wrapped so that any exception, including checkNotNull on null
                // preferences, is ignored after SOS has already started.
                try {
                    AppHelpersKt.prefHelper.ensurePreferences(h);
                    SharedPreferences prefs = AppHelpersKt.prefHelper.preferences;
                    Intrinsics.checkNotNull(prefs);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("IsSosOpenForLikeUs", true);
                    editor.apply();
                } catch (Exception e) {
                    // Ignore
                }
                break;
            }

            // ── SOS dialog: Cancel option ─────────────────────────────────
            default: {
                // The cancel button (branch 19) reaches this case. It only dismisses pendingDialog
                // and leaves activeFeature unchanged.
                FirebaseCrashlytics.getInstance().log("MainScreen_CancelOptionClk");
                Dialog dialog = h.pendingDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                break;
            }
        }
    }
}
