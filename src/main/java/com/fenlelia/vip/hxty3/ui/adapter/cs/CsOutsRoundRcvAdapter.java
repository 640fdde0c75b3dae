/*
 * Draws the cells of one half's round grid for CsOutsHalfRcvAdapter, with the cell count equal to
 * the column count it was given. With 15 cells, cell n shows round n+1; with 9, the layout used
 * for half 3, cell 3 is a divider and a later cell shows the two half scores. Each cell that has a
 * round shows a win icon or a loss icon, picked by getRoundIconRes from a camp and the win reason.
 * It uses getHostCamp() when the winner id equals hostId and getAwayCamp() otherwise.
 */
package com.fenlelia.vip.hxty3.ui.adapter.cs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.hxty3.model.cs.CsOutsRound;

import skin.ColorUtils;

import java.util.List;

import app.res2.ColorRes2;
import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import codec.StringDecoder;
import util.IdUtil;

public class CsOutsRoundRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<CsOutsRound> rounds;
    private final int itemCount;
    private final  String hostId;
    private final String hostHalfScore;
    private final  String awayHalfScore;

    private final Context context;


    /**
     * The list is kept as given, so it must not be null; CsOutsHalfRcvAdapter replaces a null list
     * before constructing this adapter. The half scores are shown as the given text.
     */
    public CsOutsRoundRcvAdapter(Context context, List<CsOutsRound> rounds, int itemCount,String hostId,String hostHalfScore,String awayHalfScore) {
        this.context = context;
        this.itemCount = itemCount;
        this.rounds = rounds;
        this.hostId = hostId;
        this.hostHalfScore = hostHalfScore;
        this.awayHalfScore = awayHalfScore;
    }

    // 未匹配的阵营会落入下一个 case 继续判断
    private int getRoundIconRes(int side, int reason) {
        switch (reason) {
            case 1:
                if (side == 1) return DrawableRes2.ic_round_reason1_camp1;
                if (side == 2) return DrawableRes2.ic_round_reason1_camp2;
            case 2:
                if (side == 1) return DrawableRes2.ic_round_reason2_camp1;
                if (side == 2) return DrawableRes2.ic_round_reason2_camp2;
            case 3:
                if (side == 1) {
                    return DrawableRes2.ic_round_reason3_camp1;
                } else if (side == 2) {
                    return DrawableRes2.ic_round_reason3_camp2;
                }
            case 4:
                if (side == 1) {
                    return DrawableRes2.ic_round_reason4_camp1;
                } else if (side == 2) {
                    return DrawableRes2.ic_round_reason4_camp2;
                }
            default:
                return 0;
        }

    }


    @Override
    public int getItemCount() {
        // The cell count is fixed by the column count, not by rounds.size(), so cells beyond the
        // recorded rounds are drawn with only their label.
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (!(viewHolder instanceof RoundViewHolder)) {
            return;
        }
        RoundViewHolder vh = (RoundViewHolder) viewHolder;
        int itemCount = this.itemCount;
        if (itemCount == 15) {
            vh.rankText.setText(String.valueOf(position + 1));
            // In the 15-cell layout, ranks 5, 10 and 15 (positions 4, 9 and 14) get the tinted
            // background to mark every fifth round.
            if ((position + 1) % 5 == 0) {
                int colorId = ColorRes2.skin_66EDF3FC_0AFFFFFF;
                vh.rowLayout.setBackgroundColor(ColorUtils.getColor(vh.itemView.getContext(), colorId));
            } else {
                int colorId = ColorRes2.skin_white_transparent;
                vh.rowLayout.setBackgroundColor(ColorUtils.getColor(vh.itemView.getContext(), colorId));
            }
        } else {
            // 9-cell labels: positions 0–2 show 1–3, position 3 shows no rank, position 7
            // (itemCount − 2) shows a decoded label above the two half scores, and positions 4–6
            // and 8 show their own position number, for example 4.
            if (position < 3) {
                vh.rankText.setText(String.valueOf(position + 1));

            } else if (position  == itemCount - 2) {
                vh.rankText.setText(StringDecoder.decode("", ""));
                vh.titleText.setText(hostHalfScore);
                vh.subtitleText.setText(awayHalfScore);

            } else if (position  > 3) {
                vh.rankText.setText(String.valueOf(position ));

            }

            // Position 3 is the divider cell: both side dividers are hidden and the win icon slot
            // shows ic_round_divider instead of a result; other cells get a white background and
            // visible dividers.
            if (position == 3) {
                vh.rowLayout.setBackgroundColor(0xFFF8FAFD);
                vh.winIcon.setVisibility(View.VISIBLE);
                vh.loseIcon.setVisibility(View.INVISIBLE);
                vh.winIcon.setImageResource(DrawableRes2.ic_round_divider);
                vh.leftDivider.setVisibility(View.INVISIBLE);
                vh.rightDivider.setVisibility(View.INVISIBLE);
            } else {
                vh.rowLayout.setBackgroundColor(0xFFFFFFFF);
                vh.leftDivider.setVisibility(View.VISIBLE);
                vh.rightDivider.setVisibility(View.VISIBLE);
            }
        }
        // 15-cell layout: the round index equals the position. 9-cell layout: positions 0–2 read
        // rounds 0–2, position 3 reads none, and later positions read the round one before them,
        // so position 4 shows round 3.
        CsOutsRound round = null;
        if (this.itemCount == 15) {
            if (position < rounds.size()) {
                round = rounds.get(position);
            }
        }else {
            if (position < 3) {
                if (position < rounds.size()) {
                    round = rounds.get(position);
                }
            }else if (position > 3){
                if (position - 1 < rounds.size()) {
                    round = rounds.get(position - 1);
                }
            }
        }
        // A cell past the end of the list, or the divider, stops here with only its label and
        // background set.
        if (round == null) {
            return;
        }
        // A host win fills the win icon from the host camp; any other winner fills the loss icon
        // from the away camp.
        if (IdUtil.isEqual(hostId, round.getWinTeamId())) {
            vh.winIcon.setVisibility(View.VISIBLE);
            vh.loseIcon.setVisibility(View.INVISIBLE);
            int resId = getRoundIconRes(round.getHostCamp(), round.getWinReason());
            // An unknown camp or reason yields 0, so no new image is set in that case.
            if (resId <= 0) {
                return;
            }
            vh.winIcon.setImageResource(resId);
        } else {
            vh.winIcon.setVisibility(View.INVISIBLE);
            vh.loseIcon.setVisibility(View.VISIBLE);
            int resId = getRoundIconRes(round.getAwayCamp(), round.getWinReason());
            if (resId <= 0) {
                return;
            }
            vh.loseIcon.setImageResource(resId);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent, the root's XML layout parameters are dropped and the layout manager
        // assigns its defaults.
        return new RoundViewHolder(View.inflate(context, LayoutIds.item_match_cs_outs_round, null));
    }

    /**
     * Holds the views of one cell, looked up once when the cell is created so binding does not
     * search the view tree again.
     */
    private static class RoundViewHolder extends RecyclerView.ViewHolder {
        private final TextView rankText;
        private final ImageView winIcon;
        private final ImageView loseIcon;
        private final LinearLayout rowLayout;
        private final TextView titleText;
        private final TextView subtitleText;
        private final View leftDivider;
        private final View rightDivider;

        public RoundViewHolder(@NonNull View itemView) {
            super(itemView);
            rankText = itemView.findViewById(ViewIds.tv_content2);
            winIcon = itemView.findViewById(ViewIds.iv_win_icon);
            loseIcon = itemView.findViewById(ViewIds.iv_lose_icon);
            rowLayout = itemView.findViewById(ViewIds.row_layout);
            titleText = itemView.findViewById(ViewIds.tv_left);
            subtitleText = itemView.findViewById(ViewIds.tv_right);
            leftDivider = itemView.findViewById(ViewIds.v_left);
            rightDivider = itemView.findViewById(ViewIds.v_right);
        }
    }
}
