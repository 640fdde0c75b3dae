/*
 * Shows a user's publishing analysis screen: a header with a record summary, three ranking cards,
 * a paged graph and filter controls, placed above a child list fragment inside a pull-to-refresh
 * layout. onPrepareData reads the PersonalInfo argument and view model, initViews inflates the
 * header and adds the list fragment, initEvents wires the listeners, and initData asks the view
 * model to load analysis and trend data. When the view model's spaceLiveData emits, the bean is
 * turned into four datasets (trend line, play-type bars, match bars, odds bars) that feed the
 * graph view in page order. Filter and refresh actions are broadcast through LiveEventBus keys
 * suffixed with this fragment's hashCode, the same value passed to the list fragment as its parent
 * hash code.
 */
package com.fenlelia.vip.hxty2.view.ui.fragemnt;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.widget.Selector;
import com.fenlelia.vip.hxty1.data.MaterialParams;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.hxty2.entity.MaterialLineChatViewData;
import com.fenlelia.vip.hxty2.entity.MaterialPlayBar;
import com.fenlelia.vip.hxty2.model.entity.SpaceAnalysisBean;
import com.fenlelia.vip.hxty2.model.vm.MaterialAnaVM;
import com.fenlelia.vip.hxty2.view.ui.home.MaterialPublishListFragment;
import com.fenlelia.vip.hxty2.view.widget.MaterialFilterDialog;
import com.fenlelia.vip.hxty2.view.widget.MaterialZoneFilterView;
import com.fenlelia.vip.hxty2.widget.MaterialGraphView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.DateUtils;

import resources.R;

import app.livedata.LiveDataResult;

import app.strings.StringConstants;

/**
 * Registered with the router under this path; newInstance is the direct way to build it with a
 * PersonalInfo argument.
 */
@Route(path = "/INFORMATION/MaterialPublishFragment")
public class MaterialPublishFragment extends BaseRefreshFragment {

    /**
     * Owner of the analysed data. It is never null after onPrepareData, which substitutes an empty
     * PersonalInfo when the argument is missing, so the userId reads in initData and
     * createListFragment don't hit a null object.
     */
    private PersonalInfo personalInfo;

    private TextView recordText;

    /**
     * Child list shown under the header; created in initViews and cleared in onDestroy.
     */
    MaterialPublishListFragment listFragment;

    /**
     * Transaction that added listFragment, kept so onDestroy can reference it again.
     */
    FragmentTransaction fragmentTransaction;

    /**
     * Header inflated without a parent in initViews. It is not attached here but handed to the
     * child list through setHeaderView once KEY_FINISH_REFRESH reports true.
     */
    private View headerView;

    private MaterialGraphView<Object> graphView;

    private SmartRefreshLayout refreshLayout;

    private TextView summaryText;

    private Selector sortSelector;

    private ViewGroup winRankLayout;

    private ViewGroup responseRankLayout;

    private ViewGroup streakRankLayout;

    private TextView tabTitleText;

    /**
     * Index of the graph page currently shown, updated by onPageSelected and passed with every
     * bindData and refreshData call; it starts at 0, the trend page.
     */
    private int selectedTab;

    private MaterialZoneFilterView zoneFilterView;

    /**
     * Dialog wrapping zoneFilterView; it is opened by tapping filterContainer and dismissed once
     * the zone selection changes.
     */
    private MaterialFilterDialog filterDialog;

    private Selector filterSelector;

    private ViewGroup filterContainer;

    private MaterialAnaVM analysisViewModel;//分析

    /**
     * Linear search returning the first non-null entry whose play type equals playType. It returns
     * null when the list is null, empty or has no match, and a null result leaves the caller's bar
     * without rates.
     */
    private SpaceAnalysisBean.PlayStatistics findPlayStatistics(int playType, List<SpaceAnalysisBean.PlayStatistics> playStatisticList) {
        if (playStatisticList != null && !playStatisticList.isEmpty())
            for (SpaceAnalysisBean.PlayStatistics playStatistics : playStatisticList)
                if (playStatistics != null && playType == playStatistics.getPlayType()) {
                    return playStatistics;
                }
        return null;
    }

