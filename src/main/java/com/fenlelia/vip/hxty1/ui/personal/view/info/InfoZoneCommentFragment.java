/*
 * Shows a person's comments in a paged, pull-to-refresh list, fed by the presenter's first-page
 * and more-page LiveData through onCommentsLoaded and onMoreComments. Arguments are read in
 * initViews and handed to the presenter in initData, which skips loading and shows the empty-state
 * message when no user id was given. After each first page, the total comment count is posted on a
 * key built from parentHashCode. A like event marks the matching comment as liked, and tapping an
 * image element opens a preview of its images.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.livedata.LiveDataResult;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.state.AppGlobals;
import app.util.ContextUtils;
import app.util.NetworkUtils;
import app.webimage.ElementClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.hxty1.ui.personal.adapter.info.InfoZoneCommentAdapter;
import com.fenlelia.vip.hxty1.ui.personal.bean.info.InfoCommentBean;
import com.fenlelia.vip.hxty1.ui.personal.vm.info.InfoZoneCommentPresenter;
import com.fenlelia.vip.hxty1.widget.LikeAnimator;
import com.fenlelia.vip.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import helper.LoginHelper;

import java.util.ArrayList;
import java.util.List;

import app.like.NewsCollector;

import model.NewsModel;

/**
 * Registered under a router path so it can be created by path; it also receives element clicks
 * from the adapter.
 */
@Route(path = "/INFORMATION/InfoZoneCommentFragment")
public class InfoZoneCommentFragment extends BaseRefreshFragment implements ElementClickListener {

    /**
     * Read from "personal_user_id"; an empty value stops initData from loading.
     */
    private String personId;
    private boolean isHomePageComment;
    /**
     * Passed, together with headUrl, to the adapter's constructor.
     */
    private String personName;
    private String headUrl;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;

    private InfoZoneCommentAdapter adapter;

    private LikeAnimator likeDialog;
    /**
     * Sent in each Count event; parentHashCode below forms the event key suffix.
     */
    private int index;
    private InfoZoneCommentPresenter presenter;

    private int parentHashCode;

    private void observeViewModel() {
        presenter.firstPageData.observe(this, this::onCommentsLoaded);
        presenter.moreData.observe(this, this::onMoreComments);
    }

