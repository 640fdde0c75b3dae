/*
 * Loads points-table, ranking, promotion and season-stage data for football and basketball and
 * publishes each result to its own LiveData field. Each load method starts one MatchHttpApi
 * request whose TaskCallback writes success or failure into the matching field. The methods differ
 * in how they report an empty response. Some post a null LiveData value, some post a success
 * result holding null, and the LiveDataWrap fields pass the response through unchanged. Observers
 * must handle each field according to the convention its method uses.
 */
package com.fenlelia.vip.hxty.ui.match.score.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.BasketBallExendBean;
import com.fenlelia.vip.baselib.api.data.BasketBallRankBean;
import com.fenlelia.vip.baselib.api.data.BasketballPromotionChart;
import com.fenlelia.vip.baselib.api.data.FootBallRankBean;
import com.fenlelia.vip.baselib.api.data.FootballPromotionChart;
import com.fenlelia.vip.baselib.api.data.IntegralAppendInfo;
import com.fenlelia.vip.baselib.api.data.IntegralBasketballUseData;
import com.fenlelia.vip.baselib.api.data.IntegralTabBean;
import com.fenlelia.vip.baselib.api.data.IntegralUseData;
import com.fenlelia.vip.baselib.api.data.Promotion;
import com.fenlelia.vip.baselib.api.data.ScoreBasketballData;
import com.fenlelia.vip.baselib.api.data.ScoreData;
import com.fenlelia.vip.baselib.api.data.SeasonStageGroup;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.List;

import app.livedata.LiveDataResult;

public class DrameLixIntegralVM extends BaseViewModel {
    /**
     * One API instance is shared by all load methods of this view model.
     */
    private MatchHttpApi api=new MatchHttpApi();
    /**
     * Each LiveDataResult holds either a success payload or an error code and message. For the
     * rank, score and tab fields, a null LiveData value means the request succeeded but returned
     * nothing.
     */
    public MutableLiveData<LiveDataResult<IntegralUseData>> integralUseLive=new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<IntegralTabBean>>> integralTabLive=new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<ScoreData>>> scoreLive=new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<FootBallRankBean>> footballRankLive=new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<BasketBallRankBean>> basketballRankLive=new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<IntegralAppendInfo>> appendInfoLive=new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<FootballPromotionChart>>> footballPromotionLive=new MutableLiveData<>();
    /**
     * Holds the raw bean with no result wrapper, so a failed request cannot be told apart from a
     * null response.
     */
    public MutableLiveData<BasketBallExendBean> basketballExtendLive=new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<IntegralBasketballUseData>> basketballUseLive=new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<Promotion>>> promotionLive=new MutableLiveData<>();
    /**赛季阶段*/
    public LiveDataWrap<List<SeasonStageGroup>> seasonStageLive=new LiveDataWrap<>();
    /**篮球积分走势*/
    public LiveDataWrap<List<BasketballPromotionChart>> basketballPromotionLive=new LiveDataWrap<>();
    public DrameLixIntegralVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Uses the same basketball score request as loadBasketballIntegral but keeps only the first
     * group's promotions list. The list is copied into a new ArrayList, so a null list from the
     * server becomes an empty success. The returned request is registered through addDisposable.
     */
    public void loadPromotions(String season, String matchId, int round){
        addDisposable(api.getBasketballScoreData(season, matchId, round, new TaskCallback<List<ScoreBasketballData>>(this) {
            @Override
            public void onSuccess(List<ScoreBasketballData> datas) {
                LiveDataResult<List<Promotion>> dataResult=new LiveDataResult<>();
                if (datas!=null&&datas.size()>0){
                    List<Promotion> promotions=new ArrayList<>();
                    if(datas.get(0).getPromotionsList()!=null) {
                        promotions.addAll(datas.get(0).getPromotionsList());
                    }
                    dataResult.setSuccess(promotions);
                }else {
                    // A null or empty response posts a success result whose data is null, not an
                    // error.
                    dataResult.setSuccess(null);
                }
                promotionLive.setValue(dataResult);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                LiveDataResult<List<Promotion>> dataResult=new LiveDataResult<>();
                // An empty server message is replaced by a fixed network-error text so the view
                // always has something to show.
                dataResult.setError(errorCode, TextUtils.isEmpty(message)?"网络异常,请稍后再试":message);
                promotionLive.setValue(dataResult);
            }
        }));
    }
    /**
     * Builds the basketball table from the same response as loadPromotions. The description comes
     * from the first group's promotions, and replaceIntegralBean receives every group along with
     * the requested round.
     */
    public void loadBasketballIntegral(String season, String matchId, int round){
        addDisposable(api.getBasketballScoreData(season, matchId, round, new TaskCallback<List<ScoreBasketballData>>(this) {
            @Override
            public void onSuccess(List<ScoreBasketballData> datas) {
                LiveDataResult<IntegralBasketballUseData> dataResult=new LiveDataResult<>();
                if (datas!=null&&datas.size()>0){
                    IntegralBasketballUseData useData=new IntegralBasketballUseData();
                    useData.setDesc(datas.get(0).getPromotionsList());
                    useData.setIntegralList(useData.replaceIntegralBean(datas,round));
                    dataResult.setSuccess(useData);
                }else {
                    dataResult.setSuccess(null);
                }
                basketballUseLive.setValue(dataResult);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                LiveDataResult<IntegralBasketballUseData> dataResult=new LiveDataResult<>();
                dataResult.setError(errorCode, TextUtils.isEmpty(message)?"网络异常,请稍后再试":message);
                basketballUseLive.setValue(dataResult);
            }
        }));
    }

