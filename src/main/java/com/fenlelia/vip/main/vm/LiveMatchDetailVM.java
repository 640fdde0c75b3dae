/*
 * Fetches one match's detail and publishes only its sport id on the sportId wrapper, or the
 * failure code and message. The request is registered through addDisposable.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.bridge.LiveApi;
import callback2.TaskCallback;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty.data.MatchItemBean;

public class LiveMatchDetailVM extends BaseViewModel {

    private LiveApi api = new LiveApi();
    public LiveDataWrap<Integer> sportId = new LiveDataWrap<>();

    public LiveMatchDetailVM(@NonNull Application application) {
        super(application);
    }

    public void loadMatch(String matchId) {
        addDisposable(api.getMatchDetail(matchId, new TaskCallback<MatchItemBean>(this) {
            @Override
            public void onSuccess(MatchItemBean data) {
                // Only the sport id is kept; the rest of MatchItemBean is not stored.
                sportId.setData(data.getSportId());
            }

            @Override
            public void onFailed(int code, String msg) {
                sportId.setFailure(code, msg);
            }
        }));
    }
}
