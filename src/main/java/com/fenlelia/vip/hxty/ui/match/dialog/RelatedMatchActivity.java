/*
 * Bottom sheet–style activity that lists a league's related matches, passed as JSON in the intent,
 * using the score adapter for the sport code. Tapping a row's follow view either sends the user to
 * login or calls FollowedVM to follow or unfollow. The results arrive on LiveData observers, which
 * route through saveFollowAndNotify to broadcast the change, update the sport's live manager and
 * patch the matching rows. Updates to the event list from MatchDetailVM repaint the visible rows.
 * On destroy, the current list is posted back as JSON and the handler and subscriptions are
 * released.
 */
package com.fenlelia.vip.hxty.ui.match.dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.base.utils.launcher.entity.DrameLixDetailParams;
import com.fenlelia.vip.baselib.data.match.FollowedResultBean;
import com.fenlelia.vip.baselib.utils.ActivityStack;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseActivity;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.ui.detail.vm.MatchDetailVM;
import com.fenlelia.vip.hxty.ui.match.scorelist.bean.MatchEventListResponse;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball.ScoreBaseballAdapter;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball.ScoreBasketballAdapter;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.football.ScoreFootballAdapter;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.tennis.ScoreTennisballAdapter;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.FollowedVM;
import com.fenlelia.vip.widget.DividerItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.event.MatchCollectEvent;
import app.dramelix.nav.DrameLixNavigator;
import app.match.score.BasketballDataManager;
import app.match.score.LiveScoreManager;
import pe.BaseLiveManager;
import app.match.score.ScoreEventHub;
import app.match.score.TennisScoreManager;
import res.ColorRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;
import app.util.DisplayUtils;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.widget.ItemCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import adapter.ListItem;

import toast.ToastUtils;

