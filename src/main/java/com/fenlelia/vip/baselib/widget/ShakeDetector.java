/*
 * Classifies the device as still or moving using accelerometer and light readings. The constructor
 * resets a per-day counter stored in MMKV and then registers the sensor listeners. Readings are
 * written into the static fields accelInfo, lightInfo and proximityDistance, which every instance
 * shares, and most writes lock on the class. updateState reads these fields to set isStill and
 * shakeState. reset clears that state, and unregisterSensors detaches the listeners and drops the
 * accelerometer and light data.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.fenlelia.vip.baselib.entity.SensorAccInfo;
import com.fenlelia.vip.baselib.entity.SensorLightInfo;

import app.support.DateFormatter;

import app.util.MmkvUtils;

import java.util.ArrayList;
import java.util.Date;

public class ShakeDetector implements SensorEventListener {
    private SensorManager sensorManager;
    private OnShakeListener shakeListener;
    private Context context;
    private int openCount = 0;
    private final long shakeInterval;
    private long lastShakeTime;
    private boolean registered;
    public boolean isStill = false;
    /**
     * -1 means not yet evaluated since construction or reset. updateState sets 0 for still and 1
     * for moving.
     */
    public int shakeState = -1;

    public ShakeDetector(Context context) {
        shakeInterval = 1500;
        lastShakeTime = 0;
        registered = false;
        this.context = context;
        // Reset the daily counter on the first launch of the day
        String today = DateFormatter.format(new Date());
        String stringOrDefault = MmkvUtils.getStringOrDefault("SP_IS_OPEN_TODAY", "");
        // The comparison is on formatted date strings. A stored value from another day, or the
        // empty default on first run, triggers the reset.
        if (!stringOrDefault.equals(today)) {
            MmkvUtils.putString("SP_IS_OPEN_TODAY", today);
            MmkvUtils.putInt("SP_COUNT", 0);
        }
        // Read after any reset, so this is 0 on the first construction of a new day.
        openCount = MmkvUtils.getIntOrDefault("SP_COUNT", 0);
        registerSensors();
    }

    public interface OnShakeListener {
    }

    public void reset() {
        synchronized (ShakeDetector.class) {
            isStill = false;
            shakeState = -1;
            ShakeDetector.lightInfo = null;
            ShakeDetector.accelInfo = null;
            ShakeDetector.proximityDistance = 0;
        }
    }

    /**
     * The checks run in a fixed order: missing or short accelerometer data gives still; any
     * positive brightness gives moving; a zero speed or zero speed change gives still; a positive
     * speed and speed change give moving only if the diff history varies. A negative speedDiff
     * matches none of these branches and leaves both fields unchanged.
     */
    synchronized public void updateState() {
        // accuracyLen is the character length of x as text. For example, x = 9.81 gives "9.81" (4
        // characters, treated as still), while x = 9.8123 gives 6 and passes on.
        if (ShakeDetector.accelInfo == null || ShakeDetector.accelInfo.accuracyLen < 5) {
            isStill = true;
            shakeState = 0;
            return;
        }
        if (ShakeDetector.lightInfo != null && ShakeDetector.lightInfo.brightness > 0) {
            isStill = false;
            shakeState = 1;
            return;
        }
        if (ShakeDetector.accelInfo.speed == 0 || ShakeDetector.accelInfo.speedDiff == 0) {
            isStill = true;
            shakeState = 0;
            return;
        }
        if (ShakeDetector.accelInfo.speed > 0 && ShakeDetector.accelInfo.speedDiff > 0) {
            if (isVarying(ShakeDetector.accelInfo.diffList)) {
                isStill = false;
                shakeState = 1;
            }
            return;
        }
    }

    /**
     * Returns false for fewer than four entries, or when any three consecutive entries are exactly
     * equal. For example, [0.1, 0.2, 0.2, 0.2] gives false and [0.1, 0.2, 0.1, 0.2] gives true.
     */
    private static boolean isVarying(ArrayList<Double> nums)
    {
        if (nums == null || nums.size() < 4) return false;
        for(int i= 0;i < nums.size() - 2;i += 1) {
            Double num1 = nums.get(i);
            Double num2 = nums.get(i + 1);
            Double num3 = nums.get(i + 2);
            // Double.equals compares exact values, so 0.2 and 0.2000001 count as different.
            if (num1.equals(num2) && num1.equals(num3)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sensors register in order: accelerometer, light, proximity. A missing sensor stops the
     * chain. registered becomes true once the accelerometer is registered, and unregisterSensors does
     * nothing while it is false.
     */
    public void registerSensors() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            return;
        }
        // registered is set as soon as the accelerometer listener is attached, so
        // unregisterSensors will run even if the light or proximity sensor is missing.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        registered = true;
        // 获取Sensor
        Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensor == null) {
            return;
        }
        // 注册Sensor事件监听
        sensorManager.registerListener(lightListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        Sensor proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (proximitySensor == null) {
            return;
        }
        sensorManager.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        registered = true;
    }

    public void unregisterSensors() {
        synchronized (ShakeDetector.class) {
            // Uses the same class lock as the listeners, so the data is not cleared while a
            // reading is being written.
            if (sensorManager == null || !registered) {
                return;
            }
            sensorManager.unregisterListener(this);
            sensorManager.unregisterListener(lightListener);
            sensorManager.unregisterListener(proximityListener);
            registered = false;
            accelInfo = null;
            // proximityDistance is left as is here; only reset zeroes it.
            lightInfo = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (ShakeDetector.class) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // The first sample only records a baseline position. Speed starts with the second
            // sample.
            if (ShakeDetector.accelInfo == null) {
                ShakeDetector.accelInfo = new SensorAccInfo();
                ShakeDetector.accelInfo.x = x;
                ShakeDetector.accelInfo.y = y;
                ShakeDetector.accelInfo.z = z;
                return;
            }
            float moveX = x - ShakeDetector.accelInfo.x;
            float moveY = y - ShakeDetector.accelInfo.y;
            float moveZ = z - ShakeDetector.accelInfo.z;
            ShakeDetector.accelInfo.x = x;
            ShakeDetector.accelInfo.y = y;
            ShakeDetector.accelInfo.z = z;
            System.out.println("x=" + x + ", y=" + y + ", z=" + z);
            ShakeDetector.accelInfo.accuracyLen = String.valueOf(x).length();
            // Speed is the straight-line distance between two consecutive samples. Moving from (0,
            // 0, 9.8) to (3, 4, 9.8) gives sqrt(9 + 16) = 5.
            double speed = Math.sqrt(moveX * moveX + moveY * moveY + moveZ * moveZ);
            System.out.println("speed=" + speed);
            // speedDiff must be computed before speed is overwritten, because it is the change
            // from the previous sample's speed. Every sample adds one entry to diffList.
            ShakeDetector.accelInfo.speedDiff = speed - ShakeDetector.accelInfo.speed;
            ShakeDetector.accelInfo.speed = speed;
            ShakeDetector.accelInfo.diffList.add(ShakeDetector.accelInfo.speedDiff);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    public void setOnShakeListener(OnShakeListener listener) {
        shakeListener = listener;
    }

    public static SensorAccInfo accelInfo;

    public static SensorLightInfo lightInfo;

    static class LightListener implements SensorEventListener {


        @Override
        public void onSensorChanged(SensorEvent event) {
            float value = event.values[0];
            System.out.println("当前亮度: " + value + " lx(勒克斯)");
            synchronized (ShakeDetector.class) {
                // The first light event creates the record and stores only the brightness. Later
                // events also record the change from the previous brightness.
                if (ShakeDetector.lightInfo == null) {
                    ShakeDetector.lightInfo = new SensorLightInfo();
                } else {
                    ShakeDetector.lightInfo.brightnessDiff = value - ShakeDetector.lightInfo.brightness;
                    ShakeDetector.lightInfo.diffList.add(ShakeDetector.lightInfo.brightnessDiff);
                }
                ShakeDetector.lightInfo.brightness = value;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    public static double proximityDistance;

    static class ProximityListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            float value = event.values[0];
            System.out.println("当前距离: " + value);
            // Stores the raw first value of the proximity event.
            proximityDistance = value;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    /**
     * Field initializers run before the constructor body, so registerSensors sees both listeners
     * already created.
     */
    private ProximityListener proximityListener = new ProximityListener();
    private LightListener lightListener = new LightListener();

}
