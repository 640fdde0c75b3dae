/*
 * Shows a season view of a basketball league: a horizontal strip of upcoming matches, three result
 * arcs for the European odds, Asian handicap and over/under records, six host-versus-guest average
 * stat bars, and facts about the champion teams. The season id comes from the fragment arguments
 * or from a later season-select event, and each of these paths calls viewModel.loadMatchInfo2,
 * whose results arrive through three LiveData streams observed in initEvents. matchPlanData feeds
 * bindMatchHeadList, surveyDigitalData feeds bindDigitalOdds and bindTongJiStats, and
 * surveyInfoData feeds bindTeamInfo. Every observer first calls updateLoadingState to swap the
 * placeholder for content. onPrepareData must run before initEvents and initData, and initViews
 * before initEvents, since those use viewModel and the views.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import router.Router;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback2.OwnerResultCallback;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.api.data.CommonSurveyDigitalOdStat;
import com.fenlelia.vip.baselib.api.data.CommonSurveyInfoTeam;
import com.fenlelia.vip.baselib.api.data.FootballHostAwayValueBean;
import com.fenlelia.vip.baselib.api.data.DrameLixSeason;
import com.fenlelia.vip.baselib.api.data.MatchPlanBean;
import com.fenlelia.vip.baselib.api.data.SoccerSurveyDigital;
import com.fenlelia.vip.baselib.api.data.SoccerSurveyDigitalAvgStat;
import com.fenlelia.vip.baselib.api.data.SoccerSurveyInfo;
import com.fenlelia.vip.baselib.api.data.TabTypeIndex;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.AppointmentDialog;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshIntervalFragment;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty.ui.detail.widget.FootballMatchArcView;
import com.fenlelia.vip.hxty.ui.match.score.adapter.FootballHostAwayTongJiAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.FootballMatchHeadAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixInfoBasketballVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.community.listener.CommunityItemListener;
import app.link.MatchNavigator;
import app.livedata.LiveDataResult;
import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.strings.StringConstants;
import app.util.DebouncedClickListener;

import skin.ColorUtils;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * getRefreshLayout and getPlaceholderView pass the views found in initViews to
 * BaseRefreshIntervalFragment, so both return null if called before initViews.
 */
public class DrameLixInfoBasketballNewFragment extends BaseRefreshIntervalFragment {

    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;

    //请求数据需要的赛季id
    private String seasonId;

    //即将开赛
    private RecyclerView headRecyclerView;
    /**
     * Built in initEvents rather than initViews because its item listener needs the fragment's
     * handlers; bindMatchHeadList relies on it already existing when matchPlanData first emits.
     */
    private FootballMatchHeadAdapter headAdapter;

    //欧赔、亚盘、大小统计及技术统计
    private FootballMatchArcView asiaArcView, dxArcView, euroArcView;
    private TextView asiaPercentText, asiaResultText;
    private TextView dxPercentText, dxResultText;
    private TextView euroPercentText, euroResultText;
    private TextView finishedMatchText;
    private RecyclerView tongJiRecycler;
    /**
     * Created in initViews, so initData can fill it with placeholder rows before any server data
     * arrives.
     */
    private FootballHostAwayTongJiAdapter tongJiAdapter;
    private TextView emptyText;

    //队伍信息
    private ImageView defendLogo, mostLogo;
    private TextView defendTeamName, defendTitleText;
    private TextView mostTeamName, mostTitleText;
    private TextView teamCountText, playerCountText;
    private TextView avgAgeText, avgHeightText, avgWeightText;


    /**
     * Set in onPrepareData; it supplies the three observed LiveData streams, loadMatchInfo2,
     * setFavorite and canRequest.
     */
    private DrameLixInfoBasketballVM viewModel;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        // reloadMatchData takes a View so that it matches the retry listener, and it reloads with
        // whatever seasonId is current, which may already have been replaced by a season event.
        placeholderView.setPageErrorRetryListener(this::reloadMatchData);

        //赛季选择的回调
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", DrameLixSeason.class)
                .observe(this, this::onSeasonSelected);

