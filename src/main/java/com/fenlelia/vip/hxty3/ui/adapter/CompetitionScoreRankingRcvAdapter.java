/*
 * Renders world-ranking rows with striped backgrounds. The first three rows get medal icons and
 * later rows a one-based number. Team and country logos are loaded, and the score change gets an
 * arrow icon and a color chosen by changeType.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.CompetitionTeamWorldRanking;

import app.res2.ColorRes2;
import app.res2.DrawableRes2;
import app.res2.ViewIds;
import app.res2.LayoutIds;

import app.util.StringDefaults;
import app.util.ImageLoader;

import skin.ColorUtils;

public class CompetitionScoreRankingRcvAdapter extends BaseQuickAdapter<CompetitionTeamWorldRanking, BaseViewHolder> {
    public CompetitionScoreRankingRcvAdapter() {
        super(LayoutIds.item_competition_team_world_ranking, null);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, CompetitionTeamWorldRanking item) {
        // Striping follows the item's data position: positions 0, 2 and 4 use the first drawable,
        // and odd positions use the second.
        int pos = getItemPosition(item);
        if (pos % 2 == 0) {
            baseViewHolder.getView(ViewIds.rootCl).setBackground(ColorUtils.getDrawable(getContext(), ColorRes2.skin_ffffff_05ffffff));
        } else {
            baseViewHolder.getView(ViewIds.rootCl).setBackground(ColorUtils.getDrawable(getContext(), ColorRes2.skin_fbfbfb_OAFFFFFF));
        }
        // The displayed rank comes from the layout position, not from any field of the item, so
        // the data must already be in ranking order.
        if (baseViewHolder.getLayoutPosition() == 0) {
            baseViewHolder.setGone(ViewIds.fontIndexIv, false);
            baseViewHolder.setImageResource(ViewIds.fontIndexIv, DrawableRes2.icon_rank_first);
            baseViewHolder.setText(ViewIds.fontIndexTv, "");
        } else if (baseViewHolder.getLayoutPosition() == 1) {
            baseViewHolder.setGone(ViewIds.fontIndexIv, false);
            baseViewHolder.setImageResource(ViewIds.fontIndexIv, DrawableRes2.icon_rank_second);
            baseViewHolder.setText(ViewIds.fontIndexTv, "");
        } else if (baseViewHolder.getLayoutPosition() == 2) {
            baseViewHolder.setGone(ViewIds.fontIndexIv, false);
            baseViewHolder.setImageResource(ViewIds.fontIndexIv, DrawableRes2.icon_rank_third);
            baseViewHolder.setText(ViewIds.fontIndexTv, "");
        } else {
            // From the fourth row on, the medal icon is hidden and the number is shown; layout
            // position 3 displays "4".
            baseViewHolder.setText(ViewIds.fontIndexTv, (baseViewHolder.getLayoutPosition() + 1) + "");
            baseViewHolder.setGone(ViewIds.fontIndexIv, true);
        }
        ImageLoader.displayPlaceholderTeam(getContext(), item.teamLogo, baseViewHolder.getView(ViewIds.teamLogoIv));
        baseViewHolder.setText(ViewIds.teamNameTv, item.teamName);
        ImageLoader.displayUrlWithPlaceholder(getContext(), item.countryLogo, baseViewHolder.getView(ViewIds.countryLogoIv), DrawableRes2.icon_country_default);
        baseViewHolder.setText(ViewIds.scoreTv, item.score);
        TextView textView = baseViewHolder.getView(ViewIds.changeScoreTv);
        // Any changeType other than 1 or 2 leaves both values at 0. That means no compound icon
        // and a text color int of 0, which is fully transparent.
        int color = 0;
        int drawable = 0;
        if (item.changeType == 1) {
            drawable = DrawableRes2.icon_rank_up;
            color = -439734;
        } else if (item.changeType == 2) {
            drawable = DrawableRes2.icon_rank_down;
            color = -13970867;
        }
        // Set on every bind, so a recycled row drops any arrow left from a previous item.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        textView.setTextColor(color);
        textView.setText(StringDefaults.orEmpty(item.rankChange));
    }
}
