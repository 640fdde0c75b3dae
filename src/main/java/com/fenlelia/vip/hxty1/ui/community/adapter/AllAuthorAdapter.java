/*
 * Binds one author row: nickname, popularity, follower and post counts, avatar and the follow
 * button's selected state. Taps on the button, the avatar and the name are reported as child
 * clicks.
 */
package com.fenlelia.vip.hxty1.ui.community.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty1.ui.community.bean.AuthorBeanList;

import app.resources.IdRes2;
import app.resources.StringRes2;

import app.util.ImageLoader;

public class AllAuthorAdapter extends BaseQuickAdapter<AuthorBeanList.ListBean, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, AuthorBeanList.ListBean item,int position) {
        ImageView authorIcon = helper.getView(IdRes2.lgv);
        helper.setText(IdRes2.gl, item.getNickname());
        // Each count is appended directly after a prefix string from resources, with no separator
        // added.
        helper.setText(IdRes2.lo2, ResourceUtils.getString(StringRes2.cn)+item.getPopularity());
        helper.setText(IdRes2.los, ResourceUtils.getString(StringRes2.c6)+item.getFollowerCount());
        helper.setText(IdRes2.lor, ResourceUtils.getString(StringRes2.cc)+item.getPostCount());
        TextView focusBtn = helper.getView(IdRes2.z9);
        helper.addOnClickListener(IdRes2.z9, IdRes2.lgv, IdRes2.gl);
        context = helper.itemView.getContext();
        ImageLoader.displayUserAvatar(context, item.getHeadImgUrl(), authorIcon);
        // Set on every bind from isIsAttention, so a recycled row never keeps another author's
        // selected state.
        focusBtn.setSelected(item.isIsAttention());
    }

    protected AllAuthorAdapter() {
        super(0);
    }
}
