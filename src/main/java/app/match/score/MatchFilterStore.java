/*
 * Holds the score screen's filter choices in one lazily created instance: sport type, status and
 * date in a shared CurrMatchBean, a committed filter config and a pending one, each with its own
 * time, plus a tab index and an expanded flag. The setters write straight into that CurrMatchBean,
 * so anyone holding the object from getFilterState sees later changes. The static saveMainScoreTab
 * is separate: it persists a tab index through MmkvUtils without touching the instance.
 */
package app.match.score;

import com.fenlelia.vip.baselib.data.match.MatchFilterConfig;
import com.fenlelia.vip.baselib.utils.AppConfig;

import app.util.MmkvUtils;

public class MatchFilterStore {

    public static void saveMainScoreTab(String title) {
        // Only three exact titles map to 0, 1 and 2; any other title, including null, stores -1.
        // For example, the second title gives 1.
        int i = "足球".equals(title)?0:"电竞".equals(title)?1:"篮球".equals(title)?2:-1;
        MmkvUtils.putInt("KEY_MAIN_SCORE_TBA_SELECTED", i);
    }

    private int sportTab = 0;

    private boolean expanded = false;
    private CurrMatchBean filterState;
    private MatchFilterConfig filterConfig;
    private long filterConfigTime;

    /**
     * The pending config is kept apart from filterConfig; no method here copies one into the
     * other.
     */
    private MatchFilterConfig pendingFilterConfig;
    private long pendingFilterTime;

    private static volatile MatchFilterStore instance;

    public static MatchFilterStore getInstance() {
        if (instance == null) {
            synchronized (MatchFilterStore.class) {
                if (instance == null) {
                    instance = new MatchFilterStore();
                }
            }
        }
        return instance;
    }

    private MatchFilterStore() {
        filterState = new CurrMatchBean();
        //默认足球，全部
        filterState.sportType=1;
        filterState.sportStatus=0;
        // The date is read once, when the store is first built, and changes only through
        // setFilterCategory.
        filterState.matchDate= AppConfig.getCurrentDate();
    }

    public MatchFilterConfig getPendingFilter() {
        return pendingFilterConfig;
    }
    public long getPendingTime() {
        return pendingFilterTime;
    }

    public CurrMatchBean getFilterState() {
        return filterState;
    }

    public MatchFilterConfig getFilterConfig() {
        return filterConfig;
    }

    public long getFilterConfigTime() {
        return filterConfigTime;
    }

    public int getSportTab() {
        return sportTab;
    }
    public int getSelectedSport() {
        return filterState.sportType;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setPendingFilter(MatchFilterConfig pendingFilterConfig, long pendingFilterTime) {
        this.pendingFilterConfig = pendingFilterConfig;
        this.pendingFilterTime = pendingFilterTime;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setFilterConfig(MatchFilterConfig filterConfig,long time) {
        this.filterConfig = filterConfig;
        this.filterConfigTime = time;
    }

    /**
     * Despite its name, this setter replaces the date field of the shared filter state.
     */
    public void setFilterCategory(String filterCategory) {
        this.filterState.matchDate = filterCategory;
    }

    public void setSportTab(int sportTab) {
        this.sportTab = sportTab;
    }

    public void setFilterValue(int filterValue) {
        this.filterState.sportStatus = filterValue;
    }

    public void setSelectedSport(int selectedSport) {
        this.filterState.sportType = selectedSport;
    }
}
