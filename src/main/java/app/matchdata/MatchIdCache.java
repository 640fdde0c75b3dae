/*
 * Looks up extended match records by match id, copies stored record ids onto fresh entities before
 * saving them, and keeps a small static map from match id to a long id. loadMatches turns the
 * repository's list into a map keyed by match id and hands it to the caller's callback.
 * syncMatchIds reads the stored rows for the incoming entities' match ids, copies their ids
 * across, then saves the whole batch. The id map is filled only through putCachedId and read
 * through getCachedId, and neither load method touches it.
 */
package app.matchdata;

import app.data.MatchRepository;

import com.fenlelia.vip.baselib.entity.MatchExtendsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MatchIdCache {

    private static Map<Integer, Long> idCache = new ConcurrentHashMap<>();

    public static synchronized void loadMatches(List<Integer> matchIds, MatchRepository.Callback2<HashMap<Integer, MatchExtendsEntity>> callback) {
        HashMap<Integer, MatchExtendsEntity> result = new HashMap<>();
        try {
            // A null or empty id list skips the repository and reports an empty map as success.
            if (matchIds == null || matchIds.isEmpty()) {
                if (callback != null) callback.onSuccess(result);
                return;
            }

            MatchRepository.getInstance().loadMatchExtends(matchIds, new MatchRepository.Callback2<List<MatchExtendsEntity>>() {
                        @Override
                        public void onSuccess(List<MatchExtendsEntity> entities) {
                            if (entities != null && !entities.isEmpty()) {
                                for (MatchExtendsEntity entity : entities) {
                                    try {
                                        // A later entity with the same match id overwrites an
                                        // earlier one in the map.
                                        result.put(entity.getMatchId(), entity);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            if (callback != null) callback.onSuccess(result);
                        }

                        @Override
                        public void onError(Exception error) {
                            error.printStackTrace();
                            if (callback != null) callback.onError(error);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) callback.onError(e);
        }
    }

    public static long getCachedId(int matchId) {
        try {
            // A missing key makes get return null, and unboxing that to long throws; the catch
            // prints it and the method falls through to return 0.
            return idCache.get(matchId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static synchronized void syncMatchIds(List<MatchExtendsEntity> entities) {
        try {
            if (entities == null || entities.isEmpty()) {
                return;
            }
            List<Integer> matchIds = new ArrayList<>();
            for (MatchExtendsEntity entity : entities) {
                matchIds.add(entity.getMatchId());
            }
            MatchRepository.getInstance().loadMatchExtends(matchIds, new MatchRepository.Callback2<List<MatchExtendsEntity>>() {
                @Override
                public void onSuccess(List<MatchExtendsEntity> data2) {
                    if (data2 != null && !data2.isEmpty()) {
                        Map<Integer, Long> matchIdLongMap = new HashMap<>();
                        for (MatchExtendsEntity cacheEntity : data2) {
                            matchIdLongMap.put(cacheEntity.getMatchId(), cacheEntity.getId());
                        }
                        // For example, a stored row with match id 7 and id 42 gives the incoming
                        // entity for match 7 the id 42; entities with no stored row keep their own
                        // id.
                        for (MatchExtendsEntity entity : entities) {
                            if (matchIdLongMap.containsKey(entity.getMatchId())) {
                                entity.setId(matchIdLongMap.get(entity.getMatchId()));
                            }
                        }
                        // Runs only when at least one stored row came back, so a batch with no
                        // stored rows is not saved here; the null callback means the outcome is
                        // not reported.
                        MatchRepository.getInstance().saveMatchExtendsAll(entities, null);
                    }
                }

                @Override
                public void onError(Exception error) {
                    error.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putCachedId(int matchId, long id) {
        try {
            idCache.put(matchId, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
