/*
 * Fills the left, fixed column of a team's player data table. Type 1 items use a header layout
 * that needs no binding. Type 2 items show one player's shirt number, avatar, name, and a line
 * with age and position. Tapping a player row opens PlayerDetailActivity for that player id.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.TeamDataPlayer;
import com.fenlelia.vip.hxty.ui.match.score.basketball.PlayerDetailActivity;

import java.util.List;

import app.util.ImageLoader;

import res.IdRes;
import res.LayoutRes;

public class DrameLixTeamDetailDataLeftAdapter extends BaseMultiItemQuickAdapter<TeamDataPlayer, BaseViewHolder> {
    public DrameLixTeamDetailDataLeftAdapter(@Nullable List<TeamDataPlayer> data) {
        super(data);
        addItemType(1, LayoutRes.MATCH_LIB_TEAM_DETAIL_DATA_LEFT_1);
        addItemType(2, LayoutRes.MATCH_LIB_TEAM_DETAIL_DATA_LEFT_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeamDataPlayer item, int position) {
        // Any type other than 1 is bound as a player row; a type 1 row keeps its layout's static
        // content.
        if (item.getItemType() != 1) {
            // An empty or missing shirt number shows a dash instead of a blank cell.
            if (!TextUtils.isEmpty(item.getShirtNumber()))
                helper.<TextView>getView(IdRes.TV_MATCH_LIB_TEAM_DETAIL_DATA_LEFT_CODE).setText(item.getShirtNumber());
            else helper.<TextView>getView(IdRes.TV_MATCH_LIB_TEAM_DETAIL_DATA_LEFT_CODE).setText("-");
            ImageLoader.displayUrl(mContext, item.getPlayerAvatar(), helper.<ImageView>getView(IdRes.IV_MATCH_LIB_TEAM_DETAIL_DATA_LEFT_HEAD));
            helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_DATA_NAME).setText(item.getPlayerName());
            // A null age prints "-岁". Position is appended after "、" only when it is non-empty, so
            // age 25 with no position yields "25岁" and with position F yields "25岁、F".
            String desString = item.getPlayerAge() == null ? "-岁" : item.getPlayerAge() + "岁";
            if (!TextUtils.isEmpty(item.getPosition())) desString += "、" + item.getPosition();
            helper.<TextView>getView(IdRes.TV_MATCH_LIB_TEAM_DETAIL_DATA_LEFT_DESC).setText(desString);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Converts the player id to a string and passes true as the third argument,
                    // where the LineupPlayer adapter passes false.
                    PlayerDetailActivity.start(mContext, String.valueOf(item.getPlayerId()), true);
                }
            });
        }
    }

}
