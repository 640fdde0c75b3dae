// Stand-in for Tencent SuperPlayer kit's SuperPlayerObserver (demo-kit source, not served): what a
// player view hears from SuperPlayerImpl.
package com.tencent.superplayer.model;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.superplayer.SuperPlayerDef;
import com.tencent.superplayer.model.entity.PlayImageSpriteInfo;
import com.tencent.superplayer.model.entity.PlayKeyFrameDescInfo;
import com.tencent.superplayer.model.entity.VideoQuality;

import java.util.List;

public abstract class SuperPlayerObserver {

    public void onPlayBegin(String name) {
    }

    public void onPlayPause() {
    }

    public void onPlayStop() {
    }

    public void onPlayLoading() {
    }

    public void onPlayProgress(long current, long duration) {
    }

    public void onSeek(int position) {
    }

    public void onSwitchStreamStart(boolean success, SuperPlayerDef.PlayerType playerType, VideoQuality quality) {
    }

    public void onSwitchStreamEnd(boolean success, SuperPlayerDef.PlayerType playerType, VideoQuality quality) {
    }

    public void onError(int code, String message) {
    }

    public void onPlayerTypeChange(SuperPlayerDef.PlayerType playType) {
    }

    public void onPlayTimeShiftLive(TXLivePlayer player, String url) {
    }

    public void onVideoQualityListChange(List<VideoQuality> videoQualities, VideoQuality defaultVideoQuality) {
    }

    public void onVideoImageSpriteAndKeyFrameChanged(PlayImageSpriteInfo info, List<PlayKeyFrameDescInfo> list) {
    }

    public void onPreparing() {
    }
}
