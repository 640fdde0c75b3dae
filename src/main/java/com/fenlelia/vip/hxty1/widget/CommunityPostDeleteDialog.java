/*
 * Offers a single-choice list of SelectData options and reports the chosen index to a listener.
 * onCreate inflates the layout and sizes the window, then initViews builds a
 * CommunitySelectDialogAdapter without the day suffix and leaves confirm disabled until a row is
 * tapped. Each tap records the position, enables confirm and has the adapter mark only that row.
 * Neither button dismisses the dialog itself; closing it is left to the listener.
 */
package com.fenlelia.vip.hxty1.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.hxty1.data.SelectData;

import java.util.List;

import resources.IdRes;
import resources.LayoutRes;
import app.resources.SkinColorRes;

public class CommunityPostDeleteDialog extends Dialog {
    private TextView titleView;
    private TextView cancelView;
    private TextView confirmView;
    private RecyclerView listView;
    private CommunitySelectDialogAdapter adapter;
    private Context context;
    private List<SelectData> items;
    private OnDeleteSelectListener listener;
    /**
     * Stays 0 until a row is tapped, so onCancel can report 0 even when nothing was chosen;
     * onConfirm cannot fire before a tap because confirm starts disabled.
     */
    private int selectedPosition;

    /**
     * Both callbacks receive the last tapped adapter position, not the SelectData item.
     */
    public interface OnDeleteSelectListener {
        void onConfirm(int selectedPosition);
        void onCancel(int selectedPosition);
    }


    public CommunityPostDeleteDialog(@NonNull Context context, List<SelectData> items) {
        super(context, SkinColorRes.common_dialog);
        this.context = context;
        this.items = items;
    }

    private void initViews() {
        titleView = findViewById(IdRes.gc);
        TextPaint paint = titleView.getPaint();
        paint.setFakeBoldText(true);

        cancelView = findViewById(IdRes.gh);
        confirmView = findViewById(IdRes.gp);
        listView = findViewById(IdRes.mn9);

        adapter = new CommunitySelectDialogAdapter(items, false);
        listView.setAdapter(adapter);
        // Called only after confirmView has been found above; calling it earlier would touch a
        // null view.
        setConfirmEnabled(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                setConfirmEnabled(true);
                // Qualified with the outer class because the callback's own adapter parameter
                // shadows the field.
                CommunityPostDeleteDialog.this.adapter.selectItem(position);
            }
        });

        cancelView.setOnClickListener(view -> onCancelClick(view));
        confirmView.setOnClickListener(view -> onConfirmClick(view));
    }

    /**
     * Both click handlers silently do nothing if setOnDeleteSelectListener was never called.
     */
    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel(selectedPosition);
        }
    }

    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm(selectedPosition);
        }
    }

    private void setConfirmEnabled(boolean enabled) {
        confirmView.setEnabled(enabled);
        // Half opacity gives the disabled state a visible cue, e.g. alpha 0.5 before any selection
        // and 1.0 after the first tap.
        confirmView.setAlpha(enabled ? 1.0F : 0.5F);
    }

    /**
     * Can be called before or after the dialog is shown, since the handlers read the field at
     * click time.
     */
    public void setOnDeleteSelectListener(OnDeleteSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.m3u);
        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            initViews();

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
