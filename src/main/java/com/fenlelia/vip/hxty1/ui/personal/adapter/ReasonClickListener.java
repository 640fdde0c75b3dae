/*
 * Handles a tap on one reason row of TipOffAdapter. If the adapter has an item click listener, it
 * switches the tapped text to a highlight colour and, 200 ms later, ReasonColorResetTask restores
 * the colour and fires the item click with the stored position.
 */
package com.fenlelia.vip.hxty1.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resources2.ColorResources;

class ReasonClickListener implements View.OnClickListener {
    final TipOffAdapter adapter;
    final TextView textView;
    final int position;

    ReasonClickListener(TipOffAdapter adapter, TextView textView, int position) {
        this.adapter = adapter;
        this.textView = textView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BaseQuickAdapter.OnItemClickListener listener = adapter.getOnItemClickListener();
        // With no listener set, a tap does nothing, not even the highlight.
        if (listener != null) {
            textView.setTextColor(textView.getResources().getColor(ColorResources.color_2f84ff));
            // v is the clicked view, which is the same text view this listener was attached to, so
            // the item click receives the text view rather than the whole row.
            textView.postDelayed(new ReasonColorResetTask(this, listener, v), 200);
        }
    }
}
