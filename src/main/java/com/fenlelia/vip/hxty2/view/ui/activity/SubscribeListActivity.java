/*
 * Pull-to-refresh list of the users the current user follows, with a follow toggle on each row.
 * MySubscribeVM delivers pages through refreshLiveData and loadMoreLiveData. The refresh observer
 * replaces the adapter list, the load-more observer appends to it, and both reset followCount to
 * the list size. A successful toggle flips that row's isAttention and broadcasts a FollowState
 * event. The registered FollowState observer applies such events, whether posted here or
 * elsewhere, to matching rows. The "typeNullData" extra decides what the empty-state action does,
 * and any "KEY_REFRESH_SUBSCRIBE_ACTIVITY" event reloads the list.
 */
package com.fenlelia.vip.hxty2.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import callback2.ResultCallback;

import app.common.TouchFeedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.hxty2.model.entity.FocusListBean;
import com.fenlelia.vip.hxty2.model.vm.MySubscribeVM;
import com.fenlelia.vip.hxty2.view.ui.adapter.SubscribeAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.click.DebouncedClickListener;

import helper.LoginHelper;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.config3.SkinManager;

import app.livedata.LiveDataResult;

public class SubscribeListActivity
        extends BaseRefreshActivity {
    private PlaceholderView placeholderView;
    private SmartRefreshLayout   refreshLayout;
    private RecyclerView         recyclerView;
    private MySubscribeVM        viewModel;
    private SubscribeAdapter     adapter;
    private   FrameLayout       loadingView;
    private CommonTitleBar       titleBar;
    private TextView             rightActionText;
    /**
     * Reset to the list size after every page result, then lowered on a successful unfollow and
     * raised on a successful follow.
     */
    private int                  followCount = 0;
    /**
     * Read from the "typeNullData" extra. 103 makes the empty-state action close the screen; any
     * other value opens the expert list.
     */
    private int nullDataType;

    /**
     * 请求关注
     *
     * @param isFollow true 为取消关注
     */
    private void toggleFollow(boolean isFollow, final FocusListBean.FocusBean bean, final int position)
    {
        showLoading();
        // On success the row's new state is !isFollow. For example, a row with isAttention true
        // passes isFollow true and becomes unfollowed. The captured position is checked against
        // the current list size, because a refresh may have shortened the list while the request
        // was pending.
        viewModel.changeFocus(bean.userId, isFollow, new ResultCallback()
        {
            @Override
            public void onFailed(int code, String msg)
            {
                dismissLoading();
                // A failure with an empty message falls back to the please-login text.
                ToastUtils.show(TextUtils.isEmpty(msg) ?
                                     getString(StringRes2.please_login_first) : msg);
            }

            @Override
            public void onSuccess(Object value)
            {
                dismissLoading();
                List<FocusListBean.FocusBean> data = adapter.getData();
                if (data.isEmpty()) return;
                if (position < data.size())
                {
                    data.get(position).isAttention = !isFollow;
                    adapter.notifyItemChanged(position);
                    if (isFollow)
                    {
                        ToastUtils.show(getString(StringRes2.follow_success));
                        followCount--;
                    }
                    else
                    {
                        followCount ++;
                        ToastUtils.show(getString(StringRes2.unfollow_success));
                    }
                    // isAttention already holds the new value when this event arrives, so the
                    // FollowState observer in initData finds no difference for this row and leaves
                    // it unchanged.
                    FollowState.postFollowChangeEvent(!isFollow,
                                                      String.valueOf(bean.userId));
                }
            }
        });
    }

    /**
     * 启动
     *
     * @param context Context
     */
    public static void start(Context context, int nullType)
    {
        Intent intent = new Intent(context, SubscribeListActivity.class);
        intent.putExtra("typeNullData",nullType);
        context.startActivity(intent);
    }

    /**
     * 初始化占位页面重试监听
     */
    private void initPlaceholderRetry()
    {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    /**
     * 标题栏点击
     */
    private void onTitleBarAction(View view, int action, String value)
    {
        // Only action code 2 closes the screen; every other action is ignored.
        if (action == 2)
        {
            finish();
        }
    }

    /**
     * list item点击
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        // A null element at the position stops the click. A follow tap requires a logged-in user,
        // otherwise it opens login instead; a user tap opens that user's page.
        FocusListBean.FocusBean bean = ( FocusListBean.FocusBean ) adapter.getData()
                                                             .get(position);
        if (bean == null) return;
        int id = view.getId();
        if (id == IdRes2.item_follow)
        {
            // The vibration happens before the login check, so a logged-out user still gets
            // feedback.
            TouchFeedback.INSTANCE.vibrate();
            if (UserManager.isLoggedIn())
            {
                onFollowClick(bean, position);
            }
            else
            {
                LoginHelper.launchLogin(this);
            }
        }
        else if (id == IdRes2.item_user)
        {
            LoginHelper.openUserPage(this, String.valueOf(bean.userId),3);
        }
    }

    /**
     * 占位页面重试
     */
    private void onRetryClick(View view)
    {
        showPlaceholderLoading();
        viewModel.refresh();
    }

    /**
     * item上关注点击
     */
    private void onFollowClick(final FocusListBean.FocusBean bean, final int position)
    {
        // Passes the row's current isAttention as isFollow, so tapping a followed row unfollows
        // that user and tapping an unfollowed row follows them.
        toggleFollow(bean.isAttention, bean, position);
    }

    /**
     * 显示空数据页面
     */
    private void showEmptyView()
    {
        // Order matters: the hidePlaceholder override also hides the empty layout, so the layout
        // must be made visible after that call, not before.
        hidePlaceholder();
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 加载更多
     */
    @Override
    protected void onLoadMore()
    {
        viewModel.loadMore();
    }

    @Override
    protected void onPreInit()
    {
        // Without an intent, nullDataType keeps the field default 0 rather than the 104 fallback
        // below.
        super.onPreInit();
        Intent intent = getIntent();
        if (intent == null) return;
        nullDataType = intent.getIntExtra("typeNullData", 104);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout()
    {
        return refreshLayout;
    }

    @Override
    public int getLayoutId()
    {
        return LayoutRes2.activity_subscribe_list;
    }

    @Override
    public PlaceholderView getPlaceholderView()
    {
        return placeholderView;
    }

    /**
     * 下拉刷新
     */
    @Override
    protected void onRefresh()
    {
        // Re-enables load more, which an empty or failed refresh may have turned off.
        refreshLayout.setEnableLoadMore(true);
        viewModel.refresh();
    }

    @Override
    public void hidePlaceholder()
    {
        super.hidePlaceholder();
        // Any result or placeholder change therefore also clears the empty layout.
        if ((this.loadingView != null) && (this.loadingView.getVisibility() == View.VISIBLE))
        {
            this.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initViewModel()
    {
        // Also run by the refresh event observed in initData, which reloads from the first page
        // behind the loading placeholder.
        showPlaceholderLoading();
        viewModel.refresh();
    }

    @Override
    public void onPostPresenterInit()
    {
        viewModel = getViewModel(MySubscribeVM.class);
    }

    /**
     * 置控件
     */
    @Override
    protected void findViews()
    {
        // Load more stays disabled until a refresh returns at least one row; loadingView is bound
        // to the empty layout, not to a spinner.
        placeholderView = (PlaceholderView) findViewById(IdRes2.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewById(IdRes2.refresh_layout);
        recyclerView = (RecyclerView) findViewById(IdRes2.recycler_view);

        refreshLayout.setRefreshFooter(createFooter());
        refreshLayout.setRefreshHeader(createHeader());
        initRefresh();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        initPlaceholderRetry();
        loadingView = (FrameLayout)findViewById(IdRes2.empty_layout);
        rightActionText=(TextView) findViewById(IdRes2.empty_action);
        titleBar=(CommonTitleBar)findViewById(IdRes2.title_bar);
        adapter = new SubscribeAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        if(SkinManager.getInstance().isNightMode()){

            titleBar.setStatusBarMode(1);
        }
        else{
            titleBar.setStatusBarMode(0);
        }
    }

    /**
     * 点击
     */
    @Override
    protected void onViewClick(View view)
    {
    }

    /**
     * 初始化
     */
    @Override
    protected void initData()
    {
        // Any string on this channel triggers a full reload; its payload is ignored.
        LiveEventBus
                .get("KEY_REFRESH_SUBSCRIBE_ACTIVITY" , String.class)
                .observe(this, new Observer<String>() {
                    @Override public void onChanged(String s)
                    {
                        initViewModel();
                    }
                });
        // The action shown on the empty layout either closes the screen or opens the expert list,
        // depending on nullDataType.
        rightActionText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if( nullDataType == 103)
                {
                    finish();
                }
                else {
                    MaterialExpertListActivity.start(SubscribeListActivity.this,0);
                }

            }
        });
        titleBar.setListener(this::onTitleBarAction);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        // Tapping anywhere on a row opens the same user page as the item_user child view.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                FocusListBean.FocusBean bean = ( FocusListBean.FocusBean ) adapter.getData()
                                                                     .get(position);
                if (bean == null) return;
                LoginHelper.openUserPage(SubscribeListActivity.this,
                                         String.valueOf(bean.userId),3);
            }
        });

        viewModel.refreshLiveData.observe(this, new Observer<LiveDataResult<List<FocusListBean
                .FocusBean>>>()
        {
            @Override
            public void onChanged(LiveDataResult<List<FocusListBean.FocusBean>> result)
            {
                // Both refresh indicators stop before the null check, so even a null result ends
                // the spinner.
                hidePlaceholder();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (result == null) return;
                // On success the old rows are cleared, then replaced by the new page; load more is
                // enabled only when rows exist, and an empty page shows the empty layout. On
                // failure the list is emptied, load more is turned off and the placeholder shows
                // the please-login text.
                if (result.isSuccessed())
                {
                    if (adapter.getData() != null)
                    {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }

                    adapter.setNewData(result.getData());
                    boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
                    getRefreshLayout().setEnableLoadMore(hasData);
                    if (!hasData)
                    {
                        showEmptyView();
                    }
                }
                else
                {
                    adapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    showPlaceholderEmpty(getString(StringRes2.please_login_first));
                }
                followCount = adapter.getData().size();
            }
        });

        viewModel.loadMoreLiveData.observe(this, new Observer<LiveDataResult<List<FocusListBean
                .FocusBean>>>()
        {
            @Override
            public void onChanged(LiveDataResult<List<FocusListBean.FocusBean>> result)
            {
                hidePlaceholder();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                if (result == null) return;
                // On success the page is appended to the existing rows. Among failures, only an
                // error code of Integer.MAX_VALUE shows its message and marks the list as having
                // no more data; any other failure just stops the indicators.
                if (result.isSuccessed())
                {
                    if (adapter.getData() == null)
                    {
                        adapter.setNewData(result.getData());
                    }
                    else
                    {
                        adapter.getData().addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
                else
                {
                    if (result.getErrorCode() == Integer.MAX_VALUE)
                    {
                        showLongToast(result.getErrorMsg());
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
                followCount = adapter.getData().size();
            }
        });
       // Parses the event's user id and updates the first row whose nonzero userId matches and
       // whose isAttention differs, then stops. For example, an event with user id "42" and follow
       // true sets isAttention to true on row 42 if it was false. Rows with userId 0 never match.
       // Any exception is caught and printed.
       FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                try {
                    if (followState != null && adapter != null) {
                        List<FocusListBean.FocusBean> datas = adapter.getData();
                        if (datas != null && datas.size() > 0) {
                            for (FocusListBean.FocusBean item : datas) {
                                if (item != null) {
                                    int userId = item.userId;
                                    if (userId != 0 && userId == NumberUtils.parseInt(followState.getUserId())
                                            && followState.isFollow() != item.isAttention) {
                                        item.isAttention = followState.isFollow();
                                        adapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
