/*
 * Backs a team detail screen with eight independent requests, each writing one public LiveDataWrap
 * through a private success handler and a private failure handler. Every load method builds a GET
 * request from ApiUrls, parses the reply on an IO thread and delivers it on the main thread.
 * Errors go to a callback object built with this view model, and each failure handler has a static
 * dispatch method that reaches it from a static context. Two requests reshape data before
 * delivery: loadRecentMatches merges matches that share a day and a tournament, and
 * loadPlayerDetail inserts group headers through groupMatchRecords. The requests read no shared
 * state, so they can be issued in any order.
 */
package com.fenlelia.vip.hxty3.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.data.CompetetionDataBean;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.data.PageResponse;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty3.model.CompetetionRecentMatchBean;
import com.fenlelia.vip.hxty3.model.CompetetionTeamHonorStatisticsBean;
import com.fenlelia.vip.hxty3.model.CompetetionTeamInfoBean;
import com.fenlelia.vip.hxty3.model.CompetitionTeamMemberBean;
import com.fenlelia.vip.hxty3.model.PlayerDetailInfoData;
import com.fenlelia.vip.hxty3.model.PlayerDetailMatchBattleInfo;
import com.fenlelia.vip.hxty3.model.PlayerDetailMatchRecord;
import com.fenlelia.vip.hxty3.model.TeamtournamentBean;

import app.log.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.util.DateUtils;

import app.config2.ApiUrls;

import codec.StringDecoder;

import io.reactivex.functions.Function;

import parser.ResultCallback;
import parser.TypeToken2;

import app.match.callbacks.CompetitionTeamAltCallback;
import app.match.callbacks.CompetitionTeamBindCallback;
import app.match.callbacks.CompetitionTeamFetchCallback;
import app.match.callbacks.CompetitionTeamInitCallback;
import app.match.callbacks.CompetitionTeamLoadCallback;
import app.match.callbacks.CompetitionTeamRefreshCallback;
import app.match.callbacks.CompetitionTeamRemoveCallback;
import app.match.callbacks.CompetitionTeamSaveCallback;

import rxhttp.RxHttp;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.chad.library.adapternew.base.entity.node.BaseNode;

public class CompetitionTeamVM extends BaseViewModel {

    public LiveDataWrap<List<CompetitionTeamMemberBean>> members = new LiveDataWrap<>();
    public LiveDataWrap<CompetetionDataBean> teamData = new LiveDataWrap<>();
    public LiveDataWrap<List<TeamtournamentBean>> tournaments = new LiveDataWrap<>();
    /**
     * Holds the player detail after groupMatchRecords has run, so when records exist its
     * matchRecord list mixes header rows with real records.
     */
    public LiveDataWrap<PlayerDetailInfoData> playerDetail = new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<CompetetionRecentMatchBean>> recentMatches = new LiveDataWrap<>();
    /**
     * teamInfo and teamInfoSecond carry the same page type but are filled by different endpoints
     * through loadTeamInfo and loadTeamInfoSecond, so a screen can show both without one
     * overwriting the other.
     */
    public LiveDataWrap<PageResponse<CompetetionTeamInfoBean>> teamInfo = new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<CompetetionTeamInfoBean>> teamInfoSecond = new LiveDataWrap<>();
    public LiveDataWrap<CompetetionTeamHonorStatisticsBean> honorStats = new LiveDataWrap<>();

    public CompetitionTeamVM(@NonNull Application application) {
        super(application);
    }

    /**
    * 作用: 战队成员列表失败回调。
    * 实现: 透传给成员列表包装。
    */
    private void showMembersError(ErrorInfo error) throws Exception {
        members.setFailure(error.getErrorCode(), error.getErrorMsg());
    }

    /**
    * 作用: 战队成员列表成功回调。
    * 实现: 透传给成员列表包装。
    */
    private void showMembers(List list) throws Exception {
        members.setData(list);
    }

    /**
    * 作用: 第二个战队信息分页接口失败回调。
    * 实现: 透传给对应分页包装。
    */
    private void showTeamInfoSecondError(ErrorInfo error) throws Exception {
        teamInfoSecond.setFailure(error.getErrorCode(), error.getErrorMsg());
    }

    /**
    * 作用: 第二个战队信息分页接口成功回调。
    * 实现: 透传给对应分页包装。
    */
    private void showTeamInfoSecond(PageResponse response) throws Exception {
        teamInfoSecond.setData(response);
    }

