package com.fenlelia.vip.common.smartrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import constants.AppConstants;

import density.DensityUtil;

import app.resources2.DrawableIds;

/**
 * 下拉
 */

public class CustomLoadMoreHeader extends ClassicsHeader {

    public CustomLoadMoreHeader(Context context) {
        super(context);
        applyLoadMoreHeaderStyle();
    }

    public CustomLoadMoreHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyLoadMoreHeaderStyle();
    }

    public CustomLoadMoreHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyLoadMoreHeaderStyle();
    }

    protected void applyLoadMoreHeaderStyle() {

        // Unlike CustomClassicsHeader, the labels come from AppConstants, so changing a constant
        // changes the text here.
        w = AppConstants.PULL_DOWN_TEXT;
        // The chained assignment gives x and y the same loading text.
        y = x = AppConstants.LOADING_TEXT;
        z = AppConstants.RELEASE_TEXT;
        A = AppConstants.REFRESH_FINISH_TEXT;
        B = AppConstants.REFRESH_FAILED_TEXT;
        C = AppConstants.LAST_UPDATE_FORMAT;
        D = AppConstants.SECOND_FLOOR_TEXT;

        s.setTextSize(12);
        s.setTextColor(Color.parseColor("#999999"));
        i.a(Color.parseColor("#a5a5a5"));
        e.setImageDrawable(getContext().getResources().getDrawable(DrawableIds.ic_refresh_arrow));
        View refreshs = e;
        View refresh = f;
        DensityUtil density = new DensityUtil();
        // The layout params are edited in place and cast to RelativeLayout.LayoutParams, so e and
        // f must have a RelativeLayout parent or the constructor throws ClassCastException.
        RelativeLayout.LayoutParams paramsLeft = (RelativeLayout.LayoutParams) refreshs.getLayoutParams();
        RelativeLayout.LayoutParams paramsRight = (RelativeLayout.LayoutParams) refresh.getLayoutParams();
        LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsText.topMargin = density.dpToPx(0.0F);
        paramsRight.rightMargin = density.dpToPx(10.0F);
        paramsLeft.rightMargin = density.dpToPx(8.0F);
        // Both icons become 18 dp square; f gets a 10 dp right margin and e an 8 dp one.
        paramsRight.width = density.dpToPx(18.0F);
        paramsRight.height = density.dpToPx(18.0F);
        paramsLeft.width = density.dpToPx(18.0F);
        paramsLeft.height = density.dpToPx(18.0F);


        f.setImageDrawable(getContext().getResources().getDrawable(DrawableIds.ic_refresh_progress));
        d.setTextSize(12);
        s.setTextSize(12);

    }

}
