/*
 * Wraps a SpeedMonitor and turns its per-callback readings into periodic averages for a
 * SpeedCallback. The callback is held through a WeakReference, so the caller must keep its own
 * reference for reports to keep arriving. startSampling only starts the meter, while resetSampling
 * also discards the count and any partial samples.
 */
package com.fenlelia.vip.common.manager;

import com.fenlelia.vip.baselib.utils.SpeedMonitor;

import app.log.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 每次网速回调计数一次，每60次采集一个样本，满五个样本取一次平均值
 */
public class NetSpeedMonitor {
    private WeakReference<SpeedCallback> callbackRef;
    private List<Long> speedSamples = new ArrayList<>();
    /**
     * 记录调用次数
     */
    private long watchCount;
    private SpeedMonitor.SpeedListener speedListener = new SpeedMonitor.SpeedListener() {
        @Override
        public void onSpeed(long bites) {
            int delay = 1;
            watchCount += delay;
            Logger.infoTagged("0xAuto/Net", "count=" + watchCount + "/speed=" + bites);
            // With positive readings, the first average is reported after 300 callbacks. A zero
            // reading on a 60th callback adds no sample, so the next chance comes 60 callbacks
            // later. Readings are in whatever unit SpeedMonitor reports.
            if (watchCount % 60 == 0) {
                //每60次回调采集一次
                if (speedSamples.size() < 5 && bites > 0) {
                    //样本不足时收集
                    speedSamples.add(bites);
                }
                // For example, samples 100, 200, 300, 400 and 500 give 1500 / 5 = 300, and integer
                // division drops any remainder. Clearing right after keeps the list at five
                // entries or fewer.
                if (speedSamples.size() == 5) {
                    long avgSpeed = averageOf(speedSamples);
                    Logger.infoTagged("0xAuto/Net", "avgSpeed=" + avgSpeed);
                    //算出平均值后，清空集合
                    speedSamples.clear();
                    //回调给外面处理
                    if (callbackRef != null && callbackRef.get() != null) {
                        callbackRef.get().onAverageSpeed(avgSpeed);
                    }
                }

            }
        }
    };
    private SpeedMonitor speedMeter = new SpeedMonitor();

    public NetSpeedMonitor() {
        speedMeter.setSpeedListener(speedListener);
    }

    /**
     * 计算平均网速
     *
     * @param speedSamples 收集的网速样本
     * @return 返回平均值
     */
    private long averageOf(List<Long> speedSamples) {
        if (speedSamples == null || speedSamples.isEmpty()) return 0;
        long sum = 0;
        for (long speed : speedSamples) {
            sum += speed;
        }
        return sum / speedSamples.size();
    }

    public void setCallback(SpeedCallback callback) {
        if (callback == null) {
            callbackRef = null;
        } else {
            callbackRef = new WeakReference<>(callback);
        }
    }

    public void startSampling() {
        speedMeter.start();
    }

    /**
     * Unlike startSampling, this zeroes the count and drops partial samples, so the next average
     * again needs a full 300 callbacks after a restart.
     */
    public void resetSampling() {
        speedMeter.stop();
        watchCount = 0;
        speedSamples.clear();
    }

    /**
     * 网速回调
     */
    public interface SpeedCallback {
        void onAverageSpeed(long speed);
    }
}
