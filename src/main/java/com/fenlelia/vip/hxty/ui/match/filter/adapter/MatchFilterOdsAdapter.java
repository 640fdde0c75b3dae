/*
 * Lays out odds filter groups, where each row is an optional title above a fixed three-column grid
 * of odds options. OdsTitleViewHolder builds a MatchEventOdsFilterItemAdapter and its grid in
 * init. Its bindData then sets the title and replaces the nested list. The type given at
 * construction is forwarded to the nested adapter, which puts it into every selection event.
 */
package com.fenlelia.vip.hxty.ui.match.filter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.base.recycler.BaseRecyclerAdapter;
import com.fenlelia.vip.baselib.base.recycler.BaseViewHolder;
import com.fenlelia.vip.baselib.base.recycler.decorate.GridItemCustomDecoration;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.hxty.data.MatchFilterOdsTitleListBean;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class MatchFilterOdsAdapter extends BaseRecyclerAdapter<MatchFilterOdsTitleListBean> {
    /**
     * Used by both the layout manager and the decoration, so the nested grid always has three
     * columns.
     */
    private final int spanCount = 3;
    /**
     * Forwarded as the nested adapter's filterType.
     */
    private int type;

    public MatchFilterOdsAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder<MatchFilterOdsTitleListBean> createItemViewHolder(ViewGroup parent, int viewType) {
        return new OdsTitleViewHolder(getContext(), parent, LayoutRes2.item_match_filter_group);
    }

    class OdsTitleViewHolder extends BaseViewHolder<MatchFilterOdsTitleListBean> {

        MatchEventOdsFilterItemAdapter odsAdapter;

        public OdsTitleViewHolder(Context context, ViewGroup parent, @LayoutRes int resId) {
            super(context, parent, resId);
        }

        @Override
        protected void init(Context context) {
            super.init(context);
            RecyclerView rvCategory = findView(IdRes2.rv_list);
            odsAdapter = new MatchEventOdsFilterItemAdapter(context,type);
            rvCategory.setAdapter(odsAdapter);
            rvCategory.setLayoutManager(new GridLayoutManager(context, spanCount));
            // Passing false gives 4 dp horizontal spacing once the int cast truncates 4.5f; this
            // class never takes the 2 dp branch.
            rvCategory.addItemDecoration(createDecoration(false));
        }

        private GridItemCustomDecoration createDecoration(boolean isSpecial) {
            GridItemCustomDecoration decoration = new GridItemCustomDecoration(spanCount);
            decoration.setVerticalSpacing(DensityUtils.dp2px(5));
            decoration.setHorizontalSpacing(DensityUtils.dp2px((int) (isSpecial ? 2.5f : 4.5f)));
            decoration.setVerticalEdge(DensityUtils.dp2px(10));
            decoration.setHorizontalEdge(DensityUtils.dp2px(5));
            return decoration;
        }

        @Override
        public void bindData(MatchFilterOdsTitleListBean matchFilterDataTitle) {

            // A non-empty title is shown at 14 sp, since TextView.setTextSize(float) uses sp
            // units. A null or empty title hides the header.
            if (!TextUtils.isEmpty(matchFilterDataTitle.getTitle())) {
                showView(IdRes2.tv_title);
                setText(IdRes2.tv_title, matchFilterDataTitle.getTitle());
                setTitleSize(IdRes2.tv_title, 14f);
            } else {
                hideView(IdRes2.tv_title);
            }
            odsAdapter.replaceItems(matchFilterDataTitle.getResultList());
        }

        /**
         * Resizes only TextView targets and ignores a missing view or any other view type. The
         * size is unboxed from Float, so a null value would throw.
         */
        public void setTitleSize(int viewId, Float size) {
            View view = findView(viewId);
            if (view != null && view instanceof TextView) {
                ((TextView) view).setTextSize(size);
            }
        }
    }
}
