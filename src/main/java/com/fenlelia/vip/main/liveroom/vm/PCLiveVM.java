/*
 * Backs the live room screen. The load and action methods start requests through LiveApi, or
 * through RequestApi for the signed video call. Their callbacks publish each outcome, as data or
 * as a failure, to one of the public LiveDataWrap fields that the screen observes. Some results go
 * to shared storage instead: the private chat switch goes to MMKV and user wealth goes to
 * UserSession. A java.util.Timer posts a tick count every ten seconds between startTimer and
 * stopTimer. buildShareInfo and getRandomNonce compute their values locally, without any request.
 */
package com.fenlelia.vip.main.liveroom.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.ResultCallback;
import callback2.TaskCallback;

import com.google.gson.Gson;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.UserWealth;
import com.fenlelia.vip.baselib.data.live.data.entity.BtInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.BtResultGiftData;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveAd;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fenlelia.vip.baselib.data.live.data.entity.PrivateChateSwitchEntity;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.baserx.RxTaskHelper;
import com.fenlelia.vip.common.baserx.SubThreadTask;
import com.fenlelia.vip.common.baserx.ValueConsumer;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.rxjava.rxlife.RxLife;

import app.log.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import app.util.MmkvUtils;
import app.util.QuerySigner;

import share.ShareParams;

import app.bridge.LiveApi;

import app.link.LiveStreamUrls;

public class PCLiveVM extends BaseViewModel {

    private LiveApi repository = new LiveApi();


    public LiveDataWrap<Boolean> followLiveData = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> fansTypeLiveData = new LiveDataWrap<>();
    public LiveDataWrap<String> onlineCountLiveData = new LiveDataWrap<>();
    public LiveDataWrap<String> toastLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<BtInfo>> btInfoListLiveData = new LiveDataWrap<>();
    public LiveDataWrap<BtResultGiftData> giftResultLiveData = new LiveDataWrap<>();
    public LiveDataWrap<LiveDetailEntityV4> liveDetailLiveData = new LiveDataWrap<>();
    /**
     * Receives 0, 10, 20 and so on from CountTimerTask, one value per ten-second period after
     * startTimer.
     */
    public LiveDataWrap<Long> tickLiveData = new LiveDataWrap<>();

    //直播广告

    public LiveDataWrap<LiveAd> liveAdLiveData = new LiveDataWrap<>();


    private RequestApi api = new RequestApi();
    /**
     * Zero means no nonce has been drawn yet; getRandomNonce fills it on first use.
     */
    private int randomNonce;
    /**
     * True only when the logged-in user id, written as a decimal string, equals anchorUid. An
     * empty anchorUid or a user id of 0 gives false without comparing.
     */
    public static boolean isSelfUid(String anchorUid) {
        if (TextUtils.isEmpty(anchorUid)) {
            return false;
        }
        long userId = UserSession.getUserId();
        if (userId == 0) {
            return false;
        }
        return String.valueOf(userId).equals(anchorUid);
    }

    public PCLiveVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Parses the JSON response into a QuerySigner.ValueHolder and posts its value as a toast. It
     * is declared to throw so it fits the subscriber lambda.
     */
    private void showResponseMessage(String response) throws Exception {
        QuerySigner.ValueHolder h = new Gson().fromJson(response, QuerySigner.ValueHolder.class);
        toastLiveData.setData(h.getValue());
    }

