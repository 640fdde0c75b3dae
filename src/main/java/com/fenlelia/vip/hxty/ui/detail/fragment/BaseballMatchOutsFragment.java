/*
 * Shows a baseball match's per-period score table for the host and guest team. Scores come from
 * BaseballMatchOutsVM loads and from LiveEventBus pushes. initViews reads the match id, status
 * code and logos from the "matchItem" argument. initData fills the header and logos, subscribes to
 * the push channels, then either shows the not-started message for status 0 or loads scores.
 * Status and dispatch pushes trigger at most one load, guarded by statusHandled. Score pushes
 * redraw the table directly, and the 60-second refresh event, pull-to-refresh and error retry all
 * reload through the view model.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.im.RoomMessageParser;
import com.fenlelia.vip.common.im.entity.BaseballAllScore;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.MultTextView;
import com.fenlelia.vip.hxty.data.DispatchMatchBean;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.detail.vm.BaseballMatchOutsVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import skin.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;

import event.RefreshEvent;

import app.widget.TextSpec;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

public class BaseballMatchOutsFragment extends BaseRefreshFragment {


    private String awayTeamLogo;

    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private BaseballMatchOutsVM viewModel;

    private String homeTeamLogo;

    /**
     * Both stay 0 when the argument is missing, so status 0 then shows the not-started message and
     * loads use match id 0.
     */
    private int matchId;
    private int matchStatusCode;


    private MultTextView periodTitleView;
    private MultTextView homeScoreView;
    private MultTextView guestScoreView;
    private ImageView hostLogoView;
    private ImageView guestLogoView;

    /**
     * Set true in initData when the status is non-zero, or by the first qualifying status push.
     * Once true, handleMatchStatus never starts another load.
     */
    private boolean statusHandled = false;

    private Observer<BaseballAllScore> scoreObserver;
    private Observer<PsStatus> statusObserver;
    private Observer dispatchObserver;

    /**
     * Creates each observer once and keeps it in a field, so subscribeLiveEvents registers these
     * same instances.
     */
    public BaseballMatchOutsFragment() {
        super();
        BaseballMatchOutsFragment fragment = this;
        this.dispatchObserver = (Observer<DispatchMatchBean>) dispatchMatchBean -> fragment.onDispatchMatch(dispatchMatchBean);
        this.statusObserver = psStatus -> fragment.onStatusUpdate(psStatus);
        this.scoreObserver = baseballAllScore -> fragment.onScoreUpdate(baseballAllScore);
    }

    private void subscribeLiveEvents() {
        RoomMessageParser.setCachedTypes(3, this.matchId);
        // Bound to the fragment lifecycle through observe(this, ...). The three keys must match
        // the names the publishers post under.
        LiveEventBus.get("matchScoreBaseball_single", BaseballAllScore.class).observe(this, this.scoreObserver);
        LiveEventBus.get("status_baseball_single", PsStatus.class).observe(this, this.statusObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, this.dispatchObserver);
    }

    /**
     * Turns score strings into colored TextSpecs. The last cell uses the theme color, "-" uses
     * color_956A6A and any other value uses color_301313. For example ["1","-","3"] gives
     * color_301313, color_956A6A, theme.
     */
    private List buildScoreCells(List scores) {
        List scoreCells = new ArrayList();
        int size = scores.size();
        int i = 0;
        while(i < size) {
            Object score = scores.get(i);
            // Tested before the "-" check, so the last cell takes the theme color even when it is
            // "-".
            if(i == size - 1) {
                scoreCells.add(new TextSpec(((String)score), this.getResources().getColor(ColorRes2.color_theme_color)));
            } else if("-".equals(score)) {
                scoreCells.add(new TextSpec(((String)score), ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.color_956A6A)));
            }
            else {
                scoreCells.add(new TextSpec(((String)score), ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.color_301313)));
            }
            i = i + 1;
        }

        return scoreCells;
    }

    private void bindRetryListener() {
        PlaceholderView placeholderView = this.placeholderView;
        BaseballMatchOutsFragment fragment = this;
        placeholderView.setPageErrorRetryListener((View view) -> fragment.onErrorRetry(view));
    }

    /**
     * A score is empty when period 1 is missing or both of its team values are null or 0. For
     * example team1=0 with team2=null is empty, while team1=0 with team2=1 is not.
     */
    private boolean isScoreEmpty(BaseballAllScore score) {
        MatchScheduleTodayPeriodItemBean period1 = score.getPeriod1();
        if(period1 == null) {
            return true;
        }
        Integer team1 = period1.getTeam1();
        Integer team2 = period1.getTeam2();
        return !(team1 != null && team1 != 0 || team2 != null && team2 != 0);
    }

    /**
     * Reloads on every 60-second event, whatever the match status or statusHandled.
     */
    private void onRefreshRateTick(RefreshEvent event) {
        this.viewModel.loadAllScore(this.matchId);
    }

    /**
     * Returns to the default placeholder before reloading, so the error view is replaced while the
     * request runs.
     */
    private void onErrorRetry(View v) {
        this.showPlaceholderDefault();
        this.viewModel.loadAllScore(this.matchId);
    }

    /**
     * Converts a dispatch push into a PsStatus with the same status and match id, so both push
     * kinds share handleMatchStatus.
     */
    private void onDispatchMatch(DispatchMatchBean bean) {
        if(bean != null) {
            PsStatus status = new PsStatus();
            status.setStatus(bean.getMatchStatus());
            status.setMatchId(bean.getMatchId());
            this.handleMatchStatus(status);
        }
    }

    private void onStatusUpdate(PsStatus status) {
        if(status != null) {
            this.handleMatchStatus(status);
        }
    }

    /**
     * Pushed scores bypass the view model. A non-empty score switches to content, enables nested
     * scrolling and redraws the table. A null or empty push is dropped and leaves the current
     * table as it is.
     */
    private void onScoreUpdate(BaseballAllScore score) {
        if(score != null) {
            if(this.isScoreEmpty(score)) {
                return;
            }

            this.showPlaceholderContent();
            this.setNestedScrollingEnabled2(true);
            this.showScoreTable(score);
        }
    }

    private void handleMatchStatus(PsStatus status) {
        // Loads only for this fragment's match id, only for status 2 or 3, and only once. For
        // example, status 2 for another match id is ignored, and a second status 3 for this match
        // is ignored.
        if(this.matchId == status.getMatchId() && (status.getStatus() == 2 || status.getStatus() == 3) && !this.statusHandled) {
            this.statusHandled = true;
            this.viewModel.loadAllScore(this.matchId);
        }
    }

    /**
     * Stores the match as a Parcelable under "matchItem", which initViews reads back.
     */
    public static BaseballMatchOutsFragment newInstance(MatchItemBean bean) {
        Bundle args = new Bundle();
        args.putParcelable("matchItem", bean);
        BaseballMatchOutsFragment fragment = new BaseballMatchOutsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds two parallel lists of eleven strings: periods 1 to 10, then the current score. Each
     * team value is turned into text, and a missing period puts "-" in both lists. The cells line
     * up with the eleven labels set in initData.
     */
    private void showScoreTable(BaseballAllScore score) {
        List team1Scores = new ArrayList();
        List team2Scores = new ArrayList();
        MatchScheduleTodayPeriodItemBean period1 = score.getPeriod1();
        String period1Team1Str;
        if(period1 != null) {
            period1Team1Str = period1.getTeam1() + "";
            String period1Team2Str = period1.getTeam2() + "";
            team1Scores.add(period1Team1Str);
            team2Scores.add(period1Team2Str);
        } else {
            team1Scores.add("-");
            team2Scores.add("-");
        }

        MatchScheduleTodayPeriodItemBean period2 = score.getPeriod2();
        if(period2 != null) {
            period1Team1Str = period2.getTeam1() + "";
            String period2Team2Str = period2.getTeam2() + "";
            team1Scores.add(period1Team1Str);
            team2Scores.add(period2Team2Str);
        }
        else {
            team1Scores.add("-");
            team2Scores.add("-");
        }

        MatchScheduleTodayPeriodItemBean period3 = score.getPeriod3();
        if(period3 != null) {
            period1Team1Str = period3.getTeam1() + "";
            String period3Team2Str = period3.getTeam2() + "";
            team1Scores.add(period1Team1Str);
            team2Scores.add(period3Team2Str);
        }
        else {
            team1Scores.add("-");
            team2Scores.add("-");
        }

        MatchScheduleTodayPeriodItemBean period4 = score.getPeriod4();
        if(period4 != null) {
            period1Team1Str = period4.getTeam1() + "";
            String period4Team2Str = period4.getTeam2() + "";
            team1Scores.add(period1Team1Str);
            team2Scores.add(period4Team2Str);
        }
        else {
            team1Scores.add("-");
            team2Scores.add("-");
        }

        MatchScheduleTodayPeriodItemBean period5 = score.getPeriod5();
        if(period5 != null) {
            period1Team1Str = period5.getTeam1() + "";
            String period5Team2Str = period5.getTeam2() + "";
            team1Scores.add(period1Team1Str);
            team2Scores.add(period5Team2Str);
        }
        else {
            team1Scores.add("-");
            team2Scores.add("-");
        }

        MatchScheduleTodayPeriodItemBean period6 = score.getPeriod6();
        if(period6 != null) {
            period1Team1Str = period6.getTeam1() + "";
            String period6Team2Str = period6.getTeam2() + "";
            team1Scores.add(period1Team1Str);
            team2Scores.add(period6Team2Str);
        }
        else {
            team1Scores.add("-");
            team2Scores.add("-");
        }

        MatchScheduleTodayPeriodItemBean period7 = score.getPeriod7();
        if(period7 != null) {
            period1Team1Str = period7.getTeam1() + "";
            String period7Team2Str = period7.getTeam2() + "";
            team1Scores.add(period1Team1Str);
            team2Scores.add(period7Team2Str);
        }
        else {
            team1Scores.add("-");
            team2Scores.add("-");
        }

        MatchScheduleTodayPeriodItemBean period8 = score.getPeriod8();
        if(period8 != null) {
            period1Team1Str = period8.getTeam1() + "";
            String period8Team2Str = period8.getTeam2() + "";
            team1Scores.add(period1Team1Str);
            team2Scores.add(period8Team2Str);
        }
        else {
            team1Scores.add("-");
            team2Scores.add("-");
        }

        MatchScheduleTodayPeriodItemBean period9 = score.getPeriod9();
        if(period9 != null) {
            period1Team1Str = period9.getTeam1() + "";
            String period9Team2Str = period9.getTeam2() + "";
            team1Scores.add(period1Team1Str);
            team2Scores.add(period9Team2Str);
        }
        else {
            team1Scores.add("-");
            team2Scores.add("-");
        }

        MatchScheduleTodayPeriodItemBean period10 = score.getPeriod10();
        if(period10 != null) {
            period1Team1Str = period10.getTeam1() + "";
            String period10Team2Str = period10.getTeam2() + "";
            team1Scores.add(period1Team1Str);
            team2Scores.add(period10Team2Str);
        }
        else {
            team1Scores.add("-");
            team2Scores.add("-");
        }

        // The current score comes from a different bean type and fills the eleventh cell, which
        // buildScoreCells colors as the last one.
        MatchScheduleTodayPeriodItemScoreBean currentScore = score.getCurrent();
        if(currentScore != null) {
            period1Team1Str = currentScore.getTeam1() + "";
            String currTeam2 = currentScore.getTeam2() + "";
            team1Scores.add(period1Team1Str);
            team2Scores.add(currTeam2);
        }
        else {
            team1Scores.add("-");
            team2Scores.add("-");
        }

        // Both lists hold eleven entries at this point, so setTexts gets one TextSpec per header
        // column.
        if(team1Scores.size() > 0) {
            this.homeScoreView.setTexts(this.buildScoreCells(team1Scores));
        }
        if(team2Scores.size() > 0) {
            this.guestScoreView.setTexts(this.buildScoreCells(team2Scores));
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    @Override
    protected void initEvents() {
        // Both callbacks first switch to content and end load-more. onSuccess then shows the
        // table, or an error placeholder with an empty message for a null score. onError shows the
        // loading placeholder with an empty message.
        this.viewModel.getScoreData().observe(this, new LiveDataObserver<BaseballAllScore>(){
            @Override
            public void onError(int code, String message) {
                showPlaceholderContent();
                finishLoadMore();
                showPlaceholderLoading("");
            }

            @Override
            public void onSuccess(BaseballAllScore score) {
                showPlaceholderContent();
                finishLoadMore();
                if(score != null) {
                    showScoreTable(score);
                }
                else {
                    showPlaceholderError("");
                }
            }
        });
    }

    /**
     * The result arrives through the getScoreData observer set up in initEvents.
     */
    @Override
    protected void onRefresh() {
        this.viewModel.loadAllScore(this.matchId);
    }

    @Override
    public boolean isLazyLoadEnabled() {
        // Returns true to opt into the base class's lazy loading.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_baseball_match_outs;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    protected void initData() {
        // Loading is shown first. For status 0 it is replaced at once by the error placeholder.
        this.getPlaceholderView().showLoading();
        // Eleven column labels: periods 1 to 9, "OT" and "总". They match the eleven cells
        // showScoreTable builds for each team.
        String[] periods = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "OT", "总"};
        this.periodTitleView.setTexts(periods);
        ImageLoader.displayMdp(this.context, this.homeTeamLogo, this.hostLogoView);
        ImageLoader.displayMdp(this.context, this.awayTeamLogo, this.guestLogoView);
        this.subscribeLiveEvents();
        this.bindRetryListener();
        // For status 0, statusHandled stays false, so a later push with status 2 or 3 can start
        // the first load. Any other status loads now and blocks that push-triggered load.
        if(this.matchStatusCode == 0) {
            this.showPlaceholderError(ResourceUtils.getString(StringRes2.match_not_started));
        }
        else {
            this.statusHandled = true;
            this.viewModel.loadAllScore(this.matchId);
        }

        BaseballMatchOutsFragment fragment = this;
        // Subscribed for every status, so the 60-second event reloads even a match that started at
        // status 0.
        LiveEventBus.get("KEY_REFRESH_RATE_60S", RefreshEvent.class).observe(this, (RefreshEvent event) -> fragment.onRefreshRateTick(event));
    }

    @Override
    public void onPrepareData() {
        // initEvents, initData and every reload call into this view model, so it must exist before
        // they run.
        this.viewModel = this.getViewModel2(BaseballMatchOutsVM.class);
    }

    @Override
    protected void initViews() {
        // With no bundle or no "matchItem", the id and status stay 0 and the logos stay null.
        Bundle args = this.getArguments();
        if(args != null) {
            MatchItemBean matchItem = (MatchItemBean) args.getParcelable("matchItem");
            if(matchItem != null) {
                this.matchId = matchItem.getMatchId();
                this.matchStatusCode = matchItem.getMatchStatusCode();
                this.homeTeamLogo = matchItem.getHostTeamLogo();
                this.awayTeamLogo = matchItem.getGuestTeamLogo();
            }
        }

        this.periodTitleView = (MultTextView) this.findView(IdRes2.mtv_period_title);
        this.homeScoreView = (MultTextView) this.findView(IdRes2.mtv_host_score);
        this.guestScoreView = (MultTextView) this.findView(IdRes2.mtv_guest_score);
        this.hostLogoView = (ImageView) this.findView(IdRes2.iv_host_logo);
        this.guestLogoView = (ImageView) this.findView(IdRes2.iv_guest_logo);
        this.placeholderView = (PlaceholderView) this.findView(IdRes2.placeholder_view);
        this.refreshLayout = (SmartRefreshLayout) this.findView(IdRes2.refresh_layout);
        // Refresh is set up with load-more disabled. Nested scrolling is enabled here and again
        // when a pushed score is shown.
        this.initRefresh();
        this.setLoadMoreEnabled(false);
        this.setNestedScrollingEnabled2(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onViewClicked(View view) {
    }
}
