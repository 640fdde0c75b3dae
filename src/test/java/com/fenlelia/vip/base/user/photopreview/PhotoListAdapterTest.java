/*
 * Instantiates the first page of a two-photo PhotoListAdapter inside a FrameLayout, clicks its
 * photo_view and checks that the page is still attached to that container afterwards.
 */
package com.fenlelia.vip.base.user.photopreview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.resources2.IdRes2;

@RunWith(RobolectricTestRunner.class)
public class PhotoListAdapterTest {

    @Test
    public void tapOnAPhotoOfAnAdapterWithoutBarsKeepsThePageShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        PhotoListAdapter adapter = new PhotoListAdapter(Arrays.asList("http://img/a.png", "http://img/b.png"));

        // The final check expects the container as the page's parent, so instantiateItem must
        // attach the page to it.
        View page = (View) adapter.instantiateItem(container, 0);
        page.findViewById(IdRes2.photo_view).performClick();
        // Lets anything the click posted to the main looper run before the parent is checked.
        ShadowLooper.idleMainLooper();

        assertEquals(container, page.getParent());
    }
}
