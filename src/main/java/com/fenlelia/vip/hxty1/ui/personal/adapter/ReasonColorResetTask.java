/*
 * Runs once, 200 ms after a reason tap, on the text view's message queue. It first puts the text
 * back to its normal colour and only then calls the item click listener captured at tap time,
 * passing the adapter and position stored in the ReasonClickListener.
 */
package com.fenlelia.vip.hxty1.ui.personal.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.resources2.ColorResources;

class ReasonColorResetTask implements Runnable {
    final ReasonClickListener listener;
    final BaseQuickAdapter.OnItemClickListener clickListener;
    final View itemView;

    ReasonColorResetTask(ReasonClickListener listener, BaseQuickAdapter.OnItemClickListener clickListener, View itemView) {
        this.listener = listener;
        this.clickListener = clickListener;
        this.itemView = itemView;
    }

    @Override
    public void run() {
        listener.textView.setTextColor(listener.textView.getResources().getColor(ColorResources.color_ff333333));
        // The listener was captured at tap time, so if the adapter's listener is replaced during
        // the delay, the old one is still called.
        clickListener.onItemClick(listener.adapter, itemView, listener.position);
    }
}
