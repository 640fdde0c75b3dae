// Stand-in for the relocated BaseRecyclerViewAdapterHelper 3.x BaseNodeAdapter: lists a tree of nodes
// flat, each node followed by its children (an expandable node's only while expanded);
// expandOrCollapse(position) expands or collapses the node at that position.
package com.chad.library.adapternew.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.chad.library.adapternew.base.entity.node.BaseExpandNode;
import com.chad.library.adapternew.base.entity.node.BaseNode;

public abstract class BaseNodeAdapter extends BaseProviderMultiAdapter<BaseNode> {

    public BaseNodeAdapter() {
        super(null);
    }

    public BaseNodeAdapter(List<BaseNode> nodeList) {
        super(null);
        if (nodeList != null) getData().addAll(flatData(nodeList, null));
    }

    /**
     * Each node is flattened to itself followed by its children. This differs from the library's
     * 3.x flatData, which also appends the footer node of any node implementing NodeFooterImp.
     * That footer row never appears here.
     */
    private static List<BaseNode> flatData(Collection<? extends BaseNode> list, Boolean isExpanded) {
        List<BaseNode> out = new ArrayList<>();
        for (BaseNode node : list) {
            out.add(node);
            if (node instanceof BaseExpandNode) {
                BaseExpandNode expandNode = (BaseExpandNode) node;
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
    public void setList(Collection<? extends BaseNode> list) {
        super.setList(list == null ? null : flatData(list, null));
    }

    @Override
    public void setNewInstance(List<BaseNode> list) {
        super.setNewInstance(list == null ? null : flatData(list, null));
    }

    @Override
    public void addData(BaseNode item) {
        addData(getData().size(), item);
    }

    @Override
    public void addData(int position, BaseNode item) {
        List<BaseNode> one = new ArrayList<>();
        one.add(item);
        addData(position, one);
    }

    @Override
    public void addData(Collection<? extends BaseNode> newData) {
        super.addData(flatData(newData, null));
    }

    @Override
    public void addData(int position, Collection<? extends BaseNode> newData) {
        super.addData(position, flatData(newData, null));
    }

    public int expandOrCollapse(int position) {
        BaseNode node = getData().get(position);
        if (!(node instanceof BaseExpandNode)) return 0;
        BaseExpandNode expandNode = (BaseExpandNode) node;
        int adapterPosition = position + getHeaderLayoutCount();
        if (expandNode.isExpanded()) {
            int count = removeChildren(position);
            expandNode.setExpanded(false);
            notifyItemChanged(adapterPosition);
            notifyItemRangeRemoved(adapterPosition + 1, count);
            return count;
        }
        expandNode.setExpanded(true);
        List<BaseNode> children = node.getChildNode() == null ? new ArrayList<>() : flatData(node.getChildNode(), null);
        getData().addAll(position + 1, children);
        notifyItemChanged(adapterPosition);
        notifyItemRangeInserted(adapterPosition + 1, children.size());
        return children.size();
    }

    private int removeChildren(int position) {
        BaseNode node = getData().get(position);
        List<? extends BaseNode> children = node.getChildNode();
        if (children == null || children.isEmpty()) return 0;
        int count = flatData(children, null).size();
        for (int i = 0; i < count; i++) getData().remove(position + 1);
        return count;
    }
}
