/*
 * Singleton that caches the logged-in user's live author info and answers whether that user is an
 * anchor. observeLogin keeps the owner weakly, loads at once and on each login event, and replaces
 * the cache with a fresh object on logout. checkAnchor answers true straight from the cache when
 * it already says so. Otherwise it reloads, and the AnchorCallback hears the result or error of
 * that request.
 */
package app.personal;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.author.AuthorSpaceApi;
import callback2.OwnerResultCallback;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.WeakReference;

import constants.AppConstants;

public class PersonalInfoManager {

    public interface AnchorCallback {
        void onAnchorResult(boolean isAnchor);
        void onError(String msg);
    }

    private static PersonalInfoManager instance = new PersonalInfoManager();

    private PersonalInfo personalInfo = new PersonalInfo();

    private WeakReference<LifecycleOwner> ownerRef = null;

    private PersonalInfoManager() {}

    public static PersonalInfoManager getInstance() {
        return instance;
    }

    private void loadPersonalInfo(LifecycleOwner owner, AnchorCallback cb) {
        LifecycleOwner o = owner;
        if (o == null) return;
        if (!UserSession.isLoggedIn()) {
            return;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null || userInfo.getUid() == null) return;
        AuthorSpaceApi api = new AuthorSpaceApi();
        api.loadLiveAuthorInfo("" + userInfo.getUid(), new OwnerResultCallback<PersonalInfo>(owner) {
            @Override
            public void onSuccess(PersonalInfo value) {
                if (personalInfo != null) {
                    personalInfo = value;
                    if (cb != null) cb.onAnchorResult(value.isAnchor());
                }
            }
            @Override
            public void onFailed(int code, String msg) {
                // A null or empty failure message is replaced with
                // AppConstants.DEFAULT_ERROR_MESSAGE.
                if (cb != null) cb.onError(TextUtils.isEmpty(msg) ? AppConstants.DEFAULT_ERROR_MESSAGE : msg);
            }
        });
    }

    public void checkAnchor(AnchorCallback cb) {
        PersonalInfo info = personalInfo;
        // Only a positive answer is served from the cache. A false result, or one with no cached
        // info, is fetched again on every call.
        if (info != null && info.isAnchor()) {
            if (cb != null) cb.onAnchorResult(true);
        } else {
            WeakReference<LifecycleOwner> o = ownerRef;
            // No request is made, and cb is not called, in three cases: observeLogin was never
            // called, the owner has been collected, or the user is logged out.
            if (o != null) {
                loadPersonalInfo(o.get(), cb);
            }
        }
    }

    public void observeLogin(LifecycleOwner owner) {
        ownerRef = new WeakReference<>(owner);
        WeakReference<LifecycleOwner> o = ownerRef;
        if (o != null) loadPersonalInfo(o.get(), null);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(owner, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                WeakReference<LifecycleOwner> o2 = ownerRef;
                if (o2 != null) loadPersonalInfo(o2.get(), null);
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(owner, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                // Drops the previous account's cached info, so the next checkAnchor call reads the
                // fresh object instead.
                personalInfo = new PersonalInfo();
            }
        });
    }
}
