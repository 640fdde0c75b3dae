package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Title text that keeps its marquee running without holding real focus once setNeedFocus(true)
 * was called.
 */
public class MarqueeTextView extends AppCompatTextView {

    private boolean needFocus;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNeedFocus(boolean needFocus) {
        this.needFocus = needFocus;
        setSelected(needFocus);
    }

    @Override
    public boolean isFocused() {
        return needFocus || super.isFocused();
    }
}
