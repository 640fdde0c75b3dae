// Stand-in for haibin CalendarView's BaseView (library not served): what month and week views share:
// the day paints (mOtherMonthTextPaint also for blocked days), item size and text baseline offset.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The library fills these paints from the CalendarView's XML attributes; this stub fixes a 14sp
 * bold size and hard-coded colours, changed only through applyColors().
 */
public abstract class BaseView extends View {

    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemHeight;
    protected int mItemWidth;
    protected int mTextBaseLine;
    CalendarView delegate;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float ts = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            paint.setTextSize(ts);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setFakeBoldText(true);
        }
        mCurMonthTextPaint.setColor(Color.DKGRAY);
        mOtherMonthTextPaint.setColor(Color.LTGRAY);
        mSchemeTextPaint.setColor(Color.DKGRAY);
        mSelectTextPaint.setColor(Color.WHITE);
        mCurDayTextPaint.setColor(Color.RED);
        mSchemePaint.setColor(0x20F26161);
        mSelectedPaint.setColor(0xFFF26161);
    }

    /** True when the day can't be chosen: outside the range or refused by the intercept listener. */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return delegate != null && delegate.isBlocked(calendar);
    }

    void applyColors(int selectedBg, int selectedText, int schemeBg, int schemeText) {
        mSelectedPaint.setColor(selectedBg);
        mSelectTextPaint.setColor(selectedText);
        mSchemePaint.setColor(schemeBg);
        mSchemeTextPaint.setColor(schemeText);
        invalidate();
    }

    protected void measureItems(int itemWidth, int itemHeight) {
        mItemWidth = itemWidth;
        mItemHeight = itemHeight;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = (int) (itemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2);
    }
}
