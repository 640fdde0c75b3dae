/*
 * Loads the football analysis sections of a match detail screen and publishes each one through its
 * own LiveDataWrap: recent form for either team, head-to-head history, combined history,
 * half/full-time figures, league standings and the lineup. Each loader builds a string-valued
 * parameter map and calls MatchHttpApi. Its TaskCallback then either adapts the response
 * (attaching teamInfo, reordering or filtering it) and calls setData, or calls setFailure with the
 * server text or the default error string. Every loader except loadLineup reads ids from teamInfo,
 * so setTeamInfo must be called first. The host and guest head-to-head requests run as a chain,
 * and the guest request starts only after the host response arrives.
 */
package com.fenlelia.vip.hxty.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.MatchHalfFullInfoBean;
import com.fenlelia.vip.baselib.api.data.MatchLineup;
import com.fenlelia.vip.baselib.api.data.MatchLineupItemBean;
import com.fenlelia.vip.baselib.api.entity.AnalysisFbHistory;
import com.fenlelia.vip.baselib.api.entity.AnalysisHistory;
import com.fenlelia.vip.baselib.api.entity.LeaguePoint;
import com.fenlelia.vip.baselib.api.entity.LeaguePointGroup;
import com.fenlelia.vip.baselib.api.entity.MatchTeamInfo;
import com.fenlelia.vip.baselib.api.entity.RecentHistory;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.resources4.StringRes2;

/**
 * Each loader writes only its own observables, so loaders can run in any order once teamInfo is
 * set; the two head-to-head loaders are the exception and share guestHistoryList.
 */
public class AnalysisFbVM extends BaseViewModel {

    /**
     * 赛事分析的api
     */
    protected MatchHttpApi analysisApi = new MatchHttpApi();
    /**
     * 足球历史
     */
    public LiveDataWrap<AnalysisFbHistory> fbHistory = new LiveDataWrap<>();

    /**
     * 联赛积分排名
     */
    public LiveDataWrap<LeaguePointGroup> leaguePointGroup = new LiveDataWrap<>();

    /**
     * 阵容
     */
    public LiveDataWrap<MatchLineup> lineup = new LiveDataWrap<>();

    /**
     * 半全场
     */
    public LiveDataWrap<List<MatchHalfFullInfoBean>> halfFullInfo = new LiveDataWrap<>();

    /**
     * Match and team ids used by every loader except loadLineup. It is null until setTeamInfo
     * runs, and any loader that reads it before then throws a NullPointerException; successful
     * responses also get it attached so views can read team names and logos.
     */
    protected MatchTeamInfo teamInfo;
    /**
     * 近期战绩（主队）
     */
    public LiveDataWrap<RecentHistory> hostRecent = new LiveDataWrap<>();

    /**
     * 近期战绩（客队）
     */
    public LiveDataWrap<RecentHistory> guestRecent = new LiveDataWrap<>();

    /**
     * 历史交锋（主队）
     */
    public LiveDataWrap<AnalysisHistory> hostHistory = new LiveDataWrap<>();
    /**
     * 历史交锋（客队）
     */
    public LiveDataWrap<AnalysisHistory> guestHistory = new LiveDataWrap<>();

    /**
     * 历史交锋（主客队列表）
     */
    public LiveDataWrap<List<AnalysisHistory>> guestHistoryList = new LiveDataWrap<>();

    /**
     * Holds at most two entries, the host row first and then the guest row, picked out of the
     * standings by loadLeaguePoints.
     */
    public LiveDataWrap<List<LeaguePoint>> leaguePoints = new LiveDataWrap<>();

    /**
     * 阵容
     */
    public MatchBattleArrayVM battleArrayVM;

    /**
     * Creates the companion MatchBattleArrayVM with the same Application, so battleArrayVM is
     * non-null as soon as this view model exists.
     */
    public AnalysisFbVM(@NonNull Application application) {
        super(application);
        battleArrayVM = new MatchBattleArrayVM(application);
    }


    /**
     * Shared head-to-head request for one team of the match. The caller's callback decides which
     * observables receive the result, which lets the host and guest loaders reuse this call.
     */
    private void loadAnalysisHistory(String matchId, String teamId, TaskCallback<AnalysisHistory> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("teamId", teamId);
        analysisApi.getTeamHistory(map, callback);
    }

