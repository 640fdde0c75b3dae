/*
 * Fills the stats side of a CS result team table: a header type that gets no data, and player rows
 * of formatted numbers. convert skips null items and routes by view type. Player rows first get a
 * skin tint on even adapter positions, then bindPlayerStats writes every column from the
 * CsOutsPlayer item.
 */
package com.fenlelia.vip.hxty3.ui.adapter.dota;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.cs.CsOutsPlayer;

import java.util.ArrayList;

import codec.StringDecoder;
import skin.ColorUtils;
import app.config2.AppCounters;
import app.res2.ColorRes2;
import app.res2.LayoutIds;
import res.ViewIds;

public class CsMatchResultTeamAdapterRight extends BaseMultiItemQuickAdapter<CsOutsPlayer, BaseViewHolder> {
    private Context context;

    public CsMatchResultTeamAdapterRight(Context context) {
        super(new ArrayList<>());
        addItemType(AppCounters.retryLimit, LayoutIds.itemCsResultTeamRightHeader);
        addItemType(AppCounters.total, LayoutIds.itemCsResultTeamRight);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CsOutsPlayer item, int adapterPosition) {
        if (item == null) {
            return;
        }
        if (helper.getItemViewType() == AppCounters.retryLimit) {
            bindPlaceholder(helper, item);
        } else {
            // 间隔斑马纹：偶数行加淡蓝底
            if (adapterPosition % 2 == 0) {
                helper.setBackgroundColor(
                        ViewIds.layoutPlayerRow,
                        ColorUtils.getColor(
                                mContext,
                                ColorRes2.skin_66EDF3FC_0AFFFFFF
                        )
                );
            }
            bindPlayerStats(helper, item);
        }
    }

    private void bindPlaceholder(BaseViewHolder helper, CsOutsPlayer item) {
    }

    private void bindPlayerStats(BaseViewHolder helper, CsOutsPlayer item) {
        // Kills and headshots share one field: kills, a decoded piece of text, headshots, then
        // another decoded piece.
        helper.setText(ViewIds.tvKills, item.getKills() + StringDecoder.decode("", "") + item.getHeadshot() + StringDecoder.decode("", ""));
        // Appending "" forces the CharSequence overload of setText. A bare int would select the
        // BaseViewHolder overload that treats it as a string resource id.
        helper.setText(ViewIds.tvDeaths, item.getDeaths() + "");
        helper.setText(ViewIds.tvAssists, item.getAssists() + StringDecoder.decode("", "") + item.getAssistsFlash() + StringDecoder.decode("", ""));
        helper.setText(ViewIds.tvKast, item.getKast() + "");
        helper.setText(ViewIds.tvKdDiff, item.getKdDiff() + "");
        helper.setText(ViewIds.tvAdr, item.getAdr() + "");
        helper.setText(ViewIds.tvFkDiff, item.getFkDiff() + "");
        // Rating falls back to decoded text when it is null, empty or contains a decoded marker.
        // The null test comes first, so isEmpty and contains never run on null.
        helper.setText(ViewIds.tvRating, (
                item.getRating20() == null ||
                        item.getRating20().isEmpty() ||
                        item.getRating20().contains(StringDecoder.decode("", ""))
        ) ? StringDecoder.decode("", "") : (item.getRating20() + ""));
    }
}