    /**
    * 作用: 战队信息分页失败回调。
    * 实现: 透传给战队信息分页包装。
    */
    private void showTeamInfoError(ErrorInfo error) throws Exception {
        teamInfo.setFailure(error.getErrorCode(), error.getErrorMsg());
    }

    /**
    * 作用: 战队信息分页成功回调。
    * 实现: 透传给战队信息分页包装。
    */
    private void showTeamInfo(PageResponse response) throws Exception {
        teamInfo.setData(response);
    }

    /**
    * 作用: 荣誉统计失败回调。
    * 实现: 透传给荣誉统计包装。
    */
    private void showHonorStatsError(ErrorInfo error) throws Exception {
        honorStats.setFailure(error.getErrorCode(), error.getErrorMsg());
    }

    /**
    * 作用: 荣誉统计成功回调。
    * 实现: 透传给荣誉统计包装。
    */
    private void showHonorStats(CompetetionTeamHonorStatisticsBean bean) throws Exception {
        honorStats.setData(bean);
    }

    /**
    * 作用: 战队数据失败回调。
    * 实现: 透传给战队数据包装。
    */
    private void showTeamDataError(ErrorInfo error) throws Exception {
        teamData.setFailure(error.getErrorCode(), error.getErrorMsg());
    }

    /**
    * 作用: 战队数据成功回调。
    * 实现: 透传给战队数据包装。
    */
    private void showTeamData(CompetetionDataBean bean) throws Exception {
        teamData.setData(bean);
    }

    /**
    * 作用: 赛事列表失败回调。
    * 实现: 透传给赛事列表包装。
    */
    private void showTournamentsError(ErrorInfo error) throws Exception {
        tournaments.setFailure(error.getErrorCode(), error.getErrorMsg());
    }

    /**
    * 作用: 赛事列表成功回调。
    * 实现: 透传给赛事列表包装。
    */
    private void showTournaments(List list) throws Exception {
        tournaments.setData(list);
    }

    /**
    * 作用: 近期比赛失败回调。
    * 实现: 透传给近期比赛包装。
    */
    private void showRecentMatchesError(ErrorInfo error) throws Exception {
        recentMatches.setFailure(error.getErrorCode(), error.getErrorMsg());
    }

    /**
    * 作用: 近期比赛成功回调。
    * 实现: 透传给近期比赛包装。
    */
    private void showRecentMatches(Object response) throws Exception {
        // The cast is needed because the map in loadRecentMatches is declared to output Object;
        // the value is the same PageResponse that map returned.
        recentMatches.setData((PageResponse<CompetetionRecentMatchBean>) response);
    }

