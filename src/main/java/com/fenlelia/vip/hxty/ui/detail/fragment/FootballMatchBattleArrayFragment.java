/*
 * Shows the starting lineups, substitutes, injured players and match events of one football match,
 * and opens detail dialogs when a player, coach or referee is tapped. A load through the view
 * model publishes a MatchLineup. The lineup observer in initEvents passes it to bindLineup.
 * bindLineup fills the list header, lays out each side's starters on the pitch rows from the
 * formation string, and hands the event, substitute and injury lists to the substitute adapter.
 * bindStarterClicks then wires the pitch views, so it must run after bindLineup has rebuilt them.
 * Share data is built from the match arguments, topped up by each lineup load, and sent through
 * the share dialog when the share button is pressed.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.flexbox.FlexboxLayout;
import com.fenlelia.vip.baselib.api.data.FootballBattleArrayShareData;
import com.fenlelia.vip.baselib.api.data.FootballEventLineupSet;
import com.fenlelia.vip.baselib.api.data.FootballSubstituteLineup;
import com.fenlelia.vip.baselib.api.data.MatchLineup;
import com.fenlelia.vip.baselib.api.data.MatchLineupEventItem;
import com.fenlelia.vip.baselib.api.data.MatchLineupItemBean;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.data.bean.FootballCoachInfo;
import com.fenlelia.vip.common.data.bean.FootballJudgeInfo;
import com.fenlelia.vip.common.data.bean.FootballPlayerInfo;
import com.fenlelia.vip.common.data.bean.FootballPlayerInfoDetail;
import com.fenlelia.vip.common.dialog.FootballBattleArrayDialog;
import com.fenlelia.vip.common.dialog.FootballCoachInfoDialog;
import com.fenlelia.vip.common.dialog.FootballJudgeDialog;
import com.fenlelia.vip.common.dialog.FootballPersonInfoDetailDialog;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.STCircleImageView;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.detail.adapter.FootballSubstituteLineupAdapter2;
import com.fenlelia.vip.hxty.ui.detail.vm.MatchBattleArrayVM;
import com.fenlelia.vip.hxty.ui.detail.widget.FootballLineupView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import callback2.OwnerResultCallback;
import density.DensityUtil;
import event.RefreshEvent;
import app.common2.FastClickGuard;
import app.resources4.DimenRes;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import share.ConsumerDefaults;
import app.state.AppGlobals;
import toast.ToastUtils;
import app.upgrade.UpgradeApi;
import app.util.DebouncedClickListener;
import app.util.ImageLoader;
import app.util.MmkvUtils;
import app.util.ScreenUtils;

/**
 * Fragment that keeps the header views, the split lineup state and the share state as fields,
 * which are overwritten on every successful load, including pull-to-refresh and the periodic
 * refresh event.
 */
public class FootballMatchBattleArrayFragment extends BaseRefreshFragment {

    private FlexboxLayout hostLineupLayout;
    private FlexboxLayout guestLineupLayout;
    private FootballLineupView hostStarterView;
    private FootballLineupView guestStarterView;
    private STCircleImageView hostCoachAvatar;
    private TextView hostCoachNameView;
    private View hostCoachView;
    private View guestCoachView;
    private TextView hostFormationView;
    private TextView hostMarketValueView;
    private TextView guestHistoryView;
    private STCircleImageView hostTeamBadge;
    private TextView hostHistoryView;
    private STCircleImageView guestCoachAvatar;
    private TextView guestCoachNameView;
    private TextView guestFormationView;
    private TextView guestMarketValueView;
    private STCircleImageView guestTeamBadge;
    private TextView shareButton;
    private ImageView hostTeamLogo;
    private ImageView guestTeamLogo;
    private TextView refereeView;
    private LinearLayout coachContainer;
    private TextView statHintView;
    private View headerView;
    private LinearLayout expandPanel;
    private ImageView expandButton;

    /**
     * The first starter of each side after sorting, drawn in its own starter view apart from the
     * formation rows; it stays null until a load has a starter for that side.
     */
    private MatchLineupItemBean hostStarter;
    private MatchLineupItemBean guestStarter;
    /**
     * Coach id, name and picture per side, keyed as hostCoachId, guestCoachPic and so on. Empty
     * values are stored as "" rather than null, so later emptiness checks and the coach click
     * handlers can read every key after the first bind.
     */
    private ArrayMap<String, String> coachExtras = new ArrayMap<>();

    private RelativeLayout tipLayout;

    private RecyclerView recyclerView;
    private FootballSubstituteLineupAdapter2 adapter;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    private MatchBattleArrayVM viewModel;
    private MatchLineup lineup;
    private List<MatchLineupItemBean> hostStarters;
    private List<MatchLineupItemBean> guestStarters;
    /**
     * Bundle of names, events, main lists, substitute lists and injury lists that bindLineup fills
     * and applyLineupData hands to the adapter together with coachExtras.
     */
    private FootballEventLineupSet eventLineupSet = new FootballEventLineupSet();
    /**
     * Width in pixels that one formation row may use: screen width minus 30dp. Set in initViews
     * and divided by the number of players in each row.
     */
    private int lineupWidth;
    /**
     * Last layout params created while filling the rows; a new instance is made for every player
     * view, so no two views share one.
     */
    private FlexboxLayout.LayoutParams itemLayoutParams;

    private int matchId;
    private int sportType;

    /**
     * Stays null until initShareData runs with a non-null match item; bindLineup and the share
     * button both check for null before using it.
     */
    private FootballBattleArrayShareData shareData;
    private MatchItemBean matchItem;
    /**
     * Share dialog created together with shareData; the share button only shares when both exist.
     */
    private ConsumerDefaults shareDialog;

