// Stand-in for haibin CalendarView's BaseView (library not served): what month and week views share,
// under the minified names the app's views use. Paints: b current-month text, c other-month /
// blocked text, h scheme background, i selected background, j scheme text, k selected text,
// l today's text. Sizes: p item height, q item width, r text baseline offset.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseView extends View {

    protected final Paint b = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint c = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint h = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint i = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint j = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint k = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint l = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int p;
    protected int q;
    protected int r;
    CalendarView delegate;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float ts = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{b, c, j, k, l}) {
            paint.setTextSize(ts);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setFakeBoldText(true);
        }
        b.setColor(Color.DKGRAY);
        c.setColor(Color.LTGRAY);
        j.setColor(Color.DKGRAY);
        k.setColor(Color.WHITE);
        l.setColor(Color.RED);
        h.setColor(0x20F26161);
        i.setColor(0xFFF26161);
    }

    /** True when the day can't be chosen: outside the range or refused by the intercept listener. */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return delegate != null && delegate.isBlocked(calendar);
    }

    void applyColors(int selectedBg, int selectedText, int schemeBg, int schemeText) {
        i.setColor(selectedBg);
        k.setColor(selectedText);
        h.setColor(schemeBg);
        j.setColor(schemeText);
        invalidate();
    }

    protected void measureItems(int itemWidth, int itemHeight) {
        q = itemWidth;
        p = itemHeight;
        Paint.FontMetrics fm = b.getFontMetrics();
        r = (int) (itemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2);
    }
}
