/*
 * Binds community posts into one search layout by delegating the content to CommunityContentView
 * and registering its child ids for click handling. Expanding or collapsing the post text is
 * forwarded to the item click listener, with the expandable text as the clicked view. Every row
 * gets 11.5dp side and 8dp top margins, and the last row also gets 8dp at the bottom.
 */
package com.fenlelia.vip.main.anchor.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.common.widget.textview.ExpandableTextView;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.widget.CommunityContentView;

import richtext.ExpandState;

import res.LayoutIds;
import res.ViewIds;

import java.util.List;

import app.util.DisplayUtils;

public class AnchorSearchPostAdapter extends BaseQuickAdapter<CommunityPost, BaseViewHolder> {

    /**
     * Every row's more button follows this flag; it starts false.
     */
    private boolean actionsVisible = false;

    public AnchorSearchPostAdapter(List<CommunityPost> data) {
        super(LayoutIds.item_search_post, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommunityPost item, int position) {

        CommunityContentView postView = helper.getView(ViewIds.community_content_view);
        postView.setData(item);
        helper.itemView.setTag(helper);
        helper.setVisible(ViewIds.item_more, actionsVisible);
        final ExpandableTextView expandableText = postView.findViewById(ViewIds.expandable_text);
        // 展开状态变化时按条目点击处理
        expandableText.setExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpandStateChanged(ExpandState state) {
                BaseQuickAdapter.OnItemClickListener onItemClickListener = getOnItemClickListener();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(
                            AnchorSearchPostAdapter.this,
                            expandableText,
                            position);
                }
            }
        }, false);
        helper.addOnClickListener(ViewIds.item_avatar, ViewIds.item_nickname,
                ViewIds.item_more, ViewIds.item_follow, ViewIds.item_topic, ViewIds.item_content, ViewIds.item_like, ViewIds.item_comment, ViewIds.item_share, ViewIds.item_images);
        View view = helper.itemView;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // With a single item, position 0 matches the first branch, so that row gets no bottom
        // margin even though it is also last.
        if (position == 0) {
            layoutParams.setMargins(DisplayUtils.dipToPx(11.5f), DisplayUtils.dipToPx(8),
                    DisplayUtils.dipToPx(11.5f), DisplayUtils.dipToPx(0));
        } else if (position == getItemCount() - 1) {
            layoutParams.setMargins(DisplayUtils.dipToPx(11.5f), DisplayUtils.dipToPx(8),
                    DisplayUtils.dipToPx(11.5f), DisplayUtils.dipToPx(8));
        } else {
            layoutParams.setMargins(DisplayUtils.dipToPx(11.5f), DisplayUtils.dipToPx(8),
                    DisplayUtils.dipToPx(11.5f), 0);
        }
        view.setLayoutParams(layoutParams);

    }


}
