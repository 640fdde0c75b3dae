/*
 * Drives a scrolling hero ranking table: a corner header with a title, a top row of sortable
 * column headers, a left column of ranked entries with avatar and score, and a grid of value cells
 * shaped by each item's type code. A click on a header flips or resets the stored sort state and
 * hands the selected type and state to the listener. The adapter keeps no data of its own beyond
 * those two fields. Views pick them up again only when cells are rebound.
 */
package app.ranking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.HeroRankingBean;
import com.fenlelia.vip.baselib.widget.excelpanel.BaseExcelPanelAdapter;
import com.fenlelia.vip.common.widget.RateProgress;

import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import app.util.ImageLoader;

import codec.StringDecoder;

public class HeroRankingAdapter extends BaseExcelPanelAdapter<HeroRankingBean.DataItem, HeroRankingBean.DataItem, HeroRankingBean.DataItem> {
    /**
     * Kept for the corner header inflation and for avatar loading in left cells.
     */
    private Context context;

    /**
     * Initially 0, so the type-0 column counts as selected until the first click.
     */
    private int selectedType = 0; // 当前选中的类型
    /**
     * Read when headers are bound: 0 gives the selected arrow and 1 the reversed arrow.
     */
    private int sortState = 0; // 点击其他类型时为 0，重复点击同一类型时在 0 和 1 之间切换

    private OnTypeSelectedListener listener;

    /**
     * Called once per header click with the type now selected and its sort state.
     */
    public interface OnTypeSelectedListener {
        void onSelected(int selectedType, int newSortState);
    }

    public void setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Compares against the old selectedType before replacing it. Example: with type 2 selected at
     * state 1, clicking 2 yields 0; clicking type 4 instead yields type 4 at state 0. The view
     * parameter is not read.
     */
    private void onItemClicked(HeroRankingBean.DataItem item, View v) {
        sortState = (selectedType == item.type) ? Math.abs(sortState - 1) : 0;
        selectedType = item.type;
        // A missing listener leaves the click recorded only in the two fields.
        if (listener != null) {
            listener.onSelected(selectedType, sortState);
        }
    }

    public HeroRankingAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View createHeaderView() {
        // Inflated without a parent; the title view is then filled with the string from
        // StringDecoder.
        View header = LayoutInflater.from(context).inflate(LayoutIds.ranking_top_left, null);
        TextView tvTeam = header.findViewById(ViewIds.top_left_title);
        tvTeam.setText(StringDecoder.decode("", ""));
        return header;
    }

