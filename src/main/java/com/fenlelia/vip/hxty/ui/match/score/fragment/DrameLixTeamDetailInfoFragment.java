/*
 * Shows a team's overview tab for soccer (sportId 1) or basketball (sportId 2). The tab holds
 * upcoming matches with booking buttons, odds arcs, host-versus-away averages, team facts, honors,
 * and one shared section that lists transfers or season stat leaders. The host activity supplies
 * the shared view model and the season. initData fires the view model's loads, and the observers
 * registered in initEvents push each result into the header built by initHeaderView. That header
 * sits on the match list adapter, so initViews must create the adapter before the header, and the
 * header before the first stats binding. A season picked elsewhere, a pull-to-refresh or a
 * placeholder retry all rerun initData.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import router.Router;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback2.OwnerResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.api.data.CommonSurveyDigitalOdStat;
import com.fenlelia.vip.baselib.api.data.FootballHostAwayValueBean;
import com.fenlelia.vip.baselib.api.data.HistoryHonor;
import com.fenlelia.vip.baselib.api.data.LineupPlayer;
import com.fenlelia.vip.baselib.api.data.DrameLixSeason;
import com.fenlelia.vip.baselib.api.data.DrameLixTeamBaseInfo;
import com.fenlelia.vip.baselib.api.data.DrameLixTeamSeason;
import com.fenlelia.vip.baselib.api.data.MatchPlanBean;
import com.fenlelia.vip.baselib.api.data.PlayerTransferShort;
import com.fenlelia.vip.baselib.api.data.PlayerTransferSurvery;
import com.fenlelia.vip.baselib.api.data.SoccerSurveyDigital;
import com.fenlelia.vip.baselib.api.data.SoccerSurveyDigitalAvgStat;
import com.fenlelia.vip.baselib.api.data.TeamBasketSurveyInfo;
import com.fenlelia.vip.baselib.api.data.TeamSoccerSurveyInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.AppointmentDialog;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshIntervalFragment;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty.ui.detail.widget.FootballMatchArcView;
import com.fenlelia.vip.hxty.ui.match.dialog.DrameLixTeamDetailInfoHistoryDialog;
import com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixTeamDetailActivity;
import com.fenlelia.vip.hxty.ui.match.score.adapter.FootballHostAwayTongJiAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.FootballMatchHeadAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DrameLixFootballAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixTeamDetailVM;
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
import app.util.ImageLoader;

import skin.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public class DrameLixTeamDetailInfoFragment extends BaseRefreshIntervalFragment {

    /**
     * Package-private, like sportId and viewModel, because the two click listener classes in this
     * package read them at tap time.
     */
    int teamId;
    /**
     * Season used for loads; initData always replaces it with the host activity's season before
     * loading, so a value from newInstance, the arguments or the season event does not reach the
     * loads.
     */
    private String seasonId;
    int sportId;
    /**
     * Shared with the host activity and assigned in onPrepareData; every load and every observer
     * in this fragment goes through it.
     */
    DrameLixTeamDetailVM viewModel;
    private RecyclerView matchListView;
    private DrameLixFootballAdapter matchListAdapter;

    /**
     * These views, down to the honor layouts, are looked up in the inflated header by
     * initHeaderView, not in the fragment layout, so they stay null until it runs.
     */
    private TextView finishNumText;
    private TextView fullRankText;
    private FootballMatchArcView euroArcView;
    private TextView euroPercentText;
    private TextView euroResultText;
    private FootballMatchArcView asiaArcView;
    private TextView asiaPercentText;
    private TextView asiaResultText;
    private FootballMatchArcView sizeArcView;
    private TextView sizePercentText;
    private TextView sizeResultText;
    private RecyclerView hostAwayStatView;
    private RecyclerView matchPlanView;
    private FootballMatchHeadAdapter matchPlanAdapter;

    private FootballHostAwayTongJiAdapter hostAwayStatAdapter;
    private LinearLayout honorEmptyLayout;
    private LinearLayout honorHeaderLayout;
    private LinearLayout honorContentLayout;

    private TextView sectionTitleView;

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    /**
     * Inflated once in initHeaderView and attached to matchListAdapter as its header;
     * onBaseInfoChanged writes the team name into it.
     */
    View headerView;
    private LinearLayout honorListLayout;
    /**
     * Last honor list from the soccer survey; the honor 'more' dialog reads it when tapped, so it
     * can still be null if no survey has arrived.
     */
    List<HistoryHonor> historyHonors;

    /**
     * A retry from the error placeholder reruns every load.
     */
    private void onRetryClick(View view) {
        initData();
    }

    /**
     * Null seasons are ignored; any other choice reloads the whole tab.
     */
    private void onSeasonSelected(DrameLixSeason drameLixSeason) {
        if (drameLixSeason != null) {
            seasonId = drameLixSeason.getSeasonId();
            initData();
        }
    }

    /**
     * Fills the shared section (ll_section) with soccer transfers. Child 1 is the row list and
     * child 2 the empty placeholder, and each branch shows one and hides the other.
     */
    private void onTransferSurveyChanged(LiveDataResult<PlayerTransferSurvery> result) {
        ((TextView) findView(IdRes2.tv_section_more)).setText("");
        if (result == null || result.getData() == null || result.getData().getList() == null || result.getData().getList().size() == 0) {
            ((LinearLayout) findView(IdRes2.ll_section)).getChildAt(1).setVisibility(View.GONE);
            ((LinearLayout) findView(IdRes2.ll_section)).getChildAt(2).setVisibility(View.VISIBLE);
            // The navigation is wrapped in a Kotlin Function0 so the header and the placeholder
            // share it. It reads baseInfo only when tapped, and the returned 0 only satisfies the
            // interface.
            Function0 function0 = () -> {
                Router.getInstance().build("/SCORE/CCC")
                        .withSerializable("teamId", teamId)
                        .withSerializable("logo", viewModel.baseInfo.getData().getLogoUrl())
                        .withSerializable("sportId", sportId)
                        .navigation(mContext);
                return 0;
            };
            // In the empty state, both the header and the placeholder open the same team page.
            findView(IdRes2.ll_section_header).setOnClickListener(v -> function0.invoke());
            findView(IdRes2.placeholder).setOnClickListener(v -> function0.invoke());
        } else {
            ((LinearLayout) findView(IdRes2.ll_section)).getChildAt(1).setVisibility(View.VISIBLE);
            ((LinearLayout) findView(IdRes2.ll_section)).getChildAt(2).setVisibility(View.GONE);
            ViewGroup linearLayout = (LinearLayout) ((LinearLayout) findView(IdRes2.ll_section)).getChildAt(1);
            List<PlayerTransferShort> data = result.getData().getList();
            // Rows are fixed children of the list layout, so at most that many transfers are
            // shown. For example, 5 rows and 3 transfers fill rows 0 to 2 and set rows 3 and 4 to
            // GONE.
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                // Each row holds the player photo (child 0), name (1) and fee (2), plus a layout
                // (3) with the direction label (0) and the other team's logo (1).
                ViewGroup child = (LinearLayout) linearLayout.getChildAt(i);
                if (data.size() > i) {
                    child.setVisibility(View.VISIBLE);
                    PlayerTransferShort playerTransfer = data.get(i);
                    // Images load only for non-empty URLs, so a row without a URL keeps the image
                    // bound earlier.
                    if (!TextUtils.isEmpty(playerTransfer.getPlayerPicUrl()))
                        ImageLoader.displayUrlNoFade(getContext(), playerTransfer.getPlayerPicUrl(), (ImageView) child.getChildAt(0));
                    if (!TextUtils.isEmpty(playerTransfer.getTransferTeamLogoUrl()))
                        ImageLoader.displayUrlNoFade(getContext(),
                                playerTransfer.getTransferTeamLogoUrl(),
                                (ImageView) ((LinearLayout) child.getChildAt(3)).getChildAt(1));
                    TextView textView2 = (TextView) ((LinearLayout) child.getChildAt(3)).getChildAt(0);
                    String feeString = "";
                    // When the fee is null, feeString stays empty and the direction label keeps
                    // whatever text it had before.
                    if (playerTransfer.getTransferFee() != null) {
                        // Type 1 is shown as incoming (red, '来自') and any other type as outgoing
                        // (green, '去往'). The fee is shown without sign, so -12.34 becomes '12.3'
                        // plus the unit.
                        if (playerTransfer.getTransferType() == 1) {
                            String floatString = String.format("%.1f", Math.abs(playerTransfer.getTransferFee().floatValue()));
                            feeString = "<font color=" + "#ff4949" + ">" + floatString + playerTransfer.getTransferFeeUnit() + "</font>";
                            textView2.setText("来自");
                        } else {
                            String floatString = String.format("%.1f", Math.abs(playerTransfer.getTransferFee().floatValue()));
                            feeString = "<font color=" + "#009900" + ">" + floatString + playerTransfer.getTransferFeeUnit() + "</font>";
                            textView2.setText("去往");
                        }
                    }
                    ((TextView) child.getChildAt(2)).setText(Html.fromHtml(feeString));
                    ((TextView) child.getChildAt(1)).setText(playerTransfer.getPlayerCnName());
                } else {
                    child.setVisibility(View.GONE);
                }
            }

            // The summary reads fee/count, so a fee of 12.5 and 3 players give '12.5', the unit,
            // then '/3人'. A null fee or count shows '-'.
            String fee = result.getData().getTransferFee() == null ? "-" : String.format("%.1f", result.getData().getTransferFee());
            String num = result.getData().getPlayerNum() == null ? "-" : String.valueOf(result.getData().getPlayerNum());
            ((TextView) findView(IdRes2.tv_section_more)).setText(fee + result.getData().getTransferFeeUnit() + "/" + num + "人");
            // Tapping the summary opens the same team page as the empty state, through
            // TeamDetailNavClickListener.
            findView(IdRes2.tv_section_more).setOnClickListener(new TeamDetailNavClickListener(this));
        }
    }

    /**
     * Page 3 of the host activity's pager. The host must be a DrameLixTeamDetailActivity or the
     * cast fails.
     */
    private void switchToLineupTab(View view) {
        DrameLixTeamDetailActivity parent = (DrameLixTeamDetailActivity) getActivity();
        parent.viewPager.setCurrentItem(3);
    }

    /**
     * Fills the same shared section with basketball stat leaders. The header is rebound to switch
     * the pager to page 3, which replaces any listener set by the transfer binding.
     */
    private void onSeasonLineupsChanged(LiveDataResult<List<LineupPlayer>> result) {
        findView(IdRes2.ll_section_header).setOnClickListener(this::switchToLineupTab);
        ((TextView) findView(IdRes2.tv_section_more)).setText("");
        if (result == null || result.getData() == null || result.getData().size() == 0) {
            ((LinearLayout) findView(IdRes2.ll_section)).getChildAt(1).setVisibility(View.GONE);
            ((LinearLayout) findView(IdRes2.ll_section)).getChildAt(2).setVisibility(View.VISIBLE);
            ((TextView) findView(IdRes2.tv_empty)).setText("暂无数据");
        } else {
            //直接隐藏空布局显示正常布局
            ((LinearLayout) findView(IdRes2.ll_section)).getChildAt(2).setVisibility(View.GONE);
            ((LinearLayout) findView(IdRes2.ll_section)).getChildAt(1).setVisibility(View.VISIBLE);
            ViewGroup linearLayout = (LinearLayout) ((LinearLayout) findView(IdRes2.ll_section)).getChildAt(1);
            List<LineupPlayer> data = result.getData();
            // Uses the same fixed-row scheme as the transfer list, but extra rows become INVISIBLE
            // and keep their space instead of collapsing.
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                ViewGroup child = (LinearLayout) linearLayout.getChildAt(i);
                if (data.size() > i) {
                    child.setVisibility(View.VISIBLE);
                    LineupPlayer playerTransfer = data.get(i);
                    // The team-logo slot in child 3 is hidden, and its text shows the league rank,
                    // so rank 5 gives '联盟第5'.
                    ImageLoader.displayUrlNoFade(getContext(), playerTransfer.getPicUrl(), (ImageView) child.getChildAt(0));
                    ((LinearLayout) child.getChildAt(3)).getChildAt(1).setVisibility(View.GONE);
                    ((TextView) ((LinearLayout) child.getChildAt(3)).getChildAt(0)).setText("联盟第" + playerTransfer.getRank());
                    // An unknown type id leaves the suffix empty, so only the value shows. Type
                    // 2121 with value 25 renders '25得分' in red.
                    String typeString = "";
                    //类型，2121得分，2131篮板，2141助攻，2144盖帽
                    switch (playerTransfer.getTypeId()) {
                        case 2121:
                            typeString = "得分";
                            break;

                        case 2131:
                            typeString = "篮板";
                            break;

                        case 2141:
                            typeString = "助攻";
                            break;

                        case 2144:
                            typeString = "盖帽";
                            break;

                    }
                    String floatString = "<font color=" + "#ff4949" + ">" + playerTransfer.getTypeValue() + typeString + "</font>";
                    ((TextView) child.getChildAt(2)).setText(Html.fromHtml(floatString));
                    ((TextView) child.getChildAt(1)).setText(playerTransfer.getName());
                } else {
                    child.setVisibility(View.INVISIBLE);
                }
            }
            ((TextView) findView(IdRes2.tv_section_more)).setText("");
            // The cleared summary still takes taps and switches to page 3 through
            // TransferTabClickListener.
            findView(IdRes2.tv_section_more).setOnClickListener(new TransferTabClickListener(this));
        }
    }

    /**
     * Writes value plus unit into the TextView with that id. An empty value shows '-' plus the
     * unit, or nothing if the unit is empty too: ('1990', '年') gives '1990年' and ('', '年') gives
     * '-年'. Returns 0 so it fits Function3.
     */
    private Integer bindSoccerValue(Integer id, String value, String unit) {
        TextView textView = (TextView) findView(id);
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value + unit);
        } else {
            if (!TextUtils.isEmpty(unit)) {
                textView.setText("-" + unit);
            } else {
                textView.setText("");
            }
        }
        return 0;
    }

    /**
     * Same rules as bindSoccerValue, used for the basketball info block.
     */
    private Integer bindBasketValue(Integer id, String value, String unit) {
        TextView textView = (TextView) findView(id);
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value + unit);
        } else {
            if (!TextUtils.isEmpty(unit)) {
                textView.setText("-" + unit);
            } else {
                textView.setText("");
            }
        }
        return 0;
    }


    /**
     * The fields are set directly rather than through a Bundle, and initData replaces seasonId
     * with the host activity's value before any load.
     */
    public static DrameLixTeamDetailInfoFragment newInstance(int teamId, String seasonId, int sportId) {
        DrameLixTeamDetailInfoFragment fragment = new DrameLixTeamDetailInfoFragment();
        fragment.teamId = teamId;
        fragment.seasonId = seasonId;
        fragment.sportId = sportId;
        return fragment;
    }

    /**
     * Toggles the booking for one planned match. The button is disabled until the request answers,
     * so further taps cannot send a second request.
     */
    private void toggleAppointment(View v, MatchPlanBean data) {
        v.setEnabled(false);
        // The old state is captured before the call; on success the flag is flipped and the button
        // restyled from this captured value.
        boolean appointed = data.isUserIsAppointment();
        viewModel.toggleSubscription(appointed, data.getMatchId() + "", new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                v.setEnabled(true);
                DrameLixTeamDetailInfoFragment.this.showToast(appointed ? "取消成功" : "预约成功");
                // From here the stored flag holds the new state. The -1 passed as text color below
                // is the ARGB int for opaque white.
                data.setUserIsAppointment(!appointed);
                ((TextView) v).setText(appointed ? "预约" : "已预约");
                ((TextView) v).setTextColor(appointed ? -1 : ColorUtils.getColor(mContext, ColorRes2.skin_A4D3FF_66FFFFFF));
                ((TextView) v).setBackgroundResource(appointed ? DrawableIds.ic_anchor_yuyue3 : DrawableIds.anchor_hot_match_yuyue);
                // Observers of this bus event receive the match id and its new booking state.
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", data.getMatchId());
                intent.putExtra("key_appointment_match_state", data.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", data.getSportType());
                intent.putExtra("key_appointment_match_sport_type", 1);
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class)
                        .post(intent);
            }

            @Override
            public void onFailed(int code, String error) {
                v.setEnabled(true);
                // On failure, the flag and the button look stay as they were and only the error
                // message is shown.
                DrameLixTeamDetailInfoFragment.this.showToast(error);
            }
        });
    }

    private void onDataLoaded() {}

    /**
     * Two-decimal text, so 1.5f gives '1.50'; String.format uses the default locale.
     */
    private String formatTwoDecimals(float value) {
        return formatDecimals(value, 2);
    }

    private String formatDecimals(float value, int sc) {
        // Builds the pattern from sc, so sc 1 gives '%.1f'.
        return String.format("%." + sc + "f", value);
    }

    /**
     * Rebuilds the host-versus-away rows. A null result gives six '-' rows, labelled for soccer
     * when sportId is 1 and for basketball otherwise, with every bar in the background color.
     */
    private void bindHostAwayStats(LiveDataResult<SoccerSurveyDigital> result) {
        try {
            List<FootballHostAwayValueBean> list = new ArrayList<>();
            float hostValue;
            float guestValue;
            String hostString;
            String guestString;
            int hostBarColor;
            int guestBarColor;

            // Each side has a strong color and a light one; the light one uses alpha 0x4c over the
            // same RGB.
            int bgColor = Color.parseColor("#f2f4f9");
            int hostColor = Color.parseColor("#ff5d5d");
            int hostColorLight = Color.parseColor("#4cff5d5d");
            int guestColor = Color.parseColor("#647aef");
            int guestColorLight = Color.parseColor("#4c647aef");
            if (result == null || result.getData() == null) {
                sectionTitleView.setVisibility(View.GONE);
                if (sportId == 1) {
                    list.add(new FootballHostAwayValueBean(0, "-", "进球", 0, "-", bgColor, bgColor, bgColor));
                    list.add(new FootballHostAwayValueBean(0, "-", "角球", 0, "-", bgColor, bgColor, bgColor));
                    list.add(new FootballHostAwayValueBean(0, "-", "黄牌", 0, "-", bgColor, bgColor, bgColor));
                    list.add(new FootballHostAwayValueBean(0, "-", "红牌", 0, "-", bgColor, bgColor, bgColor));
                    list.add(new FootballHostAwayValueBean(0, "-", "射门", 0, "-", bgColor, bgColor, bgColor));
                    list.add(new FootballHostAwayValueBean(0, "-", "射正", 0, "-", bgColor, bgColor, bgColor));
                } else {
                    list.add(new FootballHostAwayValueBean(0, "-", "得分", 0, "-", bgColor, bgColor, bgColor));
                    list.add(new FootballHostAwayValueBean(0, "-", "篮板", 0, "-", bgColor, bgColor, bgColor));
                    list.add(new FootballHostAwayValueBean(0, "-", "助攻", 0, "-", bgColor, bgColor, bgColor));
                    list.add(new FootballHostAwayValueBean(0, "-", "盖帽", 0, "-", bgColor, bgColor, bgColor));
                    list.add(new FootballHostAwayValueBean(0, "-", "抢断", 0, "-", bgColor, bgColor, bgColor));
                    list.add(new FootballHostAwayValueBean(0, "-", "失误", 0, "-", bgColor, bgColor, bgColor));
                }
                hostAwayStatAdapter.setNewData(list);
                return;
            } else {
                // The stat title stays hidden in every branch.
                sectionTitleView.setVisibility(View.GONE);
                SoccerSurveyDigitalAvgStat host = result.getData().hostAvgStat;
                SoccerSurveyDigitalAvgStat guest = result.getData().guestAvgStat;
                // Basketball rows pass the raw averages to the three-argument constructor, without
                // the ratio and color work done for soccer below.
                if (sportId == 2) {
                    list.add(new FootballHostAwayValueBean((float) host.point, "得分", (float) guest.point));
                    list.add(new FootballHostAwayValueBean((float) host.rebound, "篮板", (float) guest.rebound));
                    list.add(new FootballHostAwayValueBean((float) host.assist, "助攻", (float) guest.assist));
                    list.add(new FootballHostAwayValueBean((float) host.blocks, "盖帽", (float) guest.blocks));
                    list.add(new FootballHostAwayValueBean((float) host.steals, "抢断", (float) guest.steals));
                    list.add(new FootballHostAwayValueBean((float) host.turnovers, "失误", (float) guest.turnovers));
                } else {
                    // The leading side gets the full bar and the strong color, the other side the light one
                    //进球
                    if (host.goal > guest.goal) {
                        // For example, host 3 and guest 0 give a host bar of 1.0 in hostColor and
                        // a guest bar of 0 in the light guest color.
                        hostValue = 1.0f;
                        guestValue = guest.goal / host.goal;
                        hostBarColor = hostColor;
                        guestBarColor = guestColorLight;
                    } else if (host.goal == guest.goal) {
                        // Equal values, including both zero, give two full light bars; this branch
                        // also keeps 0/0 from being computed.
                        hostValue = 1.0f;
                        guestValue = 1.0f;
                        hostBarColor = hostColorLight;
                        guestBarColor = guestColorLight;
                    } else {
                        // The guest leads here, so the host bar is the host value as a share of
                        // the guest value.
                        hostValue = host.goal / guest.goal;
                        guestValue = 1.0f;
                        hostBarColor = hostColorLight;
                        guestBarColor = guestColor;
                    }
                    // The texts show each raw value with two decimals, whatever the bar ratio.
                    hostString = formatTwoDecimals(host.goal);
                    guestString = formatTwoDecimals(guest.goal);
                    list.add(new FootballHostAwayValueBean(hostValue, hostString, "进球", guestValue, guestString, bgColor, hostBarColor, guestBarColor));

                    // Corner kicks, yellow cards, red cards, shots and shots on target repeat the
                    // same three-way comparison, each adding one row in this order.
                    if (host.cornerKicks > guest.cornerKicks) {
                        hostValue = 1.0f;
                        guestValue = guest.cornerKicks / host.cornerKicks;
                        hostBarColor = hostColor;
                        guestBarColor = guestColorLight;
                    } else if (host.cornerKicks == guest.cornerKicks) {
                        hostValue = 1.0f;
                        guestValue = 1.0f;
                        hostBarColor = hostColorLight;
                        guestBarColor = guestColorLight;
                    } else {
                        hostValue = host.cornerKicks / guest.cornerKicks;
                        guestValue = 1.0f;
                        hostBarColor = hostColorLight;
                        guestBarColor = guestColor;
                    }
                    hostString = formatTwoDecimals(host.cornerKicks);
                    guestString = formatTwoDecimals(guest.cornerKicks);
                    list.add(new FootballHostAwayValueBean(hostValue, hostString, "角球", guestValue, guestString, bgColor, hostBarColor, guestBarColor));

                    if (host.yellow > guest.yellow) {
                        hostValue = 1.0f;
                        guestValue = guest.yellow / host.yellow;
                        hostBarColor = hostColor;
                        guestBarColor = guestColorLight;
                    } else if (host.yellow == guest.yellow) {
                        hostValue = 1.0f;
                        guestValue = 1.0f;
                        hostBarColor = hostColorLight;
                        guestBarColor = guestColorLight;
                    } else {
                        hostValue = host.yellow / guest.yellow;
                        guestValue = 1.0f;
                        hostBarColor = hostColorLight;
                        guestBarColor = guestColor;
                    }
                    hostString = formatTwoDecimals(host.yellow);
                    guestString = formatTwoDecimals(guest.yellow);
                    list.add(new FootballHostAwayValueBean(hostValue, hostString, "黄牌", guestValue, guestString, bgColor, hostBarColor, guestBarColor));

                    if (host.red > guest.red) {
                        hostValue = 1.0f;
                        guestValue = guest.red / host.red;
                        hostBarColor = hostColor;
                        guestBarColor = guestColorLight;
                    } else if (host.red == guest.red) {
                        hostValue = 1.0f;
                        guestValue = 1.0f;
                        hostBarColor = hostColorLight;
                        guestBarColor = guestColorLight;
                    } else {
                        hostValue = host.red / guest.red;
                        guestValue = 1.0f;
                        hostBarColor = hostColorLight;
                        guestBarColor = guestColor;
                    }
                    hostString = formatTwoDecimals(host.red);
                    guestString = formatTwoDecimals(guest.red);
                    list.add(new FootballHostAwayValueBean(hostValue, hostString, "红牌", guestValue, guestString, bgColor, hostBarColor, guestBarColor));

                    if (host.goalKicks > guest.goalKicks) {
                        hostValue = 1.0f;
                        guestValue = guest.goalKicks / host.goalKicks;
                        hostBarColor = hostColor;
                        guestBarColor = guestColorLight;
                    } else if (host.goalKicks == guest.goalKicks) {
                        hostValue = 1.0f;
                        guestValue = 1.0f;
                        hostBarColor = hostColorLight;
                        guestBarColor = guestColorLight;
                    } else {
                        hostValue = host.goalKicks / guest.goalKicks;
                        guestValue = 1.0f;
                        hostBarColor = hostColorLight;
                        guestBarColor = guestColor;
                    }
                    hostString = formatTwoDecimals(host.goalKicks);
                    guestString = "" + formatTwoDecimals(guest.goalKicks);
                    list.add(new FootballHostAwayValueBean(hostValue, hostString, "射门", guestValue, guestString, bgColor, hostBarColor, guestBarColor));

                    if (host.shotsOnGoal > guest.shotsOnGoal) {
                        hostValue = 1.0f;
                        guestValue = guest.shotsOnGoal / host.shotsOnGoal;
                        hostBarColor = hostColor;
                        guestBarColor = guestColorLight;
                    } else if (host.shotsOnGoal == guest.shotsOnGoal) {
                        hostValue = 1.0f;
                        guestValue = 1.0f;
                        hostBarColor = hostColorLight;
                        guestBarColor = guestColorLight;
                    } else {
                        hostValue = host.shotsOnGoal / guest.shotsOnGoal;
                        guestValue = 1.0f;
                        hostBarColor = hostColorLight;
                        guestBarColor = guestColor;
                    }
                    hostString = formatTwoDecimals(host.shotsOnGoal);
                    guestString = formatTwoDecimals(guest.shotsOnGoal);
                    list.add(new FootballHostAwayValueBean(hostValue, hostString, "射正", guestValue, guestString, bgColor, hostBarColor, guestBarColor));

                }
                // Replaces all adapter rows in one call.
                hostAwayStatAdapter.setNewData(list);
            }
        } catch (Exception exception) {
            // Any exception, such as host or guest averages being null, is logged, and the rows
            // shown before stay on screen.
            Log.d("打印报错", exception.getMessage());
        }
    }

    /**
     * Fills the European, Asian and over/under arcs. A null survey only sets each percentage to
     * '-%' and leaves the arcs, labels and finished-match count as they were.
     */
    private void bindOddsStats(SoccerSurveyDigital surveyDigital) {
        if (surveyDigital == null) {
            euroPercentText.setText("-%");
            asiaPercentText.setText("-%");
            sizePercentText.setText("-%");
        } else {
            finishNumText.setText("已赛" + surveyDigital.finishNum);
            CommonSurveyDigitalOdStat euroOStat = surveyDigital.adEuroOStat;
            CommonSurveyDigitalOdStat asiaOStat = surveyDigital.adAsiaOStat;
            CommonSurveyDigitalOdStat dxOStat = surveyDigital.adDxOStat;
            String content;
            Integer color;
            Integer barIndex;
            float percentToShow;

            int red = ResourceUtils.getColor(ColorRes2.color_ff5d5d);
            // The sum of the three percentages, truncated to int, is the arc total; the chosen
            // percentage is drawn against the rest.
            int got = (int) (euroOStat.drawPercent + euroOStat.losePercent + euroOStat.winPercent);
            // The outcome with the most matches is shown, with ties going to win first, then draw.
            // For example, 5 wins, 5 draws and 2 losses pick win.
            if (euroOStat.winNum >= euroOStat.loseNum && euroOStat.winNum >= euroOStat.drawNum) {
                color = red;
                content = "胜" + euroOStat.winNum + "场";
                barIndex = 0;
                percentToShow = euroOStat.winPercent;
            } else if (euroOStat.drawNum >= euroOStat.loseNum && euroOStat.winNum <= euroOStat.drawNum) {
                int green = ResourceUtils.getColor(ColorRes2.color_66e58d);
                color = green;
                content = "平" + euroOStat.drawNum + "场";
                barIndex = 2;
                percentToShow = euroOStat.drawPercent;
            } else {
                int blue = ResourceUtils.getColor(ColorRes2.color_647aef);
                color = blue;
                content = "负" + euroOStat.loseNum + "场";
                barIndex = 1;
                percentToShow = euroOStat.losePercent;
            }
            // The color span covers the first two characters: the outcome character and the first
            // digit of the count.
            SpannableString text = new SpannableString(content);
            text.setSpan(new ForegroundColorSpan(color), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            euroResultText.setText(text);
            // Concatenating the float always shows at least one decimal, so 45 shows '45.0%'.
            euroPercentText.setText(percentToShow + "%");
            euroArcView.setRightColor(color);
            // For example, 50/30/20 percent for win/draw/loss with the most wins gives a total of
            // 100, values (50, 50) and bar index 0.
            euroArcView.setValuesWithType((int) (got - percentToShow), (int) percentToShow, barIndex);

            // The Asian handicap uses the same selection and colors with the labels 赢, 走 and 输.
            got = (int) (asiaOStat.drawPercent + asiaOStat.losePercent + asiaOStat.winPercent);
            if (asiaOStat.winNum >= asiaOStat.loseNum && asiaOStat.winNum >= asiaOStat.drawNum) {
                color = red;
                content = "赢" + asiaOStat.winNum + "场";
                barIndex = 0;
                percentToShow = asiaOStat.winPercent;
            } else if (asiaOStat.drawNum >= asiaOStat.loseNum && asiaOStat.winNum <= asiaOStat.drawNum) {
                int green = ResourceUtils.getColor(ColorRes2.color_66e58d);
                color = green;
                content = "走" + asiaOStat.drawNum + "场";
                barIndex = 2;
                percentToShow = asiaOStat.drawPercent;
            } else {
                int blue = ResourceUtils.getColor(ColorRes2.color_647aef);
                color = blue;
                content = "输" + asiaOStat.loseNum + "场";
                barIndex = 1;
                percentToShow = asiaOStat.losePercent;
            }
            text = new SpannableString(content);
            text.setSpan(new ForegroundColorSpan(color), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            asiaResultText.setText(text);
            asiaPercentText.setText(percentToShow + "%");
            asiaArcView.setRightColor(color);
            asiaArcView.setValuesWithType((int) (got - percentToShow), (int) percentToShow, barIndex);

            // Over/under maps win to 大, draw to 走 and loss to 小 under the same rules.
            got = (int) (dxOStat.drawPercent + dxOStat.losePercent + dxOStat.winPercent);
            if (dxOStat.winNum >= dxOStat.loseNum && dxOStat.winNum >= dxOStat.drawNum) {
                color = red;
                content = "大" + dxOStat.winNum + "场";
                barIndex = 0;
                percentToShow = dxOStat.winPercent;
            } else if (dxOStat.drawNum >= dxOStat.loseNum && dxOStat.winNum <= dxOStat.drawNum) {
                int green = ResourceUtils.getColor(ColorRes2.color_66e58d);
                color = green;
                content = "走" + dxOStat.drawNum + "场";
                barIndex = 2;
                percentToShow = dxOStat.drawPercent;
            } else {
                int blue = ResourceUtils.getColor(ColorRes2.color_647aef);
                color = blue;
                content = "小" + dxOStat.loseNum + "场";
                barIndex = 1;
                percentToShow = dxOStat.losePercent;
            }
            text = new SpannableString(content);
            text.setSpan(new ForegroundColorSpan(color), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            sizeResultText.setText(text);
            sizePercentText.setText(percentToShow + "%");
            sizeArcView.setRightColor(color);
            sizeArcView.setValuesWithType((int) (got - percentToShow), (int) percentToShow, barIndex);
        }

    }

    /**
     * Binds soccer honors and team facts; null data leaves the whole block unchanged.
     */
    private void bindSoccerSurveyInfo(TeamSoccerSurveyInfo data) {
        if (data == null) {
            return;
        }
        historyHonors = data.getHistoryhonor();
        // With no honors, the empty layout is shown and the honor header and content are hidden.
        if (historyHonors == null || historyHonors.size() == 0) {
            honorEmptyLayout.setVisibility(View.VISIBLE);
            honorHeaderLayout.setVisibility(View.GONE);
            honorContentLayout.setVisibility(View.GONE);
        } else {
            // Honor rows are fixed children of the first child of honorListLayout, so extra honors
            // are not shown here; the 'more' dialog is given the full list.
            ViewGroup linearLayout = (LinearLayout) honorListLayout.getChildAt(0);
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                ViewGroup child = (LinearLayout) linearLayout.getChildAt(i);
                if (historyHonors.size() <= i) {
                    child.setVisibility(View.GONE);
                } else {
                    child.setVisibility(View.VISIBLE);
                    HistoryHonor honor = historyHonors.get(i);
                    // Each row shows the tournament logo, its name and the count of titles as
                    // '冠军-N次'.
                    ImageLoader.displayUrlNoFade(getContext(), honor.getTournamentLogo(), (ImageView) child.getChildAt(0));
                    ((TextView) child.getChildAt(1)).setText(honor.getTournamentName());
                    ((TextView) child.getChildAt(2)).setText("冠军-" + honor.getTimes() + "次");
                }
            }
        }
        // A method reference lets the helper be called as a Kotlin Function3.
        Function3<Integer, String, String, Integer> function3 = this::bindSoccerValue;
        function3.invoke(IdRes2.tv_coach, data.getCoachcnname(), "");
        function3.invoke(IdRes2.tv_establish_year, data.getEstablishyear(), "年");
        function3.invoke(IdRes2.tv_city, data.getCitycnname(), "");
        // The stadium reads name/capacity. A capacity of 60000 gives the name plus '/60000人', and
        // a null capacity gives '/-人'.
        String stadium = TextUtils.isEmpty(data.getStadiumcnname()) ? "-" : data.getStadiumcnname();
        stadium = stadium + (data.getStadiumcapacity() == null ? "/-" : "/" + data.getStadiumcapacity());
        function3.invoke(IdRes2.tv_stadium, stadium, "人");
        // A world rank of 0 skips the update, so the earlier text remains.
        if (data.getWorldrank() != 0) {
            function3.invoke(IdRes2.tv_world_rank, "第" + data.getWorldrank() + "名", "");
        }

        String str1, str2;
        // A unit that is null, or is the literal string 'null', becomes empty.
        if (data.getTransferoutcomevalueunit() == null || data.getTransferoutcomevalueunit().equals("null")) {
            str1 = "";
        } else {
            str1 = data.getTransferoutcomevalueunit();
        }
        if (data.getTransferincomevalueunit() == null || data.getTransferincomevalueunit().equals("null")) {
            str2 = "";
        } else {
            str2 = data.getTransferincomevalueunit();
        }
        // The transfer value shows the outgoing sum in green, a grey slash, then the incoming sum
        // in red, each with one decimal.
        String string1 = "<font color=" + "#009900" + ">" + String.format("%.1f", data.getTransferoutcomevalue()) + str1 + "</font>";
        string1 += "<font color=" + "#959db0" + ">/" + "</font>";
        string1 += "<font color=" + "#ff4949" + ">" + String.format("%.1f", data.getTransferincomevalue()) + str2 + "</font>";
        ((TextView) findView(IdRes2.tv_transfer_value)).setText(Html.fromHtml(string1));
        function3.invoke(IdRes2.tv_player_num, data.getPlayernum() + "", "人");
        // The team value is formatted with one decimal and followed by its own unit.
        function3.invoke(IdRes2.tv_team_value, String.format("%.1f", data.getTeamvalue()) + "", data.getTeamvalueunit());

        // Each leader line reads name/count plus unit. An empty name or a count of 0 becomes '-',
        // and the unit falls back to '场', '球' or '次'.
        if (data.getMostmatchesplayed() != null) {
            String name = TextUtils.isEmpty(data.getMostmatchesplayed().getPlayername()) ? "-" : data.getMostmatchesplayed().getPlayername();
            String num = data.getMostmatchesplayed().getEventnum() == 0 ? "-" : data.getMostmatchesplayed().getEventnum() + "";
            String unit = TextUtils.isEmpty(data.getMostmatchesplayed().getEventnumunit()) ? "场" : data.getMostmatchesplayed().getEventnumunit();
            function3.invoke(IdRes2.tv_most_matches, name + "/" + num, unit);
        } else {
            // With no leader, the empty value makes the helper put '-' in front of the unit
            // string.
            function3.invoke(IdRes2.tv_most_matches, "", "-/-场");
        }
        if (data.getMostgoalplayed() != null) {
            String name = TextUtils.isEmpty(data.getMostgoalplayed().getPlayername()) ? "-" : data.getMostgoalplayed().getPlayername();
            String num = data.getMostgoalplayed().getEventnum() == 0 ? "-" : data.getMostgoalplayed().getEventnum() + "";
            String unit = TextUtils.isEmpty(data.getMostgoalplayed().getEventnumunit()) ? "球" : data.getMostgoalplayed().getEventnumunit();
            function3.invoke(IdRes2.tv_most_goals, name + "/" + num, unit);
        } else {
            function3.invoke(IdRes2.tv_most_goals, "", "-/-球");
        }
        if (data.getMostassistplayed() != null) {
            String name = TextUtils.isEmpty(data.getMostassistplayed().getPlayername()) ? "-" : data.getMostassistplayed().getPlayername();
            String num = data.getMostassistplayed().getEventnum() == 0 ? "-" : data.getMostassistplayed().getEventnum() + "";
            String unit = TextUtils.isEmpty(data.getMostassistplayed().getEventnumunit()) ? "次" : data.getMostassistplayed().getEventnumunit();
            function3.invoke(IdRes2.tv_most_assists, name + "/" + num, unit);
        } else {
            function3.invoke(IdRes2.tv_most_assists, "", "-/-次");
        }
    }

    /**
     * Basketball counterpart of the soccer facts. Here an empty stadium name becomes empty rather
     * than '-', and null data leaves the block unchanged.
     */
    private void bindBasketSurveyInfo(TeamBasketSurveyInfo data) {
        if (data == null) {
            return;
        }
        Function3<Integer, String, String, Integer> function3 = this::bindBasketValue;
        function3.invoke(IdRes2.tv_basket_coach, data.getCoachCnName(), "");
        function3.invoke(IdRes2.tv_basket_establish_year, data.getEstablishYear(), "年");
        function3.invoke(IdRes2.tv_basket_city, data.getCityCnName(), "");
        String stadium = TextUtils.isEmpty(data.getStadiumCnName()) ? "" : data.getStadiumCnName();
        stadium = stadium + (data.getStadiumCapacity() == null ? "/-" : "/" + data.getStadiumCapacity());
        function3.invoke(IdRes2.tv_basket_stadium, stadium, "人");
        function3.invoke(IdRes2.tv_basket_player_num, data.getPlayerNum() + "", "人");

        // Averages are truncated to int, so 27.9 years shows '27岁'.
        function3.invoke(IdRes2.tv_avg_age, (int) data.getAvgAge() + "", "岁");
        function3.invoke(IdRes2.tv_avg_height, (int) data.getAvgHeight() + "", "cm");
        function3.invoke(IdRes2.tv_avg_weight, (int) data.getAvgWeight() + "", "kg");
    }

    /**
     * A logged-in user toggles the booking directly; anyone else gets a dialog whose confirm opens
     * login and whose cancel just closes it.
     */
    private void onAppointmentClick(MatchPlanBean data, View view) {
        if (UserManager.isLoggedIn()) {
            toggleAppointment(view, data);
        } else {
            AppointmentDialog appointmentDialog = new AppointmentDialog(getActivity());
            appointmentDialog.setCallback(new AppointmentDialog.AppointmentCallback() {
                @Override
                public void onConfirm() {
                    appointmentDialog.dismiss();
                    openLogin();

                }

                @Override
                public void cancel() {
                    appointmentDialog.dismiss();
                }
            });
            appointmentDialog.show();
        }
    }

    private void openLogin() {
        // Starts login for a result with request code 3000 and the 'appointment' flag set.
        Router.getInstance().build("/USER/LoginRegisterActivity").withBoolean("appointment", true).navigation(getActivity(), 3000);
    }

    /**
     * Builds the header once. It needs matchListAdapter from initMatchList and reads viewModel, so
     * onPrepareData must have run before it.
     */
    private void initHeaderView() {
        // Inflated with the list as parent but not attached, so its layout params fit the
        // RecyclerView before the adapter adds it as a header.
        headerView = LayoutInflater.from(getActivity()).inflate(LayoutRes2.header_match_lib_team_info, matchListView, false);
        ((TextView) headerView.findViewById(IdRes2.tv_result_label)).setText(StringConstants.SOCCER_RESULT_LABEL);
        matchPlanView = headerView.findViewById(IdRes2.rv_match_plan);
        honorHeaderLayout = headerView.findViewById(IdRes2.ll_honor_header);
        honorContentLayout = headerView.findViewById(IdRes2.ll_honor_content);
        honorEmptyLayout = headerView.findViewById(IdRes2.ll_honor_empty);
        honorListLayout = headerView.findViewById(IdRes2.ll_honor_list);

        ((TextView) headerView.findViewById(IdRes2.tv_result_label)).setText(StringConstants.SOCCER_RESULT_LABEL);
        //近期赛程
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Upcoming matches scroll horizontally.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        matchPlanView.setLayoutManager(layoutManager);
        matchPlanAdapter = new FootballMatchHeadAdapter(getContext(), new CommunityItemListener<MatchPlanBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (IdRes2.tv_appointment == view.getId()) {
                    Object plan = baseQuickAdapter.getData().get(i);
                    if (plan instanceof MatchPlanBean) {
                        MatchPlanBean planBean = (MatchPlanBean) plan;
                        boolean appointed = planBean.isUserIsAppointment();
                        // Status 1 with no booking and a button still reading '预约' starts the
                        // booking flow. Every other case is passed on to the adapter's item click
                        // listener, if one is set.
                        if (1 == planBean.getStatus()) {
                            if (!appointed && "预约".equals(((TextView) view).getText().toString())) {
                                onAppointmentClick(planBean, view);
                                return;
                            } else if (baseQuickAdapter.getOnItemClickListener() != null) {
                                baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, view, i);
                            }
                        } else {
                            if (baseQuickAdapter.getOnItemClickListener() != null) {
                                baseQuickAdapter.getOnItemClickListener().onItemClick(baseQuickAdapter, view, i);
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemBound(MatchPlanBean item, int position) {
                if (item != null) {
                    MatchNavigator.openMatchTabWithName(getActivity(), item.getMatchId(), item.getSportType(), "直播");
                }

            }
        });
        matchPlanView.setAdapter(matchPlanAdapter);
        finishNumText = headerView.findViewById(IdRes2.tv_finish_num);
        fullRankText = headerView.findViewById(IdRes2.tv_full_rank);
        // Tapping the finished-match count or the rank switches the host pager to page 1.
        finishNumText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                DrameLixTeamDetailActivity parent = (DrameLixTeamDetailActivity) getActivity();
                parent.viewPager.setCurrentItem(1);
            }
        });
        fullRankText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                DrameLixTeamDetailActivity parent = (DrameLixTeamDetailActivity) getActivity();
                parent.viewPager.setCurrentItem(1);
            }
        });
        euroArcView = headerView.findViewById(IdRes2.arc_euro);
        euroPercentText = headerView.findViewById(IdRes2.tv_euro_percent);
        euroResultText = headerView.findViewById(IdRes2.tv_euro_result);

        asiaArcView = headerView.findViewById(IdRes2.arc_asia);
        asiaPercentText = headerView.findViewById(IdRes2.tv_asia_percent);
        asiaResultText = headerView.findViewById(IdRes2.tv_asia_result);

        sizeArcView = headerView.findViewById(IdRes2.arc_size);
        sizePercentText = headerView.findViewById(IdRes2.tv_size_percent);
        sizeResultText = headerView.findViewById(IdRes2.tv_size_result);

        hostAwayStatView = headerView.findViewById(IdRes2.rv_host_away_stat);
        sectionTitleView = headerView.findViewById(IdRes2.tv_stat_title);
        // Hidden from the start, and every later binding keeps it hidden.
        sectionTitleView.setVisibility(View.GONE);

        hostAwayStatView.setLayoutManager(new LinearLayoutManager(getContext()));
        hostAwayStatAdapter = new FootballHostAwayTongJiAdapter();
        hostAwayStatView.setAdapter(hostAwayStatAdapter);
        // Basketball hides honors and the soccer info and titles the shared section '球队阵容'. Any
        // other sport titles it '转会记录' and shows the soccer info.
        if (sportId == 2) {
            honorListLayout.setVisibility(View.GONE);
            ((TextView) headerView.findViewById(IdRes2.tv_section_title)).setText("球队阵容");
            headerView.findViewById(IdRes2.ll_soccer_info).setVisibility(View.GONE);
            headerView.findViewById(IdRes2.ll_basket_info).setVisibility(View.VISIBLE);
        } else {
            ((TextView) headerView.findViewById(IdRes2.tv_section_title)).setText("转会记录");
            headerView.findViewById(IdRes2.ll_basket_info).setVisibility(View.GONE);
            headerView.findViewById(IdRes2.ll_soccer_info).setVisibility(View.VISIBLE);
        }

        // The dialog receives historyHonors as it is at tap time.
        headerView.findViewById(IdRes2.tv_honor_more).setOnClickListener(v -> new DrameLixTeamDetailInfoHistoryDialog(DrameLixTeamDetailInfoFragment.this.historyHonors).show(getFragmentManager(), "dialog"));

        // Must follow initMatchList, which creates the adapter.
        matchListAdapter.setHeaderView(headerView);
        // Sets the team name now if base info has already loaded; otherwise onBaseInfoChanged
        // fills it in later.
        if (null != viewModel.baseInfo && null != viewModel.baseInfo.getData()) {
            TextView teamName = headerView.findViewById(IdRes2.tv_team_name);
            teamName.setText(viewModel.baseInfo.getData().getCnName());
        }
        ((TextView) headerView.findViewById(IdRes2.tv_stat_label)).setText(StringConstants.SOCCER_STAT_LABEL);
        // Basketball replaces the soccer result, stat and total headings set above.
        if(sportId==2){
            ((TextView) headerView.findViewById(IdRes2.tv_result_label)).setText("胜负");
            ((TextView) headerView.findViewById(IdRes2.tv_stat_label)).setText(StringConstants.BASKET_STAT_LABEL);
            ((TextView) headerView.findViewById(IdRes2.tv_total_label)).setText("总分");
        }
    }

    /**
     * Creates the adapter that later hosts the header view, so it must run before initHeaderView.
     */
    private void initMatchList() {
        matchListView.setLayoutManager(new LinearLayoutManager(getContext()));
        matchListAdapter = new DrameLixFootballAdapter(getContext());
        matchListView.setAdapter(matchListAdapter);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        // Each observer below is bound to this fragment's lifecycle.
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        // A season picked elsewhere and posted on the bus triggers a full reload.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", DrameLixSeason.class)
                .observe(this, this::onSeasonSelected);
        viewModel.matchPlans.observe(this, new Observer<LiveDataResult<List<MatchPlanBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MatchPlanBean>> listLiveDataResult) {
                onDataLoaded();
                // A null or empty plan list keeps the plans already shown.
                if (listLiveDataResult != null && listLiveDataResult.getData() != null && listLiveDataResult.getData().size() > 0) {
                    matchPlanAdapter.setNewData(listLiveDataResult.getData());
                }
            }
        });
        viewModel.soccerSurveyDigital.observe(this, new Observer<LiveDataResult<SoccerSurveyDigital>>() {
            @Override
            public void onChanged(LiveDataResult<SoccerSurveyDigital> surveyDigitalLiveDataResult) {
                onDataLoaded();
                // A null result falls back to placeholder rows. Otherwise the odds arcs and the
                // host/away rows are both bound from the same survey.
                if (null == surveyDigitalLiveDataResult) {
                    sectionTitleView.setVisibility(View.GONE);
                    bindHostAwayStats(null);
                } else {
                    sectionTitleView.setVisibility(View.GONE);
                    bindOddsStats(surveyDigitalLiveDataResult.getData());
                    bindHostAwayStats(surveyDigitalLiveDataResult);
                }
            }
        });
        viewModel.soccerSurveyInfo.observe(this, this::onSoccerSurveyInfoChanged);
        viewModel.basketSurveyInfo.observe(this, this::onBasketSurveyInfoChanged);
        // Transfers and season lineups both write the shared section; loadSectionData loads only
        // one of them per sport.
        viewModel.playerTransferSurvey.observe(this, this::onTransferSurveyChanged);
        viewModel.seasonLineups.observe(this, this::onSeasonLineupsChanged);
        viewModel.count.observe(this, this::onTeamCountChanged);
        viewModel.baseInfo.observe(this, this::onBaseInfoChanged);
    }

    private void onBaseInfoChanged(LiveDataResult<DrameLixTeamBaseInfo> result) {
        // Only non-null data updates the team name in the header.
        if(null!=result.getData()){
            TextView teamName = headerView.findViewById(IdRes2.tv_team_name);
            teamName.setText(result.getData().getCnName());
        }
    }

    /**
     * The team count also writes tv_section_more, which the lineup binding clears, so whichever
     * update lands last decides the text.
     */
    private void onTeamCountChanged(LiveDataResult<Integer> result) {
        ((TextView) findView(IdRes2.tv_section_more)).setText(result == null || result.getData() == null ? "" : String.valueOf(result.getData()));

    }

    private void onBasketSurveyInfoChanged(LiveDataResult<TeamBasketSurveyInfo> result) {
        bindBasketSurveyInfo(result.getData());
    }

    private void onSoccerSurveyInfoChanged(LiveDataResult<TeamSoccerSurveyInfo> result) {
        onDataLoaded();
        // A null result or null data leaves the soccer facts as they were.
        if (result != null && result.getData() != null) {
            bindSoccerSurveyInfo(result.getData());
        }
    }

    /**
     * Soccer loads the transfer summary from startTime, and basketball loads the season lineups by
     * seasonId; other sport ids load nothing here.
     */
    public void loadSectionData(String startTime) {

        if (sportId == 1) {
            viewModel.loadPlayerTransferSurvey(teamId, startTime, sportId);
        } else if (sportId == 2) {
            viewModel.loadSeasonLineups(teamId, seasonId, sportId);
        }
    }


    @Override
    protected void onRefresh() {
        // Pull-to-refresh reruns every load.
        initData();
    }

    @Override
    protected void onPreInit() {
        // Without arguments, seasonId keeps the value from newInstance.
        if (getArguments() == null) return;
        seasonId = getArguments().getString("MATCH_SEASON_ID");
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_lib_team_info;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // The host must be a DrameLixTeamDetailActivity, and its season replaces the field on
        // every load.
        seasonId = ((DrameLixTeamDetailActivity) getActivity()).getSeasonId();
        //赛程
        viewModel.loadMatchPlans(teamId, seasonId, sportId);
        viewModel.loadSoccerSurvey(teamId, seasonId, sportId);
        viewModel.loadSurveyInfo(teamId, seasonId, sportId);
        viewModel.loadBaseInfo(teamId, sportId);
        // The team count is only loaded for basketball.
        if (sportId == 2) {
            viewModel.loadTeamCount(teamId, seasonId, sportId);
        }
        // The shared section loads only when the host has a selected season, using its year as the
        // start time.
        DrameLixTeamSeason season = ((DrameLixTeamDetailActivity) getActivity()).getSelectedSeason();
        if (season != null) {
            loadSectionData(season.getYear());
        }

    }

    @Override
    public void onPrepareData() {
        // Takes the host activity's view model, so this tab and the activity hold the same
        // instance.
        viewModel = ((DrameLixTeamDetailActivity) getActivity()).getViewModel();
    }

    @Override
    protected void initViews() {
        // These views come from the fragment layout; the header views are looked up later in
        // initHeaderView.
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        refreshLayout.setRefreshHeader(createHeader());
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder);
        matchListView = (RecyclerView) findView(IdRes2.rv_match_list);
        initMatchList();
        initHeaderView();
        // Shows placeholder rows before any data arrives, which needs hostAwayStatAdapter from
        // initHeaderView.
        bindHostAwayStats(null);
    }


}
