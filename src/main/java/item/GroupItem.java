/*
 * Implements ExpandableItem with its record files as the children and a flag that the list toggles
 * to show them.
 */
package item;

import java.util.List;

import binder.ContentBinder;

/** A capture session: its directory name and record files. */
public class GroupItem implements ExpandableItem {
    public boolean last;
    public String name;
    public List<ContentBinder.FileItem> items;
    private boolean expanded;

    @Override
    @SuppressWarnings("unchecked")
    public List<Object> getChildren() {
        // The cast goes through List<?> so the same list is exposed as List<Object> without
        // copying it.
        return (List<Object>) (List<?>) items;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
