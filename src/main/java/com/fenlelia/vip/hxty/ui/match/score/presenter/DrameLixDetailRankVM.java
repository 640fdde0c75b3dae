/*
 * Loads international ranking lists and the selector options shown with them, posting each through
 * a LiveDataWrap. loadRanks is the entry point: it fetches the selector items once, and only when
 * they exist does it call fetchRanks, which builds the request map for the given rank type. If
 * loading the selector items fails, it stops there and sends no ranking request.
 * confederationNames maps the confederation codes to their display names, including the ALL value
 * that fetchRanks turns into an empty string.
 */
package com.fenlelia.vip.hxty.ui.match.score.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.FifaRankData;
import com.fenlelia.vip.baselib.api.data.SelectItem;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty.ui.match.score.activity.BBB;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.livedata.LiveDataResult;

public class DrameLixDetailRankVM extends BaseViewModel {
    private MatchHttpApi api = new MatchHttpApi();
    public LiveDataWrap<List<FifaRankData>> rankListLive = new LiveDataWrap<>();
    public LiveDataWrap<List<SelectItem>> selectItemsLive = new LiveDataWrap<>();

    /**
     * Filled once in the constructor with seven entries, and its ALL key is the same value that
     * fetchRanks replaces with an empty string.
     */
    public Map<String,String> confederationNames = new HashMap<>();
    public DrameLixDetailRankVM(@NonNull Application application) {
        super(application);
        confederationNames.put("ALL","全部国家");
        confederationNames.put("UEFA","欧洲");
        confederationNames.put("AFC","亚洲");
        confederationNames.put("CAF","非洲");
        confederationNames.put("CONMEBOL","南美洲");
        confederationNames.put("CONCACAF","北美洲");
        confederationNames.put("OFC","大洋洲");
    }

    /**
     * confederation:洲际联盟
     * 加载国际足联排行榜
     */
    private void fetchRanks(String confederation,int pageNum,int pageSize,int gender,int type) {
        // confederation must not be null, because equals is called on it. ALL is sent as an empty
        // string and any other code is sent unchanged.
        confederation = confederation.equals("ALL") ? "" : confederation;
        Map<String,Object> map = new HashMap();
        // CLUB sends confederation plus pageNum and pageSize, while FOOTBALL and BASKETBALL send
        // confederation plus gender. Any other type leaves the map empty but still makes the
        // request.
        if(type == BBB.RankType.CLUB){
            map.put("confederation",confederation);
            map.put("pageNum",pageNum);
            map.put("pageSize",pageSize);
        }else if(type == BBB.RankType.FOOTBALL || type == BBB.RankType.BASKETBALL){
            map.put("confederation",confederation);
            map.put("gender",gender);
        }
        api.getFifaRankList(map,type, new TaskCallback<List<FifaRankData>>(this) {
            @Override
            public void onSuccess(List<FifaRankData> data) {
                // The result is marked both through setSuccess and setSuccessed(true) before it is
                // set on rankListLive, and a null list is still posted as a success.
                LiveDataResult<List<FifaRankData>> result = new LiveDataResult<>();
                result.setSuccess(data);
                result.setSuccessed(true);
                rankListLive.setValue(result);
            }

            @Override
            public void onFailed(int code, String described) {
                rankListLive.setFailure(code, (TextUtils.isEmpty(described) ? "网络异常,请稍后再试" : described));
            }
        });
    }

    public void loadRanks(String confederation,int pageNum,int pageSize,int gender,int type){
        // Selector items are fetched only while the cached list is null or empty, so later calls
        // go straight to fetchRanks.
        if (selectItemsLive.getData() == null || selectItemsLive.getData().size() == 0) {
            api.getFifaRankSelectItems(new TaskCallback<List<SelectItem>>(this) {
                @Override
                public void onSuccess(List<SelectItem> data) {
                    selectItemsLive.setData(data);
                    // The rank request is chained after the items arrive, and the anonymous
                    // callback uses the arguments captured from this loadRanks call.
                    fetchRanks(confederation,pageNum,pageSize,gender,type);
                }
                @Override
                public void onFailed(int code, String described) {
                    // On failure the rank list is never requested, so rankListLive keeps whatever
                    // value it held before.
                    selectItemsLive.setFailure(code, TextUtils.isEmpty(described) ? "网络异常,请稍后再试" : described);
                }
            });
        } else {
            fetchRanks(confederation,pageNum,pageSize,gender,type);
        }
    }

}
