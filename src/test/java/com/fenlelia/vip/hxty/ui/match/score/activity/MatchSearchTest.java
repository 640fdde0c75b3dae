/*
 * Drives the search from the match home fragment: it clicks the IdRes2.lii view, checks that DDD
 * was started, and builds DDD from the recorded intent. On DDD it submits an empty word and a
 * spaces-only word through the editor action, expecting a toast each time and no TAG_02 fragment.
 * It then submits a real word and polls until the TAG_02 fragment's placeholder shows the server's
 * error text. Last, it checks that the input, that text and the label 0条 are laid out on screen.
 */
package com.fenlelia.vip.hxty.ui.match.score.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.hxty.ui.match.score.fragment.MatchSearchFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.resources4.IdRes2;
import resources.IdRes;
import router.Router;
import run.OnScreen;
import java.util.concurrent.TimeUnit;
import stubserver.StubServer;

/**
 * The match tab's search icon opens the match and league search. A blank word only shows a toast; a word goes
 * on the search bus, the results page takes it and asks MatchHttpApi.searchTournament, whose path the code hides:
 * the server answers with its error envelope, and the results page shows that error and a count of 0.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchSearchTest {

    /**
     * Collects the text of every TextView under v, depth first, so the poll can look for the error
     * text without knowing which child holds it.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void blankWordToastsAndAWordShowsTheServersError() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        Fragment home = (Fragment) Router.getInstance().build("/SCORE/MatchHomeFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.getView().findViewById(IdRes2.lii).performClick();
        // Robolectric does not start the activity; its shadow only records the intent, so DDD is
        // checked by name and built by hand from that intent.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("the search icon opened nothing", started);
        assertEquals(DDD.class.getName(), started.getComponent().getClassName());

        DDD page = Robolectric.buildActivity(DDD.class, started).setup().get();
        EditText input = page.findViewById(IdRes.ve);
        // The spaces-only case fails unless the blank check ignores whitespace, not just an empty
        // string.
        for (String blank : new String[]{"", "   "}) {
            // Cleared so that the toast read below comes from this pass and not from the previous
            // one.
            ShadowToast.reset();
            input.setText(blank);
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            ShadowLooper.idleMainLooper();
            assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
            // A missing TAG_02 fragment shows that the blank word never reached the results page.
            assertEquals(null, page.getSupportFragmentManager().findFragmentByTag("TAG_02"));
        }

        input.setText("英超");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> shown = new ArrayList<>();
        Fragment results = null;
        // Up to 250 passes of looper idle plus a 20 ms sleep, about five seconds, so work on other
        // threads has time to finish. The list is cleared each pass so it holds only what the
        // placeholder shows now.
        for (int i = 0; i < 250 && !shown.contains("未知接口 (空)"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            results = page.getSupportFragmentManager().findFragmentByTag("TAG_02");
            shown.clear();
            if (results != null && results.getView() != null) texts(results.getView().findViewById(IdRes2.placeholder_view), shown);
        }
        // Checked after the loop, so even after a timeout the last lookup tells whether a results
        // page of the right type exists.
        assertTrue(results instanceof MatchSearchFragment);
        assertTrue("the server's error is not shown: " + shown, shown.contains("未知接口 (空)"));
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // frames: the screen's layout
        OnScreen.assertTextOnScreen(input, "英超");
        OnScreen.assertTextOnScreen(results.getView(), "未知接口 (空)");
        // The returned view's whole text is compared, so a label that merely contains the count
        // would fail here.
        assertEquals("0条", OnScreen.assertTextOnScreen(results.getView(), "0条").getText().toString());
    }
}
