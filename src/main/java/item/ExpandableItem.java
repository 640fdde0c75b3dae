package item;

import java.util.List;

/** A list row with children that can be shown under it. */
public interface ExpandableItem {
    List<Object> getChildren();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
