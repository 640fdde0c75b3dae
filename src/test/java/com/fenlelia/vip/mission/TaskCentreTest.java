/*
 * Covers the screen that the "/BASE/CC" route starts and the check-in pop-up that the home screen
 * starts, against a stub server whose task groups and check-ins the tests edit. signIn starts the
 * server, stores a session and initialises the router, in that order, before any route is used.
 * Screens are built from the intents that Robolectric records as started, and waits poll the main
 * looper with short sleeps, reading visible texts through texts. Cleared task groups are kept in
 * removedGroups and added back afterwards, and each check-in test first resets its own uid's
 * check-ins.
 */
package com.fenlelia.vip.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlelia.vip.R;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.activity.MissionActivity;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty2.view.ui.activity.SpecialAuthActivity;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.mission.MissionPopupManager;
import com.fenlelia.vip1.app.ui.main.HomeActivity;
import router.Router;
import run.OnScreen;
import run.Session;
import stubserver.StubServer;

/**
 * A signed-in user opens the task centre from the account page and sees the newbie tasks the server holds, grouped;
 * with no task list from the server the page shows its network error instead. The day's first check-in pops up the
 * check-in streak over the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCentreTest {

    private final List<JsonObject> removedGroups = new ArrayList<>();

    @After
    public void signOutAndRestoreTheTasks() {
        UserSession.logout();
        // Restores the cleared groups so the next test sees the server's task list again.
        StubServer.start().store().all("taskGroups").addAll(removedGroups);
    }

    /** Signed in as the login flow stores its result (LoginRegisterActivity.handleLoginUser). */
    private static void signIn(long uid) {
        // Starts the stub server, stores the session for uid, and then initialises the router that
        // the route lookups need.
        StubServer.start();
        Session.signIn(uid);
        Router.init(RuntimeEnvironment.getApplication());
    }

    /** Signs in and opens the task centre the way the account page does. */
    private static CC openTaskCentre() {
        signIn(1L);
        // as AccountFragment builds it
        Activity account = Robolectric.buildActivity(Activity.class).setup().get();
        // Navigating with the account activity as context makes Robolectric record the started
        // intent on it instead of launching anything.
        ARouter.getInstance().build("/BASE/CC").navigation(account);
        Intent started = shadowOf(account).getNextStartedActivity();
        assertNotNull("the route started no screen", started);
        assertEquals(CC.class.getName(), started.getComponent().getClassName());

        // The screen is built from the recorded intent, as a real launch would build it.
        return Robolectric.buildActivity(CC.class, started).setup().get();
    }

    @Test
    public void taskCentreShowsTheServersNewbieTasks() throws Exception {
        CC centre = openTaskCentre();
        List<String> texts = new ArrayList<>();
        // Polls up to 250 rounds of 20 ms, collecting the visible texts again each time, until
        // some view reads 去完成.
        for (int i = 0; i < 250 && !texts.contains("去完成"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            texts.clear();
            texts(centre.getWindow().getDecorView(), texts);
        }
        View root = centre.getWindow().getDecorView();
        for (String tab : new String[]{"新手任务", "每日任务", "创作者"}) OnScreen.assertTextOnScreen(root, tab);
        // the two newbie tasks form one group, none done; a cash reward is kept in hundredths (5 → 0.05)
        OnScreen.assertTextOnScreen(root, "新手任务(0/2)");
        OnScreen.assertTextOnScreen(root, "+0.05球钻");
        OnScreen.assertTextOnScreen(root, "已获得0现金");
        // The daily group's header must not be among the visible texts while the first tab is
        // current.
        assertFalse(texts.toString(), texts.contains("每日任务(0/1)"));

        // the creator tab: the server's creator tasks, each with its progress and its texts, under the apply button
        ((androidx.viewpager.widget.ViewPager) centre.findViewById(R.id.lr)).setCurrentItem(2, false);
        // Same polling, now until the creator task's text is visible.
        for (int i = 0; i < 250 && !texts.contains("发布一篇不少于300字的文章"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            texts.clear();
            texts(root, texts);
        }
        OnScreen.assertTextOnScreen(root, "发布3篇文章 (1/3)");
        OnScreen.assertTextOnScreen(root, "发布一篇不少于300字的文章");
        OnScreen.assertOnScreen(centre.findViewById(R.id.ax));
        // 申请成为创作者 opens the certification form
        centre.findViewById(R.id.ax).performClick();
        // The click is recorded on centre, so the next started intent must name the form's
        // activity.
        Intent apply = shadowOf(centre).getNextStartedActivity();
        assertNotNull("申请成为创作者 opened nothing", apply);
        assertEquals(SpecialAuthActivity.class.getName(), apply.getComponent().getClassName());
        // Building that activity from the intent must show its et_name field.
        OnScreen.assertOnScreen(Robolectric.buildActivity(SpecialAuthActivity.class, apply).setup().get().findViewById(R.id.et_name));
    }

    @Test
    public void aSingleStepGroupWithOneTaskDoneShowsAsDone() throws Exception {
        JsonObject newbie = null;
        // Takes the group whose taskTypeId is "1" (the last one if several match); its cash array
        // is edited in place below.
        for (JsonObject g : StubServer.start().store().all("taskGroups")) if ("1".equals(g.get("taskTypeId").getAsString())) newbie = g;
        com.google.gson.JsonArray cash = newbie.getAsJsonArray("cash");
        // group 12 counts as one step, done when one of its tasks is done
        for (String done : new String[]{"1", "0"}) {
            // Each added task copies the first cash task, moved into group 12 with completed "1"
            // and then "0": one done, one not.
            JsonObject task = cash.get(0).getAsJsonObject().deepCopy();
            task.addProperty("groupType", "12");
            task.addProperty("groupName", "分享任务");
            task.addProperty("completed", done);
            cash.add(task);
        }
        try {
            CC centre = openTaskCentre();
            View root = centre.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            // Waits for the newbie header before reading the added group's header.
            for (int i = 0; i < 250 && !texts.contains("新手任务(0/2)"); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
                texts.clear();
                texts(root, texts);
            }
            // Two tasks in group 12 still count as one step, and it is done because one of them is
            // done.
            OnScreen.assertTextOnScreen(root, "分享任务(1/1)");
        } finally {
            // The test expects the copies at indexes 2 and 3; removing the higher index first
            // keeps the lower one in place.
            cash.remove(3);
            cash.remove(2);
        }
    }

    @Test
    public void noTaskListFromTheServerShowsTheNetworkErrorPage() throws Exception {
        List<JsonObject> groups = StubServer.start().store().all("taskGroups");
        // Copies the groups into removedGroups before clearing the live list, so @After can add
        // them back.
        removedGroups.addAll(groups);
        groups.clear();
        CC centre = openTaskCentre();
        PlaceholderView placeholder = centre.getPlaceholderView();
        // Polls until the placeholder becomes visible.
        for (int i = 0; i < 250 && placeholder.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        OnScreen.assertTextOnScreen(placeholder, "网络出了小差，连接失败~");
        assertEquals(View.GONE, centre.findViewById(R.id.ly).getVisibility());
    }

    /**
     * Static so that checkInFromHome can hand back the home activity; the first check-in test
     * reads its later intents after the helper returns.
     */
    private static Activity home;

    /** Signs in as uid, checked in on the days before today, and opens the home screen, which checks in; the pop-up it starts. */
    private static Intent checkInFromHome(long uid, int daysBefore) throws InterruptedException {
        signIn(uid);
        // Clears uid's check-ins, then adds one for each earlier day: d = 1 is yesterday, up to
        // daysBefore days back.
        List<JsonObject> checkins = StubServer.start().store().all("checkins");
        checkins.removeIf(c -> String.valueOf(uid).equals(c.get("userId").getAsString()));
        for (int d = 1; d <= daysBefore; d++) {
            JsonObject day = new JsonObject();
            day.addProperty("userId", String.valueOf(uid));
            day.addProperty("day", LocalDate.now().minusDays(d).toString());
            checkins.add(day);
        }
        // Building HomeActivity while signed in should check in and then start the pop-up.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent started = null;
        for (int i = 0; i < 250 && started == null; i++) {
            // Each round advances the looper's clock by 100 ms, so 250 rounds allow 25 s of
            // delayed work, plus a real 20 ms sleep per round.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            started = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("no check-in pop-up", started);
        assertEquals(MissionActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void firstCheckInOfTheDayPopsUpTheStreakOverTheHomeScreen() throws Exception {
        // checked in yesterday: today's check-in makes a streak of two days
        Intent started = checkInFromHome(35L, 1);
        // One earlier day plus today gives the streak of "2" carried in the mission_checkIn extra.
        assertEquals("2", started.getStringExtra("mission_checkIn"));

        // Building MissionActivity from that intent shows the pop-up as a dialog, which is read
        // next as the latest one.
        MissionActivity popup = Robolectric.buildActivity(MissionActivity.class, started).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View day1 = dialog.findViewById(R.id.ll_day1);
        assertEquals("第一天", onScreen(day1.findViewById(R.id.tv_day)));
        // a cash reward is kept in hundredths (10 → 0.10); day seven's reward of another kind shows as given
        assertEquals("+0.10", onScreen(day1.findViewById(R.id.tv_reward)));
        assertEquals("+3", onScreen(dialog.findViewById(R.id.ll_day7).findViewById(R.id.tv_reward)));
        OnScreen.assertOnScreen(dialog.findViewById(R.id.iv_day2));
        OnScreen.assertOnScreen(dialog.findViewById(R.id.ll_mission_more));
        // With a streak of 2, iv_day2 is on screen and iv_day3 is GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_day3).getVisibility());

        // "more" leads to the task centre and closes the pop-up with its screen
        dialog.findViewById(R.id.ll_mission_more).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The pop-up's activity finishes with the dialog, and the next intent it started must be
        // CC.
        assertTrue(popup.isFinishing());
        assertEquals(CC.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());

        // checked in already today: no second pop-up
        MissionPopupManager.getInstance().fetchMissions();
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aStreakBeyondAWeekShowsTheStreakWithDaySevensReward() throws Exception {
        // Eight earlier days plus today make the streak of 9 asserted below.
        Intent started = checkInFromHome(36L, 8);
        Robolectric.buildActivity(MissionActivity.class, started).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("已连续9次签到", onScreen(dialog.findViewById(R.id.tv_streak)));
        // A streak longer than seven days shows day seven's reward of 3.
        assertEquals("恭喜获得+3奖励", onScreen(dialog.findViewById(R.id.tv_streak_reward)));
    }

    @Test
    public void signedOutHomeChecksNothingIn() throws Exception {
        // Counts all stored check-ins first, because the signed-out run must add none.
        int before = StubServer.start().store().all("checkins").size();
        // Nothing signs in here, and the @After hook logs out after every test.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // 50 rounds, each advancing the clock by 100 ms, allow 5 s of delayed work.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Drains every intent that home recorded.
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNotEquals(MissionActivity.class.getName(), String.valueOf(i.getComponent()));
        }
        assertEquals(before, StubServer.start().store().all("checkins").size());
    }

    /**
     * Fails unless the view is on screen, then returns its text; the view must be a TextView.
     */
    private static String onScreen(View text) {
        OnScreen.assertOnScreen(text);
        return ((TextView) text).getText().toString();
    }

    /**
     * Stops at the first view that is not VISIBLE and skips its whole subtree, then adds the text
     * of each visible TextView in depth-first order.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }
}
