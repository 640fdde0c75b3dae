/*
 * Base for live-room screens. It reads LiveParams from the launching intent and, instead of
 * restoring from saved state, restarts the room through LiveRoomLauncher. Relaunches from new
 * intents are throttled by a timestamp shared by all instances.
 */
package com.fenlelia.vip.main.liveroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.common.base.BaseActivity;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;

import app.live.RecommendSource;

import app.res.ColorRes2;

import util.BundleUtils;
import live.LiveRoomLauncher;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseLiveActivity extends BaseRefreshActivity {
    protected LiveParams liveParams;
    protected LiveRoomParams roomParams;
    protected long startTime;
    protected int liveUUID;
    protected boolean relaunching; // 重复内开后重新启动控制标记

    /**
     * Static, so the 1300 ms window in onNewIntent spans every live-room instance, not just this
     * one.
     */
    protected static long lastEnterTime;

    /**
     * The values are weak references, so an entry alone does not keep its RecommendSource
     * reachable.
     */
    public static Map<Integer, WeakReference<RecommendSource>> activeRooms = new HashMap<>();

    private LiveParams parseParams(Intent intent) {
        LiveParams params = BundleUtils.getParcelable(intent, LiveParams.class);
        if (params == null) {
            params = new LiveParams();
        }
        return params;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    protected int getStatusBarColorRes() {
        return ColorRes2.black;
    }

    @Override
    protected boolean installFactoryIfNeeded(@Nullable Bundle savedInstanceState) {
        super.installFactoryIfNeeded(savedInstanceState);
        this.liveUUID = hashCode();
        this.liveParams = parseParams(getIntent());
        if (TextUtils.isEmpty(liveParams.getTabName())) {
            liveParams.setTabName("清谈");
        }
        // When recreated from saved state and sDebugEnabled is false, the screen finishes and
        // relaunches fresh with full screen turned off. lastEnterTime is stamped only on a normal
        // first entry.
        if (savedInstanceState != null && !BaseActivity.sDebugEnabled) {
            finish();
            liveParams.setOpenFullScreen(false);
            LiveRoomLauncher.launch(this, liveParams);
            return false;
        }
        lastEnterTime = System.currentTimeMillis();
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LiveParams newParams = parseParams(intent);
        long now = System.currentTimeMillis();
        // Relaunches when at least 1300 ms have passed since the last entry, or when the clock has
        // gone back. For example, an intent 500 ms after entry is ignored, while one at 1500 ms
        // finishes this screen and relaunches with the new params.
        if (now <= lastEnterTime || now - lastEnterTime >= 1300) {
            lastEnterTime = now;
            relaunching = true;
            finish();
            LiveRoomLauncher.launch(this, newParams);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.startTime = System.currentTimeMillis();
    }
}
