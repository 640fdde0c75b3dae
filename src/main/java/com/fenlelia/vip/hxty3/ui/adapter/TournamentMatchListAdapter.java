/*
 * Builds a tournament match list that mixes date header rows (view type 1) with match rows (view
 * type 0). convert chooses the binder from the holder's view type. Match rows show time, teams,
 * logos, scores, a follow icon and a live or animation icon, all derived from the bean's status
 * and flags. Every match bind first resets its views to defaults and then sets them by status,
 * because holders are recycled between rows.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty3.model.MatchStatus;
import com.fenlelia.vip.hxty3.model.TournamentMatchListBean;

import java.util.ArrayList;

import app.res2.ColorRes2;
import app.res2.DrawableIds;
import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import res.ViewIds;

import app.util.DateUtils;
import app.util.ImageLoader;

import codec.StringDecoder;

import skin.ColorUtils;

public class TournamentMatchListAdapter extends BaseMultiItemQuickAdapter<TournamentMatchListBean, BaseViewHolder> {

    private Context context;

    public TournamentMatchListAdapter(Context context) {
        super(new ArrayList<>());
        this.context = context;
        // Each bean's own item type has to be 1 or 0 to map to one of these two layouts.
        addItemType(1, LayoutIds.item_tournament_date);
        addItemType(0, LayoutIds.item_tournament_match);
    }

    @Override
    protected void convert(BaseViewHolder helper, TournamentMatchListBean item) {

        if (item == null) {
            return;
        }
        // Anything that is not a date row is bound as a match row.
        if (helper.getItemViewType() == 1) {
            bindDateItem(helper, item);
        } else {
            bindMatchItem(helper, item);
        }
    }

    private void bindMatchItem(BaseViewHolder holder, TournamentMatchListBean item) {
        // matchTime is parsed to epoch milliseconds and then reformatted for display; the follow
        // check below parses it again.
        long matchMillis = DateUtils.parseDateTimeMillis(item.matchTime);
        String formattedTime = DateUtils.formatTimestamp(matchMillis, StringDecoder.decode("", ""));
        holder.setText(ViewIds.tv_match_time, formattedTime);
        holder.setText(ViewIds.tv_bo, StringDecoder.decode("", "") + item.bo);

        holder.setText(ViewIds.tv_home_name, item.homeTeamName);
        holder.setText(ViewIds.tv_away_name, item.awayTeamName);
        ImageLoader.displayPlaceholderTeam(context, item.homeTeamLogo, (ImageView) holder.getView(ViewIds.iv_home_logo));
        ImageLoader.displayPlaceholderTeam(context, item.awayTeamLogo, (ImageView) holder.getView(ViewIds.iv_away_logo));

        // Scores start hidden and in the normal color, and only the status check below reveals
        // them or changes their color.
        holder.setText(ViewIds.tv_home_score, item.homeTeamScore);
        holder.setText(ViewIds.tv_away_score, item.awayTeamScore);
        holder.setGone(ViewIds.tv_home_score, true);
        holder.setGone(ViewIds.tv_away_score, true);
        holder.setTextColor(ViewIds.tv_home_score, ResourceUtils.getColor(ColorRes2.txt_normal));
        holder.setTextColor(ViewIds.tv_away_score, ResourceUtils.getColor(ColorRes2.txt_normal));

        // The follow icon is visible only for matches that have not started, and its image
        // reflects whether hasFollow is 1.
        holder.setGone(ViewIds.iv_follow, item.status != MatchStatus.UN_START.code);
        holder.setImageResource(ViewIds.iv_follow, item.hasFollow == 1 ? DrawableRes2.match_item_collection : DrawableRes2.match_item_collection_n);

        // no follow button once the match starts within five minutes
        long disMillis = DateUtils.parseDateTimeMillis(item.matchTime) - System.currentTimeMillis();
        // 5 * 60 * 1000 is 300000 ms; a match 4 minutes away (240000 ms) or already past
        // (negative) hides the icon even while its status is still unstarted.
        if (disMillis <= 5 * 60 * 1000) {
            holder.setGone(ViewIds.iv_follow, true);
        }

        // Live, finished and cancelled matches all show scores.
        if (item.status == MatchStatus.MATCHING.code ||
                item.status == MatchStatus.FINISH.code ||
                item.status == MatchStatus.CANCEL.code) {
            holder.setGone(ViewIds.tv_home_score, false);
            holder.setGone(ViewIds.tv_away_score, false);
            // The higher parsed score gets the win color and the other gets the skin color; on a
            // tie both keep the normal color set above.
            if (NumberUtils.parseInt(item.homeTeamScore) > NumberUtils.parseInt(item.awayTeamScore)) {
                holder.setTextColor(ViewIds.tv_home_score, ResourceUtils.getColor(ColorRes2.txt_match_win));
                holder.setTextColor(ViewIds.tv_away_score, ColorUtils.getColor(context, ColorRes2.skin_20242D_e5FFFFFF));
            } else if (NumberUtils.parseInt(item.homeTeamScore) < NumberUtils.parseInt(item.awayTeamScore)) {
                holder.setTextColor(ViewIds.tv_away_score, ResourceUtils.getColor(ColorRes2.txt_match_win));
                holder.setTextColor(ViewIds.tv_home_score, ColorUtils.getColor(context, ColorRes2.skin_20242D_e5FFFFFF));
            }
        } else {
            // Both get the skin color, although the scores remain hidden for these statuses.
            holder.setTextColor(ViewIds.tv_away_score, ColorUtils.getColor(context, ColorRes2.skin_20242D_e5FFFFFF));
            holder.setTextColor(ViewIds.tv_home_score, ColorUtils.getColor(context, ColorRes2.skin_20242D_e5FFFFFF));
        }

        // The live icon is hidden by default and shown only for an ongoing match, using the live
        // image when hasLive is 1 and otherwise the lmt image when lmtMode is 1.
        holder.setGone(ViewIds.iv_live, true);
        if (item.status == MatchStatus.MATCHING.code) {
            if (item.hasLive == 1) {
                holder.setGone(ViewIds.iv_live, false);
                holder.setImageResource(ViewIds.iv_live, DrawableIds.ic_match_live);
            } else {
                if (item.lmtMode == 1) {
                    holder.setGone(ViewIds.iv_live, false);
                    holder.setImageResource(ViewIds.iv_live, DrawableIds.ic_match_lmt);
                }
            }
        }
        // iv_follow is registered for child clicks on every match bind, so the adapter's child
        // click listener receives taps on the follow icon.
        addChildClickViewIds(ViewIds.iv_follow);
    }

    private void bindDateItem(BaseViewHolder holder, TournamentMatchListBean item) {
        long matchMillis = DateUtils.parseDateTimeMillis(item.matchTime);
        String dateStr = DateUtils.formatTimestamp(matchMillis, StringDecoder.decode("", ""));

        // The header text is the formatted date and the weekday, joined by a space, followed by
        // the stage name in its own view.
        String week = DateUtils.getChineseWeekday(item.matchTime, StringDecoder.decode("", ""));
        holder.setText(ViewIds.tv_date, dateStr + " " + week);
        holder.setText(ViewIds.tv_stage_name, item.stageName);
    }

}
