/*
 * Requests the statistics list for one tennis match and lets the API helper write straight into
 * statisticsLive, so this class needs no callback of its own.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.entity.TennisMatchStatisticsBean;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TennisMatchStatisticsVM extends BaseViewModel {

    MatchHttpApi tennisApi;

    public LiveDataWrap<List<TennisMatchStatisticsBean>> statisticsLive = new LiveDataWrap<>();


    public TennisMatchStatisticsVM(@NonNull Application application, LifecycleOwner lifecycleOwner, FragmentManager fragmentManager) {
        super(application);
        tennisApi = new MatchHttpApi();

    }


    public void getStatistics(long matchId) {
        Map<String,Object> map=new HashMap<>();
        // The match id is boxed as a Long under the "matchId" key of the request parameter map.
        map.put("matchId",matchId);
        // Each call writes to the same holder, so a later request's result replaces an earlier
        // one.
        tennisApi.getTennisStatistics(map,statisticsLive);
    }


}
