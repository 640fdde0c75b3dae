/*
 * Runs a Timer that starts one minute after the service is created and fires every minute after
 * that. Each tick posts a RefreshEvent on the LiveEventBus key KEY_TimeToRefreshScoreData, but
 * only while AppGlobals.isFrontFlag reports the app in front. onDestroy cancels the timer. onBind
 * returns null, so clients cannot bind to it.
 */
package com.fenlelia.vip.common.service;

import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app.state.AppGlobals;

import com.fenlelia.vip.common.api.NewsIntegralApi;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Timer;
import java.util.TimerTask;

import event.RefreshEvent;

public class TimeToRefreshService extends BaseService {

    private Timer timer;
    private NewsIntegralApi apiService = new NewsIntegralApi();
    private int tickCount = 0;

    @Override
    public void startWork() {
        if (timer == null) {
            timer = new Timer();
        }
        // Delay and period are both 60,000 ms.
        timer.schedule(refreshTask, 1 * 60 * 1000L, 1 * 60 * 1000L);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Runs on the Timer's thread; tickCount grows on every tick, whether or not an event was
     * posted.
     */
    private TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            try {
                boolean freshAll = (tickCount % 2) == 0;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // While the app is in the background the tick posts nothing, and missed refreshes are
            // not made up later.
            if (AppGlobals.isFrontFlag()) {
                LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshEvent.class)
                        .post(new RefreshEvent());
            }
            tickCount++;

        }
    };

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
