/*
 * Keeps an in-memory record of which matches are followed, split into an account set and a guest
 * set, each kept per sport type, and keeps it in step with the store behind MatchRepository. A
 * non-empty userId selects the account set everywhere; otherwise the guest set is used, and
 * deviceId matters only for the repository calls. Each delete method changes the store first and
 * then updates memory in its callback, on success and on error alike. Follow methods do the
 * reverse: they mark memory at once and then check the store before saving. The list and
 * single-match lookups block on a CountDownLatch until the repository callback arrives.
 */
package app.matchdata;

import app.data.MatchRepository;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.entity.FollowedEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class FollowCache {

    /**
     * Maps sport type to a map whose keys and values are both the match id; a match counts as
     * followed when its entry's value is non-empty. This map is used when a user id is present.
     */
    private static Map<Integer, Map<String, String>> accountFollowCache = new HashMap<>();
    /**
     * Same layout as the account map, used when the user id is empty or null; replaceCache empties
     * both maps for a sport whenever it refills one of them.
     */
    private static Map<Integer, Map<String, String>> guestFollowCache = new HashMap<>();



    /**
     * Answers from memory only, with no repository call, so the result is only as current as the
     * last cacheFollowed, replaceCache or listFollowedIds. deviceId is not consulted. A match id
     * that was never stored gives null, which TextUtils.isEmpty treats as not followed.
     */
    public static synchronized boolean isFollowed(String userId, String deviceId,

                                                  String matchId, int sportType) {
        if (!TextUtils.isEmpty(userId)) {
            Map<String, String> accountCached = accountCache(sportType);
            return !TextUtils.isEmpty(accountCached.get(matchId));
        } else {
            Map<String, String> guestCached = guestCache(sportType);
            return !TextUtils.isEmpty(guestCached.get(matchId));
        }
    }


    /**
     * Deletes the stored follows for this device and sport, then empties the guest set for that
     * sport; the empty user id passed on forces the guest set. The method returns before the
     * deletion finishes, and memory changes only in the callback.
     */
    public static synchronized void deleteFollowedMatch(String deviceId, int sportType) {

        MatchRepository.getInstance().deleteByDeviceSport(deviceId, sportType, new MatchRepository.Callback2<Void>() {
            @Override
            public void onSuccess(Void unused) {

                clearFollowCache("", deviceId, sportType);
            }

            @Override
            public void onError(Exception e) {

                e.printStackTrace();
                // On failure memory is cleared all the same, so afterwards isFollowed reports
                // false for this sport whatever the store still holds.
                clearFollowCache("", deviceId, sportType);
            }
        });


    }


    /**
     * Account counterpart of deleteFollowedMatch: deletes the user's stored follows for one sport
     * and empties the account set for that sport, on success or failure.
     */
    public static synchronized void deleteFollowedSport(String userId, int sportType) {

        MatchRepository.getInstance().deleteByUserSport(userId, sportType, new MatchRepository.Callback2<Void>() {
            @Override
            public void onSuccess(Void unused) {

                clearFollowCache(userId, "", sportType);
            }

            @Override
            public void onError(Exception e) {

                e.printStackTrace();
                clearFollowCache(userId, "", sportType);
            }
        });


    }

    /**
     * Deletes the user's stored follows with no sport filter, but in memory only the account set
     * of sport type 1 is cleared; sets for other sport types keep their entries.
     */
    public static synchronized void deleteFollowedList(String userId) {

        MatchRepository.getInstance().deleteByUser(userId, new MatchRepository.Callback2<Void>() {
            @Override
            public void onSuccess(Void unused) {

                clearFollowCache(userId, "", 1);
            }

            @Override
            public void onError(Exception e) {

                e.printStackTrace();
                clearFollowCache(userId, "", 1);
            }
        });


    }

    /**
     * Empties one sport's set, picking account or guest from the user id alone; deviceId has no
     * effect. The map stays registered, now empty, so later lookups still find it.
     */
    public static synchronized void clearFollowCache(String userId, String deviceId, int sportType) {
        Map<String, String> cache = !TextUtils.isEmpty(userId) ? accountCache(sportType) : guestCache(sportType);
        cache.clear();
    }

    /**
     * Puts remoteMatch into memory first and then hands the same list to the repository for the
     * user or the device; the null callback means no result comes back. Because memory is replaced
     * before the repository call, an exception from that call, which is printed and swallowed,
     * still leaves the new set in memory.
     */
    public static synchronized void syncFollowList(String userId, String deviceId, int sportType, List<String> remoteMatch) {
        try {
            replaceCache(userId, deviceId, remoteMatch, sportType);
            if (!TextUtils.isEmpty(userId)) {
                MatchRepository.getInstance().deleteByMatchesUserSport(remoteMatch, sportType, userId, null);
            } else {
                MatchRepository.getInstance().deleteByMatchesDeviceSport(remoteMatch, sportType, deviceId, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes one guest follow from the store by match id and device, then drops that match from
     * the guest set of sportId whether or not the store deletion succeeded. The key removed is the
     * decimal form of eventId; for example, 42 removes the entry "42".
     */
    public synchronized static void deleteFollowedById(final int eventId, final String deviceId, final int sportId) {
        MatchRepository.getInstance().deleteByMatchDevice(eventId, deviceId, new MatchRepository.Callback2<Void>() {
            @Override
            public void onSuccess(Void unused) {

                removeCached("", deviceId, String.valueOf(eventId), sportId);
            }

            @Override
            public void onError(Exception e) {

                e.printStackTrace();
                removeCached("", deviceId, String.valueOf(eventId), sportId);
            }
        });
    }


    /**
     * Account counterpart of deleteFollowedById; its error path removes the cached entry without
     * printing the exception.
     */
    public synchronized static void deleteFollowedByAccount(int eventId, String userId, int sportId) {
        MatchRepository.getInstance().deleteByUserMatch(userId, eventId, new MatchRepository.Callback2<Void>() {
            @Override
            public void onSuccess(Void unused) {

                removeCached(userId, "", String.valueOf(eventId), sportId);
            }

            @Override
            public void onError(Exception e) {
                removeCached(userId, "", String.valueOf(eventId), sportId);
            }
        });
    }


    /**
     * Loads the followed match ids for the user or the device and appends them to acc, blocking
     * until the repository answers. leagueId -1 selects the sport-wide query; any other value goes
     * as a string to the league-filtered query. An empty or failed result adds nothing. acc is
     * written by the callback, so the caller reads it only after this returns.
     */
    private static void fetchFollowedIds(String userId, String deviceId, int sportType, int leagueId, List<String> acc) {
        final CountDownLatch done = new CountDownLatch(1);
        MatchRepository.Callback2<List<FollowedEntity>> followedListCallback = new MatchRepository.Callback2<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> entities) {
                // Null and empty lists are treated alike; each entity contributes its match id as
                // it is, duplicates included.
                if (entities != null && !entities.isEmpty()) {
                    for (FollowedEntity e : entities) {
                        acc.add(e.getMatchId());
                    }
                }
                // Counted down on both paths, so the waiting thread is released whether the load
                // succeeds or fails.
                done.countDown();
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                done.countDown();
            }
        };

        if (!TextUtils.isEmpty(userId)) {
            MatchRepository repository = MatchRepository.getInstance();
            if (leagueId == -1) {
                repository.loadFollowedByUserSport(userId, sportType, followedListCallback);

            } else {
                repository.loadFollowedByUserSportLeague(userId, sportType, String.valueOf(leagueId), followedListCallback);
            }
        }
        else {
            MatchRepository repository = MatchRepository.getInstance();
            if (leagueId == -1) {
                repository.loadFollowedBySportDevice(sportType, deviceId, followedListCallback);

            } else {
                repository.loadFollowedBySportDeviceLeagueAsync(sportType, deviceId, String.valueOf(leagueId), followedListCallback);
            }
        }
        // waits for the callback, which runs on the main thread, so this is called off it and
        // without the class lock that the main thread's calls take
        try {
            done.await();
        } catch (InterruptedException e) {
            // On interrupt the wait ends early and the flag is set again for the caller; acc then
            // holds only what had arrived by then.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Sport type 1 is answered from memory; every other sport asks the store and waits for the
     * answer, which blocks the calling thread. The method is not synchronized, so that wait holds
     * no class lock.
     */
    public static boolean isFollowingMatch(int matchId, int sportType, String userId, String deviceId) {
        if (sportType == 1) {
            return isFollowed(userId, deviceId, String.valueOf(matchId), sportType);
        } else {
            // A one-element array lets the anonymous callbacks write a result that the waiting
            // thread reads after the latch opens; the countDown/await pair makes that write
            // visible to the reader.
            final boolean[] isFollowed = {false};
            final CountDownLatch done = new CountDownLatch(1);
            if (!TextUtils.isEmpty(userId)) {
                MatchRepository.getInstance().loadFollowedByUserMatch(userId, matchId, new MatchRepository.Callback2<List<FollowedEntity>>() {
                    @Override
                    public void onSuccess(List<FollowedEntity> followedEntities) {
                        if (null != followedEntities && followedEntities.size() > 0) {
                            isFollowed[0] = true;
                        }
                        done.countDown();
                    }

                    @Override
                    public void onError(Exception e) {
                        // A failed lookup counts as not followed.
                        done.countDown();
                    }
                });
            } else {
                MatchRepository.getInstance().loadFollowedByMatchDevice(matchId, deviceId, new MatchRepository.Callback2<List<FollowedEntity>>() {
                    @Override
                    public void onSuccess(List<FollowedEntity> followedEntities) {
                        if (null != followedEntities && followedEntities.size() > 0) {
                            isFollowed[0] = true;
                        }
                        done.countDown();
                    }

                    @Override
                    public void onError(Exception e) {
                        done.countDown();
                    }
                });
            }
            // waits for the callback, which runs on the main thread, so this is called off it
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // If the wait was interrupted before the callback ran, the answer is false unless the
            // flag had already been set.
            return isFollowed[0];
        }
    }

    /**
     * Looks up the guest follow row for one match and device and hands the first row to callback,
     * or null when there is none. Unlike isFollowingMatch it does not block; the class lock covers
     * only issuing the request, not the later callback.
     */
    public static synchronized void fetchFollowedEntity(int matchId, int sportType, String deviceId, MatchRepository.Callback2<FollowedEntity> callback) {
        MatchRepository.getInstance().loadFollowedByMatchDevice(matchId, deviceId, new MatchRepository.Callback2<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> data) {
                FollowedEntity followed = null;
                if (data != null && !data.isEmpty()) {
                    followed = data.get(0);
                }
                // A null callback simply drops the result.
                if (callback != null) {
                    callback.onSuccess(followed);
                }
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Fetches guest follow rows for many matches at once and returns them keyed by numeric match
     * id. Null or empty matchIds take a short cut: the empty map goes to callback at once on the
     * calling thread, with no repository call.
     */
    public static synchronized void fetchFollowedMap(List<Integer> matchIds, String deviceId, MatchRepository.Callback2<HashMap<Integer, FollowedEntity>> callback) {
        final HashMap<Integer, FollowedEntity> result = new HashMap<>();

        if (matchIds == null || matchIds.isEmpty()) {
            if (callback != null) {
                callback.onSuccess(result);
            }
            return;
        }

        MatchRepository.getInstance().loadFollowedByMatchIdsDevice(matchIds, deviceId, new MatchRepository.Callback2<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> data) {
                if (data != null && !data.isEmpty()) {
                    synchronized (result) {
                        for (FollowedEntity f : data) {
                            try {
                                // A row whose match id is not a decimal integer is skipped with a
                                // printed trace; when two rows share an id, the later row wins.
                                int id = Integer.parseInt(f.getMatchId());
                                result.put(id, f);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }


    /**
     * Account counterpart of fetchFollowedEntity, queried by user id instead of device.
     */
    public static synchronized void fetchAccountFollowedEntity(int matchId, int sportType, String userId, MatchRepository.Callback2<FollowedEntity> callback) {
        MatchRepository.getInstance().loadFollowedByUserMatch(userId, matchId, new MatchRepository.Callback2<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> data) {
                FollowedEntity followed = null;
                if (data != null && !data.isEmpty()) {
                    followed = data.get(0);
                }
                if (callback != null) {
                    callback.onSuccess(followed);
                }
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Account counterpart of fetchFollowedMap, queried by user id: it has the same empty-input
     * short cut, the same parsing and the same rule that the last row wins.
     */
    public static synchronized void fetchAccountFollowedMap(List<Integer> matchIds, String
            userId, MatchRepository.Callback2<HashMap<Integer, FollowedEntity>> callback) {
        final HashMap<Integer, FollowedEntity> result = new HashMap<>();

        if (matchIds == null || matchIds.isEmpty()) {
            if (callback != null) {
                callback.onSuccess(result);
            }
            return;
        }

        MatchRepository.getInstance().loadFollowedByUserMatchIds(userId, matchIds, new MatchRepository.Callback2<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> data) {
                if (data != null && !data.isEmpty()) {
                    synchronized (result) {
                        for (FollowedEntity f : data) {
                            try {
                                int id = Integer.parseInt(f.getMatchId());
                                result.put(id, f);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * Sport-wide form of listFollowedIdsWithSport, using -1 for no league filter.
     */
    public static List<String> listFollowedIds(String userId, String deviceId, int sportType) {
        return listFollowedIdsWithSport(userId, deviceId, sportType, -1);
    }

    /**
     * Blocks until the store returns the ids, then replaces memory with them, so an empty or
     * failed load leaves both the account and guest sets for this sport empty. gameId is passed
     * through as the league id. Only the final replaceCache takes the class lock.
     */
    public static List<String> listFollowedIdsWithSport(String userId, String
            deviceId, int sportType, int gameId) {
        ArrayList<String> ids = new ArrayList<>();

        fetchFollowedIds(userId, deviceId, sportType, gameId, ids);

        replaceCache(userId, deviceId, ids, sportType);
        return ids;
    }


    /**
     * Returns the live guest map for a sport, creating and registering an empty one on first use,
     * so callers can change it in place. The put runs every time; for an existing map it stores
     * the same object again.
     */
    private synchronized static Map<String, String> guestCache(int sportType) {
        Map<String, String> map = guestFollowCache.get(sportType);
        if (null == map) {
            map = new HashMap<>();
        }
        guestFollowCache.put(sportType, map);
        return map;
    }

    /**
     * Account-side twin of guestCache, with the same create-on-first-use rule.
     */
    private synchronized static Map<String, String> accountCache(int sportType) {
        Map<String, String> map = accountFollowCache.get(sportType);
        if (null == map) {
            map = new HashMap<>();
        }
        accountFollowCache.put(sportType, map);
        return map;
    }


    /**
     * Marks one match followed in memory only, with the match id as both key and value. A null or
     * empty id is still stored, but it reads back as not followed.
     */
    public synchronized static void cacheFollowed(String userId, String deviceId, String matchId, int sportType) {
        if (!TextUtils.isEmpty(userId)) {
            accountCache(sportType).put(String.valueOf(matchId), matchId);
        } else {
            guestCache(sportType).put(String.valueOf(matchId), matchId);
        }
    }


    /**
     * Both sets for the sport are emptied before the one chosen by the user id is filled, so an
     * account sync also drops the guest entries for that sport, and the reverse. A null list just
     * empties both. deviceId is not used.
     */
    public static synchronized void replaceCache(String userId, String deviceId, List<String> matchIds, int sportType) {
        if (!TextUtils.isEmpty(userId)) {
            Map<String, String> accCache = accountCache(sportType);
            accCache.clear();
            Map<String, String> guestCache = guestCache(sportType);
            guestCache.clear();
            if (matchIds != null) {
                for (String matchId : matchIds) {
                    accCache.put(matchId, matchId);
                }
            }
        } else {
            Map<String, String> accCache = accountCache(sportType);
            accCache.clear();
            Map<String, String> guestCache = guestCache(sportType);
            guestCache.clear();
            if (matchIds != null) {
                for (String matchId : matchIds) {
                    guestCache.put(matchId, matchId);
                }
            }
        }
    }


    /**
     * Removes a single match from one sport's set; the id must be in the same string form that was
     * used when it was cached.
     */
    public static synchronized void removeCached(String userId, String deviceId, String matchId, int sportType) {
        Map<String, String> cache = !TextUtils.isEmpty(userId) ? accountCache(sportType) : guestCache(sportType);
        cache.remove(matchId);
    }


    /**
     * Marks the match followed in the guest set right away, before the store is checked, then
     * saves the entity only when no row exists for this match and device; a lookup error also
     * leads to a save. Sport type and match id must be decimal strings, or Integer.parseInt
     * throws, and a bad match id throws only after memory has already been updated.
     */
    public static synchronized void followMatchAsGuest(final FollowedEntity entity, final String deviceId) {
        final String matchId = entity.getMatchId();
        final String sportType = entity.getSportType();

        cacheFollowed("", deviceId, matchId, Integer.parseInt(sportType));

        MatchRepository.getInstance().loadFollowedByMatchDevice(Integer.parseInt(entity.getMatchId()), deviceId, new MatchRepository.Callback2<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> data) {
                // The save is skipped when a row for this match and device is already there.
                if (null == data || data.size() == 0) {

                    MatchRepository.getInstance().saveFollowed(entity, null);

                }
            }

            @Override
            public void onError(Exception e) {
                MatchRepository.getInstance().saveFollowed(entity, null);
            }
        });
    }

    /**
     * Account counterpart of followMatchAsGuest, checked by user id and match. Here the sport type
     * is parsed before memory is touched, and the match id afterwards.
     */
    public static synchronized void followMatchAsAccount(final FollowedEntity entity, final String userId) {
        cacheFollowed(userId, "", entity.getMatchId(), Integer.parseInt(entity.getSportType()));
        MatchRepository.getInstance().loadFollowedByUserMatch(userId, Integer.parseInt(entity.getMatchId()), new MatchRepository.Callback2<List<FollowedEntity>>() {
            @Override
            public void onSuccess(List<FollowedEntity> data) {
                if (null == data || data.size() == 0) {

                    MatchRepository.getInstance().saveFollowed(entity, null);

                }
            }

            @Override
            public void onError(Exception e) {
                MatchRepository.getInstance().saveFollowed(entity, null);
            }
        });
    }


    /**
     * Saves the whole list in one repository call with no result callback. Null or empty input
     * does nothing, and exceptions thrown while issuing the call are printed and swallowed.
     */
    public static synchronized void uploadFollowed(List<FollowedEntity> entity) {
        try {
            if (entity == null || entity.size() == 0) {
                return;
            }
            MatchRepository.getInstance().saveFollowedAll(entity, null);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


}
