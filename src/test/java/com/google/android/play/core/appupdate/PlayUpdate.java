package com.google.android.play.core.appupdate;

/** Test side of the Play update stand-in: what Play offers, and how often its update screen opened. */
public final class PlayUpdate {
    private PlayUpdate() {}

    public static void offer(int versionCode) {
        AppUpdateManager.offeredVersionCode = versionCode;
        AppUpdateManager.flowsStarted = 0;
    }

    public static int flowsStarted() {
        return AppUpdateManager.flowsStarted;
    }
}
