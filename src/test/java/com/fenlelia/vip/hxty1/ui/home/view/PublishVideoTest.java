package com.fenlelia.vip.hxty1.ui.home.view;

import static com.fenlelia.vip.hxty1.ui.home.view.PublishArticleTest.answerPicker;
import static com.fenlelia.vip.hxty1.ui.home.view.PublishArticleTest.assertInAuditList;
import static com.fenlelia.vip.hxty1.ui.home.view.PublishArticleTest.fromMenu;
import static com.fenlelia.vip.hxty1.ui.home.view.PublishArticleTest.publish;
import static com.fenlelia.vip.hxty1.ui.home.view.PublishArticleTest.signedInHost;
import static com.fenlelia.vip.hxty1.ui.home.view.PublishArticleTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.R;
import com.fenlelia.vip.common.manager.UserSession;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * A signed-in user publishes a video picked through the system picker from the news menu and finds it in the
 * audit list. (Its own class: the menu navigates without a context, so ARouter starts screens on the application
 * that it was first set up with, which a test JVM keeps for one class only.)
 */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoTest {

    @After
    public void signOut() {
        UserSession.logout();
    }

    @Test
    public void publishedVideoShowsInTheAuditList() throws Exception {
        FragmentActivity host = signedInHost();
        Intent publish = fromMenu(host, "发布视频");
        assertEquals(AWZ.class.getName(), publish.getComponent().getClassName());
        AWZ screen = Robolectric.buildActivity(AWZ.class, publish).setup().get();
        waitFor(() -> !screen.getCategoryList().isEmpty());
        ((EditText) screen.findViewById(R.id.et_publish_title)).setText("Derby in ninety seconds");
        ((EditText) screen.findViewById(R.id.et_content)).setText("All the goals");
        screen.findViewById(R.id.add_image).performClick();
        answerPicker(screen, "content://gallery/videos/1");

        JsonObject video = publish(screen, "Derby in ninety seconds");
        assertEquals("1", video.get("mediaType").getAsString());
        assertInAuditList(host, "Derby in ninety seconds");
    }

    @Test
    public void deletedDraftDoesNotComeBack() {
        StubServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AWZ.class);
        ActivityController<AWZ> first = Robolectric.buildActivity(AWZ.class, intent).setup();
        ((EditText) first.get().findViewById(R.id.et_content)).setText("All the goals");
        // back asks whether to keep the draft; its cancel button deletes it and closes the page
        first.get().onBackPressed();
        ShadowLooper.idleMainLooper();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(app.resources2.IdRes2.gh).performClick();
        first.pause().stop().destroy();

        AWZ again = Robolectric.buildActivity(AWZ.class, intent).setup().get();
        assertEquals("", ((EditText) again.findViewById(R.id.et_content)).getText().toString());
    }
}
