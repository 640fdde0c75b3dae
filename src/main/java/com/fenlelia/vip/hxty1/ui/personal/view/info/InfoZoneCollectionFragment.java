/*
 * Shows a person's saved news items in a pull-to-refresh list grouped under sticky date headers,
 * with inline video playback, deletion and a like animation. Arguments written by newInstance are
 * read in onPrepareData, and the presenter's listResult and loadMoreResult LiveData feed
 * handleListResult and handleLoadMoreResult, which rewrite the adapter's list. Collect and
 * uncollect bus events locate an item through findPositionById, while comment and like events scan
 * the list directly and patch one row. Video playback is released whenever the page is hidden or
 * paused, and the subscriptions held in compositeDisposable are disposed in onDestroy.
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
import com.fenlelia.vip.hxty1.ui.personal.vm.info.InfoZoneCollectPresenter;
import com.fenlelia.vip.hxty1.widget.LikeAnimator;
import com.fenlelia.vip.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import density.DensityUtils;
import app.livedata.LiveDataResult;
import model.NewsModel;
import app.like.NewsCollector;
import app.resources.ColorIds;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.state.AppGlobals;
import app.util.NetworkUtils;
import app.video.VideoPlayerHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

import ui.view.ItemViewProvider;
import ui.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 资讯收藏
 */
public class InfoZoneCollectionFragment extends BaseRefreshFragment {

    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private InfoZoneCollectionAdapter adapter;
    /**
     * Replaced by the "personId" argument when a bundle is present and handed to the adapter in
     * initViews; Bundle.getString returns null if that key was never put.
     */
    private String personId = "";
    private LikeAnimator praiseView;

    private CompositeDisposable compositeDisposable;
    private VideoPlayerHelper videoPlayer;

    /**
     * Passed to presenter.setCollectFlag; stays false when the argument is missing because the
     * field itself is the default in getBoolean.
     */
    private boolean isIndex = false;
    private int index;
    /**
     * Appended to the bus key in handleListResult, so the count event reaches only listeners
     * registered with the same suffix.
     */
    private int parentHashCode;
    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        Bundle bundle = getArguments();
        if (null != bundle) {
            personId = bundle.getString("personId");
            isIndex = bundle.getBoolean("isIndex", isIndex);
            index = bundle.getInt("index");
            parentHashCode = bundle.getInt("parentHashCode");
        }
        // The presenter must exist before initEvents and initData run, since bindObservers and the
        // first refresh both use it.
        presenter = getViewModel(InfoZoneCollectPresenter.class);

