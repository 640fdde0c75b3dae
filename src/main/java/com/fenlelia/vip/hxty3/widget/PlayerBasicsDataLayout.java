/*
 * Shows a player's basic stats: it inflates one layout, keeps references to its text views, pie
 * rings and percent bars, and fills them from a PlayerDetailInfoData. Each constructor runs
 * initViews, so every view reference and ring style is ready before bindData is called. bindData
 * picks the CS section or the section for other games by game code, and fills the shared bottom
 * rows differently in each case. updatePie turns a PieInfo into ring segments separated by thin
 * white gaps.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty3.model.PieInfo;
import com.fenlelia.vip.hxty3.model.PlayerDetailInfoData;
import com.zalmebex.sncomponent.chartlib.view.piechart.PieChart;

import skin.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import app.res2.ColorRes2;
import res.DimenIds;
import app.res2.LayoutIds;
import res.ViewIds;

import app.strings.StringConstants;

import app.util.SpanUtils;
import app.util.StringDefaults;

import codec.StringDecoder;

import chart.PieEntry;

/**
 * 选手基础数据
 */
public class PlayerBasicsDataLayout extends FrameLayout {
    /**击杀死亡助攻**/
    private PercentThreeColorLayout kdWarPercentLayout;
    /**胜负**/
    private HistoryPercentLayout kcWarPercentLayout;

    /**
     * Container for the non-CS stats; bindData makes it visible for every game code other than CS.
     */
    private ConstraintLayout baseInfoLayout;
    /**KDA**/
    private TextView kdaTv;
    /**KPR/DPR/APR**/
    private TextView kdaAprTv;
    /**胜负**/
    private TextView winLoseTv;
    /**
     * Shows data.adWR with a suffix; adWinChart draws the same value as a blue ring.
     */
    private TextView adWinTv;
    private PieChart adWinChart;
    /**
     * Shows data.warRate with a suffix; kdWinChart draws the same value as a teal ring.
     */
    private TextView kascoreTv;
    private PieChart kdWinChart;

    /**CS 基础数据**/
    private TextView mtmKdaTv,mtmDamageTv,mtmSoldierTv,mtmKpTv,mtmDpTv;
    /**
     * CS-only container, made visible only when bindData gets MatchEnum.CS.code.
     */
    private ConstraintLayout mtmBaseInfoLayout;
    /**
     * Ring that draws data.headShotRate in the CS section.
     */
    private PieChart mtmDamagePieChart;
    /**
     * Two-sided bar that compares kpr on the left with dpr on the right in the CS section.
     */
    private HistoryPercentLayout mtmPercentLayout;

    /**底部数据行的标题与数值**/
    private TextView killsLabelTv,deathLabelTv,assistsLabelTv,goldLabelTv,damageLabelTv,bearDamageLabelTv,soldierLabelTv;
    /**
     * Value cells paired with the labels above. The CS branch reuses them for map, round, kill,
     * death and assist counts, KAST and impact, so their names only match the non-CS branch.
     */
    private TextView killsTv,deathTv,assistsTv,goldTv,damageTv,bearDamageTv,soldierTv;

    /**
     * Every constructor ends in initViews, so the fields are filled whether the view is built in
     * code or from XML.
     */
    public PlayerBasicsDataLayout(Context context) {
        super(context);
        initViews();
    }

    public PlayerBasicsDataLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PlayerBasicsDataLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflating with this as root attaches the layout, so the findViewById calls below resolve its
     * children. bindData assumes every one of these ids exists in the layout.
     */
    private void initViews(){
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_recyclerview_player_basics, this);

        kdWarPercentLayout = findViewById(ViewIds.kdWarPercentLayout);
        kcWarPercentLayout = findViewById(ViewIds.kcWarPercentLayout);

        kdaTv = findViewById(ViewIds.kdaTv);
        kdaAprTv = findViewById(ViewIds.kdaAprTv);
        winLoseTv = findViewById(ViewIds.winLoseTv);
        adWinTv = findViewById(ViewIds.adWinTv);
        kascoreTv = findViewById(ViewIds.kascoreTv);
        kdWinChart = findViewById(ViewIds.kdWinChart);
        baseInfoLayout = findViewById(ViewIds.baseInfoLayout);
        adWinChart = findViewById(ViewIds.adWinChart);

