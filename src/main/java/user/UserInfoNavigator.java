package user;

import callback2.OwnerResultCallback;

/**
 * The user module's service as the web bridge sees it: the provider.UserInfoNavigator calls plus
 * following and unfollowing a user. UserApiProvider ("/USER/info_http_api_provider") implements it.
 */
public interface UserInfoNavigator extends provider.UserInfoNavigator {
    void follow(String userId, OwnerResultCallback<String> callback);

    void unFollow(String userId, OwnerResultCallback<String> callback);
}
