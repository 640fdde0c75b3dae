package com.fenlelia.vip.hxty1.data;

/**
 * The header row of the comments: how many comments there are and whether the sort selection
 * shows.
 */
public class CommentRootBean extends RootBean {
    private final int commentCount;
    private final boolean selectionShow;

    public CommentRootBean(int itemType, int args, int commentCount, boolean selectionShow) {
        super(itemType, args);
        this.commentCount = commentCount;
        this.selectionShow = selectionShow;
    }

    public CommentRootBean(int itemType, int args, int commentCount) {
        this(itemType, args, commentCount, true);
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isSelectionShow() {
        return selectionShow;
    }
}