    @Override
    public RecyclerView.ViewHolder onCreateMajorViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view when it lays out the holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.ranking_cell, parent, false);
        return new HeroRowHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.ranking_left_cell, parent, false);
        return new HeroRankHolder(view);
    }

    @Override
    public void onBindMajorViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        HeroRankingBean.DataItem cell = getMajorItem(row, column);
        // A null item or a foreign holder type leaves the view as it was last bound.
        if (holder != null && holder instanceof HeroRowHolder && cell != null) {
            HeroRowHolder vh = (HeroRowHolder) holder;

            // isLastMajorRow decides whether the row takes the bottom-edge background or the
            // center one.
            int backgroundRes = isLastMajorRow(row) ? DrawableRes2.data_select_bottom_item_bg : DrawableRes2.data_select_center_item_bg;
            vh.rowRoot.setBackgroundResource(backgroundRes);
            // Marks cells of the selected column so the whole column shows as selected.
            vh.rowRoot.setSelected(selectedType == cell.type);

            // Type codes here differ from the team table: 5 uses the two-value layout and 1 the
            // progress bar. Every branch resets all three layouts so recycled holders show only
            // one.
            if (cell.type == 5) {
                // type == 5：显示两个值
                vh.valueText.setVisibility(View.GONE);
                vh.badgeLayout.setVisibility(View.VISIBLE);
                vh.rateLayout.setVisibility(View.GONE);

                vh.titleText.setText(cell.fistValue);
                vh.subValueText.setText(cell.secondValue);
            } else if (cell.type == 1) {
                // type == 1：以进度条显示
                vh.valueText.setVisibility(View.GONE);
                vh.badgeLayout.setVisibility(View.GONE);
                vh.rateLayout.setVisibility(View.VISIBLE);

                vh.rateText.setText(cell.fistValue + StringDecoder.decode("", ""));
                // fistValue must be numeric text; Float.valueOf throws NumberFormatException
                // otherwise.
                vh.rateBar.setRatePress(Float.valueOf(cell.fistValue));
            } else {
                // 其他项
                vh.valueText.setVisibility(View.VISIBLE);
                vh.badgeLayout.setVisibility(View.GONE);
                vh.rateLayout.setVisibility(View.GONE);

                String displayValue;
                // Types 0 and 3 show the raw value; all others append the StringDecoder result.
                if (cell.type == 0 || cell.type == 3) {
                    displayValue = cell.fistValue;
                } else {
                    displayValue = cell.fistValue + StringDecoder.decode("", "");
                }
                vh.valueText.setText(displayValue);
            }
        }
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HeroRankingBean.DataItem topItem = getTopItem(position);
        // instanceof is false for null, so a null holder is skipped without an explicit check.
        if (holder instanceof HeroFilterHolder && topItem != null) {
            HeroFilterHolder vh = (HeroFilterHolder) holder;
            vh.labelText.setText(topItem.fistValue);

            // 控制标签选中状态
            vh.filterButton.setSelected(topItem.type == selectedType);

            // The arrow stays normal unless this header is the selected one; then sortState picks
            // the plain or the reversed arrow.
            int iconRes = DrawableRes2.sort_arrow_normal;
            if (topItem.type == selectedType) {
                iconRes = (sortState == 0) ? DrawableRes2.sort_arrow_selected : DrawableRes2.sort_arrow_selected_reverse;
            }
            vh.labelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);

            // 处理点击事件
            vh.filterButton.setOnClickListener(v -> {
                // Each bind installs a new listener holding this bind's item, so a recycled header
                // reports the right type.
                onItemClicked(topItem, v);
            });
        }
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeroRankingBean.DataItem cell = getLeftItem(position);
        if (holder != null && holder instanceof HeroRankHolder && cell != null) {
            HeroRankHolder vh = (HeroRankHolder) holder;
            // Positions 0 to 2 use rank background drawables with empty text; from position 3 on,
            // the text is the 1-based rank, such as "4".
            switch (position) {
                case 0:
                    vh.rankText.setText("");
                    vh.rankBackground.setBackgroundResource(DrawableRes2.rank_first_bg);
                    break;
                case 1:
                    vh.rankText.setText("");
                    vh.rankBackground.setBackgroundResource(DrawableRes2.rank_second_bg);
                    break;
                case 2:
                    vh.rankText.setText("");
                    vh.rankBackground.setBackgroundResource(DrawableRes2.rank_third_bg);
                    break;
                default:
                    vh.rankText.setText(String.valueOf(position + 1));
                    // A resource id of 0 clears the background left over from a top-three row.
                    vh.rankBackground.setBackgroundResource(0);
            }

            // fistValue serves as the avatar source and secondValue as the score text for left
            // items.
            ImageLoader.displayPlaceholderTeam(context, cell.fistValue, vh.avatar);
            vh.scoreText.setText(cell.secondValue);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.ranking_top_cell, parent, false);
        return new HeroFilterHolder(view);
    }

    /**
     * Holds the plain, two-value and progress layouts of a value cell; binding shows one per type.
     */
    static class HeroRowHolder extends RecyclerView.ViewHolder {
        public final FrameLayout rowRoot;
        public final TextView valueText;
        public final LinearLayout badgeLayout, rateLayout;
        public final TextView titleText, subValueText, rateText;
        public final RateProgress rateBar;

        public HeroRowHolder(View itemView) {
            super(itemView);
            rowRoot = itemView.findViewById(ViewIds.cell_root);
            valueText = itemView.findViewById(ViewIds.cell_value);
            badgeLayout = itemView.findViewById(ViewIds.cell_badge_layout);
            titleText = itemView.findViewById(ViewIds.cell_title);
            subValueText = itemView.findViewById(ViewIds.cell_sub_value);
            rateLayout = itemView.findViewById(ViewIds.cell_rate_layout);
            rateText = itemView.findViewById(ViewIds.cell_rate_text);
            rateBar = itemView.findViewById(ViewIds.cell_rate_bar);
        }
    }

    /**
     * Header cell views: a label that carries the arrow drawable, and the clickable container.
     */
    static class HeroFilterHolder extends RecyclerView.ViewHolder {
        public final TextView labelText;
        public final FrameLayout filterButton;

        public HeroFilterHolder(View itemView) {
            super(itemView);
            labelText = itemView.findViewById(ViewIds.top_label);
            filterButton = itemView.findViewById(ViewIds.top_filter_button);
        }
    }

    /**
     * Left-column views for rank, rank background, avatar and score.
     */
    static class HeroRankHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar, rankBackground;
        public final TextView rankText, scoreText;

        public HeroRankHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(ViewIds.left_avatar);
            rankBackground = itemView.findViewById(ViewIds.left_rank_background);
            rankText = itemView.findViewById(ViewIds.left_rank_text);
            scoreText = itemView.findViewById(ViewIds.left_score);
        }
    }
}
