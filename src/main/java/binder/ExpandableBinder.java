package binder;

/**
 * A row that opens and closes its children on a click; the adapter listening does the inserting and removing.
 */
public abstract class ExpandableBinder<T> extends ItemBinder<T> {
    protected ItemListener listener;
    protected boolean expanded;
    protected int position;

    public interface ItemListener {
        void onItemExpand(int position);

        void onItemCollapse(int position);
    }

    @Override
    public void init() {
        itemView.setOnClickListener(v -> {
            if (listener == null) return;
            if (expanded) {
                listener.onItemCollapse(position);
            } else {
                listener.onItemExpand(position);
            }
        });
    }

    @Override
    public void bind(T item, int position) {
        this.position = position;
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
