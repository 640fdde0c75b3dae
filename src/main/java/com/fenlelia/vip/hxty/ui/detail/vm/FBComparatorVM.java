/*
 * Fetches three head-to-head statistics for one match (recent records, goal distribution and
 * historical standings) and publishes each result or failure into its own LiveDataWrap for the
 * screen to observe. setMatchInfo must run before any load method, because each load reads team,
 * match, league and season ids from matchInfo to build a string map of request parameters. Every
 * callback treats a null payload as a failure with code Integer.MIN_VALUE and the no-data string,
 * so observers see either data or a failure. Every failure is also logged with its code and
 * message.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.entity.GoalDistributeResult;
import com.fenlelia.vip.baselib.api.entity.MatchTeamInfo;
import com.fenlelia.vip.baselib.api.entity.TeamIntegralRecord;
import com.fenlelia.vip.baselib.api.entity.TeamRecentRecord;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.utils.LogUtil;

import app.resources4.StringRes2;

public class FBComparatorVM extends BaseViewModel {
    /**
     * Request helper shared by the three load methods; each call passes its parameter map and a
     * TaskCallback bound to this view model.
     */
    protected MatchHttpApi api=new MatchHttpApi();
    /**
     * Observed outputs, one per request; each load method writes only its own holder, with setData
     * on success or setFailure otherwise.
     */
    public LiveDataWrap<GoalDistributeResult> goalDistribution=new LiveDataWrap<>();
    public LiveDataWrap<TeamRecentRecord>recentRecord=new LiveDataWrap<>();
    public LiveDataWrap<TeamIntegralRecord>integralRecord=new LiveDataWrap<>();

    public FBComparatorVM(@NonNull Application application) {
        super(application);
    }
    /**
     * Match whose ids feed every request; it must be set before any load method runs.
     */
    protected MatchTeamInfo matchInfo;
    /**
     * Requests the two teams' recent results; size is sent as the record count, fixed as its text
     * form, and the guest and host ids go out under the away and home keys.
     */
    public void loadRecentRecords(int size,boolean fixed,boolean onlyLeague){
        Map<String,String> map=new HashMap<>();
        map.put("awayTeamId",matchInfo.getGuestTeamId());
        map.put("homeTeamId",matchInfo.getHostTeamId());
        map.put("fixed",String.valueOf(fixed));
        // With onlyLeague false the league filter is sent as an empty value rather than left out,
        // so the key is always present.
        map.put("leagueId",onlyLeague?matchInfo.getLeagueId():"");
        map.put("matchId",matchInfo.getMatchId());
        map.put("size",String.valueOf(size));
        api.getTeamRecentRecord(map, new TaskCallback<TeamRecentRecord>(this) {
            @Override
            public void onSuccess(TeamRecentRecord data) {
                if (data==null){
                    // A null body is routed through onFailed so that the holder gets a failure and
                    // the log line, the same as a server error.
                    onFailed(Integer.MIN_VALUE, ResourceUtils.getString(StringRes2.no_data));
                    return;
                }
                recentRecord.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                recentRecord.setFailure(code,msg);
                LogUtil.log(String.format("errCode:%s, errMsg:%s", code, msg));

            }
        });
    }




    public void setMatchInfo(MatchTeamInfo matchInfo) {
        this.matchInfo = matchInfo;
    }
    /**
     * 进球分布
     */
    public void loadGoalDistribution(boolean all) {
        Map<String,String> map=new HashMap<>();
        map.put("guestTeamId",matchInfo.getGuestTeamId());
        map.put("hostTeamId",matchInfo.getHostTeamId());
        // The all flag is sent as isSameGuestHost; unlike the recent-records call, team ids here
        // use the guest and host key names, and league and season are always sent.
        map.put("isSameGuestHost",String.valueOf(all));
        map.put("matchId",matchInfo.getMatchId());
        map.put("leagueId",matchInfo.getLeagueId());
        map.put("seasonId",matchInfo.getSeasonId());
        api.getGoalDistributeResult(map, new TaskCallback<GoalDistributeResult>(this) {
            @Override
            public void onSuccess(GoalDistributeResult data) {
                if (data==null){
                    onFailed(Integer.MIN_VALUE, ResourceUtils.getString(StringRes2.no_data));
                    return;
                }
                goalDistribution.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                goalDistribution.setFailure(code,msg);
                LogUtil.log(String.format("errCode:%s, errMsg:%s", code, msg));

            }
        });
    }
    /**
     * 历史积分
     */
    public void loadIntegralRecords() {
        Map<String,String> map=new HashMap<>();
        map.put("awayTeamId",matchInfo.getGuestTeamId());
        map.put("homeTeamId",matchInfo.getHostTeamId());
        map.put("leagueId",matchInfo.getLeagueId());
        map.put("matchId",matchInfo.getMatchId());
        map.put("seasonId",matchInfo.getSeasonId());
        // Side is always sent as all; no caller argument changes it.
        map.put("side","all");
        api.getTeamIntegralRecord(map, new TaskCallback<TeamIntegralRecord>(this) {
            @Override
            public void onSuccess(TeamIntegralRecord data) {
                if (data==null){
                    onFailed(Integer.MIN_VALUE, ResourceUtils.getString(StringRes2.no_data));
                    return;
                }
                integralRecord.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                integralRecord.setFailure(code,msg);
                LogUtil.log(String.format("errCode:%s, errMsg:%s", code, msg));

            }
        });
    }
}
