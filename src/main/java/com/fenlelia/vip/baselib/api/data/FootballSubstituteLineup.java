/*
 * Row model for a multi-type list adapter from the BaseRecyclerViewAdapterHelper library. The
 * constructor fixes the row kind, and each row can hold a host player item and a guest player item
 * side by side, plus a hurt flag that starts false.
 */
package com.fenlelia.vip.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FootballSubstituteLineup implements MultiItemEntity {


    /**
     * Row kinds returned by getItemType: three header kinds and one content kind, numbered 1 to 4.
     * The adapter selects a layout by this value.
     */
    public static final int Header_Stop = 1;
    public static final int Header_Hurt = 2;
    public static final int Header_Doubt = 3;
    public static final int CONTENT = 4;
    /**
     * Set only in the constructor and has no setter, so a row keeps its kind for its whole life.
     */
    private int itemType;
    private boolean isHurt = false;

    public FootballSubstituteLineup(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    private MatchLineupItemBean hostItem;
    private MatchLineupItemBean guestItem;

    public MatchLineupItemBean getHostItem() {
        return hostItem;
    }

    public void setHostItem(MatchLineupItemBean hostItem) {
        this.hostItem = hostItem;
    }

    public MatchLineupItemBean getGuestItem() {
        return guestItem;
    }

    public void setGuestItem(MatchLineupItemBean guestItem) {
        this.guestItem = guestItem;
    }

    public boolean getIsHurt() {
        return isHurt;
    }

    public void setIsHurt(boolean isHurt) {
        this.isHurt = isHurt;
    }
}
