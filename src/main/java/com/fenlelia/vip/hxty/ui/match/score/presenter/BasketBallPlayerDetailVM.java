/*
 * Loads the sections of a basketball player detail screen, each through its own request on a
 * shared MatchHttpApi, and publishes every outcome to a matching MutableLiveData as a
 * LiveDataResult. All six load methods follow one pattern: the API call's return value goes to
 * addDisposable, a non-null payload is wrapped with setSuccess, and a null payload is routed into
 * the same callback's onFailed so observers see it as an error. The methods do not depend on each
 * other and can be called in any order, and each LiveData keeps only the latest result. Error
 * results here always carry code -1, whatever code the API reported.
 */
package com.fenlelia.vip.hxty.ui.match.score.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.BasketBallPlayerCareerStat;
import com.fenlelia.vip.baselib.api.data.BasketBallPlayerInfo;
import com.fenlelia.vip.baselib.api.data.BasketBallPlayerMatch;
import com.fenlelia.vip.baselib.api.data.FootballPlayerAbility;
import com.fenlelia.vip.baselib.api.data.FootballPlayerTransferRecord;
import com.fenlelia.vip.baselib.api.data.DrameLixTeamSeason;
import com.fenlelia.vip.common.base.BaseViewModel;

import java.util.List;

import app.livedata.LiveDataResult;

/**
 * @Package com.fenlelia.vip.hxty.ui.match.score.presenter
 * @Description: 篮球球员详情页VM
 */
public class BasketBallPlayerDetailVM extends BaseViewModel {
    /**
     * Created once per VM and shared by every load method below.
     */
    private MatchHttpApi api = new MatchHttpApi();

    /**
     * 球员信息
     */
    public MutableLiveData<LiveDataResult<BasketBallPlayerInfo>> playerInfoLive = new MutableLiveData<>();

    /**
     * 获取球员能力
     */
    public MutableLiveData<LiveDataResult<FootballPlayerAbility>> abilityLive = new MutableLiveData<>();

    /**
     * 获取球员的生涯统计
     */
    public MutableLiveData<LiveDataResult<List<BasketBallPlayerCareerStat>>> careerStatsLive = new MutableLiveData<>();

    /**
     * 获取球员的场次
     */
    public MutableLiveData<LiveDataResult<List<BasketBallPlayerMatch>>> matchesLive = new MutableLiveData<>();

    /**
     * 获取球员的转会记录
     */
    public MutableLiveData<LiveDataResult<FootballPlayerTransferRecord>> transferRecordLive = new MutableLiveData<>();

    /**
     * 获取球员效力的赛季
     */
    public MutableLiveData<LiveDataResult<List<DrameLixTeamSeason>>> teamSeasonsLive = new MutableLiveData<>();


