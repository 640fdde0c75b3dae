// Stand-in for DKVideoPlayer's StandardVideoController (dkplayer-ui is not served), with the fork's
// full-screen listener: a gesture controller whose back press unlocks and leaves full screen first.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.GestureVideoController;

public class StandardVideoController extends GestureVideoController {

    protected FullScreenListener fullScreenListener;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // This gives 0 here, while the library returns its standard controller layout.
        return 0;
    }

    public void setFullScreenListener(FullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    @Override
    public boolean onBackPressed() {
        if (isLocked()) {
            // The library also shows a toast with a lock hint here.
            show();
            return true;
        }
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            if (fullScreenListener != null) fullScreenListener.closeFullScreen();
            return stopFullScreen();
        }
        return super.onBackPressed();
    }
}
