/*
 * Detects shakes from the first accelerometer and calls the registered OnShakeListener, but only
 * while Constant.currentFeature is "shake". resume registers at SENSOR_DELAY_GAME; pause
 * unregisters and also clears Constant.isFlashOn. An event becomes a sample only when more than
 * 100 ms have passed since the last one. A sample faster than 350 counts toward a shake, two
 * counts within the timeout fire it, and fires are at least 1000 ms apart.
 */
package com.briletia.flashlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.briletia.template.Constant;

import java.util.List;

@SuppressLint("NewApi")
public class ShakeListener implements SensorEventListener {

    public interface OnShakeListener {
        void onShake();
    }

    private static final int FORCE_THRESHOLD = 350;
    private static final int TIME_THRESHOLD = 100;
    private static final int SHAKE_TIMEOUT = 500;
    private static final int SHAKE_DURATION = 1000;
    private static final int SHAKE_COUNT = 2;

    private final Context mContext;
    private OnShakeListener mShakeListener;
    private SensorManager mSensorMgr;
    private float mLastX = -1.0f, mLastY = -1.0f, mLastZ = -1.0f;
    /**
     * mLastTime starts at 0, so the first event's huge diff gives a speed near 0 and it only
     * records the axis values.
     */
    private long mLastTime, mLastShake, mLastForce;

    private int mShakeCount = 0;

    public ShakeListener(Context context) {
        mContext = context;
    }

    // Implementaion of onSensorChanged method
    @Override
    public void onSensorChanged(SensorEvent se) {
        values = se.values;
        now = System.currentTimeMillis();
        // More than 500 ms since the last strong sample clears the partial count.
        if ((now - mLastForce) > SHAKE_TIMEOUT) {
            mShakeCount = 0;
        }

        if ((now - mLastTime) > TIME_THRESHOLD) {
            diff = now - mLastTime;
            // Speed is the change in the sum of the three axes per ms, times 10000: a sum rising
            // by 5 over 120 ms gives 5/120*10000 ≈ 417, above 350.
            speed = Math
                    .abs(values[0] + values[1] + values[2] - mLastX - mLastY
                            - mLastZ)
                    / diff * 10000;
            if (speed > FORCE_THRESHOLD) {
                // The count rises even while the 1000 ms gap blocks a fire; it resets only on a
                // fire or after the 500 ms timeout.
                if ((++mShakeCount >= SHAKE_COUNT)
                        && (now - mLastShake > SHAKE_DURATION)) {
                    mLastShake = now;
                    mShakeCount = 0;
                    if (mShakeListener != null
                            && Constant.currentFeature.equals("shake")) {
                        try {
                            mShakeListener.onShake();
                        } catch (IllegalArgumentException e) {
                        }
                    }
                }
                // Only strong samples move mLastForce, so the timeout measures time since the last
                // strong one.
                mLastForce = now;
            }
            mLastTime = now;
            mLastX = values[0];
            mLastY = values[1];
            mLastZ = values[2];
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void pause() {
        if (mSensorMgr != null) {
            mSensorMgr.unregisterListener(this);
            mSensorMgr = null;
        }
        Constant.isFlashOn = false;
    }

    public void resume() {
        if (mSensorMgr == null) {
            mSensorMgr = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        }
        // With no accelerometer, actualSensor stays null; a false result from registerListener
        // leads to unregistering, and exceptions are ignored.
        List<Sensor> list = mSensorMgr.getSensorList(Sensor.TYPE_ACCELEROMETER);
        Sensor actualSensor = null;
        if (!list.isEmpty()) {
            actualSensor = list.get(0);
        }
        try {
            if (!mSensorMgr.registerListener(this, actualSensor,
                    SensorManager.SENSOR_DELAY_GAME)) {
                // unregisters the listener
                mSensorMgr.unregisterListener(this);
            }
        } catch (Exception ignored) {
        }
    }

    float[] values;
    private long now, diff;
    private float speed;

    public void setOnShakeListener(OnShakeListener listener) {
        mShakeListener = listener;
    }
}
