package events;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

/** Login and logout as the app posts them on the event bus, observed for a screen's lifetime. */
public final class UserEvents {

    private UserEvents() {
    }

    public static void observeUserInfo(LifecycleOwner owner, Observer<UserInfo> observer) {
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(owner, observer);
    }

    public static void observeLogout(LifecycleOwner owner, Observer<LogoutEvent> observer) {
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(owner, observer);
    }
}