        killsLabelTv = findViewById(ViewIds.killsLabelTv);
        deathLabelTv = findViewById(ViewIds.deathLabelTv);
        assistsLabelTv = findViewById(ViewIds.assistsLabelTv);
        goldLabelTv = findViewById(ViewIds.goldLabelTv);
        damageLabelTv = findViewById(ViewIds.damageLabelTv);
        bearDamageLabelTv = findViewById(ViewIds.bearDamageLabelTv);
        soldierLabelTv = findViewById(ViewIds.soldierLabelTv);
        killsTv = findViewById(ViewIds.killsTv);
        deathTv = findViewById(ViewIds.deathTv);
        assistsTv = findViewById(ViewIds.assistsTv);
        goldTv = findViewById(ViewIds.goldTv);
        damageTv = findViewById(ViewIds.damageTv);
        bearDamageTv = findViewById(ViewIds.bearDamageTv);
        soldierTv = findViewById(ViewIds.soldierTv);

        mtmBaseInfoLayout = findViewById(ViewIds.mtmBaseInfoLayout);
        mtmDamagePieChart = findViewById(ViewIds.mtmDamagePieChart);
        mtmPercentLayout = findViewById(ViewIds.mtmPercentLayout);
        mtmKdaTv = findViewById(ViewIds.mtmKdaTv);
        mtmDamageTv = findViewById(ViewIds.mtmDamageTv);
        mtmSoldierTv = findViewById(ViewIds.mtmSoldierTv);
        mtmKpTv = findViewById(ViewIds.mtmKpTv);
        mtmDpTv = findViewById(ViewIds.mtmDpTv);

        // The three rings get the same skin-aware background color, and then the same style from
        // setupPieChart.
        kdWinChart.setBackColor(ColorUtils.getColor(getContext(), ColorRes2.skin_ffffff_252326));
        adWinChart.setBackColor(ColorUtils.getColor(getContext(), ColorRes2.skin_ffffff_252326));
        mtmDamagePieChart.setBackColor(ColorUtils.getColor(getContext(), ColorRes2.skin_ffffff_252326));
        setupPieChart(kdWinChart);
        setupPieChart(adWinChart);
        setupPieChart(mtmDamagePieChart);

