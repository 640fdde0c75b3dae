/*
 * Shows one tennis match's detail: the players' header, per-set scores with tiebreaks, the serving
 * marker, serve and break statistics drawn as arcs and proportional bars, and a tabbed list of
 * events per set. loadAllData asks the view model for score, statistics and events, and each
 * answer comes back through its own LiveData to onScoreResult, onStatResult or onPeriodMapResult.
 * Reloads come from the first data load, pull-to-refresh, a 60-second bus tick and pushed status
 * or dispatch events for the same match. Live score and stat pushes only switch the placeholder to
 * content and pass the data on. matchItem must be set, normally through newInstance, before
 * initViews or initData run, since both read it at once.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import com.flyco.tablayout.listener.OnTabSelectListener;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.hxty3.widget.TitleTabs;
import com.fenlelia.vip.baselib.api.data.TennisMatchEventBean;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.fenlelia.vip.common.im.entity.TennisMatchScore;
import com.fenlelia.vip.common.im.entity.TennisStat;
import com.fenlelia.vip.common.im.RoomMessageParser;
import com.fenlelia.vip.hxty.data.DispatchMatchBean;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.detail.adapter.TennisMatchOutsAdapter;
import com.fenlelia.vip.hxty.ui.detail.vm.TennisMatchOutsVM;
import com.fenlelia.vip.hxty.ui.detail.widget.FootballMatchArcView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.format2.ChineseNumberFormatter;

import app.util.ImageLoader;

import event.RefreshEvent;

import app.livedata.LiveDataResult;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;
import app.resources4.SkinTextColorIds;

import skin.ColorUtils;

/**
 * A refreshable fragment bound to a single MatchItemBean; every field below is filled in
 * initViews, initEvents or by the data callbacks.
 */
public class TennisMatchOutsFragment extends BaseRefreshFragment {

    private SmartRefreshLayout refreshLayout;

    private PlaceholderView placeholderView;

    /**
     * Returns null until initViews has assigned refreshLayout.
     */
    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Fires on every KEY_REFRESH_RATE_60S bus event while the fragment's lifecycle is active, and
     * repeats the same three requests as a manual refresh.
     */
    private void onRefreshRateTick(RefreshEvent refreshEvent) {
        loadAllData();
    }


    private SlidingTabLayout tabLayout;
    private List<String> tabTitles = new ArrayList<>();
    RecyclerView recyclerView;


    /**
     * Events grouped per set, keyed by the 1-based set number as a string ("1", "2", …). The map
     * is replaced whole by each events result and stays null until the first one arrives.
     */
    private Map<String, List<TennisMatchEventBean>> periodScores = null;

