/*
 * Loads the extend info, FIFA world ranking and player ranking for one season and publishes each
 * through its own LiveDataWrap. All three requests read the shared season field, so a setter must
 * run before any load method. The pending and refreshed flags are only stored and read back here.
 */
package com.fenlelia.vip.hxty.ui.match.score.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.DrameLixRankData;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.List;

import app.livedata.LiveDataResult;

public class DrameLixRankVM extends BaseViewModel {
    private MatchHttpApi api=new MatchHttpApi();
    /**
     * Only stored and returned by the accessors here; this class never reads the flag itself.
     */
    private boolean refreshed;
    private boolean pending;

    /**
     * Sent with every request; it stays null until one of the two setters is called.
     */
    private String season;
    public LiveDataWrap<List<DrameLixRankData.FifaRank>> fifaRankLive=new LiveDataWrap<>();
    public LiveDataWrap<List<DrameLixRankData.PlayerRank>> playerRankLive=new LiveDataWrap<>();
    public LiveDataWrap<DrameLixRankData.Extend> extendLive=new LiveDataWrap<>();
    public DrameLixRankVM(@NonNull Application application) {
        super(application);
    }


    public boolean isPending() {
        return pending;
    }
    public void setRefreshed(boolean refreshed){
        this.refreshed =refreshed;
    }
    /**
     * Converts a null season to an empty string through ValueUtils.nullToEmpty before storing it.
     * setSeason stores its argument unchanged, null included.
     */
    public void setEncodedSeason(String season){
        this.season= ValueUtils.nullToEmpty(season);
    }
    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    /**
     * A success always posts a wrapped result, even when the data is null.
     */
    public void loadExtend(){
        api.getRankExtend(season, new TaskCallback<DrameLixRankData.Extend>(this) {
            @Override
            public void onSuccess(DrameLixRankData.Extend data) {
                LiveDataResult<DrameLixRankData.Extend> res=new LiveDataResult<>();
                res.setSuccess(data);
                extendLive.setValue(res);
            }

            @Override
            public void onFailed(int code, String s) {
                // An empty failure message is replaced by the same fixed network-error text the
                // load methods use.
                extendLive.setFailure(code, TextUtils.isEmpty(s)?"网络异常,请稍后再试":s);
            }
        });
    }

    /***
     * fifa世界排名接口
     */
    public void loadFifaRank(){
        // Follows the same success and failure handling as loadExtend.
        api.getFifaRank(season, new TaskCallback<List<DrameLixRankData.FifaRank>>(this) {
            @Override
            public void onSuccess(List<DrameLixRankData.FifaRank> fifaRanks) {
                LiveDataResult<List<DrameLixRankData.FifaRank>> res=new LiveDataResult<>();
                res.setSuccess(fifaRanks);
                fifaRankLive.setValue(res);
            }

            @Override
            public void onFailed(int i, String s) {
                fifaRankLive.setFailure(i, TextUtils.isEmpty(s)?"网络异常,请稍后再试":s);
            }
        });
    }
    /**
     * 球员排名
     */
    public void loadPlayerRank(){
        // Follows the same success and failure handling as loadExtend.
        api.getPlayerRank(season, new TaskCallback<List<DrameLixRankData.PlayerRank>>(this) {
            @Override
            public void onSuccess(List<DrameLixRankData.PlayerRank> playerRanks) {
                LiveDataResult<List<DrameLixRankData.PlayerRank>> res=new LiveDataResult<>();
                res.setSuccess(playerRanks);
                playerRankLive.setValue(res);
            }

            @Override
            public void onFailed(int i, String s) {
                playerRankLive.setFailure(i, TextUtils.isEmpty(s)?"网络异常,请稍后再试":s);
            }
        });
    }

    public boolean isRefreshed() {
        return refreshed;
    }
}
