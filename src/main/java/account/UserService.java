package account;

import callback2.OwnerResultCallback;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The user service that the home screen finds through the router: logs out and checks the
 * current token, answering with the refreshed access token.
 */
public interface UserService extends IProvider {
    void logout();

    void verifyToken(OwnerResultCallback<String> callback);
}
