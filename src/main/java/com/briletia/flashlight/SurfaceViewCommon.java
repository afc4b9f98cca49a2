/*
 * A Service that implements SurfaceHolder.Callback but does no surface work: it stops itself once
 * a surface is created and refuses binding. Its static removeCallBack stops the preview of the
 * camera held in Constant.mCamera, if there is one.
 */
package com.briletia.flashlight;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.IBinder;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.briletia.template.Constant;

public class SurfaceViewCommon extends Service implements SurfaceHolder.Callback {
    public static SurfaceHolder surfaceHolder;
    public static SurfaceView view;
    public static Context mContext;

    public static void removeCallBack() {
        Camera mCamera = Constant.mCamera;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    public void onCreate() {
        super.onCreate();
    }

    public void surfaceCreated(SurfaceHolder holder) {
        stopSelf();
    }

    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
