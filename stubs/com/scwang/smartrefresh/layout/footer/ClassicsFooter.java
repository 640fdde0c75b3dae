// Stand-in for SmartRefreshLayout 1.x footer.ClassicsFooter: title and arrow/progress icons; mTextPulling,
// mTextRelease and mTextLoading are its pull / release / loading texts and mTextNothing the "no more data" text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics<ClassicsFooter>
        implements RefreshFooter {

    public String mTextPulling = "上拉加载更多";
    public String mTextRelease = "释放立即加载";
    public String mTextLoading = "正在加载...";
    public String mTextFinish = "加载完成";
    public String mTextFailed = "加载失败";
    public String mTextNothing = "没有更多数据了";

    protected boolean noMoreData = false;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTitleText.setText(mTextPulling);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (noMoreData) return;
        mTitleText.setText(mTextLoading);
        showProgress(true);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        showProgress(false);
        if (noMoreData) return 0;
        mTitleText.setText(success ? mTextFinish : mTextFailed);
        return mFinishDuration;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging && !noMoreData) mTitleText.setText(percent >= 1f ? mTextRelease : mTextPulling);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            showProgress(false);
            mArrowView.setVisibility(noMoreData ? GONE : VISIBLE);
            mTitleText.setText(noMoreData ? mTextNothing : mTextPulling);
        }
        return true;
    }
}
