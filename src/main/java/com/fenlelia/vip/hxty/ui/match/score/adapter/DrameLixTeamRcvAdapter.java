/*
 * Binds ranked leaderboard entries into a single row layout showing rank, logo, name and up to
 * three total columns. The constructor's type decides the extra content and what a tap does: type
 * 1 opens a team detail screen through the router, and type 2 shows the player's team and opens
 * PlayerDetailActivity. setColumn controls how many total columns are visible.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import router.Router;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.DrameLixBest;
import com.fenlelia.vip.hxty.ui.match.score.basketball.PlayerDetailActivity;

import java.util.List;

import app.util.ImageLoader;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class DrameLixTeamRcvAdapter extends BaseQuickAdapter<DrameLixBest, BaseViewHolder> {


    /**
     * Number of visible total columns, read on every bind; the default is 1.
     */
    private int column = 1;

    private Context context;

    private int type;

    public DrameLixTeamRcvAdapter(Context context, @Nullable List<DrameLixBest> data, int type) {
        super(LayoutRes2.item_match_lib_team_detail_rcv, data);
        this.context = context;
        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, final DrameLixBest item, int position) {

        //排名
        helper.setText(IdRes2.tv_rank, item.getRank());

        ImageLoader.displayNoPlaceholder(context, item.getLogo(), helper.getView(IdRes2.iv_logo));

        helper.setText(IdRes2.tv_item_name, item.getName());

        LinearLayout layout = helper.getView(IdRes2.ll_totals);
        // The first three children of ll_totals are shown in order up to column. Column 2 shows
        // total and extraTotal and hides the third, and a column of 0 or less hides all three.
        if (column>=1){
            layout.getChildAt(0).setVisibility(View.VISIBLE);
            ((TextView)(layout.getChildAt(0))).setText(item.getTotal());
        }else {
            layout.getChildAt(0).setVisibility(View.GONE);
        }

        if (column>=2){
            layout.getChildAt(1).setVisibility(View.VISIBLE);
            ((TextView)(layout.getChildAt(1))).setText(item.getExtraTotal());
        }else {
            layout.getChildAt(1).setVisibility(View.GONE);
        }

        if (column>=3){
            layout.getChildAt(2).setVisibility(View.VISIBLE);
            ((TextView)(layout.getChildAt(2))).setText(item.getThirdTotal());
        }else {
            layout.getChildAt(2).setVisibility(View.GONE);
        }

        switch (type){
            case 1:
                ImageLoader.displayNoPlaceholder(context,item.getLogo(),helper.getView(IdRes2.iv_avatar));
                helper.setGone(IdRes2.group_team,false);
                helper.getView(IdRes2.layout_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The team id is parsed with Integer.parseInt at tap time, so a
                        // non-numeric id throws NumberFormatException then. sportId is fixed at 1.
                        Router.getInstance().build("/SCORE/DrameLixDetailTeamActivity").withSerializable("sportId", 1).withSerializable("teamId", Integer.parseInt(item.getTeamOrPlayerId())).navigation(mContext);
                    }
                });


                break;
            case 2:
                ImageLoader.displayNoPlaceholder(context, item.getTeamLogo(), helper.getView(IdRes2.iv_team_logo));
                helper.setText(IdRes2.tv_team_name, item.getTeamName());
                helper.setGone(IdRes2.group_team,true);

                ImageLoader.displayNoPlaceholder(context, item.getLogo(), helper.getView(IdRes2.iv_avatar));
                // Type 2 listens on the whole item view, while type 1 listens only on
                // layout_click. Any other type value sets neither an avatar nor a listener.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PlayerDetailActivity.start(mContext, String.valueOf(item.getTeamOrPlayerId()),false);
                    }
                });


                break;
        }


    }

    /**
     * Takes effect only on rows bound after the call; rows already on screen keep their columns
     * until they are rebound.
     */
    public void setColumn(int column) {
        this.column = column;
    }
}