        ((TextView) findViewById(ViewIds.mtmTitle)).setText(StringConstants.text139);
    }

    /**
     * Shared ring style: loading and debug off, zero-sized parts still drawn, start angle -90, and
     * a ring width from dp_6 truncated to whole pixels.
     */
    private void setupPieChart(PieChart pieChart){
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);

        pieChart.setStartAngle(-90);
        pieChart.setRingWidth((int) ResourceUtils.getDimension(DimenIds.dp_6));
    }

    /**
     * Returns early on a null chart or info, which leaves the chart's previous data in place.
     * Values are read as strings and parsed with NumberUtils.parseFloat at each use, so both sides
     * stay strings until the entries are built.
     */
    private void updatePie(PieChart pieChart, PieInfo info) {
        if (pieChart == null || info == null) {
            return;
        }
        // Color table with one RGB triple per row. Row 0 is the caller's color, and the rest
        // alternate white (used for the gaps) and a light grey.
        int empty[] = new int[]{246, 247, 249};
        int white[] = new int[]{255, 255, 255};
        int data[][] = new int[6][3];
        data[0] = info.getColor();
        data[1] = white;
        data[2] = empty;
        data[3] = white;
        data[4] = empty;
        data[5] = white;


        String lValue = info.getLeftValue();
        String rValue = info.getRightValue();

        if (NumberUtils.parseFloat(lValue) == 0f && NumberUtils.parseFloat(rValue) == 0f) {
            lValue = StringDecoder.decode("", "");
            rValue = StringDecoder.decode("", "");
        }

        // When only the right value is set, the left side becomes the rest of 100. For example, a
        // right value of 65 gives a left value of "35.0", so the ring always covers a full
        // percentage.
        if (NumberUtils.parseFloat(lValue) == 0f && NumberUtils.parseFloat(rValue) != 0f) {
            lValue = String.valueOf(100f - NumberUtils.parseFloat(rValue));
        }

        List<PieEntry> entries = new ArrayList<>();

        // Gap size, scaled to the total so that each gap takes about 2 degrees. A total of 100
        // gives 100*2/360 ≈ 0.556, and with two gaps the entries sum to about 101.1, so each gap
        // is about 0.556/101.1*360 ≈ 1.98 degrees.
        int move = 2;
        //（胜+负）* 2 / 360
        float sub = (NumberUtils.parseFloat(lValue) + NumberUtils.parseFloat(rValue)) * move / 360;

        // Entry order is right, gap, left, gap. The gaps are added only when the left value is
        // positive, so a ring that shows only the right value has no separators.
        entries.add(new PieEntry(NumberUtils.parseFloat(rValue),""));
        if (NumberUtils.parseFloat(lValue) > 0f) {
            entries.add(new PieEntry(sub,""));
        }
        entries.add(new PieEntry(NumberUtils.parseFloat(lValue),""));
        if (NumberUtils.parseFloat(lValue) > 0f) {
            entries.add(new PieEntry(sub,""));
        }

        // The colors are set before the data, so the new entries are drawn with this table.
        pieChart.setArrColorRgb(data);
        pieChart.setData(entries, null);
    }

    /**
     * A null data object is replaced by an empty one, so each field falls back to StringDefaults
     * zero text instead of failing. The CS branch and the else branch each make only their own
     * container visible.
     */
    public void bindData(PlayerDetailInfoData data, int gameCode){
        if (null  == data){
            data = new PlayerDetailInfoData();
        }

        if (gameCode == MatchEnum.CS.code) {
            mtmBaseInfoLayout.setVisibility(VISIBLE);
            mtmKdaTv.setText(StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(data.kda));
            mtmDamageTv.setText(StringDefaults.orZeroDecimal(data.kpr) + StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(data.dpr));
            mtmSoldierTv.setText(StringDefaults.orZeroMoney(data.rating));

            mtmKpTv.setText(StringDefaults.orZeroDecimal(data.adr));
            mtmDpTv.setText(StringDefaults.orZeroDecimal(data.headShotRate) + StringDecoder.decode("", ""));

            //绘制饼图
            PieInfo mtmPieInfo = new PieInfo("", data.headShotRate, new int[]{0x38, 0xb7, 0xad});
            // The headshot rate is drawn as a single teal value; updatePie fills the other side up
            // to 100.
            updatePie(mtmDamagePieChart,mtmPieInfo);

            //设置左右百分比
            mtmPercentLayout.setShowAll(true);
            // The bar gets kpr on the left and dpr on the right as plain numbers, orange against
            // blue; invalidate redraws it with the new values.
            mtmPercentLayout.setLeftValue(StringDefaults.orZero(data.kpr));
            mtmPercentLayout.setRightValue(StringDefaults.orZero(data.dpr));
            mtmPercentLayout.setBarColors(0xfff6b32d,0xfff6b32d,0xff477ed8,0xff477ed8);
            mtmPercentLayout.invalidate();

            // In CS, the first bottom row is relabeled with the same text as the section title and
            // shows the map count followed by the map rate.
            killsLabelTv.setText(StringDecoder.decode("", "") + StringConstants.text139 + StringDecoder.decode("", ""));

            String mapPercent = StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(data.mapRate)+ StringDecoder.decode("", "");
            // SpanUtils.appendNumber puts the count first and the bracketed rate after it in the
            // txt_secondary color. The rows below follow the same pattern with round, kill, death
            // and assist counts and their per-round values.
            killsTv.setText(SpanUtils.appendNumber(StringDefaults.orZero(data.mapCount),mapPercent,ColorRes2.txt_secondary));

            deathLabelTv.setText(StringDecoder.decode("", ""));
            deathTv.setText(SpanUtils.appendNumber(StringDefaults.orZero(data.roundCount),StringDecoder.decode("", "") + StringDefaults.orZeroMoney(data.pround)+ StringDecoder.decode("", ""),ColorRes2.txt_secondary));
            assistsLabelTv.setText(StringDecoder.decode("", ""));
            assistsTv.setText(SpanUtils.appendNumber(StringDefaults.orZero(data.killCount),StringDecoder.decode("", "") + StringDefaults.orZeroMoney(data.killRound)+ StringDecoder.decode("", ""),ColorRes2.txt_secondary));
            goldLabelTv.setText(StringDecoder.decode("", ""));
            goldTv.setText(SpanUtils.appendNumber(StringDefaults.orZero(data.deathCount),StringDecoder.decode("", "") + StringDefaults.orZeroMoney(data.deathRound)+ StringDecoder.decode("", ""),ColorRes2.txt_secondary));
            damageLabelTv.setText(StringDecoder.decode("", ""));
            damageTv.setText(SpanUtils.appendNumber(StringDefaults.orZero(data.assistsCount),StringDecoder.decode("", "") + StringDefaults.orZeroMoney(data.assistsRound)+ StringDecoder.decode("", ""),ColorRes2.txt_secondary));
            bearDamageLabelTv.setText(StringDecoder.decode("", ""));
            // The last two CS rows show plain values (KAST with a suffix, and impact) without a
            // secondary span.
            bearDamageTv.setText(StringDefaults.orZeroDecimal(data.kast) + StringDecoder.decode("", ""));
            soldierLabelTv.setText(StringDecoder.decode("", ""));
            soldierTv.setText(StringDefaults.orZeroDecimal(data.impact));

        } else {
            baseInfoLayout.setVisibility(VISIBLE);
            kdaTv.setText(StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(data.kda));
            kdaAprTv.setText(StringDefaults.orZeroDecimal(data.kpr) + StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(data.dpr) + StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(data.apr));
            // Wins and losses are joined into one line with decoded separators.
            winLoseTv.setText(StringDefaults.orZero(data.win) + StringDecoder.decode("", "") + StringDefaults.orZero(data.lose) + StringDecoder.decode("", ""));
            adWinTv.setText(StringDefaults.orZeroDecimal(data.adWR) + StringDecoder.decode("", ""));
            kascoreTv.setText(StringDefaults.orZeroDecimal(data.warRate) + StringDecoder.decode("", ""));

            // Blue ring for adWR and teal ring for warRate. Each ring fills its remainder to 100
            // as updatePie does.
            updatePie(adWinChart,new PieInfo("", data.adWR, new int[]{0x47, 0x7e, 0xd8}));
            updatePie(kdWinChart,new PieInfo("", data.warRate, new int[]{0x38, 0xb7, 0xad}));

            // The three-part bar takes the raw kpr, dpr and apr values, unlike the other setters,
            // which get defaulted strings.
            kdWarPercentLayout.setValues(data.kpr, data.dpr, data.apr);
            kdWarPercentLayout.invalidate();
            //设置左右百分比
            kcWarPercentLayout.setOnlyShowLeft(true);
            kcWarPercentLayout.setLeftValue(StringDefaults.orZeroDecimal(data.win));
            kcWarPercentLayout.setRightValue(StringDefaults.orZeroDecimal(data.lose));
            kcWarPercentLayout.setBarColors(0xfff6b32d,0xfff6b32d,0xfff6f7f9,0xfff6f7f9);
            kcWarPercentLayout.invalidate();

            String bottomTxt = StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(data.kpr) + StringDecoder.decode("", "");
            // Each bottom row shows a total or an average, followed by its per-round or per-minute
            // value in the secondary color.
            killsTv.setText(SpanUtils.appendNumber(StringDefaults.orZero(data.kills),bottomTxt,ColorRes2.txt_secondary));
            deathTv.setText(SpanUtils.appendNumber(StringDefaults.orZero(data.death),StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(data.dpr) + StringDecoder.decode("", "") ,ColorRes2.txt_secondary));
            assistsTv.setText(SpanUtils.appendNumber(StringDefaults.orZero(data.assists),StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(data.apr) + StringDecoder.decode("", "") ,ColorRes2.txt_secondary));

            goldTv.setText(SpanUtils.appendNumber(StringDefaults.orZeroDecimal(data.goldPerAvg),StringDecoder.decode("", "")+ StringDefaults.orZeroDecimal(data.goldPerMin) + StringDecoder.decode("", "") ,ColorRes2.txt_secondary));
            damageTv.setText(SpanUtils.appendNumber(StringDefaults.orZeroDecimal(data.damageAvg),StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(data.damageMin) + StringDecoder.decode("", "") ,ColorRes2.txt_secondary));
            bearDamageTv.setText(SpanUtils.appendNumber(StringDefaults.orZeroDecimal(data.bearDamageAvg),StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(data.bearDamageMin) + StringDecoder.decode("", "") ,ColorRes2.txt_secondary));
            // For LOL the soldier row gets its own label and a single average. Other non-CS games
            // keep the label from the layout and show two averages with their two per-minute
            // values.
            if (gameCode == MatchEnum.LOL.code) {
                soldierLabelTv.setText(StringDecoder.decode("", ""));
                soldierTv.setText(SpanUtils.appendNumber(StringDefaults.orZeroDecimal(data.soldierAvg), StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(data.soldierMin) + StringDecoder.decode("", "") ,ColorRes2.txt_secondary));
            } else {
                soldierTv.setText(SpanUtils.appendNumber(StringDefaults.orZeroDecimal(data.soldierAvg) + StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(data.soldierSelfAvg), StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(data.soldierMin) + StringDecoder.decode("", "") + StringDefaults.orZeroDecimal(data.soldierSelfMin) + StringDecoder.decode("", "") ,ColorRes2.txt_secondary));
            }

        }


    }
}
