/*
 * Text view that draws its text in simulated bold by turning on fake-bold on its paint right
 * before each draw.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MediumBoldTextView extends androidx.appcompat.widget.AppCompatTextView {
    public MediumBoldTextView(@NonNull Context context) {
        super(context);

    }

    public MediumBoldTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public MediumBoldTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Applied on every draw rather than once, so the text is bold at each draw whatever state
        // the paint had before.
        Paint paint = getPaint();
        if (null != paint) {
            paint.setFakeBoldText(true);
        }
        super.onDraw(canvas);
    }
}
