/*
 * Shows a competition's standings list and its promotion bracket, loading both from
 * MatchIntegralVM whenever the page refreshes. Standings arrive through the integrals observer and
 * fill a RecyclerView adapter. Stages arrive as a row of selectable chips, and choosing a chip
 * asks the view model for that stage's bracket data; the integralData observer, renderBracket,
 * then lays out match cards and draws connector lines. Bracket layout works in passes grouped by
 * sequence type, 1 then 2 then 0, and each pass writes x/y coordinates back onto the promotion
 * objects so later passes and drawConnectors can read them. The container must be sized before
 * connectors are drawn, because the line bitmap takes its dimensions from the container's layout
 * params.
 */
package com.fenlelia.vip.hxty3.ui.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import codec.StringDecoder;

import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.ZoomLayout;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.base.BaseRefreshESportsFragment;
import com.fenlelia.vip.hxty3.model.MatchIntegral;
import com.fenlelia.vip.hxty3.model.MatchIntegralData;
import com.fenlelia.vip.hxty3.model.MatchIntegralPromotion;
import com.fenlelia.vip.hxty3.model.MatchIntegralStage;
import com.fenlelia.vip.hxty3.ui.adapter.MatchIntegralAdapter;
import com.fenlelia.vip.hxty3.vm.MatchIntegralVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import density.DensityUtil;

import app.common.TouchFeedback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.livedata.LiveDataResult;

import app.link.MatchNavigator;

import res.R;

import skin.ColorUtils;

import app.state2.StringUtils;

import app.util.DateUtils;
import app.util.DisplayUtils;
import app.util.ErrorMessages;
import app.util.ImageLoader;

/**
 * 积分/晋级图
 */
public class MatchIntegralFragment extends BaseRefreshESportsFragment {

