/*
 * Plain FrameLayout subclass whose three constructors pass straight to the superclass, adding no
 * behavior beyond giving this container its own type for layouts and lookups.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IndexHistoryTotalView extends FrameLayout {
    public IndexHistoryTotalView(@NonNull Context context) {
        super(context);
    }

    public IndexHistoryTotalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexHistoryTotalView(@NonNull Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
