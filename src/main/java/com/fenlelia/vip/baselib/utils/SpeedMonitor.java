/*
 * Samples the device's total received bytes once a second on a Timer thread and reports download
 * speed in KB/s on the main thread. SpeedTask computes the rate from the byte delta since its
 * previous run. It posts the result through a main-looper Handler, which forwards it to
 * SpeedListener and logs it. start calls stop first, so one start call leaves only one timer
 * running.
 */
package com.fenlelia.vip.baselib.utils;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.log.Logger;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class SpeedMonitor {


    private   SpeedTask timerTask;
    private Timer timer;

    private long delayMillis = 1000;
    private long periodMillis = 1000;
    /**
     * Sentinel code that the task maps to 101010, the what value the handler checks for.
     */
    private int messageWhat = -101011010;
    private SpeedListener speedListener;


    public void setSpeedListener(SpeedListener speedListener) {
        this.speedListener = speedListener;
    }


    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 101010) {
                long cellSpeed = (long) msg.obj;
                if (speedListener != null) {
                    speedListener.onSpeed(cellSpeed);
                }
                Logger.infoTagged("0xSpeed/Timer=", cellSpeed);
            }
        }
    };


    public void start() {
        // Stopping first cancels any earlier timer and clears pending messages, so repeated start
        // calls do not stack timers.
        stop();
        timer = new Timer();
        timerTask = new SpeedTask(handler, messageWhat);
        timer.schedule(timerTask, delayMillis, periodMillis);
    }


    public void stop() {
       if (timerTask!=null){
           timerTask.cancel();
       }
       if (timer != null) {
           timer.cancel();
           timer = null;
       }
        if (handler != null) {
            // Drops speed messages that were posted but not yet handled, so no listener call
            // follows a stop made on the main thread.
            handler.removeCallbacksAndMessages(null);
        }
    }


    public interface SpeedListener {
        void onSpeed(long speed);
    }

    private static class SpeedTask extends TimerTask {
        private long lastTotal = 0;
        private long lastTime = 0;
        /**
         * The weak reference keeps a scheduled task from holding the handler, and through it this
         * monitor, reachable.
         */
        private WeakReference<Handler> handlerRef;
        private int messageCode;

        //当前下行速度 单位KB/s
        public long computeSpeed() {
            long currentTotal = TrafficStats.getTotalRxBytes();
            long now = System.currentTimeMillis();
            // lastTime starts at 0, so the first run divides the byte count since boot by the
            // whole epoch interval and reports near zero. Later runs measure about one period.
            long timeInterval = now - lastTime;
            long speed=0;
            if (timeInterval>0){
                 // Example: 2,048,000 bytes over 1000 ms gives 2,048,000 * 1000 / 1000 / 1024 =
                 // 2000 KB/s. Multiplying before dividing keeps precision in integer math.
                 speed = (currentTotal - lastTotal) * 1000 / timeInterval / 1024;
            }
            lastTime = now;
            lastTotal = currentTotal;
            return speed;
        }

        public SpeedTask(Handler handler, int messageCode) {
            this.handlerRef = new WeakReference<>(handler);
            this.messageCode = messageCode;
        }

        @Override
        public void run() {
            try {
                if (handlerRef != null && handlerRef.get() != null) {
                    Message msg = handlerRef.get().obtainMessage();
                    if (messageCode == -101011010) {
                        msg.what = 101010;
                    } else {
                        msg.what = messageCode;
                    }
                    msg.obj = computeSpeed();
                    handlerRef.get().sendMessage(msg);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

}
