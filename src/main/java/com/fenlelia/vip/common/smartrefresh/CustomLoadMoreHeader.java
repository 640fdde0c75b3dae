/*
 * Styles the library's classic pull-down header with texts taken from AppConstants instead of
 * literals, grey update-time text and arrow, and 18 dp arrow and progress icons with small right
 * margins. Each constructor lets ClassicsHeader build its views first and then calls
 * applyLoadMoreHeaderStyle. That method edits those inherited views and their existing layout
 * params in place, and its layout work matches CustomClassicsHeader step for step.
 */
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

    /**
     * Protected, so a subclass can override it; because the constructors call it, an override
     * would run before the subclass's own fields are initialised.
     */
    protected void applyLoadMoreHeaderStyle() {

        mTextPulling = AppConstants.PULL_DOWN_TEXT;
        // The chained assignment gives mTextRefreshing and mTextLoading the same loading text.
        mTextLoading = mTextRefreshing = AppConstants.LOADING_TEXT;
        mTextRelease = AppConstants.RELEASE_TEXT;
        mTextFinish = AppConstants.REFRESH_FINISH_TEXT;
        mTextFailed = AppConstants.REFRESH_FAILED_TEXT;
        mTextUpdate = AppConstants.LAST_UPDATE_FORMAT;
        mTextSecondary = AppConstants.SECOND_FLOOR_TEXT;

        mLastUpdateText.setTextSize(12);
        // Grey 12 sp text for the last-update line; the size is applied again at the end with the
        // same value.
        mLastUpdateText.setTextColor(Color.parseColor("#999999"));
        mArrowDrawable.setColor(Color.parseColor("#a5a5a5"));
        // mArrowDrawable is tinted first, then mArrowView gets the app's arrow icon from
        // DrawableIds.
        mArrowView.setImageDrawable(getContext().getResources().getDrawable(DrawableIds.ic_refresh_arrow));
        View refreshs = mArrowView;
        View refresh = mProgressView;
        DensityUtil density = new DensityUtil();
        // The layout params are edited in place and cast to RelativeLayout.LayoutParams, so mArrowView and
        // mProgressView must have a RelativeLayout parent or the constructor throws ClassCastException.
        RelativeLayout.LayoutParams paramsLeft = (RelativeLayout.LayoutParams) refreshs.getLayoutParams();
        RelativeLayout.LayoutParams paramsRight = (RelativeLayout.LayoutParams) refresh.getLayoutParams();
        LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsText.topMargin = density.dpToPx(0.0F);
        paramsRight.rightMargin = density.dpToPx(10.0F);
        paramsLeft.rightMargin = density.dpToPx(8.0F);
        // Both icons become 18 dp square; mProgressView gets a 10 dp right margin and mArrowView an 8 dp one.
        paramsRight.width = density.dpToPx(18.0F);
        paramsRight.height = density.dpToPx(18.0F);
        paramsLeft.width = density.dpToPx(18.0F);
        paramsLeft.height = density.dpToPx(18.0F);


        // The progress icon is replaced after its params were resized, so the new drawable sits in
        // the 18 dp view.
        mProgressView.setImageDrawable(getContext().getResources().getDrawable(DrawableIds.ic_refresh_progress));
        mTitleText.setTextSize(12);
        mLastUpdateText.setTextSize(12);

    }

}
