/*
 * MatchInfoVM requests the list of tips for one match from MatchHttpApi and publishes either that
 * list or the failure code and message through the matchTips field.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.MatchTipsBean;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.List;

public class MatchInfoVM extends BaseViewModel {


    MatchHttpApi   matchApi = new MatchHttpApi();
    public LiveDataWrap<List<MatchTipsBean>> matchTips = new LiveDataWrap<>();

    public MatchInfoVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call starts a new request, and the result goes to observers of matchTips; the callback
     * is built with this view model passed in.
     */
    public void loadMatchTips(int matchId) {
        matchApi.getMatchTips(matchId, new TaskCallback<List<MatchTipsBean>>(this) {
            @Override
            public void onSuccess(List<MatchTipsBean> data) {
                matchTips.setData(data);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                matchTips.setFailure(code, errorMsg);
            }
        });
    }
}
