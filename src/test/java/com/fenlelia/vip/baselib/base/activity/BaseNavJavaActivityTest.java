/*
 * Checks that the navigation base activity puts a back icon in its toolbar without any setup, and
 * that clicking the icon finishes the activity.
 */
package com.fenlelia.vip.baselib.base.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources2.IdRes2;

@RunWith(RobolectricTestRunner.class)
public class BaseNavJavaActivityTest {

    @Test
    public void backIconShownByDefaultClosesThePage() {
        BaseNavJavaActivity page = Robolectric.buildActivity(BaseNavJavaActivity.class).setup().get();
        Toolbar toolbar = page.findViewById(IdRes2.ia);
        View back = null;
        // The icon is found by type, not by id: the last ImageButton child of the toolbar is kept,
        // and back stays null when there is none.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) back = toolbar.getChildAt(i);
        }
        assertNotNull("no back icon", back);

        back.performClick();

        assertTrue(page.isFinishing());
    }
}
