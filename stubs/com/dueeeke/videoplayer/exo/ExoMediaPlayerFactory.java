// Stand-in for DKVideoPlayer's ExoMediaPlayerFactory (not served): makes the non-decoding
// SilentPlayer, as no video can be shown here.
package com.dueeeke.videoplayer.exo;

import android.content.Context;

import com.dueeeke.videoplayer.player.PlayerFactory;
import com.dueeeke.videoplayer.player.SilentPlayer;

public class ExoMediaPlayerFactory extends PlayerFactory<SilentPlayer> {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public SilentPlayer createPlayer(Context context) {
        return new SilentPlayer();
    }
}
