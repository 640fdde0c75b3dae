package app.match.score;

import android.util.SparseIntArray;

import androidx.lifecycle.Observer;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.common.im.entity.FootballScore;
import com.fenlelia.vip.common.im.entity.PsBean;
import com.fenlelia.vip.common.im.entity.PsScore;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import pe.BaseLiveManager;
import scorelist.MatchScoreUtils;

/**
 * Live data of the football lists (page type 1). Pushes on "score_football" and the football
 * statistics channels are kept in getExtras() under "PushScore_" / "FootballScore_" + matchId, where
 * the detail and the list read them, and are applied to the cached list item of the match.
 */
public class ScoreEventHub extends BaseLiveManager {
    private static ScoreEventHub instance;

    private final SparseIntArray counters = new SparseIntArray();
    private final HashMap<String, Object> extras = new HashMap<>();
    private long currentMatchId;

    private final Observer<PsScore> scoreObserver = score -> onPush("PushScore_", score);
    private final Observer<FootballScore> footballObserver = score -> onPush("FootballScore_", score);

    private ScoreEventHub() {
    }

    public static ScoreEventHub getInstance() {
        if (instance == null) {
            synchronized (ScoreEventHub.class) {
                if (instance == null) {
                    instance = new ScoreEventHub();
                }
            }
        }
        return instance;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    private void onPush(String prefix, PsBean value) {
        if (value == null || value.sportId != 0 && value.sportId != getPageType()) {
            return;
        }
        synchronized (this) {
            extras.put(prefix + value.matchId, value);
        }
        Map<Integer, SoftReference<MatchScheduleListItemBean>> cache = getCurrentPageCache();
        SoftReference<MatchScheduleListItemBean> ref = cache == null ? null : cache.get(value.matchId);
        MatchScheduleListItemBean bean = ref == null ? null : ref.get();
        if (bean != null) {
            MatchScoreUtils.applyPsAndFootballScores(bean);
            notifyItemChanged(bean, false);
        }
    }

    public void start() {
        LiveEventBus.get("score_football", PsScore.class).observeForever(scoreObserver);
        LiveEventBus.get("statisticsSoccer", FootballScore.class).observeForever(footballObserver);
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).observeForever(footballObserver);
    }

    /** Observers go first, so no push writes into a cache that is being emptied. */
    public void reset() {
        LiveEventBus.get("score_football", PsScore.class).removeObserver(scoreObserver);
        LiveEventBus.get("statisticsSoccer", FootballScore.class).removeObserver(footballObserver);
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).removeObserver(footballObserver);
        if (getCurrentPageCache() != null) {
            getCurrentPageCache().clear();
        }
        if (getCurrentAlternateCache() != null) {
            getCurrentAlternateCache().clear();
        }
    }

    /** Hot flags by matchId (1 = hot), filled while the schedule is parsed. */
    public SparseIntArray getCounters() {
        return counters;
    }

    public synchronized HashMap<String, Object> getExtras() {
        return extras;
    }

    /** The cached list items of the football page, by matchId. */
    public Map<Integer, SoftReference<MatchScheduleListItemBean>> getMatchRefs() {
        return getCurrentPageCache();
    }

    public Map<Integer, SoftReference<MatchScheduleListItemBean>> getDataSource() {
        return getCurrentPageCache();
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void post(long timestamp) {
        setTimestamp(timestamp);
    }

    public void setCurrentMatchId(long matchId) {
        this.currentMatchId = matchId;
    }
}
