/*
 * Binds team search results: the logo without fade, the Chinese and English names, and a
 * win/draw/loss record whose format depends on the sport id.
 */
package com.fenlelia.vip.main.anchor.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.Teams;

import res.LayoutIds;
import res.ViewIds;

import java.util.List;

import app.util.ImageLoader;

public class AnchorSearchTeamAdapter extends BaseQuickAdapter<Teams, BaseViewHolder> {

    public AnchorSearchTeamAdapter(@Nullable List<Teams> data) {
        super(LayoutIds.item_search_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Teams item, int position) {

        // A null item returns early, leaving a recycled row with whatever it last showed.
        if (item == null) {
            return;
        }
        final Teams itemTeam = item;
        {
            ImageLoader.displayUrlNoFade(
                    mContext,
                    itemTeam.getTeamLogo(),
                    (ImageView) helper.getView(ViewIds.iv_team_logo)
            );

            helper.setText(ViewIds.tv_team_name, itemTeam.getTeamName());
            helper.setText(ViewIds.tv_team_en_name, itemTeam.getEnTeamName());
            int sportId = itemTeam.getSportId();
            // Sport id 1 includes draws: win 10, draw 3, lost 2 gives "10胜3平2负". Other sports omit
            // draws and give "10胜2负".
            if (sportId == 1) {
                helper.setText(ViewIds.tv_team_record, itemTeam.getWin()+"胜"+itemTeam.getDraw()+"平"+itemTeam.getLost()+"负");
            } else {

                helper.setText(ViewIds.tv_team_record, itemTeam.getWin()+"胜"+itemTeam.getLost()+"负");
            }

        }

    }
}
