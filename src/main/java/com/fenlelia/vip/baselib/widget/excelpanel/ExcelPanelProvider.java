/*
 * Declares the callbacks for each region: the view type, holder creation and holder binding for
 * the left column, the top row and the major grid (addressed by row and column), plus header
 * creation and corner binding. BaseExcelPanelAdapter implements the view types and corner binding
 * and leaves the rest to its subclasses.
 */
package com.fenlelia.vip.baselib.widget.excelpanel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ExcelPanelProvider {
    int getLeftItemViewType(int position);

    RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position);

    int getTopItemViewType(int position);

    RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position);

    int getMajorItemViewType(int majorRow, int majorColumn);

    RecyclerView.ViewHolder onCreateMajorViewHolder(ViewGroup parent, int viewType);

    void onBindMajorViewHolder(RecyclerView.ViewHolder holder, int majorRow, int majorColumn);

    /**
     * 创建头部
     */
    View createHeaderView();

    void onBindCornerViewHolder(RecyclerView.ViewHolder holder, int position);
}
