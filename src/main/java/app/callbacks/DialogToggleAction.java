/*
 * Runs one of several MainActivity actions with no argument, picked by caseId. onComplete just
 * calls invoke, so the object does the same thing as a CompletionListener. The actions include
 * toggling the torch or the permission dialog, building a BillingManager and showing the like-us
 * dialog.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.app.Dialog;

import app.dialog.LikeUsDialog;
import app.flashlight.BillingManager;
import app.flashlight.FlashlightController;
import kotlin.jvm.functions.Function0;
import app.listeners.CompletionListener;

import com.briletia.flashlight.ui.activity.MainActivity;

/**
 * No-argument callback bound to MainActivity, where caseId picks the action. Cases 0 and 2 both
 * clear spotlightController.
 */
public final class DialogToggleAction implements Function0, CompletionListener {
  public final int caseId;
  public final MainActivity activity;

  public DialogToggleAction(MainActivity paramMainActivity, int paramInt) {
    this.caseId = paramInt;
    this.activity = paramMainActivity;
  }

  @Override
  public final void onComplete() {
    invoke();
  }

  @Override
  public final Object invoke() {
    switch (caseId) {
      case 0: {
        MainActivity paramView = activity;
        paramView.spotlightController = null;
        return Unit.INSTANCE;
      }

      case 1: {
        MainActivity paramView = activity;
        boolean paramBinding = MainActivity.firstLaunch;
        // On a device with a flash, the torch is toggled from the shared torchEnabled flag; on a
        // device without one, the permission dialog's visibility is toggled instead.
        if (FlashlightController.hasFlash(paramView)) {
          if (FlashlightController.torchEnabled) {
            // Exceptions from switching the torch are printed and swallowed, so a failure does not
            // end the callback.
            try {
              FlashlightController.turnOff(paramView);
            } catch (Exception exception) {
              exception.printStackTrace();
            }
          } else {
            try {
              FlashlightController.turnOn(paramView);
            } catch (Exception exception) {
              exception.printStackTrace();
            }
          }
        } else {
          Dialog dialog = paramView.permissionDialog;
          // permissionDialog must already exist whenever there is no flash, or checkNotNull throws
          // NullPointerException.
          Intrinsics.checkNotNull(dialog);
          if (dialog.isShowing()) {
            dialog.dismiss();
          } else {
            dialog.show();
          }
        }
        return Unit.INSTANCE;
      }

      case 2: {
        MainActivity paramView = activity;
        paramView.spotlightController = null;
        return Unit.INSTANCE;
      }

      case 3: {
        MainActivity paramView = activity;
        boolean paramBinding = MainActivity.firstLaunch;
        // Each call returns a new BillingManager whose results go to MainResultHandler case 1; the
        // manager is handed back as invoke's result.
        return new BillingManager(paramView, new MainResultHandler(paramView, 1));
      }

      default: {
        MainActivity paramView = activity;
        boolean paramBinding = MainActivity.firstLaunch;
        try {
          // Looking up the tag first keeps a second LikeUsDialog from stacking when this runs
          // again. Failures from show, such as after the activity's state is saved, are swallowed.
          if (paramView.getSupportFragmentManager().findFragmentByTag("LikeUsDialog") == null) {
            new LikeUsDialog().show(paramView.getSupportFragmentManager(), "LikeUsDialog");
          }
        } catch (Exception exception) {
        }
        return Unit.INSTANCE;
      }
    }
  }
}
