package node;

import java.util.List;

/** A node of a tree list; it hands back the nodes under it (null or empty for a leaf). */
public abstract class ChildNode {
    public abstract List<ChildNode> getChildNode();
}
