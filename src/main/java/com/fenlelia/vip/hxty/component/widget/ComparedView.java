package com.fenlelia.vip.hxty.component.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/**
 * Shows a two-sided comparison: a title, home and away names, and a progress bar whose fill is the
 * leading side's share of the combined score. setData picks the bar drawable for the leader, sets
 * progress to the leader's score over the total, and marks the leading name as selected. The
 * layout and its holder are built once at construction.
 */
public class ComparedView extends FrameLayout {

    private ViewHolder2 holder;

    public ComparedView(@NonNull Context context) {
        this(context, null);
    }

    public ComparedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComparedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(LayoutRes2.view_compared, null);
        this.holder = new ViewHolder2(inflate);
        addView(inflate);
    }

    public void setData(ComparedData data) {

        // The plain title wins whenever it is non-null; titleSpan is shown only when title is
        // null.
        holder.titleView.setText(data.title==null?data.titleSpan:data.title);
        holder.homeView.setText(data.homeName);
        holder.awayView.setText(data.awayName);
        // With no total, the bar shows full secondary and empty primary progress, in the away
        // drawable. Neither name is selected.
        if (data.homeScore + data.awayScore <= 0) {
            holder.progressBar.setMax(1);
            holder.progressBar.setSecondaryProgress(1);
            holder.progressBar.setProgress(0);
            applyProgressDrawable(holder.progressBar, DrawableIds.progress_compared_away);
            holder.awayView.setSelected(false);
            holder.homeView.setSelected(false);
            return;
        } else {
            // Secondary progress equals max, so it covers the whole track and the primary progress
            // draws the leader's share over it.
            holder.progressBar.setMax(data.homeScore+data.awayScore);
            holder.progressBar.setSecondaryProgress(data.homeScore+data.awayScore);
        }
        // Example: home 3 and away 1 give max 4, the home drawable and progress 3, so three
        // quarters are filled and only the home name is selected. A 2-2 tie also uses the home
        // drawable, with progress 2 of 4, but selects neither name.
        if(data.awayScore>data.homeScore){
            applyProgressDrawable(holder.progressBar, DrawableIds.progress_compared_away);
            holder.progressBar.setProgress(data.awayScore);
        }else{
            applyProgressDrawable(holder.progressBar, DrawableIds.progress_compared_home);
            holder.progressBar.setProgress(data.homeScore);
        }
        holder.awayView.setSelected(data.awayScore>data.homeScore);
        holder.homeView.setSelected(data.awayScore<data.homeScore);
    }

    /**
     * Swaps the bar's drawable by resource id through the tiled setter; lint's API-level check is
     * suppressed for this call.
     */
    @SuppressLint("NewApi")
    public static void applyProgressDrawable(@NonNull ProgressBar progressBar, @DrawableRes int id) {
        progressBar.setProgressDrawableTiled(progressBar.getResources().getDrawable(id));
    }

    /**
     * Plain mutable row data, also used as the item type of MatchDataLayout's list.
     */
    public static class ComparedData {
        public SpannableString titleSpan;
        public String title;
        public String homeName;
        public String awayName;
        public int homeScore;
        public int awayScore;
    }

    public static class ViewHolder2 {
        public TextView titleView, awayView, homeView;
        public ProgressBar progressBar;

        public ViewHolder2(View root) {
            titleView = root.findViewById(IdRes2.compared_title);
            homeView = root.findViewById(IdRes2.compared_home_name);
            awayView = root.findViewById(IdRes2.compared_away_name);
            progressBar = root.findViewById(IdRes2.compared_progress);
        }
    }

}
