/*
 * Binds circle entries row by row. Each row shows the circle name and, through the shared image
 * loader, its icon. Each row then gets equal left and right margins sized from the screen width,
 * so that five rows span the width less 14dp.
 */
package com.fenlelia.vip.circle.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.circle.model.entity.CircleHotItemBean;

import java.util.List;

import resources.IdRes;
import resources.LayoutRes;
import app.support2.ScreenUtil;
import app.util.DisplayUtils;
import app.util.ImageLoader;
import density.DensityUtil;

public class CircleHotAdapter extends BaseQuickAdapter<CircleHotItemBean, BaseViewHolder> {

    /**
     * Screen width in pixels, read once in the constructor and reused for every bind.
     */
    private int screenWidth;

    public CircleHotAdapter(@Nullable List<CircleHotItemBean> data) {
        super(LayoutRes.item_circle_hot, data);
        screenWidth = ScreenUtil.getScreenWidth();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CircleHotItemBean item, int position) {
        TextView textView = baseViewHolder.getView(IdRes.circle_hot_name);
        textView.setText(item.circleName);
        textView.getPaint();

        ImageLoader.displayUserAvatar(mContext, item.icon, (ImageView) baseViewHolder.getView(IdRes.circle_hot_icon));

        //左右边距
        int dp = 14;
        // Each row gets a fifth of (screen width − 14dp), and the 54dp item is centred in that
        // slot. At 1080px wide and density 3: (1080 − 42) / 5 = 207.6, minus 162 gives 45.6, and
        // halved and truncated that is 22px per side. A narrow enough screen makes the result
        // negative.
        int margin = (int) (((screenWidth - DisplayUtils.dpToPx(dp)) * 1.0f / 5.0f - DensityUtil.dipToPx(54f)) / 2.0f);
        // Margins are applied only when the row carries RecyclerView layout params; otherwise the
        // row keeps its own.
        if (baseViewHolder.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) baseViewHolder.itemView.getLayoutParams();
            lp.rightMargin = margin;
            lp.leftMargin = margin;
            baseViewHolder.itemView.setLayoutParams(lp);

        }
    }

}
