/*
 * Handles a dialog button click for MainActivity. Case 0 opens the system location settings screen
 * and then deselects the main toggle view, and any other case only deselects the toggle.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import databinding.MainBinding;
import com.briletia.flashlight.ui.activity.MainActivity;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
  public final int caseId;
  public final MainActivity activity;

  public LocationSettingsClickListener(MainActivity paramMainActivity, int paramInt) {
    this.caseId = paramInt;
    this.activity = paramMainActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    switch (caseId) {
      case 0: {
        MainActivity activity = this.activity;
        boolean firstLaunch = MainActivity.firstLaunch;
        // This action string is the platform's Settings.ACTION_LOCATION_SOURCE_SETTINGS, and the
        // screen is started before the toggle is reset.
        activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        MainBinding navHostFragment = activity.binding;
        // binding is a late-initialized property, so reaching this before it is set throws
        // UninitializedPropertyAccessException naming "binding".
        if (navHostFragment == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        navHostFragment.toggleView.setSelected(false);
        break;
      }

      default: {
        MainBinding paramReviewManager = this.activity.binding;
        if (paramReviewManager == null) {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        paramReviewManager.toggleView.setSelected(false);
        break;
      }
    }
  }
}
