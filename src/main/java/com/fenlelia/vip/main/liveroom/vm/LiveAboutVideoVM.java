/*
 * Loads videos related to an anchor and publishes them through a LiveDataWrap that callers reach
 * only through its getter. Server results pass through GreenLiveManager's filter before they are
 * published, and failures forward the server's code and message unchanged.
 */
package com.fenlelia.vip.main.liveroom.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.data.LiveAboutVideo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import app.common2.GreenLiveManager;

import java.util.List;

import app.bridge.LiveApi;

/**
 * 相关视频
 */
public class LiveAboutVideoVM extends BaseViewModel {

    private LiveApi api = new LiveApi();

    private LiveDataWrap<List<LiveAboutVideo>> aboutVideos = new LiveDataWrap<>();


    public LiveDataWrap<List<LiveAboutVideo>> getAboutVideos() {
        return aboutVideos;
    }

    public void loadAboutVideos(String anchorId) {
        // The request's returned disposable is passed to addDisposable from the base ViewModel
        // rather than kept in a field here.
        addDisposable(api.getAboutVideos(anchorId, new TaskCallback<List<LiveAboutVideo>>(this) {
            @Override
            public void onSuccess(List<LiveAboutVideo> data) {
                aboutVideos.setData(GreenLiveManager.INSTANCE.filterAboutVideos(data));
            }

            @Override
            public void onFailed(int code, String msg) {
                aboutVideos.setFailure(code, msg);
            }
        }));
    }

    public LiveAboutVideoVM(@NonNull Application application) {
        super(application);
    }
}