    public BasketBallPlayerDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取球员能力
     */
    public void loadAbility(String playerId) {
        // The request's return value is handed to addDisposable from BaseViewModel, and playerId
        // is forwarded without any check.
        addDisposable(api.getFootballPlayerAbility(playerId, new TaskCallback<FootballPlayerAbility>(this) {
            @Override
            public void onSuccess(FootballPlayerAbility ability) {
                if (ability != null) {
                    LiveDataResult<FootballPlayerAbility> result = new LiveDataResult<>();
                    result.setSuccess(ability);
                    abilityLive.setValue(result);
                } else {
                    // A null payload becomes onFailed(-1, ""), and because the message is empty,
                    // onFailed substitutes the default 网络异常 text, so observers cannot tell an
                    // empty response from a network failure.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String described) {
                LiveDataResult<FootballPlayerAbility> result = new LiveDataResult<>();
                // The incoming code is dropped and -1 is stored. A null or empty described falls
                // back to the default message, and any other text is kept as the error message.
                result.setError(-1, TextUtils.isEmpty(described) ? "网络异常,请稍后再试" : described);
                abilityLive.setValue(result);
            }
        }));
    }

    /**
     * Publishes to teamSeasonsLive, and onCache is forwarded to the API unchanged, as it is for
     * career stats, player info and matches.
     */
    public void loadTeamSeasons(String playerId, boolean onCache) {
        addDisposable(api.getPlayerTeamSeasons(playerId, onCache, new TaskCallback<List<DrameLixTeamSeason>>(this) {
            @Override
            public void onSuccess(List<DrameLixTeamSeason> teamSeasons) {
                // An empty list is non-null and is therefore posted as a success, and only null
                // turns into an error.
                if (teamSeasons != null) {
                    LiveDataResult<List<DrameLixTeamSeason>> result = new LiveDataResult<>();
                    result.setSuccess(teamSeasons);
                    teamSeasonsLive.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String described) {
                LiveDataResult<List<DrameLixTeamSeason>> result = new LiveDataResult<>();
                result.setError(-1, TextUtils.isEmpty(described) ? "网络异常,请稍后再试" : described);
                teamSeasonsLive.setValue(result);
            }
        }));
    }

    /**
     * @Description: 获取球员的生涯统计
     */
    public void loadCareerStats(String playerId, boolean onCache, int type) {
        // type is forwarded as-is along with onCache. Each response overwrites careerStatsLive, so
        // if several types are requested back to back, observers end up holding whichever response
        // is delivered last.
        addDisposable(api.getBasketBallPlayerCareerStats(playerId, onCache, type, new TaskCallback<List<BasketBallPlayerCareerStat>>(this) {
            @Override
            public void onSuccess(List<BasketBallPlayerCareerStat> careerStats) {
                if (careerStats != null) {
                    LiveDataResult<List<BasketBallPlayerCareerStat>> result = new LiveDataResult<>();
                    result.setSuccess(careerStats);
                    careerStatsLive.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String described) {
                LiveDataResult<List<BasketBallPlayerCareerStat>> result = new LiveDataResult<>();
                result.setError(-1, TextUtils.isEmpty(described) ? "网络异常,请稍后再试" : described);
                careerStatsLive.setValue(result);
            }
        }));
    }

    /**
     * 获取球员信息
     */
    public void loadPlayerInfo(String playerId, boolean onCache) {
        // Player info uses the same null-to-error rule as the other loads and writes only to
        // playerInfoLive.
        addDisposable(api.getBasketBallPlayerInfo(playerId, onCache, new TaskCallback<BasketBallPlayerInfo>(this) {
            @Override
            public void onSuccess(BasketBallPlayerInfo info) {
                if (info != null) {
                    LiveDataResult<BasketBallPlayerInfo> result = new LiveDataResult<>();
                    result.setSuccess(info);
                    playerInfoLive.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String described) {
                LiveDataResult<BasketBallPlayerInfo> result = new LiveDataResult<>();
                result.setError(-1, TextUtils.isEmpty(described) ? "网络异常,请稍后再试" : described);
                playerInfoLive.setValue(result);
            }
        }));
    }

    /**
     * 获取球员的比赛场次统计
     */
    public void loadMatches(String identNo, String teamIds, boolean onCache) {
        // This load takes identNo and teamIds rather than playerId, both strings go to
        // api.playerMatchesUrl unchanged, and the result lands in matchesLive.
        addDisposable(api.playerMatchesUrl(identNo, teamIds, onCache, new TaskCallback<List<BasketBallPlayerMatch>>(this) {
            @Override
            public void onSuccess(List<BasketBallPlayerMatch> record) {
                if (record != null) {
                    LiveDataResult<List<BasketBallPlayerMatch>> result = new LiveDataResult<>();
                    result.setSuccess(record);
                    matchesLive.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String described) {
                LiveDataResult<List<BasketBallPlayerMatch>> result = new LiveDataResult<>();
                result.setError(-1, TextUtils.isEmpty(described) ? "网络异常,请稍后再试" : described);
                matchesLive.setValue(result);
            }
        }));
    }

    /**
     * 获取球员的转会记录
     */
    public void loadTransferRecord(String playerId) {
        // As with loadAbility, no onCache flag is passed here, and the result or error goes to
        // transferRecordLive.
        addDisposable(api.getFootballPlayerTransferRecord(playerId, new TaskCallback<FootballPlayerTransferRecord>(this) {
            @Override
            public void onSuccess(FootballPlayerTransferRecord record) {
                if (record != null) {
                    LiveDataResult<FootballPlayerTransferRecord> result = new LiveDataResult<>();
                    result.setSuccess(record);
                    transferRecordLive.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String described) {
                LiveDataResult<FootballPlayerTransferRecord> result = new LiveDataResult<>();
                result.setError(-1, TextUtils.isEmpty(described) ? "网络异常,请稍后再试" : described);
                transferRecordLive.setValue(result);
            }
        }));
    }
}
