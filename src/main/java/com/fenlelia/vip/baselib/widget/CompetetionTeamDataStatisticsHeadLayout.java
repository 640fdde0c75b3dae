/*
 * Shows a titled four-column grid of team statistics that can collapse to a leading run of its
 * items. initView inflates the layout, wires the toggle and installs the inner adapter. setData
 * stores the list and works out how many leading items the collapsed state shows. The toggle flips
 * expanded and asks the adapter to rebuild. The inner adapter reads totalCount, collapsedCount and
 * expanded from the outer view through getDefItemCount, so those three fields decide how many
 * cells appear.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.CompetetionDataBean;
import com.fenlelia.vip.baselib.data.MatchEnum;

import java.util.List;

import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class CompetetionTeamDataStatisticsHeadLayout extends LinearLayout implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView titleText;
    private TextView toggleButton;
    private CompetetionTeamDataGridAdapter adapter;
    /**
     * Size of the last list passed to setData; this is the number of cells shown when expanded.
     */
    private int totalCount;
    /**
     * Cells shown when collapsed: the index of the first item whose isSelect is false. If no such
     * item exists, it keeps the value it had before the loop, which starts at 0.
     */
    private int collapsedCount;
    private boolean expanded = false; // 初始状态为折叠

    public CompetetionTeamDataStatisticsHeadLayout(Context context) {
        super(context);
        initView();
    }

    public CompetetionTeamDataStatisticsHeadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompetetionTeamDataStatisticsHeadLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.mcw, this, true);
        recyclerView = findViewById(IdRes2.w8);
        titleText = findViewById(IdRes2.n);
        toggleButton = findViewById(IdRes2.wi);
        toggleButton.setOnClickListener(this);

        // 设置标题
        titleText.setText("战队数据");

        setupRecyclerView();

    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4)); // 4列
        adapter = new CompetetionTeamDataGridAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<CompetetionDataBean.DataItem> data, int sportType) {
        totalCount = data.size();


        // For the CS sport type the toggle is hidden and the collapsed count starts as the full
        // size, although the loop below can still lower it.
        if(sportType == MatchEnum.CS.code)
        {
            toggleButton.setVisibility(View.GONE);
            collapsedCount = totalCount;
        }
        // Example: flags true, true, false, true give collapsedCount 2, so two cells show until
        // the view is expanded.
        for (int i = 0; i < data.size(); i++) {

            if (!data.get(i).isSelect) {
                collapsedCount = i;
                break;  // 找到第一个未选中的项就可以退出循环
            }

        }

        // setNewData replaces the adapter's list, but how many cells appear still comes from
        // getDefItemCount.
        adapter.setNewData(data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes2.wi) {
            // 切换展开/折叠状态
            expanded = !expanded;
            // A full refresh is needed because flipping expanded changes getDefItemCount while the
            // list itself stays the same.
            adapter.notifyDataSetChanged();

            // 更新图标
            toggleButton.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, expanded ? DrawableIds.m40 : DrawableIds.m4k, 0

            );
        }
    }

    /**
     * The adapter is an inner (non-static) class so that getDefItemCount can read the outer view's
     * counters and flag.
     */
    public class CompetetionTeamDataGridAdapter extends BaseQuickAdapter<CompetetionDataBean.DataItem, BaseViewHolder> {
        public CompetetionTeamDataGridAdapter() {
            super(LayoutRes2.mgz);
        }

        @Override
        protected void convert(BaseViewHolder helper, CompetetionDataBean.DataItem item, int position) {

            item.isSelect = true;
            helper.getView(IdRes2.eu).setSelected(item.isSelect);

            // Binds the item's two values to the cell's two text views.
            helper.setText(IdRes2.eo, item.firstValue);
            helper.setText(IdRes2.gl, item.secondValue);
        }

        @Override
        protected int getDefItemCount() {
            // Replaces the count the base adapter would take from the list. With totalCount 5 and
            // collapsedCount 2, only two cells are laid out until expanded is true.
            return expanded ? totalCount : collapsedCount;
        }
    }
}
