/*
 * Starts IndexHistoryActivity through its static start method and builds the screen from the
 * intent that start issued, with StubServer answering requests. The screen is then recreated, as
 * on rotation. A click on the company row must still add an IndexCompanySelectDialog to the new
 * instance's fragments, so the companies passed to start must survive recreation.
 */
package com.fenlelia.vip.hxty.ui.detail.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.hxty.data.CompanyWheel;
import com.fenlelia.vip.hxty.data.IndexParams;
import com.fenlelia.vip.hxty.ui.match.dialog.IndexCompanySelectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.resources4.IdRes2;
import stubserver.StubServer;

/**
 * An index history, opened as the index tab opens it for a tapped total, with the companies of the tab's table.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexHistoryActivityTest {

    @Test
    public void companyPickerStillOpensAfterTheScreenIsRotated() {
        StubServer.start();
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexParams params = new IndexParams();
        params.setMatchId("5001");
        params.setBookId("1");
        params.setBookName("Book 1");
        params.setIndexType(1);
        // The key is the params' hash code as a string, taken after the other fields are set.
        params.setKey("" + params.hashCode());
        IndexHistoryActivity.start(caller, params,
                Arrays.asList(new CompanyWheel("Book 1", "1"), new CompanyWheel("Book 2", "2")), "全场");
        // The intent that start passed to startActivity, so the screen gets its extras as a real
        // launch would.
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull(started);
        ActivityController<IndexHistoryActivity> controller = Robolectric.buildActivity(IndexHistoryActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        // a rotation destroys the screen and makes it again from the same intent
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // get() now returns the new instance, so the click goes to the recreated screen.
        IndexHistoryActivity page = controller.get();
        page.findViewById(IdRes2.ll_company).performClick();
        // The dialog fragment is added through a transaction, so the looper runs before the
        // fragments are searched.
        ShadowLooper.idleMainLooper();
        boolean shown = false;
        // The picker is a dialog fragment, so it is found among the fragment manager's fragments
        // rather than in the view tree.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            shown |= f instanceof IndexCompanySelectDialog;
        }
        assertTrue("the company picker did not open", shown);
    }
}
