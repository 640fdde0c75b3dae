/*
 * Base ViewModel that loads score-list data from five JSON POST endpoints and holds each result in
 * its own LiveDataWrap. Each fetch method posts the given params to the base URL plus one
 * endpoint, reads the body as a list of strings on the io scheduler, and maps it through its own
 * function into a response object. Only the event list is subscribed here: loadEventList fills in
 * request params, then posts either the response or the error to eventListData together with the
 * LoadingType. dispatchResult and sneakyThrow carry the error path back into the private
 * postResult.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.vm;

import io.reactivex.schedulers.Schedulers;
import android.app.Application;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.api.ApiService;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchEventListResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListExtendsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListOdsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchListStaticInfoResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import rxhttp.RxHttp;


import scorelist.EventListErrorConsumer;
import scorelist.MatchEventMapper;
import scorelist.MatchExtendsMapper;
import scorelist.OddsListFunction;
import scorelist.PeriodAndStatsListFunction;
import scorelist.LoadingType;
import scorelist.StaticInfoListFunction;

/**
 * Subclasses build on the protected fetch methods and the param readers; the five public
 * LiveDataWrap fields are what the UI observes.
 */
abstract public class BaseScoreVM extends BaseViewModel {

    /**
     * 周期与比分
     */
    public LiveDataWrap<MatchListPeriodAndStatsResponse> periodAndStatsData=new LiveDataWrap<>();

    /**
     * 赔率数据
     */
    public LiveDataWrap<MatchListOdsResponse> oddsData=new LiveDataWrap<>();

    /**
     * 静态数据
     */
    public LiveDataWrap<MatchListStaticInfoResponse> staticInfoData=new LiveDataWrap<>();

    /**
     * 扩展数据
     */
    public LiveDataWrap<MatchListExtendsResponse> extendsData=new LiveDataWrap<>();

    /**
     * 事件列表
     */
    public LiveDataWrap<MatchEventListResponse> eventListData=new LiveDataWrap<>();

    /**
     * 接口数据
     */
    protected ApiService apiService=new ApiService();

    public BaseScoreVM(@NonNull Application application) {
        super(application);
    }

    //获取周期与比分
    protected Observable<MatchListPeriodAndStatsResponse> fetchPeriodAndStats(Map<String, Object> params){
        // The request goes to the base URL plus the endpoint path. PeriodAndStatsListFunction turns the
        // body into a response object.
        return apiService.getApi(RxHttp.postJson(RequestApi.getBaseUrl()+ApiService.periodAndStatsUrl))
                .addAll(params)
                .asResponseList(String.class)
                .subscribeOn(Schedulers.io())
                .map(new PeriodAndStatsListFunction());
    }

    //赔率
    protected Observable<MatchListOdsResponse> fetchOdds(Map<String, Object>params){
        // Same request shape as fetchPeriodAndStats, with the odds endpoint and OddsListFunction
        // doing the conversion.
        return apiService.getApi(RxHttp.postJson(RequestApi.getBaseUrl()+ApiService.oddsUrl))
                .addAll(params)
                .asResponseList(String.class)
                .subscribeOn(Schedulers.io())
                .map(new OddsListFunction());

    }

    //静态数据
    protected Observable<MatchListStaticInfoResponse> fetchStaticInfo(Map<String, Object> params){
        return apiService.getApi(RxHttp.postJson(RequestApi.getBaseUrl()+ApiService.staticInfoUrl))
                .addAll(params)
                .asResponseList(String.class)
                .subscribeOn(Schedulers.io())
                .map(new StaticInfoListFunction());
    }

    //扩展数据
    protected Observable<MatchListExtendsResponse> fetchExtends(Map<String, Object>params){
        return apiService.getApi(RxHttp.postJson(RequestApi.getBaseUrl()+ApiService.extendsUrl))
                .addAll(params)
                .asResponseList(String.class)
                .subscribeOn(Schedulers.io())
                .map(new MatchExtendsMapper());
    }

    //事件列表
    protected Observable<MatchEventListResponse> fetchEventList(Map<String,Object>params){
        // Only this fetch is subscribed in this class, through loadEventList.
        return apiService.getApi(RxHttp.postJson(RequestApi.getBaseUrl()+ApiService.eventListUrl))
                .addAll(params)
                .asResponseList(String.class)
                .subscribeOn(Schedulers.io())
                .map(new MatchEventMapper());
    }

    /**
     * Falls back to 1 when the key is absent. The cast needs an Integer: {"sportType": 2} gives 2,
     * while a Long 2L throws ClassCastException, which is caught and printed, so the result is 1.
     */
    protected int getSportType(Map<String,Object>params){
        int type= 1;
        try {
            if (params.get("sportType")!=null){
                type=(int)params.get("sportType");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return  type;
    }

    /**
     * Returns "" when the key is absent or holds a non-String value, because the failed cast is
     * caught.
     */
    protected String getStatus(Map<String,Object>params){
        String status="";
        try {
            if (params.get("status")!=null){
                status=(String) params.get("status");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return  status;
    }


    public void loadEventList(Map<String,Object>params, LoadingType e){
        // A null map is replaced so the puts below succeed. Otherwise the caller's own map is
        // changed by them.
        if(params==null){
            params=new HashMap<>();
        }
        // userId is added only for a positive uid, so guests send no userId key.
        if (RequestApi.getUid()!=null&&RequestApi.getUid()>0){
            Long uid= RequestApi.getUid();
            params.put("userId",uid);
        }
        params.put("isFormated",1);
        // The subscription goes through addDisposable, and results are observed on the main thread
        // before they reach the LiveData.
        addDisposable(fetchEventList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventListResponse -> {
                    postEventList(e,eventListResponse);
                },new EventListErrorConsumer(this,e)));
    }

    private   void postEventList(LoadingType e,MatchEventListResponse response) throws Exception {
        if(response!=null&&response.dataList!=null){
            int listSize=response.dataList.size();
        }
        // The LoadingType goes along as the extra, so observers can tell which kind of load
        // produced this result.
        eventListData.setDataWithExtra(response,e);
    }

    private  void postResult(LoadingType e,ErrorInfo throwable) throws Exception {
        eventListData.setFailureWithExtra(throwable.getErrorCode(),throwable.getErrorMsg(),e);
    }

   /**
    * Static and taking the ViewModel as an argument, so an outside consumer such as
    * EventListErrorConsumer can reach the private postResult. Anything it throws, checked or not,
    * is passed on through sneakyThrow.
    */
   public static void dispatchResult(BaseScoreVM self,LoadingType e,ErrorInfo throwable){
        try {
            self.postResult(e,throwable);

        }catch (Throwable ee){
            throw sneakyThrow(ee);
        }
    }

    // Rethrows the original exception unchanged, even when it is checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this line just throws the given object. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
