// Stand-in for SmartRefreshLayout 1.x internal.InternalClassics: the classic header/footer body, an
// arrow (e) and a progress icon (f) beside a title (d), under the minified field names the code sets.
// n is how long the finished state shows (ms); o/p are the top/bottom padding.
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

    protected TextView d;
    protected ImageView e;
    protected ImageView f;
    protected LinearLayout centerLayout;
    protected ArrowDrawable i;
    protected int n = 500;
    protected int o;
    protected int p;

    protected InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        o = p = (int) (20 * density);
        centerLayout = new LinearLayout(context);
        centerLayout.setId(View.generateViewId());
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        centerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        d = new TextView(context);
        d.setTextColor(Color.parseColor("#666666"));
        d.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        centerLayout.addView(d, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams lpCenter = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpCenter.addRule(CENTER_IN_PARENT);
        addView(centerLayout, lpCenter);

        int size = (int) (20 * density);
        i = new ArrowDrawable();
        e = new ImageView(context);
        e.setImageDrawable(i);
        LayoutParams lpArrow = new LayoutParams(size, size);
        lpArrow.addRule(CENTER_VERTICAL);
        lpArrow.addRule(LEFT_OF, centerLayout.getId());
        lpArrow.rightMargin = (int) (20 * density);
        addView(e, lpArrow);

        f = new ImageView(context);
        f.setVisibility(GONE);
        LayoutParams lpProgress = new LayoutParams(size, size);
        lpProgress.addRule(CENTER_VERTICAL);
        lpProgress.addRule(LEFT_OF, centerLayout.getId());
        lpProgress.rightMargin = (int) (20 * density);
        addView(f, lpProgress);
        setMinimumHeight((int) (60 * density));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setPadding(getPaddingLeft(), o, getPaddingRight(), p);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** setTextSizeTitle, in sp */
    public T r(float size) {
        d.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return (T) this;
    }

    /** setDrawableSize, in dp: the arrow and progress icons */
    public T p(float dp) {
        int size = (int) (dp * getResources().getDisplayMetrics().density);
        e.getLayoutParams().width = e.getLayoutParams().height = size;
        f.getLayoutParams().width = f.getLayoutParams().height = size;
        requestLayout();
        return (T) this;
    }

    protected void showProgress(boolean progress) {
        e.setVisibility(progress ? GONE : VISIBLE);
        f.setVisibility(progress ? VISIBLE : GONE);
    }
}
