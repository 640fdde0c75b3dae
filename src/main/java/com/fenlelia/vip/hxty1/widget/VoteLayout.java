/*
 * Rebuilds all of its rows from a Vote on every bind, with the title first and then the options in
 * list order. Only open votes get click handlers, and each handler looks up the listener and the
 * bound vote when the tap happens.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlelia.vip.common.data.bean.Vote;
import com.fenlelia.vip.common.data.bean.VoteItem;

import java.util.List;

/**
 * A post's vote: its title and one row per option. Once voted or expired, each row shows its
 * share; until then a tap on a row reaches the listener.
 */
public class VoteLayout extends LinearLayout {
    private Vote vote;
    private VoteItemClickListener<Vote> listener;

    public VoteLayout(Context context) {
        this(context, null);
    }

    public VoteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(VoteItemClickListener<Vote> listener) {
        this.listener = listener;
    }

    public Vote getVote() {
        return vote;
    }

    public void bindVote(Vote vote) {
        this.vote = vote;
        // Old rows go first, so rebinding the same layout does not stack rows.
        removeAllViews();
        if (vote == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The title row gets no item, so it never takes taps.
        addRow(vote.getVoteTitle(), null);
        List<VoteItem> options = vote.getOptionList();
        // A vote without an option list shows only its title.
        if (options == null) {
            return;
        }
        boolean closed = vote.isVote() || vote.isExpire();
        for (VoteItem item : options) {
            String text = item.getVoteOption();
            if (closed) {
                // Closed rows read as the option text, two spaces, then its ratio.
                text += "  " + item.getRatio();
            }
            // Rows of a closed vote get no item and so no click handler.
            addRow(text, closed ? null : item);
        }
    }

    private void addRow(String text, final VoteItem item) {
        TextView row = new TextView(getContext());
        row.setText(text);
        // Padding is 12 raw pixels, not dp.
        row.setPadding(0, 12, 0, 12);
        if (item != null) {
            row.setOnClickListener(v -> {
                // The listener is read at tap time, so one set after binding still gets taps.
                if (listener != null) {
                    listener.onVoteItemClick(this, vote, item);
                }
            });
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
