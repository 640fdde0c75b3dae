/*
 * Pairs a category position with the ids chosen under it; both fields stay publicly mutable.
 */
package app.event;

import java.util.ArrayList;

public class SelectionEvent {
    public int position;//分类下标
    public ArrayList<Integer> selectedIds;// 二级分类选多个条目的ID

    public SelectionEvent(int position, ArrayList<Integer> selectedIds) {
        this.position = position;
        this.selectedIds = selectedIds;
    }
}
