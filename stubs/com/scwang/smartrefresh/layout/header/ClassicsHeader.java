// Stand-in for SmartRefreshLayout 1.x header.ClassicsHeader: title, arrow/progress icons and a
// last-update line (s); w..D are its texts (pull, refreshing, loading, release, finish, failed,
// update-time format, second floor).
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

    public String w = "下拉可以刷新";
    public String x = "正在刷新...";
    public String y = "正在加载...";
    public String z = "释放立即刷新";
    public String A = "刷新完成";
    public String B = "刷新失败";
    public String C = "上次更新 M-d HH:mm";
    public String D = "释放进入二楼";

    protected TextView s;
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
        s = new TextView(context);
        s.setTextColor(Color.parseColor("#7c7c7c"));
        s.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        centerLayout.addView(s, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        d.setText(isInEditMode() ? x : w);
        s.setVisibility(View.GONE);
    }

    /** setEnableLastTime */
    public ClassicsHeader w(boolean enable) {
        enableLastTime = enable;
        s.setVisibility(enable && lastTime != null ? VISIBLE : GONE);
        return this;
    }

    /** setTimeFormat */
    public ClassicsHeader z(DateFormat format) {
        timeFormat = format;
        if (lastTime != null) s.setText(timeFormat.format(lastTime));
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        d.setText(x);
        showProgress(true);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        d.setText(success ? A : B);
        showProgress(false);
        if (success) {
            lastTime = new Date();
            DateFormat format = timeFormat != null ? timeFormat : new SimpleDateFormat(C, Locale.getDefault());
            s.setText(format.format(lastTime));
            s.setVisibility(enableLastTime ? VISIBLE : GONE);
        }
        return n;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging) d.setText(percent >= 1f ? z : w);
    }
}