    /**
     * 足球积分榜
     */
    public void loadFootballRank(String matchId){
        // A null bean posts a null LiveData value instead of a wrapped result, so observers see
        // null for "no data" and an error result for failure.
        api.getFootBallRank(matchId, new TaskCallback<FootBallRankBean>(this) {
            @Override
            public void onSuccess(FootBallRankBean bean) {
                LiveDataResult<FootBallRankBean> dataResult=null;
                if(bean!=null){
                    dataResult=new LiveDataResult<>();
                    dataResult.setSuccess(bean);
                    footballRankLive.setValue(dataResult);
                }else{
                    footballRankLive.setValue(null);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                LiveDataResult<FootBallRankBean> dataResult=new LiveDataResult<>();
                dataResult.setError(i, TextUtils.isEmpty(s)?"网络异常,请稍后再试":s);
                footballRankLive.setValue(dataResult);
            }
        });
    }
    public void loadAppendInfo(long matchId){
        // The numeric match id is sent as its decimal string. A null info is still wrapped as a
        // success result.
        api.getIntegralAppendInfo(String.valueOf(matchId), new TaskCallback<IntegralAppendInfo>(this) {
            @Override
            public void onSuccess(IntegralAppendInfo info) {
                LiveDataResult<IntegralAppendInfo> dataResult=new LiveDataResult<>();
                dataResult.setSuccess(info==null?null:info);
                appendInfoLive.setValue(dataResult);
            }

            @Override
            public void onFailed(int i, String s) {
                LiveDataResult<IntegralAppendInfo> dataResult=new LiveDataResult<>();
                dataResult.setError(i, TextUtils.isEmpty(s)?"网络异常,请稍后再试":s);
                appendInfoLive.setValue(dataResult);
            }
        });
    }
    public void loadScores(String season, long matchId, int type){
        // The type value is passed through unchanged. An empty list, like a null one, posts a null
        // LiveData value.
        api.getScoreList(season, String.valueOf(matchId), type, new TaskCallback<List<ScoreData>>(this) {
            @Override
            public void onSuccess(List<ScoreData> scoreData) {
                LiveDataResult<List<ScoreData>> dataResult=null;
                if(scoreData!=null&&scoreData.size()>0) {
                    dataResult=new LiveDataResult<>();
                    dataResult.setSuccess(scoreData);
                    scoreLive.setValue(dataResult);
                }else{
                    scoreLive.setValue(null);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                LiveDataResult<List<ScoreData>> dataResult=new LiveDataResult<>();
                dataResult.setError(i, TextUtils.isEmpty(s)?"网络异常,请稍后再试":s);
                scoreLive.setValue(dataResult);
            }
        });
    }
    public void loadFootballPromotion(String season, long matchId){
        // A null chart list is wrapped as a success result holding null; an empty list is posted
        // as it is.
        api.getFootballPromotionChart(season, String.valueOf(matchId), new TaskCallback<List<FootballPromotionChart>>(this) {
            @Override
            public void onSuccess(List<FootballPromotionChart> footballPromotionCharts) {
                LiveDataResult<List<FootballPromotionChart>> dataResult=new LiveDataResult<>();
                dataResult.setSuccess(footballPromotionCharts==null?null:footballPromotionCharts);
                footballPromotionLive.setValue(dataResult);
            }

            @Override
            public void onFailed(int i, String s) {
                LiveDataResult<List<FootballPromotionChart>> dataResult=new LiveDataResult<>();
                dataResult.setError(i, TextUtils.isEmpty(s)?"网络异常,请稍后再试":s);
                footballPromotionLive.setValue(dataResult);
            }
        });
    }
    /**
     * 获取积分榜标签
     */
    public void loadIntegralTabs(String season){
        // Only a non-empty tab list is wrapped; a null or empty response posts null to
        // integralTabLive.
        api.getIntegralTabs(season, new TaskCallback<List<IntegralTabBean>>(this) {
            @Override
            public void onSuccess(List<IntegralTabBean> integralTabBeans) {
                LiveDataResult<List<IntegralTabBean>> dataResult=null;
                if(integralTabBeans!=null&&integralTabBeans.size()>0) {
                    dataResult=new LiveDataResult<>();
                    dataResult.setSuccess(integralTabBeans);
                    integralTabLive.setValue(dataResult);
                }else{
                    integralTabLive.setValue(null);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                LiveDataResult<List<IntegralTabBean>> dataResult=new LiveDataResult<>();
                dataResult.setError(i, TextUtils.isEmpty(s)?"网络异常,请稍后再试":s);
                integralTabLive.setValue(dataResult);
            }
        });
    }

    public void loadIntegralUse(String season, int matchId,int round){
        // The round value is not sent with the request. It and the match id are used only by
        // replaceIntegralBean to build the local list from the returned scores. The description
        // comes from the first score item's promotions.
        api.getIntegralScoreList(season, String.valueOf(matchId), new TaskCallback<List<ScoreData>>(this) {
            @Override
            public void onSuccess(List<ScoreData> scoreData) {
                LiveDataResult<IntegralUseData> dataResult=new LiveDataResult<>();
                if(scoreData!=null&&scoreData.size()>0){
                    IntegralUseData useData=new IntegralUseData();
                    useData.setDesc(scoreData.get(0).getPromotions());
                    useData.setIntegralList(useData.replaceIntegralBean(scoreData,round,matchId));

                    dataResult.setSuccess(useData);
                }else{
                    dataResult.setSuccess(null);
                }
                integralUseLive.setValue(dataResult);

            }

            @Override
            public void onFailed(int i, String s) {
                LiveDataResult<IntegralUseData> dataResult=new LiveDataResult<>();
                dataResult.setError(i, TextUtils.isEmpty(s)?"网络异常,请稍后再试":s);
                integralUseLive.setValue(dataResult);
            }
        });
    }
    public void loadBasketballExtend(String matchId){
        // Posts the bean as it arrives. The failure branch ignores the code and message.
        api.getBasketballExend(matchId, new TaskCallback<BasketBallExendBean>(this) {
            @Override
            public void onSuccess(BasketBallExendBean basketBallExendBean) {
                basketballExtendLive.setValue(basketBallExendBean);
            }

            @Override
            public void onFailed(int i, String s) {
                // A failed request posts null, the same value a null success response would post.
                basketballExtendLive.setValue(null);
            }
        });
    }
    public void loadBasketballRank(String matchId){
        // Follows the same null-versus-error convention as loadFootballRank.
        api.getBasketballRank(matchId, new TaskCallback<BasketBallRankBean>(this) {
            @Override
            public void onSuccess(BasketBallRankBean bean) {
                LiveDataResult<BasketBallRankBean> dataResult=null;
                if(bean!=null){
                    dataResult=new LiveDataResult<>();
                    dataResult.setSuccess(bean);
                    basketballRankLive.setValue(dataResult);
                }else{
                    basketballRankLive.setValue(null);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                LiveDataResult<BasketBallRankBean> dataResult=new LiveDataResult<>();
                dataResult.setError(i, TextUtils.isEmpty(s)?"网络异常,请稍后再试":s);
                basketballRankLive.setValue(dataResult);
            }
        });
    }

    /**
     * 篮球积分走势
     */
    public void loadBasketballPromotion(String seasons,String matchId){
        // setData and setFailure on LiveDataWrap receive the response and the error exactly as
        // given. Unlike the methods above, no fallback message is applied here. The request is
        // registered through addDisposable.
        addDisposable(api.getBasketballPromotionChart(seasons, matchId, new TaskCallback<List<BasketballPromotionChart>>(this) {
            @Override
            public void onSuccess(List<BasketballPromotionChart> res) {
                basketballPromotionLive.setData(res);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                basketballPromotionLive.setFailure(errorCode, message);
            }
        }));
    }
    public void loadSeasonStages(String seasons){
        // Uses the same LiveDataWrap pattern and addDisposable registration as
        // loadBasketballPromotion.
        addDisposable(api.getBasketballSeasonStage(seasons, new TaskCallback<List<SeasonStageGroup>>(this) {
            @Override
            public void onSuccess(List<SeasonStageGroup> res) {
                seasonStageLive.setData(res);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                seasonStageLive.setFailure(errorCode, message);
            }
        }));
    }

}
