/*
 * Fills each followed-anchor row from an AttentionEntity: nickname, shortened fan count, avatar,
 * optional level badge, live or offline status and the follow toggle state. Taps on the toggle are
 * not handled here but passed on to the adapter's child-click listener.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.AttentionEntity;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.widget.FollowLayout2;

import app.res.DrawableIds;
import res.LayoutIds;
import res.ViewIds;

import java.util.List;

import app.util.CountFormatter;
import app.util.ImageLoader;

public class LiveFocusAdapter extends BaseQuickAdapter<AttentionEntity, BaseViewHolder> {
    public LiveFocusAdapter(List<AttentionEntity> data) {
        super(LayoutIds.item_live_focus, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionEntity item, int position) {
        helper.setText(ViewIds.tv_nickname, item.getNickName());
        // The fan count string is parsed to a long and shortened by CountFormatter before the "粉丝数
        // " prefix is added.
        helper.setText(ViewIds.tv_fans_count, "粉丝数 " + CountFormatter.formatCountLong(NumberUtils.parseLong(item.getFansCount())));
        FollowLayout2 follow = helper.getView(ViewIds.follow_layout);
        follow.setSelected(item.isFollow());

        ImageLoader.displayUserAvatar(mContext, item.getHeadImageUrl(), (ImageView) helper.getView(ViewIds.iv_head));
        ImageView img_identity_type = helper.getView(ViewIds.iv_level);
        // Both branches set visibility because rows are recycled; without the GONE branch a badge
        // from an earlier row would remain.
        if (!TextUtils.isEmpty(item.getLevelImg())) {
            img_identity_type.setVisibility(View.VISIBLE);
            ImageLoader.displayNoPlaceholder(mContext, item.getLevelImg(), img_identity_type);
        } else {
            img_identity_type.setVisibility(View.GONE);
        }


        View background = helper.getView(ViewIds.live_status_bg);
        ImageView imageView = helper.getView(ViewIds.iv_live_status);
        // Only the exact string "1" means live; null or any other value gets the offline
        // background and icon.
        if ("1".equals(item.getIsLive())) {
            // 直播中
            background.setBackgroundResource(DrawableIds.bg_live_status_on);
            ImageLoader.displayResourceNoFade(mContext, DrawableIds.ic_live_on, imageView);
        } else {
            // 未直播
            background.setBackgroundResource(DrawableIds.bg_live_status_off);
            ImageLoader.displayResourceNoFade(mContext, DrawableIds.ic_live_off, imageView);
        }

        // Lets the host receive follow taps through the adapter's item-child click callback.
        helper.addOnClickListener(ViewIds.follow_layout);

    }
}
