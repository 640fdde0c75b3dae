package com.dueeeke.videocontroller.component.micro.video;

import android.content.Context;

import com.dueeeke.videocontroller.component.VodControlView;

/**
 * Control bar of the short-video pages; showBottomProgress(false) hides the seek bar.
 */
public class MicroVideoVodControlView extends VodControlView {

    public MicroVideoVodControlView(Context context) {
        super(context);
    }

    public void showBottomProgress(boolean show) {
        mSeekBar.setVisibility(show ? VISIBLE : GONE);
    }
}
