/*
 * Loads the data section of a season's schedule library: the stat tabs, the ranking summary and
 * the stat rows for a chosen tab, each posted to its own MutableLiveData as a LiveDataResult.
 * loadRankExtend and loadData read the seasonId and hostGuestType fields, so setFilter or
 * setSeasonId should run before them, while loadTabs depends only on its argument. Success posts
 * the payload even when it is null. Failures keep the code the API reported and fall back to a
 * default message when the description is empty.
 */
package com.fenlelia.vip.hxty.ui.match.score.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.DrameLixData;
import com.fenlelia.vip.baselib.api.data.DrameLixDataTab;
import com.fenlelia.vip.baselib.api.data.DrameLixRankData;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.MmkvUtils;
import app.strings.StringConstants;

import app.livedata.LiveDataResult;

/**
 * @Description: 赛程库->数据
 */
public class DrameLixDataVM extends BaseViewModel {
    private MatchHttpApi api = new MatchHttpApi();

    /**
     * 获取数据
     */
    public MutableLiveData<LiveDataResult<List<DrameLixData>>> dataListLive = new MutableLiveData<>();
    /**
     * 获取分页
     */
    public MutableLiveData<LiveDataResult<List<DrameLixDataTab>>> tabsLive = new MutableLiveData<>();
    /**
     * 排行榜汇总
     */
    public MutableLiveData<LiveDataResult<DrameLixRankData.Extend>> rankExtendLive = new MutableLiveData<>();

    // filter
    private String seasonId;
    /**
     * Stays 0 until setFilter is called, and loadData sends it as a string.
     */
    private int hostGuestType;

    public DrameLixDataVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Stores the value as given, including null, whereas setFilter passes it through
     * ValueUtils.nullToEmpty.
     */
    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }


    /**
     * 加载排行榜汇总信息
     */
    public void loadRankExtend() {
        // Sends only seasonId, which is still null if no setter has run yet.
        api.getDrameLixRankExtend(seasonId, new TaskCallback<DrameLixRankData.Extend>(this) {
            @Override
            public void onSuccess(DrameLixRankData.Extend rankExtend) {
                LiveDataResult<DrameLixRankData.Extend> result = new LiveDataResult<>();
                result.setSuccess(rankExtend);
                rankExtendLive.setValue(result);
            }

            @Override
            public void onFailed(int code, String described) {
                LiveDataResult<DrameLixRankData.Extend> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(described) ? "网络异常,请稍后再试" : described);
                rankExtendLive.setValue(result);
            }
        });
    }

    /**
     * @Description: 根据条件加载资料数据
     */
    public void loadData(int statType) {
        // Every query value is a String, so with hostGuestType 0 and statType 2 the map holds
        // seasonId, "0" and "2". statType is also passed to the API as a separate argument.
        final Map<String, String> query = new HashMap<>();
        query.put("seasonId", seasonId);
        query.put("hostGuestType", hostGuestType + "");
        query.put("statType", statType + "");

        api.getDrameLixData(query, statType, new TaskCallback<List<DrameLixData>>(this) {
            @Override
            public void onSuccess(List<DrameLixData> dataList) {
                LiveDataResult<List<DrameLixData>> result = new LiveDataResult<>();
                result.setSuccess(dataList);
                dataListLive.setValue(result);
            }

            @Override
            public void onFailed(int code, String described) {
                LiveDataResult<List<DrameLixData>> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(described) ? "网络异常,请稍后再试" : described);
                dataListLive.setValue(result);
            }
        });
    }


    /**
     * @Description: 获取分页
     */
    public void loadTabs(int type) {
        api.getDrameLixDataTab(type, new TaskCallback<List<DrameLixDataTab>>(this) {
            @Override
            public void onSuccess(List<DrameLixDataTab> dataTabList) {
                LiveDataResult<List<DrameLixDataTab>> result = new LiveDataResult<>();
                // riskFlag 开启时移除指定的统计分页
                if(MmkvUtils.getBoolOrDefault("riskFlag",true)){
                    if(dataTabList!=null){
                        // Matches are collected first and removed afterwards, because removing
                        // from the list inside the for-each loop would throw
                        // ConcurrentModificationException.
                        List<DrameLixDataTab> removeList = new ArrayList<>();
                        for(DrameLixDataTab drameLixDataTab:dataTabList){
                            // A tab is dropped when its stat name exactly equals either prefix
                            // constant followed by 统计, and a null stat name never matches.
                            if((StringConstants.riskStatPrefix+"统计").equals(drameLixDataTab.getStatName()) || (StringConstants.riskStatPrefixAlt+"统计").equals(drameLixDataTab.getStatName())){
                                removeList.add(drameLixDataTab);
                            }
                        }
                        // This changes the same list object the callback received, before it is
                        // posted.
                        dataTabList.removeAll(removeList);
                    }
                }
                // A null list skips the filtering step and is still posted as a success.
                result.setSuccess(dataTabList);
                tabsLive.setValue(result);
            }

            @Override
            public void onFailed(int code, String described) {
                LiveDataResult<List<DrameLixDataTab>> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(described) ? "网络异常,请稍后再试" : described);
                tabsLive.setValue(result);
            }
        });
    }


    public void setFilter(String seasonId, int hostGuestType) {
        // Unlike setSeasonId, this passes seasonId through ValueUtils.nullToEmpty before storing
        // it.
        this.seasonId = ValueUtils.nullToEmpty(seasonId);
        this.hostGuestType = hostGuestType;
    }
}
