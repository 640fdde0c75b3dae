/*
 * Fills a spreadsheet-style panel with three regions: a top row of column titles, a left column of
 * rank, icon, name and score, and a grid of value cells. selectedType and selectedPosition are
 * shared by all three binders. They decide which title shows a direction icon and which cells are
 * marked selected. Title clicks and position-dialog choices only update these fields and call
 * SelectionListener. None of the adapter's methods refresh the panel, so a redraw depends on the
 * listener side.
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

import app.res2.DrawableRes2;
import res2.LayoutIds;
import res2.ViewIds;

import app.util.ImageLoader;

import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.widget.excelpanel.BaseExcelPanelAdapter;
import com.fenlelia.vip.common.widget.RateProgress;
import com.fenlelia.vip.hxty3.model.CompetitionPlayerRankingBean;
import com.fenlelia.vip.hxty3.ui.dialog.PlayerPostionSelectBottomDialog;

import codec.StringDecoder;

public class RankingAdapter extends BaseExcelPanelAdapter<CompetitionPlayerRankingBean.DataItem, CompetitionPlayerRankingBean.DataItem, CompetitionPlayerRankingBean.DataItem> {
    /**
     * Used to inflate the header, load icons and build the position dialog.
     */
    private Context context;
    /**
     * Compared against the DOTA and LOL codes. Only those two games get a clickable position
     * filter in the header and a visible score in the left column.
     */
    private int gameCode;
    /**
     * Type code of the chosen column. It starts at 0, so columns whose type is 0 begin selected.
     */
    private int selectedType = 0;
    /**
     * Toggles between 0 and 1 for the selected column. 0 picks icon l6d and 1 picks l6g.
     */
    private int selectedPosition = 0;

    /**
     * May stay null; both notify paths check it before calling.
     */
    private SelectionListener listener;

    /**
     * typeCode is a column type, or -1 when the choice came from the position dialog.
     * positionIndex is then the toggle value or the dialog index.
     */
    public interface SelectionListener {
        void onSelected(int typeCode, int positionIndex);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public RankingAdapter(Context context, int gameCode) {
        super(context);
        this.context = context;
        this.gameCode = gameCode;
    }

    /**
     * Each region inflates its own layout with attachToRoot false, because the RecyclerView
     * attaches item views itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateMajorViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.mak, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.mwy, parent, false);
        return new RankViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.ma0, parent, false);
        return new TitleViewHolder(view);
    }

    /**
     * Inflated with a null parent, so layout_ attributes on the layout's root are not applied.
     */
    @Override
    public View createHeaderView() {
        View header = LayoutInflater.from(context).inflate(LayoutIds.ma4, null);
        TextView headerText = header.findViewById(ViewIds.n);
        headerText.setText(StringDecoder.decode("", ""));
        // For other games the header is plain text, with no trailing icon and no click handler.
        if (gameCode == MatchEnum.DOTA.code || gameCode == MatchEnum.LOL.code) {
            headerText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.mkz, 0);
            headerText.setOnClickListener(this::showPositionDialog);
        }
        return header;
    }

    /**
     * Returns early for a null or foreign holder or a missing item. Otherwise it sets the title
     * text, the selected state and one of three trailing icons.
     */
    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompetitionPlayerRankingBean.DataItem item = getTopItem(position);
        if (holder == null || !(holder instanceof TitleViewHolder) || item == null) {
            return;
        }
        TitleViewHolder titleHolder = (TitleViewHolder) holder;
        titleHolder.titleText.setText(item.fistValue);
        titleHolder.titleContainer.setSelected(item.type == selectedType);

        // Unselected titles keep l66. For example, with selectedType 3 and selectedPosition 1, the
        // title of type 3 gets l6g.
        int iconRes = DrawableRes2.l66;
        if (item.type == selectedType) {
            iconRes = selectedPosition == 0 ? DrawableRes2.l6d : DrawableRes2.l6g;
        }
        titleHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
        // The lambda captures this item, so the click reports this column's type.
        titleHolder.titleContainer.setOnClickListener(v -> onPositionItemClick(item, v));
    }

    // Clicking the selected column again flips its order; a newly selected column starts at 0.
    private void onPositionItemClick(CompetitionPlayerRankingBean.DataItem item, View view) {
        if (selectedType != item.type) {
            selectedPosition = 0;
        } else {
            // Math.abs(p - 1) maps 0 to 1 and 1 to 0. Only these two values are ever stored, so it
            // stays a two-way toggle.
            selectedPosition = Math.abs(selectedPosition - 1);
        }
        // Assigned after the comparison, so the check above still sees the previous type.
        selectedType = item.type;
        if (listener != null) {
            listener.onSelected(selectedType, selectedPosition);
        }
    }

    /**
     * The rank comes from the row position, not from the item, so rows must already be in ranked
     * order.
     */
    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompetitionPlayerRankingBean.DataItem item = getLeftItem(position);
        if (holder == null || !(holder instanceof RankViewHolder) || item == null) {
            return;
        }
        RankViewHolder rankHolder = (RankViewHolder) holder;
        // The first three ranks show a badge background instead of a number.
        switch (position) {
            case 0:
                rankHolder.rankText.setText("");
                rankHolder.background.setBackgroundResource(DrawableRes2.m4d);
                break;
            case 1:
                rankHolder.rankText.setText("");
                rankHolder.background.setBackgroundResource(DrawableRes2.ln9);
                break;
            case 2:
                rankHolder.rankText.setText("");
                rankHolder.background.setBackgroundResource(DrawableRes2.mru);
                break;
            default:
                // Position 3 shows "4". Clearing the background removes a badge left on a recycled
                // holder from the top three.
                rankHolder.rankText.setText(String.valueOf(position + 1));
                rankHolder.background.setBackgroundResource(0);
                break;
        }

        // In this region fistValue is the icon source, secondValue the name and thirdValue the
        // score.
        ImageLoader.displayPlaceholderM30(context, item.fistValue, rankHolder.icon);
        rankHolder.nameText.setText(item.secondValue);
        rankHolder.scoreText.setText(item.thirdValue);
        // Set on every bind so a recycled holder never keeps a stale visibility.
        rankHolder.scoreText.setVisibility(gameCode == MatchEnum.DOTA.code || gameCode == MatchEnum.LOL.code ? View.VISIBLE : View.GONE);

    }

    /**
     * Picks one of three cell layouts by item.type: type 0 shows a label and value pair, type 2
     * shows a percentage with a RateProgress bar, and any other type shows a single value. Every
     * branch sets all three visibilities, because holders are reused across types.
     */
    @Override
    public void onBindMajorViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        CompetitionPlayerRankingBean.DataItem item = getMajorItem(row, column);
        if (holder == null || !(holder instanceof ItemViewHolder) || item == null) {
            return;
        }
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // The last row gets the bottom background drawable; every other row gets the centre one.
        boolean isBottomItem = isLastMajorRow(row);
        itemHolder.container.setBackgroundResource(isBottomItem ? DrawableRes2.data_select_bottom_item_bg : DrawableRes2.data_select_center_item_bg);
        itemHolder.container.setSelected(selectedType == item.type);

        if (item.type == 0) {
            itemHolder.valueView.setVisibility(View.GONE);
            itemHolder.rowLayout.setVisibility(View.VISIBLE);
            itemHolder.ratingRow.setVisibility(View.GONE);
            itemHolder.labelView.setText(item.fistValue);
            itemHolder.valueLabel.setText(item.secondValue);
        } else if (item.type == 2) {
            itemHolder.valueView.setVisibility(View.GONE);
            itemHolder.rowLayout.setVisibility(View.GONE);
            itemHolder.ratingRow.setVisibility(View.VISIBLE);
            itemHolder.percentView.setText(item.fistValue + StringDecoder.decode("", ""));
            // fistValue must parse as a float. Float.valueOf throws NumberFormatException on text
            // that is not numeric and NullPointerException on null.
            itemHolder.rateProgress.setRatePress(Float.valueOf(item.fistValue));

        } else {
            itemHolder.valueView.setVisibility(View.VISIBLE);
            itemHolder.rowLayout.setVisibility(View.GONE);
            itemHolder.ratingRow.setVisibility(View.GONE);
            // Only type 12 gets extra text appended to the value.
            itemHolder.valueView.setText(item.type == 12 ? item.fistValue + StringDecoder.decode("", "") : item.fistValue);
        }
    }

    /**
     * Only reachable for DOTA or LOL, so the flag is true for DOTA and false for LOL.
     */
    private void showPositionDialog(View v) {
        PlayerPostionSelectBottomDialog dialog = new PlayerPostionSelectBottomDialog(context, gameCode == MatchEnum.DOTA.code);
        dialog.setListener(this::onFilterIndexSelected);
        new com.fenlelia.vip.common.widget.xpopup.XPopup.Builder(context).asCustom(dialog).show();
    }

    /**
     * Sends -1 as the type so the listener can tell a filter choice from a column click; the
     * selection fields are left unchanged.
     */
    private void onFilterIndexSelected(int index) {
        if (listener != null) {
            listener.onSelected(-1, index);
        }
    }

    /**
     * Finds every cell view once, when the holder is created. Both the two-line layout and the
     * rating row live in one holder, so any cell type can rebind into it.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        public final FrameLayout container;
        public final TextView valueView;
        public final LinearLayout rowLayout;
        public final TextView labelView;
        public final TextView valueLabel;
        public final LinearLayout ratingRow;
        public final TextView percentView;
        public final RateProgress rateProgress;

        public ItemViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(ViewIds.m3b);
            valueView = itemView.findViewById(ViewIds.mxw);
            rowLayout = itemView.findViewById(ViewIds.m3z);
            labelView = itemView.findViewById(ViewIds.m3v);
            valueLabel = itemView.findViewById(ViewIds.m3a);
            ratingRow = itemView.findViewById(ViewIds.m3w);
            percentView = itemView.findViewById(ViewIds.eo);
            rateProgress = itemView.findViewById(ViewIds.m3t);
        }
    }

    /**
     * Holds the title text and the container whose selected state and click handler the top binder
     * sets.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final FrameLayout titleContainer;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(ViewIds.mq0);
            titleContainer = itemView.findViewById(ViewIds.eg);
        }
    }

    /**
     * The background view carries the top-three badge, and rankText shows the number from the
     * fourth row on.
     */
    static class RankViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final ImageView background;
        public final TextView rankText;
        public final TextView nameText;
        public final TextView scoreText;

        public RankViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(ViewIds.g5);
            background = itemView.findViewById(ViewIds.m3u);
            rankText = itemView.findViewById(ViewIds.m3o);
            nameText = itemView.findViewById(ViewIds.mgk);
            scoreText = itemView.findViewById(ViewIds.m9e);
        }
    }
}
