/*
 * Fills a vertical RecyclerView with one hundred text rows, "0" through "99", using a small inner
 * adapter. The page index is read from the arguments when the fragment is created.
 */
package com.fenlelia.vip.user.ui.account.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.res3.ViewIds;
import app.res3.LayoutIds;

public class PageFragment extends Fragment {
    private int pageIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must carry ARG_PAGE; a fragment created without arguments fails here.
        pageIndex = getArguments().getInt("ARG_PAGE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, and the returned view is what the fragment displays.
        View v = inflater.inflate(LayoutIds.xxwlp_activity_player, null);
        recyclerView = (RecyclerView) v.findViewById(ViewIds.lv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Raw list of the strings "0" to "99", one per row.
        List inputs = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            inputs.add(i + "");
        }

        MyAdapter adapter = new MyAdapter(inputs);
        recyclerView.setAdapter(adapter);
        return v;
    }

    private RecyclerView recyclerView;

    /**
     * Binds each string to a row by its position, and the row count is the size of the list.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private List<String> items;

        public MyAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i) {
            holder.textView.setText(items.get(i));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The platform's simple_list_item_1 layout has a TextView as its root, which the
            // ViewHolder relies on when it casts the item view.
            View root = View.inflate(viewGroup.getContext(), android.R.layout.simple_list_item_1, null);
            return new ViewHolder(root);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public ViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView;
            }
        }
    }
}
