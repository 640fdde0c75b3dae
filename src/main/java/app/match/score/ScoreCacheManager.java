/*
 * Snapshots in-play schedule items into three maps keyed by match id: a score entry, a red-card
 * entry and a corner entry. The single instance comes from a holder class and is built on the
 * first getInstance call. A later addTask for the same match id replaces the earlier entries.
 */
package app.match.score;

import android.util.Log;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fenlelia.vip.common.im.entity.EventBean;
import com.fenlelia.vip.common.im.entity.PsScore;

/**
 * 当前页面查询到数据后，将de数据保存到缓存中
 * 该类只是维护缓存数据，不会分发数据
 */
public class ScoreCacheManager {


    /**
     * Each of the three maps is built with a capacity argument of 300.
     */
    private BoundedLruMap<Integer, PsScore> scoreCache = new BoundedLruMap<Integer, PsScore>(300);
    private BoundedLruMap<Integer, EventBean> penaltyCache = new BoundedLruMap<Integer, EventBean>(300);
    private BoundedLruMap<Integer, EventBean> cornerCache = new BoundedLruMap<Integer, EventBean>(300);
    public boolean enabled = true;

    private static final class InstanceHolder {
        static final ScoreCacheManager instance = new ScoreCacheManager();
    }

    private ScoreCacheManager() {
    }

    public static ScoreCacheManager getInstance() {
        return InstanceHolder.instance;
    }

    public void addTask(MatchScheduleListItemBean o, boolean match) {
        // Only items flagged by the caller and currently playing are stored; all others are
        // ignored.
        if (!match) {
            return;
        }
        if (!o.isPlaying()) {
            return;
        }
        try {
            PsScore score = new PsScore();
            score.matchId = o.matchId;
            score.setHostTeamNormalTimeScore(o.hostTeamScore);
            score.setGuestTeamNormalTimeScore(o.guestTeamScore);
            score.hostTeamName = o.hostTeamName;
            score.enHostTeamName = o.enHostTeamName;
            score.guestTeamName = o.guestTeamName;
            score.enGuestTeamName = o.enGuestTeamName;
            score.matchTime = o.matchTime;
            score.tcHostTeamName = o.getTcHostTeamName();
            score.tcGuestTeamName = o.getTcGuestTeamName();
            score.sportId = o.sportType;
            // The total is computed from the two values just set. For example, 2 and 1 store 3.
            score.setTotalScore(score.hostTeamNormalTimeScore+score.guestTeamNormalTimeScore);
            this.scoreCache.put(score.matchId, score);

            MatchScheduleTodayStatsResponseItemBean stats = o.penalty;
            // The red-card and corner entries are written only when the item carries stats. The
            // score entry above is stored either way.
            if (stats != null) {
                EventBean ev1 = new EventBean();
                ev1.matchId = o.matchId;
                ev1.homeNum = stats.hostRed;
                ev1.awayNum = stats.guestRed;
                ev1.homeTeamName = o.hostTeamName;
                ev1.enHomeTeamName = o.enHostTeamName;
                ev1.awayTeamName = o.guestTeamName;
                ev1.enAwayTeamName = o.enGuestTeamName;
                ev1.matchTime = o.matchTime;
                ev1.tcHostTeamName = o.getTcHostTeamName();
                ev1.tcAwayTeamName = o.getTcGuestTeamName();
                ev1.totalNum = ev1.homeNum + ev1.awayNum;
                this.penaltyCache.put(ev1.matchId, ev1);

                EventBean ev2 = new EventBean();
                ev2.matchId = o.matchId;
                // The total is the sum of both teams' corners. For example, 5 and 3 give 8.
                ev2.totalNum = stats.hostCorner+stats.guestCorner;
                ev2.homeNum = stats.hostCorner;
                ev2.awayNum = stats.guestCorner;
                ev2.homeTeamName = o.hostTeamName;
                ev2.enHomeTeamName = o.enHostTeamName;
                ev2.awayTeamName = o.guestTeamName;
                ev2.enAwayTeamName = o.enGuestTeamName;
                ev2.matchTime = o.matchTime;
                ev2.tcHostTeamName = o.getTcHostTeamName();
                ev2.tcAwayTeamName = o.getTcGuestTeamName();
                this.cornerCache.put(ev2.matchId, ev2);
            }
        } catch (Exception e) {
            Log.e("test_push","addTask: ", e);
        }
    }
}
