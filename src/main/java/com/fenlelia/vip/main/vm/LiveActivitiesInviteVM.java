/*
 * Loads an activity's invite entries for the stored banner's link and posts them on invites. It
 * also forwards an invite reward claim to LiveApi. Both requests are registered through
 * addDisposable.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.bridge.LiveApi;
import app.livedata.LiveDataResult;
import callback2.OwnerResultCallback;
import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.fenlelia.vip.common.base.BaseViewModel;

import java.util.List;

public class LiveActivitiesInviteVM extends BaseViewModel {

    private LiveApi api = new LiveApi();
    public MutableLiveData<LiveDataResult<List<LiveActivitiesInvite>>> invites = new MutableLiveData<>();
    /**
     * Defaults to an empty CommonBannerInfo until setBannerInfo replaces it. getBannerInfo returns
     * this same object, not a copy.
     */
    private CommonBannerInfo bannerInfo = new CommonBannerInfo();

    public CommonBannerInfo getBannerInfo() {
        return bannerInfo;
    }

    public LiveActivitiesInviteVM(@NonNull Application application) {
        super(application);
    }

    public void loadInvites() {
        addDisposable(api.getActivityInvites(this.bannerInfo.getLink(), new TaskCallback<List<LiveActivitiesInvite>>(this) {
            @Override
            public void onSuccess(List<LiveActivitiesInvite> data) {
                // A null or empty list is turned into a failure with code -1 and an empty message,
                // so invites only ever holds non-empty successes.
                if (data == null || data.isEmpty()) {
                    onFailed(-1, "");
                    return;
                }
                LiveDataResult<List<LiveActivitiesInvite>> result = new LiveDataResult<>();
                result.setSuccess(data);
                invites.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<LiveActivitiesInvite>> result = new LiveDataResult<>();
                result.setError(code, msg);
                invites.setValue(result);
            }
        }));
    }

    public void setBannerInfo(CommonBannerInfo info) {
        this.bannerInfo = info;
    }

    /**
     * The caller's callback receives the outcome directly, and nothing is posted to invites.
     */
    public void submitInvite(String invId, String inviteLink, OwnerResultCallback<String> callback) {
        addDisposable(api.receiveShareReward(invId, inviteLink, callback));
    }
}
