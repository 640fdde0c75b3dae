package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.resources2.IdRes2;
import stubserver.StubServer;
import run.OnScreen;

/**
 * Activity centre: the list of activities comes from a request whose path the code hides (UserApi.getBannerList),
 * which the stand-in server can't tell apart and refuses; the centre shows the server's message in its error state
 * and lists nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveCenterActivityTest {

    @After
    public void signOut() {
        UserSession.logout();
    }

    @Test
    public void aRefusedActivityListShowsTheServersMessage() throws Exception {
        StubServer server = StubServer.start();
        UserInfo user = new UserInfo();
        user.setUid(1L);
        user.setToken("token-1");
        UserManager.saveUserInfo(user);
        // as the account tab's activity-centre entry starts it
        ActiveCenterActivity centre = Robolectric.buildActivity(ActiveCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActiveCenterActivity.class)).setup().get();
        PlaceholderView placeholder = centre.getPlaceholderView();
        TextView message = placeholder.findViewById(IdRes2.error_text);
        for (int i = 0; i < 250 && !(placeholder.isShown() && message.isShown()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        OnScreen.assertOnScreen(message);
        // the request goes to the bare base address: the server's refusal is what the centre shows
        assertEquals(server.answer("", new JsonObject()).get("msg").getAsString(), message.getText().toString());
        RecyclerView list = centre.findViewById(app.res3.ViewIds.active_center_recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
