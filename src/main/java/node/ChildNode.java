package node;

/**
 * A node of a tree list; getChildNode() hands back the nodes under it (null or empty for a leaf).
 * The tree-list adapter's node (minified y2.b_2) under its plain name.
 */
public abstract class ChildNode extends y2.b_2 {
}
