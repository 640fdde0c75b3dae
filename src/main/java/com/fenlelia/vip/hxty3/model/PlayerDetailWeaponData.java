/*
 * One weapon-stats row held as public strings; getItemType returns itemType, which is 1 unless the
 * int constructor sets another value.
 */
package com.fenlelia.vip.hxty3.model;

import adapter.ListItem;

public class PlayerDetailWeaponData implements ListItem {
    public int itemType = 1;
    public String weaponId,weaponLogo;
    public String weaponName;
    public String killCount;
    public String killRate;

    public PlayerDetailWeaponData() {
    }

    public PlayerDetailWeaponData(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
