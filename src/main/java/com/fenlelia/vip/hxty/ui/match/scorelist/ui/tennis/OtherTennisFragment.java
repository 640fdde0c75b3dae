package com.fenlelia.vip.hxty.ui.match.scorelist.ui.tennis;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.MainThread;

import com.fenlelia.vip.baselib.data.match.MatchFilterConfig;
import com.fenlelia.vip.baselib.data.response.MatchScheduleTodayResponse;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.utils.ListUtils;
import com.fenlelia.vip.baselib.utils.Utils;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.FilterHeaderView;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;

import app.common2.StringCache;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import scorelist.LoadingType;
import scorelist.MatchScoreUtils;

import app.match.score.MatchFilterStore;
import pe.BaseLiveManager;

import filterutil.MatchFilterUtils;

import app.data.MatchRepository;

import adapter.ListItem;

public class OtherTennisFragment extends BaseTennisFragment {
    private String selectedDate;
    private FilterHeaderView headerView;
    private int selectedIndex = 0;

    public static OtherTennisFragment newInstance(int sportType, int leagueIndex, String leagueIds) {
        OtherTennisFragment fragment = new OtherTennisFragment();
        Bundle args = new Bundle();
        args.putInt("index", sportType);
        args.putInt("league_id", leagueIndex);
        args.putString("league_ids", leagueIds);
        fragment.setArguments(args);
        // The fields are set directly as well as through the arguments bundle, so they are usable
        // before the bundle is read.
        fragment.tabIndex = sportType;
        fragment.leagueId = leagueIndex;
        return fragment;
    }

    public void setDate(String date) {
        // The cached filter for this tab and sport is cleared before the new date is stored.
        MatchFilterUtils.clearFilterCache(getTabType(), getSportType());
        this.selectedDate = date;
    }

