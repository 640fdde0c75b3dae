/*
 * Shows a paged list of withdrawal records that can be narrowed to one month chosen in a wheel
 * dialog. onPrepareData and initViews set the view model, refresh layout, adapter, placeholder and
 * date label, and initEvents and initData use all of them, so those two must run first. Every load
 * goes through rechargeVM.loadWithdrawList with the current selectedYear and selectedMonth.
 * Results come back only through the withdrawRecords observer, which fills the adapter and sets
 * the placeholder and load-more state. Picking a month, retrying from the error page,
 * pull-to-refresh and a matching activity result all start again from the first page.
 */
package com.fenlelia.vip.user.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.baselib.widget.wheel.DateTimeWheelDialog;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.user.adapter.RechargeQzListAdapter;
import com.fenlelia.vip.user.data.WdrawListBean;
import com.fenlelia.vip.user.ui.presenter.RechargeVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.livedata.LiveDataResult;
import res.DimenIds;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.util.DebouncedClickListener;

import toast.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import constants.AppConstants;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class QzWithdrawRecordFragment extends BaseRefreshFragment {
    /**
     * Request code checked in onActivityResult; it is a mutable static, so changing it affects
     * every instance.
     */
    public static int requestCode = 1000;
    private RechargeVM rechargeVM;
    private SmartRefreshLayout refreshLayout;
    private RechargeQzListAdapter adapter;
    private PlaceholderView placeholderView;
    private TextView dateTextView;

    /**
     * Filter year and 1-based month (1 to 12) passed to every load; both stay 0 until a month is
     * confirmed in the picker, and showDatePicker treats 0 as "start on the current month".
     */
    private int selectedYear = 0;
    private int selectedMonth = 0;

    /**
     * Empties the adapter's backing list in place, only when it exists and holds items, and does
     * not notify the adapter.
     */
    private void clearAdapterData() {
        if(adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
        }
    }

    /**
     * The picker's range runs from midnight on 1 January ten years back up to the current moment,
     * and the wheel starts on the last confirmed month or, with none, on today's month.
     */
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        final int currentYear = calendar.get(Calendar.YEAR);
        final int currentMonth = calendar.get(Calendar.MONTH);
        // Taken before the calendar is rewound below, so it stays the upper bound of the range.
        final Date currentDate = calendar.getTime();

        // 设置最小日期（10年前）
        calendar.set(Calendar.YEAR, currentYear - 10);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        Date minDate = calendar.getTime();

        // 创建自定义日期选择器
        DateTimeWheelDialog wheelDialog = new DateTimeWheelDialog(getActivity());

        wheelDialog.setItemSize((int) getResources().getDimension(DimenIds.dp_30));

        wheelDialog.show();
        wheelDialog.setTitle("选择时间");
        wheelDialog.setShowType(1);
        wheelDialog.setCancelButton("取消", new DateTimeWheelDialog.OnDateClickListener() {
            @Override
            public boolean onClick(View view, @NonNull Date newDate) {
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }
                return false;
            }
        });
        wheelDialog.setOkButton("确定", new DateTimeWheelDialog.OnDateClickListener() {
            @Override
            public boolean onClick(View view, @NonNull Date newDate) {
                if (wheelDialog != null) {
                    wheelDialog.dismiss();
                }
                // Despite the names, previousYear and previousMonth hold today's year and month,
                // read before setTime overwrites the calendar; the +1 turns Calendar's 0-based
                // month into 1 to 12.
                Calendar currentCalendar = Calendar.getInstance();
                int previousYear = currentCalendar.get(Calendar.YEAR);
                int previousMonth = currentCalendar.get(Calendar.MONTH) + 1;

                currentCalendar.setTime(newDate);
                int newYear = currentCalendar.get(Calendar.YEAR);
                int newMonth = currentCalendar.get(Calendar.MONTH) + 1;

                // 更新日期显示
                if (previousMonth == newMonth && previousYear == newYear) {
                    dateTextView.setText("本月");
                } else if (previousYear == newYear) {
                    dateTextView.setText(newMonth + "月");
                } else {
                    dateTextView.setText(newYear + "年" + newMonth + "月");
                }
                // The month passed here is 1-based, matching what selectedMonth stores.
                filterByYearMonth(newYear, newMonth);
                return false;
            }
        });
        // 设置日期范围和当前选中日期
        wheelDialog.setDateRange(minDate, currentDate, true);
        // selectedMonth is 1-based, so 3 becomes Calendar.MONTH 2 (March); 0 in either field falls
        // back to today's year or month, and the day is pinned to the 1st.
        calendar.set(Calendar.YEAR, selectedYear > 0 ? selectedYear : currentYear);
        calendar.set(Calendar.MONTH, selectedMonth > 0 ? selectedMonth - 1 : currentMonth);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        wheelDialog.setSelectedDate(calendar.getTime());
        wheelDialog.show();
    }

    @Override
    protected void initEvents() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more passes false where every other call passes true, with the same filter.
                rechargeVM.loadWithdrawList(false, selectedYear, selectedMonth);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                rechargeVM.loadWithdrawList(true, selectedYear, selectedMonth);
                // Refresh turns load-more back on, because the observer switches it off after an
                // error, a null result or an empty list.
                QzWithdrawRecordFragment.this.refreshLayout.setEnableLoadMore(true);
            }
        });

        // The error-page retry resets to the default placeholder, clears the shown rows and
        // reloads from the start with the current filter.
        placeholderView.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPlaceholderDefault();
                clearAdapterData();
                rechargeVM.loadWithdrawList(true, selectedYear, selectedMonth);
            }
        });


        // Every emission first shows content and stops both spinners, so no branch below leaves
        // the refresh header or the load-more footer running.
        rechargeVM.withdrawRecords.observe(this, new Observer<LiveDataResult<List<WdrawListBean.QzRecordsBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WdrawListBean.QzRecordsBean>> listLiveDataResult) {
                showPlaceholderContent();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // A null result shows the empty-records page and turns load-more off.
                if (listLiveDataResult == null) {
                    showPlaceholderError("暂无相关记录");
                    refreshLayout.setEnableLoadMore( false);
                    return;
                }
                if (listLiveDataResult.isSuccessed()) {
                    if (listLiveDataResult.getData() != null) {
                        // With data present, the rows are replaced rather than appended: the
                        // backing list is cleared and refilled with the emitted list, so after
                        // each emission the screen shows exactly that list, also after a
                        // load-more.
                        if (adapter.getData() == null) {
                            adapter.setNewData(listLiveDataResult.getData());
                        } else {
                            clearAdapterData();
                            adapter.getData().addAll(listLiveDataResult.getData());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        showPlaceholderError("暂无相关记录");
                    }
                    // Load-more stays on only while rows are listed; an empty success turns it
                    // off.
                    refreshLayout.setEnableLoadMore(adapter.getData()!=null&&!adapter.getData().isEmpty());
                } else {
                    //其他错误类型
                    if (listLiveDataResult.getErrorCode() == 101) {
                        if(adapter.getData() != null && adapter.getData().isEmpty()) {
                            showPlaceholderError("暂无相关记录");
                        }
                    } else if (listLiveDataResult.getErrorCode() == 102) {
                        // Error code 102 marks the footer as having no more data and returns
                        // early, skipping the setEnableLoadMore(false) below.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    } else {
                        // Any other error code passes its message to showPlaceholderLoading.
                        showPlaceholderLoading(listLiveDataResult.getErrorMsg());
                    }
                    refreshLayout.setEnableLoadMore( false);
                }
            }
        });


        // Only taps on the copy_order child are handled; the listener's adapter parameter hides
        // the field, and the row is cast to QzRecordsBean before its order number goes to the
        // clipboard.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == ViewIds.copy_order) {
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", ((WdrawListBean.QzRecordsBean) adapter.getItem(position)).getOrderNo());
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.show(AppConstants.COPY_SUCCESS);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_qz_withdraw_record;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onPrepareData() {
        rechargeVM = getViewModel2(RechargeVM.class);
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewOrNull(ViewIds.refresh_layout);
        setNestedScrollingEnabled2(true);
        setLoadMoreEnabled(true);
        initRefresh();
        RecyclerView recyclerView = (RecyclerView) findViewOrNull(ViewIds.recycler_view);
        // The adapter starts with an empty list, so getData() is non-null and the observer takes
        // the clear-and-addAll path.
        adapter = new RechargeQzListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        placeholderView = (PlaceholderView) findViewOrNull(ViewIds.placeholder_view);

        // 初始化时间
        dateTextView = (TextView) findViewOrNull(ViewIds.tv_date);
        // Tapping the date label opens the month picker.
        dateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The class name is needed because the parameter of the same name hides the static field;
        // on a match, page one reloads with the current filter, unless onPrepareData has not yet
        // set the view model.
        if (requestCode == QzWithdrawRecordFragment.requestCode) {
            if (rechargeVM != null) {
                rechargeVM.loadWithdrawList(true, selectedYear, selectedMonth);
            }
        }
    }

    @Override
    protected void onViewClicked(View view) {
    }

    /**
     * 按年月筛选记录
     * @param year 年份
     * @param month 月份
     */
    public void filterByYearMonth(int year,int month) {
        // The filter is stored first so later refreshes and load-mores use it; a new empty list
        // then replaces the old month's rows before the first page of the new month arrives.
        selectedMonth = month;
        selectedYear = year;
        showPlaceholderDefault();
        adapter.setNewData(new ArrayList<>());
        rechargeVM.loadWithdrawList(true, selectedYear, selectedMonth);
    }

    @Override
    protected void initData() {
        // First load: default placeholder, cleared rows, then page one with the current filter,
        // which is 0 and 0 until a month has been picked.
        showPlaceholderDefault();
        clearAdapterData();
        rechargeVM.loadWithdrawList(true, selectedYear, selectedMonth);
    }
}
