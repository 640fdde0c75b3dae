/*
 * Loads the room notice and the anchor heat figures and posts each as a success or error result.
 * startPolling and stopPolling wrap the heat load in a Handler loop that repeats every 15 seconds
 * until it is stopped.
 */
package com.fenlelia.vip.main.liveroom.vm;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.NoticeBean;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHotNum;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.base.BaseViewModel;

import app.log.Logger;

import app.livedata.LiveDataResult;

import app.bridge.LiveApi;

public class MobileLiveInfoVM extends BaseViewModel {

    private LiveApi liveApi = new LiveApi();
    /**
     * The no-argument Handler binds to the Looper of the thread that creates this model, so the
     * polling runs on that thread.
     */
    private Handler handler = new Handler();
    public MutableLiveData<LiveDataResult<NoticeBean>> noticeResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<AnchorHotNum>> hotResult = new MutableLiveData<>();
    /**
     * Non-null exactly while polling is scheduled, which is what stops startPolling from starting
     * a second loop.
     */
    private Runnable pollTask;

    public MobileLiveInfoVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Nulling the task lets a later startPolling begin a new loop.
     */
    public void stopPolling() {
        if (pollTask != null) {
            handler.removeCallbacks(pollTask);
            pollTask = null;
        }
    }

    public void loadNotice() {
        liveApi.getNotice(new TaskCallback<NoticeBean>(this) {
            @Override
            public void onSuccess(NoticeBean data) {
                // An empty notice value is posted as an error with code -1 and an empty message.
                if (data != null && !TextUtils.isEmpty(data.getValue())) {
                    LiveDataResult<NoticeBean> result = new LiveDataResult<>();
                    result.setSuccess(data);
                    noticeResult.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<NoticeBean> result = new LiveDataResult<>();
                result.setError(code, msg);
                noticeResult.setValue(result);
            }
        });
    }

    public void loadAnchorHot(String anchorId) {
        // Heat failures and null bodies are only logged, so hotResult keeps the last success.
        liveApi.getAnchorRecord(anchorId, new TaskCallback<AnchorHotNum>(this) {
            @Override
            public void onSuccess(AnchorHotNum data) {
                if (data != null) {
                    LiveDataResult<AnchorHotNum> result = new LiveDataResult<>();
                    result.setSuccess(data);
                    hotResult.setValue(result);
                    Logger.infoTagged("0x直播热度", "hot=" + data.getAnchorHot() + "/qz=" + data.getAnchorQz());
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Logger.infoTagged("0x直播热度", "失败/errMsg=" + ValueUtils.nullToEmpty(msg));
            }
        });
    }

    /**
     * Loads once at once and then every 15000 ms. The runnable keeps the first anchorId, so a
     * second call, even with a different anchor, is ignored until stopPolling runs.
     */
    public void startPolling(String anchorId) {
        if (pollTask == null) {
            pollTask = new Runnable() {
                @Override
                public void run() {
                    loadAnchorHot(anchorId);
                    handler.postDelayed(this, 15000L);
                }
            };
            handler.post(pollTask);
        }
    }
}