public class
RelatedMatchActivity extends BaseActivity {

    private int sportType;
    private String leagueId;
    private String leagueLogo;
    private String leagueName;
    private int seasonId;
    private ImageView leagueLogoView;
    private TextView leagueNameView;
    /**
     * The same list is handed to the adapter and later scanned by emitMatchPositions, so its
     * indexes are the positions updateFocusItem looks up.
     */
    private List<ListItem> matches = new ArrayList<>();
    private BaseMultiItemQuickAdapter adapter;
    private LinearLayoutManager layoutManager;
    private TextView detailButton;
    private CompositeDisposable disposables = new CompositeDisposable();
    private MatchDetailVM matchDetailVM;
    /**
     * Static, so the last tapped match is shared by every instance and outlives this activity.
     */
    static MatchScheduleScoreBean selectedMatch;
    protected FollowedVM followedVM;
    /**
     * Delayed item callbacks are posted here, and onDestroy clears them before nulling the field.
     */
    protected LifecycleHandler handler = new LifecycleHandler(this);
    @Override
    public int getLayoutId() {
        return LayoutRes.mdd;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void onPostPresenterInit() {
        matchDetailVM = getViewModel(MatchDetailVM.class);
        followedVM = getViewModel(FollowedVM.class);
        // findViews must run before initData, which uses adapter and detailButton; the view models
        // are fetched here for initData's observers.
        followedVM.setLifecycleOwner(this);
    }

    /**
     * Repaints only the visible rows, with the "preload" payload. For example, first 2 and last 6
     * gives count 5, so positions 2 to 6 get it. With no layout manager, a single visible row, or
     * a last position of 0, the whole list is notified instead.
     */
    private void refreshVisibleItems() {
        if (layoutManager != null) {
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            int count = lastVisibleItem - firstVisibleItem + 1;
            if (firstVisibleItem == lastVisibleItem || lastVisibleItem == 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeChanged(
                    firstVisibleItem, count, "preload"
                );
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(
            ResourceUtils.getColor(ColorRes.transparent), DisplayUtils.dipToPx(4.0F), 0, 0, 0
        ).setDrawFirst(true).setOffsetLast(true).setDrawLast(true);
    }

    @Override
    public void findViews() {
        WindowManager.LayoutParams layoutParams;
        //设置宽度
        layoutParams = getWindow().getAttributes();
        //位置底部
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        Intent intent = getIntent();
        leagueId = intent.getStringExtra("leagueId");
        leagueLogo = intent.getStringExtra("leagueLogo");
        leagueName = intent.getStringExtra("leagueName");
        // Both integer extras fall back to 0 when missing, and sport code 0 matches none of the
        // branches below.
        seasonId = intent.getIntExtra("seasonId", 0);
        sportType = intent.getIntExtra("sportType", 0);

        // The JSON under "relateMatchList" is parsed into MatchScheduleScoreBean rows, which
        // become the whole list.
        List<MatchScheduleScoreBean> relatedMatches = JsonUtil.parseList(intent.getStringExtra("relateMatchList"), MatchScheduleScoreBean.class);

        matches.addAll(relatedMatches);

        leagueNameView = (TextView) findViewById(IdRes.y0);
        leagueLogoView = (ImageView) findViewById(IdRes.yk);
        leagueNameView.setText(leagueName);
        ImageLoader.displayMdp(
            RelatedMatchActivity.this,
            leagueLogo,
            leagueLogoView
        );
        RecyclerView recList = (RecyclerView) findViewById(IdRes.y1);
        detailButton = (TextView) findViewById(IdRes.y8);

        layoutManager = new LinearLayoutManager(getActivityContext());
        recList.setVerticalScrollBarEnabled(true);
        recList.setHasFixedSize(true);
        recList.addItemDecoration(createItemDecoration());
        recList.setLayoutManager(layoutManager);

        // Sport codes are 1 football, 2 basketball, 5 tennis and 3 baseball. The same mapping is
        // used in openDrameLixDetail.
        if (sportType == 1) {
            adapter = new ScoreFootballAdapter(0, matches, getActivityContext());
            ScoreFootballAdapter scoreFootballAdapter = (ScoreFootballAdapter) adapter;
            scoreFootballAdapter.setFixedTop(true);
        } else if (sportType == 2) {
            adapter = new ScoreBasketballAdapter(0, matches);
            ScoreBasketballAdapter basketballAdapter = (ScoreBasketballAdapter) adapter;
            basketballAdapter.setShowTime(true);
        } else if (sportType == 5) {
            adapter = new ScoreTennisballAdapter(0, matches);
            ScoreTennisballAdapter tennisballAdapter = (ScoreTennisballAdapter) adapter;
            tennisballAdapter.setHideLeague(true);
        } else if (sportType == 3) {
            adapter = new ScoreBaseballAdapter(0, matches);
            ScoreBaseballAdapter baseballAdapter = (ScoreBaseballAdapter) adapter;
            baseballAdapter.setLeagueVisible(true);
        }
        adapter.setCustomDialogInterface(new ItemCallback() {
            @Override
            public void onItem(Object o, int pos) {
                // The close runs 500 ms after the item callback and is posted on handler, so
                // onDestroy's removeCallbacksAndMessages drops it if the activity is destroyed
                // first.
                handler.postDelayed(this::d, 500L);
            }

            private void d() {
                finish();
                // Besides this activity, ActivityStack.finishFirstMatchActivity is asked to close
                // another screen.
                ActivityStack.finishFirstMatchActivity();
            }
        });
        recList.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is posted before it is cleared, because an empty list would be serialized if
        // the order were swapped.
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).post(JsonUtil.toJson(matches));
        matches.clear();
        matches = null;
        // Pending delayed closes are dropped before the handler reference is nulled.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    protected void initData() {
        adapter.setOnItemChildClickListener(this::onChildClick);
        //详情入口仅足球与篮球显示
        if (sportType > 2) {
            detailButton.setVisibility(View.INVISIBLE);
            findView(IdRes.yi).setVisibility(View.INVISIBLE);
        } else {
            detailButton.setOnClickListener(this::openDrameLixDetail);
        }
        followedVM.followedLiveData.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onSuccess(FollowedResultBean bean) {
                String toastMessage = "关注成功";
                // A follow gets the StringRes.tf message instead of the default only when
                // matchStatus is 1, the sport is 1 or 2, and the match starts more than 300000 ms
                // (five minutes) from now. For example, a basketball match ten minutes away gives
                // 600000 > 300000, so tf is shown, while one three minutes away keeps the default
                // text.
                if (bean.matchStatus == 1) {
                    if (bean.machtTime - System.currentTimeMillis() > 300000L) {
                        switch (bean.sportType) {
                            case 1:
                            case 2:
                                toastMessage = getString(StringRes.tf);
                                break;
                        }
                    }
                }
                ToastUtils.show(toastMessage);
                // Focus 1 marks the match as followed in every listener of the event.
                saveFollowAndNotify(
                        new MatchCollectEvent(bean.matchId, 1, sportType)
                );
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                showLongToast("关注失败");
                saveFollowAndNotify(
                        new MatchCollectEvent(errorCode, 0, sportType)
                );
            }
        });
        followedVM.cancelLiveData.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                // The cancel path closes the loading indicator on both success and error; the
                // follow path does not call dismissLoading.
                dismissLoading();
                showLongToast("取消成功");
                // The Integer from cancelLiveData is used as the match id, with focus 0.
                saveFollowAndNotify(
                        new MatchCollectEvent(integer, 0, sportType)
                );
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                dismissLoading();
                showLongToast("取消失败");
            }
        });
        matchDetailVM.eventListData.observe(this, new LiveDataObserver<MatchEventListResponse>() {
            @Override
            public void onSuccess(MatchEventListResponse bean) {
                // The content of the response is not read; only a non-empty list triggers a
                // repaint of the visible rows.
                if (adapter != null && adapter.getData().size() > 0) {
                    refreshVisibleItems();
                }
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMessage) {
                ToastUtils.show(errorMessage);
            }
        });
    }

    /**
     * Three steps: broadcast on "KEY_MatchCollectEvent", update the sport's BaseLiveManager, then
     * patch this list's rows for the match. The row lookup subscription is held in disposables,
     * which onDestroy releases.
     */
    private void saveFollowAndNotify(MatchCollectEvent event) {
        LiveEventBus.get("KEY_MatchCollectEvent").post(event);
        // BaseLiveManager.createForType uses the sport code of this screen, not the sportType
        // carried in a follow result.
        BaseLiveManager.createForType(sportType).updateFocus(event.getMatchId(), event.getFocus());
        // The Observable is created without subscribeOn, so the scan runs on the calling thread,
        // and each position is delivered on the main thread to updateFocusItem.
        disposables.add(findMatchPositions(event.getMatchId()).observeOn(AndroidSchedulers.mainThread()).subscribe(position -> updateFocusItem(event, position)));
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is stored before the id check, so any child click replaces selectedMatch.
        selectedMatch = (MatchScheduleScoreBean) adapter.getItem(position);
        if (view.getId() == IdRes.ml3) {
            //赛事关注
            if (UserManager.getUserInfo() == null) {
                // Logged-out users go to the login screen with request code 3003 when the match is
                // not followed and 3004 when it is.
                ARouter.getInstance().build("/USER/LoginRegisterActivity")
                        .navigation(
                            RelatedMatchActivity.this,
                            selectedMatch.getMatch().focus == 0 ? 3003 : 3004
                        );
            } else {
                // Focus 0 means not followed, so the tap follows; any other value unfollows.
                if (selectedMatch.getMatch().focus == 0)
                    followedVM.addFollowed(selectedMatch.getMatch().matchId, sportType, String.valueOf(selectedMatch.getMatch().leagueId), selectedMatch.getMatch().getMatchTime(), selectedMatch.getMatch().getStatus());
                else
                    followedVM.cancelFollowed(selectedMatch.getMatch().matchId, sportType);
            }
        }
    }

    private void openDrameLixDetail(View view) {
        DrameLixDetailParams params = new DrameLixDetailParams(sportType, leagueId, String.valueOf(seasonId));
        // Tab index 1 picks which tab the detail screen opens on.
        params.setTabIndex(1);
        DrameLixNavigator.openDrameLixDetail(RelatedMatchActivity.this, params);
        // The sync time of the sport's score manager is reset to 0 before this activity closes.
        // The code-to-manager mapping is the same as the adapter choice in findViews.
        if (sportType == 1) {
            ScoreEventHub.getInstance().setSyncTime(0L);
        } else if (sportType == 2) {
            BasketballDataManager.getInstance().setSyncTime(0L);
        } else if (sportType == 5) {
            TennisScoreManager.getInstance().setSyncTime(0L);
        } else if (sportType == 3) {
            LiveScoreManager.getInstance().setSyncTime(0L);
        }
        finish();
    }

    private void updateFocusItem(MatchCollectEvent event, Integer position) throws Exception {
        MatchScheduleScoreBean scheduleMatch = (MatchScheduleScoreBean) adapter.getItem(position);
        // The match id is checked again, so a position that no longer holds this match, or the
        // trailing -1 from emitMatchPositions, changes nothing. Only rows that pass the check get
        // a notifyItemChanged.
        if (scheduleMatch != null && scheduleMatch.getMatch().getMatchId() == event.getMatchId()) {
            scheduleMatch.getMatch().focus = event.getFocus();
            adapter.notifyItemChanged(position);
        }
    }


    private void emitMatchPositions(int matchId, ObservableEmitter emitter) throws Exception {
        // Every row is cast to MatchScheduleScoreBean, so the list must hold only that type.
        for (int i = 0; i < matches.size(); i++) {
            ListItem item = matches.get(i);
            MatchScheduleScoreBean scheduleMatch = (MatchScheduleScoreBean) item;
            if (scheduleMatch.getMatch().matchId == matchId) {
                // Every index with this match id is emitted, not just the first. For example, ids
                // [7, 9, 7] and matchId 7 give 0, 2 and then -1.
                emitter.onNext(i);
            }
        }
        // The final -1 is emitted after the scan and reaches updateFocusItem like any other value;
        // onComplete is never called.
        emitter.onNext(-1);
    }

    private Observable<Integer> findMatchPositions(int matchId) {
        // The search runs when subscribed, so matches is read at that moment and not when the
        // Observable is created.
        return Observable.create(emitter -> emitMatchPositions(matchId, emitter));
    }
}
