/*
 * Closes NotificationPermissionActivity on a click. Case 0 only finishes it, while any other
 * caseId first sets the static pendingSettingsReturn flag, which stays set after the activity is
 * gone.
 */
package app.callbacks;

import android.view.View;

import com.briletia.flashlight.ui.activity.NotificationPermissionActivity;

public final class NotificationDismissListener implements View.OnClickListener {
  public final NotificationPermissionActivity activity;
  public final int caseId;

  public NotificationDismissListener(NotificationPermissionActivity paramNotificationPermissionActivity, int paramInt) {
    caseId = paramInt;
    activity = paramNotificationPermissionActivity;
  }

  @Override
  public final void onClick(View paramView) {
    switch (caseId) {
      case 0: {
        NotificationPermissionActivity notificationPermissionActivity = activity;
        boolean state = NotificationPermissionActivity.pendingSettingsReturn;
        notificationPermissionActivity.finish();
        break;
      }

      default: {
        // The flag is set before finish, so it is already true when the activity's finishing
        // callbacks run.
        NotificationPermissionActivity.pendingSettingsReturn = true;
        activity.finish();
        break;
      }
    }
  }
}
