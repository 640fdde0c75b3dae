/*
 * Grid adapter that shows one emoji string per item_emoji cell and reports taps through
 * OnEmojiClickListener. It never edits text itself; inserting the emoji is left to the listener.
 */
package com.fenlelia.vip.baselib.widget.chat;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

/**
 * 表情适配器
 */
public class LandscapeEmojiItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private OnEmojiClickListener emojiClickListener;

    public LandscapeEmojiItemAdapter(Context context, @Nullable List<String> data) {
        super(LayoutRes2.item_emoji, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final String emoji, int pos) {
        helper.setText(IdRes2.tv_emoji, emoji);

        // The listener is read at tap time, so setEmojiClickListener works before or after
        // binding; with no listener set, a tap is ignored.
        helper.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(emojiClickListener != null) {
                    emojiClickListener.onEmojiClick(emoji);
                }
            }
        });
    }

    public void setEmojiClickListener(OnEmojiClickListener listener) {
        this.emojiClickListener = listener;
    }

    /**
     * Receives the exact string bound to the tapped cell.
     */
    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }
}
