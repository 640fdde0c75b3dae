/*
 * Bottom sheet with a four-column grid of lucky boxes that can receive data and a click listener
 * before it has been shown. setBoxes and setOnItemClickListener store their values while the
 * adapter does not yet exist. show() triggers onCreate, whose initRecyclerView builds the adapter
 * from those stored values, and later calls go straight to the adapter. refreshCountdown then
 * rewrites a single visible countdown label without rebinding the grid.
 */
package com.fenlelia.vip.main.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.live.data.entity.LuckyBox;
import com.fenlelia.vip.baselib.utils.DateUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;

import app.res.ColorRes2;
import res.LayoutIds;
import app.res.StyleIds;
import app.res.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class LuckyBoxDialog extends Dialog {
    private Context context;
    private RecyclerView recyclerView;
    private LuckyBoxAdapter adapter;
    /**
     * Holds the list given before the adapter exists; initRecyclerView builds the adapter on this
     * same list.
     */
    private List<LuckyBox> pendingBoxes;
    private BaseQuickAdapter.OnItemClickListener itemClickListener;
    public LuckyBoxDialog(@NonNull Activity context) {
        super(context, StyleIds.common_dialog);
        this.context = context;
    }

    private void initRecyclerView() {
        recyclerView = findViewById(ViewIds.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        if(pendingBoxes == null) {
            pendingBoxes =new ArrayList<LuckyBox>();
        }
        adapter = new LuckyBoxAdapter(pendingBoxes);
        if(itemClickListener != null) adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Because the data is buffered first, calling this before the first show still fills the grid
     * when onCreate runs.
     */
    public void showBoxes(List<LuckyBox> list) {
        setBoxes(list);
        show();
    }

    /**
     * Updates text only. The label at index is found through the adapter and skipped when that
     * item is not laid out, and the time is re-read from the item's openTime. An out-of-range
     * index throws inside the try and is printed, and a change of open status needs setBoxes
     * instead.
     */
    public void refreshCountdown(int index) {
        try{
            if(adapter !=null) {
                TextView item = (TextView) adapter.getViewByPosition(recyclerView, index, ViewIds.tv_box);
                if(item !=null) {
                    String openTime  =adapter.getData().get(index).getOpenTime();
                    long countDownTime = NumberUtils.parseLong(openTime);
                    item.setText(DateUtils.formatTime(countDownTime,"mm:ss"));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    public void setBoxes(List<LuckyBox> list) {
        try{
            // A null list becomes an empty one, so the adapter never receives null.
            if(list==null){ list = new ArrayList<LuckyBox>();}
            if(adapter == null) {
                pendingBoxes = list;
            }else{
                adapter.setNewData(list);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try{
            super.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_lucky_box);
        try{
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // A dimAmount of 0 leaves the content behind the sheet undimmed, and the transparent
            // resource replaces the default window background.
            lp.dimAmount = 0f;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(ColorRes2.transparent);
            window.setWindowAnimations(StyleIds.dialog_bottom);
            initRecyclerView();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stored for an adapter created later, and also applied at once when the adapter already
     * exists.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        if(adapter != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
    }
}
