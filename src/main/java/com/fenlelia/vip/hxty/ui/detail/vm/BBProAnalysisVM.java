/*
 * Loads basketball analysis tables for a match (trends, score-gap lists, hot scores and
 * single-team scores) into plain MutableLiveData fields. Every loader reads matchId from teamInfo,
 * so setTeamInfo must be called first. Each list observable can carry null, an empty list or a
 * filled list, but which of these marks a failure differs from loader to loader, as noted on each
 * method.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.google.gson.Gson;
import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.HotScoreBottomData;
import com.fenlelia.vip.baselib.api.entity.BasketFenChaBean;
import com.fenlelia.vip.baselib.api.entity.MatchTeamInfo;
import com.fenlelia.vip.baselib.api.entity.SingleScoreBean;
import com.fenlelia.vip.baselib.api.entity.Trend;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.resources4.StringRes2;

public class BBProAnalysisVM extends BaseViewModel {

    private MatchHttpApi api = new MatchHttpApi();

    public MutableLiveData<List<Trend>> trendLive = new MutableLiveData<>();

    /**
     * Shared by every loader; its host and guest ids also decide which entries of a response
     * belong to each team.
     */
    private MatchTeamInfo teamInfo;

    public MutableLiveData<List<HotScoreBottomData>> hotScoreLive = new MutableLiveData<>();

    public MutableLiveData<List<SingleScoreBean>> singleScoreLive = new MutableLiveData<>();


    public MutableLiveData<List<BasketFenChaBean>> basketFenChaLive = new MutableLiveData<>();

    public BBProAnalysisVM(@NonNull Application application) {
        super(application);
    }

    /**
     * useLineup only decides whether the match's league id or an empty string is sent as leagueId;
     * fixed is sent as "true" or "false".
     */
    public void loadTrend(String size, boolean isFixed, boolean useLineup) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", teamInfo.getMatchId());
        map.put("size", size);
        if (useLineup)
            map.put("leagueId", teamInfo.getLeagueId());
        else
            map.put("leagueId", "");
        map.put("fixed", "" + isFixed);
        api.getTrend(map, new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                // Example: a body with a key only for the host team id gives [hostTrend, empty
                // Trend], and a body with neither key gives an empty list. optString returns an
                // empty string for a missing key, and Gson turns that into null.
                List<Trend> trendList = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String hostTrendStr = jsonObject.optString(teamInfo.getHostTeamId());
                    String guestTrendStr = jsonObject.optString(teamInfo.getGuestTeamId());
                    Gson gson = new Gson();
                    Trend hostTrend1 = gson.fromJson(hostTrendStr, Trend.class);
                    Trend guestTrend1 = gson.fromJson(guestTrendStr, Trend.class);

                    if (hostTrend1 != null || guestTrend1 != null) {
                        trendList.add(hostTrend1==null?new Trend():hostTrend1);
                        trendList.add(guestTrend1==null?new Trend():guestTrend1);
                    }
                    // Published outcomes are two trends with the host first, an empty list when
                    // neither team has data or parsing throws, and null only from onFailed.
                    trendLive.setValue(trendList);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    trendLive.setValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                trendLive.setValue(null);
            }
        });
    }

    public void setTeamInfo(MatchTeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }

    /**
     * A null or empty body publishes an empty list, while a request failure publishes null, so
     * observers can tell missing data from an error.
     */
    public void loadBasketFenCha(boolean isFixed, String size) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", teamInfo.getMatchId());
        map.put("limit", size);
        map.put("fixed", String.valueOf(isFixed));
        api.getFenChaList(map, new TaskCallback<List<BasketFenChaBean>>(this) {
            @Override
            public void onSuccess(List<BasketFenChaBean> basketFenChaBeans) {
                if (basketFenChaBeans == null || basketFenChaBeans.isEmpty()) {
                    basketFenChaLive.setValue(new ArrayList<>());
                } else {
                    basketFenChaLive.setValue(basketFenChaBeans);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                basketFenChaLive.setValue(null);
            }
        });
    }

    /**
     * Always sends an empty leagueId. An empty body (through onFailed) and a request failure both
     * publish an empty list, so observers cannot tell the two apart.
     */
    public void loadHotScore(boolean fixed, String size) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", teamInfo.getMatchId());
        map.put("limit", size);
        map.put("leagueId", "");
        map.put("fixed", "" + fixed);
        api.getHotScoreBottom(map, new TaskCallback<List<HotScoreBottomData>>(this) {
            @Override
            public void onSuccess(List<HotScoreBottomData> hotScoreBottomData) {
                if (hotScoreBottomData == null || hotScoreBottomData.isEmpty()) {
                    onFailed(-1, ResourceUtils.getString(StringRes2.defaultErrorRes));
                } else {
                    hotScoreLive.setValue(hotScoreBottomData);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                hotScoreLive.setValue(new ArrayList<>());

            }
        });
    }

    /**
     * An empty body goes through onFailed and, like a request failure, publishes null; a filled
     * body publishes [host, guest] or an empty list.
     */
    public void loadSingleScore(String size, boolean isFixed) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", teamInfo.getMatchId());
        map.put("limit", size);
        map.put("fixed", String.valueOf(isFixed));

        api.getSingleScoreList(map, new TaskCallback<List<SingleScoreBean>>(this) {
            @Override
            public void onSuccess(List<SingleScoreBean> singleScoreBeans) {
                if (singleScoreBeans == null || singleScoreBeans.isEmpty()) {
                    onFailed(-1, ResourceUtils.getString(StringRes2.defaultErrorRes));
                } else {
                    String hostTeamId = teamInfo.getHostTeamId();
                    List<SingleScoreBean> singleScoreBeanList1 = new ArrayList<>();
                    SingleScoreBean hostBean = null, guestBean = null;
                    // Any non-null entry whose team id differs from the host's is treated as the
                    // guest, and a later entry overwrites an earlier one in the same role.
                    for (SingleScoreBean bean : singleScoreBeans) {
                        if (bean == null)
                            continue;
                        if (hostTeamId.equals(bean.getTeamId())) {
                            hostBean = bean;
                            hostBean.setTeamLogo(teamInfo.getHostTeamLogo());
                            hostBean.setTeamName(teamInfo.getHostTeamName());
                        } else {
                            guestBean = bean;
                            guestBean.setTeamLogo(teamInfo.getGuestTeamLogo());
                            guestBean.setTeamName(teamInfo.getGuestTeamName());
                        }
                    }

                    // Both teams must be found; with only one found the result is an empty list
                    // rather than a one-item list.
                    if (guestBean == null || hostBean == null) {
                        singleScoreLive.setValue(new ArrayList<>());
                    } else {
                        singleScoreBeanList1.add(hostBean);
                        singleScoreBeanList1.add(guestBean);
                        singleScoreLive.setValue(singleScoreBeanList1);
                    }

                }
            }

            @Override
            public void onFailed(int code, String message) {
                singleScoreLive.setValue(null);

            }
        });
    }
}
