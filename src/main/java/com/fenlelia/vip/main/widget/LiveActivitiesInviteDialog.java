/*
 * Shows a centred, full-width dialog listing invite activities in a recycler, with detail and
 * share texts and a close view. onCreate sets the layout, and initViews creates the adapter over
 * the activities list and routes item-child, detail and share clicks to the listeners set through
 * the three setters; each forwards only when its listener is non-null. updateActivities refills
 * that same list in place, so it works before or after the dialog is created.
 */
package com.fenlelia.vip.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.fenlelia.vip.main.ui.adapter.LiveActivitiesInviteAdapter;

import app.res.LayoutIds;
import app.res.StyleIds;
import res.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class LiveActivitiesInviteDialog extends Dialog {

    /**
     * Shared with the adapter by reference, so updates must change this list in place to reach the
     * recycler.
     */
    private List<LiveActivitiesInvite> activities = new ArrayList<>();
    private LiveActivitiesInviteAdapter adapter;
    private OnItemChildClickListener itemChildListener;
    private OnDetailClickListener detailListener;
    private OnShareClickListener shareListener;

    public interface OnShareClickListener {
        void onShareClick();
    }

    public interface OnDetailClickListener {
        void onDetailClick();
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public LiveActivitiesInviteDialog(@NonNull Context context) {
        super(context, StyleIds.common_dialog);
    }

    private void initViews() {
        TextView detailText = findViewById(ViewIds.mgo);
        // Fake bold draws the detail and share texts bold through their paint without needing a
        // bold typeface.
        detailText.getPaint().setFakeBoldText(true);

        TextView shareText = findViewById(ViewIds.rq);
        shareText.getPaint().setFakeBoldText(true);
        RecyclerView recyclerView = findViewById(ViewIds.y1);
        adapter = new LiveActivitiesInviteAdapter(activities);
        recyclerView.setAdapter(adapter);
        // Item child clicks are passed through unchanged with the adapter, view and position; with
        // no listener set they are dropped.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (null != itemChildListener) {
                    itemChildListener.onItemChildClick(adapter, view, position);
                }
            }
        });
        
        detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=detailListener){
                    detailListener.onDetailClick();
                }
            }
        });
        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=shareListener){
                    shareListener.onShareClick();
                }
            }
        });

        // The close view only dismisses; no listener is told.
        findViewById(ViewIds.gu).setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * A null or empty list keeps the current items and only refreshes the adapter. Otherwise the
     * items are replaced: cleared, refreshed, then refilled and refreshed again. Before onCreate
     * the adapter is null, so only the list is filled and the adapter shows it once created.
     */
    public void updateActivities(List<LiveActivitiesInvite> activities) {
        try {
            if (!(null == activities || activities.isEmpty())) {
                if (null == this.activities) {
                    this.activities = new ArrayList<>();
                } else {
                    this.activities.clear();
                }
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
                this.activities.addAll(activities);
            }
            if (null != adapter){
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Exceptions during the update are printed and otherwise ignored.
            e.printStackTrace();
        }

    }
   

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.mo6);
        try {
            // Taps outside the dialog do not close it.
            setCanceledOnTouchOutside(false);
            Window dialogWindow = getWindow(); // 得到对话框
            // 获取对话框当前的参数值
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度撑满屏幕
            dialogWindow.setAttributes(lp);
            // Runs after setContentView since its lookups search that layout; exceptions during
            // setup are printed and ignored.
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   public void setOnDetailClickListener(OnDetailClickListener listener){
       this.detailListener = listener;
   }
    public void setOnShareClickListener(OnShareClickListener listener){
        this.shareListener = listener;
    }
    
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildListener = listener;
    }

  
}
