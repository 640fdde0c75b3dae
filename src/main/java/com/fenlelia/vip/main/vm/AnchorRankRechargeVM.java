/*
 * Loads an anchor ranking from LiveApi, pads it to ten rows with placeholder entries and publishes
 * it through rankList for observers. A failed load posts a failure with code -1 and the server
 * message or a fallback text. Following an anchor shows a toast, and only a success broadcasts the
 * new follow state. A helper compares an id string with the session's user id.
 */
package com.fenlelia.vip.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserSession;

import app.bridge.LiveApi;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AnchorRankRechargeVM extends BaseViewModel {

    private LiveApi repository = new LiveApi();


    public AnchorRankRechargeVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<AnchorRankBean>> rankList = new LiveDataWrap<>();

    /**
     * 数据填充
     */
    public void padAndPostRanks(List<AnchorRankBean> rankBeans) {
        if (rankBeans == null) rankBeans = new ArrayList<>();
        // Size is how many placeholders fill the list up to ten: an empty list gives 10 and three
        // entries give 7. Twelve entries give -2, so the loop adds nothing and a longer list
        // passes through unchanged. Placeholders are appended to the caller's list itself.
        int size = rankBeans.isEmpty() ? 10 : 10 - rankBeans.size();
        if (size != 0) {
            for (int i = 0; i < size; i++) {
                rankBeans.add(new AnchorRankBean("虚位以待", "-100"));
            }
        }
        rankList.setData(rankBeans);
    }

    /**
     * 添加关注
     */
    public void followAnchor(String anchorId) {
        repository.addFollow(anchorId, new TaskCallback(this) {
            @Override
            public void onFailed(int code, String message) {
                ToastUtils.show("关注失败");

            }

            @Override
            public void onSuccess(Object o) {
                ToastUtils.show("关注成功");
                // The broadcast carries the followed anchor's id with the state set to followed.
                FollowState.postFollowChangeEvent(true, anchorId);
            }
        });
    }

    /**
     * 获取排行榜
     */
    public void loadRankList(int relationType) {
        repository.getRankAnchors(relationType, new TaskCallback<List<AnchorRankBean>>(this) {
            @Override
            public void onSuccess(List<AnchorRankBean> followRankListBeans) {
                // Null and empty results both end as ten placeholder rows.
                if (followRankListBeans == null || followRankListBeans.isEmpty()) {
                    padAndPostRanks(null);
                } else {
                    padAndPostRanks(followRankListBeans);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                rankList.setFailure(-1, TextUtils.isEmpty(message) ? "网络出了小差，连接失败~" : message);
            }
        });
    }

    /**
     * 判断是否是自己
     */
    public boolean isCurrentUser(String userId) {
        if (TextUtils.isEmpty(userId)) return false;
        long userId2 = UserSession.getUserId();
        // A stored id of 0 never matches, even when the argument is "0".
        if (userId2 == 0) return false;
        String userIdStr = String.valueOf(userId2);
        return userIdStr.equals(userId);
    }

}
