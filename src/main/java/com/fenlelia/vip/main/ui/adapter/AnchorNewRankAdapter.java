/*
 * Binds AnchorContribution entries into ranked rows. Each row gets an avatar, a name and
 * experience line, and a rank badge chosen from the adapter position. It also gets a follow button
 * in its unfollowed look and a debounced row click that goes to the OnNewRankClickListener. The
 * listener sits in one field that is read only when a click fires, so it may be set before or
 * after rows are bound.
 */
package com.fenlelia.vip.main.ui.adapter;

import app.res.DrawableIds;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.AnchorContribution;
import com.fenlelia.vip.baselib.widget.round.RoundTextView;
import com.fenlelia.vip.common.widget.STCircleImageView;

import app.res.ColorRes2;
import res.ViewIds;
import app.res.ResourceIds;

import app.util.DebouncedClickListener;
import app.util.ImageLoader;

public class AnchorNewRankAdapter extends BaseQuickAdapter<AnchorContribution, BaseViewHolder> {

    private OnNewRankClickListener listener;

    @Override
    protected void convert(BaseViewHolder helper, final AnchorContribution bean, int pos) {

        // A null entry returns before any view is touched, so the recycled row keeps what an
        // earlier binding put there.
        if (bean == null) {
            return;
        }

        STCircleImageView ivAvatar = (STCircleImageView) helper.getView(ViewIds.iv_avatar);
        ImageLoader.displayWithPlaceholder(mContext, bean.getHeadImgUrl(), ivAvatar, DrawableIds.ic_avatar_placeholder);
        helper.setText(ViewIds.tv_name, "梅西");
        // Html.fromHtml turns the font tags into color spans: the words around the number use the
        // first color, and the number, padded by a space on each side, uses the second.
        helper.setText(ViewIds.tv_exp,Html.fromHtml(String.format("<font color='#8e8e93'>获取</font><font color='#d6b577'> %s </font>经验值", "98981")));
        ImageView ivRank = (ImageView) helper.getView(ViewIds.iv_rank);
        TextView tvRank = (TextView) helper.getView(ViewIds.tv_rank_no);
        RoundTextView tvFollow = (RoundTextView) helper.getView(ViewIds.tv_follow);

        // 根据位置显示不同的排名
        if (pos == 0) {
            helper.setImageResource(ViewIds.iv_rank, DrawableIds.ic_rank_first);
            ivRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else if (pos == 1) {
            // 第2名显示图标
            helper.setImageResource(ViewIds.iv_rank, DrawableIds.ic_rank_second);
            ivRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else if (pos == 2) {
            // 第3名显示图标
            helper.setImageResource(ViewIds.iv_rank, DrawableIds.ic_rank_third);
            ivRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else {
            // 其他名次显示数字
            helper.setText(ViewIds.tv_rank_no, (pos + 1) + "");
            ivRank.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
        }

        // 关注按钮总是处于未关注状态（有加号）
        Drawable addDrawable = ContextCompat.getDrawable(mContext, DrawableIds.ic_follow_add);
        tvFollow.setText("关注");
        // Stroke and text take the same color resource so outline and label match, and the add
        // icon goes at the start edge at its intrinsic size.
        tvFollow.setStrokeColor(ContextCompat.getColor(mContext, ColorRes2.color_d5a674));
        tvFollow.setTextColor(ContextCompat.getColor(mContext, ColorRes2.color_d5a674));
        tvFollow.setCompoundDrawablesWithIntrinsicBounds(addDrawable, null, null, null);

        // 设置点击事件
        helper.getView(ViewIds.item_root).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The click is dropped when no listener is set. bean is the item captured at this
                // bind, and rebinding the row installs a new click listener holding the new item.
                if (listener != null) {
                    listener.onNewRankItemClick(bean);
                }
            }
        });

    }

    /**
     * Replaces any earlier listener; passing null makes row clicks do nothing.
     */
    public void setOnClickListener(OnNewRankClickListener listener) {
        this.listener = listener;
    }

    /**
     * Hands 0 to the base adapter as the layout id. The constructor is protected, so only
     * subclasses or same-package code can create instances.
     */
    protected AnchorNewRankAdapter() {
        super(0);
    }

    /**
     * Callback for a tap on a whole row, carrying the entry bound to that row.
     */
    public interface OnNewRankClickListener {
        void onNewRankItemClick(AnchorContribution bean);
    }
}
