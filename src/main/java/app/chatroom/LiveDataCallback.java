/*
 * Adapts RoomCallback to a LiveDataWrap, posting true on success or a failure with the code. The
 * wrapper is held weakly, so once it is collected, results are dropped.
 */
package app.chatroom;

import com.fenlelia.vip.common.livedata.LiveDataWrap;

import java.lang.ref.WeakReference;

public class LiveDataCallback implements RoomCallback {
    WeakReference<LiveDataWrap<Boolean>> callbackRef;

    public LiveDataCallback(LiveDataWrap<Boolean> callbackRef) {
        this.callbackRef = new WeakReference<>(callbackRef);
    }

    @Override
    public void onSuccess() {
        if (callbackRef != null && callbackRef.get() != null) {
            callbackRef.get().postData(true);
        }
    }

    @Override
    public void onFailed(int code) {
        if (callbackRef != null && callbackRef.get() != null) {
            callbackRef.get().postFailure(code, "链接失败 ");
        }
    }
}
