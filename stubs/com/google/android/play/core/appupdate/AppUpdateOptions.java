// Stand-in for com.google.android.play.core.appupdate.AppUpdateOptions (Play in-app update, not
// rebuilt here): the options of an update flow, here only its update type.
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    private final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType);
    }

    public int appUpdateType() {
        return appUpdateType;
    }
}
