/*
 * Fetches the odds for a match and prepares them for display. Current odds are compared with a
 * caller-supplied earlier snapshot and then grouped into consecutive runs by battle id. Odds
 * history entries are given color values by comparing neighbouring entries. Both requests run on
 * the ExecutorHolder executor and deliver on the Android main thread into battleOdds or oddsLogs.
 * The snapshot has the same nested type that battleOdds publishes; markOddsTrend flattens it with
 * flattenBattles before it matches items by id.
 */
package com.fenlelia.vip.hxty3.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.match.callbacks.MatchDetailLoadCallback;
import app.match.callbacks.MatchDetailUpdateCallback;
import app.config2.ApiUrls;
import app.log.Logger;

import com.fenlelia.vip.baselib.data.PageResponse;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty3.model.Anchor;
import com.fenlelia.vip.hxty3.model.MatchOdsItem;
import com.fenlelia.vip.hxty3.model.MatchOdsLogData;

import capture.store.ExecutorHolder;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import codec.StringDecoder;

import rxhttp.RxHttp;

public class MatchDetailVM extends BaseViewModel {

    public LiveDataWrap<List<List<MatchOdsItem>>> battleOdds = new LiveDataWrap<>();

    public LiveDataWrap<PageResponse<Anchor>> anchors = new LiveDataWrap<>();

    public LiveDataWrap<List<MatchOdsLogData>> oddsLogs = new LiveDataWrap<>();

    public MatchDetailVM(@NonNull Application application) {
        super(application);
    }

