/*
 * Keeps basketball rows of the current match list in step with live pushes. start() subscribes six
 * observers to LiveEventBus keys; stop() removes them and clears the page state. Each push
 * (status, score, period scores, odds, period node, player leaders) is handled on TaskThreadPool,
 * except player leaders. It is matched by matchId against the soft-reference page cache inherited
 * from BaseLiveManager, merged into that MatchScheduleListItemBean, and reported through
 * notifyItemChanged. Score changes also go through the ScoreNotifier set by setPusher, which must
 * be set before pushes arrive, and are filtered by the remind type stored in MMKV.
 */
package app.match.score;

import pe.BaseLiveManager;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.fenlelia.vip.baselib.data.match.MatchOdsBean;
import com.fenlelia.vip.baselib.data.match.MatchOdsItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fenlelia.vip.baselib.data.match.MatchStatus;
import com.fenlelia.vip.common.im.entity.BasketPlayerStatic;
import com.fenlelia.vip.common.im.entity.BasketballScore;
import com.fenlelia.vip.common.im.entity.FootballScore;
import com.fenlelia.vip.common.im.entity.OdsBean;
import com.fenlelia.vip.common.im.entity.PsScore;
import com.fenlelia.vip.common.im.entity.PsScoreBasketball;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.fenlelia.vip.common.im.entity.QttName;
import com.fenlelia.vip.common.im.entity.SingleNodeBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import match.ScoreNotifier;

import scorelist.MatchScoreUtils;

import app.threads.TaskThreadPool;

import app.util.MmkvUtils;

import app.match.parse.TextParseUtils;

public class BasketballDataManager extends BaseLiveManager {
    /**
     * Created lazily by getInstance; the constructor is private, so that is the only way to obtain
     * it.
     */
    private static BasketballDataManager instance;
    /**
     * Holds the latest raw push per match under "PushScore_" + matchId (score and node pushes
     * share this prefix) or "BasketballScore_" + matchId. Pushes are handled on pool threads, so
     * every write here locks on the map.
     */
    private HashMap<String, Object> cache = new HashMap<>();
    /**
     * SimpleDateFormat keeps mutable state, so every format call below locks on this instance
     * because observers format from several pool threads at once.
     */
    private SimpleDateFormat dateFormat2;
    /**
     * Read only by isPushReady; nothing in this class changes it from true.
     */
    private boolean active = true;
    /**
     * Dereferenced without a null check in the score, period and node paths, so setPusher has to
     * run before start().
     */
    protected ScoreNotifier pusher;

    private BasketballDataManager() {
        // Produces the uiShowTime text stamped on each processed status, score and period push,
        // such as "2024_01_31 20:15:07" in this pattern.
        dateFormat2 = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss");
    }

    public static BasketballDataManager getInstance() {
        // Double-checked creation: the unlocked check skips the lock once the instance exists, and
        // the second check under the lock keeps two racing threads from each building one.
        if (instance == null) {
            // The lock is taken on the ScoreEventHub class object, not on this class.
            synchronized (ScoreEventHub.class) {
                if (instance == null) {
                    instance = new BasketballDataManager();
                }
            }
        }

        return instance;
    }

