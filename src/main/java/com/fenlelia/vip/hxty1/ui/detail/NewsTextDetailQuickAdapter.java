package com.fenlelia.vip.hxty1.ui.detail;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.R;
import com.fenlelia.vip.hxty1.data.CommitBean;

import java.util.List;

import adapter.ListItem;

/**
 * The rows of an article page: the rows of a video news page plus the "related news" title
 * (type 3), the sort order of the comments (hot or newest) and whether a comment page is loading.
 */
public class NewsTextDetailQuickAdapter extends NewsVideoDetailQuickAdapter {
    public static final int TYPE_RELATED_TITLE = 3;

    private boolean loading;
    private boolean hasMore;

    public NewsTextDetailQuickAdapter(List<ListItem> data, Context context) {
        super(data, context);
        addItemType(TYPE_RELATED_TITLE, R.layout.item_news_related_header);
    }

    public boolean isLoading() {
        return loading;
    }

    public void finishLoading() {
        loading = false;
        hideProgress();
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isSortByHot() {
        return !isNewestFirst();
    }

    public void setSortByHot(boolean sortByHot) {
        setNewestFirst(!sortByHot);
    }

    /** Flips the order and shows the progress until the page in the new order arrives. */
    public void toggleSort() {
        setNewestFirst(!isNewestFirst());
        loading = true;
        showProgress();
    }

    public void bindLike(CommitBean item, BaseViewHolder helper) {
        refreshLikeView(item, helper);
    }

    /** The related articles come first; the last of them has no divider. */
    public void setRelatedCount(int count) {
        setHideFirstCount(count);
    }

    /** Redraws the comment the user just replied to. */
    public void updateReplyFlag(int position, boolean replied) {
        if (replied) {
            notifyItemChanged(position + getHeaderLayoutCount());
        }
    }
}
