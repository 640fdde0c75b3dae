/*
 * Loads three views of one tennis match by id (events, statistics and score), each into its own
 * LiveDataWrap. Each request is independent and may be called in any order or repeated; success
 * stores the data with setData and failure stores the code and message with setFailure. Score and
 * stat holders are private and reached through getters, while the events holder is a public field.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.TennisMatchEventBean;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.im.entity.TennisMatchScore;
import com.fenlelia.vip.common.im.entity.TennisStat;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.List;
import java.util.Map;

public class TennisMatchOutsVM extends BaseViewModel {

    MatchHttpApi tennisApi;



    private LiveDataWrap<TennisMatchScore> scoreLive = new LiveDataWrap<>();
    private LiveDataWrap<TennisStat> statLive = new LiveDataWrap<>();
    /**
     * Events come grouped in a map from a string key to that group's event list, exactly as the
     * API returns them.
     */
    public LiveDataWrap<Map<String, List<TennisMatchEventBean>>> eventsLive = new LiveDataWrap<>();


    public TennisMatchOutsVM(@NonNull Application application) {
        super(application);
        tennisApi=new MatchHttpApi();


    }

    public void getEvents(int tennisMatchId) {
        tennisApi.getTennisEvents(tennisMatchId, new TaskCallback<Map<String, List<TennisMatchEventBean>>>(this) {
            @Override
            public void onSuccess(Map<String, List<TennisMatchEventBean>> eventBeans) {
                // The map is stored as received, including a null one, so observers must handle an
                // empty or null result.
                eventsLive.setData(eventBeans);
            }

            @Override
            public void onFailed(int code, String msg) {
                eventsLive.setFailure(code, msg);
            }
        });

    }




    public void getStat(int tennisMatchId) {
        tennisApi.getTennisStat(tennisMatchId, new TaskCallback<TennisStat>(this) {
            @Override
            public void onSuccess(TennisStat stat) {
                statLive.setData(stat);
            }

            @Override
            public void onFailed(int code, String msg) {
                statLive.setFailure(code, msg);
            }
        });
    }


    public void getScore(int tennisMatchId) {
        tennisApi.getTennisScore(tennisMatchId, new TaskCallback<TennisMatchScore>(this) {
            @Override
            public void onSuccess(TennisMatchScore score) {
                scoreLive.setData(score);
            }

            @Override
            public void onFailed(int code, String msg) {
                scoreLive.setFailure(code, msg);
            }
        });
    }


    /**
     * Exposes the holder itself rather than a copy, so callers observe the same instance that
     * getStat updates.
     */
    public LiveDataWrap<TennisStat> getStatLive() {
        return statLive;
    }

    public LiveDataWrap<TennisMatchScore> getScoreLive() {
        return scoreLive;
    }
}
