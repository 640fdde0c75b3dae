package listener;

/** Told which item of a list was tapped, and where. */
public interface OnItemClickListener<T> {

    void onItemClick(T item, int position);
}
