/*
 * Binds share-target rows. Each InfoShareBean's id picks an icon and a label, taps on the row
 * container go to the item-child-click listener set by the owner, and the last row gets extra
 * bottom space. Ids 1 to 4 map to four fixed targets, and any other id falls through to a fifth,
 * default target.
 */
package com.fenlelia.vip.hxty1.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoShareBean;

import java.util.List;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import density.DensityUtil;

/**
 * 资讯详情分享adapter
 */
public class InfoShareAdapter extends BaseQuickAdapter<InfoShareBean, BaseViewHolder> {


    public InfoShareAdapter(@Nullable List<InfoShareBean> data) {
        // Every row inflates item_info_share. The list may be null, as the annotation allows, and
        // is passed straight to the base adapter.
        super(LayoutRes2.item_info_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoShareBean item, int position) {
        if (item == null) {
            return;
        }
        int type = item.getId();

        ImageView imageView = helper.getView(IdRes2.info_share_imgView);
        TextView textView = helper.getView(IdRes2.info_share_textView);
        // Registering the container as a child-click target is what routes taps to the owner's
        // OnItemChildClickListener. The owner then reads the bean's id to tell the targets apart.
        helper.addOnClickListener(IdRes2.info_share_linearLayout);
        switch (type) {
            case 1:
                imageView.setBackgroundResource(DrawableRes2.icon_info_share_weixin);
                textView.setText(ResourceUtils.getString(StringRes2.share_wechat));
                break;
            case 2:
                imageView.setBackgroundResource(DrawableRes2.icon_info_share_friend_circle);
                textView.setText(ResourceUtils.getString(StringRes2.share_moments));
                break;
            case 3:
                imageView.setBackgroundResource(DrawableRes2.icon_info_share_qq);
                textView.setText(ResourceUtils.getString(StringRes2.share_qq));
                break;
            case 4:
                imageView.setBackgroundResource(DrawableRes2.icon_info_share_zone);
                textView.setText(ResourceUtils.getString(StringRes2.share_qzone));
                break;
            // Covers every id other than 1 to 4, including 0 and negative ids, so an unknown id
            // still shows a complete icon and label.
            default:
                imageView.setBackgroundResource(DrawableRes2.icon_info_share_weibo);
                textView.setText(ResourceUtils.getString(StringRes2.share_weibo));
                break;
        }

        // 最后一项留出底部边距
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(IdRes2.info_share_linearLayout).getLayoutParams();
        // The cast needs info_share_linearLayout to be the row's root view, whose params
        // RecyclerView supplies. With 5 items, only position 4 (5 - 1) gets the 20dp margin. Every
        // other row is set back to 0, because a recycled view that once held the last row would
        // otherwise keep its margin.
        if (position == getItemCount() - 1) {
            layoutParams.bottomMargin = DensityUtil.dp2px(20);
        } else {
            layoutParams.bottomMargin = 0;
        }
    }
}
