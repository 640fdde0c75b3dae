/*
 * Feeds a horizontal strip of ban/pick slots whose length is the count passed in, not the size of
 * the images list. Each bind picks a placeholder drawable from the position and the highlighted
 * flag, then loads the URL at that position through ImageLoader with that placeholder. When
 * highlighted is true and a URL exists, the image is greyed. One greyscale filter is built on
 * first use and shared by every slot.
 */
package com.fenlelia.vip.hxty3.ui.adapter.dota;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import res.ViewIds;
import app.util.ImageLoader;

/**
 * Ban/Pick图标横向列表，每个位置按 highlighted 选用不同的占位图。
 */
public class DotaBanPickRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> images;
    private boolean highlighted;
    /**
     * The item count comes only from this field, so it may be larger than images.size(). Slots
     * past the list are bound with an empty URL.
     */
    private int count;
    /**
     * Built lazily in applyGrayFilter and then reused for every slot that needs it.
     */
    private ColorMatrixColorFilter grayFilter;

    public DotaBanPickRcvAdapter(Context context, List<String> images, boolean highlighted, int count) {
        this.context = context;
        this.images = images;
        this.highlighted = highlighted;
        this.count = count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored.
        return new ImageViewHolder(View.inflate(context, LayoutIds.itemBanPick, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int imageResId;
        // Slots 0 to 6 each choose a placeholder by position and the highlighted flag. For
        // example, position 2 with highlighted true uses highlightedSlot3.
        if (position == 0) {
            if (highlighted) {
                imageResId = DrawableRes2.highlightedSlot1;
            } else {
                imageResId = DrawableRes2.normalSlot1;
            }
        } else if (position == 1) {
            if (highlighted) {
                imageResId = DrawableRes2.highlightedSlot2;
            } else {
                imageResId = DrawableRes2.normalSlot2;
            }
        } else if (position == 2) {
            if (highlighted) {
                imageResId = DrawableRes2.highlightedSlot3;
            } else {
                imageResId =DrawableRes2.normalSlot3;
            }
        } else if (position == 3) {
            if (highlighted) {
                imageResId = DrawableRes2.highlightedSlot4;
            } else {
                imageResId = DrawableRes2.normalSlot4;
            }
        } else if (position == 4) {
            if (highlighted) {
                imageResId = DrawableRes2.highlightedSlot5;
            } else {
                imageResId = DrawableRes2.normalSlot5;
            }
        } else if (position == 5) {
            if (highlighted) {
                imageResId = DrawableRes2.highlightedSlot6;
            } else {
                imageResId = DrawableRes2.normalSlot1;
            }
        } else if (position == 6) {
            if (highlighted) {
                imageResId = DrawableRes2.highlightedSlot7;
            } else {
                imageResId = DrawableRes2.normalSlot1;
            }
        } else {
            // Positions from 7 up use highlightedSlot1, whatever the flag is.
            imageResId = DrawableRes2.highlightedSlot1;//默认
        }
        // Reading only within images.size() avoids an index error when count is larger. For
        // example, count 5 with three URLs binds positions 3 and 4 with an empty URL and the
        // placeholder chosen above.
        String url = images.size() > position ? images.get(position) : "";
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder img = (ImageViewHolder) holder;

            ImageLoader.displayUrlWithPlaceholder(
                    context, url, img.image, imageResId
            );

            // URL非空且highlighted=true时，图标置灰
            if (!TextUtils.isEmpty(url) && highlighted) {
                applyGrayFilter(img.image);
            }
        }
    }

    private void applyGrayFilter(ImageView imageView) {
        // If the inflated layout has no ivBanPick view, the slot is left as it is instead of
        // throwing.
        if (imageView == null) {
            return;
        }
        // Saturation 0 turns every pixel grey. The filter is stored in the field so later slots
        // reuse the same object.
        if (grayFilter == null) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0f);
            grayFilter = new ColorMatrixColorFilter(matrix);
        }
        imageView.setColorFilter(grayFilter);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    private static class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view is looked up once per holder, so each bind reuses the reference.
            image = itemView.findViewById(ViewIds.ivBanPick);
        }
    }
}
