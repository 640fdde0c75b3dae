package com.fenlelia.vip.hxty1.ui.personal.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import router.Router;
import run.Session;

/** A person's page opened from a tip's author asks for the tab its caller names. */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomeActivityTest {

    @Test
    public void personalPageIsAskedForTheCallersTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Router.init(app);
        // as a tip's author avatar opens it: the tips (有料) tab
        PersonalHomeActivity.start(app, "2", 3);
        Intent started = Session.started(app);
        assertEquals("2", started.getStringExtra("userId"));
        assertEquals(3, started.getIntExtra("type", -1));
    }
}
