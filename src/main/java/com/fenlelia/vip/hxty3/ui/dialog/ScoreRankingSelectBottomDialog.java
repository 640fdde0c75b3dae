/*
 * Shows ranking types as a list in a bottom popup, highlights the selected row, and reports taps
 * to a listener. onContentViewCreated assigns titleView, recyclerView and adapter, so it has to
 * run before bindData, which uses all three. selectedPosition is shared by bindData, the row
 * binder and the click handler. The binder colors the row whose position equals it. A tap updates
 * it, notifies the listener, may dismiss the popup, and then rebinds every row.
 */
package com.fenlelia.vip.hxty3.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.common.widget.xpopup.BottomPopupView;
import com.fenlelia.vip.hxty3.model.CompetitionTeamWorldRankingType;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils;
import density.DensityUtil;
import app.res2.ColorRes2;
import res.LayoutIds;
import app.res2.ViewIds;
import codec.StringDecoder;

public class ScoreRankingSelectBottomDialog extends BottomPopupView implements View.OnClickListener{
    private TextView titleView;
    private RecyclerView recyclerView;
    private EasyAdapter<CompetitionTeamWorldRankingType> adapter;
    /**
     * Index of the highlighted row. It starts at 0 and is replaced by bindData or by a tap.
     */
    private int selectedPosition = 0;
    private OnItemSelectListener listener;

    public ScoreRankingSelectBottomDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns true when the list is empty, so the caller can tell there is nothing to show.
     * selected is used as given for both highlighting and scrolling, so it should be a valid index
     * into the list.
     */
    public boolean bindData(List<CompetitionTeamWorldRankingType> rankingTypeRcvs,int selected,boolean isTeamType){
        titleView.setText(isTeamType? StringDecoder.decode("",""):StringDecoder.decode("",""));
        selectedPosition = selected;
        // 超过 6 项时固定列表高度
        if(rankingTypeRcvs.size()<=6){
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. With 6 items the list wraps its content;
            // with 7 it gets a fixed 315dp height and scrolls.
            recyclerView.getLayoutParams().height = -2;
        }else {
            recyclerView.getLayoutParams().height = DensityUtil.dpToPx(315f);
        }
        adapter.setData(rankingTypeRcvs);
        adapter.notifyDataSetChanged();
        // Brings the preselected row into view when the fixed-height list holds more rows than fit
        // on screen.
        recyclerView.scrollToPosition(selected);
        return rankingTypeRcvs.size()==0;
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return layoutInflater.inflate(LayoutIds.dialogScoreRankingSelect, viewGroup,false);
    }

    @Override
    protected void onContentViewCreated(@NonNull View view) {
        super.onContentViewCreated(view);
        view.findViewById(ViewIds.btnClose).setOnClickListener(this);
        titleView = view.findViewById(ViewIds.tvTitle);

        recyclerView = view.findViewById(ViewIds.rvRankingType);
        // Starts with an empty list; the rows arrive later through setData in bindData.
        adapter = new EasyAdapter<CompetitionTeamWorldRankingType>(
                new ArrayList<>(),
                LayoutIds.itemScoreRankingSelect) {
            @Override
            protected void bind(@NonNull ViewHolder viewHolder, @NonNull CompetitionTeamWorldRankingType rankingType, int position) {
                TextView textView = viewHolder.getView(ViewIds.tvRankingType);
                textView.setText(rankingType.value);
                textView.setTextColor(ColorUtils.getColor(selectedPosition == position? textView.getContext(): ScoreRankingSelectBottomDialog.this.getContext(), selectedPosition == position? ColorRes2.color_theme_text_color:ColorRes2.color_333333));
                // Only the last row hides its divider. For example, with 4 items the row at
                // position 3 has no divider.
                viewHolder.getView(ViewIds.viewDivider).setVisibility(position == getData().size() - 1? View.GONE:View.VISIBLE);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                selectedPosition = position;
                if(listener != null){
                    // The listener receives the adapter position, not the ranking type object.
                    listener.onItemSelected(position);
                }
                if(popupInfo.autoDismiss){
                    dismiss();
                }
                // Rebinds every row so the old highlight clears and the tapped row is colored.
                // When autoDismiss is set, this runs after dismiss.
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == ViewIds.btnClose){
            dismiss();
        }
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectListener{
        void onItemSelected(int position);
    }
}
