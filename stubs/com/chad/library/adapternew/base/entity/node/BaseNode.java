// Stand-in for the relocated BaseRecyclerViewAdapterHelper 3.x entity.node.BaseNode: a tree node whose
// children BaseNodeAdapter lists under it (getChildNode(): null or empty for a leaf).
package com.chad.library.adapternew.base.entity.node;

import java.util.List;

public abstract class BaseNode {
    public abstract List<? extends BaseNode> getChildNode();
}
