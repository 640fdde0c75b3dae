// Stand-in for SmartRefreshLayout 1.x internal.InternalClassics: the classic header/footer body, an
// arrow (mArrowView) and a progress icon (mProgressView) beside a title (mTitleText). mFinishDuration is
// how long the finished state shows (ms); mPaddingTop/mPaddingBottom are the top/bottom padding.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics<T>> extends InternalAbstract {

    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    protected LinearLayout centerLayout;
    protected ArrowDrawable mArrowDrawable;
    protected int mFinishDuration = 500;
    protected int mPaddingTop;
    protected int mPaddingBottom;

    protected InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mPaddingTop = mPaddingBottom = (int) (20 * density);
        centerLayout = new LinearLayout(context);
        centerLayout.setId(View.generateViewId());
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        centerLayout.addView(mTitleText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams lpCenter = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpCenter.addRule(CENTER_IN_PARENT);
        addView(centerLayout, lpCenter);

        int size = (int) (20 * density);
        mArrowDrawable = new ArrowDrawable();
        mArrowView = new ImageView(context);
        mArrowView.setImageDrawable(mArrowDrawable);
        LayoutParams lpArrow = new LayoutParams(size, size);
        lpArrow.addRule(CENTER_VERTICAL);
        lpArrow.addRule(LEFT_OF, centerLayout.getId());
        lpArrow.rightMargin = (int) (20 * density);
        addView(mArrowView, lpArrow);

        mProgressView = new ImageView(context);
        mProgressView.setVisibility(GONE);
        LayoutParams lpProgress = new LayoutParams(size, size);
        lpProgress.addRule(CENTER_VERTICAL);
        lpProgress.addRule(LEFT_OF, centerLayout.getId());
        lpProgress.rightMargin = (int) (20 * density);
        addView(mProgressView, lpProgress);
        setMinimumHeight((int) (60 * density));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** in sp */
    public T setTextSizeTitle(float size) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return (T) this;
    }

    /** in dp: the arrow and progress icons */
    public T setDrawableSize(float dp) {
        int size = (int) (dp * getResources().getDisplayMetrics().density);
        mArrowView.getLayoutParams().width = mArrowView.getLayoutParams().height = size;
        mProgressView.getLayoutParams().width = mProgressView.getLayoutParams().height = size;
        requestLayout();
        return (T) this;
    }

    protected void showProgress(boolean progress) {
        mArrowView.setVisibility(progress ? GONE : VISIBLE);
        mProgressView.setVisibility(progress ? VISIBLE : GONE);
    }
}
