/*
 * Lays out competition filter groups. Each row is an optional title above a nested grid of
 * competitions, plus a bottom view shown only on the last row. The outer adapter creates
 * SubTitleViewHolders. Each holder's init wires a MatchEventFilterItemAdapter, a GridLayoutManager
 * with spanCount columns and a spacing decoration once. Its bindData updates the title, the bottom
 * view, the decoration edge and the nested list for the bound group. Selection state lives on the
 * beans, and the nested cells report clicks through LiveEventBus.
 */
package com.fenlelia.vip.hxty.ui.match.filter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.base.recycler.BaseRecyclerAdapter;
import com.fenlelia.vip.baselib.base.recycler.BaseViewHolder;
import com.fenlelia.vip.baselib.base.recycler.decorate.GridItemCustomDecoration;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.hxty.data.MatchFilterDataTitleListBean;

import filterutil.MatchFilterUtils;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/**
 * 筛选赛事列表
 */

public class MatchFilterSubAdapter extends BaseRecyclerAdapter<MatchFilterDataTitleListBean> {

    private int filterType;
    /**
     * Column count of the nested grid and also the nested adapter's layoutStyle, so a count of 1
     * gives the single-row cell layout.
     */
    private int spanCount;
    /**
     * Combined with filterType in MatchFilterUtils.isSpecialCode to choose 2 dp instead of 4 dp
     * horizontal spacing.
     */
    private int displayMode;

    public MatchFilterSubAdapter(Context context, int filterType, int spanCount, int displayMode) {
        super(context);
        this.filterType = filterType;
        this.spanCount = spanCount;
        this.displayMode = displayMode;
    }

    @Override
    public BaseViewHolder<MatchFilterDataTitleListBean> createItemViewHolder(ViewGroup parent, int viewType) {
        return new SubTitleViewHolder(getContext(), parent, LayoutRes2.item_match_filter_group);
    }


    class SubTitleViewHolder extends BaseViewHolder<MatchFilterDataTitleListBean> {

        MatchEventFilterItemAdapter eventAdapter;
        GridItemCustomDecoration decoration;

        public SubTitleViewHolder(Context context, ViewGroup container, @LayoutRes int resId) {
            super(context, container, resId);
        }

        @Override
        protected void init(Context context) {
            super.init(context);
            RecyclerView rvCategory = findView(IdRes2.rv_list);
            eventAdapter = new MatchEventFilterItemAdapter(context, filterType, spanCount);
            rvCategory.setAdapter(eventAdapter);
            rvCategory.setLayoutManager(new GridLayoutManager(context, spanCount));
            decoration = createDecoration(MatchFilterUtils.isSpecialCode(displayMode, filterType));
            rvCategory.addItemDecoration(decoration);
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
        public void bindData(MatchFilterDataTitleListBean matchFilterDataTitle) {

            // Compares the position with the last adapter index. For example, with 4 groups only
            // position 3 shows view_bottom, and the else branch hides it again when a holder is
            // recycled to another row.
            if (getPosition() == getAdapterItemCount() - 1) {
                showView(IdRes2.view_bottom);
            } else {
                hideView(IdRes2.view_bottom);
            }

            // Follows the same title rule as the country groups, except that "热" becomes "热门赛事".
            // getTitle() is dereferenced before the empty check, so it must not be null.
            if (MatchFilterUtils.isDefaultCode(filterType)) {
                if (matchFilterDataTitle.getTitle().equals("热")) {
                    setText(IdRes2.tv_title, "热门赛事");
                    showView(IdRes2.tv_title);
                } else if (TextUtils.isEmpty(matchFilterDataTitle.getTitle())) {
                    hideView(IdRes2.tv_title);
                } else {
                    setText(IdRes2.tv_title, matchFilterDataTitle.getTitle());
                    showView(IdRes2.tv_title);
                }
            } else {
                hideView(IdRes2.tv_title);
            }

            // indexOf returns the first equal group's index, or -1 if there is none. Both values
            // are below size(), so the condition holds on every bind.
            int indexOfItem = getItems().indexOf(matchFilterDataTitle);
            if (indexOfItem < getItems().size()) {
                decoration.setBottomEdge(0);
            }
            // Swaps the whole nested list for this group's competitions; the cells then read and
            // toggle selection on those same beans.
            eventAdapter.replaceItems(matchFilterDataTitle.getResultList());
        }


    }

}
