/*
 * Compound view that inflates its layout into itself and, if the XML supplies a title, sets it.
 * Callers then fill in names, values and rate bars themselves through the getters, which hand out
 * the inflated children. The view keeps no data of its own.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlelia.vip.baselib.databinding.ViewPointsBinding;

import app.resources2.Styleable;

public class PointsView extends ConstraintLayout {

    private final ViewPointsBinding binding;

    public PointsView(@NonNull Context context) {
        this(context, null);
    }

    public PointsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewPointsBinding.inflate(LayoutInflater.from(context), this, true);

        // A missing or empty title attribute leaves the layout's own title text in place.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.PointsView);
        String title = a.getString(Styleable.PointsView_title);
        if (!TextUtils.isEmpty(title)) {
            binding.tvName.setText(title);
        }
        a.recycle();
    }


    /**
     * Each getter returns the live child view, so any change a caller makes shows directly in this
     * view.
     */
    public RateBarView getAwayRateBar() {
        return binding.awayRateBar;
    }

    public RateBarView getHomeRateBar() {
        return binding.homeRateBar;
    }

    public TextView getTvAway() {
        return binding.tvAway;
    }

    public TextView getTvDuplicateSeqLeft() {
        return binding.tvDuplicateSeqLeft;
    }

    public TextView getTvDuplicateSeqRight() {
        return binding.tvDuplicateSeqRight;
    }

    public TextView getTvHome() {
        return binding.tvHome;
    }

    public TextView getTvName() {
        return binding.tvName;
    }
}
