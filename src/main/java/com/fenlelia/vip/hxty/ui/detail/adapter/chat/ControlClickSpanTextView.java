/*
 * Cancels taps on clickable spans when the finger stays down more than 500 ms. Only text with at
 * least one ClickableSpan is timed. The press start is recorded on ACTION_DOWN and checked on
 * ACTION_UP. Every other event goes straight to the default TextView handling.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter.chat;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ControlClickSpanTextView extends AppCompatTextView {
    /**
     * While false, span-bearing text is timed. Nothing shown here sets it to true.
     */
    private boolean ignoreTouch = false;
    /**
     * Holds the wall-clock time of the last ACTION_DOWN, read on the matching ACTION_UP.
     */
    private long pressStartTime;
    public ControlClickSpanTextView(Context context) {
        super(context);
    }

    public ControlClickSpanTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlClickSpanTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        var text = getText();
        if (text == null) {
            return super.onTouchEvent(event);
        }
        if (!ignoreTouch && text instanceof Spannable) {
            var len = text.length();
            var spannedWord = ((Spannable) text).getSpans(0, len, ClickableSpan.class);
            // With no clickable spans there is nothing to suppress, so the event is handled
            // normally without timing.
            if (spannedWord == null || spannedWord.length == 0) {
                return super.onTouchEvent(event);
            }
            if(event.getAction()==MotionEvent.ACTION_DOWN){
                pressStartTime=System.currentTimeMillis();
            }else if(event.getAction()==MotionEvent.ACTION_UP){
                var result= System.currentTimeMillis()-pressStartTime;
                Log.d("TouchDebug","result:"+result);
                // Consume long presses so the clickable spans are not triggered
                if(System.currentTimeMillis()-pressStartTime>500){
                    // The default handler receives a cancel in place of this ACTION_UP.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    // The copy keeps the original coordinates and time. It is recycled right after
                    // use and must not be touched afterwards.
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
