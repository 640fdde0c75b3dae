/*
 * Shows a football score list for one chosen date under a date strip header, for index type 2 or
 * 3. Choosing a date in the strip or the calendar dialog stores it in selectedDate, clears the
 * filter cache and reloads. onDataLoaded builds the list off the main thread and calls updateList
 * on the main thread. Type 2 uses upcoming plus unknown-time matches, and type 3 uses finished
 * matches fetched through FinishedListCallback; both are then filtered. After each update the
 * header is re-synced, either to a level-4 index kept in StringCache or, for type 2, to the first
 * match's date. A custom refresh appends view-model data instead of replacing it.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.football;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.MainThread;

import app.common2.FastClickGuard;
import app.common2.StringCache;
import app.match.score.MatchFilterStore;
import pe.BaseLiveManager;

import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayResponse;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.utils.ListUtils;
import com.fenlelia.vip.baselib.utils.Utils;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.FilterHeaderView;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import filterutil.MatchFilterUtils;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;


import adapter.ListItem;

import scorelist.LoadingType;
import scorelist.MatchScoreUtils;


public class OtherFootballFragment extends BaseFootballFragment {

    /**
     * Created lazily by createHeaderView; resetFilterHeader reads the field directly and does
     * nothing before it exists.
     */
    private FilterHeaderView filterHeader;
    /**
     * Position of the selected header date; updateList compares it with the stored level-4 index
     * to avoid clicking the same item again.
     */
    private int filterIndex = 0;
    /**
     * Formatted with DateUtils2.formatDate and returned by getDefaultLabel; initViews sets it to
     * the current date.
     */
    private String selectedDate;
    /**
     * Set once the view-model observer is attached, so repeated custom refreshes do not add more
     * observers.
     */
    private boolean customRefreshObserved;

    /**
     * The event text is ignored; any skin change just refreshes the header.
     */
    private void resetFilterHeader(String event) {
        if (filterHeader != null) {
            filterHeader.refresh();
        }
    }

    /**
     * Like newLeagueFilterInstance, but this also sets tabIndex and leagueId directly, not only in
     * the Bundle.
     */
    public static OtherFootballFragment newLeagueInstance(int filterType, int leagueId, String leagueIds) {
        OtherFootballFragment fragment = new OtherFootballFragment();

        Bundle args = new Bundle();
        args.putInt("index", filterType);
        args.putInt("league_id", leagueId);
        args.putString("league_ids", leagueIds);
        fragment.setArguments(args);
        fragment.tabIndex = filterType;
        fragment.leagueId = leagueId;
        return fragment;
    }

    public static OtherFootballFragment newLeagueFilterInstance(int filterType, boolean isNeedLeagueFilter) {
        OtherFootballFragment fragment = new OtherFootballFragment();

        Bundle args = new Bundle();
        args.putInt("index", filterType);
        args.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCustomRefresh() {
        // Every call starts a load, but only the first attaches the observer; later loads reach
        // that same observer through scoreListData.
        scoreListVM.loadMatches(getTabType(),getIndexType());
        if (customRefreshObserved) {
            return;
        }
        customRefreshObserved = true;
        scoreListVM.scoreListData.observe(this, new LiveDataObserver<List<ListItem>>() {
            @Override
            public void onSuccess(List<ListItem> data) {
                getRefreshLayout().finishLoadMore();
                appendMatches(data);
            }
        });
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, this::resetFilterHeader);

        // The header padding and its two listeners are set up here, after super.initEvents.
        if (createHeaderView() != null) {
            if (getRefreshLayout() != null)
                getRefreshLayout().setPadding(0, 0, 0, 0);
            // A date click records the index and drops filterConfig when the date differs from the
            // current one. It then clears the filter cache, sets the store's filter category,
            // empties the adapter and reloads with LOADING.
            createHeaderView().setOnDateItemClickListener(new FilterHeaderView.OnDateItemClickListener() {
                @Override
                public void onItemClick(FilterHeaderView.DateItem item, int index) {
                    filterIndex = index;
                    String date = DateUtils2.formatDate(item.getDate());
                    if (!selectedDate.equals(date)) {
                        if (filterConfig != null)
                            filterConfig = null;
                    }
                    selectedDate = date;
                    MatchFilterUtils.clearFilterCache(getTabType(), getSportType());
                    MatchFilterStore.getInstance().setFilterCategory(selectedDate);
                    if (getIndexType() != 2) {
                        getIndexType();
                    }
                    getAdapter().getData().clear();
                    getAdapter().notifyDataSetChanged();
                    //重新加载数据
                    showPlaceholderDefault();
                    loadNetData(LoadingType.LOADING);
                }
            });

            createHeaderView().setSelectDateListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that FastClickGuard judges too quick are ignored.
                    if (FastClickGuard.isFastClick())
                        return;

                    MatchScoreUtils.showCalendarDialog(getActivity(), getIndexType() == 2, new Utils.DateCallback<String>() {
                        @Override
                        public void onCall(String date) {
                            // oldDate is read before setSelectedDate can change it, and
                            // selectedDate only changes when the picked date differs, so
                            // onDateChanged receives both the previous and the new value.
                            String oldDate = getDefaultLabel();
                            if (!getDefaultLabel().equals(date))
                                setSelectedDate(date);
                            MatchScoreUtils.onDateChanged(getIndexType(), OtherFootballFragment.this, date, oldDate);
                        }
                    });

                }
            });
        }
    }

    @MainThread
    @Override
    protected void updateList(List<ListItem> list, LoadingType type) {
        super.updateList(list, type);

        // Posting to the header runs the sync after the current main-thread work, once the list
        // has been updated.
        createHeaderView().post(new Runnable() {
            @Override
            public void run() {
               // A stored level-4 value takes priority over the type-specific default selection.
               String indexValue = StringCache.getInstance().getValueByLevel(4);
                if (!TextUtils.isEmpty(indexValue)) {
                    Integer level4Index = Integer.valueOf(indexValue);
                    // filterIndex is updated before the click, so a later update with the same
                    // stored index does not click again; for example, a stored "3" with
                    // filterIndex 0 scrolls to 3 and clicks it once.
                    if (level4Index != filterIndex) {
                        createHeaderView().setScrollTopostion(level4Index);
                        filterIndex = level4Index;
                        createHeaderView().performItemClick(level4Index);
                    }
                } else {
                    if (getIndexType() == 2) {
                        FilterHeaderView headerView = createHeaderView();
                        if (headerView == null) {
                            createHeaderView().setScrollTopostion(0);
                            return;
                        }
                        // The time used to pick a date is the first item's match time when that
                        // item is a MatchScheduleScoreBean, the current time when the list is
                        // empty, and 0 when the first item is some other type.
                        long mll = 0;
                        if (!ListUtils.isEmpty(list)) {
                            ListItem elem = list.get(0);
                            if (elem instanceof MatchScheduleScoreBean) {
                                MatchScheduleScoreBean score = (MatchScheduleScoreBean) elem;
                                mll = score.getMatch().matchTime;
                            }
                        } else {
                            mll = System.currentTimeMillis();
                        }

                        // When selectByTime finds an item, its date becomes selectedDate,
                        // filterConfig is dropped and the store category follows; the local
                        // variable of the same name shadows the field, hence the qualified
                        // assignment.
                        FilterHeaderView.DateItem item = createHeaderView().selectByTime(mll);
                        if (item != null) {
                            String selectedDate = DateUtils2.formatDate(item.getDate());
                            OtherFootballFragment.this.selectedDate = selectedDate;
                            if (filterConfig != null) {
                                filterConfig = null;
                            }
                            MatchFilterStore.getInstance().setFilterCategory(selectedDate);
                        }
                    } else {
                        // Types other than 2 scroll to -1.
                        createHeaderView().setScrollTopostion(-1);
                    }
                }
            }
        });
    }


    @Override
    protected boolean needsCustomRefresh() {
        // A custom refresh is used when the store's filter config matches this fragment's own.
        return MatchScoreUtils.isSameFilterConfig(MatchFilterStore.getInstance().getFilterConfig(), getFilterConfig());
    }

    @Override
    protected void initViews() {
        super.initViews();
        selectedDate = DateUtils2.getCurrentDate();
        if (createHeaderView() != null) {
            createHeaderView().setVisibility(View.VISIBLE);
            // Type 2 starts on the first date and type 3 on the last of weekDays entries; with
            // weekDays 7, that is index 6. Other types keep 0.
            if (getIndexType() == 2) {
                filterIndex = 0;
            } else if (getIndexType() == 3) {
                filterIndex = MatchScoreUtils.weekDays - 1;
            }
            createHeaderView().setData(MatchScoreUtils.buildDateFilters(getIndexType(), MatchScoreUtils.weekDays), getDefaultLabel());
        }
    }

    @Override
    public String getDefaultLabel() {
        return selectedDate;
    }

    @Override
    public FilterHeaderView createHeaderView() {
        if (filterHeader == null) {
            filterHeader = new FilterHeaderView(getContext());
            filterHeader.showContent();
        }
        return filterHeader;
    }

    @Override
    public void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
    }

    protected void appendMatches(List<ListItem> items) {
        if (items == null || items.size() == 0) {//如果数据为空，访问一下后台
            //重新加载数据
            showPlaceholderDefault();
            loadNetData(LoadingType.LOADING);
        } else {
            // Appends to the existing rows after filterList instead of replacing them.
            getAdapter().getData().addAll(filterList(items));
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public int getSportType() {
        // Evaluates to 3 only for index type 3. Type 2 passes the first test and any type other
        // than 3 passes the second, and both give 1.
        return getIndexType() == 2 || getIndexType() != 3 ? 1 : 3;
    }

    public void setSelectedDate(String selectedDate) {
        // The cache for the current tab and sport is cleared before the new date is stored.
        MatchFilterUtils.clearFilterCache(getTabType(), getSportType());
        this.selectedDate = selectedDate;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onDataLoaded(MatchScheduleTodayResponse todayMatches, LoadingType type) {
        // Builds the list on the io scheduler and delivers it on the main thread; an error is only
        // printed, and the list is not updated.
        Observable.just(todayMatches)
                .map(data -> OtherFootballFragment.this.buildMatchList(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onMatchesReady(type, list), Throwable::printStackTrace);
    }

    private List buildMatchList(MatchScheduleTodayResponse response) throws Exception {
        // A one-element array lets FinishedListCallback write the result from the thread that
        // calls it back.
        List[] box = {null};

        if (getIndexType() == 2) {
            // Type 2 joins upcoming matches with the timed list of unknown ones, in that order.
            box[0] = BaseLiveManager.buildSimpleList(response.uncoming);
            List<ListItem> unknown = BaseLiveManager.buildTimedSimpleList(response.unknown);
            box[0].addAll(unknown);
        } else if (getIndexType() == 3) {
            // Type 3 blocks this io thread for at most 3 seconds while waiting for the callback; a
            // result arriving later is not used, and an interrupt is re-flagged on the thread.
            CountDownLatch latch = new CountDownLatch(1);
            BaseLiveManager.loadScheduleList(response.finished, new FinishedListCallback(this, box, latch));
            try {
                latch.await(3, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }

        // Other index types, a failed callback and a timeout all leave slot 0 null, which gives an
        // empty list here.
        if (box[0] == null) {
            box[0] = new ArrayList();
        }

        return filterList(box[0]);
    }

    /**
     * Switches from placeholder to content before handing the list to updateList.
     */
    private void onMatchesReady(LoadingType type, List list) throws Exception {
        showPlaceholderContent();
        updateList(list, type);
    }


}
