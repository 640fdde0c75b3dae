/*
 * Binds a basketball standings list with three registered row kinds: type 1 is a title, type 2 a
 * column header filled by setHeaderData, and any other type a team row filled by setItemData. Team
 * rows show the rank with an optional colored marker, the win rate through RateFormatter, games
 * behind, the last ten and the record. They also load the team logo and make the team name open
 * the team detail screen through Router. Colors go through skin ColorUtils.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import router.Router;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.IntegralBasketballUseData;
import com.fenlelia.vip.baselib.utils.NumberUtils;

import skin.ColorUtils;

import java.util.List;

import app.util.ImageLoader;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import formatter.RateFormatter;

public class IntegralBasketAdapter extends BaseMultiItemQuickAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder> {
    /**
     * Kept apart from the base adapter's mContext and used only to load logos.
     */
    private Context context;

    public IntegralBasketAdapter(List<IntegralBasketballUseData.IntegralBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(1, LayoutRes2.item_integral_title);
        addItemType(2, LayoutRes2.item_integral_basketball_head);
        addItemType(3, LayoutRes2.item_integral_basketball);
    }

    //设置表头

    private void setHeaderData(BaseViewHolder holder, IntegralBasketballUseData.IntegralBean integralBean) {
        // Header rows fill tv_lose with getWRateString as given, while team rows format getWRate
        // through RateFormatter.
        holder.setText(IdRes2.tv_rank, integralBean.getRank()).setText(IdRes2.tv_match_count, integralBean.getMath());
        holder.setText(IdRes2.tv_team_name, integralBean.getTeamName())
                .setText(IdRes2.tv_lose, integralBean.getWRateString())
                .setText(IdRes2.tv_game_behind, integralBean.getGameBehind())
                .setText(IdRes2.tv_recent_ten, integralBean.getRecentTen())
                .setText(IdRes2.tv_win_record, integralBean.getWinType());

    }

    private void setItemData(BaseViewHolder holder, final IntegralBasketballUseData.IntegralBean item) {

        //排名
        TextView rank = holder.getView(IdRes2.tv_rank);

        // The marker shows only when a rank color is present and tabType is 1. A malformed color
        // is caught and printed, leaving the marker visible with its previous background.
        if (!TextUtils.isEmpty(item.getRankColor()) && item.getTabType() == 1) {
            holder.setVisible(IdRes2.view_rank_color, true);
            try {
                holder.getView(IdRes2.view_rank_color).setBackgroundColor(Color.parseColor(item.getRankColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            holder.setVisible(IdRes2.view_rank_color, false);

        // 背景色
        if (!TextUtils.isEmpty(item.getBgColor())) {
            // A non-empty bgColor only picks the fbfbfb shade; its own value is never parsed.
            holder.getView(IdRes2.layout_basket_row).setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.color_fffbfbfb));
        } else {
            holder.getView(IdRes2.layout_basket_row).setBackgroundColor(ColorUtils.getColor(mContext, ColorRes2.skin_ffffff_05ffffff));
        }

        rank.setText(item.getRank());
        //近十场文字颜色
        holder.setTextColor(IdRes2.tv_recent_ten,"-".equals(item.getGameBehind()) ? ColorUtils.getColor(mContext, ColorRes2.color_BFA6A6): ColorUtils.getColor(mContext, ColorRes2.color_956A6A));
        //队伍图标
        if (holder.getView(IdRes2.iv_team_icon) != null) {
            // Only layouts that contain the icon view load a logo, and they load it without a
            // placeholder.
            ImageLoader.displayNoPlaceholder(context,item.getTeamLogo(),(ImageView) holder.getView(IdRes2.iv_team_icon));
        }
        //胜率
        holder.setText(IdRes2.tv_lose, RateFormatter.format(item.getWRate()));

        // The name color is set on every bind, so a recycled row never carries over an earlier
        // color.
        holder.setTextColor(IdRes2.tv_team_name, ColorUtils.getColor(this.mContext, ColorRes2.color_2c2a29_e6ffffff));
        holder
                .setText(IdRes2.tv_team_name, item.getTeamName())
                .setText(IdRes2.tv_match_count, item.getMath())
                .setText(IdRes2.tv_game_behind, item.getGameBehind())
                .setText(IdRes2.tv_recent_ten, item.getRecentTen())
                .setText(IdRes2.tv_win_record, item.getWinType());
        //跳转
        holder.getView(IdRes2.tv_team_name).setOnClickListener(new View.OnClickListener() {
            // A new listener is attached on every bind and captures this item, so taps always
            // refer to the row's current data.
            @Override
            public void onClick(View v) {
                // teamId is parsed only when tapped. A non-numeric id is ignored and no navigation
                // happens.
                int teamId = NumberUtils.parseInt(item.getTeamId(), -1);
                if (teamId == -1) return;
                // Navigation passes sportId 2 and the parsed team id as Serializable extras, using
                // the adapter's mContext.
                Router.getInstance().build("/SCORE/DrameLixDetailTeamActivity").withSerializable("sportId", 2).withSerializable("teamId", teamId).navigation(mContext);
            }
        });

    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBasketballUseData.IntegralBean item, int i) {
        // Type 1 sets only the title. Type 2 fills the header, and every other type is treated as
        // a team row.
        if (item.getItemType() == 1) {
            helper.setText(IdRes2.tv_title, item.getTitle());
        } else if (item.getItemType() == 2) {
            setHeaderData(helper, item);

        } else {
            try {
                // Errors from binding a team row are printed and swallowed, so one bad row leaves
                // views partly bound instead of crashing the list.
                setItemData(helper, item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
