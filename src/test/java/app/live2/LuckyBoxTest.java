package app.live2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.google.gson.JsonObject;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.liveroom.activity.LiveDetailActivity;
import com.fenlelia.vip.main.liveroom.fragment.LivePromotionFragment;
import com.fenlelia.vip.main.ui.activity.PromotionWebActivity;
import com.fenlelia.vip.main.widget.LuckyBoxDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.res.ViewIds;
import live.LiveRoomLauncher;
import res.IdRes;
import run.OnScreen;
import stubserver.StubServer;

/**
 * In a room, a signed-in viewer sees the lucky box among the room's promotion banners (from the server's box
 * list) and the register reward entry; opening a box that is ready gives its reward once.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyBoxTest {

    @After
    public void signOut() {
        UserSession.logout();
        // the opened box and its reward go back as the seed has them
        StubServer.start().store().byId("boxes", "x2").addProperty("openStatus", "2");
        StubServer.start().store().byId("boxes", "x3").addProperty("openStatus", "3");
        StubServer.start().store().byId("boxes", "x4").addProperty("openStatus", "3");
        StubServer.start().store().all("receipts").clear();
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static View promotion(LiveDetailActivity room) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof LivePromotionFragment && f.getView() != null) return f.getView();
        }
        return null;
    }

    /** The banner page that shows the lucky box count, if the banners hold one. */
    private static TextView boxCount(View v) {
        if (v == null) return null;
        if (v.getId() == IdRes.cg && v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = boxCount(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void theBoxesShowFromTheServerAndAReadyBoxIsOpened() throws Exception {
        StubServer server = StubServer.start();
        // signed in as the login screen stores its result; seed user 1 owns boxes x1..x4
        UserInfo user = new UserInfo();
        user.setUid(1L);
        user.setToken("token-1");
        user.setNickName("球迷一号");
        UserManager.saveUserInfo(user);
        router.Router.init(RuntimeEnvironment.getApplication());
        LiveParams params = new LiveParams();
        params.setAnchorId("101");
        Intent intent = LiveRoomLauncher.roomIntent(RuntimeEnvironment.getApplication(), params);
        LiveDetailActivity room = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 300 && boxCount(promotion(room)) == null; i++) idle(1);
        idle(20);

        // the box page among the banners counts the boxes that can be opened now (x2)
        TextView count = boxCount(promotion(room));
        assertNotNull("no lucky box among the room's banners", count);
        assertEquals("1", count.getText().toString());
        // the user swipes the banners to the box page
        View page = count;
        while (!(page.getParent() instanceof ViewPager)) page = (View) page.getParent();
        ViewPager pager = (ViewPager) page.getParent();
        pager.setCurrentItem(pager.indexOfChild(page), false);
        idle(5);
        OnScreen.assertOnScreen(count);

        // the register reward entry shows from the server's cash activity and opens its page
        View entry = promotion(room).findViewById(ViewIds.v_live_lucky_box_entry);
        OnScreen.assertOnScreen(entry);
        entry.performClick();
        Intent started = shadowOf(room).getNextStartedActivity();
        assertNotNull("the reward page did not open", started);
        assertEquals(PromotionWebActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("activitiesUrl").endsWith("/h5/activity/register?activityId=1"));

        // tapping the box page opens the box list: opened (its price), openable, counting down, waiting
        page = count;
        while (page.getParent() instanceof View && !page.isClickable()) page = (View) page.getParent();
        page.performClick();
        idle(10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the box list did not open", dialog instanceof LuckyBoxDialog && dialog.isShowing());
        RecyclerView grid = dialog.findViewById(ViewIds.recycler_view);
        assertEquals(4, grid.getAdapter().getItemCount());
        View window = dialog.getWindow().getDecorView();
        for (String shown : new String[]{"100球...", "开宝箱", "02:5", "再等一下"}) OnScreen.assertTextOnScreen(window, shown);

        // opening x2, a free reward, gives its 200 球票 to the viewer; the reloaded list shows it opened, with its price
        View open = OnScreen.assertTextOnScreen(window, "开宝箱");
        while (open.getParent() != grid) open = (View) open.getParent();
        JsonObject viewer = server.store().byId("users", "1");
        int before = viewer.has("integralAmount") ? viewer.get("integralAmount").getAsInt() : 0;
        open.performClick();
        JsonObject box = server.store().byId("boxes", "x2");
        for (int i = 0; i < 100 && !"1".equals(box.get("openStatus").getAsString()); i++) idle(1);
        assertEquals("1", box.get("openStatus").getAsString());
        assertEquals(before + 200, viewer.get("integralAmount").getAsInt());
        idle(20);
        OnScreen.assertTextOnScreen(window, "200球...");
    }

    @Test
    public void openingTwoBoxesKeepsOneBoxPageAmongTheBanners() throws Exception {
        StubServer server = StubServer.start();
        UserInfo user = new UserInfo();
        user.setUid(1L);
        user.setToken("token-1");
        UserManager.saveUserInfo(user);
        router.Router.init(RuntimeEnvironment.getApplication());
        LiveParams params = new LiveParams();
        params.setAnchorId("101");
        Intent intent = LiveRoomLauncher.roomIntent(RuntimeEnvironment.getApplication(), params);
        LiveDetailActivity room = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 300 && boxCount(promotion(room)) == null; i++) idle(1);
        idle(20);
        View page = boxCount(promotion(room));
        while (!(page.getParent() instanceof ViewPager)) page = (View) page.getParent();
        ViewPager pager = (ViewPager) page.getParent();
        int pages = pager.getAdapter().getCount();

        // x3 and x4 count down to ready on the server; the viewer opens x2, then x3 from the reloaded list
        server.store().byId("boxes", "x3").addProperty("openStatus", "2");
        server.store().byId("boxes", "x4").addProperty("openStatus", "2");
        page.performClick();
        idle(10);
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView grid = window.findViewById(ViewIds.recycler_view);
        for (String box : new String[]{"x2", "x3"}) {
            View open = OnScreen.assertTextOnScreen(window, "开宝箱");
            while (open.getParent() != grid) open = (View) open.getParent();
            open.performClick();
            JsonObject opened = server.store().byId("boxes", box);
            for (int i = 0; i < 100 && !"1".equals(opened.get("openStatus").getAsString()); i++) idle(1);
            idle(20);
        }
        assertEquals("the box page shows more than once among the banners", pages, pager.getAdapter().getCount());
    }
}
