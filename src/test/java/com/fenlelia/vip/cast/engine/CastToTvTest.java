/*
 * Registers UPnP devices through ControlPoint.addNetworkDevice and drives casting through the
 * DlnaController singleton. Each wait for discovery or playback polls: idle the main looper, sleep
 * 20 ms, up to 250 rounds (about five seconds), then assert, so a timeout fails at the assertion.
 * The first test drives the dialog directly, the second follows DlnaController's connect states,
 * and the third reaches the dialog through a live room's cast button.
 */
package com.fenlelia.vip.cast.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.liveroom.activity.LiveDetailActivity;

import java.util.List;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;
import live.LiveRoomLauncher;
import run.OnScreen;
import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The cast button of a match/live page opens the device list (DeviceListDialog) with the media address; the list
 * shows the renderers DlnaController finds, and choosing one sets the address on it and starts playing; a renderer
 * that leaves the network ends the cast.
 */
@RunWith(RobolectricTestRunner.class)
public class CastToTvTest {

    /**
     * The UPnP AVTransport service type; each TV in these tests offers it with the
     * SetAVTransportURI, Play and Stop actions.
     */
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";

    @Test
    public void chosenRendererPlaysTheMedia() throws Exception {
        Device tv = new Device("tv-livingroom", "Living room TV");
        Service transport = new Service(AV_TRANSPORT, "SetAVTransportURI", "Play", "Stop");
        tv.addService(transport);
        ControlPoint.addNetworkDevice(tv);
        // a speaker without AVTransport is not a video renderer: the list leaves it out
        ControlPoint.addNetworkDevice(new Device("speaker", "Kitchen speaker"));

        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String media = "http://127.0.0.1/live/3001.m3u8";
        // as MatchDetailESportsActivity's cast button does
        DeviceListDialog dialog = new DeviceListDialog();
        // setMediaInfo returns the dialog, so the media address and its id 3001 are set before
        // showDialog hands it to the activity's fragment manager.
        dialog.setMediaInfo(media, "3001").showDialog(page.getSupportFragmentManager());

        ListView list = null;
        // The dialog's window exists only after the fragment transaction runs, so the ListView is
        // searched for again on each round until it is found and has at least one row.
        for (int i = 0; i < 250 && (list == null || list.getAdapter().getCount() == 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            if (dialog.getDialog() != null) list = find(dialog.getDialog().getWindow().getDecorView());
        }
        assertNotNull("no device list", list);
        assertEquals(1, list.getAdapter().getCount());
        // the list shows the renderer by its name
        ShadowLooper.idleMainLooper();
        OnScreen.assertTextOnScreen(dialog.getDialog().getWindow().getDecorView(), "Living room TV");

        // performItemClick needs a row view; a fresh one from the adapter is passed for row 0,
        // with id 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        for (int i = 0; i < 250 && !DlnaController.getInstance().isPlaying(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(DlnaController.getInstance().isPlaying());
        assertEquals(tv, DlnaController.getInstance().getCurrentDevice());
        // The Service records each action it performed, so the order SetAVTransportURI then Play,
        // and the CurrentURI argument, can be checked after playing started.
        assertEquals("PLAYING", transport.getTransportState());
        List<Action> sent = transport.getPerformedActions();
        assertEquals("SetAVTransportURI", sent.get(0).getName());
        assertEquals(media, sent.get(0).getArgumentValue("CurrentURI"));
        assertEquals("Play", sent.get(1).getName());
    }

    @Test
    public void rendererLeavingTheNetworkEndsTheCast() throws Exception {
        Device tv = new Device("tv-bedroom", "Bedroom TV");
        tv.addService(new Service(AV_TRANSPORT, "SetAVTransportURI", "Play", "Stop"));
        ControlPoint.addNetworkDevice(tv);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the lambda store the last reported state; -1 means nothing has
        // been reported yet.
        int[] lastState = {-1};
        DlnaController.ConnectListener listener = (device, state) -> lastState[0] = state;
        DlnaController.getInstance().addOnConnectListener(listener);
        new DeviceListDialog().setMediaInfo("http://127.0.0.1/live/3002.m3u8", "3002").showDialog(page.getSupportFragmentManager());
        // play is called only after discovery has put the TV in the controller's device list.
        for (int i = 0; i < 250 && !DlnaController.getInstance().getDevices().contains(tv); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        DlnaController.getInstance().play(tv, "http://127.0.0.1/live/3002.m3u8", "3002");
        // Waits for the listener to report state 2 after play; the removal below must then bring
        // it to 0.
        for (int i = 0; i < 250 && lastState[0] != 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(2, lastState[0]);

        // After the device leaves the network, the controller must be fully reset: not playing, no
        // current device, and the TV gone from its list.
        ControlPoint.removeNetworkDevice(tv);
        for (int i = 0; i < 250 && lastState[0] != 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(0, lastState[0]);
        assertFalse(DlnaController.getInstance().isPlaying());
        assertNull(DlnaController.getInstance().getCurrentDevice());
        assertFalse(DlnaController.getInstance().getDevices().contains(tv));
    }

    @Test
    public void roomIsCastFromItsCastButton() throws Exception {
        Device tv = new Device("tv-den", "Den TV");
        tv.addService(new Service(AV_TRANSPORT, "SetAVTransportURI", "Play", "Stop"));
        ControlPoint.addNetworkDevice(tv);
        // The server and router are brought up before LiveDetailActivity is built from the intent
        // that LiveRoomLauncher makes.
        StubServer.start();
        router.Router.init(RuntimeEnvironment.getApplication());
        // as the lobby's list opens a room
        LiveParams params = new LiveParams();
        params.setAnchorId("101");
        LiveDetailActivity room = Robolectric.buildActivity(LiveDetailActivity.class,
                LiveRoomLauncher.roomIntent(RuntimeEnvironment.getApplication(), params)).setup().get();
        View cast = room.findViewById(com.fenlelia.vip.R.id.iv_share_screen);
        // The button is polled until isShown, then checked to be on screen before it is clicked.
        for (int i = 0; i < 250 && !cast.isShown(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        OnScreen.assertOnScreen(cast);
        cast.performClick();
        ListView list = null;
        for (int i = 0; i < 250 && (list == null || list.getAdapter().getCount() == 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            // The room opens the dialog itself, so the test has no handle on it and uses the
            // latest dialog Robolectric has seen.
            if (ShadowDialog.getLatestDialog() != null) list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
        assertNotNull("the cast button opened no device list", list);
        int den = 0;
        while (den < list.getAdapter().getCount() - 1 && !"Den TV".equals(list.getAdapter().getItem(den))) den++;
        list.performItemClick(list.getAdapter().getView(den, null, list), den, den);
        // The button turning selected marks the cast as running, so the loop waits for that state.
        for (int i = 0; i < 250 && !cast.isSelected(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(tv, DlnaController.getInstance().getCurrentDevice());
        assertTrue("the cast button does not show the cast", cast.isSelected());
    }

    /**
     * Depth-first search of a view tree for the first ListView; returns null when the tree has
     * none.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
