/*
 * Renders one technical statistic as three header texts plus a value and a progress bar on each
 * side. The constructor inflates the layout as the single child of this RelativeLayout.
 * setProgressDetailData then copies a TechProgressBean into the texts and bars and picks one side
 * to emphasize.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.vip.baselib.api.entity.TechProgressBean;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class IndexMatchTechProgressView  extends RelativeLayout {

    private TextView topLeftText;
    private TextView topCenterText;
    private TextView topRightText;
    private TextView leftText;
    private TextView rightText;
    private ProgressBar leftProgressBar;
    private ProgressBar rightProgressBar;
    /**
     * Same context handed to super, kept for the color lookups in setProgressDetailData.
     */
    private Context context;

    public IndexMatchTechProgressView(Context context) {
        this(context,null);
    }

    /**
     * Shows one match tech statistic with a progress bar for each side.
     */
    public IndexMatchTechProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Clearing first and then adding the unattached inflated view leaves exactly one child,
        // the layout root, which the lookups below search.
        removeAllViews();
        View view = LayoutInflater.from(getContext())
                .inflate(LayoutRes2.layout_index_match_tech_progress, this, false);
        addView(view);
        topLeftText = view.findViewById(IdRes2.tv_top_left);
        topCenterText = view.findViewById(IdRes2.tv_top_center);
        topRightText = view.findViewById(IdRes2.tv_top_right);
        leftText = view.findViewById(IdRes2.tv_left);
        rightText = view.findViewById(IdRes2.tv_right);
        leftProgressBar = view.findViewById(IdRes2.pb_left);
        rightProgressBar = view.findViewById(IdRes2.pb_right);
    }


    /**
     * The bean must be non-null. isShowLeft selects the visible bar and gives that side's value
     * the primary text color, while the other bar is GONE and its value takes the secondary color.
     */
    public void setProgressDetailData(TechProgressBean  progressDetail) {
        topLeftText.setText(progressDetail.getTopLeft());
        topCenterText.setText(progressDetail.getTopCenter());
        topRightText.setText(progressDetail.getTopRight());
        leftText.setText(progressDetail.getLeft());
        rightText.setText(progressDetail.getRight());
        if(progressDetail.isShowLeft()){
            leftProgressBar.setVisibility(View.VISIBLE);
            rightProgressBar.setVisibility(GONE);
            leftText.setTextColor(context.getResources().getColor(ColorRes2.color_4a4a4a));
            rightText.setTextColor(context.getResources().getColor(ColorRes2.color_FF999999));
        }else {
            rightProgressBar.setVisibility(View.VISIBLE);
            leftProgressBar.setVisibility(GONE);
            rightText.setTextColor(context.getResources().getColor(ColorRes2.color_4a4a4a));
            leftText.setTextColor(context.getResources().getColor(ColorRes2.color_FF999999));
        }
        // Both bars get max 100 whether shown or hidden, so progress values act as percentages. A
        // leftProgress of 65 fills 65% of the left bar, and ProgressBar clamps anything outside
        // 0–100.
        leftProgressBar.setMax(100);
        leftProgressBar.setProgress(progressDetail.getLeftProgress());
        rightProgressBar.setMax(100);
        rightProgressBar.setProgress(progressDetail.getRightProgress());
    }
}