    @Override
    protected void initEvents() {
        // Observing with this as lifecycle owner ties every subscription below to the fragment, so
        // none needs to be removed by hand.
        LiveEventBus.get("KEY_REFRESH_RATE_60S", RefreshEvent.class)
                .observe(this, this::onRefreshRateTick);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // A tab can be selected before any events have loaded, so a null map is skipped.
                if (periodScores != null) {
                    if (position < periodScores.size()) {
                        // Tab positions are 0-based and the map keys are 1-based: with three sets,
                        // tab 2 loads the list under key "3". The size check keeps positions
                        // beyond the map's entry count from being looked up.
                        adapter.setNewData(periodScores.get(position + 1 + ""));
                    }
                }
            }
        });
        // All three result observers call finishLoadMore, so each reply ends the refresh
        // indicator, whichever arrives first.
        viewModel.getScoreLive().observe(this, this::onScoreResult);
        viewModel.getStatLive().observe(this, this::onStatResult);
        viewModel.eventsLive.observe(this, this::onPeriodMapResult);
    }

    @Override
    protected void onRefresh() {
        // A pull-to-refresh runs the same path as the timer tick.
        loadAllData();
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_tennis_match_outs;
    }

    @Override
    protected void initData() {
        // Push listeners are registered before the status check, so a match that starts empty can
        // still reload later through refreshOnStatus.
        observeEvents();
        // A status code of 0 shows the empty-data message and skips the first request. This
        // compares getMatchStatusCode, while refreshOnStatus and the score code read
        // getMatchStatus.
        if (matchItem.getMatchStatusCode() == 0) {
            showPlaceholderError(ResourceUtils.getString(StringRes2.match_data_empty));
        } else {
            loadAllData();
        }
    }

    private TennisMatchOutsVM viewModel;

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        // loadAllData and the observers in initEvents dereference viewModel, so they depend on
        // this having run first.
        viewModel = getViewModel2(TennisMatchOutsVM.class);
    }

    /**
     * Set only through setMatchItem. It is a plain field, so it holds nothing until that call.
     */
    MatchItemBean matchItem;

    @Override
    protected void initViews() {

        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);

        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // adapter is created at its declaration, so it already exists when this view setup runs.
        recyclerView.setAdapter(adapter);
        tabLayout = (SlidingTabLayout) findView(IdRes2.tab_layout);
        initRefresh();

        // When the first host name is empty, the logo and name views are left as the layout
        // defines them.
        if (!TextUtils.isEmpty(matchItem.getHostTeamName())) {
            ImageLoader.loadImage(getContext(), matchItem.getHostTeamLogo(), (ImageView) findView(IdRes2.iv_host_logo));
            ((TextView) findView(IdRes2.tv_host_name)).setText(matchItem.getHostTeamName());
        }
        // Without a second host name, the parent row of the second host logo is hidden altogether.
        if (!TextUtils.isEmpty(matchItem.getHostTeamName2())) {
            ImageLoader.loadImage(getContext(), matchItem.getHostTeamLogo2(), (ImageView) findView(IdRes2.iv_host_logo2));
            ((TextView) findView(IdRes2.tv_host_name2)).setText(matchItem.getHostTeamName2());
        } else {
            ((LinearLayout) findView(IdRes2.iv_host_logo2).getParent()).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(matchItem.getGuestTeamName())) {
            ImageLoader.loadImage(getContext(), matchItem.getGuestTeamLogo(), (ImageView) findView(IdRes2.iv_guest_logo));
            ((TextView) findView(IdRes2.tv_guest_name)).setText(matchItem.getGuestTeamName());
        }
        // Without a second guest name, the parent row of the second guest name is hidden, the same
        // way as on the host side.
        if (!TextUtils.isEmpty(matchItem.getGuestTeamName2())) {
            ImageLoader.loadImage(getContext(), matchItem.getGuestTeamLogo2(), (ImageView) findView(IdRes2.iv_guest_logo2));
            ((TextView) findView(IdRes2.tv_guest_name2)).setText(matchItem.getGuestTeamName2());
        } else {
            ((LinearLayout) findView(IdRes2.tv_guest_name2).getParent()).setVisibility(View.GONE);
        }
        // Period type 3 is labelled BO3. Any other value is labelled BO5 and shows the set 4 and 5
        // headers, which setPeriodViews hides again while those sets have no score.
        if (matchItem.getPeriodType() == 3) {
            ((TextView) findView(IdRes2.tv_period_type)).setText("BO3");

        } else {
            ((TextView) findView(IdRes2.tv_period_type)).setText("BO5");
            findView(IdRes2.period4_header).setVisibility(View.VISIBLE);
            findView(IdRes2.period5_header).setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onViewClicked(View view) {

    }

    /**
     * Kept as fields so each push handler has one observer instance; this one is held as a raw
     * Observer through a cast.
     */
    private Observer dispatchObserver = (Observer<DispatchMatchBean>) this::onDispatchMatch;
    private Observer<PsStatus> statusObserver = this::onStatusPush;
    private Observer<TennisMatchScore> scoreObserver = this::onScorePush;
    private Observer<TennisStat> statObserver = this::onStatPush;


    private void observeEvents(){
        // Called with the fixed value 5 and this match's id before any of the push subscriptions
        // below are made.
        RoomMessageParser.setCachedTypes(5, matchItem.getMatchId());
        LiveEventBus.get("matchScoreTennis", TennisMatchScore.class)
                .observe(this, scoreObserver);

        LiveEventBus.get("tennisStat_single", TennisStat.class)
                .observe(this, statObserver);

        LiveEventBus.get("status_tennisball_single", PsStatus.class)
                .observe(this, statusObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class)
                .observe(this, dispatchObserver);
    }

    /**
     * Only the first set is inspected. A push whose set 1 is missing or 0:0 counts as empty, even
     * if later sets carry scores.
     */
    private boolean isScoreEmpty(TennisMatchScore scoreBean) {

        TennisMatchScore.PeriodBean p1 = scoreBean.getPeriod1();
        if (p1 == null) {
            return true;
        }

        if (p1.getTeam1() != 0) {
            return false;
        }

        if (p1.getTeam2() != 0) {
            return false;
        }

        return true;
    }

    /**
     * Empty means all eight listed counters are 0. Direct-serve, serve-catch and break-count
     * values are not checked, so a push with only those set is still ignored.
     */
    private boolean isStatEmpty(TennisStat statBean) {

        int hostServeScore = statBean.getHostServeScore();
        int guestServeScore = statBean.getGuestServeScore();
        int hostFirstServeRate = statBean.getHostFirstServeRate();
        int guestFirstServeRate = statBean.getGuestFirstServeRate();
        int hostDoubleHairMistake = statBean.getHostDoubleHairMistake();
        int guestDoubleHairMistake = statBean.getGuestDoubleHairMistake();
        int hostBreakSuccessRate = statBean.getHostBreakSuccessRate();
        int guestBreakSuccessRate = statBean.getGuestBreakSuccessRate();

        if (hostServeScore != 0) {
            return false;
        }

        if (guestServeScore != 0) {
            return false;
        }

        if (hostFirstServeRate != 0) {
            return false;
        }

        if (guestFirstServeRate != 0) {
            return false;
        }

        if (hostDoubleHairMistake != 0) {
            return false;
        }

        if (guestDoubleHairMistake != 0) {
            return false;
        }

        if (hostBreakSuccessRate != 0) {
            return false;
        }

        if (guestBreakSuccessRate != 0) {
            return false;
        }

        return true;
    }

    /**
     * Repackages a dispatch push as a PsStatus, so dispatch and status pushes both go through
     * refreshOnStatus.
     */
    private void onDispatchMatch(DispatchMatchBean bean) {
        if (bean == null) {
            return;
        }
        PsStatus ps = new PsStatus();
        ps.setStatus(bean.getMatchStatus());
        ps.setMatchId(bean.getMatchId());
        refreshOnStatus(ps);
    }

    private void onStatusPush(PsStatus psStatus) {
        if (psStatus == null) {
            return;
        }
        refreshOnStatus(psStatus);
    }

    /**
     * Null or empty pushes are dropped before the placeholder changes, so an all-zero first push
     * does not replace the empty message.
     */
    private void onScorePush(TennisMatchScore tennisMatchScorePushBean) {
        if (tennisMatchScorePushBean == null) {
            return;
        }
        if (isScoreEmpty(tennisMatchScorePushBean)) {
            return;
        }
        showPlaceholderContent();
        onScoreUpdate(tennisMatchScorePushBean);
        setNestedScrollingEnabled(true);
    }


    /**
     * Same gating as the score push, but driven by isStatEmpty.
     */
    private void onStatPush(TennisStat tennisMatchStatPushBean) {
        if (tennisMatchStatPushBean == null) {
            return;
        }
        if (isStatEmpty(tennisMatchStatPushBean)) {
            return;
        }
        showPlaceholderContent();
        setNestedScrollingEnabled(true);
        onStatUpdate(tennisMatchStatPushBean);
    }

    /**
     * Sends three independent requests. Their replies may arrive in any order, and each one
     * updates only its own section.
     */
    private void loadAllData() {
        viewModel.getScore(matchItem.getMatchId());
        viewModel.getStat(matchItem.getMatchId());
        viewModel.getEvents(matchItem.getMatchId());
    }

    /**
     * Reloads only when the pushed id equals this match's id, the pushed status is 2 or 3, and the
     * stored match status is non-zero. The stored status itself is never updated here.
     */
    private void refreshOnStatus(PsStatus psStatus) {
        if (matchItem.getMatchId() == psStatus.getMatchId()) {
            if (psStatus.getStatus() == 2
                    || psStatus.getStatus() == 3) {
                if (matchItem.getMatchStatus() != 0) {
                    loadAllData();
                }
            }
        }
    }

    /**
     * Builds the fragment and stores the match through setMatchItem before any lifecycle callback
     * can read it.
     */
    public static TennisMatchOutsFragment newInstance(MatchItemBean match) {
        TennisMatchOutsFragment fragment = new TennisMatchOutsFragment();
        fragment.setMatchItem(match);
        return fragment;

    }

    TennisMatchOutsAdapter adapter = new TennisMatchOutsAdapter();

    private void onStatUpdate(TennisStat statPushBean) {

    }

    private void onScoreUpdate(TennisMatchScore scorePushBean) {

    }


    /**
     * Ends the refresh indicator before checking the data, so a null reply still stops it. A reply
     * without a current-point entry changes none of the score views.
     */
    private void onScoreResult(LiveDataResult<TennisMatchScore> result) {
        refreshLayout.finishLoadMore();
        TennisMatchScore scoreBean = result.getData();
        if (scoreBean == null || scoreBean.getCurrent() == null) {
            return;
        }
        // While the match is in play, the highest set that has a score is the current one
        int current;
        // The last non-null set wins: with sets 1 to 3 filled, current becomes 3, and even with
        // set 1 missing a filled set 3 still gives 3. When the status is not 2, current is 0,
        // which matches no position from 1 to 5, so no set is highlighted.
        if (matchItem.getMatchStatus() == 2) {
            if (scoreBean.getPeriod1() != null) {
                current = 1;
            } else {
                current = 0;
            }
            if (scoreBean.getPeriod2() != null) {
                current = 2;
            }
            if (scoreBean.getPeriod3() != null) {
                current = 3;
            }
            if (scoreBean.getPeriod4() != null) {
                current = 4;
            }
            if (scoreBean.getPeriod5() != null) {
                current = 5;
            }
        } else {
            current = 0;
        }
        // Always called for all five positions, so sets 4 and 5 are shown or hidden on every score
        // result.
        setPeriodViews(scoreBean.getPeriod1(), scoreBean.getPeriod1TieBreak(), 1, current);
        setPeriodViews(scoreBean.getPeriod2(), scoreBean.getPeriod2TieBreak(), 2, current);
        setPeriodViews(scoreBean.getPeriod3(), scoreBean.getPeriod3TieBreak(), 3, current);
        setPeriodViews(scoreBean.getPeriod4(), scoreBean.getPeriod4TieBreak(), 4, current);
        setPeriodViews(scoreBean.getPeriod5(), scoreBean.getPeriod5TieBreak(), 5, current);
        // When the status is below 3 and the current side is 1, only the host marker is shown. Any
        // other side shows only the guest marker. A status of 3 or more hides both.
        if (scoreBean.getCurrent() != null && matchItem.getMatchStatus() < 3) {
            if (scoreBean.getCurrent().getSide().intValue() == 1) {
                findView(IdRes2.guest_serve_indicator).setVisibility(View.INVISIBLE);
                findView(IdRes2.host_serve_indicator).setVisibility(View.VISIBLE);
                return;
            }
            findView(IdRes2.guest_serve_indicator).setVisibility(View.VISIBLE);
        } else {
            findView(IdRes2.guest_serve_indicator).setVisibility(View.INVISIBLE);
        }
        findView(IdRes2.host_serve_indicator).setVisibility(View.INVISIBLE);
    }

    /**
     * Fills the three arc views and the text counters, then sizes the two rate bars in proportion
     * to the two sides' rates.
     */
    private void onStatResult(LiveDataResult<TennisStat> result) {
        refreshLayout.finishLoadMore();
        TennisStat statBean = result.getData();
        if (statBean == null) {
            return;
        }
        ((FootballMatchArcView) findViewOrNull(IdRes2.arc_serve_score)).setValues(statBean.getHostServeScore(), statBean.getGuestServeScore());
        ((FootballMatchArcView) findViewOrNull(IdRes2.arc_serve_catch_score)).setValues(statBean.getHostServeCatchScore(), statBean.getGuestServeCatchScore());
        ((FootballMatchArcView) findViewOrNull(IdRes2.arc_double_fault)).setValues(statBean.getHostDoubleHairMistake(), statBean.getGuestDoubleHairMistake());
        ((TextView) findView(IdRes2.tv_host_serve_direct_score)).setText(statBean.getHostServeDirectScore() + "");
        ((TextView) findView(IdRes2.tv_guest_serve_direct_score)).setText(statBean.getGuestServeDirectScore() + "");
        ((TextView) findView(IdRes2.tv_host_first_serve_rate)).setText(statBean.getHostFirstServeRate() + "%");
        ((TextView) findView(IdRes2.tv_guest_first_serve_rate)).setText(statBean.getGuestFirstServeRate() + "%");
        RelativeLayout.LayoutParams layoutParams;
        // The bar takes the larger share of the track's width: host 60, guest 40 on a 300 px track
        // gives 60*300/100 = 180 px, anchored left. A larger guest rate anchors the bar right and
        // uses the other color. Equal rates leave the bar as it was, and a track that has not been
        // laid out yet reports width 0, giving a 0-width bar.
        if (statBean.getHostFirstServeRate() > statBean.getGuestFirstServeRate()) {
            int width = findView(IdRes2.rate_bar_track).getWidth();
            int setWidth = statBean.getHostFirstServeRate() * width / (statBean.getHostFirstServeRate() + statBean.getGuestFirstServeRate());
            layoutParams = new RelativeLayout.LayoutParams(setWidth, findView(IdRes2.first_serve_rate_bar).getHeight());
            findView(IdRes2.first_serve_rate_bar).setLayoutParams(layoutParams);
            findView(IdRes2.first_serve_rate_bar).setBackgroundColor(Color.parseColor("#ff4343"));
        } else if (statBean.getHostFirstServeRate() < statBean.getGuestFirstServeRate()) {
            int width = findView(IdRes2.rate_bar_track).getWidth();
            int setWidth = statBean.getGuestFirstServeRate() * width / (statBean.getHostFirstServeRate() + statBean.getGuestFirstServeRate());
            layoutParams = new RelativeLayout.LayoutParams(setWidth, findView(IdRes2.first_serve_rate_bar).getHeight());
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            findView(IdRes2.first_serve_rate_bar).setLayoutParams(layoutParams);
            findView(IdRes2.first_serve_rate_bar).setBackgroundColor(Color.parseColor("#647aef"));

        }
        ((TextView) findView(IdRes2.tv_host_break_score)).setText(statBean.getHostBreakScore() + "");
        ((TextView) findView(IdRes2.tv_guest_break_count)).setText(statBean.getGuestBreakCount() + "");
        ((TextView) findView(IdRes2.tv_host_break_success_rate)).setText(statBean.getHostBreakSuccessRate() + "%");
        ((TextView) findView(IdRes2.tv_guest_break_success_rate)).setText(statBean.getGuestBreakSuccessRate() + "%");

        // Same proportional sizing for the break success rate, with a zero-sum guard. The height
        // is taken from the first-serve bar, not the break bar.
        if (statBean.getHostBreakSuccessRate() > statBean.getGuestBreakSuccessRate()) {
            int width = findView(IdRes2.rate_bar_track).getWidth();
            int setWidth = statBean.getHostBreakSuccessRate() + statBean.getGuestBreakSuccessRate() == 0 ? 0 : statBean.getHostBreakSuccessRate() * width / (statBean.getHostBreakSuccessRate() + statBean.getGuestBreakSuccessRate());
            layoutParams = new RelativeLayout.LayoutParams(setWidth, findView(IdRes2.first_serve_rate_bar).getHeight());
            findView(IdRes2.break_success_rate_bar).setLayoutParams(layoutParams);
            findView(IdRes2.break_success_rate_bar).setBackgroundColor(Color.parseColor("#ff4343"));
        } else if (statBean.getHostBreakSuccessRate() < statBean.getGuestBreakSuccessRate()) {
            int width = findView(IdRes2.rate_bar_track).getWidth();
            int setWidth = statBean.getHostBreakSuccessRate() + statBean.getGuestBreakSuccessRate() == 0 ? 0 : statBean.getGuestBreakSuccessRate() * width / (statBean.getHostBreakSuccessRate() + statBean.getGuestBreakSuccessRate());
            layoutParams = new RelativeLayout.LayoutParams(setWidth, findView(IdRes2.first_serve_rate_bar).getHeight());
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            findView(IdRes2.break_success_rate_bar).setLayoutParams(layoutParams);
            findView(IdRes2.break_success_rate_bar).setBackgroundColor(Color.parseColor("#647aef"));
        }
    }

    /**
     * position is both the set number and the child index inside each team's score row, so child 0
     * of those rows is never touched here. Each child is a RelativeLayout whose first child holds
     * the set score and whose second holds the tiebreak.
     */
    void setPeriodViews(TennisMatchScore.PeriodBean period, TennisMatchScore.PeriodBean tiebreak, int position, int current) {
        // A set named by the status code that has no score yet is shown as 0:0
        if (period == null && matchItem.getMatchStatus() == 2) {
            // Status codes 501 to 505 name sets 1 to 5: with code 502 and no set 2 data, set 2 is
            // drawn as 0:0 instead of being left blank.
            if (position == 1 && matchItem.getMatchStatusCode() == 501) {
                period = new TennisMatchScore.PeriodBean();
                period.setTeam1(0);
                period.setTeam2(0);
            }
            if (position == 2 && matchItem.getMatchStatusCode() == 502) {

                period = new TennisMatchScore.PeriodBean();
                period.setTeam1(0);
                period.setTeam2(0);
            }

            if (position == 3 && matchItem.getMatchStatusCode() == 503) {

                period = new TennisMatchScore.PeriodBean();
                period.setTeam1(0);
                period.setTeam2(0);
            }
            if (position == 4 && matchItem.getMatchStatusCode() == 504) {

                period = new TennisMatchScore.PeriodBean();
                period.setTeam1(0);
                period.setTeam2(0);
            }
            if (position == 5 && matchItem.getMatchStatusCode() == 505) {

                period = new TennisMatchScore.PeriodBean();
                period.setTeam1(0);
                period.setTeam2(0);
            }
        }

        // A set with a score is always made visible, together with its header when it is set 4 or
        // 5.
        if (period != null) {
            RelativeLayout team1 = (RelativeLayout) ((LinearLayout) findView(IdRes2.host_period_scores)).getChildAt(position);
            ((TextView) team1.getChildAt(0)).setText(period.getTeam1() + "");
            RelativeLayout team2 = (RelativeLayout) ((LinearLayout) findView(IdRes2.guest_period_scores)).getChildAt(position);
            ((TextView) team2.getChildAt(0)).setText(period.getTeam2() + "");
            // The current set gets one fixed highlight color on both sides. Any other set shows
            // the higher score in the main skin color and the lower in the muted one, and a tie
            // uses the main color for both.
            if (position == current) {

                ((TextView) team1.getChildAt(0)).setTextColor(Color.parseColor("#ff4343"));
                ((TextView) team2.getChildAt(0)).setTextColor(Color.parseColor("#ff4343"));
            } else {
                if (period.getTeam1() == period.getTeam2()) {

                    ColorUtils.setSkinTextColor(((TextView) team1.getChildAt(0)),SkinTextColorIds.skin_text_333333_e6ffffff,ColorRes2.skin_333333_e6ffffff);
                    ColorUtils.setSkinTextColor(((TextView) team2.getChildAt(0)),SkinTextColorIds.skin_text_333333_e6ffffff,ColorRes2.skin_333333_e6ffffff);
                } else if (period.getTeam1() > period.getTeam2()) {
                    ColorUtils.setSkinTextColor(((TextView) team1.getChildAt(0)),SkinTextColorIds.skin_text_333333_e6ffffff,ColorRes2.skin_333333_e6ffffff);
                    ColorUtils.setSkinTextColor(((TextView) team2.getChildAt(0)),SkinTextColorIds.skin_text_9BA7BD_66ffffff,ColorRes2.skin_959db0_66ffffff);
                } else {
                    ColorUtils.setSkinTextColor(((TextView) team1.getChildAt(0)),SkinTextColorIds.skin_text_9BA7BD_66ffffff,ColorRes2.skin_959db0_66ffffff);
                    ColorUtils.setSkinTextColor(((TextView) team2.getChildAt(0)),SkinTextColorIds.skin_text_333333_e6ffffff,ColorRes2.skin_333333_e6ffffff);
                }
            }


            // A missing tiebreak is made INVISIBLE, not GONE, so the set's cell keeps its space.
            if (tiebreak == null) {
                team1.getChildAt(1).setVisibility(View.INVISIBLE);
                team2.getChildAt(1).setVisibility(View.INVISIBLE);
            } else {
                ((TextView) team1.getChildAt(1)).setText(tiebreak.getTeam1() + "");
                ((TextView) team2.getChildAt(1)).setText(tiebreak.getTeam2() + "");
                team1.getChildAt(1).setVisibility(View.VISIBLE);
                team2.getChildAt(1).setVisibility(View.VISIBLE);
            }

            ((LinearLayout) findView(IdRes2.host_period_scores)).getChildAt(position).setVisibility(View.VISIBLE);
            ((LinearLayout) findView(IdRes2.guest_period_scores)).getChildAt(position).setVisibility(View.VISIBLE);
            if (position == 4) {
                findView(IdRes2.period4_header).setVisibility(View.VISIBLE);
            }
            if (position == 5) {
                findView(IdRes2.period5_header).setVisibility(View.VISIBLE);
            }
        } else {
            // Only sets 4 and 5 are hidden when they have no score. Sets 1 to 3 keep whatever they
            // last showed.
            if (position == 4) {
                findView(IdRes2.period4_header).setVisibility(View.GONE);
                ((LinearLayout) findView(IdRes2.host_period_scores)).getChildAt(position).setVisibility(View.GONE);
                ((LinearLayout) findView(IdRes2.guest_period_scores)).getChildAt(position).setVisibility(View.GONE);
            }
            if (position == 5) {
                findView(IdRes2.period5_header).setVisibility(View.GONE);
                ((LinearLayout) findView(IdRes2.host_period_scores)).getChildAt(position).setVisibility(View.GONE);
                ((LinearLayout) findView(IdRes2.guest_period_scores)).getChildAt(position).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the new map for tab switching before checking its size, so an empty reply also clears
     * the tabs' data source.
     */
    private void onPeriodMapResult(LiveDataResult<Map<String, List<TennisMatchEventBean>>> result) {
        refreshLayout.finishLoadMore();
        if (result.getData() == null) {
            return;
        }
        Map<String, List<TennisMatchEventBean>> matchEventsMap = result.getData();
        periodScores = result.getData();
        int periodNum = matchEventsMap.size();
        // An empty map hides the tabs and leaves the placeholder as it was.
        if (periodNum == 0) {
            tabLayout.setVisibility(View.GONE);
            return;
        }
        hidePlaceholder();
        tabLayout.setVisibility(View.VISIBLE);
        tabTitles.clear();
        boolean showPeriodBean = false;
        // Builds one title per map entry, reading "第N盘" with N from 1 upward. The first pass also
        // loads the list under key "1" into the adapter, so every reload resets the list to set 1.
        for (int i = 0; i < periodNum; i++) {
            tabTitles.add("第" + ChineseNumberFormatter.format(i + 1) + "盘");
            if (!showPeriodBean) {

                adapter.setNewData(matchEventsMap.get((i + 1) + ""));
                showPeriodBean = true;
            }
        }
        // The title list is cleared and rebuilt on every reply, so the tab count follows the
        // latest map size.
        TitleTabs.setTitles(tabLayout, tabTitles);
    }

    /**
     * Must be called before the fragment's views or data are set up; newInstance does this.
     */
    public void setMatchItem(MatchItemBean matchItem) {
        this.matchItem = matchItem;
    }
}
