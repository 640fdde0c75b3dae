/*
 * Binds one team row of a standings table: rank, logo, name, games, win/draw/loss, goals for and
 * against, goal difference and points, plus a tap that opens the team detail route with sportId 1.
 * The row is tinted only when its promotion id has a colour in the promotions list and
 * floatTabType is 1. The tint is a coloured flag strip, a background and label style picked by
 * fixed sets of promotion ids, and a label looked up by team id in the map built by
 * IntegralScoreAdapter. In every other case these views are reset to the plain style.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import android.util.ArrayMap;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.Promotion;
import com.fenlelia.vip.baselib.api.data.ScoreDataBean;

import skin.ColorUtils;

import java.util.List;

import router.Router;
import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/**
 * 子项 适配器
 */
class IntegralScoreSubAdapter extends BaseQuickAdapter<ScoreDataBean, BaseViewHolder> {


    /**
     * promotions supplies colours through getRankFlagColor, and map gives the label for each team
     * id, with "" for rows that continue a run.
     */
    private List<Promotion> promotions;
    ArrayMap<String, String> map;
    private int floatTabType;

    public IntegralScoreSubAdapter(@Nullable List<ScoreDataBean> data, ArrayMap<String, String> map, List<Promotion> promotions, int floatTabType) {
        super(LayoutRes2.item_integral_score_team, data);
        this.promotions = promotions;
        this.map = map;
        this.floatTabType = floatTabType;
    }

