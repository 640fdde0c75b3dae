/*
 * Builds a match comparison screen that sets the home and away teams side by side across
 * standings, goal timing and recent-form panels. onPrepareData gets the view model and reads the
 * team info from the arguments. initViews fills in names, logos and chart icons, and initData
 * shows the default placeholder and starts three view-model loads. Each load publishes to its own
 * LiveData, whose observer clears the loading and refresh state before filling its panels. The
 * recent-form panels reload by themselves when the match-count selector or either of its two
 * toggles changes, and refresh or retry first resets every selector to its default.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.fenlelia.vip.base.utils.launcher.entity.DrameLixDetailParams;
import com.fenlelia.vip.baselib.api.entity.GoalDistributeResult;
import com.fenlelia.vip.baselib.api.entity.MatchTeamInfo;
import com.fenlelia.vip.baselib.api.entity.TeamIntegralRank;
import com.fenlelia.vip.baselib.api.entity.TeamIntegralRecord;
import com.fenlelia.vip.baselib.api.entity.TeamRecentRecord;
import com.fenlelia.vip.baselib.api.entity.TeamRecentRecordData;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.PointsView;
import com.fenlelia.vip.common.widget.RateBarView;
import com.fenlelia.vip.common.widget.SelectorView;
import com.fenlelia.vip.hxty.databinding.MegBinding;
import com.fenlelia.vip.hxty.ui.detail.vm.FBComparatorVM;
import com.fenlelia.vip.widget.PowerTextView;
import com.fenlelia.vip.widget.RangeSeekBar;
import com.fenlelia.vip.widget.DefaultImageLoader;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util.NetworkUtils;
import util.NumberUtils;
import app.util.ImageLoader;

import app.match.score.ScoreEventHub;

import app.dramelix.nav.DrameLixNavigator;

import res.ColorRes;
import app.resources4.DrawableIds;

import app.strings.StringConstants;

/**
 * 对比
 */
public class FBComparatorFragment extends BaseAnaSubFragment{

    /**
     * Team and match data taken from the fragment arguments. It supplies names and logos to
     * initViews and league and season ids to the action button, so onPrepareData must assign it
     * before those run.
     */
    private MatchTeamInfo matchTeamInfo;
    /**
     * The view binding, inflated straight into the scroll container. Every panel is reached
     * through it, so it stays null until onContentReady runs.
     */
    private MegBinding binding;
    /**
     * A single loader shared by all six name views and handed out through the six factory methods
     * below.
     */
    private DefaultImageLoader imageLoader = new DefaultImageLoader();
    private FBComparatorVM viewModel;

