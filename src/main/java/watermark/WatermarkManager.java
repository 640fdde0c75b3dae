package watermark;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.common.ChannelConfig;

/**
 * Tells the match player which watermark to draw: when playback starts, the channel's logo
 * (ChannelConfig.getWaterMark) if there is one, else the default watermark.
 */
public final class WatermarkManager {
    public static final WatermarkManager INSTANCE = new WatermarkManager();

    public interface WatermarkListener {
        void onWatermark(boolean enabled, @Nullable String url);
    }

    private WatermarkListener listener;
    private boolean playing;

    private WatermarkManager() {
    }

    public void setListener(WatermarkListener listener) {
        this.listener = listener;
    }

    public void setPlaying(boolean playing) {
        if (playing && !this.playing && listener != null) {
            String url = ChannelConfig.INSTANCE.getWaterMark();
            listener.onWatermark(!TextUtils.isEmpty(url), url);
        }
        this.playing = playing;
    }

    public void release() {
        listener = null;
        playing = false;
    }
}