    // Failure handler used by MatchDetailUpdateCallback
    public static void onOddsLogsError(MatchDetailVM vm, ErrorInfo errorInfo) {
        // The error is logged under a tag before oddsLogs is marked as failed.
        Logger.warnTaggedInTag2(StringDecoder.decode("", ""), errorInfo);
        vm.oddsLogs.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    // Failure handler used by MatchDetailLoadCallback
    public static void onBattleOddsError(MatchDetailVM vm, ErrorInfo errorInfo) {
        vm.battleOdds.setFailure(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * saveData is only read for comparison. The newly parsed items receive the trend flags, and
     * their grouped form replaces battleOdds.
     */
    public void requestOdds(String mloId, List<List<MatchOdsItem>> saveData) {
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.MATCH_ODDS)))
                .add(StringDecoder.decode("", ""), mloId)
                .asResponseList(MatchOdsItem.class)
                .map(odds -> {
                    // Trend marking, grouping and log coloring all run off the main thread, so the
                    // main thread only publishes the result.
                    return markOddsTrend(saveData, odds);
                })
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchOdsItems -> {
                    battleOdds.setData(matchOdsItems);
                }, new MatchDetailLoadCallback(this))
        );
    }

    public void requestOddsLogs(String mloId, String time) {
        addDisposable(createApi(RxHttp.get(ApiUrls.buildUrl(ApiUrls.MATCH_ODDS_LOG)))
                .add(StringDecoder.decode("", ""), mloId)
                .add(StringDecoder.decode("", ""), time)
                .asResponseList(MatchOdsLogData.class)
                .map(odds -> {
                    return markOddsLogTrend(odds);
                })
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchOdsLogDataList -> {
                    Logger.warnTaggedInTag2(StringDecoder.decode("", ""), matchOdsLogDataList);
                    oddsLogs.setData(matchOdsLogDataList);
                }, new MatchDetailUpdateCallback(this))
        );
    }


    /**
     * Splits the list into runs of consecutive items with equal battle id and keeps their order.
     * Ids 5, 5, 7, 5 give [[5, 5], [7], [5]], so a battle that appears again later starts a new
     * group. An empty input gives an empty list.
     */
    public List<List<MatchOdsItem>> groupByBattle(List<MatchOdsItem> battleOdds) {
        List<List<MatchOdsItem>> fOds = new ArrayList<>();
        // -1 marks that no run has started yet.
        int battleId = -1;
        List<MatchOdsItem> battle = null;
        for (int index = 0; index < battleOdds.size(); index++) {
            MatchOdsItem odsItem = battleOdds.get(index);

            if (battleId == -1) {
                battleId = odsItem.getBattleId();
                battle = new ArrayList<>();
            } else {
                if (battleId != odsItem.getBattleId()) {
                    fOds.add(battle);
                    battleId = odsItem.getBattleId();
                    battle = new ArrayList<>();
                }
            }
            battle.add(odsItem);

            // The last run is never closed by a change of id, so it is appended when the final
            // index is reached.
            if (index == battleOdds.size() - 1) {
                if (!battle.isEmpty()) {
                    fOds.add(battle);
                }
            }
        }
        return fOds;
    }

    /**
     * Joins the groups back into one list in order and skips null or empty groups. A null or empty
     * outer list gives an empty list rather than null.
     */
    public List<MatchOdsItem> flattenBattles(List<List<MatchOdsItem>> listBattles) {
        List<MatchOdsItem> items = new ArrayList<>();
        if (listBattles == null || listBattles.size() == 0) return items;
        for (List<MatchOdsItem> listBattle : listBattles) {
            if (listBattle == null || listBattle.size() == 0) continue;
            items.addAll(listBattle);
        }
        return items;
    }

    private List<List<MatchOdsItem>> markOddsTrend(List<List<MatchOdsItem>> saveData, List<MatchOdsItem> odds) {
        if (odds == null) return new ArrayList<>();

        List<MatchOdsItem> saveOds = flattenBattles(saveData);

        // When there is nothing to compare against, items are grouped as parsed and keep whatever
        // trend values they already hold.
        if (odds.isEmpty() || saveOds == null || saveOds.isEmpty())
            return groupByBattle(odds);

        // Every new item is checked against every saved item. If several saved items share an id,
        // the last one compared decides the flags.
        for (MatchOdsItem item : odds) {
            for (MatchOdsItem option : saveOds) {
                // Items are paired by id equality. A new item with no saved counterpart keeps its
                // trend fields unchanged.
                if (!item.getId().equals(option.getId())) {
                    continue;
                }

                // Each of the four values gets 1 when it rose, -1 when it fell and 0 when it is
                // equal. For example, a home value of 1.85 against a saved 1.80 sets 1.
                if (item.getHomeValue() > option.getHomeValue()) {
                    item.setHomeTeamAOdsUp(1);
                } else if (item.getHomeValue() < option.getHomeValue()) {
                    item.setHomeTeamAOdsUp(-1);
                } else {
                    item.setHomeTeamAOdsUp(0);
                }

                if (item.getHomeValue0() > option.getHomeValue0()) {
                    item.setHomeTeamAOdsUp0(1);
                } else if (item.getHomeValue0() < option.getHomeValue0()) {
                    item.setHomeTeamAOdsUp0(-1);
                } else {
                    item.setHomeTeamAOdsUp0(0);
                }

                if (item.getAwayValue() > option.getAwayValue()) {
                    item.setAwayTeamAOdsUp(1);
                } else if (item.getAwayValue() < option.getAwayValue()) {
                    item.setAwayTeamAOdsUp(-1);
                } else {
                    item.setAwayTeamAOdsUp(0);
                }

                if (item.getAwayValue0() > option.getAwayValue0()) {
                    item.setAwayTeamAOdsUp0(1);
                } else if (item.getAwayValue0() < option.getAwayValue0()) {
                    item.setAwayTeamAOdsUp0(-1);
                } else {
                    item.setAwayTeamAOdsUp0(0);
                }
            }
        }
        return groupByBattle(odds);
    }

    /**
     * Walks from the end of the list to the start, so each entry is compared with the entry at the
     * next higher index. The list is changed in place and returned.
     */
    private List<MatchOdsLogData> markOddsLogTrend(List<MatchOdsLogData> odds) {

        if (odds.isEmpty())
            return odds;

        // -1 means there is no neighbour yet, so the last entry in the list gets no color.
        double lastHome = -1;
        double lastAway = -1;
        for (int i = odds.size() - 1; i >= 0; i--) {
            MatchOdsLogData item = odds.get(i);

            double itemHome = NumberUtils.parseDouble(item.getHomeValue());
            double itemAway = NumberUtils.parseDouble(item.getAwayValue());

            // Take home values "1.9" at index 0 and "1.8" at index 1. At i = 1, lastHome becomes
            // 1.8; at i = 0 that is below 1.9, so index 0 gets 0xFFF04141. A lower value would get
            // 0xFF43D06B, and an equal value is left unchanged.
            if (lastHome != -1) {
                if (lastHome > itemHome) {
                    item.setHomeColorRes(0xFF43D06B);
                } else if (lastHome < itemHome) {
                    item.setHomeColorRes(0xFFF04141);
                }
            }

            if (lastAway != -1) {
                if (lastAway > itemAway) {
                    item.setAwayColorRes(0xFF43D06B);
                } else if (lastAway < itemAway) {
                    item.setAwayColorRes(0xFFF04141);
                }
            }

            lastHome = itemHome;
            lastAway = itemAway;
        }
        return odds;
    }
}
