package app.provider;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;

import chatlist.LiveRoomView;
import liveroom.RoomCallback;

/**
 * The live module's anchor-application service at the router path "/LIVE/AnchorApplyProvider":
 * it tells whether the signed-in user is an anchor and starts the application.
 */
public interface SysaVioProvider extends IProvider {

    void registerLifecycle(LifecycleOwner lifecycleOwner);

    void checkAnchorStatus(AnchorApplyCallback callback);

    void applyAsAnchor(LifecycleOwner lifecycleOwner);

    /** Makes the chat room's admin panel, which reports the muted list and mute state to callback. */
    LiveRoomView createRoomView(FragmentActivity activity, LifecycleOwner lifecycleOwner, LiveRoomParams liveRoomParams, RoomCallback callback);

    interface AnchorApplyCallback {
        void onResult(boolean hasApplied);
    }
}
