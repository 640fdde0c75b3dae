/*
 * Sends broadcasts through Robolectric's application and reads the results from messages logged
 * under the tag MatchPushManager and from the shadow alarm manager. The network tests open the
 * score home fragment by route path against a StubServer and attach it to a host activity. They
 * then switch the shadow ConnectivityManager's active network between null and connected and send
 * CONNECTIVITY_ACTION. ShadowLog is cleared before each network step, so pushLog shows only that
 * step's messages. The alarm test sends intents straight to AlarmCommonReceiver and inspects what
 * it schedules.
 */
package com.fenlelia.vip.common.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.common.alarm.AlarmCommonReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import match.MatchPushManager;
import router.Router;
import stubserver.StubServer;

/**
 * The receivers as the program registers them react to the system's broadcasts: the screens' network receiver
 * (registered by BaseFragment/BaseActivity at run time) tells the score tab, whose push manager retries its room 20 s
 * after the network goes and at once when it comes back; the manifest's alarm receiver re-arms a repeating alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    /**
     * Collects the messages logged under the tag MatchPushManager, in logging order; the
     * assertions match exact strings, so changed log text fails these tests.
     */
    private static List<String> pushLog() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MatchPushManager")) out.add(item.msg);
        return out;
    }

    @Test
    public void networkChangeReachesTheScoreTabsPushRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.start();
        // Router.init must run before build(...).navigation() can resolve the route path to a
        // fragment.
        Router.init(app);
        Fragment home = (Fragment) Router.getInstance().build("/SCORE/MatchHomeFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its lifecycle callbacks have run
        // before any broadcast is sent.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ShadowLooper.idleMainLooper();

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so connectivity can be restored later; when there is none, a
        // connected Wi-Fi NetworkInfo is built instead.
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        ShadowLog.clear();
        // A null active network is read as disconnected, so the receiver reports connected false.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertTrue(pushLog().toString(), pushLog().contains("网络发生改变 当前状态连接:false"));
        // Right after the loss only the state change is logged, because the retry is posted with a
        // 20 s delay.
        assertFalse("retried before its 20 s", pushLog().contains("尝试重连..."));
        // Advancing the main looper's clock by 20 s runs the delayed retry.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertTrue(pushLog().toString(), pushLog().contains("尝试重连..."));

        ShadowLog.clear();
        shadowOf(cm).setActiveNetworkInfo(wifi != null ? wifi : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // Comparing the whole list also fixes the order: on reconnect, the retry and the join of
        // room 0 follow the notice at once, with no clock advance.
        assertEquals("[网络发生改变 当前状态连接:true, 尝试重连..., 开始连接房间:0]", pushLog().toString());
    }

    /**
     * The fragment's view is destroyed and then rebuilt from the back stack, and the network
     * broadcast must still reach the tab afterwards.
     */
    @Test
    public void networkChangeStillReachesTheScoreTabAfterItsViewCameBackFromTheBackStack() {
        Application app = RuntimeEnvironment.getApplication();
        StubServer.start();
        Router.init(app);
        Fragment home = (Fragment) Router.getInstance().build("/SCORE/MatchHomeFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ShadowLooper.idleMainLooper();
        // another screen covers the tab (its view is destroyed), and back brings it again
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment())
                .addToBackStack(null).commit();
        // Forces the replace, with its view teardown, to run before the pop, so the pop restores a
        // view that was really destroyed.
        host.getSupportFragmentManager().executePendingTransactions();
        // Reverses the replace synchronously, which builds the score tab's view again.
        host.getSupportFragmentManager().popBackStackImmediate();
        ShadowLooper.idleMainLooper();

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowLog.clear();
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // Only the disconnect notice is checked here; the retry timing is covered by the test
        // above.
        assertTrue(pushLog().toString(), pushLog().contains("网络发生改变 当前状态连接:false"));
    }

    @Test
    public void leavingAfterJoiningNoRoomDoesNotCrash() {
        // null is the push manager's "no room"; the score tab leaves its room when it is destroyed
        MatchPushManager.getInstance().joinRoom(null);
        // Leaving after joinRoom(null) must return without throwing and leave isConnected false.
        MatchPushManager.getInstance().disconnect();
        assertFalse(MatchPushManager.getInstance().isConnected());
    }

    @Test
    public void alarmReceiverReArmsOnlyARepeatingAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow records each alarm that is set, so alarms can be inspected and fired by hand.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // a one-shot alarm (no interval) is not set again
        app.sendBroadcast(new Intent(app, AlarmCommonReceiver.class));
        ShadowLooper.idleMainLooper();
        // Without an intervalMillis extra the receiver schedules nothing.
        assertNull(alarms.peekNextScheduledAlarm());

        // before brackets the trigger time: it must fall between before + 60000 and now + 60000,
        // which means the receiver arms from the current wall clock plus the interval.
        long before = System.currentTimeMillis();
        app.sendBroadcast(new Intent(app, AlarmCommonReceiver.class).putExtra("intervalMillis", 60_000L));
        ShadowLooper.idleMainLooper();
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        assertNotNull("the repeating alarm was not set again", next);
        assertEquals(AlarmManager.RTC_WAKEUP, next.getType());
        assertTrue(next.getTriggerAtMs() >= before + 60_000L && next.getTriggerAtMs() <= System.currentTimeMillis() + 60_000L);
        // The PendingIntent's saved intent shows the receiver re-arms itself with the same
        // interval extra, which keeps the chain going.
        Intent again = shadowOf(next.operation).getSavedIntent();
        assertEquals(AlarmCommonReceiver.class.getName(), again.getComponent().getClassName());
        assertEquals(60_000L, again.getLongExtra("intervalMillis", 0));

        // the system delivers it: the receiver arms the one after
        alarms.fireAlarm(next);
        ShadowLooper.idleMainLooper();
        // After the fired alarm is delivered, exactly one alarm is scheduled, and it is again
        // aimed at AlarmCommonReceiver.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(AlarmCommonReceiver.class.getName(),
                shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
    }
}
