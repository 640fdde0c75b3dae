/*
 * Checks the tip detail screen and the tips home against the stub server, whose seeded users and
 * tips outlive each test. The long test opens tip 1, meets the ticket shortage prompt, follows the
 * author, then grants tickets and buys. It then checks another user and a diamond-priced tip.
 * signOut undoes each store change the tests make. The other tests mount the material fragment
 * from its route in a bare AppCompatActivity, open a tip with no matches, replay a login event and
 * switch the filter's sport.
 */
package com.fenlelia.vip.hxty2.view.ui.activity;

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

import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import router.Router;
import run.OnScreen;
import stubserver.StubServer;

/** A tip opened as a tip list row opens it shows the server's tip; buying it with no balance is refused by the app, with enough it is spent. */
@RunWith(RobolectricTestRunner.class)
public class TipDetailTest {

    /**
     * Undoes the store edits made by the tests. It removes user 3's granted tickets and clears
     * user 3's buy flags on tip 1. It gives an empty answer on user 2's attention cancel path for
     * user 3, drops tip 44 and resets user 1's balance and topUpBalance.
     */
    @After
    public void signOut() {
        UserSession.logout();
        // the server lives on for later tests: user 3 and tip 1 as seeded
        StubServer.start().store().byId("users", "3").remove("integralAmount");
        for (String flag : new String[]{"isBuy", "isPurchase", "payed"}) StubServer.start().store().mark("tips", "1", flag, false, null, "3");
        StubServer.start().answer("-news/app/post/attention/2/cancel", new com.google.gson.JsonObject(), "3");
        StubServer.start().store().remove("tips", java.util.Map.of("id", "44"));
        StubServer.start().store().byId("users", "1").addProperty("balance", 0);
        StubServer.start().store().byId("users", "1").remove("topUpBalance");
    }

