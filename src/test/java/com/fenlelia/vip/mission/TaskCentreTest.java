package com.fenlelia.vip.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlelia.vip.R;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import router.Router;
import stubserver.StubServer;

/**
 * J35: a signed-in user opens the task centre from the account page and sees the newbie tasks the server holds, grouped;
 * with no task list from the server the page shows its network error instead.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCentreTest {

    private final List<JsonObject> removedGroups = new ArrayList<>();

    @After
    public void signOutAndRestoreTheTasks() {
        UserSession.logout();
        StubServer.start().store().all("taskGroups").addAll(removedGroups);
    }

    /** Signs in and opens the task centre the way the account page does. */
    private static CC openTaskCentre() {
        StubServer.start();
        // signed in as the login flow stores its result (LoginRegisterActivity.handleLoginUser)
        UserInfo user = new UserInfo();
        user.setUid(1L);
        user.setToken("token-1");
        user.setUserName("fan1");
        UserManager.saveUserInfo(user);
        Router.init(RuntimeEnvironment.getApplication());
        // as AccountFragment builds it
        Activity account = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/BASE/CC").navigation(account);
        Intent started = shadowOf(account).getNextStartedActivity();
        assertNotNull("the route started no screen", started);
        assertEquals(CC.class.getName(), started.getComponent().getClassName());

        return Robolectric.buildActivity(CC.class, started).setup().get();
    }

    @Test
    public void taskCentreShowsTheServersNewbieTasks() throws Exception {
        CC centre = openTaskCentre();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 250 && !texts.contains("去完成"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            texts.clear();
            texts(centre.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.toString(), texts.contains("新手任务") && texts.contains("每日任务") && texts.contains("创作者"));
        // the two newbie tasks form one group, none done; a cash reward is kept in hundredths (5 → 0.05)
        assertTrue(texts.toString(), texts.contains("Newbie gifts(0/2)"));
        assertTrue(texts.toString(), texts.contains("+0.05球钻"));
        assertTrue(texts.toString(), texts.contains("已获得0现金"));
        assertFalse(texts.toString(), texts.contains("Daily tasks(0/1)"));
    }

    @Test
    public void noTaskListFromTheServerShowsTheNetworkErrorPage() throws Exception {
        List<JsonObject> groups = StubServer.start().store().all("taskGroups");
        removedGroups.addAll(groups);
        groups.clear();
        CC centre = openTaskCentre();
        PlaceholderView placeholder = centre.getPlaceholderView();
        for (int i = 0; i < 250 && placeholder.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        List<String> texts = new ArrayList<>();
        texts(placeholder, texts);
        assertTrue(texts.toString(), texts.contains("网络出了小差，连接失败~"));
        assertEquals(View.GONE, centre.findViewById(R.id.ly).getVisibility());
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }
}
