/*
 * Keeps a process-wide map from match id to a boolean flag, and offers a blocking helper that
 * lists today's match ids for a sport. The flag map is a static ConcurrentHashMap written by
 * setFlag and read by getFlag, and an absent id reads as false. loadTodayMatchIds is separate: it
 * reads from the repository and never touches the map.
 */
package app.matchdata;

import app.data.MatchRepository;

import com.fenlelia.vip.baselib.entity.MatchListItemEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MatchFlagCache {

    /**
     * Shared by every caller; nothing in this class removes entries.
     */
    private static Map<Integer, Boolean> flagCache = new ConcurrentHashMap<>();

    public static synchronized ArrayList<String> loadTodayMatchIds(int sportId) {
        final ArrayList<String> matchIds = new ArrayList<>();
        try {
            // 获取今天的日期部分（时间归零）
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
            // The pattern writes 00:00:00 as literal text, so parsing the formatted string back
            // gives the millis of today's local midnight.
            long todayMillis = sdf.parse(sdf.format(new Date())).getTime();
            MatchRepository.getInstance().loadMatchListBySportTime(sportId, todayMillis, 3, new MatchRepository.Callback2<List<MatchListItemEntity>>() {
                @Override
                public void onSuccess(List<MatchListItemEntity> data) {
                    if (data != null) {
                        for (MatchListItemEntity listItemEntity : data) {
                            matchIds.add(String.valueOf(listItemEntity.matchId));
                        }
                    }
                }

                @Override
                public void onError(Exception error) {
                    error.printStackTrace();
                }
            });
            // The list returned holds whatever onSuccess added before this one-second wait ends.
            Thread.sleep(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return matchIds;
    }

    public static boolean getFlag(int matchId) {
        try {
            if (flagCache.get(matchId) == null) {
                return false;
            }
            return flagCache.get(matchId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setFlag(int matchId, boolean flag) {
        try {
            flagCache.put(matchId, flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