    /**
     * Packs the match type, season id and auto-load flag into the fragment's arguments under keys
     * that onPreInit reads back with the same decoder calls; if the keys on the two sides differ,
     * the values come back as defaults.
     */
    public static MatchIntegralFragment newInstance(int matchType, String seasonId, boolean autoLoad) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode("", ""), matchType);
        args.putString(StringDecoder.decode("", ""), seasonId);
        args.putBoolean(StringDecoder.decode("", ""), autoLoad);
        MatchIntegralFragment fragment = new MatchIntegralFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Season and match type are passed to every view-model request; matchType also sets the
     * adapter's CS flag and enables the CS fallback in computePositions.
     */
    String seasonId;
    int matchType;

    /**
     * Read from the arguments, defaulting to true when the key is absent.
     */
    boolean autoLoad;

    private MatchIntegralVM viewModel;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * pagePlaceholder covers the whole page and is handed to the base class, while
     * stagePlaceholder only reports empty stage or bracket results.
     */
    private PlaceholderView pagePlaceholder;
    private PlaceholderView stagePlaceholder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_integral;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout2() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return pagePlaceholder;
    }

    /**
     * Resuming reruns the full load of standings and stages rather than restoring earlier state.
     */
    @Override
    protected void onResumeReload() {
        onRefresh();
    }

    /**
     * Left empty because load-more is switched off in initData.
     */
    @Override
    protected void onLoadMore() {}

    /**
     * With no arguments the fields keep their defaults: null season, match type 0 and autoLoad
     * false; with arguments but no auto-load key, autoLoad becomes true.
     */
    @Override
    protected void onPreInit() {
        Bundle args = getArguments();
        if (args != null) {
            seasonId = args.getString(StringDecoder.decode("", ""));
            matchType = args.getInt(StringDecoder.decode("", ""));
            autoLoad = args.getBoolean(StringDecoder.decode("", ""), true);
        }
    }

    /**
     * Binds every view field used later; initRecyclerView comes last because it needs recyclerView
     * already found and reads matchType, so onPreInit's values must be in place.
     */
    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        pagePlaceholder = (PlaceholderView) findView(R.id.placeholder_view);
        stagePlaceholder = (PlaceholderView) findView(R.id.stage_placeholder);
        firstTab = (LinearLayout) findView(R.id.first_tab);
        secondTab = (LinearLayout) findView(R.id.second_tab);
        firstTabText = (TextView) findView(R.id.first_tab_text);
        secondTabText = (TextView) findView(R.id.second_tab_text);
        bracketContainer = (FrameLayout) findView(R.id.bracket_container);
        bindRefreshListeners();
        initRecyclerView();
    }

    /**
     * Shows the default placeholder, starts the first load, disables load-more and makes the
     * second tab the initially selected one.
     */
    @Override
    protected void initData() {
        showPlaceholderDefault();
        onRefresh();
        // 隐藏更多
        setLoadMoreEnabled(false);
        switchTab(false);
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel2(MatchIntegralVM.class);
    }

    /**
     * Wires the retry action and the zoom and tab buttons; zooming acts on the ZoomLayout, which
     * is looked up again on each click.
     */
    @Override
    protected void initContentView() {
        pagePlaceholder.setPageErrorRetryListener(this::onRetry);
        findView(R.id.zoom_in).setOnClickListener(view-> zoomIn(view));
        findView(R.id.zoom_out).setOnClickListener(view-> zoomOut(view));
        findView(R.id.first_tab).setOnClickListener(view-> selectFirstTab(view));
        findView(R.id.second_tab).setOnClickListener(view-> selectSecondTab(view));
    }

    @Override
    protected void onPrepare() {
        // On success the adapter's list is cleared before the new rows are added, so a refresh
        // never duplicates rows; a null or empty list shows the error placeholder instead.
        viewModel.integrals.observe(this, new LiveDataObserver<List<MatchIntegral>>() {
            @Override
            public void onSuccess(List<MatchIntegral> integrals) {
                finishRefresh();
                showPlaceholderContent();
                if (integrals == null || integrals.isEmpty()) {
                    showPlaceholderErrorDefault();
                } else {
                    adapter.getData().clear();
                    adapter.addData(integrals);
                }
            }

            @Override
            public void onError(int code, @Nullable String message) {
                finishRefresh();
                showPlaceholderContent();
                // The loading placeholder with the error text appears only when the observer's
                // current value is the Boolean false; any other value leaves the content showing.
                if (getValue() instanceof Boolean && !((Boolean) getValue())) {
                    showPlaceholderLoading(ErrorMessages.getOrDefaultError(message));
                }
            }
        });
        // Stage and bracket results go to renderStages and renderBracket, which each end the
        // refresh animation themselves.
        viewModel.stages.observe(this, this::renderStages);
        viewModel.integralData.observe(this, this::renderBracket);
    }

    @Override
    protected void onRefresh() {
        loadIntegral();
    }

    /**
     * Resets the page placeholder before reloading so the error view does not stay up during the
     * retry.
     */
    private void onRetry(View view) {
        showPlaceholderDefault();
        onRefresh();
    }

    private void zoomIn(View view) {
        ((ZoomLayout) findView(R.id.zoom_layout)).zoomIn();
    }

    private void zoomOut(View view) {
        ((ZoomLayout) findView(R.id.zoom_layout)).zoomOut();
    }

    /**
     * Both tab handlers vibrate for touch feedback, then call switchTab(true) for the first tab or
     * switchTab(false) for the second.
     */
    private void selectFirstTab(View view) {
        TouchFeedback.INSTANCE.vibrate();
        switchTab(true);
    }

    private void selectSecondTab(View view) {
        TouchFeedback.INSTANCE.vibrate();
        switchTab(false);
    }

    /**
     * Standings and stages are requested together; bracket data is requested only later, when
     * selectStage picks a stage.
     */
    private void loadIntegral() {
        viewModel.requestIntegrals(matchType, seasonId);
        viewModel.requestStages(matchType, seasonId);
    }


    /**
     * Swaps the selected and unselected gradient backgrounds and text colors between the two tabs
     * and shows exactly one of the two content views, hiding the other with GONE so it takes no
     * space.
     */
    private void switchTab(boolean first) {
        int color;
        if (first) {
            firstTab.setBackground(ColorUtils.getDrawable(context, R.drawable.common_indicator_gradient_4));
            secondTab.setBackground(ColorUtils.getDrawable(context, R.drawable.common_indicator_gradient_4_un));
            firstTabText.setTextColor(getResources().getColor(R.color.white));
            color = ColorUtils.getColor(context, R.color.skin_9BA7BD_99FFFFFF);
            secondTabText.setTextColor(color);
        } else {
            secondTab.setBackground(ColorUtils.getDrawable(context, R.drawable.common_indicator_gradient_4));
            firstTab.setBackground(ColorUtils.getDrawable(context, R.drawable.common_indicator_gradient_4_un));
            secondTabText.setTextColor(getResources().getColor(R.color.white));
            color = getResources().getColor(R.color.skin_9BA7BD_99FFFFFF);
            firstTabText.setTextColor(color);
        }

        findView(R.id.first_tab_content).setVisibility(first ? View.VISIBLE : View.GONE);
        findView(R.id.second_tab_content).setVisibility(first ? View.GONE : View.VISIBLE);
    }

    private LinearLayout firstTab, secondTab;
    private TextView firstTabText, secondTabText;

    /**
     * The adapter receives a CS flag derived from matchType, so matchType must already be set when
     * this runs.
     */
    private void initRecyclerView() {
        adapter = new MatchIntegralAdapter(getContext(), matchType == MatchEnum.CS.code);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Glide requests are paused while the list moves and resumed once it settles at
        // SCROLL_STATE_IDLE, so images load only for rows at rest.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动停止，恢复加载图片
                    com.bumptech.glide.Glide.with(getActivity2()).resumeRequests();
                } else {
                    //拖动屏幕，滚动过程中，禁止加载图片
                    com.bumptech.glide.Glide.with(getActivity2()).pauseRequests();
                }
            }
        });
    }

    /**
     * Created in initRecyclerView; the integrals observer clears and refills its data.
     */
    private MatchIntegralAdapter adapter;

    /**
     * A match id of 0 means the card has no match behind it, so the click does nothing; otherwise
     * the detail screen opens with the id passed as a string.
     */
    private void onMatchClick(MatchIntegralPromotion m, View view) {
        if (m.getMatchId() == 0) {
            // 无对赛事
            return;
        }
        MatchNavigator.openMatchDetail(getActivity2(), matchType, String.valueOf(m.getMatchId()), "", false);
    }

    /**
     * Holds the absolutely positioned cards and, as its background, the connector bitmap; it is
     * cleared and resized on every bracket render.
     */
    private FrameLayout bracketContainer;

    /**
     * Chip clicks delegate to selectStage with the chip's index, captured when the row was built.
     */
    private void onStageClick(int position, View view) {
        selectStage(position);
    }

    // 切换晋级图的轮次、绘制界面
    private void renderStages(LiveDataResult result) {
        // Rebuilds the stage chip row: a null result shows the empty stage placeholder at once;
        // otherwise old chips are removed, and an empty list also shows the placeholder and
        // returns before any chip is made.
        finishRefresh();
        stagePlaceholder.hide();
        if (result == null) {
            stagePlaceholder.showEmpty(StringDecoder.decode("", ""));
            return;
        }
        LinearLayout stageContainer = (LinearLayout) findView(R.id.stage_container);
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) findView(R.id.stage_scroll);
        stageContainer.removeAllViews();
        List<MatchIntegralStage> stages = (List<MatchIntegralStage>) result.getData();
        if (stages == null || stages.isEmpty()) {
            stagePlaceholder.showEmpty(StringDecoder.decode("", ""));
            return;
        }
        // With a single stage the whole scroll row is hidden, since there is nothing to choose
        // between.
        if (stages.size() <= 1) {
            // 锁定禁止滑动
            horizontalScrollView.setVisibility(View.GONE);
        } else {
            horizontalScrollView.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < stages.size(); i++) {
            TextView tv = new TextView(getContext());
            final ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ResourceUtils.getDimenPx(R.dimen.dp_24));
            params.setMarginStart(ResourceUtils.getDimenPx(R.dimen.dp_8));
            tv.setLayoutParams(params);

            tv.setPadding(ResourceUtils.getDimenPx(R.dimen.dp_8), ResourceUtils.getDimenPx(R.dimen.dp_2), ResourceUtils.getDimenPx(R.dimen.dp_8), ResourceUtils.getDimenPx(R.dimen.dp_2));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimenPx(R.dimen.sp_12));

            MatchIntegralStage s = (MatchIntegralStage) ((List) result.getData()).get(i);
            // The Chinese name wins when present, the English name otherwise; a part name, if any,
            // is appended after a decoded separator, so a stage with no part name shows just its
            // title.
            String title = TextUtils.isEmpty(s.getNameZh())
                    ? s.getNameEn()
                    : s.getNameZh();
            String subtitle = TextUtils.isEmpty(s.getPartNameZh())
                    ? s.getPartNameEn()
                    : s.getPartNameZh();
            subtitle = TextUtils.isEmpty(subtitle)
                    ? ""
                    : StringDecoder.decode("", "") + subtitle;

            tv.setText(title + subtitle);
            tv.setSingleLine(true);
            // The stage object is stored as the chip's tag so selectStage can read its id and part
            // id without keeping a separate list.
            tv.setTag(((List) result.getData()).get(i));

            tv.setGravity(Gravity.CENTER);
            stageContainer.addView(tv);
            final int p = i;
            //给每一个div填充点击事件
            tv.setOnClickListener(view -> onStageClick(p, view));
        }

        // The first chip is selected automatically, which also issues the bracket request for that
        // stage.
        if (((List) result.getData()).size() > 0) {
            selectStage(0);
        }
    }

    /**
     * Walks every chip, skipping any without a stage tag; the chip at position gets the highlight
     * and triggers requestIntegralData with its stage id and part id, and every other chip is
     * reset. A position outside the row highlights nothing and requests nothing.
     */
    void selectStage(int position) {
        LinearLayout stageContainer = (LinearLayout) findView(R.id.stage_container);
        for (int i = 0; i < stageContainer.getChildCount(); i++) {
            TextView tempTv = (TextView) stageContainer.getChildAt(i);
            MatchIntegralStage tempSt = (MatchIntegralStage) tempTv.getTag();
            if (tempSt != null) {
                if (i == position) {
                    tempTv.setTextColor(ColorUtils.getColor(tempTv.getContext(), R.color.skin_20242D_ccFFFFFF));
                    tempTv.setBackgroundResource(R.drawable.common_corner4_fff3e8);
                    viewModel.requestIntegralData(matchType, tempSt.getId(), seasonId, tempSt.getPartId());
                } else {
                    tempTv.setTextColor(ColorUtils.getColor(tempTv.getContext(), R.color.skin_9BA7BD_99FFFFFF));
                    tempTv.setBackgroundColor(ColorUtils.getColor(tempTv.getContext(), R.color.skin_ffffff_0affffff));
                }
            }
        }
    }

    /**
     * Orders by column first, then row, both ascending: for example (column 1, row 3) sorts before
     * (column 2, row 1), which sorts before (column 2, row 4). Equal column and row compare as 0.
     */
    private static int comparePromotion(MatchIntegralPromotion o1, MatchIntegralPromotion o2) {
        if (o1.getColumnNum() < o2.getColumnNum()) {
            return -1;
        }
        if (o1.getColumnNum() > o2.getColumnNum()) {
            return 1;
        }
        if (o1.getRowNum() < o2.getRowNum()) {
            return -1;
        }
        if (o1.getRowNum() > o2.getRowNum()) {
            return 1;
        }
        return 0;
    }

    /**
     * Builds the bracket for one stage: items are grouped by sequence type, sorted, positioned and
     * inflated round by round, then the container is sized and the connector bitmap drawn.
     */
    private void renderBracket(LiveDataResult result) {
        finishRefresh();
        stagePlaceholder.hide();
        if (result == null) {
            stagePlaceholder.showEmpty(StringDecoder.decode("", ""));
            return;
        }
        // Old cards are cleared before the payload check, so a null payload leaves an empty
        // bracket without showing the placeholder.
        bracketContainer.removeAllViews();
        MatchIntegralData integralData = (MatchIntegralData) result.getData();
        if (integralData == null) {
            return;
        }
        Map<Integer, List<MatchIntegralPromotion>> pvpMap = new HashMap<>();
        List<MatchIntegralPromotion> pvpList = integralData.getPvpList();
        List<List<Object>> pvpLineList = integralData.getPvpLineList();
        // 轮次
        if (pvpList != null && !pvpList.isEmpty()) {
            for (int i = 0; i < pvpList.size(); i++) {
                MatchIntegralPromotion m = pvpList.get(i);
                if (!pvpMap.containsKey(m.getSequenceType())) {
                    List<MatchIntegralPromotion> roundGroup = new ArrayList<>();
                    roundGroup.add(m);
                    pvpMap.put(m.getSequenceType(), roundGroup);
                } else {
                    pvpMap.get(m.getSequenceType()).add(m);
                }
            }
            for (Integer sequenceType : pvpMap.keySet()) {
                Collections.sort(pvpMap.get(sequenceType), (m1, m2) -> comparePromotion(m1, m2));
            }

            // Groups stack vertically in pixels: group 1 starts at 8dp and its bottom becomes
            // contentHeight, and group 2 starts 28dp below that. Group 0 is laid out from 8dp
            // again, and its bottom is added to the running height. Example: group 1 bottom 600,
            // group 2 bottom 1200 and group 0 bottom 300 give a contentHeight of 1500.
            int contentHeight = DensityUtil.dpToPx(8);
            List<MatchIntegralPromotion> roundGroup1 = pvpMap.get(1);
            if (roundGroup1 != null && roundGroup1.size() > 0) {
                contentHeight = layoutRound(roundGroup1, pvpList, pvpLineList, contentHeight);
            }

            List<MatchIntegralPromotion> roundGroup2 = pvpMap.get(2);
            if (roundGroup2 != null && roundGroup2.size() > 0) {
                contentHeight = layoutRound(pvpMap.get(2), pvpList, pvpLineList, contentHeight + DensityUtil.dpToPx(28));
            }

            List<MatchIntegralPromotion> roundGroup0 = pvpMap.get(0);
            if (roundGroup0 != null && roundGroup0.size() > 0) {
                contentHeight += layoutRound(pvpMap.get(0), pvpList, pvpLineList, DensityUtil.dpToPx(8));
            }


            // The rightmost card sets the width: largest x plus 120dp, never less than the screen
            // width, with another 100dp added on; the height gets 200dp of extra room below the
            // content.
            int maxX = 0;
            for (int i = 0; i < integralData.getPvpList().size(); i++) {
                if (maxX < integralData.getPvpList().get(i).getX()) {
                    maxX = integralData.getPvpList().get(i).getX();
                }
            }

            int parentW = maxX + DensityUtil.dpToPx(120);
            if (parentW < DisplayUtils.getScreenWidth(getContext())) {
                parentW = DisplayUtils.getScreenWidth(getContext());
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(parentW + ResourceUtils.getDimenPx(R.dimen.dp_100), contentHeight + ResourceUtils.getDimenPx(R.dimen.dp_200));
            bracketContainer.setLayoutParams(layoutParams);
            // Collects the groups in the same 1, 2, 0 order used for layout; drawConnectors needs
            // the layout params set just above, since its bitmap takes their width and height.
            List<MatchIntegralPromotion> ll = new ArrayList<>();
            if (roundGroup1 != null) {
                ll.addAll(roundGroup1);
            }
            if (roundGroup2 != null) {
                ll.addAll(roundGroup2);
            }
            if (roundGroup0 != null) {
                ll.addAll(roundGroup0);
            }

            drawConnectors(ll);
        }
    }

    /**
     * Assigns x/y to each item of one group. An item is centred on its sources' positions and
     * shifted right by one third of the screen width per column of distance; with no source it is
     * placed on a grid by column and row. Only sources that already have non-zero x and y count,
     * so items in earlier columns and earlier groups must be positioned first.
     */
    void computePositions(List<MatchIntegralPromotion> matchPromotions, List<MatchIntegralPromotion> allMatchPromotions, List<List<Object>> pvpLineList,
                          int offsetY) {
        int width = DisplayUtils.getScreenWidth(getActivity2()) / 3;

        for (int i = 0; i < matchPromotions.size(); i++) {
            MatchIntegralPromotion m = matchPromotions.get(i);
            int num = m.getNum();
            int totalX = 0;
            int totalY = 0;
            int tmpDiffColumnNum = 0;
            List<int[]> form = new ArrayList<>();

            // Each pvpLine entry holds a start number at index 0 and, at index 1, a list whose
            // first element is the end number, both read as Double; a line whose end equals this
            // item's num makes the item whose num equals start a child.
            for (int j = 0; j < pvpLineList.size(); j++) {
                List<Object> pvpLine = pvpLineList.get(j);
                int start = ((Double) pvpLine.get(0)).intValue();
                int end = ((Double) ((ArrayList) pvpLine.get(1)).get(0)).intValue();
                // 子节点
                MatchIntegralPromotion sonMatchPromotion = null;
                if (end == num) {
                    for (int k = 0; k < allMatchPromotions.size(); k++) {
                        MatchIntegralPromotion nextMatchPromotion = allMatchPromotions.get(k);
                        if (nextMatchPromotion.getNum() == start) {
                            sonMatchPromotion = nextMatchPromotion;
                            break;
                        }
                    }
                }
                // A child whose x or y is 0 has not been placed yet and is skipped.
                if (sonMatchPromotion == null ||
                        sonMatchPromotion.getX() == 0 || sonMatchPromotion.getY() == 0
                ) {
                    // 没找到节点 / 节点未赋值
                    continue;
                }

                form.add(new int[]{sonMatchPromotion.getX(), sonMatchPromotion.getY()});
                totalX += sonMatchPromotion.getX();
                totalY += sonMatchPromotion.getY();
                // With several children, the column distance of the last one found is kept.
                tmpDiffColumnNum = m.getColumnNum() - sonMatchPromotion.getColumnNum();
            }
            // When no linked child has a position, the nearest column to the left is searched for
            // candidate sources instead.
            if (form.size() <= 0) {
                //如果没有找到孩子,寻找最近的孩子

                // 当前队伍所在列数
                int columnNum = m.getColumnNum();
                List<MatchIntegralPromotion> closestPromotion = new ArrayList<>();

                //寻找对应列的有球队在跳转的对象
                for (int diffC = 1; columnNum != 1; diffC++) {
                    // topColumn runs columnNum−1, columnNum−2 and so on; it collects items of the
                    // same sequence type, or of any type when this item's type is 0, and breaks
                    // below column 1 or as soon as a column yields candidates. For column 1 the
                    // loop never runs.
                    int topColumn = columnNum - diffC;
                    if (topColumn < 1) {
                        break;
                    }
                    for (MatchIntegralPromotion p : allMatchPromotions) {
                        if (p.getColumnNum() == topColumn) {
                            int compType = p.getSequenceType();
                            if (compType == m.getSequenceType() || m.getSequenceType() == 0) { //晋级图的作用点
                                closestPromotion.add(p);
                            }
                        }
                    }

                    if (closestPromotion.size() > 0) {
                        break;
                    }
                }

                // A candidate counts when its winner's name is either team of this item; home is
                // the winner only on a strictly higher score, so a tie picks the away name. Items
                // of sequence type 0 accept every candidate regardless of names.
                for (MatchIntegralPromotion p : closestPromotion) {
                    if (p.getSequenceType() == m.getSequenceType() || m.getSequenceType() == 0) {
                        String teamId = "";
                        if (p.getHomeTeamScore() > p.getAwayTeamScore()) {
                            teamId = p.getHomeTeamName();
                        } else {
                            teamId = p.getAwayTeamName();
                        }
                        if (!TextUtils.isEmpty(teamId) && (teamId.equals(m.getHomeTeamName()) || teamId.equals(m.getAwayTeamName())) || m.getSequenceType() == 0) {
                            tmpDiffColumnNum = m.getColumnNum() - p.getColumnNum();
                            form.add(new int[]{p.getX(), p.getY()});
                            totalX = totalX + p.getX();
                            totalY = totalY + p.getY();
                        }
                    }
                }

                // For CS matches only, an item still without a source and missing a team name
                // falls back to every item of the same group in the column just before it.
                if (MatchEnum.CS.code == matchType) {
                    if (form.size() == 0 && (TextUtils.isEmpty(m.getHomeTeamName())
                            || TextUtils.isEmpty(m.getAwayTeamName()))) {
                        int pColumn = m.getColumnNum();
                        List<MatchIntegralPromotion> pcloset = new ArrayList<>();
                        for (int pp = 0; pp < matchPromotions.size(); pp++) {
                            if (matchPromotions.get(pp).getColumnNum() + 1 == pColumn) {
                                pcloset.add(matchPromotions.get(pp));
                            }
                        }

                        for (int ppp = 0; ppp < pcloset.size(); ppp++) {
                            tmpDiffColumnNum = m.getColumnNum() - pcloset.get(ppp).getColumnNum();
                            form.add(new int[]{pcloset.get(ppp).getX(), pcloset.get(ppp).getY()});
                            totalX = totalX + pcloset.get(ppp).getX();
                            totalY = totalY + pcloset.get(ppp).getY();
                        }
                    }
                }

            }

            // Example with width 360: sources at (100,200) and (100,400) with a column distance of
            // 1 give x = 100 + 360 = 460 and y = 300. Without sources, x = dp10 + width × (column
            // − 1) and y = offsetY + dp40 + (row − first item's row) × dp96. setForm keeps the
            // source points for drawConnectors.
            if (form.size() > 0) {
                m.setX(totalX / form.size() + width * (tmpDiffColumnNum));
                m.setY(totalY / form.size());
                m.setForm(form);
            } else {
                m.setX(ResourceUtils.getDimenPx(R.dimen.dp_10));
                m.setX(m.getX() + width * (m.getColumnNum() - 1));
                m.setY(offsetY + ResourceUtils.getDimenPx(R.dimen.dp_40));
                m.setY(m.getY() + (m.getRowNum() - matchPromotions.get(0).getRowNum()) * ResourceUtils.getDimenPx(R.dimen.dp_96));
            }
        }
    }

    /**
     * Positions the group, then inflates one card per item and places it inside the bracket
     * container with its x and y as margins; returns the lowest card bottom, taken as y plus 56dp,
     * which renderBracket uses to stack the next group.
     */
    int layoutRound(List<MatchIntegralPromotion> matchPromotions, List<MatchIntegralPromotion> allMatchPromotions, List<List<Object>> pvpLineList,
                    int offsetY) {
        computePositions(matchPromotions, allMatchPromotions, pvpLineList, offsetY);
        // 底部高度
        int marginBottom = 0;
        int screenWidth = DisplayUtils.getScreenWidth(getActivity2());
        int maxWidth = screenWidth / 3;

        for (int i = 0; i < matchPromotions.size(); i++) {
            MatchIntegralPromotion m = matchPromotions.get(i);
            // Cards are inflated without a parent; the explicit layout params set below give them
            // their size and position.
            RelativeLayout roundItem = (RelativeLayout) android.view.View.inflate(getContext(), R.layout.item_match_integral_promotion, null);
            RelativeLayout promotionWrapper = roundItem.findViewById(R.id.promotion_wrapper);
            TextView homeTeamNameTxt = roundItem.findViewById(R.id.home_team_name);
            TextView awayTeamNameTxt = roundItem.findViewById(R.id.away_team_name);
            TextView homeTeamScoreTxt = roundItem.findViewById(R.id.home_team_score);
            TextView awayTeamScoreTxt = roundItem.findViewById(R.id.away_team_score);
            // 晋级名称
            TextView promotionNameTxtMargin = roundItem.findViewById(R.id.promotion_name_margin);
            TextView promotionNameTxt = roundItem.findViewById(R.id.promotion_name);

            ImageLoader.displayPlaceholderTeam(getActivity2(), m.getHomeTeamLogo(), roundItem.findViewById(R.id.home_team_logo));
            ImageLoader.displayPlaceholderTeam(getActivity2(), m.getAwayTeamLogo(), roundItem.findViewById(R.id.away_team_logo));
            homeTeamNameTxt.setText(m.getHomeTeamName());
            awayTeamNameTxt.setText(m.getAwayTeamName());
            homeTeamScoreTxt.setText(String.valueOf(m.getHomeTeamScore()));
            awayTeamScoreTxt.setText(String.valueOf(m.getAwayTeamScore()));
            // 主队更大
            if (m.getHomeTeamScore() > m.getAwayTeamScore()) {
                // Home win: the home score turns red, the home indicator is selected, and a
                // promotion name, if present, goes to the margin label.
                if (!TextUtils.isEmpty(m.getPromotionName())) {
                    promotionNameTxtMargin.setVisibility(View.VISIBLE);
                    promotionNameTxtMargin.setText(m.getPromotionName());
                }
                awayTeamScoreTxt.setTextColor(ColorUtils.getColor(awayTeamScoreTxt.getContext(), R.color.skin_20242D_ccFFFFFF));
                homeTeamScoreTxt.setTextColor(ResourceUtils.getColor(R.color.color_ff4343));
                roundItem.findViewById(R.id.away_team_indicator).setSelected(false);
                roundItem.findViewById(R.id.home_team_indicator).setSelected(true);
            } else if (m.getHomeTeamScore() < m.getAwayTeamScore()) {
                // Away win: the promotion name goes to the other label, hidden when empty, and the
                // away side is highlighted instead.
                promotionNameTxt.setVisibility(TextUtils.isEmpty(m.getPromotionName()) ? View.GONE : View.VISIBLE);
                promotionNameTxt.setText(m.getPromotionName());
                homeTeamScoreTxt.setTextColor(ColorUtils.getColor(awayTeamScoreTxt.getContext(), R.color.skin_20242D_ccFFFFFF));
                awayTeamScoreTxt.setTextColor(ResourceUtils.getColor(R.color.color_ff4343));
                // 主队更小
                roundItem.findViewById(R.id.away_team_indicator).setSelected(true);
                roundItem.findViewById(R.id.home_team_indicator).setSelected(false);
            } else {
                // Equal scores leave both sides plain; the promotion name shows only when the home
                // score is 0, so a level score above 0 shows no name.
                if (m.getHomeTeamScore() == 0 && !TextUtils.isEmpty(m.getPromotionName())) {
                    promotionNameTxtMargin.setVisibility(View.VISIBLE);
                    promotionNameTxtMargin.setText(m.getPromotionName());
                }
                // 比赛未开始
                awayTeamScoreTxt.setTextColor(ColorUtils.getColor(awayTeamScoreTxt.getContext(), R.color.skin_20242D_ccFFFFFF));
                homeTeamScoreTxt.setTextColor(ColorUtils.getColor(awayTeamScoreTxt.getContext(), R.color.skin_20242D_ccFFFFFF));
                roundItem.findViewById(R.id.away_team_indicator).setSelected(false);
                roundItem.findViewById(R.id.home_team_indicator).setSelected(false);
            }

            // A null or empty timestamp sets the time text to blank rather than leaving the
            // layout's text.
            if (!StringUtils.isNullOrEmpty(m.getMatchTime())) {
                ((TextView) roundItem.findViewById(R.id.match_time)).setText(DateUtils.formatTimestampMinute(m.getMatchTime()));
            } else {
                ((TextView) roundItem.findViewById(R.id.match_time)).setText("");
            }

            roundItem.setOnClickListener(view -> onMatchClick(m, view));
            // Every card is one third of the screen wide minus 20dp; its left and top margins
            // carry the computed x and y, so cards are placed by absolute offset.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(maxWidth - DensityUtil.dpToPx(20), LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(m.getX(), m.getY(), DensityUtil.dpToPx(10), DensityUtil.dpToPx(10));
            roundItem.setLayoutParams(layoutParams);
            bracketContainer.addView(roundItem);

            // The round name label is placed at the group's offsetY, so every label of a group
            // shares one row above its cards.
            if (!TextUtils.isEmpty(m.getRoundNameZh())) {
                LinearLayout roundTvItem = (LinearLayout) android.view.View.inflate(getContext(), R.layout.item_match_integral_round, null);
                TextView roundTextView = roundTvItem.findViewById(R.id.round_name);
                roundTextView.setText(m.getRoundNameZh());
                LinearLayout.LayoutParams tvlp = new LinearLayout.LayoutParams(maxWidth - DensityUtil.dpToPx(20), DensityUtil.dpToPx(24));
                tvlp.setMargins(m.getX(), offsetY, DensityUtil.dpToPx(10), DensityUtil.dpToPx(10));
                roundTvItem.setLayoutParams(tvlp);
                bracketContainer.addView(roundTvItem);
            }
            // 记录所有项的最大底部高度
            if (marginBottom < (m.getY() + DensityUtil.dpToPx(56))) {
                marginBottom = m.getY() + DensityUtil.dpToPx(56);
            }
        }

        return marginBottom;
    }

    /**
     * Draws every connector onto one bitmap of the container's layout-param size and sets it as
     * the container background, so lines sit behind the cards; the layout params must already hold
     * positive pixel sizes.
     */
    void drawConnectors(List<MatchIntegralPromotion> list) {
        bracketContainer.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(bracketContainer.getLayoutParams().width, bracketContainer.getLayoutParams().height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint primaryPaint = new Paint();
        primaryPaint.setColor(ColorUtils.getColor(bracketContainer.getContext(), R.color.skin_b3b3b3_3d4158));
        primaryPaint.setAntiAlias(true);
        primaryPaint.setStrokeCap(Paint.Cap.ROUND);
        primaryPaint.setStrokeWidth(1);
        for (MatchIntegralPromotion m : list) {
            // Items with no team id on either side are skipped unless they carry the hasLine flag.
            if (m.getAwayTeamId() == 0 && m.getHomeTeamId() == 0 && !m.isHasLine()) {
                continue;
            }

            if (m.getForm() != null && m.getForm().size() > 0) {
                for (int i = 0; i < m.getForm().size(); i++) {
                    // Start point: 100dp right of the source's x and 28dp plus dp8 below its y.
                    // End point: 5dp left of this item's x plus 10 px, at the same vertical offset
                    // from its y.
                    int startX = DensityUtil.dpToPx(100) + m.getForm().get(i)[0];
                    int startY = DensityUtil.dpToPx(28) + m.getForm().get(i)[1] + ResourceUtils.getDimenPx(R.dimen.dp_8);

                    int endX = DensityUtil.dpToPx(-5) + m.getX() + 10;
                    int parentY = DensityUtil.dpToPx(28) + m.getY() + ResourceUtils.getDimenPx(R.dimen.dp_8);
                    // At equal heights one straight line is drawn; otherwise an elbow turns at the
                    // horizontal midpoint. Example: start (300,500) and end (700,300) give a
                    // midpoint of 500 and segments (300,500)-(500,500), (500,500)-(500,300) and
                    // (500,300)-(700,300).
                    int sgMiddleX = (endX - startX) / 2 + startX;
                    if (startY == parentY) {
                        canvas.drawLine(startX, startY, endX, parentY, primaryPaint);
                    } else {
                        canvas.drawLine(startX, startY, sgMiddleX, startY, primaryPaint);
                        canvas.drawLine(sgMiddleX, startY, sgMiddleX, parentY, primaryPaint);
                        canvas.drawLine(sgMiddleX, parentY, endX, parentY, primaryPaint);
                    }
                }
            }
        }
        BitmapDrawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
        bracketContainer.setBackground(drawable);
    }
}
