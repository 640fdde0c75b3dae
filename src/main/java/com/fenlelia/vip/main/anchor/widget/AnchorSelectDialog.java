/*
 * Bottom-anchored dialog that lists a match's anchors and forwards item taps to the listener given
 * at construction. bindMatchInfo stores the match and its anchors, refreshes the adapter if it
 * already exists, then shows the dialog. On the first show, onCreate inflates the layout and calls
 * initView, which builds the adapter from the stored anchors. Subclasses override initView to use
 * their own adapter over the same protected fields.
 */
package com.fenlelia.vip.main.anchor.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fenlelia.vip.main.anchor.adapter.AnchorSelectAdapter;

import app.res.ColorRes2;
import app.res.ViewIds;
import res.LayoutIds;
import app.res.StyleIds;

import java.util.ArrayList;
import java.util.List;

public class AnchorSelectDialog extends Dialog {
    /**
     * Set by bindMatchInfo; its status is passed to the adapter as the entry type.
     */
    protected MatchInfo matchInfo;
    /**
     * Never null after bindMatchInfo or initView, because a null anchor list is replaced by an
     * empty one.
     */
    protected List<AnchorInfo2> anchors;
    /**
     * Null until initView runs.
     */
    private AnchorSelectAdapter adapter;
    protected BaseQuickAdapter.OnItemClickListener itemClickListener;

    private Context context;

    public AnchorSelectDialog(@NonNull Context context, BaseQuickAdapter.OnItemClickListener itemClickListener) {
        super(context, StyleIds.common_dialog);
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    /**
     * 初始化视图
     */
    protected void initView() {
        // Runs inside onCreate after setContentView, so the list view exists.
        RecyclerView recyclerView = findViewById(ViewIds.rv_anchor_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        if (anchors == null) {
            anchors = new ArrayList<AnchorInfo2>();
        }
        // Uses the bound match's status as entry type, or empty when no match is bound yet.
        adapter = new AnchorSelectAdapter(anchors, matchInfo != null ? matchInfo.getStatus() : "");
        recyclerView.setAdapter(adapter);

        // 设置item点击监听器
        if (itemClickListener != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
    }

    public void bindMatchInfo(MatchInfo matchInfo) {
        // A null match is ignored and the dialog is not shown.
        if (matchInfo == null) {
            return;
        }
        anchors = matchInfo.getAnchors() == null ? new ArrayList<AnchorInfo2>() : matchInfo.getAnchors();
        this.matchInfo = matchInfo;

        // If the content was already created, the existing adapter is refreshed. Otherwise the
        // stored values wait for initView.
        if (adapter != null) {
            adapter.setEntryType(matchInfo.getStatus());
            adapter.setNewData(anchors);
            adapter.notifyDataSetChanged();
        }

        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_anchor_select);
        // Any exception in window setup or initView is logged rather than thrown, and the
        // remaining steps in the block are skipped.
        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();

            // 设置对话框位置和大小
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(ColorRes2.transparent);

            // 设置动画
            window.setWindowAnimations(StyleIds.dialog_bottom);

            initView();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
