/*
 * Shows the followed-posts tab: asks CommunityFollowVM to refresh or page, then turns its
 * followListData and followMoreData results into adapter rows and placeholder states. The view
 * model is obtained in onPrepareData and must exist before observeViewModel, refreshData or
 * loadMore run. Login and logout events reload the list.
 */
package com.fenlelia.vip.hxty1.ui.community.view;

import android.view.View;

import androidx.lifecycle.Observer;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.ui.community.CommunityFollowAdapter;
import com.fenlelia.vip.hxty1.ui.community.CommunityHotAdapter;
import com.fenlelia.vip.hxty1.ui.community.presenter.CommunityFollowVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.util.NetworkUtils;

import app.resources.StringRes2;

import app.state.AppGlobals;

import app.livedata.LiveDataResult;

public class CommunityFollowFragment extends CommunityBaseFragment {

    private CommunityFollowVM viewModel;

    public static CommunityFollowFragment newInstance() {
        return new CommunityFollowFragment();
    }

    /**
     * On success it prepares the posts, gives every post view type 2 and replaces the rows. A
     * non-empty list enables load-more and keeps the content. An empty list disables load-more and
     * shows the empty-text placeholder. On failure, error code Integer.MIN_VALUE or a live
     * connection clears the list and shows the same placeholder. When offline, it shows a loading
     * placeholder with the error message instead.
     */
    private void onFollowListLoaded(LiveDataResult<List<CommunityPost>> v) {
        refreshAll();

        if (v == null) {return;}
        boolean ret = v.isSuccessed();
        if (ret) {
            List<CommunityPost> data = v.getData();
            viewModel.preparePosts(data);
            int length = data.size();

            for (int i = 0; i < length; i++) {
                CommunityPost item = data.get(i);
                item.setItemViewType(2);
            }

            // Rows get view type 2 before they reach the adapter, so every row is drawn with the
            // same layout type.
            adapter.replaceData(data);

            boolean state = false;
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                state = true;
            }
            setRefreshEnabled2(state);

            if (state) {
                return;
            }

        } else {
            if (v.getErrorCode() == Integer.MIN_VALUE) {
                this.adapter.setNewData(new ArrayList<>());
            } else {
                if (NetworkUtils.isConnected(AppGlobals.getContext())){
                    this.adapter.setNewData(new ArrayList<>());
                }else {
                    String msg = v.getErrorMsg();
                    showPlaceholderLoading(msg);
                    return;
                }
            }
            setRefreshEnabled2(false);
        }
        showPlaceholderErrorDefault();
    }

    /**
     * Appends a page after refreshAll has ended the load. An empty or null page changes nothing. A
     * failure with error code Integer.MAX_VALUE marks the list as having no more data, and other
     * failures only end the load.
     */
    private void onFollowMoreLoaded(LiveDataResult<List<CommunityPost>> v) {

        refreshAll();

        if (v == null) {return;}

        boolean ret = v.isSuccessed();
        if (ret) {

            List<CommunityPost> list = v.getData();
            if (list != null && list.size() > 0) {
                viewModel.preparePosts(list);
                int length = list.size();
                for (int i = 0; i < length; i++) {
                    CommunityPost item = list.get(i);
                    item.setItemViewType(2);
                }

                if (this.adapter.getData() == null) {
                    this.adapter.replaceData(list);
                } else {
                    // The new posts are appended to the adapter's own list, and then every row is
                    // redrawn.
                    this.adapter.getData().addAll(list);
                    this.adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (v.getErrorCode() == Integer.MAX_VALUE) {
                finishLoadMore2();
            }
        }

    }

    @Override
    public void refreshData() {
        viewModel.refresh();
    }

    @Override
    public String getEmptyText() {
        return getString(StringRes2.follow_empty_tip);
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        viewModel = getViewModel2(CommunityFollowVM.class);
    }


    @Override
    public CommunityHotAdapter createAdapter() {
        return new CommunityFollowAdapter(new ArrayList<>());
    }

    @Override
    protected void observeEvents() {
        super.observeEvents();
        // Hides the empty image that the base class set in initViews, so this tab's placeholder
        // shows no image.
        emptyImage.setVisibility(View.GONE);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                refreshData();
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                refreshData();
            }
        });
    }

    @Override
    public void observeViewModel() {
        // followListData carries first-page results and followMoreData carries appended pages.
        viewModel.followListData.observe(this, a -> {
           onFollowListLoaded(a);
        });

        viewModel.followMoreData.observe(this, a -> {
            onFollowMoreLoaded(a);
        });

    }



    @Override
    public void loadMore() {
        viewModel.loadMore();
    }
}
