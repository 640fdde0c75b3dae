package com.fenlelia.vip.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.fenlelia.vip.hxty1.data.LiveVideoParams;
import com.dueeeke.videoplayer.player.DKVideoView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import router.Router;
import run.OnScreen;
import stubserver.StubServer;

/** J25: an anchor's replay, opened by its route as the anchor's record list opens it, plays the record and shows its title. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoActivityTest {

    private static DKVideoView findPlayer(View v) {
        if (v instanceof DKVideoView) return (DKVideoView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DKVideoView p = findPlayer(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void replayPlaysTheRecordAndShowsItsTitle() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        String url = "http://" + System.getProperty("app.server.host") + "/h5/v/v1.m3u8";
        // as AnchorRecordFragment opens a tapped record
        LiveVideoParams params = new LiveVideoParams();
        params.setAnchorId("104");
        params.setUserId("14");
        params.setPlayUrl(url);
        params.setTitle("Tennis replay");
        params.setRecordId("v1");
        params.setLeagueId(0);
        Postcard route = Router.getInstance().build("/LIVE/LiveVideoActivity").withSerializable("params", params);
        LogisticsCenter.completion(route);
        Intent started = new Intent(RuntimeEnvironment.getApplication(), route.getDestination()).putExtras(route.getExtras());
        assertEquals(LiveVideoActivity.class.getName(), started.getComponent().getClassName());

        LiveVideoActivity screen = Robolectric.buildActivity(LiveVideoActivity.class, started).setup().get();
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        DKVideoView player = findPlayer(screen.getWindow().getDecorView());
        assertNotNull("no player", player);
        assertEquals(url, player.getmUrl());
        OnScreen.assertOnScreen(player);
        OnScreen.assertTextOnScreen(screen.getWindow().getDecorView(), "Tennis replay");
    }
}
