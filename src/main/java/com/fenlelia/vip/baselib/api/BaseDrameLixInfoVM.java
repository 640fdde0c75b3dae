/*
 * Base view model that fetches a match's data through MatchHttpApi and publishes each response,
 * success or error, as a LiveDataResult in its own MutableLiveData. Callers start one of two
 * three-request batches: primary (match info, bar stats, season team stats) or survey (plans,
 * survey digital, survey info). Each callback decrements the shared pendingCount before posting
 * its result. Two abstract hooks let subclasses turn raw bar and season-team stats into display
 * lists. Favorite changes bypass the counter and report straight to the caller's callback.
 */
package com.fenlelia.vip.baselib.api;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.OwnerResultCallback;
import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.data.DrameLixInfo;
import com.fenlelia.vip.baselib.api.data.DrameLixInfoBarStat;
import com.fenlelia.vip.baselib.api.data.DrameLixInfoSeasonTeamStat;
import com.fenlelia.vip.baselib.api.data.DrameLixInfoSeasonTeamStatItem;
import com.fenlelia.vip.baselib.api.data.MatchPlanBean;
import com.fenlelia.vip.baselib.api.data.SoccerSurveyDigital;
import com.fenlelia.vip.baselib.api.data.SoccerSurveyInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.hxty2.entity.BarInfo;

import java.util.List;

import app.livedata.LiveDataResult;

public abstract class BaseDrameLixInfoVM extends BaseViewModel {

    /**
     * Passed to getBarStat so the API can map the raw stat into rows of BarInfo. The instance in
     * loadBarInfo forwards to toBarLists.
     */
    public interface BarStatConverter {
        List<List<BarInfo>> convert(DrameLixInfoBarStat barStat);
    }

    protected final MatchHttpApi api = new MatchHttpApi();

    public MutableLiveData<LiveDataResult<DrameLixInfo>> matchInfoData = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<List<List<BarInfo>>>> barInfoData =
        new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<List<DrameLixInfoSeasonTeamStatItem>>> seasonTeamData =
        new MutableLiveData<>();

    // Number of requests of the current batch that have not finished yet.
    protected int pendingCount = 0;

    public MutableLiveData<LiveDataResult<List<MatchPlanBean>>> matchPlanData =
        new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<SoccerSurveyDigital>> surveyDigitalData =
        new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<SoccerSurveyInfo>> surveyInfoData =
        new MutableLiveData<>();

    public BaseDrameLixInfoVM(@NonNull Application application) {
        super(application);
    }

    public boolean canRequest() {
        // A batch may start whenever fewer than three requests are outstanding. So once one of
        // three finishes (3 to 2), another batch is allowed.
        return pendingCount < 3;
    }

    public void loadAllPrimary(String matchId) {
        if (!canRequest()) {
            return;
        }
        // The count is set, not added to. Starting a batch with 2 still pending gives 3, not 5,
        // and later callbacks from both batches each subtract one.
        pendingCount = 3;
        loadMatchInfo(matchId);
        loadBarInfo(matchId);
        loadSeasonTeamStats(matchId);
    }

    public void loadAllSurvey(String matchId) {
        if (!canRequest()) {
            return;
        }
        pendingCount = 3;
        loadMatchPlans(matchId);
        loadSurveyDigital(matchId);
        loadSurveyInfo(matchId);
    }

    /**
     * true cancels the appointment and false adds it. The result goes only to the given callback,
     * and pendingCount is not touched.
     */
    public void setFavorite(boolean cancel, String matchId, OwnerResultCallback<String> callback) {
        if (cancel) {
            api.cancelAppointment(matchId, callback);
        } else {
            api.addAppointment(matchId, callback);
        }
    }

    protected void finishRequest() {
        // Every success and failure callback calls this once, even when a public load method runs
        // alone outside a batch. Such a lone call moves the count from 0 to -1.
        --pendingCount;
    }

    public void loadBarInfo(String matchId) {
        addDisposable(api.getBarStat(matchId, new BarStatConverter() {
            @Override
            public List<List<BarInfo>> convert(DrameLixInfoBarStat barStat) {
                return toBarLists(barStat);
            }
        }, new TaskCallback<List<List<BarInfo>>>(this) {
            @Override
            public void onFailed(int i, String s) {
                // A failure still counts as finished, and the observer gets a result carrying the
                // error code and message instead of data.
                finishRequest();
                LiveDataResult<List<List<BarInfo>>> result = new LiveDataResult<>();
                result.setError(i, s);
                barInfoData.setValue(result);
            }

            @Override
            public void onSuccess(List<List<BarInfo>> lists) {
                finishRequest();
                LiveDataResult<List<List<BarInfo>>> result = new LiveDataResult<>();
                result.setSuccess(lists);
                barInfoData.setValue(result);
            }
        }));
    }

