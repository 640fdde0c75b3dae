/*
 * Checks the publish check on AUK: with body text but no title, the publish button shows a prompt
 * toast, opens no category dialog and adds nothing to the store's news. It reuses the sign-in,
 * menu and polling helpers from PublishArticleTest.
 */
package com.fenlelia.vip.hxty1.ui.home.view;

import static com.fenlelia.vip.hxty1.ui.home.view.PublishArticleTest.fromMenu;
import static com.fenlelia.vip.hxty1.ui.home.view.PublishArticleTest.signedInHost;
import static com.fenlelia.vip.hxty1.ui.home.view.PublishArticleTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.R;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.ui.dialog.StringSelectDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The article publish check: without a title the publish stops with a prompt, before any upload or category choice. */
@RunWith(RobolectricTestRunner.class)
public class PublishRulesTest {

    @After
    public void signOut() {
        UserSession.logout();
    }

    /**
     * True if a StringSelectDialog is among the screen's fragments, which is how the category
     * choice appears.
     */
    static boolean categoryAsked(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof StringSelectDialog) return true;
        return false;
    }

    @Test
    public void articleWithoutTitleIsNotPublished() throws Exception {
        FragmentActivity host = signedInHost();
        // Counts the news first, so the last check compares with the store's own starting size
        // rather than a fixed number.
        int news = StubServer.start().store().all("news").size();
        AUK screen = Robolectric.buildActivity(AUK.class, fromMenu(host, "发布文章")).setup().get();
        waitFor(() -> !screen.getCategoryList().isEmpty());
        screen.getEditText().setText("What a game it was");

        screen.findViewById(R.id.tv_publish_submit).performClick();
        // A single idle has to be enough here: the prompt must come from the tap and its posted
        // work, with no server answer awaited.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertFalse(categoryAsked(screen));

        assertEquals(news, StubServer.start().store().all("news").size());
    }
}
