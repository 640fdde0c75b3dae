// Stand-in for DKVideoPlayer's IjkPlayerFactory (not served; ijkplayer is native code): makes the
// non-decoding SilentPlayer.
package com.dueeeke.videoplayer.ijk;

import android.content.Context;

import com.dueeeke.videoplayer.player.PlayerFactory;
import com.dueeeke.videoplayer.player.SilentPlayer;

public class IjkPlayerFactory extends PlayerFactory<SilentPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public SilentPlayer createPlayer(Context context) {
        return new SilentPlayer();
    }
}
