/*
 * Switches the camera flash on and off through static state shared by the whole process.
 * isAvailable calls initialize on first use to find a camera with a flash unit. turnOn, turnOff
 * and setTorch return early when no such camera is found or the torch is already in the asked
 * state, and otherwise hand off to applyTorch. applyTorch records the new state and tells the
 * listener at once, then launches TorchToggleCoroutine on the IO dispatcher with the new and
 * previous state.
 */
package app.flashlight;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class FlashlightController {
    public static CameraManager cameraManager;
    public static String cameraId;
    /**
     * The last requested state, set before the camera call runs in the background.
     */
    public static boolean torchEnabled;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isAvailable(Context context) {
        // Once both fields are set, this returns true without checking the camera again.
        if (cameraManager == null || cameraId == null) {
            boolean initialized = initialize(context);

            if (!initialized) {
                Log.e("WER1", "!initialize()");
                return false;
            }
        }

        return true;
    }

    public static void turnOff(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Log.e("WER1", "flashOff");

        boolean isAvailable = isAvailable(context);
        if (!isAvailable) return;
        if (!torchEnabled) return;

        applyTorch(null, context, false);
    }

    public static void turnOn(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Log.e("WER1", "flashOn");

        boolean isAvailable = isAvailable(context);
        if (!isAvailable) return;
        if (torchEnabled) return;

        applyTorch(null, context, true);
    }

    public static boolean initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Runs the search only while cameraManager is null; if an earlier call left it set but
        // found no flash camera, this returns false without searching again.
        if (cameraManager == null) {
            try {
                Object systemService = context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
                cameraManager = (CameraManager) systemService;
                // A missing flash feature ends here and leaves cameraManager set.
                if (!hasFlash(context)) {
                    return false;
                }
                CameraManager manager = cameraManager;
                if (manager == null) {
                    return false;
                }
                String[] cameraIdList = manager.getCameraIdList();
                if (cameraIdList == null) {
                    return false;
                }
                // first camera that reports a flash unit, or null
                String found = null;
                // Example: with ids "0" and "1", where only "1" reports FLASH_INFO_AVAILABLE true,
                // "1" is picked; a null value counts as no flash.
                for (String id : cameraIdList) {
                    CameraManager manager2 = cameraManager;
                    CameraCharacteristics chars = manager2 != null ? manager2.getCameraCharacteristics(id) : null;
                    Boolean flashAvailable = chars != null ? chars.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) : null;
                    boolean hasFlashUnit = flashAvailable != null && flashAvailable;
                    if (hasFlashUnit) {
                        found = id;
                        break;
                    }
                }
                cameraId = found;
                if (found == null) {
                    return false;
                }
            } catch (final Exception e) {
                // Reset so the next call searches again, for instance after
                // getCameraCharacteristics throws.
                cameraManager = null;
                return false;
            }
        }
        return cameraId != null;
    }

    public static boolean hasFlash(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public static void setTorch(FlashStateListener flashStateListener, Context context, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");

        Log.e("WER1", "setFlashlight");

        boolean available = isAvailable(context);
        if (!available) return;

        // Asking for the current state does nothing, and the listener is not called.
        if (torchEnabled == z) return;

        applyTorch(flashStateListener, context, z);
    }

    public static void applyTorch(FlashStateListener flashStateListener, Context context, boolean enable) {
        Log.e("WER1", "setFlashlightState -> " + enable);

        // Captured before the overwrite so the coroutine gets both the old and the new state.
        final boolean wasOn = torchEnabled;

        torchEnabled = enable;

        if (flashStateListener != null) {
            // Called synchronously on the caller's thread, before the coroutine is launched.
            flashStateListener.onStateChanged(enable);
        }

        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();

        TorchToggleCoroutine flashCoroutine = new TorchToggleCoroutine(enable, wasOn, flashStateListener, context, null);

        // The job is not kept, so nothing here can cancel it or wait for it.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, flashCoroutine);
    }
}
