/*
 * Loads lineup and per-person details for a match screen and publishes each kind of request into
 * its own LiveDataWrap, which holds either data or a failure code and message. The football
 * lineup, player, coach and judge info and the basketball player stats and per-player match
 * details are fetched independently. No load depends on another, so they can run in any order.
 * Three holders are private and reached only through getters; the rest are public fields.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.BasketballPlayerStatBean;
import com.fenlelia.vip.baselib.api.data.BasketballStatDetail;
import com.fenlelia.vip.baselib.api.data.MatchLineup;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.data.bean.FootballCoachInfo;
import com.fenlelia.vip.common.data.bean.FootballJudgeInfo;
import com.fenlelia.vip.common.data.bean.FootballPlayerInfo;
import com.fenlelia.vip.common.data.bean.FootballPlayerInfoDetail;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.Map;

import org.json.JSONObject;

import app.resources4.StringRes2;

public class MatchBattleArrayVM extends BaseViewModel {
    MatchHttpApi api = new MatchHttpApi();

    private LiveDataWrap<MatchLineup> lineup = new LiveDataWrap<>();
    public LiveDataWrap<FootballPlayerInfo> playerInfo = new LiveDataWrap<>();
    public LiveDataWrap<FootballPlayerInfoDetail> playerInfoDetail = new LiveDataWrap<>();
    public LiveDataWrap<FootballCoachInfo> coachInfo = new LiveDataWrap<>();

    public LiveDataWrap<FootballJudgeInfo> judgeInfo = new LiveDataWrap<>();

    private LiveDataWrap<BasketballPlayerStatBean> basketballPlayerStat = new LiveDataWrap<>();
    private LiveDataWrap<Map<String, BasketballStatDetail>> basketballStatDetails=new LiveDataWrap<>();

    public MatchBattleArrayVM(@NonNull Application application) {
        super(application);
    }

    /**
     * col3 is passed through unchanged. The field is reached through the outer instance because
     * the callback parameter has the same name and shadows it.
     */
    public void loadPlayerDetail(int matchId, int lineupType, int playerId, int col3) {
        api.getFootballPlayerDetail(matchId, lineupType, playerId, col3, new TaskCallback<FootballPlayerInfoDetail>(this) {
            @Override
            public void onSuccess(FootballPlayerInfoDetail playerInfoDetail) {
                MatchBattleArrayVM.this.playerInfoDetail.setData(playerInfoDetail);
            }

            @Override
            public void onFailed(int code, String msg) {
                MatchBattleArrayVM.this.playerInfoDetail.setFailure(code, msg);
            }
        });
    }

    /**
     * When the server returns a judge without a name, the name passed in by the caller is filled
     * in before publishing.
     */
    public void loadJudgeInfo(int matchId, int lineupType, int playerId, String name) {
        api.getFootballJudgeInfo(matchId, lineupType, playerId, new TaskCallback<FootballJudgeInfo>(this) {
            @Override
            public void onSuccess(FootballJudgeInfo info) {
                if (TextUtils.isEmpty(info.getName())) {
                    info.setName(name);
                }
                judgeInfo.setData(info);
            }

            @Override
            public void onFailed(int code, String msg) {
                judgeInfo.setFailure(code, msg);
            }
        });
    }

    public void loadPlayerInfo(int matchId, int lineupType, int playerId, int col3) {
        api.getFootballPlayerInfo(matchId, lineupType, playerId, col3, new TaskCallback<FootballPlayerInfo>(this) {
            @Override
            public void onSuccess(FootballPlayerInfo footballPlayerInfo) {
                playerInfo.setData(footballPlayerInfo);
            }

            @Override
            public void onFailed(int code, String msg) {
                playerInfo.setFailure(code, msg);
            }
        });
    }

    /**
     * Private holder exposed only here; every loadLineup call writes into this same instance.
     */
    public LiveDataWrap<MatchLineup> getLineup() {
        return lineup;
    }

    public LiveDataWrap<BasketballPlayerStatBean> getBasketballPlayerStat(){
        return basketballPlayerStat;
    }

    public LiveDataWrap<Map<String, BasketballStatDetail>> getBasketballStatDetails(){
        return basketballStatDetails;
    }

    /**
     * Only the player id is sent, and each result overwrites the previous one in
     * basketballPlayerStat.
     */
    public void loadBasketballPlayerStat(int playerId) {
        api.getBasketballPlayerStat(playerId, new TaskCallback<BasketballPlayerStatBean>(this) {
            @Override
            public void onSuccess(BasketballPlayerStatBean basketballPlayerStatBean) {
                basketballPlayerStat.setData(basketballPlayerStatBean);
            }

            @Override
            public void onFailed(int code, String msg) {
                basketballPlayerStat.setFailure(code,msg);
            }
        });

    }

    /**
     * The API hands back the raw response string, so this method unwraps the envelope itself. Code
     * 200 publishes the data field parsed into a map, and any other code publishes that code and
     * msg as a failure. An empty body fails with -1 and the empty-response text, and any parse
     * exception fails with -1 and the parse-failure text.
     */
    public void loadBasketballStatDetails(int matchId, String team,boolean isHomeTeam){
        api.getPlayerMatchDetail(matchId, team, isHomeTeam, new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String jsonStr) {
                try {
                    if(!TextUtils.isEmpty(jsonStr)){
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        if(200==jsonObj.optInt("code")){
                            String data = jsonObj.optString("data");
                            if(data!=null){
                                // The TypeToken keeps the generic key and value types, which Gson
                                // needs to build BasketballStatDetail values instead of generic
                                // maps.
                                Map<String,BasketballStatDetail> map = new Gson().fromJson(data, new TypeToken<Map<String,BasketballStatDetail>>() { }.getType());

                                basketballStatDetails.setData(map);
                            }else{
                                basketballStatDetails.setData(null);
                            }

                        }else{
                            basketballStatDetails.setFailure(jsonObj.optInt("code"),jsonObj.optString("msg"));
                        }

                    }else{
                        basketballStatDetails.setFailure(-1, ResourceUtils.getString(StringRes2.emptyResponseMessage));
                    }
                } catch (Exception e) {
                    basketballStatDetails.setFailure(-1, ResourceUtils.getString(StringRes2.parseFailureMessage));
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                basketballStatDetails.setFailure(code,msg);
            }
        });
    }

    public void loadLineup(int matchId) {
        api.getMatchLineup(matchId, new TaskCallback<MatchLineup>(this) {
            @Override
            public void onSuccess(MatchLineup matchLineup) {
                lineup.setData(matchLineup);
            }

            @Override
            public void onFailed(int code, String msg) {
                lineup.setFailure(code, msg);
            }
        });
    }

    /**
     * The caller's values take precedence over the server's. The team logo is always replaced,
     * even by null or empty, while icon and name replace picUrl and name only when they are
     * non-empty.
     */
    public void loadCoachInfo(int matchId, int lineupType, int playerId, String logo, String icon, String name) {
        api.getFootballCoachInfo(matchId, lineupType, playerId, new TaskCallback<FootballCoachInfo>(this) {
            @Override
            public void onSuccess(FootballCoachInfo footballCoachInfo) {
                footballCoachInfo.setTeamLogo(logo);
                if (!TextUtils.isEmpty(icon)) {
                    footballCoachInfo.setPicUrl(icon);
                }
                if (!TextUtils.isEmpty(name)) {
                    footballCoachInfo.setName(name);
                }
                coachInfo.setData(footballCoachInfo);
            }

            @Override
            public void onFailed(int code, String msg) {
                coachInfo.setFailure(code, msg);
            }
        });
    }
}
