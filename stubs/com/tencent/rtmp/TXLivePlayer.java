// Stand-in for Tencent LiteAV's TXLivePlayer (native code, not in the build): only the snapshot
// callback type and the player handle that the app passes around; nothing is decoded.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;

public class TXLivePlayer {

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }

    public TXLivePlayer(Context context) {
    }
}
