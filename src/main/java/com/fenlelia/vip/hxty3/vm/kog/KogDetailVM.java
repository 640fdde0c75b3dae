/*
 * Loads two kinds of data for a match detail screen and publishes them through two LiveDataWrap
 * fields: a sectioned match history in dataList and a sorted, grouped league table in leagueList.
 * Each load method builds an RxHttp GET request from MatchInfo values and reshapes the parsed
 * response in a map step on the ExecutorHolder executor. It then delivers the result on the
 * Android main thread to a private post method. Errors go to a consumer object built with this
 * view model, and the public static onDataError and onLeagueError methods give outside code a way
 * to reach the private failure posters.
 */
package com.fenlelia.vip.hxty3.vm.kog;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import capture.store.ExecutorHolder;

import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty3.model.kog.KogData;
import com.fenlelia.vip.hxty3.model.kog.KogDataRes;
import com.fenlelia.vip.hxty3.model.kog.KogLeague;

import app.config2.ApiUrls;
import app.config2.AppCounters;
import app.util.DateUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kog.KogDetailEventConsumer;
import kog.KogDetailStateConsumer;

import codec.StringDecoder;

import function.ApiFunction;

import rxhttp.RxHttp;

public class KogDetailVM extends BaseViewModel {

    /**
     * On success this holds a flat list in which each history section is one header item followed
     * by that section's rows; on failure it holds the error code and message.
     */
    public LiveDataWrap<List<KogData>> dataList = new LiveDataWrap<>();
    /**
     * Holds the league rows after they are sorted and after each row's title, header flag,
     * selection flag and row color are set.
     */
    public LiveDataWrap<List<KogLeague>> leagueList = new LiveDataWrap<>();


    public KogDetailVM(@NonNull Application application) {
        super(application);
    }

    private void postDataList(List<KogData> list) throws Exception {
        dataList.setData(list);
    }

    private void postDataError(ErrorInfo info) throws Exception {
        dataList.setFailure(info.getErrorCode(), info.getErrorMsg());
    }

    private void postLeagueList(List<KogLeague> list) throws Exception {
        leagueList.setData(list);
    }

    private void postLeagueError(ErrorInfo info) throws Exception {
        leagueList.setFailure(info.getErrorCode(), info.getErrorMsg());
    }

