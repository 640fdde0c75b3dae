/*
 * Shows a football competition season overview as the header of a list: a horizontal row of match
 * plans with appointment buttons, three odds-result arcs, six host-versus-guest average statistic
 * bars, and champion and participant facts. The season id comes from the fragment arguments and is
 * replaced whenever a season-select event arrives on LiveEventBus. Each load goes through
 * viewModel.loadAllSurvey(seasonId), which feeds three LiveData streams: matchPlanData,
 * surveyDigitalData and surveyInfoData. The observers for these streams end the loading state and
 * bind their part of the header. The viewModel must be obtained in onPrepareData before any load
 * or observer uses it. initViews must build footballAdapter before initHeaderView, because the
 * header is attached to that adapter.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.community.listener.CommunityItemListener;
import app.link.MatchNavigator;
import app.livedata.LiveDataResult;
import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.strings.StringConstants;
import app.util.DebouncedClickListener;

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
import com.fenlelia.vip.baselib.api.data.SoccerSurveyInfoPlayer;
import com.fenlelia.vip.baselib.api.data.TabTypeIndex;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.AppointmentDialog;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshIntervalFragment;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty.ui.detail.widget.FootballMatchArcView;
import com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixDetailActivity;
import com.fenlelia.vip.hxty.ui.match.score.adapter.FootballHostAwayTongJiAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.FootballMatchHeadAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DrameLixFootballAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixInfoFootballVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import skin.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment with a refreshable list whose header view holds all of the season overview widgets; the
 * list adapter itself is only created and given the header here.
 */
public class DrameLixInfoFootballFragmentNew extends BaseRefreshIntervalFragment {
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private DrameLixFootballAdapter footballAdapter;
    /**
     * Season whose overview is loaded; read from the MATCH_SEASON_ID argument and overwritten by
     * season-select events, so onRefresh and onRetry reload whichever season was chosen last.
     */
    private String seasonId;
    private DrameLixInfoFootballVM viewModel;
    private RecyclerView matchPlanRecyclerView;
    /**
     * Adapter for the horizontal match-plan row; replaced with new data only when a non-empty plan
     * list arrives.
     */
    private FootballMatchHeadAdapter matchHeadAdapter;
    //数据统计
    private FootballHostAwayTongJiAdapter hostAwayAdapter;
    private TextView finishNumText;
    private TextView totalNumText;
    private FootballMatchArcView euroArcView;
    private TextView euroPercentText;
    private TextView euroResultText;
    private FootballMatchArcView asiaArcView;
    private TextView asiaPercentText;
    private TextView asiaResultText;
    private FootballMatchArcView sizeArcView;
    private TextView sizePercentText;
    private TextView sizeResultText;
    private RecyclerView statisticsRecyclerView;
    private TextView statisticsTipText;
    //赛事信息
    private ImageView defendingChampionLogo;
    private TextView defendingChampionName;
    private TextView defendingChampionCount;
    private ImageView mostChampionLogo;
    private TextView mostChampionName;
    private TextView mostChampionCount;
    private TextView teamNumText;
    private TextView playerNumText;
    private TextView teamValueText;
    private TextView mostMatchesText;
    private TextView mostGoalText;
    private TextView mostAssistText;

    /**
     * 预约比赛：已登录直接预约，未登录先弹出登录提示框
     */
    private void onAppointmentClick(MatchPlanBean matchPlanBean, View view) {
        // Neither dialog button sends the appointment itself: cancel only closes the dialog, and
        // confirm closes it and opens login, so only a logged-in user reaches requestAppointment.
        if (UserSession.isLoggedIn()) {
            requestAppointment(view, matchPlanBean);
        } else {
            AppointmentDialog appointmentDialog = new AppointmentDialog(getActivity());
            appointmentDialog.setCallback(new AppointmentDialog.AppointmentCallback() {
                @Override
                public void cancel() {
                    appointmentDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    appointmentDialog.dismiss();
                    toLogin();
                }
            });
            appointmentDialog.show();
        }
    }

    /**
     * Opens the login/register route with the appointment flag set, and starts it through the host
     * activity with request code 3000.
     */
    private void toLogin() {
        Router.getInstance().build("/USER/LoginRegisterActivity").withBoolean("appointment", true).navigation(getActivity(), 3000);
    }

