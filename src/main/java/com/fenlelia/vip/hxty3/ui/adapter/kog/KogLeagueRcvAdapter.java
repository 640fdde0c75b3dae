/*
 * Binds KogLeague standings rows into a single item layout, one row per entry, showing rank, team,
 * logo, win/average/lose counts and scores. A row flagged isShowTitle opens a section: it shows
 * the header with its title and, unless it is the first row, a divider above it. Rows without the
 * flag hide both.
 */
package com.fenlelia.vip.hxty3.ui.adapter.kog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.kog.KogLeague;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.util.ImageLoader;

public class KogLeagueRcvAdapter extends BaseQuickAdapter<KogLeague, BaseViewHolder> {

    private Context context;

    public KogLeagueRcvAdapter(Context context) {
        // One layout for every row; there are no view types.
        super(LayoutIds.item_kog_league);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KogLeague item,int index) {
        if (item == null){
            return;
        }
        FrameLayout frameLayout = helper.getView(ViewIds.fl_header);
        View line = helper.getView(ViewIds.view_divider);
        // The divider appears only on title rows at a nonzero index. For example, title rows at
        // indexes 0 and 7 show a divider only at 7.
        if (item.isShowTitle()) {
            if (index != 0) {
                line.setVisibility(View.VISIBLE);
            }else {
                line.setVisibility(View.GONE);
            }
            frameLayout.setVisibility(View.VISIBLE);
            helper.setText(ViewIds.tv_title, item.getTitle());
        }else {
            frameLayout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // The numeric fields are turned into strings with String.valueOf before setText, while
        // getScore() is passed directly.
        helper.setText(ViewIds.tv_rank, String.valueOf(item.getRank()));
        helper.setText(ViewIds.tv_team_name, item.getTeamName());
        ImageLoader.displayPlaceholderTeam(context, item.getTeamLogo(), (ImageView) helper.getView(ViewIds.iv_team_logo));
        helper.setText(ViewIds.tv_win_count, String.valueOf(item.getWinCount()));
        helper.setText(ViewIds.tv_avg_count, String.valueOf(item.getAvgCount()));
        helper.setText(ViewIds.tv_lose_count, String.valueOf(item.getLoseCount()));
        helper.setText(ViewIds.tv_score, item.getScore());
        helper.setText(ViewIds.tv_total_score, String.valueOf(item.getTotalScore()));

        item.isShowSelect();
    }


}
