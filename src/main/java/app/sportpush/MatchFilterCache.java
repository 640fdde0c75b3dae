package app.sportpush;

import com.fenlelia.vip.hxty3.model.MatchFilter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The leagues picked in the e-sports match filter, per game type and date, kept while the app runs.
 * No entry for a type and date means no filter (all leagues).
 */
public final class MatchFilterCache {
    private static final MatchFilterCache INSTANCE = new MatchFilterCache();

    private final Map<String, String[]> leagueIds = new HashMap<>();

    private MatchFilterCache() {
    }

    public static MatchFilterCache getInstance() {
        return INSTANCE;
    }

    private static String key(int matchType, String date) {
        return matchType + "|" + date;
    }

    /** Stores the league ids of the picked filters. */
    public synchronized void saveFilters(int matchType, String date, List<MatchFilter> filters) {
        String[] ids = new String[filters == null ? 0 : filters.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = filters.get(i).getLeagueId();
        }
        leagueIds.put(key(matchType, date), ids);
    }

    /** The picked league ids, or null when nothing was picked for that type and date. */
    public synchronized String[] getLeagueIds(int matchType, String date) {
        return leagueIds.get(key(matchType, date));
    }

    /** Drops the picks that the type has for other dates, keeping the given date's. */
    public synchronized void retainLeague(int matchType, String date) {
        String prefix = matchType + "|";
        String keep = key(matchType, date);
        for (Iterator<String> it = leagueIds.keySet().iterator(); it.hasNext(); ) {
            String k = it.next();
            if (k.startsWith(prefix) && !k.equals(keep)) {
                it.remove();
            }
        }
    }
}
