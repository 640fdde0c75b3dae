// Stand-in for DKVideoPlayer's PlayerFactory (not served): makes the engine a player view uses.
package com.dueeeke.videoplayer.player;

import android.content.Context;

public abstract class PlayerFactory<P extends SilentPlayer> {

    public abstract P createPlayer(Context context);
}
