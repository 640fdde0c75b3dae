/*
 * Binds the match list, a multi-type list of MatchItem rows: type 2 is a time header, type 1 a
 * score row, and any other type a regular row laid out by match status. compactMode is fixed in
 * the constructor and picks the row layouts and the score views that are written. dateMode and
 * followHidden can change later and apply on the next bind. Regular rows of live matches store the
 * last bound item per match id in lastItems, so a later bind with a higher score plays a
 * highlight; binding a type 1 row for that match drops the entry.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.MatchItem;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.ScoreAnchorView;
import com.fenlelia.vip.common.widget.shinebutton.ShineButton;
import com.fenlelia.vip.hxty3.model.MatchStatus;

import density.DensityUtils;
import app.common2.TextFormatUtils;
import app.drawable.MatchResources;
import app.drawable.TextClipper;
import app.sportpush.PushAnimManager;
import app.state2.EmptyHolder;
import app.res2.ColorRes2;
import app.res2.DrawableIds;
import res.LayoutIds;
import app.res2.ResStyle;
import res.ViewIds;
import app.util.ImageLoader;

import codec.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MatchListRcvAdapter extends BaseMultiItemQuickAdapter<MatchItem, BaseViewHolder> {

    private Context context;
    /**
     * Created once and reused by bindMatchInfo to format the match time when dateMode is on.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.getDefault());
    /**
     * When true, bindMatchInfo hides the match time and shows the formatted match time in the
     * league-name view instead of the league name.
     */
    private boolean dateMode;
    /**
     * Set once in the constructor, since it also decides which layouts are registered for item
     * types 0 and 1.
     */
    private boolean compactMode;
    /**
     * Only the value 3 is tested, in bindScoreItem, where it hands the follow button to
     * followHidden and uses a smaller host logo margin.
     */
    int layoutStyle;

    /**
     * Keyed by match id. It holds the item last bound for a live match so bindScoreChange can
     * compare scores. Entries are written only by bindScoreChange and removed by bindScoreItem.
     */
    private Map<String, MatchItem> lastItems;

    /**
     * Read only by bindScoreItem for layoutStyle 3 rows.
     */
    private boolean followHidden = false;

    /**
     * Rows already on screen keep their follow button until they are bound again.
     */
    public void setFollowHidden(boolean followHidden) {
        this.followHidden = followHidden;
    }

    public MatchListRcvAdapter(Context context) {
        // Defaults to the non-compact layouts and layout style 0.
        this(context,false,0);
    }

    public MatchListRcvAdapter(Context context, boolean compactMode, int layoutStyle) {
        super(new ArrayList<>());
        this.layoutStyle = layoutStyle;
        this.compactMode=compactMode;
        // In compact mode types 0 and 1 share one compact layout; otherwise they get separate
        // normal and score layouts. Type 2 always uses the time header layout.
        if(compactMode) {
            addItemType(0, LayoutIds.item_match_compact);// 主体
            addItemType(1, LayoutIds.item_match_compact);
        } else {
            addItemType(0, LayoutIds.item_match_normal);// 主体
            addItemType(1, LayoutIds.item_match_score);
        }
        addItemType(2, LayoutIds.item_match_time);// 时间
        this.context = context;
        lastItems = new HashMap<>();
    }

    /**
     * Chooses between an animated and a plain hot indicator by the hot count. Example: hot 12000
     * takes the first branch, which replaces the number with a fixed label and color, hides the
     * icon and plays the Lottie animation. Hot 9999 shows the number with the skin style and the
     * icon instead of the animation.
     */
    private void updateHotView(BaseViewHolder helper, MatchItem el) {

        TextView tvScore = helper.getView(ViewIds.tv_hot);
        ImageView ivRemen = helper.getView(ViewIds.iv_hot);
        LottieAnimationView lavHot = helper.getView(ViewIds.lav_hot);
        // Both branches set the icon and animation visibility, so a recycled row does not keep the
        // other branch's views.
        if (el.hot > 9999) {
            tvScore.setText(StringDecoder.decode("", ""));
            tvScore.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            ivRemen.setVisibility(View.GONE);
            lavHot.setVisibility(View.VISIBLE);
            lavHot.playAnimation();
        } else {
            tvScore.setText("" + el.hot);
            tvScore.setTextAppearance(ResStyle.style_skin_8c98b4_66ffffff);
            tvScore.setVisibility(View.VISIBLE);
            ivRemen.setVisibility(View.VISIBLE);
            lavHot.setVisibility(View.GONE);
        }
    }

    /**
     * A null achieve list is replaced by an empty one before MatchResources.buildAchieveList. A
     * new adapter and layout manager are attached on every bind.
     */
    private void bindHostAchieves(BaseViewHolder helper, MatchItem item) {

        List<Integer> buffList = item.getHostAchieveList();
        if (buffList == null) {
            buffList = new ArrayList<>();
        }
        RecyclerView rcList = helper.getView(ViewIds.rv_host_achieve);
        rcList.setVisibility(View.VISIBLE);
        MatchListAchieveRcvAdapter achieveAdapter = new MatchListAchieveRcvAdapter(MatchResources.buildAchieveList(item.getMatchType(), buffList));
        rcList.setAdapter(achieveAdapter);
        // reverseLayout is true unless compactMode, so in the normal layout the host icons are
        // laid out from the end side.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, !compactMode);
        rcList.setLayoutManager(layoutManager);
    }

    /**
     * Same steps as bindHostAchieves, but for the away list, which is never laid out in reverse.
     */
    private void bindAwayAchieves(BaseViewHolder helper, MatchItem item) {

        List<Integer> buffList = item.getAwayAchieveList();
        if (buffList == null) {
            buffList = new ArrayList<>();
        }
        RecyclerView rcList = helper.getView(ViewIds.rv_away_achieve);
        rcList.setVisibility(View.VISIBLE);
        MatchListAchieveRcvAdapter achieveAdapter = new MatchListAchieveRcvAdapter(MatchResources.buildAchieveList(item.getMatchType(), buffList));
        rcList.setAdapter(achieveAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rcList.setLayoutManager(layoutManager);
    }

    /**
     * Shared by regular and score rows. Fills the time or date, league, bo text, follow state,
     * team logos and names, and at most one of the anchor, live or not-started indicators.
     */
    private void bindMatchInfo(BaseViewHolder helper, MatchItem item) {
        if (dateMode) {
            helper.setVisible(ViewIds.tv_match_time, false);
            helper.setText(ViewIds.tv_league_name, DateUtils2.formatTime(item.getMatchTime(), dateFormat));
            // Each mode sets its own league-label color, so a recycled row switches color along
            // with the mode.
            helper.setTextColor(ViewIds.tv_league_name, -6971984);
        } else {
            helper.setText(ViewIds.tv_match_time, item.getMatchTimeStr());
            helper.setVisible(ViewIds.tv_match_time, true);
            helper.setText(ViewIds.tv_league_name, item.getLeagueName());
            helper.setTextColor(ViewIds.tv_league_name, -4297006);
        }
        helper.setText(ViewIds.tv_bo, StringDecoder.decode("", "") + item.getBo());
        //关注按钮
        ShineButton shineButton = helper.getView(ViewIds.btn_follow);
        // Only hasFollow 1 shows as checked. Clicks on the button go to the adapter's child click
        // listener by view id.
        shineButton.setChecked(item.getHasFollow() == 1);
        helper.addOnClickListener(ViewIds.btn_follow);
        ImageLoader.displayPlaceholderTeam(context, item.getHostLogo(), (ImageView) helper.getView(ViewIds.iv_host_logo));
        TextView hostTv = helper.getView(ViewIds.tv_host_name);
        EmptyHolder.EmptyState emptyState=EmptyHolder.settings;
        // Both team names are clipped by TextClipper with the same arguments.
        TextClipper.setTruncatedText(item.getHostName(), hostTv, -2, -1);
        ImageLoader.displayPlaceholderTeam(context, item.getAwayLogo(), (ImageView) helper.getView(ViewIds.iv_away_logo));
        TextView RivTv = helper.getView(ViewIds.tv_away_name);
        TextClipper.setTruncatedText(item.getAwayName(), RivTv, -2, -1);
        ImageView ivLiveStatus = helper.getView(ViewIds.iv_live_status);
        //主播头像
        ScoreAnchorView anchorView = helper.getView(ViewIds.score_anchor_view);
        // All three indicators are reset first, so a recycled row shows only the one chosen below.
        helper.setGone(ViewIds.iv_live_status,false);
        helper.setGone(ViewIds.score_anchor_view,false);
        helper.setGone(ViewIds.view_unstarted_hint,false);
        // An anchor takes precedence over everything. Without one, the live icon needs hasLive 1
        // and status below 3, then limited mode shows the limited icon, and otherwise an unstarted
        // match gets the hint. Example: hasAnchor 0, hasLive 1, status 5, lmtMode 1 shows the
        // limited icon.
        if (item.getHasAnchor()==1){
            helper.setGone(ViewIds.score_anchor_view,true);
            // Concatenation makes the URL a String, so a null URL becomes the text null.
            anchorView.setAnchor(item.getHeadImgUrl()+"");
            anchorView.hideAnchor(true);
            helper.addOnClickListener(ViewIds.score_anchor_view);
        }else{
            //赛事直播标志
            if (item.getHasLive()==1&&item.getStatus()< 3) {
                helper.setGone(ViewIds.iv_live_status,true);
                ivLiveStatus.setImageResource(DrawableIds.ic_live);
            }
            else if (item.getLmtMode()==1){
                helper.setGone(ViewIds.iv_live_status,true);
                ivLiveStatus.setImageResource(DrawableIds.ic_live_limited);
            }else {
                if (item.getStatus()== MatchStatus.UN_START.code){
                    helper.setGone(ViewIds.view_unstarted_hint,true);
                }
            }
        }

    }

    /**
     * Used for regular rows. Unstarted matches hide the battle scores and either the after-start
     * group or the compact score views. Started matches show the battle scores. Live matches run
     * bindScoreChange first, so highlights start on views whose text is set right after.
     */
    private void bindStatusAndScore(BaseViewHolder helper, MatchItem item) {
        // 赛事信息
        bindMatchInfo(helper, item);
        if (item.getStatus() == MatchStatus.UN_START.code) {
            if(!compactMode) {
                helper.setVisible(ViewIds.group_before_start, true);
                helper.setVisible(ViewIds.group_after_start, false);
            } else {
                helper.setVisible(ViewIds.tv_host_score, false);
                helper.setVisible(ViewIds.tv_away_score, false);
            }
            // 未开始不显示大局分
            helper.setVisible(ViewIds.tv_host_battle_score, false);
            helper.setVisible(ViewIds.tv_away_battle_score, false);
        } else {
            if(!compactMode) {
                helper.setVisible(ViewIds.group_before_start, false);
                helper.setVisible(ViewIds.group_after_start, true);
            }
            // Only live matches go through bindScoreChange, so only they are recorded in
            // lastItems.
            if (item.getStatus() == MatchStatus.MATCHING.code) {
                bindScoreChange(helper, item);
            }
            helper.setVisible(ViewIds.tv_host_battle_score, true);
            helper.setVisible(ViewIds.tv_away_battle_score, true);
            helper.setText(ViewIds.tv_host_battle_score, String.valueOf(item.getHostBattleScore()));
            helper.setText(ViewIds.tv_away_battle_score, String.valueOf(item.getAwayBattleScore()));
        }
        // Compact mode writes the scores into separate views and hides both gold-lead views until
        // the live branch shows one. Normal mode joins both scores with StringDecoder strings into
        // tv_score and hides it until the live branch shows it.
        if(compactMode) {
            helper.setVisible(ViewIds.tv_host_gold_lead, false);
            helper.setVisible(ViewIds.tv_away_gold_lead, false);
            helper.setText(ViewIds.tv_host_score, item.getHostScore());
            helper.setText(ViewIds.tv_away_score, item.getAwayScore());
        } else {
            helper.setGone(ViewIds.tv_score, false);
            helper.setText(ViewIds.tv_score, StringDecoder.decode("", "") + item.getHostScore() + StringDecoder.decode("", "") + item.getAwayScore());
        }
        TextView statusView = helper.getView(ViewIds.tv_match_status);
        // Achievement lists start hidden and are shown only for live matches by bindHostAchieves
        // and bindAwayAchieves.
        helper.setGone(ViewIds.rv_host_achieve,false);
        helper.setGone(ViewIds.rv_away_achieve,false);
        if (item.getStatus() == MatchStatus.MATCHING.code) {
            statusView.setText(item.getMatchStatusStr());
            statusView.setTextColor(ResourceUtils.getColor(ColorRes2.color_ff4343));
            if(compactMode) {
                helper.setGone(ViewIds.tv_host_score, true);
                helper.setGone(ViewIds.tv_away_score, true);
                // Only the side that is ahead gets its lead view, and an equal lead shows neither.
                // Example: host 3000 and away 1200 gives 1800 on the host view; host 0 and away
                // 500 gives -500, passed to formatCount for the away view.
                int leadDiff = item.getHostGoldLead() - item.getAwayGoldLead();
                if (leadDiff > 0) {
                    helper.setVisible(ViewIds.tv_host_gold_lead, true);
                    helper.setText(ViewIds.tv_host_gold_lead, TextFormatUtils.formatCount(leadDiff));
                } else if(leadDiff < 0) {
                    helper.setVisible(ViewIds.tv_away_gold_lead, true);
                    helper.setText(ViewIds.tv_away_gold_lead, TextFormatUtils.formatCount(leadDiff));
                }
            } else {
                helper.setGone(ViewIds.tv_score, true);
            }
            //达成标志
            bindHostAchieves(helper, item);
            bindAwayAchieves(helper, item);
        } else if (item.getStatus() == MatchStatus.UN_START.code) {
            // Unstarted matches get a fixed status text with the skin style instead of the live
            // status color.
            helper.setText(ViewIds.tv_match_status, StringDecoder.decode("", ""));
            statusView.setTextAppearance(ResStyle.style_skin_8c98b4_66ffffff);
        }
        updateHotView(helper, item);
    }

    /**
     * Used for type 1 rows. Shares bindMatchInfo with regular rows, then sets the follow button,
     * host logo margin, scores, a fixed status text and the hot view.
     */
    private void bindScoreItem(BaseViewHolder holder, MatchItem item) {
        bindMatchInfo(holder, item);
        // 类型3，默认隐藏关注按钮
        if(layoutStyle==3) {
            holder.setGone(ViewIds.btn_follow, followHidden);
            ImageView img = holder.getView(ViewIds.iv_host_logo);
            if (img != null && img.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams iconParam = (ConstraintLayout.LayoutParams) img.getLayoutParams();
                iconParam.leftMargin = DensityUtils.dpToPx(12f);
            }
        } else {
            holder.setGone(ViewIds.btn_follow, true);
            ImageView img = holder.getView(ViewIds.iv_host_logo);
            if (img != null && img.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams iconParam = (ConstraintLayout.LayoutParams) img.getLayoutParams();
                iconParam.leftMargin = DensityUtils.dpToPx(38f);
            }
        }
        // Compact rows hide the battle score views and put the scores in the score views. Normal
        // rows show the scores in the battle score views.
        if(compactMode) {
            holder.setGone(ViewIds.tv_host_battle_score, false);
            holder.setGone(ViewIds.tv_away_battle_score, false);
            holder.setText(ViewIds.tv_host_score,String.valueOf(item.getHostScore()));
            holder.setText(ViewIds.tv_away_score,String.valueOf(item.getAwayScore()));
        } else {
            holder.setText(ViewIds.tv_host_battle_score, String.valueOf(item.getHostScore()));
            holder.setText(ViewIds.tv_away_battle_score, String.valueOf(item.getAwayScore()));
        }
        holder.setText(ViewIds.tv_match_status, StringDecoder.decode("", ""));
        TextView statusView = holder.getView(ViewIds.tv_match_status);
        statusView.setTextAppearance(ResStyle.style_skin_8c98b4_66ffffff);
        // Dropping the entry means the next live bind of this match has nothing to compare
        // against, so it only records the item and plays no highlight.
        if (lastItems.containsKey(item.getMatchId())) {
            lastItems.remove(item.getMatchId());
        }
        updateHotView(holder, item);
    }

    private void bindTimeItem(BaseViewHolder holder, MatchItem item) {
        holder.setText(ViewIds.tv_time_header, item.getMatchTimeStr());
    }

    /**
     * For pushed scores, teamChange 1 or 2 picks the host or away name view for
     * PushAnimManager.updateScoreView; any other value skips it. The method then compares against
     * the last bound item for the same match.
     */
    private void bindScoreChange(BaseViewHolder holder, MatchItem item) {
        if (item.isScorePush) {
            if (item.teamChange == 1) {
                PushAnimManager.updateScoreView((TextView) holder.getView(ViewIds.tv_host_name), item);
            } else if (item.teamChange == 2) {
                PushAnimManager.updateScoreView((TextView) holder.getView(ViewIds.tv_away_name), item);
            }
        }

        if (lastItems.containsKey(item.getMatchId())) {
            MatchItem lastItem = lastItems.get(item.getMatchId());
            // If the stored value is null, the method returns without recording the current item.
            if (lastItem == null) {
                return;
            }
            // Scores are parsed with NumberUtils.parseInt and highlighted only when they rise.
            // Example: a host battle score going from 1 to 2 plays the host highlight, while an
            // equal or lower score plays nothing.
            if (NumberUtils.parseInt(item.getHostBattleScore()) > NumberUtils.parseInt(lastItem.getHostBattleScore())) {
                PushAnimManager.playGoalHighlight(holder.getView(ViewIds.tv_host_battle_score), true);
            }
            if (NumberUtils.parseInt(item.getAwayBattleScore()) > NumberUtils.parseInt(lastItem.getAwayBattleScore())) {
                PushAnimManager.playGoalHighlight(holder.getView(ViewIds.tv_away_battle_score), true);
            }

            // Only compact rows highlight the score views, using playHighlightThenReset.
            if(compactMode) {
                if(NumberUtils.parseInt(item.getHostScore()) > NumberUtils.parseInt(lastItem.getHostScore())) {
                    PushAnimManager.playHighlightThenReset(holder.getView(ViewIds.tv_host_score), false);
                }
                if(NumberUtils.parseInt(item.getAwayScore()) > NumberUtils.parseInt(lastItem.getAwayScore())) {
                    PushAnimManager.playHighlightThenReset(holder.getView(ViewIds.tv_away_score), false);
                }
            }
        }
        // The current item replaces the stored one, so the next bind compares against this state.
        lastItems.put(item.getMatchId(), item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchItem el, int positions) {
        // Null items bind nothing.
        if (el == null) {
            return;
        }
        // Type 1 goes to bindScoreItem and type 2 to bindTimeItem. Type 0 and any other value fall
        // through to bindStatusAndScore.
        switch (el.getItemType()) {
            case 1: // 主体
                bindScoreItem(helper, el);
                break;
            case 2: // 时间
                bindTimeItem(helper, el);
                break;
            default: // 主体
                bindStatusAndScore(helper, el); // 常规模式
                break;
        }
    }

    /**
     * Rows already on screen keep their time and league text until they are bound again.
     */
    public void setDateMode(boolean dateMode) {
        this.dateMode = dateMode;
    }

}
