package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenlelia.vip.hxty1.ui.detail.TimeFormatter;

/**
 * A text view for a publish time: setDefiniteTime takes the server's millisecond timestamp and
 * shows it through the formatter ("3 minutes ago" and so on); any other text is shown as it is.
 */
public class TimerTextView extends AppCompatTextView {

    public interface Formatter {
        String formatTime(long time);
    }

    private Formatter formatter = new TimeFormatter();

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
    }

    public void setDefiniteTime(String time) {
        try {
            setText(formatter.formatTime(Long.parseLong(time.trim())));
        } catch (RuntimeException e) {
            setText(time);
        }
    }
}