    /**
     * Turns trend statistics into parallel date, win and response lists of equal length. A rate
     * that is null or whose parsed integer is negative becomes "0", so each list holds one
     * non-null entry per date.
     */
    private MaterialLineChatViewData buildTrendChartData(SpaceAnalysisBean bean) {
        List<SpaceAnalysisBean.TrendStatistics> trendStatisticsList = bean.getTrendStatistics();
        MaterialLineChatViewData realData = new MaterialLineChatViewData();
        if (trendStatisticsList != null && !trendStatisticsList.isEmpty()) {
            List<String> dateList = new ArrayList<>();
            List<String> winList = new ArrayList<>();
            List<String> responseList = new ArrayList<>();

            int size = trendStatisticsList.size();
            for (int i = 0; i < size; i++) {
                SpaceAnalysisBean.TrendStatistics trendStatistics = trendStatisticsList.get(i);
                dateList.add(trendStatistics.getDate());
                String wRate = trendStatistics.getWRate();
                if (wRate != null && NumberUtils.parseInt(wRate) >= 0) {
                    winList.add(wRate);
                } else {
                    winList.add("0");
                }
                String responseRate = trendStatistics.getResponseRate();
                if (responseRate == null || NumberUtils.parseInt(responseRate) < 0) {
                    responseList.add("0");
                } else {
                    responseList.add(responseRate);
                }
            }
            realData.setType("win");
            realData.setDateList(dateList);
            realData.setWinList(winList);
            realData.setResponseList(responseList);

        } else {
            // With no trend data, a flat seven-day placeholder is built instead, so the chart
            // still has an axis.
            List<String> dateList = new ArrayList<>();
            List<String> winList = new ArrayList<>();
            List<String> responseList = new ArrayList<>();

            long now = System.currentTimeMillis();
            for (int i = 0; i < 7; i++) {
                // Day i is now minus i whole days in milliseconds, formatted as MM-dd; i = 0 is
                // today and i = 6 is six days earlier.
                dateList.add(DateUtils.formatMillis(now - 24 * 60 * 60 * 1000L * i, "MM-dd"));
                winList.add("0");
                responseList.add("0");
            }
            // The loop produced dates newest first; reversing puts the oldest first (six days ago
            // through today). Since every value is "0", only the dates need reordering.
            Collections.reverse(dateList);
            realData.setType("win");
            realData.setDateList(dateList);
            realData.setWinList(winList);
            realData.setResponseList(responseList);
        }
        return realData;
    }