    /**
     * Retry reloads directly, without first restoring the default placeholder.
     */
    private void initErrorRetry() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });
    }

    /**
     * Sets the like flag on the first comment with a matching id and redraws that row; a failure
     * in the redraw is printed, and the scan still stops.
     */
    private void markCommentLiked(String commentId) {
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            return;
        }

        List<InfoCommentBean> dataList = adapter.getData();
        final int len = dataList.size();
        for (int i = 0; i < len; i++) {
            InfoCommentBean infoComment = dataList.get(i);
            String currentId = infoComment.getCommenId();
            if (!commentId.equals(currentId))
                continue;

            infoComment.setIsLike(true);
            try {
                adapter.notifyItemChanged(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        }
    }

    /**
     * The page goes to the adapter as it is, without date filling. Errors follow three cases:
     * Integer.MIN_VALUE, or a failure while the network works, clears the list and shows the
     * empty-state message; with no network, the error text is shown and the current rows are kept.
     */
    private void onCommentsLoaded(LiveDataResult result) {
        finishLoading();
        if (result == null) {
            return;
        }

        if (result.isSuccessed()) {
            adapter.setNewData((List<InfoCommentBean>) result.getData());
            boolean hasData = adapter.getData() != null && adapter.getData().size()>0;
            setLoadMoreEnabled(hasData);
            if (!hasData){
                showPlaceholderError(ResourceUtils.getString(StringRes2.yn));
            }
        } else {
            if (result.getErrorCode() == Integer.MIN_VALUE) {
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
                showPlaceholderError(ResourceUtils.getString(StringRes2.yn));
            } else if (!NetworkUtils.isNetworkAvailable(AppGlobals.getContext())) {
                showPlaceholderLoading(result.getErrorMsg());
            } else {
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
                showPlaceholderError(ResourceUtils.getString(StringRes2.yn));
            }
        }
        // Posted after success and failure alike.
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class).post(new Count(presenter.getTotalCount(),index));
    }

    /**
     * Appends a further page; Integer.MAX_VALUE marks the end of data, and other errors only stop
     * the loading animation.
     */
    private void onMoreComments(LiveDataResult result) {
        finishLoading();
        if (result == null) {
            return;
        }

        if (result.isSuccessed()) {
            List<InfoCommentBean> data = (List<InfoCommentBean>) result.getData();
            if (data != null && data.size() > 0) {
                if (adapter.getData() == null) {
                    adapter.replaceData(data);
                } else {
                    adapter.getData().addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (result.getErrorCode() == Integer.MAX_VALUE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Stores the arguments under the keys initViews reads back.
     */
    public static InfoZoneCommentFragment newInstance(String personalUserId, String personalUserName, String personalHeadUrl, int index, int parentHashCode) {
        InfoZoneCommentFragment infoZoneCommentFragment = new InfoZoneCommentFragment();
        Bundle args = new Bundle();
        args.putString("personal_user_id", personalUserId);
        args.putString("personal_user_name", personalUserName);
        args.putString("personal_head_url", personalHeadUrl);
        args.putInt("index",index);
        args.putInt("parentHashCode",parentHashCode);
        infoZoneCommentFragment.setArguments(args);
        return infoZoneCommentFragment;
    }

    /**
     * Shows the content view first; callers may then switch to a placeholder.
     */
    private void finishLoading() {
        showPlaceholderContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        observeViewModel();
        initErrorRetry();

        // Load-more stays off until a first page with rows turns it on.
        refreshLayout.setEnableLoadMore(false);

        // Routes comment like taps from the adapter through NewsCollector, with the like
        // animation.
        NewsCollector.bindCommentLikes(adapter, new NewsModel(), likeDialog);

        // KEY_COMMIT_LIKE carries the id of a comment to mark as liked.
        LiveEventBus.get("KEY_COMMIT_LIKE", String.class).observe(this, this::markCommentLiked);
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        presenter.refresh();
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.m1s;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // Without a user id, no request is made and the empty-state message shows at once.
        if (TextUtils.isEmpty(personId)) {
            showPlaceholderError(ResourceUtils.getString(StringRes2.yn));
        } else {
            presenter.setUserId(personId);
            presenter.setNewsFlag(isHomePageComment);
            presenter.refresh();
        }
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        // Only the presenter is fetched here; arguments are read in initViews.
        presenter = getViewModel2(InfoZoneCommentPresenter.class);
    }

    @Override
    protected void initViews() {
        // The fields keep their defaults until this method reads the arguments.
        if (getArguments() != null) {
            personId = getArguments().getString("personal_user_id");
            isHomePageComment = getArguments().getBoolean("isHomePageCommen");
            personName = getArguments().getString("personal_user_name");
            headUrl = getArguments().getString("personal_head_url");
            index = getArguments().getInt("index");
            parentHashCode = getArguments().getInt("parentHashCode");
        }
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.l3);
        recyclerView = (RecyclerView) findView(IdRes2.y1);
        placeholderView = (PlaceholderView) findView(IdRes2.l9);

        initRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts empty, and this fragment receives its element clicks.
        adapter = new InfoZoneCommentAdapter(new ArrayList<InfoCommentBean>(), getContext(), personName, headUrl);
        adapter.setOnElementClickListener(this);
        recyclerView.setAdapter(adapter);

        // Builds the "+1" like animation used by the like binding.
        likeDialog = new LikeAnimator(context);
        likeDialog.setText("+1");
        likeDialog.setIcon(getResources().getDrawable(DrawableRes2.icon_priase_info_v1));
    }

    @Override
    public void onElementClick(String data, int type, int elementIndex, List<String> imgUrls) {
        // Only type 1 with at least one url opens a preview starting at elementIndex; other
        // element types are ignored.
        if (type == 1 && !ContextUtils.isCollectionEmpty(imgUrls)) {
            // 预览图片
            LoginHelper.previewImages(context, imgUrls, elementIndex);
        }
    }
}
