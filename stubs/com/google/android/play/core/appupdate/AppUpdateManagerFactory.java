// Stand-in for com.google.android.play.core.appupdate.AppUpdateManagerFactory (Play in-app update,
// com.google.android.play:app-update), which is not rebuilt here: it hands out the stand-in manager
// below, which always reports that no update is available.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
