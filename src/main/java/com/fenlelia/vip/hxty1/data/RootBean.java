package com.fenlelia.vip.hxty1.data;

import adapter.ListItem;

/**
 * A fixed row of a comment list (header, footer, sort bar): its item type and one int argument
 * that the row reads, such as the sort order, and for the replies header the reply count.
 */
public class RootBean implements ListItem {
    private final int itemType;
    private int args;
    private int commentSize;

    public RootBean(int itemType, int args) {
        this.itemType = itemType;
        this.args = args;
    }

    public RootBean(int itemType, int args, int commentSize) {
        this(itemType, args);
        this.commentSize = commentSize;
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

    public int getCommentSize() {
        return commentSize;
    }
}
