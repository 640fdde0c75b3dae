/*
 * Binds AnchorVipSeat entries into seat cells showing avatar, badge and nickname, and sets each
 * cell's left margin from its position in the list.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorVipSeat;

import app.res.DimenRes;
import res.ViewIds;
import res.LayoutIds;

import java.util.List;

import app.util.ImageLoader;

/**
 * 主播席位适配器
 */
public class AnchorVipSeatAdapter extends BaseQuickAdapter<AnchorVipSeat, BaseViewHolder> {

    public AnchorVipSeatAdapter(@Nullable List<AnchorVipSeat> data) {
        super(LayoutIds.item_anchor_vip_seat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorVipSeat bean, int pos) {
        ImageView iv = helper.getView(ViewIds.iv_seat_avatar);
        ImageView iv2 = helper.getView(ViewIds.iv_badge);
        TextView tv = helper.getView(ViewIds.tv_seat_name);

        ImageLoader.displayUserAvatar(mContext, bean.getHeadImgUrl(), iv);
        ImageLoader.displayNoPlaceholder(mContext, bean.getBadgeUrl(), iv2);
        tv.setText(bean.getNickname());

        View view =helper.getView(ViewIds.ll_seat);
        LinearLayout.LayoutParams layoutParams=  (LinearLayout.LayoutParams) view.getLayoutParams();
        // The parent of ll_seat must be a LinearLayout for this cast. Every cell except the last
        // gets dp_68 as its left margin, and the last gets 0: with 3 items, positions 0 and 1 get
        // dp_68 and position 2 gets 0. Because this depends on getItemCount, a cell bound as last
        // keeps 0 until it is bound again.
        layoutParams.leftMargin=pos==getItemCount()-1?0:(int) mContext.getResources().getDimension(DimenRes.dp_68);
        view.setLayoutParams(layoutParams);
    }
}
