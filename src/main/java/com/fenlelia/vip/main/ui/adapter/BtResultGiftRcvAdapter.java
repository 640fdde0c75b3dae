/*
 * Binds Gift entries into gift cells, each with an image, a shortened name, a price label and a
 * background that follows the gift's select state.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.Gift;
import com.fenlelia.vip.baselib.utils.ImageUrlUtils;

import app.res.DrawableIds;
import res.ViewIds;

import app.util.StringUtils;
import app.util.ImageLoader;

/**
 * 打赏礼物列表
 */
public class BtResultGiftRcvAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, Gift bean, int pos) {

        ImageView ivExpression = helper.getView(ViewIds.iv_gift);

        // Both the animation URL and the static image URL go to chooseImageUrl, and the result is
        // loaded without a fade.
        ImageLoader.displayUrlNoFade(mContext, ImageUrlUtils.chooseImageUrl(bean.getAnimationUrl(),  bean.getImgUrl()), ivExpression);

        String name = bean.getName();
        // getName must not be null. Names longer than four characters keep the first four plus
        // "...", so a six-character name shows four characters and the dots.
        if (name.length() > 4) {
            name = name.substring(0, 4) + "...";
        }
        helper.setText(ViewIds.tv_gift_name, name);
        // Type 1 gifts show an empty tv_gift_price.
        if (bean.getType() != 1) {
            // The price goes through formatCentsCompact and gets the 球钻 unit added.
            helper.setText(ViewIds.tv_gift_price, StringUtils.formatCentsCompact(bean.getPrice()) + "球钻");
        } else {
            helper.setText(ViewIds.tv_gift_price, "");
        }

        LinearLayout llRoot = helper.getView(ViewIds.ll_gift_root);
        // Both branches set the background, so a recycled cell does not keep an earlier selection
        // look.
        if (bean.isSelectState()) {
            llRoot.setBackgroundResource(DrawableIds.bg_gift_selected);
        } else {
            llRoot.setBackgroundColor(0xfffffdfa);
        }
    }

    /**
     * Hands 0 to the base adapter as the layout id; the constructor is protected.
     */
    protected BtResultGiftRcvAdapter() {
        super(0);
    }
}
