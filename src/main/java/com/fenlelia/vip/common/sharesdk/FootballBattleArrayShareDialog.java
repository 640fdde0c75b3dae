/*
 * Bottom dialog showing a five-column grid of share targets above a cancel label. onCreate sets
 * the content view, anchors the window to the bottom at full width with a transparent background
 * and the dialog_bottom animation, then builds the grid. Any exception in that setup is only
 * printed, so the grid and cancel label may stay unbound. The grid holds one item with request
 * code 6. A tap on its row passes that code to the listener from setOnItemClickListener, and then
 * the dialog closes.
 */
package com.fenlelia.vip.common.sharesdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ColorResources;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import share.AuthActivityHandler;
import share.ShareResult;

public class FootballBattleArrayShareDialog extends Dialog {
    /**
     * The activity given to the constructor; it is the context for the grid's layout manager.
     */
    private Context context;
    private FootballBattleShareAdapter adapter;
    private TextView cancelView;
    private AuthActivityHandler shareHelper;
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {

        void onItemSelected(int item);
    }

    public FootballBattleArrayShareDialog(@NonNull Activity context,
            String title) {
        super(context, StyleRes.common_dialog);
        this.context = context;
        this.title=title;
        this.shareHelper = new AuthActivityHandler(context);

    }

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_football_battle_share);
        try {
            // A touch outside the window cancels the dialog.
            setCanceledOnTouchOutside(true);

            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(ColorResources.transparent);
            window.setWindowAnimations(StyleRes.dialog_bottom);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        RecyclerView list = findViewById(IdRes2.rv_football_battle_share);
        cancelView = findViewById(IdRes2.tv_football_battle_share_cancel);
        // Five columns, so the single item occupies the first cell of one row.
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        list.setLayoutManager(manager);
        List<ShareResult> items = buildShareItems();
         adapter = new FootballBattleShareAdapter(items);
        list.setAdapter(adapter);
        bindListeners();
    }

    /**
     * Code 6 is the one code FootballBattleShareAdapter draws with the battle-array icon and
     * title.
     */
    private List<ShareResult> buildShareItems() {
        List<ShareResult> items = new ArrayList<>();
        ShareResult item = new ShareResult();
        item.setRequestCode(6);
        items.add(item);
        return items;
    }

    private void bindListeners() {
        // Child clicks fire only for views the adapter registers with addOnClickListener, which is
        // the ll_share_item row.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        cancelView.setOnClickListener(this::onCancelClick);
    }

    /**
     * The dialog is dismissed after every child click, whether or not a listener is set.
     */
    private void onItemChildClick(BaseQuickAdapter adapter,View view,int position){
        if (view.getId()== IdRes2.ll_share_item){
            Object object= adapter.getItem(position);
            if (object instanceof ShareResult){
                ShareResult result=(ShareResult)object;
                int requestCode=result.getRequestCode();
                if (listener != null) {
                    listener.onItemSelected(requestCode);
                }

            }
        }
        dismiss();

    }

    private void  onCancelClick(View view){
        dismiss();
    }

    /**
     * With no listener set, a tap only dismisses the dialog.
     */
    public void setOnItemClickListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

}
