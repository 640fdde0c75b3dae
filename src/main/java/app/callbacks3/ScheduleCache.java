/*
 * Keeps a schedule list in memory, backed by a JSON string that MMKV stores under the key
 * SCORE_HOT_SCHEDULE_SELECT. saveMatches replaces the in-memory list and writes the JSON.
 * getCachedMatches returns the in-memory list while it has entries and otherwise fills it from
 * storage. getTournamentIds turns each loaded entry's tournament ID into a string.
 */
package app.callbacks3;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.widget.drag.DrameLix;

import app.util.JsonUtil;
import app.util.MmkvUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScheduleCache {
    private static List<DrameLix> cachedMatches = new ArrayList<>();

    /**
     * 获取缓存赛程的赛事ID列表.
     */
    public static List<String> getTournamentIds() {
        List<DrameLix> matches = getCachedMatches();
        List<String> tournamentIds = new ArrayList<>();
        if (matches != null) {
            for (DrameLix match : matches) {
                tournamentIds.add(String.valueOf(match.getTournamentId()));
            }
        }
        return tournamentIds;
    }



    /**
     * 获取缓存的赛程列表，内存为空时从本地缓存读取.
     */

    public static synchronized List<DrameLix> getCachedMatches() {
        // Storage is read only while the list is empty; once it has entries, memory is returned as
        // is.
        if (cachedMatches != null && cachedMatches.size() > 0) {
            return cachedMatches;
        }

        if (cachedMatches == null) {
            cachedMatches = new ArrayList<>();
        }

        String cacheStr = MmkvUtils.getString("SCORE_HOT_SCHEDULE_SELECT");
        System.out.println("cacheStr--get:" + cacheStr);
        if (TextUtils.isEmpty(cacheStr)) {
            return cachedMatches;
        }

        try {

            // A parse failure is printed and leaves the list empty, and the same list object is
            // returned either way.
            cachedMatches.addAll(JsonUtil.parseList(cacheStr, DrameLix.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedMatches;

    }


    /**
     * 保存赛程列表到内存和本地缓存.
     */
    public static synchronized void saveMatches(List<DrameLix> matches) {
        // Null or empty input returns early, so saving never clears the cache.
        if (matches == null || matches.isEmpty()) {
            return;
        }
        // Copying first keeps the input intact through the clear below, even when the caller
        // passes back the list that getCachedMatches returned.
        CopyOnWriteArrayList<DrameLix> caches = new CopyOnWriteArrayList<>(matches);
        cachedMatches.clear();
        cachedMatches.addAll(caches);
        try {
            String cachedStr = JsonUtil.toJson(caches);
            MmkvUtils.putString("SCORE_HOT_SCHEDULE_SELECT", cachedStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
