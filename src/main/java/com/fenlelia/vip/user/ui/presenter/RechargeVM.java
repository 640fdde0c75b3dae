/*
 * Pages through wallet-flow and withdrawal records for the recharge screens. Both loaders share
 * one query map, one page counter and one refreshing flag through applyPagingParams. Each wraps
 * its reply in a LiveDataResult whose code tells observers what happened: 100 for the first page
 * of a refresh, 101 for an empty refresh, 102 for no more data, or the server's failure code.
 */
package com.fenlelia.vip.user.ui.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.ResultCallback;

import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.user.data.WReData;
import com.fenlelia.vip.user.data.WdrawListBean;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.livedata.LiveDataResult;

import app.callback.UserApi;

public class RechargeVM extends BaseViewModel {
    public LiveDataWrap<List<WReData.RecordsBean>> records;
    public LiveDataWrap<List<WdrawListBean.QzRecordsBean>> withdrawRecords;
    private UserApi api;
    /**
     * A single map reused by both loaders and the date filter, so keys written by one request stay
     * for the next unless cleared.
     */
    private Map<String, String> queryParams = new HashMap<>();
    /**
     * Next page to request, shared by both lists. It only moves forward after a non-empty reply,
     * so a failed request retries the same page.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    private boolean hasMore = false;
    private boolean refreshing = false;

    public RechargeVM(@NonNull Application application) {
        super(application);
        api = new UserApi();
        records = new LiveDataWrap<>();
        withdrawRecords = new LiveDataWrap<>();
    }

    public void loadWalletFlow(boolean refreshing) {
        applyPagingParams(refreshing);
        // queryParams is not cleared here, so any startTime or endTime left by loadWithdrawList is
        // sent with the wallet-flow request too.
        addDisposable(api.getWalletFlow(queryParams, new ResultCallback<WReData>() {
            @Override
            public void onSuccess(WReData data) {
                LiveDataResult<List<WReData.RecordsBean>> result = new LiveDataResult<>();
                if (data != null) {
                    WReData.WalletFlowVOIPageBean page = data.getWalletFlowVOIPage();
                    if (page != null && page.getRecords() != null && !page.getRecords().isEmpty()) {
                        // For example, with pageNum 1 and total 3, hasMore becomes true and the
                        // next request asks for page 2.
                        hasMore = pageNum < page.getTotal();
                        pageNum++;
                        result.setSuccess(page.getRecords());
                        // The field is read through RechargeVM.this because the method parameter
                        // named refreshing shadows it. Code 100 marks records that start a new
                        // list, as opposed to appended pages.
                        if (RechargeVM.this.refreshing) {
                            result.setErrorCode(100);
                        }
                    } else {//无数据：刷新返回 101，加载更多返回 102
                        // An empty page still counts as a success, but it carries code 101 or 102
                        // and a message instead of records.
                        result.setSuccessed(true);
                        if (!RechargeVM.this.refreshing) {
                            result.setError(102, "暂无更多数据");
                        } else {
                            result.setError(101, "暂无数据");
                        }
                    }
                } else {//无数据：刷新返回 101，加载更多返回 102
                    result.setSuccessed(true);
                    if (!RechargeVM.this.refreshing) {
                        result.setError(102, "暂无更多数据");
                    } else {
                        result.setError(101, "暂无数据");
                    }
                }
                records.setValue(result);
                // The flag is cleared after every reply, success or failure, so only the response
                // to the refresh request is treated as a refresh.
                RechargeVM.this.refreshing = false;
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure keeps pageNum unchanged and falls back to a generic network text when
                // the server gives none.
                LiveDataResult<List<WReData.RecordsBean>> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                records.setValue(result);
                RechargeVM.this.refreshing = false;
            }
        }));

    }

    public void loadWithdrawList(boolean refreshing, int year, int month) {
        // Clearing first drops paging and date keys from any earlier request, so calling with year
        // or month at 0 sends no date range.
        queryParams.clear();
        applyPagingParams(refreshing);
        // The date filter applies only when both values are positive.
        if (year > 0 && month > 0) {
            fillDateRange(queryParams, year, month);
        }
        addDisposable(api.getWithdrawList(queryParams, new ResultCallback<WdrawListBean>() {
            @Override
            public void onSuccess(WdrawListBean data) {
                LiveDataResult<List<WdrawListBean.QzRecordsBean>> result = new LiveDataResult<>();
                if (data != null) {
                    if (data.getRecords() != null && !data.getRecords().isEmpty()) {
                        // Unlike the wallet flow, the page number is taken from the server's reply
                        // before incrementing. For example, pageNum 2 with totalPage 2 gives
                        // hasMore false and a next pageNum of 3.
                        pageNum = data.getPageNum();
                        hasMore = pageNum < data.getTotalPage();
                        pageNum++;
                        result.setSuccess(data.getRecords());
                        if (RechargeVM.this.refreshing) {
                            result.setErrorCode(100);
                        }
                    } else {//无数据：刷新返回 101，加载更多返回 102
                        result.setSuccessed(true);
                        if (!RechargeVM.this.refreshing) {
                            result.setError(102, "暂无更多数据");
                        } else {
                            result.setError(101, "暂无数据");
                        }
                    }
                } else {//无数据：刷新返回 101，加载更多返回 102
                    result.setSuccessed(true);
                    if (!RechargeVM.this.refreshing) {
                        result.setError(102, "暂无更多数据");
                    } else {
                        result.setError(101, "暂无数据");
                    }
                }
                withdrawRecords.setValue(result);
                RechargeVM.this.refreshing = false;
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<WdrawListBean.QzRecordsBean>> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                withdrawRecords.setValue(result);
                RechargeVM.this.refreshing = false;
            }
        }));
    }



    /**
     * A refresh resets the counter to 1 and raises the shared flag. A load-more keeps the pageNum
     * left by the last non-empty reply. Either way both paging keys are rewritten as strings, for
     * example "1" and "15".
     */
    public void applyPagingParams(boolean refreshing) {
        if (refreshing) {
            pageNum = 1;
            this.refreshing = true;
        }
        queryParams.put("pageNum", pageNum + "");
        queryParams.put("pageSize", pageSize + "");
    }

    /**
     * Dates are unpadded, so year Y and month 3 give startTime "Y-3-1". The end is today's day
     * when the year and month match the current ones, and the month's last day otherwise.
     */
    private void fillDateRange(Map<String, String> params, int year, int month) {
        DateUtils2 dateUtils = DateUtils2.INSTANCE;
        // The current month comes from DateUtils2 and the current year from Calendar; both must
        // agree with the caller's month numbering for the today-versus-last-day choice to match.
        int curMonth = dateUtils.getMonth(new Date());
        int curYear = Calendar.getInstance().get(Calendar.YEAR);
        queryParams.put("startTime", year + "-" + month + "-1");
        if (curYear == year && curMonth == month) {
            queryParams.put("endTime", year + "-" + month + "-" + dateUtils.getDayOfMonth(new Date()));
        } else {
            queryParams.put("endTime", dateUtils.getLastDayOfMonth(year, month));
        }
    }

}