    @Override
    protected void onCustomRefresh() {
        scoreListVM.loadMatches(getTabType(), tabIndex);
        scoreListVM.scoreListData.observe(this, new LiveDataObserver<List<ListItem>>() {
            @Override
            public void onSuccess(List<ListItem> data) {
                getRefreshLayout().finishRefresh();
                appendData(data);
            }
        });
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        if (createHeaderView() != null) {
            if (getRefreshLayout() != null) {
                // Padding is zeroed only when the header exists.
                this.getRefreshLayout().setPadding(0, 0, 0, 0);
            }

            createHeaderView().setOnDateItemClickListener(new FilterHeaderView.OnDateItemClickListener() {
                @Override
                public void onItemClick(FilterHeaderView.DateItem dateItem, int position) {
                    selectedIndex = position;
                    String dataDate = DateUtils2.formatDate(dateItem.getDate());

                    // filterConfig is reset to the "all" default only when the day actually
                    // changes and a config already existed.
                    if (!selectedDate.equals(dataDate)) {
                        if (filterConfig != null) {
                            filterConfig = new MatchFilterConfig(true, "", dataDate, 0, "网球-全部", new ArrayList<>());
                            filterConfig.setName("网球-全部");
                        }
                    }
                    selectedDate = dataDate;
                    MatchFilterUtils.clearFilterCache(getTabType(), getSportType());
                    MatchFilterStore.getInstance().setFilterCategory(selectedDate);

                    if (tabIndex == 2) {
                    } else if (tabIndex == 3) {
                    }

                    // Old rows are cleared before reloading because appendData adds to the
                    // adapter's list rather than replacing it.
                    getAdapter().getData().clear();
                    getAdapter().notifyDataSetChanged();

                    showPlaceholderDefault();

                    loadNetData(LoadingType.LOADING);
                }
            });

            createHeaderView().setSelectDateListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isResult = false;

                    // 根据 leagueIndex 获取对应类型
                    if (tabIndex == 2) {
                        isResult = true;
                    } else if (tabIndex == 3) {
                        isResult = false;
                    }

                    MatchScoreUtils.showCalendarDialog(getActivity(), isResult, new Utils.DateCallback<String>() {
                        @Override
                        public void onCall(String dateStr) {
                            // The previous date is captured before setDate overwrites it, so
                            // onDateChanged receives both values.
                            String oldDate = getDefaultLabel();

                            if (!getDefaultLabel().equals(dateStr)) {
                                setDate(dateStr);
                            }
                            MatchScoreUtils.onDateChanged(tabIndex, OtherTennisFragment.this, dateStr, oldDate);
                        }
                    });
                }
            });
        }
    }

    @Override
    @MainThread
    protected void updateList(List<ListItem> items, LoadingType type) {
        super.updateList(items, type);

        // Deferred to the header's message queue so date selection runs after the base class has
        // applied the new items.
        createHeaderView().post(new Runnable() {
            @Override
            public void run() {

                // A non-empty level-4 cache entry is parsed as a date position. When it differs
                // from the current one, a click on that item is replayed, which clears and reloads
                // the list.
                String targetTime = StringCache.getInstance().getValueByLevel(4);
                if (!TextUtils.isEmpty(targetTime)) {
                    Integer position = Integer.valueOf(targetTime);
                    if (position != selectedIndex) {
                        createHeaderView().setScrollTopostion(position);
                        selectedIndex = position;
                        createHeaderView().performItemClick(selectedIndex);
                    }
                } else {
                    int selectedIntex;
                    if (tabIndex == 2) {
                        selectedIntex = 0;

                        FilterHeaderView next = createHeaderView();
                        long timecode = 0;
                        if (next != null) {
                            // The header is selected by the first match's time, or by the current
                            // time when the list is empty. If the first item is not a
                            // MatchScheduleScoreBean, timecode stays 0.
                            if (!ListUtils.isEmpty(items)) {
                                ListItem awaitBean = items.get(0);
                                if (awaitBean instanceof MatchScheduleScoreBean) {
                                    timecode = ((MatchScheduleScoreBean) awaitBean).getMatch().matchTime;
                                }
                            } else {
                                timecode = System.currentTimeMillis();
                            }

                            FilterHeaderView.DateItem dateItem = createHeaderView().selectByTime(timecode);
                            if (dateItem != null) {
                                selectedDate = DateUtils2.formatDate(dateItem.getDate());
                                // Drops the date-specific filter so it does not carry over to the
                                // date picked from the data.
                                if (filterConfig != null) {
                                    filterConfig = null;
                                }

                                MatchFilterStore.getInstance().setFilterCategory(selectedDate);
                            }

                        } else {
                            createHeaderView().setScrollTopostion(selectedIntex);
                        }
                    } else {
                        FilterHeaderView view = createHeaderView();
                        int position = -1;
                        view.setScrollTopostion(position);
                    }
                }
            }
        });
    }

    @Override
    protected boolean shouldRefreshOnResume() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
        selectedDate = DateUtils2.getCurrentDate();

        FilterHeaderView next = createHeaderView();
        if (next != null) {
            next.setVisibility(View.VISIBLE);

            if (tabIndex == 2) {
                selectedIndex = 0;
            } else if (tabIndex == 3) {
                // For league index 3, the last of the weekDays entries starts selected. For index
                // 2 it is the first.
                selectedIndex = MatchScoreUtils.weekDays
                        - 1;
            }

            // 构建日期筛选列表，传入当前天作为默认选中
            List<FilterHeaderView.DateItem> dateFilters = MatchScoreUtils.buildDateFilters(tabIndex,MatchScoreUtils.weekDays);
            next.setData(dateFilters, getDefaultLabel());

        }
    }

    @Override
    public String getDefaultLabel() {
         return selectedDate;
    }

    @Override
    public FilterHeaderView createHeaderView() {
        // Lazily created on first access, so this getter never returns null.
        if (headerView == null) {
            headerView = new FilterHeaderView(getContext());
            headerView.showHint();
        }
        return headerView;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed4 = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed4 = true;
    }

    /**
     * League index 3 maps to sport type 3. Every other index, including 2, maps to 1.
     */
    @Override
    public int getSportType() {
        if (tabIndex == 2) {
            return 1;
        }else  if (tabIndex == 3) {
            return 3;
        }

        return 1;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onDataLoaded(MatchScheduleTodayResponse response, LoadingType type) {

        Observable.just(response)
                .map(response2 -> loadSchedules(response, response2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> renderResult(type, items),
                        throwable -> renderResult(type, new ArrayList<ListItem>()));
    }

    /**
     * Runs off the main thread. It blocks that thread for at most 3 seconds waiting on the
     * league-3 callback. A null, failed or late result becomes an empty list, never null.
     */
    private List<ListItem> loadSchedules(MatchScheduleTodayResponse response, MatchScheduleTodayResponse response2) throws Exception {
        // A one-element array lets the anonymous callback assign the result, since a captured
        // local must be effectively final.
        final List[] result = {null};
        if (tabIndex == 2) {
            // Timed entries from the second response are appended only when the first list was
            // built. A null first list yields an empty result.
            result[0] = BaseLiveManager.buildSimpleList(response.uncoming);
            if (result[0] != null) {
                List<ListItem> timedList = BaseLiveManager.buildTimedSimpleList(response2.unknown);
                if (timedList != null) {
                    result[0].addAll(timedList);
                }
            }
        } else if (tabIndex == 3) {
            CountDownLatch latch = new CountDownLatch(1);
            BaseLiveManager.loadScheduleList(response.finished, new MatchRepository.Callback2<List<ListItem>>() {
                @Override
                public void onSuccess(List<ListItem> data) {
                    result[0] = data;
                    latch.countDown();
                }

                // An error only releases the latch. The result stays null and becomes an empty
                // list below.
                @Override
                public void onError(Exception e) {
                    latch.countDown();
                }
            });
            try {
                // The return value is ignored. After the timeout the method continues with
                // whatever result holds, and a later onSuccess write is not picked up.
                latch.await(3, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that await cleared, so callers up the chain can
                // still see it.
                Thread.currentThread().interrupt();
            }
        }

        if (result[0] == null) {
            result[0] = new ArrayList<>();
        }
        return result[0];
    }

    private void renderResult(LoadingType type, List<ListItem> items) throws Exception {
        showPlaceholderContent();
        updateList(items, type);
    }

    /**
     * A null or empty page triggers a fresh reload with the loading state instead of appending
     * nothing.
     */
    protected void appendData(List<ListItem> data) {
        if (data != null && data.size() != 0) {
            getAdapter().getData().addAll(data);
            getAdapter().notifyDataSetChanged();
        } else {
            showPlaceholderDefault();
            loadNetData(LoadingType.LOADING);
        }
    }
}
