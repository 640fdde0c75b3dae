/*
 * Binds rows of a followed-accounts list: for each AttentionItemData, convert shows the nickname,
 * a shortened fan count, follow state, a resized avatar, an optional level icon and a live
 * indicator. The level icon and the live indicator are set to visible or gone on every bind, so
 * recycled rows never keep the previous item's state. Taps on the follow button are reported
 * through the base adapter's item-child click listener.
 */
package com.fenlelia.vip.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.FollowLayout2;
import com.fenlelia.vip.user.data.AttentionItemData;

import java.util.List;

import res.DimenIds;
import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;
import app.util.CountFormatter;
import app.util.ImageLoader;

public class AttentionListAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {


    public AttentionListAdapter(@Nullable List<AttentionItemData> data) {
        super(LayoutIds.item_attention_list, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AttentionItemData item, int position) {
        viewHolder.addOnClickListener(ViewIds.follow_button).setText(ViewIds.nickname, item.getNickname());
        // NumberUtils parses the fan count text to a long, CountFormatter shortens it, and the
        // prefix string resource is put in front.
        viewHolder.setText(ViewIds.fans_count, ResourceUtils.getString(StringIds.fans_prefix) + CountFormatter.formatCountLong(NumberUtils.parseLong(item.getFansCount())));
        FollowLayout2 fl = viewHolder.getView(ViewIds.follow_button);
        // The button's selected state tracks isIsAttention, so its look changes with the follow
        // flag.
        fl.setSelected(item.isIsAttention());
        //头像
        ImageLoader.displayUserAvatarResized(mContext, item.getHeadImgUrl(),
                viewHolder.getView(ViewIds.avatar),
                (int) ResourceUtils.getDimen(DimenIds.dp_44),
                (int) ResourceUtils.getDimen(DimenIds.dp_44));
        //等级
        ImageView ivLevel = viewHolder.getView(ViewIds.level_icon);
        // TextUtils.isEmpty also treats null as empty, so a missing level URL hides the icon
        // instead of loading nothing into it.
        if (!TextUtils.isEmpty(item.getLevelImg())) {
            ivLevel.setVisibility(View.VISIBLE);
            ImageLoader.displayNoPlaceholder(mContext, item.getLevelImg(), ivLevel);
        } else {
            ivLevel.setVisibility(View.GONE);
        }
        //直播标识
        View lyLiveStatus = viewHolder.getView(ViewIds.live_status);
        ImageView ivWave = viewHolder.getView(ViewIds.live_wave);
        String liveStatus = item.getLiveStatus();//直播状态   1直播中
        // With the literal first, a null status cannot throw; any value other than "1", including
        // null, hides the indicator.
        if ("1".equals(liveStatus)) {
            // The background and the wave image are set only in the live case; the other branch
            // hides the whole container, so it leaves them alone.
            lyLiveStatus.setBackgroundResource(DrawableRes2.live_status_bg);
            ImageLoader.displayResourceNoFade(mContext, DrawableRes2.live_wave, ivWave);
            lyLiveStatus.setVisibility(View.VISIBLE);
        } else {
            lyLiveStatus.setVisibility(View.GONE);
        }
        viewHolder.addOnClickListener(ViewIds.follow_button);
    }

}
