/*
 * Opens the H5 page through its real launch path: startWeb records an intent on the application,
 * and that intent is used to build the activity. After the looper settles, the test checks the
 * loaded address, the page's size and its title. It then drives the object registered under
 * publicInterfaceJs: two getters, two navigations and one asynchronous call whose reply comes back
 * as a javascript: URL loaded into the same WebView.
 */
package com.fenlelia.vip.baselib.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.fenlelia.vip.R;
import com.fenlelia.vip.common.manager.UserManager;

import app.jsbridge2.PublicInterfaceProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import router.Router;
import run.OnScreen;
import stubserver.StubServer;

/** An H5 page opened by WebActivity.startWeb loads in the page's WebView, and the page's JS bridge answers its calls. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityBridgeTest {

    @Test
    public void pageLoadsAndTheBridgeAnswersThePage() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Router.init(app);
        // The host is read from the app.server.host system property rather than fixed in the test.
        String url = "http://" + System.getProperty("app.server.host") + "/h5/activity/rules.html";
        // No context is passed, and the next line reads the start back from the application's
        // shadow.
        WebActivity.startWeb(null, url, "Rules", true, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        WebView web = page.findViewById(R.id.web_view);
        assertNotNull("no web view", web);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertNotNull("the page was not loaded", loaded);
        // Only the prefix is compared, so anything the page adds after the address still passes.
        assertTrue(loaded, loaded.startsWith(url));
        // the page fills the screen under its title bar (the host's WebView keeps no frame of its own: its holder and
        // its measured size stand for it)
        OnScreen.assertOnScreen((android.view.View) web.getParent());
        // The WebView must be taller than half the decor view, a rough check that it fills the
        // page rather than a strip.
        assertTrue(web.getMeasuredHeight() > page.getWindow().getDecorView().getHeight() / 2);
        OnScreen.assertTextOnScreen(page.getWindow().getDecorView(), "Rules");

        // the page's script calls window.publicInterfaceJs.*
        PublicInterfaceProvider bridge = (PublicInterfaceProvider) shadowOf(web).getJavascriptInterface("publicInterfaceJs");
        assertNotNull("no JS bridge on the page", bridge);
        assertEquals(String.valueOf(UserManager.getUserId()), bridge.getAPPUserId());
        assertTrue(new JSONObject(bridge.getUserInfo()).has("token"));

        bridge.goToNewsDetailById(1, "42");
        Intent news = shadowOf(app).getNextStartedActivity();
        assertNotNull("the bridge opened no news page", news);
        assertEquals("com.fenlelia.vip.hxty1.ui.detail.ARG", news.getComponent().getClassName());
        assertEquals("42", news.getStringExtra("NEWS_ID"));

        bridge.login("onLogin");
        Intent login = shadowOf(page).getNextStartedActivityForResult().intent;
        assertTrue(login.getComponent().getClassName().endsWith("LoginRegisterActivity"));

        // an asynchronous call answers through the page's callback, its result quoted as one JS string
        bridge.follow("7", "onFollow");
        // The reply can take several looper turns, so the loop idles the looper and sleeps 20 ms,
        // up to 250 times (about five seconds), until a javascript: URL has been loaded.
        for (int i = 0; i < 250 && !shadowOf(web).getLastLoadedUrl().startsWith("javascript:"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        String answer = shadowOf(web).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:onFollow(\"") && answer.endsWith("\")"));
        // Strips javascript:onFollow( and the closing parenthesis, leaving a quoted JS string;
        // JSONTokener unquotes it, and the text inside is parsed as a JSON object.
        JSONObject result = new JSONObject((String) new org.json.JSONTokener(answer.substring("javascript:onFollow(".length(), answer.length() - 1)).nextValue());
        assertTrue(result.toString(), result.has("code") && result.has("msg"));
    }
}
