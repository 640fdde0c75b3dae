/*
 * Fires the order-detail screen's network requests through UserApi and publishes each outcome on
 * its own LiveDataWrap field, which BallTicketBuyActivity observes. Every request is handed to
 * addDisposable. On success the result passes on unchanged, and on failure the code and message
 * pass on.
 */
package com.fenlelia.vip.user.ui.ticket;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.callback.UserApi;

import callback2.ResultCallback;

import com.fenlelia.vip.baselib.data.ConfigData;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.user.data.OrderCloseEntity;
import com.fenlelia.vip.user.data.OrderEntity;
import com.fenlelia.vip.user.data.WRecordDetail;

import java.util.List;

/**
 * 订单详情 VM
 */
public class BallTicketBuyVM extends BaseViewModel {
    public LiveDataWrap<WRecordDetail> recordDetail = new LiveDataWrap<>();
    public LiveDataWrap<OrderEntity> orderResult = new LiveDataWrap<>();
    public LiveDataWrap<OrderCloseEntity> cancelResult = new LiveDataWrap<>();
    public LiveDataWrap<OrderCloseEntity> payResult = new LiveDataWrap<>();
    public LiveDataWrap<List<ConfigData>> configResult = new LiveDataWrap<>();
    private UserApi api = new UserApi();

    public BallTicketBuyVM(@NonNull Application application) {
        super(application);
    }

    public void cancelOrder(String payOrderId) {
        addDisposable(api.closeOrder(payOrderId, new ResultCallback<OrderCloseEntity>() {

            @Override
            public void onSuccess(OrderCloseEntity result) {
                cancelResult.setData(result);
            }

            @Override
            public void onFailed(int code, String error) {
                // An empty error message is replaced with a network-error text, so the activity's
                // toast always has words to show.
                cancelResult.setFailure(code, TextUtils.isEmpty(error) ? "网络异常，请稍后再试" : error);
            }
        }));
    }

    public void loadServiceConfig() {
        // Requests config list type 3 and posts only a non-null, non-empty list. The activity can
        // then read the first entry without a size check.
        addDisposable(api.getConfigList(3, new ResultCallback<List<ConfigData>>() {

            @Override
            public void onSuccess(List<ConfigData> result) {
                if (result != null && result.size() != 0) {
                    configResult.setData(result);
                }
            }

            // Failures post nothing, so the stored service value keeps whatever it held before.
            @Override
            public void onFailed(int code, String error) {
            }
        }));
    }

    public void checkPayStatus(String payOrderId) {
        addDisposable(api.queryPayOrder(payOrderId, new ResultCallback<OrderCloseEntity>() {

            @Override
            public void onSuccess(OrderCloseEntity result) {
                payResult.setData(result);
            }

            @Override
            public void onFailed(int code, String error) {
                payResult.setFailure(code, TextUtils.isEmpty(error) ? "网络异常，请稍后再试" : error);
            }
        }));
    }

    public void loadOrder(String payOrderId) {
        addDisposable(api.getOrderDetail(payOrderId, new ResultCallback<OrderEntity>() {

            @Override
            public void onSuccess(OrderEntity result) {
                orderResult.setData(result);
            }

            @Override
            public void onFailed(int code, String error) {
                // Unlike the cancel and pay-status calls, the error passes on as is; the activity
                // ignores it and shows the empty placeholder.
                orderResult.setFailure(code, error);
            }
        }));
    }
}
