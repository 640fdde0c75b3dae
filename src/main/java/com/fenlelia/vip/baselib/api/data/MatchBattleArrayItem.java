/*
 * List row that pairs host fields with guest fields, each side having a picture URL, name, number
 * and position, so one row shows both sides. The row kind is fixed at construction and is what
 * getItemType reports, since no setter exists for it. Fields start null and getters return them
 * unchanged, so a row built only with a type, such as a HEADER or DIVIDER, reports null for every
 * player field.
 */
package com.fenlelia.vip.baselib.api.data;

import adapter.ListItem;

public class MatchBattleArrayItem implements ListItem {
    /**
     * Intended constructor arguments; the constructor doesn't check the value, so any int is
     * stored as given.
     */
    public static final int HEADER = 1;
    public static final int DIVIDER = 2;
    public static final int CONTENT = 3;

    private String hostPicUrl;
    private String hostName;
    private String hostNum;
    private String hostPositionOften;//位置

    private String guestPicUrl;
    private String guestName;
    private String guestNum;
    private String guestPositionOften;//位置

    private int itemType;

    public MatchBattleArrayItem(int type) {
        itemType = type;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getGuestNum() {
        return guestNum;
    }

    public String getGuestPicUrl() {
        return guestPicUrl;
    }

    public String getGuestPositionOften() {
        return guestPositionOften;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostNum() {
        return hostNum;
    }

    public String getHostPicUrl() {
        return hostPicUrl;
    }

    public String getHostPositionOften() {
        return hostPositionOften;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setGuestNum(String guestNum) {
        this.guestNum = guestNum;
    }

    public void setGuestPicUrl(String guestPicUrl) {
        this.guestPicUrl = guestPicUrl;
    }

    public void setGuestPositionOften(String guestPositionOften) {
        this.guestPositionOften = guestPositionOften;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostNum(String hostNum) {
        this.hostNum = hostNum;
    }

    public void setHostPicUrl(String hostPicUrl) {
        this.hostPicUrl = hostPicUrl;
    }

    public void setHostPositionOften(String hostPositionOften) {
        this.hostPositionOften = hostPositionOften;
    }
}
