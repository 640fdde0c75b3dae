/*
 * Shows a player's hero statistics as a list with two item types. Type 0 items use the title
 * layout, and type 1 items use the hero stats layout. The list starts empty and is filled later
 * through the base adapter. Each item's getItemType chooses both the layout and the branch taken
 * in convert.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.PlayerDetailHeroData;

import java.util.ArrayList;

import codec.StringDecoder;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import app.strings.StringConstants;

import app.util.ImageLoader;
import app.util.StringDefaults;

public class PlayerCommonHeroAdapter extends BaseMultiItemQuickAdapter<PlayerDetailHeroData, BaseViewHolder> {
    public PlayerCommonHeroAdapter() {
        super(new ArrayList<PlayerDetailHeroData>());
        // These type codes must match the values returned by the items' getItemType, because the
        // same numbers are tested in convert.
        addItemType(0, LayoutIds.item_player_hero_title);
        addItemType(1, LayoutIds.item_player_hero);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerDetailHeroData item, int position) {
        if (item.getItemType() == 1) {
            // Hero rows show play count, logo, name, win rate with a suffix, wins and losses
            // joined by decoded separators, KDA, and kills, deaths and assists per round joined
            // the same way.
            helper.setText(ViewIds.tv_play_count, StringDefaults.orZero(item.playCount));
            ImageLoader.displayPlaceholderHero(mContext, item.heroLogo, helper.getView(ViewIds.iv_hero));
            helper.setText(ViewIds.tv_hero_name, StringDefaults.orZero(item.heroName));
            helper.setText(ViewIds.tv_win_rate, StringDefaults.orZero(item.adWR) + StringDecoder.decode("", ""));
            helper.setText(ViewIds.tv_win_lose, item.winNum + StringDecoder.decode("", "") + item.loseNum + StringDecoder.decode("", ""));
            helper.setText(ViewIds.tv_kda, StringDefaults.orZero(item.kda));
            helper.setText(ViewIds.tv_kda_detail, item.kpr + StringDecoder.decode("", "") + item.dpr + StringDecoder.decode("", "") + item.apr);
        } else {
            // Title rows ignore the item's fields and always show the same fixed constant.
            helper.setText(ViewIds.tv_section_title, StringConstants.heroListTitle);
        }
    }
}
