/*
 * Base list adapter over a protected List field. Count and item lookup tolerate a null list,
 * setItems replaces the list and notifies observers, and subclasses supply the views and
 * visibility binding.
 */
package app.widget;

import android.view.View;
import android.widget.BaseAdapter;

import com.fenlelia.vip.baselib.utils.ValueUtils;

import java.util.List;

public abstract class ListAdapter<T> extends BaseAdapter {

	protected List<T> items;
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		// Out-of-range or negative positions return null instead of throwing.
		if (items == null || items.size() <= position || position < 0) {
			return null;
		}
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<T> getItems() {
		return items;
	}

	public void setItems(List<T> items) {
		this.items = ValueUtils.emptyIfNull(items);
		notifyDataSetChanged();
	}

	public abstract void bindItemVisible(View view, boolean visible, int position);

	public void onItemVisible(View view, boolean visible, int position) {
	}
}
