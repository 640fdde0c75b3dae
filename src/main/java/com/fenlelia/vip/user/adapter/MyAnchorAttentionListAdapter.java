/*
 * Binds rows of followed anchors: nickname, shortened fan count, follow state, avatar, an optional
 * level icon and a live marker. The level icon and the live marker are shown or hidden on every
 * bind, so recycled rows stay correct. Follow-button taps go to the base adapter's item-child
 * click listener.
 */
package com.fenlelia.vip.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.widget.FollowLayout1;
import com.fenlelia.vip.user.data.AttentionItemData;

import java.util.List;

import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.util.CountFormatter;
import app.util.ImageLoader;

/**
 * 我的关注
 */
public class MyAnchorAttentionListAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {

    public MyAnchorAttentionListAdapter(@Nullable List<AttentionItemData> data) {
        super(LayoutIds.item_my_anchor_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AttentionItemData item, int position) {
        viewHolder.setText(ViewIds.nickname, item.getNickname());
        // The fan count text is parsed to a long and shortened by CountFormatter; here the prefix
        // is a fixed literal rather than a string resource.
        viewHolder.setText(ViewIds.fans_count, "粉丝数 " + CountFormatter.formatCountLong(NumberUtils.parseLong(item.getFansCount())));
        FollowLayout1 fl = viewHolder.getView(ViewIds.follow_button);
        // Theme 1 is set on every bind, and then the selected state follows whether the item is
        // followed.
        fl.setTextTheme(1);
        fl.setSelected(item.isIsAttention());
        //头像
        ImageLoader.displayUserAvatar(mContext, item.getHeadImgUrl(), viewHolder.getView(ViewIds.avatar));
        //等级
        ImageView ivLevel = viewHolder.getView(ViewIds.level_icon);
        // A null or empty level URL hides the icon.
        if (!TextUtils.isEmpty(item.getLevelImg())) {
            ivLevel.setVisibility(View.VISIBLE);
            ImageLoader.displayNoPlaceholder(mContext, item.getLevelImg(), ivLevel);
        } else {
            ivLevel.setVisibility(View.GONE);
        }
        //直播标识
        View ivLiveStatus = viewHolder.getView(ViewIds.live_status);
        String liveStatus = item.getLiveStatus();//直播状态   1直播中
        // With the literal first, a null status cannot throw; anything other than "1" hides the
        // marker.
        if ("1".equals(liveStatus)) {
            ivLiveStatus.setVisibility(View.VISIBLE);
        } else {
            ivLiveStatus.setVisibility(View.GONE);
        }
        viewHolder.addOnClickListener(ViewIds.follow_button);
    }

}
