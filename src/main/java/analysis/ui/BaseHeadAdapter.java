/*
 * Base for list adapters that show one header view above rows of type T. Subclasses supply the two
 * layout ids and the two bind methods. getHeadView and getView inflate a layout only when no
 * recycled view is passed in, and then call the matching bind method on every call. Rows come from
 * items, which setData replaces before calling notifyDataSetChanged. For that reason setData must
 * run before any row is requested.
 */
package analysis.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.widget.HeaderAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class BaseHeadAdapter<T> extends HeaderAdapter {

    /**
     * Null until the first setData call and never null after it; subclasses read it directly in
     * getCount.
     */
    protected List<T> items;

    protected abstract int getItemLayoutId();

    protected abstract int getHeadLayoutId();

    /**
     * Reads src as epoch milliseconds in a decimal string and formats it as a two-digit year,
     * month and day joined by slashes. Null or non-numeric input makes Long.valueOf throw, and the
     * catch returns "".
     */
    protected String formatDate(String src) {
        try {
            Date d = new Date(Long.valueOf(src));
            SimpleDateFormat format = new SimpleDateFormat("yy/MM/dd");
            return format.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    protected abstract void bindHeadView(View convertView, ViewGroup parent);

    protected abstract void bindItemView(int position, View convertView, ViewGroup parent, T data);

    /**
     * A null list becomes an empty one. The list is stored as given, not copied, so later changes
     * made by the caller show up after the next refresh.
     */
    public void setData(List<T> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the stored list itself, or a new empty list when setData has not yet run.
     */
    public List<T> getData() {
        return items == null ? new ArrayList<>() : items;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(app.resources4.LayoutRes2.view_empty_data, parent, false);
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getHeadLayoutId(), parent, false);
        }

        // Runs for recycled headers too, so header content is rebound each time.
        bindHeadView(convertView, parent);

        return convertView;
    }

    @Override
    public T getItem(int i) {
        // The index is not range-checked; callers stay within getCount.
        return items == null ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        }

        // Assumes setData has run and that i is below getCount, which subclasses may cap below
        // items.size().
        T item = items.get(i);

        bindItemView(i, convertView, parent, item);

        return convertView;
    }


    @Override
    public boolean hasHeadView() {
        return true;
    }
}
