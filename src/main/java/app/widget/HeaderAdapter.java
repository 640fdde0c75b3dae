package app.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/** Adapter that can supply a header view ({@link #getHeadView(View, ViewGroup)}) and an empty view.
 *  Whether a header is used is set with {@link #setHasHeadView(boolean)}. */
public abstract class HeaderAdapter extends BaseAdapter {

	/**
	 * Returns null unless overridden.
	 */
	public View getEmptyView(View convertView, ViewGroup parent) {
		return null;
	}

	public View getHeadView(View convertView, ViewGroup parent) {
		return null;
	}

	/**
	 * This flag is independent of getHeadView. Callers may see true while getHeadView still
	 * returns null.
	 */
	public boolean hasHeadView() {
		return hasHaedView;
	}

	public void setHasHeadView(boolean hasHeadView) {
		this.hasHaedView = hasHeadView;
	}

	private boolean hasHaedView;
}
