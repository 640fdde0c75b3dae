/*
 * Loads the list of anchors a user follows and lets the screen follow or unfollow one, publishing
 * results through two LiveDataWrap holders exposed by getters. The list load is registered with
 * addDisposable. Follow and unfollow both report to resultLive, so a single observer receives both
 * outcomes and tells them apart only by the message text.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.data.entity.AttentionEntity;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.util.List;

import app.bridge.LiveApi;

public class MyAnchorListVM extends BaseViewModel {

    private LiveApi api = new LiveApi();

    private LiveDataWrap<List<AttentionEntity>> anchorListLive = new LiveDataWrap<>();
    private LiveDataWrap<String> resultLive = new LiveDataWrap<>();

    public MyAnchorListVM(@NonNull Application application) {
        super(application);
    }

    public void loadAnchorList(long uid) {
        // Success and failure are passed on as given, including a null list or an empty message.
        addDisposable(api.getAttentions(uid, new TaskCallback<List<AttentionEntity>>(MyAnchorListVM.this) {
            @Override
            public void onSuccess(List<AttentionEntity> data) {
                anchorListLive.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {
                anchorListLive.setFailure(code, message);
            }
        }));

    }

    /**
     * 添加主播关注
     */
    public void follow(long uid, String o_Id) {
        // Only the anchor id o_Id goes to addFollow; a blank server message is replaced by a fixed
        // follow-failed text so the observer always has something to show.
        api.addFollow(o_Id, new TaskCallback(MyAnchorListVM.this) {
            @Override
            public void onFailed(int code, String message) {
                resultLive.setFailure(code, TextUtils.isEmpty(message) ? "关注失败" : message);
            }

            @Override
            public void onSuccess(Object data) {
                resultLive.setData("关注成功");
            }
        });
    }

    /**
     * 取消关注
     */
    public void cancelFollow(long uid, String o_id) {
        // Mirrors follow, with its own success text and its own fallback failure text.
        api.cancelFollow(o_id, new TaskCallback(MyAnchorListVM.this) {
            @Override
            public void onSuccess(Object data) {
                resultLive.setData("取消关注成功");
            }

            @Override
            public void onFailed(int code, String message) {
                resultLive.setFailure(code, TextUtils.isEmpty(message) ? "取消关注失败" : message);
            }
        });
    }

    public LiveDataWrap<List<AttentionEntity>> getAnchorListLive() {
        return anchorListLive;
    }

    public LiveDataWrap<String> getResultLive() {
        return resultLive;
    }
}
