/*
 * Binds AnchorContribution entries into a rank list. The first three rows get their own rank and
 * avatar-frame backgrounds, and later rows show their 1-based number. An entry whose user id
 * equals a fixed marker string is a filler row: it shows an overlay view and gets no click
 * handler. Real entries show contribution, nickname, optional noble and wealth images, and a
 * rank-type background, and a debounced row click goes to the OnRankClickListener.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.AnchorContribution;

import app.res.ColorRes2;
import app.res.DrawableIds;
import res.ViewIds;
import res.LayoutIds;
import app.res.ResourceIds;

import java.util.List;

import app.util.DebouncedClickListener;
import app.util.StringUtils;
import app.util.ImageLoader;

public class AnchorRankAdapter extends BaseQuickAdapter<AnchorContribution, BaseViewHolder> {

    private OnRankClickListener listener;

    private List<AnchorContribution> anchors;

    /**
     * The list, which may be null, goes to the base adapter together with the item_anchor_rank
     * layout.
     */
    public AnchorRankAdapter(@Nullable List<AnchorContribution> data) {
        super(LayoutIds.item_anchor_rank, data);
        anchors = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, final AnchorContribution bean, int pos) {

        if (bean == null) {
            return;
        }

        ImageView ivAvatar = (ImageView) helper.getView(ViewIds.iv_avatar);
        ImageLoader.displayWithPlaceholder(mContext, bean.getHeadImgUrl(), ivAvatar, DrawableIds.ic_rank_avatar_placeholder);
        TextView tvRank = (TextView) helper.getView(ViewIds.tv_rank_position);
        // Cleared first so that a top-three row, which shows only a background, does not keep a
        // number from a recycled row.
        tvRank.setText("");
        if(pos==0){
            tvRank.setBackgroundResource(DrawableIds.bg_rank_first);
            ivAvatar.setBackgroundResource(DrawableIds.bg_avatar_first);
        }else if(pos==1){
            tvRank.setBackgroundResource(DrawableIds.bg_rank_second);
            ivAvatar.setBackgroundResource(DrawableIds.bg_avatar_second);
        }else if(pos==2){
            tvRank.setBackgroundResource(DrawableIds.bg_rank_third);
            ivAvatar.setBackgroundResource(DrawableIds.bg_avatar_third);
        }else {
            // Rows after the third drop the badge and avatar frame and show pos + 1 through
            // formatWanHalfUp, e.g. pos 3 shows 4.
            tvRank.setBackgroundResource(ColorRes2.transparent);
            tvRank.setText(StringUtils.formatWanHalfUp(String.valueOf(pos + 1)));
            ivAvatar.setBackground(null);
        }
        // getUserId must not be null here, since equals is called on it. Filler rows return before
        // the text, images and rank-type background are set, so those views keep what a recycled
        // row left.
        if(bean.getUserId().equals("没有用户,占位置用的")){
            helper.getView(ViewIds.view_placeholder).setVisibility(View.VISIBLE);
            // Removes any click handler that a real row bound to this view earlier had set.
            helper.getView(ViewIds.item_root).setOnClickListener(null);
            return;
        }else {
            helper.getView(ViewIds.view_placeholder).setVisibility(View.GONE);


            // The contribution value goes through formatCentsCompact before display.
            helper.setText(ViewIds.tv_contribution, StringUtils.formatCentsCompact(bean.getAnchorContribution()))
                    .setText(ViewIds.tv_rank_nickname, bean.getNickname());

            //贵族
            ImageView ivNoble = (ImageView) helper.getView(ViewIds.iv_noble);
            // The noble and wealth images are each hidden when their URL is null or empty, so a
            // recycled row does not keep another user's icon.
            if (!TextUtils.isEmpty(bean.getNobleImg())) {
                ivNoble.setVisibility(View.VISIBLE);
                ImageLoader.displayNoPlaceholder(mContext, bean.getNobleImg(), ivNoble);
            } else {
                ivNoble.setVisibility(View.GONE);
            }
            //财富
            ImageView ivBall = (ImageView) helper.getView(ViewIds.iv_wealth);
            if (!TextUtils.isEmpty(bean.getWealthImg())) {
                ivBall.setVisibility(View.VISIBLE);
                ImageLoader.displayNoPlaceholder(mContext, bean.getWealthImg(), ivBall);
            } else {
                ivBall.setVisibility(View.GONE);
            }

            // Rank types 1 and 2 get their own backgrounds; any other value uses the generic one.
            if (bean.getRankType() == 1) {
                helper.getView(ViewIds.v_rank_type).setBackgroundResource(DrawableIds.bg_rank_type_one);
            } else if (bean.getRankType() == 2) {
                helper.getView(ViewIds.v_rank_type).setBackgroundResource(DrawableIds.bg_rank_type_two);
            } else {
                helper.getView(ViewIds.v_rank_type).setBackgroundResource(DrawableIds.bg_rank_type_other);
            }
        }

        // 设置点击事件
        helper.getView(ViewIds.item_root).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The filler check is repeated when the click fires, and the listener is read at
                // that moment rather than at bind time.
                if (listener != null && !bean.getUserId().equals("没有用户,占位置用的")) {
                    listener.onRankItemClick(bean);

                }
            }
        });
    }

    public void setOnClickListener(OnRankClickListener listener) {
        this.listener = listener;
    }

    public interface OnRankClickListener {
        void onRankItemClick(AnchorContribution bean);
    }
}
