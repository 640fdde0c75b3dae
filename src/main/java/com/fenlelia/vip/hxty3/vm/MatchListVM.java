/*
 * Fetches match lists and league filter options from the server and publishes them through two
 * LiveDataWrap holders that the UI observes. Each load method builds an RxHttp request and maps
 * the MatchRes response on the shared executor into a flat list of MatchItem rows. Each row is
 * tagged with an item type: 0 for live or upcoming, 1 for finished and 2 for header rows. The
 * result then goes to a private setter on the Android main thread. Failures go to callback objects
 * built with this view model, and the static dispatch methods let code outside the class reach the
 * private failure handlers that update the same holders. Both match requests read the currently
 * selected league tab from LeagueTabSource.
 */
package com.fenlelia.vip.hxty3.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.match.callbacks.MatchListLoadCallback;
import app.match.callbacks.MatchListRefreshCallback;
import app.match.callbacks.MatchListUpdateCallback;

import com.fenlelia.vip.baselib.data.MatchItem;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.utils.ListUtils;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.bean.ScoreLeagueTabBean;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty3.model.MatchFilter;
import com.fenlelia.vip.hxty3.model.MatchRes;
import com.fenlelia.vip.hxty3.model.MatchStatus;
import com.fenlelia.vip.hxty3.model.MatchStatusCode;

import app.config2.ApiUrls;

import capture.store.ExecutorHolder;

import app.sportpush.MatchFilterCache;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.log.Logger;

import rxhttp.RxHttp;

import app.state2.LeagueTabSource;

import codec.StringDecoder;

import app.util.DateUtils;

public class MatchListVM extends BaseViewModel {

    /**
     * Holds the match rows. loadMatches publishes to it with the refresh flag as extra data,
     * requestMatches publishes without it, and the failure handlers set an error on it.
     */
    public LiveDataWrap<List<MatchItem>> matchItemsLive = new LiveDataWrap<>();

    public MatchListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Holds the league filter options from loadFilters, with their selection flags already
     * applied.
     */
    public LiveDataWrap<List<MatchFilter>> filterListLive = new LiveDataWrap<>();


    /**
     * Shared formatter that turns match timestamps into day strings, used both to compare days and
     * to build header text; its pattern is decoded once when the class loads.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.getDefault());

    /**
     * 判断是否是新的一天
     */
    static boolean isNewDay(String preDate, String curDate) {
        // 获取当前系统时间
        String sysDate = dateFormat.format(System.currentTimeMillis());

        // For the first item there is no previous day, so a header is produced only when that
        // item's day differs from today's date. For example, a first match today gets no header,
        // while a first match tomorrow does.
        if (preDate == null) {
            return !curDate.equals(sysDate);
        }

        // After the first item, a header is needed whenever the day string changes between
        // neighbours, so a day that reappears after another day gets a second header.
        return !preDate.equals(curDate);
    }

    /**
     * Returns a new list with a type 2 header row before each run of items sharing a day, and
     * leaves the input list unchanged. Trace: items on days A, A, B, where A is not today, give
     * header A, item, item, header B, item.
     */
    private List<MatchItem> insertDateHeaders(List<MatchItem> matchItemsLive) {
        List<MatchItem> items = new ArrayList<>();

        String preDate = null;
        for (MatchItem curMatchItem : matchItemsLive) {
            String curDate = dateFormat.format(curMatchItem.getMatchTime());
            if (isNewDay(preDate, curDate)) {

                String matchDateStr = DateUtils2.getWeekdayName(curMatchItem.getMatchTime());

                // 日期作为一个需要显示的type
                MatchItem matchItem = new MatchItem();
                matchItem.setItemType(2);
                // Header text is the formatted day, four spaces, then the weekday name from
                // DateUtils2.
                matchItem.setMatchTimeStr(curDate + "    " + matchDateStr);
                items.add(matchItem);
                // 切换日期
                preDate = curDate;
            }
            // 重新插入原先的比赛
            items.add(curMatchItem);
        }
        return items;
    }


