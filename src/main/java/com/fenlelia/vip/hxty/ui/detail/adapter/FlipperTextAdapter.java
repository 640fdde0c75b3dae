/*
 * Feeds a Banner carousel with team tracking entries, one TeamDataTrackingV3 per page.
 * onCreateHolder inflates item_flipper_text and BannerViewHolder caches its text views once.
 * onBindView then fills team name, count and type description, and colours all three by one rule
 * on the description. The Context passed to the constructor is used only to resolve those colours.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.api.data.TeamDataTracking;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class FlipperTextAdapter extends BannerAdapter<TeamDataTracking.TeamDataTrackingV3, FlipperTextAdapter.BannerViewHolder> {

    /**
     * Held for colour lookups in onBindView; inflation uses the parent's context instead.
     */
    Context context;

    public FlipperTextAdapter(List<TeamDataTracking.TeamDataTrackingV3> data,Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public void onBindView(BannerViewHolder holder, TeamDataTracking.TeamDataTrackingV3 data, int position, int size) {
        holder.teamNameView.setText(data.teamName);
        // The count is the raw value followed by a unit character, so a value of 3 shows as "3场".
        holder.countView.setText(data.value + "场");
        holder.resultView.setText(data.getTypeDes());
        // If the description contains any of the three marker characters, all three texts use
        // color_e82d2d; every other description uses color_43d06b. Both branches set every colour
        // because holders are reused across pages.
        if(data.getTypeDes().contains("胜") || data.getTypeDes().contains("赢") || data.getTypeDes().contains("大")){
            holder.resultView.setTextColor(context.getResources().getColor(ColorRes2.color_e82d2d));
            holder.countView.setTextColor(context.getResources().getColor(ColorRes2.color_e82d2d));
            holder.teamNameView.setTextColor(context.getResources().getColor(ColorRes2.color_e82d2d));

        }else {
            holder.resultView.setTextColor(context.getResources().getColor(ColorRes2.color_43d06b));
            holder.countView.setTextColor(context.getResources().getColor(ColorRes2.color_43d06b));
            holder.teamNameView.setTextColor(context.getResources().getColor(ColorRes2.color_43d06b));

        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_flipper_text, parent, false);
        return new BannerViewHolder(view);
    }

    /**
     * Finds its views once at construction so that binding a page only sets text and colour.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        TextView teamNameView;
        TextView resultView;
        TextView countView;
        RelativeLayout containerLayout;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            teamNameView = itemView.findViewById(IdRes2.tv_team_name);
            resultView = itemView.findViewById(IdRes2.tv_desc);
            countView = itemView.findViewById(IdRes2.tv_count);
            containerLayout = itemView.findViewById(IdRes2.rl_container);
        }
    }
}
