/*
 * Binds season team-stat items to list rows through BaseQuickAdapter, using one fixed layout for
 * every row. Each row shows a stat name and two team columns, each with a logo, a name and a
 * description. Row backgrounds alternate by position.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.DrameLixInfoSeasonTeamStatItem;

import java.util.List;

import app.util.ImageLoader;

import app.resources4.DrawableIds2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class FootballTeamAnalysisAdapter extends BaseQuickAdapter<DrameLixInfoSeasonTeamStatItem, BaseViewHolder> {
    public FootballTeamAnalysisAdapter(List<DrameLixInfoSeasonTeamStatItem> data) {
        // The layout passed here is inflated for every row, and convert looks up its views by id,
        // so every id used below must exist in that layout.
        super(LayoutRes2.item_football_team_analysis, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrameLixInfoSeasonTeamStatItem item, int position) {
        TextView nameTextView = helper.getView(IdRes2.tv_name);
        ImageView icon1ImageView = helper.getView(IdRes2.iv_first_team_logo);
        TextView title1ImageView = helper.getView(IdRes2.tv_first_team_name);
        TextView des1ImageView = helper.getView(IdRes2.tv_first_team_desc);

        ImageView icon2ImageView = helper.getView(IdRes2.iv_second_team_logo);
        TextView title2ImageView = helper.getView(IdRes2.tv_second_team_name);
        TextView des2ImageView = helper.getView(IdRes2.tv_second_team_desc);
        nameTextView.setText(item.getName());
        // Both logos go through ImageLoader with the same team-logo placeholder drawable, so the
        // two columns load and look the same way.
        ImageLoader.displayUrlWithPlaceholder(mContext,item.getTeamLogo(),icon1ImageView, DrawableIds2.placeholder_team_logo);
        title1ImageView.setText(item.getTeamName());
        des1ImageView.setText(item.getTeamDesc());

        ImageLoader.displayUrlWithPlaceholder(mContext,item.getSecondTeamLogo(),icon2ImageView, DrawableIds2.placeholder_team_logo);
        title2ImageView.setText(item.getSecondTeamName());
        des2ImageView.setText(item.getSecondTeamDesc());

        // Even positions (0, 2, 4) get white and odd positions get the fixed ARGB int, so row 3
        // uses the tinted color and row 4 uses white again.
        helper.itemView.setBackgroundColor(position%2==0 ? Color.WHITE : -263173);

    }
}