        // Posts a TabTypeIndex of 2 on KEY_ToMatchList_Tab; this fragment does not observe that
        // key itself.
        finishedMatchText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                LiveEventBus.get("KEY_ToMatchList_Tab", TabTypeIndex.class).post(new TabTypeIndex(2));
            }
        });

        //即将开赛 headAdapter
        headAdapter = new FootballMatchHeadAdapter(getContext(), new CommunityItemListener<MatchPlanBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the appointment button are handled; taps on any other child view of
                // an item are ignored.
                if (view.getId() == IdRes2.tv_appointment) {
                    // Reads the item from the adapter's live data rather than from a captured
                    // list, so it sees whatever setNewData last supplied, and the instanceof check
                    // skips anything that is not a MatchPlanBean.
                    Object object = adapter.getData().get(position);
                    if (object instanceof MatchPlanBean) {
                        MatchPlanBean bean = (MatchPlanBean) object;
                        if (1 != bean.getStatus()) return; // 只有状态为1的赛事可以预约和取消
                        handleAppointment(bean, view);
                    }
                }
            }

            @Override
            public void onItemBound(MatchPlanBean param, int position) {
                if (param != null) {
                    MatchNavigator.toMatchDetail(getActivity(),
                            param.getMatchId(), param.getSportType(), "直播");
                }
            }
        });
        // The horizontal layout manager was already attached in initViews, so the strip can show
        // data as soon as this adapter is set.
        headRecyclerView.setAdapter(headAdapter);

        //赛程列表
        viewModel.matchPlanData.observe(this, listLiveDataResult -> bindMatchHeadList(listLiveDataResult));

        //赔率统计、技术统计返回结果
        viewModel.surveyDigitalData.observe(this, new Observer<LiveDataResult<SoccerSurveyDigital>>() {
            @Override
            public void onChanged(LiveDataResult<SoccerSurveyDigital> result) {
                // The loading state is updated before the null check so the placeholder is
                // dismissed even when no result comes back.
                updateLoadingState();
                // A null result resets the stat bars to their "-" rows, but the odds arcs and
                // texts keep whatever bindDigitalOdds last showed, because that method is not
                // called here.
                if (result == null) {
                    emptyText.setVisibility(View.GONE);
                    bindTongJiStats(null);
                    return;
                }
                emptyText.setVisibility(View.GONE);
                // Both binders tolerate null data: bindDigitalOdds only dashes the percentages,
                // and bindTongJiStats falls back to placeholder rows.
                bindDigitalOdds(result.getData());
                bindTongJiStats(result);
            }
        });

        //队伍信息
        viewModel.surveyInfoData.observe(this, new Observer<LiveDataResult<SoccerSurveyInfo>>() {
            @Override
            public void onChanged(LiveDataResult<SoccerSurveyInfo> result) {
                updateLoadingState();
                // A null result or null data leaves the team section showing its previous values.
                if (result == null) {
                    return;
                }
                if (result.getData() != null) {
                    bindTeamInfo(result.getData());
                }
            }
        });
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh reloads the current season; seasonId is null here if the fragment had no
        // arguments and no season has been selected yet.
        viewModel.loadMatchInfo2(seasonId);
    }

    /**
     * 获取上个页面传递过来的参数
     */
    @Override
    protected void onPreInit() {
        // Without arguments seasonId stays null until a season-select event sets it.
        if (null == getArguments()) return;
        seasonId = getArguments().getString("MATCH_SEASON_ID");
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_lib_info_basketball;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(IdRes2.refresh_layout);
        placeholderView = findView(IdRes2.placeholder_view);

        // These views are later used without null checks (emptyText and tvTypeName right below,
        // the rest in the binders), so the layout must contain every one of these ids.
        headRecyclerView = findViewOrNull(IdRes2.rv_match_head);

        finishedMatchText = findViewOrNull(IdRes2.tv_finished_match);
        euroArcView = findViewOrNull(IdRes2.arc_euro);
        euroPercentText = findViewOrNull(IdRes2.tv_euro_percent);
        euroResultText = findViewOrNull(IdRes2.tv_euro_result);
        asiaArcView = findViewOrNull(IdRes2.arc_asia);
        asiaPercentText = findViewOrNull(IdRes2.tv_asia_percent);
        asiaResultText = findViewOrNull(IdRes2.tv_asia_result);
        dxArcView = findViewOrNull(IdRes2.arc_dx);
        dxPercentText = findViewOrNull(IdRes2.tv_dx_percent);
        dxResultText = findViewOrNull(IdRes2.tv_dx_result);
        tongJiRecycler = findViewOrNull(IdRes2.rv_tong_ji);
        emptyText = findViewOrNull(IdRes2.tv_empty);
        // Hidden at the start; every later path in this class also sets it to GONE.
        emptyText.setVisibility(View.GONE);

        defendLogo = findViewOrNull(IdRes2.iv_defend_logo);
        defendTeamName = findViewOrNull(IdRes2.tv_defend_team_name);
        defendTitleText = findViewOrNull(IdRes2.tv_defend_title);
        mostLogo = findViewOrNull(IdRes2.iv_most_logo);
        mostTeamName = findViewOrNull(IdRes2.tv_most_team_name);
        mostTitleText = findViewOrNull(IdRes2.tv_most_title);
        teamCountText = findViewOrNull(IdRes2.tv_team_count);
        playerCountText = findViewOrNull(IdRes2.tv_player_count);
        avgAgeText = findViewOrNull(IdRes2.tv_avg_age);
        avgHeightText = findViewOrNull(IdRes2.tv_avg_height);
        avgWeightText = findViewOrNull(IdRes2.tv_avg_weight);

        TextView tvTypeName = findViewOrNull(IdRes2.tv_type_name);
        tvTypeName.setText(StringConstants.TYPE_NAME);

        TextView shenjiaPaiming = findViewOrNull(IdRes2.tv_value_rank);
        shenjiaPaiming.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The value-rank label only shows a toast with its own caption; it opens nothing.
                ToastUtils.show("身价排名");
            }
        });

        // The stat rows stack vertically, while the upcoming-match strip below scrolls
        // horizontally.
        tongJiRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        tongJiAdapter = new FootballHostAwayTongJiAdapter();
        tongJiRecycler.setAdapter(tongJiAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        headRecyclerView.setLayoutManager(layoutManager);

        // Refresh setup comes last, after refreshLayout has been found above.
        initRefresh();
    }

    @Override
    protected void initData() {
        // The default placeholder covers the page until an observer calls updateLoadingState.
        showPlaceholderDefault();
        viewModel.loadMatchInfo2(seasonId);
        // Fills the stat table with six "-" rows straight away so it is not blank while the
        // request is in flight.
        bindTongJiStats(null);
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(DrameLixInfoBasketballVM.class);
    }

    @Override
    protected void onViewClicked(View view) {

    }

    private void reloadMatchData(View view) {
        // The clicked view is ignored; only the current seasonId matters.
        showPlaceholderDefault();
        viewModel.loadMatchInfo2(seasonId);

    }

    private void onSeasonSelected(DrameLixSeason season) {
        if (season == null) {
            return;
        }
        // Storing the new id means later pull-to-refresh and retry calls load this season instead
        // of the one from the arguments; a null event changes nothing.
        this.seasonId = season.getSeasonId();
        showPlaceholderDefault();
        viewModel.loadMatchInfo2(seasonId);

    }


    /**
     * The result is raw-typed, so its data is cast to List each time it is read.
     */
    private void bindMatchHeadList(LiveDataResult result) {
        updateLoadingState();
        // A null list leaves the adapter's previous data in place, while an empty list clears it.
        if (result != null && result.getData() != null) {
            if (((List) result.getData()).size() > 0) {
                headAdapter.setNewData((List) result.getData());
                // A single match hides the whole strip and two or more show it; for example, one
                // item gives GONE and three give VISIBLE. An empty list clears the adapter but
                // leaves the strip's visibility as it was.
                if (((List) result.getData()).size() == 1) {
                    headRecyclerView.setVisibility(View.GONE);
                } else {
                    headRecyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                headAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    //通过工厂方法，创建Framgent
    public static DrameLixInfoBasketballNewFragment newInstance(String seasonId) {

        // The season id is stored under "MATCH_SEASON_ID", the same key onPreInit reads back.
        Bundle args = new Bundle();
        args.putString("MATCH_SEASON_ID", seasonId);
        DrameLixInfoBasketballNewFragment fragment = new DrameLixInfoBasketballNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void handleAppointment(MatchPlanBean bean, View view) {
        // A logged-in user sends the request at once; anyone else gets a dialog whose confirm
        // button opens the login route.
        if (UserManager.isLogin()) {
            requestAppointment(view, bean);
        } else {
            AppointmentDialog dialog = new AppointmentDialog(getActivity());
            dialog.setCallback(new AppointmentDialog.AppointmentCallback() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    // The login screen is opened for a result with request code 3000 and an
                    // "appointment" flag set to true.
                    Router.getInstance().build("/USER/LoginRegisterActivity")
                            .withBoolean("appointment", true)
                            .navigation(getActivity(), 3000);
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void requestAppointment(View view, MatchPlanBean bean) {
        // The button stays disabled until one of the callbacks runs, so repeat taps cannot send
        // overlapping requests; both onSuccess and onFailed enable it again.
        view.setEnabled(false);
        // Captured before the call so that the toast texts and the flipped state refer to the
        // state at tap time, not to a value changed by a later tap.
        boolean appointed = bean.isUserIsAppointment(); // 之前的预约状态
        // setFavorite receives the previous state, and the match id is turned into a String by
        // concatenation.
        viewModel.setFavorite(appointed, bean.getMatchId() + "", new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                view.setEnabled(true);
                showToast(appointed ? "取消成功" : "预约成功");
                // Flips the stored flag, then sets text, colour and background to the new state;
                // for example, appointed false becomes true, and the button shows "已预约" with the
                // skin colour and the anchor_hot_match_yuyue background.
                bean.setUserIsAppointment(!appointed);
                ((TextView) view).setText(!appointed ? "已预约" : "预约");
                ((TextView) view).setTextColor(!appointed ? ColorUtils.getColor(context, ColorRes2.skin_A4D3FF_66FFFFFF) : Color.WHITE);
                ((TextView) view).setBackgroundResource(!appointed ? DrawableIds.anchor_hot_match_yuyue : DrawableIds.ic_anchor_yuyue3);
                // Broadcasts the match id, the new state and sport type 1 on
                // KEY_ANCHOR_REFRESH_APPOINTMENT_STATE for any observer of that key.
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", bean.getMatchId());
                intent.putExtra("key_appointment_match_state", bean.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", 1);
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                view.setEnabled(true);
                // Only this exact code and message pair stays silent; any other failure shows a
                // toast.
                if (9046 == errorCode && "预约失败:比赛不可重复预约!".equals(errorMsg))
                    return; // 重复预约时不提示
                // An empty message falls back by the previous state: "取消失败" if the match was
                // appointed, otherwise "预约失败"; a non-empty message is shown as it came.
                showToast(TextUtils.isEmpty(errorMsg) ? appointed ? "取消失败" : "预约失败" : errorMsg);
            }
        });
    }

    private void updateLoadingState() {
        // Only when canRequest is true does this finish load-more and show the content; otherwise
        // the placeholder stays as it is.
        if (viewModel.canRequest()) {
            finishLoadMore();
            showPlaceholderContent();
        }
    }

    /**
     * Always builds six rows in a fixed order: points, rebounds, assists, field goal %,
     * three-point % and free throw %. Null input gives gray rows with "-" values and zero bar
     * scales.
     */
    private void bindTongJiStats(LiveDataResult<SoccerSurveyDigital> result) {
        List<FootballHostAwayValueBean> beans = new ArrayList<>();
        int grayColor = Color.parseColor("#f2f4f9");
        int redColor = Color.parseColor("#ff5d5d");
        int redAlphaColor = Color.parseColor("#4cff5d5d");
        int blueColor = Color.parseColor("#647aef");
        int blueAlphaColor = Color.parseColor("#4c647aef");

        if (result == null || result.getData() == null) {
            emptyText.setVisibility(View.GONE);
            beans.add(new FootballHostAwayValueBean(0, "-", "得分", 0, "-", grayColor, grayColor, grayColor));
            beans.add(new FootballHostAwayValueBean(0, "-", "篮板", 0, "-", grayColor, grayColor, grayColor));

            beans.add(new FootballHostAwayValueBean(0, "-", "助攻", 0, "-", grayColor, grayColor, grayColor));
            beans.add(new FootballHostAwayValueBean(0, "-", "投篮%", 0, "-", grayColor, grayColor, grayColor));
            beans.add(new FootballHostAwayValueBean(0, "-", "三分%", 0, "-", grayColor, grayColor, grayColor));
            beans.add(new FootballHostAwayValueBean(0, "-", "罚球%", 0, "-", grayColor, grayColor, grayColor));
        } else {
            // Both average stats are read without null checks, so non-null data must carry both
            // hostAvgStat and guestAvgStat.
            SoccerSurveyDigitalAvgStat home = result.getData().hostAvgStat;
            SoccerSurveyDigitalAvgStat away = result.getData().guestAvgStat;

            double homeValue, awayValue;

            emptyText.setVisibility(View.GONE);

            //得分
            homeValue = home.point;
            awayValue = away.point;
            float barmostScaleX = 1; //barScaleX一律按最大1为基准,最小比例根据具体情况浮动
            float barleastScaleX = 1;
            int barMostColor = redColor, barLeastColor = redColor;
            // The larger side keeps scale 1 and the smaller side gets the ratio, so the divisor is
            // always the larger value; two zeros take the equal branch and never divide. For
            // example, host 110 and guest 99 give a guest scale of about 0.9, with the host bar in
            // redColor and the guest bar in blueAlphaColor.
            if (homeValue > awayValue) {
                barleastScaleX = (float) (awayValue / homeValue);
                barMostColor = redColor;
                barLeastColor = blueAlphaColor;
            } else if (homeValue < awayValue) {
                barmostScaleX = (float) (homeValue / awayValue);
                barMostColor = redAlphaColor;
                barLeastColor = blueColor;
            } else {
                // Equal values keep both scales at 1 and draw both bars in their alpha colours.
                barMostColor = redAlphaColor;
                barLeastColor = blueAlphaColor;
            }

            beans.add(new FootballHostAwayValueBean(barmostScaleX, home.point + "", "得分",
                    barleastScaleX, away.point + "", grayColor, barMostColor, barLeastColor));

            //篮板
            homeValue = home.rebound;
            awayValue = away.rebound;
            barmostScaleX = 1; //barScaleX一律按最大1为基准,最小比例根据具体情况浮动
            barleastScaleX = 1;
            // Colours are reset along with the scales because these variables still hold the
            // previous stat's results.
            barMostColor = redColor;
            barLeastColor = redColor;
            if (homeValue > awayValue) {
                barleastScaleX = (float) (awayValue / homeValue);
                barMostColor = redColor;
                barLeastColor = blueAlphaColor;
            } else if (homeValue < awayValue) {
                barmostScaleX = (float) (homeValue / awayValue);
                barMostColor = redAlphaColor;
                barLeastColor = blueColor;
            } else {
                barMostColor = redAlphaColor;
                barLeastColor = blueAlphaColor;
            }

            beans.add(new FootballHostAwayValueBean(barmostScaleX, home.rebound + "", "篮板",
                    barleastScaleX, away.rebound + "", grayColor, barMostColor, barLeastColor));

            //助攻
            homeValue = home.assist;
            awayValue = away.assist;
            barmostScaleX = 1; //barScaleX一律按最大1为基准,最小比例根据具体情况浮动
            barleastScaleX = 1;
            barMostColor = redColor;
            barLeastColor = redColor;
            if (homeValue > awayValue) {
                barleastScaleX = (float) (awayValue / homeValue);
                barMostColor = redColor;
                barLeastColor = blueAlphaColor;
            } else if (homeValue < awayValue) {
                barmostScaleX = (float) (homeValue / awayValue);
                barMostColor = redAlphaColor;
                barLeastColor = blueColor;
            } else {
                barMostColor = redAlphaColor;
                barLeastColor = blueAlphaColor;
            }

            beans.add(new FootballHostAwayValueBean(barmostScaleX, home.assist + "", "助攻",
                    barleastScaleX, away.assist + "", grayColor, barMostColor, barLeastColor));

            //投篮%
            homeValue = home.fieldGoalMadeRate;
            // Percentage stats are compared the same way, so the bar ratio is a ratio of the two
            // rates; for example, 50 against 40 gives the guest a scale of 0.8.
            awayValue = away.fieldGoalMadeRate;
            barmostScaleX = 1; //barScaleX一律按最大1为基准,最小比例根据具体情况浮动
            barleastScaleX = 1;
            barMostColor = redColor;
            barLeastColor = redColor;
            if (homeValue > awayValue) {
                barleastScaleX = (float) (awayValue / homeValue);
                barMostColor = redColor;
                barLeastColor = blueAlphaColor;
            } else if (homeValue < awayValue) {
                barmostScaleX = (float) (homeValue / awayValue);
                barMostColor = redAlphaColor;
                barLeastColor = blueColor;
            } else {
                barMostColor = redAlphaColor;
                barLeastColor = blueAlphaColor;
            }

            beans.add(new FootballHostAwayValueBean(barmostScaleX, home.fieldGoalMadeRate + "", "投篮%",
                    barleastScaleX, away.fieldGoalMadeRate + "", grayColor, barMostColor, barLeastColor));

            //三分%
            homeValue = home.threePointerMadeRate;
            awayValue = away.threePointerMadeRate;
            barmostScaleX = 1; //barScaleX一律按最大1为基准,最小比例根据具体情况浮动
            barleastScaleX = 1;
            barMostColor = redColor;
            barLeastColor = redColor;
            if (homeValue > awayValue) {
                barleastScaleX = (float) (awayValue / homeValue);
                barMostColor = redColor;
                barLeastColor = blueAlphaColor;
            } else if (homeValue < awayValue) {
                barmostScaleX = (float) (homeValue / awayValue);
                barMostColor = redAlphaColor;
                barLeastColor = blueColor;
            } else {
                barMostColor = redAlphaColor;
                barLeastColor = blueAlphaColor;
            }

            beans.add(new FootballHostAwayValueBean(barmostScaleX, home.threePointerMadeRate + "", "三分%",
                    barleastScaleX, away.threePointerMadeRate + "", grayColor, barMostColor, barLeastColor));

            //罚球%
            homeValue = home.freeThrowRate;
            awayValue = away.freeThrowRate;
            barmostScaleX = 1; //barScaleX一律按最大1为基准,最小比例根据具体情况浮动
            barleastScaleX = 1;
            barMostColor = redColor;
            barLeastColor = redColor;
            if (homeValue > awayValue) {
                barleastScaleX = (float) (awayValue / homeValue);
                barMostColor = redColor;
                barLeastColor = blueAlphaColor;
            } else if (homeValue < awayValue) {
                barmostScaleX = (float) (homeValue / awayValue);
                barMostColor = redAlphaColor;
                barLeastColor = blueColor;
            } else {
                barMostColor = redAlphaColor;
                barLeastColor = blueAlphaColor;
            }

            beans.add(new FootballHostAwayValueBean(barmostScaleX, home.freeThrowRate + "", "罚球%",
                    barleastScaleX, away.freeThrowRate + "", grayColor, barMostColor, barLeastColor));


            emptyText.setVisibility(beans.size() == 0 ? View.GONE : View.GONE);
        }
        // Replaces every row, so each call redraws the whole table.
        tongJiAdapter.setNewData(beans);
    }

    private void bindDigitalOdds(SoccerSurveyDigital data) {
        // Null data only sets the three percentages to "-%"; the arcs, result texts and
        // finished-match text keep their earlier contents.
        if (data == null) {
            dxPercentText.setText("-%");
            asiaPercentText.setText("-%");
            euroPercentText.setText("-%");
            return;
        }
        String str = "已赛" + data.finishNum + "/" + data.totalNum + "场";
        SpannableString spanStr = new SpannableString(str);
        // The span runs from 0 to the length of finishNum plus 2, so it colours the two-character
        // prefix and the finished count; for example, finishNum 12 and totalNum 30 give
        // "已赛12/30场", with "已赛12" coloured.
        spanStr.setSpan(new ForegroundColorSpan(ColorUtils.getColor(context, ColorRes2.color_956A6A)), 0, ("" + data.finishNum).length() + 2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        finishedMatchText.setText(spanStr);
        // The three stat objects are used without null checks, so non-null data must carry all of
        // them.
        CommonSurveyDigitalOdStat euroOStat = data.adEuroOStat;
        CommonSurveyDigitalOdStat asiaOStat = data.adAsiaOStat;
        CommonSurveyDigitalOdStat ouOStat = data.adDxOStat;

        //欧赔
        float arc2Value = euroOStat.drawPercent + euroOStat.losePercent;
        // By default the host-win share is highlighted: arc3Value is winPercent, arc2Value is the
        // rest, and type 0 is used. Ties between wins and losses keep this default.
        float arc3Value = euroOStat.winPercent;
        String arcTitle = "主胜" + euroOStat.winNum + "场";
        int arcColor = ResourceUtils.getColor(ColorRes2.color_ff5d5d);
        int arcType = 0;
        // More losses switch the highlight to losePercent with type 1. If losses equal draws, the
        // title and colour switch to the draw count while the arc still shows the loss share; for
        // example, 2 wins, 4 draws and 4 losses give type 1, a title of "平局4场" and the lose
        // percentage.
        if (euroOStat.winNum < euroOStat.loseNum) {
            arc2Value = euroOStat.drawPercent + euroOStat.winPercent;
            arc3Value = euroOStat.losePercent;
            if (euroOStat.loseNum == euroOStat.drawNum) {
                arcType = 1;
                arcTitle = "平局" + euroOStat.drawNum + "场";
                arcColor = ResourceUtils.getColor(ColorRes2.color_66e58d);
            } else {
                arcType = 1;
                arcTitle = "客胜" + euroOStat.loseNum + "场";
                arcColor = ResourceUtils.getColor(ColorRes2.color_647aef);
            }
        }

        // Draws beat both other counts only when strictly greater, and then override the earlier
        // choice with type 2; for example, 2 wins, 6 draws and 1 loss highlight drawPercent.
        if (euroOStat.drawNum > euroOStat.winNum && euroOStat.drawNum > euroOStat.loseNum) {
            arcType = 2;
            arc2Value = euroOStat.losePercent + euroOStat.winPercent;
            arc3Value = euroOStat.drawPercent;
            arcTitle = "平局" + euroOStat.drawNum + "场";
            arcColor = ResourceUtils.getColor(ColorRes2.color_66e58d);
        }
        SpannableString spannableString = new SpannableString(arcTitle);
        // Colours the first two characters of the title in the chosen result colour.
        spannableString.setSpan(new ForegroundColorSpan(arcColor), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        euroResultText.setText(spannableString);
        // The text keeps the float's decimals while the arc gets truncated ints; for example, 45.6
        // shows "45.6%" but the arc receives 45.
        euroPercentText.setText(arc3Value + "%");
        euroArcView.setRightColor(arcColor);
        euroArcView.setValuesWithType((int) arc2Value, (int) arc3Value, arcType);

        //亚盘
        arc2Value = asiaOStat.drawPercent + asiaOStat.losePercent;
        arc3Value = asiaOStat.winPercent;
        arcTitle = "主赢" + asiaOStat.winNum + "场";
        arcColor = ResourceUtils.getColor(ColorRes2.color_ff5d5d);
        arcType = 0;
        // Unlike the European block, there is no separate case here for losses equalling draws;
        // more losses always show the guest count with type 1.
        if (asiaOStat.winNum < asiaOStat.loseNum) {
            arc2Value = asiaOStat.drawPercent + asiaOStat.winPercent;
            arc3Value = asiaOStat.losePercent;
            arcType = 1;
            arcTitle = "客赢" + asiaOStat.loseNum + "场";
            arcColor = ResourceUtils.getColor(ColorRes2.color_647aef);
        }

        if (asiaOStat.drawNum > asiaOStat.winNum && asiaOStat.drawNum > asiaOStat.loseNum) {
            arcType = 2;
            arc2Value = asiaOStat.losePercent + asiaOStat.winPercent;
            arc3Value = asiaOStat.drawPercent;
            // The draw title uses StringConstants.DRAW_PREFIX rather than a literal, and the span
            // below still colours exactly its first two characters.
            arcTitle = StringConstants.DRAW_PREFIX + asiaOStat.drawNum + "场";
            arcColor = ResourceUtils.getColor(ColorRes2.color_66e58d);
        }

        spannableString = new SpannableString(arcTitle);
        spannableString.setSpan(new ForegroundColorSpan(arcColor), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        asiaResultText.setText(spannableString);
        asiaPercentText.setText(arc3Value + "%");
        asiaArcView.setRightColor(arcColor);
        asiaArcView.setValuesWithType((int) arc2Value, (int) arc3Value, arcType);

        //大小
        arc2Value = ouOStat.drawPercent + ouOStat.losePercent;
        arc3Value = ouOStat.winPercent;
        arcTitle = "大分" + ouOStat.winNum + "场";
        arcColor = ResourceUtils.getColor(ColorRes2.color_ff5d5d);
        arcType = 0;
        // Over/under follows the same three-way choice, with wins read as the first label and
        // losses as the second.
        if (ouOStat.winNum < ouOStat.loseNum) {
            arc2Value = ouOStat.drawPercent + ouOStat.winPercent;
            arc3Value = ouOStat.losePercent;
            arcTitle = "小分" + ouOStat.loseNum + "场";
            arcColor = ResourceUtils.getColor(ColorRes2.color_647aef);
            arcType = 1;
        }

        if (ouOStat.drawNum > ouOStat.winNum && ouOStat.drawNum > ouOStat.loseNum) {
            arcType = 2;
            arc2Value = ouOStat.losePercent + ouOStat.winPercent;
            arc3Value = ouOStat.drawPercent;
            arcTitle = StringConstants.DRAW_PREFIX + ouOStat.drawNum + "场";
            arcColor = ResourceUtils.getColor(ColorRes2.color_66e58d);
        }

        spannableString = new SpannableString(arcTitle);
        spannableString.setSpan(new ForegroundColorSpan(arcColor), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        dxResultText.setText(spannableString);
        dxPercentText.setText(arc3Value + "%");
        dxArcView.setRightColor(arcColor);
        dxArcView.setValuesWithType((int) arc2Value, (int) arc3Value, arcType);
    }

    private void bindTeamInfo(SoccerSurveyInfo data) {
        // Null data leaves the whole team section as it was.
        if (data == null) {
            return;
        }
        CommonSurveyInfoTeam temp = data.defendingChampionTeam;
        if (temp != null) {
            // The logo is loaded only for a non-empty URL; otherwise the view keeps whatever image
            // it already had.
            if (temp.teamLogo != null && !temp.teamLogo.isEmpty()) {
                Glide.with(getContext())
                        .load(temp.teamLogo)
                        .placeholder(DrawableIds.ic_placeholder_match_event)
                        .into(defendLogo);
            }
            // Concatenating "" turns the name into a String whatever its type.
            defendTeamName.setText(temp.teamName + "");
            defendTitleText.setText("卫冕冠军-" + temp.championNum + "次");

            ((RelativeLayout) defendLogo.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The logo's parent must be a RelativeLayout for the cast above; a tap opens
                    // the team detail route with sportId 2 and this team's id, captured when the
                    // data was bound.
                    Router.getInstance().build("/SCORE/DrameLixDetailTeamActivity")
                            .withSerializable("sportId", 2)
                            .withSerializable("teamId", temp.teamId)
                            .navigation(context);
                }
            });

        } else {
            // With no defending champion, the name shows "暂無数据" and the title shows "-".
            defendTeamName.setText("暂无数据");
            defendTitleText.setText("-");
        }

        CommonSurveyInfoTeam mostTeam = data.mostChampionTeam;
        if (mostTeam != null) {
            // The most-titled team is bound with the same steps as the defending champion.
            if (mostTeam.teamLogo != null && !mostTeam.teamLogo.isEmpty()) {
                Glide.with(getContext())
                        .load(mostTeam.teamLogo)
                        .placeholder(DrawableIds.ic_placeholder_match_event)
                        .into(mostLogo);
            }
            mostTeamName.setText(mostTeam.teamName + "");
            mostTitleText.setText("夺冠最多-" + mostTeam.championNum + "次");
            ((RelativeLayout) mostLogo.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.getInstance().build("/SCORE/DrameLixDetailTeamActivity")
                            .withSerializable("sportId", 2)
                            .withSerializable("teamId", mostTeam.teamId)
                            .navigation(context);
                }
            });
        } else {
            mostTeamName.setText("暂无数据");
            mostTitleText.setText("-");
        }
        // Zero counts show "-" with no unit, while non-zero counts get a unit suffix; for example,
        // 30 teams show "30队".
        if (data.teamNum == 0) {
            teamCountText.setText("-");
        } else {
            teamCountText.setText(data.teamNum + "队");
        }

        if (data.playerNum == 0) {
            playerCountText.setText("-");
        } else {
            playerCountText.setText(data.playerNum + "人");
        }

        // Zero averages keep the unit with a dash, as in "-岁", while any other value is printed
        // followed by its unit.
        avgAgeText.setText(data.avgAge == 0 ? "-岁" : data.avgAge + "岁");
        avgHeightText.setText(data.avgHeight == 0 ? "-cm" : data.avgHeight + "cm");
        avgWeightText.setText(data.avgWeight == 0 ? "-kg" : data.avgWeight + "kg");
    }
}