    /**
     * Gathers the text of each shown TextView under v, depth first, into out and returns it.
     */
    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /**
     * Polls done for up to 300 rounds of drain and 20 ms sleep, about 6 s. It returns once done
     * holds or the rounds run out, with no final drain and no failure of its own.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void tipShowsItsTitleAndPriceAndIsBoughtOnlyWithTheBalance() throws Exception {
        StubServer.start();
        UserInfo user = new UserInfo();
        user.setUid(3L);
        user.setToken("token-3");
        user.setUserName("viewer3");
        // User 3 holds no integralAmount here because signOut removes any grant, so the first buy
        // meets the shortage prompt.
        UserManager.saveUserInfo(user);

        Router.init(RuntimeEnvironment.getApplication());
        Activity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as BaseMaterialListFragment opens a row
        helper.LoginHelper.openMaterialDetail(list, "1");
        Intent started = shadowOf(list).getNextStartedActivity();
        assertNotNull("the route started no screen", started);
        assertEquals(BFQ.class.getName(), started.getComponent().getClassName());
        BFQ screen = Robolectric.buildActivity(BFQ.class, started).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> texts(root, new ArrayList<>()).contains("Red FC 胜"));
        OnScreen.assertTextOnScreen(root, "Red FC 胜");
        OnScreen.assertTextOnScreen(root, "10球票");

        // the signed-in user has no tickets: the app offers the way to get some instead of buying
        screen.findViewById(app.resources.IdRes2.tv_buy).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog shortage = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no shortage prompt", shortage);
        List<String> prompt = texts(shortage.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(prompt.toString(), prompt.contains("球票余额不足,是否前往获取球票"));
        // Tapping buy with no balance must buy nothing: tip 1 has no isBuy mark for user 3.
        assertFalse("a purchase without balance", stubserver.Store.marked(StubServer.start().store().byId("tips", "1"), "isBuy", "3"));
        shortage.dismiss();
        // the author's follow button: the follow is kept for this user
        screen.findViewById(app.resources.IdRes2.follow_layout).performClick();
        waitFor(() -> stubserver.Store.marked(StubServer.start().store().byId("users", "2"), "isFollow", "3"));

        // with 15 球票 (the test's own grant) the tip is bought at once: its reason shows and the balance falls by 10
        StubServer.start().store().byId("users", "3").addProperty("integralAmount", 15);
        BFQ again = Robolectric.buildActivity(BFQ.class, started).setup().get();
        View page = again.getWindow().getDecorView();
        waitFor(() -> texts(page, new ArrayList<>()).contains("球票余额: 15球票"));
        // The new screen reads the follow from the server, so a selected follow button shows that
        // the mark outlived the first screen.
        assertTrue("the tip page forgot the follow", again.findViewById(app.resources.IdRes2.follow_layout).isSelected());
        again.findViewById(app.resources.IdRes2.tv_buy).performClick();
        // The reason appears only after a successful purchase, so it is what the buy is waited on.
        waitFor(() -> texts(page, new ArrayList<>()).contains("主场状态出色"));
        View reason = again.findViewById(app.resources.IdRes2.tv_reason);
        reason.requestRectangleOnScreen(new android.graphics.Rect(0, 0, reason.getWidth(), reason.getHeight()), true);
        ShadowLooper.idleMainLooper();
        OnScreen.assertTextOnScreen(page, "主场状态出色");
        // 该专家的更多有料, shown with the bought content: the author's other tip, not this one
        View more = again.findViewById(app.resources.IdRes2.rv_material);
        waitFor(() -> OnScreen.shows(more, "总分大于210.5"));
        assertTrue("more from the expert lists no other tip of theirs", OnScreen.shows(more, "总分大于210.5"));
        OnScreen.assertTextOnScreen(page, "球票余额: 5球票");
        assertEquals(5, StubServer.start().store().byId("users", "3").get("integralAmount").getAsInt());
        // The success toast carries a custom view, so its text is read from that view's first
        // child.
        assertEquals("购买成功", ((TextView) ((ViewGroup) org.robolectric.shadows.ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString());

        // another user, who never paid, finds the tip still locked
        run.Session.signIn(1);
        View other = Robolectric.buildActivity(BFQ.class, started).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(other, new ArrayList<>()).contains("球票余额: 0球票"));
        assertFalse(texts(other, new ArrayList<>()).contains("主场状态出色"));
        assertFalse(other.findViewById(app.resources.IdRes2.follow_layout).isSelected());

        // A 5球钻 tip (the test's own) bought by user 1 with 25 球钻 (2500 hundredths, all topped up): 20 are left
        com.google.gson.JsonObject diamonds = StubServer.start().store().byId("tips", "2").deepCopy();
        diamonds.addProperty("id", "44");
        diamonds.addProperty("payType", "2");
        diamonds.addProperty("price", "5");
        diamonds.add("resultProphecyWalletVO", com.google.gson.JsonParser.parseString("{\"price\":\"5\",\"actualPrice\":\"5\"}"));
        StubServer.start().store().add("tips", diamonds, null);
        StubServer.start().store().byId("users", "1").addProperty("balance", 2500);
        StubServer.start().store().byId("users", "1").addProperty("topUpBalance", 2500);
        helper.LoginHelper.openMaterialDetail(list, "44");
        BFQ tip = Robolectric.buildActivity(BFQ.class, shadowOf(list).getNextStartedActivity()).setup().get();
        View paid = tip.getWindow().getDecorView();
        waitFor(() -> texts(paid, new ArrayList<>()).contains("球钻余额: 25.00球钻"));
        tip.findViewById(app.resources.IdRes2.tv_buy).performClick();
        ShadowLooper.idleMainLooper();
        // The diamond buy waits on a confirm dialog; its gp button is tapped to go on.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(app.resources2.IdRes2.gp).performClick();
        waitFor(() -> texts(paid, new ArrayList<>()).contains("球钻余额: 20.00球钻"));
        OnScreen.assertTextOnScreen(paid, "球钻余额: 20.00球钻");
    }

    /** The tips home (the material tab's fragment, found by its route): its tabs, and the server's tips under them. */
    @Test
    public void tipsHomeListsTheServersTips() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        // navigation() with no context returns the fragment registered at this path. commitNow
        // adds it to a bare activity's content so its view exists at once.
        androidx.fragment.app.Fragment home = (androidx.fragment.app.Fragment) Router.getInstance().build("/MATERIAL/MaterialFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        waitFor(() -> texts(home.getView(), new ArrayList<>()).contains("Red FC 胜"));
        OnScreen.assertOnScreen(home.getView().findViewById(com.fenlelia.vip.R.id.home_tab));
        OnScreen.assertOnScreen(home.getView().findViewById(com.fenlelia.vip.R.id.filter_toggle));
        OnScreen.assertTextOnScreen(home.getView(), "Red FC 胜");
    }

