/*
 * Shows the community-post results of a live search as a list. onPrepareData obtains the view
 * model and reads the "search" argument as its keyword. initEvents then routes each refresh result
 * into showPostResult, which fills the adapter or shows a placeholder. A tap on a row or its child
 * view opens the post's topic page. doSearch lets the host change the keyword and reload.
 */
package com.fenlelia.vip.main.search.fragment;

import router.Router;

import android.os.BaseBundle;
import android.view.View;

import app.res.DrawableIds;
import app.livedata.LiveDataResult;
import app.state.AppGlobals;
import app.util.NetworkUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.common.base.BaseRcvFragment;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.main.anchor.adapter.AnchorSearchPostAdapter;
import com.fenlelia.vip.main.search.vm.LiveSearchResultPostVM;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchResultPostFragment extends BaseRcvFragment {

    private AnchorSearchPostAdapter postAdapter = new AnchorSearchPostAdapter(new ArrayList<>());

    private LiveSearchResultPostVM viewModel;

    @Override
    protected void initEvents() {
        super.initEvents();
        // Relies on onPrepareData having assigned viewModel before initEvents runs.
        viewModel.refreshLiveData.observe(this, result -> {
            showPostResult(result);
        });
    }

    private void showPostResult(LiveDataResult result) {
        resetPageState();
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            // Unchecked cast: the view model must deliver a List of CommunityPost.
            List<CommunityPost> data = (List<CommunityPost>) result.getData();
            if (data != null && data.size() > 0) {
                // The hook sees the posts before the adapter receives them.
                onPostsLoaded(data);
                postAdapter.setNewData(data);
            } else {
                showPlaceholderError("暂无相关帖子");
            }
        } else {
            // Failure always clears the list. Offline shows the error message in the loading
            // placeholder; online shows the "no posts" text.
            if (!NetworkUtils.isNetworkAvailable(AppGlobals.getContext())) {
                postAdapter.setNewData(new ArrayList<>());
                showPlaceholderLoading(result.getErrorMsg());
            } else {
                postAdapter.setNewData(new ArrayList<>());
                showPlaceholderError("暂无相关帖子");
            }
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return postAdapter;
    }

    /**
     * Empty hook that subclasses can override to inspect each non-empty successful result.
     */
    public void onPostsLoaded(List<CommunityPost> datas) {

    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<CommunityPost> data = postAdapter.getData();
        // Ignores taps whose position is beyond the current data.
        if (data == null || position >= data.size()) {
            return;
        }
        CommunityPost mNewsItem = data.get(position);
        if (mNewsItem == null) {
            return;
        }
        // Opens the topic page for the post id, with isToFirst set to true. Unlike the news list,
        // there is no try/catch around the routing here.
        Router.getInstance().build("/INFORMATION/ANS")
                .withString("topicId", mNewsItem.id)
                .withBoolean("isToFirst",true)
                .navigation(getContext());
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child-view taps act like row taps.
        onItemClick(adapter, view, position);
    }

    @Override
    protected void loadData() {
        viewModel.refresh();
    }

    public void doSearch(String keyword) {
        // The keyword is updated before refresh so the request uses it.
        viewModel.setKeyword(keyword);
        viewModel.refresh();
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(LiveSearchResultPostVM.class);
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            viewModel.setKeyword(bundle.getString("search"));
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Uses the shared search-empty image, and switches off nested scrolling and load-more.
        placeholderView.setEmptyImage(DrawableIds.bg_live_search_empty_img);
        setNestedScrollingEnabled2(false);
        setLoadMoreEnabled(false);
    }

    @Override
    protected void loadMoreData() {
        viewModel.loadMore();
    }
}
