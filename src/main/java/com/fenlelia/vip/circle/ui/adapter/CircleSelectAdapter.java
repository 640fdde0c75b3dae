/*
 * Binds circle entries to selectable rows showing icon and name. Rows are spaced by giving every
 * row except the last a 14dp left margin, and the last none.
 */
package com.fenlelia.vip.circle.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.circle.model.entity.CircleHotItemBean;

import java.util.List;

import app.resources.DimenRes;
import resources.IdRes;
import resources.LayoutRes;
import app.util.ImageLoader;

public class CircleSelectAdapter extends BaseQuickAdapter<CircleHotItemBean, BaseViewHolder> {

    public CircleSelectAdapter(@Nullable List<CircleHotItemBean> data) {
        super(LayoutRes.item_circle_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleHotItemBean item, int position) {
        ImageView imageView = helper.getView(IdRes.circle_select_icon);
        ImageLoader.displayMdp(mContext, item.icon, imageView);
        helper.setText(IdRes.circle_select_name, item.circleName);
        View view = helper.getView(IdRes.circle_select_root);
        // The cast requires the root view to sit in a LinearLayout; any other layout params type
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParames = (LinearLayout.LayoutParams) view.getLayoutParams();
        // With three items, positions 0 and 1 get a 14dp left margin and position 2 gets zero. The
        // margin is set on every bind because holders are recycled across positions.
        if (position == getItemCount() - 1) {
            layoutParames.setMargins(0, 0, 0, 0);
        } else {
            layoutParames.setMargins((int) mContext.getResources().getDimension(DimenRes.dp_14), 0, 0, 0);
        }
        view.setLayoutParams(layoutParames);
    }
}
