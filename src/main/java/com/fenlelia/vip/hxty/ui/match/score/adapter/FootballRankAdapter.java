/*
 * Binds football standings rows: rank, team name, matches played, win/draw/lose, goals for and
 * against, goal difference, points and logo. Row position controls a marker block for the first
 * six rows and alternating background colours. Tapping the content area routes to the team detail
 * screen with sport id 1 and the row's team id.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import router.Router;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.FootBallRankBean;

import skin.ColorUtils;

import java.util.List;

import res.ColorRes;
import app.resources4.DrawableIds;
import res.IdRes;
import res.LayoutRes;

public class FootballRankAdapter extends BaseQuickAdapter<FootBallRankBean.ListDTO.StatDTO, BaseViewHolder> {

    /**
     * `data` may be null.
     */
    public FootballRankAdapter(@Nullable List<FootBallRankBean.ListDTO.StatDTO> data) {
        super(LayoutRes.item_football_rank, data);
    }

    /**
     * Fills the team-specific views; `convert` calls it after setting the position-dependent
     * styling.
     */
    private void setItemData(BaseViewHolder helper, final FootBallRankBean.ListDTO.StatDTO item) {
        // `getView` returns null when the row layout has no such view, so the name background is
        // handled only when that view exists.
        if (helper.getView(IdRes.iv_team_name_bg) != null) {
            // The name background shows only for names longer than 7 characters. Its drawable
            // depends on whether `getBgColor()` is empty.
            helper.setVisible(IdRes.iv_team_name_bg, item.getTeamName() != null && item.getTeamName().length()>7);
            if (item.getTeamName() != null && item.getTeamName().length()>7) {
                helper.setBackgroundRes(IdRes.iv_team_name_bg, TextUtils.isEmpty(item.getBgColor()) ? DrawableIds.bg_team_name_default : DrawableIds.bg_team_name_color);
            }
        }
        helper.setText(IdRes.tv_team_name, item.getTeamName());
        helper.setText(IdRes.tv_total_num, item.getTotalNum() + "");
        // Win/draw/lose is joined with slashes, e.g. 10, 3 and 2 give "10/3/2". Goals give
        // for/against, e.g. "25/12".
        helper.setText(IdRes.tv_win_draw_lose, item.getWinNum() + "/" + item.getDrawNum() + "/" + item.getLoseNum());
        helper.setText(IdRes.tv_goals, item.getGoals() + "/" + item.getLoseGoals());
        helper.setText(IdRes.tv_goal_diff, item.getGoalDiffTotal() + "");
        helper.setText(IdRes.tv_score, item.getScore() + "");

        ImageView logo = helper.getView(IdRes.iv_team_logo);
        // A null logo skips loading and shows the placeholder.
        if (item.getTeamLogo() != null) {
            Glide.with(mContext).load(item.getTeamLogo()).placeholder(DrawableIds.ic_placeholder_match_event).into(logo);
        } else {
            // Clearing cancels any pending Glide load into this recycled view, so an earlier row's
            // logo cannot arrive after the placeholder is set.
            Glide.with(mContext).clear(logo);
            logo.setImageResource(DrawableIds.ic_placeholder_match_event);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final FootBallRankBean.ListDTO.StatDTO item, int position) {
        // Any exception is printed, and the steps after it are skipped for this row.
        try {
            View bloxkView = helper.getView(IdRes.view_block);
            RelativeLayout contentView = helper.getView(IdRes.rl_content);
            // Positions 0–5 show the block. Only 3–5 are recoloured here, so 0–2 keep their
            // existing background.
            bloxkView.setVisibility(position < 6 ? View.VISIBLE : View.INVISIBLE);
            if (position < 6 && position >= 3) {
                bloxkView.setBackgroundColor(Color.parseColor("#679dff"));
            }

            // Even positions take the first skin colour and odd positions the second, striping the
            // list.
            contentView.setBackgroundColor(position % 2 == 0 ? ColorUtils.getColor(mContext,ColorRes.skin_ffffff_05ffffff) : ColorUtils.getColor(mContext,ColorRes.skin_f6f7f9_14ffffff));

            TextView tv_task_index = helper.getView(IdRes.tv_rank);
            tv_task_index.setTextColor(ContextCompat.getColor(mContext, ColorRes.color_959db0));
            tv_task_index.setText(item.getRank() + "");

            setItemData(helper, item);
            // A new listener is set on each bind, capturing this row's `item`, so the route always
            // carries the bound team id.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.getInstance().build("/SCORE/DrameLixDetailTeamActivity")
                            .withSerializable("sportId", 1)
                            .withSerializable("teamId", item.getTeamId())
                            .navigation(mContext);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
