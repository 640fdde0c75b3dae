/*
 * Fetches the audience list for a viewer and anchor pair and publishes it through the public
 * audiences LiveDataWrap, forwarding the success data or the failure code and message as received.
 */
package com.fenlelia.vip.main.liveroom.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.data.entity.Audience;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.List;

import app.bridge.LiveApi;

public class LiveAudienceVM extends BaseViewModel {

    private LiveApi api = new LiveApi();
    /**
     * 拉取观众列表
     */
    public LiveDataWrap<List<Audience>> audiences = new LiveDataWrap<>();


    /**
     * 获取观众列表
     */
    public void loadAudience(String uid, String anchorId) {
        // The parameter is named audiences2 so it does not shadow the field it is written to; the
        // request's disposable goes to addDisposable.
        addDisposable(api.getAudience(uid, anchorId, new TaskCallback<List<Audience>>(this) {

            @Override
            public void onSuccess(List<Audience> audiences2) {
                audiences.setData(audiences2);
            }

            @Override
            public void onFailed(int i, String s) {
                audiences.setFailure(i, s);
            }
        }));
    }


    public LiveAudienceVM(@NonNull Application application) {
        super(application);
    }
}