    /**
     * No layout resource id is given here; the content comes from the binding inflated in
     * onContentReady.
     */
    @Override
    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    protected void onContentReady(NestedScrollView contentView) {
        // attachToRoot is true, so the inflated view is added to contentView at once and needs no
        // separate addView call.
        binding = MegBinding.inflate(LayoutInflater.from(contentView.getContext()), contentView, true);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Adds a percent sign to this row's label; the row's bar lengths are rate strings divided
        // by 100 in the recent-record observer.
        binding.eleventhPoints.getTvName().setText(StringConstants.comparisonStar + "%");
        // Each name view gets a factory method reference, and every one of these methods returns
        // the same shared imageLoader.
        binding.seventhPowerText.setImageLoaderFactory(this::getHostNameLoader);
        binding.fifthPowerText.setImageLoaderFactory(this::getHostShortNameLoader);
        binding.secondPowerText.setImageLoaderFactory(this::getHostAltNameLoader);
        binding.seventhPowerText.setDrawableLeft(matchTeamInfo.getHostTeamLogo());
        binding.fifthPowerText.setDrawableLeft(matchTeamInfo.getHostTeamLogo());
        binding.secondPowerText.setDrawableLeft(matchTeamInfo.getHostTeamLogo());
        // Each of the three record-detail panels shows both logos, the host on the home side and
        // the guest on the away side.
        ImageLoader.displayMdp(getContext(), matchTeamInfo.getHostTeamLogo(), binding.firstRecordDetails.getHomeLogo());
        ImageLoader.displayMdp(getContext(), matchTeamInfo.getHostTeamLogo(), binding.secondRecordDetails.getHomeLogo());
        ImageLoader.displayMdp(getContext(), matchTeamInfo.getHostTeamLogo(), binding.thirdRecordDetails.getHomeLogo());
        binding.eighthPowerText.setImageLoaderFactory(this::getGuestNameLoader);
        binding.thirdPowerText.setImageLoaderFactory(this::getGuestShortNameLoader);
        binding.firstPowerText.setImageLoaderFactory(this::getGuestAltNameLoader);
        binding.eighthPowerText.setDrawableLeft(matchTeamInfo.getGuestTeamLogo());
        binding.thirdPowerText.setDrawableRight(matchTeamInfo.getGuestTeamLogo());
        binding.firstPowerText.setDrawableRight(matchTeamInfo.getGuestTeamLogo());
        ImageLoader.displayMdp(getContext(), matchTeamInfo.getGuestTeamLogo(), binding.secondRecordDetails.getAwayLogo());
        ImageLoader.displayMdp(getContext(), matchTeamInfo.getGuestTeamLogo(), binding.firstRecordDetails.getAwayLogo());
        ImageLoader.displayMdp(getContext(), matchTeamInfo.getGuestTeamLogo(), binding.thirdRecordDetails.getAwayLogo());
        binding.seventhPowerText.setText(matchTeamInfo.getHostTeamName());
        binding.fifthPowerText.setText(matchTeamInfo.getHostTeamName());
        binding.secondPowerText.setText(matchTeamInfo.getHostTeamName());
        binding.eighthPowerText.setText(matchTeamInfo.getGuestTeamName());
        binding.thirdPowerText.setText(matchTeamInfo.getGuestTeamName());
        binding.firstPowerText.setText(matchTeamInfo.getGuestTeamName());
        // The three labels sit at positions 0, 1 and 2, which matchCountFor turns into 6, 10 and
        // 20 matches. Position 0 agrees with the 6 that loadAllData sends.
        binding.selector.setItems("6场", "10场", "20场");
        binding.selector.setSelectItem(0);
        binding.firstRecordDetails.showTip();
        // The tip fits the default 6-match selection; onMatchCountChanged later rewrites it from
        // the selected label.
        binding.firstRecordDetails.setTipText("（近6场，由远及近）");
        // Maps result code 1 to result_win, -1 to result_lose and 0 to result_draw in all three
        // panels, so each panel has an icon for each of the three codes.
        binding.firstRecordDetails.setChartData(1, DrawableIds.result_win);
        binding.secondRecordDetails.setChartData(1, DrawableIds.result_win);
        binding.thirdRecordDetails.setChartData(1, DrawableIds.result_win);

        binding.firstRecordDetails.setChartData(-1, DrawableIds.result_lose);
        binding.secondRecordDetails.setChartData(-1, DrawableIds.result_lose);
        binding.thirdRecordDetails.setChartData(-1, DrawableIds.result_lose);

        binding.firstRecordDetails.setChartData(0, DrawableIds.result_draw);
        binding.secondRecordDetails.setChartData(0, DrawableIds.result_draw);
        binding.thirdRecordDetails.setChartData(0, DrawableIds.result_draw);
    }

