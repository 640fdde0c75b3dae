/*
 * Builds a DanmuController on a plain FrameLayout, adds danmaku, advances the main looper by
 * simulated time, then draws the parent's first child into a canvas that records text calls and
 * counts bitmap draws. The checks confirm that plain and bubble items stay on screen together.
 */
package com.dueeeke.videoplayer.videoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DanmuControllerTest {

    /** Records what a danmaku view draws: the texts and the number of bitmaps. */
    private static class RecordingCanvas extends Canvas {
        /**
         * Only these two overloads record anything; every other draw call goes to Canvas
         * unchanged.
         */
        final List<String> texts = new ArrayList<>();
        int bitmaps;

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
            // Counts only calls to this overload, the one that takes source and destination
            // rectangles.
            bitmaps++;
        }
    }

    private static RecordingCanvas drawAfter(FrameLayout parent, int ms) {
        // Runs the main-looper tasks due within the next ms of simulated time, so the animations
        // move forward before drawing.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
        RecordingCanvas canvas = new RecordingCanvas();
        // Draws child 0, the view the controller put into the parent.
        parent.getChildAt(0).draw(canvas);
        return canvas;
    }

    @Test
    public void plainAndBubbleDanmakuOnScreenTogetherAreEachDrawnInTheirOwnForm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        DanmuController controller = new DanmuController(activity, parent);
        ShadowLooper.idleMainLooper();
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

        controller.addDanmaku("plain one");
        controller.addBubbleDanma("bubble", bitmap, bitmap, bitmap);
        RecordingCanvas canvas = drawAfter(parent, 1500);
        assertTrue(canvas.texts.toString(), canvas.texts.contains("plain one"));
        assertTrue(canvas.texts.toString(), canvas.texts.contains("bubble"));
        // Three, one for each bitmap passed to addBubbleDanma.
        assertEquals(3, canvas.bitmaps);

        controller.addDanmaku("plain two");
        canvas = drawAfter(parent, 1500);
        assertTrue(canvas.texts.toString(), canvas.texts.contains("plain two"));
        assertTrue(canvas.texts.toString(), canvas.texts.contains("bubble"));
        // Still three after plain two is added, so the plain item draws no bitmap and the bubble
        // is still drawn.
        assertEquals(3, canvas.bitmaps);
    }
}
