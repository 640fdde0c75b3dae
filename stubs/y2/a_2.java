// Stand-in for BaseRecyclerViewAdapterHelper 3.x entity.node.BaseExpandNode (minified y2.a_2): a node
// whose children are listed only while it is expanded; the code's node.ExpandableNode is the same class
// under its plain name, and holds the expanded state.
package y2;

public abstract class a_2 extends node.ExpandableNode {
}