    @Override
    protected void initEvents() {
        // Opens the detail screen with type 1 and the current league and season ids, then posts 0L
        // to the score event hub.
        actionImage.setOnClickListener(v -> {
                DrameLixDetailParams params = new DrameLixDetailParams(1, matchTeamInfo.getLeagueId(), matchTeamInfo.getSeasonId());
                DrameLixNavigator.openDrameLixDetail(getActivity(), params);
                ScoreEventHub.getInstance().post(0L);
        });
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.thirdSelector.setSelected(false);
                binding.firstSelector.setSelected(false);
                binding.secondSelector.setSelected(false);
                binding.selector.setSelectItemNoAction(0);
                binding.firstRecordDetails.setTipText("（近6场，由远及近）");
                initData();
            }
        });
        // The goal toggle reloads only the goal distribution. The count selector and the two
        // recent toggles all reload the recent records.
        binding.thirdSelector.addSelectedListener(this::onHostFilterChanged);
        binding.selector.setOnItemClickListener(this::onMatchCountChanged);
        binding.firstSelector.addSelectedListener(this::onRecentFilterChanged);
        binding.secondSelector.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean b) {
                // Keeps the current count and the first toggle's state, and passes this toggle's
                // new value as the last flag.
                showLoadingDialog();
                viewModel.loadRecentRecords(matchCountFor(binding.selector.getCurrentSelected()), binding.firstSelector.isSelected(), b);
            }
        });
    }

    /**
     * Does the same reset as pull-to-refresh; the two must stay in step because loadAllData always
     * sends 6, false, false.
     */
    private void onRetryClick(View view) {
        binding.thirdSelector.setSelected(false);
        binding.firstSelector.setSelected(false);
        binding.secondSelector.setSelected(false);
        binding.selector.setSelectItemNoAction(0);
        binding.firstRecordDetails.setTipText("（近6场，由远及近）");
        initData();
    }

    /**
     * Only the goal distribution depends on this toggle, so only that request runs again.
     */
    private void onHostFilterChanged(boolean select) {
        showLoadingDialog();
        viewModel.loadGoalDistribution(select);
    }

    /**
     * The tip is built from the label, so "10场" gives （近10场，由远及近）. The request count comes from
     * the position through matchCountFor, not from the label.
     */
    private void onMatchCountChanged(int currentSelected) {
        showLoadingDialog();
        binding.firstRecordDetails.setTipText(String.format("（近%s，由远及近）", binding.selector.getCurrentSelectedName()));
        viewModel.loadRecentRecords(matchCountFor(currentSelected), binding.firstSelector.isSelected(), binding.secondSelector.isSelected());
    }

    /**
     * Every recent-record call passes its arguments in the same order: count, first toggle, second
     * toggle. Here the new value fills the first-toggle slot.
     */
    private void onRecentFilterChanged(boolean select) {
        showLoadingDialog();
        viewModel.loadRecentRecords(matchCountFor(binding.selector.getCurrentSelected()), select, binding.secondSelector.isSelected());
    }

    private PowerTextView.ImageLoader getHostNameLoader(){
        return imageLoader;
    }

    private PowerTextView.ImageLoader getHostShortNameLoader(){
        return imageLoader;
    }

    private PowerTextView.ImageLoader getHostAltNameLoader(){
        return imageLoader;
    }

    private PowerTextView.ImageLoader getGuestNameLoader(){
        return imageLoader;
    }

    private PowerTextView.ImageLoader getGuestShortNameLoader(){
        return imageLoader;
    }

    private PowerTextView.ImageLoader getGuestAltNameLoader(){
        return imageLoader;
    }

    /**
     * Makes the placeholder background transparent each time it is fetched, then returns the
     * inherited view.
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        placeholderView.setBackgroundResource(ColorRes.transparent);
        return placeholderView;
    }

    @Override
    protected void initData() {
        // Shows the default placeholder until the first response arrives; each observer switches
        // to content on its own result.
        showPlaceholderDefault();
        loadAllData();
    }

    /**
     * Starts the three requests separately, with no order among them. The arguments match the
     * reset state: goal toggle off, six matches, both recent toggles off.
     */
    private void loadAllData(){
        viewModel.loadIntegralRecords();
        viewModel.loadGoalDistribution(false);
        viewModel.loadRecentRecords(6, false, false);
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();

        viewModel.goalDistribution.observe(this, new LiveDataObserver<GoalDistributeResult>() {
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                // After the base handling, every observer sends errors to the shared onLoadError
                // path.
                onLoadError(errorCode, msg);
            }

            @Override
            public void onSuccess(GoalDistributeResult data) {
                // Each of the three observers repeats this hide, show-content and finish-refresh
                // step, so whichever response comes first reveals the content.
                hideLoadingDialog();
                showPlaceholderContent();
                refreshLayout.finishRefresh();

                showGoalPeriod(data.getMostGoalPeriod());
                // Host totals go to secondText and secondPeriodResult, guest totals to firstText
                // and firstPeriodResult. Each period bar takes its largest part as the high text
                // and the whole distribution as tick labels.
                binding.secondText.setText(data.getHostTeamTotalGoal());
                binding.firstText.setText(data.getGuestTeamTotalGoal());
                binding.secondPeriodResult.setHighText(data.getHostTeamGoalDistribute().getMaxPart());
                binding.firstPeriodResult.setHighText(data.getGuestTeamGoalDistribute().getMaxPart());
                binding.secondPeriodResult.setTickMarkTextArray(data.getHostTeamGoalDistribute().toArray());
                binding.firstPeriodResult.setTickMarkTextArray(data.getGuestTeamGoalDistribute().toArray());
            }
        });

        viewModel.recentRecord.observe(this, new LiveDataObserver<TeamRecentRecord>() {
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                onLoadError(errorCode, msg);
            }

            @Override
            public void onSuccess(TeamRecentRecord data) {
                hideLoadingDialog();
                showPlaceholderContent();
                refreshLayout.finishRefresh();

                TeamRecentRecordData hostData = data.getHomeTeamRecord();
                TeamRecentRecordData customData = data.getAwayTeamRecord();
                // The bars use the rate values directly. The texts pair a total with its per-game
                // value: the host side reads total(perGame) and the away side reads
                // (perGame)total. The final false keeps the row visible even when both texts are
                // "-".
                populatePointsView(binding.secondPoints,
                        hostData.getHostGoalsRate(),
                        customData.getHostGoalsRate(),
                        formatWithBrackets(hostData.getTotalGoals(), hostData.getPointsGetPerGame()),
                        formatBracketsPrefix(customData.getTotalGoals(), customData.getPointsGetPerGame()), false);
                populatePointsView(binding.fifthPoints,
                        hostData.getHostLoseGoalsRate(),
                        customData.getHostLoseGoalsRate(),
                        formatWithBrackets(hostData.getTotalLoseGoals(), hostData.getPointsLostPerGame()),
                        formatBracketsPrefix(customData.getTotalLoseGoals(), customData.getPointsLostPerGame()), false);

                // An empty win rate is shown as "-", but the bar length is still parsed from the
                // raw string.
                String hWRate = hostData.getWRate();
                if(isEmptyText(hWRate)){
                    hWRate = "-";
                }

                String cWRate = customData.getWRate();
                if(isEmptyText(cWRate)){
                    cWRate = "-";
                }

                // Each bar length is the parsed percentage divided by 100f, so a parsed 65 gives
                // 0.65 and 100 gives 1.0.
                populatePointsView(binding.eleventhPoints,
                        NumberUtils.parseIntTrimmed(hostData.getWRate())/100f,
                        NumberUtils.parseIntTrimmed(customData.getWRate())/100f,
                        hWRate,
                        cWRate, false);

                // The parsed rate sets the bar, and the text pairs the rate with the lost rate. A
                // rate of 60 with a lost rate of 40 reads "60(40)" on the host side and "(40)60"
                // on the away side.
                populatePointsView(binding.firstPoints,
                        NumberUtils.parseIntTrimmed(hostData.getAsiaRate())/100f,
                        NumberUtils.parseIntTrimmed(customData.getAsiaRate())/100f,
                        formatWithBrackets(hostData.getAsiaRate(),hostData.getAsiaLostRate()),
                        formatBracketsPrefix(customData.getAsiaRate(),customData.getAsiaLostRate()), false);

                // A non-empty streak text is shown on the left. Text containing 胜 gets the theme
                // color and any other text gets color_956A6A. An empty streak hides the label, so
                // an earlier load's text does not stay on screen.
                if(!isEmptyText(hostData.getContinuousStatus())){
                    binding.firstPoints.getTvDuplicateSeqLeft().setVisibility(View.VISIBLE);
                    binding.firstPoints.getTvDuplicateSeqLeft().setText(hostData.getContinuousStatus());
                    if(hostData.getContinuousStatus().contains("胜")){
                        binding.firstPoints.getTvDuplicateSeqLeft().setTextColor(getResources().getColor(ColorRes.color_theme_color));
                    }else {
                        binding.firstPoints.getTvDuplicateSeqLeft().setTextColor(getResources().getColor(ColorRes.color_956A6A));
                    }
                }else {
                    binding.firstPoints.getTvDuplicateSeqLeft().setVisibility(View.GONE);
                }

                // The away streak label follows the same visibility and color rule on the right
                // side.
                if(!isEmptyText(customData.getContinuousStatus())){
                    binding.firstPoints.getTvDuplicateSeqRight().setVisibility(View.VISIBLE);
                    binding.firstPoints.getTvDuplicateSeqRight().setText(customData.getContinuousStatus());
                    if(customData.getContinuousStatus().contains("胜")){
                        binding.firstPoints.getTvDuplicateSeqRight().setTextColor(getResources().getColor(ColorRes.color_theme_color));
                    }else {
                        binding.firstPoints.getTvDuplicateSeqRight().setTextColor(getResources().getColor(ColorRes.color_956A6A));
                    }
                }else {
                    binding.firstPoints.getTvDuplicateSeqRight().setVisibility(View.GONE);
                }

                // An empty over/under rate is shown as "-", just like the win rate above; the bar
                // is still parsed from the raw value.
                String hDxRate = hostData.getDxRate();
                if(isEmptyText(hDxRate)){
                    hDxRate = "-";
                }

                String cDxRate = customData.getDxRate();
                if(isEmptyText(cDxRate)){
                    cDxRate = "-";
                }

                populatePointsView(binding.eighthPoints,
                        NumberUtils.parseIntTrimmed(hostData.getDxRate())/100f,
                        NumberUtils.parseIntTrimmed(customData.getDxRate())/100f,
                        hDxRate,
                        cDxRate, false);

                // Only the host lists are reordered by reverseRecentChunks, and that call also
                // reorders the host's own list; the away lists are used as received.
                List<String> hWinList = reverseRecentChunks(hostData.getWinList());
                binding.firstRecordDetails.getHomeChat().setStringIcons(hWinList);
                binding.firstRecordDetails.getAwayChat().setStringIcons(customData.getWinList());

                List<String> hAsiaList = reverseRecentChunks(hostData.getAsiaList());
                binding.secondRecordDetails.getHomeChat().setStringIcons(hAsiaList);
                binding.secondRecordDetails.getAwayChat().setStringIcons(customData.getAsiaList());

                List<String> hDxList = reverseRecentChunks(hostData.getDxList());
                binding.thirdRecordDetails.getHomeChat().setStringIcons(hDxList);
                binding.thirdRecordDetails.getAwayChat().setStringIcons(customData.getDxList());
            }
        });

        viewModel.integralRecord.observe(this, new LiveDataObserver<TeamIntegralRecord>() {
            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                onLoadError(errorCode, msg);
            }

            @Override
            public void onSuccess(TeamIntegralRecord data) {
                hideLoadingDialog();
                showPlaceholderContent();
                refreshLayout.finishRefresh();

                TeamIntegralRank hostData = data.getHomeTeamRecord();
                TeamIntegralRank customData = data.getAwayTeamRecord();
                // bindPointsView passes true, so any standings row whose two texts are both "-" is
                // hidden. Score and rank read as "score/rank", for example "45/3".
                bindPointsView(binding.fourthPoints,
                        hostData.getHostScoreRate(),
                        customData.getHostScoreRate(),
                        formatSlashPair(hostData.getScore(), hostData.getRank()),
                        formatSlashPair(customData.getScore(), customData.getRank()));
                // The texts read win/lose/draw in that order, so 12 wins, 5 losses and 3 draws
                // read "12/5/3".
                bindPointsView(binding.seventhPoints,
                        hostData.getWRate(),
                        customData.getWRate(),
                        formatTriplePair(hostData.getWinNum(), hostData.getLoseNum(), hostData.getDrawNum()),
                        formatTriplePair(customData.getWinNum(), customData.getLoseNum(), customData.getDrawNum()));
                // The goal, conceded, penalty, goal-kick and shots rows all use the host
                // total(avg) and away (avg)total layout.
                bindPointsView(binding.ninthPoints,
                        hostData.getHostGoalsRate(),
                        customData.getHostGoalsRate(),
                        formatWithBrackets(hostData.getTotalGoals(), hostData.getAvgGoals()),
                        formatBracketsPrefix(customData.getTotalGoals(), customData.getAvgGoals()));
                bindPointsView(binding.sixthPoints,
                        hostData.getHostLoseGoalsRate(),
                        customData.getHostLoseGoalsRate(),
                        formatWithBrackets(hostData.getLoseGoals(), hostData.getAvgLoseGoals()),
                        formatBracketsPrefix(customData.getLoseGoals(), customData.getAvgLoseGoals()));

                bindPointsView(binding.thirdPoints,
                        hostData.getHostPenaltiesRate(),
                        customData.getHostPenaltiesRate(),
                        formatWithBrackets(hostData.getPenalties(), hostData.getAvgPenalties()),
                        formatBracketsPrefix(customData.getPenalties(), customData.getAvgPenalties()));

                bindPointsView(binding.twelfthPoints,
                        hostData.getHostGoalKicksRate(),
                        customData.getHostGoalKicksRate(),
                        formatWithBrackets(hostData.getGoalKicks(), hostData.getAvgGoalKicks()),
                        formatBracketsPrefix(customData.getGoalKicks(), customData.getAvgGoalKicks()));

                bindPointsView(binding.tenthPoints,
                        hostData.getHostShotsOnGoalRate(),
                        customData.getHostShotsOnGoalRate(),
                        formatWithBrackets(hostData.getShotsOnGoal(), hostData.getAvgShotsOnGoal()),
                        formatBracketsPrefix(customData.getShotsOnGoal(), customData.getAvgShotsOnGoal()));
            }
        });
    }

    /**
     * Highlights the bar with the larger rate. If the left is larger, home is high and away is
     * normal. If the right is larger, home is normal and away is high. A tie leaves both normal.
     * For example, 0.6 against 0.4 highlights only the home bar. checkId carries the away drawable
     * to the shared setHigh call at the end.
     */
    private void setRateBarColors(RateBarView left, RateBarView right, float leftRate, float rightRate){
        int checkId;
        if(leftRate > rightRate){
            checkId = DrawableIds.rate_bar_home_high;
            left.setHigh(checkId);
            checkId = DrawableIds.rate_bar_away_normal;
        }else if(leftRate < rightRate){
            checkId = DrawableIds.rate_bar_home_normal;
            left.setHigh(checkId);
            checkId = DrawableIds.rate_bar_away_high;
        }else {
            left.setHigh(DrawableIds.rate_bar_home_normal);
            checkId = DrawableIds.rate_bar_away_normal;
        }
        right.setHigh(checkId);
    }

    /**
     * A shortcut that passes true, so a row is hidden when both texts are "-"; the standings rows
     * use it.
     */
    private void bindPointsView(PointsView view,float hRate, float leftRate, String hLeft, String hRight){
        populatePointsView(view, hRate, leftRate, hLeft, hRight, true);
    }

    /**
     * The flag i decides whether a row whose two texts are both "-" is hidden; when it is false
     * the row is always shown. Visibility is set to VISIBLE on every fill, so a row hidden by an
     * earlier load comes back once data arrives.
     */
    private void populatePointsView(PointsView view,float hRate, float leftRate, String hLeft, String hRight, boolean i){
        if("-".equals(hLeft) && "-".equals(hRight) && i){
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        setRateBarColors(view.getHomeRateBar(), view.getAwayRateBar(), hRate, leftRate);
        view.getHomeRateBar().setRate(hRate);
        view.getAwayRateBar().setRate(leftRate);
        view.getTvHome().setText(hLeft);
        view.getTvAway().setText(hRight);
    }

    /**
     * Each entry is a 1-based 15-minute slot: slot n covers (n-1)*15 to n*15. For [3, 6] the text
     * reads 两队最易进球时间段为30'-45'，75'-90' and the seek bar gets the ranges 30-45 and 75-90. A null or
     * empty list clears the bar and shows the 00-00 text.
     */
    private void showGoalPeriod(List<Integer> period){
        if (period == null || period.size() == 0){
            binding.rangeSeekBar.setProgress(null);
            binding.thirdText.setText("两队最易进球时间段为00‘-00’");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder("两队最易进球时间段为");
        List<RangeSeekBar.Range> ranges = new ArrayList<>(period.size());
        // needSplit puts the comma before every entry except the first.
        boolean needSplit = false;
        for (Integer per: period){
            if (needSplit){
                stringBuilder.append("，");
            }
            int mStart = 0;
            // A slot of 0 or below keeps the start at 0, so slot 0 gives the range 0-0.
            if(per > 0){
                mStart = (per - 1) * 15;
            }
            int mEnd = per * 15;
            // A start of 0 prints as "00", so slot 1 reads 00'-15'.
            if(mStart == 0){
                stringBuilder.append("00");
            }else {
                stringBuilder.append(mStart);
            }
            stringBuilder.append("'-");
            stringBuilder.append(mEnd);
            stringBuilder.append("'");

            ranges.add(new RangeSeekBar.Range(mStart, mEnd));
            needSplit = true;
        }
        binding.rangeSeekBar.setProgress(ranges);
        binding.thirdText.setText(stringBuilder.toString());
    }

    /**
     * The "data" key must match the one read in onPrepareData; putSerializable requires that the
     * record can be serialized.
     */
    public static FBComparatorFragment newInstance(MatchTeamInfo record) {
        FBComparatorFragment fragment = new FBComparatorFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", record);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lists of up to 10 items are reversed in place, and the same list is returned. Longer lists
     * are reversed inside consecutive 10-item blocks, and the blocks keep their order: a1..a12
     * becomes a10..a1, a12, a11. The blocks are subList views, so the caller's list is reordered
     * as well, and a new list holding the result is returned.
     */
    public static List<String> reverseRecentChunks(List<String> originalList) {
        if (originalList.size() <= 10) {
            Collections.reverse(originalList);
        } else {
            List<List<String>> chunked = partitionList(originalList, 10);
            for (List<String> chunk : chunked) {
                Collections.reverse(chunk);
            }
            originalList = new ArrayList<>();
            for (List<String> chunk : chunked) {
                originalList.addAll(chunk);
            }
        }
        return originalList;
    }

    /**
     * Returns subList views rather than copies, so changing a chunk also changes list. The last
     * chunk holds what is left over, so 25 items at size 10 give chunks of 10, 10 and 5. chunkSize
     * must be above zero.
     */
    public static List<List<String>> partitionList(List<String> list, int chunkSize) {
        List<List<String>> result = new ArrayList<>();

        int size = list.size();
        for (int i = 0; i < size; i += chunkSize) {
            result.add(list.subList(i, Math.min(i + chunkSize, size)));
        }
        return result;
    }

    @Override
    protected void onPrepareData() {
        // The view model is fetched first so that it exists even without arguments. A missing
        // "data" entry is replaced by an empty MatchTeamInfo, so matchTeamInfo stays null only
        // when there are no arguments at all.
        viewModel = getViewModel2(FBComparatorVM.class);
        if (getArguments() != null) {
            matchTeamInfo = (MatchTeamInfo) getArguments().get("data");
            if(matchTeamInfo == null){
                matchTeamInfo = new MatchTeamInfo();
            }
            viewModel.setMatchInfo(matchTeamInfo);
        }
    }

    /**
     * The shared error path for all three observers. It clears the loading and refresh state and
     * shows content. Only when the network is down does it switch the placeholder to its loading
     * state with the message.
     */
    public void onLoadError(int errorCode, String msg){
        hideLoadingDialog();
        showPlaceholderContent();
        refreshLayout.finishRefresh();
        if (!NetworkUtils.isConnected()) {
            showPlaceholderLoading(msg);
        }
    }

    /**
     * Returns "-" only when both sides are empty. Otherwise each empty side becomes "-", so ("45",
     * null) gives "45/-".
     */
    private String formatSlashPair(String h, String c){
        if(isEmptyText(h) && isEmptyText(c)){
            return "-";
        }else{
            if(isEmptyText(h)){
                h = "-";
            }
            if(isEmptyText(c)){
                c = "-";
            }
        }

        return String.format("%s/%s", h, c);
    }

    /**
     * Gives "-" only when all three are empty; (null, "5", "3") gives "-/5/3".
     */
    private String formatTriplePair(String first, String second, String third){
        if(isEmptyText(first) && isEmptyText(second) && isEmptyText(third)){
            return "-";
        }else{
            if(isEmptyText(first)){
                first = "-";
            }
            if(isEmptyText(second)){
                second = "-";
            }
            if(isEmptyText(third)){
                third = "-";
            }
        }

        return String.format("%s/%s/%s", first, second, third);
    }

    /**
     * ("30", "1.5") gives "30(1.5)", and (null, "1.5") gives "-(1.5)".
     */
    private String formatWithBrackets(String h, String c){
        if(isEmptyText(h) && isEmptyText(c)){
            return "-";
        }else{
            if(isEmptyText(h)){
                h = "-";
            }
            if(isEmptyText(c)){
                c = "-";
            }
        }

        return String.format("%s(%s)", h, c);
    }

    /**
     * Puts the second value first, in brackets: ("30", "1.5") gives "(1.5)30", the mirror of
     * formatWithBrackets for the away side.
     */
    private String formatBracketsPrefix(String h, String c){
        if(isEmptyText(h) && isEmptyText(c)){
            return "-";
        }else{
            if(isEmptyText(h)){
                h = "-";
            }
            if(isEmptyText(c)){
                c = "-";
            }
        }

        return String.format("(%s)%s", c, h);
    }

    /**
     * Position 1 gives 10 and 2 gives 20; 0 and any other position give 6.
     */
    private int matchCountFor(int currentSelected){
        int matchCount = 6;
        if(currentSelected == 1){
            matchCount = 10;
        }else if(currentSelected == 2){
            matchCount = 20;
        }
        return matchCount;
    }

    /**
     * Only null or zero length counts as empty, so a string of spaces is shown as it is.
     */
    public boolean isEmptyText(String s) {
        return s == null || s.length() == 0;
    }

}
