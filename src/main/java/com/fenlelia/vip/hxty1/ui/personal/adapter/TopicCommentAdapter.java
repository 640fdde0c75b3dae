/*
 * Binds ReportAuthorReason items to text rows like TipOffAdapter, but can leave a row without a
 * click listener. A row whose reason equals string resource p9 and whose topic content and own
 * content are both empty gets none. Every other row gets a TopicClickListener. When an item click
 * listener is set, a tap switches the text to a highlight colour, and 200 ms later
 * TopicColorResetTask restores the skin colour and forwards the item click with the bound
 * position.
 */
package com.fenlelia.vip.hxty1.ui.personal.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty1.ui.personal.bean.community.ReportAuthorReason;

import skin.ColorUtils;

import java.util.List;

import app.resources2.ColorResources;
import resources.IdRes;
import resources.LayoutRes;
import app.resources2.StringRes2;

public class TopicCommentAdapter extends BaseQuickAdapter<ReportAuthorReason, BaseViewHolder> {
    public TopicCommentAdapter(@Nullable List<ReportAuthorReason> data) {
        super(LayoutRes.mc6, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportAuthorReason item, int pos) {
        if (item == null){
            return;
        }
        TextView textView = helper.getView(IdRes.ul);
        textView.setText(item.getReason());
        TopicClickListener clickListener = null;
        // The conditions are evaluated in order, so getTopic() is only called when the reason
        // matches p9. In that case getTopic() must return non-null or binding throws. A null
        // reason never matches.
        if (ResourceUtils.getString(StringRes2.p9).equals(item.getReason()) && TextUtils.isEmpty(item.getTopic().getContent()) && TextUtils.isEmpty(item.getContent())) {
            textView.setTextColor(ColorUtils.getColor(mContext, ColorResources.skin_505B71_ccffffff));
        } else {
            textView.setTextColor(ColorUtils.getColor(mContext, ColorResources.skin_505B71_ccffffff));
            clickListener = new TopicClickListener(this, textView, pos);
        }
        // A null listener removes any listener left on a recycled view, so a row that was tappable
        // at an earlier position does not keep reacting.
        textView.setOnClickListener(clickListener);
    }

    /**
     * Keeps the adapter, the row's text view and the bind position so the delayed task can reach
     * all three.
     */
    static class TopicClickListener implements View.OnClickListener {
        final TopicCommentAdapter adapter;
        final TextView textView;
        final int position;

        TopicClickListener(TopicCommentAdapter adapter, TextView textView, int position) {
            this.adapter = adapter;
            this.textView = textView;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            BaseQuickAdapter.OnItemClickListener listener = adapter.getOnItemClickListener();
            // Without an item click listener, the tap has no visible or other effect.
            if (listener != null) {
                textView.setTextColor(textView.getResources().getColor(ColorResources.color_67B6FF));
                textView.postDelayed(new TopicColorResetTask(this, listener, v), 200);
            }
        }
    }

    static class TopicColorResetTask implements Runnable {
        final TopicClickListener listener;
        final BaseQuickAdapter.OnItemClickListener clickListener;
        final View itemView;

        TopicColorResetTask(TopicClickListener listener, BaseQuickAdapter.OnItemClickListener clickListener, View itemView) {
            this.listener = listener;
            this.clickListener = clickListener;
            this.itemView = itemView;
        }

        @Override
        public void run() {
            // Restores the colour through ColorUtils with the adapter's context, the same call
            // convert uses, so the reset colour matches the bound colour.
            listener.textView.setTextColor(ColorUtils.getColor(listener.adapter.mContext, ColorResources.skin_505B71_ccffffff));
            clickListener.onItemClick(listener.adapter, itemView, listener.position);
        }
    }
}
