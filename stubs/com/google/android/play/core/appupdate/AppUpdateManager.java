// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager (Play in-app update, not
// rebuilt here). Play is not on this device, so no update is on offer unless a newer version code
// is given through the package-visible offeredVersionCode (0: none); the update flow itself (Play's
// own screen) is only counted in flowsStarted.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppUpdateManager {
    static int offeredVersionCode;
    static int flowsStarted;

    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(offeredVersionCode));
    }

    /** Starts Play's update screen (here: counts it) when the info offers an update. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions options, int requestCode) {
        if (appUpdateInfo.updateAvailability() != 2) {
            return false;
        }
        flowsStarted++;
        return true;
    }
}
