/*
 * Draws a basketball score-difference chart: a horizontal grid around a zero axis at mid-height,
 * one column per period, and one thin bar per entry. setData rebuilds the scale labels, groups the
 * entries into consecutive runs of equal status name, chooses the period labels and column count,
 * and requests a redraw. In onDraw, drawGrid translates the canvas to the vertical centre and
 * recomputes columnWidth from the current width, and drawBars relies on both, so it must run after
 * drawGrid in the same pass. Positive differences hang below the axis in blue and negative ones
 * rise above it in orange.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.api.data.BasketballScoreDiff;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BasketballScoreTrackView extends View {

    private Paint linePaint;
    private Paint textPaint;
    private Rect textBounds = new Rect();
    private List<String> scaleLabels;
    /**
     * Counts the grid lines below the axis. It is kept equal to scaleLabels.size(), which is 3 or
     * 5.
     */
    private int lineCount;
    private float lineSpacing;
    private int columnCount;
    /**
     * Starts at 70dp but is recomputed from the view width on each drawGrid call, and drawBars
     * reads that recomputed value.
     */
    private float columnWidth;
    private List<String> periodLabels;
    private Paint barPaint;

    private float barWidth;
    private LinearGradient orangeGradient;
    private LinearGradient blueGradient;

    private RectF barRect = new RectF();
    private RectF flippedRect = new RectF();//翻转后的柱状图
    /**
     * Holds one list of entries per status run, in the same order as periodLabels, and drawBars
     * places group i in column i.
     */
    private List<List<BasketballScoreDiff.ScoreDiff>> statusGroups = new ArrayList<>();//按状态分类
    List<BasketballScoreDiff.ScoreDiff> scoreDiffs = new ArrayList<>();

    public BasketballScoreTrackView(Context context) {
        this(context, null);
    }

    public BasketballScoreTrackView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasketballScoreTrackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private float dipToPx(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        return dp * scale + .5f;
    }

    private void initViews() {
        columnCount = 4;
        lineCount = 3;
        lineSpacing = dipToPx(18);
        columnWidth = dipToPx(70);
        barWidth = dipToPx(3);
        scaleLabels = new ArrayList<>();
        scaleLabels.add("5");
        scaleLabels.add("10");
        scaleLabels.add("15");

        periodLabels = new ArrayList<>();
        periodLabels.add("第一节");
        periodLabels.add("第二节");
        periodLabels.add("第三节");
        periodLabels.add("第四节");

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dipToPx(1));
        linePaint.setColor(Color.parseColor("#e9eaeb"));

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStrokeWidth(dipToPx(1));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(dipToPx(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#999999"));

        // Both gradients span 25 × 3.4dp, the height of a bar clamped at ±25. The orange one runs
        // upward (negative y) and the blue one downward, matching where each bar colour is drawn,
        // and MIRROR reflects the colours beyond that span.
        orangeGradient = new LinearGradient(0, 0, 0, -25 * dipToPx(3.4f), Color.parseColor("#ffd1a1"), Color.parseColor("#e8af73"), Shader.TileMode.MIRROR);
        blueGradient = new LinearGradient(0, 0, 0, 25 * dipToPx(3.4f), Color.parseColor("#bcbcff"), Color.parseColor("#6969f1"), Shader.TileMode.MIRROR);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
        drawBars(canvas);
    }

    private void drawGrid(Canvas canvas) {
        float startX = dipToPx(30);
        // The grid starts at 30dp and ends 10dp from the right edge. A 400dp-wide view with four
        // columns therefore gives (400-40)/4 = 90dp per column, and 30 + 4×90 = 390dp.
        columnWidth = (getWidth() - dipToPx(40)) / columnCount;
        float startY = 0;
        float upY = 0;
        // This translation is never undone, so drawBars also draws with y = 0 at the view's
        // vertical centre.
        canvas.translate(0, getHeight() / 2);
        /**
         * 主要组成部分
         *
         * 1. 画一条长长的线(x轴)
         * 2. 画n条线
         */

        float startX1 = dipToPx(30);
        float endX = getWidth() - dipToPx(10);
        //x
        textPaint.getTextBounds("0", 0, 1, textBounds);
        // Adding half the text height to each baseline centres a label roughly on its line.
        int centerY = textBounds.height();
        canvas.drawText("0", dipToPx(15), centerY / 2, textPaint);
        canvas.drawLine(startX1, 0, endX, 0, linePaint);
        // y
        for (int i = 0; i < lineCount; i++) {
            // With three labels and 18dp spacing, the lines fall at 18, 36 and 54dp below the axis
            // and are labelled 5, 10 and 15.
            startY += lineSpacing;
            canvas.drawLine(startX1, startY, endX, startY, linePaint);
            //绘制刻度
            String scale = scaleLabels.get(i);
            textPaint.getTextBounds(scale, 0, scale.length(), textBounds);
            canvas.drawText(scale, dipToPx(15), startY + textBounds.height() / 2, textPaint);
        }

        // 中心线上方
        for (int i = 0; i < lineCount - 1; i++) {
            upY -= lineSpacing;
            canvas.drawLine(startX1, upY, endX, upY, linePaint);
            //绘制刻度
            String scale = scaleLabels.get(i);
            textPaint.getTextBounds(scale, 0, scale.length(), textBounds);
            int labelHeight = textBounds.height();
            canvas.drawText(scaleLabels.get(i), dipToPx(15), labelHeight / 2 + upY, textPaint);
        }
        String scale = scaleLabels.get(lineCount - 1);
        canvas.drawText(scale, dipToPx(15), upY - lineSpacing, textPaint);

        // 竖着
        float totalHeight = lineSpacing * lineCount;
        for (int i = 0; i < columnCount; i++) {

            canvas.drawLine(startX, -totalHeight, startX, totalHeight, linePaint);
            //绘制刻度
            startX += columnWidth;
            String label = periodLabels.get(i);
            textPaint.getTextBounds(label, 0, label.length(), textBounds);
            float labelY = totalHeight + dipToPx(6) + textBounds.height();
            canvas.drawText(label, startX - columnWidth / 2f, labelY, textPaint);
        }
    }

    private void drawBars(Canvas canvas) {

        float startBarX = dipToPx(30);
        float startBarY = dipToPx(30);
        // 创建一个矩形（起点x坐标、起点y坐标、终点x坐标、终点y坐标）
        float right = dipToPx(30) + barWidth;
        float bottom = 0;
        barRect.left = startBarX;
        barRect.top = startBarY;
        barRect.right = right;
        barRect.bottom = bottom;
        //绘制
        for (int i = 0; i < statusGroups.size(); i++) {
            List<BasketballScoreDiff.ScoreDiff> scoreDiffs = statusGroups.get(i);
            for (int j = 0; j < scoreDiffs.size(); j++) {
                float barWidthV = dipToPx(3);
                BasketballScoreDiff.ScoreDiff scoreDiff = scoreDiffs.get(j);
                int value = scoreDiff.getDiff();
                int size = scoreDiffs.size();
                if (size > 0) {
                    float barWidthV1 = columnWidth / size;
                    if (barWidthV1 < barWidthV) {
                        barWidthV = barWidthV1;
                    }
                }
                startBarX += barWidthV;
                right = startBarX + barWidthV;
                barRect.left = startBarX;
                barRect.right = right;
                // Differences are clamped to ±25, so a bar never grows past the gradient span or
                // the outer grid.
                if (value >= 25) {
                    value = 25;
                }
                if (value <= -25) {
                    value = -25;
                }

                // Height is a fixed 3.4dp per point, independent of the scale labels. A diff of
                // -10 gives top = -34dp, a bar reaching 34dp above the axis.
                float top = value * dipToPx(3.4f);

                barRect.top = top;
                // A positive diff gives a rectangle whose top lies below its bottom, so its edges
                // are swapped before it is drawn blue under the axis. Zero or negative values are
                // drawn orange above the axis, and zero yields an empty rectangle.
                if (top > 0) {
                    barPaint.setShader(blueGradient);
                    flippedRect.left = barRect.left;
                    flippedRect.top = barRect.bottom;
                    flippedRect.right = barRect.right;
                    flippedRect.bottom = barRect.top;
                    canvas.drawRect(flippedRect, barPaint);
                } else {
                    barPaint.setShader(orangeGradient);
                    canvas.drawRect(barRect, barPaint);
                }

            }
            // The next group starts from column i+1's left edge minus 3dp. Adding the first bar's
            // width puts it back at, or just before, that edge.
            startBarX = dipToPx(30) - barWidth + (i + 1) * columnWidth;
        }
    }

    /**
     * data and its list must be non-null, because size() is called on the list directly. The old
     * groups are replaced on every call.
     */
    public void setData(BasketballScoreDiff data) {
        //拿赛制
        int sport_time_per = data.getPeriodType();
        //拿最大比分
        int maxScore = Math.max(data.getMaxLeadHost(), data.getMaxLeadGuest());
        //刻度 最外层最高刻度 不能小于 最高比分
        scaleLabels.clear();
        // A largest lead of 18 selects five labels up to 25, so the lower grid gets five lines. A
        // largest lead of 15 or less keeps three.
        if (maxScore > 15) {
            scaleLabels.add("5");
            scaleLabels.add("10");
            scaleLabels.add("15");
            scaleLabels.add("20");
            scaleLabels.add("25");
        } else {
            scaleLabels.add("5");
            scaleLabels.add("10");
            scaleLabels.add("15");
        }
        lineCount = scaleLabels.size();

        scoreDiffs = data.getList();

        if (statusGroups != null && !statusGroups.isEmpty()) {
            statusGroups.clear();
        }
        if (scoreDiffs.size() > 0) {

            // 按status值分组
            Map<String, List<BasketballScoreDiff.ScoreDiff>> groupedByStatus = new LinkedHashMap<>();
            List<BasketballScoreDiff.ScoreDiff> statusList = new ArrayList<>();
            String status = scoreDiffs.get(0).getStatusName();
            for (int i = 0; i < scoreDiffs.size(); i++) {
                BasketballScoreDiff.ScoreDiff scoreDiff = scoreDiffs.get(i);
                String statusName = scoreDiff.getStatusName();
                if (!status.equals(statusName)) {
                    List<BasketballScoreDiff.ScoreDiff> tempList = new ArrayList<>(statusList);
                    groupedByStatus.put(status, tempList);
                    status = statusName;
                    statusList.clear();
                }
                statusList.add(scoreDiff);
            }
            groupedByStatus.put(status, statusList);
            periodLabels.clear();
            if (!groupedByStatus.isEmpty()) {
                Set<Map.Entry<String, List<BasketballScoreDiff.ScoreDiff>>> entrySet = groupedByStatus.entrySet();
                for (Map.Entry<String, List<BasketballScoreDiff.ScoreDiff>> entry : entrySet) {
                    statusGroups.add(entry.getValue());
                    String key = entry.getKey();
                    if (!periodLabels.contains(key)) {
                        periodLabels.add(key);
                    }
                }
            }

            int size = periodLabels.size();
            // For period type 2, more than two groups means periods beyond the two halves, so the
            // status names become the columns, while two or fewer fall back to the half labels.
            // Otherwise the threshold is four, so three groups in a quarter game keep four quarter
            // columns with bars only in the first three.
            if (sport_time_per == 2) {

                if (size > 2) {
                    columnCount = periodLabels.size();
                    invalidate();
                } else {
                    periodLabels.clear();
                    periodLabels.add("上半场");
                    periodLabels.add("下半场");
                    columnCount = periodLabels.size();
                    invalidate();
                }
            } else {
                if (size > 4) {
                    columnCount = periodLabels.size();
                    invalidate();
                } else {
                    periodLabels.clear();
                    periodLabels.add("第一节");
                    periodLabels.add("第二节");
                    periodLabels.add("第三节");
                    periodLabels.add("第四节");
                    columnCount = periodLabels.size();
                    invalidate();
                }
            }
        } else {
            // With no entries, statusGroups has been cleared, so only the default grid for the
            // period type is drawn.
            if (sport_time_per == 2) {
                periodLabels.clear();
                periodLabels.add("上半场");
                periodLabels.add("下半场");
                columnCount = periodLabels.size();
                invalidate();
            } else {
                periodLabels.clear();
                periodLabels.add("第一节");
                periodLabels.add("第二节");
                periodLabels.add("第三节");
                periodLabels.add("第四节");
                columnCount = periodLabels.size();
                invalidate();
            }
        }
    }

}
