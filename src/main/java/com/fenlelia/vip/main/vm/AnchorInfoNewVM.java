/*
 * Loads one anchor's live details and sends follow requests, writing each LiveApi callback's
 * result or failure into the matching LiveDataWrap that callers observe through the getters.
 * Callers set anchorId through setAnchorId before calling loadAnchorDetail, because the request
 * reads that field. Results land in anchorDetail and follow outcomes in liveDetail.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveDetailEntity;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserSession;

import app.bridge.LiveApi;

public class AnchorInfoNewVM extends BaseViewModel {

    private LiveApi api = new LiveApi();
    private String anchorId;
    private String roomId;
    private LiveDataWrap<LiveDetailEntityV4> anchorDetail = new LiveDataWrap<>();
    private LiveDataWrap<LiveDetailEntity> liveDetail = new LiveDataWrap<>();
    private LiveDataWrap<String> message = new LiveDataWrap<>();

    public AnchorInfoNewVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<String> getMessage() {
        return message;
    }

    public LiveDataWrap<LiveDetailEntityV4> getAnchorDetail() {
        return anchorDetail;
    }

    /**
     * The uid comes from the session user, or is null when no user is stored, and is sent with the
     * previously set anchorId; loadUserResources is called before the detail request is issued.
     */
    public void loadAnchorDetail() {
        UserInfo userInfo = UserSession.getUserInfo();
        Long uid = userInfo != null ? userInfo.getUid() : null;
        api.loadUserResources();
        addDisposable(api.getLiveDetail(anchorId, uid, "", new TaskCallback<LiveDetailEntityV4>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 liveDetailEntityResult) {
                anchorDetail.setData(liveDetailEntityResult);
            }

            @Override
            public void onFailed(int code, String msg) {
                anchorDetail.setFailure(code, msg);
            }
        }));
    }

    /**
     * Must run before loadAnchorDetail, which reads this field when building its request.
     */
    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Only nick is passed to addFollow. On success an empty LiveDetailEntity is posted to
     * liveDetail, so observers can tell the follow finished; on failure the code and message are
     * posted instead.
     */
    public void follow(String id, String nick) {
        api.addFollow(nick, new TaskCallback<Object>(this) {
            @Override
            public void onFailed(int i, String s) {
                liveDetail.setFailure(i, s);
            }

            @Override
            public void onSuccess(Object o) {
                liveDetail.setData(new LiveDetailEntity());
            }
        });

    }

    public LiveDataWrap<LiveDetailEntity> getLiveDetail() {
        return liveDetail;
    }
}
