/*
 * Provides the user navigator behind an ARouter path. Follow, unfollow and data requests go
 * straight to a `UserApi`. `logout` clears local session state, and the two `startLogin` methods
 * open `LoginRegisterActivity` only for users who are not logged in. `setLifecycleOwner` must be
 * called before `logout`, because without an owner it does nothing.
 */
package user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.matchdata.FollowCache;
import app.callback.UserApi;

import callback2.OwnerResultCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.user.ui.login.LoginRegisterActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

@Route(path = "/USER/info_http_api_provider")
public class UserApiProvider implements UserInfoNavigator {
    private Context context;
    private LifecycleOwner lifecycleOwner;
    /**
     * One `UserApi` per provider instance, shared by every request method.
     */
    private UserApi api = new UserApi();

    @Override
    public void logout() {
        // Acts only when a user is logged in and a lifecycle owner has been set; otherwise the
        // call is silently ignored.
        if (UserSession.isLoggedIn()) {
            if (lifecycleOwner != null) {
                // Both callback bodies are empty and local state is cleared straight away, so the
                // outcome of the server call never affects this logout.
                api.logout(new OwnerResultCallback<UserInfo>(lifecycleOwner) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
                // A user id of 0 skips clearing the follow cache; other ids are used as a string
                // key.
                if (UserSession.getUserId() != 0)
                    FollowCache.deleteFollowedList(UserSession.getUserId() + "");
                UserSession.logout();
                // Observers of "KEY_LogoutEvent" learn of the logout only after the session has
                // been cleared.
                LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
            }
        }
    }

    @Override
    public void startLoginForFragment(Fragment fragment, Intent intent, int requestCode) {
        // Already logged in, or no fragment, is a no-op. A null intent is replaced, and a given
        // intent keeps its extras, since `setClass` only sets the target. The result returns to
        // the fragment.
        if (UserSession.isLoggedIn()) return;
        if (fragment == null) return;
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(fragment.getActivity(), LoginRegisterActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void requestData(String mUserId, OwnerResultCallback<String> callback) {
        api.requestData(mUserId, callback);
    }

    @Override
    public void startLoginForActivity(Activity activity, Intent intent, int requestCode) {
        // Same rules as the fragment variant; the result returns to `activity`.
        if (UserSession.isLoggedIn()) return;
        if (activity == null) return;
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(activity, LoginRegisterActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Used only by `logout` for its callback; request methods take their owners through their
        // own callbacks.
        this.lifecycleOwner = owner;
    }

    @Override
    public void requestDetail(String matchId, OwnerResultCallback<String> callback) {
        api.requestDetail(matchId, callback);
    }

    @Override
    public void follow(String userId, OwnerResultCallback<String> callback) {
        api.followWithOwner(userId, callback);
    }

    @Override
    public void unFollow(String userId, OwnerResultCallback<String> callback) {
        api.unfollowWithOwner(userId, callback);
    }
}
