/*
 * Shows a grid of selectable avatar icons, each loaded at a fixed dp_56 square, with a check
 * marker on items whose isClick flag is set.
 */
package com.fenlelia.vip.user.ui.account.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.user.data.UserIconData;

import java.util.List;

import app.util.ImageLoader;

import app.res3.DimenIds;
import app.res3.ViewIds;
import app.res3.LayoutIds;

public class UserIconListAdapter extends BaseQuickAdapter<UserIconData, BaseViewHolder> {

    public UserIconListAdapter(@Nullable List<UserIconData> data) {
        super(LayoutIds.item_user_icon, data);
    }

    @Override

    protected void convert(BaseViewHolder helper, UserIconData item, int position) {

        ImageView imgHead = helper.getView(ViewIds.iv_head);

        // 按固定尺寸加载头像
        ImageLoader.displayUserAvatarResized(
                mContext,
                item.getStrImage(),
                imgHead,
                (int) ResourceUtils.getDimension(DimenIds.dp_56),
                (int) ResourceUtils.getDimension(DimenIds.dp_56)
        );

        // INVISIBLE rather than GONE keeps the marker's space, so toggling selection does not
        // shift the layout. Both states are set on every bind, so a recycled holder shows only the
        // current item's selection.
        helper.getView(ViewIds.iv_selected).setVisibility(item.isClick() ? View.VISIBLE : View.INVISIBLE);
    }

}
