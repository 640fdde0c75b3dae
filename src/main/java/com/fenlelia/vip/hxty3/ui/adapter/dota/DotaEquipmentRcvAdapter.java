/*
 * Shows one player's equipment icons as a row of at most six slots, loading each URL from the
 * given list into a slot's ImageView. The short constructor leaves the slot cap at -1 and the
 * sizes at zero, so six slots are shown at the layout's own icon size. The long one caps the slot
 * count and sets an explicit icon size with small margins.
 */
package com.fenlelia.vip.hxty3.ui.adapter.dota;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.res2.DimenIds;
import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.util.ImageLoader;

public class DotaEquipmentRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> imageList;
    /**
     * -1 means no cap was given, and getItemCount then returns 6.
     */
    private int maxCount = -1;
    private int itemHeight;
    private int itemWidth;

    public DotaEquipmentRcvAdapter(Context context, List<String> items) {
        this.context = context;
        this.imageList = items;
    }


    public DotaEquipmentRcvAdapter(Context context,
                                   List<String> items, int maxCount, int height, int width) {
        this.context = context;
        this.maxCount = maxCount;
        this.imageList = items;
        itemHeight = height;
        itemWidth = width;
    }

    @Override
    public int getItemCount() {
        // The slot count ignores the list size. With maxCount 4 there are 4 slots, with maxCount 9
        // there are 6, and without a cap there are 6 even if the list has fewer entries.
        return maxCount != -1 ? Math.min(maxCount, 6) : 6;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Slots past the end of imageList get no image load, so a list of 3 still produces 6 slots
        // with only the first 3 loaded.
        if (position >= 0 && position < imageList.size()
            && holder instanceof EquipmentViewHolder) {
            EquipmentViewHolder viewHolder = (EquipmentViewHolder) holder;
            // The size override applies only when both dimensions are nonzero. The cast requires
            // the icon's layout params to be FrameLayout ones, and the dp_2 margins go on the
            // right and bottom edges only.
            if (itemHeight != 0 && itemWidth != 0) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.iconView
                    .getLayoutParams();
                layoutParams.height = itemHeight;

                layoutParams.width = itemWidth;

                layoutParams
                    .setMargins(0, 0, context.getResources().getDimensionPixelOffset(DimenIds.dp_2),
                        context.getResources().getDimensionPixelOffset(DimenIds.dp_2));
            }
            ImageLoader.displayPlaceholderM38(context, imageList.get(position), viewHolder.iconView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each slot is inflated from the equipment layout with no parent view.
        return new EquipmentViewHolder(
            View.inflate(context, LayoutIds.health_item_dota_data_equipment, null));
    }


    private static class EquipmentViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;

        public EquipmentViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ViewIds.overviewItemIcon);
        }

    }
}
