// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (Play in-app update, not
// rebuilt here): the answer the stand-in manager gives. With no newer version on offer it says
// "no update available" (UpdateAvailability.UPDATE_NOT_AVAILABLE = 1), else UPDATE_AVAILABLE = 2.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int availableVersionCode;

    AppUpdateInfo(int availableVersionCode) {
        this.availableVersionCode = availableVersionCode;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }

    public int updateAvailability() {
        return availableVersionCode > 0 ? 2 : 1;
    }
}
