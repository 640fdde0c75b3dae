/*
 * Holds a LiveApi and a liveDetail wrapper that observers can bind to; no method here starts a
 * request.
 */
package com.fenlelia.vip.main.liveroom.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import app.bridge.LiveApi;

public class MobileLiveChatVM extends BaseViewModel {

    private LiveApi liveApi = new LiveApi();
    /**
     * Nothing in this class writes to liveDetail, so it only gets data if code outside sets it.
     */
    public LiveDataWrap<LiveDetailEntityV4> liveDetail = new LiveDataWrap<>();

    public MobileLiveChatVM(@NonNull Application application) {
        super(application);
    }
}
