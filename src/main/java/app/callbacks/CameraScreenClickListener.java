/*
 * Handles the taps on the camera screen for one CameraScreenActivity. The action number fixed at
 * construction decides which button this listener serves. Every branch reads the activity's shared
 * binding and camera fields instead of keeping its own state, so the activity must set its binding
 * before any tap arrives, or an UninitializedPropertyAccessException is thrown. Action 3 shows the
 * captured picture and puts a new listener with action 4 on the close button. That listener takes
 * the default branch, which returns to the live camera view.
 */
package app.callbacks;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.briletia.flashlight.databinding.CameraDialogNewBinding;
import com.briletia.flashlight.R;
import com.briletia.flashlight.ui.activity.CameraScreenActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.dialog.DenyPermissionDialog;
import app.dialog.PermissionDialogFragment;
import app.flashlight.util.AppHelpersKt;
import app.flashlight.util.FlashlightPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class CameraScreenClickListener implements View.OnClickListener {
    /**
     * Chooses the branch of onClick: 0 leaves the screen, 1 toggles the torch, 2 takes a picture,
     * 3 shows the last picture, and any other value closes that picture.
     */
    public final int action;
    public final CameraScreenActivity activity;

    /**
     * The activity comes first and the action number second; the listener holds the activity only
     * to reach its fields and methods.
     */
    public CameraScreenClickListener(CameraScreenActivity cameraScreenActivity, int i) {
        this.action = i;
        this.activity = cameraScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // The result is set before finish so that the caller receives code 10 rather than the
            // default result.
            case 0:
                CameraDialogNewBinding cameraBinding = this.activity.binding;
                if (cameraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cameraBinding.backButton.setSelected(true);
                this.activity.setResult(10);
                this.activity.finish();
                return;
            // When there is no camera info, as before a camera is bound, or the device has no
            // flash unit, showNeedFlashlightDialog is called and neither the torch nor the button
            // changes.
            case 1:
                CameraScreenActivity cameraScreenActivity = this.activity;
                Camera camera = cameraScreenActivity.camera;
                CameraInfo cameraInfo = camera != null ? camera.getCameraInfo() : null;
                if (cameraInfo == null) {
                    this.activity.showNeedFlashlightDialog();
                    return;
                }
                if (!cameraInfo.hasFlashUnit()) {
                    this.activity.showNeedFlashlightDialog();
                    return;
                }
                CameraDialogNewBinding cameraBinding2 = this.activity.binding;
                if (cameraBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The flash button's selected state records whether the torch is on. When the
                // button is not selected, enableTorch(true) is requested and the button becomes
                // selected; the next tap reverses both.
                boolean isSelected = cameraBinding2.flashButton.isSelected();
                CameraControl cameraControl = cameraScreenActivity.cameraControl;
                if (cameraControl != null) {
                    cameraControl.enableTorch(!isSelected);
                }
                CameraDialogNewBinding cameraBinding3 = cameraScreenActivity.binding;
                if (cameraBinding3 != null) {
                    cameraBinding3.flashButton.setSelected(!isSelected);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                CameraScreenActivity cameraScreenActivity2 = this.activity;
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 29 on no storage permission is needed to save the picture.
                if (sdkInt >= 29) {
                    cameraScreenActivity2.takePhoto();
                    return;
                }
                // Below API 29 the tap goes on only when postDelayedOnce(500) returns true; a
                // false result drops the tap without showing any dialog.
                if (!AppHelpersKt.postDelayedOnce(500L)) {
                    return;
                }
                // A granted WRITE_EXTERNAL_STORAGE permission (checkSelfPermission returns 0,
                // PERMISSION_GRANTED) lets the picture be taken at once. Otherwise the stored flag
                // decides which dialog explains the permission.
                if (sdkInt > 29 || ContextCompat.checkSelfPermission(cameraScreenActivity2, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    this.activity.takePhoto();
                    return;
                }
                FlashlightPreferences flashlightPreferences = AppHelpersKt.prefHelper;
                // ensurePreferences runs first so that the preferences field is filled before
                // checkNotNull reads it.
                flashlightPreferences.ensurePreferences(cameraScreenActivity2);
                SharedPreferences sharedPreferences = flashlightPreferences.preferences;
                Intrinsics.checkNotNull(sharedPreferences);
                // The flag defaults to false, so the regular permission dialog appears until the
                // flag is stored as true. For example, on API 28 with the permission missing and
                // no stored flag, a PermissionDialogFragment is shown with type takepicture.
                if (!sharedPreferences.getBoolean("PicturePermenantDenied", false)) {
                    FirebaseCrashlytics.getInstance().log("PermissionScreen_Show");
                    PermissionDialogFragment permissionDialogFragment = new PermissionDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "takepicture");
                    permissionDialogFragment.setArguments(bundle);
                    permissionDialogFragment.show(this.activity.getSupportFragmentManager(), "PermissionDialog");
                    return;
                }
                // Once the flag is true, DenyPermissionDialog is shown instead, with the same type
                // argument; both paths log to Crashlytics which screen appeared.
                FirebaseCrashlytics.getInstance().log("NeverAskPermissionScreen_Show");
                DenyPermissionDialog denyPermissionDialog = new DenyPermissionDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "takepicture");
                denyPermissionDialog.setArguments(bundle2);
                denyPermissionDialog.show(this.activity.getSupportFragmentManager(), "DenyPermissionDialog");
                return;
            case 3:
                // Show the captured picture with a close button in place of the camera controls.
                CameraScreenActivity cameraScreenActivity3 = this.activity;
                // Nothing happens unless postDelayedOnce(100) returns true and a picture URI has
                // been stored in outputUri.
                if (AppHelpersKt.postDelayedOnce(100L) && cameraScreenActivity3.outputUri != null) {
                    CameraDialogNewBinding cameraBinding4 = cameraScreenActivity3.binding;
                    if (cameraBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Visibility 0 is VISIBLE and 8 is GONE: the still image takes the place of
                    // the live camera view, and the capture button is removed.
                    cameraBinding4.imagePreview.setVisibility(0);
                    CameraDialogNewBinding cameraBinding5 = cameraScreenActivity3.binding;
                    if (cameraBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cameraBinding5.previewView.setVisibility(8);
                    CameraDialogNewBinding cameraBinding6 = cameraScreenActivity3.binding;
                    if (cameraBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cameraBinding6.captureButton.setVisibility(8);
                    Application application = cameraScreenActivity3.getApplication();
                    // Glide is given the application rather than the activity, so the request
                    // follows the application's lifecycle while it loads the file at outputUri
                    // into imagePreview.
                    RequestManager requestManager = Glide.with(application);
                    Uri uri = cameraScreenActivity3.outputUri;
                    RequestBuilder<Drawable> request = requestManager.load(uri);
                    CameraDialogNewBinding cameraBinding7 = cameraScreenActivity3.binding;
                    if (cameraBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    request.into(cameraBinding7.imagePreview);
                    CameraDialogNewBinding cameraBinding8 = cameraScreenActivity3.binding;
                    if (cameraBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cameraBinding8.closeButton.setVisibility(0);
                    CameraDialogNewBinding cameraBinding9 = cameraScreenActivity3.binding;
                    if (cameraBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cameraBinding9.closeButton.setBackgroundResource(R.drawable.close_button);
                    CameraDialogNewBinding cameraBinding10 = cameraScreenActivity3.binding;
                    if (cameraBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Action 4 has no case of its own, so this close listener runs the default
                    // branch below.
                    cameraBinding10.closeButton.setOnClickListener(new CameraScreenClickListener(cameraScreenActivity3, 4));
                }
                return;
            default:
                // Close the picture preview and bring the camera controls back.
                CameraDialogNewBinding cameraBinding11 = this.activity.binding;
                if (cameraBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The close button is marked selected before the click sound and the view changes,
                // and set back to unselected as the last step.
                cameraBinding11.closeButton.setSelected(true);
                AppHelpersKt.playClickSound(this.activity);
                CameraDialogNewBinding cameraBinding12 = this.activity.binding;
                if (cameraBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // These steps undo the visibility changes of case 3 one for one: the still image
                // and the close button go to GONE, and the live preview and the capture button
                // return to VISIBLE.
                cameraBinding12.imagePreview.setVisibility(8);
                CameraDialogNewBinding cameraBinding13 = this.activity.binding;
                if (cameraBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cameraBinding13.closeButton.setVisibility(8);
                CameraDialogNewBinding cameraBinding14 = this.activity.binding;
                if (cameraBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cameraBinding14.previewView.setVisibility(0);
                CameraDialogNewBinding cameraBinding15 = this.activity.binding;
                if (cameraBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cameraBinding15.captureButton.setVisibility(0);
                CameraDialogNewBinding cameraBinding16 = this.activity.binding;
                if (cameraBinding16 != null) {
                    cameraBinding16.closeButton.setSelected(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