    /**
     * This is the static route into showPlayerDetailError, which logs the error before setting the
     * failure; anything thrown is rethrown unchanged through sneakyThrow.
     */
    public static void dispatchPlayerError(CompetitionTeamVM instance, ErrorInfo errorInfo){
        try {
            instance.showPlayerDetailError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 作用: 拉取战队成员列表。
     * 实现: 带上当前用户标识请求成员接口，结果写入成员列表包装。
     */
    public void loadMembers(long teamId, int matchType) {
        // Besides teamId and matchType, the request sends whatever UserManager.getUserId() returns
        // at call time.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.endpointUpperQ)))
                .add(StringDecoder.decode("", ""), teamId)
                .add(StringDecoder.decode("", ""), matchType)
                .add(StringDecoder.decode("", ""), UserManager.getUserId())
                .asParser(new ResultCallback<CompetitionTeamMemberBean>() {
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showMembers, new CompetitionTeamAltCallback(this)));
    }

    /**
     * 作用: 分页拉取战队信息。
     * 实现: 把分页结果写入战队信息分页包装。
     */
    public void loadTeamInfo(int pageNum, int teamId, int matchType, int pageSize) {
        // The query values are teamId, pageNum, a constant parameter, pageSize and matchType; the
        // page size comes from the caller, unlike the fixed sizes used elsewhere in this class.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.endpointIndexedI)))
                .add(StringDecoder.decode("", ""), teamId)
                .add(StringDecoder.decode("", ""), pageNum)
                .add(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .add(StringDecoder.decode("", ""), pageSize)
                .add(StringDecoder.decode("", ""), matchType)
                .asParser(new TypeToken2<PageResponse<CompetetionTeamInfoBean>>() {
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTeamInfo, new CompetitionTeamBindCallback(this)));
    }

    /**
     * 作用: 通过第二个接口分页拉取战队信息，比 loadTeamInfo 多一个参数。
     * 实现: 把分页结果写入对应分页包装。
     */
    public void loadTeamInfoSecond(int pageNum, int teamId, int matchType, int pageSize, int seasonId) {
        // Same shape as loadTeamInfo against endpointIndexedJ, with seasonId added. Every value is
        // sent as given, with no skipping of zero or -1. Errors go to
        // CompetitionTeamRemoveCallback instead of the Bind callback.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.endpointIndexedJ)))
                .add(StringDecoder.decode("", ""), teamId)
                .add(StringDecoder.decode("", ""), pageNum)
                .add(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .add(StringDecoder.decode("", ""), seasonId)
                .add(StringDecoder.decode("", ""), matchType)
                .add(StringDecoder.decode("", ""), pageSize)
                .asParser(new TypeToken2<PageResponse<CompetetionTeamInfoBean>>() {
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTeamInfoSecond, new CompetitionTeamRemoveCallback(this)));
    }

    /**
     * 按赛事名称和日期在比赛记录前插入分组头，每场比赛最多保留 6 条对战信息作为展开子节点。
     */
    private static PlayerDetailInfoData groupMatchRecords(int matchType, PlayerDetailInfoData data) throws Exception {
        // A null reply passes through as null, and a reply with no records is returned untouched,
        // without headers.
        if (data == null) {
            return null;
        }
        List<PlayerDetailMatchRecord> originalList = data.matchRecord;
        if (originalList == null || originalList.isEmpty()) {
            return data;
        }
        List<PlayerDetailMatchRecord> groupedList = new ArrayList<>();
        // Both trackers start empty, so the isEmpty test below forces a header before the first
        // record.
        String currentTournamentName = "";
        String currentDateKey = "";
        for (PlayerDetailMatchRecord matchRecord : originalList) {
            // The match time is parsed to millis and reformatted into a key, so records of the
            // same tournament with the same key share one header even if their times differ.
            long matchTimeMillis = DateUtils.parseDateTimeMillis(matchRecord.matchTime);
            String dateKey = DateUtils.formatTimestamp(matchTimeMillis, StringDecoder.decode("", ""));
            // A header is added when the tracked name is empty, the tournament changes or the date
            // key changes. Example: records A(T1, day 1), B(T1, day 1), C(T2, day 1) and D(T2, day
            // 2) become H(T1), A, B, H(T2), C, H(T2), D. A record with an empty or null tournament
            // name leaves the tracker empty, so the next record always gets a new header.
            if (TextUtils.isEmpty(currentTournamentName) || !currentTournamentName.equals(matchRecord.tournamentName) || !currentDateKey.equals(dateKey)) {
                currentTournamentName = matchRecord.tournamentName;
                groupedList.add(new PlayerDetailMatchRecord(matchRecord.matchTime, currentTournamentName, 0));
                currentDateKey = dateKey;
            }
            List<PlayerDetailMatchBattleInfo> battleInfoList = matchRecord.matchBattleInfo;
            if (battleInfoList != null) {
                List<BaseNode> expandNode = new ArrayList<>();
                for (PlayerDetailMatchBattleInfo battleInfo : battleInfoList) {
                    // Each battle entry is stamped with its parent's matchId and the requested
                    // matchType, so each child node carries both values itself.
                    battleInfo.matchId = matchRecord.matchId;
                    battleInfo.matchType = matchType;
                    expandNode.add(battleInfo);
                    // The check runs after adding, so the loop stops at exactly six children;
                    // entries past the sixth are not stamped.
                    if (expandNode.size() == 6) {
                        break;
                    }
                }
                // A record with a null battle list keeps whatever expandNode it already had.
                matchRecord.expandNode = expandNode;
            }
            // Every real record starts collapsed; headers never get setExpanded called on them.
            matchRecord.setExpanded(false);
            groupedList.add(matchRecord);
        }
        // The grouped list replaces matchRecord on the same object, so the caller receives the
        // input instance, mutated.
        data.matchRecord = groupedList;
        return data;
    }

    private void showPlayerDetail(PlayerDetailInfoData data) throws Exception {
        // Logs the grouped data before publishing it.
        Logger.infoCategory(StringDecoder.decode("", ""), data);
        playerDetail.setData(data);
    }

    private void showPlayerDetailError(ErrorInfo errorInfo) throws Exception {
        Logger.infoCategory(StringDecoder.decode("", ""), errorInfo);
        playerDetail.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Like every dispatch method here, it calls one private failure handler on the given instance
     * and rethrows whatever escapes through sneakyThrow.
     */
    public static void dispatchTeamDataError(CompetitionTeamVM instance, ErrorInfo errorInfo){
        try {
            instance.showTeamDataError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void dispatchTeamInfoError(CompetitionTeamVM instance, ErrorInfo errorInfo){
        try {
            instance.showTeamInfoError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void dispatchTeamInfoSecondError(CompetitionTeamVM instance, ErrorInfo errorInfo){
        try {
            instance.showTeamInfoSecondError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void dispatchMembersError(CompetitionTeamVM instance, ErrorInfo errorInfo){
        try {
            instance.showMembersError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void dispatchHonorStatsError(CompetitionTeamVM instance, ErrorInfo errorInfo){
        try {
            instance.showHonorStatsError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void dispatchTournamentError(CompetitionTeamVM instance, ErrorInfo errorInfo){
        try {
            instance.showTournamentsError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void dispatchRecentMatchesError(CompetitionTeamVM instance, ErrorInfo errorInfo){
        try {
            instance.showRecentMatchesError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 作用: 拉取战队数据。
     * 实现: 按赛事类型选择接口，取值为 -1 的参数不随请求提交。
     */
    public void loadTeamData(int matchType, int teamId, int pageNum, int tournamentId) {
        String endpoint;
        // CS uses endpointLowerK, KOG uses endpointUpperJ, and every other match type uses
        // endpointLowerT.
        if (matchType == MatchEnum.CS.code) {
            endpoint = ApiUrls.endpointLowerK;
        } else if (matchType == MatchEnum.KOG.code) {
            endpoint = ApiUrls.endpointUpperJ;
        } else {
            endpoint = ApiUrls.endpointLowerT;
        }
        // matchType and teamId are always sent. With loadTeamData(type, 7, -1, 12) the query
        // carries teamId 7 and tournamentId 12 but no pageNum, while a 0 would be sent as a real
        // value.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(endpoint)))
                .add(StringDecoder.decode("", ""), matchType)
                .add(StringDecoder.decode("", ""), teamId)
                .add(StringDecoder.decode("", ""), pageNum, pageNum != -1)
                .add(StringDecoder.decode("", ""), tournamentId, tournamentId != -1)
                .asParser(new TypeToken2<CompetetionDataBean>() {
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTeamData, new CompetitionTeamRefreshCallback(this)));
    }

    /**
     * 作用: 拉取战队的赛事列表。
     * 实现: 把列表结果写入赛事列表包装。
     */
    public void loadTournaments(int teamId, String tournamentName) {
        // tournamentName goes into the query exactly as passed, with no empty check.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.endpointIndexedF)))
                .add(StringDecoder.decode("", ""), teamId)
                .add(StringDecoder.decode("", ""), tournamentName)
                .asParser(new ResultCallback<TeamtournamentBean>() {
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTournaments, new CompetitionTeamFetchCallback(this)));
    }

    /**
     * 作用: 拉取战队荣誉统计。
     * 实现: 把统计结果写入荣誉统计包装。
     */
    public void loadHonorStats(int teamId, int matchType) {
        // The reply is parsed into one CompetetionTeamHonorStatisticsBean and published unchanged.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.endpointIndexedK)))
                .add(StringDecoder.decode("", ""), matchType)
                .add(StringDecoder.decode("", ""), teamId)
                .asParser(new TypeToken2<CompetetionTeamHonorStatisticsBean>() {
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showHonorStats, new CompetitionTeamLoadCallback(this)));
    }

    /**
     * 作用: 分页拉取近期比赛，每页 10 条。
     * 实现: 同一天同一赛事的比赛合并到该组第一条记录中，再写入近期比赛包装。
     */
    public void loadRecentMatches(int matchType, int teamId, int pageNum, boolean isSchedule) {
        String endpoint;
        // isSchedule true selects endpointIndexedG and false selects endpointIndexedH; both share
        // the parameters and the merging below.
        if (isSchedule) {
            endpoint = ApiUrls.endpointIndexedG;
        } else {
            endpoint = ApiUrls.endpointIndexedH;
        }
        // Merging happens after the page is fetched, so a page can reach the screen with fewer
        // than ten entries.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(endpoint)))
                .add(StringDecoder.decode("", ""), teamId)
                .add(StringDecoder.decode("", ""), matchType)
                .add(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .add(StringDecoder.decode("", ""), 10)
                .add(StringDecoder.decode("", ""), pageNum)
                .asParser(new TypeToken2<PageResponse<CompetetionRecentMatchBean>>() {
                })
                .map(new Function<PageResponse<CompetetionRecentMatchBean>, Object>() {
                    // This runs upstream of observeOn, so the merge happens on the IO thread, not
                    // the main thread.
                    @Override
                    public PageResponse<CompetetionRecentMatchBean> apply(PageResponse<CompetetionRecentMatchBean> pageResponse) {
                        if (pageResponse == null || pageResponse.getList() == null || pageResponse.getList().size() == 0) {
                            return pageResponse;
                        }
                        List<CompetetionRecentMatchBean> matchBeans = pageResponse.getList();
                        LinkedHashMap<String, CompetetionRecentMatchBean> linkedHashMap = new LinkedHashMap<>();
                        for (int i = 0; i <matchBeans.size() ; i++) {
                            CompetetionRecentMatchBean matchBean = matchBeans.get(i);
                            // The key is the part of matchTime before the first space joined to
                            // the tournament name, so "D1 10:00" and "D1 15:30" in tournament T
                            // both give "D1T"; it assumes each matchTime is non-null.
                            String  mapKey = matchBean.matchTime.split(" ")[0]+matchBean.tournamentName;
                            // LinkedHashMap keeps first-seen order. A later bean with the same key
                            // contributes only its getMatchMainInfo() to the first bean and is
                            // then dropped, so B1, B2 (same key as B1) and B3 become B1 (holding
                            // B2's info) and B3.
                            if(linkedHashMap.containsKey(mapKey)){
                                // 修改引用
                                linkedHashMap.get(mapKey).addListItem(matchBean.getMatchMainInfo());
                            }else{
                                linkedHashMap.put(mapKey, matchBean);
                            }
                        }
                        // The list is emptied and refilled in place, so the returned PageResponse
                        // is the same object, now holding the merged beans in first-seen order.
                        pageResponse.getList().clear();
                        pageResponse.getList().addAll(linkedHashMap.values());
                        linkedHashMap.clear();
                        return pageResponse;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRecentMatches, new CompetitionTeamSaveCallback(this)));
    }

    /**
    * 作用: 拉取选手详情。
    * 实现: roleId 非空时按 roleId 查询，否则按 partitionId 查询；返回后整理比赛记录分组。
    */
    public void loadPlayerDetail(int matchType, String gameAccountRoleName, String gameAccountTokenId, String roleId, int partitionId) {
        // CS players use endpointLowerR and all other match types use endpointUpperK; the role
        // name, match type and token id are always sent.
        RxHttp rxHttp = RxHttp.get(ApiUrls.buildUrl((matchType == MatchEnum.CS.code) ? ApiUrls.endpointLowerR : ApiUrls.endpointUpperK))
                .add(StringDecoder.decode("", ""), gameAccountRoleName)
                .add(StringDecoder.decode("", ""), matchType)
                .add(StringDecoder.decode("", ""), gameAccountTokenId);
        // TextUtils.isEmpty treats null and "" alike, so exactly one of roleId and partitionId is
        // sent: roleId when it has text, otherwise partitionId, even if that is 0.
        if (!TextUtils.isEmpty(roleId)) {
            rxHttp.add(StringDecoder.decode("", ""), roleId);
        } else {
            rxHttp.add(StringDecoder.decode("", ""), partitionId);
        }

        // createApi wraps the request only after its parameters are set. The map then runs
        // groupMatchRecords on the IO thread with the caller's matchType, so showPlayerDetail
        // receives the reshaped data.
        addDisposable(createApi(rxHttp)
                .asParser(new TypeToken2<PlayerDetailInfoData>() {
                })
                .map(playerDetailInfoData ->  groupMatchRecords(matchType,playerDetailInfoData))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPlayerDetail, new CompetitionTeamInitCallback(this)));
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable leaves as it came and the method
        // never returns.
        throw (T) thrown;
    }

}
