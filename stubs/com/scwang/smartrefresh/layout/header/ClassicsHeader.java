// Stand-in for SmartRefreshLayout 1.x header.ClassicsHeader: title, arrow/progress icons and a
// last-update line (mLastUpdateText); mTextPulling..mTextSecondary are its texts (pull, refreshing,
// loading, release, finish, failed, update-time format, second floor).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends InternalClassics<ClassicsHeader>
        implements RefreshHeader {

    public String mTextPulling = "下拉可以刷新";
    public String mTextRefreshing = "正在刷新...";
    public String mTextLoading = "正在加载...";
    public String mTextRelease = "释放立即刷新";
    public String mTextFinish = "刷新完成";
    public String mTextFailed = "刷新失败";
    public String mTextUpdate = "上次更新 M-d HH:mm";
    public String mTextSecondary = "释放进入二楼";

    protected TextView mLastUpdateText;
    protected Date lastTime;
    protected DateFormat timeFormat;
    protected boolean enableLastTime = true;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextColor(Color.parseColor("#7c7c7c"));
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        centerLayout.addView(mLastUpdateText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitleText.setText(isInEditMode() ? mTextRefreshing : mTextPulling);
        mLastUpdateText.setVisibility(View.GONE);
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        enableLastTime = enable;
        mLastUpdateText.setVisibility(enable && lastTime != null ? VISIBLE : GONE);
        return this;
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        timeFormat = format;
        if (lastTime != null) mLastUpdateText.setText(timeFormat.format(lastTime));
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mTitleText.setText(mTextRefreshing);
        showProgress(true);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mTitleText.setText(success ? mTextFinish : mTextFailed);
        showProgress(false);
        if (success) {
            lastTime = new Date();
            DateFormat format = timeFormat != null ? timeFormat : new SimpleDateFormat(mTextUpdate, Locale.getDefault());
            mLastUpdateText.setText(format.format(lastTime));
            mLastUpdateText.setVisibility(enableLastTime ? VISIBLE : GONE);
        }
        return mFinishDuration;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging) mTitleText.setText(percent >= 1f ? mTextRelease : mTextPulling);
    }
}