    @Override
    protected void convert(BaseViewHolder holder, ScoreDataBean item, int position) {
        if (item == null) return;

        /**
         * 跳转到球队详情
         */

        holder.itemView.setOnClickListener((v) -> {
            // teamId is sent as the bean's own field value with a fixed sportId of 1. The listener
            // is set again on each bind, so a recycled row opens its current team.
            Router.getInstance()
                    .build("/SCORE/DrameLixDetailTeamActivity")
                    .withSerializable("sportId", 1)
                    .withSerializable("teamId", item.teamId)
                    .navigation(mContext);
        });

        //区分锚点的view
        View flagView = holder.itemView.findViewById(IdRes2.view_rank_flag);
        View scoreLine = holder.itemView.findViewById(IdRes2.view_promotion_line);
        View bottomLine = holder.itemView.findViewById(IdRes2.view_bottom_line);
        TextView scoreTv = holder.itemView.findViewById(IdRes2.tv_promotion_label);
        // An empty result, meaning no promotion has this id, sends the row to the plain style
        // below, as does any floatTabType other than 1.
        String promotionColour = getRankFlagColor(item.getPromotionId());
        if (!TextUtils.isEmpty(promotionColour) && floatTabType == 1) {
            try {
                //显示colour区分条
                holder.setVisible(IdRes2.view_rank_flag, true);
                // parseColor throws for a malformed colour, and the catch block then hides the
                // flag made visible just above and restores the plain style.
                flagView.setBackgroundColor(Color.parseColor(promotionColour));
                int promotionId = item.getPromotionId();
                String teamId = String.valueOf(item.getTeamId());
                // A null or empty label, as on rows after the first of a run, removes the label
                // background and hides the dividing line in the branches below.
                String promotionCnName = map.get(teamId);
                // Each branch sets the background, bottom line, label and dividing line together.
                // The row view is recycled, so any property left out would keep the previous
                // team's look.
                if (promotionId == 2 || promotionId == 3 || promotionId == 22 || promotionId == 39 || promotionId == 46 || promotionId==45) {
                    holder.itemView.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.color_theme_opacity_6_FF26161));
                    bottomLine.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.skin_ffffff_14FFFFFF));
                    scoreTv.setBackground(TextUtils.isEmpty(promotionCnName) ? null : ContextCompat.getDrawable(mContext, DrawableIds.bg_promotion_label_theme));
                    scoreTv.setText(promotionCnName);
                    //区分条
                    scoreLine.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.color_theme_color));
                    scoreLine.setVisibility(TextUtils.isEmpty(promotionCnName) ? View.GONE : View.VISIBLE);
                } else if (promotionId == 1    || (promotionId==44)) {
                    holder.itemView.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.color_theme_opacity_12_F26161));
                    bottomLine.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.skin_ffffff_14FFFFFF));
                    scoreTv.setBackground(TextUtils.isEmpty(promotionCnName) ? null : ContextCompat.getDrawable(mContext, DrawableIds.bg_promotion_label_light));
                    scoreTv.setText(promotionCnName);
                    //区分条
                    scoreLine.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.color_F58181));
                    scoreLine.setVisibility(TextUtils.isEmpty(promotionCnName) ? View.GONE : View.VISIBLE);
                } else if (promotionId == 7 || promotionId == 8 || promotionId == 24) {
                    holder.itemView.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.color_E9EDF4));
                    bottomLine.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.skin_ffffff_14FFFFFF));
                    scoreTv.setBackground(TextUtils.isEmpty(promotionCnName) ? null : ContextCompat.getDrawable(mContext, DrawableIds.bg_promotion_label_grey));
                    scoreTv.setText(promotionCnName);
                    //区分条
                    scoreLine.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.color_D5C3C3));
                    scoreLine.setVisibility(TextUtils.isEmpty(promotionCnName) ? View.GONE : View.VISIBLE);
                } else {
                    holder.itemView.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.skin_fcfbfa_14ffffff));
                    bottomLine.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.color_skin_match_line_top));
                    scoreTv.setBackground(null);
                    scoreTv.setText("");
                    scoreLine.setVisibility(View.GONE);
                }
            }catch (Exception e){
                holder.setVisible(IdRes2.view_rank_flag, false);
                holder.itemView.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.skin_fcfbfa_14ffffff));
                bottomLine.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.color_skin_match_line_top));
                scoreTv.setText("");
                scoreTv.setBackground(null);
                scoreLine.setVisibility(View.GONE);
            }

        } else {
            holder.setVisible(IdRes2.view_rank_flag, false);
            holder.itemView.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.skin_fcfbfa_14ffffff));
            bottomLine.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.color_skin_match_line_top));
            scoreTv.setText("");
            scoreTv.setBackground(null);
            scoreLine.setVisibility(View.GONE);
        }
        //最后一项不显示分隔线
        holder.getView(IdRes2.view_bottom_line).setVisibility(holder.getLayoutPosition() == getDefItemCount() - 1 ? View.GONE : View.VISIBLE);

        holder.setText(IdRes2.tv_rank, item.rank + "");
        ImageView teamImageView = (ImageView) holder.getView(IdRes2.iv_team_logo);
        // An empty or null logo URL sets the placeholder directly, so a recycled row does not keep
        // the previous team's logo; otherwise Glide shows the placeholder while the logo loads.
        if (item.teamLogo != null && !item.teamLogo.isEmpty()) {
            Glide.with(mContext).load(item.teamLogo).placeholder(DrawableIds.ic_placeholder_match_event).into(teamImageView);
        } else {
            teamImageView.setImageResource(DrawableIds.ic_placeholder_match_event);
        }
        holder.setText(IdRes2.tv_team_name, item.getTeamName());
        holder.setText(IdRes2.tv_total_num, item.getTotalNum() + "");
        // Each pair or triple of counts is joined into one text. For example, 10, 5 and 3 give
        // "10/5/3", and goals of 25 and 12 give "25:12".
        holder.setText(IdRes2.tv_win_draw_lose, item.getWinNum() + "/" + item.getDrawNum() + "/" + item.getLoseNum());
        holder.setText(IdRes2.tv_goals, item.getGoals() + ":" + item.getLoseGoals());
        holder.setText(IdRes2.tv_goal_difference, item.getGoalDifferential() + "");
        holder.setText(IdRes2.tv_score, item.getScore() + "");
    }


    /**
     * 判断颜色
     */
    public String getRankFlagColor(int promotionId) {
        // Scans the promotions in order and returns the colour of the first entry with a matching
        // id, or "" when none matches or the list is empty. For example, id 2 with entries for ids
        // 1 and 2 returns the second entry's colour.
        String color = "";
        for (int i = 0; i < promotions.size(); i++) {
            if (promotions.get(i).getPromotionId() == promotionId) {
                color = promotions.get(i).getPromotionColour();
                break;
            }
        }
        return color;
    }
}
