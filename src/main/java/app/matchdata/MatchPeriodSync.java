/*
 * Gives incoming period-and-stats entities the ids of rows already stored for the same match, then
 * writes them all through insertPeriodStats. Match ids are gathered from the batch and the stored
 * rows are loaded for them. Matching ids are copied onto the new entities before the insert.
 */
package app.matchdata;

import app.data.MatchRepository;

import com.fenlelia.vip.baselib.entity.MatchPeriodAndStatsEntity;

import java.util.ArrayList;
import java.util.List;

public class MatchPeriodSync {

    public static synchronized void syncPeriodIds(List<MatchPeriodAndStatsEntity> periodStats) {
        if (periodStats == null || periodStats.isEmpty()) {
            return;
        }
        try {
            List<Integer> matchIds = new ArrayList<>();
            for (MatchPeriodAndStatsEntity entity : periodStats) {
                matchIds.add(entity.matchId);
            }
            MatchRepository.getInstance().loadPeriodStats(matchIds, new MatchRepository.Callback2<List<MatchPeriodAndStatsEntity>>() {
                        @Override
                        public void onSuccess(List<MatchPeriodAndStatsEntity> data) {
                            if (data != null && !data.isEmpty()) {
                                // Every new entity is compared with every stored row; if several
                                // stored rows share a match id, the last one in the list sets the
                                // id.
                                for (MatchPeriodAndStatsEntity newEntity : periodStats) {
                                    for (MatchPeriodAndStatsEntity oldEntity : data) {
                                        if (oldEntity.getMatchId() == newEntity.matchId) {
                                            newEntity.id = oldEntity.id;
                                        }
                                    }
                                }
                                MatchRepository.getInstance().insertPeriodStats(periodStats, null);
                            }
                        }

                        @Override
                        public void onError(Exception error) {
                            error.printStackTrace();
                            // When the lookup fails the batch is still inserted, with the ids it
                            // already had.
                            MatchRepository.getInstance().insertPeriodStats(periodStats, null);
                        }
                    }
            );

        } catch (Exception e) {
        }
    }
}
