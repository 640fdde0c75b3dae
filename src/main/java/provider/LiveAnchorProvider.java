package provider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenlelia.vip.hxty.ui.detail.fragment.MatchLiveChatFragment;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;

import chatlist.LiveRoomView;
import chatlist.MessageRemoveCallback;

/**
 * The live module's anchor-application service at the router path "/LIVE/AnchorApplyProvider", as
 * a match chat room sees it: it makes the room's anchor panel.
 */
public interface LiveAnchorProvider extends IProvider {

    LiveRoomView createHelper(Activity activity, MatchLiveChatFragment fragment, LiveRoomParams params,
                              MessageRemoveCallback callback);
}