    /**
     * Inflates the overview header without attaching it, so the list adapter can own it, and wires
     * every widget the binders later write into. It also attaches the header to footballAdapter,
     * so initRecyclerView must run first.
     */
    private void initHeaderView() {
        View inflate_header = LayoutInflater.from(getActivity()).inflate(LayoutRes2.match_lib_football_header, this.recyclerView, false);
        TextView titleView = inflate_header.findViewById(IdRes2.tv_title);
        TextView subtitleView = inflate_header.findViewById(IdRes2.tv_subtitle);
        // The title is null-checked, but the subtitle is set unconditionally, so the header layout
        // must contain tv_subtitle.
        if (titleView != null) {
            titleView.setText(StringConstants.HEADER_TITLE);
        }
        subtitleView.setText(StringConstants.HEADER_SUBTITLE);
        this.matchPlanRecyclerView = inflate_header.findViewById(IdRes2.rv_match_plan);
        // The match plans scroll sideways inside the vertically scrolling header.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.matchPlanRecyclerView.setLayoutManager(linearLayoutManager);
        FootballMatchHeadAdapter mFootballMatchHeadAdapter = new FootballMatchHeadAdapter(getContext(), new CommunityItemListener<MatchPlanBean>() {
            @Override
            public void onItemBound(MatchPlanBean matchPlanBean, int i) {
                if (matchPlanBean != null) {
                    MatchNavigator.openMatchTabWithName(getActivity(), matchPlanBean.getMatchId(), matchPlanBean.getSportType(), "直播");
                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only taps on the appointment button are handled. An appointment request is made
                // only when the plan status is 1, the user has not already booked, and the button
                // text reads exactly 预约. Every other case, including a button already showing 已预约,
                // is passed on to the adapter's own item click listener when one is set.
                if (IdRes2.tv_appointment == view.getId()) {
                    Object obj = baseQuickAdapter.getData().get(i);
                    if (obj instanceof MatchPlanBean) {
                        MatchPlanBean planBean = (MatchPlanBean) obj;
                        boolean isUserIsAppointment = planBean.isUserIsAppointment();
                        boolean flag = planBean.getStatus() == 1;
                        if (flag) {
                            if (!isUserIsAppointment && "预约".equals(((TextView) view).getText().toString())) {
                                onAppointmentClick(planBean, view);
                            } else if (baseQuickAdapter.getOnItemClickListener() != null) {
                                baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, view, i);
                            }
                        } else if (baseQuickAdapter.getOnItemClickListener() != null) {
                            baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, view, i);
                        }

                    }
                }
            }
        });
        this.matchHeadAdapter = mFootballMatchHeadAdapter;
        this.matchPlanRecyclerView.setAdapter(mFootballMatchHeadAdapter);
        this.finishNumText = inflate_header.findViewById(IdRes2.tv_finish_num);//几场已赛
        this.totalNumText = inflate_header.findViewById(IdRes2.tv_total_num);
        // Tapping the total count posts TabTypeIndex(1) on the KEY_ToMatchList_Tab bus key,
        // leaving the tab switch to whichever component observes it.
        this.totalNumText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                LiveEventBus.get("KEY_ToMatchList_Tab", TabTypeIndex.class).post(new TabTypeIndex(1));
            }
        });
        this.euroArcView = inflate_header.findViewById(IdRes2.arc_euro);//欧赔
        this.euroPercentText = inflate_header.findViewById(IdRes2.tv_euro_percent);//百分比
        this.euroResultText = inflate_header.findViewById(IdRes2.tv_euro_result);//场次

        this.asiaArcView = inflate_header.findViewById(IdRes2.arc_asia);
        this.asiaPercentText = inflate_header.findViewById(IdRes2.tv_asia_percent);
        this.asiaResultText = inflate_header.findViewById(IdRes2.tv_asia_result);

        this.sizeArcView = inflate_header.findViewById(IdRes2.arc_size);
        this.sizePercentText = inflate_header.findViewById(IdRes2.tv_size_percent);
        this.sizeResultText = inflate_header.findViewById(IdRes2.tv_size_result);


        this.statisticsRecyclerView = inflate_header.findViewById(IdRes2.rv_statistics);
        this.statisticsTipText = inflate_header.findViewById(IdRes2.tv_statistics_tip);
        // The statistics tip starts hidden, and every later bind also keeps it hidden.
        this.statisticsTipText.setVisibility(View.GONE);
        this.statisticsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        FootballHostAwayTongJiAdapter tongJiAdapter = new FootballHostAwayTongJiAdapter();
        this.hostAwayAdapter = tongJiAdapter;
        this.statisticsRecyclerView.setAdapter(tongJiAdapter);
        //赛事信息
        this.defendingChampionLogo = inflate_header.findViewById(IdRes2.iv_defending_champion_logo);//上届卫冕top1logo
        this.defendingChampionName = inflate_header.findViewById(IdRes2.tv_defending_champion_name);//上届卫冕top1
        this.defendingChampionCount = inflate_header.findViewById(IdRes2.tv_defending_champion_count);//上届卫冕top1

        this.mostChampionLogo = inflate_header.findViewById(IdRes2.iv_most_champion_logo);//夺冠最多logo
        this.mostChampionName = inflate_header.findViewById(IdRes2.tv_most_champion_name);//夺冠最多
        this.mostChampionCount = inflate_header.findViewById(IdRes2.tv_most_champion_count);//夺冠最多

        this.teamNumText = inflate_header.findViewById(IdRes2.tv_team_num);//参赛队伍
        this.playerNumText = inflate_header.findViewById(IdRes2.tv_player_num);//参赛人数
        this.teamValueText = inflate_header.findViewById(IdRes2.tv_team_value);//参赛身价

        this.mostMatchesText = inflate_header.findViewById(IdRes2.tv_most_matches_player);//出场最多
        this.mostGoalText = inflate_header.findViewById(IdRes2.tv_most_goal_player);//射手榜
        this.mostAssistText = inflate_header.findViewById(IdRes2.tv_most_assist_player);//助攻王

        TextView moreDataView = inflate_header.findViewById(IdRes2.tv_more_data);
        // Switches the hosting detail activity's pager to page index 5. The cast requires this
        // fragment to sit inside DrameLixDetailActivity and fails with another host.
        moreDataView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                //切换详情页的页签
                ((DrameLixDetailActivity) getActivity()).viewPager.setCurrentItem(5);
            }
        });
        // From here on the header scrolls as the first item of recyclerView.
        this.footballAdapter.setHeaderView(inflate_header);
    }

    /**
     * Creates the vertical list and its adapter; the adapter must exist before initHeaderView
     * attaches the header to it.
     */
    private void initRecyclerView() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DrameLixFootballAdapter drameLixFootballAdapter = new DrameLixFootballAdapter(getContext());
        this.footballAdapter = drameLixFootballAdapter;
        this.recyclerView.setAdapter(drameLixFootballAdapter);
    }

    /**
     * Error-page retry: shows the default placeholder again and reloads the same season.
     */
    private void onRetry(View view) {
        showPlaceholderDefault();
        this.viewModel.loadAllSurvey(this.seasonId);
    }

    /**
     * Ignores null events. For any other season it stores the id and always reloads, but shows the
     * default placeholder only when the tab name is 概况, so other tabs reload without covering the
     * page.
     */
    private void onSeasonSelected(DrameLixSeason drameLixSeason) {
        if (drameLixSeason != null) {
            this.seasonId = drameLixSeason.getSeasonId();
            if ("概况".equals(drameLixSeason.getTabName())) {
                showPlaceholderDefault();
            }
            this.viewModel.loadAllSurvey(this.seasonId);
        }
    }

    /**
     * Builds the fragment with the season id stored under MATCH_SEASON_ID, where onPreInit reads
     * it back.
     */
    public static DrameLixInfoFootballFragmentNew newInstance(String seasonId) {
        Bundle bundle = new Bundle();
        bundle.putString("MATCH_SEASON_ID", seasonId);
        DrameLixInfoFootballFragmentNew instance = new DrameLixInfoFootballFragmentNew();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Toggles the booking for one plan. The button is disabled until a callback runs, so repeated
     * taps cannot send overlapping requests. The current state is captured before the call, so
     * both callbacks know whether this was a booking or a cancellation.
     */
    private void requestAppointment(final View view, final MatchPlanBean matchPlanBean) {
        view.setEnabled(false);
        final boolean isUserIsAppointment = matchPlanBean.isUserIsAppointment();
        // setFavorite receives the state before the toggle together with the match id converted to
        // a string; the callback is tied to this fragment as its owner.
        this.viewModel.setFavorite(isUserIsAppointment, matchPlanBean.getMatchId() + "", new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                // On success the model flag is flipped first, and the button text, colour and
                // background are then redrawn from the new state: booked shows 已预约 with the skin
                // colour, and unbooked shows 预约 in white.
                view.setEnabled(true);
                showToast(isUserIsAppointment ? "取消成功" : "预约成功");
                matchPlanBean.setUserIsAppointment(!isUserIsAppointment);
                ((TextView) view).setText(!isUserIsAppointment ? "已预约" : "预约");
                ((TextView) view).setTextColor(!isUserIsAppointment ? ColorUtils.getColor(context, ColorRes2.skin_A4D3FF_66FFFFFF) : Color.WHITE);
                ((TextView) view).setBackgroundResource(!isUserIsAppointment ? DrawableIds.anchor_hot_match_yuyue : DrawableIds.ic_anchor_yuyue3);

                // The broadcast is built after setUserIsAppointment, so
                // key_appointment_match_state carries the new state, letting other screens
                // observing KEY_ANCHOR_REFRESH_APPOINTMENT_STATE update the same match.
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", matchPlanBean.getMatchId());
                intent.putExtra("key_appointment_match_state", matchPlanBean.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", matchPlanBean.getSportType());
                intent.putExtra("key_appointment_match_sport_type", 1);
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);

            }

            @Override
            public void onFailed(int i, String s) {
                view.setEnabled(true);
                // Error code 9046 with that exact duplicate-booking message is swallowed without a
                // toast; any other 9046 message is still shown.
                if (9046 == i) {
                    if ("预约失败:比赛不可重复预约!".equals(s)) {
                        return;
                    }
                }
                // The server message is preferred. When it is empty, the fallback depends on
                // direction: 取消失败 if a cancellation was attempted, 预约失败 if a booking was.
                showToast(TextUtils.isEmpty(s) ? isUserIsAppointment ? "取消失败" : "预约失败" : s);
            }
        });
    }

    /**
     * Called by each of the three observers, so it can run up to three times per load. It switches
     * to content and hides the loading dialog each time, but ends load-more only when the view
     * model still allows requests.
     */
    private void finishLoading() {
        showPlaceholderContent();
        hideLoadingDialog();
        if (this.viewModel.canRequest()) {
            finishLoadMore();
        }
    }

    /**
     * Fills the six host/guest rows in a fixed order: goals, corners, yellow cards, red cards,
     * shots, shots on target. A null result or null data produces six placeholder rows showing "-"
     * on both sides, with zero ratios and the background colour for every bar.
     */
    private void setHostAwayStatistics(LiveDataResult<SoccerSurveyDigital> liveDataResult) {
        String bgColorHex = "#f2f4f9";
        String hostColorHex = "#ff5d5d";
        String hostLightColorHex = "#4cff5d5d";
        String guestColorHex = "#647aef";
        String guestLightColorHex = "#4c647aef";
        List<FootballHostAwayValueBean> beans = new ArrayList<>();
        int bgColor = Color.parseColor(bgColorHex);
        int hostColor = Color.parseColor(hostColorHex);
        int hostLightColor = Color.parseColor(hostLightColorHex);
        int guestColor = Color.parseColor(guestColorHex);
        int guestLightColor = Color.parseColor(guestLightColorHex);
        if (liveDataResult==null||liveDataResult.getData() == null) {
            this.statisticsTipText.setVisibility(View.GONE);
            beans.add(new FootballHostAwayValueBean(0.0f, "-", "进球", 0.0f, "-", bgColor, bgColor, bgColor));
            beans.add(new FootballHostAwayValueBean(0.0f, "-", "角球", 0.0f, "-", bgColor, bgColor, bgColor));
            beans.add(new FootballHostAwayValueBean(0.0f, "-", "黄牌", 0.0f, "-", bgColor, bgColor, bgColor));
            beans.add(new FootballHostAwayValueBean(0.0f, "-", "红牌", 0.0f, "-", bgColor, bgColor, bgColor));
            beans.add(new FootballHostAwayValueBean(0.0f, "-", "射门", 0.0f, "-", bgColor, bgColor, bgColor));
            beans.add(new FootballHostAwayValueBean(0.0f, "-", "射正", 0.0f, "-", bgColor, bgColor, bgColor));
        } else {
            this.statisticsTipText.setVisibility(View.GONE);
            SoccerSurveyDigitalAvgStat hostAvgStat = liveDataResult.getData().hostAvgStat;
            SoccerSurveyDigitalAvgStat guestAvgStat = liveDataResult.getData().guestAvgStat;
            // If either side's averages are missing, the method returns before setNewData, so the
            // table keeps the rows it already showed.
            if (hostAvgStat == null || guestAvgStat == null) {
                return;
            }
            // 数值较大的一方占满，另一方按比例显示；较大一方用实色，另一方用浅色
            //进球
            float hostGoal = hostAvgStat.goal;
            // Rule used for all six rows: the larger side gets ratio 1 and its solid colour, and
            // the smaller side gets its share of the larger with its light colour. For example,
            // host 2.0 and guest 1.0 give host 1.0 solid and guest 0.5 light. Equal values,
            // including 0 and 0, take the middle branch, so both sides show 1.0 in light colours
            // and no division happens.
            float guestGoal = guestAvgStat.goal;
            float hostGoalRatio;
            float guestGoalRatio;
            int hostGoalColor;
            int guestGoalColor;
            if (hostGoal > guestGoal) {
                guestGoalRatio = guestGoal / hostGoal;
                hostGoalRatio = 1.0f;
                hostGoalColor = hostColor;
                guestGoalColor = guestLightColor;
            } else if (hostGoal == guestGoal) {
                hostGoalRatio = 1.0f;
                guestGoalRatio = 1.0f;
                hostGoalColor = hostLightColor;
                guestGoalColor = guestLightColor;
            } else {
                hostGoalRatio = hostGoal / guestGoal;
                guestGoalRatio = 1.0f;
                hostGoalColor = hostLightColor;
                guestGoalColor = guestColor;
            }
            // The side labels are the raw float values converted to text, for example "2.0", not
            // the ratios.
            beans.add(new FootballHostAwayValueBean(hostGoalRatio, hostAvgStat.goal + "", "进球", guestGoalRatio, guestAvgStat.goal + "", bgColor, hostGoalColor, guestGoalColor));
            //角球
            float hostCorner = hostAvgStat.cornerKicks;
            float guestCorner = guestAvgStat.cornerKicks;
            float hostCornerRatio;
            float guestCornerRatio;
            int hostCornerColor;
            int guestCornerColor;
            if (hostCorner > guestCorner) {
                guestCornerRatio = guestCorner / hostCorner;
                hostCornerRatio = 1.0f;
                hostCornerColor = hostColor;
                guestCornerColor = guestLightColor;
            } else if (hostCorner == guestCorner) {
                hostCornerRatio = 1.0f;
                guestCornerRatio = 1.0f;
                hostCornerColor = hostLightColor;
                guestCornerColor = guestLightColor;
            } else {
                hostCornerRatio = hostCorner / guestCorner;
                guestCornerRatio = 1.0f;
                hostCornerColor = hostLightColor;
                guestCornerColor = guestColor;
            }
            beans.add(new FootballHostAwayValueBean(hostCornerRatio, hostAvgStat.cornerKicks + "", "角球", guestCornerRatio, guestAvgStat.cornerKicks + "", bgColor, hostCornerColor, guestCornerColor));
            //黄牌
            float hostYellow = hostAvgStat.yellow;
            float guestYellow = guestAvgStat.yellow;
            float hostYellowRatio;
            float guestYellowRatio;
            int hostYellowColor;
            int guestYellowColor;
            if (hostYellow > guestYellow) {
                guestYellowRatio = guestYellow / hostYellow;
                hostYellowRatio = 1.0f;
                hostYellowColor = hostColor;
                guestYellowColor = guestLightColor;
            } else if (hostYellow == guestYellow) {
                hostYellowRatio = 1.0f;
                guestYellowRatio = 1.0f;
                hostYellowColor = hostLightColor;
                guestYellowColor = guestLightColor;
            } else {
                hostYellowRatio = hostYellow / guestYellow;
                guestYellowRatio = 1.0f;
                hostYellowColor = hostLightColor;
                guestYellowColor = guestColor;
            }
            beans.add(new FootballHostAwayValueBean(hostYellowRatio, hostAvgStat.yellow + "", "黄牌", guestYellowRatio, guestAvgStat.yellow + "", bgColor, hostYellowColor, guestYellowColor));
            //红牌
            float hostRed = hostAvgStat.red;
            float guestRed = guestAvgStat.red;
            float hostRedRatio;
            float guestRedRatio;
            int hostRedColor;
            int guestRedColor;
            if (hostRed > guestRed) {
                guestRedRatio = guestRed / hostRed;
                hostRedRatio = 1.0f;
                hostRedColor = hostColor;
                guestRedColor = guestLightColor;
            } else if (hostRed == guestRed) {
                hostRedRatio = 1.0f;
                guestRedRatio = 1.0f;
                hostRedColor = hostLightColor;
                guestRedColor = guestLightColor;
            } else {
                hostRedRatio = hostRed / guestRed;
                guestRedRatio = 1.0f;
                hostRedColor = hostLightColor;
                guestRedColor = guestColor;
            }
            beans.add(new FootballHostAwayValueBean(hostRedRatio, hostAvgStat.red + "", "红牌", guestRedRatio, guestAvgStat.red + "", bgColor, hostRedColor, guestRedColor));
            //射门
            float hostShot = hostAvgStat.goalKicks;
            float guestShot = guestAvgStat.goalKicks;
            float hostShotRatio;
            float guestShotRatio;
            int hostShotColor;
            int guestShotColor;
            if (hostShot > guestShot) {
                guestShotRatio = guestShot / hostShot;
                hostShotRatio = 1.0f;
                hostShotColor = hostColor;
                guestShotColor = guestLightColor;
            } else if (hostShot == guestShot) {
                hostShotRatio = 1.0f;
                guestShotRatio = 1.0f;
                hostShotColor = hostLightColor;
                guestShotColor = guestLightColor;
            } else {
                hostShotRatio = hostShot / guestShot;
                guestShotRatio = 1.0f;
                hostShotColor = hostLightColor;
                guestShotColor = guestColor;
            }
            beans.add(new FootballHostAwayValueBean(hostShotRatio, hostAvgStat.goalKicks + "", "射门", guestShotRatio, guestAvgStat.goalKicks + "", bgColor, hostShotColor, guestShotColor));
            //射正
            float hostOnTarget = hostAvgStat.shotsOnGoal;
            float guestOnTarget = guestAvgStat.shotsOnGoal;
            float hostOnTargetRatio;
            float guestOnTargetRatio;
            int hostOnTargetColor;
            int guestOnTargetColor;
            if (hostOnTarget > guestOnTarget) {
                guestOnTargetRatio = guestOnTarget / hostOnTarget;
                hostOnTargetRatio = 1.0f;
                hostOnTargetColor = hostColor;
                guestOnTargetColor = guestLightColor;
            } else if (hostOnTarget == guestOnTarget) {
                hostOnTargetRatio = 1.0f;
                guestOnTargetRatio = 1.0f;
                hostOnTargetColor = hostLightColor;
                guestOnTargetColor = guestLightColor;
            } else {
                hostOnTargetRatio = hostOnTarget / guestOnTarget;
                guestOnTargetRatio = 1.0f;
                hostOnTargetColor = hostLightColor;
                guestOnTargetColor = guestColor;
            }
            beans.add(new FootballHostAwayValueBean(hostOnTargetRatio, hostAvgStat.shotsOnGoal + "", "射正", guestOnTargetRatio, guestAvgStat.shotsOnGoal + "", bgColor, hostOnTargetColor, guestOnTargetColor));
        }
        // Replaces the table contents with the rows built above.
        this.hostAwayAdapter.setNewData(beans);
    }

    /**
     * Binds the finished/total counts and three odds arcs (euro, asia, size) from one digital
     * summary. Each arc shows the leading outcome: its percentage as text, its count in the label,
     * and the other outcomes' combined percentage as the arc's occupied part.
     */
    private void setOddsStatistics(SoccerSurveyDigital soccerSurveyDigital) {
        String sizeText;
        // With no summary, only the three percent texts become "-%". Counts, labels and arcs keep
        // what they showed before.
        if (soccerSurveyDigital == null) {
            this.euroPercentText.setText("-%");
            this.asiaPercentText.setText("-%");
            this.sizePercentText.setText("-%");
            return;
        }
        this.finishNumText.setText("已赛" + soccerSurveyDigital.finishNum);
        this.totalNumText.setText("/" + soccerSurveyDigital.totalNum + "场");
        //处理欧赔
        CommonSurveyDigitalOdStat euroStat = soccerSurveyDigital.adEuroOStat;
        CommonSurveyDigitalOdStat asiaStat = soccerSurveyDigital.adAsiaOStat;
        CommonSurveyDigitalOdStat sizeStat = soccerSurveyDigital.adDxOStat;
        // The host win is the default leader, so it also wins ties between win and lose counts.
        float euroOtherPercent = euroStat.drawPercent + euroStat.losePercent;
        String euroText = "主胜" + euroStat.winNum + "场";
        int color_ff5d5d = ColorRes2.color_ff5d5d;
        int lineColor = ResourceUtils.getColor(color_ff5d5d);
        int type = 0;
        float occupyWidth = euroOtherPercent;
        float leftWidth = euroStat.winPercent;
        // The guest leads only when winNum < loseNum. For example, win 3, draw 2, lose 5 gives
        // 客胜5场, the lose percentage as text, draw plus win as the occupied width, the guest
        // colour, and type 1.
        if (euroStat.winNum < euroStat.loseNum) {
            occupyWidth = euroStat.drawPercent + euroStat.winPercent;
            leftWidth = euroStat.losePercent;
            int resultColor;
            // When lose and draw counts are equal, the label and colour switch to the draw
            // wording.
            if (euroStat.loseNum == euroStat.drawNum) {
                euroText = "平局" + euroStat.drawNum + "场";
                resultColor = ColorRes2.color_66e58d;
            } else {
                euroText = "客胜" + euroStat.loseNum + "场";
                resultColor = ColorRes2.color_647aef;
            }
            lineColor = ResourceUtils.getColor(resultColor);
            type = 1;
        }
        // Draw overrides both earlier choices only when its count is strictly above both win and
        // lose, so a draw tied with either side never leads. For example, win 2, draw 4, lose 1
        // gives type 2.
        if (euroStat.drawNum > euroStat.winNum && euroStat.drawNum > euroStat.loseNum) {
            occupyWidth = euroStat.losePercent + euroStat.winPercent;
            leftWidth = euroStat.drawPercent;
            euroText = "平局" + euroStat.drawNum + "场";
            lineColor = ResourceUtils.getColor(ColorRes2.color_66e58d);
            type = 2;
        }

        SpannableString spannableString = new SpannableString(euroText);
        // Only the first two characters, the outcome prefix, are coloured; the count that follows
        // keeps the default text colour.
        spannableString.setSpan(new ForegroundColorSpan(lineColor), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        this.euroResultText.setText(spannableString);
        // The text shows the float percentage as is, for example 45.5%, while the arc receives
        // both widths truncated to int, for example 45.
        this.euroPercentText.setText("" + leftWidth + "%");
        this.euroArcView.setRightColor(lineColor);
        this.euroArcView.setValuesWithType((int) occupyWidth, (int) leftWidth, type);
        //处理亚盘
        float asiaOtherPercent = asiaStat.drawPercent + asiaStat.losePercent;
        String asiaText = "主赢" + asiaStat.winNum + "场";
        int asiaColor = ResourceUtils.getColor(color_ff5d5d);
        int asiaType = 0;
        float asiaOccupyWidth = asiaOtherPercent;
        float asiaLeftWidth = asiaStat.winPercent;
        // The asia block follows the euro rules, except that it has no special label when lose and
        // draw counts are equal.
        if (asiaStat.winNum < asiaStat.loseNum) {
            asiaOccupyWidth = asiaStat.drawPercent + asiaStat.winPercent;
            asiaLeftWidth = asiaStat.losePercent;
            asiaText = "客赢" + asiaStat.loseNum + "场";
            asiaColor = ResourceUtils.getColor(ColorRes2.color_647aef);
            asiaType = 1;
        }
        if (asiaStat.drawNum > asiaStat.winNum && asiaStat.drawNum > asiaStat.loseNum) {
            asiaOccupyWidth = asiaStat.losePercent + asiaStat.winPercent;
            asiaLeftWidth = asiaStat.drawPercent;
            asiaText = StringConstants.DRAW_PREFIX + asiaStat.drawNum + "场";
            asiaColor = ResourceUtils.getColor(ColorRes2.color_66e58d);
            asiaType = 2;
        }

        SpannableString spannableStringOt = new SpannableString(asiaText);
        spannableStringOt.setSpan(new ForegroundColorSpan(asiaColor), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        this.asiaResultText.setText(spannableStringOt);
        this.asiaPercentText.setText("" + asiaLeftWidth + "%");
        this.asiaArcView.setRightColor(asiaColor);
        this.asiaArcView.setValuesWithType((int) asiaOccupyWidth, (int) asiaLeftWidth, asiaType);
        //处理 大小盘
        float fDrawPercent = sizeStat.drawPercent + sizeStat.losePercent;
        sizeText = StringConstants.SIZE_WIN_PREFIX + sizeStat.winNum + "场";
        int sizeColor = ResourceUtils.getColor(color_ff5d5d);
        int sizeType = 0;
        float fWinPercent = sizeStat.winPercent;
        if (sizeStat.winNum < sizeStat.loseNum) {
            fDrawPercent = sizeStat.drawPercent + sizeStat.winPercent;
            fWinPercent = sizeStat.losePercent;
            sizeText = StringConstants.SIZE_LOSE_PREFIX + sizeStat.loseNum + "场";
            sizeColor = ResourceUtils.getColor(ColorRes2.color_647aef);
            sizeType = 1;
        }
        if (sizeStat.drawNum > sizeStat.winNum && sizeStat.drawNum > sizeStat.loseNum) {
            fDrawPercent = sizeStat.losePercent + sizeStat.winPercent;
            fWinPercent = sizeStat.drawPercent;
            sizeText = StringConstants.DRAW_PREFIX + sizeStat.drawNum + "场";
            sizeColor = ResourceUtils.getColor(ColorRes2.color_66e58d);
            sizeType = 2;
        }

        SpannableString spannableStringSize = new SpannableString(sizeText);
        spannableStringSize.setSpan(new ForegroundColorSpan(sizeColor), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        this.sizeResultText.setText(spannableStringSize);
        this.sizePercentText.setText("" + fWinPercent + "%");
        this.sizeArcView.setRightColor(sizeColor);
        this.sizeArcView.setValuesWithType((int) fDrawPercent, (int) fWinPercent, sizeType);
    }

    /**
     * Binds the champion and participant section. A null info object leaves the section unchanged.
     * A missing team, player or zero count shows a dash in place of the value.
     */
    private void setSurveyInfo(SoccerSurveyInfo soccerSurveyInfo) {
        if (soccerSurveyInfo != null) {
            CommonSurveyInfoTeam defendingTeam = soccerSurveyInfo.defendingChampionTeam;
            if (defendingTeam != null) {
                // The team is read again into a final local so the click listener can capture its
                // teamId.
                final CommonSurveyInfoTeam defendingChampionTeam = soccerSurveyInfo.defendingChampionTeam;
                // A logo is loaded only for a non-empty URL, so an empty one leaves the previous
                // image in place.
                if (defendingChampionTeam != null && defendingChampionTeam.teamLogo != null && !defendingChampionTeam.teamLogo.isEmpty()) {
                    Glide.with(getContext()).load(defendingChampionTeam.teamLogo).placeholder(DrawableIds.ic_placeholder_match_event).into(this.defendingChampionLogo);
                }
                this.defendingChampionName.setText("" + defendingChampionTeam.teamName);
                this.defendingChampionCount.setText("卫冕冠军-" + defendingChampionTeam.championNum + "次");
                ((RelativeLayout) this.defendingChampionLogo.getParent()).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Router.getInstance().build("/SCORE/DrameLixDetailTeamActivity").withSerializable("sportId", 1).withSerializable("teamId", defendingChampionTeam.teamId).navigation(context);
                    }
                });
            } else {
                this.defendingChampionName.setText("暂无数据");
                this.defendingChampionCount.setText("-");
            }
            CommonSurveyInfoTeam mostTeam = soccerSurveyInfo.mostChampionTeam;
            if (mostTeam != null) {
                final CommonSurveyInfoTeam mostChampionTeam = soccerSurveyInfo.mostChampionTeam;
                if (mostChampionTeam != null && mostChampionTeam.teamLogo != null && !mostChampionTeam.teamLogo.isEmpty()) {
                    Glide.with(getContext()).load(mostChampionTeam.teamLogo).placeholder(DrawableIds.ic_placeholder_match_event).into(this.mostChampionLogo);
                }
                this.mostChampionName.setText("" + mostChampionTeam.teamName);
                this.mostChampionCount.setText("夺冠最多-" + mostChampionTeam.championNum + "次");
                ((RelativeLayout) this.mostChampionLogo.getParent()).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Router.getInstance().build("/SCORE/DrameLixDetailTeamActivity").withSerializable("sportId", 1).withSerializable("teamId", mostChampionTeam.teamId).navigation(context);
                    }
                });
            } else {
                this.mostChampionName.setText("暂无数据");
                this.mostChampionCount.setText("-");
            }
            // Zero counts are shown as dashes with the unit kept, for example "-队".
            this.teamNumText.setText(soccerSurveyInfo.teamNum == 0 ? "-队" : (soccerSurveyInfo.teamNum + "队"));
            this.playerNumText.setText(soccerSurveyInfo.playerNum == 0 ? "-人" : (soccerSurveyInfo.playerNum + "人"));
            // A value of exactly 0.0 shows "-欧元"; otherwise the float is joined with the unit
            // string the server sends.
            this.teamValueText.setText(soccerSurveyInfo.teamValue == 0.0f ? "-欧元" : (soccerSurveyInfo.teamValue + soccerSurveyInfo.teamValueUnit));
            SoccerSurveyInfoPlayer mostMatchesPlayer = soccerSurveyInfo.mostMatchesPlayed;
            if (mostMatchesPlayer != null) {
                // Each player line reads name/count plus the server-supplied unit; a missing
                // player shows a dash line with that row's own unit.
                this.mostMatchesText.setText(mostMatchesPlayer.playerName + "/" + mostMatchesPlayer.eventNum + mostMatchesPlayer.eventNumUnit);
            } else {
                this.mostMatchesText.setText("-/-场");
            }
            SoccerSurveyInfoPlayer mostGoalPlayer = soccerSurveyInfo.mostGoalPlayed;
            if (mostGoalPlayer != null) {
                this.mostGoalText.setText(mostGoalPlayer.playerName + "/" + mostGoalPlayer.eventNum + mostGoalPlayer.eventNumUnit);
            } else {
                this.mostGoalText.setText("-/-球");
            }
            SoccerSurveyInfoPlayer mostAssistPlayer = soccerSurveyInfo.mostAssistPlayed;
            if (mostAssistPlayer != null) {
                this.mostAssistText.setText(mostAssistPlayer.playerName + "/" + mostAssistPlayer.eventNum + mostAssistPlayer.eventNumUnit);
                // Returning here skips the fallback text below, which applies only when no assist
                // leader exists.
                return;
            }
            this.mostAssistText.setText("-/-次");
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    @Override
    protected void initEvents() {
        // Registers the retry handler, the season-select event and the three data observers. All
        // are bound to this fragment's lifecycle, so they stop delivering once it is destroyed.
        this.placeholderView.setPageErrorRetryListener(view -> onRetry(view));

        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", DrameLixSeason.class).observe(this, season -> onSeasonSelected(season));

        this.viewModel.matchPlanData.observe(this, new Observer<LiveDataResult<List<MatchPlanBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchPlanBean>> liveDataResult) {
                finishLoading();
                // A null or empty plan list leaves the existing plans in the row.
                if (liveDataResult != null && liveDataResult.getData() != null && liveDataResult.getData().size() > 0) {
                    matchHeadAdapter.setNewData(liveDataResult.getData());
                }
            }
        });

        this.viewModel.surveyDigitalData.observe(this, new Observer<LiveDataResult<SoccerSurveyDigital>>() {
            @Override
            public void onChanged(LiveDataResult<SoccerSurveyDigital> liveDataResult) {
                finishLoading();
                // A null result resets only the host/away table to placeholder rows; the odds
                // section is left as it was.
                if (liveDataResult==null) {
                    statisticsTipText.setVisibility(View.GONE);
                    setHostAwayStatistics(null);
                } else {
                    statisticsTipText.setVisibility(View.GONE);
                    // The odds binder receives the possibly null data and shows dashes when it is
                    // null. The table binder receives the wrapper and makes its own null check.
                    setOddsStatistics(liveDataResult.getData());
                    setHostAwayStatistics(liveDataResult);
                }
            }
        });

        this.viewModel.surveyInfoData.observe(this, new Observer<LiveDataResult<SoccerSurveyInfo>>() {
            @Override
            public void onChanged(LiveDataResult<SoccerSurveyInfo> liveDataResult) {
                finishLoading();
                // Survey info is bound only when data is present; otherwise the section keeps its
                // previous content.
                if (liveDataResult != null && liveDataResult.getData() != null) {
                    setSurveyInfo(liveDataResult.getData());
                }
            }
        });
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh reloads every section for the current season through the same single
        // call.
        this.viewModel.loadAllSurvey(this.seasonId);
    }

    @Override
    protected void onPreInit() {
        // Without arguments seasonId stays null and that null is what later loads pass on.
        if (getArguments() == null) {
            return;
        }
        this.seasonId = getArguments().getString("MATCH_SEASON_ID");
    }


    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_lib_info_football;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        this.viewModel.loadAllSurvey(this.seasonId);
        setHostAwayStatistics(null);
    }

    @Override
    public void onPrepareData() {
        // Supplies the view model that every load, observer and appointment call in this fragment
        // goes through.
        this.viewModel = getViewModel2(DrameLixInfoFootballVM.class);
    }

    @Override
    protected void initViews() {
        // Finds the refresh layout, placeholder and list. The list adapter is built before the
        // header, because initHeaderView attaches the header to it.
        SmartRefreshLayout layout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        this.refreshLayout = layout;
        layout.setRefreshHeader(createHeader());
        this.placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        this.recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        initRecyclerView();
        initHeaderView();
    }
}
