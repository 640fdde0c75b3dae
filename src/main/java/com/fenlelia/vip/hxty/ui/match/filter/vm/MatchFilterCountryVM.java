/*
 * Backs a filter screen that lists leagues grouped by initial letter, and tracks which leagues are
 * chosen and how many matches they cover. loadCountries zeroes both counters and fetches country
 * data into countryLiveData. buildTitleList turns a letter-grouped league response into titled
 * sections, adding each league's matches to the total and seeding its selection from the saved
 * filter ids and from leagueBeanMap. Each bean's cache flag holds the pending choice that the
 * selection methods edit, while buildFilterConfig reads the selected flag of the beans kept in
 * leagueBeanMap.
 */
package com.fenlelia.vip.hxty.ui.match.filter.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.data.match.MatchFilterConfig;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty.data.MatchCountryResponse;
import com.fenlelia.vip.hxty.data.MatchEventFilterResponse;
import com.fenlelia.vip.hxty.data.MatchFilterDataLeagueBean;
import com.fenlelia.vip.hxty.data.MatchFilterDataTitleListBean;

import app.util.MmkvUtils;
import filterutil.MatchFilterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchFilterCountryVM extends BaseViewModel {
    private MatchHttpApi api;
    private int matchType;
    private int status;
    private int dayOffset;
    private String keyword;
    /**
     * Sum of the match counts of every league passed through addLeagueSection since loadCountries
     * last set it to zero.
     */
    private int totalMatchCount;
    /**
     * Matches in chosen leagues; updated by single adds, and recounted in full by
     * restoreSelection, toggleSelection and selectAll.
     */
    private int selectedMatchCount;
    public LiveDataWrap<MatchCountryResponse> countryLiveData;
    private String date;
    /**
     * Maps category id to a bean. restoreLeagueSelection stores only the first bean seen for an
     * id, but restoreSelection, toggleSelection and selectAll overwrite the entry;
     * buildFilterConfig reads nothing else.
     */
    private HashMap<String, MatchFilterDataLeagueBean> leagueBeanMap;

    public MatchFilterCountryVM(@NonNull Application application) {
        super(application);
        api = new MatchHttpApi();
        selectedIds = new ArrayList<>();
        leagueBeanMap = new HashMap<>();
        countryLiveData = new LiveDataWrap<>();
    }

    /**
     * Appends the ids saved for this type, status, date and day offset, passing 3 as the final
     * argument, the same value buildFilterConfig passes.
     */
    private void loadSelectedCategoryIds() {
        selectedIds.addAll(MatchFilterUtils.getSavedFilterIds(matchType, status, date, dayOffset, 3));
    }

    /**
     * An empty saved list means no saved filter, so every league then starts out chosen.
     */
    private boolean isSelectedCategory(String str) {
        if (selectedIds == null || selectedIds.isEmpty()) {
            return true;
        }
        return selectedIds.contains(str);
    }

    /**
     * Null or empty groups add no section. For each league, its matches go into the total and both
     * flags are seeded from the saved ids; restoreLeagueSelection may then override that and count
     * the league if it is chosen. Example: no saved ids, empty map, leagues of 4 and 6 matches:
     * total +10, selected +10.
     */
    private void addLeagueSection(String str, List<MatchFilterDataLeagueBean> list, List<MatchFilterDataTitleListBean> list2) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (MatchFilterDataLeagueBean leagueBean : list) {
            addTotalMatchCount(leagueBean.getMatchCount());
            leagueBean.setSelected(isSelectedCategory(leagueBean.getCategoryId()));
            leagueBean.setCache(isSelectedCategory(leagueBean.getCategoryId()));
            restoreLeagueSelection(leagueBean);
        }
        list2.add(new MatchFilterDataTitleListBean(str, list));
    }

    /**
     * An empty or null date falls back to DateUtils2.getCurrentDate(). bookId is read from MMKV
     * under f_odd_company_id, defaulting to 31. sportType is always 1, and status 0 is sent as an
     * empty string rather than "0".
     */
    private HashMap<String, String> buildCountryParams(final String str) {
        int intOrDefault = MmkvUtils.getIntOrDefault("f_odd_company_id", 31);
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("date", TextUtils.isEmpty(str) ? DateUtils2.getCurrentDate() : String.valueOf(str));
        hashMap.put("bookId", String.valueOf(intOrDefault));
        hashMap.put("sportType", String.valueOf(1));
        final int currentStatus = this.status;
        hashMap.put("status", currentStatus == 0 ? "" : String.valueOf(currentStatus));
        return hashMap;
    }

    /**
     * Returns null while leagueBeanMap is empty. Otherwise it gathers the category ids and all
     * match ids of beans whose selected flag is set, in map order. The flag argument is true when
     * no matches remain unchosen, e.g. total 30 and selected 30. It reads selected, not cache, so
     * changes made by updateLeagueSelection reach it only once selected is copied from cache.
     */
    public MatchFilterConfig buildFilterConfig() {
        if (!leagueBeanMap.isEmpty()) {
            final ArrayList<String> list = new ArrayList<>();
            final ArrayList<String> matchIds = new ArrayList<>();
            for (MatchFilterDataLeagueBean leagueBean : leagueBeanMap.values()) {
                if (leagueBean != null && leagueBean.isSelected()) {
                    list.add(leagueBean.getCategoryId());
                    matchIds.addAll(leagueBean.getMatchIds());
                }
            }
            return MatchFilterUtils.createFilterConfig(
                    getMatchType(),
                    getStatus(),
                    getDate(),
                    getDayOffset(),
                    getKeyword(),
                    getRemainingCount() <= 0,
                    list,
                    matchIds,
                    3);
        }
        return null;
    }

    /**
     * Counters are not reset here; loadCountries does that, so building twice without a new load
     * adds each league to the total again. Sections follow A to Z, and letters without leagues are
     * left out.
     */
    public ArrayList<MatchFilterDataTitleListBean> buildTitleList(final MatchEventFilterResponse matchEventFilterResponse) {
        loadSelectedCategoryIds();
        final ArrayList<MatchFilterDataTitleListBean> dataList = new ArrayList<>();
        addLeagueSection("A", matchEventFilterResponse.getA(), dataList);
        addLeagueSection("B", matchEventFilterResponse.getB(), dataList);
        addLeagueSection("C", matchEventFilterResponse.getC(), dataList);
        addLeagueSection("D", matchEventFilterResponse.getD(), dataList);
        addLeagueSection("E", matchEventFilterResponse.getE(), dataList);
        addLeagueSection("F", matchEventFilterResponse.getF(), dataList);
        addLeagueSection("G", matchEventFilterResponse.getG(), dataList);
        addLeagueSection("H", matchEventFilterResponse.getH(), dataList);
        addLeagueSection("I", matchEventFilterResponse.getI(), dataList);
        addLeagueSection("J", matchEventFilterResponse.getJ(), dataList);
        addLeagueSection("K", matchEventFilterResponse.getK(), dataList);
        addLeagueSection("L", matchEventFilterResponse.getL(), dataList);
        addLeagueSection("M", matchEventFilterResponse.getM(), dataList);
        addLeagueSection("N", matchEventFilterResponse.getN(), dataList);
        addLeagueSection("O", matchEventFilterResponse.getO(), dataList);
        addLeagueSection("P", matchEventFilterResponse.getP(), dataList);
        addLeagueSection("Q", matchEventFilterResponse.getQ(), dataList);
        addLeagueSection("R", matchEventFilterResponse.getR(), dataList);
        addLeagueSection("S", matchEventFilterResponse.getS(), dataList);
        addLeagueSection("T", matchEventFilterResponse.getT(), dataList);
        addLeagueSection("U", matchEventFilterResponse.getU(), dataList);
        addLeagueSection("V", matchEventFilterResponse.getV(), dataList);
        addLeagueSection("W", matchEventFilterResponse.getW(), dataList);
        addLeagueSection("X", matchEventFilterResponse.getX(), dataList);
        addLeagueSection("Y", matchEventFilterResponse.getY(), dataList);
        addLeagueSection("Z", matchEventFilterResponse.getZ(), dataList);
        return dataList;
    }

    public int getDayOffset() {
        return this.dayOffset;
    }

    public String getDate() {
        return date;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getMatchType() {
        return matchType;
    }

    /**
     * A result of zero or less means every match is chosen.
     */
    public int getRemainingCount() {
        return getTotalMatchCount() - this.selectedMatchCount;
    }

    public int getSelectedMatchCount() {
        return this.selectedMatchCount;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalMatchCount() {
        return this.totalMatchCount;
    }

    /**
     * Zeroes both counters before the request so the next title list starts a fresh tally. z is
     * not sent; it is handed back with the data or the failure.
     */
    public void loadCountries(final boolean z) {
        totalMatchCount = 0;
        selectedMatchCount = 0;
        final HashMap<String, String> buildCountryParams = buildCountryParams(getDate());
        addDisposable(api.getMatchCountry(buildCountryParams, new TaskCallback<MatchCountryResponse>(this) {
            @Override // callback2.TaskCallback
            public void onFailed(int i, String str) {
                countryLiveData.setFailureWithExtra(i, str, z);
            }

            @Override // callback2.TaskCallback
            public void onSuccess(MatchCountryResponse t) {
                countryLiveData.setDataWithExtra(t, z);
            }
        }));
    }

    /**
     * If the map already holds a bean for this category, that bean's cache flag replaces this
     * one's selection; a null entry keeps the current value. Otherwise this bean is stored. In
     * both cases a chosen bean adds its match count. Example: stored cache false, incoming
     * selected true: the bean becomes unselected and nothing is counted.
     */
    public void restoreLeagueSelection(final MatchFilterDataLeagueBean leagueBean) {
        if (leagueBeanMap.containsKey(leagueBean.getCategoryId())) {
            final MatchFilterDataLeagueBean leagueBean2 = leagueBeanMap.get(leagueBean.getCategoryId());
            leagueBean.setSelected(leagueBean2 == null ? leagueBean.isSelected() : leagueBean2.isCache());
            if (!leagueBean.isSelected()) {
                return;
            }
        } else {
            putLeagueBean(leagueBean.getCategoryId(), leagueBean);
            if (!leagueBean.isSelected()) {
                return;
            }
        }
        addSelectedMatchCount(leagueBean.getMatchCount());
    }

    /**
     * Copies cache into selected for each bean, stores the bean, and recounts selectedMatchCount
     * from scratch; a null or empty list leaves the counter as it was.
     */
    public void restoreSelection(final List<MatchFilterDataTitleListBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int selectedCount = 0;
        for (MatchFilterDataTitleListBean titleListBean : list) {
            final List<MatchFilterDataLeagueBean> resultList = titleListBean.getResultList();
            if (resultList != null && !resultList.isEmpty()) {
                for (MatchFilterDataLeagueBean leagueBean : resultList) {
                    leagueBean.setSelected(leagueBean.isCache());
                    putLeagueBean(leagueBean.getCategoryId(), leagueBean);
                    if (leagueBean.isSelected()) {
                        selectedCount += leagueBean.getMatchCount();
                    }
                }
            }
        }
        setSelectedMatchCount(selectedCount);
    }

    /**
     * Acts only for a category already in the map and only when the value changes. It edits the
     * cache flag and the counter, never selected. Example: selected 10, clearing a 4-match league
     * gives 6.
     */
    public void updateLeagueSelection(boolean cache, final String categoryId, int matchCount) {
        final MatchFilterDataLeagueBean leagueBean = leagueBeanMap.get(categoryId);
        if (leagueBean != null) {
            if (leagueBean.isCache() == cache) {
                return;
            }
            if (!cache) {
                matchCount = -matchCount;
            }
            addSelectedMatchCount(matchCount);
            leagueBean.setCache(cache);
            putLeagueBean(categoryId, leagueBean);
        }
    }

    public void setDate(final String str) {
        this.date = str;
    }

    public MatchFilterCountryVM setMatchType(final int n) {
        this.matchType = n;
        return this;
    }

    public void setKeyword(final String str) {
        this.keyword = str;
    }

    public void setSelectedMatchCount(final int n) {
        this.selectedMatchCount = n;
    }

    public MatchFilterCountryVM setStatus(final int n) {
        this.status = n;
        return this;
    }

    public MatchFilterCountryVM setDayOffset(final int n) {
        this.dayOffset = n;
        return this;
    }

    public void putLeagueBean(final String s, final MatchFilterDataLeagueBean matchFilterDataLeagueBean) {
        leagueBeanMap.put(s, matchFilterDataLeagueBean);
    }

    /**
     * Inverts both flags on each bean. The new count is total minus the old count (25 of 40
     * becomes 15), which holds only if the list contains every league counted in the total.
     */
    public void toggleSelection(final List<MatchFilterDataTitleListBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (MatchFilterDataTitleListBean titleListBean : list) {
            final List<MatchFilterDataLeagueBean> resultList = titleListBean.getResultList();
            if (resultList != null && !resultList.isEmpty()) {
                for (MatchFilterDataLeagueBean leagueBean : resultList) {
                    boolean selected = !leagueBean.isSelected();
                    leagueBean.setSelected(selected);
                    leagueBean.setCache(selected);
                    putLeagueBean(leagueBean.getCategoryId(), leagueBean);
                }
            }
        }
        setSelectedMatchCount(getTotalMatchCount() - getSelectedMatchCount());
    }

    public void addSelectedMatchCount(final int n) {
        selectedMatchCount += n;
    }

    public void addTotalMatchCount(final int n) {
        totalMatchCount += n;
    }

    private ArrayList<String> selectedIds;

    /**
     * Sets both flags true on each bean and makes the count equal the total, which again assumes
     * the list covers every counted league.
     */
    public void selectAll(final List<MatchFilterDataTitleListBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (MatchFilterDataTitleListBean titleListBean : list) {
            final List<MatchFilterDataLeagueBean> resultList = titleListBean.getResultList();
            if (resultList != null && !resultList.isEmpty()) {
                for (MatchFilterDataLeagueBean leagueBean : resultList) {
                    leagueBean.setSelected(true);
                    leagueBean.setCache(leagueBean.isSelected());
                    putLeagueBean(leagueBean.getCategoryId(), leagueBean);
                }
            }
        }
        setSelectedMatchCount(getTotalMatchCount());
    }
}
