/*
 * Keeps the currently shown tennis list (page type 5) in step with live pushes from LiveEventBus.
 * start subscribes four observers with observeForever; stop removes them, clears the page caches
 * inherited from BaseLiveManager and drops the four match groups. Score pushes are matched to
 * cached list beans through soft references and merged old versus new. They may trigger reminders
 * through the ScoreNotifier given to setRemindManager, then overwrite the bean and refresh its
 * row. Status pushes update timing and state, and node pushes are reposted as PsScoreTennis events
 * on another bus key.
 */
package app.match.score;

import pe.BaseLiveManager;

import androidx.lifecycle.Observer;

import app.util.MmkvUtils;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.common.im.entity.PsScore;
import com.fenlelia.vip.common.im.entity.PsScoreTennis;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.fenlelia.vip.common.im.entity.SingleNodeBean;
import com.fenlelia.vip.common.im.entity.TennisMatchScore;
import com.fenlelia.vip.common.im.entity.TennisballScore;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import match.ScoreNotifier;

public class TennisScoreManager extends BaseLiveManager {
    /**
     * Lazily created singleton; getInstance uses double-checked locking on the ScoreEventHub class
     * object.
     */
    private static TennisScoreManager instance;

    /**
     * Must be set before score pushes arrive, because handleScoreUpdate calls it without a null
     * check.
     */
    protected ScoreNotifier remindManager;
    private boolean active = true;
    /**
     * Last raw push per match, keyed "TennisballScore_" or "PushScore_" plus the match id.
     * getScoreMap returns this live map, and it is filled even for matches missing from the
     * current page cache.
     */
    private HashMap<String, Object> scoreMap = new HashMap<>();

    private TennisScoreManager() {
    }

    /**
     * Missing first-set data or a 0:0 first set counts as empty, and matchScoreObserver drops such
     * pushes.
     */
    private boolean isPeriod1Empty(TennisMatchScore match) {
        TennisMatchScore.PeriodBean period1 = match.getPeriod1();
        if (period1 == null) return true;

        int team1 = period1.getTeam1();
        int team2 = period1.getTeam2();

        return team1 == 0 && team2 == 0;
    }
    @Override
    public int getPageType() {
        return 5;
    }

    public static TennisScoreManager getInstance() {
        if (instance == null) {
            synchronized (ScoreEventHub.class) {
                if (instance == null) {
                    instance = new TennisScoreManager();
                }
            }
        }
        return instance;
    }

    public HashMap<String, Object> getScoreMap() {
        return scoreMap;
    }

    public void start() {
        // Observers are attached with observeForever, so they keep receiving events until stop
        // removes them, independent of any lifecycle.
        registerObservers();
    }

    private Observer<PsStatus> statusObserver = status -> {
        if (status != null) {
            handleStatus(status);
        }
    };
    private Observer<TennisballScore> scoreObserver = score -> {
        if (score != null) {
            handleScore(score);
        }
    };

    private Observer<TennisMatchScore> matchScoreObserver = score -> {
        if (score != null) {
            if (isPeriod1Empty(score)) return;
            handleMatchScore(score);
        }
    };

    private Observer statusCodeObserver = new Observer<SingleNodeBean>() {
        @Override
        public void onChanged(SingleNodeBean bean) {
            // Push-node handling is on by default, can be switched off through this MMKV flag, and
            // is re-read on every event.
            boolean in_play_medium_tenis = MmkvUtils.getBoolOrDefault("TENNIS_MATCH_PAN_SCORE_tenis", true);
            if (bean != null) {
                if (in_play_medium_tenis)
                    handlePushScore(bean);
            }
        }
    };
    private void registerObservers() {
        LiveEventBus.get("status_tennisball", PsStatus.class).observeForever(statusObserver);
        LiveEventBus.get("tennisScore", TennisballScore.class).observeForever(scoreObserver);
        LiveEventBus.get("matchScoreTennis", TennisMatchScore.class).observeForever(matchScoreObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).observeForever(statusCodeObserver);
    }

