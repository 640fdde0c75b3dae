/*
 * Grid adapter for a list of image URLs that sizes its grid by how many images there are and picks
 * a matching item layout for that column count. setImageList sets the span, replaces the
 * RecyclerView's first item decoration with a spacing one, installs a fresh GridLayoutManager,
 * switches the item layout and then swaps in the data. convert loads each URL into its ImageView
 * through the cached loader. spanCount is the shared state; while spanFixed is false it follows
 * the list size on every call.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.base.recycler.decorate.GridItemSpaceDecoration;
import com.fenlelia.vip.baselib.utils.DensityUtils;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.util.ContextUtils;
import app.util.ImageLoader;

import callback.ImageTarget;

import java.util.ArrayList;
import java.util.List;

public class CommentImgQuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int spacingDp = 5;

    private final int singleSpan = 1;
    private final int doubleSpan = 2;
    private final int tripleSpan = 3;
    private final int quadSpan = 4;


    private int spanCount = singleSpan;
    private boolean spanFixed = false;

    public CommentImgQuickAdapter() {

        super(new ArrayList<>());
    }

    public CommentImgQuickAdapter(@Nullable List<String> data) {
        super(data);
    }

    /**
     * One image (or fewer) gives 1 column, two give 2, and three or more give 3; e.g. 5 images
     * give 3 columns, and quadSpan is never returned.
     */
    private int calcSpanCount(int size) {
        return size <= 1 ? singleSpan : size <= 2 ? doubleSpan : tripleSpan;
    }

    public void setImageList(RecyclerView recyclerView, List<String> images) {
        // An empty list returns early, leaving the previous images, span and layout in place.
        if (ContextUtils.isCollectionEmpty(images)) {
            return;
        }


        if (!spanFixed) {
            spanCount = calcSpanCount(images.size());
        }

        // Removing index 0 lets a repeat call replace the spacing it added last time instead of
        // stacking another, as long as no other decoration sits ahead of it.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }

        recyclerView.addItemDecoration(new GridItemSpaceDecoration(spanCount, (int) DensityUtils.dpToPx(spacingDp), (int) DensityUtils.dpToPx(spacingDp), 0));
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        // The layout is set before setNewData so rows created for the new data use the layout for
        // this span.
        setLayoutForSpan(spanCount);
        setNewData(images);

        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        ImageView imageView = helper.getView(IdRes2.comment_img);

        // The position is passed instead of the item, and loadImage reads the URL back through
        // getItem(position).
        loadImage(imageView, position);
    }

    public void loadImage(ImageView imageView, int position) {
        ImageTarget target = new ImageTarget() {

            @Override
            public void onLoadSuccess(Bitmap resource) {
            }

            @Override
            public void onLoadFailed(String exception) {
            }
        };

        // Both callbacks are empty, so load results are ignored here.
        ImageLoader.loadCached(getItem(position), imageView, target);

    }

    public void setLayoutForSpan(int spanCount) {


        // Spans of 1, 2 and 4 map to their own layouts, and any other value, 3 included, maps to
        // the three-column one; e.g. spanCount 5 gives item_comment_img_three.
        mLayoutResId = spanCount == 1 ? LayoutRes2.item_comment_img_one :
                spanCount == 2 ? LayoutRes2.item_comment_img_two :
                        4 == spanCount ? LayoutRes2.item_comment_img_four : LayoutRes2.item_comment_img_three;

    }
}
