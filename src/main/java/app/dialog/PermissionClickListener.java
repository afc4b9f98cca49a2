/*
 * Handles the buttons of a PermissionDialogFragment. actionId 0 just closes the dialog; 1 to 3 ask
 * a MainActivity host for location, camera or microphone access; any other value asks a
 * CameraScreenActivity host for storage access. Every branch ends with dismiss(), and a host of
 * the wrong type only gets the dismiss. PermissionDialogFragment wires 0 to its close button and 1
 * to 4 to its allow button, by permission type.
 */
package app.dialog;

import android.os.Build;
import android.view.View;

import com.briletia.flashlight.ui.activity.CameraScreenActivity;
import com.briletia.flashlight.ui.activity.MainActivity;

import androidx.fragment.app.FragmentActivity;

public final class PermissionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read only by the switch in onClick.
     */
    public final int actionId;

    public final PermissionDialogFragment fragment;

    public PermissionClickListener(PermissionDialogFragment permissionDialogFragment, int i) {
        this.actionId = i;
        this.fragment = permissionDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after dismiss(), so no case falls through.
        switch (this.actionId) {
            case 0:
                this.fragment.dismiss();
                return;
            case 1: {
                // On API level 31 and above the request is for coarse location; below it, for fine
                // location.
                String strongLocationPermission = Build.VERSION.SDK_INT >= 31 ? "android.permission.ACCESS_COARSE_LOCATION" : "android.permission.ACCESS_FINE_LOCATION";
                PermissionDialogFragment permissionDialogFragment = this.fragment;
                // getActivity() is null once the fragment is detached. Null fails the instanceof
                // check, so that case also only dismisses.
                MainActivity mainActivity = null;
                FragmentActivity activity = permissionDialogFragment.getActivity();
                // The request goes out only when the host is a MainActivity. Any other host just
                // gets dismiss().
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    // retryCount is set before launch. Each permission uses its own value: 111 for
                    // location, 109 for camera, 110 for audio.
                    mainActivity.retryCount = 111;
                    mainActivity.permissionLauncher.launch(strongLocationPermission);
                }
                // dismiss() runs whether or not a request was launched.
                permissionDialogFragment.dismiss();
                return;
            }
            // Same steps as the location case, with the camera permission and retryCount 109.
            case 2: {
                PermissionDialogFragment permissionDialogFragment = this.fragment;
                MainActivity mainActivity = null;
                FragmentActivity activity = permissionDialogFragment.getActivity();
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    mainActivity.retryCount = 109;
                    mainActivity.permissionLauncher.launch("android.permission.CAMERA");
                }
                permissionDialogFragment.dismiss();
                return;
            }
            // Same steps again, with the audio permission and retryCount 110.
            case 3: {
                PermissionDialogFragment permissionDialogFragment = this.fragment;
                MainActivity mainActivity = null;
                FragmentActivity activity = permissionDialogFragment.getActivity();
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                }
                if (mainActivity != null) {
                    mainActivity.retryCount = 110;
                    mainActivity.permissionLauncher.launch("android.permission.RECORD_AUDIO");
                }
                permissionDialogFragment.dismiss();
                return;
            }
            // Covers actionId 4 and any other unmatched value. Unlike the other launching cases,
            // no retryCount is set before the launch.
            default: {
                PermissionDialogFragment permissionDialogFragment = this.fragment;
                CameraScreenActivity cameraScreenActivity = null;
                FragmentActivity activity = permissionDialogFragment.getActivity();
                // Storage is requested only when the host is a CameraScreenActivity, through its
                // permissionLauncher rather than MainActivity's.
                if (activity instanceof CameraScreenActivity) {
                    cameraScreenActivity = (CameraScreenActivity) activity;
                }
                if (cameraScreenActivity != null) {
                    cameraScreenActivity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                permissionDialogFragment.dismiss();
                return;
            }
        }
    }
}
