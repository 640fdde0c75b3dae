/*
 * Backs a spreadsheet-style panel with three data sets: a left column list, a top row list and a
 * grid of major rows. Each set is shown by its own RecyclerView adapter, built in the constructor
 * with this object as the provider. The setters store a list and pass it to its adapter.
 * setAllData sets all three, resets the attached ExcelPanel's header offset and scroll, and
 * creates the header view once. Panel-facing calls are skipped until setExcelPanel attaches a
 * panel, and the header size setters must come before the setAllData call that first creates the
 * header.
 */
package com.fenlelia.vip.baselib.widget.excelpanel;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseExcelPanelAdapter<T, L, M> implements ExcelPanelProvider {

    protected List<L> leftData;

    protected List<T> topData;

    /**
     * The outer list holds rows and each inner list holds the cells of one row; rows may differ in
     * length, since getMajorItem checks each row's own size.
     */
    protected List<List<M>> majorData;


    private RecyclerViewAdapter leftAdapter;

    private RecyclerViewAdapter topAdapter;

    private RecyclerViewAdapter majorAdapter;

    protected RecyclerView.OnScrollListener onScrollListener;

    protected int majorOffset = 0;
    private ExcelPanel excelPanel;
    private View headerView;
    private Context context;
    private int headerHeight;
    private int headerWidth;

    public BaseExcelPanelAdapter(Context context) {
        this.context = context;
        // The data fields are still null here, so the adapters start with null lists until the
        // setters supply data.
        initAdapters();
    }

    private void initAdapters() {
        topAdapter = new TopRecyclerViewAdapter<>(context, topData, this);
        leftAdapter = new LeftRecyclerViewAdapter<>(context, leftData, this);
        majorAdapter = new MajorRecyclerViewAdapter<>(context, majorData, this);
    }

    public void setLeftData(List<L> leftList) {
        leftData = leftList;
        leftAdapter.setData(leftData);
    }

    public void setMajorData(List<List<M>> majorData) {
        this.majorData = majorData;
        majorAdapter.setData(this.majorData);
    }

    /**
     * 设置头部高度
     */
    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public void setTopData(List<T> topList) {
        topData = topList;
        topAdapter.setData(topData);
    }

    /**
     * Every top, major and left cell reports the same view type 2 unless a subclass overrides
     * these three methods.
     */
    @Override
    public int getTopItemViewType(int position) {
        return 2;
    }

    @Override
    public int getMajorItemViewType(int majorRow, int majorColumn) {
        return 2;
    }

    @Override
    public int getLeftItemViewType(int position) {
        return 2;
    }

    @Override
    public void onBindCornerViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Without an attached panel the corner holder is left unbound.
        if (excelPanel != null) {
            excelPanel.bindCornerViewHolder(viewHolder, position);
        }
    }

    /**
     * 移除底部视图
     */
    public void removeFooter() {
        if (topAdapter != null && majorAdapter != null&&excelPanel!=null) {
            // Acts only when either adapter has a footer, and then clears both footers and tells
            // the panel it has none.
            if (topAdapter.getFooterViewsCount() > 0 || majorAdapter.getFooterViewsCount() > 0) {
                topAdapter.setFooterView(null);
                majorAdapter.setFooterView(null);
                excelPanel.setHasFooter(false);
            }
        }
    }

    /**
     * 移除顶部视图
     */
    public void removeHeader() {
        if (topAdapter != null && majorAdapter != null&&excelPanel!=null) {
            if (topAdapter.getHeaderViewsCount() > 0 || majorAdapter.getHeaderViewsCount() > 0) {
                topAdapter.setHeaderView(null);
                majorAdapter.setHeaderView(null);
                excelPanel.setHasHeader(false);
                // Besides clearing both headers, this moves the panel's header offset to minus 30
                // dp in pixels; the next setAllData puts it back to 0.
                excelPanel.setHeaderOffset(-ExcelUtils.dpToPx(30, context));
            }
        }
    }

    public L getLeftItem(int row) {
        // Returns null for an empty list and for any row outside 0..size-1, e.g. row 3 of a 3-item
        // list.
        if (ExcelUtils.isEmpty(leftData) || row < 0 || row >= leftData.size()) {
            return null;
        }
        return leftData.get(row);
    }

    public RecyclerViewAdapter getLeftAdapter() {
        return leftAdapter;
    }

    public M getMajorItem(int majorRow, int majorColumn) {
        // Returns null when the grid or the requested row is empty or either index is out of
        // range, so a short row yields null for columns past its end.
        if (ExcelUtils.isEmpty(majorData) ||
                majorRow < 0 ||
                majorRow >= majorData.size() ||
                ExcelUtils.isEmpty(majorData.get(majorRow)) ||
                majorColumn < 0 ||
                majorColumn >= majorData.get(majorRow).size()
        ) {
            return null;
        }
        return majorData.get(majorRow).get(majorColumn);
    }

    public T getTopItem(int position) {
        if (ExcelUtils.isEmpty(topData) || position < 0 || position >= topData.size()) {
            return null;
        }
        return topData.get(position);
    }

    public RecyclerViewAdapter getTopAdapter() {
        return topAdapter;
    }

    public RecyclerViewAdapter getMajorAdapter() {
        return majorAdapter;
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
        if (majorAdapter != null && majorAdapter instanceof MajorRecyclerViewAdapter) {
            ((MajorRecyclerViewAdapter) majorAdapter).setOnScrollListener(onScrollListener);
        }
    }

    public boolean isLastMajorRow(int row) {
        // True only for the final index, e.g. row 4 when there are 5 major rows; always false for
        // an empty grid.
        return !ExcelUtils.isEmpty(majorData) && majorData.size() - 1 == row;
    }

    public final void notifyAllDataChanged() {
        topAdapter.notifyDataSetChanged();
        leftAdapter.notifyDataSetChanged();
        ((MajorRecyclerViewAdapter) majorAdapter).refresh();
    }

    public void setAllData(List<L> leftList, List<T> topList, List<List<M>> majorList) {
        setLeftData(leftList);
        setTopData(topList);
        setMajorData(majorList);
        if (excelPanel != null) {
            // Each full data reset returns the header offset to 0 and the scroll to the start,
            // undoing removeHeader's negative offset.
            excelPanel.setHeaderOffset(0);
            excelPanel.resetScroll();
        }
        // The header is built only when all three lists are non-empty, a panel is attached and no
        // header exists yet; its size is taken from headerWidth and headerHeight at that moment,
        // so later size changes do not resize it.
        if (!ExcelUtils.isEmpty(leftList) && !ExcelUtils.isEmpty(topList) && excelPanel != null
                && !ExcelUtils.isEmpty(majorList) && headerView == null) {
            headerView = createHeaderView();
            excelPanel.addView(headerView, new FrameLayout.LayoutParams(headerWidth, headerHeight));
        } else if (headerView != null) {
            if (ExcelUtils.isEmpty(leftList)) {
                headerView.setVisibility(View.GONE);
            } else {
                headerView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setMajorOffset(int offset) {
        this.majorOffset = offset;
        if (majorAdapter != null && majorAdapter instanceof MajorRecyclerViewAdapter) {
            ((MajorRecyclerViewAdapter) majorAdapter).setMajorOffset(offset);
        }
    }

    public void setExcelPanel(ExcelPanel excelPanel) {
        this.excelPanel = excelPanel;
    }


    /**
     * 设置头部宽度
     */
    public void setHeaderWidth(int headerWidth) {
        this.headerWidth = headerWidth;
    }
}
