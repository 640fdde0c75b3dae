/*
 * Process-wide singleton that holds the logged-in user's PersonalInfo and broadcasts their
 * news-admin flag over LiveEventBus. observeLogin must be called first: it keeps the owner weakly,
 * starts a load, reloads on each login event and resets on logout. A successful load stores the
 * result and posts the flag only when it differs from the last value. A failure clears loaded, so
 * getPersonalInfo retries.
 */
package app.personal;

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

public class CommunityAdminManager {

    private static CommunityAdminManager instance = new CommunityAdminManager();

    private PersonalInfo personalInfo = new PersonalInfo();

    /**
     * The owner is held weakly. Once it has been collected, loads stop without notice because
     * loadPersonalInfo returns on a null owner.
     */
    private WeakReference<LifecycleOwner> ownerRef = null;

    private boolean loaded = false;

    private int adminState = 0;

    private CommunityAdminManager() {}

    public static CommunityAdminManager getInstance() {
        return instance;
    }

    private void loadPersonalInfo(LifecycleOwner owner) {
        LifecycleOwner o = owner;
        // No request is made when the owner is gone, no one is logged in or the session has no
        // uid. The uid is turned into a string by concatenation.
        if (o == null) return;
        if (!UserSession.isLoggedIn()) {
            return;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null || userInfo.getUid() == null) return;
        AuthorSpaceApi api = new AuthorSpaceApi();
        api.loadAuthorInfo("" + userInfo.getUid(), new OwnerResultCallback<PersonalInfo>(owner) {
            @Override
            public void onSuccess(PersonalInfo value) {
                if (personalInfo != null) {
                    personalInfo = value;
                    loaded = true;
                    // Example: with adminState 0 and a result reporting 1, the value 1 is posted
                    // and then stored. A later result that still reports 1 posts nothing.
                    if (adminState != value.getIsNewsAdmin()) {
                        postAdminState(value.getIsNewsAdmin());
                    }
                    adminState = value.getIsNewsAdmin();
                }
                }

            @Override
            public void onFailed(int code, String msg) {
                loaded = false;
            }
        });
    }

    private void postAdminState(int isAdmin) {
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_STATE_CHANGE", Integer.class).post(isAdmin);
    }

    public PersonalInfo getPersonalInfo() {
        if (!loaded) {
            WeakReference<LifecycleOwner> o = ownerRef;
            if (o != null) {
                loadPersonalInfo(o.get());
            }
        }
        return personalInfo;
    }

    public void observeLogin(LifecycleOwner owner) {
        ownerRef = new WeakReference<>(owner);
        WeakReference<LifecycleOwner> o = ownerRef;
        if (o != null) loadPersonalInfo(o.get());
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(owner, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                WeakReference<LifecycleOwner> o2 = ownerRef;
                if (o2 != null) loadPersonalInfo(o2.get());
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(owner, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                // Logout swaps in a fresh PersonalInfo, resets adminState to 0 and posts the fresh
                // object's flag. loaded is left as it is, so getPersonalInfo does not reload; the
                // login observer does.
                personalInfo = new PersonalInfo();
                adminState = 0;
                postAdminState(personalInfo.getIsNewsAdmin());
            }
        });
    }
}
