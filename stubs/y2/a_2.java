// Stand-in for BaseRecyclerViewAdapterHelper 3.x entity.node.BaseExpandNode (minified y2.a_2): a node
// whose children are listed only while it is expanded.
package y2;

public abstract class a_2 extends b_2 {
    private boolean isExpanded = true;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
