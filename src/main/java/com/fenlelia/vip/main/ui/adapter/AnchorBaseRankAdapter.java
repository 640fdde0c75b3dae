/*
 * Binds anchor ranking entries to numbered rows with nickname, popularity, avatar, level badge and
 * a follow button. An anchor id of "-100" marks a row whose popularity and follow button are
 * hidden.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.fenlelia.vip.common.widget.AnchorRankAttentionView;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;

import app.util.DisplayUtils;
import app.util.ImageLoader;
import app.util.StringUtils;

import java.util.List;

/**
 * 主播排行榜
 */
public class AnchorBaseRankAdapter extends BaseQuickAdapter<AnchorRankBean, BaseViewHolder> {

    public AnchorBaseRankAdapter(@Nullable List<AnchorRankBean> data) {
        super(LayoutIds.item_anchor_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorRankBean item, int position) {
        // getAnchorId, getIsShow and getFansType are compared by calling equals on them, so each
        // must be non-null.
        boolean isShow = !item.getAnchorId().equals("-100");
        //控制所有组件显示or隐藏
        helper.setVisibleGone(ViewIds.tv_popularity, isShow);
        helper.setVisibleGone(ViewIds.iv_level, isShow);
        //昵称
        TextView nickNameTV = helper.getView(ViewIds.tv_nickname);
        nickNameTV.setText(item.getNickname());
        // Ranks start at 4: position 0 shows "4", position 5 shows "9".
        helper.setText(ViewIds.tv_rank, (position + 4) + "")
                .setText(ViewIds.tv_popularity, "人气" + StringUtils.formatWShort(item.getExperience()));
        //头像
        ImageView headIV = helper.getView(ViewIds.iv_avatar);
        ImageLoader.displayResizedWithPlaceholder(mContext,
                item.getHeadImageUrl(), headIV,
                DrawableIds.ic_user_default,
                DisplayUtils.dpToPx(40), DisplayUtils.dpToPx(40));
        //等级图片
        ImageView levelIV = helper.getView(ViewIds.iv_level);
        ImageLoader.displayResized(mContext, item.getLevelLogo(), levelIV,
                DisplayUtils.dpToPx(41), DisplayUtils.dpToPx(24));
        //动态设置昵称左侧间距
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nickNameTV.getLayoutParams();
        // The nickname gets an 8dp start margin only for a "-100" row with no level logo; every
        // other row gets 2dp.
        layoutParams.setMarginStart(DisplayUtils.dpToPx(!isShow && TextUtils.isEmpty(item.getLevelLogo()) ? 8 : 2));
        nickNameTV.setLayoutParams(layoutParams);

        // This overrides the visibility set earlier: the level image shows whenever a logo is
        // present, even on a "-100" row.
        helper.setVisibleGone(ViewIds.iv_level, !TextUtils.isEmpty(item.getLevelLogo()));
        //关注按钮
        AnchorRankAttentionView rankAttentionView = helper.getView(ViewIds.attention_view);
        // Clicks on the follow view reach the adapter's child-click listener.
        helper.addOnClickListener(ViewIds.attention_view);
        rankAttentionView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // An isShow of "1" selects attention state 0; otherwise a fansType of "1" selects 1 and
        // any other value selects 2.
        if(item.getIsShow().equals("1")){
            rankAttentionView.setAttentionIsBottom(0);
        } else {
            rankAttentionView.setAttentionIsBottom(item.getFansType().equals("1") ? 1 : 2);
        }
    }
}
