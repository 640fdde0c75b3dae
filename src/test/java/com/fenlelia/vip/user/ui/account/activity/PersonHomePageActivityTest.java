package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.user.ui.account.activity.vm.PersonHomePageVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.res3.ViewIds;
import router.Router;
import stubserver.StubServer;
import run.OnScreen;
import run.Session;

/**
 * A user's home page, opened by its route as LoginHelper builds it; the page asks for the person's info, whose
 * path is hidden in the code, so the server refuses it and the page covers itself with the empty placeholder.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonHomePageActivityTest {

    @Test
    public void homePageShowsThePlaceholderWhenTheInfoIsRefused() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Router.init(app);
        Router.getInstance().build("/USER/CK").withString("userId", "11").withInt("type", 0).navigation(app);
        Intent started = Session.started(app);
        assertEquals(PersonHomePageActivity.class.getName(), started.getComponent().getClassName());
        PersonHomePageActivity page = Robolectric.buildActivity(PersonHomePageActivity.class, started).setup().get();

        // the page's own view model (the activity's): its person request is answered with the refusal
        PersonHomePageVM vm = new ViewModelProvider(page, new ViewModelProvider.AndroidViewModelFactory(app)).get(PersonHomePageVM.class);
        for (int i = 0; i < 250 && vm.personalInfo.getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull("the person's info was not asked for", vm.personalInfo.getValue());
        assertFalse(vm.personalInfo.getValue().isSuccessed());
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.root).getVisibility());
        ShadowLooper.idleMainLooper();
        OnScreen.assertOnScreen(page.getPlaceholderView());
    }

    @Test
    public void homePageOfAUserWithNoRoleShows() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Router.init(app);
        Router.getInstance().build("/USER/CK").withString("userId", "11").withInt("type", 0).navigation(app);
        PersonHomePageActivity page = Robolectric.buildActivity(PersonHomePageActivity.class, Session.started(app)).setup().get();
        PersonHomePageVM vm = new ViewModelProvider(page, new ViewModelProvider.AndroidViewModelFactory(app)).get(PersonHomePageVM.class);
        for (int i = 0; i < 250 && vm.personalInfo.getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // the person's info as a plain user's: no anchor, editor or prophecy-author role
        vm.personalInfo.setData(new PersonalInfo());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, page.findViewById(ViewIds.root).getVisibility());
    }
}
