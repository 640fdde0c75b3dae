/*
 * Shows anchor live records grouped by date. Each outer row holds a date label and a horizontal
 * inner RecyclerView backed by AnchorRecordSubAdapter. convert first sets the row's spacing for
 * its place in the list, then binds the inner list, reusing any layout manager and adapter a
 * recycled row already has. Taps on inner records are forwarded to this adapter's item child click
 * listener, so one listener on the outer adapter handles every record.
 */
package com.fenlelia.vip.hxty1.ui.personal.adapter.anchor;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.anchor.AnchorRecordGroup;

import java.util.ArrayList;
import java.util.List;

import app.resources.DimenRes;
import anchorresources.IdRes2;
import anchorresources.LayoutRes2;

/**
 * 主播战绩 直播 2级列表
 */
public class AnchorRecordNewAdapter extends BaseQuickAdapter<AnchorRecordGroup, BaseViewHolder> {
    private Context context;
    private int topSpacing;  // 上间距
    private int bottomSpacing;  // 底部间距

    public AnchorRecordNewAdapter(Context context, List<AnchorRecordGroup> data) {
        super(LayoutRes2.m1k, data);
        this.context = context;
        // Both gaps are read once and truncated to whole pixels. getDimension already scales the
        // dp value to the device density.
        topSpacing = (int)context.getResources().getDimension(DimenRes.dp_20);
        bottomSpacing = (int)context.getResources().getDimension(DimenRes.dp_8);
    }

    /**
     * 绑定内层 列表
     */
    private void bindInnerList(BaseViewHolder helper,
                               AnchorRecordGroup item,
                               int pos){
        if (item == null){
            return;
        }

        helper.setText(IdRes2.m1q,item.getDate());
        RecyclerView recyclerViewInner = helper.getView(IdRes2.y1);
        // The layout manager and inner adapter are created only on a row view's first bind. Later
        // binds of the recycled view keep them and only swap the data.
        if (recyclerViewInner.getLayoutManager() == null){
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
            linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewInner.setLayoutManager(linearLayoutManager2);
        }
        AnchorRecordSubAdapter recordSubAdapter;
        if (recyclerViewInner.getAdapter() == null){
            recordSubAdapter = new AnchorRecordSubAdapter(context, new ArrayList<>());
            recyclerViewInner.setAdapter(recordSubAdapter);
        }else{
            // The cast requires this inner RecyclerView to hold an AnchorRecordSubAdapter, which
            // is the only adapter this method ever sets on it.
            recordSubAdapter = (AnchorRecordSubAdapter) recyclerViewInner.getAdapter();
        }
        // Set once per inner adapter. The child click listener is looked up at tap time, so one
        // set on the outer adapter after binding is still used.
        if (recordSubAdapter.getOnItemClickListener() == null){
            recordSubAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter passed on is the inner AnchorRecordSubAdapter, and position is
                    // the record's index within that day's list, not the outer row position.
                    if (getOnItemChildClickListener()!=null) {
                        getOnItemChildClickListener().onItemChildClick(adapter, view, position);
                    }
                }
            });
        }
        recordSubAdapter.setNewData(item.getList());
        recordSubAdapter.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorRecordGroup item, int pos) {
        View firstSpace = helper.getView(IdRes2.uk);
        if (firstSpace != null){
            // The cast requires the uk view to sit directly inside a FrameLayout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)firstSpace.getLayoutParams();
            // Only the first row gets the top gap. Other rows reset the margin to 0, because a
            // recycled view may still carry the gap from position 0.
            if(pos == 0){
                params.topMargin = topSpacing;
            }else{
                params.topMargin = 0;
            }
            firstSpace.setLayoutParams(params);
        }

        // Bottom padding follows the same reset rule: with 5 groups only pos 4 gets bottomSpacing.
        // Left, top and right padding are kept as they are.
        if (getItemCount() > 0 && pos == getItemCount() - 1) {
            helper.itemView.setPadding(helper.itemView.getPaddingLeft(), helper.itemView.getPaddingTop(), helper.itemView.getPaddingRight(), bottomSpacing);
        } else {
            helper.itemView.setPadding(helper.itemView.getPaddingLeft(), helper.itemView.getPaddingTop(), helper.itemView.getPaddingRight(), 0);

        }
        bindInnerList(helper,item,pos);
    }

}
