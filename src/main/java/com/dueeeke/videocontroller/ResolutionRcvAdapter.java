/*
 * RecyclerView adapter that lists resolution choices as text items. It marks the selected one
 * through the view's selected state and reports taps, by position, to an optional listener. The
 * list is held by reference, and a null list counts as empty. Each bind reads the item's name and
 * selection flag, so after the caller changes the selection in the list, it has to notify the
 * adapter before the views update.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import res.IdRes;
import res.LayoutRes;

import java.util.List;

public class ResolutionRcvAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ControllerResolution> resolutionList;
    private OnResolutionItemClickListener itemClickListener;

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView resolutionTv;

        private ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            resolutionTv = itemView.findViewById(IdRes.tv_resolution);
        }
    }


    public ResolutionRcvAdapter(Context context, List<ControllerResolution> resolutionList) {
        this.context = context;
        this.resolutionList = resolutionList;
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty, so the adapter can exist before any data does.
        if (this.resolutionList == null) return 0;
        return resolutionList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
            itemHolder.resolutionTv.setText(resolutionList.get(position).getName());
            itemHolder.resolutionTv.setSelected(resolutionList.get(position).isSelectStatus());
            // The listener is looked up at click time, so one set after binding still gets clicks.
            // The position passed is the one captured when the view was bound.
            itemHolder.resolutionTv.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.clickItem(position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with no parent, so the layout_* attributes on the item layout's root are not
        // applied.
        return new ItemViewHolder(View.inflate(context, LayoutRes.item_resolution, null));
    }

    public void setOnResolutionItemClickListener(OnResolutionItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Receives the adapter position of the tapped item.
     */
    public interface OnResolutionItemClickListener {
        void clickItem(int position);
    }
}
