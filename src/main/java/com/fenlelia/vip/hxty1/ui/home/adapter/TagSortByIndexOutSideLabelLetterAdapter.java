/*
 * Binds letter-group rows. Each row shows a title and a nested flexbox RecyclerView of tag chips,
 * and every bind builds a new inner TagSortByIndexInSideLabelLetterAdapter. Taps on an inner
 * chip's rl_tag are forwarded to OnTagClickListener with the position inside that group and the
 * tapped bean. The innerAdapter field keeps only the adapter created by the most recent bind.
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

import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

public class TagSortByIndexOutSideLabelLetterAdapter extends BaseQuickAdapter<OutSideIndexListLableLetterBean, BaseViewHolder> {
    /**
     * Overwritten on each convert call. With several groups on screen, it refers to the group that
     * was bound last, not necessarily the one the user tapped.
     */
    private TagSortByIndexInSideLabelLetterAdapter innerAdapter;

    public TagSortByIndexOutSideLabelLetterAdapter(@Nullable List<OutSideIndexListLableLetterBean> items) {
        //  设置布局
        super(LayoutRes2.item_tag_group, items);
    }


    @Override
    protected void convert(BaseViewHolder helper, OutSideIndexListLableLetterBean item, int position) {
        if (item == null) {
            return;
        }
        // INVISIBLE hides the index mark but keeps its space in the layout.
        helper.getView(IdRes2.index_mark).setVisibility(View.INVISIBLE);

        TextView tv = helper.getView(IdRes2.tv_group_title);
        tv.setText(item.getTitle());

        List<IndexLableLetterBean> dataList = item.getList();
        // A group with a null list clears the nested adapter and returns. This keeps a recycled
        // row from showing the previous group's tags.
        if (dataList == null) {
            ((RecyclerView) helper.getView(IdRes2.rv_tags)).setAdapter(null);
            return;
        }
        RecyclerView rlv = helper.getView(IdRes2.rv_tags);
        rlv.setLayoutManager(new FlexboxLayoutManager(mContext));
        innerAdapter = new TagSortByIndexInSideLabelLetterAdapter(dataList);
        rlv.setAdapter(innerAdapter);
        // position2 is the chip's index inside this group's list, not an index in the outer list.
        // Clicks on other child views are ignored.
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
     * Returns whichever inner adapter was created last, or null before any group with a non-null
     * list has been bound.
     */
    public TagSortByIndexInSideLabelLetterAdapter getInnerAdapter() {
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
