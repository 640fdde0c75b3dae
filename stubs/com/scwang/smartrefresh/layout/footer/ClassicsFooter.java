// Stand-in for SmartRefreshLayout 1.x footer.ClassicsFooter: title and arrow/progress icons; y, z and A
// are its pull / release / loading texts and w the "no more data" text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics<ClassicsFooter>
        implements RefreshFooter {

    public String y = "上拉加载更多";
    public String z = "释放立即加载";
    public String A = "正在加载...";
    public String B = "加载完成";
    public String C = "加载失败";
    public String w = "没有更多数据了";

    protected boolean noMoreData = false;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        d.setText(y);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (noMoreData) return;
        d.setText(A);
        showProgress(true);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        showProgress(false);
        if (noMoreData) return 0;
        d.setText(success ? B : C);
        return n;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging && !noMoreData) d.setText(percent >= 1f ? z : y);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            showProgress(false);
            e.setVisibility(noMoreData ? GONE : VISIBLE);
            d.setText(noMoreData ? w : y);
        }
        return true;
    }
}
