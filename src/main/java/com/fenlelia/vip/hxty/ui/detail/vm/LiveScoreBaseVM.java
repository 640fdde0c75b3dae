/*
 * Fetches one match item through the match HTTP API's getMatchItemWithFocus call and exposes it
 * through matchItem. That holder receives either the bean or the failure code and message from
 * loadMatchItem. Repeated calls each publish their own result into the same holder, so observers
 * see the latest one.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty.data.MatchItemBean;

public class LiveScoreBaseVM extends BaseViewModel {
    private MatchHttpApi api = new MatchHttpApi();
    public LiveDataWrap<MatchItemBean> matchItem = new LiveDataWrap<>();

    public LiveScoreBaseVM(@NonNull Application application) {
        super(application);
    }

    public void loadMatchItem(int matchId) {
        api.getMatchItemWithFocus(matchId, new TaskCallback<MatchItemBean>(this) {
            @Override
            public void onSuccess(MatchItemBean bean) {
                matchItem.setData(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                matchItem.setFailure(code, msg);
            }
        });
    }
}
