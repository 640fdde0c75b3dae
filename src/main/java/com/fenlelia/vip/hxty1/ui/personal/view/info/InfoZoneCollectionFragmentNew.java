/*
 * Shows a person's collected news items in a paged, pull-to-refresh list with sticky date headers,
 * and keeps the list in step with collect, like, comment and delete events. The presenter's
 * first-page and more-page LiveData feed onFirstPageLoaded and onMoreLoaded, which clear each
 * item's gray flag, pass the items through fillShowDates and put the result into the adapter.
 * Event-bus messages carry a news id, which findPositionById turns into list positions on the main
 * thread. removeItemAt drops that row, and also its date title when no other row shares the date.
 * After each first page, the total count is posted on an event key built from parentHashCode.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.state.AppGlobals;
import app.util.NetworkUtils;
import app.livedata.LiveDataResult;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.video.VideoPlayerHelper;
import density.DensityUtils;
import skin.ColorUtils;

import callback2.HandlerResultCallback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseActivity;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.widget.sticky.StickyDecoration;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.ui.community.bean.InfoPlayInfo;
import com.fenlelia.vip.hxty1.ui.personal.adapter.info.InfoZoneCollectionAdapter;
import com.fenlelia.vip.hxty1.ui.personal.adapter.info.InfoZoneCollectionAdapterNew;
import com.fenlelia.vip.hxty1.ui.personal.vm.info.InfoZoneCollectPresenter;
import com.fenlelia.vip.hxty1.widget.LikeAnimator;
import com.fenlelia.vip.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.like.NewsCollector;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

import model.NewsModel;

import ui.view.ItemViewProvider;
import ui.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InfoZoneCollectionFragmentNew extends BaseRefreshFragment {

    /**
     * Read from the "personId" argument and handed to the adapter's constructor; stays empty when
     * there are no arguments.
     */
    private String personId = "";
    /**
     * Read from the "isIndex" argument and passed to the presenter as its collect flag.
     */
    private boolean isIndex = false;

    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private InfoZoneCollectionAdapterNew adapter;

    /**
     * Floating "+1" animation handed to the like binding in initEvents.
     */
    private LikeAnimator likeDialog;
    /**
     * Suffix of the count event key, so the total is posted on a key specific to this parent.
     */
    private int parentHashCode;
    /**
     * Sent alongside the total count in each Count event.
     */
    private int index;

    /**
     * Holds the id-lookup subscriptions; created in initEvents and disposed in onDestroy.
     */
    private CompositeDisposable disposables;

    /**
     * Package-visible so ReloadCallback can refresh it; assigned in onPrepareData.
     */
    InfoZoneCollectPresenter presenter;

    /**
     * Created in initData, released on pause or when hidden, and stopped on destroy.
     */
    private VideoPlayerHelper videoPlayer;

    /**
     * Observing with this fragment as lifecycle owner stops updates once it is destroyed.
     */
    private void observeViewModel() {
        presenter.firstPageData.observe(this, this::onFirstPageLoaded);
        presenter.moreData.observe(this, this::onMoreLoaded);
    }

    /**
     * Retry switches back to the default placeholder before reloading the first page.
     */
    private void initErrorRetry() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlaceholderDefault();
                presenter.refresh();
            }
        });
    }

    /**
     * Each emitted position goes to removeItemAt; the -1 that the lookup also emits is ignored
     * there by its range check.
     */
    private void onRemoveCollect(String dataId) {
        disposables.add(findPositionById(dataId)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RemoveItemCallback(this)));
    }

    /**
     * Reloads the whole list instead of inserting the item; the lookup always emits at least one
     * -1, so a refresh runs even when the id is not in the list.
     */
    private void onCollect(String dataId) {
        disposables.add(findPositionById(dataId)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ReloadCallback(this)));
    }

    /**
     * Adds one to the comment count of the first item with a matching id and redraws only that
     * row, e.g. 4 becomes 5; an empty or missing list does nothing.
     */
    private void incrementCommentCount(String newsId) {
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            return;
        }

        List<InfoNews> dataList = adapter.getData();
        final int len = dataList.size();
        for (int i = 0; i < len; i++) {
            InfoNews infoNews = dataList.get(i);
            String currentId = infoNews.getId();
            int commentCount = infoNews.getCommentCount();
            if (!newsId.equals(currentId))
                continue;
            infoNews.setCommentCount(commentCount + 1);
            adapter.notifyItemChanged(i);
            break;
        }
    }

    /**
     * Sets the like flag on the first item with a matching id and redraws that row; nothing
     * happens when the list is empty or the id is absent.
     */
    private void markLiked(String newsId) {
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
            return;
        }

        List<InfoNews> dataList = adapter.getData();
        final int len = dataList.size();
        for (int i = 0; i < len; i++) {
            InfoNews infoNews = dataList.get(i);
            String currentId = infoNews.getId();
            if (!newsId.equals(currentId))
                continue;
            infoNews.setLike(true);
            adapter.notifyItemChanged(i);
            break;
        }
    }

    /**
     * finishLoading shows the content first, so an empty or failed result can then replace it with
     * a placeholder.
     */
    private void onFirstPageLoaded(LiveDataResult result) {
        finishLoading();
        if (result == null) {
            return;
        }
        List<InfoNews> dataResult = null;
        if (result.isSuccessed()) {
            List<InfoNews> data = (List<InfoNews>) result.getData();
            if (data != null && data.size() > 0) {
                for (int i = 0, len = data.size(); i < len; i++) {
                    // Clears the gray flag on every fetched item before display.
                    data.get(i).setGray(false);
                }
                // The adapter shows the list returned by fillShowDates, not the raw page.
                dataResult = presenter.fillShowDates(data);
                adapter.setNewData(dataResult);
            }
            // Load-more is enabled only while the adapter holds rows; with none, the empty-state
            // message is shown.
            boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
            setLoadMoreEnabled(hasData);
            if (!hasData) {
                showPlaceholderError(ResourceUtils.getString(StringRes2.yn));
            }
        } else {
            // Integer.MIN_VALUE and any failure while the network works both clear the list and
            // show the empty-state message; only with no network is the error text shown on the
            // loading placeholder, and the current rows are kept.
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
        // Runs after success and failure alike, posting the presenter's total with this tab's
        // index.
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class).post(new Count(presenter.getTotalCount(),index));
    }

    /**
     * Appends a further page; an error code of Integer.MAX_VALUE marks the end of data, and other
     * errors only end the loading animation.
     */
    private void onMoreLoaded(LiveDataResult result) {
        finishLoading();
        if (result == null) {
            return;
        }
        List<InfoNews> dataResult = null;
        if (result.isSuccessed()) {
            List<InfoNews> data = (List<InfoNews>) result.getData();
            if (data != null && data.size() > 0) {
                for (int i = 0, len = data.size(); i < len; i++) {
                    data.get(i).setGray(false);
                }
                dataResult = presenter.fillShowDates(data);
                // With no list yet, the page becomes the data; otherwise it is appended and the
                // whole list is redrawn.
                if (adapter.getData() == null) {
                    adapter.replaceData(dataResult);
                } else {
                    adapter.getData().addAll(dataResult);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (result.getErrorCode() == Integer.MAX_VALUE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Scans the adapter's list at subscription time and emits every index whose id matches,
     * followed by -1 values; an empty list emits only -1.
     */
    private Observable<Integer> findPositionById(final String newsId) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                    List<InfoNews> dataList = adapter.getData();
                    InfoNews infoNews;
                    String currentId;
                    for (int i = 0; i < dataList.size(); i++) {
                        infoNews = dataList.get(i);
                        currentId = infoNews.getId();
                        if (!newsId.equals(currentId))
                            continue;
                        emitter.onNext(i);
                    }
                    emitter.onNext(-1);
                }
                emitter.onNext(-1);
            }
        });
    }

    /**
     * Packs the four values into arguments under the keys onPrepareData reads back, so they
     * survive fragment re-creation.
     */
    public static InfoZoneCollectionFragmentNew newInstance(String personId, boolean isIndex, int index, int parentHashCode) {
        InfoZoneCollectionFragmentNew articleReport = new InfoZoneCollectionFragmentNew();
        Bundle args = new Bundle();
        args.putString("personId", personId);
        args.putBoolean("isIndex", isIndex);
        args.putInt("index", index);
        args.putInt("parentHashCode", parentHashCode);
        articleReport.setArguments(args);
        return articleReport;
    }

    /**
     * Shows the content view and ends both the refresh and load-more animations; callers may
     * switch to a placeholder afterwards.
     */
    private void finishLoading() {
        showPlaceholderContent();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Only hiding has an effect: the player is released, and becoming visible does not restart it.
     */
    private void updatePlayerVisibility(boolean visible) {
        if (videoPlayer != null) {
            if (!visible) {
                videoPlayer.release();
            }
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        // Created first, since the handlers registered below add their subscriptions to it.
        disposables = new CompositeDisposable();
        observeViewModel();
        initErrorRetry();
        // Needs the adapter from initViews; tapping a play area starts playback at that row once
        // the player exists.
        adapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.OnPlayChildClickListener() {
            @Override
            public void onItemChildClick(int position) {
                if (videoPlayer != null) {
                    videoPlayer.play(position);
                }
            }
        });

        // Deleting shows a loading dialog, asks the presenter to act on the item's id, and removes
        // the row locally only on a code-200 reply.
        adapter.setOnItemDeleteListener(new InfoZoneCollectionAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(final InfoNews infoNews) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showLoadingWithText(ResourceUtils.getString(StringRes2.ea));
                }
                presenter.load(infoNews.getId(), new HandlerResultCallback<String>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        try {
                            // getActivity() can be null once the fragment is detached; the
                            // resulting exception is caught and printed.
                            if (!getActivity().isFinishing() && getActivity() instanceof BaseActivity) {
                                ((BaseActivity) getActivity()).dismissLoading();
                                // Falls back to a default message when none is given.
                                String strResponse = TextUtils.isEmpty(errorMessage) ? ResourceUtils.getString(StringRes2.ed) : errorMessage;
                                showToast(strResponse);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onData(String data) {
                        try {
                            // An empty reply is treated as a failure with code -1 and the default
                            // message.
                            if (TextUtils.isEmpty(data)) {
                                onError(-1, "");
                                return;
                            }

                            JSONObject object = new JSONObject(data);
                            // optInt yields 0 when "code" is missing, which counts as a failure.
                            int stateCode = object.optInt("code");
                            if (200 == stateCode) {
                                if (!getActivity().isFinishing()) {
                                    if (getActivity() instanceof BaseActivity) {
                                        ((BaseActivity) getActivity()).dismissLoading();
                                    }
                                    // Looks the item up again by id rather than by a stored
                                    // position, since the list may have changed while the request
                                    // ran.
                                    disposables.add(findPositionById(infoNews.getId())
                                            .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Integer>() {
                                                @Override
                                                public void accept(Integer position) throws Exception {
                                                    removeItemAt(position);
                                                }
                                            }));
                                }
                            } else {
                                // Any non-200 code shows the server's msg, or the default text
                                // when msg is empty or missing.
                                onError(stateCode, object.optString("msg"));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Unparseable JSON also ends in the generic failure path.
                            onError(-1, "");
                        }
                    }
                });
            }
        });

        // Hands the adapter, a new NewsModel and the like animation to NewsCollector for handling
        // like taps.
        NewsCollector.bindCollectionLikes(adapter, new NewsModel(), likeDialog);

        // Each of these lifecycle-bound observers receives a news id.
        LiveEventBus.get("KEY_INFO_REMOVE_COLLECT", String.class).observe(this,
                this::onRemoveCollect);

        LiveEventBus.get("KEY_INFO_COLLECT", String.class).observe(this, this::onCollect);

        // KEY_NEWS_COLLECTION adds one to the matching item's comment count.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, this::incrementCommentCount);

        LiveEventBus.get("KEY_INFO_LIKE", String.class).observe(this, this::markLiked);
    }

    /**
     * Removes the row at position, and also the title row of its show date when it was the last
     * non-title row under that date. Negative or out-of-range positions, such as -1, are ignored.
     * Example: with rows [title D, a, b], removing a finds b under D, so the title stays; removing
     * b afterwards finds none, so the title goes too.
     */
    final void removeItemAt(int position) {
        List<InfoNews> dataList = adapter.getData();
        if (dataList != null && position >= 0 && dataList.size() > position) {
            InfoNews requiredRemoveObj = dataList.get(position);
            InfoNews infoNews;
            String showDate;
            // Counts the other non-title rows that share the removed row's show date.
            int differentNextDates = 0;
            for (int i = 0; i < dataList.size(); i++) {
                infoNews = dataList.get(i);
                showDate = infoNews.getShowDate();
                if (!showDate.equals(requiredRemoveObj.getShowDate()) || infoNews.isTitle() || i == position) {
                    continue;
                }
                differentNextDates += 1;
            }
            // Removing by object means the title scan below runs over the shortened list.
            if (dataList.contains(requiredRemoveObj))
                dataList.remove(requiredRemoveObj);
            adapter.notifyDataSetChanged();
            // Zero means the removed row was alone under its date, so that date's title row is
            // removed as well.
            if (differentNextDates == 0) {
                // 方便隐藏日期标题
                for (int i = 0; i < dataList.size(); i++) {
                    infoNews = dataList.get(i);
                    String date = infoNews.getShowDate();
                    if (date.equals(requiredRemoveObj.getShowDate()) && infoNews.isTitle()) {
                        adapter.remove(i);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
            // Once every row is gone, the empty-state message is shown.
            if (dataList.size() == 0) {
                showPlaceholderError(ResourceUtils.getString(StringRes2.yn));
            }
        }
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
        return LayoutRes2.mf7;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // The default placeholder shows while the first page loads.
        showPlaceholderDefault();
        presenter.refresh();
        // The player is attached to this list so it can play rows by position.
        videoPlayer = new VideoPlayerHelper(new InfoPlayInfo());
        videoPlayer.attach(getActivity(), recyclerView);
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        // Arguments are read before the presenter is fetched so that setCollectFlag receives
        // isIndex; a missing isIndex keeps false.
        if (getArguments() != null) {
            personId = getArguments().getString("personId");
            isIndex = getArguments().getBoolean("isIndex",isIndex);
            index = getArguments().getInt("index");
            parentHashCode = getArguments().getInt("parentHashCode");
        }
        presenter = getViewModel2(InfoZoneCollectPresenter.class);
        presenter.setCollectFlag(isIndex);
    }

    @Override
    protected void initViews() {
        likeDialog = new LikeAnimator(getActivity());
        likeDialog.setText("+1");
        likeDialog.setIcon(ColorUtils.getInstance().getDrawable(DrawableRes2.icon_priase_info_v1));
        placeholderView = (PlaceholderView) findView(IdRes2.l9);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.l3);
        recyclerView = (RecyclerView) findView(IdRes2.y1);
        initRefresh();
        // Load-more starts disabled; onFirstPageLoaded turns it on once rows exist.
        refreshLayout.setEnableLoadMore(false);
        // Starts with an empty list, which onFirstPageLoaded replaces.
        adapter = new InfoZoneCollectionAdapterNew(getActivity(), new ArrayList<InfoNews>(), personId);
        recyclerView.setAdapter(adapter);
        // Supplies sticky headers whose label and text are each row's formatted show date.
        ItemViewProvider itemViewProvider = new ItemViewProvider() {
            @Override
            public String getLabel(int position) {
                return adapter.getData().get(position).getShowDateForm();
            }

            @Override
            public void bindItemView(View view, int position, View itemView) {
                ViewHelper.bindView(this, view, position, itemView);
            }

            @Override
            public View getItemView(int position) {
                // Inflates a new header view on each call and fills it with the row's formatted
                // date.
                View itemView = getLayoutInflater().inflate(LayoutRes2.mmt, null, false);
                TextView dateTV = itemView.findViewById(IdRes2.gc);
                dateTV.setText(adapter.getData().get(position).getShowDateForm());
                return itemView;
            }

            @Override
            public View getFooterView(int position) {
                return ViewHelper.findView(this, position);
            }
        };
        // The header height is 30dp converted to pixels for this screen.
        StickyDecoration.attach(recyclerView, DensityUtils.dp2px(getContext(), 30.0f), new LinearLayoutManager(getContext()),
                itemViewProvider);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes pending id lookups and stops the player; both are null-checked in case setup
        // never ran.
        if (disposables != null) {
            disposables.dispose();
        }

        if (videoPlayer != null) {
            videoPlayer.stop();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        updatePlayerVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updatePlayerVisibility(isVisibleToUser);
    }
}
