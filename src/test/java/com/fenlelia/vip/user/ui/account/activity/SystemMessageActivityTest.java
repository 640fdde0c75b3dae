/*
 * Robolectric tests that open the messages screens against the local StubServer with user 5 signed
 * in through Session.signIn, then poll the main looper until a placeholder reaches its error
 * state. Each poll runs queued main-thread tasks and sleeps 20 ms, at most 250 times (about five
 * seconds), before the assert reports the outcome. Each test starts the server itself, and the
 * @After method signs the user out, so every test begins signed out.
 */
package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.user.data.UserMessageListBeen;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.user.ui.account.fragment.MySystemMessageFragment;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.res3.ViewIds;
import stubserver.StubServer;
import run.OnScreen;
import run.Session;

/**
 * A signed-in user opens the messages from the 'me' tab: one "系统" tab whose list asks the server for the
 * system messages; that request's path is hidden in the code, so the list shows the server's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {

    /**
     * Runs after every test, passed or failed, so the session saved by Session.signIn does not
     * carry into the next test.
     */
    @After
    public void signOut() {
        UserSession.logout();
    }

    /**
     * Depth-first walk of the view tree for a TextView whose text equals the given string exactly;
     * contentEquals compares against any CharSequence, so styled text matches too.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void messagesPageShowsTheSystemTabAndTheServersAnswer() throws Exception {
        // Started before the screen is built, so the request the list sends once the screen is set
        // up has a server to reach.
        StubServer.start();
        // signed in as the login screen stores its result (LoginRegisterActivity.handleLoginUser)
        Session.signIn(5);

        // as AccountRedSlipsHomeFragment.onMyMessageClick builds it
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), SystemMessageActivity.class);
        SystemMessageActivity page = Robolectric.buildActivity(SystemMessageActivity.class, intent).setup().get();
        SlidingTabLayout tabs = page.findViewById(ViewIds.tab_layout);
        // Exactly one tab is expected; a second tab makes the count 2 and fails here.
        assertEquals(1, tabs.getTabCount());
        OnScreen.assertTextOnScreen(tabs, "系统");

        // Matched by type among the fragments the activity's manager holds; with several matches
        // the last one wins, and with none list stays null and the next assert fails.
        MySystemMessageFragment list = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof MySystemMessageFragment) list = (MySystemMessageFragment) f;
        }
        assertNotNull("the system messages list is not shown", list);
        PlaceholderView placeholder = list.getPlaceholderView();
        // Each pass runs pending main-thread work, then sleeps so the network thread can answer;
        // the loop ends at the error state or after 250 passes, and the assert below reports a
        // timeout.
        for (int i = 0; i < 250 && !placeholder.isErrorState(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("the refused request is not shown", placeholder.isErrorState());
        // One more idle lets layout run after the state change, so the on-screen check sees the
        // placeholder laid out.
        ShadowLooper.idleMainLooper();
        OnScreen.assertOnScreen(placeholder);
    }

    @Test
    public void userMessageListShowsTheServersAnswerThenTheMessages() throws Exception {
        StubServer.start();
        Session.signIn(5);
        // CY is built straight from an explicit intent, not opened through a route or tab.
        CY page = Robolectric.buildActivity(CY.class, new Intent(RuntimeEnvironment.getApplication(), CY.class)).setup().get();
        OnScreen.assertTextOnScreen(page.getWindow().getDecorView(), "我的消息");
        // the list request's path is hidden in the code: the refusal shows in the placeholder
        PlaceholderView placeholder = page.findViewById(ViewIds.message_placeholder);
        for (int i = 0; i < 250 && !placeholder.isErrorState(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("the refused request is not shown", placeholder.isErrorState());
        ShadowLooper.idleMainLooper();
        OnScreen.assertOnScreen(placeholder);

        // messages handed to the list show as its rows
        UserMessageListBeen message = new UserMessageListBeen();
        message.setType(1);
        message.setTitle("系统通知");
        message.setContent("欢迎使用");
        message.setCreatedDate("2026-12-15 10:00:00");
        // The row is fed directly, without the server; singletonList is immutable, so it is
        // wrapped in an ArrayList in case the screen changes the list it is given.
        page.showMessages(new java.util.ArrayList<>(java.util.Collections.singletonList(message)));
        // The adapter binds rows only when the main looper runs, so the row text is checked after
        // this idle.
        ShadowLooper.idleMainLooper();
        View list = page.findViewById(ViewIds.message_recycler_view);
        OnScreen.assertTextOnScreen(list, "系统通知");
    }
}
