/*
 * Binds tag chips for one group, colouring each chip by its check flag. updateTagState repaints a
 * chip that is already on screen without a rebind. getItemCount reports the size of the list given
 * to the constructor, so that list must not be null. The constructor also stores the screen width,
 * read from the app context, in topInset.
 */
package com.fenlelia.vip.hxty1.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.state.AppGlobals;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableLetterBean;

import java.util.List;

import app.util.ImageLoader;
import app.util.ScreenUtils;

import app.resources.ColorIds;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

import density.DensityUtil;

public class TagSortInSideGroupAdapter extends BaseQuickAdapter<IndexLableLetterBean, BaseViewHolder> {

    /**
     * Holds the same list reference given to the base adapter. Adding to or removing from it
     * therefore changes both getItemCount and the data.
     */
    List<IndexLableLetterBean> items;

    public TagSortInSideGroupAdapter(@Nullable List<IndexLableLetterBean> items) {
        super(LayoutRes2.item_tag_label, items);
        this.items = items;
        topInset = ScreenUtils.getScreenWidth(AppGlobals.getContext());
    }

    @Override
    public int getItemCount() {
        // Counts only the list passed in, so a null list throws here.
        return items.size();
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexLableLetterBean item, int position) {
        if (item == null) {
            return;
        }
        RelativeLayout layout = helper.getView(IdRes2.rl_tag);
        // The cast needs rl_tag to be the row's root view. Every bind sets a 12dp left margin, a
        // 15dp bottom margin and a top margin of 0.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) layout
                .getLayoutParams();
        lp.bottomMargin = DensityUtil.dp2px(15);
        lp.topMargin = 0;
        lp.leftMargin = DensityUtil.dp2px(12);

        TextView tv_tagName = helper.getView(IdRes2.tv_tag_name);
        tv_tagName.setText(item.getLable());
        ImageLoader.displayMdp(mContext, item.getPicUrl(), (ImageView) helper.getView(IdRes2.iv_tag_icon));
        helper.addOnClickListener(IdRes2.rl_tag);
        // Checked chips get bg_tag_checked and color_ff6b00, and unchecked chips get bg_tag_normal
        // and color_4a4a4a, the same pairs updateTagState applies.
        layout.setBackgroundResource(item.isCheck() ? DrawableRes2.bg_tag_checked : DrawableRes2.bg_tag_normal);
        tv_tagName.setTextColor(mContext.getResources().getColor(item.isCheck() ? ColorIds.color_ff6b00 : ColorIds.color_4a4a4a));
    }

    int topInset;

    public void updateTagState(AppCompatActivity context, View parent, IndexLableLetterBean item) {
        // Looks up rl_tag and tv_tag_name under the given parent, and skips any view that is
        // missing. The colour is resolved through the passed activity.
        RelativeLayout rl = parent.findViewById(IdRes2.rl_tag);
        if (rl != null) {
            rl.setBackgroundResource(item.isCheck() ? DrawableRes2.bg_tag_checked : DrawableRes2.bg_tag_normal);
        }
        TextView tv = parent.findViewById(IdRes2.tv_tag_name);
        if (tv != null) {
            tv.setTextColor(context.getResources().getColor(item.isCheck() ? ColorIds.color_ff6b00 : ColorIds.color_4a4a4a));
        }
    }

}