    // Forwards a failed history request to dataList
    public static void onDataError(KogDetailVM vm, ErrorInfo info) {
        // postDataError declares throws Exception, so the call is wrapped and any Throwable is
        // passed on unchanged through rethrow, which keeps this method free of a throws clause.
        try {
            vm.postDataError(info);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Forwards a failed league request to leagueList
    public static void onLeagueError(KogDetailVM vm, ErrorInfo info) {
        // Same wrapping as onDataError, for the league failure poster.
        try {
            vm.postLeagueError(info);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 加载数据
    public void loadMatchHistory(MatchInfo matchInfo) {
        // With no MatchInfo no request is made and dataList keeps its current value.
        if (matchInfo == null) return;
        String url = ApiUrls.buildUrl(ApiUrls.endpointUpperE);
        // Sends the host and away team ids as two query parameters. The map step runs on the
        // ExecutorHolder executor, and only the post to dataList runs on the main thread. Errors
        // go to a KogDetailEventConsumer that receives this view model, and the subscription is
        // handed to addDisposable.
        addDisposable(createApi(RxHttp.get(url))
                .add(StringDecoder.decode("", ""), matchInfo.getHostId())
                .add(StringDecoder.decode("", ""), matchInfo.getAwayId())
                .asResponse(KogDataRes.class)
                .map(new ApiFunction<KogDataRes, List<KogData>>() {
                    @Override
                    public List<KogData> apply(KogDataRes res) {
                        List<KogData> listData = new ArrayList<>();
                        // A null response yields an empty list rather than a failure.
                        if (res == null) return listData;
                        // The three histories are laid out in a fixed order: the one from
                        // getHostAwayHis, then the host's, then the away team's. A history that is
                        // null, has null rows or has no rows adds nothing, not even a header.
                        KogDataRes.History preRes = res.getHostAwayHis();
                        KogDataRes.History hostRes = res.getHostHis();
                        KogDataRes.History awayRes = res.getAwayHis();
                        if (preRes != null && preRes.getHisData() != null && !preRes.getHisData().isEmpty()) {
                            // Header for the getHostAwayHis section: it is labelled with the host
                            // team's name and logo, flagged as host, and carries that history's
                            // win, lose and avg counts and rate.
                            KogData preStatus = new KogData();
                            preStatus.setItemType(AppCounters.retryLimit);
                            preStatus.setTitle(StringDecoder.decode("", ""));
                            preStatus.setTitleTeamName(matchInfo.getHostName());
                            preStatus.setTitleTeamLogo(matchInfo.getHostLogo());
                            preStatus.setWinCount(preRes.getWinCount());
                            preStatus.setLoseCount(preRes.getLoseCount());
                            preStatus.setAvgCount(preRes.getAvgCount());
                            preStatus.setWRate(preRes.getWRate());
                            preStatus.setHostFlag(true);
                            listData.add(preStatus);
                            listData.addAll(preRes.getHisData());
                        }
                        // Records whether the host section was added; the away header uses it
                        // below to decide on its title.
                        boolean haveHost = false;
                        if (hostRes != null && hostRes.getHisData() != null && !hostRes.getHisData().isEmpty()) {
                            KogData hostStatus = new KogData();
                            hostStatus.setItemType(AppCounters.retryLimit);
                            hostStatus.setTitle(StringDecoder.decode("", ""));
                            hostStatus.setTitleTeamName(matchInfo.getHostName());
                            hostStatus.setTitleTeamLogo(matchInfo.getHostLogo());
                            hostStatus.setWinCount(hostRes.getWinCount());
                            hostStatus.setLoseCount(hostRes.getLoseCount());
                            hostStatus.setAvgCount(hostRes.getAvgCount());
                            hostStatus.setWRate(hostRes.getWRate());
                            hostStatus.setHostFlag(true);
                            listData.add(hostStatus);
                            listData.addAll(hostRes.getHisData());
                            haveHost = true;
                        }
                        if (awayRes != null && awayRes.getHisData() != null && !awayRes.getHisData().isEmpty()) {
                            KogData awayStatus = new KogData();
                            awayStatus.setItemType(AppCounters.retryLimit);
                            // The away header gets a title only when no host section precedes it.
                            // For example, with an empty host history and three away rows, the
                            // away part is a titled header followed by those three rows.
                            if (!haveHost) {
                                awayStatus.setTitle(StringDecoder.decode("", ""));
                            }
                            awayStatus.setTitleTeamName(matchInfo.getAwayName());
                            awayStatus.setTitleTeamLogo(matchInfo.getAwayLogo());
                            awayStatus.setWinCount(awayRes.getWinCount());
                            awayStatus.setLoseCount(awayRes.getLoseCount());
                            awayStatus.setAvgCount(awayRes.getAvgCount());
                            awayStatus.setWRate(awayRes.getWRate());
                            awayStatus.setHostFlag(false);
                            listData.add(awayStatus);
                            listData.addAll(awayRes.getHisData());
                        }
                        // Rewrites every item's match time with DateUtils.reformatDateTime and a
                        // decoded pattern; items whose time is null or empty are left as they are.
                        for (KogData data : listData) {
                            String matchTime = data.getMatchTime();
                            if (TextUtils.isEmpty(matchTime)) {
                                continue;
                            }
                            data.setMatchTime(DateUtils.reformatDateTime(matchTime, StringDecoder.decode("", "")));
                        }
                        return listData;
                    }
                })
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> postDataList(list)
                , new KogDetailEventConsumer(this)));

    }

    // 加载联赛
    public void loadLeagues(MatchInfo matchInfo, String userId) {
        // Returns without a request when MatchInfo is null.
        if (matchInfo == null) return;
        // The endpoint is picked by comparing userId with four decoded values in turn. Each match
        // overwrites url, so the last matching check wins, and a userId that matches none leaves
        // url at its initial value. equals is called on userId, so it must not be null.
        String url = "";
        if (userId.equals(StringDecoder.decode("", ""))) {
            url = ApiUrls.buildUrl(ApiUrls.endpointUpperF);
        }
        if (userId.equals(StringDecoder.decode("", ""))) {
            url = ApiUrls.buildUrl(ApiUrls.endpointUpperG);
        }
        if (userId.equals(StringDecoder.decode("", ""))) {
            url = ApiUrls.buildUrl(ApiUrls.endpointUpperH);
        }
        if (userId.equals(StringDecoder.decode("", ""))) {
            url = ApiUrls.buildUrl(ApiUrls.endpointUpperI);
        }
        // Only the league id is sent as a query parameter. The threading follows loadMatchHistory.
        // Errors go to a KogDetailStateConsumer built with this view model.
        addDisposable(createApi(RxHttp.get(url))
                .add(StringDecoder.decode("", ""), matchInfo.getLeagueId())
                .asResponseList(KogLeague.class)
                .map(new ApiFunction<List<KogLeague>, List<KogLeague>>() {
                    @Override
                    public List<KogLeague> apply(List<KogLeague> list) {
                        List<KogLeague> rank = list;
                        // A null list becomes an empty list; an empty list passes through the sort
                        // and the loop unchanged.
                        if (rank == null) return new ArrayList<>();
                        // Sorts in place by stage id, then group id, then part stage id, each in
                        // plain String order, so stage id "10" sorts before "2". A pair involving
                        // a null row compares as equal.
                        Collections.sort(rank, new Comparator<KogLeague>() {
                            @Override
                            public int compare(KogLeague arg0, KogLeague arg1) {
                                if (arg0 == null || arg1 == null) {
                                    return 0;
                                }
                                String arg0StageId = arg0.getStageId();
                                String arg1StageId = arg1.getStageId();
                                String arg0GroupId = arg0.getGroupId();
                                String arg1GroupId = arg1.getGroupId();
                                String arg0PartStageId = arg0.getPartStageId();
                                String arg1PartStageId = arg1.getPartStageId();
                                // The next key is used only when the earlier ones are equal by
                                // StringUtils.equalsNonEmpty.
                                if (!StringUtils.equalsNonEmpty(arg0StageId, arg1StageId)) {
                                    return arg0StageId.compareTo(arg1StageId);
                                } else if (!StringUtils.equalsNonEmpty(arg0GroupId, arg1GroupId)) {
                                    return arg0GroupId.compareTo(arg1GroupId);
                                } else {
                                    return arg0PartStageId.compareTo(arg1PartStageId);
                                }
                            }
                        });
                        // Index of the first row of the current group; the striping below counts
                        // from it.
                        int lastPos = 0;
                        for (int i = 0; i < rank.size(); i++) {
                            KogLeague team = rank.get(i);
                            String stageName = team.getStageName();
                            String groupName = team.getGroupName();
                            String partStageName = team.getPartStageName();
                            // The title joins the non-empty stage, group and part stage names with
                            // a decoded separator, so a row with only a stage name and a group
                            // name gets a two-part title.
                            List<String> titleSb = new ArrayList<>();
                            if (!TextUtils.isEmpty(stageName)) {
                                titleSb.add(stageName);
                            }
                            if (!TextUtils.isEmpty(groupName)) {
                                titleSb.add(groupName);
                            }
                            if (!TextUtils.isEmpty(partStageName)) {
                                titleSb.add(partStageName);
                            }
                            String title = TextUtils.join(StringDecoder.decode("", ""), titleSb);
                            team.setTitle(title);

                            // A title is shown on the first row and on each row whose stage, group
                            // and part stage ids are not all equal to the previous row's. Because
                            // the list is sorted, this marks the start of each group.
                            if (i == 0) {
                                team.setShowTitle(true);
                                lastPos = 0;
                            } else {
                                KogLeague preTeam = rank.get(i - 1);
                                boolean isSame = StringUtils.equalsNonEmpty(team.getStageId(), preTeam.getStageId())
                                        && StringUtils.equalsNonEmpty(team.getGroupId(), preTeam.getGroupId())
                                        && StringUtils.equalsNonEmpty(team.getPartStageId(), preTeam.getPartStageId());
                                team.setShowTitle(!isSame);
                                if (!isSame) {
                                    lastPos = i;
                                }
                            }

                            // Rows for either team of this match are marked as selected; other
                            // rows keep whatever flag they already had.
                            if (StringUtils.equalsNonEmpty(team.getTeamId(), matchInfo.getHostId())
                                    || StringUtils.equalsNonEmpty(team.getTeamId(), matchInfo.getAwayId())) {
                                team.setShowSelect(true);
                            }

                            // Striping restarts with each group. For a group starting at index 3,
                            // rows 3, 4 and 5 get count 0, 1 and 2 and so take 0xFFF6F7F9,
                            // 0xFFFFFFFF and 0xFFF6F7F9.
                            int count = i - lastPos;
                            if (count % 2 == 0) {
                                team.setItemColor(0xFFF6F7F9);
                            } else {
                                team.setItemColor(0xFFFFFFFF);
                            }
                        }
                        // Returns the same list object that came from the response, now sorted and
                        // annotated.
                        return rank;
                    }
                })
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> postLeagueList(list)
                , new KogDetailStateConsumer(this)));

    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the compiler accepts the
        // unchecked cast and the original Throwable is thrown as it is. The RuntimeException
        // return type only lets callers write throw rethrow(...), so each catch block ends in a
        // throw.
        throw (T) thrown;
    }
}
