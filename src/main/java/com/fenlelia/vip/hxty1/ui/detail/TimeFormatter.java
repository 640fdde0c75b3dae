/*
 * Formats TimerTextView timestamps with ContextUtils.formatTime, using the context from
 * ResourceUtils rather than a view's context.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty1.widget.TimerTextView;

import app.util.ContextUtils;

public class TimeFormatter implements TimerTextView.Formatter {
    @Override
    public String formatTime(long time) {
        return ContextUtils.formatTime(time, ResourceUtils.getContext());
    }
}
