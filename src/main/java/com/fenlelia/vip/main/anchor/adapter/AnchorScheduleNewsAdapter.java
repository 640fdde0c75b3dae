/*
 * Binds AnchorScheduleNews rows: the title, an image loaded by the image loader's placeholder
 * mode, a play badge only for mediaType 1, a comment icon and count coloured by a threshold, and a
 * divider hidden on the last data row.
 */
package com.fenlelia.vip.main.anchor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.anchor.data.AnchorScheduleNews;

import app.res.ColorRes2;
import app.res.DrawableIds;
import app.res.ViewIds;

import app.util.ImageLoader;

public class AnchorScheduleNewsAdapter extends BaseQuickAdapter<AnchorScheduleNews, BaseViewHolder> {

    protected AnchorScheduleNewsAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorScheduleNews item, int position) {
        helper.setText(ViewIds.tv_title, item.getTitle());
        ImageView ivImage = helper.getView(ViewIds.iv_news_image);
        ImageLoader.displayPlaceholderByMode(mContext, item.getImgUrl(), ivImage);

        View ivPlay = helper.getView(ViewIds.iv_play);
        if (item.getMediaType() == 1) {
            ivPlay.setVisibility(View.VISIBLE);
        } else {
            ivPlay.setVisibility(View.GONE);
        }

        ImageView liveIcon = helper.getView(ViewIds.iv_comment_icon);
        TextView tvComment = helper.getView(ViewIds.tv_comment_count);
        int commentCount = item.getCommentCount();
        // 99 or more comments switch to the hot icon and red text, and fewer use the normal icon
        // and grey text. For example, 98 is normal and 99 is hot.
        if (commentCount >= 99) {
            liveIcon.setImageResource(DrawableIds.ic_comment_hot);
            tvComment.setTextColor(ContextCompat.getColor(mContext, ColorRes2.color_ef4d4d));

        } else {
            liveIcon.setImageResource(DrawableIds.ic_comment);
            tvComment.setTextColor(ContextCompat.getColor(mContext, ColorRes2.color_999999));
        }
        // A count of zero or below shows empty text, so only the icon remains.
        tvComment.setText(commentCount > 0 ? (commentCount + "") : "");
        View dividerView = helper.getView(ViewIds.divider);
        // Subtracting the header count turns the adapter total into the last data index. With one
        // header and 10 items the total is 11, so only position 9 hides its divider.
        if (position == (getItemCount() - 1 - getHeaderLayoutCount())) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }

    }

}
