/*
 * Turns a LiveSearch news list into a feed. A null search or a null or empty list yields a new
 * empty list. Otherwise, items whose category is switched off in NewsCategorySettings are removed,
 * and each remaining item gets a shadow type from 0 to 3 based on runs of items that share the
 * same editor flag. Both steps change and return the very list that LiveSearch supplied.
 */
package app.api3;

import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearch;
import com.fenlelia.vip.hxty1.data.InfoNews;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.settings.NewsCategorySettings;

public class NewsFeedProcessor {

    private List<InfoNews> removeUnsupported(List<InfoNews> source) {
        try {
            Iterator<InfoNews> iterator = source.iterator();
            while (iterator.hasNext()) {
                InfoNews news = iterator.next();
                // Null entries are skipped rather than removed, so they stay in the list.
                if (news == null) continue;
                if (!isCategoryVisible(news)) {
                    iterator.remove();
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        return source;
    }

    private List<InfoNews> assignShadowTypes(List<InfoNews> source) {
        InfoNews previous = null;

        for (int i = 0; i < source.size(); i++) {
            InfoNews current = source.get(i);
            if (current == null) continue;

            if (previous == null) {
                current.setShadowType(1);
            } else {
                // A run continues while the editor flag matches the previous item. On a change,
                // the new item starts at 1 and the previous item is closed: 2 becomes 3 and a lone
                // 1 becomes 0.
                if (current.getUser().getIsEditor() == previous.getUser().getIsEditor()) {
                    current.setShadowType(2);
                } else {
                    current.setShadowType(1);
                    if (previous.getShadowType() == 2) {
                        previous.setShadowType(3);
                    } else if (previous.getShadowType() == 1) {
                        previous.setShadowType(0);
                    }
                }
            }

            // The last item takes 3 if the previous item is 1 or 2, else 0. Flags 0,0,2 end as
            // 1,3,0, and a single item ends as 0.
            if (i == source.size() - 1) {
                if (previous != null && (previous.getShadowType() == 1 || previous.getShadowType() == 2)) {
                    current.setShadowType(3);
                } else {
                    current.setShadowType(0);
                }
            }

            // Items with editor flag 1 always end at 0, after every other rule; the next item then
            // compares against this 0.
            if (current.getUser().getIsEditor() == 1) {
                current.setShadowType(0);
            }

            previous = current;
        }

        return source;
    }

    private boolean isCategoryVisible(InfoNews news) {
        String category = news.getCategoryName();
        // Each known category name maps to its own settings switch; any other category, including
        // null, is kept.
        if ("英超".equals(category)) return NewsCategorySettings.isPremierLeagueEnabled();
        if ("意甲".equals(category)) return NewsCategorySettings.isSerieAEnabled();
        if ("德甲".equals(category)) return NewsCategorySettings.isBundesligaEnabled();
        if ("法甲".equals(category)) return NewsCategorySettings.isLigue1Enabled();
        if ("国内".equals(category)) return NewsCategorySettings.isDomesticEnabled();
        if ("西甲".equals(category)) return NewsCategorySettings.isLaLigaEnabled();
        if ("国际".equals(category)) return NewsCategorySettings.isInternationalEnabled();
        if ("篮球".equals(category)) return NewsCategorySettings.isBasketballEnabled();
        if ("有料".equals(category)) return NewsCategorySettings.isInsiderEnabled();
        if ("精选".equals(category)) return NewsCategorySettings.isFeaturedEnabled();
        return true;
    }

    public List<InfoNews> buildFeed(LiveSearch liveSearch) {
        if (liveSearch == null) return new ArrayList<>();
        List<InfoNews> newsList = liveSearch.getNewsList();
        if (newsList == null || newsList.size() <= 0) return new ArrayList<>();
        List<InfoNews> cleaned = removeUnsupported(newsList);
        // If filtering removed every item, a new empty list is returned instead of the emptied
        // one.
        if (cleaned.size() <= 0) return new ArrayList<>();
        return assignShadowTypes(cleaned);
    }
}
