/*
 * Backs a league filter keyed by league id, holding each chosen state as a Boolean in selectionMap
 * rather than as a stored bean. loadFilterData and loadSubFilter send the same request from
 * buildSubParams, zero both counters first, and differ only in whether filterLiveData or
 * subLiveData receives the outcome. buildTitleList or buildTournamentList then seeds each league
 * from the saved ids and selectionMap while tallying total and chosen match counts. The selection
 * methods keep selectionMap and the counter in step, and buildFilterConfig returns the ids mapped
 * to true.
 */
package com.fenlelia.vip.hxty.ui.match.filter.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.data.match.MatchFilterConfig;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty.data.MatchEventFilterResponse;
import com.fenlelia.vip.hxty.data.MatchFilterDataLeagueBean;
import com.fenlelia.vip.hxty.data.MatchFilterDataTitleListBean;

import filterutil.MatchFilterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class MatchFilterSubVM extends BaseViewModel {
    private MatchHttpApi api;
    private int matchType;
    private int status;
    public LiveDataWrap<MatchEventFilterResponse> filterLiveData;

    private String date;
    private String keyword;
    /**
     * When 0 or less, buildSubParams sends a code derived from matchType instead.
     */
    private int typeId;
    private int totalMatchCount;
    private int selectedMatchCount;
    public HashMap<String, Integer> countMap;
    /**
     * Maps league id to its chosen state. An id recorded here overrides the saved ids when the
     * lists are rebuilt.
     */
    private HashMap<String, Boolean> selectionMap;
    private ArrayList<String> selectedIds;
    public LiveDataWrap<MatchEventFilterResponse> subLiveData;

    public MatchFilterSubVM(@NonNull Application application) {
        super(application);
        api = new MatchHttpApi();
        filterLiveData = new LiveDataWrap<>();
        subLiveData = new LiveDataWrap<>();
        countMap = new HashMap<>();
        selectedIds = new ArrayList<>();
        selectionMap = new HashMap<>();
    }

    /**
     * Appends the ids saved for type, status, date and typeId, passing 1 as the final argument, as
     * buildFilterConfig does.
     */
    private void loadSelectedIds() {
        selectedIds.addAll(MatchFilterUtils.getSavedFilterIds(matchType, status, date, typeId, 1));
    }

    /**
     * With no saved ids, every league counts as chosen.
     */
    private boolean isIdSelected(String str) {
        if (selectedIds == null || selectedIds.isEmpty()) {
            return true;
        }
        return selectedIds.contains(str);
    }

    /**
     * Keyed by getId(). Each league adds its matches to the total and seeds both flags from the
     * saved ids; restoreLeagueSelection may then override selected and count the league if chosen.
     * Empty groups add no section.
     */
    private void addLeagueSection(String str, List<MatchFilterDataLeagueBean> list, List<MatchFilterDataTitleListBean> list2) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (MatchFilterDataLeagueBean leagueBean : list) {
            addTotalMatchCount(leagueBean.getMatchCount());
            leagueBean.setSelected(isIdSelected(leagueBean.getId()));
            leagueBean.setCache(isIdSelected(leagueBean.getId()));
            restoreLeagueSelection(leagueBean);
        }
        list2.add(new MatchFilterDataTitleListBean(str, list));
    }

    /**
     * A typeId of 0 or less is replaced by MatchFilterUtils.getCodeForType(matchType). An empty
     * date falls back to DateUtils2.getCurrentDate(), status 0 is sent as an empty string, and a
     * null user id is sent as an empty string.
     */
    private HashMap<String, String> buildSubParams(int matchType, int typeId, int status, String date) {
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("typeId", typeId <= 0 ? String.valueOf(MatchFilterUtils.getCodeForType(matchType)) : String.valueOf(typeId));
        hashMap.put("date", TextUtils.isEmpty(date) ? DateUtils2.getCurrentDate() : String.valueOf(date));
        hashMap.put("status", status == 0 ? "" : String.valueOf(status));
        String loadUserId = RequestApi.loadUserId();
        hashMap.put("userId", loadUserId != null ? loadUserId : "");
        return hashMap;
    }

    /**
     * Returns null until selectionMap has an entry. Ids mapped to true go in the second list
     * argument, in no set order, and the first list is always empty; e.g. {a=true, b=false} yields
     * [a]. The flag is true when no matches are left unchosen.
     */
    public MatchFilterConfig buildFilterConfig() {
        if (!selectionMap.isEmpty()) {
            final Set<String> keySet = selectionMap.keySet();
            final ArrayList<String> list = new ArrayList<>();
            for (String key : keySet) {
                Boolean bool = selectionMap.get(key);
                if (bool != null && bool) {
                    list.add(key);
                }
            }
            return MatchFilterUtils.createFilterConfig(
                    getMatchType(),
                    getStatus(),
                    getDate(),
                    getTypeId(),
                    getKeyword(),
                    getRemainingCount() <= 0,
                    new ArrayList<String>(),
                    list,
                    1);
        }
        return null;
    }

    /**
     * Sections run: the hot group titled 热, then A to Z, then the tournament list with an empty
     * title. Absent or empty groups are skipped. A league that appears in two groups adds to both
     * counters once per group.
     */
    public ArrayList<MatchFilterDataTitleListBean> buildTitleList(final MatchEventFilterResponse matchEventFilterResponse) {
        loadSelectedIds();
        final ArrayList<MatchFilterDataTitleListBean> dataList = new ArrayList<>();
        addLeagueSection("热", matchEventFilterResponse.getHotTournamentList(), dataList);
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
        addLeagueSection("", matchEventFilterResponse.getTournamentList(), dataList);
        return dataList;
    }

    /**
     * Builds a single untitled section from the tournament list alone; like buildTitleList, it
     * leaves the counters as they are.
     */
    public ArrayList<MatchFilterDataTitleListBean> buildTournamentList(MatchEventFilterResponse matchEventFilterResponse) {
        loadSelectedIds();
        final ArrayList<MatchFilterDataTitleListBean> dataList = new ArrayList<>();
        addLeagueSection("", matchEventFilterResponse.getTournamentList(), dataList);
        return dataList;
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

    public int getRemainingCount() {
        return getTotalMatchCount() - selectedMatchCount;
    }

    public int getSelectedMatchCount() {
        return selectedMatchCount;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalMatchCount() {
        return totalMatchCount;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * Zeroes both counters, then posts the result or the error, together with z, to
     * filterLiveData.
     */
    public void loadFilterData(final boolean z) {
        totalMatchCount = 0;
        selectedMatchCount = 0;
        final HashMap<String, String> buildSubParams = buildSubParams(getMatchType(), getTypeId(), getStatus(), getDate());
        addDisposable(api.getMatchEventFilter(buildSubParams, new TaskCallback<MatchEventFilterResponse>(this) {
            @Override // callback2.TaskCallback
            public void onFailed(int i, String str) {
                filterLiveData.setFailureWithExtra(i, str, z);
            }

            @Override // callback2.TaskCallback
            public void onSuccess(MatchEventFilterResponse t) {
                filterLiveData.setDataWithExtra(t, z);
            }
        }));
    }

    /**
     * Same reset and request as loadFilterData, but the outcome goes to subLiveData, so the two
     * loads are observed through separate objects.
     */
    public void loadSubFilter(final boolean z) {
        totalMatchCount = 0;
        selectedMatchCount = 0;
        final HashMap<String, String> buildSubParams = buildSubParams(getMatchType(), getTypeId(), getStatus(), getDate());
        addDisposable(api.getMatchEventFilter(buildSubParams, new TaskCallback<MatchEventFilterResponse>(this) {
            @Override // callback2.TaskCallback
            public void onFailed(int i, String str) {
                subLiveData.setFailureWithExtra(i, str, z);
            }

            @Override // callback2.TaskCallback
            public void onSuccess(MatchEventFilterResponse t) {
                subLiveData.setDataWithExtra(t, z);
            }
        }));
    }

    /**
     * A recorded id replaces the seeded selection with its stored Boolean, and a null value keeps
     * the seeded one; an unrecorded id stores the seeded value. A chosen league adds its match
     * count. The cache flag is not changed here.
     */
    public void restoreLeagueSelection(final MatchFilterDataLeagueBean leagueBean) {
        if (selectionMap.containsKey(leagueBean.getId())) {
            final Boolean bool = selectionMap.get(leagueBean.getId());
            leagueBean.setSelected(bool == null ? leagueBean.isSelected() : bool);
            if (!leagueBean.isSelected()) {
                return;
            }
        } else {
            putSelection(leagueBean.getId(), leagueBean.isSelected());
            if (!leagueBean.isSelected()) {
                return;
            }
        }
        addSelectedMatchCount(leagueBean.getMatchCount());
    }

    /**
     * Resets each league's selection to its cache flag, records it, and recounts
     * selectedMatchCount from the cached leagues; e.g. cached leagues of 3 and 5 matches give 8.
     */
    public void restoreSelection(final List<MatchFilterDataTitleListBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int i = 0;
        for (MatchFilterDataTitleListBean titleListBean : list) {
            final List<MatchFilterDataLeagueBean> resultList = titleListBean.getResultList();
            if (resultList != null && !resultList.isEmpty()) {
                for (MatchFilterDataLeagueBean leagueBean : resultList) {
                    leagueBean.setSelected(leagueBean.isCache());
                    if (leagueBean.isCache()) {
                        i += leagueBean.getMatchCount();
                    }
                    putSelection(leagueBean.getId(), leagueBean.isSelected());
                }
            }
        }
        setSelectedMatchCount(i);
    }

    /**
     * An id missing from selectionMap is still applied: the count rises by n when z is true and
     * falls by n when it is false, and then z is stored. A stored value equal to z changes
     * nothing. Example: selected 12, unknown id, z false, n 4 gives 8, and the id is stored as
     * false.
     */
    public void updateSelection(boolean z, final String str, int n) {
        final Boolean b = selectionMap.get(str);
        if (b != null) {
            if (b == z) {
                return;
            }
            if (!z) {
                n = -n;
            }
        } else if (!z) {
            n = -n;
        }
        addSelectedMatchCount(n);
        putSelection(str, z);
    }

    public void setDate(final String str) {
        this.date = str;
    }

    public MatchFilterSubVM setMatchType(final int n) {
        this.matchType = n;
        return this;
    }

    public void setKeyword(final String str) {
        this.keyword = str;
    }

    public void setSelectedMatchCount(final int n) {
        this.selectedMatchCount = n;
    }

    public MatchFilterSubVM setStatus(final int n) {
        this.status = n;
        return this;
    }

    public MatchFilterSubVM setTypeId(final int n) {
        this.typeId = n;
        return this;
    }

    public void putSelection(final String s, final boolean b) {
        selectionMap.put(s, b);
    }

    /**
     * Flips selected on each league and records it, leaving cache untouched. The count becomes
     * total minus the old count (7 of 20 becomes 13), which assumes the list holds every counted
     * league.
     */
    public void toggleSelection(final List<MatchFilterDataTitleListBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (MatchFilterDataTitleListBean titleListBean : list) {
            final List<MatchFilterDataLeagueBean> resultList = titleListBean.getResultList();
            if (resultList != null && !resultList.isEmpty()) {
                for (MatchFilterDataLeagueBean leagueBean : resultList) {
                    leagueBean.setSelected(!leagueBean.isSelected());
                    putSelection(leagueBean.getId(), leagueBean.isSelected());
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

    /**
     * Marks each league chosen, both on the bean and in selectionMap, and sets the count to the
     * total.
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
                    putSelection(leagueBean.getId(), leagueBean.isSelected());
                }
            }
        }
        setSelectedMatchCount(getTotalMatchCount());
    }
}
