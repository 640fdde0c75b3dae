/*
 * Compares two sides across four ring charts, each with its left and right values shown as text
 * beside it. initViews inflates the layout, caches the views and gives each chart the same
 * styling. setBarColors colours the two side bars and records the match type and host side;
 * bindPie later reads these to pick ring colours, so it should be called before the setPieChart
 * methods. setTitles fills the two side titles and setTitle fills the four chart labels.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.drawable.MatchResources;
import app.res2.ColorRes2;
import res.DimenIds;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty3.model.PieInfo;
import com.zalmebex.sncomponent.chartlib.view.piechart.PieChart;

import skin.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import codec.StringDecoder;

import chart.PieEntry;

/**
 * DOTA 四组饼图的双方数据对比
 */
public class DotaRoundPercentLayout extends ConstraintLayout {

    private TextView titleLeft;
    private TextView titleRight;
    private TextView label0;
    private TextView label1;
    private TextView label2;
    private TextView label3;
    private View barLeft;
    private View barRight;

    private PieChart pieChart0;
    private PieChart pieChart1;
    private PieChart pieChart2;
    private PieChart pieChart3;

    private TextView pie0LeftValue;
    private TextView pie0RightValue;
    private TextView pie1LeftValue;
    private TextView pie1RightValue;
    private TextView pie2LeftValue;
    private TextView pie2RightValue;
    private TextView pie3LeftValue;
    private TextView pie3RightValue;

    /**
     * These fields stay zero until setBarColors runs. bindPie reads matchType and homeSide.
     */
    private int matchType;
    private int homeSide;
    private int awaySide;

