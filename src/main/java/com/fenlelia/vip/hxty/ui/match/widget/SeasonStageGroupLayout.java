/*
 * Builds a horizontal row of equal-width text buttons, one per season stage group. `setData`
 * discards the previous buttons, creates new ones, and keeps them in `groupViews` indexed by
 * position. A tap highlights its button, un-highlights the rest and reports the group to the
 * listener. After building, the first button is highlighted and clicked programmatically, so a
 * listener set before `setData` receives the initial selection.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.api.data.SeasonStageGroup;

import java.util.ArrayList;
import java.util.List;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;

import skin.ColorUtils;

import density.DensityUtil;

public class SeasonStageGroupLayout extends LinearLayout {
    /**
     * Used to resolve the unselected text colour inside click handlers.
     */
    private Context context;
    /**
     * Parallel to the child views, where index equals position; cleared and refilled by `setData`.
     */
    private List<TextView> groupViews = new ArrayList<>();
    /**
     * While null, taps change neither the highlight nor anything else.
     */
    private OnGroupItemListener groupItemListener;

    public interface OnGroupItemListener {
        void onGroupSelected(SeasonStageGroup group, int position);
    }

    public void setGroupItemListener(OnGroupItemListener listener) {
        this.groupItemListener = listener;
    }

    public SeasonStageGroupLayout(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }

    public SeasonStageGroupLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLayout();
    }

    public SeasonStageGroupLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initLayout();
    }

    private void initLayout() {
        setOrientation(HORIZONTAL);
    }

    /**
     * A null list leaves the row empty after clearing; an empty list has the same effect.
     */
    public void setData(List<SeasonStageGroup> groups) {
        removeAllViews();
        groupViews.clear();

        if (groups == null) return;

        for (int i = 0; i < groups.size(); i++) {
            final SeasonStageGroup group = groups.get(i);
            // Zero width with weight 1 splits the row's width equally; each button is 32dp tall.
            LayoutParams params = new LayoutParams(0, DensityUtil.dpToPx(getContext(), 32));
            params.weight = 1;
            int leftMargin, rightMargin;
            // The first button gets 12dp on both sides and the others 12dp only on the right, so
            // three groups lay out as 12|A|12|B|12|C|12.
            if (i == 0) {
                leftMargin = DensityUtil.dpToPx(getContext(), 12);
                rightMargin = DensityUtil.dpToPx(getContext(), 12);
                params.leftMargin = leftMargin;
                params.rightMargin = rightMargin;
            } else {
                leftMargin = 0;
                rightMargin = DensityUtil.dpToPx(getContext(), 12);
                params.leftMargin = leftMargin;
                params.rightMargin = rightMargin;
            }
            params.topMargin = DensityUtil.dpToPx(getContext(), 10);
            params.bottomMargin = DensityUtil.dpToPx(getContext(), 10);
            TextView btn = new TextView(getContext());
            btn.setText(group.getGroupName());
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // The group is stored as the tag and is also captured by the click handler.
            btn.setTag(group);
            btn.setGravity(android.view.Gravity.CENTER);
            btn.setBackground(ColorUtils.getDrawable(getContext(), DrawableIds.score_select_drawable));
            btn.setSelected(false);
            btn.setTextColor(ColorUtils.getColor(context, ColorRes2.color_956A6A));
            btn.setLayoutParams(params);
            final int position = i;
            // `position` is fixed per button. The tapped button turns selected with white text and
            // every other button resets to the unselected colour before the listener is called.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (groupItemListener != null) {
                        if (position < groupViews.size()) {
                            groupViews.get(position).setSelected(true);
                            groupViews.get(position).setTextColor(Color.parseColor("#ffffff"));
                        }
                        for (int j = 0; j < groupViews.size(); j++) {
                            if (j != position) {
                                groupViews.get(j).setSelected(false);
                                groupViews.get(j).setTextColor(ColorUtils.getColor(context, ColorRes2.color_956A6A));
                            }
                        }
                        groupItemListener.onGroupSelected(group, position);
                    }
                }
            });
            addView(btn);
            groupViews.add(btn);
        }
        // The first button is highlighted even without a listener; `performClick` then repeats the
        // highlight and notifies the listener, if one is set.
        if (groupViews.size() > 0) {
            groupViews.get(0).setSelected(true);
            groupViews.get(0).setTextColor(Color.parseColor("#ffffff"));
            groupViews.get(0).performClick();
        }
    }

}
