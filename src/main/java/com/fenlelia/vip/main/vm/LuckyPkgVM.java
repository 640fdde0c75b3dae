/*
 * Drives the lucky-packet screens of a live room: it loads the room's packet list, grabs and sends
 * packets through LiveApi, and reports each outcome through its public LiveData fields for the
 * view to observe. Grab results go to resultLiveData, send results to toastLiveData and list
 * results to pkgLiveData. Loaded packets get an absolute deadline on the elapsed-realtime clock,
 * which the static formatCountdown turns into text as the remaining time runs down. A flag shared
 * with the grab callbacks keeps only one grab request in flight at a time.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyPkg;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyPkgParams;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyPkgResult;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.manager.UserManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.livedata.LiveDataResult;

import app.bridge.LiveApi;

/**
 * @ClassName: LuckyPkgVM
 * @Description: 红包
 */
public class LuckyPkgVM extends BaseViewModel {

    private LiveApi api = new LiveApi();
    public MutableLiveData<LiveDataResult<List<LuckyPkg>>> pkgLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> toastLiveData = new MutableLiveData<>();
    /**
     * Each result carries a success flag and, on success only, the server's string; failure always
     * publishes false with null data.
     */
    public MutableLiveData<LuckyPkgResult> resultLiveData = new MutableLiveData<>();

    /**
     * Set before a grab request and cleared in both of its callbacks; while it is set, further
     * receiveLuckyPkg calls return without sending anything, so rapid taps produce a single
     * request.
     */
    private boolean requesting;

    public LuckyPkgVM(@NonNull Application application) {
        super(application);
    }

    public void receiveLuckyPkg(LuckyPkgParams params) {
        if (params == null) {
            return;
        }
        if (requesting) {
            return;
        }
        requesting = true;
        api.getEnvelope(params.getRoomId(), params.getLuckyPkgId(), new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                requesting = false;
                resultLiveData.setValue(new LuckyPkgResult(true, data));
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                requesting = false;
                // The error code and message are dropped here, so observers only learn that the
                // grab failed.
                resultLiveData.setValue(new LuckyPkgResult(false, null));
            }
        });

    }

    public void sendLuckyPkg(LuckyPkgParams params) {
        if (params == null) {
            return;
        }
        // The amount is multiplied by 100 before sending, so a getMount() of 5 goes out as 500;
        // room, chat and anchor ids, count, sub type and type pass through unchanged.
        api.sendEnvelope(params.getRoomId(), params.getChatId(), params.getAnchorId(), params.getMount() * 100, params.getNum(), params.getSubType(), params.getType(), new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setSuccess(data);
                // setValue is used rather than postValue, and LiveData only allows setValue on the
                // main thread.
                toastLiveData.setValue(result);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {

                LiveDataResult<String> result = new LiveDataResult<>();
                // An empty or null server message is replaced with the generic network-error text,
                // so the toast is never blank.
                result.setError(errorCode, TextUtils.isEmpty(errorMessage) ? "网络异常，请稍后再试" : errorMessage);
                toastLiveData.setValue(result);
            }
        });
    }

    /**
     * 获取余额
     */
    public long getBalance() {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            // The raw balance string is parsed as a double and truncated toward zero, so "12.9"
            // yields 12; with no logged-in user the balance is 0.
            return (long) NumberUtils.parseDouble(userInfo.getRawBalance());
        } else {
            return 0;
        }
    }

    /**
     * 红包列表
     */
    public void loadLuckyPkgList(String liveRoomId) {
        api.getLuckyPackages(liveRoomId, new TaskCallback<List<LuckyPkg>>(this) {
            @Override
            public void onSuccess(List<LuckyPkg> data) {
                if (data == null) {
                    data = new ArrayList<>();
                }
                // Each packet's time is a remaining offset, and adding it to elapsedRealtime gives
                // a deadline unaffected by wall-clock changes; for example, time "30000" at now
                // 1,000,000 gives a target of 1,030,000.
                long now = SystemClock.elapsedRealtime();
                Iterator<LuckyPkg> iterator = data.iterator();
                while (iterator.hasNext()) {
                    LuckyPkg next = iterator.next();
                    // Null packets and packets whose time parses to zero or below are removed
                    // through the iterator, which avoids a ConcurrentModificationException during
                    // the loop.
                    if (next == null || NumberUtils.parseLong(next.getTime()) <= 0) {
                        // 去掉无效的红包
                        iterator.remove();
                    } else {
                        next.setTargetTime(NumberUtils.parseLong(next.getTime()) + now);
                    }
                }
                LiveDataResult<List<LuckyPkg>> result = new LiveDataResult<>();
                result.setSuccess(data);
                pkgLiveData.setValue(result);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                LiveDataResult<List<LuckyPkg>> result = new LiveDataResult<>();
                result.setError(errorCode, TextUtils.isEmpty(errorMessage) ? "网络异常，请稍后再试" : errorMessage);
                pkgLiveData.setValue(result);
            }
        });
    }

    /**
     * 格式化倒计时：不足一分钟显示x秒，一分钟以上显示x分x秒
     */
    public static String formatCountdown(long millisUntilFinished) {
        // Zero and negative remainders both show as 0 seconds.
        if (millisUntilFinished <= 0) {
            return "0秒";
        }
        // Whole minutes are taken off first and the rest is floored to seconds: 125000 ms gives 2
        // minutes 5 seconds, while 59999 ms gives 59 seconds with no minute part.
        long minutes = millisUntilFinished / (60 * 1000);
        long seconds = (millisUntilFinished - minutes * 60 * 1000) / 1000;
        String timeText = "";
        if (minutes > 0) {
            timeText += minutes + "分";
        }

        timeText += seconds + "秒";
        return timeText;
    }
}