    /**
     * Builds exactly five match bars, taking index i from the win-rate list and the response-rate
     * list separately, so one bar can pair the win name and response name of different matches. A
     * missing entry leaves that half of the bar without a rate and labelled "-".
     */
    private List<MaterialPlayBar> buildWinRateBars(SpaceAnalysisBean bean) {
        List<MaterialPlayBar> list = new ArrayList<>();
        List<SpaceAnalysisBean.MatchStatistics> matchWStatisticsList = bean.getMatchWRateStatistics();
        List<SpaceAnalysisBean.MatchStatistics> matchResponseStatisticsList = bean.getMatchResponseRateStatistics();

        List<SpaceAnalysisBean.MatchStatistics> matchWStatisticsListReal = ValueUtils.emptyIfNull(matchWStatisticsList);
        List<SpaceAnalysisBean.MatchStatistics> matchResponseStatisticsListReal = ValueUtils.emptyIfNull(matchResponseStatisticsList);
        float[] winPercents = new float[5];
        float[] responsePercents = new float[5];
        // Per-bar background: each Point carries two color ints in x and y rather than
        // coordinates, and is passed whole to setContentBGColor.
        Point[] colors = new Point[]{
                new Point(Color.parseColor("#76ACFF"), Color.parseColor("#96BFFF")),
                new Point(Color.parseColor("#FF7D7D"), Color.parseColor("#EC6868")),
                new Point(Color.parseColor("#8F95FF"), Color.parseColor("#6E75E5")),
                new Point(Color.parseColor("#D778FF"), Color.parseColor("#9B59E0")),
                new Point(Color.parseColor("#90BDFF"), Color.parseColor("#54A3FF"))
        };

        int[] textColors = new int[]{
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff")
        };

        // Largest non-negative response rate of the five, used to scale the response bars relative
        // to the best one.
        float maxResponseRate = 0f;
        for (int i = 0; i < 5; i++) {
            MaterialPlayBar bar = new MaterialPlayBar();

            SpaceAnalysisBean.MatchStatistics matchWStatistics = getMatchStatisticsAt(matchWStatisticsListReal, i);
            SpaceAnalysisBean.MatchStatistics matchResponseStatistics = getMatchStatisticsAt(matchResponseStatisticsListReal, i);
            //胜率
            if (matchWStatistics != null) {
                String realName = TextUtils.isEmpty(matchWStatistics.getName()) ? "" : matchWStatistics.getName();
                // Names longer than four characters are cut to four by StringUtils.truncate, and
                // "..." is appended to keep the bar label short.
                if (realName.length() > 4) {
                    realName = StringUtils.truncate(realName, 4) + "...";
                }
                bar.setWinName(realName);
                bar.setWRate(matchWStatistics.getWRate());
                bar.setWinCount(matchWStatistics.getCount());

            }

            if (matchResponseStatistics != null) {
                String realName = TextUtils.isEmpty(matchResponseStatistics.getName()) ? "" : matchResponseStatistics.getName();
                if (realName.length() > 4) {
                    realName = StringUtils.truncate(realName, 4) + "...";
                }
                bar.setResponseName(realName);
                bar.setResponseRate(matchResponseStatistics.getResponseRate());
                bar.setResponseCount(matchResponseStatistics.getCount());

            }

            // A side with no entry or an empty name shows "-" instead of a blank label.
            if (TextUtils.isEmpty(bar.getWinName())) {
                bar.setWinName("-");
            }
            if (TextUtils.isEmpty(bar.getResponseName())) {
                bar.setResponseName("-");
            }

            bar.setContentColor(textColors[i]);
            bar.setContentBGColor(colors[i]);

            // Rates are percentage strings; a negative parsed value is clamped to 0 before
            // scaling.
            float winRate = NumberUtils.parseFloat(bar.getWRate());
            float responseRate = NumberUtils.parseFloat(bar.getResponseRate());
            winPercents[i] = winRate < 0 ? 0f : winRate;
            responsePercents[i] = responseRate < 0 ? 0f : responseRate;
            maxResponseRate = Math.max(maxResponseRate, responsePercents[i]);
            list.add(bar);

        }

        // Second pass, once the maximum is known. Win bars are absolute (rate "65" gives 0.65),
        // while response bars are relative to the maximum (rates 20, 40, 10 give 0.5, 1.0, 0.25).
        // When every response rate is 0, all response percents are 0 instead of dividing by zero.
        for (int i = 0; i < 5; i++) {
            MaterialPlayBar bar = list.get(i);
            bar.setWinPercent(winPercents[i] / 100);
            bar.setResponsePercent(maxResponseRate <= 0 ? 0 : responsePercents[i] / maxResponseRate);
        }

        return list;
    }

    /**
     * Bounds-checked get that returns null for a null list or an index outside it;
     * buildWinRateBars relies on this when a list is shorter than five.
     */
    private SpaceAnalysisBean.MatchStatistics getMatchStatisticsAt(List<SpaceAnalysisBean.MatchStatistics> list, int index) {
        if (list != null && index >= 0 && list.size() > index) {
            return list.get(index);
        }
        return null;
    }

    /**
     * Finds the first non-null distribution whose name equals the bucket label exactly. name must
     * be non-null, which holds for the textArr labels passed by buildOdsBars.
     */
    private SpaceAnalysisBean.OdsDistributions findOdsDistribution(List<SpaceAnalysisBean.OdsDistributions> odsDistributions, String name) {
        if (odsDistributions != null && !odsDistributions.isEmpty())
            for (SpaceAnalysisBean.OdsDistributions distributions : odsDistributions)
                if (distributions != null && name.equals(distributions.getName())) {
                    return distributions;
                }
        return null;
    }

