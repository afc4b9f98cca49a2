/*
 * Runs deferred camera-screen work for one CameraScreenActivity, chosen by the action number given
 * at construction. Action 0 disables the picture preview, and action 1 offers an interstitial ad
 * after the user leaves the camera screen. Any other action binds the back camera. When no
 * matching camera exists, the binding branch shows a dialog and then reuses this class with action
 * 0 through a main-thread Handler, so the preview is disabled 700 ms later.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.briletia.flashlight.ui.activity.CameraScreenActivity;

import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.briletia.flashlight.databinding.CameraDialogNewBinding;
import com.google.common.util.concurrent.ListenableFuture;

import app.ads.AdHolder;
import kotlin.jvm.internal.Intrinsics;

public final class CameraScreenRunnable implements Runnable {
    public final int action;
    public final CameraScreenActivity activity;

    public CameraScreenRunnable(CameraScreenActivity cameraScreenActivity, int i) {
        this.action = i;
        this.activity = cameraScreenActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:;
                CameraDialogNewBinding cameraBinding = this.activity.binding;
                if (cameraBinding != null) {
                    cameraBinding.imagePreview.setEnabled(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:;
                // The ad holder is created on first use and kept in the static INSTANCE field, so
                // later runs reuse it. When AdHolder.enabled is false, nothing is created or
                // shown.
                if (AdHolder.enabled) {
                    if (AdHolder.INSTANCE == null) {
                        AdHolder.INSTANCE = new AdHolder();
                    }
                    AdHolder adHolder = AdHolder.INSTANCE;
                    Intrinsics.checkNotNull(adHolder);
                    adHolder.maybeShowInterstitial(this.activity, "back_from_camera_screen");
                    return;
                }
                return;
            default:;
                try {
                    // Lens facing 1 is the back camera.
                    this.activity.cameraSelector = new CameraSelector.Builder().requireLensFacing(1).build();
                    // The activity must assign the provider future before this runs. get() blocks
                    // until the provider is ready, and its failures end up in the catch below.
                    ListenableFuture<ProcessCameraProvider> providerFuture = this.activity.cameraProviderFuture;
                    if (providerFuture == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraProviderFuture");
                        throw null;
                    }
                    this.activity.cameraProvider = providerFuture.get();
                    ProcessCameraProvider cameraProvider = this.activity.cameraProvider;
                    // A null provider ends the run without any effect. Otherwise the use cases are
                    // bound only when the provider reports a camera that matches the selector.
                    if (cameraProvider != null) {
                        CameraSelector q_2Var = this.activity.cameraSelector;
                        if (q_2Var == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraSelector");
                            throw null;
                        }
                        if (cameraProvider.hasCamera(q_2Var)) {
                            CameraScreenActivity cameraScreenActivity = this.activity;
                            ProcessCameraProvider cameraProvider2 = cameraScreenActivity.cameraProvider;
                            Intrinsics.checkNotNull(cameraProvider2);
                            cameraScreenActivity.bindCameraUseCases(cameraProvider2);
                            return;
                        } else {
                            // The selected camera is unavailable: inform the user and disable the preview shortly after.
                            this.activity.showCameraNotSupportedDialog();
                            new Handler(Looper.getMainLooper()).postDelayed(new CameraScreenRunnable(this.activity, 0), 700L);
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
