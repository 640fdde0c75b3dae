/*
 * Lists Dota battle data as team header rows followed by hero stat rows. Header rows take the team
 * logo and name from the MatchInfo given at construction, choosing host or away by the item's host
 * flag. Every header except the one at position 0 gets a 4 dp top gap. Hero rows show the hero
 * image, the name and five rates, each followed by decoded suffix text.
 */
package com.fenlelia.vip.hxty3.ui.adapter.dota;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.hxty3.model.lol.DotaBattle;

import java.util.ArrayList;

import codec.StringDecoder;
import app.config2.AppCounters;
import app.res2.LayoutIds;
import res.ViewIds;
import app.strings.StringConstants;
import app.util.ContextUtils;
import app.util.ImageLoader;

/**
 * 队伍标题行 + 英雄数据行的多类型Adapter。
 */
public class DotaBattleRcvAdapter extends BaseMultiItemQuickAdapter<DotaBattle, BaseViewHolder> {
    private Context context;
    /**
     * Every header reads from this object, so it must be non-null by the time a header row is
     * bound.
     */
    private MatchInfo matchInfo;

    public DotaBattleRcvAdapter(Context context, MatchInfo matchInfo) {
        super(new ArrayList<>());
        addItemType(AppCounters.retryLimit, LayoutIds.itemDotaBattleTitle);
        addItemType(AppCounters.total, LayoutIds.itemDotaBattle);
        this.context = context;
        this.matchInfo = matchInfo;
    }

    @Override
    protected void convert(BaseViewHolder helper, DotaBattle item, int position) {
        if (item == null) {
            return;
        }
        if (helper.getItemViewType() == AppCounters.retryLimit) {
            bindTeamItem(helper, item, position);
        } else {
            bindBattleStats(helper, item);
        }
    }

    private void bindTeamItem(BaseViewHolder helper, DotaBattle item, int position) {
        helper.setText(ViewIds.tvTeamHeaderTitle, StringConstants.teamHeaderTitle);
        // The item only decides which side is shown; the logo and name always come from matchInfo,
        // not from the row itself.
        if (item.isHostFlag()) {
            ImageLoader.displayPlaceholderTeam(
                    context, matchInfo.getHostLogo(), helper.getView(ViewIds.ivBattleTeamLogo));
            helper.setText(ViewIds.tvBattleTeamName, matchInfo.getHostName());
        } else {
            ImageLoader.displayPlaceholderTeam(
                    context, matchInfo.getAwayLogo(), helper.getView(ViewIds.ivBattleTeamLogo));
            helper.setText(ViewIds.tvBattleTeamName, matchInfo.getAwayName());
        }
        // The cast relies on the row being attached to a RecyclerView, whose LayoutParams carry
        // topMargin.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Position 0 keeps the margin already on its params. For example, a second header at
        // position 6 gets dpToPxInt(4) pixels above it.
        if (position != 0) {
            lp.topMargin = ContextUtils.dpToPxInt(4);
        }
        // Setting the params back makes the view apply the changed margin.
        helper.itemView.setLayoutParams(lp);
    }

    private void bindBattleStats(BaseViewHolder helper, DotaBattle item) {
        item.getItemColorIndex();
        ImageLoader.displayPlaceholderHero(
                context, item.getHeroImg(), helper.getView(ViewIds.ivHero));
        helper.setText(ViewIds.tvHeroName, item.getHeroName());
        // Each rate is shown as its raw value followed by decoded suffix text.
        helper.setText(ViewIds.tvWinRate, item.getWRate() + StringDecoder.decode("", ""));
        helper.setText(ViewIds.tvOneBloodRate, item.getOneBloodRate() + StringDecoder.decode("", ""));
        helper.setText(ViewIds.tvOneTowerRate, item.getOneTowerRate() + StringDecoder.decode("", ""));
        helper.setText(ViewIds.tvFiveKillRate, item.getFiveKillRate() + StringDecoder.decode("", ""));
        helper.setText(ViewIds.tvTenKillRate, item.getTenKillRate() + StringDecoder.decode("", ""));
    }
}
