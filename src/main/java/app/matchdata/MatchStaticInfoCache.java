/*
 * Reads and writes per-match static info through the repository and keeps a static map from match
 * id to a long id. Lookups by one match, by many matches or by season return, in turn, the first
 * matching entity, a map keyed by match id, or a value captured within a short wait.
 * saveStaticInfoWithId first loads the stored row for the entity's match so the saved entity
 * carries that row's id. The id map is filled only by putCachedId and read only by getCachedId.
 */
package app.matchdata;

import app.data.MatchRepository;

import com.fenlelia.vip.baselib.entity.MatchStaticInfoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MatchStaticInfoCache {

    private static Map<Integer, Long> idCache = new ConcurrentHashMap<>();

    public static synchronized void loadStaticInfo(long matchId, MatchRepository.Callback2<MatchStaticInfoEntity> callback) {
        MatchRepository.getInstance().loadStaticInfoByMatch(matchId, new MatchRepository.Callback2<List<MatchStaticInfoEntity>>() {
            @Override
            public void onSuccess(List<MatchStaticInfoEntity> entities) {
                if (entities != null && !entities.isEmpty()) {
                    // Only the first entity of the list is passed on; a null or empty list is
                    // reported as success with null.
                    if (callback != null) callback.onSuccess(entities.get(0));
                } else {
                    if (callback != null) callback.onSuccess(null);
                }
            }

            @Override
            public void onError(Exception error) {
                if (callback != null) callback.onError(error);
            }
        });
    }

    public static void loadStaticInfoMap(List<Integer> matchIds, MatchRepository.Callback2<HashMap<Integer, MatchStaticInfoEntity>> callback) {
        try {
            final HashMap<Integer, MatchStaticInfoEntity> result = new HashMap<>();
            if (matchIds == null || matchIds.isEmpty()) {
                // Null or empty ids skip the repository and report an empty map.
                if (callback != null) callback.onSuccess(result);
                return;
            }
            MatchRepository.getInstance().loadStaticInfoByMatches(matchIds, new MatchRepository.Callback2<List<MatchStaticInfoEntity>>() {
                        @Override
                        public void onSuccess(List<MatchStaticInfoEntity> entities) {
                            if (entities != null && !entities.isEmpty()) {
                                for (MatchStaticInfoEntity entity : entities) {
                                    try {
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

    public static synchronized MatchStaticInfoEntity fetchStaticInfo(int seasonId) {
        // A one-element array lets the anonymous callback store its result, since it can only
        // capture effectively final locals.
        final MatchStaticInfoEntity[] info = {null};

        // 异步查询
        MatchRepository.getInstance().loadStaticInfoBySeasonAsync(seasonId, new MatchRepository.Callback2<List<MatchStaticInfoEntity>>() {
            @Override
            public void onSuccess(List<MatchStaticInfoEntity> data) {
                // Only the first row of the season's list is kept.
                if (data != null && data.size() > 0) {
                    info[0] = data.get(0);
                }
            }

            @Override
            public void onError(Exception error) {
                error.printStackTrace();
            }
        });
        // 等待结果返回（同步返回）
        try {
            // The returned value is null unless onSuccess received a non-empty list before this
            // 150 ms wait ends.
            Thread.sleep(150);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return info[0];
    }

    public static long getCachedId(int matchId) {
        try {
            Long cachedId = idCache.get(matchId);
            // A missing key returns 0 rather than unboxing null.
            if (cachedId != null) {
                return cachedId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private static void saveStaticInfo(MatchRepository repository, MatchStaticInfoEntity entity) {
        // The Long passed to onSuccess is ignored, and failures are only printed.
        repository.saveStaticInfo(entity, new MatchRepository.Callback2<Long>() {
            @Override
            public void onSuccess(Long data) {
            }

            @Override
            public void onError(Exception error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * 先查后更新
     */
    public static synchronized void saveStaticInfoWithId(MatchStaticInfoEntity entity) {
        if (entity == null) {
            return;
        }
        // The same repository instance serves both the lookup and the later save.
        final MatchRepository repository = MatchRepository.getInstance();
        try {
            // 先查询已存在的记录
            repository.loadStaticInfoByMatch(entity.getMatchId(), new MatchRepository.Callback2<List<MatchStaticInfoEntity>>() {
                        @Override
                        public void onSuccess(List<MatchStaticInfoEntity> data) {
                            if (data != null && !data.isEmpty()) {
                                // The entity takes the first stored row's id before saving; with
                                // no stored row it keeps its own id.
                                entity.id = data.get(0).id;
                            }
                            saveStaticInfo(repository, entity);
                        }

                        @Override
                        public void onError(Exception error) {
                            error.printStackTrace();
                            // A failed lookup still saves the entity, with the id it already had.
                            saveStaticInfo(repository, entity);
                        }
                    }
            );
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
