package node;

/** A tree-list node whose children can be shown or folded away; it starts unfolded. */
public abstract class ExpandableNode extends ChildNode {
    private boolean expanded = true;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
