/*
 * Shows match search results in a list with sticky date headers, and lets the user follow or
 * unfollow a match from a button in a row. updateMatchList refills the shared matchList and
 * toggles the placeholder. A button click stores the row in the static selectedBean and calls
 * FollowedVM. The follow and unfollow results post a MatchCollectEvent on LiveEventBus.
 * collectObserver receives that event, finds the row's index by match id on an IO thread, and
 * updates its focus flag on the main thread. initEvents observes followedVM, so onPrepareData must
 * already have assigned it.
 */
package com.fenlelia.vip.hxty.ui.home.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.match.FollowedResultBean;
import com.fenlelia.vip.baselib.utils.DateUtils;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.sticky.StickyLyoutDecoration;
import com.fenlelia.vip.hxty.data.HotMatchScoreBean;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.hotmatch.ScoreHotMatchAdapter;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.FollowedVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import adapter.ListItem;

import resources.R;

import app.event.MatchCollectEvent;

import toast.ToastUtils;

import constants.AppConstants;

import density.DensityUtils;

import ui.view.ItemViewProvider;

public class HotSearchResultSortFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    private RecyclerView recyclerView;
    private HomePlaceholderView placeholderView;
    private ScoreHotMatchAdapter adapter;
    /**
     * updateMatchList clears and refills this same list object instead of replacing it, then
     * notifies the adapter that setupRecyclerView built from it.
     */
    private List<ListItem> matchList = new ArrayList<>();
    /**
     * Holds the position lookups started by collectObserver; onDestroy clears it so pending
     * lookups do not deliver into a destroyed fragment.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    protected FollowedVM followedVM;

    /**
     * Each header is labelled with the formatted matchTime of the item at that position. Header
     * height is 40dp, top margin 28dp and elevation 4dp, converted to pixels for the current
     * context. The provider reads the adapter field each time it is called, so the decoration must
     * only draw after setupRecyclerView has assigned the adapter.
     */
    private StickyLyoutDecoration createStickyDecoration() {
        return StickyLyoutDecoration.Builder.create(
                        new ItemViewProvider() {
                            private String text;
                            private String initialText = DateUtils2.formatDate(new Date());
                            @Override
                            public String getLabel(int pos) {
                                // If the item is not a HotMatchScoreBean, or its match is null,
                                // endTime stays 0 and that zero timestamp is what gets formatted.
                                long endTime = 0;
                                Object item = adapter.getData().get(pos);
                                if (item instanceof HotMatchScoreBean) {
                                    HotMatchScoreBean matchScoreBean = (HotMatchScoreBean) item;
                                    if (matchScoreBean.getMatch() != null) endTime = matchScoreBean.getMatch().matchTime;
                                }
                                // The shared text field is overwritten on every call, so it only
                                // holds the label of the most recent lookup.
                                text = DateUtils.formatTime(endTime, AppConstants.dateTimeFormat);
                                return text;
                            }

                            @Override
                            public View getItemView(int index) {
                                long endTime = 0;
                                Object item = adapter.getData().get(index);
                                if (item instanceof HotMatchScoreBean) {
                                    HotMatchScoreBean matchScoreBean = (HotMatchScoreBean) item;
                                    if (matchScoreBean.getMatch() != null) endTime = matchScoreBean.getMatch().matchTime;
                                }
                                text = DateUtils.formatTime(endTime, AppConstants.dateTimeFormat);
                                System.out.println("sTime:" + text);
                                // Inflates the header layout with no parent and puts the formatted
                                // date into its rw text view; a new view is created per call.
                                View view = getLayoutInflater().inflate(R.layout.mhf, null, false);
                                ((TextView) view.findViewById(R.id.rw)).setText(text);
                                return view;
                            }

                            @Override
                            public View getFooterView(int pos) {
                                long endTime = 0;
                                Object item = adapter.getData().get(pos);
                                if (item instanceof HotMatchScoreBean) {
                                    HotMatchScoreBean matchScoreBean = (HotMatchScoreBean) item;
                                    if (matchScoreBean.getMatch() != null) endTime = matchScoreBean.getMatch().matchTime;
                                }
                                text = DateUtils.formatTime(endTime, AppConstants.dateTimeFormat);
                                // The footer uses its own layout, mhq, but fills the same rw view
                                // with the same date text as the header.
                                View view = getLayoutInflater().inflate(R.layout.mhq, null, false);
                                ((TextView) view.findViewById(R.id.rw)).setText(text);
                                return view;
                            }
                        })
                .setHeaderHeight(DensityUtils.dp2px(getContext(), 40))
                .setTopMargin(DensityUtils.dp2px(getContext(), 28))
                .setElevation(DensityUtils.dp2px(getContext(), 4))
                .setLeftPadding(0)
                .setBackgroundColor(0)
                .build();
    }

    /**
     * recyclerView must already be found by initViews before this runs. The decoration is created
     * after the adapter is assigned because its label provider reads adapter.getData().
     */
    private void setupRecyclerView() {
        adapter = new ScoreHotMatchAdapter(getContext(), matchList);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());


        //设置Sticky头部的代码
        StickyLyoutDecoration decoration = createStickyDecoration();
        recyclerView.addItemDecoration(decoration);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Emits the index of every item whose match id equals matchId, then -1 as an end marker, then
     * completes. For example, a list of [bean id 7, other item, bean id 7] searched for 7 emits 0,
     * 2, -1. updateItem ignores negative positions, so the -1 causes no update.
     */
    private static void emitMatchPosition(List dataList, long matchId, ObservableEmitter em) throws Exception {
        for (int i = 0; i < dataList.size(); i++) {
            Object item = dataList.get(i);
            if (item instanceof HotMatchScoreBean) {
                HotMatchScoreBean itemBean = (HotMatchScoreBean) item;
                if (itemBean.getMatch() != null && itemBean.getMatch().matchId == matchId) {
                    em.onNext(i);
                }
            }
        }
        em.onNext(-1);
        em.onComplete();
    }

    /**
     * A copy of the list is taken now, when the observable is created. The positions found refer
     * to that copy's contents.
     */
    private Observable<Integer> queryMatchPosition(long matchId) {
        // The snapshot is taken on the calling thread, so the scan on the io scheduler iterates
        // this copy rather than the adapter's own list.
        List dataList = new ArrayList<Object>(adapter.getData());
        return Observable.create(em -> emitMatchPosition(dataList, matchId, em));
    }

    /**
     * 监听关注和取关事件
     */
    Observer<MatchCollectEvent> collectObserver = new Observer<MatchCollectEvent>() {
        // Re-reads the adapter item at the position and checks the match id again, because the
        // adapter's list may have changed between taking the snapshot and delivery on the main
        // thread. Only a match to that id gets the event's focus value and a redraw.
        private void updateItem(MatchCollectEvent t, Integer position) throws Exception {
            if (position >= 0) {
                ListItem obj = adapter.getItem(position);
                if (obj != null && obj instanceof HotMatchScoreBean) {
                    HotMatchScoreBean bean = (HotMatchScoreBean) obj;
                    if (bean.getMatch().getMatchId() == t.getMatchId()) {
                        bean.getMatch().focus = t.getFocus();
                        try {
                            // An exception thrown by the item refresh is caught and printed, so
                            // one bad position does not end the subscription.
                            adapter.notifyItemChanged(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        @Override
        public void onChanged(@Nullable MatchCollectEvent t) {
            disposables.add(
                    queryMatchPosition(t.getMatchId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(position -> {
                                updateItem(t, position);
                            }));
        }
    };

    @Override
    protected void initEvents() {
        // This observer is bound to the fragment's lifecycle. Both follow and unfollow successes
        // below post under this same key, so this fragment's own actions come back through
        // collectObserver, along with any events posted elsewhere under the key.
        LiveEventBus
                .get("KEY_MatchCollectEvent", MatchCollectEvent.class)
                .observe(this, collectObserver);

        followedVM.followedLiveData.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                hideLoadingDialog();
                showToast("关注失败");
            }

            @Override
            public void onSuccess(FollowedResultBean bean) {
                hideLoadingDialog();
                String tips = "关注成功";
                // 未开赛且距开赛不少于5分钟时，运动类型1和2使用单独的提示
                if (selectedBean.getMatch().getStatus() == 1
                        && selectedBean.getMatch().getMatchTime() - System.currentTimeMillis() >= 5 * 60 * 1000) {
                    int sportType = bean.sportType;
                    if (sportType == 1 || sportType == 2) {
                        tips = getString(R.string.tf);
                    }
                }
                ToastUtils.show(tips);
                // Posts focus 1 with the match id and sport type from the server result, not from
                // selectedBean.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(bean.matchId, 1, bean.sportType));
            }
        });

        followedVM.cancelLiveData.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                hideLoadingDialog();
                showToast("取消失败");
            }

            @Override
            public void onSuccess(Integer o) {
                hideLoadingDialog();
                showToast("取消成功");
                int sportType = (Integer) getValue();
                // Posts focus 0 with the returned match id, so collectObserver clears the follow
                // flag on the matching row.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(o, 0, sportType));
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Static, so it is shared by every instance of this fragment. It is written on each row click
     * and read when a follow succeeds.
     */
    static HotMatchScoreBean selectedBean;

    @Override
    protected void onPrepareData() {
        followedVM = getViewModel2(FollowedVM.class);
        followedVM.setLifecycleOwner(this);
    }

    @Override
    protected void initViews() {
        placeholderView = (HomePlaceholderView) findView(R.id.l9);
        recyclerView = (RecyclerView) findView(R.id.y1);
        setupRecyclerView();
    }

    /**
     * If the adapter is not created yet, the list is still refilled and is shown once
     * setupRecyclerView builds the adapter from it. An empty result shows the placeholder with
     * errorMsg, or with "未搜索到相关内容" when errorMsg is empty. A non-empty result hides the
     * placeholder.
     */
    public void updateMatchList(List<HotMatchScoreBean> matchList, String errorMsg) {
        this.matchList.clear();
        this.matchList.addAll(matchList);
        if (adapter != null) adapter.notifyDataSetChanged();
        if (matchList == null || matchList.size() == 0) {
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = "未搜索到相关内容";
            }
            showPlaceholderError(errorMsg);
        } else {
            hidePlaceholder();
        }
    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mi5;
    }

    public static HotSearchResultSortFragment newInstance() {
        return new HotSearchResultSortFragment();
    }

    /**
     * Only a click on the ml3 button acts. A logged-out user is sent to the login route with
     * request code 3003 when the match is not followed (focus 0), and 3004 otherwise. A logged-in
     * user gets a loading dialog, which the followedVM observers in initEvents hide on success or
     * error.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Object itemObj = adapter.getItem(position);
        if (itemObj instanceof HotMatchScoreBean) {
            selectedBean = (HotMatchScoreBean) itemObj;
            if (view.getId() == R.id.ml3) {//点击关注的Item
                if (UserSession.getUserInfo() == null) {
                    int followCode = selectedBean.getMatch().focus;
                    ARouter.getInstance()
                            .build("/USER/LoginRegisterActivity")
                            .navigation(getActivity(), followCode == 0 ? 3003 : 3004);
                } else {
                    showLoadingDialog();
                    if (selectedBean.getMatch().focus == 0) {
                        followedVM.addFollowed(selectedBean.getMatch().getMatchId(), selectedBean.getMatch().sportType, String.valueOf(selectedBean.getMatch().leagueId),
                                selectedBean.getMatch().getMatchTime(), selectedBean.getMatch().status);
                    } else {
                        followedVM.cancelFollowed(selectedBean.getMatch().getMatchId(), selectedBean.getMatch().sportType);
                    }
                }
            }
        }
    }
}
