/*
 * Binds hot anchor items to rows with a circular-background avatar and a bold nickname. The
 * constructor sizes each row's side margins from the screen width.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorHot;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.res.DimenRes;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import app.support2.ScreenUtil;
import app.util.ImageLoader;

import skin.ColorUtils;

import java.util.ArrayList;

/**
 * 热门主播
 */
public class AnchorHotAdapter extends BaseQuickAdapter<AnchorHot, BaseViewHolder> {
    private int itemMargin;
    /**
     * Read once at construction; convert reads it again if the value came back as 0.
     */
    private int avatarSize = (int) ResourceUtils.getDimension(DimenRes.dp_40);

    public AnchorHotAdapter(Context context) {
        super(LayoutIds.item_anchor_hot, new ArrayList<>());
        // 计算左右间距
        itemMargin = (int) ((((ScreenUtil.getRealWidth(context) - ResourceUtils.getDimension(DimenRes.dp_24)) / 5.5f) - ResourceUtils.getDimension(DimenRes.dp_44)) / 2);
        // Narrow screens could make the margin negative, so it is clamped to 0.
        if (itemMargin < 0) {
            itemMargin = 0;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorHot item, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Margins are reapplied on every bind because recycled views may come back with other
        // layout params.
        layoutParams.leftMargin = layoutParams.rightMargin = itemMargin;
        helper.itemView.setLayoutParams(layoutParams);
        ImageView itemAvatarImageView = helper.itemView.findViewById(ViewIds.iv_hot_avatar);
        // The circle background is set again on each bind so recycled rows always have it.
        itemAvatarImageView.setBackground(ColorUtils.getDrawable(itemAvatarImageView.getContext(), DrawableIds.bg_cir_st_circle));
        ((TextView) helper.itemView.findViewById(ViewIds.tv_hot_nickname)).setText(item.getNickName());
        ((TextView) helper.itemView.findViewById(ViewIds.tv_hot_nickname)).getPaint().setFakeBoldText(true);
        if (avatarSize == 0) {
            avatarSize = (int) ResourceUtils.getDimension(DimenRes.dp_40);
        }
        ImageLoader.displayUserAvatarResized(helper.itemView.getContext(), item.getHeadImageUrl(), itemAvatarImageView, avatarSize, avatarSize);
    }


}
