/*
 * Hosts the shared compared layout inside a FrameLayout. Its title, team-name and progress views
 * are cached in a holder that is built once during construction.
 */
package com.fenlelia.vip.hxty.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/**
 * 足球赛程比分对比控件
 */
public class ComparedFootballView extends FrameLayout {

    /**
     * Assigned by init during construction.
     */
    private ViewHolder2 holder;

    public ComparedFootballView(@NonNull Context context) {
        this(context, null);
    }

    public ComparedFootballView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComparedFootballView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent, so the layout root's own layout attributes are dropped and
        // addView gives it FrameLayout's default match-parent size.
        View inflate = LayoutInflater.from(context).inflate(LayoutRes2.view_compared, null);
        this.holder = new ViewHolder2(inflate);
        addView(inflate);
    }

    public void setData(FootballItem item) {
        TextView titleView = holder.titleView;
        throw null;
    }

    public static class FootballItem{
    }

    public static class ViewHolder2 {
        public TextView titleView,awayView,homeView;
        public ProgressBar progressBar;
        /**
         * Looks up the four child views by id once, so callers can reach them later without
         * repeated searches.
         */
        public ViewHolder2(View root) {
            titleView = root.findViewById(IdRes2.compared_title);
            homeView = root.findViewById(IdRes2.compared_home_name);
            awayView = root.findViewById(IdRes2.compared_away_name);
            progressBar = root.findViewById(IdRes2.compared_progress);
        }
    }

}
