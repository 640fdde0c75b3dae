/*
 * Variant of the anchor selection dialog that lists anchors through AnchorReservationSelectAdapter
 * and sets its title from the match status. It relies on the base onCreate calling this overridden
 * initView. statusView is assigned in initView, so bindMatchInfo calls show() before using it.
 */
package com.fenlelia.vip.main.anchor.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fenlelia.vip.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fenlelia.vip.main.anchor.adapter.AnchorReservationSelectAdapter;

import app.res.ViewIds;

import java.util.ArrayList;

public class AnchorReservationSelectDialog extends AnchorSelectDialog {
    
    /**
     * Created in initView and null before the first show. Until then, bindMatchInfo skips
     * refreshing it.
     */
    private AnchorReservationSelectAdapter reservationAdapter;
 
 
    private TextView statusView;
 
    
    public AnchorReservationSelectDialog(@NonNull Context context, BaseQuickAdapter.OnItemClickListener itemClickListener) {
        super(context, itemClickListener);
    }

    
    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        // Assigned during onCreate, which runs on the first show.
        statusView = findViewById(ViewIds.tv_dialog_title);
        RecyclerView recyclerView = findViewById(ViewIds.rv_anchor_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The match status is the adapter's entry type, and it is empty when no match is bound
        // yet.
        String entryType = matchInfo != null ? matchInfo.getStatus() : "";
        if (anchors == null) {
            anchors = new ArrayList<AnchorInfo2>();
        }
        reservationAdapter = new AnchorReservationSelectAdapter(anchors, entryType);
        recyclerView.setAdapter(reservationAdapter);

        // 设置item点击监听器
        if (itemClickListener != null) {
            reservationAdapter.setOnItemClickListener(itemClickListener);
        }
    }
    
    @Override
    public void bindMatchInfo(MatchInfo matchInfo) {
        if (matchInfo == null) {
            return;
        }
        // Stored before show, so that on the first show initView builds the adapter from this
        // match's anchors.
        this.matchInfo = matchInfo;
        String entryType = matchInfo.getStatus();
        anchors = matchInfo.getAnchors() == null ? new ArrayList<AnchorInfo2>() : matchInfo.getAnchors();
        if (reservationAdapter != null) {
            reservationAdapter.setEntryType(entryType);
            reservationAdapter.setNewData(anchors);
            reservationAdapter.notifyDataSetChanged();
        }
        
        // show must come before statusView is used: on the first show, onCreate runs initView,
        // which assigns statusView.
        show();

        // Status "1" selects the reserved-anchor title; any other status, including null, selects
        // the prompt to choose.
        if ("1".equals(entryType)) {
            statusView.setText("已预约开播主播");
        } else {
            statusView.setText("请选择一个你喜欢的主播");
        }
    }

}
