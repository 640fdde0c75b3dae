/*
 * Binds a football standings list with three row kinds registered by item type: 1 is a title, 2 a
 * column header, and 3 a team row. convert branches on getItemType, and header and team rows share
 * setItemData for the team name, stats and logo. Team rows also set a rank flag by position and a
 * row background taken from the item's color string.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.IntegralUseData;

import java.util.List;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class IntegralAdapter extends BaseMultiItemQuickAdapter<IntegralUseData.IntegralBean, BaseViewHolder> {
    public IntegralAdapter(List<IntegralUseData.IntegralBean> data) {
        super(data);
        addItemType(1, LayoutRes2.item_integral_title);
        addItemType(2, LayoutRes2.item_integral_football_head);
        addItemType(3, LayoutRes2.item_integral_football);
    }

    private void setItemData(BaseViewHolder holder, IntegralUseData.IntegralBean integralBean) {

        // Guarded because only some of the row layouts contain the badge view.
        if (holder.getView(IdRes2.iv_team_icon) != null) {
            // The badge is shown only for team names longer than 7 characters.
            holder.setVisible(IdRes2.iv_team_icon, integralBean.getTeamName() != null && integralBean.getTeamName().length() > 7);
            // A null or empty bgColor picks the default badge drawable and anything else picks the
            // colored one. The color string itself is not applied here.
            if (integralBean.getTeamName() != null && integralBean.getTeamName().length() > 7) {
                holder.setBackgroundRes(IdRes2.iv_team_icon, TextUtils.isEmpty(integralBean.getBgColor()) ? DrawableIds.bg_team_icon_default : DrawableIds.bg_team_icon_colored);
            }
        }
        holder
                .setText(IdRes2.tv_team_name, integralBean.getTeamName())
                .setText(IdRes2.tv_match_count, integralBean.getMath())
                .setText(IdRes2.tv_win_type, integralBean.getWinType())
                .setText(IdRes2.tv_lose, integralBean.getLose())
                .setText(IdRes2.tv_win_num, integralBean.getWinNum())
                .setText(IdRes2.tv_integral, integralBean.getIntegral());
        ImageView imageView = holder.getView(IdRes2.iv_team_logo);
        // When the logo is null, the view's Glide request is cleared, so a recycled row does not
        // keep showing another team's logo.
        if (integralBean.getTeamLogo() != null) {
            Glide.with(mContext)
                    .load(integralBean.getTeamLogo())
                    .placeholder(DrawableIds.ic_placeholder_match_event)
                    .into(imageView);
        } else if (imageView != null) {
            Glide.with(mContext).clear(imageView);
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralUseData.IntegralBean item, int i) {
        // Title rows set only tv_title. Header rows set the rank text and then the shared fields.
        if (item.getItemType() == 1) {
            holder.setText(IdRes2.tv_title, item.getTitle());

        } else if (item.getItemType() == 2) {
            holder.setText(IdRes2.tv_rank, item.getRank());
            setItemData(holder, item);
        } else {
            // The try covers the whole team-row binding, so one exception leaves the rest of that
            // row unbound and is only printed.
            try {
                View rankFlag = holder.getView(IdRes2.view_rank_flag);
                // i is the adapter position. Positions 0–5 show the flag, and later rows hide it
                // while keeping its space (INVISIBLE). Positions 3–5 get blue #679dff, and 0–2
                // keep the flag's existing background.
                rankFlag.setVisibility((i < 6) ? View.VISIBLE : View.INVISIBLE);
                if (i < 6 && i >= 3) {
                    rankFlag.setBackgroundColor(Color.parseColor("#679dff"));
                }

                TextView rank = holder.getView(IdRes2.tv_rank);
                // A non-empty bgColor is parsed with Color.parseColor. A malformed value throws
                // into the catch below, which skips the rank text and setItemData for that row.
                if (!TextUtils.isEmpty(item.getBgColor()))
                    holder.getView(IdRes2.layout_row).setBackgroundColor(Color.parseColor(item.getBgColor()));
                else
                    holder.getView(IdRes2.layout_row).setBackgroundColor(Color.parseColor("#ffffff"));

                rank.setTextColor(ContextCompat.getColor(mContext, ColorRes2.color_959db0));
                rank.setText(item.getRank());
                setItemData(holder, item);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
