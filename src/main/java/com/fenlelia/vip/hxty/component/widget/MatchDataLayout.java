/*
 * Titled list of comparison rows. The layout, with a title view and a ListView, is inflated once,
 * and an adapter over ComparedView.ComparedData items is attached at construction. setData hands a
 * new list to the adapter, whose getView binds each row's embedded ComparedView and reuses
 * recycled row views.
 */
package com.fenlelia.vip.hxty.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/**
 * 比赛数据控件，标题+listview
 */
public class MatchDataLayout extends FrameLayout {

    private ViewHolder2 holder;
    private MatchListAdapter adapter;

    public MatchDataLayout(@NonNull Context context) {
        this(context, null);
    }

    public MatchDataLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchDataLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated without a parent, so addView gives the root FrameLayout's default match-parent
        // size.
        View inflate = LayoutInflater.from(context).inflate(LayoutRes2.view_match_data, null);
        this.holder = new ViewHolder2(inflate);
        this.adapter = new MatchListAdapter(context);
        holder.listView.setAdapter(adapter);
        addView(inflate);
    }

    public void setData(List<ComparedView.ComparedData> datas) {
        adapter.setItems(datas);
    }
    public void setTitle(String title){
        holder.titleView.setText(title);
    }

    public class ViewHolder2 {
        public TextView titleView;
        public ListView listView;

        public ViewHolder2(View root) {
            titleView = root.findViewById(IdRes2.match_data_title);
            listView = root.findViewById(IdRes2.match_data_list);
        }
    }

    public class MatchListAdapter extends BaseAdapter {

        private Context context;
        private List<ComparedView.ComparedData> items;

        public MatchListAdapter(Context context) {
            this.context = context;
            items = new ArrayList<>();
        }

        /**
         * Copies the given elements into the adapter's own list, so later changes to the caller's
         * list do not show until setItems is called again. A null argument clears every row.
         */
        public void setItems(List<ComparedView.ComparedData> items) {
            if (items == null) {
                // Reassigns the parameter, not the field, so the clear and addAll below leave the
                // list empty.
                items = new ArrayList<>();
            }
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ComparedView.ComparedData getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids shift when items are inserted or removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when the list offers no recycled view; recycled rows are
            // rebound from scratch by ComparedView.setData.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(LayoutRes2.item_match_data, parent, false);
            }
            // Looks up the row's ComparedView by id on every bind.
            ComparedView v = convertView.findViewById(IdRes2.match_data_compared_view);
            v.setData(getItem(position));
            return convertView;
        }
    }

}
