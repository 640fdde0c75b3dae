/*
 * Shows one card per half of a match's round history. Each card gets a title chosen from the half
 * number, the host and away team logos from the shared MatchInfo, and a nested grid built by
 * setupRounds. That grid hands the half's rounds, the host team id and both half scores to
 * CsOutsRoundRcvAdapter. The MatchInfo passed at construction serves every card, and convert does
 * nothing when it or the half is null.
 */
package com.fenlelia.vip.hxty3.ui.adapter.cs;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.hxty3.model.cs.CsOutsHalf;

import java.util.ArrayList;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import codec.StringDecoder;

public class CsOutsHalfRcvAdapter extends BaseQuickAdapter<CsOutsHalf, BaseViewHolder> {
    private final MatchInfo matchInfo;
    private Context  context;

    /**
     * 构造函数
     */
    public CsOutsHalfRcvAdapter(MatchInfo matchInfo,Context context) {
        super(LayoutIds.item_match_cs_outs_half);
        this.matchInfo = matchInfo;
        this.context=context;
    }
    /**
     * Half values 1, 2 and 3 each map to their own decoded label; any other value gives an empty
     * title.
     */
    private String getHalfLabel(int half) {
        if (half == 1) return StringDecoder.decode("", "");
        if (half == 2) return StringDecoder.decode("", "");
        if (half == 3) return StringDecoder.decode("", "");
        return "";
    }
    private void setupRounds(BaseViewHolder holder, CsOutsHalf csOutsHalf) {
        // A missing round list is replaced on the model itself, so the round adapter can call
        // size() on it.
        if (csOutsHalf.getRounds() == null) csOutsHalf.setRounds(new ArrayList<>());
        // 列数：half 为 3 时 9 列，否则 15 列
        int itemCount = csOutsHalf.getHalf() == 3 ? 9 : 15;
        RecyclerView recyclerView = holder.getView(ViewIds.recycler_view);
        // A fresh layout manager and round adapter are created on every bind, so a recycled card
        // never keeps the grid of the half it showed before.
        GridLayoutManager layoutManagerDefault = new GridLayoutManager(context, itemCount);
        recyclerView.setLayoutManager(layoutManagerDefault);
        recyclerView.setAdapter(new CsOutsRoundRcvAdapter(context,csOutsHalf.getRounds(),itemCount,this.matchInfo.getHostId(),csOutsHalf.getHostHalfScore(),csOutsHalf.getAwayHalfScore()));
        // Turning off nested scrolling lets the inner grid move with the outer list instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        layoutManagerDefault.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 15 columns every cell is one column wide; in the 9-column layout, position
                // 3 is the divider cell that CsOutsRoundRcvAdapter draws, and it takes two
                // columns.
                if (itemCount == 15) {
                    return 1;
                } else if (position == 3) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });


    }
    @Override
    protected void convert(BaseViewHolder holder, CsOutsHalf halfData, int i) {
        if (halfData == null  || matchInfo==null) {
            return;
        }

        holder.setText(ViewIds.tv_title, getHalfLabel(halfData.getHalf()));
        if (matchInfo != null) {
            ImageView ivHostLogo = holder.getView(ViewIds.iv_host_logo);
            Glide.with(context).load(matchInfo.getHostLogo()).into(ivHostLogo);
            ImageView ivAwayLogo = holder.getView(ViewIds.iv_away_logo);
            Glide.with(context).load(matchInfo.getAwayLogo()).into(ivAwayLogo);
        }
        setupRounds(holder, halfData);
    }
}
