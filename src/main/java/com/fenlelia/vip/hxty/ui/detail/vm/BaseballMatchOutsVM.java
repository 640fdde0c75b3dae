/*
 * Requests the full score of one baseball match and publishes either the result or the error code
 * and message through one LiveDataWrap, which the UI reads through getScoreData.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.im.entity.BaseballAllScore;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

public class BaseballMatchOutsVM extends BaseViewModel {
    private MatchHttpApi api=new MatchHttpApi();

    public BaseballMatchOutsVM(@NonNull Application application) {
        super(application);
    }

    private LiveDataWrap<BaseballAllScore> scoreData=new LiveDataWrap<>();


    public LiveDataWrap<BaseballAllScore> getScoreData() {
        return scoreData;
    }

    /**
     * Each call starts a new request and hands its handle to addDisposable. Whichever response
     * arrives last decides what scoreData holds, because both callbacks write to the same wrap.
     */
    public void loadAllScore(int matchId){
        addDisposable(api.getBaseballScore(matchId, new TaskCallback<BaseballAllScore>(this) {
            @Override
            public void onSuccess(BaseballAllScore data) {
                scoreData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                scoreData.setFailure(code,msg);
            }
        }));
    }

}
