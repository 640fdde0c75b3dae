/*
 * Home-page ViewModel that makes LiveApi requests and publishes the results in LiveData fields for
 * the UI to observe. Some results are wrapped in LiveDataResult and set on MutableLiveData; the
 * others go through LiveDataWrap's setData and setFailure. Nearly every callback sends an empty or
 * null success into its own onFailed, so observers see a single failure path. Marking
 * notifications read triggers a fresh unread-count fetch whatever the outcome.
 */
package com.fenlelia.vip.main.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.bridge.LiveApi;
import app.flags.FlagChecks;
import app.livedata.LiveDataResult;
import app.log.Logger;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.RegisterMoneyActivities;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.Anchor;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorGroup;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchPopular;
import com.fenlelia.vip.baselib.data.live.data.entity.Notification;
import com.fenlelia.vip.baselib.data.live.data.entity.NotificationCount;
import com.fenlelia.vip.baselib.data.live.data.entity.NotificationEntity;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.List;

public class AnchorHomeVM extends BaseViewModel {
    private LiveApi dataSource = new LiveApi();
    
    public MutableLiveData<LiveDataResult<Anchor>> anchorLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<AnchorGroup>>> anchorGroupsLiveData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<LiveSearchPopular>>> searchPopularLiveData = new MutableLiveData<>();
    public LiveDataWrap<RegisterMoneyActivities> registerMoneyLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<CommonBannerInfo>> bannerLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<Notification>> notificationLiveData = new LiveDataWrap<>();
    public LiveDataWrap<Integer> unreadCountLiveData = new LiveDataWrap<>();

    /**
     * Set to true when loadAnchorGroups starts and back to false in both of its callbacks.
     */
    private boolean loading;
    
    public AnchorHomeVM(@NonNull Application application) {
        super(application);
    }
    
    /**
     * 获取注册领彩金配置信息
     * @param show 默认是否展示(true：展示，false：先不展示)
     */
    public void fetchRegisterMoney(final boolean show) {
        // When the flag check fails, this returns without posting anything, so
        // registerMoneyLiveData keeps its previous value.
        if(!FlagChecks.isFeatureTwo()) {
            return;
        }

        dataSource.getRegisterMoney(new TaskCallback<RegisterMoneyActivities>(this) {
            @Override
            public void onSuccess(RegisterMoneyActivities data) {
                if(null != data) {
                    LiveDataResult<RegisterMoneyActivities> dataResult = new LiveDataResult<>();
                    // The caller's show flag is stamped onto the returned data before it is
                    // posted.
                    data.setShow(show);
                    dataResult.setSuccess(data);

                    registerMoneyLiveData.setValue(dataResult);
                } else {
                    // A null body becomes an error result with code 0 and an empty message.
                    onFailed(0, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<RegisterMoneyActivities> dataResult = new LiveDataResult<>();
                RegisterMoneyActivities registerMoneyActivities = new RegisterMoneyActivities();
                registerMoneyActivities.setShow(false);
                dataResult.setError(code, msg);

                registerMoneyLiveData.setValue(dataResult);
            }
        });
    }

    /**
     * 获取通知
     */
    public void fetchNotifications() {
        dataSource.getNotifications(new TaskCallback<NotificationEntity>(this) {
            @Override
            public void onSuccess(NotificationEntity data) {
                if(null != data && null != data.getList() && !data.getList().isEmpty()) {
                    notificationLiveData.setData(data.getList());
                } else {
                    // A null body, a null list or an empty list are all reported as failures.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The code is always -1 and the message is always the fixed text, whatever the
                // server returned.
                notificationLiveData.setFailure(-1, "网络出了小差,连接失败~");
            }
        });
    }

    /**
     * 获取通知未读数量
     */
    public void fetchUnreadCount() {
        dataSource.getUnreadCount(new TaskCallback<NotificationCount>(this) {
            @Override
            public void onSuccess(NotificationCount data) {
                // A count of zero or less is reported as a failure with an empty message, so
                // observers only get data when something is unread.
                if(null != data && data.getUnreadCount() > 0) {
                    unreadCountLiveData.setData(data.getUnreadCount());
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                unreadCountLiveData.setFailure(-1, msg);
            }
        });
    }

    /**
     * 批量读取通知并更新未读数量
     */
    public void markNotificationsRead(List<String> notificationIds) {
        // Both outcomes call fetchUnreadCount, so the badge is refreshed even when marking fails.
        dataSource.markNotificationsRead(notificationIds, new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                fetchUnreadCount();
            }

            @Override
            public void onFailed(int code, String msg) {
                fetchUnreadCount();
            }
        });
    }
    
    public void loadBanners() {
        // The request uses the fixed argument "7" and its handle is registered through
        // addDisposable. An empty list is treated as a failure, and an empty message is replaced
        // with a default text.
        addDisposable(dataSource.getBanners("7", new TaskCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> data) {
                if(data != null && data.size() > 0) {
                    bannerLiveData.setData(data);
                }else{
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                bannerLiveData.setFailure(code, TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
            }
        }));
    }

    /**
     * 加载主播分组数据
     */
    public void loadAnchorGroups() {
        // Cleared in both callbacks, so it is true only while a request is in flight.
        loading = true;
        dataSource.getAnchorGroups(new TaskCallback<List<AnchorGroup>>(this) {
            @Override
            public void onSuccess(List<AnchorGroup> data) {
                loading = false;

                // A non-null list is published even when it is empty; only null is routed to
                // onFailed.
                if(null != data) {
                    Logger.infoTagged("0xpre", "主播首页从网络获取成功");
                    LiveDataResult<List<AnchorGroup>> groupResult = new LiveDataResult<>();
                    groupResult.setSuccess(data);

                    anchorGroupsLiveData.setValue(groupResult);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                loading = false;

                LiveDataResult<List<AnchorGroup>> groupResult = new LiveDataResult<>();
                groupResult.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);

                anchorGroupsLiveData.setValue(groupResult);
            }
        });
    }

    /**
     * The list is passed through as received, so a null or empty list is still a success result;
     * only onFailed produces an error result.
     */
    public void loadSearchPopular() {
        addDisposable(dataSource.getPopularSearch(new TaskCallback<List<LiveSearchPopular>>(this) {
            @Override
            public void onSuccess(List<LiveSearchPopular> data) {
                LiveDataResult<List<LiveSearchPopular>> popularLiveData = new LiveDataResult<>();
                popularLiveData.setSuccess(data);
                searchPopularLiveData.setValue(popularLiveData);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<LiveSearchPopular>> popularLiveData = new LiveDataResult<>();
                popularLiveData.setError(code, msg);
                searchPopularLiveData.setValue(popularLiveData);
            }
        }));
    }

}
