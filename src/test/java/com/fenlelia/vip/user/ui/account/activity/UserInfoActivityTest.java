package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.SuperTextView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.res3.ViewIds;
import router.Router;
import stubserver.StubServer;
import run.OnScreen;
import run.Session;

/** A signed-in user opens their profile by its route (the 'me' tab's name): it shows their data, and the nickname row opens its editor. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @After
    public void signOut() {
        UserSession.logout();
    }

    @Test
    public void profileShowsTheUserAndOpensTheNicknameEditor() throws Exception {
        StubServer.start();
        // signed in as the login screen stores its result (LoginRegisterActivity.handleLoginUser)
        UserInfo user = new UserInfo();
        user.setUid(4L);
        user.setToken("token-4");
        user.setNickName("fan4");
        user.setPersonalDesc("Derby days");
        user.setMobile("13800138000");
        UserManager.saveUserInfo(user);

        Application app = RuntimeEnvironment.getApplication();
        Router.init(app);
        // as AccountRedSlipsHomeFragment.onUsernameClick builds it (navigation() starts it from the application
        // ARouter was set up with: here this test's)
        Router.getInstance().build("/USER/QQQ").navigation(app);
        Intent started = Session.started(app);
        assertEquals(UserInfoActivity.class.getName(), started.getComponent().getClassName());
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, started).setup().get();

        SuperTextView nickname = page.findViewById(ViewIds.jm0);
        assertEquals("fan4", nickname.getRightTextView().getText().toString());
        assertEquals("Derby days", ((SuperTextView) page.findViewById(ViewIds.jm8)).getRightTextView().getText().toString());
        OnScreen.assertOnScreen(nickname.getRightTextView());
        OnScreen.assertOnScreen(((SuperTextView) page.findViewById(ViewIds.jm8)).getRightTextView());

        nickname.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull("the nickname row opened nothing", next);
        assertEquals(EditNicknameActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRefusedNicknameCheckOnSaveShowsTheServersMessage() throws Exception {
        StubServer server = StubServer.start();
        UserInfo user = Session.signIn(4);
        // as the profile's nickname row starts it
        EditNicknameActivity page = Robolectric.buildActivity(EditNicknameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditNicknameActivity.class).putExtra("info", user)).setup().get();
        ((EditText) page.findViewById(res3.ViewIds.et_nickname)).setText("fan44");
        page.findViewById(res3.ViewIds.btn_save).performClick();
        TextView status = page.findViewById(res3.ViewIds.tv_error);
        for (int i = 0; i < 250 && status.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("*" + server.answer("", new JsonObject()).get("msg").getAsString(), status.getText().toString());
    }

    /** A new avatar picked and confirmed is kept as the user's once the server saves it, though the user left the screen before the answer. */
    @Test
    public void anAvatarSavedAfterTheUserLeftIsKept() throws Exception {
        StubServer.start();
        // the avatar list and the profile update go to paths that the code hides, which the stand-in server can't tell
        // apart: this one answers them as the backend does, the list and then the saved update
        com.sun.net.httpserver.HttpServer http = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            String query = ex.getRequestURI().getRawQuery();
            byte[] out = ("{\"code\":200,\"msg\":\"ok\",\"data\":" + (query != null && query.contains("headImg") ? "\"ok\"" : "[\"http://127.0.0.1/a1.png\"]") + "}")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        http.start();
        String baseUrl = System.getProperty("vip.api.baseUrl");
        System.setProperty("vip.api.baseUrl", "http://127.0.0.1:" + http.getAddress().getPort());
        try {
            UserInfo user = Session.signIn(4);
            user.setImg("http://127.0.0.1/old.png");
            UserManager.saveUserInfo(user);
            ChangeAvatarActivity page = Robolectric.buildActivity(ChangeAvatarActivity.class).setup().get();
            androidx.recyclerview.widget.RecyclerView icons = page.findViewById(ViewIds.jsq);
            for (int i = 0; i < 250 && icons.getChildCount() == 0; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            icons.getChildAt(0).performClick();
            page.findViewById(ViewIds.jsf).performClick();
            // the user leaves before the answer comes
            page.finish();
            for (int i = 0; i < 250 && !"http://127.0.0.1/a1.png".equals(UserSession.getUserInfo().getImg()); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertEquals("http://127.0.0.1/a1.png", UserSession.getUserInfo().getImg());
        } finally {
            System.setProperty("vip.api.baseUrl", baseUrl);
            http.stop(0);
        }
    }
}
