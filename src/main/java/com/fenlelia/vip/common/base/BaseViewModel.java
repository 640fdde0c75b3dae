/*
 * Base ViewModel that runs RxHttp requests through RequestApi and ties each subscription to the
 * ViewModel's life. A request opens a LoadingNewDialog and subscribes. The returned Disposable
 * goes into a lazily built CompositeDisposable, and onCleared disposes everything in it. On
 * success, onObjectResult or onListResult closes the dialog, calls the optional callback, then
 * writes the LiveDataWrap. On failure, the DialogResultCallback objects receive the same dialog,
 * failure callback and LiveDataWrap. The public static dispatch methods apply the same close,
 * callback, setFailure order to an ErrorInfo.
 */
package com.fenlelia.vip.common.base;

import app.mission.DialogResultCallbackD;
import app.mission.DialogResultCallbackE;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.dialog.LoadingNewDialog;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import io.reactivex.disposables.CompositeDisposable;
import request.ImageRequestTag;

import rxhttp.RxHttp;

import request.RequestOwner;

public class BaseViewModel extends AndroidViewModel implements RequestOwner {
    /**
     * Created on the first added subscription and otherwise null, which is why disposeAll checks
     * for null before disposing.
     */
    protected CompositeDisposable compositeDisposable;
    protected RequestApi apiRepository = new RequestApi();
    /**
     * Only stored and handed back by the accessors below; nothing in this class reads it.
     */
    protected LifecycleOwner lifecycleOwner;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Both addDisposable overloads end in putDisposable, so every subscription lands in the one
     * shared container.
     */
    @Override
    public void addDisposable(ImageRequestTag disposable) {
        putDisposable(disposable);
    }

    /** A subscription handed in as the plain Disposable that subscribe() returns. */
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        putDisposable(ImageRequestTag.of(disposable));
    }

    private void putDisposable(ImageRequestTag disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    private void disposeAll() {
        if (compositeDisposable == null) {
            return;
        }
        // After dispose, a CompositeDisposable disposes anything added later at once, so a request
        // started after clearing is cancelled immediately.
        compositeDisposable.dispose();
    }

    @Override
    public void release() {

    }

    /**
     * Declared final so no subclass can drop the disposeAll call that cancels pending requests.
     */
    @Override
    protected final void onCleared() {
        super.onCleared();
        disposeAll();
    }

    /**
     * Lets subclasses pass a raw RxHttp request through the same RequestApi instance used by the
     * query helpers.
     */
    protected RxHttp createApi(RxHttp request) {
        return apiRepository.getApi(request);
    }

    private <T> void requestEntity(boolean showDialog, Map<String, Object> params, String path, final LiveDataWrap liveData,
                                   final Function1 func1,final Function1 failFunc1, Class<T> type) {

        // The dialog is created and shown before subscribing. The success lambda closes this same
        // instance in onObjectResult, and the failure callback is handed the same instance.
        LoadingNewDialog dialog = new LoadingNewDialog();
        dialog.reshow();

        // The Disposable returned by subscribe is registered so onCleared cancels a request still
        // in flight.
        addDisposable(apiRepository.queryEntity(showDialog, params, path, type).subscribe(
                (T res) -> {
                    onObjectResult(dialog, func1, liveData, res);
                },
                new DialogResultCallbackD(dialog, failFunc1, liveData)));
    }

    public <T> void getEntity(Map<String, Object> params, String path, final LiveDataWrap liveData, Class<T> type) {
        // Delivers only through LiveData; both callbacks are null, and showDialog true is passed
        // to queryEntity.
        requestEntity(true, params, path, liveData, null,null, type);
    }

    public <T> void getString(Map<String, Object> params, String path) {
        // With no LiveData and no callbacks, a successful response only closes the dialog in
        // onObjectResult; the body is parsed as String regardless of T.
        requestEntity(false, params, path, null,null, null, String.class);
    }

    public <T> void getEntityList(Map<String, Object> params, String path, final LiveDataWrap liveData, Class<T> type) {
        requestEntityList(true, params, path, liveData, null, null,type);
    }

    public <T> void getEntityListWithCallbacks(Map<String, Object> params, String path,
                                               final Function1 func1,final Function1 failFunc1, Class<T> type) {

        // Callback-only variant: liveData is null, so the list reaches only func1 and a failure
        // reaches only failFunc1.
        requestEntityList(true, params, path, null, func1, failFunc1, type);
    }


    private <T> void requestEntityList(boolean showDialog, Map<String, Object> params, String path, final LiveDataWrap liveData,
                                       final Function1 func1, final Function1 failFunc1, Class<T> type) {

        LoadingNewDialog dialog = new LoadingNewDialog();
        dialog.reshow();

        addDisposable(apiRepository.queryEntityList(showDialog, params, path, type).subscribe(
                //成功回调lambda
                ( List<T> list) -> {
                    onListResult(dialog, func1, liveData, list);
                },
        new DialogResultCallbackE(
                dialog,failFunc1,liveData
        )));
    }



    /**
     * Order is close dialog, then callback, then setData. If func throws, setData is skipped, and
     * RxJava routes an exception thrown from the onNext lambda to the error consumer.
     */
    private static void onListResult(LoadingNewDialog dialog, Function1 func, LiveDataWrap liveData,  List data) throws Exception {
        dialog.close();
        if (func != null) {
            func.invoke(data);
        }
        if (liveData != null) {
            liveData.setData(data);
        }
    }
    /**
     * Single-object counterpart of onListResult with the same close, callback, setData order.
     */
    private static void onObjectResult(LoadingNewDialog dialog, Function1 func, LiveDataWrap liveData,  Object data) throws Exception {
        dialog.close();
        if (func != null) {
            func.invoke(data);
        }
        if (liveData != null) {
            liveData.setData(data);
        }
    }
    /**
     * Failure path: after the callback, the LiveDataWrap gets the error code and message from the
     * ErrorInfo instead of data.
     */
    private static void onWrapperResult(LoadingNewDialog dialog, Function1 func, LiveDataWrap liveData,  ErrorInfo data) throws Exception {
        dialog.close();

        if (func != null) {
            func.invoke(data);
        }
        if (liveData != null) {
            liveData.setFailure(data.getErrorCode(), data.getErrorMsg());
        }
    }
    /**
     * Performs the same steps as onWrapperResult.
     */
    private static void onWrapperResultSafe(LoadingNewDialog dialog, Function1 func, LiveDataWrap liveData, ErrorInfo data) throws Exception {
        dialog.close();

        if (func != null) {
            func.invoke(data);
        }
        if (liveData != null) {
            liveData.setFailure(data.getErrorCode(), data.getErrorMsg());
        }
    }
    /**
     * Lets callers without a throws clause run onWrapperResult; any exception from the callback is
     * rethrown unchanged through sneakyThrow instead of being wrapped.
     */
    public static void dispatchResultSafely(LoadingNewDialog dialog , Function1 func, LiveDataWrap liveData, ErrorInfo e) {
        try{
            onWrapperResult(dialog,func,liveData,e);
        }catch (Throwable throwable){
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same as dispatchResultSafely but runs onWrapperResultSafe.
     */
    public static void dispatchResult(LoadingNewDialog dialog , Function1 func, LiveDataWrap liveData, ErrorInfo e) {
        try{
            onWrapperResultSafe(dialog,func,liveData,e);
        }catch (Throwable throwable){
            throw sneakyThrow(throwable);
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the generic cast is unchecked,
        // so the original Throwable is thrown as is. The method never returns; callers write throw
        // sneakyThrow(...) only to satisfy the compiler's flow analysis.
        throw (T) thrown;
    }
}
