/*
 * Lays out three area-code rows in a vertical list with TitleItemDecoration: two rows titled A,
 * then one titled B. The test measures how much space the decoration adds above each row, then
 * draws the whole list into a bitmap. The offsets show a header above the first row of each run of
 * equal titles and none above a row whose title matches the one before. The pixel read shows that
 * header is painted. GraphicsMode NATIVE makes the draw produce real pixels.
 */
package com.fenlelia.vip.user.ui.areano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import data.AreaNoItem;

/** A list with the title decoration: a grey header over the first row of each run of equal titles, and none over the rest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleItemDecorationTest {

    @Test
    public void eachRunOfEqualTitlesHasAHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The items are in title order A, A, B, so the decoration sees two runs: the first two
        // rows, then the third.
        List<AreaNoItem> items = Arrays.asList(new AreaNoItem(AreaNoItem.TYPE_AREA, "A", "+93", "A"),
                new AreaNoItem(AreaNoItem.TYPE_AREA, "A", "+355", "A"), new AreaNoItem(AreaNoItem.TYPE_AREA, "B", "+973", "B"));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.addItemDecoration(new TitleItemDecoration(activity, items));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Fixed 60-pixel rows keep the layout small, so all three rows are expected to be
                // children once it is laid out.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position).getAreaCode());
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        activity.setContentView(list);
        // Runs the pending layout so the three children exist and their decoration offsets have
        // been applied.
        ShadowLooper.idleMainLooper();

        Rect header = new Rect();
        int[] tops = new int[3];
        for (int i = 0; i < 3; i++) {
            // getDecoratedBoundsWithMargins fills header with the child's bounds grown by the
            // decoration's offsets. The child's top minus that top is the space added above the
            // row. For example, a child at 120 with a decorated top of 80 gives 40.
            list.getDecoratedBoundsWithMargins(list.getChildAt(i), header);
            tops[i] = list.getChildAt(i).getTop() - header.top;
        }
        assertTrue("the first A got no header", tops[0] > 0);
        assertEquals("the second A got a header of its own", 0, tops[1]);
        // B starts a new run, so it must get exactly the header height the first A got.
        assertEquals("B got no header", tops[0], tops[2]);
        // the header over B is drawn grey, just above its row
        Bitmap shot = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the list, decorations included, into the ARGB bitmap. RecyclerView's draw calls
        // each decoration's onDraw before the children are drawn.
        list.draw(new Canvas(shot));
        // Reads the rightmost column one pixel above B's row, which falls inside B's header. The
        // expected value is fully opaque with equal red, green and blue components of DF.
        assertEquals(0xFFDFDFDF, shot.getPixel(list.getWidth() - 1, list.getChildAt(2).getTop() - 1));
    }
}
