/*
 * Shows the footprint tab of a personal info zone: a pull-to-refresh, paged list of news items
 * grouped under sticky date headers, with inline video playback, liking and per-item deletion.
 * Arguments read in onPrepareData feed the adapter built in initViews, whose listeners are wired
 * in initEvents, and initData then starts the first load, so those hooks must run in that order.
 * The presenter reports first pages and later pages through two separate events, which
 * onListLoaded and onMoreLoaded turn into adapter updates and placeholder states. After each
 * first-page result the total count is posted on an event bus keyed by the parent's hash code, so
 * the parent can show it in its tab title.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback2.HandlerResultCallback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseActivity;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.widget.sticky.StickyDecoration;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.ui.community.bean.InfoPlayInfo;
import com.fenlelia.vip.hxty1.ui.personal.adapter.info.InfoZoneCollectionAdapter;
import com.fenlelia.vip.hxty1.ui.personal.adapter.info.InfoZoneFootprintAdapter;
import com.fenlelia.vip.hxty1.ui.personal.vm.info.InfoZoneFootprintPresenter;
import com.fenlelia.vip.hxty1.widget.LikeAnimator;
import com.fenlelia.vip.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.livedata.LiveDataResult;
import app.resources.ColorIds;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.state.AppGlobals;
import app.util.NetworkUtils;
import app.video.VideoPlayerHelper;

import ui.view.ItemViewProvider;
import ui.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import app.like.NewsCollector;
import model.NewsModel;
import density.DensityUtils;

import org.json.JSONObject;

/**
 * <p>Overview: 头条 -- 头条个人空间 -- 足迹列表Fragment</p>
 */
public class InfoZoneFootprintFragment extends BaseRefreshFragment {
    /**
     * Owner id from the arguments; it starts empty and is handed to the adapter when the views are
     * built.
     */
    private String personId = "";
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private InfoZoneFootprintPresenter presenter;
    private InfoZoneCollectionAdapter adapter;
    private CompositeDisposable subscription;
    private VideoPlayerHelper videoPlayer;
    /**
     * Tab position of this page in the parent; it is sent back with the count so the parent knows
     * which title to rewrite.
     */
    private int index;
    /**
     * Hash code of the parent fragment, used only to build the event-bus key that the parent
     * listens on.
     */
    private int parentHashCode;
    /**
     * 点赞动画Dialog
     */
    private LikeAnimator praiseDialog;

