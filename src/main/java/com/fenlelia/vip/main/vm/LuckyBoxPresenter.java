/*
 * Manages a user's lucky boxes. It loads the box group and works out how long the next box still
 * needs, using elapsed time kept in SharedPreferences. It runs a one-second Timer for a
 * caller-supplied countdown task, and opens or reports boxes. Each request needs a non-zero user
 * id; with id 0 the method returns without calling the API or the callback.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.bridge.LiveApi;
import callback2.OwnerResultCallback;
import callback2.TaskCallback;

import com.dueeeke.videoplayer.util.SharedPreferenceUtil;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyBox;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyBoxGroup;
import com.fenlelia.vip.baselib.utils.DateUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.manager.UserManager;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LuckyBoxPresenter extends BaseViewModel {

    private LiveApi api = new LiveApi();
    private Timer timer;
    public MutableLiveData<LuckyBoxGroup> luckyBoxGroup = new MutableLiveData<>();

    public LuckyBoxPresenter(@NonNull Application application) {
        super(application);
    }

    /**
     * Maps user id 0 to null, which each caller treats as a reason to return early.
     */
    private Long getValidUid() {
        Long uid = UserManager.getUserId();
        return uid == 0 ? null : uid;
    }

    /**
     * Any earlier timer is cancelled first, so at most one runs. The task first fires after one
     * second, then every second. A null task only stops the countdown.
     */
    public void startCountdown(TimerTask task) {
        stopCountdown();
        if (task == null) {
            return;
        }
        timer = new Timer();
        timer.schedule(task, 1000L, 1000L);
    }

    public void stopCountdown() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadLuckyBox() {
        Long uid = getValidUid();
        if (uid == null) {
            return;
        }
        api.getLuckyBoxes(uid + "", new TaskCallback<LuckyBoxGroup>(this) {
            @Override
            public void onSuccess(LuckyBoxGroup data) {
                try {
                    if (data != null && data.getNext() != null) {
                        LuckyBox toOpen = data.getNext();
                        long user = UserManager.getUserInfo().getUid();
                        int startAt = toOpen.getIndex();
                        // 以用户、日期和宝箱序号作为本地计时的键
                        String key = String.format("%s_%s_%s", user, DateUtils.formatTime(NumberUtils.parseLong(toOpen.getCurrentTime()), "yyyy-MM-dd"), startAt);
                        SharedPreferenceUtil u = SharedPreferenceUtil.getInstance(ResourceUtils.getContext());
                        long now = u.getLong(key);
                        // One second is added to the stored elapsed value before the remainder is
                        // taken. Countdown 60000 with 20000 stored gives 21000 elapsed and "39000"
                        // left. With 70000 stored the remainder is negative and is clamped to "0".
                        now += 1000;
                        long placeTime = now;
                        long leftTime = toOpen.getCountdown() - placeTime;
                        toOpen.setOpenTime(leftTime < 0 ? 0 + "" : leftTime + "");
                        toOpen.setKey(key);
                    }
                } catch (Exception e) {
                    // An exception here, such as missing user info, is printed and the group is
                    // still posted.
                    e.printStackTrace();
                }
                luckyBoxGroup.setValue(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure posts an empty LuckyBoxGroup instead of null.
                luckyBoxGroup.setValue(new LuckyBoxGroup());
            }
        });
    }

    public void receiveReward(String tid, OwnerResultCallback<String> callback) {
        Long uid = getValidUid();
        if (uid == null) {
            return;
        }
        api.openBox(uid + "", tid, new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                try {
                    // The body is parsed as JSON, and only code 200 counts as success; that case
                    // hands a fixed success text to the callback.
                    JSONObject object = new JSONObject(data);
                    int code = object.optInt("code");
                    if (200 == code) {
                        object.optInt("leftAmount");
                        if (callback != null) {
                            callback.onSuccess("领取成功");
                        }
                    } else {
                        // Other codes go through this callback's own onFailed with the server's
                        // msg. A parse error goes the same way with -1 and a fixed retry text.
                        onFailed(code, object.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailed(-1, "操作失败，请稍后重试");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // With a null callback every outcome is silent. An empty message is replaced by a
                // fixed network-error text.
                if (callback != null) {
                    callback.onFailed(code, TextUtils.isEmpty(msg) ? "网络异常，请稍后重试" : msg);
                }
            }
        });
    }

    public void claimBox(int level, OwnerResultCallback<String> callback) {
        Long uid = getValidUid();
        if (uid == null) {
            return;
        }
        api.reportBoxOnline(uid + "", level, callback);
    }
}
