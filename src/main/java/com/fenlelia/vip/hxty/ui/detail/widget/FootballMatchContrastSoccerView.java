/*
 * Draws a two-team comparison of match statistics around the view centre: attack and
 * dangerous-attack counts as labelled numbers above split bars, and yellow cards, red cards and
 * corner kicks as three icons on each side with their counts beneath. setContrastSoccerBean copies
 * counts out of a FootballStatisticsSoccer into int fields and invalidates, and onDraw reads only
 * those fields, so the view shows zeros until data arrives. Paints, a scratch Rect and the three
 * icon bitmaps are created once in the constructor and reused on every draw. refresh only
 * schedules a redraw.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds2;
import app.resources4.StringRes2;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.im.entity.FootballStatisticsSoccer;
import com.fenlelia.vip.common.im.entity.ScoreBean;

import skin.ColorUtils;

import skinsupport.BannerLifecycle;

/**
 * class: FootballMatchContrastSoccerView
 * desc: 赛况主客队match比分叠加控件
 */
public class FootballMatchContrastSoccerView extends View implements BannerLifecycle {
    private int unusedA = 0;
    private int unusedB = 0;
    private int unusedC = 0;

    /**
     * 主队攻击
     */
    private int attackTeam1 = 0;
    /**
     * 客队攻击
     */
    private int attackTeam2 = 0;
    /**
     * 主队危险攻击
     */
    private int dangerAttackTeam1 = 0;
    /**
     * 客队危险攻击
     */
    private int dangerAttackTeam2 = 0;
    /**
     * 主队黄牌
     */
    private int yellowCardsTeam1 = 0;
    /**
     * 客队黄牌
     */
    private int yellowCardsTeam2 = 0;
    /**
     * 主队红牌
     */
    private int redCardsTeam1 = 0;
    /**
     * 客队红牌
     */
    private int redCardsTeam2 = 0;
    /**
     * 主队角球
     */
    private int cornerKicksTeam1 = 0;
    /**
     * 客队角球
     */
    private int cornerKicksTeam2 = 0;

    /**
     * One stroke paint serves both bars; its colour is set again before each segment is drawn.
     */
    private Paint linePaint;
    private Paint textPaint;
    private Paint bitmapPaint;
    private Rect textBounds;
    /**
     * Decoded once: helmetBitmap holds icon_corner_kick, cardBitmap holds icon_red_card and
     * ballBitmap holds icon_yellow_card, and each icon is drawn above the count of the same
     * statistic.
     */
    private Bitmap helmetBitmap;
    private Bitmap cardBitmap;
    private Bitmap ballBitmap;

    public FootballMatchContrastSoccerView(Context context) {
        this(context, null);
    }

    public FootballMatchContrastSoccerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballMatchContrastSoccerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Returns value times density plus 0.5 as an unrounded float; at density 2, dp(65) is 130.5
     * px.
     */
    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density + 0.5F;
    }

    private float sp(float value) {
        return value * getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Sets the stroke width to dp(4) with round caps, so each bar segment ends in a half-circle of
     * radius dp(2) past its endpoints.
     */
    private void initPaints() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dp(4f));
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(ColorRes2.skin_B6BFCE_66FFFFFF));
        textPaint.setTextSize(sp(11f));
        textPaint.setAntiAlias(true);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        textBounds = new Rect();

        helmetBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds2.icon_corner_kick);
        cardBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds2.icon_red_card);
        ballBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds2.icon_yellow_card);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All later coordinates are relative to the view centre: bars at y 0 and dp(30), icons at
        // x ±dp(90), ±dp(120) and ±dp(150).
        canvas.translate(getWidth() / 2, getHeight() / 2);
        //攻击
        textPaint.getTextBounds("进攻", 0, 2, textBounds);
        // The label's width spaces the two counts, which sit dp(18) beyond half that width on each
        // side of the centre.
        int vWidth = textBounds.width();
        textPaint.setFakeBoldText(false);
        textPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.color_956A6A));
        textPaint.setTextSize(sp(11f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("进攻", 0f, -dp(5f), textPaint);

        // A zero or negative count is shown as "0".
        String lValue = attackTeam1 > 0 ? String.valueOf(attackTeam1) : "0";
        String rValue = attackTeam2 > 0 ? String.valueOf(attackTeam2) : "0";
        textPaint.setFakeBoldText(true);
        textPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_2c2a29_e6ffffff));
        textPaint.setTextSize(sp(11f));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(lValue, -vWidth / 2 - dp(18f), -dp(5f), textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(rValue, vWidth / 2 + dp(18f), -dp(5f), textPaint);

        //进攻进度条
        float sPoint_1;
        float sPoint_2;
        float ePoint;
        Paint tPaint;
        // With no attack data both halves are grey and split at the centre, so the bar runs from
        // -dp(65) to dp(65) with its midpoint at 0.
        if (attackTeam1 <= 0 && attackTeam2 <= 0) {
            sPoint_1 = -dp(65f);
            sPoint_2 = -dp(65f) + dp(130f) * 1 / 2;
            ePoint = dp(65f);
            linePaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_ecf7ff_2a303b));
            canvas.drawLine(sPoint_1, 0f, sPoint_2, 0f, linePaint);
            linePaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_ecf7ff_2a303b));
            canvas.drawLine(sPoint_2, 0f, ePoint, 0f, linePaint);
        } else {
            sPoint_1 = -dp(65f);
            // The float dp value is multiplied first, so the division is not integer division; for
            // 30 and 10 attacks at density 1 (dp(65) = 65.5), the split lands at -65.5 + 130.5 ×
            // 30 / 40 ≈ 32.4 px, right of centre.
            sPoint_2 = -dp(65f) + dp(130f) * attackTeam1 / (attackTeam1 + attackTeam2);
            ePoint = dp(65f);
            linePaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_ecf7ff_2a303b));
            // The grey segment is drawn first and the leading team's segment last, so its round
            // cap overlaps the grey at the split. A tie counts as the home team leading and uses
            // color_e82d2d; an away lead uses color_647aef.
            if (attackTeam1 >= attackTeam2) {
                canvas.drawLine(sPoint_2, 0f, ePoint, 0f, linePaint);
                tPaint = linePaint;
                tPaint.setColor(getResources().getColor(ColorRes2.color_e82d2d));
                canvas.drawLine(sPoint_1, 0f, sPoint_2, 0f, linePaint);
            } else {
                canvas.drawLine(sPoint_1, 0f, sPoint_2, 0f, linePaint);
                tPaint = linePaint;
                tPaint.setColor(getResources().getColor(ColorRes2.color_647aef));
                canvas.drawLine(sPoint_2, 0f, ePoint, 0f, linePaint);
            }
        }
        //危险攻击
        String ft = ResourceUtils.getString(StringRes2.danger_attack_title);
        // The dangerous-attack title baseline sits dp(25) below the centre, just above the second
        // bar.
        float sTitleHeight = -dp(5f) + dp(30f);
        textPaint.getTextBounds(ft, 0, ft.length(), textBounds);
        // Despite its name this holds the title's width, which spaces the two counts dp(7) beyond
        // each side of it.
        int tHeight = textBounds.width();
        textPaint.setFakeBoldText(false);
        textPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.color_956A6A));
        textPaint.setTextSize(sp(11f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(ft, 0f, sTitleHeight, textPaint);

        String ldValue = dangerAttackTeam1 > 0 ? String.valueOf(dangerAttackTeam1) : "0";
        String rdValue = dangerAttackTeam2 > 0 ? String.valueOf(dangerAttackTeam2) : "0";
        textPaint.setFakeBoldText(true);
        textPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_2c2a29_e6ffffff));
        textPaint.setTextSize(sp(11f));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(ldValue, -tHeight / 2 - dp(7f), sTitleHeight, textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(rdValue, tHeight / 2 + dp(7f), sTitleHeight, textPaint);

        //危险攻击进度条
        float dPointLineY = dp(30f);
        textPaint.setFakeBoldText(false);
        textPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_802c2a29_e6ffffff));
        // Follows the same rules as the attack bar: grey split at the centre with no data,
        // otherwise a proportional split with the leader coloured and drawn last.
        if (dangerAttackTeam1 <= 0 && dangerAttackTeam2 <= 0) {
            float dPoint = -dp(65f);
            float dPoint1 = -dp(65f) + dp(130f) * 1 / 2;
            float dPoint2 = dp(65f);
            linePaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_ecf7ff_2a303b));
            canvas.drawLine(dPoint, dPointLineY, dPoint1, dPointLineY, linePaint);
            linePaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_ecf7ff_2a303b));
            canvas.drawLine(dPoint1, dPointLineY, dPoint2, dPointLineY, linePaint);
        } else {
            float dPoint = -dp(65f);
            // For 5 and 15 dangerous attacks, the split lands at a quarter of the 130-dp span,
            // left of centre, and the away segment is drawn in color_647aef.
            float dPoint1_sourcce = -dp(65f) + dp(130f) * dangerAttackTeam1 / (dangerAttackTeam1 + dangerAttackTeam2);
            float dPoint2 = dp(65f);
            linePaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_ecf7ff_2a303b));
            if (dangerAttackTeam1 >= dangerAttackTeam2) {
                canvas.drawLine(dPoint1_sourcce, dPointLineY, dPoint2, dPointLineY, linePaint);
                tPaint = linePaint;
                tPaint.setColor(getResources().getColor(ColorRes2.color_e82d2d));
                canvas.drawLine(dPoint, dPointLineY, dPoint1_sourcce, dPointLineY, linePaint);
            } else {
                canvas.drawLine(dPoint, dPointLineY, dPoint1_sourcce, dPointLineY, linePaint);
                tPaint = linePaint;
                tPaint.setColor(getResources().getColor(ColorRes2.color_647aef));
                canvas.drawLine(dPoint1_sourcce, dPointLineY, dPoint2, dPointLineY, linePaint);
            }
        }

        //初始化icon
        float space = dp(8f);
        // Home icons sit at negative x, from the innermost (yellow card) to the outermost (corner
        // kick), mirrored for the away team at positive x.
        float ballX = -dp(90f);
        float cardX = -dp(120f);
        float hatX = -dp(150f);
        // Subtracting half the bitmap size centres each icon on its x position and on the bar
        // line; the corner-kick icon is raised by one more dp.
        canvas.drawBitmap(ballBitmap, ballX - ballBitmap.getWidth() / 2, -ballBitmap.getHeight() / 2, bitmapPaint);
        canvas.drawBitmap(cardBitmap, cardX - cardBitmap.getWidth() / 2, -cardBitmap.getHeight() / 2, bitmapPaint);
        canvas.drawBitmap(helmetBitmap, hatX - helmetBitmap.getWidth() / 2, -helmetBitmap.getHeight() / 2 - dp(1f), bitmapPaint);

        float lBallX = dp(90f);
        float lCardX = dp(120f);
        float lHatX = dp(150f);
        canvas.drawBitmap(ballBitmap, lBallX - ballBitmap.getWidth() / 2, -ballBitmap.getHeight() / 2, bitmapPaint);
        canvas.drawBitmap(cardBitmap, lCardX - cardBitmap.getWidth() / 2, -cardBitmap.getHeight() / 2, bitmapPaint);
        canvas.drawBitmap(helmetBitmap, lHatX - helmetBitmap.getWidth() / 2, -helmetBitmap.getHeight() / 2 - dp(1f), bitmapPaint);
        //初始化icon description
        float sDesPointY = dp(22f) + space;
        textPaint.setFakeBoldText(false);
        textPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.color_301313));
        textPaint.setTextSize(sp(11f));
        textPaint.setTextAlign(Paint.Align.CENTER);

        String ball_Sum = yellowCardsTeam1 > 0 ? String.valueOf(yellowCardsTeam1) : "0";
        String card_Sum = redCardsTeam1 > 0 ? String.valueOf(redCardsTeam1) : "0";
        String hat_Sum = cornerKicksTeam1 > 0 ? String.valueOf(cornerKicksTeam1) : "0";

        String l_ball_Sum = yellowCardsTeam2 > 0 ? String.valueOf(yellowCardsTeam2) : "0";
        String l_card_Sum = redCardsTeam2 > 0 ? String.valueOf(redCardsTeam2) : "0";
        String l_hat_Sum = cornerKicksTeam2 > 0 ? String.valueOf(cornerKicksTeam2) : "0";
        //黄牌
        textPaint.getTextBounds(ball_Sum, 0, ball_Sum.length(), textBounds);
        // Each side uses the height of its yellow-card count to shift all three of its counts down
        // by half a text height.
        int tBallHeight = textBounds.height();
        //客队黄牌
        textPaint.getTextBounds(l_ball_Sum, 0, l_ball_Sum.length(), textBounds);
        int tBallLHeight = textBounds.height();
        // Each count is centre-aligned under the icon at the same x, so the home side reads
        // yellow, red, corner from the centre outwards.
        canvas.drawText(ball_Sum, -dp(90f), sDesPointY + tBallHeight / 2, textPaint);
        canvas.drawText(card_Sum, -dp(120f), sDesPointY + tBallHeight / 2, textPaint);
        canvas.drawText(hat_Sum, -dp(150f), sDesPointY + tBallHeight / 2, textPaint);
        canvas.drawText(l_ball_Sum, dp(90f), sDesPointY + tBallLHeight / 2, textPaint);
        canvas.drawText(l_card_Sum, dp(120f), sDesPointY + tBallLHeight / 2, textPaint);
        canvas.drawText(l_hat_Sum, dp(150f), sDesPointY + tBallLHeight / 2, textPaint);
    }

    @Override
    public void refresh() {
        // postInvalidate lets a theme change request the redraw from any thread; the colours are
        // looked up again in onDraw.
        postInvalidate();
    }

    /**
     * 设置数值
     *
     * @param contrastSoccerBean 对象
     */
    public void setContrastSoccerBean(FootballStatisticsSoccer contrastSoccerBean) {
        // The bean is dereferenced directly, so a null argument throws NullPointerException. A
        // missing ScoreBean or a null team count leaves the previous value in place rather than
        // resetting it to 0.
        ScoreBean attack = contrastSoccerBean.getAttack();
        if (null != attack) {
            if (null != attack.getTeam1()) {
                attackTeam1 = attack.getTeam1();
            }
            if (null != attack.getTeam2()) {
                attackTeam2 = attack.getTeam2();
            }
        }
        ScoreBean dangerAttack = contrastSoccerBean.getDangerAttack();
        if (null != dangerAttack) {
            if (null != dangerAttack.getTeam1()) {
                dangerAttackTeam1 = dangerAttack.getTeam1();
            }
            if (null != dangerAttack.getTeam2()) {
                dangerAttackTeam2 = dangerAttack.getTeam2();
            }
        }
        ScoreBean yellowCards = contrastSoccerBean.getYellowCards();
        if (null != yellowCards) {
            if (null != yellowCards.getTeam1()) {
                yellowCardsTeam1 = yellowCards.getTeam1();
            }
            if (null != yellowCards.getTeam2()) {
                yellowCardsTeam2 = yellowCards.getTeam2();
            }
        }
        ScoreBean redCards = contrastSoccerBean.getRedCards();
        if (null != redCards) {
            if (null != redCards.getTeam1()) {
                redCardsTeam1 = redCards.getTeam1();
            }
            if (null != redCards.getTeam2()) {
                redCardsTeam2 = redCards.getTeam2();
            }
        }
        ScoreBean cornerKicks = contrastSoccerBean.getCornerKicks();
        if (null != cornerKicks) {
            if (null != cornerKicks.getTeam1()) {
                cornerKicksTeam1 = cornerKicks.getTeam1();
            }
            if (null != cornerKicks.getTeam2()) {
                cornerKicksTeam2 = cornerKicks.getTeam2();
            }
        }
        // A single invalidate after all fields are copied redraws the whole view once, with no
        // animation.
        invalidate();
    }
}
