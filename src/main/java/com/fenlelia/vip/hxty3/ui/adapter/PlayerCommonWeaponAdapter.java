/*
 * Lists a player's weapon statistics using the same two-type scheme: type 0 is a title layout and
 * type 1 is a weapon stats layout. convert binds only weapon rows, so title rows show whatever
 * their layout file defines.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.PlayerDetailWeaponData;

import java.util.ArrayList;

import codec.StringDecoder;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import app.util.ImageLoader;
import app.util.StringDefaults;

public class PlayerCommonWeaponAdapter extends BaseMultiItemQuickAdapter<PlayerDetailWeaponData, BaseViewHolder> {
    public PlayerCommonWeaponAdapter() {
        super(new ArrayList<PlayerDetailWeaponData>());
        addItemType(0, LayoutIds.item_player_weapon_title);
        addItemType(1, LayoutIds.item_player_weapon);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerDetailWeaponData item, int position) {
        if (item.getItemType() == 1) {
            // The index shown is the adapter position, not a field of the item. With one title row
            // at position 0, the first weapon reads "1".
            helper.setText(ViewIds.tv_index, String.valueOf(position));
            ImageLoader.displayPlaceholderHero(mContext, item.weaponLogo, helper.getView(ViewIds.iv_weapon_logo));
            // A missing weapon name falls back through orEmpty, while the counts and rates fall
            // back through orZero.
            helper.setText(ViewIds.tv_weapon_name, StringDefaults.orEmpty(item.weaponName));
            helper.setText(ViewIds.tv_kill_count, StringDefaults.orZero(item.killCount));
            // The kill rate gets a decoded suffix appended after its fallback.
            helper.setText(ViewIds.tv_kill_rate, StringDefaults.orZero(item.killRate) + StringDecoder.decode("", ""));
        }
    }
}