    /** A tip that names no match (an empty match list) still opens: its title and its author show. */
    @Test
    public void tipWithNoMatchesOpens() throws Exception {
        // Tip 44 is tip 1 with a new title and an empty matchList; the author's name serves as the
        // wait condition, since it shows only once the page has bound.
        com.google.gson.JsonObject bare = StubServer.start().store().byId("tips", "1").deepCopy();
        bare.addProperty("id", "44");
        bare.addProperty("title", "今晚无赛也有料");
        bare.add("matchList", new com.google.gson.JsonArray());
        StubServer.start().store().add("tips", bare, null);
        Router.init(RuntimeEnvironment.getApplication());
        Activity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        helper.LoginHelper.openMaterialDetail(list, "44");
        View page = Robolectric.buildActivity(BFQ.class, shadowOf(list).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(page, new ArrayList<>()).contains("编辑二号"));
        OnScreen.assertTextOnScreen(page, "今晚无赛也有料");
        OnScreen.assertTextOnScreen(page, "编辑二号");
    }

    /** The tips home opened signed in holds the list and the subscribe page; a later login answer adds no page and leaves the list shown. */
    @Test
    public void tipsHomeKeepsOneSubscribePageOnALaterLogin() throws Exception {
        StubServer.start();
        // User 1 is signed in before the fragment is made, so the home starts with two pages, the
        // list and the subscribe page.
        UserInfo user = run.Session.signIn(1);
        Router.init(RuntimeEnvironment.getApplication());
        androidx.fragment.app.Fragment home = (androidx.fragment.app.Fragment) Router.getInstance().build("/MATERIAL/MaterialFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        waitFor(() -> texts(home.getView(), new ArrayList<>()).contains("Red FC 胜"));
        androidx.viewpager.widget.ViewPager pager = home.getView().findViewById(res.R.id.main_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Posting the login-success event replays a later login; the pager must still hold two
        // pages and stay on the first.
        com.jeremyliao.liveeventbus.LiveEventBus.get("KEY_UserLoginSuccess").post(user);
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }

    /** The tips home's filter: a play type confirmed for football does not stay in force, unseen, once the sport switches to basketball. */
    @Test
    public void switchingTheSportResetsTheConfirmedPlayType() {
        FragmentActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        com.fenlelia.vip.hxty2.view.widget.CommonFilterView filter = new com.fenlelia.vip.hxty2.view.widget.CommonFilterView(host);
        host.setContentView(filter);
        filter.setListener(yes -> { });
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView playTypes = filter.findViewById(res.R.id.id_play_type_list);
        // Ticks the third play type; only the confirm tap commits it, after which getCurrentSelect
        // reads "2".
        playTypes.getChildAt(2).performClick();
        filter.findViewById(res.R.id.id_confirm_button).performClick();
        assertEquals("2", filter.getCurrentSelect().getPlayType());
        // setBasket(true) switches the sport, and the confirmed football play type must fall back
        // to the empty string.
        filter.setBasket(true);
        assertEquals("", filter.getCurrentSelect().getPlayType());
    }
}
