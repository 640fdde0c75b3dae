// Stand-in for the relocated BaseRecyclerViewAdapterHelper 3.x BaseNodeAdapter: lists a tree of nodes
// flat, each node followed by its children (an expandable node's only while expanded);
// n0(position) expands or collapses the node at that position.
package com.chad.library.adapternew.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import node.ExpandableNode;
import y2.b_2;

public abstract class BaseNodeAdapter extends BaseProviderMultiAdapter<b_2> {

    public BaseNodeAdapter() {
        super(null);
    }

    public BaseNodeAdapter(List<b_2> nodeList) {
        super(null);
        if (nodeList != null) getData().addAll(flatData(nodeList, null));
    }

    private static List<b_2> flatData(Collection<? extends b_2> list, Boolean isExpanded) {
        List<b_2> out = new ArrayList<>();
        for (b_2 node : list) {
            out.add(node);
            if (node instanceof ExpandableNode) {
                ExpandableNode expandNode = (ExpandableNode) node;
                if (isExpanded != null) expandNode.setExpanded(isExpanded);
                if (expandNode.isExpanded() && node.getChildNode() != null && !node.getChildNode().isEmpty()) {
                    out.addAll(flatData(node.getChildNode(), isExpanded));
                }
            } else if (node.getChildNode() != null && !node.getChildNode().isEmpty()) {
                out.addAll(flatData(node.getChildNode(), isExpanded));
            }
        }
        return out;
    }

    @Override
    public void setList(Collection<? extends b_2> list) {
        super.setList(list == null ? null : flatData(list, null));
    }

    @Override
    public void setNewInstance(List<b_2> list) {
        super.setNewInstance(list == null ? null : flatData(list, null));
    }

    @Override
    public void addData(b_2 item) {
        addData(getData().size(), item);
    }

    @Override
    public void addData(int position, b_2 item) {
        List<b_2> one = new ArrayList<>();
        one.add(item);
        addData(position, one);
    }

    @Override
    public void addData(Collection<? extends b_2> newData) {
        super.addData(flatData(newData, null));
    }

    @Override
    public void addData(int position, Collection<? extends b_2> newData) {
        super.addData(position, flatData(newData, null));
    }

    /** setList */
    public void S(Collection<? extends b_2> list) {
        setList(list);
    }

    /** expandOrCollapse */
    public int n0(int position) {
        b_2 node = getData().get(position);
        if (!(node instanceof ExpandableNode)) return 0;
        ExpandableNode expandNode = (ExpandableNode) node;
        int adapterPosition = position + getHeaderLayoutCount();
        if (expandNode.isExpanded()) {
            int count = removeChildren(position);
            expandNode.setExpanded(false);
            notifyItemChanged(adapterPosition);
            notifyItemRangeRemoved(adapterPosition + 1, count);
            return count;
        }
        expandNode.setExpanded(true);
        List<b_2> children = node.getChildNode() == null ? new ArrayList<>() : flatData(node.getChildNode(), null);
        getData().addAll(position + 1, children);
        notifyItemChanged(adapterPosition);
        notifyItemRangeInserted(adapterPosition + 1, children.size());
        return children.size();
    }

    private int removeChildren(int position) {
        b_2 node = getData().get(position);
        List<? extends b_2> children = node.getChildNode();
        if (children == null || children.isEmpty()) return 0;
        int count = flatData(children, null).size();
        for (int i = 0; i < count; i++) getData().remove(position + 1);
        return count;
    }
}
