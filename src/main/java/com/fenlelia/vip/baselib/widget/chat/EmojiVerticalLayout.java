/*
 * Vertical emoji picker: a 7-column grid over SystemEmoji.getEmojis() where a tap passes the emoji
 * string to the listener set by setOnItemClickListener. It only reports picks; unlike EmojiLayout
 * it never edits text itself, and a tap with no listener set does nothing.
 */
package com.fenlelia.vip.baselib.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.SystemEmoji;

import java.util.List;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class EmojiVerticalLayout extends FrameLayout {

    private OnItemClickListener listener;

    public EmojiVerticalLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public EmojiVerticalLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojiVerticalLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this; it attaches the inflated layout to this view before the
     * grid is looked up and given its manager and adapter.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_emoji_vertical, this);

        RecyclerView recyclerView = findViewById(IdRes2.rv_emoji);
        EmojiItemAdapter adapter = new EmojiItemAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String emoji);
    }

    private class EmojiItemAdapter extends RecyclerView.Adapter<EmojiItemAdapter.EmojiViewHolder> {

        /**
         * The adapter keeps the list instance it got when it was created and reads every cell and
         * the item count from it.
         */
        private List<String> emojis = SystemEmoji.getEmojis();

        @Override
        public void onBindViewHolder(@NonNull EmojiViewHolder holder, final int position) {
            holder.textView.setText(emojis.get(position));
            // The listener field is read at click time, so a listener set after init still
            // receives taps.
            holder.textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onItemClick(emojis.get(position));
                    }
                }
            });
        }

        @NonNull
        @Override
        public EmojiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each cell uses the item_emoji layout, which must contain tv_emoji for the holder
            // lookup.
            View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_emoji, parent, false);
            return new EmojiViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // The item count equals the list size, so an empty list gives an empty grid.
            return emojis.size();
        }

        public class EmojiViewHolder extends RecyclerView.ViewHolder {

            private TextView textView;

            public EmojiViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(IdRes2.tv_emoji);
            }
        }
    }
}