    /**
     * Moves each status push onto the pool so the bus thread is not blocked. Null values are
     * skipped, and any exception is printed and swallowed inside the task.
     */
    private Observer<PsStatus> statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(final PsStatus value) {
            TaskThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (value != null) {
                            // onStatus runs before the timestamp is set, so the merge logic never
                            // depends on uiShowTime.
                            onStatus(value);
                            synchronized (dateFormat2) {
                                value.uiShowTime = dateFormat2.format(new Date());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Same pattern as the status observer, running onPushScore and then stamping uiShowTime.
     */
    private Observer scoreObserver = new Observer<PsScore>() {
        @Override
        public void onChanged(final PsScore value) {
            TaskThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (value != null) {
                            onPushScore(value);
                            synchronized (dateFormat2) {
                                value.uiShowTime = dateFormat2.format(new Date());
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Same pattern for per-period basketball scores, running onBasketballScore.
     */
    private Observer basketballScoreObserver = new Observer<BasketballScore>() {
        @Override
        public void onChanged(final BasketballScore value) {
            TaskThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (value != null) {
                            onBasketballScore(value);
                            synchronized (dateFormat2) {
                                value.uiShowTime = dateFormat2.format(new Date());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    private Observer odsObserver = new Observer<OdsBean>() {
        @Override
        public void onChanged(final OdsBean value) {
            TaskThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only odds from the bookmaker id saved under "f_odd_company_id" are
                        // applied, falling back to COMPANY_ID (31) when nothing is stored. A push
                        // from any other book id is dropped here.
                        int companyId = MmkvUtils.getIntOrDefault("f_odd_company_id", COMPANY_ID);
                        if (value != null && value.getBookId() == companyId) {
                            onOdds(value);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    private Observer nodeObserver = new Observer<SingleNodeBean>() {
        @Override
        public void onChanged(final SingleNodeBean value) {
            TaskThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.d("tester3", "比赛单节状态推送...................篮球.............");
                        // The period hint preference defaults to true. When it is turned off, node
                        // pushes are ignored entirely.
                        boolean matchHotStatusHint = MmkvUtils.getBoolOrDefault("BASKETBALL_MATCH_CHAPTER_HINT" + "_basket", true);
                        if (value != null && matchHotStatusHint) {
                            onNodeStatus(value);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Unlike the other observers, this one calls onPlayerStatic directly on the delivering thread,
     * with no pool hand-off or try/catch.
     */
    private Observer<BasketPlayerStatic> playerStaticObserver = bps -> onPlayerStatic(bps);

    /**
     * Writes a team's top scorer, assister and rebounder into the host and away status maps under
     * ids "2121", "2131" and "2141". The row is redrawn only when at least one entry changed.
     */
    private void onPlayerStatic(BasketPlayerStatic bps) {
        Log.i("BasketballDataManager", "playerStaticObserver playerStaticsBasketBall : " + bps.toString());

        // Drops pushes for other sports, and drops everything when no page cache exists yet.
        if (bps.sportId != getPageType() || getCurrentPageCache() == null) {
            return;
        }
        SoftReference<MatchScheduleListItemBean> softReference = getCurrentPageCache().get(bps.getMatchId());
        if (null != softReference) {
            MatchScheduleListItemBean item = softReference.get();
            if (item == null) return;
            if (item.matchId == bps.getMatchId()) {
                LinkedHashMap<String, MatchStatus> awayStatus = item.getAwayStatus();
                LinkedHashMap<String, MatchStatus> hostStatus = item.getHostStatus();

                // Each later line puts updateStatus before "|| hasChange" so every call still
                // runs. Writing "hasChange || updateStatus(...)" would skip the remaining updates
                // once one change was found.
                boolean hasChange = updateStatus(hostStatus, "2121", bps.getHomeScoreMaxName(), bps.getHomeScoreMax());
                hasChange = updateStatus(hostStatus, "2131", bps.getHomeAssistMaxName(), bps.getHomeAssistMax()) || hasChange;
                hasChange = updateStatus(hostStatus, "2141", bps.getHomeBackboardMaxName(), bps.getHomeBackboardMax()) || hasChange;

                hasChange = updateStatus(awayStatus, "2121", bps.getAwayScoreMaxName(), bps.getAwayScoreMax()) || hasChange;
                hasChange = updateStatus(awayStatus, "2131", bps.getAwayAssistMaxName(), bps.getAwayAssistMax()) || hasChange;
                hasChange = updateStatus(awayStatus, "2141", bps.getAwayBackboardMaxName(), bps.getAwayBackboardMax()) || hasChange;

                if (hasChange) {
                    // The second argument is true here and in onStatus, while the odds and score
                    // paths pass false.
                    notifyItemChanged(item, true);
                }
            }
        }
    }

    /**
     * 更新或新建对应统计项，返回是否有变化
     */
    private boolean updateStatus(LinkedHashMap<String, MatchStatus> status,
                                 String statusId, String playerName, String typeValue) {
        boolean hasChange = false;
        MatchStatus currStatus = status.get(statusId);
        // A missing entry is only created when a player name is present, so a null name for an
        // absent stat leaves the map untouched and reports no change.
        if (currStatus == null) {
            if (playerName != null) {
                // The map key string is parsed to int for the status id field, so "2131" becomes
                // 2131; the other constructor values are fixed.
                MatchStatus matchStatus = new MatchStatus(1, 0, TextParseUtils.parseInt(statusId),
                        playerName, -1, typeValue);
                status.put(statusId, matchStatus);
                hasChange = true;
            }
        } else {
            // TextUtils.equals treats two nulls as equal, so null to null is not a change, while
            // null to a name (or the reverse) is.
            if (!TextUtils.equals(currStatus.getPlayerName(), playerName)) {
                currStatus.setPlayerName(playerName);
                hasChange = true;
            }
            if (!TextUtils.equals(currStatus.getTypeValue(), typeValue)) {
                currStatus.setTypeValue(typeValue);
                hasChange = true;
            }
        }
        return hasChange;
    }

    /**
     * Mirrors subscribe key for key. Because subscribe uses observeForever, the observers stay
     * attached until this runs.
     */
    private void unsubscribe() {
        LiveEventBus.get("status_basketball", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("score_basketball", PsScore.class).removeObserver(scoreObserver);
        LiveEventBus.get("matchScoreBasketball", FootballScore.class).removeObserver(basketballScoreObserver);
        LiveEventBus.get(QttName.ODS_COMPAREODS, FootballScore.class).removeObserver(odsObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).removeObserver(nodeObserver);
        LiveEventBus.get("playerStaticsBasketBall", BasketPlayerStatic.class).removeObserver(playerStaticObserver);
    }

    /**
     * observeForever is not tied to any lifecycle, so these observers keep firing until stop()
     * calls unsubscribe. Calling start() alone twice does not add second copies, since LiveData
     * ignores an observer that is already registered.
     */
    private void subscribe() {
        LiveEventBus.get("status_basketball", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("score_basketball", PsScore.class).observeForever(scoreObserver);
        LiveEventBus.get("matchScoreBasketball", FootballScore.class).observeForever(basketballScoreObserver);
        LiveEventBus.get(QttName.ODS_COMPAREODS, OdsBean.class).observeForever(odsObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).observeForever(nodeObserver);
        LiveEventBus.get("playerStaticsBasketBall", BasketPlayerStatic.class).observeForever(playerStaticObserver);
    }

    /**
     * Score reminders are only sent when the filter store's selected sport equals this page type
     * (2) and the filter panel reports expanded.
     */
    private boolean isPushReady() {
        return active && MatchFilterStore.getInstance().getSelectedSport() == getPageType()
                && MatchFilterStore.getInstance().isExpanded();
    }

    /**
     * 根据提醒类型决定比分是否以提醒方式推送
     */
    private void notifyScoreRemind(final PsScore psScore, MatchScheduleListItemBean matchBean) {
        // The remind type defaults to 3. Type 3 flags a reminder for followed (focus == 1) or hot
        // matches, 4 only for hot, and 1 only for followed; each of these still calls the pusher,
        // with false otherwise. Type 0 always flags true, and any other value sends nothing.
        int remindType = MmkvUtils.getIntOrDefault("BASKETBALL_MATCH_REMIND_TYPE" + "_basket", 3);
        if (remindType == 3) {
            if (matchBean.getFocus() == 1 || matchBean.isHotBasketballMatch()) {
                pusher.onBasketScore(psScore, true);
            } else {
                pusher.onBasketScore(psScore, false);
            }
        } else if (remindType == 4) {//只看热门
            if (matchBean.isHotBasketballMatch()) {
                pusher.onBasketScore(psScore, true);
            } else {
                pusher.onBasketScore(psScore, false);
            }
        } else if (remindType == 1) {//已关注
            if (matchBean.getFocus() == 1) {
                pusher.onBasketScore(psScore, true);
            } else {
                pusher.onBasketScore(psScore, false);
            }
        } else if (remindType == 0) {
            pusher.onBasketScore(psScore, true);
        }
    }

    /**
     * Copies the push's ovalue and the two type values into the existing odds item, mutated in
     * place and returned. When no item exists yet, it builds a new one carrying the push's type
     * id.
     */
    private MatchOdsItemBean mergeOdds(MatchOdsItemBean originOds, OdsBean bean) {
        float ovalueNum = 0f;
        try {
            // A null, empty or non-numeric ovalue leaves ovalueNum at 0, so "2.5" gives 2.5f but
            // "abc" gives 0f instead of throwing.
            ovalueNum = Float.parseFloat(bean.getOvalue());
        } catch (Exception e) {
        }
        if (originOds == null) {
            originOds = new MatchOdsItemBean(bean.getOvalue(), null, bean.getValueForType1(), null,
                    bean.getValueForType2(),
                    null,
                    TextUtils.isEmpty(bean.getOvalue()) ? 0f : ovalueNum,
                    bean.getTypeId(), 0f);
        } else {
            originOds.ovalue = bean.getOvalue();
            originOds.valueForType1 = bean.getValueForType1();
            originOds.valueForType2 = bean.getValueForType2();
            originOds.ovalueNum = TextUtils.isEmpty(bean.getOvalue()) ? 0f : ovalueNum;
        }
        return originOds;
    }

    /**
     * 处理单节状态推送，仅在实时比分页时按提醒类型转发
     */
    private void onNodeStatus(SingleNodeBean nodeBean) {
        // Besides the sport and cache checks, the saved main tab must be 0 and the score sub-tab
        // must be 2; otherwise the node push is dropped before it is cached.
        if (nodeBean.sportId != getPageType() || getCurrentPageCache() == null) {
            return;
        }
        int currIndex = MmkvUtils.getIntOrDefault("KEY_MAIN_TBA_SELECTED", -1);
        if (currIndex != 0) {
            return;
        }
        int score_tba_index = MmkvUtils.getIntOrDefault("KEY_MAIN_SCORE_TBA_SELECTED", 0);
        if (score_tba_index != 2) {
            return;
        }
        synchronized (cache) {
            // Uses the same "PushScore_" key as onPushScore, so a node push and a score push for
            // one match overwrite each other.
            getCache().put("PushScore_" + nodeBean.matchId, nodeBean);
        }
        SoftReference<MatchScheduleListItemBean> softReference = getCurrentPageCache().get(nodeBean.matchId);
        if (null != softReference) {
            MatchScheduleListItemBean targetBean = softReference.get();
            if (targetBean == null) return;
            // Uses the same remind-type rules as notifyScoreRemind. A match that fails the filter
            // gets nothing posted at all rather than a non-reminder push.
            int remindType = MmkvUtils.getIntOrDefault("BASKETBALL_MATCH_REMIND_TYPE" + "_basket", 3);
            if (remindType == 3) {
                if (targetBean.isHotBasketballMatch() || targetBean.focus == 1) {
                    postNodeEvent(nodeBean);
                }
            }
            if (remindType == 4) {//热门
                if (targetBean.isHotBasketballMatch()) {
                    postNodeEvent(nodeBean);
                }
            }
            if (remindType == 1) {//已关注
                if (targetBean.focus == 1) {
                    postNodeEvent(nodeBean);
                }
            }
            if (remindType == 0) {
                postNodeEvent(nodeBean);
            }
        }
    }


    /**
     * Default bookmaker id used by the odds observer when no preference is stored.
     */
    private final int COMPANY_ID = 31;

    /**
     * Merges one odds line into the match's adO holder by type id. Only types 1, 2, 3, 121, 122
     * and 128 are stored; others change nothing but still trigger notifyItemChanged.
     */
    private void onOdds(OdsBean bean) {
        if (bean.sportId != getPageType() || getCurrentPageCache() == null) {
            return;
        }
        SoftReference<MatchScheduleListItemBean> softReference = getCurrentPageCache().get(bean.getMatchId());
        if (null != softReference) {
            MatchScheduleListItemBean match = softReference.get();
            if (match == null) return;
            if (match.matchId == bean.matchId) {
                MatchOdsBean adO = match.adO;
                if (adO == null) {
                    // Built on first odds push with every slot null, and attached to the match at
                    // once so later pushes reuse it.
                    adO = new MatchOdsBean(null, null, null, null, null, null, null, null);
                    match.adO = adO;
                }
                switch (bean.getTypeId()) {
                    case 1:
                        adO._1 = mergeOdds(adO._1, bean);
                        break;
                    case 2:
                        adO._2 = mergeOdds(adO._2, bean);
                        break;
                    case 3:
                        adO._3 = mergeOdds(adO._3, bean);
                        break;
                    case 121:
                        adO._121 = mergeOdds(adO._121, bean);
                        break;
                    case 122:
                        adO._122 = mergeOdds(adO._122, bean);
                        break;
                    case 128:
                        adO._128 = mergeOdds(adO._128, bean);
                        break;
                }
                notifyItemChanged(match, false);
            }
        }
    }

    /**
     * Caches the raw push, then resolves local and pushed totals into host score, guest score and
     * an index (elements 0, 1, 2). The index selects between two paths: a positive index marks the
     * push as the new high, and the other case lets the pusher compare against its own record.
     */
    private void onPushScore(PsScore value) {
        if (value.sportId != getPageType() || getCurrentPageCache() == null) {
            return;
        }
        synchronized (cache) {
            getCache().put("PushScore_" + value.matchId, value);
        }
        SoftReference<MatchScheduleListItemBean> softReference = getCurrentPageCache().get(value.getMatchId());
        if (null != softReference) {
            MatchScheduleListItemBean match = softReference.get();
            if (match == null) return;
            if (match.matchId == value.getMatchId()) {
                // 比较推送分数与本地缓存，取最大值
                List<Integer> scores = MatchScoreUtils.resolveTeamScores(
                        match.hostTeamScore, value.hostTeamScore,
                        match.guestTeamScore, value.guestTeamScore
                );
                // A positive value means one side's score moved; maxIndex == 1 marks the host side
                // via setHostScore.
                int maxIndex = scores.get(2);

                final PsScore psScore;
                if (maxIndex > 0) {
                    // 使用本地缓存的matchTime
                    value.matchTime = match.matchTime;
                    // The match row's scores are updated only on this branch, not when maxIndex is
                    // 0.
                    value.setHostScore(maxIndex == 1);
                    // 使用最大分数更新
                    match.hostTeamScore = scores.get(0);
                    match.guestTeamScore = scores.get(1);

                    // Status 3 and status code 100 both block reminders, but the row scores above
                    // are still updated.
                    if (match.status != 3 && match.statusCode != 100) {
                        // For example, host 92 and guest 88 give a total of 180, which is passed
                        // to isTotalBelow.
                        int totalVal = match.guestTeamScore + match.hostTeamScore;
                        if (pusher.isTotalBelow(totalVal, match.matchId, getPageType(), false)) {
                            if (isPushReady()) {
                                match.isScorePush = true;
                                notifyScoreRemind(value, match);
                            }
                        }
                    }
                } else {
                    // 使用最大分数进行通知
                    int guestVal = scores.get(1);
                    int hostVal = scores.get(0);
                    // Asks the pusher whether the resolved pair differs from what it last saw. A
                    // positive result triggers a fresh PsScore, with 1 marking the host side.
                    // Arguments go guest first, so host 92 and guest 88 give PsScore(88, 92, id,
                    // flag, 180).
                    int silentness = pusher.compareScore(
                            hostVal, guestVal, match.matchId, getPageType(), false
                    );
                    if (silentness > 0 && match.status != 3 && match.statusCode != 100) {
                        psScore = new PsScore(scores.get(1), scores.get(0), match.matchId, silentness == 1,
                                scores.get(1) + scores.get(0));

                        if (isPushReady()) {
                            match.isScorePush = true;
                            notifyScoreRemind(psScore, match);
                        }
                    }
                }
                // Runs for every push that matched a row, even when no score changed.
                notifyItemChanged(match, false);
            }
        }
    }

    /**
     * Merges per-period scores into the row's period bean, then treats the current period totals
     * as a score update using the same two-branch logic as onPushScore.
     */
    private void onBasketballScore(final BasketballScore value) {
        if (value.sportId != getPageType() || getCurrentPageCache() == null) {
            return;
        }
        synchronized (cache) {
            getCache().put("BasketballScore_" + value.matchId, value);
        }
        SoftReference<MatchScheduleListItemBean> softReference = getCurrentPageCache().get(value.getMatchId());
        if (null != softReference) {
            MatchScheduleListItemBean match = softReference.get();
            if (match == null) return;
            if (match.matchId == value.matchId) {
                // 合并各节分数和当前分数
                MatchScheduleTodayPeriodBean adPeriod = match.period;
                // A new period bean is only attached to the match at the end, after all periods
                // are merged.
                if (adPeriod == null) {
                    adPeriod = new MatchScheduleTodayPeriodBean();
                }
                adPeriod.Overtime = MatchScoreUtils.mergePeriodScore(adPeriod.Overtime, value.getOvertime());
                adPeriod.Current = MatchScoreUtils.mergePeriodScore(adPeriod.Current, value.getCurrent());
                adPeriod.Period1 = MatchScoreUtils.mergePeriodItem(adPeriod.Period1, value.getPeriod1());
                adPeriod.Period2 = MatchScoreUtils.mergePeriodItem(adPeriod.Period2, value.getPeriod2());
                adPeriod.Period3 = MatchScoreUtils.mergePeriodItem(adPeriod.Period3, value.getPeriod3());
                adPeriod.Period4 = MatchScoreUtils.mergePeriodItem(adPeriod.Period4, value.getPeriod4());
                adPeriod.Period5 = MatchScoreUtils.mergePeriodItem(adPeriod.Period5, value.getPeriod5());
                adPeriod.Period6 = MatchScoreUtils.mergePeriodItem(adPeriod.Period6, value.getPeriod6());

                // 当前节比分与本地比分比较
                MatchScheduleTodayPeriodItemScoreBean currPeriod = adPeriod.Current;
                if (currPeriod != null) {
                    // Compares the row's highest known score per side from getMaxScore with the
                    // current period's team1 (host) and team2 (guest).
                    List<Integer> scores = MatchScoreUtils.resolveTeamScores(
                            MatchScoreUtils.getMaxScore(true, match), currPeriod.team1,
                            MatchScoreUtils.getMaxScore(false, match), currPeriod.team2
                    );
                    int maxIndex = scores.get(2);
                    final PsScore score;
                    if (maxIndex > 0) {
                        match.guestTeamScore = scores.get(1);
                        match.hostTeamScore = scores.get(0);

                        score = new PsScore(scores.get(1), scores.get(0), match.matchId,
                                maxIndex == 1, scores.get(1) + scores.get(0));

                        if (match.status != 3 && match.statusCode != 100) {
                            // This branch checks isBelowThreshold on the total, where onPushScore
                            // uses isTotalBelow.
                            if (pusher.isBelowThreshold(score.totalScore, match.matchId, getPageType(), false)) {
                                if (isPushReady()) {
                                    match.isScorePush = true;
                                    notifyScoreRemind(score, match);
                                }
                            }
                        }
                    } else {
                        int maxv = pusher.compareScore(scores.get(0), scores.get(1), match.matchId, getPageType(), false);
                        if (maxv > 0 && match.status != 3 && match.statusCode != 100) {
                            score = new PsScore(scores.get(1), scores.get(0), match.matchId, maxv == 1,
                                    scores.get(1) + scores.get(0));

                            if (isPushReady()) {
                                match.isScorePush = true;
                                notifyScoreRemind(score, match);
                            }
                        }
                    }
                }

                // Assigned unconditionally so a freshly built bean is kept even when the current
                // period was null.
                match.period = adPeriod;
                notifyItemChanged(match, false);
            }
        }
    }

    /**
     * Returns the live map rather than a copy; writers inside this class lock on it.
     */
    public HashMap<String, Object> getCache() {
        return cache;
    }

    /**
     * Accepts a status push when the status code is the same and the absolute time played is
     * smaller, or when the status code is higher. Because && binds before ||, match code 12 at 300
     * s accepts push 12 at -200 s (stored as 200) and any push with code 13, but rejects 12 at 400
     * s or code 11.
     */
    private void onStatus(PsStatus value) {
        if (value.sportId != getPageType() || getCurrentPageCache() == null) {
            return;
        }
        SoftReference<MatchScheduleListItemBean> softReference = getCurrentPageCache().get(value.getMatchId());
        if (null != softReference) {
            MatchScheduleListItemBean match = softReference.get();
            if (match == null) {
                return;
            }
            if (match.matchId == value.getMatchId()) {
                if (match.statusCode == value.getStatusCode() && Math.abs(value.getTimePlayed()) < Math.abs(match.timePlayed) ||//相同进行时间比较
                        value.getStatusCode() > match.statusCode) {
                    match.timePlayed = Math.abs(value.getTimePlayed());
                    match.statusCode = value.getStatusCode();
                    match.statusLable = value.getStatusDesc();
                    match.status = value.getStatus();
                    notifyItemChanged(match, true);
                }
            }
        }
    }

    @Override
    public int getPageType() {
        // Every push's sportId is compared with this value, so only sport 2 updates these rows.
        return 2;
    }

    public void start() {
        subscribe();
    }

    /**
     * Detaches all observers first so no pool task refills the page caches after they are cleared,
     * then nulls the inherited going, uncoming, finished and unknown fields.
     */
    public void stop() {
        unsubscribe();
        if (getCurrentPageCache() != null) {
            getCurrentPageCache().clear();
        }
        if (getCurrentAlternateCache() != null) {
            getCurrentAlternateCache().clear();
        }
        going = null;
        uncoming = null;
        finished = null;
        unknown = null;
    }

    /**
     * Maps the node code to a period label: 11 to 14 are quarters one to four, 20 is overtime and
     * 100 is match over; any other code leaves the label empty. The result is posted on the bus as
     * PsScoreBasketball and sent to the pusher flagged as a reminder.
     */
    public void postNodeEvent(SingleNodeBean value) {
        SingleNodeBean.SingleNodeStatusCode single = value.statusCode;
        String matchStatus = "";
        if (single != null) {
            switch (single.code) {
                case 11:
                    matchStatus = "第一节";
                    break;
                case 12:
                    matchStatus = "第二节";
                    break;
                case 13:
                    matchStatus = "第三节";
                    break;
                case 14:
                    matchStatus = "第四节";
                    break;
                case 20:
                    matchStatus = " 加时";
                    break;
                case 100:
                    matchStatus = "比赛结束";
                    break;
            }
        }
        // The constructor takes guest name, host name, guest score and host score in that order,
        // then the match id.
        PsScore score = new PsScore(single.guestTeamName, single.hostTeamName, single.guestTeamScore, single.hostTeamScore, value.matchId);
        score.hostTeamLogo = single.hostTeamLogo;
        score.guestTeamLogo = single.guestTeamLogo;

        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_BASKETBALL", PsScoreBasketball.class).post(new PsScoreBasketball(score, matchStatus));
        pusher.onBasketScore(score, true);
    }

    /**
     * Replaces the notifier used by every later score and node push.
     */
    public void setPusher(ScoreNotifier pusher) {
        this.pusher = pusher;
    }
}
