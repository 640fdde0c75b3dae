/*
 * Shows a team's lineup players in the same left-column layouts used for team data. Type 1 is a
 * header left as laid out, and type 2 binds shirt number, photo, the cnName value, and age with
 * position. Tapping a player row opens PlayerDetailActivity with false as its third argument.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.LineupPlayer;
import com.fenlelia.vip.hxty.ui.match.score.basketball.PlayerDetailActivity;

import java.util.List;

import app.util.ImageLoader;

import res.IdRes;
import res.LayoutRes;

public class DrameLixTeamDetailLineupLeftAdapter extends BaseMultiItemQuickAdapter<LineupPlayer, BaseViewHolder> {
    public DrameLixTeamDetailLineupLeftAdapter(@Nullable List<LineupPlayer> data) {
        super(data);
        // Reuses the team data left adapter's two layouts, so the same view ids are bound here.
        addItemType(1, LayoutRes.MATCH_LIB_TEAM_DETAIL_DATA_LEFT_1);
        addItemType(2, LayoutRes.MATCH_LIB_TEAM_DETAIL_DATA_LEFT_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LineupPlayer item, int position) {
        if (item.getItemType() == 1)
            return;
        else {
            helper.<TextView>getView(IdRes.TV_MATCH_LIB_TEAM_DETAIL_DATA_LEFT_CODE).setText(item.getShirtNumber());
            ImageLoader.displayUrl(mContext, item.getPicUrl(), helper.<ImageView>getView(IdRes.IV_MATCH_LIB_TEAM_DETAIL_DATA_LEFT_HEAD));
            helper.<TextView>getView(IdRes.TV_MATCH_DETAIL_DATA_NAME).setText(item.getCnName());
            // A null age prints "-岁". Position is appended after "、" whenever it is non-null, so
            // an empty position still adds the separator: age 23 with an empty position gives
            // "23岁、".
            String desString = item.getAge() == null ? "-岁" : item.getAge() + "岁";
            if (item.getPosition() != null) desString += "、" + item.getPosition();
            helper.<TextView>getView(IdRes.TV_MATCH_LIB_TEAM_DETAIL_DATA_LEFT_DESC).setText(desString);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The third argument is false here, where the other player adapters pass true.
                    PlayerDetailActivity.start(mContext, String.valueOf(item.getPlayerId()), false);
                }
            });
        }
    }

}
