/*
 * Shows a basketball team's lineup. Type 1 items use a header layout and are left unbound. Type 2
 * items show a player's shirt number, photo, name, age with position, height, weight and the
 * ballAge value. Tapping a player row opens PlayerDetailActivity.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.TeamDataBasketPlayer;
import com.fenlelia.vip.hxty.ui.match.score.basketball.PlayerDetailActivity;

import java.util.List;

import app.util.ImageLoader;

import res.IdRes;
import res.LayoutRes;

public class DrameLixTeamDetailLineupBasketBallAdapter extends BaseMultiItemQuickAdapter<TeamDataBasketPlayer, BaseViewHolder> {
    public DrameLixTeamDetailLineupBasketBallAdapter(@Nullable List<TeamDataBasketPlayer> data) {
        super(data);
        addItemType(1, LayoutRes.MATCH_LIB_TEAM_DETAIL_LINEUP_BASKETBALL_RIGHT_1);
        addItemType(2, LayoutRes.MATCH_LIB_TEAM_DETAIL_LINEUP_BASKETBALL_RIGHT_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeamDataBasketPlayer item, int position) {
        // Type 1 rows return early, so the header layout's text is never overwritten.
        if (item.getItemType() == 1)
            return;
        else {
            helper.<TextView>getView(IdRes.TV_MATCH_LIB_TEAM_DETAIL_DATA_LEFT_CODE).setText(item.getShirtNumber());
            ImageLoader.displayUrl(mContext, item.getPicUrl(), helper.<ImageView>getView(IdRes.IV_MATCH_LIB_TEAM_DETAIL_DATA_LEFT_HEAD));
            helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_DATA_NAME).setText(item.getName() + "");
            helper.<TextView>getView(IdRes.TV_MATCH_LIB_TEAM_DETAIL_DATA_LEFT_DESC).setText(item.getAge() + "岁、" + item.getPosition());
            // Concatenating with "" turns height, weight and ballAge into text; passing a bare int
            // to setText would be read as a string resource id instead.
            helper.<TextView>getView(IdRes.tv_lineup_item_height).setText("" + item.getHeight());
            helper.<TextView>getView(IdRes.tv_lineup_item_weight).setText("" + item.getWeight());
            helper.<TextView>getView(IdRes.tv_lineup_item_bornage).setText("" + item.getBallAge());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes true as the third argument, as the team data left adapter does.
                    PlayerDetailActivity.start(mContext, String.valueOf(item.getPlayerId()), true);
                }
            });
        }
    }

}