    /**
     * Loads matches for the selected tournament tab. phase is sent unless it is -2, and the
     * tournament id is sent only when the tab has a non-empty one. The flag b travels with both
     * the success data and the failure callback.
     */
    public void loadMatches(int phase, boolean b) {
        ScoreLeagueTabBean value = LeagueTabSource.currentLeagueTab.getLiveData().getValue();
        String tournamentId = null;
        if (value != null) {
            tournamentId = value.getTournamentId();
        }
        // In each add call, the third argument decides whether the parameter is included in the
        // request.
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.tournamentMatchListPath))).add(StringDecoder.decode("", ""), phase, phase != -2)
                .add(StringDecoder.decode("", ""), tournamentId, !TextUtils.isEmpty(tournamentId))
                .asResponse(MatchRes.class)
                .map(new io.reactivex.functions.Function<MatchRes, List<MatchItem>>() {
                    @Override
                    public List<MatchItem> apply(MatchRes matchRes) {

                        // Returns an empty list, not null, when the response body is missing, so
                        // the observer always receives a list.
                        List<MatchItem> items = new ArrayList<>();
                        if (matchRes == null) {
                            return items;
                        }

                        // 划分正在进行中的比赛和未开始的比赛
                        List<MatchItem> matchingItems = matchRes.getGoing();
                        List<MatchItem> noStartItems = matchRes.getUncoming();
                        List<MatchItem> endItems = matchRes.getFinish();


                        // Rows keep server order: live matches first, then upcoming, then
                        // finished, and any absent group is skipped. Live and upcoming rows share
                        // type 0, while finished rows get type 1.
                        if (matchingItems != null) {
                            for (MatchItem item : matchingItems) {

                                item.setItemType(0);
                            }
                            items.addAll(matchingItems);
                        }

                        if (noStartItems != null) {
                            for (MatchItem item : noStartItems) {

                                item.setItemType(0);
                            }
                            items.addAll(noStartItems);
                        }

                        if (endItems != null) {
                            for (MatchItem item : endItems) {

                                item.setItemType(1);
                            }
                            items.addAll(endItems);
                        }
                        return items;
                    }

                }).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(matchItems -> applyMatchItems(b, matchItems), new MatchListRefreshCallback(this, b)));

    }

    /**
     * Publishes the mapped rows with b stored as extra data alongside them.
     */
    private void applyMatchItems(boolean b, List<MatchItem> matchItems) throws Exception {

        matchItemsLive.setDataWithExtra(matchItems, b);
    }


    /**
     * Requests today's date (formatted with the decoded pattern) with filter type 0, not as a
     * refresh, using currentDate as the only filter entry. requestMatches keeps that entry only
     * when a league tab exists whose tournament id is empty.
     */
    public void loadDefaultMatches(int defaultMatchType, String currentDate) {
        String[] filters = new String[1];
        filters[0] = currentDate;

        requestMatches(DateUtils.formatNow(StringDecoder.decode("", "")), defaultMatchType, 0, false, filters, ApiUrls.matchListPath);
    }

    /**
     * A leagueId of -1 uses the cached league selection for this match type and date on the
     * general list path. Any other value requests that single league from the league path.
     */
    public void loadMatchesFiltered(String date, int matchTypeIndex, int filterType, boolean isRefresh, int leagueId) {
        String url;
        String[] filters;
        if (leagueId == -1) {
            filters = MatchFilterCache.getInstance().getLeagueIds(matchTypeIndex, date);
            url = ApiUrls.matchListPath;
        } else {
            filters = new String[1];
            filters[0] = String.valueOf(leagueId);
            url = ApiUrls.leagueMatchListPath;
        }
        requestMatches(date, matchTypeIndex, filterType, isRefresh, filters, url);
    }

    /**
     * Sends the match list request and shapes the rows according to filterType. On success it
     * publishes without the refresh flag; isRefresh reaches only the failure callback.
     */
    public void requestMatches(String date, int matchTypeIndex, int filterType, boolean isRefresh, String[] filters, String url) {

        ScoreLeagueTabBean value = LeagueTabSource.currentLeagueTab.getLiveData().getValue();
        // The league tab decides the final filters. With no tab there is no filter. A tab with a
        // non-empty tournament id replaces the caller's filters with that id, or with its split
        // parts. A tab with an empty id keeps the caller's filters only if they are non-empty.
        if (value != null) {
            String tournamentId = value.getTournamentId();

            if (!TextUtils.isEmpty(tournamentId)) {

                if (tournamentId.contains(StringDecoder.decode("", ""))) {
                    filters = tournamentId.split(StringDecoder.decode("", ""));
                } else {
                    filters = new String[1];
                    filters[0] = tournamentId;
                }


            } else {

                if (filters == null || filters.length <= 0) {
                    // An empty array becomes null so that the filter parameter is left out below.
                    filters = null;
                }
            }

        } else {
            filters = null;
        }

        // Date and filter type are always sent. Match type is omitted when it is -2, a constant 1
        // is added only for the league path, and filters are added only when non-empty.
        addDisposable(createApi(RxHttp.postJson(ApiUrls.buildUrl(url))).add(StringDecoder.decode("", ""), date)
                .add(StringDecoder.decode("", ""), matchTypeIndex, matchTypeIndex != -2)
                .add(StringDecoder.decode("", ""), filterType)
                .add(StringDecoder.decode("", ""), 1, ApiUrls.leagueMatchListPath.equals(url))
                .add(StringDecoder.decode("", ""), filters, filters != null && filters.length > 0)
                .asResponse(MatchRes.class)
                .map(new io.reactivex.functions.Function<MatchRes, List<MatchItem>>() {
                    @Override
                    public List<MatchItem> apply(MatchRes matchRes) {

                        List<MatchItem> items = new ArrayList<>();
                        if (matchRes == null) {
                            return items;
                        }

                        // 划分正在进行中的比赛和未开始的比赛
                        List<MatchItem> matchingItems = matchRes.getGoing();
                        List<MatchItem> noStartItems = matchRes.getUncoming();
                        List<MatchItem> endItems = matchRes.getFinish();


                        // filterType decides which groups appear. 0 gives live, then upcoming with
                        // day headers, then a divider and finished; 1 gives upcoming only; 2 gives
                        // live only; 3 gives finished only; any other value yields an empty list.
                        // Item types are set on every group even when that group is not shown.
                        if (matchingItems != null && !matchingItems.isEmpty()) {
                            for (MatchItem item : matchingItems) {

                                item.setItemType(0);
                            }
                            if (filterType == 0 || filterType == 2) {
                                items.addAll(matchingItems);
                            }
                        }

                        if (noStartItems != null && !noStartItems.isEmpty()) {
                            for (MatchItem item : noStartItems) {

                                item.setItemType(0);
                            }
                            if (filterType == 1) {
                                items.addAll(noStartItems);
                            }

                            if (filterType == 0) {
                                items.addAll(insertDateHeaders(noStartItems));
                            }
                        }

                        if (endItems != null && !endItems.isEmpty()) {
                            for (MatchItem item : endItems) {

                                item.setItemType(1);
                            }

                            if (filterType == 3) {
                                items.addAll(endItems);
                            }
                            if (filterType == 0) {

                                // The divider row is added only when earlier groups produced rows,
                                // so a list of only finished matches starts directly with them.
                                if (!ListUtils.isEmpty(items)) {

                                    // 结束标记的type
                                    MatchItem matchItem = new MatchItem();
                                    matchItem.setItemType(2);
                                    matchItem.setMatchTimeStr(StringDecoder.decode("", ""));
                                    items.add(matchItem);
                                }
                                items.addAll(endItems);
                            }
                        }

                        // Post-pass over every row, headers included. Rows with a positive match
                        // time get their time string overwritten with a formatted timestamp; rows
                        // with zero or negative time keep their existing text.
                        for (MatchItem matchItem : items) {

                            if (matchItem.getMatchTime() > 0) {
                                matchItem.setMatchTimeStr(DateUtils.formatTimestamp(matchItem.getMatchTime(), StringDecoder.decode("", "")));
                            }

                            // For live matches, builds a status label from the round name for the
                            // status code, followed by whole minutes of timePlayed. For example,
                            // timePlayed 150 gives 150 / 60 = 2 plus a decoded suffix; values
                            // under 60 add no minute part.
                            if (matchItem.getStatus() == MatchStatus.MATCHING.code) {

                                MatchStatusCode matchStatusCode = MatchStatusCode.typeOfValue(matchItem.getStatusCode());
                                String roundStr = "";
                                // Status codes outside the five round cases leave the round part
                                // empty.
                                switch (matchStatusCode) {
                                    case FIRST_ROUND:

                                        roundStr = StringDecoder.decode("", "");
                                        break;
                                    case SECOND_ROUND:

                                        roundStr = StringDecoder.decode("", "");
                                        break;
                                    case THIRD_ROUND:

                                        roundStr = StringDecoder.decode("", "");
                                        break;
                                    case FORTH_ROUND:

                                        roundStr = StringDecoder.decode("", "");
                                        break;
                                    case FIFTH_ROUND:

                                        roundStr = StringDecoder.decode("", "");
                                        break;
                                }

                                // The space is added only after a non-empty round name, so a label
                                // with minutes but no round does not start with a space.
                                if (!TextUtils.isEmpty(roundStr)) {
                                    roundStr = roundStr.concat(" ");
                                }

                                if (matchItem.getTimePlayed() >= 60) {

                                    roundStr = roundStr.concat(String.valueOf(matchItem.getTimePlayed() / 60).concat(StringDecoder.decode("", "")));
                                }
                                matchItem.setMatchStatusStr(roundStr);
                            }
                        }


                        return items;
                    }

                }).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(matchItems -> showMatchItems(matchItems), new MatchListUpdateCallback(this, isRefresh)));


    }

    /**
     * Logs the rows and publishes them without extra data.
     */
    private void showMatchItems(List<MatchItem> matchItems) throws Exception {

        Logger.infoCategory(StringDecoder.decode("", ""), matchItems);
        matchItemsLive.setData(matchItems);
    }


    /**
     * Loads the league filter options for the given filter type and date, marks which ones are
     * selected using MatchFilterCache, and publishes them to filterListLive.
     */
    public void loadFilters(int filterType, String currentDate) {
        //获取列表

        addDisposable(createApi(RxHttp.postJson(ApiUrls.buildUrl(ApiUrls.matchFilterPath))).add(StringDecoder.decode("", ""), currentDate)
                .add(StringDecoder.decode("", ""), filterType)
                .asResponseList(MatchFilter.class)
                .map(new io.reactivex.functions.Function<List<MatchFilter>, List<MatchFilter>>() {
                    @Override
                    public List<MatchFilter> apply(List<MatchFilter> matchFilters) {
                        // A missing body maps to an empty list so the observer always receives a
                        // list.
                        if (matchFilters == null) {
                            return new ArrayList<>();
                        }

                        // 获取选中的结果
                        String[] leagueIds = MatchFilterCache.getInstance().getLeagueIds(filterType, currentDate);

                        //全不选
                        if (leagueIds == null || leagueIds.length == 0) {

                            // With no cached selection, every valid option is marked selected.
                            // Iterating from the end lets entries be removed by index without
                            // skipping the next one.
                            for (int i = matchFilters.size() - 1; i >= 0; i--) {

                                MatchFilter matchFilter = matchFilters.get(i);
                                // Entries that are null or lack a league id or name are dropped
                                // from the list.
                                if (matchFilter == null || TextUtils.isEmpty(matchFilter.getLeagueId()) || TextUtils.isEmpty(matchFilter.getLeagueName())) {
                                    matchFilters.remove(i);
                                    continue;
                                }

                                matchFilter.setSelected(true);
                            }
                            return matchFilters;
                        }


                        // 设置好选中的结果
                        for (int i = matchFilters.size() - 1; i >= 0; i--) {

                            MatchFilter matchFilter = matchFilters.get(i);

                            if (matchFilter == null || TextUtils.isEmpty(matchFilter.getLeagueId()) || TextUtils.isEmpty(matchFilter.getLeagueName())) {
                                matchFilters.remove(i);
                                continue;
                            }

                            // Marks the option selected when any non-empty cached id equals its
                            // league id. Options with no match keep the selected value they
                            // arrived with.
                            for (String leagueId : leagueIds) {

                                if (TextUtils.isEmpty(leagueId)) {
                                    continue;
                                }

                                if (!leagueId.equals(matchFilter.getLeagueId())) {

                                    continue;
                                }

                                matchFilter.setSelected(true);
                            }

                        }
                        return matchFilters;
                    }

                }).subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(matchFilters -> setFilters(matchFilters), new MatchListLoadCallback(this)));

    }

    /**
     * Logs the filter options and publishes them.
     */
    private void setFilters(List<MatchFilter> matchFilters) throws Exception {

        Logger.infoCategory(StringDecoder.decode("", ""), matchFilters);
        filterListLive.setData(matchFilters);
    }


    /**
     * Logs the error and sets a failure on the match rows, keeping b as extra data as the success
     * path of loadMatches does.
     */
    private void onMatchPageResult(boolean b, ErrorInfo error) throws Exception {

        Logger.infoCategory(StringDecoder.decode("", ""), error);
        matchItemsLive.setFailureWithExtra(error.getErrorCode(), error.getErrorMsg(), b);
    }

    /**
     * Sets the error code and message as a failure on filterListLive.
     */
    private void onFilterPageLoaded(ErrorInfo error) throws Exception {
        //获取列表失败
        Logger.infoCategory(StringDecoder.decode("", ""), error);
        filterListLive.setFailure(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Performs the same logging and failure publication as onMatchPageResult under a separate
     * entry point.
     */
    private void onMatchPageLoaded(boolean b, ErrorInfo error) throws Exception {
        Logger.infoCategory(StringDecoder.decode("", ""), error);
        matchItemsLive.setFailureWithExtra(error.getErrorCode(), error.getErrorMsg(), b);
    }

    /**
     * Static entry points that forward to the private failure handlers, so code holding a view
     * model reference can call them. Any throwable, including the checked Exception the handlers
     * declare, is rethrown unchanged through rethrow.
     */
    public static void dispatchMatchPageLoaded(MatchListVM vm, boolean b, ErrorInfo error) {
        try {
            vm.onMatchPageLoaded(b, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Forwards a filter load failure to onFilterPageLoaded.
     */
    public static void dispatchFilterPageLoaded(MatchListVM vm, ErrorInfo error) {
        try {
            vm.onFilterPageLoaded(error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Forwards a match failure to onMatchPageResult.
     */
    public static void dispatchMatchPageResult(MatchListVM vm, boolean b, ErrorInfo error) {
        try {
            vm.onMatchPageResult(b, error);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type exists only so callers can write throw rethrow(...);
        // the method always throws and never returns normally.
        throw (T) thrown;
    }


}
