/*
 * Shows team archive stat tabs as a list in which each item's isSelectEnable flag decides its
 * look. Selected items get highlight text, a plain background and a visible coloured line. Other
 * items get muted text on a tinted background, with the line hidden. Taps are forwarded by
 * position to the one listener set through setOnTeamItemClickListener.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.TeamArchive;

import skin.ColorUtils;

import java.util.List;

import res.ColorRes;
import res.IdRes;
import res.LayoutRes;

public class DrameLixTeamArchiveRcvAdapter extends BaseQuickAdapter<TeamArchive, BaseViewHolder> {
    /**
     * Optional; taps are dropped while it is null.
     */
    private OnTeamItemClickListener clickListener;

    public DrameLixTeamArchiveRcvAdapter(@Nullable List<TeamArchive> data) {
        super(LayoutRes.MATCH_LIB_TEAM_ARCHIVE_RCV_ITEM, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TeamArchive item, final int position) {
        TextView textView = helper.<TextView>getView(IdRes.TV_MATCH_LIB_TEAM_ARCHIVE_RCV_ITEM_TEXT);
        textView.setText(item.getStatName());
        View view = helper.getView(IdRes.VIEW_MATCH_LIB_TEAM_ARCHIVE_RCV_ITEM_LINE);
        // The line view is coloured only when the item is selected; when it is not, the line is
        // hidden further down, so its old colour is never seen.
        if (item.isSelectEnable()) {
            textView.setTextColor(ColorUtils.getColor(mContext, ColorRes.color_67B6FF));
            textView.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes.skin_ffffff_0affffff));
            view.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes.color_67B6FF));
        } else {
            textView.setTextColor(ColorUtils.getColor(mContext, ColorRes.color_956A6A));
            textView.setBackgroundColor(ColorUtils.getColor(mContext, ColorRes.skin_f8faff_1effffff));
        }
        textView.setSelected(item.isSelectEnable());
        helper.setVisible(IdRes.VIEW_MATCH_LIB_TEAM_ARCHIVE_RCV_ITEM_LINE, item.isSelectEnable());
        // Reports the position passed to this bind rather than reading it again when the tap
        // happens.
        helper.getView(IdRes.MATCH_LIB_TEAM_ARCHIVE_RCV_ITEM_CONTAINER).setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onTeamItemClick(position);
        });
    }

    public void setOnTeamItemClickListener(OnTeamItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnTeamItemClickListener {
        void onTeamItemClick(int position);
    }
}
