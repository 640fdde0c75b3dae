/*
 * Shows the signed-in user's followed anchors and lets them follow or unfollow each one. loadData
 * asks the ViewModel for the list by uid. initEvents wires three observers: the list result fills
 * the adapter, the follow result flips the tapped row, and a shared follow-change event keeps rows
 * in step with changes posted elsewhere. onItemChildClick records the tapped entity in
 * selectedEntity before the request, so the result observer knows which row to update.
 */
package com.fenlelia.vip.main.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.state.AppGlobals;
import app.common.TouchFeedback;
import live.LiveRoomLauncher;
import res.StringIds;
import app.res.ViewIds;
import app.util.NetworkUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.AttentionEntity;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.base.BaseRcvFragment;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.ui.adapter.LiveFocusAdapter;
import com.fenlelia.vip.main.vm.MyAnchorListVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment listing the anchors the user follows.
 */
public class MyAttentionRcvFragment extends BaseRcvFragment {

    // Anchor list ViewModel
    private MyAnchorListVM anchorListVM;

    public static MyAttentionRcvFragment newInstance() {
        return new MyAttentionRcvFragment();
    }

    /**
     * Created once with an empty list and handed to the base class through createAdapter, so every
     * update below goes through this same instance.
     */
    private LiveFocusAdapter focusAdapter = new LiveFocusAdapter(new ArrayList<>());


    @Override
    protected void initEvents() {
        super.initEvents();
        anchorListVM.getAnchorListLive().observe(this, new LiveDataObserver<List<AttentionEntity>>() {
            @Override
            public void onError(int code, String msg) {
                resetPageState();
                // A code of 200 or a live connection is treated as an empty list and gets the
                // empty-follows placeholder. Only when the device is offline and the code is
                // anything else does the loading placeholder show the server message.
                if (code == 200 || NetworkUtils.isConnected(AppGlobals.getContext())) {
                    showPlaceholderError(getString(StringIds.emptyAttentionList));
                } else {
                    showPlaceholderLoading(msg);
                }
            }

            @Override
            public void onSuccess(List<AttentionEntity> anchorInfos) {
                resetPageState();
                // A null or empty result shows the empty placeholder and leaves the adapter's
                // previous data untouched.
                if (anchorInfos != null && anchorInfos.size() > 0) {
                    focusAdapter.setNewData(anchorInfos);
                } else {
                    showPlaceholderError(getString(StringIds.emptyAttentionList));
                }
            }
        });



        // Observe "result" LiveData
        anchorListVM.getResultLive().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                hideLoadingDialog();
                showToast(msg);
            }

            @Override
            public void onSuccess(String msg) {
                showToast(msg);

                // Update state
                try {
                    hideLoadingDialog();
                    List<AttentionEntity> data = focusAdapter.getData();
                    // The contains check skips the update when the list was reloaded after the tap
                    // and the recorded entity is no longer among the shown items.
                    if (selectedEntity != null && data.contains(selectedEntity)) {
                        // The row is updated locally instead of being reloaded. For example, a row
                        // that is not followed with fans "12" becomes followed with "13", and
                        // unfollowing "12" gives "11".
                        selectedEntity.setFollow(!selectedEntity.isFollow());

                        boolean follow = selectedEntity.isFollow();
                        long fansCount = NumberUtils.parseLong(selectedEntity.getFansCount());
                        if (follow) {
                            fansCount = fansCount + 1;
                        } else {
                            fansCount = fansCount - 1;
                        }

                        selectedEntity.setFansCount(String.valueOf(fansCount));

                        focusAdapter.notifyDataSetChanged();

                        // Notify user info related fields to update
                        FollowState.postFollowChangeEvent(selectedEntity.isFollow(), selectedEntity.getUserId(), MyAttentionRcvFragment.this.hashCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Follow status change
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState == null) {
                    return;
                }

                if (focusAdapter == null) {
                    return;
                }

                // Events whose hashCode equals this fragment's hashCode are dropped. That is the
                // same value the result observer above passes when it posts a change.
                if (MyAttentionRcvFragment.this.hashCode() == followState.hashCode()) {
                    return;
                }

                List<AttentionEntity> entityList = focusAdapter.getData();
                if (entityList == null || entityList.size() <= 0) {
                    return;
                }

                for (AttentionEntity entity : entityList) {
                    if (entity == null) {
                        continue;
                    }

                    String userId = entity.getUserId();
                    if (TextUtils.isEmpty(userId)) {
                        continue;
                    }

                    // Only the first row with a matching user id and a differing flag is updated,
                    // then the loop stops. A row already in the posted state keeps its fan count
                    // unchanged.
                    if (userId.equals(followState.getUserId())
                            && followState.isFollow() != entity.isFollow()) {
                        entity.setFollow(followState.isFollow());

                        boolean follow = entity.isFollow();
                        long fansCount = NumberUtils.parseLong(entity.getFansCount());
                        if (follow) {
                            fansCount = fansCount + 1;
                        } else {
                            fansCount = fansCount - 1;
                        }

                        entity.setFansCount(String.valueOf(fansCount));
                        focusAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return focusAdapter;
    }

    /**
     * The whole follow list comes from one loadAnchorList call, so load-more does nothing.
     */
    @Override
    protected void loadMoreData() {
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final List<AttentionEntity> list = ((LiveFocusAdapter) adapter).getData();
        if (list.size() > 0) {
            AttentionEntity entity = list.get(position);
            if (entity == null) {
                return;
            }

            // The source label passed to the live room is one of two fixed strings, picked by
            // whether getIsLive returns "1".
            String from = "1".equals(entity.getIsLive()) ? "清谈" : "主播";
            LiveRoomLauncher.launch(getActivity(), new LiveParams(entity.getAnchorId(), from));
        }
    }

    @Override
    protected void loadData() {
        // Without a session user no request is sent, and the login prompt is shown instead.
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            Long uid = userInfo.getUid();
            anchorListVM.loadAnchorList(uid);
        } else {
            // Not logged in, cannot show follows
            showPlaceholderContent();
            showPlaceholderError("想知道关注的主播，请先登录");
        }
    }

    /**
     * The row whose follow button was tapped last, which the result observer flips on success. It
     * is set only after a request is sent, because the missing-user branches return first.
     */
    private AttentionEntity selectedEntity;

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            List<AttentionEntity> list = adapter.getData();
            AttentionEntity info = list.get(position);
            int i = view.getId();
            // A followed row sends a cancel request and an unfollowed row sends a follow request,
            // both keyed by the current uid and the row's user id. A loading dialog shows until
            // either result callback hides it.
            if (i == res.ViewIds.follow_layout) {
                TouchFeedback.INSTANCE.vibrate();
                if (info.isFollow()) {
                    UserInfo userInfo = UserSession.getUserInfo();
                    if (userInfo == null) {
                        return;
                    }
                    showLoadingDialog();
                    anchorListVM.cancelFollow(userInfo.getUid(), info.getUserId());
                } else {
                    UserInfo userInfo = UserSession.getUserInfo();
                    if (userInfo == null) {
                        return;
                    }
                    showLoadingDialog();
                    anchorListVM.follow(userInfo.getUid(), info.getUserId());

                }
                // Record selected follow item
                selectedEntity = info;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();

        // anchorListVM is used by initEvents and loadData, so it has to be assigned here before
        // they run.
        anchorListVM = getViewModel2(MyAnchorListVM.class);
    }

}
