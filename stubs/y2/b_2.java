// Stand-in for BaseRecyclerViewAdapterHelper 3.x entity.node.BaseNode (minified y2.b_2): a tree node
// whose children BaseNodeAdapter lists under it.
package y2;

import java.util.List;

public abstract class b_2 {
    public abstract List<? extends b_2> getChildNode();
}
