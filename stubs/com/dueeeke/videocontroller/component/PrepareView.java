// Stand-in for DKVideoPlayer's PrepareView (dkplayer-ui is not served): the cover image (id sc, as
// the app looks it up) and a start button, shown until playback starts.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.vip.R;

public class PrepareView extends SimpleComponent {

    private final TextView mStart;

    public PrepareView(Context context) {
        super(context);
        ImageView thumb = new ImageView(context);
        thumb.setId(R.id.sc);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStart = label("播放", CENTER);
        setOnClickListener(v -> {
            if (mControlWrapper != null) mControlWrapper.start();
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 0: // idle
                setVisibility(VISIBLE);
                mStart.setText("播放");
                break;
            case 1: // preparing
                setVisibility(VISIBLE);
                mStart.setText("加载中…");
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }
}