        presenter.setCollectFlag(isIndex);
    }

    @Override
    protected void initViews() {

        praiseView = new LikeAnimator(getActivity());
        praiseView.setText("+1");
        praiseView.setDrawable(getResources().getDrawable(DrawableRes2.icon_priase_info_v1));

        placeholderView = findView(IdRes2.placeholder_view);
        refreshLayout = findView(IdRes2.fragment_list_refresh_layout);
        recyclerView = findView(IdRes2.recycler_view);

        initRefresh();
        // Load-more stays off until handleListResult finds data and calls
        // setLoadMoreEnabled(true).
        refreshLayout.setEnableLoadMore(false);

        // The adapter starts with an empty mutable list that later results replace or extend.
        adapter = new InfoZoneCollectionAdapter(getActivity(), new ArrayList<InfoNews>(), personId);
        recyclerView.setAdapter(adapter);

        ItemViewProvider itemViewProvider = new ItemViewProvider() {
            /**
             * 悬浮头按日期分组
             */
            @Override
            public String getLabel(int position) {
                // Consecutive rows returning the same label share one floating header, so grouping
                // follows getShowDateForm.
                return adapter.getData().get(position).getShowDateForm();
            }

            /**
             * 创建显示日期的悬浮头
             */
            @Override
            public View getItemView(int position) {
                View itemView = getLayoutInflater().inflate(LayoutRes2.collection_date_header, null, false);
                TextView textView = itemView.findViewById(IdRes2.id_tv_date);
                textView.setText(adapter.getData().get(position).getShowDateForm());
                return itemView;
            }

            @Override
            public void bindItemView(View view, int position, View recycleView) {
                ViewHelper.bindView(this, view, position, recycleView);
            }

            @Override
            public View getFooterView(int position) {
                return ViewHelper.findView(this, position);
            }
        };
        // The header height of 30dp is converted to pixels for the current screen density.
        StickyDecoration.attach(recyclerView, DensityUtils.dp2px(getContext(), 30.0F), new LinearLayoutManager(getContext()), itemViewProvider);

        placeholderView.setBackgroundColor(context.getResources().getColor(ColorIds.grey_f7));
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_info_zone_collection;
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page, for example by switching tabs, releases the player so playback does not
        // continue off screen.
        pauseVideoIfNeeded(isVisibleToUser);
    }

    @Override
    protected void onRefresh() {
        presenter.refresh();
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void initEvents() {

        compositeDisposable = new CompositeDisposable();
        bindObservers();
        setPageErrorRetry();

        adapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.OnPlayChildClickListener() {
            @Override
            public void onItemChildClick(int position) {
                // videoPlayer is only created in initData, so a tap that arrives before then is
                // ignored.
                if (null != videoPlayer) {
                    videoPlayer.play(position);
                }
            }
        });

        adapter.setOnItemDeleteListener(new InfoZoneCollectionAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(final InfoNews info) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showLoadingWithText(ResourceUtils.getString(StringRes2.deleting));
                }
                // The delete request goes through presenter.load with the item's id; the raw
                // response is a JSON string whose "code" of 200 means success.
                presenter.load(info.getId(), new HandlerResultCallback<String>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        try {
                            if (!getActivity().isFinishing() && getActivity() instanceof BaseActivity) {
                                ((BaseActivity) getActivity()).dismissLoading();
                                // An empty server message falls back to the generic delete-failed
                                // text before the toast.
                                errorMsg = TextUtils.isEmpty(errorMsg) ? ResourceUtils.getString(StringRes2.delete_failed) : errorMsg;
                                showToast(errorMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onData(String s) {
                        try {
                            if (!TextUtils.isEmpty(s)) {
                                JSONObject jsonObject = new JSONObject(s);
                                int code = jsonObject.optInt("code");
                                // For example, {"code":500,"msg":"x"} skips removal and calls
                                // onError(500,"x"), which shows "x" as a toast.
                                if (200 == code) {
                                    if (!getActivity().isFinishing()) {
                                        if (getActivity() instanceof BaseActivity) {
                                            ((BaseActivity) getActivity()).dismissLoading();
                                        }
                                        // The row is found again by id at response time instead of
                                        // by any position captured when the delete started.
                                        compositeDisposable.add(findPositionById(info.getId())
                                                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<Integer>() {
                                                    @Override
                                                    public void accept(Integer position) throws Exception {
                                                        // 从列表内删除
                                                        removeNewsAt(position);
                                                    }
                                                }));
                                    }
                                } else {
                                    String msg = jsonObject.optString("msg");
                                    onError(code, msg);
                                }
                            } else {
                                // An empty body is reported as code -1 with no message, so the
                                // generic failure text is shown.
                                onError(-1, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A JSON parse failure takes the same path as an empty body.
                            onError(-1, "");
                        }
                    }
                });
            }
        });

        NewsCollector.bind(adapter, new NewsModel(), praiseView);

        //移除收藏
        LiveEventBus.get("KEY_INFO_REMOVE_COLLECT", String.class).observe(this, newsId -> removeCollect(newsId));
        //添加收藏
        LiveEventBus.get("KEY_INFO_COLLECT", String.class).observe(this, newsId -> addCollect(newsId));

        //更新评论数
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, newsId -> updateCommentCount(newsId));


        // Only the like flag is set; no like count is changed here.
        LiveEventBus.get("KEY_INFO_LIKE", String.class).observe(this, newsId -> updateLike(newsId));
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        // Data loading starts together with the default placeholder, matching what the retry
        // button does.
        presenter.refresh();
        InfoPlayInfo helperInfo = new InfoPlayInfo();
        // The player is attached to the RecyclerView here, after initViews has found it.
        videoPlayer = new VideoPlayerHelper(helperInfo);
        videoPlayer.attach(getActivity(), recyclerView);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    private void pauseVideoIfNeeded(boolean isVisibleToUser) {
        if (null != videoPlayer && !isVisibleToUser) {
            // Hiding or pausing calls release, while onDestroy calls stop.
            videoPlayer.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != compositeDisposable) {
            compositeDisposable.dispose();
        }
        if (null != videoPlayer) {
            videoPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideoIfNeeded(false);
    }

    InfoZoneCollectPresenter presenter;

    private void bindObservers() {
        presenter.listResult.observe(this, this::handleListResult);
        presenter.loadMoreResult.observe(this, this::handleLoadMoreResult);
    }

    private void setPageErrorRetry() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the initial load sequence from initData.
                showPlaceholderDefault();
                presenter.refresh();
            }
        });
    }

    /**
     * 移除收藏
     */
    private void removeCollect(String newsId) {
        // findPositionById emits -1 after any matches; removeNewsAt ignores that value through its
        // position >= 0 check.
        compositeDisposable.add(findPositionById(newsId)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer position) throws Exception {
                        // 从列表内删除取消收藏
                        removeNewsAt(position);
                    }
                }));
    }

    /**
     * 添加收藏
     */
    private void addCollect(String newsId) {
        // The emitted position is not used: every emission, including -1, triggers
        // presenter.refresh, so the whole list reloads whether or not the id is already shown.
        compositeDisposable.add(findPositionById(newsId)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer ret) throws Exception {
                        // 刷新列表显示添加收藏
                        if (null != presenter) {
                            presenter.refresh();
                        }
                    }
                }));
    }


    /**
     * 更新评论数
     */
    private void updateCommentCount(String newsId) {

        if(null!=adapter){
            if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                List<InfoNews> list = adapter.getData();
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    InfoNews item = list.get(i);
                    String id = item.getId();
                    int commentCount = item.getCommentCount();
                    // Only the first row with this id is updated, for example a commentCount of 4
                    // becomes 5, and just that row is redrawn.
                    if (newsId.equals(id)) {
                        item.setCommentCount(commentCount + 1);
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }

    }



    /**
     * 标记点赞
     */
    private void updateLike(String newsId) {

        if(null!=adapter){
            if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                List<InfoNews> list = adapter.getData();
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    InfoNews item = list.get(i);
                    // Marks the first matching row as liked and redraws it, stopping the scan
                    // there.
                    if (newsId.equals(item.getId())) {
                        item.setLike(true );
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }

    }
    /**
     * Removes one news row and, when it was the last entry of its date group, that group's title
     * row; an empty list then shows the no-data placeholder. Negative or out-of-range positions do
     * nothing.
     */
    final void removeNewsAt(int position) {
        List<InfoNews> list = adapter.getData();
        if (null != list && position >= 0 && list.size() > position) {
            InfoNews currentNews = list.get(position);
            // Counts the other non-title rows that share the removed row's show date, to decide
            // whether the date header must go too.
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                InfoNews item = list.get(i);
                // For example, with [title A, item1 A, item2 A], removing item1 gives count 1 and
                // the title stays; with [title A, item1 A] the count is 0.
                if (item.getShowDate().equals(currentNews.getShowDate()) && !item.isTitle()) {
                    if (i != position) {
                        count = count + 1;
                    }
                }
            }
            if (list.contains(currentNews)) {
                list.remove(currentNews);
            }
            adapter.notifyDataSetChanged();
            // With no other items on that date, every title row carrying the date is removed from
            // the adapter.
            if (count == 0) {
                for (int i = 0; i < list.size(); i++) {
                    InfoNews item = list.get(i);
                    if (item.getShowDate().equals(currentNews.getShowDate()) && item.isTitle()) {
                        adapter.remove(i);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
            // Removing the last row switches the page to the no-data placeholder.
            if (list.size() == 0) {
                showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
            }
        }
    }

    /**
     * 查找资讯在列表中的位置，找不到时发出-1
     */
    private Observable<Integer> findPositionById(final String newsId) {
        // Because of subscribeOn(mainThread) at the call sites, this scan runs on the main thread;
        // the Observable never completes, only emits.
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                if (null != adapter && adapter.getData() != null && adapter.getData().size() > 0) {
                    List<InfoNews> list = adapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        InfoNews item = list.get(i);
                        if (newsId.equals(item.getId())) {
                            // Every matching index is emitted, not only the first, and the scan
                            // continues after a match.
                            e.onNext(i);
                        }
                    }
                    // A -1 follows the matches here and again below, so a non-empty list produces
                    // -1 twice and an empty or missing list once.
                    e.onNext(-1);
                }
                e.onNext(-1);
            }
        });
    }

    /**
     * After updating the list, posts a Count holding presenter.getTotalCount() and index on the
     * key suffixed with parentHashCode; a null result returns before that post.
     */
    private void handleListResult(LiveDataResult result) {
        // Called first so refresh and load-more spinners stop even for null or failed results.
        finishLoading();
        if (null == result)
            return;
        if (result.isSuccessed()) {
            List<InfoNews> list = (List<InfoNews>) result.getData();
            if (list != null && list.size() > 0) {

                for (int i = 0; i < list.size(); i++) {
                    // Every freshly loaded item is reset to not gray before display.
                    list.get(i).setGray(false);
                }
                // The presenter's fillShowDates output, not the raw page, becomes the adapter's
                // data.
                List<InfoNews> datas = presenter.fillShowDates(list);
                adapter.setNewData(datas);
            }
            // A successful but empty page skips setNewData, so this check sees whatever the
            // adapter already held.
            boolean isHasData = adapter.getData() != null && adapter.getData().size() > 0;
            setLoadMoreEnabled(isHasData);
            if (!isHasData) {
                showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
            }
        } else {
            // Integer.MIN_VALUE marks an empty result rather than a failure, so the list is
            // cleared and no-data is shown.
            if (result.getErrorCode() == Integer.MIN_VALUE) {// 列表无数据
                adapter.setNewData(new ArrayList<>());
                setLoadMoreEnabled(false);
                showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
            } else {
                // When offline, the current rows are kept and the loading placeholder shows the
                // error message; other errors clear the list and show no-data.
                if (!NetworkUtils.isNetworkAvailable(AppGlobals.getContext())) {
                    showPlaceholderLoading(result.getErrorMsg());
                } else {
                    adapter.setNewData(new ArrayList<>());
                    setLoadMoreEnabled(false);
                    showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
                }
            }
        }
        //通知资讯空间更新收藏数
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class).post(new Count(presenter.getTotalCount(),index));
    }

    /**
     * Error code that handleLoadMoreResult treats as the end of the data.
     */
    private static final int FLAG_MORE = Integer.MAX_VALUE;

    private void handleLoadMoreResult(LiveDataResult result) {
        finishLoading();
        if (null == result)
            return;
        if (result.isSuccessed()) {
            List<InfoNews> list = (List<InfoNews>) result.getData();
            if (list != null && list.size() > 0) {

                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setGray(false);
                }
                List<InfoNews> datas = presenter.fillShowDates(list);
                // New rows replace the data when the adapter holds no list, otherwise they are
                // appended and the whole list is redrawn.
                if (null == adapter.getData()) {
                    adapter.replaceData(datas);
                } else {
                    adapter.getData().addAll(datas);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Other load-more errors only stop the spinner, which finishLoading has already done.
            if (result.getErrorCode() == FLAG_MORE) {// 没有更多
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void finishLoading() {
        // Switches from any placeholder to the list before the spinners are stopped.
        showPlaceholderContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
    /**
     * The argument keys written here must match the ones read in onPrepareData; personaId is
     * stored under "personId".
     */
    public static InfoZoneCollectionFragment newInstance(String personaId, boolean isIndex, int index,int parentHashCode) {
        InfoZoneCollectionFragment fragment = new InfoZoneCollectionFragment();
        Bundle args = new Bundle();
        args.putString("personId", personaId);
        args.putBoolean("isIndex", isIndex);
        args.putInt("index", index);
        args.putInt("parentHashCode", parentHashCode);
        fragment.setArguments(args);
        return fragment;
    }
}
