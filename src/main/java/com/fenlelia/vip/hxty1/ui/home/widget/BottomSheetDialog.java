/*
 * Shows a bottom-anchored, full-width list dialog with two fixed choices and a cancel button.
 * onCreate sets the layout and window attributes, and then initViews builds the items with
 * buildItems, attaches a BottomSheetAdapter and binds the clicks. Tapping a row's u0 view passes
 * its SheetItem to the listener, if one is set, and every child click or cancel tap dismisses the
 * dialog. The listener is read at click time, so it can be set before or after show.
 */
package com.fenlelia.vip.hxty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.resources.SkinColorRes;

public class BottomSheetDialog extends Dialog {
    private Context context;

    private BottomSheetAdapter adapter;

    private OnSheetItemClickListener listener;
    private TextView  cancelView;

    public BottomSheetDialog(@NonNull Context context) {
        super(context, SkinColorRes.common_dialog);
        this.context=context;
    }

    private void bindListeners() {
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        cancelView.setOnClickListener(this::onCancelClick);
    }

    /**
     * Builds two items with keys "0" and "1", each text loaded from a string resource; callers can
     * branch on key to tell them apart.
     */
    public static  List<SheetItem> buildItems() {
        List<SheetItem> items = new ArrayList<>();
        for (int i = 0; i < 2; ++i) {
            SheetItem item = new SheetItem();
            item.key = String.valueOf(i);
            if(i==0){
                item.text= ResourceUtils.getString(StringRes2.ks);
            }else if(i==1){
                item.text=ResourceUtils.getString(StringRes2.gw);
            }
            items.add(item);
        }

        return items;
    }

    /**
     * Runs inside onCreate after setContentView, because the views are looked up in the dialog's
     * content; cancelView must be found before bindListeners uses it.
     */
    private void initViews() {
        RecyclerView recyclerView=findViewById(IdRes2.dx);
        cancelView=findViewById(IdRes2.df);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<SheetItem> singsheetItems = buildItems();
        adapter = new BottomSheetAdapter(singsheetItems);
        recyclerView.setAdapter(adapter);

        bindListeners();
    }


    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Other child ids skip the listener but still reach dismiss below.
        if(view.getId() == IdRes2.u0) {
            Object sheetItem = adapter.getItem(position);
            if(sheetItem instanceof SheetItem) {
                if(listener != null) {
                    listener.onItemClick((SheetItem)sheetItem);
                }
            }
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void setOnItemClickListener(OnSheetItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.m3g);

        // Any exception while setting up the window or views is printed, and onCreate returns
        // normally, so the dialog can still appear without its list or click handling.
        try {
            setCanceledOnTouchOutside(true);

            Window window=getWindow();
            WindowManager.LayoutParams lp= window.getAttributes();
            lp.gravity=Gravity.BOTTOM;
            lp.width= WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setWindowAnimations(SkinColorRes.dialog_bottom);

            initViews();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public interface OnSheetItemClickListener {
        public void onItemClick(SheetItem sheetItem);
    }

    public static class SheetItem {
        public String key;
        public String text;
    }
}
