package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.resources2.IdRes2;
import run.OnScreen;

/** A news item's pictures open full screen, one page each, at the one that was tapped; a tap hides the close bar. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewActivityTest {

    @Test
    public void tappedPictureOpensAtItsPageAmongAllPictures() {
        // the intent that LoginHelper.openImagePreview builds (LoginHelper itself is left out of the build)
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Intent started = new Intent(caller, PhotoPreviewActivity.class);
        started.putStringArrayListExtra("image_list",
                new ArrayList<>(Arrays.asList("http://img/a.png", "http://img/b.png", "http://img/c.png")));
        started.putExtra("position", 2);

        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = preview.findViewById(IdRes2.vp_preview);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        // the tapped picture fills the screen, under the close button
        OnScreen.assertOnScreen(pager);
        int shown = 0;
        View photo = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() != pager.getScrollX()) continue;
            photo = pager.getChildAt(i).findViewById(IdRes2.photo_view);
            OnScreen.assertOnScreen(photo);
            shown++;
        }
        assertEquals(1, shown);
        View close = preview.findViewById(IdRes2.iv_preview_close);
        OnScreen.assertOnScreen(close);

        // a tap on the picture slides the close bar up out of the screen, the next brings it back
        photo.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse("the close bar still shows", close.getGlobalVisibleRect(new Rect()));
        photo.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        OnScreen.assertOnScreen(close);

        preview.findViewById(IdRes2.iv_preview_close).performClick();
        assertEquals(true, preview.isFinishing());
    }
}
