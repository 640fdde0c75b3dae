/*
 * Keeps its own copy of the tag items and builds a plain TextView for each one, for the
 * FlowTagLayout it is attached to. setItems and setTags replace the items and rebuild that layout.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of an article for a FlowTagLayout: a label shows its name, anything else its text.
 */
public class TagAdapter<T> {
    private final Context context;
    private final List<T> items = new ArrayList<>();
    private FlowTagLayout layout;

    public TagAdapter(Context context) {
        this.context = context;
    }

    void attach(FlowTagLayout layout) {
        this.layout = layout;
    }

    public void setItems(List<T> items) {
        this.items.clear();
        // A null list leaves the adapter empty. Elements are copied, so later changes to the
        // caller's list show up only after the next setItems.
        if (items != null) {
            this.items.addAll(items);
        }
        if (layout != null) {
            layout.reload();
        }
    }

    public void setTags(List<T> tags) {
        setItems(tags);
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    TextView getView(int position, ViewGroup parent) {
        T item = items.get(position);
        TextView tag = new TextView(context);
        // Any item that is not a label shows String.valueOf, so a null item shows the text "null".
        tag.setText(item instanceof IndexLableDetailBean ? ((IndexLableDetailBean) item).getLable() : String.valueOf(item));
        tag.setPadding(16, 6, 16, 6);
        return tag;
    }
}