    /**
     * Guest recent form with side "all" and an empty leagueId in place of the match's league id.
     */
    public void loadAllGuestRecentNoLeague(String size) {
        loadGuestRecent(teamInfo.getMatchId(), "", teamInfo.getGuestTeamId(), "all", size);
    }

    /**
     * Second step of the head-to-head chain, called only from loadHostHistory with a list that may
     * already hold the host entry. On a usable result it appends the guest entry, so the list ends
     * as [host, guest] or just [guest], and it publishes both the list and the single guest
     * history.
     */
    private void loadGuestHistory(List<AnalysisHistory> list) {
        loadAnalysisHistory(teamInfo.getMatchId(), teamInfo.getGuestTeamId(), new TaskCallback<AnalysisHistory>(this) {
            @Override
            public void onSuccess(AnalysisHistory analysisHistory) {
                // An empty match list counts as a failure, just like a null body.
                if (analysisHistory != null && analysisHistory.getMatches() != null && analysisHistory.getMatches().size() > 0) {
                    // teamInfo must be attached first, because the next three lines read the guest
                    // name, logo and id back from it.
                    analysisHistory.setTeamInfo(teamInfo);
                    analysisHistory.setCurrTeamName(analysisHistory.getTeamInfo().getGuestTeamName());
                    analysisHistory.setCurrTeamLogo(analysisHistory.getTeamInfo().getGuestTeamLogo());
                    analysisHistory.setCurrTeamId(analysisHistory.getTeamInfo().getGuestTeamId());
                    list.add(analysisHistory);
                    guestHistoryList.setData(list);
                    guestHistory.setData(analysisHistory);
                } else {
                    // The list failure is set here with Integer.MIN_VALUE and then again through
                    // onFailed with code -1; guestHistory fails only through onFailed. A host
                    // entry already in the list is not published in this case.
                    guestHistoryList.setFailure(Integer.MIN_VALUE, ResourceUtils.getString(StringRes2.defaultErrorRes));
                    onFailed(-1, ResourceUtils.getString(StringRes2.defaultErrorRes));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Both guest observables fail together, and the default message replaces empty
                // server text.
                guestHistoryList.setFailure(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes2.defaultErrorRes) : message);
                guestHistory.setFailure(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes2.defaultErrorRes) : message);
            }
        });
    }

    /**
     * Guest recent form with side "all", filtered by the match's league id.
     */
    public void loadAllGuestRecent(String size) {
        loadGuestRecent(teamInfo.getMatchId(), teamInfo.getLeagueId(), teamInfo.getGuestTeamId(), "all", size);
    }

    /**
     * Guest recent form with side "guest", filtered by the match's league id.
     */
    public void loadGuestSideRecent(String size) {
        loadGuestRecent(teamInfo.getMatchId(), teamInfo.getLeagueId(), teamInfo.getGuestTeamId(), "guest", size);
    }

    /**
     * Guest recent form with side "guest" and an empty leagueId.
     */
    public void loadGuestSideRecentNoLeague(String size) {
        loadGuestRecent(teamInfo.getMatchId(), "", teamInfo.getGuestTeamId(), "guest", size);
    }

    /**
     * Routes a recent-form response to guestRecent. Unlike the history loaders, any non-null body
     * is published as it is, and only a null body fails, with code Integer.MIN_VALUE.
     */
    private void loadGuestRecent(String matchId, String leagueId, String teamId, String side, String size) {
        requestRecent(matchId, leagueId, teamId, side, size, new TaskCallback<RecentHistory>(this) {
            @Override
            public void onSuccess(RecentHistory recentHistory) {
                if (recentHistory != null) {
                    recentHistory.setTeamInfo(teamInfo);
                    guestRecent.setData(recentHistory);
                } else {
                    guestRecent.setFailure(Integer.MIN_VALUE, ResourceUtils.getString(StringRes2.defaultErrorRes));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                guestRecent.setFailure(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes2.defaultErrorRes) : message);

            }
        });
    }

    /**
     * Host recent form with side "all", filtered by the match's league id.
     */
    public void loadAllHostRecent(String size) {
        loadHostRecent(teamInfo.getMatchId(), teamInfo.getLeagueId(), teamInfo.getHostTeamId(), "all", size);
    }

    /**
     * Loads the combined history for the match. Example: loadFbHistory(false, true, "10") sends
     * matchId, fixed "true", size "10" and leagueId "", so useLeague=false drops the league
     * filter.
     */
    public void loadFbHistory(boolean useLeague, boolean isFixed, String size) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", teamInfo.getMatchId());
        map.put("fixed", String.valueOf(isFixed));
        map.put("size", size);
        map.put("leagueId", useLeague ? teamInfo.getLeagueId() : "");
        analysisApi.getFootballHistory(map, new TaskCallback<AnalysisFbHistory>(this) {
            @Override
            public void onSuccess(AnalysisFbHistory analysisFbHistory) {
                // A null match list fails with code 0, while an empty but non-null list is still
                // published.
                if (analysisFbHistory != null && analysisFbHistory.getMatches() != null) {
                    analysisFbHistory.setTeamInfo(teamInfo);
                    fbHistory.setData(analysisFbHistory);
                } else {
                    fbHistory.setFailure(0, ResourceUtils.getString(StringRes2.defaultErrorRes));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                fbHistory.setFailure(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes2.defaultErrorRes) : message);
            }
        });
    }

    /**
     * Mirror of loadGuestRecent that routes results to hostRecent; only a null body fails, with
     * Integer.MIN_VALUE.
     */
    private void loadHostRecent(String matchId, String leagueId, String teamId, String side, String size) {
        requestRecent(matchId, leagueId, teamId, side, size, new TaskCallback<RecentHistory>(this) {
            @Override
            public void onSuccess(RecentHistory recentHistory) {
                if (recentHistory != null) {
                    recentHistory.setTeamInfo(teamInfo);
                    hostRecent.setData(recentHistory);
                } else {
                    hostRecent.setFailure(Integer.MIN_VALUE, ResourceUtils.getString(StringRes2.defaultErrorRes));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                hostRecent.setFailure(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes2.defaultErrorRes) : message);
            }
        });
    }

    /**
     * Builds the five-key query shared by all recent-form loaders. Every value is a string: an
     * empty leagueId drops the league, and side is one of "all", "host" or "guest" as passed by
     * the callers.
     */
    private void requestRecent(String matchId, String leagueId, String teamId, String side, String size, TaskCallback<RecentHistory> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("teamId", teamId);
        map.put("side", side);
        map.put("leagueId", leagueId);
        map.put("size", size);
        analysisApi.getRecentHistory(map, callback);
    }

    /**
     * Host recent form with side "host", filtered by the match's league id.
     */
    public void loadHostSideRecent(String size) {
        loadHostRecent(teamInfo.getMatchId(), teamInfo.getLeagueId(), teamInfo.getHostTeamId(), "host", size);
    }

    /**
     * Host recent form with side "host" and an empty leagueId.
     */
    public void loadHostSideRecentNoLeague(String size) {
        loadHostRecent(teamInfo.getMatchId(), "", teamInfo.getHostTeamId(), "host", size);
    }

    /**
     * Loads the half-time/full-time figures. Here the size goes under the key matchSize, not size
     * as in loadFbHistory.
     */
    public void loadHalfFullInfo(boolean useLeague, boolean isFixed, String size) {

        Map<String, String> map = new HashMap<>();
        map.put("matchId", teamInfo.getMatchId());
        map.put("fixed", String.valueOf(isFixed));
        map.put("matchSize", size);
        map.put("leagueId", useLeague ? teamInfo.getLeagueId() : "");

        analysisApi.getHalfFullInfo(map, new TaskCallback<List<MatchHalfFullInfoBean>>(this) {
            @Override
            public void onSuccess(List<MatchHalfFullInfoBean> list) {
                // Only a response of exactly six items is published; a null body or any other size
                // leaves halfFullInfo without a new value.
                if (list != null && list.size() == 6) {
                    // 重新排序，并在前三项与后三项之间插入一个类型为 "3" 的分隔项
                    List<MatchHalfFullInfoBean> newList = new ArrayList<>();
                    // Example: input positions [0,1,2,3,4,5] become [1,2,0,separator,3,5,4], seven
                    // items in all. The result relies on the server returning the six items in
                    // fixed positions.
                    newList.add(list.get(1));
                    newList.add(list.get(2));
                    newList.add(list.get(0));
                    MatchHalfFullInfoBean emptyBean = new MatchHalfFullInfoBean();
                    emptyBean.setHostGuestType("3");
                    newList.add(emptyBean);
                    newList.add(list.get(3));
                    newList.add(list.get(5));
                    newList.add(list.get(4));
                    halfFullInfo.setData(newList);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Every failure posts code 0 with the default message, ignoring the server's code
                // and text.
                halfFullInfo.setFailure(0, ResourceUtils.getString(StringRes2.defaultErrorRes));
            }
        });
    }

    /**
     * Publishes the host and guest standings rows to leaguePoints and the whole group to
     * leaguePointGroup. With onlyFixed, the host row is searched in getHost() and the guest row in
     * getGuest(), and each search stops at the first match. Otherwise both rows are searched in
     * getAll(), where a later entry with the same id overwrites an earlier one.
     */
    public void loadLeaguePoints(boolean onlyFixed) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", teamInfo.getMatchId());
        analysisApi.getLeaguePoint(map, new TaskCallback<LeaguePointGroup>(this) {
            @Override
            public void onSuccess(LeaguePointGroup leaguePointGroup) {
                if (leaguePointGroup != null) {
                    // Either row stays null when its team id is absent, so leaguePoints can end up
                    // with two, one or zero entries.
                    LeaguePoint hostPoint = null,guestPoint = null;
                    List<LeaguePoint> pointList = new ArrayList<>();
                    if (onlyFixed) {
                        List<LeaguePoint> hosts = leaguePointGroup.getHost();
                        List<LeaguePoint> guests = leaguePointGroup.getGuest();
                        if (hosts != null)
                            for (LeaguePoint point : hosts) {
                                // The teamInfo id is the receiver of equals, so a point with a
                                // null team id simply fails to match.
                                if (point != null && teamInfo.getHostTeamId().equals(point.getTeamId())) {
                                    hostPoint = point;
                                    hostPoint.setCurrTeamName(teamInfo.getHostTeamName());
                                    break;
                                }

                            }
                        if (guests != null)
                            for (LeaguePoint point : guests) {
                                if (point != null && teamInfo.getGuestTeamId().equals(point.getTeamId())) {
                                    guestPoint = point;
                                    guestPoint.setCurrTeamName(teamInfo.getGuestTeamName());
                                    break;
                                }
                            }
                    } else {
                        List<LeaguePoint> pointList1 = leaguePointGroup.getAll();
                        // Within getAll(), a point matching the host id is never also tested
                        // against the guest id.
                        if (pointList1 != null && !pointList1.isEmpty()) {String hostTeamId = teamInfo.getHostTeamId();
                            String guestTeamId = teamInfo.getGuestTeamId();
                            for (LeaguePoint point : pointList1) {
                                if (point != null) {
                                    if (hostTeamId.equals(point.getTeamId())) {
                                        hostPoint = point;
                                        point.setCurrTeamName(teamInfo.getHostTeamName());
                                    } else if (guestTeamId.equals(point.getTeamId())) {
                                        guestPoint = point;
                                        point.setCurrTeamName(teamInfo.getGuestTeamName());
                                    }
                                }
                            }
                        }
                    }

                    // The order is fixed as host first, then guest.
                    if (hostPoint!=null)
                        pointList.add(hostPoint);
                    if (guestPoint!=null)
                        pointList.add(guestPoint);
                    leaguePoints.setData(pointList);
                }else {
                    // A null group goes through onFailed, so both observables fail, and the return
                    // skips publishing the group.
                    onFailed(Integer.MIN_VALUE,ResourceUtils.getString(StringRes2.defaultErrorRes));
                    return;
                }
                // The callback parameter shadows the field of the same name, so the qualified this
                // is needed to reach the field.
                AnalysisFbVM.this.leaguePointGroup.setData(leaguePointGroup);
            }

            @Override
            public void onFailed(int i, String s) {
                // In onFailed no parameter shadows the field, so leaguePointGroup here is the
                // observable field.
                leaguePoints.setFailure(i, TextUtils.isEmpty(s) ? ResourceUtils.getString(StringRes2.defaultErrorRes) : s);
                leaguePointGroup.setFailure(i, TextUtils.isEmpty(s) ? ResourceUtils.getString(StringRes2.defaultErrorRes) : s);
            }
        });
    }

    /**
     * Takes matchId directly and never reads teamInfo, so it can run before setTeamInfo.
     */
    public void loadLineup(int matchId) {
        analysisApi.getMatchLineup(matchId, new TaskCallback<MatchLineup>(this) {
            @Override
            public void onSuccess(MatchLineup matchLineup) {
                if (matchLineup != null) {
                    if (matchLineup.getHostTeamMatchLineupList() != null) {
                        // Removes every entry with an empty reason from both teams' lists, keeping
                        // only entries that carry one. iterator.remove is used because removing
                        // inside a for-each loop would throw ConcurrentModificationException.
                        Iterator<MatchLineupItemBean> iterator = matchLineup.getHostTeamMatchLineupList().iterator();
                        while (iterator.hasNext()) {
                            MatchLineupItemBean bean = iterator.next();
                            if (TextUtils.isEmpty(bean.getReason())) {
                                iterator.remove();
                            }
                        }
                    }
                    if (matchLineup.getGuestTeamMatchLineupList() != null) {
                        Iterator<MatchLineupItemBean> iterator = matchLineup.getGuestTeamMatchLineupList().iterator();
                        while (iterator.hasNext()) {
                            MatchLineupItemBean bean = iterator.next();
                            if (TextUtils.isEmpty(bean.getReason())) {
                                iterator.remove();
                            }
                        }
                    }
                    // A null body publishes nothing, and lists that are null are passed through
                    // unfiltered.
                    lineup.setData(matchLineup);
                }

            }

            @Override
            public void onFailed(int code, String message) {
                // Failures post code 0 with the default message.
                lineup.setFailure(0, ResourceUtils.getString(StringRes2.defaultErrorRes));
            }
        });
    }

    public void setTeamInfo(MatchTeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }

    /**
     * First step of the head-to-head chain. The new list is shared with loadGuestHistory, which
     * runs after the host response whether or not that response was usable.
     */
    public void loadHostHistory() {
        List<AnalysisHistory> list = new ArrayList<>();
        loadAnalysisHistory(teamInfo.getMatchId(), teamInfo.getHostTeamId(), new TaskCallback<AnalysisHistory>(this) {
            @Override
            public void onSuccess(AnalysisHistory analysisHistory) {
                if (analysisHistory != null && analysisHistory.getMatches() != null && analysisHistory.getMatches().size() > 0) {
                    analysisHistory.setTeamInfo(teamInfo);
                    analysisHistory.setCurrTeamName(analysisHistory.getTeamInfo().getHostTeamName());
                    analysisHistory.setCurrTeamLogo(analysisHistory.getTeamInfo().getHostTeamLogo());
                    analysisHistory.setCurrTeamId(analysisHistory.getTeamInfo().getHostTeamId());
                    hostHistory.setData(analysisHistory);
                    list.add(analysisHistory);
                    // The guest request starts only after the host entry has been added, which
                    // keeps the list order host first, then guest.
                    loadGuestHistory(list);
                } else {
                    // The guest request still runs so that guestHistoryList gets a result;
                    // onFailed then marks hostHistory failed with code -1.
                    loadGuestHistory(list);
                    onFailed(-1, ResourceUtils.getString(StringRes2.defaultErrorRes));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                hostHistory.setFailure(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes2.defaultErrorRes) : message);
            }
        });
    }

    /**
     * Host recent form with side "all" and an empty leagueId.
     */
    public void loadAllHostRecentNoLeague(String size) {
        loadHostRecent(teamInfo.getMatchId(), "", teamInfo.getHostTeamId(), "all", size);
    }
}
