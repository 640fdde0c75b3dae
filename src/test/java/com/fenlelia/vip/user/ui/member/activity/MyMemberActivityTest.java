/*
 * Drives the member screens against the stub server. The first test seeds level records for two
 * users, signs in as user 1, and opens the member centre by route. It checks points, rights and
 * task tabs, and scrolls to reach a task. The second test gives user 3 a 球票 balance and exchange
 * rights, exchanges 100, and follows the title bar to the history. The third checks the amount
 * shown for an uneven count. Each test starts the stub server and signs in through Session, the
 * shared idleUntil polls the main looper, and @After logs out.
 */
package com.fenlelia.vip.user.ui.member.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.R;
import com.fenlelia.vip.common.manager.UserSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.common.Router;
import app.res3.ViewIds;
import run.OnScreen;
import run.Session;
import stubserver.StubServer;

/**
 * A signed-in user opens the member centre and sees their level points and the rights of their level; they
 * exchange 球票 on the exchange screen, which then shows their rights used and lists the exchange in their history.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMemberActivityTest {

    @After
    public void signOut() {
        // Clears the session each test opened with Session.signIn, so the next test starts logged
        // out.
        UserSession.logout();
    }

    @Test
    public void memberCentreShowsLevelPointsAndTheRightsOfTheUsersLevel() throws Exception {
        // User 1 has 150 points at level 2, which runs from 100 to 300. That leaves 150 to reach
        // level 3, the same 300 minus 150 that remainValue holds.
        JsonObject level = new JsonObject();
        level.addProperty("userId", 1);
        level.addProperty("currentLevel", 2);
        level.addProperty("currentLevelValue", 150);
        level.addProperty("currentLevelMinValue", 100);
        level.addProperty("nextLevel", 3);
        level.addProperty("nextLevelMinValue", 300);
        level.addProperty("remainValue", 150);
        JsonArray details = new JsonArray();
        // Four level details, 0 to 3, each with levelMinValue of level times 100 and a reward
        // right named after its level. Only level 2 also carries right 3 with value 5, which the
        // screen must show as 5:1. Seeing it proves the screen picked the signed-in user's level.
        for (int l = 0; l <= 3; l++) {
            JsonObject detail = new JsonObject();
            detail.addProperty("level", l);
            detail.addProperty("levelMinValue", l * 100);
            JsonArray rights = new JsonArray();
            rights.add(right(1, "专属奖励 V" + l, String.valueOf(l)));
            if (l == 2) rights.add(right(3, "兑换汇率", "5"));
            detail.add("privilegeNameToValues", rights);
            details.add(detail);
        }
        level.add("privilegeDetails", details);
        // The levels collection is emptied first, so only the two records added here exist.
        StubServer.start().store().all("levels").clear();
        StubServer.start().store().add("levels", level, null);
        // another user's level comes first
        JsonObject other = level.deepCopy();
        other.addProperty("userId", 9);
        // 999 points for user 9 make a mix-up visible: if the screen read the wrong record, the
        // points would show 999 instead of 150.
        other.addProperty("currentLevelValue", 999);
        StubServer.start().store().add("levels", other, null);

        // signed in as the login flow stores its result (LoginRegisterActivity.handleLoginUser)
        Session.signIn(1);

        // ARouter is set up by the splash screen (SplashActivity → router.Router.init)
        router.Router.init(RuntimeEnvironment.getApplication());
        // as AccountFragment's member-level entry does once UserSession.isLoggedIn()
        Router.navigateToPath(RuntimeEnvironment.getApplication(), "/USER/MyMemberActivity");
        // The intent the route navigation started from the application. The activity is then built
        // from it by hand.
        Intent started = Session.started(RuntimeEnvironment.getApplication());
        assertEquals(MyMemberActivity.class.getName(), started.getComponent().getClassName());

        MyMemberActivity activity = Robolectric.buildActivity(MyMemberActivity.class, started).setup().get();
        TextView points = activity.findViewById(R.id.firstText);
        RecyclerView rights = activity.findViewById(R.id.bottomList);
        // Polls up to 250 times, 20 ms apart, until the rights list holds at least two entries and
        // the points text is filled in. Both are set only from the server's answer.
        for (int i = 0; i < 250 && (rights.getAdapter().getItemCount() < 2 || points.getText().length() == 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One more idle, so layout posted after the last data change runs before anything is read
        // on screen.
        ShadowLooper.idleMainLooper();
        assertEquals("150", points.getText().toString());
        OnScreen.assertOnScreen(points);
        View root = activity.getWindow().getDecorView();
        // assertTextOnScreen returns the TextView it matched. Its whole text is then compared,
        // which rules out a longer label.
        assertEquals("专属奖励 V2", OnScreen.assertTextOnScreen(root, "专属奖励 V2").getText().toString());
        OnScreen.assertTextOnScreen(root, "兑换汇率");
        OnScreen.assertTextOnScreen(root, "5:1");
        // the growth tasks: the first tab's open task and a finished one
        OnScreen.assertTextOnScreen(root, "评论一篇资讯");
        // the five task tabs each show their whole label (the row scrolls sideways)
        android.view.ViewGroup tabs = activity.findViewById(R.id.tabSelector);
        // Five tabs. Each label's laid-out width must be at least the width its paint measures for
        // the text, so no label is cut short.
        assertEquals(5, tabs.getChildCount());
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView label = tabs.getChildAt(i).findViewById(R.id.gl);
            assertTrue(label.getText() + " is squeezed", label.getWidth() >= label.getPaint().measureText(label.getText().toString()));
        }
        // the finished task lies below the fold: scrolled to, as a user would
        View done = activity.findViewById(R.id.firstRecyclerView);
        // Waits until the list holds the finished task's text before scrolling to it.
        // OnScreen.shows is used here, not the on-screen assert, because the item starts below the
        // fold.
        for (int i = 0; i < 250 && !OnScreen.shows(done, "绑定手机号"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // With immediate set to true, the parents scroll the whole list into view without
        // animation. The idle after it lets that scroll's layout run.
        done.requestRectangleOnScreen(new android.graphics.Rect(0, 0, done.getWidth(), done.getHeight()), true);
        ShadowLooper.idleMainLooper();
        OnScreen.assertTextOnScreen(root, "绑定手机号");
    }

    @Test
    public void ticketExchangeUsesTheUsersRightsAndJoinsTheirHistory() throws Exception {
        // user 3 holds 500 球票 and exchange rights of their own, listed after user 1's
        StubServer server = StubServer.start();
        // User 3's balance is set to 500, matching the qiupiao_count extra handed to the exchange
        // screen.
        server.store().byId("users", "3").addProperty("integralAmount", 500);
        // Copies the first stored rights record and points it at user 3 with 5 allowed and 5
        // remaining. The copy is appended, so record 0 stays as it was.
        JsonObject rights = server.store().all("exchangeRights").get(0).deepCopy();
        rights.addProperty("userId", 3);
        rights.addProperty("allowedTimes", 5);
        rights.addProperty("remainTimes", 5);
        server.store().all("exchangeRights").add(rights);
        Session.signIn(3);
        router.Router.init(RuntimeEnvironment.getApplication());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("qiupiao_count", "500");
        Router.INSTANCE.navigate(caller, extras, "/USER/DS", -1);
        // Session.started(caller) gives the intent, extras included, that the route started. The
        // exchange activity is built from it.
        MemberExchangeActivity exchange = Robolectric.buildActivity(MemberExchangeActivity.class, Session.started(caller)).setup().get();
        TextView times = exchange.findViewById(R.id.textView8);
        // 5/5 shows once user 3's rights have arrived from the server.
        idleUntil(() -> "5/5".equals(times.getText().toString()));
        assertEquals("5/5", times.getText().toString());
        // the 球票 amount has its icon, as the 球钻 amount has
        assertNotNull(((android.widget.ImageView) exchange.findViewById(R.id.amountView1).findViewById(R.id.jl2)).getDrawable());

        ((TextView) exchange.findViewById(R.id.editText)).setText("100");
        // One exchange of 100. The wait below ends when the counter drops to 5/4, one use spent.
        exchange.findViewById(R.id.textView4).performClick();
        idleUntil(() -> "5/4".equals(times.getText().toString()));
        // the rights lie below the fold: scrolled to, as a user would
        View wallet = exchange.findViewById(R.id.textView5);
        wallet.requestRectangleOnScreen(new android.graphics.Rect(0, 0, wallet.getWidth(), wallet.getHeight()), true);
        ShadowLooper.idleMainLooper();
        View root = exchange.getWindow().getDecorView();
        OnScreen.assertTextOnScreen(root, "5/4");
        OnScreen.assertTextOnScreen(root, "100.00/90.00");

        // the history, from the title bar
        ((com.fenlelia.vip.common.widget.CommonTitleBar) exchange.findViewById(R.id.titleBar)).getRightTextView().performClick();
        // The history screen is built from the intent the title bar's right text started from the
        // exchange activity.
        PrizeRedemptionHistoryActivity history = Robolectric.buildActivity(PrizeRedemptionHistoryActivity.class, Session.started(exchange)).setup().get();
        // Waits until a prize-status view exists, that is, until at least one history row has been
        // bound.
        idleUntil(() -> history.findViewById(ViewIds.prize_status) != null);
        OnScreen.assertTextOnScreen(history.getWindow().getDecorView(), "10.00");
        OnScreen.assertTextOnScreen(history.getWindow().getDecorView(), "成功");
    }

    @Test
    public void theExchangeShowsTheFractionOfAnUnevenTicketCount() throws Exception {
        // user 1 exchanges at 10 球票 to 1
        StubServer.start();
        Session.signIn(1);
        router.Router.init(RuntimeEnvironment.getApplication());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        // 505 at 10 to 1 gives 50.5, shown with two decimals as 50.50. A count like 500 would give
        // 50.00 and would not exercise the fraction.
        extras.putString("qiupiao_count", "505");
        Router.INSTANCE.navigate(caller, extras, "/USER/DS", -1);
        MemberExchangeActivity exchange = Robolectric.buildActivity(MemberExchangeActivity.class, Session.started(caller)).setup().get();
        TextView amount = ((com.fenlelia.vip.user.ui.member.weight.gally.MemAmountView) exchange.findViewById(R.id.amountView2)).getBinding().tvNum;
        // Waits for the amount to leave its initial 0.00, which happens once the rate has been
        // applied.
        idleUntil(() -> !"0.00".equals(amount.getText().toString()));
        assertEquals("50.50", amount.getText().toString());
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 seconds), then idles once more so work posted by
     * the last change runs even if done was already true. It never fails on its own; the caller's
     * assert reports a timeout.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds one right as the level details carry it: a numeric privilegeId with a string name and
     * a string value.
     */
    private static JsonObject right(int id, String name, String value) {
        JsonObject right = new JsonObject();
        right.addProperty("privilegeId", id);
        right.addProperty("privilegeName", name);
        right.addProperty("privilegeValue", value);
        return right;
    }
}
