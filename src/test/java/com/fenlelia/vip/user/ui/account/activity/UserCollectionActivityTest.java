package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.res3.ViewIds;
import stubserver.StubServer;

/** J44: a signed-in user opens "my favourites" from the account page and sees the news they favourited on the server. */
@RunWith(RobolectricTestRunner.class)
public class UserCollectionActivityTest {

    @After
    public void signOut() {
        UserSession.logout();
    }

    @Test
    public void favouritesListShowsTheUsersFavouritedNews() throws Exception {
        StubServer.start().store().all("news").clear();
        favourite("Derby report");
        favourite("Transfer window");
        JsonObject other = new JsonObject();
        other.addProperty("title", "Not a favourite");
        other.addProperty("isFavorite", false);
        StubServer.start().store().add("news", other, null);

        // signed in as the login flow stores its result (LoginRegisterActivity.handleLoginUser)
        UserInfo user = new UserInfo();
        user.setUid(1L);
        user.setToken("token-1");
        user.setUserName("fan1");
        UserManager.saveUserInfo(user);

        // ARouter is set up by the splash screen (SplashActivity → router.Router.init)
        router.Router.init(RuntimeEnvironment.getApplication());
        // as AccountFragment.openFavoriteList builds it
        ARouter.getInstance()
                .build("/USER/UserCollectionList")
                .withInt("type", 1)
                .withLong("userId", UserSession.getUserId())
                .navigation(RuntimeEnvironment.getApplication());
        Intent started = null;
        for (int i = 0; i < 250 && started == null; i++) {
            ShadowLooper.idleMainLooper();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) Thread.sleep(20);
        }
        assertNotNull("the route started no screen", started);
        assertEquals(UserCollectionActivity.class.getName(), started.getComponent().getClassName());

        UserCollectionActivity activity = Robolectric.buildActivity(UserCollectionActivity.class, started).setup().get();
        assertEquals(true, shows(activity.findViewById(ViewIds.title_bar), "我的收藏"));

        RecyclerView list = null;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 250 && titles.size() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            list = activity.findViewById(ViewIds.collection_list);
            titles.clear();
            if (list != null && list.getAdapter() != null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
                for (int c = 0; c < list.getChildCount(); c++) {
                    TextView title = list.getChildAt(c).findViewById(ViewIds.tv_news_title);
                    // the date rows carry no news title
                    if (title != null && title.getText().length() > 0) titles.add(title.getText().toString());
                }
            }
        }
        assertEquals(2, titles.size());
        assertEquals(true, titles.contains("Derby report"));
        assertEquals(true, titles.contains("Transfer window"));
        assertEquals(View.GONE, activity.findViewById(ViewIds.collection_placeholder).getVisibility());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void favourite(String title) {
        JsonObject news = new JsonObject();
        news.addProperty("title", title);
        news.addProperty("isFavorite", true);
        news.addProperty("mediaType", 1);
        StubServer.start().store().add("news", news, null);
    }
}
