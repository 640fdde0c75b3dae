/*
 * Binds tag-group rows. Each row shows a title, a hidden group_action view, and a nested flexbox
 * RecyclerView filled by a new TagSortInSideGroupAdapter on every bind. Taps on an inner chip's
 * rl_tag reach OnTagClickListener with the position inside the group and the bean. The
 * innerAdapter field keeps only the adapter from the latest bind.
 */
package com.fenlelia.vip.hxty1.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.OutSideIndexListLableLetterBean;

import java.util.ArrayList;
import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

public class TagSortOutSideLabelGroupAdapter extends BaseQuickAdapter<OutSideIndexListLableLetterBean, BaseViewHolder> {
    /**
     * Replaced on each convert call, so it belongs to the group row that was bound last.
     */
    private TagSortInSideGroupAdapter innerAdapter;

    public TagSortOutSideLabelGroupAdapter(@Nullable List<OutSideIndexListLableLetterBean> items) {
        //  设置布局
        super(LayoutRes2.item_tag_group, items);
    }


    @Override
    protected void convert(BaseViewHolder helper, OutSideIndexListLableLetterBean item, int position) {
        if (item == null) {
            return;
        }
        TextView tv = helper.getView(IdRes2.tv_group_title);
        // group_action is made INVISIBLE, which keeps its layout space, and it stays registered as
        // a child-click target of this outer adapter.
        helper.getView(IdRes2.group_action).setVisibility(View.INVISIBLE);
        helper.addOnClickListener(IdRes2.group_action);
        tv.setText(item.getTitle());

        // The group's list is copied into a new ArrayList, so later changes to the bean's list do
        // not reach the inner adapter until the row is bound again. A null list makes addAll
        // throw.
        List<IndexLableLetterBean> dataList = new ArrayList<>();
        dataList.addAll(item.getList());

        RecyclerView rlv = helper.getView(IdRes2.rv_tags);
        rlv.setLayoutManager(new FlexboxLayoutManager(mContext));
        innerAdapter = new TagSortInSideGroupAdapter(dataList);
        rlv.setAdapter(innerAdapter);
        // Only rl_tag clicks are forwarded, and position2 counts within this group's chips.
        innerAdapter.setOnItemChildClickListener((adapter, view, position2) -> {
            int id = view.getId();
            if (id == IdRes2.rl_tag) {
                Object o2 = adapter.getItem(position2);
                if (o2 instanceof IndexLableLetterBean) {
                    IndexLableLetterBean b2 = (IndexLableLetterBean) o2;
                    if (tagClickListener != null) {
                        tagClickListener.onTagClick(view, position2, b2);
                    }
                }
            }
        });

    }

    /**
     * Returns the inner adapter from the most recent bind, or null before any row has been bound.
     */
    public TagSortInSideGroupAdapter getInnerAdapter() {
        return innerAdapter;
    }

    private OnTagClickListener tagClickListener;

    public void setOnClickTagListener(OnTagClickListener onClickTagListener) {
        this.tagClickListener = onClickTagListener;
    }

    public interface OnTagClickListener {
        void onTagClick(View view, int position, IndexLableLetterBean bean);
    }

}
