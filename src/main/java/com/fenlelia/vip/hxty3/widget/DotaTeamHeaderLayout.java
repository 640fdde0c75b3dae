/*
 * Builds a header with two sections that can be hidden (a team row with logos and names, and a
 * central block of four description texts per side), a player logo-and-name pair, and a list fed
 * by an outside adapter. initViews inflates the layout, caches the views and sets four fixed
 * captions once. setTeam and setCenter each show or hide their section from a flag in the data.
 * setPercentAdapter attaches the list adapter, which getPercentRcvAdapter then returns.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.hxty3.model.MatchDesc;
import com.fenlelia.vip.hxty3.model.MatchDescRes;
import com.fenlelia.vip.hxty3.model.MatchDescTeam;

import codec.StringDecoder;

/**
 * DOTA等 中间布局
 */
public class DotaTeamHeaderLayout extends LinearLayout {

    private ConstraintLayout centerContainer;
    private TextView hostDesc0;
    private TextView hostDesc1;
    private TextView hostDesc2;
    private TextView hostDesc3;

    private TextView awayDesc0;
    private TextView awayDesc1;
    private TextView awayDesc2;
    private TextView awayDesc3;

    private ConstraintLayout teamContainer;
    private ImageView leftTeamLogo;
    private TextView leftTeamName;
    private ImageView rightTeamLogo;
    private TextView rightTeamName;

    private ImageView leftPlayerLogo;
    private TextView leftPlayerName;
    private ImageView rightPlayerLogo;
    private TextView rightPlayerName;

    private RecyclerView percentRecycler;
    private BaseQuickAdapter percentAdapter;


    public DotaTeamHeaderLayout(Context context) {
        super(context);
        initViews();
    }

    public DotaTeamHeaderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DotaTeamHeaderLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Each child lookup happens once here, and the setters rely on these cached fields, so the
     * setters are meant for calls after construction.
     */
    private void initViews() {

        LayoutInflater.from(getContext()).inflate(LayoutIds.mt8, this);
        teamContainer = findViewById(ViewIds.mrn);
        centerContainer = findViewById(ViewIds.mr6);

        leftTeamLogo = findViewById(ViewIds.msw);
        leftTeamName = findViewById(ViewIds.me6);
        rightTeamLogo = findViewById(ViewIds.msx);
        rightTeamName = findViewById(ViewIds.med);

        leftPlayerLogo = findViewById(ViewIds.me1);
        leftPlayerName = findViewById(ViewIds.me9);
        rightPlayerLogo = findViewById(ViewIds.mem);
        rightPlayerName = findViewById(ViewIds.mey);

        // These four caption views are used only here, so they are not kept as fields; their text
        // is set once below and no setter changes it.
        TextView textView1 = findViewById(ViewIds.me5);
        TextView textView2 = findViewById(ViewIds.me2);
        TextView textView3 = findViewById(ViewIds.me7);
        TextView textView4 = findViewById(ViewIds.mes);

        hostDesc0 = findViewById(ViewIds.mee);
        hostDesc1 = findViewById(ViewIds.mer);
        hostDesc2 = findViewById(ViewIds.me4);
        hostDesc3 = findViewById(ViewIds.mek);

        awayDesc0 = findViewById(ViewIds.me0);
        awayDesc1 = findViewById(ViewIds.me8);
        awayDesc2 = findViewById(ViewIds.mei);
        awayDesc3 = findViewById(ViewIds.mel);

        percentRecycler = findViewById(ViewIds.m2l);

        //手动设置数据
        textView1.setText(StringDecoder.decode("", ""));
        textView2.setText(StringDecoder.decode("", ""));
        textView3.setText(StringDecoder.decode("", ""));
        textView4.setText(StringDecoder.decode("", ""));
    }

    /**
     * Returns null until setPercentAdapter has accepted an adapter.
     */
    public BaseQuickAdapter getPercentRcvAdapter() {
        return percentAdapter;
    }

    /**
     * Nothing happens when data or the centre container is missing. When isShowCenter is false,
     * the block is hidden and its texts keep their old values.
     */
    public void setCenter(MatchDescRes data) {
        if (data == null || centerContainer == null) {
            return;
        }
        if (!data.isShowCenter()) {
            centerContainer.setVisibility(View.GONE);
            return;
        }
        centerContainer.setVisibility(View.VISIBLE);
        MatchDesc host = data.getHost();
        MatchDesc away = data.getAway();
        // A missing side is replaced by a new MatchDesc, so the eight setText calls below need no
        // null checks; that side then shows whatever a new MatchDesc's getters return.
        if (host == null) {
            host = new MatchDesc();
        }
        if (away == null) {
            away = new MatchDesc();
        }
        hostDesc0.setText(host.getDesc0());
        hostDesc1.setText(host.getDesc1());
        hostDesc2.setText(host.getDesc2());
        hostDesc3.setText(host.getDesc3());

        awayDesc0.setText(away.getDesc0());
        awayDesc1.setText(away.getDesc1());
        awayDesc2.setText(away.getDesc2());
        awayDesc3.setText(away.getDesc3());
    }

    /**
     * A null adapter or a missing list leaves the previous adapter attached and the stored field
     * unchanged. Each accepted call also installs a new LinearLayoutManager.
     */
    public void setPercentAdapter(BaseQuickAdapter adapter) {
        if (percentRecycler != null && adapter != null) {
            percentRecycler.setVisibility(View.VISIBLE);
            this.percentAdapter = adapter;
            percentRecycler.setAdapter(adapter);
            percentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    /**
     * Uses the same left and right getters as setTeam but fills the player views. Only
     * leftPlayerName is null-checked, so the other three player views must exist whenever it does.
     * No visibility flag is read here.
     */
    public void setPlayer(MatchDescTeam team) {
        if (team != null && leftPlayerName != null) {
            ImageLoader.displayPlaceholderTeam(getContext(), team.getLeftUrl(), leftPlayerLogo);
            leftPlayerName.setText(team.getLeftName());
            ImageLoader.displayPlaceholderTeam(getContext(), team.getRightUrl(), rightPlayerLogo);
            rightPlayerName.setText(team.getRightName());
        }
    }

    /**
     * Unlike setCenter, a null team leaves the container's visibility as it is. A false isShowTeam
     * hides the row without clearing the old logos and names.
     */
    public void setTeam(MatchDescTeam team) {
        if (teamContainer == null || team == null) {
            return;
        }
        if (!team.isShowTeam()) {
            teamContainer.setVisibility(View.GONE);
            return;
        }
        teamContainer.setVisibility(View.VISIBLE);
        ImageLoader.displayPlaceholderTeam(getContext(), team.getLeftUrl(), leftTeamLogo);
        leftTeamName.setText(team.getLeftName());
        ImageLoader.displayPlaceholderTeam(getContext(), team.getRightUrl(), rightTeamLogo);
        rightTeamName.setText(team.getRightName());
    }
}
