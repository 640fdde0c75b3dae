/*
 * Binds AnchorRankBean entries into rank rows numbered from 4, each with a nickname, a spending
 * label, an avatar and a follow view. An anchor id of "-100" marks a row whose label and follow
 * view are hidden. Taps on the follow view reach the host as child clicks.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.fenlelia.vip.common.widget.AnchorRankAttentionView;

import app.res.DrawableIds;
import res.ViewIds;
import res.LayoutIds;

import java.util.List;

import app.util.StringUtils;
import app.util.DisplayUtils;
import app.util.ImageLoader;

/**
 * 排行榜列表，序号从第4名开始
 */
public class FansBaseRankAdapter extends BaseQuickAdapter<AnchorRankBean, BaseViewHolder> {

    public FansBaseRankAdapter(@Nullable List<AnchorRankBean> data) {
        super(LayoutIds.item_fans_base_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorRankBean bean, int pos) {
        // getAnchorId must not be null. The flag named bottom is false only for the "-100" marker
        // and true for every other id.
        boolean bottom = !bean.getAnchorId().equals("-100");
        helper.setVisibleGone(ViewIds.tv_des, bottom);


        TextView tv1 = helper.getView(ViewIds.tv_nickname);
        tv1.setText(bean.getNickname());
        // The price is formatted by formatCentsCompact, then shortened again by formatWShort when
        // the label is built below.
        String spendCoin = StringUtils.formatCentsCompact(bean.getPrice());



        // The rank shown is pos + 4, so position 0 shows 4 and position 6 shows 10.
        helper.setText(ViewIds.tv_rank, (pos + 4) + "")
                .setText(ViewIds.tv_des, "壕气 " + StringUtils.formatWShort(spendCoin));

        ImageView iv = helper.getView(ViewIds.iv_pic);
        ImageLoader.displayResizedWithPlaceholder(mContext, bean.getHeadImageUrl(), iv, DrawableIds.ic_user_default, DisplayUtils.dpToPx(40), DisplayUtils.dpToPx(40));
        AnchorRankAttentionView anchorRankAttentionView = helper.getView(ViewIds.v_follow);
        anchorRankAttentionView.setVisibility( bottom?View.VISIBLE:View.GONE);

        // Registered on marker rows too, although their follow view is gone.
        helper.addOnClickListener(ViewIds.v_follow);

        // getIsShow and getFansType must not be null. When isShow is "1", setAttentionIsBottom
        // gets 0. Otherwise a fansType of "1" gives 1 and any other value gives 2.
        if (bean.getIsShow().equals("1")) {
            anchorRankAttentionView.setAttentionIsBottom(0);
        } else {
            anchorRankAttentionView.setAttentionIsBottom(bean.getFansType().equals("1")?1 : 2);
        }
    }
}
