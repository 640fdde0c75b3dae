package com.fenlelia.vip.hxty1.widget;

import com.fenlelia.vip.common.data.bean.VoteItem;

/**
 * Tap on an option of a post's vote; data is what the vote belongs to.
 */
public interface VoteItemClickListener<T> {
    void onVoteItemClick(VoteLayout layout, T data, VoteItem item);
}
