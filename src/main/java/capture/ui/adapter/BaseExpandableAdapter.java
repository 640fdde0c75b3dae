/*
 * Shows a tree as one flat RecyclerView list: the children of an expanded ExpandableItem sit in
 * items right after it, and expand and collapse insert or remove those rows with matching
 * notifications. Subclasses supply row types and binders. For expandable rows the adapter is the
 * binder's ItemListener, so taps come back as onItemExpand or onItemCollapse with a flat position.
 * User-driven changes reach an ExpandListener as the item's index among expandable rows.
 * onCreateViewHolder relies on getItemViewType having just stored that row's type.
 */
package capture.ui.adapter;

import android.util.ArrayMap;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import capture.ui.viewholder.BaseAdapterItem;

import item.ExpandableItem;

import binder.ExpandableBinder;
import binder.ItemBinder;
import binder.ViewTypeResolver;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExpandableAdapter
        extends RecyclerView.Adapter
        implements ExpandableBinder.ItemListener {
    /**
     * The constructor's list itself, changed in place by expand and collapse. It is null when the
     * constructor got null, and getItemCount then reports 0.
     */
    protected List<Object> items;
    private List<RecyclerView> recyclerViews;
    // Type of the item last passed to getItemViewType, used by onCreateViewHolder
    private Object viewType;
    private  ViewTypeResolver binderHolder = new ViewTypeResolver();
    private ExpandListener listener;

    public void setExpandListener(ExpandListener listener) {
        this.listener = listener;
    }

    protected BaseExpandableAdapter(List items) {
        recyclerViews = new ArrayList<>();
        if (items == null) return;
        this.items = items;
        expandInitially();
    }

    /**
     * Collects first and inserts afterwards, since adding to items inside the for-each would break
     * the iteration. Inserted children are not opened any further here.
     */
    private void expandInitially() {
        ArrayMap<Object, List<Object>> map = new ArrayMap<>();
        for (Object item : items) {
            if (item instanceof ExpandableItem) {
                ExpandableItem expandableItem = (ExpandableItem) item;
                if (!expandableItem.isExpanded()) continue;
                List<Object> list = expandableItem.getChildren();
                if (list == null || list.isEmpty()) continue;
                map.put(item, list);
            }
        }
        int mapSize = map.size();
        if (mapSize == 0) return;
        for (int i = 0; i < mapSize; i++) {
            Object key = map.keyAt(i);
            List<Object> childList = map.valueAt(i);
            // The position is looked up after earlier insertions, so ArrayMap order does not
            // matter: for [A(c1,c2), B(d)], A's children go to 1 and 2, B is then at 3 and d goes
            // to 4.
            int position = items.indexOf(key);
            items.addAll(position + 1, childList);
        }
    }

    @NonNull
    public abstract ItemBinder<Object> createBinder(Object viewType);

    public Object getItemType(Object item) {
        return -1;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Deprecated
    @Override
    public int getItemViewType(int position) {
        viewType = getItemType(items.get(position));
        // The type object is kept in viewType for createBinder; only the resolved int goes to
        // RecyclerView.
        return binderHolder.resolve(viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseAdapterItem(parent.getContext(),
                parent, createBinder(this.viewType));
    }

    protected Object getItem(int position) {
        boolean available = position >= 0 && position < items.size();
        return available ? items.get(position) : null;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerViews.add(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseAdapterItem item = (BaseAdapterItem) holder;
        // The binder of an ExpandableItem row must be an ExpandableBinder, or this cast throws.
        if (items.get(position) instanceof ExpandableItem) {
            ((ExpandableBinder) item.getBinder()).setListener(this);
        }
        item.getBinder().bind(items.get(position), position);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerViews.remove(recyclerView);
    }

    /**
     * Position minus this count is the item's index among expandable rows: in [G0, c, c, G1],
     * position 3 gives 2, so the index is 1.
     */
    private int countNonExpandableBefore(int position) {
        if (position == 0) return 0;
        int count = 0;
        for (int i = 0; i < position; i++) {
            Object item = getItem(i);
            if (!(item instanceof ExpandableItem)) {
                count++;
            }
        }
        return count;
    }

    private void collapse(ExpandableItem expandItem, int idx, boolean fromUserInteraction) {
        if (!expandItem.isExpanded()) return;
        List<Object> items = expandItem.getChildren();
        if (items == null || items.isEmpty()) {
            if (fromUserInteraction && listener != null) {
                int offset = countNonExpandableBefore(idx);
                listener.onCollapsed(idx - offset);
            }
            return;
        }
        notifyExpandedChanged(idx, false);
        int size = items.size();
        // Collapsing each expandable direct child first removes its descendants, so rows idx+1 to
        // idx+size are then exactly this item's children.
        for (int i = 0; i < size; i++) {
            Object child = this.items.get(i + idx + 1);
            if (child instanceof ExpandableItem) {
                collapse((ExpandableItem) child, i + idx + 1, false);
            }
        }
        // Removing from the end keeps the indices still to be removed from shifting.
        for (int i = size - 1; i >= 0; i--) {
            int curIdx = i + idx + 1;
            Object item = this.items.get(curIdx);
            if (item instanceof ExpandableItem) {
                try {
                    ExpandableItem nextExpandableItem = (ExpandableItem) item;
                    collapse(nextExpandableItem, curIdx, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.items.remove(curIdx);
        }
        int curIdx = idx + 1;
        notifyItemRangeRemoved(curIdx, size);
        expandItem.setExpanded(false);
        // Rebinds the rows after the item so their binders get their new positions: with 10 rows,
        // idx 2 and 3 children, 7 rows remain and rows 3 to 6 are rebound.
        notifyItemRangeChanged(curIdx, this.items.size() - idx - 1);
        if (fromUserInteraction && listener != null) {
            int offset = countNonExpandableBefore(idx);
            listener.onCollapsed(idx - offset);
        }
    }

    private void notifyExpandedChanged(int position, boolean expanded) {
        // Only the first attached RecyclerView is checked. A row with no holder there gives null,
        // and the exception this causes is caught, so nothing changes.
        if (recyclerViews == null || recyclerViews.isEmpty()) return;
        RecyclerView.ViewHolder holder = recyclerViews.get(0)
                .findViewHolderForAdapterPosition(position);
        BaseAdapterItem adapterItem = (BaseAdapterItem) holder;
        try {
            ItemBinder<Object> binder = adapterItem.getBinder();
            if (binder != null && binder instanceof ExpandableBinder) {
                ((ExpandableBinder) binder).setExpanded(expanded);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemCollapse(int position) {
        Object item = items.get(position);
        if (item instanceof ExpandableItem) {
            ExpandableItem expandableItem = (ExpandableItem) item;
            collapse(expandableItem, position, true);
        }
    }

    @Override
    public void onItemExpand(int position) {
        try {
            Object obj = items.get(position);
            if (obj instanceof ExpandableItem) {
                ExpandableItem expandableItem = (ExpandableItem) obj;
                expand(expandableItem, position, true, false);
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    /**
     * updateRelative decides whether the listener is told; childOnly set to true also opens nested
     * expandable children.
     */
    protected void expand(ExpandableItem parent,
                          int parentIdx, boolean updateRelative, boolean childOnly) {
        if (parent.isExpanded()) return;
        List<Object> children = parent.getChildren();
        if (children != null && !children.isEmpty()) {
            parent.setExpanded(true);
            int size = children.size();
            for (int i = 0; i < size; i++) {
                Object child = children.get(i);
                int curIdx = parentIdx + i + 1;
                // Children of earlier expandable siblings were already inserted by the recursive
                // call below, so they push this child down: with the parent at 0 and children [X
                // (closed, 2 children), Y], X lands at 1, its children at 2 and 3, and Y at 1+1+2
                // = 4.
                if (childOnly && i > 0) {
                    for (int j = 0; j < i; j++) {
                        Object pre = children.get(j);
                        if (pre instanceof ExpandableItem) {
                            ExpandableItem expandableItem = (ExpandableItem) pre;
                            int preSize = expandableItem.getChildren().size();
                            curIdx += preSize;
                        }
                    }
                }
                items.add(curIdx, child);
                notifyItemInserted(curIdx);
                if (childOnly && child instanceof ExpandableItem) {
                    ExpandableItem nextExpandableItem = (ExpandableItem) child;
                    expand(nextExpandableItem, curIdx, updateRelative, childOnly);
                }
            }
            // Rebinds from the last inserted child to the end so later rows get their shifted
            // positions.
            int endIdx = parentIdx + size;
            if (parentIdx != items.size() - 1) {
                notifyItemRangeChanged(endIdx, items.size() - endIdx);
            }
        }
        // Reported even when there were no children to insert.
        if (updateRelative && listener != null) {
            int offset = countNonExpandableBefore(parentIdx);
            listener.onExpanded(parentIdx - offset);
        }
    }

    /**
     * Indices count ExpandableItem rows only.
     */
    public interface ExpandListener {
        void onCollapsed(int idx);

        void onExpanded(int idx);
    }
}
