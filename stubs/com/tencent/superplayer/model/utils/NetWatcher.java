// Stand-in for Tencent SuperPlayer kit's NetWatcher (demo-kit source, not served): counts the
// loading stalls of a live stream while it is watched.
package com.tencent.superplayer.model.utils;

import android.content.Context;

import com.tencent.rtmp.TXLivePlayer;

public class NetWatcher {

    private String playUrl;
    private TXLivePlayer player;
    private boolean loading;
    private int loadingCount;

    public NetWatcher(Context context) {
    }

    public void start(String playUrl, TXLivePlayer player) {
        this.playUrl = playUrl;
        this.player = player;
        loadingCount = 0;
    }

    public void stop() {
        playUrl = null;
        player = null;
        loading = false;
        loadingCount = 0;
    }

    public void enterLoading() {
        if (playUrl != null && !loading) {
            loading = true;
            loadingCount++;
        }
    }

    public void exitLoading() {
        loading = false;
    }

    public int getLoadingCount() {
        return loadingCount;
    }
}
