/*
 * Reproduces a drag in a five-column MatchDragAdapter grid, then clicks a control in a row that
 * the drag shifted. The child-click listener must report the item now at that place, not the one
 * bound there before the move.
 */
package com.fenlelia.vip.baselib.widget.drag;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources2.IdRes2;

@RunWith(RobolectricTestRunner.class)
public class MatchDragAdapterTest {

    /**
     * Measures and lays out the grid at a fixed 1000 by 2000 px, so view holders exist without
     * waiting for a frame; it is called again after the move so the shifted rows are laid out
     * anew.
     */
    private static void layout(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 2000);
    }

    @Test
    public void afterADragUpARowTheDeleteOfAnItemInBetweenRemovesThatItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 5));
        MatchDragAdapter adapter = new MatchDragAdapter(activity);
        List<DrameLix> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            DrameLix item = new DrameLix();
            item.setCnAlias("L" + i);
            item.setIsEdit(1);
            items.add(item);
        }
        adapter.setNewData(items);
        adapter.setEditMode(true);
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        layout(grid);
        List<String> deleted = new ArrayList<>();
        // The listener resolves the position it is given back to an item, so the recorded alias
        // shows which position the click was reported for.
        adapter.setOnItemChildClickListener((a, view, position) -> deleted.add(adapter.getItem(position).getCnAlias()));

        // the item of the second row's third column is dragged to the first row's third column
        adapter.onItemMove(7, 2);
        layout(grid);
        // L3 was pushed from the fourth place to the fifth
        RecyclerView.ViewHolder shifted = grid.findViewHolderForAdapterPosition(4);
        shifted.itemView.findViewById(IdRes2.ty).performClick();

        assertEquals("[L3]", deleted.toString());
    }
}
