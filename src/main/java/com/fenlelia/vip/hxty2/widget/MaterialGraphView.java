/*
 * Hosts a pager of chart pages: page 0 shows a line chart and every later page shows a bar chart.
 * bindData stores the list and the type, sets up the banner without looping, and jumps to the
 * requested page. refreshData rebinds the stored list with a new type. ItemViewFactory reads the
 * shared viewType when it binds each page. It casts each page's data according to the chart view
 * it built for that page.
 */
package com.fenlelia.vip.hxty2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fenlelia.vip.common.widget.MaterialBarView;
import com.fenlelia.vip.common.widget.MaterialLineChatView;
import com.fenlelia.vip.common.widget.banner.MZBannerView;
import com.fenlelia.vip.hxty2.entity.BarInfo;
import com.fenlelia.vip.hxty2.entity.MaterialLineChatViewData;

import java.util.List;

import app.resources2.DimenRes;
import app.resources2.DrawableIds;
import app.resources2.LayoutRes2;

import ui.adapter2.ViewBinder;
import ui.adapter2.ViewHolderProvider;

/**
 * Material chart page container.
 */
public class MaterialGraphView<T> extends FrameLayout {
    private MZBannerView bannerView;
    /**
     * Type from the latest bindData or refreshData call. ItemViewFactory reads it only at bind
     * time, so any page bound later sees the newest value.
     */
    private int viewType;
    private DataListener<T> listener;
    /**
     * The last list passed to bindData that had at least one element. refreshData redraws from
     * this list.
     */
    private List<T> dataList;

    public MaterialGraphView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MaterialGraphView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialGraphView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Initializes the view.
     */
    private void initView(Context context) {
        // Inflated with attachToRoot false and then added by hand, so the layout's root (cast to
        // MZBannerView) becomes this frame's only child.
        bannerView = (MZBannerView) LayoutInflater.from(context).inflate(LayoutRes2.material_graph_banner, this, false);
        addView(bannerView);
        bannerView.setIndicatorRes(DrawableIds.banner_indicator_normal, DrawableIds.banner_indicator_selected);
    }

    /**
     * Writes the type into each non-null bar item in place. A null or empty list is left
     * untouched, and null entries are skipped.
     */
    private void applyType(List<? extends BarInfo> list, int type) {
        if (list == null || list.isEmpty()) {
            return;
        }

        for (BarInfo barInfo : list) {
            if (barInfo != null) {
                barInfo.setType(type);
            }
        }
    }

    /**
     * A null listener is ignored. Any other listener is passed to the banner so callers can follow
     * which chart page is shown.
     */
    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (listener == null || bannerView == null) {
            return;
        }

        bannerView.addPageChangeListener(listener);
    }

    /**
     * Binds data to the view.
     */
    public void bindData(List<T> dataList, int type, int position) {
        // A null or empty list returns here, so the previous pages and the stored list stay as
        // they were.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        try {
            this.dataList = dataList;
            this.viewType = type;
            bannerView.setCanLoop(false);
            // The indicator dots appear only for two or more pages. With one page, size() > 1 is
            // false and the dots are hidden.
            bannerView.setIndicatorVisible(dataList.size() > 1);
            bannerView.setPages(dataList, new ViewHolderProvider() {
                @Override
                public ViewBinder createViewHolder() {
                    return new ItemViewFactory();
                }
            });
            // The dp_25 dimension is converted to pixels and truncated to an int, then used as the
            // indicator's bottom padding.
            int indicatorHeight = (int) bannerView.getContext().getResources().getDimension(DimenRes.dp_25);
            bannerView.setIndicatorPadding(0, 0, 0, indicatorHeight);
            bannerView.start();
            // The jump to the caller's page happens after start(). Any exception during setup is
            // printed and swallowed, which leaves the banner as far as it got.
            bannerView.setCurrentItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the displayed data.
     */
    public void refreshData(int type, int position) {
        // When no list has been stored yet, only the type is updated and nothing is redrawn.
        this.viewType = type;
        if (dataList != null) {
            bindData(dataList, type, position);
        }
    }

    public void setListener(DataListener<T> listener) {
        this.listener = listener;
    }

    public interface DataListener<K> {

    }

    /**
     * Builds and fills one banner page. Position 0 gets a MaterialLineChatView and any other
     * position gets a MaterialBarView.
     */
    public class ItemViewFactory implements ViewBinder<T> {

        @Override
        public View createView(Context context, int position) {
            if (position == 0) {
                return new MaterialLineChatView(context);
            } else {
                return new MaterialBarView(context);
            }
        }

        @Override
        public void bindView(final Context context, int position, T data, View view) {
            if (data == null) {
                return;
            }
            // Branches on the view's class, which createView chose by position. So position 0
            // expects MaterialLineChatViewData and every other page expects a List<BarInfo>, or
            // the cast fails.
            if (view != null && view instanceof MaterialLineChatView) {
                MaterialLineChatViewData materialLineChatViewData = (MaterialLineChatViewData) data;
                // viewType 0 labels the line chart "win" and any other type labels it "RES".
                materialLineChatViewData.setType(viewType == 0 ? "win" : "RES");
                ((MaterialLineChatView) view).bindData(materialLineChatViewData);
            } else if (view != null && view instanceof MaterialBarView) {
                // Unchecked cast; applyType then stamps viewType onto each bar item before the
                // chart receives the list.
                List<BarInfo> barInfoList = (List<BarInfo>) data;
                applyType(barInfoList, viewType);
                ((MaterialBarView) view).setData(barInfoList);
            }
        }
    }
}