    /**
     * Match item and sport type travel in the arguments bundle under "match" and "sportType", and
     * initData reads them back from those keys.
     */
    public static FootballMatchBattleArrayFragment newInstance(MatchItemBean matchItemBean, int sportType) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("match", matchItemBean);
        bundle.putInt("sportType", sportType);
        FootballMatchBattleArrayFragment fragment = new FootballMatchBattleArrayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the whole header and the adapter data from one lineup. Order matters: events are
     * linked to players first, the coach fallbacks must be known before the coach views are
     * filled, and starters must be sorted and split before the main lists and share data are taken
     * from them.
     */
    private void bindLineup(MatchLineup matchLineup) {
        String hostCoachPic = matchLineup.getHostCoachPic();
        String hostCoachName = matchLineup.getHostCoachName();
        String hostFormation = matchLineup.getHostFormation();
        String guestCoachPic = matchLineup.getGuestCoachPic();
        String guestCoachName = matchLineup.getGuestCoachName();
        String guestFormation = matchLineup.getGuestFormation();

        // Ids are turned into strings by concatenating them with "", so a missing id becomes its
        // primitive default rather than null.
        coachExtras.put("hostCoachId", "" + matchLineup.getHostCoachId());
        coachExtras.put("guestCoachId", "" + matchLineup.getGuestCoachId());

        // These values are written before the lineup lists are scanned; the later fallback checks
        // test for "" here to decide whether the coach entry inside the lineup should replace
        // them.
        coachExtras.put("hostCoachName", TextUtils.isEmpty(hostCoachName) ? "" : hostCoachName);
        coachExtras.put("guestCoachName", TextUtils.isEmpty(guestCoachName) ? "" : guestCoachName);

        coachExtras.put("hostCoachPic", TextUtils.isEmpty(hostCoachPic) ? "" : hostCoachPic);
        coachExtras.put("guestCoachPic", TextUtils.isEmpty(guestCoachPic) ? "" : guestCoachPic);

        // Links each event to the lineup player whose id matches, so the adapter can show who the
        // event belongs to; a player with no match is linked as null.
        eventLineupSet.hostName = matchLineup.getHostTeamName();
        eventLineupSet.guestName = matchLineup.getGuestTeamName();
        eventLineupSet.hostEventList = matchLineup.getHostEventList();
        eventLineupSet.guestEventList = matchLineup.getGuestEventList();

        // A null event list skips linking for that side only; the other side is still processed.
        if (eventLineupSet.hostEventList != null) {
            for (MatchLineupEventItem hostEventItem : eventLineupSet.hostEventList) {
                // An event with a null player id matches no player in this lookup.
                MatchLineupItemBean matchLineupItemBean = findMatchingLineupPlayer(
                        matchLineup.getHostTeamMatchLineupList(),
                        hostEventItem);
                bindEventPlayer(hostEventItem, matchLineupItemBean);
            }
        }
        if (eventLineupSet.guestEventList != null) {
            for (MatchLineupEventItem guestEventItem2 : eventLineupSet.guestEventList) {
                MatchLineupItemBean matchLineupItemBean2 = findMatchingLineupPlayer(
                        matchLineup.getGuestTeamMatchLineupList(),
                        guestEventItem2);
                bindEventPlayer(guestEventItem2, matchLineupItemBean2);
            }
        }

        // Team badges fall back to the default user drawable while loading or when the logo is
        // missing.
        Glide.with(getContext()).load(matchLineup.getHostTeamLogo()).placeholder(DrawableIds.ic_user_default).into(hostTeamBadge);
        // A missing formation shows a dash after the label instead of an empty value.
        hostFormationView.setText(TextUtils.isEmpty(hostFormation) ? "阵型：-" : "阵型：" + hostFormation);
        hostMarketValueView.setText("总身价：" + matchLineup.getHostMarketValue());

        Glide.with(getContext()).load(matchLineup.getGuestTeamLogo()).placeholder(DrawableIds.ic_user_default).into(guestTeamBadge);
        guestFormationView.setText(TextUtils.isEmpty(guestFormation) ? "阵型：-" : "阵型：" + guestFormation);
        guestMarketValueView.setText("总身价：" + matchLineup.getGuestMarketValue());

        // The placeholder text set here is also the sentinel the referee click handler compares
        // against to show a toast instead of loading.
        String refereeName = matchLineup.getRefereeName();

        if (TextUtils.isEmpty(refereeName)) {
            refereeView.setText("暂无裁判信息");
        } else {
            refereeView.setText(refereeName);
        }

        // Both team logos are loaded at the pixel size of the 100dp dimension resource, the same
        // value for width and height.
        int size = (int) ResourceUtils.getDimension(DimenRes.dp_100);
        ImageLoader.displayMdpResized(getContext(), matchLineup.getHostTeamLogo(), hostTeamLogo, size, size);
        ImageLoader.displayMdpResized(getContext(), matchLineup.getGuestTeamLogo(), guestTeamLogo, size, size);

        statHintView.setText("点击球员查看个人统计");

        // A null list is replaced by an empty one so the injury scan and size checks further down
        // can read both lists without null checks.
        List<MatchLineupItemBean> hostTeamMatchLineupList = matchLineup.getHostTeamMatchLineupList();
        if (hostTeamMatchLineupList == null) {
            hostTeamMatchLineupList = new ArrayList<>();
        }

        hostStarters = new ArrayList<>();

        List<MatchLineupItemBean> hostBackupList = new ArrayList<>();

        String hostCoach = null;
        String hostCoachPosition = null;

        // Splits the host side in one pass: substitute flag 0 goes to the starters, anything else
        // to the backups, and each player is linked to the first event carrying its id.
        if (hostTeamMatchLineupList != null && hostTeamMatchLineupList.size() > 0) {
            for (int i = 0; i < hostTeamMatchLineupList.size(); i++) {
                MatchLineupItemBean matchLineupItemBean = hostTeamMatchLineupList.get(i);

                // Position 100 marks the coach entry inside the lineup
                if (matchLineupItemBean.getPosition() == 100) {
                    hostCoach = matchLineupItemBean.getPicUrl();
                    hostCoachPosition = matchLineupItemBean.getPlayerName();

                }

                // A coach entry (position 100) also lands in one of these two lists by its
                // substitute flag, since this check does not exclude it.
                if (matchLineupItemBean.getSubstitute() == 0) {
                    hostStarters.add(matchLineupItemBean);
                } else {
                    hostBackupList.add(matchLineupItemBean);
                }
                // This links in the other direction from the loop above: the event found for this
                // player gets this player attached, so the last link made wins.
                MatchLineupEventItem matchLineupItemBean2 = findEventItem(matchLineup.getHostEventList(), matchLineupItemBean.getPlayerId());

                if (matchLineupItemBean2 != null) {
                    bindEventPlayer(matchLineupItemBean2, matchLineupItemBean);
                }
            }
        }

        List<MatchLineupItemBean> guestTeamMatchLineupList = matchLineup.getGuestTeamMatchLineupList();
        if (guestTeamMatchLineupList == null) {
            guestTeamMatchLineupList = new ArrayList<>();
        }
        guestStarters = new ArrayList<>();
        List<MatchLineupItemBean> backupList2 = new ArrayList<>();

        String guestCoach = null;
        String guestCoachPosition = null;

        if (guestTeamMatchLineupList != null && guestTeamMatchLineupList.size() > 0) {
            for (int i = 0; i < guestTeamMatchLineupList.size(); i++) {
                MatchLineupItemBean matchLineupItemBean = guestTeamMatchLineupList.get(i);

                if (matchLineupItemBean.getPosition() == 100) {
                    guestCoach = matchLineupItemBean.getPicUrl();
                    guestCoachPosition = matchLineupItemBean.getPlayerName();
                }

                if (matchLineupItemBean.getSubstitute() == 0) {
                    guestStarters.add(matchLineupItemBean);
                } else {
                    backupList2.add(matchLineupItemBean);
                }
                MatchLineupEventItem matchLineupItemBean3 = findEventItem(matchLineup.getGuestEventList(), matchLineupItemBean.getPlayerId());
                if (matchLineupItemBean3 != null) {
                    bindEventPlayer(matchLineupItemBean3, matchLineupItemBean);
                }
            }
        }

        // Picture fallback: the picture of the lineup's coach entry is used only when the lineup
        // gave no coach picture. For example, an empty host coach picture and a coach entry with a
        // picture URL load that URL and store it in coachExtras for the coach dialog.
        RequestBuilder<Drawable> builder = Glide.with(getContext()).load(
                (!TextUtils.isEmpty(hostCoach) && TextUtils.isEmpty(coachExtras.get("hostCoachPic"))) ?
                        hostCoach :
                        hostCoachPic
        );
        // The same condition as above is tested again before the map is updated, so the URL that
        // is loaded and the one that is stored stay the same.
        if (!TextUtils.isEmpty(hostCoach) && TextUtils.isEmpty(coachExtras.get("hostCoachPic"))) {
            coachExtras.put("hostCoachPic", hostCoach);
        }
        builder.placeholder(DrawableIds.ic_user_default).into(hostCoachAvatar);

        RequestBuilder<Drawable> builder1 = Glide.with(getContext()).load(
                (!TextUtils.isEmpty(guestCoach) && TextUtils.isEmpty(coachExtras.get("guestCoachPic"))) ?
                        guestCoach :
                        guestCoachPic
        );
        if (!TextUtils.isEmpty(guestCoach) && TextUtils.isEmpty(coachExtras.get("guestCoachPic"))) {
            coachExtras.put("guestCoachPic", guestCoach);
        }
        builder1.placeholder(DrawableIds.ic_user_default).into(guestCoachAvatar);

        String hostCoachDisplayName;

        // Name fallback: the coach entry's player name is used only when the lineup's coach name
        // is empty and the entry has a name; otherwise the lineup's name is shown, or a dash when
        // it is empty.
        if (TextUtils.isEmpty(hostCoachPosition) || !TextUtils.isEmpty(coachExtras.get("hostCoachName"))) {
            if (TextUtils.isEmpty(hostCoachName)) {
                hostCoachDisplayName = "教练：-";
            } else {
                hostCoachDisplayName = "教练：" + hostCoachName;
            }
        } else {
            // Stored so the coach click handler passes the same name that the header shows.
            coachExtras.put("hostCoachName", hostCoachPosition);
            hostCoachDisplayName = hostCoachPosition;
            hostCoachDisplayName = "教练：" + hostCoachDisplayName;

        }
        hostCoachNameView.setText(hostCoachDisplayName);

        String guestCoachDisplayName;

        if (TextUtils.isEmpty(guestCoachPosition) || !TextUtils.isEmpty(coachExtras.get("guestCoachName"))) {
            if (TextUtils.isEmpty(guestCoachName)) {
                guestCoachDisplayName = "教练：-";
            } else {
                guestCoachDisplayName = "教练：" + guestCoachName;
            }
        } else {
            coachExtras.put("guestCoachName", guestCoachPosition);

            guestCoachDisplayName = guestCoachPosition;
            guestCoachDisplayName = "教练：" + guestCoachDisplayName;
        }
        guestCoachNameView.setText(guestCoachDisplayName);

        // The coach row is shown on every bind, even when both coach names end up as dashes.
        coachContainer.setVisibility(View.VISIBLE);

        if (!hostStarters.isEmpty() || !guestStarters.isEmpty()) {
            // Sorts non-injured before injured, starters before substitutes, then by ascending
            // position. For example, positions 3, 1, 2 with no injuries sort to 1, 2, 3.
            Comparator<MatchLineupItemBean> comparator = (first, second) -> comparePlayers(first, second);

            if (!hostStarters.isEmpty()) {
                Collections.sort(hostStarters, comparator);

                // The lowest-sorted starter is removed from the list and drawn in its own view.
                // Only the remaining players fill the formation rows, so a formation such as
                // "4-4-2" expects ten more starters.
                hostStarter = hostStarters.remove(0);

                // shareData can still be null if the fragment had no match argument, so the share
                // fields are set only when it exists.
                if (shareData != null) {
                    shareData.setHostPos0(hostStarter);
                }

                hostStarterView.bindData(hostStarter, true);
                hostStarterView.setVisibility(View.VISIBLE);
                hostLineupLayout.removeAllViews();

                // Formations without a dash draw no rows; the first starter alone stays visible.
                if (!TextUtils.isEmpty(hostFormation) && hostFormation.contains("-")) {
                    String[] split = hostFormation.split("-");
                    if (split != null) {
                        int rowCount = split.length;
                        int[] formationInfo = new int[rowCount];
                        for (int i = 0; i < split.length; i++) {
                            // Each dash-separated part becomes a row count, for example "4-3-3"
                            // gives [4, 3, 3] and three rows.
                            formationInfo[i] = Integer.parseInt(split[i]);
                        }

                        // index walks through the sorted starters across all rows, so player order
                        // fills rows from the first formation number to the last.
                        int index = 0;
                        for (int row = 0; row < rowCount; row++) {
                            try {
                                int playersInRow = getPlayersInRow(row, formationInfo);
                                // Each row divides the full lineup width equally. With a 1000px
                                // width and 4 players, each view is 250px wide. Float division
                                // means a zero count does not throw; the inner loop then adds no
                                // views.
                                int itemWidth = (int) (1.0f * lineupWidth / playersInRow);
                                // Every row gets an equal share of a fixed 216dp pitch height, for
                                // example 72dp per row for three rows.
                                int itemHeight = (int) (1.0f * DensityUtil.dp2px(216.0F) / rowCount);

                                for (int j = 0; j < playersInRow; j++) {
                                    // If the formation asks for more players than remain, get
                                    // throws here. Views already added for that row stay, and the
                                    // catch below moves on to the next row.
                                    MatchLineupItemBean player = hostStarters.get(index);
                                    index++;
                                    FootballLineupView lineupView = new FootballLineupView(getContext());
                                    lineupView.bindData(player, true);
                                    itemLayoutParams = new FlexboxLayout.LayoutParams(itemWidth, itemHeight);
                                    lineupView.setLayoutParams(itemLayoutParams);
                                    hostLineupLayout.addView(lineupView);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Starters beyond those placed are dropped. The list then lines up
                        // one-to-one with the child views added to the layout, which
                        // bindStarterClicks depends on.
                        if (index > 0 && hostStarters.size() > index) {
                            hostStarters = hostStarters.subList(0, index);
                        }
                    }
                }
            }

            // The guest side repeats the host layout with the flag set to false for its views;
            // here split is used without a null check.
            if (!guestStarters.isEmpty()) {
                Collections.sort(guestStarters, comparator);

                guestStarter = guestStarters.remove(0);

                if (shareData != null) {
                    shareData.setGuestPos0(guestStarter);
                }

                guestStarterView.bindData(guestStarter, false);
                guestStarterView.setVisibility(View.VISIBLE);
                guestLineupLayout.removeAllViews();

                // Same row building as the host side: every formation number is parsed before any
                // row is drawn.
                if (!TextUtils.isEmpty(guestFormation) && guestFormation.contains("-")) {
                    String[] str = guestFormation.split("-");
                    int rowCount = str.length;
                    int[] formationInfo = new int[rowCount];
                    for (int i = 0; i < str.length; i++) {
                        formationInfo[i] = Integer.parseInt(str[i]);
                    }
                    int index = 0;
                    for (int row = 0; row < rowCount; row++) {
                        try {
                            int playersInRow = getPlayersInRow(row, formationInfo);
                            int itemWidth = (int) (1.0f * lineupWidth / playersInRow);
                            int itemHeight = (int) (1.0f * DensityUtil.dp2px(216.0F) / rowCount);
                            for (int j = 0; j < playersInRow; j++) {
                                MatchLineupItemBean matchLineupItemBean = guestStarters.get(index);
                                index++;
                                FootballLineupView footballLineupView = new FootballLineupView(getContext());
                                footballLineupView.bindData(matchLineupItemBean, false);
                                itemLayoutParams = new FlexboxLayout.LayoutParams(itemWidth, itemHeight);
                                footballLineupView.setLayoutParams(itemLayoutParams);
                                guestLineupLayout.addView(footballLineupView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Trimming keeps the guest list aligned with the guest layout's children,
                    // which the guest click handlers read by index.
                    if (index > 0 && guestStarters.size() > index) {
                        guestStarters = guestStarters.subList(0, index);
                    }
                }
            }
        }

        // The whole header is hidden only when both formations are empty; one formation is enough
        // to keep it shown.
        if (TextUtils.isEmpty(hostFormation) && TextUtils.isEmpty(guestFormation)) {
            if (this.headerView != null) {
                this.headerView.setVisibility(View.GONE);
            }
        } else {
            if (this.headerView != null) {
                this.headerView.setVisibility(View.VISIBLE);
            }
        }

        // The substitute lists hold the players whose substitute flag was not 0, in their original
        // lineup order.
        eventLineupSet.hostBackupList = hostBackupList;
        eventLineupSet.guestBackupList = backupList2;

        // Injury lists are recreated on every bind so a refresh does not keep players from the
        // previous load.
        eventLineupSet.hostHurtList = new ArrayList<>();
        eventLineupSet.guestHurtList = new ArrayList<>();

        if (hostBackupList.size() > 0 || backupList2.size() > 0) {

            int max = hostBackupList.size() > backupList2.size() ? hostBackupList.size() : backupList2.size();
            for (int i = 0; i < max; i++) {
                FootballSubstituteLineup lineupBean = new FootballSubstituteLineup(4);

                if (i < hostBackupList.size()) {
                    MatchLineupItemBean hostBackupItem = hostBackupList.get(i);
                    // Resetting the flag changes the same objects held in the full lineup lists,
                    // so the injury scan below only finds players flagged injured outside the
                    // substitute lists.
                    hostBackupItem.setInjury(0);
                    lineupBean.setHostItem(hostBackupItem);
                }
                if (i < backupList2.size()) {
                    MatchLineupItemBean guestBackupItem = backupList2.get(i);
                    guestBackupItem.setInjury(0);
                    lineupBean.setGuestItem(guestBackupItem);
                }
                lineupBean.setIsHurt(false);

            }
        }
        Math.max(hostTeamMatchLineupList.size(), guestTeamMatchLineupList.size());

        // The scan stops at the first injured player found; both sides are filtered only when at
        // least one side has one.
        boolean hasInjury = false;
        for (int i = 0; i < hostTeamMatchLineupList.size(); i++) {
            MatchLineupItemBean hostItem = hostTeamMatchLineupList.get(i);
            if (hostItem.getInjury() == 1) {
                hasInjury = true;
                break;
            }
        }

        if (!hasInjury) {
            for (int i = 0; i < guestTeamMatchLineupList.size(); i++) {
                MatchLineupItemBean guestItem = guestTeamMatchLineupList.get(i);
                if (guestItem.getInjury() == 1) {
                    hasInjury = true;
                    break;
                }
            }
        }

        // Injured players of both sides are paired by index into rows. For example, two injured
        // host players and one injured guest player give two rows, and the second row has no
        // guest.
        if (hasInjury) {
            List<MatchLineupItemBean> hostInjury = filterInjured(hostTeamMatchLineupList);
            List<MatchLineupItemBean> guestInjury = filterInjured(guestTeamMatchLineupList);
            int max = hostInjury.size() > guestInjury.size() ? hostInjury.size() : guestInjury.size();
            for (int i = 0; i < max; i++) {
                FootballSubstituteLineup lineupBean2 = new FootballSubstituteLineup(4);
                if (i < hostInjury.size()) {
                    MatchLineupItemBean hostItem2 = hostInjury.get(i);
                    if (hostItem2.getInjury() == 1) {
                        lineupBean2.setIsHurt(true);
                        lineupBean2.setHostItem(hostItem2);
                    }
                    // filterInjured keeps only players with injury flag 1, so every filtered
                    // player is added to the hurt list.
                    eventLineupSet.hostHurtList.add(hostItem2);
                }
                if (i < guestInjury.size()) {
                    MatchLineupItemBean guestItem2 = guestInjury.get(i);
                    if (guestItem2.getInjury() == 1) {
                        lineupBean2.setIsHurt(true);
                        lineupBean2.setGuestItem(guestItem2);
                    }
                    eventLineupSet.guestHurtList.add(guestItem2);
                }
            }
        }

        // The main list is the starter drawn apart followed by the starters placed in rows; when a
        // side had no starter it stays empty.
        eventLineupSet.hostMainList = new ArrayList<>();
        if (hostStarter != null) {
            eventLineupSet.hostMainList.add(hostStarter);
            eventLineupSet.hostMainList.addAll(hostStarters);
        }

        eventLineupSet.guestMainList = new ArrayList<>();
        if (guestStarter != null) {
            eventLineupSet.guestMainList.add(guestStarter);
            eventLineupSet.guestMainList.addAll(guestStarters);
        }

        // Hands all lists and coach extras to the adapter in one call, after every list above is
        // final.
        applyLineupData();

        // Share fields are set only when at least one side has starters left after its first
        // starter was taken out.
        if (!hostStarters.isEmpty() || !guestStarters.isEmpty()) {
            if (shareData != null) {
                shareData.setHostLogo(matchLineup.getHostTeamLogo());
                shareData.setHostName(matchLineup.getHostTeamName());
                shareData.setGuestLogo(matchLineup.getGuestTeamLogo());
                shareData.setGuestName(matchLineup.getGuestTeamName());
                shareData.setTime(matchLineup.getMatchTimeTimestamp());
                shareData.setHostTeamScore(matchLineup.getHostTeamScore());
                shareData.setGuestTeamScore(matchLineup.getGuestTeamScore());
                shareData.setRefereeName(matchLineup.getRefereeName());
                shareData.setHostCoachName(hostCoachName);
                shareData.setGuestCoachName(guestCoachName);
                shareData.setHostFormation(hostFormation);
                shareData.setGuestFormation(guestFormation);
                shareData.setHostList(hostStarters);
                shareData.setGuestList(guestStarters);
            }
        }
    }

    /**
     * Attaches the lineup player to the event in place; a null player is attached as is.
     */
    private void bindEventPlayer(MatchLineupEventItem eventItem, MatchLineupItemBean lineupItem) {
        eventItem.setMatchLineupItemBean(lineupItem);
    }

    /**
     * Returns the first player in the list with the event's player id, or null when the list is
     * null or nothing matches.
     */
    private MatchLineupItemBean findMatchingLineupPlayer(List<MatchLineupItemBean> lineupList, MatchLineupEventItem eventItem) {
        if (lineupList != null) {
            for (MatchLineupItemBean lineupItem : lineupList) {
                if (eventItem.getPlayerId() != null && eventItem.getPlayerId().intValue() == lineupItem.getPlayerId()) {
                    return lineupItem;
                }
            }
        }
        return null;
    }

    /**
     * Asks for the download link shown in the share data; the callback is tied to this fragment as
     * its owner.
     */
    private void requestAppDownloadUrl() {
        new UpgradeApi().fetchH5DownUrl(new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String response) {
                // Only a non-empty response starting with "http" replaces the link that
                // initShareData already set; failures keep that link.
                if (!TextUtils.isEmpty(response) && response.startsWith("http")) {
                    shareData.setAppDownloadUrl(response);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * Finds the first event carrying the given player id; events with a null id are skipped and a
     * null list returns null.
     */
    private MatchLineupEventItem findEventItem(List<MatchLineupEventItem> eventList, int targetId) {
        if (eventList == null) {
            return null;
        }
        for (MatchLineupEventItem eventItem : eventList) {
            if (eventItem.getPlayerId() != null && eventItem.getPlayerId().intValue() == targetId) {
                return eventItem;
            }
        }
        return null;
    }

    // A zero in the formation string is replaced by a default player count for that row
    private int getPlayersInRow(int index, int[] formationInfo) {
        // Only a zero count is replaced. A three-row formation uses 4 for the first row and 3 for
        // the rest; a four-row one uses 4, 2, 3, 1. For other row counts a zero stays zero.
        int count = formationInfo[index];
        if (count == 0) {
            if (formationInfo.length == 3) {
                if (index == 0) {
                    count = 4;
                } else {
                    count = 3;
                }
            } else if (formationInfo.length == 4) {
                if (index == 0) {
                    count = 4;
                } else if (index == 1) {
                    count = 2;
                } else if (index == 2) {
                    count = 3;
                } else if (index == 3) {
                    count = 1;
                }
            }
        }
        return count;
    }

    /**
     * The risk tip is shown until the stored flag is set to false, and it defaults to shown.
     */
    private boolean shouldShowRiskTip() {
        return MmkvUtils.getBoolOrDefault("tip_dialog", true);
    }

    /**
     * Wires clicks for the starter views and every formation view; it must run after bindLineup,
     * because it reads the children and lists that bindLineup builds.
     */
    private void bindStarterClicks() {
        hostStarterView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (hostStarter == null) {
                    return;
                }
                // A loading dialog is shown before the request, and the matching observer in
                // initEvents hides it on success or error.
                showLoadingDialog();
                // Match status 1 asks for the basic player info, which opens the battle-array
                // dialog; any other status asks for the detailed player record, which opens the
                // person detail dialog.
                int matchStatus = matchItem.matchStatus;
                if (matchStatus != 1) {
                    if (hostStarter != null) {
                        viewModel.loadPlayerDetail(hostStarter.getMatchId(), hostStarter.getPlayerId(), hostStarter.getTeamId(), hostStarter.getPosition());
                    }
                } else if (hostStarter != null) {
                    viewModel.loadPlayerInfo(hostStarter.getMatchId(), hostStarter.getPlayerId(), hostStarter.getTeamId(), hostStarter.getPosition());
                }
            }
        });

        // Child i of the host layout maps to host starter i, because views were added in list
        // order and the list was trimmed to the placed count.
        for (int i = 0; i < hostLineupLayout.getChildCount(); i++) {
            View footballLineupView = (FootballLineupView) hostLineupLayout.getChildAt(i);
            // The host player is captured when the click is bound, so the handler keeps the player
            // it was bound with.
            final MatchLineupItemBean matchLineupItemBean = hostStarters.get(i);
            footballLineupView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onMultiClick(View view) {
                    showLoadingDialog();
                    int matchStatus = matchItem.matchStatus;
                    if (matchStatus != 1) {
                        if (hostStarters != null && hostStarters.size() > 0 && matchLineupItemBean != null) {
                            viewModel.loadPlayerDetail(matchLineupItemBean.getMatchId(), matchLineupItemBean.getPlayerId(), matchLineupItemBean.getTeamId(), matchLineupItemBean.getPosition());
                        }
                    } else if (hostStarters != null && hostStarters.size() > 0 && matchLineupItemBean != null) {
                        viewModel.loadPlayerInfo(matchLineupItemBean.getMatchId(), matchLineupItemBean.getPlayerId(), matchLineupItemBean.getTeamId(), matchLineupItemBean.getPosition());
                    }
                }
            });
        }

        guestStarterView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (guestStarter == null) {
                    return;
                }
                showLoadingDialog();
                int matchStatus = matchItem.matchStatus;
                if (matchStatus != 1) {
                    if (guestStarter != null) {
                        viewModel.loadPlayerDetail(guestStarter.getMatchId(), guestStarter.getPlayerId(), guestStarter.getTeamId(), guestStarter.getPosition());
                    }
                } else if (guestStarter != null) {
                    viewModel.loadPlayerInfo(guestStarter.getMatchId(), guestStarter.getPlayerId(), guestStarter.getTeamId(), guestStarter.getPosition());
                }
            }
        });

        // Guest handlers keep only the index and read the guest list when clicked, so they use
        // whatever list the latest bind left.
        for (int i = 0; i < guestLineupLayout.getChildCount(); i++) {
            final int index = i;
            View footballLineupView = (FootballLineupView) guestLineupLayout.getChildAt(index);
            footballLineupView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onMultiClick(View view) {
                    showLoadingDialog();
                    int matchStatus = matchItem.matchStatus;
                    if (matchStatus != 1) {
                        if (guestStarters != null && guestStarters.size() > 0) {
                            // index is below the child count, which matches the trimmed list size
                            // after a bind that placed players.
                            MatchLineupItemBean matchLineupItemBean = guestStarters.get(index);
                            if (matchLineupItemBean != null) {
                                viewModel.loadPlayerDetail(matchLineupItemBean.getMatchId(), matchLineupItemBean.getPlayerId(), matchLineupItemBean.getTeamId(), matchLineupItemBean.getPosition());
                            }
                        }
                    } else if (guestStarters != null && guestStarters.size() > 0) {
                        MatchLineupItemBean matchLineupItemBean = guestStarters.get(index);
                        if (matchLineupItemBean != null) {
                            viewModel.loadPlayerInfo(matchLineupItemBean.getMatchId(), matchLineupItemBean.getPlayerId(), matchLineupItemBean.getTeamId(), matchLineupItemBean.getPosition());
                        }
                    }
                }
            });
        }
    }

