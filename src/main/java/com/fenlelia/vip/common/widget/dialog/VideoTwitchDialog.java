/*
 * Shows a titled list of choices in a RecyclerView and reports which one the user picks. Callers
 * set the items, the selected index, the title and the item listener before the first show.
 * onCreate builds the adapter, binds the stored data and then wires the clicks. Picking a row or
 * the bottom action dismisses the dialog.
 */
package com.fenlelia.vip.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;

public class VideoTwitchDialog extends Dialog {


    private TextView titleView;
    private TextView cancelView;
    private RecyclerView recyclerView;
    private VideoTwitchAdapter adapter;
    private List<String> items;

    private TwitchSelectListener itemListener, cancelListener;


    private String  title, subtitle;
    private int selectedIndex = -1;

    public VideoTwitchDialog(Context context) {
        super(context, StyleRes.VideoDialog);
    }

    /**
     * 刷新已有数据
     */
    private void bindData() {
        if(title!=null) {
            titleView.setText(title);
        }
        if(subtitle!=null) {
            cancelView.setText(subtitle);
        }
        if(adapter!=null){
            adapter.setSelectedPosition(selectedIndex);
            adapter.setNewData(items);
        }

    }

    private void bindListeners() {
        cancelView.setOnClickListener(v -> onCancelClick(v));
        adapter.setOnItemClickListener((quickAdapter, v, p) -> onItemClick(quickAdapter, v, p));
    }


    private void initViews() {
        titleView = findViewById(IdRes2.tv_title);
        cancelView = findViewById(IdRes2.tv_dialog_bottom);
        recyclerView = findViewById(IdRes2.rv_items);

        // A null item list is replaced with an empty one so the adapter is always built with a
        // list.
        if(items==null){
            items=new ArrayList<>();
        }
        adapter = new VideoTwitchAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }


    private void onCancelClick(View v) {
        dismiss();
        // Dismisses before notifying, and reports -1 to mark the cancel path.
        if(cancelListener!=null) cancelListener.onSelect(-1);

    }
    private void onItemClick(BaseQuickAdapter quickAdapter, View v, int p) {
        dismiss();
        // Picking the row that is already selected just closes the dialog without calling the
        // listener. For example, with selectedIndex 2, tapping row 2 only dismisses, while tapping
        // row 0 stores 0 and calls onSelect(0).
        if(selectedIndex==p)return;
        selectedIndex=p;
        adapter.setSelectedPosition(p);
        if(itemListener!=null) itemListener.onSelect(p);

    }


    public void setItems(List<String> items) {
        this.items=items;
    }

    /**
     * Only stored here; bindData passes it to the adapter during onCreate, and a row click changes
     * it later.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex=index;
    }


    public void setTitle(String s) {
        this.title=s;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_video_twitch);
        // Outside taps are ignored; back still closes the dialog, without any callback.
        setCanceledOnTouchOutside(false);

        // initViews must run first because bindData and bindListeners both use the adapter it
        // creates.
        initViews();
        bindData();
        bindListeners();


    }

    public void setItemOnclickListener(TwitchSelectListener pListener) {
        this.itemListener =pListener;
    }





    public interface TwitchSelectListener {
        void onSelect(int index);
    }


    @Override
    public void show() {

        super.show();
    }
}
