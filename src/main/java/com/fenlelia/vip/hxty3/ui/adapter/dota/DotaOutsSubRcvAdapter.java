/*
 * Shows a player's runes as exactly four horizontal slots, each labelled with a level and filled
 * with a rune icon and name when the list has an entry at that position. The list is read, never
 * changed, and must not be null because every bind checks its size.
 */
package com.fenlelia.vip.hxty3.ui.adapter.dota;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.hxty3.model.dota.PlayerRune;

import java.util.List;

import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.util.ImageLoader;

public class DotaOutsSubRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<PlayerRune> runes;

    public DotaOutsSubRcvAdapter(Context context, List<PlayerRune> runes) {
        this.context = context;
        this.runes = runes;
    }

    @Override
    public int getItemCount() {
        // The count is fixed, so the rune list's size never changes how many slots appear.
        return 4;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof RuneViewHolder)) {
            return;
        }
        RuneViewHolder viewHolder = (RuneViewHolder) holder;
        // level label: 10, 15, 20, 25
        viewHolder.levelView.setText(String.valueOf((position + 2) * 5));
        // Slots past the end of the rune list keep their level label but get no icon or name. With
        // 2 runes, the slots for levels 20 and 25 stay unfilled.
        if (position >= 0 && position < runes.size()) {
            PlayerRune playerRune = runes.get(position);
            ImageLoader.displayUrlWithPlaceholder(context, playerRune.getIconUrl(), viewHolder.iconView, DrawableRes2.rune_placeholder);
            // The Chinese rune name is used unless it is null or empty, in which case the English
            // name is shown.
            boolean empty = TextUtils.isEmpty(playerRune.getCnNameRune());
            viewHolder.nameView.setText(!empty
                ? playerRune.getCnNameRune() : playerRune.getEnNameRune());
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false keeps the layout params from the
        // item XML.
        return new RuneViewHolder(LayoutInflater.from(context)
            .inflate(LayoutIds.health_item_dota_data_match_key_players_detail, parent, false));
    }

    private static class RuneViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView nameView;
        private final TextView levelView;

        public RuneViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ViewIds.iv_sub_ic);
            nameView = itemView.findViewById(ViewIds.tv_sub_name);
            levelView = itemView.findViewById(ViewIds.test2);
        }

    }

}
