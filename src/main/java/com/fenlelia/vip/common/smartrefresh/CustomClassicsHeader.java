/*
 * Gives the library's classic pull-to-refresh header Chinese state texts, grey update-time text
 * and arrow, and 18 dp arrow and progress icons with small right margins. Each of the three
 * constructors calls applyHeaderStyle only after ClassicsHeader has built the views it edits. The
 * styling therefore replaces the library defaults rather than being replaced by them.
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

import density.DensityUtil;

import app.resources2.DrawableIds;

/**
 * 不能用这个
 */
@Deprecated
public class CustomClassicsHeader extends ClassicsHeader {

    public CustomClassicsHeader(Context context) {
        super(context);
        applyHeaderStyle();
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyHeaderStyle();
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyHeaderStyle();
    }

    protected void applyHeaderStyle() {

        mTextPulling = "下拉刷新";
        mTextRefreshing = "加载中";
        mTextLoading = "正在加载...";
        mTextRelease = "释放更新";
        mTextFinish = "刷新完成";
        mTextFailed = "刷新失败";
        mTextUpdate = "上次更新 M-d HH:mm";
        mTextSecondary = "释放进入二楼";

        // The update-time line gets 12 sp grey text here; the same size is set again at the end of
        // the method.
        mLastUpdateText.setTextSize(12);
        mLastUpdateText.setTextColor(Color.parseColor("#999999"));

        // mArrowDrawable is tinted grey before mArrowView is given the app's own arrow drawable on
        // the next line.
        mArrowDrawable.setColor(Color.parseColor("#a5a5a5"));
        mArrowView.setImageDrawable(getContext().getResources().getDrawable(DrawableIds.ic_refresh_arrow));

        // The existing layout params of mArrowView and mProgressView are edited in place. The casts require both views
        // to sit in a RelativeLayout, or a ClassCastException is thrown while the view is being
        // built.
        View refreshs = mArrowView;
        View refresh = mProgressView;
        // A fresh DensityUtil is made for each styling call; its dpToPx results feed the margins
        // and sizes below.
        DensityUtil density = new DensityUtil();
        RelativeLayout.LayoutParams paramsLeft = (RelativeLayout.LayoutParams) refreshs.getLayoutParams();
        RelativeLayout.LayoutParams paramsRight = (RelativeLayout.LayoutParams) refresh.getLayoutParams();
        LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsText.topMargin =  density.dpToPx(0.0F);
        paramsRight.rightMargin = density.dpToPx(10.0F);
        paramsLeft.rightMargin = density.dpToPx(8.0F);
        // Both icons end up 18 dp square; mProgressView gets a 10 dp right margin and mArrowView an 8 dp one.
        paramsRight.width = density.dpToPx(18.0F);
        paramsRight.height = density.dpToPx(18.0F);
        paramsLeft.width = density.dpToPx(18.0F);
        paramsLeft.height = density.dpToPx(18.0F);



        // The progress icon is swapped for the app's drawable after its layout params have been
        // resized.
        mProgressView.setImageDrawable(getContext().getResources().getDrawable(DrawableIds.ic_refresh_progress));
        // Title and update-time text both end at 12 sp; repeating mLastUpdateText.setTextSize
        // leaves the earlier value unchanged.
        mTitleText.setTextSize(12);
        mLastUpdateText.setTextSize(12);

    }

}
