/*
 * Loads the followed anchors and their live status, and follows or unfollows an anchor. Each list
 * and status result goes into its own LiveDataWrap. Follow and unfollow outcomes go into one
 * shared toastMessage wrap as a ready-to-show text or a failure code and text.
 */
package com.fenlelia.vip.user.ui.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.data.entity.AttentionEntity;
import com.fenlelia.vip.baselib.data.live.data.entity.AttentionLivingEntity;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.List;

import app.bridge.LiveApi;

public class MyAnchorVM extends BaseViewModel {
    private LiveApi api;
    private LiveDataWrap<List<AttentionEntity>> anchorList;
    public LiveDataWrap<AttentionLivingEntity> livingInfo = new LiveDataWrap<>();
    /**
     * This is shared by follow and cancelFollow, so an observer cannot tell which action a message
     * came from except by its text.
     */
    private LiveDataWrap<String> toastMessage;

    public MyAnchorVM(@NonNull Application application) {
        super(application);
        api = new LiveApi();
        anchorList = new LiveDataWrap<>();
        toastMessage = new LiveDataWrap<>();
    }

    /**
     * 取消关注主播
     *
     */
    public void cancelFollow(long userId, String partnerId) {
        // Only partnerId is sent; userId is not passed to the API call.
        api.cancelFollow(partnerId, new TaskCallback(this) {
            @Override
            public void onFailed(int code, String msg) {
                // An empty server message is replaced by a fixed fallback text, so the toast never
                // shows blank.
                toastMessage.setFailure(code, TextUtils.isEmpty(msg) ? "取消关注失败" : msg);
            }

            @Override
            public void onSuccess(Object data) {
                toastMessage.setData("取消关注成功");
            }
        });
    }

    public void loadLivingInfo() {
        // The living-status request is registered through addDisposable; its code and message go
        // to livingInfo unchanged, with no fallback text.
        addDisposable(api.getAttentionLiving(new TaskCallback<AttentionLivingEntity>(this) {
            @Override
            public void onFailed(int code, String msg) {
                livingInfo.setFailure(code, msg);
            }

            @Override
            public void onSuccess(AttentionLivingEntity data) {
                livingInfo.setData(data);
            }
        }));
    }

    /**
     * Exposed through a getter while livingInfo is a public field; callers observe both the same
     * way.
     */
    public LiveDataWrap<List<AttentionEntity>> getAnchorList() {
        return anchorList;
    }

    /**
     * 获取全部关注主播信息
     *
     */
    public void loadAnchorList(long userId) {
        // The anchor list is requested by the numeric userId and stored as returned, including an
        // empty list.
        addDisposable(api.getAttentions(userId, new TaskCallback<List<AttentionEntity>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                anchorList.setFailure(code, msg);
            }

            @Override
            public void onSuccess(List<AttentionEntity> data) {
                anchorList.setData(data);
            }
        }));
    }

    /**
     * 关注操作
     * @param userId 当前用户id
     * @param partnerId 主播id
     */
    public void follow(long userId, String partnerId) {
        // This mirrors cancelFollow but uses addFollow and its own fallback and success texts.
        api.addFollow(partnerId, new TaskCallback(this) {
            @Override
            public void onFailed(int code, String msg) {
                toastMessage.setFailure(code, TextUtils.isEmpty(msg) ? "关注失败" : msg);
            }

            @Override
            public void onSuccess(Object data) {
                toastMessage.setData("关注成功");
            }
        });
    }

    public LiveDataWrap<String> getToastMessage() {
        return toastMessage;
    }
}
