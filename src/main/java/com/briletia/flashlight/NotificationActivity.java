/*
 * Acts as a trampoline screen: if the app is already showing, it closes itself, and otherwise it
 * restarts the app from SplaceActivity in a fresh task. The visibility test comes from
 * MyApplication on API 24 and above, and from a scan of running processes on older releases. In
 * both cases a custom key is recorded when the Constant singleton exists.
 */
package com.briletia.flashlight;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.briletia.template.Constant;

public class NotificationActivity extends AppCompatActivity {
    /**
     * Returns true only when some running process has this package's name and foreground
     * importance; a null ActivityManager or no match gives false.
     */
    public boolean isAppRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        if (activityManager != null) {
            for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.processName.equals(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 24) {
            if (MyApplication.isActivityVisible()) {
                finish();
            } else {
                Intent i = new Intent(this, SplaceActivity.class);
                // CLEAR_TASK combined with NEW_TASK drops any existing task stack, so the splash
                // screen becomes the only activity in it.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                finish();
                startActivity(i);
            }
        } else {
            if (isAppRunning(this)) {
                finish();
            } else {
                Intent i = new Intent(this, SplaceActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                finish();
                startActivity(i);
            }
        }
        // Runs after finish() and startActivity(); neither ends onCreate early.
        if (Constant.getInstance() != null) {
            Constant.getInstance().firebaseCustomKey(1, "NotificationActivity");
        }
    }
}
