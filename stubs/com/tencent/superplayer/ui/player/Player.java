// Stand-in for Tencent SuperPlayer kit's Player interface (demo-kit source, not served): the
// callbacks from the kit's player UI to the player view.
package com.tencent.superplayer.ui.player;

import com.tencent.superplayer.SuperPlayerDef;
import com.tencent.superplayer.model.entity.VideoQuality;

public interface Player {

    interface Callback {
        void onSwitchPlayMode(SuperPlayerDef.PlayerMode playerMode);

        void onBackPressed(SuperPlayerDef.PlayerMode playMode);

        void onFloatPositionChange(int x, int y);

        void onPause();

        void onResume();

        void onSeekTo(int position);

        void onResumeLive();

        void onDanmuToggle(boolean isOpen);

        void onSnapshot();

        void onQualityChange(VideoQuality quality);

        void onSpeedChange(float speedLevel);

        void onMirrorToggle(boolean isMirror);

        void onHWAccelerationToggle(boolean isAccelerate);
    }
}
