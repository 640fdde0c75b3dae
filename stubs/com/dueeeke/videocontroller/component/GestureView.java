// Stand-in for DKVideoPlayer's GestureView (dkplayer-ui is not served): shows the position a slide
// will seek to, the brightness or the volume while a gesture lasts.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.IGestureComponent;

public class GestureView extends SimpleComponent implements IGestureComponent {

    private final TextView mText;

    public GestureView(Context context) {
        super(context);
        setVisibility(GONE);
        mText = label("", CENTER);
    }

    @Override
    public void onStartSlide() {
        if (mControlWrapper != null) mControlWrapper.hideInner();
        setVisibility(VISIBLE);
    }

    @Override
    public void onStopSlide() {
        setVisibility(GONE);
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        mText.setText(time(slidePosition) + "/" + time(duration));
    }

    @Override
    public void onBrightnessChange(int percent) {
        mText.setText("亮度 " + percent + "%");
    }

    @Override
    public void onVolumeChange(int percent) {
        mText.setText("音量 " + percent + "%");
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState != 3 && playState != 4) setVisibility(GONE);
    }
}