    /**
     * 创建fragment
     *
     * @param personId  用户ID
     * @param index     位置
     * @param parenHash 父类对象HashCode
     */
    public static InfoZoneFootprintFragment newInstance(String personId, int index, int parenHash) {
        // The values go into the arguments Bundle so they survive the fragment being recreated;
        // onPrepareData reads them back under the same keys.
        InfoZoneFootprintFragment fragment = new InfoZoneFootprintFragment();
        Bundle args = new Bundle();
        args.putString("personId", personId);
        args.putInt("index", index);
        args.putInt("parentHashCode", parenHash);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * First-page results and later-page results arrive on separate events, so a refresh replaces
     * the list while a load-more appends to it.
     */
    private void observeData() {
        presenter.mListLoadedEvent.observe(this, liveDataResult ->
                onListLoaded(liveDataResult));

        presenter.mMoreLoadedEvent.observe(this, liveDataResult ->
                onMoreLoaded(liveDataResult));
    }

    /**
     * 错误点击重试
     */
    private void initErrorRetry() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default placeholder replaces the error page at once; the reload result then
                // goes through onListLoaded like any refresh.
                showPlaceholderDefault();
                presenter.refresh();
            }
        });
    }

    /**
     * Handles a first page or a refresh. For any non-null result, success or failure, the
     * presenter's total count and this tab's index are posted to the parent at the end.
     */
    private void onListLoaded(LiveDataResult<List<InfoNews>> result) {
        // Indicators are stopped before the null check, so the spinner and placeholder are cleared
        // even when no result arrives.
        finishLoading();
        if (result == null)
            return;
        if (result.isSuccessed()) {
            List<InfoNews> dataList = result.getData();  // 获取分页列表数据
            if (dataList != null && dataList.size() > 0) {
                // Items are reset to not gray, then fillShowDates supplies the date text that the
                // sticky headers read.
                for (int i = 0, size = dataList.size(); i < size; i++) {
                    dataList.get(i).setGray(false);
                }

                // fillShowDates must run on every page because getLabel and getItemView in
                // initView read getShowDateForm from each adapter item.
                dataList = presenter.fillShowDates(dataList);
                adapter.setNewData(dataList);
            }

            // This checks the adapter, not the page, so an empty page keeps any list already shown
            // and only an empty adapter leads to the no-data page.
            boolean isNotEmpty = adapter.getData() != null
                    && adapter.getData().size() > 0;
            // Load-more starts disabled in initView and is only turned on here, once the first
            // page has left items in the list.
            setLoadMoreEnabled(isNotEmpty);
            if (!isNotEmpty) {
                showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
            }
        } else {
            // An error code of Integer.MIN_VALUE is handled as an empty result: the list is
            // cleared, paging is turned off and the no-data page is shown.
            if (result.getErrorCode() == Integer.MIN_VALUE) {  // 空数据返回
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
                showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
            } else {
                // When offline, the error message goes on the loading placeholder and the current
                // list is kept; any other failure clears the list like an empty result.
                if (!NetworkUtils.isConnected(AppGlobals.getContext())) {
                    showPlaceholderLoading(result.getErrorMsg());
                } else {
                    adapter.setNewData(new ArrayList<>());
                    setLoadMoreEnabled(false);
                    showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
                }
            }
        }

        // 发送头条个人空间数量事件包装对象，包含页面位置。
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class).post(new Count(presenter.getTotalCount(), index));
    }

    /**
     * Appends a further page. A failure with code Integer.MAX_VALUE ends paging through
     * finishLoadMoreWithNoMoreData; any other failure only stops the loading indicator.
     */
    private void onMoreLoaded(LiveDataResult<List<InfoNews>> result) {
        finishLoading();
        if (result == null)
            return;
        if (result.isSuccessed()) {
            List<InfoNews> data = result.getData();  // 获取分页列表数据
            if (data != null && data.size() > 0) {
                for (int i = 0, size = data.size(); i < size; i++) {
                    data.get(i).setGray(false);
                }

                data = presenter.fillShowDates(data);
                // With no list yet the page becomes the list; otherwise items are added to the
                // adapter's own list and everything is redrawn, so 20 shown items plus a page of
                // 10 gives 30.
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
     * Called at the start of both result handlers so the refresh and load-more indicators stop no
     * matter which one was running.
     */
    private void finishLoading() {
        showPlaceholderContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Only hiding pauses the player; becoming visible again does not resume it.
     */
    private void updatePlayback(boolean isVisibleToUser) {
        if ((videoPlayer != null) && (!isVisibleToUser)) {
            videoPlayer.pause();// 适用于 ViewPager 嵌套切换播放
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        subscription = new CompositeDisposable();
        observeData();
        initErrorRetry();
        // A tap on a play control plays that adapter position; taps before initData creates the
        // player do nothing.
        adapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.OnPlayChildClickListener() {
            @Override
            public void onItemChildClick(int position) {
                if (videoPlayer != null) {
                    videoPlayer.play(position);
                }
            }
        });
        adapter.setOnItemDeleteListener(new InfoZoneCollectionAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(InfoNews news) {
                // The loading dialog is only shown, and later dismissed, when the host is a
                // BaseActivity.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity)getActivity()).showLoadingDialog(ResourceUtils.getString(StringRes2.deleting));
                }

                // The delete request is sent through presenter.load with the item's id; the raw
                // response string is parsed in onData.
                presenter.load(news.getId(), new HandlerResultCallback<String>() {
                    @Override
                    public void onError(int code, String message) {
                        try {
                            // Skips the dialog and toast when the host activity is already
                            // finishing.
                            if (!getActivity().isFinishing()) {
                                if (getActivity() instanceof BaseActivity) {
                                    ((BaseActivity)getActivity()).dismissLoadingDialog();
                                    // An empty message, as passed from the empty-response and
                                    // parse-failure paths, falls back to the generic delete-failed
                                    // text.
                                    String text = TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes2.delete_failed) : message;
                                    showToast(text);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onData(String response) {
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                // Only a JSON code of 200 counts as success; any other code is
                                // passed to onError with the server's msg, and an empty body or a
                                // parse failure reaches onError with -1 and an empty message.
                                JSONObject jsonObject = new JSONObject(response);
                                // optInt yields 0 when "code" is absent, so a body without it is
                                // treated as a failure.
                                int code = jsonObject.optInt("code");
                                if (200 == code) {
                                    // On success the item is removed from the adapter's list,
                                    // matched by equals, and the whole list is redrawn.
                                    if (!getActivity().isFinishing()) {
                                        if (getActivity() instanceof BaseActivity) {
                                            ((BaseActivity)getActivity()).dismissLoadingDialog();
                                        }

                                        // （删除本地数据项，刷新列表）
                                        adapter.getData().remove(news);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    String msg = jsonObject.optString("msg");
                                    onError(code, msg);
                                }
                            } else {
                                onError(-1, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(-1, "");
                        }
                    }
                });
            }
        });
        /* 参数 1：adapter 对象 */
        /* 参数 2：Model 层对象 */
        /* 参数 3：点赞动画的 Dialog  */
        NewsCollector.bind(adapter, new NewsModel(), praiseDialog);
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
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void onViewClicked(View v) {
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_info_zone_footprint;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        presenter.refresh();

        // The player is created after the first refresh is requested and is attached to the
        // RecyclerView found in initView.
        videoPlayer = new VideoPlayerHelper(new InfoPlayInfo());
        videoPlayer.attach(getActivity(), recyclerView);
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        presenter = getViewModel2(InfoZoneFootprintPresenter.class);

        Bundle config = getArguments();
        // Without arguments the defaults stay: personId empty, index and parentHashCode zero.
        if (config != null) {
            personId = config.getString("personId");
            index = config.getInt("index");
            parentHashCode = config.getInt("parentHashCode");
        }
    }

    @Override
    protected void initViews() {
        // The like animation dialog is built here because initEvents passes it, with the adapter,
        // to NewsCollector.bind.
        praiseDialog = new LikeAnimator(getActivity());
        praiseDialog.setText("+1");
        praiseDialog.setDrawable(getResources().getDrawable(DrawableRes2.icon_priase_info_v1));

        initView();
    }

    /**
     * 初始化数据视图
     */
    private void initView() {
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);

        // The adapter receives the owner id read in onPrepareData, so that hook must already have
        // run.
        adapter = new InfoZoneFootprintAdapter(getActivity(), new ArrayList<>(), personId);
        recyclerView.setAdapter((InfoZoneFootprintAdapter)adapter);
        initRefresh();
        refreshLayout.setEnableLoadMore(false);

        // 设置定制的标签栏
        ItemViewProvider provider = new ItemViewProvider() {
            @Override
            public String getLabel(int position) {
                // Positions index straight into the adapter's list, and the label is the date text
                // filled in by fillShowDates.
                return adapter.getData().get(position).getShowDateForm();
            }

            @Override
            public View getItemView(int position) {
                View view = getLayoutInflater().inflate(LayoutRes2.item_sticky_date, null, false);
                TextView date = (TextView) view.findViewById(IdRes2.tv_date);
                date.setText(adapter.getData().get(position).getShowDateForm());
                return view;
            }

            @Override
            public View getFooterView(int position) {
                return ViewHelper.findView(this, position);
            }

            @Override
            public void bindItemView(View view, int position, View labelView) {
                ViewHelper.bindView(this, view, position, labelView);
            }
        };
        // 绑定RecyclerView，以便通知头部在哪里呈现

        // 参数1：已经创建的RecyclerView
        // 参数2：设置sticky头部的高度
        // 参数3：LayoutManager
        // 参数4：ItemViewProvider(这个获取头部的信息和物体位置信息的适配器)
        StickyDecoration.attach(recyclerView, DensityUtils.dp2px(getContext(), 30.0F), new LinearLayoutManager(getContext()), provider);

        placeholderView.setBackgroundColor(context.getResources().getColor(ColorIds.grey_f7));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.dispose();
        }
        // The player is released only here; hiding and onPause merely pause it.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updatePlayback(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen is handled the same way as being hidden.
        updatePlayback(false);
    }
}
