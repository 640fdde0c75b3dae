/*
 * Lists lucky packages in a RecyclerView under a header with an action button and a close button.
 * Taps on those two buttons go to a PkgViewClickListener as codes 3 and 0. The adapter is created
 * once in initViews with an empty list. setNewData gives the adapter a new list, and refreshList
 * redraws the data it already holds.
 */
package com.fenlelia.vip.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.live.data.entity.LuckyPkg;
import com.fenlelia.vip.main.ui.adapter.LuckyPkgListAdapter;

import app.res.LayoutIds;
import res.ViewIds;

import java.util.ArrayList;
import java.util.List;

import app.live2.LuckyPkgManager;

public class LuckyPkgListView extends RelativeLayout {

    private RecyclerView recyclerView;
    private TextView moreButton;
    private ImageView closeButton;
    private LuckyPkgListAdapter adapter;

    private LuckyPkgManager.PkgViewClickListener viewClickListener;

    /**
     * Kept from the constructor so that initViews can inflate the layout with it.
     */
    private Context context;

    /**
     * Both shorter constructors delegate to the three-argument one, so inflation and listener
     * binding happen once per instance.
     */
    public LuckyPkgListView(Context context) {
        this(context, null);
    }

    public LuckyPkgListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyPkgListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.onViewClick(3);
                }
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.onViewClick(0);
                }
            }
        });
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(LayoutIds.view_lucky_pkg_list, this, true);
        moreButton = findViewById(ViewIds.tv_header_action);
        closeButton = findViewById(ViewIds.iv_close);
        recyclerView = findViewById(ViewIds.recycler_view);
        // Starts empty so the RecyclerView has an adapter before any data arrives.
        adapter = new LuckyPkgListAdapter(new ArrayList<LuckyPkg>());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Use this after the adapter's current list was changed in place; it redraws every row.
     */
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A null list is ignored and the current rows stay; an empty list is still passed on to the
     * adapter.
     */
    public void setNewData(List<LuckyPkg> list) {
        if (list == null) {
            return;
        }
        if (adapter != null) {
            adapter.setNewData(list);
        }
    }

    public void setOnViewClickListener(LuckyPkgManager.PkgViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

}
