/*
 * Drives the expert ranking against a local stub server. The login helper launches the ranking
 * from a bare FragmentActivity, and the started intent is replayed into a real
 * MaterialExpertListActivity. The list of its first ExpertCelebrityFragment is then polled until
 * the server's rows bind. The tests follow an expert and read the follow back from the store, a
 * reopened ranking and the subscriptions screen; they also check the follow word's text size and
 * search an expert by name. signOut clears any saved user after every test.
 */
package com.fenlelia.vip.hxty2.view.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty2.view.ui.fragemnt.ExpertCelebrityFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.resources.IdRes2;
import app.resources.StringRes2;
import res.R;
import router.Router;
import run.OnScreen;
import stubserver.StubServer;

/** The expert ranking opened from a tip lists the server's experts; one followed there is among the subscriptions; experts are found by name. */
@RunWith(RobolectricTestRunner.class)
public class ExpertListTest {

    /**
     * Logs out after every test, so a user saved with UserManager in one test is not seen by the
     * next.
     */
    @After
    public void signOut() {
        UserSession.logout();
    }

    /**
     * Collects the text of each shown TextView under v, depth first in child order, appends it to
     * out and returns out so calls can be nested inline. Children of a hidden group are still
     * walked, but isShown fails for them through that ancestor.
     */
    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /**
     * Polls done up to 300 times, draining the main looper and sleeping 20 ms between tries, so it
     * waits about 6 s at most for work outside the main looper. On timeout it returns without
     * failing, leaving the caller's assertion to fail. A last drain runs anything the final reply
     * posted.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void followedExpertShowsUnderSubscriptions() throws Exception {
        StubServer server = StubServer.start();
        UserInfo user = new UserInfo();
        user.setUid(3L);
        user.setToken("token-3");
        user.setNickName("观众三号");
        // User 3 is saved before Router.init and before any screen is built, so the later check
        // can expect user 2's isFollow mark to name "3".
        UserManager.saveUserInfo(user);
        Router.init(RuntimeEnvironment.getApplication());

        Activity tip = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as the tip screen's "more experts" opens it (BFQ.onMoreExpertClick)
        helper.LoginHelper.openExpertList(tip, 0);
        // The helper only starts an intent from the tip activity, and Robolectric records it
        // without launching anything. The test builds the ranking itself from that intent and
        // keeps the intent for the reopen below.
        Intent started = shadowOf(tip).getNextStartedActivity();
        assertNotNull("no expert list opened", started);
        MaterialExpertListActivity ranking = Robolectric.buildActivity(MaterialExpertListActivity.class, started).setup().get();
        ExpertCelebrityFragment first = null;
        for (Fragment f : ranking.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpertCelebrityFragment && first == null) first = (ExpertCelebrityFragment) f;
        }
        assertNotNull(first);
        RecyclerView list = first.getView().findViewById(IdRes2.recycler_view);
        // The adapter is set and the "60%" hit rate shows only after the server's rows have bound,
        // so the following checks see real rows, not an empty list.
        waitFor(() -> list.getAdapter() != null && OnScreen.shows(list, "60%"));
        OnScreen.assertTextOnScreen(list, "编辑二号");
        // the expert's hit rate, as the server keeps it
        OnScreen.assertTextOnScreen(list, "60%");

        // the ranking's rule (the server's limits for this board) opens from the tab bar's entry, which shows once the
        // rule has come (entry and rule are laid out 0 px high: topics layouts)
        View ruleEntry = first.getView().findViewById(IdRes2.img_dialog_entry);
        assertEquals(View.VISIBLE, ruleEntry.getVisibility());
        ruleEntry.performClick();
        ShadowLooper.idleMainLooper();
        // Reads the shown texts of the latest dialog, the rule opened by the tap, and passes the
        // whole list as the failure message if the top-20 line is missing.
        List<String> rule = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(rule.toString(), rule.contains("·有料前20位的专家"));
        ShadowDialog.getLatestDialog().dismiss();

        // the row's follow button: the server keeps the follow
        list.getChildAt(0).findViewById(IdRes2.follow_layout).performClick();
        // The follow request is not answered at once, so the test waits on the store, not the
        // screen: user 2's record must carry an isFollow mark for user 3.
        waitFor(() -> stubserver.Store.marked(server.store().byId("users", "2"), "isFollow", "3"));
        // waitFor gives up silently, so the same condition is asserted to turn a timeout into a
        // failure.
        assertTrue("the follow did not reach the server", stubserver.Store.marked(server.store().byId("users", "2"), "isFollow", "3"));
        TextView word = OnScreen.assertTextOnScreen(list.getChildAt(0), "已关注");
        // the word shows whole: the row holds its view's full height
        assertTrue("已关注 is cut", word.getHeight() >= word.getLayout().getHeight() + word.getCompoundPaddingTop() + word.getCompoundPaddingBottom());
        // reopened, the ranking's row reads the follow that the server keeps
        View reopened = Robolectric.buildActivity(MaterialExpertListActivity.class, started).setup().get().getWindow().getDecorView();
        // A second activity built from the same intent loads afresh, so 已关注 here shows that the
        // follow comes from the server's mark and not from the first screen's memory.
        waitFor(() -> OnScreen.shows(reopened, "60%"));
        assertTrue("the reopened ranking forgot the follow", OnScreen.shows(reopened, "已关注"));

        // The ranking's subscribe button must start SubscribeListActivity, which is then built
        // from that intent and polled until its list has rows.
        ranking.findViewById(IdRes2.btn_subscribe).performClick();
        Intent subs = shadowOf(ranking).getNextStartedActivity();
        assertNotNull("no subscriptions opened", subs);
        assertEquals(SubscribeListActivity.class.getName(), subs.getComponent().getClassName());
        SubscribeListActivity mine = Robolectric.buildActivity(SubscribeListActivity.class, subs).setup().get();
        RecyclerView followed = mine.findViewById(IdRes2.recycler_view);
        waitFor(() -> followed.getAdapter() != null && followed.getAdapter().getItemCount() > 0);
        // Exactly one row matches the single follow made above.
        assertEquals(1, followed.getAdapter().getItemCount());
        OnScreen.assertTextOnScreen(followed, "编辑二号");
    }

    @Test
    public void followButtonShowsItsWordAtTheLayoutsSize() throws Exception {
        // No user is saved in this test, so the first row is expected to show the plain 关注 word.
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        Activity tip = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        helper.LoginHelper.openExpertList(tip, 0);
        MaterialExpertListActivity ranking = Robolectric.buildActivity(MaterialExpertListActivity.class, shadowOf(tip).getNextStartedActivity()).setup().get();
        ExpertCelebrityFragment first = null;
        for (Fragment f : ranking.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpertCelebrityFragment && first == null) first = (ExpertCelebrityFragment) f;
        }
        assertNotNull(first);
        RecyclerView list = first.getView().findViewById(IdRes2.recycler_view);
        waitFor(() -> list.getAdapter() != null && OnScreen.shows(list, "60%"));
        // the row binds its follow button's state; the word keeps the 14sp of the button's layout
        TextView word = OnScreen.assertTextOnScreen(list.getChildAt(0), "关注");
        // Converts 14 sp to pixels with the activity's display metrics and compares it with the
        // text size to within 0.01 px. A size applied from code in another unit or value would
        // fail here.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, ranking.getResources().getDisplayMetrics()),
                word.getTextSize(), 0.01f);
    }

    @Test
    public void searchingAnExpertByNameShowsThem() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        Activity tip = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        helper.LoginHelper.openExpertList(tip, 0);
        MaterialExpertListActivity ranking = Robolectric.buildActivity(MaterialExpertListActivity.class, shadowOf(tip).getNextStartedActivity()).setup().get();
        // the ranking's search icon
        ranking.findViewById(IdRes2.iv_search).performClick();
        Intent started = shadowOf(ranking).getNextStartedActivity();
        assertNotNull("no search opened", started);
        assertEquals(MaterialSpecialSearchActivity.class.getName(), started.getComponent().getClassName());
        MaterialSpecialSearchActivity search = Robolectric.buildActivity(MaterialSpecialSearchActivity.class, started).setup().get();
        EditText input = search.findViewById(IdRes2.search_input);

        // nothing typed: no search, the app asks for a keyword
        ShadowToast.reset();
        // onEditorAction delivers the search action as the keyboard's search key would, with no
        // soft keyboard present. The toast reset just before makes this toast the one that is
        // read.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertEquals(search.getString(StringRes2.please_input_keyword), ShadowToast.getTextOfLatestToast());

        input.setText("编辑二号");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> {
            // The result page is the fragment tagged TAG_02. While the search runs, the fragment
            // or its view may not exist yet, so both are checked before the list's item count is
            // read.
            Fragment page = search.getSupportFragmentManager().findFragmentByTag("TAG_02");
            return page != null && page.getView() != null
                    && ((RecyclerView) page.getView().findViewById(R.id.live_third_recycler_view)).getAdapter().getItemCount() > 0;
        });
        Fragment result = search.getSupportFragmentManager().findFragmentByTag("TAG_02");
        assertNotNull("no result page", result);
        RecyclerView found = result.getView().findViewById(R.id.live_third_recycler_view);
        // A single result is expected for the exact name searched.
        assertEquals(1, found.getAdapter().getItemCount());
        OnScreen.assertTextOnScreen(found, "编辑二号");
    }
}
