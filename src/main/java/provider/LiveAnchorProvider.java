package provider;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.hxty.ui.detail.fragment.MatchLiveChatFragment;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;

import app.provider.SysaVioProvider;
import chatlist.LiveRoomView;
import chatlist.MessageRemoveCallback;

/**
 * The live module's anchor-application service at the router path "/LIVE/AnchorApplyProvider", as
 * a match chat room sees it: its helper is the room view that the service makes for the chat.
 */
public interface LiveAnchorProvider extends SysaVioProvider {

    default LiveRoomView createHelper(Activity activity, MatchLiveChatFragment fragment, LiveRoomParams params,
                                      MessageRemoveCallback callback) {
        return createRoomView((FragmentActivity) activity, fragment, params, callback);
    }
}