    public DotaRoundPercentLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public DotaRoundPercentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DotaRoundPercentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.mx6, this);
        titleLeft = findViewById(ViewIds.mr8);
        titleRight = findViewById(ViewIds.mrl);

        pie0LeftValue = findViewById(ViewIds.m4u);
        pie1LeftValue = findViewById(ViewIds.m4b);
        pie2LeftValue = findViewById(ViewIds.m4v);
        pie3LeftValue = findViewById(ViewIds.m4w);

        pie0RightValue = findViewById(ViewIds.m4o);
        pie1RightValue = findViewById(ViewIds.m4z);
        pie2RightValue = findViewById(ViewIds.m4a);
        pie3RightValue = findViewById(ViewIds.m4t);

        label0 = findViewById(ViewIds.m4c);
        label1 = findViewById(ViewIds.m4j);
        label2 = findViewById(ViewIds.m4h);
        label3 = findViewById(ViewIds.m4p);

        barLeft = findViewById(ViewIds.mr0);
        barRight = findViewById(ViewIds.mri);

        pieChart0 = findViewById(ViewIds.m4n);
        pieChart1 = findViewById(ViewIds.m46);
        pieChart2 = findViewById(ViewIds.m4d);
        pieChart3 = findViewById(ViewIds.m4g);

        setupChart(pieChart0);
        setupChart(pieChart1);
        setupChart(pieChart2);
        setupChart(pieChart3);
    }

    /**
     * A missing chart is skipped. Otherwise the chart gets the skin background colour, a start
     * angle of -90, zero-value parts kept, and a ring width of 4dp converted to pixels.
     */
    private void setupChart(PieChart chart) {
        if (chart == null) {
            return;
        }
        chart.setBackColor(ColorUtils.getColor(getContext(), ColorRes2.skin_ffffff_252326));
        chart.setLoading(false);
        chart.setDebug(false);
        chart.setShowZeroPart(true);
        chart.setStartAngle(-90);
        chart.setRingWidth((int) ResourceUtils.getDimension(DimenIds.dp_4));
    }

    /**
     * Builds the ring for one PieInfo in three steps: it chooses colours, turns the two string
     * values into slices with thin gap slices between them, then hands both to the chart. A null
     * chart or null info does nothing.
     */
    private void bindPie(PieChart chart, PieInfo pie) {
        if (chart == null || pie == null) {
            return;
        }
        // These are RGB triplets for the host, the away and a third colour; the branch below
        // decides which two of them are used.
        int[] host = {56, 156, 255};
        int[] away = {240, 65, 65};
        int[] color = {54, 181, 94};
        int[] host2 = host;
        int[] away2 = away;
        // For DOTA, homeSide 1 gives the away triplet then the third one, and any other side gives
        // the third then the away one. For other match types, homeSide 1 swaps host and away, and
        // otherwise they stay in order.
        if (matchType == MatchEnum.DOTA.code) {
            if (homeSide == 1) {
                host2 = away;
                away2 = color;
            } else {
                host2 = color;
            }
        } else if (homeSide == 1) {
            away2 = host;
            host2 = away;
        }
        int[] white = {255, 255, 255};
        // Six colours that alternate a side colour with white, which is enough for the up to four
        // slices built below.
        int[][] colors = {host2, white, away2, white, away2, white};
        String leftValue = pie.getLeftValue();
        String rightValue = pie.getRightValue();
        // When both values parse to zero, both are replaced by StringDecoder output before the
        // slices are built. The text views filled by the setPieChart methods still show the
        // original values.
        if (NumberUtils.parseFloat(leftValue) == 0.0F && NumberUtils.parseFloat(rightValue) == 0.0F) {
            leftValue = StringDecoder.decode("", "");
            rightValue = StringDecoder.decode("", "");
        }

        // Slices go right value, gap, left value, gap, and the two gaps are added only when the
        // left value is above zero. Each gap is the total times 2/360: left 30 and right 60 give
        // 90 * 2 / 360 = 0.5. With a left value of zero, only the right slice and a zero left
        // slice remain.
        List<PieEntry> entries = new ArrayList<>();
        // gap slice between the two parts
        float gap = (NumberUtils.parseFloat(leftValue) + NumberUtils.parseFloat(rightValue)) * 2.0F / 360.0F;
        PieEntry rightEntry = new PieEntry(NumberUtils.parseFloat(rightValue), "");
        entries.add(rightEntry);
        if (NumberUtils.parseFloat(leftValue) > 0.0F) {
            PieEntry leftGap = new PieEntry(gap, "");
            entries.add(leftGap);
        }

        PieEntry leftEntry = new PieEntry(NumberUtils.parseFloat(leftValue), "");
        entries.add(leftEntry);
        if (NumberUtils.parseFloat(leftValue) > 0.0F) {
            PieEntry rightGap = new PieEntry(gap, "");
            entries.add(rightGap);
        }

        chart.setArrColorRgb(colors);
        chart.setData(entries, null);
    }

    /**
     * Colours each side bar from the match type and that side, and stores the values for later
     * bindPie calls. Charts that are already bound keep their colours until they are set again.
     */
    public void setBarColors(int type, int hostSide, int awaySide) {
        matchType = type;
        this.homeSide = hostSide;
        this.awaySide = awaySide;
        if (barLeft != null) {
            barLeft.setBackgroundColor(MatchResources.getTeamColor(type, hostSide));
        }
        if (barRight != null) {
            barRight.setBackgroundColor(MatchResources.getTeamColor(type, awaySide));
        }
    }

    public void setTitles(String left, String right) {
        if (titleLeft != null) {
            titleLeft.setText(left);
        }
        if (titleRight != null) {
            titleRight.setText(right);
        }
    }

    /**
     * Binds the first chart and writes both values as text. bindPie tolerates a null info, but the
     * text lines read it directly, so info must not be null.
     */
    public void setPieChart0(PieInfo info) {
        bindPie(pieChart0, info);
        if (pie0LeftValue != null) {
            pie0LeftValue.setText(info.getLeftValue());
        }
        if (pie0RightValue != null) {
            pie0RightValue.setText(info.getRightValue());
        }
    }

    /**
     * Follows the same steps as setPieChart0, for the second chart and its value views; the third
     * and fourth setters below work the same way.
     */
    public void setPieChart1(PieInfo info) {
        bindPie(pieChart1, info);
        if (pie1LeftValue != null) {
            pie1LeftValue.setText(info.getLeftValue());
        }
        if (pie1RightValue != null) {
            pie1RightValue.setText(info.getRightValue());
        }
    }

    public void setPieChart2(PieInfo info) {
        bindPie(pieChart2, info);
        if (pie2LeftValue != null) {
            pie2LeftValue.setText(info.getLeftValue());
        }
        if (pie2RightValue != null) {
            pie2RightValue.setText(info.getRightValue());
        }
    }

    public void setPieChart3(PieInfo info) {
        bindPie(pieChart3, info);
        if (pie3LeftValue != null) {
            pie3LeftValue.setText(info.getLeftValue());
        }
        if (pie3RightValue != null) {
            pie3RightValue.setText(info.getRightValue());
        }
    }

    /**
     * Needs at least four entries, or nothing changes. Entry i goes to the label of chart i, and
     * entries after the fourth are ignored.
     */
    public void setTitle(String[] arr) {
        if (arr == null || arr.length < 4) {
            return;
        }
        if (label0 != null) {
            label0.setText(arr[0]);
        }
        if (label1 != null) {
            label1.setText(arr[1]);
        }
        if (label2 != null) {
            label2.setText(arr[2]);
        }
        if (label3 != null) {
            label3.setText(arr[3]);
        }
    }
}