    /**
     * Builds five odds-bucket bars whose labels are also the lookup keys, so a server entry only
     * lands in a bucket when its name matches one of these strings character for character.
     * Unmatched buckets keep empty rates and scale to 0; scaling follows the same two-pass rule as
     * buildWinRateBars.
     */
    private List<MaterialPlayBar> buildOdsBars(SpaceAnalysisBean bean) {
        List<MaterialPlayBar> list = new ArrayList<>();
        List<SpaceAnalysisBean.OdsDistributions> odsDistributions = bean.getOdsStatistics();
        if (odsDistributions == null) {
            odsDistributions = new ArrayList<>();
        }
        String[] textArr = new String[]{
                "≤1.50", "1.51~1.80", "1.81~2.00", "2.01~2.20", "≥2.21"
        };

        float[] winPercents = new float[5];
        float[] responsePercents = new float[5];
        float maxResponseRate = 0f;
        for (int i = 0; i < 5; i++) {
            MaterialPlayBar bar = new MaterialPlayBar();
            bar.setWinName(textArr[i]);
            bar.setResponseName(textArr[i]);
            bar.setContentColor(Color.parseColor("#ffffff"));
            bar.setContentBGColor(new Point(
                    Color.parseColor("#76ACFF"),
                    Color.parseColor("#96BFFF")
            ));

            SpaceAnalysisBean.OdsDistributions realOds = findOdsDistribution(odsDistributions, textArr[i]);
            if (realOds != null) {
                bar.setWRate(realOds.getWRate());
                bar.setResponseRate(realOds.getResponseRate());

                // The bucket's single count is shown on both the win and the response side.
                bar.setWinCount(realOds.getCount());
                bar.setResponseCount(realOds.getCount());
            }

            float winRate = NumberUtils.parseFloat(bar.getWRate());
            float responseRate = NumberUtils.parseFloat(bar.getResponseRate());
            winPercents[i] = winRate < 0 ? 0f : winRate;
            responsePercents[i] = responseRate < 0 ? 0f : responseRate;
            maxResponseRate = Math.max(maxResponseRate, responsePercents[i]);
            list.add(bar);
        }

        for (int i = 0; i < 5; i++) {
            MaterialPlayBar bar = list.get(i);
            bar.setWinPercent(winPercents[i] / 100);
            bar.setResponsePercent(maxResponseRate <= 0 ? 0 : responsePercents[i] / maxResponseRate);
        }

        return list;
    }

    /**
     * Builds five play-type bars in the fixed label order of textArr, looking each one up by the
     * type code at the same position in plays. Unmatched types keep empty rates and scale to 0.
     */
    private List<MaterialPlayBar> buildPlayTypeBars(SpaceAnalysisBean bean) {
        List<MaterialPlayBar> list = new ArrayList<>();
        List<SpaceAnalysisBean.PlayStatistics> playStatisticsList = bean.getPlayStatistics();
        if (playStatisticsList == null) {
            playStatisticsList = new ArrayList<>();
        }

        String[] textArr = new String[]{
                StringConstants.playTypeFive(), StringConstants.PLAY_TYPE_ONE, StringConstants.PLAY_TYPE_TWO,
                StringConstants.PLAY_TYPE_THREE, StringConstants.PLAY_TYPE_FOUR
        };
        //与 textArr 一一对应的玩法类型
        int[] plays = new int[]{
                5, 1, 2, 3, 4
        };
        float[] winPercents = new float[5];
        float[] responsePercents = new float[5];
        float maxResponseRate = 0f;
        for (int i = 0; i < 5; i++) {
            MaterialPlayBar bar = new MaterialPlayBar();
            bar.setWinName(textArr[i]);
            bar.setResponseName(textArr[i]);
            bar.setContentColor(Color.parseColor("#ffffff"));
            bar.setContentBGColor(new Point(
                    Color.parseColor("#76ACFF"),
                    Color.parseColor("#96BFFF")
            ));

            SpaceAnalysisBean.PlayStatistics realPlayStatistics = findPlayStatistics(plays[i], playStatisticsList);
            if (realPlayStatistics != null) {
                bar.setWRate(realPlayStatistics.getWRate());
                bar.setResponseRate(realPlayStatistics.getResponseRate());
                bar.setWinCount(realPlayStatistics.getCount());
                bar.setResponseCount(realPlayStatistics.getCount());
            }

            float winRate = NumberUtils.parseFloat(bar.getWRate());
            float responseRate = NumberUtils.parseFloat(bar.getResponseRate());
            winPercents[i] = winRate < 0 ? 0f : winRate;
            responsePercents[i] = responseRate < 0 ? 0f : responseRate;
            maxResponseRate = Math.max(maxResponseRate, responsePercents[i]);

            list.add(bar);
        }

        for (int i = 0; i < 5; i++) {
            MaterialPlayBar bar = list.get(i);
            bar.setWinPercent(winPercents[i] / 100);
            bar.setResponsePercent(maxResponseRate <= 0 ? 0 : responsePercents[i] / maxResponseRate);
        }

        return list;
    }

