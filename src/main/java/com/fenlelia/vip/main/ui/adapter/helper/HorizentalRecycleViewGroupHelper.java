/*
 * Sets up a horizontal RecyclerView whose item binding, optional header and optional footer come
 * from a subclass. The constructor either builds the layout manager, adapter, header and footer on
 * first use, or reuses the adapter already on the view and only swaps in the new list. A layout id
 * of 0 means no header or footer. Items bind through the adapter's owner, so the helper that last
 * took over the view does the binding.
 */
package com.fenlelia.vip.main.ui.adapter.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import listener.OnItemClickListener;

public abstract class HorizentalRecycleViewGroupHelper<T> {

    protected RecyclerView recyclerView;
    protected Context context;
    /**
     * The base class wires no clicks; subclasses call this listener from their own item click
     * handlers.
     */
    protected OnItemClickListener<T> listener;
    protected AnchorGroupAdapter adapter;


    /**
     * The abstract hooks run inside this constructor, before the subclass's field initializers and
     * constructor body. A subclass field assigned in initHeaderView therefore keeps its value only
     * if it has no initializer of its own.
     */
    public HorizentalRecycleViewGroupHelper(RecyclerView recyclerView, List<T> datas, OnItemClickListener<T> listener) {
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        this.listener = listener;

        // When the view already has an adapter, it is reused and only its data is replaced, so the
        // layout manager, header and footer are set up once. The cast requires that adapter to be
        // an AnchorGroupAdapter. The reused adapter is handed to this helper, so convertItem and
        // the header and footer binding come from the newest helper.
        if (recyclerView.getAdapter() != null) {
            adapter = (AnchorGroupAdapter) recyclerView.getAdapter();
            // The private owner field is reachable here because AnchorGroupAdapter is an inner
            // class of this helper.
            adapter.owner = this;
            if (getHeaderLayoutId() != 0 && adapter.getHeaderLayoutCount() > 0) {
                // The header container's first child is the header view inflated when the adapter
                // was created, so the new helper binds its fields to that same view.
                initHeaderView(adapter.getHeaderLayout().getChildAt(0));
            }
            if (getFooterLayoutId() != 0 && adapter.getFooterLayoutCount() > 0) {
                initFooterView(adapter.getFooterLayout().getChildAt(0));
            }
            adapter.setNewData(datas);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new AnchorGroupAdapter(getItemLayoutId(), datas);

            if (getHeaderLayoutId() != 0) {
                adapter.removeAllHeaderView();
                // Inflating against the RecyclerView without attaching gives the header layout
                // params sized for the RecyclerView.
                View headerView = LayoutInflater.from(context).inflate(getHeaderLayoutId(), recyclerView, false);
                // initHeaderView runs before the header is added, so any views the subclass keeps
                // are set before items bind.
                initHeaderView(headerView);
                if (headerView != null) {
                    // Index -1 appends the header, and the HORIZONTAL orientation lays out the
                    // header container side by side with the items.
                    adapter.addHeaderView(headerView, -1, LinearLayout.HORIZONTAL);
                }
            }

            if (getFooterLayoutId() != 0) {
                adapter.removeAllFooterView();
                View footerView = LayoutInflater.from(context).inflate(getFooterLayoutId(), recyclerView, false);
                initFooterView(footerView);
                if (footerView != null) {
                    adapter.addFooterView(footerView, -1, LinearLayout.HORIZONTAL);
                }
            }

            recyclerView.setAdapter(adapter);
        }
    }

    public abstract int getItemLayoutId();

    public abstract int getHeaderLayoutId();

    public abstract int getFooterLayoutId();

    public abstract void initHeaderView(View headerView);

    public abstract void initFooterView(View footerView);

    public abstract void convertItem(BaseViewHolder holder, T data, int position);

    public class AnchorGroupAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        /**
         * Starts as the helper that created the adapter, and is replaced when a later helper
         * reuses that adapter.
         */
        private HorizentalRecycleViewGroupHelper<T> owner = HorizentalRecycleViewGroupHelper.this;

        public AnchorGroupAdapter(int layoutResId, @Nullable List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item, int position) {
            owner.convertItem(helper, item, position);
        }
    }

}
