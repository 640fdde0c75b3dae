/*
 * Drives a sign-up gift activity: it loads the gift list for the stored banner's link, binds an
 * account to a phone number, claims a gift by prize type, and preloads gift images through Glide.
 * Each result goes to its own MutableLiveData as a LiveDataResult. The result's tag holds the
 * phone, Flag or prize type the call was made with, so an observer can match a result to its
 * request. setBannerInfo should come before loadGifts, because the link is read from the stored
 * banner.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.bridge.LiveApi;
import app.livedata.LiveDataResult;
import callback2.TaskCallback;

import com.bumptech.glide.Glide;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.data.itemdata.LoginGift;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.manager.UserManager;

import java.util.List;

public class LiveActivitesRegisterVM extends BaseViewModel {

    private LiveApi api = new LiveApi();
    public MutableLiveData<LiveDataResult<List<LoginGift>>> gifts = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> bindResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> receiveResult = new MutableLiveData<>();
    /**
     * Starts as an empty CommonBannerInfo, so loadGifts before setBannerInfo uses that default's
     * link. Setting null makes the next loadGifts throw a NullPointerException.
     */
    private CommonBannerInfo bannerInfo = new CommonBannerInfo();

    public LiveActivitesRegisterVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Only gifts with status 0 are preloaded, as bitmaps. URLs ending in ".svga" or "svg" are
     * skipped.
     */
    public void preloadGiftImages(List<LoginGift> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        for (LoginGift gift : data) {
            // The try wraps each gift separately, so one gift's exception is printed and the loop
            // moves on to the next.
            try {
                String appOpenImg = gift.getAppOpenImg();
                if (gift.getStatus() == 0 && !TextUtils.isEmpty(appOpenImg) && !appOpenImg.endsWith(".svga")
                        && !appOpenImg.endsWith("svg") && getApplication() != null) {
                    Glide.with(getApplication()).asBitmap().load(appOpenImg).preload();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setBannerInfo(CommonBannerInfo info) {
        this.bannerInfo = info;
    }

    public void bindAccount(String account, String phone) {
        api.bindActivityAccount(account, phone, new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setSuccess(data);
                result.setTag(phone);
                bindResult.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setTag(phone);
                // An empty failure message is replaced by a fixed fallback text before posting.
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                bindResult.setValue(result);
            }
        });
    }

    /**
     * The Flag passed in comes back as the tag of either outcome.
     */
    public void loadGifts(Flag flag) {
        api.getLoginGifts(this.bannerInfo.getLink(), new TaskCallback<List<LoginGift>>(this) {
            @Override
            public void onSuccess(List<LoginGift> data) {
                // A null or empty list is routed to onFailed with code -1 and an empty message, so
                // gifts never carries an empty success.
                if (data == null || data.isEmpty()) {
                    onFailed(-1, "");
                    return;
                }
                LiveDataResult<List<LoginGift>> result = new LiveDataResult<>();
                result.setSuccess(data);

                result.setTag(flag);
                gifts.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<LoginGift>> result = new LiveDataResult<>();
                result.setError(code, msg);
                result.setTag(flag);
                gifts.setValue(result);
            }
        });
    }

    /**
     * Both outcomes carry the prize type as tag, so the observer can mark the received gift.
     */
    public void receiveGift(String activityId, String prizeType) {
        api.receiveActivityReward(activityId, prizeType, new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setSuccess(data);
                result.setTag(prizeType);
                receiveResult.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setTag(prizeType);
                result.setError(code, msg);
                receiveResult.setValue(result);
            }
        });
    }

    public boolean isLoggedIn() {
        return UserManager.getUserInfo() != null;
    }

    /**
     * Returns true at the first gift with status 0. Before that check, each gift's image is
     * preloaded whatever its status. Gifts after the first pending one are neither checked nor
     * preloaded. For example, statuses 1, 0, 1 preload the first two images and return true.
     */
    public boolean hasPendingGift(List<LoginGift> data) {
        if (data == null || data.isEmpty()) {
            return false;
        }
        for (LoginGift gift : data) {
            try {
                String appOpenImg = gift.getAppOpenImg();
                if (!TextUtils.isEmpty(appOpenImg) && !appOpenImg.endsWith(".svga")
                        && !appOpenImg.endsWith("svg") && getApplication() != null) {
                    Glide.with(getApplication()).asBitmap().load(appOpenImg).preload();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (gift.getStatus() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Travels through loadGifts as the result tag. enabled is set by the constructor and checked
     * starts false.
     */
    public static class Flag {

        public boolean checked;
        public boolean enabled;

        public Flag(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
