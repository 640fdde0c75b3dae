/*
 * Row model for a multi-type lineup list. Each row's kind is fixed in the constructor and returned
 * by getItemType for the adapter. The kind constants come in header and data pairs for main,
 * backup, stop and event sections, with separate coach and title kinds. A row's payload fields are
 * independent and can each be set: a single player item, a single event item, and two ArrayMaps of
 * events and player items keyed by string.
 */
package com.fenlelia.vip.baselib.api.data;

import android.util.ArrayMap;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FootballSubstituteLineup2 implements MultiItemEntity {
    public static final int HEADER_MAIN = 0;
    public static final int HEADER_MAIN_DATA = 1;

    public static final int HEADER_BACKUP = 2;
    public static final int HEADER_BACKUP_DATA = 3;

    public static final int HEADER_STOP = 4;
    public static final int HEADER_STOP_DATA = 5;

    public static final int HEADER_EVENT = 6;
    public static final int HEADER_EVENT_DATA = 7;

    public static final int HEADER_COACH = 8;

    /**
     * The title kind uses -1, outside the 0 to 8 range of the other kinds, so it cannot clash with
     * them.
     */
    public static final int HEADER_TITLE = -1;
    private int itemType;
    private boolean isHurt = false;
    //是否是主力
    private boolean isMain = false;

    public FootballSubstituteLineup2(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    //球员数据item
    private MatchLineupItemBean dataItem;
    //事件数据集合
    private ArrayMap<String, MatchLineupEventItem> hostGuestEventItemMap;
    //球员数据集合
    private ArrayMap<String, MatchLineupItemBean> hostGuestDataItemMap;

    /**
     * Single event payload for a row, set on its own apart from the event map.
     */
    private MatchLineupEventItem matchLineupEventItem;

    /**********************************************SETTER GETTER*****************************************************/

    public MatchLineupEventItem getMatchLineupEventItem() {
        return matchLineupEventItem;
    }

    public void setMatchLineupEventItem(MatchLineupEventItem matchLineupEventItem) {
        this.matchLineupEventItem = matchLineupEventItem;
    }

    public MatchLineupItemBean getDataItem() {
        return dataItem;
    }

    /**
     * Stores the given item in dataItem; despite the parameter name guestItem, it is not kept
     * apart as a guest entry.
     */
    public void setDataItem(MatchLineupItemBean guestItem) {
        this.dataItem = guestItem;
    }

    public boolean getIsHurt() {
        return isHurt;
    }

    public void setIsHurt(boolean isHurt) {
        this.isHurt = isHurt;
    }

    public ArrayMap<String, MatchLineupEventItem> getHostGuestEventItemMap() {
        return hostGuestEventItemMap;
    }

    public void setHostGuestEventItemMap(ArrayMap<String, MatchLineupEventItem> hostGuestEventItemMap) {
        this.hostGuestEventItemMap = hostGuestEventItemMap;
    }

    public ArrayMap<String, MatchLineupItemBean> getHostGuestDataItemMap() {
        return hostGuestDataItemMap;
    }

    public void setHostGuestDataItemMap(ArrayMap<String, MatchLineupItemBean> hostGuestDataItemMap) {
        this.hostGuestDataItemMap = hostGuestDataItemMap;
    }

    /**
     * Leaves out both ArrayMap fields, so a logged row shows only its kind, its flags and its
     * single player and event items.
     */
    @Override
    public String toString() {
        return "FootballSubstituteLineup2{" +
                "itemType=" + itemType +
                ", isHurt=" + isHurt +
                ", isMain=" + isMain +
                ", dataItem=" + dataItem +
                ", matchLineupEventItem=" + matchLineupEventItem +
                '}';
    }
}
