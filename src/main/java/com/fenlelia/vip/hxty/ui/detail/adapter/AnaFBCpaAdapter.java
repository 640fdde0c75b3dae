/*
 * Binds league or cup standings items into a list, choosing one of four layouts by each item's
 * type: a team entry with name and logo, a header row with a tinted background, a standings row,
 * and a fourth layout that gets no data. Standings rows are striped by rank. Their text is
 * recoloured when the team name equals either of the two names passed to the constructor.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.entity.LeagueCupStat;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import skin.ColorUtils;

import java.util.List;

public class AnaFBCpaAdapter extends BaseMultiItemQuickAdapter<LeagueCupStat, BaseViewHolder> {

    public AnaFBCpaAdapter(List<LeagueCupStat> data, String name1, String name2) {
        super(data);
        // These type codes must match what each LeagueCupStat returns from getItemType; type 3 is
        // inflated, but convert sets nothing on it.
        addItemType(0, LayoutRes2.item_league_cup_team);
        addItemType(1, LayoutRes2.item_league_cup_header);
        addItemType(2, LayoutRes2.item_league_cup_row);
        addItemType(3, LayoutRes2.item_league_cup_extra);
        highlightTeamA = name1;
        highlightTeamB = name2;

    }

    /**
     * The constructor overwrites these defaults, and type 2 rows compare against them with equals.
     */
    String highlightTeamA = "";
    String highlightTeamB = "";

    @Override
    protected void convert(BaseViewHolder helper, LeagueCupStat item, int layoutPosition) {
        if (item.getItemType() == 0) {
            helper.setText(IdRes2.tv_team_name, item.getTeamName());
            ImageView iv = helper.getView(IdRes2.iv_team_logo);
            ImageLoader.displayUrlNoFade(mContext, item.getTeamLogo(), iv);

        } else if (item.getItemType() == 1) {
            LinearLayout view = helper.getView(IdRes2.ll_row);
            view.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.color_theme_5_0DF26161));
        } else if (item.getItemType() == 2) {
             // Odd ranks take the first background and even ranks the second, so rank 3 gets
             // skin_ffffff_0affffff and rank 4 gets color_fffbfbfb.
             int color = item.getRank() % 2 != 0 ?
                    ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_ffffff_0affffff) :
                    ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.color_fffbfbfb);
             int textColor = item.getTeamName().equals(highlightTeamA) || item.getTeamName().equals(highlightTeamB) ? 0xFFF26161 : ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.color_956A6A);
             LinearLayout view = helper.getView(IdRes2.ll_row);
            view.setBackgroundColor(color);
            // Each child of ll_row is cast to TextView, so the row layout may hold only TextViews.
            // Children past index 5 get the colour but keep their text.
            for (int i = 0; i < view.getChildCount(); i++) {
                 TextView childAt = (TextView) view.getChildAt(i);
                childAt.setTextColor(textColor);
                 String content = "";
                if (i == 0) content = item.getRank()+"";
                else if (i == 1) content = item.getTeamName()+"";
                else if (i == 2) content = item.getTotalNum()+"";
                else if (i == 3) content = item.getWinNum()+"/"+item.getDrawNum()+"/"+item.getLoseNum();
                else if (i == 4) content = item.getGoals()+"/"+item.getLoseGoals();
                else if (i == 5) content = item.getScore()+"";
                else continue;
                childAt.setText(content);
            }
        }
    }
}
