package com.fenlelia.vip.hxty1.data;

import adapter.ListItem;

/**
 * A fixed row of a comment list (header, footer, sort bar): its item type and one int argument
 * that the row reads, such as the sort order.
 */
public class RootBean implements ListItem {
    private final int itemType;
    private int args;
    private int extra;

    public RootBean(int itemType, int args) {
        this.itemType = itemType;
        this.args = args;
    }

    public RootBean(int itemType, int args, int extra) {
        this(itemType, args);
        this.extra = extra;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getArgs() {
        return args;
    }

    public void setArgs(int args) {
        this.args = args;
    }

    public int getExtra() {
        return extra;
    }
}
