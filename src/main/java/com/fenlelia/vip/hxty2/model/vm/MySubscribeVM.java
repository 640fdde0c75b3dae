/*
 * Pages through followed users with RxHttp and also follows or unfollows users by id. loadData
 * sends a GET to ProphecyApi.focusUrl with the paging params from buildParams. It parses a
 * FocusListBean on the shared executor and delivers on the main thread, where success and failure
 * both go to the load callback from LoadMoreVM.
 */
package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.ResultCallback;

import app.callbacks.ProphecyApi;

import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.presenter.LoadMoreVM;
import com.fenlelia.vip.hxty2.model.entity.FocusListBean;

import app.viewmodel.MySubscribeConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.news.api.NewsPostApi;

import rxhttp.RxHttp;

import capture.store.ExecutorHolder;

public class MySubscribeVM extends LoadMoreVM<FocusListBean.FocusBean> {
    private NewsPostApi focusApi = new NewsPostApi();
    private ProphecyApi materialApi = new ProphecyApi();

    public MySubscribeVM(@NonNull Application application) {
        super(application);
    }

    // Called by the error consumer of loadData()
    public static void dispatchFailureSafe(MySubscribeVM vm, ErrorInfo errorInfo) {
        // notifyFailure declares checked exceptions, so this wraps it for a caller that cannot
        // declare them, rethrowing any throwable unchanged.
        try {
            vm.notifyFailure(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void loadData() {
        addDisposable(materialApi.getApi(RxHttp.get(ProphecyApi.focusUrl)).addAll(buildParams())
                .asResponse(FocusListBean.class)
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MySubscribeVM.this::notifySuccess, new MySubscribeConsumer(MySubscribeVM.this)));
    }

    private void notifySuccess(FocusListBean focusListBean) throws Exception {
        getLoadCallback().onSuccess(focusListBean);
    }

    private void notifyFailure(ErrorInfo errorInfo) throws Exception {
        getLoadCallback().onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    public void changeFocus(int focusId, boolean isFocus, ResultCallback callback) {
        if (isFocus) {
            addDisposable(focusApi.focusUser(focusId, callback));
        } else {
            addDisposable(focusApi.unfocusUser(focusId, callback));
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t); the method
        // never returns.
        throw (T) thrown;
    }
}
