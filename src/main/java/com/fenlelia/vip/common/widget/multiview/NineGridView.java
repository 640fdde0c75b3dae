/*
 * Lays out up to nine image views in a grid of square cells, with the column count chosen from how
 * many pictures there are. setAdapter rebuilds the children from the adapter's image list and asks
 * the shared static loader to fill each one. onMeasure sizes every cell from the width, and
 * onLayout places the cells row by row from those measured sizes.
 */
package com.fenlelia.vip.common.widget.multiview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Up to nine pictures in a square grid: one picture fills a row, four make two by two, the rest
 * three a row. The images load through the loader set once for the app.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX = 9;
    /**
     * Shared by every grid. It must be set before setAdapter, because images are requested only
     * while the children are being created.
     */
    private static GridImageLoader imageLoader;
    private final int spacing;
    private NineGridAdapter adapter;

    public interface GridImageLoader {
        Bitmap getCachedBitmap(String url);

        void displayImage(Context context, ImageView imageView, String url, int defaultImgId, int nullImgId);
    }

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Equal to 4 dp in pixels, for example 12 px at density 3. It is the gap both between
        // columns and between rows.
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(GridImageLoader loader) {
        imageLoader = loader;
    }

    public void setAdapter(NineGridAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<NineGridImageInfo> images = adapter == null ? null : adapter.getImages();
        if (images == null) {
            return;
        }
        for (int i = 0; i < Math.min(MAX, images.size()); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Reads this.adapter at click time, so after a later setAdapter a click reaches the
            // new adapter's listener.
            imageView.setOnClickListener(v -> {
                if (this.adapter != null && this.adapter.getListener() != null) {
                    this.adapter.getListener().onFaceClick(position);
                }
            });
            addView(imageView);
            // A null entry still gets its view, so each later picture keeps its own index.
            if (imageLoader != null && images.get(i) != null) {
                imageLoader.displayImage(getContext(), imageView, images.get(i).thumbnailUrl, 0, 0);
            }
        }
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        // One picture takes one column, two or four take two, and any other count takes three. For
        // example, 5 pictures give 3 columns in 2 rows.
        return count == 1 ? 1 : count == 4 || count == 2 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int cols = columns();
        int rows = (count + cols - 1) / cols;
        // Example: width 300, no padding, spacing 12 and 3 columns give (300 - 24) / 3 = 92 px
        // cells. Five pictures then measure 2 * 92 + 12 = 196 px tall.
        int cell = (width - getPaddingLeft() - getPaddingRight() - spacing * (cols - 1)) / cols;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(width, rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cols = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child was measured to the same square, so its width serves as both the cell
            // size and the step between cells.
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % cols) * (cell + spacing);
            int top = getPaddingTop() + (i / cols) * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
