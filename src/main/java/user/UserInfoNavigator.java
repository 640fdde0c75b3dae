package user;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

import callback2.OwnerResultCallback;

/**
 * The user module's service ("/USER/info_http_api_provider", implemented by UserApiProvider): login
 * screens, sign-out, the user requests other modules make, and following and unfollowing a user.
 */
public interface UserInfoNavigator extends IProvider {
    void logout();

    void startLoginForFragment(Fragment fragment, Intent intent, int requestCode);

    void startLoginForActivity(Activity activity, Intent intent, int requestCode);

    void setLifecycleOwner(LifecycleOwner owner);

    void requestData(String userId, OwnerResultCallback<String> callback);

    void requestDetail(String matchId, OwnerResultCallback<String> callback);

    void follow(String userId, OwnerResultCallback<String> callback);

    void unFollow(String userId, OwnerResultCallback<String> callback);

    /** Signs the user out (the account-locked path). */
    default void open() {
        logout();
    }

    default void toLoginFromFragment(Fragment fragment, Intent intent, int requestCode) {
        startLoginForFragment(fragment, intent, requestCode);
    }

    default void toLoginFromActivity(Activity activity, Intent intent, int requestCode) {
        startLoginForActivity(activity, intent, requestCode);
    }
}
