/*
 * Shows one month of account spending records as a list that supports pull-to-refresh and
 * load-more, with the data supplied by SpendVM through two LiveData streams. initData starts at
 * the current month, and every month change passes the year and month to the view model, empties
 * the list and asks for a refresh. Results on listLiveData replace the list and decide whether
 * load-more stays enabled and which placeholder is shown; results on moreLiveData append pages.
 * The month selector is shown only when the type argument is 1, and it opens a wheel dialog
 * limited to the last ten calendar years.
 */
package com.fenlelia.vip.user.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.baselib.widget.wheel.DateTimeWheelDialog;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.user.adapter.SpendListAdapter;
import com.fenlelia.vip.user.data.WSpendData;
import com.fenlelia.vip.user.ui.presenter.SpendVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.livedata.LiveDataResult;
import res.DimenIds;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.util.DebouncedClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description: fragment支出账户流水
 */
public class SpendFragment extends BaseRefreshFragment {

    /**
     * Backing list handed to the adapter at creation; later updates go through the adapter's own
     * data.
     */
    private List<WSpendData.WallSpendListData> spendList = new ArrayList<>();
    private SpendListAdapter listAdapter;
    private SpendVM viewModel;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    /**
     * Holds the currently shown month, 1-based, and its year; 0 means not yet set, and
     * showDatePicker falls back to the current date in that case.
     */
    private int year = 0, month = 0;
    private TextView dateText;
    /**
     * Read from the arguments; only 1 makes the month selector visible.
     */
    private int type = 0;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Requires arguments, which newInstance always supplies.
        type = getArguments().getInt("type");
    }

    public static SpendFragment newInstance(int type) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        SpendFragment fM = new SpendFragment();
        fM.setArguments(b);
        return fM;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_spend;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so the 1 makes it match the 1-based month that the view
        // model receives; for example, March yields 2 and is stored as 3.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        reloadData();
    }

    /**
     * The month is handed to the view model before the refresh, so the request is made for the new
     * month. The list is emptied in place and the adapter notified, and the next list result replaces it.
     */
    private void reloadData() {
        showPlaceholderDefault();
        viewModel.setYearMonth(year, month);
        clearList();
        viewModel.refresh();
    }

    private void clearList() {
        if (listAdapter != null && listAdapter.getData() != null && listAdapter.getData().size() > 0) {
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
        }
    }

    public void onDateChanged(int year, int month) {
        this.month = month;
        this.year = year;
        showPlaceholderDefault();
        reloadData();
    }

    @Override
    public void onPrepareData() {

        // The view model is created here and later read by initEvents and reloadData.
        viewModel = getViewModel2(SpendVM.class);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewOrNull(ViewIds.spend_refresh);
        setNestedScrollingEnabled2(true);
        setLoadMoreEnabled(true);
        initRefresh();
        RecyclerView recyclerView = (RecyclerView) findViewOrNull(ViewIds.spend_list);
        listAdapter = new SpendListAdapter(spendList);
        recyclerView.setAdapter(listAdapter);

        placeholderView = (PlaceholderView) findViewOrNull(ViewIds.spend_placeholder);

        dateText = (TextView) findViewOrNull(ViewIds.spend_date);
        // For any type other than 1 the selector is gone and the list stays on the current month.
        dateText.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvents() {
        placeholderView.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                placeholderView.showLoading();
                clearList();
                viewModel.refresh();
                // Re-enables load-more, which an empty or failed list result turns off.
                refreshLayout.setEnableLoadMore(true);
            }
        });

        viewModel.listLiveData.observe(this, new Observer<LiveDataResult<List<WSpendData.WallSpendListData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WSpendData.WallSpendListData>> listLiveDataResult) {
                // Both loaders are stopped before the null check, so a null result still ends any
                // refresh or load-more in progress.
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSuccessed()) {
                    listAdapter.setNewData(listLiveDataResult.getData());
                    // Load-more stays on only when the first page has entries; an empty page turns
                    // it off and shows the no-data placeholder.
                    boolean flag = (listAdapter.getData() != null && listAdapter.getData().size() > 0);
                    getRefreshLayout().setEnableLoadMore(flag);

                    if (!flag) {
                        showPlaceholderError("暂无数据");
                    }
                } else {
                    // A failed refresh empties the list and turns off load-more.
                    listAdapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    // The Integer.MIN_VALUE code shows the message as an error placeholder; any
                    // other failure code shows it through the loading placeholder.
                    if ((listLiveDataResult.getErrorCode() == Integer.MIN_VALUE)) {
                        showPlaceholderError(listLiveDataResult.getErrorMsg());
                        return;
                    }
                    showPlaceholderLoading(listLiveDataResult.getErrorMsg());
                }
            }
        });

        viewModel.moreLiveData.observe(this, new Observer<LiveDataResult<List<WSpendData.WallSpendListData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WSpendData.WallSpendListData>> listLiveDataResult) {
                showPlaceholderContent();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSuccessed()) {
                    // Appends to the adapter's current list; if the adapter has no list yet, the
                    // page becomes the whole list.
                    if (listAdapter.getData() == null)
                        listAdapter.setNewData(listLiveDataResult.getData());
                    else {
                        listAdapter.getData().addAll(listLiveDataResult.getData());
                        listAdapter.notifyDataSetChanged();
                    }
                } else if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                    getRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });

        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
    }


    /**
     * 最小年份
     */
    private static final int MIN_YEAR_OFFSET = 10;

    /**
     * 时间选择器
     */
    private void showDatePicker() {

        // set max date
        final Calendar calendar = Calendar.getInstance();
        final int month = calendar.get(Calendar.MONTH);
        final int year = calendar.get(Calendar.YEAR);

        // Captured before the calendar is moved back, so the latest date the picker allows is the
        // current moment.
        final Date maxDate = calendar.getTime();

        // set min date
        calendar.set(Calendar.YEAR, year - MIN_YEAR_OFFSET);
        // Together with the offset, this makes the earliest allowed date 1 January ten years
        // before the current year.
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        final Date minDate = calendar.getTime();

        final DateTimeWheelDialog dialog = new DateTimeWheelDialog(getActivity());
        dialog.setTextSize((int) getResources().getDimension(DimenIds.dp_30));
        dialog.show();
        dialog.setTitle("选择时间");
        dialog.setMode(1);
        dialog.setNegativeButton("取消", new DateTimeWheelDialog.ButtonClickListener() {
            @Override
            public boolean onClick(View v, @NonNull Date date) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                return false;
            }
        });
        dialog.setPositiveButton("确定", new DateTimeWheelDialog.ButtonClickListener() {
            @Override
            public boolean onClick(View v, @NonNull Date date) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // m and Y are the current month (1-based) and year, used only to choose the label
                // text.
                Calendar calendar1 = Calendar.getInstance();
                int m = calendar1.get(Calendar.MONTH) + 1;
                int Y = calendar1.get(Calendar.YEAR);

                calendar1.setTime(date);
                // minute holds the chosen date's 1-based month; the label shows the this-month
                // text when month and year both match today, only the month within the current
                // year, and otherwise the year and month.
                int minute = calendar1.get(Calendar.MONTH) + 1;
                int year = calendar1.get(Calendar.YEAR);
                if ((m == minute) && (Y == year)) {
                    dateText.setText("本月");
                } else {
                    if (Y == year) {
                        dateText.setText(minute + "月");
                    } else {
                        dateText.setText(year + "年" + minute + "月");
                    }
                }
                // Sends the 1-based month, the same convention initData uses.
                onDateChanged(year, minute);
                return false;
            }
        });
        dialog.setDateRange(minDate, maxDate, true);

        // The dialog opens on the stored month when one is set; this.month is 1-based, so 1 is
        // subtracted, while the fallback month is already 0-based from Calendar.
        calendar.set(Calendar.YEAR, this.year > 0 ? this.year : year);
        calendar.set(Calendar.MONTH, this.month > 0 ? this.month - 1 : month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        dialog.setSelectedDate(calendar.getTime());

        dialog.show();
    }

    @Override
    protected void onLoadMore() {
        viewModel.loadMore();
    }

    @Override
    protected void onRefresh() {
        // Emptying the list first means a refresh always starts from nothing, and load-more is
        // re-enabled because an earlier result may have switched it off.
        clearList();
        viewModel.refresh();
        refreshLayout.setEnableLoadMore(true);
    }


    @Override
    protected void onViewClicked(View v) {

    }
}