    /**
     * Wires the share button, scroll behaviour, expand panel, coach views and referee view; they
     * read the lineup field, so the coach and referee handlers need one successful load first.
     */
    private void bindViewClicks() {
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are ignored before any share work starts.
                if (FastClickGuard.isFastClick()) {
                    return;
                }
                // When share state is missing this tap only tries to build it, and a later tap
                // shares; building needs a match item, so without one nothing happens.
                if (shareData == null || shareDialog == null) {
                    initShareData();
                } else {
                    shareDialog.share(shareData);
                }
            }
        });

        // While the list is being dragged, the expand button and panel are hidden; when scrolling
        // stops the button comes back collapsed.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        expandButton.setVisibility(View.GONE);
                        expandPanel.setVisibility(View.GONE);
                        if (expandPanel != null && expandPanel.getVisibility() == View.VISIBLE) {
                            expandPanel.setVisibility(View.GONE);
                            expandButton.setSelected(false);
                        }
                        break;
                    // Idle always leaves the panel closed and the button unselected, whatever its
                    // state before the drag.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        expandButton.setVisibility(View.VISIBLE);
                        expandButton.setSelected(false);
                        expandPanel.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // The button's selected state is the single source of whether the panel is open, toggled
        // on each tap.
        expandButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {

                expandButton.setSelected(!expandButton.isSelected());

                expandPanel.setVisibility(expandButton.isSelected() ? View.VISIBLE : View.GONE);
            }
        });

        // The coach id and team id come from the last loaded lineup, while the name and picture
        // come from coachExtras, so the fallbacks chosen in bindLineup reach the coach dialog.
        hostCoachView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                showLoadingDialog();
                int hostCoachId = lineup.getHostCoachId();
                int hostTeamId = lineup.getHostTeamId();
                String hostCoachPic = coachExtras.get("hostCoachPic");
                String hostCoachName = coachExtras.get("hostCoachName");

                viewModel.loadCoachInfo(hostCoachId, matchId, hostTeamId, lineup.getHostTeamLogo(), hostCoachPic, hostCoachName);
            }
        });

        // The referee text doubles as the signal for missing data: the placeholder text shows a
        // toast instead of a request.
        refereeView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (refereeView.getText().equals("暂无裁判信息")) {
                    ToastUtils.show("暂无裁判信息");
                } else {
                    showLoadingDialog();
                    // The referee lookup is sent with the host team id as its team argument.
                    viewModel.loadJudgeInfo(
                            matchId,
                            lineup.getRefereeId(), lineup.getHostTeamId(),
                            lineup.getRefereeName());
                }
            }
        });

        // The guest coach handler mirrors the host one with the guest ids, logo and extras.
        guestCoachView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                showLoadingDialog();
                int guestCoachId = lineup.getGuestCoachId();
                int guestTeamId = lineup.getGuestTeamId();
                String guestCoachPic = coachExtras.get("guestCoachPic");
                String guestCoachName = coachExtras.get("guestCoachName");
                viewModel.loadCoachInfo(guestCoachId, matchId, guestTeamId, lineup.getGuestTeamLogo(), guestCoachPic, guestCoachName);
            }
        });
    }

    /**
     * A tap on the placeholder's error-page retry runs the same load as the first one, placeholder
     * state included.
     */
    private void bindPlaceholderRetry() {
        placeholderView.setPageErrorRetryListener(this::onRetryClicked);
    }

    /**
     * Creates the share dialog and a fresh share object holding league and round from the match
     * item, then starts the link request. The default link set here stays in place if that request
     * fails.
     */
    private void initShareData() {
        if (matchItem != null) {
            this.shareDialog = new ConsumerDefaults(getActivity());
            shareData = new FootballBattleArrayShareData();
            shareData.setLeague(matchItem.getLeagueNick());
            shareData.setRound(matchItem.getRound());
            shareData.setAppDownloadUrl("https://h5down.example");
            requestAppDownloadUrl();
        }
    }

    /**
     * Reloads the lineup whenever the refresh event is posted on this key; the observation is tied
     * to this fragment's lifecycle.
     */
    private void observeRefreshEvent() {
        LiveEventBus.get("KEY_REFRESH_RATE_60S", RefreshEvent.class).observe(this, this::onRefreshEvent);
    }

    /**
     * Returns a negative, zero or positive result ordering non-injured before injured, starters
     * before substitutes, then by ascending position. Only flag values 0 and 1 are ranked; other
     * values fall through to the position check.
     */
    private static int comparePlayers(MatchLineupItemBean a, MatchLineupItemBean b) {
        int aInjury = a.getInjury(), bInjury = b.getInjury();
        if (aInjury == 1 && bInjury == 0) return 1;
        if (aInjury == 0 && bInjury == 1) return -1;
        int aSub = a.getSubstitute(), bSub = b.getSubstitute();
        if (aSub == 1 && bSub == 0) return 1;
        if (aSub == 0 && bSub == 1) return -1;
        if (a.getPosition() > b.getPosition()) return 1;
        if (a.getPosition() < b.getPosition()) return -1;
        return 0;
    }

    private void onRetryClicked(View view) {
        loadData();
    }

    /**
     * Unlike loadData, a refresh event reloads without switching to the default placeholder, so
     * the current content stays on screen.
     */
    private void onRefreshEvent(RefreshEvent event) {
        viewModel.loadLineup(matchId);
    }

    /**
     * Puts the placeholder in its default state before asking the view model for the lineup by
     * match id.
     */
    private void loadData() {
        showPlaceholderDefault();
        viewModel.loadLineup(matchId);
    }

    /**
     * Registers every observer and the view clicks; the observers use viewModel, which
     * onPrepareData must already have set.
     */
    @Override
    protected void initEvents() {
        viewModel.getLineup().observe(this, new LiveDataObserver<MatchLineup>() {
            @Override
            public void onError(int errorCode, @NonNull String errorMsg) {
                showPlaceholderContent();
                finishLoadMore();
                showPlaceholderLoading("");
            }

            @Override
            public void onSuccess(MatchLineup matchLineup) {
                showPlaceholderContent();
                finishLoadMore();
                if (matchLineup != null) {
                    if (tipLayout != null) {
                        // The tip's visibility follows the stored preference on each load, so
                        // closing it keeps it hidden on later refreshes.
                        tipLayout.setVisibility(shouldShowRiskTip() ? View.VISIBLE : View.GONE);
                    }

                    // Stored before binding so the coach and referee handlers read the lineup
                    // currently shown.
                    FootballMatchBattleArrayFragment.this.lineup = matchLineup;
                    hostHistoryView.setText("同阵型" + matchLineup.getHostFormationHistoryWinNum() + "胜" + matchLineup.getHostFormationHistoryDrawNum() + "平" + matchLineup.getHostFormationHistoryLoseNum() + "负");
                    guestHistoryView.setText("同阵型" + matchLineup.getGuestFormationHistoryWinNum() + "胜" + matchLineup.getGuestFormationHistoryDrawNum() + "平" + matchLineup.getGuestFormationHistoryLoseNum() + "负");

                    List<MatchLineupItemBean> hostList = matchLineup.getHostTeamMatchLineupList();
                    List<MatchLineupItemBean> guestList = matchLineup.getGuestTeamMatchLineupList();

                    // One side with players is enough to bind; bindLineup turns a null list for
                    // the other side into an empty one.
                    if ((hostList != null && hostList.size() > 0) || (guestList != null && guestList.size() > 0)) {
                        bindLineup(matchLineup);
                        bindStarterClicks();
                        return;
                    }
                }
                showPlaceholderError("");
            }
        });

        // Each detail observer hides the loading dialog on both outcomes, then on success shows
        // the dialog for its own data type.
        viewModel.playerInfo.observe(this, new LiveDataObserver<FootballPlayerInfo>() {
            @Override
            public void onError(int errorCode, @NonNull String errorMsg) {
                super.onError(errorCode, errorMsg);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(FootballPlayerInfo footballPlayerInfo) {
                hideLoadingDialog();
                new FootballBattleArrayDialog(getContext(), footballPlayerInfo).show();
            }
        });

        viewModel.playerInfoDetail.observe(this, new LiveDataObserver<FootballPlayerInfoDetail>() {
            @Override
            public void onError(int errorCode, @NonNull String message) {
                super.onError(errorCode, message);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(FootballPlayerInfoDetail footballPlayerInfo) {
                hideLoadingDialog();
                new FootballPersonInfoDetailDialog(getContext(), footballPlayerInfo).show();
            }
        });

        viewModel.coachInfo.observe(this, new LiveDataObserver<FootballCoachInfo>() {
            @Override
            public void onError(int errorCode, @NonNull String message) {
                super.onError(errorCode, message);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(FootballCoachInfo footballPlayerInfo) {
                hideLoadingDialog();
                new FootballCoachInfoDialog(getContext(), footballPlayerInfo).show();
            }
        });

        viewModel.judgeInfo.observe(this, new LiveDataObserver<FootballJudgeInfo>() {
            @Override
            public void onError(int errorCode, @NonNull String message) {
                super.onError(errorCode, message);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(FootballJudgeInfo judgeInfo) {
                hideLoadingDialog();
                new FootballJudgeDialog(getContext(), judgeInfo).show();
            }
        });

        // Click handlers are set here, after the observers, and only once, because the header
        // views are created in initViews.
        bindViewClicks();
    }

    /**
     * Data loading is deferred until the base class decides the fragment should load.
     */
    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_football_battle_array;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Reads the match item, sets up share data and loads the lineup; without an arguments bundle
     * nothing loads, and only the retry listener is set.
     */
    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            MatchItemBean matchItem = args.getParcelable("match");
            if (matchItem != null) {
                matchId = matchItem.getMatchId();
                this.matchItem = matchItem;
                // Share data is created only when the match item exists, so the share button has
                // data to build on.
                initShareData();
            }
            sportType = args.getInt("sportType");
            // matchId keeps its default when the bundle has no match item, and the load still runs
            // with that id.
            loadData();
            observeRefreshEvent();
        }
        bindPlaceholderRetry();
    }

    /**
     * Gets the view model that every load and observer in this fragment uses.
     */
    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(MatchBattleArrayVM.class);
    }

    /**
     * Finds the list views, sets up refresh without load-more, creates the adapter and adds the
     * header. The adapter must exist before addHeaderView, which attaches the header to it.
     */
    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findView(IdRes2.recycler_view);
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);

        initRefresh();
        setLoadMoreEnabled(false);
        setNestedScrollingEnabled2(true);

        adapter = new FootballSubstituteLineupAdapter2(getContext());
        recyclerView.setAdapter(adapter);

        expandButton = (ImageView) findView(IdRes2.expand_button);
        expandPanel = (LinearLayout) findView(IdRes2.expand_panel);

        addHeaderView(recyclerView);

        // The 30dp taken off the screen width leaves the side margins out of the width used by the
        // formation rows.
        lineupWidth = ScreenUtils.getScreenWidth(AppGlobals.getContext()) - DensityUtil.dp2px(30.0F);
    }

    /**
     * Replaces any previous header with a newly inflated one and looks up every header view that
     * the bind and click code use.
     */
    private void addHeaderView(RecyclerView list) {
        View old = this.headerView;
        if (old != null) {
            list.removeView(old);
        }

        // Inflated with the list as parent but not attached; the adapter takes ownership of it as
        // its header.
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes2.football_battle_array_header, list, false);
        this.headerView = view;
        if (this.headerView != null) {
            adapter.removeHeaderView(this.headerView);
        }
        // The adapter shows the header above the substitute rows, so header and list scroll
        // together.
        adapter.setHeaderView(this.headerView);

        tipLayout = this.headerView.findViewById(IdRes2.tip_layout);

        // Closing the tip hides it now and saves the preference so later loads keep it hidden.
        this.headerView.findViewById(IdRes2.tip_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipLayout != null) {
                    tipLayout.setVisibility(View.GONE);
                }

                setRiskTipShown(false);
            }
        });


        // The share button is shown only when the stored "riskFlag" is false; it defaults to true,
        // so the button starts hidden.
        if (!MmkvUtils.getBoolOrDefault("riskFlag", true)) {
            this.headerView.findViewById(IdRes2.share_button).setVisibility(View.VISIBLE);

        } else {
            this.headerView.findViewById(IdRes2.share_button).setVisibility(View.GONE);
        }
        coachContainer = this.headerView.findViewById(IdRes2.coach_container);
        hostHistoryView = this.headerView.findViewById(IdRes2.host_formation_history);
        guestHistoryView = this.headerView.findViewById(IdRes2.guest_formation_history);
        hostCoachAvatar = this.headerView.findViewById(IdRes2.host_coach_avatar);
        hostCoachNameView = this.headerView.findViewById(IdRes2.host_coach_name);
        hostCoachView = this.headerView.findViewById(IdRes2.host_coach_layout);
        guestCoachView = this.headerView.findViewById(IdRes2.guest_coach_layout);
        hostFormationView = this.headerView.findViewById(IdRes2.host_formation);
        hostMarketValueView = this.headerView.findViewById(IdRes2.host_market_value);
        hostTeamBadge = this.headerView.findViewById(IdRes2.host_team_badge);
        guestCoachAvatar = this.headerView.findViewById(IdRes2.guest_coach_avatar);
        guestCoachNameView = this.headerView.findViewById(IdRes2.guest_coach_name);
        guestFormationView = this.headerView.findViewById(IdRes2.guest_formation);
        guestMarketValueView = this.headerView.findViewById(IdRes2.guest_market_value);
        guestTeamBadge = this.headerView.findViewById(IdRes2.guest_team_badge);
        hostStarterView = this.headerView.findViewById(IdRes2.host_starter);
        guestStarterView = this.headerView.findViewById(IdRes2.guest_starter);
        hostLineupLayout = this.headerView.findViewById(IdRes2.host_lineup);
        guestLineupLayout = this.headerView.findViewById(IdRes2.guest_lineup);
        shareButton = this.headerView.findViewById(IdRes2.share_button);
        refereeView = this.headerView.findViewById(IdRes2.referee);
        hostTeamLogo = this.headerView.findViewById(IdRes2.host_team_logo);
        guestTeamLogo = this.headerView.findViewById(IdRes2.guest_team_logo);
        statHintView = this.headerView.findViewById(IdRes2.stat_hint);
    }

    /**
     * Pushes the current event set and coach extras to the adapter, which redraws the substitute,
     * injury and event rows.
     */
    private void applyLineupData() {
        adapter.setLineupData(eventLineupSet, coachExtras);
    }

    /**
     * Saves whether the risk tip should appear on later loads.
     */
    private void setRiskTipShown(boolean show) {
        MmkvUtils.putBool("tip_dialog", show);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onViewClicked(View v) {
    }

    /**
     * Pull-to-refresh reloads the same match without touching the placeholder.
     */
    @Override
    protected void onRefresh() {
        viewModel.loadLineup(matchId);
    }

    /**
     * Returns a new list of players whose injury flag is exactly 1, in input order; other values
     * are left out.
     */
    List<MatchLineupItemBean> filterInjured(List<MatchLineupItemBean> list) {
        List<MatchLineupItemBean> result = new LinkedList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getInjury() == 1) {
                result.add(list.get(i));
            }
        }
        return result;
    }
}
