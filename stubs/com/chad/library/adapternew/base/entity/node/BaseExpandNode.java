// Stand-in for the relocated BaseRecyclerViewAdapterHelper 3.x entity.node.BaseExpandNode: a tree node
// whose children are listed only while it is expanded; it starts expanded.
package com.chad.library.adapternew.base.entity.node;

public abstract class BaseExpandNode extends BaseNode {
    private boolean expanded = true;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