    /**
     * Subclass hook called through the converter in loadBarInfo. Its return value is what
     * barInfoData publishes on success.
     */
    public abstract List<List<BarInfo>> toBarLists(DrameLixInfoBarStat pojo);

    public void loadMatchInfo(String matchId) {
        addDisposable(api.getDrameLixInfo(matchId, new TaskCallback<DrameLixInfo>(this) {
            @Override
            public void onSuccess(DrameLixInfo drameLixInfo) {
                finishRequest();
                LiveDataResult<DrameLixInfo> result = new LiveDataResult<>();
                result.setSuccess(drameLixInfo);
                matchInfoData.setValue(result);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                finishRequest();
                LiveDataResult<DrameLixInfo> result = new LiveDataResult<>();
                result.setError(errCode, errMsg);
                matchInfoData.setValue(result);
            }
        }));
    }

    public void loadMatchPlans(String matchId) {
        addDisposable(api.getMatchPlans(matchId, new TaskCallback<List<MatchPlanBean>>(this) {
            @Override
            public void onSuccess(List<MatchPlanBean> matchPlanBeans) {
                finishRequest();
                LiveDataResult<List<MatchPlanBean>> result = new LiveDataResult<>();
                result.setSuccess(matchPlanBeans);
                matchPlanData.setValue(result);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                finishRequest();
                LiveDataResult<List<MatchPlanBean>> result = new LiveDataResult<>();
                result.setError(errCode, errMsg);
                matchPlanData.setValue(result);
            }
        }));
    }

    /**
     * This method is private, so the survey digital and survey info requests start only through
     * loadAllSurvey, which has already set the counter.
     */
    private void loadSurveyDigital(String matchId) {
        addDisposable(api.getSoccerSurveyDigital(matchId, new TaskCallback<SoccerSurveyDigital>(this) {
            @Override
            public void onSuccess(SoccerSurveyDigital soccerSurveyDigital) {
                finishRequest();
                LiveDataResult<SoccerSurveyDigital> result = new LiveDataResult<>();
                result.setSuccess(soccerSurveyDigital);
                surveyDigitalData.setValue(result);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                finishRequest();
                LiveDataResult<SoccerSurveyDigital> result = new LiveDataResult<>();
                result.setError(errCode, errMsg);
                surveyDigitalData.setValue(result);
            }
        }));
    }

    private void loadSurveyInfo(String matchId) {
        addDisposable(api.getSoccerSurveyInfo(matchId, new TaskCallback<SoccerSurveyInfo>(this) {
            @Override
            public void onSuccess(SoccerSurveyInfo soccerSurveyInfo) {
                finishRequest();
                LiveDataResult<SoccerSurveyInfo> result = new LiveDataResult<>();
                result.setSuccess(soccerSurveyInfo);
                surveyInfoData.setValue(result);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                finishRequest();
                LiveDataResult<SoccerSurveyInfo> result = new LiveDataResult<>();
                result.setError(errCode, errMsg);
                surveyInfoData.setValue(result);
            }
        }));
    }

    public void loadSeasonTeamStats(String matchId) {
        addDisposable(api.getSeasonTeamStat(matchId,
            new TaskCallback<DrameLixInfoSeasonTeamStat>(this) {
                @Override
                public void onSuccess(DrameLixInfoSeasonTeamStat drameLixInfoSeasonTeamStat) {
                    finishRequest();
                    LiveDataResult<List<DrameLixInfoSeasonTeamStatItem>> result =
                        new LiveDataResult<>();
                    // A null body is replaced with an empty stat object, so toSeasonTeamItems
                    // always receives a non-null argument and the observer still gets a success.
                    if (drameLixInfoSeasonTeamStat == null) {
                        drameLixInfoSeasonTeamStat = new DrameLixInfoSeasonTeamStat();
                    }
                    result.setSuccess(toSeasonTeamItems(drameLixInfoSeasonTeamStat));
                    seasonTeamData.setValue(result);
                }

                @Override
                public void onFailed(int i, String s) {
                    finishRequest();
                    LiveDataResult<List<DrameLixInfoSeasonTeamStatItem>> result =
                        new LiveDataResult<>();
                    result.setError(i, s);
                    seasonTeamData.setValue(result);
                }
            }));
    }

    /**
     * Subclass hook that turns the season team stat, possibly the empty one built on a null body,
     * into the list published by seasonTeamData.
     */
    public abstract List<DrameLixInfoSeasonTeamStatItem> toSeasonTeamItems(
        DrameLixInfoSeasonTeamStat pojo);
}
