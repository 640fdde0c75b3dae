package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Controller of the floating (picture-in-picture) live player: no layout and no gestures of its
 * own; the float's view is added as a component.
 */
public class LivePIPController extends BaseVideoController {

    public LivePIPController(Context context) {
        super(context);
    }

    public LivePIPController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePIPController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
