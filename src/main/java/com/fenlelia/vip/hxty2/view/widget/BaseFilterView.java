/*
 * Full-size overlay on a translucent dark background holding a grid of filter items, one of which
 * is selected at a time. Tapping a new item clears the previous selection, selects it and reports
 * onExpandChanged(true), while a click on the overlay reports onExpandChanged(false).
 * getCurrentSelect returns the league id of the first selected item. Subclasses change the grid
 * through getColumnCount and getDefaultData, which init calls from the constructor, before any
 * subclass field initializers have run.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.hxty2.model.entity.MaterialFilter;
import com.fenlelia.vip.hxty2.view.ui.adapter.MaterialFilterAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenUtils;

import app.resources.DimenRes;
import res.IdRes;
import res.LayoutRes;

public class BaseFilterView extends FrameLayout {
    protected RecyclerView recyclerView;
    protected MaterialFilterAdapter adapter;
    protected ViewGroup container;
    protected FilterListener listener;
    protected int screenWidth;
    protected float dpUnit;

    /**
     * Starts at 0, so a first tap on position 0 returns early without marking that item, even if
     * nothing is shown as selected.
     */
    protected int selectedPosition = 0;

    public BaseFilterView(@NonNull Context context) {
        super(context);
        init(context);
        // init must come first: initListeners attaches to the adapter that init creates.
        initListeners();
    }

    public BaseFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initListeners();
    }

    public BaseFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initListeners();
    }

    protected void initListeners() {
        // A click on this view itself means a dismiss without a change, so the listener gets
        // false.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onExpandChanged(false);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    TouchFeedback.INSTANCE.vibrate();
                    List<MaterialFilter> dataList = BaseFilterView.this.adapter.getData();
                    MaterialFilter model = dataList.get(position);
                    // Tapping the item already at selectedPosition does nothing; the selection
                    // cannot be cleared this way.
                    if (position == selectedPosition) {
                        return;
                    }
                    // The bounds check keeps a stale index from failing after the data has been
                    // replaced with a shorter list.
                    if (selectedPosition >= 0 && selectedPosition < dataList.size()) {
                        MaterialFilter selectedModel = dataList.get(selectedPosition);
                        if (selectedModel != null) {
                            selectedModel.setSelected(false);
                        }
                    }

                    // After the clear above the new item is normally unselected, so the toggle
                    // turns it on; selectedPosition is updated only after the refresh.
                    model.setSelected(!model.isSelected());
                    BaseFilterView.this.adapter.notifyDataSetChanged();
                    selectedPosition = position;
                    notifyListener();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void hide() {
        this.setVisibility(View.GONE);
    }

    protected void init(Context context) {
        this.setBackgroundColor(Color.parseColor("#66000000"));
        screenWidth = ScreenUtils.getScreenWidth(context);
        dpUnit = this.getResources().getDimension(DimenRes.dp_1);
        // Inflated without attaching and then added, so the container is a direct child of this
        // FrameLayout.
        container = (ViewGroup) LayoutInflater.from(context).inflate(LayoutRes.view_material_filter_zone, this, false);
        addView(container);
        recyclerView = findViewById(IdRes.rv_lists);
        // getColumnCount is virtual and runs during construction, so an override must not depend
        // on subclass fields.
        recyclerView.setLayoutManager(new GridLayoutManager(BaseFilterView.this.getContext(), getColumnCount()));
        adapter = new MaterialFilterAdapter(LayoutRes.item_filter_zone);
        recyclerView.setAdapter(adapter);
        // Rows are separated by 12dp, passed below as the decoration's topSpacing argument.
        int verticalSpace = (int) (12 * dpUnit);
        // Remaining width after the 70dp items and 32dp of padding, split across the gaps between columns
        int horizontalSpace = (int) ((screenWidth - (32 * dpUnit + 70 * getColumnCount() * dpUnit)) / (getColumnCount() - 1));
        // Example: a 1080px screen with dpUnit 3 and 4 columns gives (1080 - (96 + 840)) / 3 =
        // 48px between columns; note the constructor takes topSpacing before spacing.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(getColumnCount(), verticalSpace, horizontalSpace));
        // The initial items come from getDefaultData, an empty list unless a subclass supplies
        // one.
        adapter.setNewData(getDefaultData());
    }

    protected void notifyListener() {
        if (null != listener) {
            listener.onExpandChanged(true);
        }
    }

    public void show() {
        this.setVisibility(View.VISIBLE);
    }

    protected int getColumnCount() {
        return 4;
    }

    /**
     * Returns the first selected item's league id, or "" when there is no adapter, no data or no
     * selection.
     */
    public String getCurrentSelect() {
        if (adapter != null) {
            List<MaterialFilter> data = adapter.getData();
            if (data != null) {
                for (MaterialFilter model : data) {
                    if (model != null && model.isSelected()) {
                        return model.getLeagueId();
                    }
                }
            }
        }
        return "";
    }

    protected List<MaterialFilter> getDefaultData() {
        return new ArrayList<>();
    }


    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public interface FilterListener {
        /**
         * true after a new item is selected, false after a click on the overlay background.
         */
        void onExpandChanged(boolean dataChanged);
    }

    public static class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private int topSpacing;

        public GridSpaceItemDecoration(int spanCount, int topSpacing, int spacing) {
            this.spanCount = spanCount;
            this.topSpacing = topSpacing;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Items not yet bound to an adapter position fall back to their layout position.
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            }
            int column = position % spanCount;

            // Each column gets left = column*spacing/spanCount and right = spacing -
            // (column+1)*spacing/spanCount; with spacing 48 and 4 spans, columns get (0,36),
            // (12,24), (24,12), (36,0), so every item loses 36px and each gap adds up to 48px.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get the top gap, so the grid starts flush with its top
            // edge.
            if (position >= spanCount) {
                outRect.top = topSpacing;
            }
        }
    }
}
