/*
 * Shows a bottom-anchored sheet where the user picks one of two options and confirms. The two tabs
 * toggle selectedIndex between 0 and 1 and move a selection drawable to the chosen tab's right
 * side. Confirm passes the index to the SelectListener and dismisses. Close, cancel and a blank
 * area dismiss without any callback. The back key can cancel, while outside touches are ignored by
 * the window.
 */
package com.fenlelia.vip.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common2.SharedCounter;

import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;

public class DeleteMessageDialog extends Dialog {

    private SelectListener listener;

    /**
     * 0 means the first option and 1 the second; initViews resets it to 0 each time the dialog is
     * created.
     */
    private int selectedIndex = 0;


    public interface SelectListener {
        void onSelect(int type);
    }

    public DeleteMessageDialog(@NonNull Context context) {
        super(context, StyleRes.LiveGiftDialog);
    }

    private void initViews() {

        TextView closeImg = this.findViewById(IdRes2.tv_close);
        TextView type1 = this.findViewById(IdRes2.tv_type_first);
        TextView type2 = this.findViewById(IdRes2.tv_type_second);
        TextView confirm = this.findViewById(IdRes2.tv_delete_confirm);

        View blankView = this.findViewById(IdRes2.view_blank);
        // The blank view fills its parent below a top margin of SharedCounter.getCount() minus 2
        // pixels, and tapping it dismisses.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, SharedCounter.getCount() - 2, 0, 0);
        blankView.setLayoutParams(layoutParams);

        blankView.setOnClickListener(this::onBlankClick);
        this.findViewById(IdRes2.tv_delete_cancel).setOnClickListener(this::onCancelClick);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Bounds must be set by hand because setCompoundDrawables, unlike
        // setCompoundDrawablesWithIntrinsicBounds, draws nothing for a drawable with empty bounds.
        final Drawable selectDrawable = this.getContext().getResources().getDrawable(DrawableIds.ic_tab_selected);
        selectDrawable.setBounds(0, 0, selectDrawable.getMinimumWidth(), selectDrawable.getMinimumHeight());
        // The first tab starts selected with the indicator, matching selectedIndex 0.
        selectedIndex = 0;
        type1.setSelected(true);
        setTabIndicator(type1, selectDrawable);
        type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab click updates the index, the selected state and the indicator of both
                // tabs, so exactly one tab shows the drawable.
                selectedIndex = 0;
                type1.setSelected(true);
                setTabIndicator(type1, selectDrawable);
                type2.setSelected(false);
                setTabIndicator(type2, null);
            }
        });

        type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 1;
                type1.setSelected(false);
                setTabIndicator(type1, null);
                type2.setSelected(true);
                setTabIndicator(type2, selectDrawable);
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing and the dialog stays open.
                if (selectedIndex != -1 && listener != null) {
                    listener.onSelect(selectedIndex);
                    DeleteMessageDialog.this.dismiss();
                }
            }
        });
    }

    private void onBlankClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }


    /**
     * Puts the drawable on the right side and clears the other three sides; null removes the
     * indicator.
     */
    private void setTabIndicator(TextView tabLayout, Drawable drawable) {
        tabLayout.setCompoundDrawables(null, null, drawable, null);
    }


    public void setSelectListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_delete_message);
        try {
            setCanceledOnTouchOutside(false);
            setCancelable(true);
            Window win = this.getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            // BOTTOM gravity with MATCH_PARENT width anchors the sheet across the bottom of the
            // screen.
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            win.setAttributes(params);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