    /**
     * Error path of loadSignedVideoInfo; it posts an empty toast message and ignores the
     * throwable.
     */
    private void showBlankToast(Throwable throwable) throws Exception {
        toastLiveData.setData("");
    }
    /**
     * Only sets fansTypeLiveData on success with a non-null anchor detail. Failures and missing
     * data leave the previous value in place. The uid is null when no user info is available.
     */
    public void loadAnchorFansType(String anchorId) {
        UserInfo userInfo = UserSession.getUserInfo();
        Long uid = null;
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        addDisposable(repository.getLiveDetail(anchorId, uid, "", new TaskCallback<LiveDetailEntityV4>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 result) {
                if (result != null) {
                    LiveDetailEntityV4.AnchorDetailBean detail = result.getAnchorDetail();
                    if (detail!=null){
                        // fansType is parsed as an int: exactly 1 means the viewer is a fan, and
                        // any other value, including one that does not parse to 1, means false.
                        boolean isFans = NumberUtils.parseInt(detail.getFansType()) == 1;
                        fansTypeLiveData.setData(isFans);
                    }
                }
            }
            @Override
            public void onFailed(int code, String errMsg) {
            }
        }));
    }


    //获取直播广告
    public void loadLiveAd(String anchorId) {
        // The ad result is passed on as received, including null; failures publish nothing.
        repository.getInteractiveAd(anchorId, new TaskCallback<LiveAd>(this) {
                    @Override
                    public void onSuccess(LiveAd result) {
                            liveAdLiveData.setData(result);
                    }

                    @Override
                    public void onFailed(int code, String errMsg) {

                    }
                });
    }


    public void loadLiveDetail(String anchorId) {

        // Runs independently of the detail request below. A null result and a failure both store
        // false and an empty link, so stale values in MMKV are overwritten either way.
        repository.getPrivateChatSwitch(new ResultCallback<PrivateChateSwitchEntity>() {
            @Override
            public void onSuccess(PrivateChateSwitchEntity result) {
                MmkvUtils.putBool("show_private_chat",result!=null?result.isOpen:false);
                MmkvUtils.putString("privateLink",result!=null? result.privateLink:"");
            }

            @Override
            public void onFailed(int code, String msg) {
                MmkvUtils.putBool("show_private_chat",false);
                MmkvUtils.putString("privateLink","");
            }
        });



        UserInfo userInfo = UserSession.getUserInfo();
        Long uid = null;
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        repository.loadUserResources();
        addDisposable(repository.getLiveDetail(anchorId, uid, "",new TaskCallback<LiveDetailEntityV4>(this) {

            @Override
            public void onSuccess(LiveDetailEntityV4 result) {


                // A success without an anchor detail is treated as a failure, so observers never
                // get a detail they cannot show.
                if (result != null && result.getAnchorDetail()!=null) {
                    liveDetailLiveData.setData(result);
                }else {

                    // The empty message makes onFailed substitute its default network-error text,
                    // and the code is -1.
                    onFailed(-1,"");
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                liveDetailLiveData.setFailure(code,TextUtils.isEmpty(errMsg)?"网络异常,请稍后再试":errMsg);
            }
        }));
    }

    public void loadOnlineCount(String anchorUid) {
        addDisposable(repository.getOnlineAmount(anchorUid, new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                Logger.debug("OnlineCount--->"+result);
                // An empty body or the literal text "null" is shown as "0", for example a body of
                // "null" yields "0".
                onlineCountLiveData.setData(TextUtils.isEmpty(result) || result.equals("null") ? "0" : result);
            }

            @Override
            public void onFailed(int code, String errMsg) {

            }
        }));
    }

    /**
     * The uid is sent as an empty string when there is no user info or its uid is null. Both
     * outcomes are ignored, so reporting never changes any LiveData.
     */
    public void reportWatchTime(String roomId, long watchTime) {
        UserInfo userInfo = UserSession.getUserInfo();
        String uid = "";
        if (userInfo != null){
            Long userId = userInfo.getUid();
            if (userId != null){
                uid = userId + "";
            }
        }
        addDisposable(repository.reportWatchTime(uid, roomId, watchTime,new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailed(int code, String errMsg) {

            }
        }));
    }

    /**
     * Draws once and then returns the same value for the life of this view model. nextInt(899999)
     * gives 0..899998, so the nonce lies in 100000..999998 and is never 0, which means the draw is
     * not repeated.
     */
    public int getRandomNonce() {
        if (randomNonce == 0) {
            randomNonce = new Random().nextInt(899999) + 100000;
        }
        return randomNonce;
    }


    /**
     * Returns null when either argument is null. Without an h5addr the state key stays empty while
     * the callback key is still set to the h5addr. With one, the key embeds the anchor name,
     * title, anchor id and the "android" query value: an anchor id 42 and android value "abc" give
     * "##42-abc##" before a newline and the h5addr.
     */
    public ShareParams buildShareInfo(LiveDetailEntityV4 detail, LiveRoomParams params) {
        if (detail == null || params == null) {
            return null;
        }
        ShareParams share = new ShareParams(
                StringUtils.formatTitle(detail.getLiveTitle()),
                detail.getShareUrl(),
                detail.getLiveTitle(),
                "",
                detail.getShareUrl(),
                detail.getAnchorId(),
                "3");
        share.setAutoFinish(false);
        share.setTokenValid(false);
        share.setAuthorized(true);
        share.setFromCache(true);
        share.setDebug(true);
        //获取分享信息
        String shareUrl = detail.getH5addr();
        String stateKey = "";
        if (!TextUtils.isEmpty(shareUrl)) {
            String androidLink = "";
            try {
                androidLink = "";
                if (!TextUtils.isEmpty(shareUrl)) {
                    Uri uri = Uri.parse(shareUrl);
                    // Uri.getQueryParameter returns null when "android" is absent, and that is
                    // turned into an empty link. It throws for non-hierarchical URIs; the
                    // catch then falls back to an empty link.
                    androidLink = ValueUtils.nullToEmpty(uri.getQueryParameter("android"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                androidLink = ValueUtils.nullToEmpty("");
            }
            //拼接分享口令
            stateKey = "邀您共享" + ResourceUtils.getAppName() + "精彩赛事 $$" + params.getAnchorName() + "$$ " + params.getTitle() + "##" + params.getAnchorId() + "-" + androidLink + "##\n" + shareUrl;
        }

        //设置分享值
        share.setStateKey(stateKey);
        share.setCallbackKey(shareUrl);
        return share;
    }

    /**
     * The sign is computed over the query string of appid, vid and time (milliseconds), and is
     * only added to the map afterwards, so it is not part of what it signs.
     */
    public void loadSignedVideoInfo(String vid) {
        PCLiveVM intance = this;
        Map<String, String> params = new HashMap<>();
        params.put("appid", "YOUR_APP_ID");
        params.put("vid", vid);
        params.put("time", String.valueOf(System.currentTimeMillis()));
        String sign = new QuerySigner().sign(new QuerySigner().buildQueryString(params));
        params.put("sign", sign);
        api.getApi(rxhttp.RxHttp.get(LiveStreamUrls.getLiveStreamUrl()))
                .addAll(params)
                .asClass(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // A parsing failure here is thrown from the subscriber. A request error goes
                    // to showBlankToast.
                    intance.showResponseMessage(response);
                }, throwable -> intance.showBlankToast(throwable));
    }

    /**
     * A non-null result replaces the wealth cached in UserSession; null results and failures leave
     * it unchanged.
     */
    public void loadUserWealth() {
        repository.getUserWealth(new TaskCallback<UserWealth>(this) {
            @Override
            public void onSuccess(UserWealth result) {
                if (result != null) {
                    UserSession.setUserWealth(result);
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {

            }
        });
    }


    private Timer timer;
    public void startTimer() {
        // Cancels any running timer first, so repeated calls never leave two timers posting. Each
        // start creates a new task, so the count restarts at 0.
        stopTimer();
        long delay = 0;
        // 10 * 1000 ms is ten seconds; this matches the step of 10 that CountTimerTask adds per
        // run.
        long interval = 10 * 1000;
        timer = new Timer();
        timer.schedule(new CountTimerTask(tickLiveData), delay, interval);
    }

    /**
     * Runs on the Timer's own background thread, not the main thread.
     */
    private static class CountTimerTask extends TimerTask {
        private long tickCount = 0;
        /**
         * Held weakly so the task does not keep the LiveDataWrap reachable. Once the reference is
         * cleared, runs post nothing, but the timer keeps firing until stopTimer.
         */
        private WeakReference<LiveDataWrap<Long>> wrapRef;

        public CountTimerTask(LiveDataWrap<Long> tLiveDataWrap) {
            wrapRef = new WeakReference<>(tLiveDataWrap);
        }

        @Override
        public void run() {
            if (wrapRef != null) {
                LiveDataWrap<Long> tick = wrapRef.get();
                if (tick != null) {
                    tick.postData(tickCount);
                    // Incremented after posting, so the first run posts 0 and the third run posts
                    // 20.
                    tickCount += 10;
                }
            }
        }
    }
    /**
     * Safe to call repeatedly; after cancel the field is nulled, so a second call does nothing.
     */
    public void stopTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike follow, the failure keeps the server's code, falling back to a fixed message only
     * when errMsg is empty.
     */
    public void unfollow(String roomId) {
        repository.cancelFollow(roomId, new TaskCallback(this) {
            @Override
            public void onFailed(int code, String errMsg) {
                followLiveData.setFailure(code, TextUtils.isEmpty(errMsg) ? "取消失败" : errMsg);
            }

            @Override
            public void onSuccess(Object result) {
                followLiveData.setData(false);
            }
        });
    }
    /**
     * Runs on a background thread and passes the result to callback.
     */
    public void loadThreeBitmaps(String url0, String url1, String url2, ValueConsumer<List<Bitmap>> callback) {
        RxTaskHelper.runInBackground(new SubThreadTask<List<Bitmap>>() {

            @Override
            public List<Bitmap> onSubThread() {
                try {
                    // submit().get() blocks the background thread until each image loads, so the
                    // three loads run one after another.
                    Bitmap b0 = com.bumptech.glide.Glide.with(getApplication()).asBitmap().load(url0).submit().get();
                    Bitmap b1 = com.bumptech.glide.Glide.with(getApplication()).asBitmap().load(url1).submit().get();
                    Bitmap b2 = com.bumptech.glide.Glide.with(getApplication()).asBitmap().load(url2).submit().get();
                    // All or nothing: the list keeps the url0, url1, url2 order, and if any bitmap
                    // is null or any load throws, the callback gets null.
                    if (b0 != null && b1 != null && b2 != null) {
                        List<Bitmap> bitmaps = new ArrayList<>();
                        bitmaps.add(b0);
                        bitmaps.add(b1);
                        bitmaps.add(b2);
                        return bitmaps;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }, callback);
    }


    public void follow(String streamId) {
        repository.addFollow(streamId, new TaskCallback(this) {
            @Override
            public void onFailed(int code, String errMsg) {
                // The failure code is always -1 here, whatever the server returned.
                followLiveData.setFailure(-1, TextUtils.isEmpty(errMsg) ? "关注失败" : errMsg);
            }

            @Override
            public void onSuccess(Object result) {
                followLiveData.setData(true);
            }
        });
    }



}
