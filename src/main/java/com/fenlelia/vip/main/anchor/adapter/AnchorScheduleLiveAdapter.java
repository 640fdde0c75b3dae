/*
 * Binds AnchorScheduleLive entries as two-column grid cards: a cover with a default placeholder,
 * the avatar, nickname, title, a live icon and a formatted view count. It then sets horizontal
 * margins by column so the cards sit evenly against the screen edges and each other.
 */
package com.fenlelia.vip.main.anchor.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.anchor.data.AnchorScheduleLive;

import app.support.CountFormatter;

import app.res.DimenRes;
import app.res.DrawableIds;
import app.res.ViewIds;
import app.res.ResourceIds;

import app.util.ImageLoader;

public class AnchorScheduleLiveAdapter extends BaseQuickAdapter<AnchorScheduleLive, BaseViewHolder> {

    protected AnchorScheduleLiveAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorScheduleLive item, int position) {
        ImageView ivImage = helper.getView(ViewIds.iv_cover);
        ImageView ivAvatar = helper.getView(ViewIds.iv_avatar);
        TextView tvName = helper.getView(ViewIds.tv_nick_name);
        TextView tvCallBackNum = helper.getView(ViewIds.tv_browse_count);
        TextView tvDesc = helper.getView(ViewIds.tv_title);

        ImageLoader.displayWithPlaceholder(mContext, item.getScreenShotUrl(), ivImage, DrawableIds.default_cover);
        ImageLoader.displayUserAvatar(mContext, item.getHeadImageUrl(),ivAvatar);
        tvName.setText(item.getNickName());
        // The view count falls back from browseNum to scanCount and then to "0". For example, an
        // empty browseNum and a scanCount of "1200" pass "1200" to CountFormatter, and if both are
        // null or empty it gets "0".
        String browseNum = item.getBrowseNum();
        if (TextUtils.isEmpty(browseNum)) {
            if (TextUtils.isEmpty(item.getScanCount())) {
                browseNum = "0";
            } else {
                browseNum = item.getScanCount();
            }
        }
        tvCallBackNum.setText(CountFormatter.format(browseNum));
        tvDesc.setText(item.getTitle());
        ImageView liveIv = helper.getView(ViewIds.iv_live_icon);
        ImageLoader.displayResourceNoFade(mContext, DrawableIds.ic_live, liveIv);

        Resources resources = helper.itemView.getContext().getResources();
        // The cast assumes the RecyclerView uses a GridLayoutManager. A plain
        // RecyclerView.LayoutParams from another layout manager would throw ClassCastException.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        // Even positions form the left column, with a 12dp outer left margin and a 5dp inner right
        // margin. Odd positions mirror this, so two neighbours leave a 10dp gutter. Position 0
        // goes left and position 3 goes right. getDimension returns pixels, and the int cast drops
        // any fraction.
        if (position %2 == 0) {
            layoutParams.rightMargin = (int) resources.getDimension(DimenRes.dp_5);
            layoutParams.leftMargin = (int) resources.getDimension(DimenRes.dp_12);
        } else {
            layoutParams.rightMargin = (int) resources.getDimension(DimenRes.dp_12);
            layoutParams.leftMargin = (int) resources.getDimension(DimenRes.dp_5);
        }
        helper.itemView.setLayoutParams(layoutParams);
    }
}
