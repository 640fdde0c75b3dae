/*
 * Shows equipment icons in a fixed number of slots chosen by the caller, loading each URL from the
 * list into a slot's ImageView. Unlike the DOTA equipment adapter, it has no cap of six and no
 * size override.
 */
package com.fenlelia.vip.hxty3.ui.adapter.dota;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.util.ImageLoader;

public class LolEquipmentRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<String> imageList;
    private final int itemCount;

    public LolEquipmentRcvAdapter(Context context, List<String> items, int itemCount) {
        this.context = context;
        this.imageList = items;
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        // The slot count comes straight from the constructor, such as 7 for LOL or 6 for other
        // types. It does not depend on the list size.
        return itemCount;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Slots past the end of imageList get no image load. A list of 5 with 7 slots leaves the
        // last 2 unloaded.
        if (position >= 0 && position < imageList.size()
            && holder instanceof EquipmentViewHolder) {
            EquipmentViewHolder viewHolder = (EquipmentViewHolder) holder;
            ImageLoader.displayPlaceholderM38(context, imageList.get(position), viewHolder.iconView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each slot is inflated from the LOL equipment layout with no parent view.
        return new EquipmentViewHolder(
            View.inflate(context, LayoutIds.health_item_lol_data_equipment, null));
    }


    private static class EquipmentViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;

        public EquipmentViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ViewIds.overviewItemIcon);
        }

    }
}
