/*
 * Holds LiveDataWrap fields for app-wide data and sends the open-app completion request.
 * finishOpenApp performs a GET on the shared executor and, back on the main thread, only logs the
 * returned string under the "commitAppStart" tag. Failures go to AppStartErrorCallback.
 * onCommitAppStartFailure is a static entry point that logs an ErrorInfo under the same tag.
 */
package com.fenlelia.vip.common.vm;

import android.app.Application;

import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.data.bean.CheckAuthRes;
import com.fenlelia.vip.common.data.bean.CheckRoomInfo;
import com.fenlelia.vip.common.data.bean.CommonAdv;
import com.fenlelia.vip.common.data.bean.IntegralBalance;
import com.fenlelia.vip.common.data.bean.Marquee;
import com.fenlelia.vip.common.data.bean.TabConfigRes;
import com.fenlelia.vip.common.data.bean.ULResult;
import com.fenlelia.vip.common.data.bean.VersionInfo;
import com.fenlelia.vip.common.data.bean.WalletInfo;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import app.log.Logger;

import capture.store.ExecutorHolder;

import java.util.List;

import parser.TypeToken2;

import rxhttp.RxHttp;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.api3.AppStartErrorCallback;

public class CommonVM extends BaseViewModel {
    public LiveDataWrap<List<CommonAdv>> adList = new LiveDataWrap<>();
    public LiveDataWrap<String> stringData = new LiveDataWrap<>();
    public LiveDataWrap<WalletInfo> walletInfo = new LiveDataWrap<>();
    public LiveDataWrap<IntegralBalance> integralBalance = new LiveDataWrap<>();
    public LiveDataWrap<CheckAuthRes> checkAuthResult = new LiveDataWrap<>();
    public LiveDataWrap<String> stringData2 = new LiveDataWrap<>();
    public LiveDataWrap<ULResult> ulResult = new LiveDataWrap<>();
    public LiveDataWrap<VersionInfo> versionInfo = new LiveDataWrap<>();
    public LiveDataWrap<TabConfigRes> tabConfig = new LiveDataWrap<>();
    public LiveDataWrap<List<Marquee>> marqueeList = new LiveDataWrap<>();
    public LiveDataWrap<CheckRoomInfo> checkRoomInfo = new LiveDataWrap<>();
    public CommonVM(Application application) {
        super(application);
    }

    private static void commitAppStartData(ErrorInfo errorInfo) throws Exception {
        Logger.warnTaggedInTag2("commitAppStart", errorInfo);
    }

    /**
     * Calls the logging helper and rethrows anything it raises unchanged through rethrow, so
     * callers need no throws clause.
     */
    public static void onCommitAppStartFailure(ErrorInfo errorInfo) {
        try {
            commitAppStartData(errorInfo);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void finishOpenApp() {
        // The response is parsed as a String and only logged. Nothing is stored in the
        // LiveDataWrap fields.
        addDisposable(createApi(RxHttp.get(RequestApi.getBaseUrl() + "/uc/api/finish/open/app"))
                .asParser(new TypeToken2<String>() {
                })
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> commitAppStartMessage(value), new AppStartErrorCallback()));
    }

    private static void commitAppStartMessage(String message) throws Exception {
        Logger.warnTaggedInTag2("commitAppStart", message);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable escape as it is, while the RuntimeException
        // return type lets callers end the path with throw.
        throw (T) thrown;
    }
}
