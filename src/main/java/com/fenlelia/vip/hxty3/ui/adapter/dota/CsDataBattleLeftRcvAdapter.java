/*
 * Binds CS battle records into a list with two layouts: a header row with team logos, and match
 * rows with time, league and, in one mode, the opposing team. The adapter starts with an empty
 * list. convert sends each item to the binder for its view type. Both binders read the rightSide
 * flag, which changes rows only when they are bound after setRightSide.
 */
package com.fenlelia.vip.hxty3.ui.adapter.dota;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.dota.CsDataBattle;

import java.util.ArrayList;

import codec.StringDecoder;
import app.config2.AppCounters;
import app.res2.LayoutIds;
import res.ViewIds;
import app.util.ImageLoader;

public class CsDataBattleLeftRcvAdapter extends BaseMultiItemQuickAdapter<CsDataBattle, BaseViewHolder> {
    private Context context;
    private boolean rightSide; // true=显示右侧队伍的队标和队名

    public CsDataBattleLeftRcvAdapter(Context context) {
        super(new ArrayList<>());
        // BaseMultiItemQuickAdapter picks the layout from the type each CsDataBattle reports, so
        // these two keys must equal the values the model returns.
        addItemType(AppCounters.retryLimit, LayoutIds.itemDataBattleLeftHeader);
        addItemType(AppCounters.total, LayoutIds.itemDataBattleLeft);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CsDataBattle item, int position) {
        // Null entries are skipped, so a recycled view keeps whatever it showed before.
        if (item == null) {
            return;
        }
        if (helper.getItemViewType() == AppCounters.retryLimit) {
            bindHostItem(helper, item);
        } else {
            bindMatchItem(helper, item);
        }
    }

    private void bindMatchItem(BaseViewHolder helper, CsDataBattle item) {
        helper.setText(ViewIds.tvMatchTime, item.getMatchTimeStr());
        helper.setText(ViewIds.tvLeagueName, item.getLeagueName());

        // The visibility of groupMatchDetail follows rightSide directly, so it flips together with
        // the logo and name writes below.
        helper.setGone(ViewIds.groupMatchDetail, rightSide);

        // Only the right-side mode writes the team logo and name; in the other mode this method
        // leaves those views untouched.
        if (rightSide) {
            ImageLoader.displayPlaceholderTeam(
                    context, item.getRightLogo(), helper.getView(ViewIds.ivTeamLogo));
            helper.setText(ViewIds.tvTeamName, item.getRightName());
        }
    }


    private void bindHostItem(BaseViewHolder helper, CsDataBattle item) {
        ImageLoader.displayPlaceholderTeam(
                context, item.getHostLogo(), helper.getView(ViewIds.ivTeamLogo));

        // With rightSide false the header shows both the host and away logos and puts decoded text
        // in place of the name. With it true, only the host logo and name appear and the away logo
        // is hidden.
        if (!rightSide) {
            // rightSide=false：同时显示客队队标
            helper.setText(ViewIds.tvTeamName, StringDecoder.decode("", ""));
            helper.setVisible(ViewIds.ivAwayLogo, true);
            ImageLoader.displayPlaceholderTeam(
                    context, item.getAwayLogo(), helper.getView(ViewIds.ivAwayLogo));
        } else {
            helper.setText(ViewIds.tvTeamName, item.getHostName());
            helper.setVisible(ViewIds.ivAwayLogo, false);
        }

        helper.setGone(ViewIds.groupHeaderExtra, rightSide);
    }

    /**
     * Only stores the flag. Nothing is refreshed here, so rows already on screen keep their old
     * layout until they are bound again.
     */
    public void setRightSide(boolean rightSide) {
        this.rightSide = rightSide;
    }
}
