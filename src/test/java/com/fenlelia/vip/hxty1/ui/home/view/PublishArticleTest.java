/*
 * Drives the article publish flow end to end against StubServer. A host activity signed in as user
 * 1 opens InformationMenu, the tapped entry starts AUK, the form is filled, and the picture picker
 * is answered through the shadow activity. Publishing then goes through the category dialog until
 * the news item appears in the server store, and BAB, opened from the same menu, must show the
 * title. PublishRulesTest and PublishVideoTest import these static helpers, so their signatures
 * and waits are shared.
 */
package com.fenlelia.vip.hxty1.ui.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.R;
import com.fenlelia.vip.baselib.widget.InformationMenu;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.ui.dialog.StringSelectDialog;
import com.fenlelia.vip.hxty1.ui.personal.view.info.BAB;
import com.fenlelia.vip.hxty1.ui.home.widget.bfrich.RichTextEditor;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import helper.RichTextHelper;
import router.Router;
import run.OnScreen;
import run.Session;
import stubserver.StubServer;

/** A signed-in user publishes an article with a picked picture from the news menu and finds it in the audit list. */
@RunWith(RobolectricTestRunner.class)
public class PublishArticleTest {

    /**
     * Signs out after each test so the session that signedInHost sets does not carry into the next
     * test.
     */
    @After
    public void signOut() {
        UserSession.logout();
    }

    /**
     * Collects, depth first into out, the text of every TextView that is shown, and returns out;
     * views under a hidden parent are not shown and add nothing.
     */
    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /**
     * Polls up to 300 times, running due main looper tasks and sleeping 20 ms between checks, so
     * it gives up after about 6 seconds without failing; callers assert afterwards. The sleep lets
     * real time pass for anything that does not run on the main looper.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Taps an entry of the news menu by its word, as the publish button of the news list opens it, and returns the screen it starts. */
    static Intent fromMenu(FragmentActivity host, String entry) throws InterruptedException {
        // The menu is shown over the host's content view with the signed-in user's id as a string,
        // and the returned view is searched for the entry's text.
        View menu = new InformationMenu(host, String.valueOf(UserSession.getUserId())).show(host.findViewById(android.R.id.content));
        ShadowLooper.idleMainLooper();
        // assertTextOnScreen returns the view that shows the entry, and that view is tapped.
        OnScreen.assertTextOnScreen(menu, entry).performClick();
        Intent started = null;
        // The start may be posted, so the application's queue of started activities is polled up
        // to 100 times; each call takes the next intent off that queue.
        for (int i = 0; i < 100 && started == null; i++) {
            ShadowLooper.idleMainLooper();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the menu started no screen", started);
        return started;
    }

    static FragmentActivity signedInHost() {
        StubServer.start();
        // as the login screen stores its result
        Session.signIn(1);
        // Router is set up on the application before any menu tap navigates.
        Router.init(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Answers the system picker that the screen opened with the given content. */
    static void answerPicker(Activity screen, String uri) {
        // Runs pending work so the picker request has been recorded before it is taken from the
        // shadow.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker opened", pick);
        Uri picked = Uri.parse(uri);
        // Four bytes are registered for the URI so the screen can open the picked content through
        // the content resolver.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        // Hands RESULT_OK with the picked URI back, as a picker would return it.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** Publishes, picks the first category in the screen's category dialog and waits for the item on the server. */
    static JsonObject publish(FragmentActivity screen, String title) throws InterruptedException {
        // a user can tap it only once the form enables it
        assertTrue("发布 is not enabled", screen.findViewById(R.id.tv_publish_submit).isEnabled());
        screen.findViewById(R.id.tv_publish_submit).performClick();
        // A one-element array lets the polling lambda keep the dialog it finds; the dialog is a
        // fragment, so it is looked up in the screen's fragment manager.
        StringSelectDialog[] dialog = new StringSelectDialog[1];
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof StringSelectDialog) dialog[0] = (StringSelectDialog) f;
            return dialog[0] != null;
        });
        assertNotNull("no category asked", dialog[0]);
        // One more idle so the dialog's view is ready before lp2 inside it is tapped.
        ShadowLooper.idleMainLooper();
        dialog[0].getDialog().findViewById(app.resources.IdRes2.lp2).performClick();
        // Waits until the store holds a news item with this title; the check below needs exactly
        // one, so a duplicate title in the store fails the test.
        waitFor(() -> !StubServer.start().store().find("news", Map.of("title", title)).isEmpty());
        List<JsonObject> published = StubServer.start().store().find("news", Map.of("title", title));
        assertEquals(1, published.size());
        return published.get(0);
    }

    /** Opens the audit list from the menu and waits for the title. */
    static void assertInAuditList(FragmentActivity host, String title) throws InterruptedException {
        Intent audit = fromMenu(host, "审核列表");
        assertEquals(BAB.class.getName(), audit.getComponent().getClassName());
        BAB list = Robolectric.buildActivity(BAB.class, audit).setup().get();
        View root = list.getWindow().getDecorView();
        waitFor(() -> texts(root, new ArrayList<>()).contains(title));
        OnScreen.assertTextOnScreen(root, title);
    }

    @Test
    public void publishedArticleShowsInTheAuditList() throws Exception {
        FragmentActivity host = signedInHost();
        Intent publish = fromMenu(host, "发布文章");
        assertEquals(AUK.class.getName(), publish.getComponent().getClassName());
        AUK screen = Robolectric.buildActivity(AUK.class, publish).setup().get();
        // The form is filled only after the screen's category list is non-empty, so publish has a
        // category to pick.
        waitFor(() -> !screen.getCategoryList().isEmpty());
        ((EditText) screen.findViewById(R.id.et_publish_title)).setText("My derby notes");
        screen.getEditText().setText("What a game it was");
        screen.findViewById(R.id.add_image).performClick();
        answerPicker(screen, "content://gallery/images/1");
        RichTextEditor editor = screen.findViewById(R.id.rich_text_editor);
        // An img tag in the editor's HTML confirms that the picked picture was inserted before
        // publishing.
        waitFor(() -> RichTextHelper.getHtml(editor).contains("<img"));

        publish(screen, "My derby notes");
        // The screen finishes itself after publishing; only then is the audit list opened from the
        // host, which is still open.
        waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertInAuditList(host, "My derby notes");
    }
}