    public void stop() {
        unregisterObservers();

        // Clearing the inherited caches means later pushes find no cached beans and return early
        // until entries are added again.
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

    public void setRemindManager(ScoreNotifier remindManager) {
        this.remindManager = remindManager;
    }

    private void handleStatus(PsStatus status) {
        updateStatus(status);

    }

    private void handleScore(TennisballScore score) {
        handleScoreUpdate(score);
    }

    private void handleMatchScore(TennisMatchScore score) {
        handleMatchScoreUpdate(score);
    }

    private void unregisterObservers() {
        LiveEventBus.get("status_tennisball", PsStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("tennisScore", TennisballScore.class).removeObserver(scoreObserver);
        LiveEventBus.get("matchScoreTennis", TennisMatchScore.class).removeObserver(matchScoreObserver);
        LiveEventBus.get("statusCode", SingleNodeBean.class).removeObserver(statusCodeObserver);
    }

    /**
     * Takes old and new host values, then old and new guest values, and returns merged host,
     * merged guest and a trend. If either side dropped, the old values stay and the trend is 0. A
     * host rise adopts both new values with trend 1. Example: host 3 to 4 and guest 2 to 2 gives
     * [4, 2, 1].
     */
    private int[] mergeScores(int htScore, int hsScore, int atScore, int asScore) {
        int trend = 0;
        if ((hsScore < htScore) || (asScore < atScore)) {
            //不准确
            trend = 0;
        } else if (hsScore > htScore) {
            //主上
            trend = 1;
            htScore = hsScore;
            atScore = asScore;
        } else if (hsScore <= htScore) {
            if (asScore > atScore) {
                //客上
                trend = 2;
                htScore = hsScore;
                atScore = asScore;
            } else if (hsScore > 0) {
                trend = 1;
            } else if (asScore > 0) {
                trend = 2;
            }
        }

        // Index 0 is the host value, 1 the guest value, 2 the trend.
        return new int[]{htScore, atScore, trend};
    }

    private void handleScoreUpdate(TennisballScore score) {
        if (score == null) return;
        if (getCurrentPageCache() == null) return;
        // Pushes for other sports on the same bus key are ignored; the map entry below is stored
        // only for tennis.
        if (score.getSportId() != getPageType()) return;
        getScoreMap().put("TennisballScore_" + score.matchId, score);
        // A missing or garbage-collected entry means the match has no cached row, so the push
        // stays only in scoreMap.
        SoftReference<MatchScheduleListItemBean> ref = getCurrentPageCache().get(score.getMatchId());
        if (ref == null) return;

        MatchScheduleListItemBean bean = ref.get();
        if (bean == null) return;

        // Guards against a cache entry stored under a different id.
        if (bean.matchId != score.getMatchId()) return;

        boolean notifyRequired = false;  // 默认不刷新
        // 更新比分
        int[] botBottom = mergeScores(
                ScoreNotifier.buildEventKey(bean.hostGameScore, bean.hostCurrentDisk, bean.hostTeamScore),
                ScoreNotifier.buildEventKey(score.getHostGameScore(), score.getHostCurrentDisk(), score.getHostTeamScore()),
                ScoreNotifier.buildEventKey(bean.guestGameScore, bean.guestCurrentDisk, bean.guestTeamScore),
                ScoreNotifier.buildEventKey(score.getGuestGameScore(), score.getGuestCurrentDisk(), score.getGuestTeamScore())
        );

        // A positive trend always refreshes the row. A reminder also needs the match to be outside
        // status 3 and status code 100, and isBelowThreshold must accept the combined total.
        if (0 < botBottom[2]) {
            if (bean.status != 3 && bean.statusCode != 100) {
                boolean isBelowThreashold = remindManager.isBelowThreshold(botBottom[0] + botBottom[1], bean.matchId, getPageType(), false);
                if (isBelowThreashold) {
                    // PsScore takes the guest value before the host value; the flag is true when
                    // the trend is 1, host side.
                    PsScore s = new PsScore(botBottom[1], botBottom[0], bean.matchId, (1 == botBottom[2]), (botBottom[0] + botBottom[1]));
                    // Remind type 1 alerts only for followed matches (focus 1), type 0 alerts for
                    // all, and any other stored value for none.
                    int remindType = MmkvUtils.getIntOrDefault("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
                    if (remindType == 1) {
                        remindManager.onTennisScore(s, bean.focus == 1);
                    }
                    if (remindType == 0) {
                        remindManager.onTennisScore(s, true);
                    }
                }
            }
            notifyRequired = true; // 分数有变化
        } else {
            // With trend 0 the notifier's own comparison decides. A positive result takes the same
            // reminder path and refreshes the row, while zero or less leaves the bean untouched.
            int check = remindManager.compareScore(botBottom[0], botBottom[1], bean.matchId, getPageType(), false);
            if (check <= 0) {

            } else if (bean.status == 3 || bean.statusCode == 100) {

            } else {
                PsScore s = new PsScore(botBottom[1], botBottom[0], bean.matchId, (1 == check), (botBottom[0] + botBottom[1]));
                int remindType = MmkvUtils.getIntOrDefault("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
                if (remindType == 1) {
                    remindManager.onTennisScore(s, bean.focus == 1);
                }
                if (remindType == 0) {
                    remindManager.onTennisScore(s, true);
                }
                notifyRequired = true;
            }
        }
        if (!notifyRequired) return;

        // Reached only after a change was detected. The pushed values replace the bean's score,
        // set, side and status-code fields, and isScorePush marks the bean as push-updated before
        // the row is redrawn.
        bean.hostTeamScore = score.getHostTeamScore();
        bean.guestTeamScore = score.getGuestTeamScore();
        bean.gameScore = score.getHostGameScore() + ":" + score.getGuestGameScore();
        bean.hostGameScore = score.getHostGameScore();
        bean.guestGameScore = score.getGuestGameScore();

        bean.isScorePush = true;
        bean.guestCurrentDisk = score.getGuestCurrentDisk();
        bean.hostCurrentDisk = score.getHostCurrentDisk();
        bean.side = score.getSide();
        bean.statusCode = score.getStatusCode();
        notifyItemChanged(bean, false);


    }

    private void handleMatchScoreUpdate(TennisMatchScore score) {

        if (score == null) return;
        if (getCurrentPageCache() == null) return;

        score.getSportId();
        getPageType();
    }

    private void updateStatus(PsStatus status) {
        if (status == null) return;

        if (getCurrentPageCache() == null) return;

        if (status.getSportId() != getPageType()) return;


        // 获取旧对象
        SoftReference<MatchScheduleListItemBean> ref = getCurrentPageCache().get(status.getMatchId());
        if (ref == null) return;

        MatchScheduleListItemBean bean = ref.get();
        if (bean == null) return;

        // 校验比赛ID
        if (bean.matchId != status.getMatchId()) return;

        // 标记比赛状态发生变化
        if (bean.timePlayed <= status.getTimePlayed() && bean.status != status.getStatus()) {
            // statusChanged is only ever moved from false to true in this class.
            if (!statusChanged) {
                statusChanged = true;
            }
        }

        // 更新比赛信息
        if (bean.timePlayed <= status.getTimePlayed()) {
            // The <= test lets a push with the same played time still update status fields, while
            // an older push is dropped, so out-of-order events cannot rewind the row.
            bean.timePlayed = status.getTimePlayed();
            bean.statusCode = status.getStatusCode();
            bean.statusLable = status.getStatusDesc();
            bean.status = status.getStatus();
            notifyItemChanged(bean, true);
        }
    }

    private void handlePushScore(SingleNodeBean bean) {
        // Only tennis nodes are handled, and each is stored in scoreMap before the cache is
        // checked for its match.
        if (bean.sportId != getPageType()) return;

        if (getCurrentPageCache() == null) return;
        getScoreMap().put("PushScore_" + bean.matchId, bean);
        // 获取旧对象
        SoftReference<MatchScheduleListItemBean> ref = getCurrentPageCache().get(bean.matchId);
        if (ref == null) return;

        MatchScheduleListItemBean temp = ref.get();
        if (temp == null) return;


        // Same remind-type rule as score reminders: 1 forwards only followed matches, 0 forwards
        // all.
        int remindType = MmkvUtils.getIntOrDefault("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
        if (remindType == 1) {
            if (temp.focus == 1) {
                postOrientationChanged(bean);
            }
        }
        if (remindType == 0) {
            postOrientationChanged(bean);
        }

    }

    private boolean statusChanged = false;

    private void postOrientationChanged(SingleNodeBean v) {
        SingleNodeBean.SingleNodeStatusCode scode = v.statusCode;
        String time = "";
        if (scode != null) {
            // Codes 501 to 507 name sets one to seven and 100 means the match is over; any other
            // code posts an empty label.
            switch (scode.code) {
                case 501:
                    time = "第一盘";
                    break;
                case 502:
                    time = "第二盘";
                    break;
                case 503:
                    time = "第三盘";
                    break;
                case 504:
                    time = "第四盘";
                    break;
                case 505:
                    time = "第五盘";
                    break;
                case 506:
                    time = "第六盘";
                    break;
                case 507:
                    time = "第七盘";
                    break;
                case 100:
                    time = "比赛结束";
                    break;

            }
        }
        // A missing status code posts nothing.
        if (scode == null) return;
        // The PsScore carries team names and scores from the status code, guest before host, plus
        // the match id.
        PsScore s = new PsScore(scode.guestTeamName, scode.hostTeamName, scode.guestTeamScore, scode.hostTeamScore, v.matchId);
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_TENNIS", PsScoreTennis.class).post(new PsScoreTennis(s, time));

    }
}
