/*
 * Counts quick changes in the summed accelerometer readings and calls listener.invoke when two
 * such changes come within 500 ms of each other, at most once per second. register attaches to the
 * first accelerometer, and unregister detaches it and also turns the torch off if it is on.
 * onSensorChanged keeps the last sample, the last counted shake and the last trigger time in
 * fields.
 */
package app.flashlight;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.callbacks.DialogToggleAction;

import java.util.List;

public final class ShakeDetector implements SensorEventListener {
    public int shakeCount;
    public long lastShakeTime;
    public long lastTriggerTime;
    public long lastSampleTime;
    public SensorManager sensorManager;
    public final DialogToggleAction listener;
    public float lastX;
    public float lastY;
    public float lastZ;

    public ShakeDetector(DialogToggleAction dialogToggleAction) {
        listener = dialogToggleAction;
        lastX = -1.0f;
        lastY = -1.0f;
        lastZ = -1.0f;
    }

    public final void unregister(Context context) {
        if (FlashlightController.torchEnabled) {
            FlashlightController.turnOff(context);
        }
        SensorManager manager = sensorManager;
        if (manager != null) {
            manager.unregisterListener(this);
        }
        sensorManager = null;
    }

    public final void register(Context context) {
        if (sensorManager == null) {
            Object systemService = context.getSystemService(Context.SENSOR_SERVICE);
            // A missing or unexpected service leaves sensorManager null, and then nothing is
            // registered.
            sensorManager = systemService instanceof SensorManager ? (SensorManager) systemService : null;
        }
        SensorManager manager = sensorManager;
        if (manager != null) {
            List<Sensor> sensors = manager.getSensorList(Sensor.TYPE_ACCELEROMETER);
            Intrinsics.checkNotNullExpressionValue(sensors, "getSensorList(...)");
            Sensor accelerometer = sensors.isEmpty() ? null : sensors.get(0);
            if (accelerometer != null) {
                try {
                    // Rate code 1 is SENSOR_DELAY_GAME; a refused registration is undone.
                    if (!manager.registerListener(this, accelerometer, 1)) {
                        manager.unregisterListener(this);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        Intrinsics.checkNotNullParameter(sensor, "sensor");
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        long currentTime = System.currentTimeMillis();
        float[] values = event.values;
        // Checked on every event: more than 500 ms since the last counted shake starts the count
        // over.
        if (currentTime - lastShakeTime > 500) {
            shakeCount = 0;
        }
        long elapsed = currentTime - lastSampleTime;
        // Only samples more than 100 ms apart are compared. On the first event lastSampleTime is
        // 0, so elapsed is the whole wall-clock time and the speed stays far below the limit.
        if (elapsed > 100) {
            Intrinsics.checkNotNull(values);
            // speed of the change in summed acceleration since the last sample
            if (Math.abs(values[0] + values[1] + values[2] - lastX - lastY - lastZ) / elapsed * 10000 > 350.0f) {
                // Example: a sum change of 4 over 110 ms gives 4 / 110 * 10000 ≈ 364, which is
                // above 350 and counts; a second counted sample within 500 ms then triggers if
                // more than 1000 ms have passed since the last trigger.
                if (++shakeCount >= 2 && currentTime - lastTriggerTime > 1000) {
                    lastTriggerTime = currentTime;
                    shakeCount = 0;
                    listener.invoke();
                }
                lastShakeTime = currentTime;
            }
            lastSampleTime = currentTime;
            lastX = values[0];
            lastY = values[1];
            lastZ = values[2];
        }
    }
}
