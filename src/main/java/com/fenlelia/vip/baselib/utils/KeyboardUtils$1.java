/*
 * ResultReceiver that calls BaseLiveManager.toggleSoftInput when the reported result code is 1 or
 * 3.
 */
package com.fenlelia.vip.baselib.utils;

import android.os.Bundle;
import android.os.ResultReceiver;

class KeyboardUtils$1 extends ResultReceiver {

    protected KeyboardUtils$1() {
        // A null Handler means results are delivered directly rather than posted to a Looper.
        super(null);
    }

    // 1 and 3 mean the soft input ended up hidden
    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == 1 || resultCode == 3) {
            BaseLiveManager.toggleSoftInput();
        }
    }
}
