/*
 * Click handler for DenyPermissionDialog whose action is chosen by index. Index 0 only dismisses
 * the dialog. Every other value opens the system app-details settings screen for the package of
 * the dialog's listener activity, starts it for a result with request code 111, and then dismisses
 * the dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class PermissionSettingsClickListener implements View.OnClickListener {
    public final DenyPermissionDialog fragment;
    /**
     * 0 means dismiss only; 1, 2, 3 and any other value all run the same open-settings path.
     */
    public final int index;

    public PermissionSettingsClickListener(DenyPermissionDialog denyPermissionDialog, int i) {
        this.index = i;
        this.fragment = denyPermissionDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                fragment.dismiss();
                return;
            case 1: {
                // The settings screen is targeted through a package URI built from the listener's
                // package name.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                DenyPermissionDialog dialog = fragment;
                Context context = dialog.listener;
                intent.setData(Uri.fromParts("package", context != null ? context.getPackageName() : null, null));
                AppCompatActivity launcher = dialog.listener;
                // When listener is null, no activity starts, but the dialog is still dismissed
                // below. Otherwise the result for request code 111 goes back to that listener
                // activity.
                if (launcher != null) {
                    launcher.startActivityForResult(intent, 111);
                }
                // Dismissed after the settings activity is started, so the dialog closes while the
                // settings screen opens.
                dialog.dismiss();
                return;
            }
            case 2: {
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                DenyPermissionDialog dialog2 = fragment;
                Context context = dialog2.listener;
                intent2.setData(Uri.fromParts("package", context != null ? context.getPackageName() : null, null));
                AppCompatActivity launcher2 = dialog2.listener;
                if (launcher2 != null) {
                    launcher2.startActivityForResult(intent2, 111);
                }
                dialog2.dismiss();
                return;
            }
            case 3: {
                Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                DenyPermissionDialog dialog3 = fragment;
                Context context = dialog3.listener;
                intent3.setData(Uri.fromParts("package", context != null ? context.getPackageName() : null, null));
                AppCompatActivity launcher3 = dialog3.listener;
                if (launcher3 != null) {
                    launcher3.startActivityForResult(intent3, 111);
                }
                dialog3.dismiss();
                return;
            }
            // Identical to cases 1 to 3, so an unexpected index also opens the settings screen.
            default: {
                Intent intent4 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                DenyPermissionDialog dialog4 = fragment;
                Context context = dialog4.listener;
                intent4.setData(Uri.fromParts("package", context != null ? context.getPackageName() : null, null));
                AppCompatActivity launcher4 = dialog4.listener;
                if (launcher4 != null) {
                    launcher4.startActivityForResult(intent4, 111);
                }
                dialog4.dismiss();
                return;
            }
        }
    }
}
