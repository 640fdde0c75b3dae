/*
 * Backs the anchor's fan contribution ranking. loadRank fetches the list, and fillPlaceholders
 * pads it to ten rows and publishes it through fansRankList. follow and isSelfUid serve actions on
 * single rows. A failed load publishes a failure on the same LiveDataWrap instead of data.
 */
package com.fenlelia.vip.main.liveroom.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserSession;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.bridge.LiveApi;

/**
 * @Desc: 主播粉丝贡献榜
 */
public class AnchorRankFansVM extends BaseViewModel {

    private LiveApi api = new LiveApi();
    /*粉丝榜单*/
    public LiveDataWrap<List<AnchorRankBean>> fansRankList = new LiveDataWrap<>();


    /**
     * 虚位以待占位计算
     */
    public void fillPlaceholders(List<AnchorRankBean> list) {
        // A null list is replaced so the padding below still runs; loadRank relies on this when it
        // passes null for an empty response.
        if (list == null) {
            list = new ArrayList<>();
        }
        int fillSize = 0;
        if (list.isEmpty()) {
            fillSize = 10;
        } else {
            // Pads up to ten rows by adding to the caller's list in place: 3 entries give fillSize
            // 7, while 12 entries give -2, so the loop is skipped and the list is published as it
            // is.
            fillSize = 10 - list.size();
        }
        if (fillSize != 0) {
             for (int i = 0; i < fillSize; i++) {
                 list.add(new AnchorRankBean("虚位以待","-100"));
             }
        }
        fansRankList.setData(list);

    }

    /**
     * 关注
     */
    public void follow(String uid) {
        api.addFollow(uid, new TaskCallback<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                ToastUtils.show("关注成功");
                // Broadcasts the new follow state for this uid so other observers can react;
                // failure only shows a toast.
                FollowState.postFollowChangeEvent(true,uid);
            }
            @Override
            public void onFailed(int i, String s) {
                ToastUtils.show("关注失败");
            }
        });
    }


    /**
     * 粉丝榜
     */
    public void loadRank(int roomId) {
        api.getAnchorPriceRank(roomId, new TaskCallback<List<AnchorRankBean>>(this) {
            @Override
            public void onSuccess(List<AnchorRankBean> list) {
                if (null == list || list.isEmpty()) {
                    fillPlaceholders(null);
                } else {
                    fillPlaceholders(list);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                // The failure code is always -1 here, and an empty server message falls back to a
                // default network-error text.
                fansRankList.setFailure(-1, TextUtils.isEmpty(s) ? "网络出了小差，连接失败~" : s);
            }
        });
    }


    /**
     * 是自己
     */
    public boolean isSelfUid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        long userId = UserSession.getUserId();
        // A zero session id never matches, so the decimal-string comparison below only runs for a
        // non-zero id.
        if (userId == 0) {
            return false;
        }
        return String.valueOf(userId).equals(uid);
    }


    public AnchorRankFansVM(@NonNull Application application) {
        super(application);
    }
}
