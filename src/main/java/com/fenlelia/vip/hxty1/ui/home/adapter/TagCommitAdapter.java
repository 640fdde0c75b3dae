/*
 * Binds tag chips that show a label and an icon, and registers rl_tag so the owner's child-click
 * listener receives taps.
 */
package com.fenlelia.vip.hxty1.ui.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableLetterBean;

import java.util.ArrayList;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

import app.util.ImageLoader;

public class TagCommitAdapter extends BaseQuickAdapter<IndexLableLetterBean, BaseViewHolder> {

    public TagCommitAdapter(@Nullable ArrayList<IndexLableLetterBean> data, boolean isOutLayout) {
        // True selects item_tag_commit and false selects item_tag_label. Both layouts must contain
        // tv_tag_name, iv_tag_icon and rl_tag, because convert looks all three up.
        super(isOutLayout?LayoutRes2.item_tag_commit:LayoutRes2.item_tag_label, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexLableLetterBean item, int position) {
        if (item == null) {
            return;
        }

        TextView tv_tagName = helper.getView(IdRes2.tv_tag_name);
        tv_tagName.setText(item.getLable());
        ImageLoader.displayMdp(mContext, item.getPicUrl(), (ImageView) helper.getView(IdRes2.iv_tag_icon));
        helper.addOnClickListener(IdRes2.rl_tag);
    }

}