    /**
     * Stores personalInfo as a Serializable under the "personalInfo" key that onPrepareData reads
     * back.
     */
    public static MaterialPublishFragment newInstance(PersonalInfo personalInfo) {
        MaterialPublishFragment fragment = new MaterialPublishFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", personalInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Null until initViews has looked it up.
     */
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Fills the three rank cards. Empty fields fall back to "0%", "0" or "-" so a default bean
     * still renders, and "%" is appended to a rate only when the rate is present.
     */
    private void bindRankViews(SpaceAnalysisBean bean) {
        String winRate = TextUtils.isEmpty(bean.getWRate()) ? "0%" : bean.getWRate() + "%";
        String winRank = TextUtils.isEmpty(bean.getWinRank()) ? "-" : bean.getWinRank();
        ((TextView) winRankLayout.findViewById(R.id.tv_value)).setText(winRate);
        ((TextView) winRankLayout.findViewById(R.id.tv_rank)).setText(StringConstants.WIN_RATE + "榜[" + winRank + getString(R.string.rank_suffix));

        String responseRate = !TextUtils.isEmpty(bean.getResponseRate()) ? bean.getResponseRate() + "%" : "0%";
        String responseRank = TextUtils.isEmpty(bean.getResponseRank()) ? "-" : bean.getResponseRank();
        ((TextView) responseRankLayout.findViewById(R.id.tv_value)).setText(responseRate);
        ((TextView) responseRankLayout.findViewById(R.id.tv_rank)).setText(StringConstants.RESPONSE_RATE + "榜[" + responseRank + getString(R.string.rank_suffix));

        String streak = TextUtils.isEmpty(bean.getContinuousRed()) ? "0" : bean.getContinuousRed();
        String streakRank = TextUtils.isEmpty(bean.getMaxStreakRank()) ? "-" : bean.getMaxStreakRank();
        ((TextView) streakRankLayout.findViewById(R.id.tv_value)).setText(streak);
        ((TextView) streakRankLayout.findViewById(R.id.tv_rank)).setText(StringConstants.STREAK + "榜[" + streakRank + getString(R.string.rank_suffix));
    }

    /**
     * The record text comes from the view model's buildSummary over the win, draw and lost counts.
     */
    private void updateRecordText(SpaceAnalysisBean bean) {
        recordText.setText(analysisViewModel.buildSummary(bean.getWinCount(), bean.getDrawCount(), bean.getLostCount()));
    }

    /**
     * Needs the views from initViews and the view model from onPrepareData, because every listener
     * here targets them.
     */
    @Override
    protected void initEvents() {
        // Match tab taps are broadcast with the tab index on a key unique to this fragment
        // instance.
        filterSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + MaterialPublishFragment.this.hashCode(), Integer.class).post(index);
            }
        });

        // A zone change always closes the dialog, and it broadcasts tab 0 on the same per-instance
        // key only when a remote reload is requested.
        zoneFilterView.setListener(new MaterialZoneFilterView.OnSelectChangeListener() {
            @Override
            public void onSelectChanged(boolean shouldRefreshRemote) {
                if (filterDialog != null)
                    filterDialog.dismiss();
                if (shouldRefreshRemote) {
                    LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + MaterialPublishFragment.this.hashCode(), Integer.class).post(0);
                }
            }
        });

        filterContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterDialog != null)
                    filterDialog.show();
            }
        });

        LiveEventBus.get("KEY_EVENT_MATERIAL_TAB_INDEXKEY_EVENT_MATERIAL_TAB_INDEX_", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer currentIndex) {

            }
        });

        // When the list reports the end of a load, the refresh layout's load-more state is ended;
        // the key carries this instance's hashCode.
        LiveEventBus
                .get("KEY_ANCHOR_REFRESH_END____" + hashCode(), Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        refreshLayout.finishLoadMore();
                    }
                });

        // Once a refresh finishes, the header is handed to the first child fragment. The cast
        // requires that child to be the list fragment added in initViews, and a false value does
        // nothing.
        LiveEventBus.get("KEY_FINISH_REFRESH", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean finished) {
                if (finished) {
                    MaterialPublishListFragment childFragment = (MaterialPublishListFragment) MaterialPublishFragment.this.getChildFragmentManager().getFragments().get(0);
                    childFragment.setHeaderView(headerView);
                }
            }
        });

        // A null payload is replaced by an empty bean so the header and graph still render their
        // defaults. The four datasets are added in graph page order (trend, play type, match,
        // odds), matching the titles in onPageSelected.
        analysisViewModel.spaceLiveData.observe(this, new Observer<LiveDataResult<SpaceAnalysisBean>>() {
            @Override
            public void onChanged(LiveDataResult<SpaceAnalysisBean> result) {
                SpaceAnalysisBean realData = result.getData();
                if (realData == null) {
                    realData = new SpaceAnalysisBean();
                }
                updateRecordText(realData);
                bindRankViews(realData);

                List<Object> dataList = new ArrayList<>();
                dataList.add(buildTrendChartData(realData));
                dataList.add(buildPlayTypeBars(realData));
                dataList.add(buildWinRateBars(realData));
                dataList.add(buildOdsBars(realData));
                // Rendering uses the current sort choice and the visible page.
                graphView.bindData(dataList, sortSelector.getCurrentSelected(), selectedTab);

            }
        });

        sortSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Re-sorts the graph for the chosen index on the visible page only, without
                // reloading data.
                graphView.refreshData(index, selectedTab);
            }
        });

        // The initial title matches page 0, before any page change fires.
        tabTitleText.setText(getString(R.string.graph_title_trend));
        graphView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(int pageIndex) {
                // Stored so later bindData and refreshData calls target this page; an index above
                // 3 leaves the title empty.
                selectedTab = pageIndex;
                String title = "";
                if (pageIndex == 0) {
                    title = getString(R.string.graph_title_trend);
                } else if (pageIndex == 1) {
                    title = StringConstants.PLAY_TYPE_TITLE;
                } else if (pageIndex == 2) {
                    title = getString(R.string.graph_title_match);
                } else if (pageIndex == 3) {
                    title = StringConstants.ODDS_TITLE;
                }

                tabTitleText.setText(title);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The summary text is replaced only when a non-null result with data arrives, so an empty
        // emission keeps the previous text.
        analysisViewModel.summaryLiveData.observe(this, new Observer<LiveDataResult<SpannableStringBuilder>>() {
            @Override
            public void onChanged(LiveDataResult<SpannableStringBuilder> result) {
                if (result != null && result.getData() != null) {
                    summaryText.setText(result.getData());
                }
            }
        });

    }

    /**
     * Pull-to-refresh reloads the analysis data and broadcasts tab 0 on this instance's key.
     */
    @Override
    protected void onRefresh() {
        initData();
        LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + hashCode(), Integer.class).post(0);
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_publish;
    }

    /**
     * Requests the space analysis for the WEEK period and the trend for the same user id; the
     * results arrive through the observers registered in initEvents.
     */
    @Override
    protected void initData() {
        analysisViewModel.loadSpaceAnalysis(ValueUtils.nullToEmpty(String.valueOf(personalInfo.getUserId())), "WEEK");
        analysisViewModel.loadTrend(String.valueOf(personalInfo.getUserId()));
    }

    /**
     * Sets up the view model and reads the PersonalInfo argument, substituting an empty bundle and
     * an empty PersonalInfo when either is absent, so later code can read personalInfo without
     * null checks.
     */
    @Override
    public void onPrepareData() {
        analysisViewModel = getViewModel(MaterialAnaVM.class);


        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        personalInfo = (PersonalInfo) args.getSerializable("personalInfo");
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
    }

    /**
     * Inflates the header, builds the zone filter view in code along with its dialog, configures
     * the refresh layout and both selectors, then commits the child list fragment into
     * list_container. Header views are found on headerView, while refreshLayout comes from the
     * fragment's own layout.
     */
    @Override
    protected void initViews() {
        // Inflating with a null root means the header's own layout params are not applied until it
        // is added to a parent.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_material_publish, null);
        recordText = headerView.findViewById(R.id.tv_record);
        summaryText = headerView.findViewById(R.id.tv_summary);
        tabTitleText = headerView.findViewById(R.id.tv_graph_title);
        sortSelector = headerView.findViewById(R.id.selector_sort);
        winRankLayout = headerView.findViewById(R.id.layout_win_rank);
        responseRankLayout = headerView.findViewById(R.id.layout_response_rank);
        zoneFilterView = new MaterialZoneFilterView(getActivity());
        filterDialog = new MaterialFilterDialog(getActivity(), zoneFilterView);
        streakRankLayout = headerView.findViewById(R.id.layout_streak_rank);
        streakRankLayout.findViewById(R.id.view_streak_extra).setVisibility(View.VISIBLE);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        filterSelector = headerView.findViewById(R.id.selector_match_tab);
        filterContainer = headerView.findViewById(R.id.layout_filter);

        initRefresh();
        setNestedScrollingEnabled2(true);
        setLoadMoreEnabled(false);

        sortSelector.setItems("按" + StringConstants.WIN_RATE, "按" + StringConstants.RESPONSE_RATE);
        // Both selectors start on their first item.
        sortSelector.setSelectItemNoAction(0);

        filterSelector.setItems(getString(R.string.tab_match_first), getString(R.string.tab_match_second));
        filterSelector.setSelectItemNoAction(0);
        TouchFeedback.INSTANCE.enableTouchShock(filterSelector);

        graphView = headerView.findViewById(R.id.graph_view);
        // The list is added as a child fragment, and createListFragment needs personalInfo to be
        // set already.
        FragmentManager fragmentManager = getChildFragmentManager();
        listFragment = createListFragment();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.list_container, listFragment)
                .commit();
    }

    /**
     * Returns -1 before initViews creates the zone filter view, otherwise its current selection.
     */
    public int getZoneSelectedIndex() {
        if (zoneFilterView == null) return -1;
        return zoneFilterView.getCurrentSelect();
    }

    /**
     * Returns -1 before initViews finds the match tab selector.
     */
    public int getFilterSelectedIndex() {
        if (filterSelector == null) return -1;
        return filterSelector.getCurrentSelected();
    }

    @Override
    protected void onViewClicked(View view) {

    }

    /**
     * Passes the user id as a string and this fragment's hashCode as parentHashCode, the same
     * value appended to the LiveEventBus keys used here. Because the method is protected, a
     * subclass can supply its own list fragment.
     */
    protected MaterialPublishListFragment createListFragment() {
        MaterialParams params = new MaterialParams();
        params.setUserId(String.valueOf(personalInfo.getUserId()));
        params.setParentHashCode(this.hashCode());
        return MaterialPublishListFragment.newInstance(params);
    }

    /**
     * When the fragment is destroyed, closes a filter dialog that is still showing and clears the
     * child list's data.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }

        if (listFragment != null) {
            listFragment.clearList();
            fragmentTransaction.remove(listFragment);
        }

    }

}
