// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (Play in-app update, not
// rebuilt here): the answer "no update available" (UpdateAvailability.UPDATE_NOT_AVAILABLE = 1).
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    AppUpdateInfo() {
    }

    public int availableVersionCode() {
        return 0;
    }

    public int updateAvailability() {
        return 1;
    }
}
