/*
 * Shows up to ten ranking rows, and the last row is always a "more" footer. getItemCount caps the
 * count at ten and convert treats the final position as the footer, so fifteen entries show nine
 * experts plus the footer, and a single entry shows only the footer. Each expert row shows an
 * avatar, a shortened nickname, a new-content dot, and either a response-rate text or a platform
 * or level label.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.hxty2.entity.MaterialLabel;
import com.fenlelia.vip.hxty2.entity.MaterialLabelCreator;
import com.fenlelia.vip.hxty2.model.entity.ProphecyListBean;
import com.fenlelia.vip.hxty2.widget.MaterialLabelView;

import skin.ColorUtils;

import app.util.ImageLoader;

import app.resources.DimenRes;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

public class MaterialRankProAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {

    private int dividerPx;
    private int avatarSize;

    public MaterialRankProAdapter() {
        super(LayoutRes2.item_material_rank_pro);
        dividerPx = (int) ResourceUtils.getDimension(DimenRes.dp_1);
        // Avatar load size in pixels, passed to the resized avatar loader as both width and
        // height.
        avatarSize = (int) ResourceUtils.getDimension(DimenRes.dp_32);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int pos) {
        // Any exception during binding, such as a null response rate, is printed and leaves the
        // row partly bound.
        try {
            ImageView ivHead = helper.itemView.findViewById(IdRes2.iv_head);
            ImageView ivRainbow = helper.itemView.findViewById(IdRes2.iv_rainbow);
            TextView tvRedDot = helper.itemView.findViewById(IdRes2.tv_red_dot);
            TextView tvWinRate = helper.itemView.findViewById(IdRes2.tv_win_rate);
            MaterialLabelView labelView = helper.itemView.findViewById(IdRes2.material_label_view);

            // Reset first because a recycled row may still show the previous dot or rate.
            tvRedDot.setVisibility(View.GONE);
            tvWinRate.setText("");

            TextView tvName = helper.itemView.findViewById(IdRes2.tv_name);
            // Footer 判断
            if (pos == getItemCount() - 1) {
                ivRainbow.setVisibility(View.INVISIBLE);
                ivHead.setImageDrawable(ColorUtils.getDrawable(mContext, DrawableRes2.bg_rank_more1));
                tvName.setText(ResourceUtils.getString(StringRes2.rank_footer_name));

                tvRedDot.setVisibility(View.GONE);
                tvWinRate.setText("");
                labelView.setVisibility(View.GONE);
                tvWinRate.setVisibility(View.INVISIBLE);
            } else {
                // The dot shows only when the new count is positive.
                if (item.getNewCount() > 0) {
                    tvRedDot.setVisibility(View.VISIBLE);
                } else {
                    tvRedDot.setVisibility(View.GONE);
                }
                ivRainbow.setVisibility(View.VISIBLE);
                ivRainbow.setBackground(ColorUtils.getDrawable(mContext, DrawableRes2.bg_cir_st_circle));
                ImageLoader.displayUserAvatarResized(mContext, item.getHeadImgUrl(), ivHead, avatarSize, avatarSize);
                // The nickname is passed to StringUtils.truncate with a limit of 6.
                tvName.setText(StringUtils.truncate(item.getNickname(), 6));

                String shenglv = item.getResponseRate();
                // When the rate text contains the marker string, the rate is hidden and a label is
                // shown instead; the platform label wins over the level label, and if neither
                // exists the label view is hidden.
                if (shenglv.contains(ResourceUtils.getString(StringRes2.response_rate_marker))) {
                    tvWinRate.setVisibility(View.INVISIBLE);
                    MaterialLabel platform = MaterialLabelCreator.platform(item.getPlatformLabel() + "");
                    MaterialLabel level = MaterialLabelCreator.level(item.getLevelLabel() + "");
                    if (platform != null) {
                        labelView.setVisibility(View.VISIBLE);
                        labelView.setLabel(platform);
                    } else if (level != null) {
                        labelView.setVisibility(View.VISIBLE);
                        labelView.setLabel(level);
                    } else {
                        labelView.setVisibility(View.GONE);
                    }
                } else {
                    tvWinRate.setVisibility(View.VISIBLE);
                    labelView.setVisibility(View.GONE);
                    tvWinRate.setText(shenglv);
                }

                // In the label branch the text was cleared earlier, so it stays INVISIBLE; in the
                // other branch an empty rate string is hidden as well.
                if (!TextUtils.isEmpty(tvWinRate.getText())) {
                    tvWinRate.setVisibility(View.VISIBLE);
                } else {
                    tvWinRate.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for empty data, 10 for eleven or more entries, and the data size otherwise.
        if (mData.isEmpty()) {
            return 0;
        } else if (mData.size() > 10) {
            return 10;
        } else {
            return mData.size();
        }
    }
}
