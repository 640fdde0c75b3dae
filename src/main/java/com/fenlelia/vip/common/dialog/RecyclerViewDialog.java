/*
 * Shows a list of strings in a full-width dialog pinned to the bottom of the window and reports
 * taps through an ItemCallback. onCreate sets the content view and window attributes, then
 * initViews builds the adapter over the list given to the constructor and wires both listeners. A
 * row tap recolors its text, waits 200 ms, restores the color and forwards the item and its
 * position to onItem. The confirm button calls onStart and then dismisses. The views exist only
 * after onCreate, so setConfirmTextColor has no effect before the dialog is first shown.
 */
package com.fenlelia.vip.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.resources2.ColorResources;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleResources;
import app.widget.ItemCallback;

public class RecyclerViewDialog extends Dialog {

    private Context context;
    private List<String> items = new ArrayList<>();

    private TextItemAdapter adapter;
    private TextView confirmView;
    private ItemCallback<String> selectCallback;

    /**
     * Each row binds its click to the title text view rather than to the whole row, so both the
     * highlight and the dispatch hang off that view.
     */
    static class TextItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        TextItemAdapter(@Nullable List<String> data) {
            super(LayoutRes2.mc6, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item, int position) {
            final TextView titleView = helper.getView(IdRes2.ul);
            titleView.setText(item);
            // The position is captured when the row is bound and reused when the click is
            // dispatched later.
            titleView.setOnClickListener(v -> onTextClick(titleView, position, v));
        }

        private void onTextClick(TextView titleView, int position, View v) {
            OnItemClickListener clickListener = getOnItemClickListener();
            // Without an item click listener a tap does nothing, not even the highlight.
            if (clickListener != null) {
                titleView.setTextColor(titleView.getResources().getColor(ColorResources.color_theme_text_color));
                // Briefly highlight the item before dispatching the click
                titleView.postDelayed(() -> dispatchItemClick(titleView, clickListener, v, position), 200);
            }
        }

        /**
         * Runs 200 ms after the tap: it puts back the normal text color, then hands the click to
         * the listener set in bindListeners.
         */
        private void dispatchItemClick(TextView titleView, OnItemClickListener clickListener, View v, int position) {
            titleView.setTextColor(titleView.getResources().getColor(ColorResources.skin_505B71_CCFFFFFF));
            clickListener.onItemClick(TextItemAdapter.this, v, position);
        }
    }

    /**
     * The list reference is kept as given and passed unchanged to the adapter in initViews.
     */
    public RecyclerViewDialog(@NonNull Context context, List<String> items) {
        super(context, StyleResources.common_dialog);
        this.context = context;
        this.items = items;
    }

    private void bindListeners() {
        adapter.setOnItemClickListener((baseAdapter, v, i) -> onItemClick(baseAdapter, v, i));
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // findViewById searches the content view set in onCreate, so this must run after
        // setContentView.
        RecyclerView recyclerView = findViewById(IdRes2.dx);
        confirmView = findViewById(IdRes2.df);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new TextItemAdapter(items);
        recyclerView.setAdapter(adapter);

        bindListeners();
    }

    /**
     * 点击事件
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (selectCallback != null) {
            selectCallback.onItem((String) adapter.getItem(position), position);
        }
    }

    private void onConfirmClick(View view) {
        if (selectCallback != null) {
            // onStart fires before dismiss, while the dialog is still showing.
            selectCallback.onStart();
        }
        dismiss();
    }

    public void setSelectCallback(ItemCallback<String> selectCallback) {
        this.selectCallback = selectCallback;
    }

    public void setConfirmTextColor(@ColorRes int res) {
        // confirmView is null until onCreate has run, so an earlier call changes nothing. Any
        // exception from resolving the color, such as an unknown resource id, is swallowed and the
        // current color stays.
        if (confirmView != null) {
            try {
                confirmView.setTextColor(ContextCompat.getColor(context, res));
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.mdu);

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        // -1 is MATCH_PARENT, so the dialog spans the full window width at the bottom.
        attributes.width = -1;
        window.setAttributes(attributes);
        window.setBackgroundDrawableResource(ColorResources.transparent);
        window.setWindowAnimations(StyleResources.dialog_bottom);

        initViews();
    }
}
