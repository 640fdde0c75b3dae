/*
 * Draws a knockout bracket of basketball matches on a Canvas. It starts from the matches of one
 * round and joins each pair of boxes into a box for their parent match, in at most five columns.
 * setData must be called first: it keeps the match list, links the tree under the first entity
 * whose parent id is 0, and collects the chosen round's matches sorted by line order. onDraw then
 * stacks the first-round sibling pairs down the left and turns each pair into a
 * BasketballPromotionNextNode, which carries the parent match and the pixel spot for its box;
 * these nodes go column by column to the connector drawer, and a column with a single node ends in
 * a lone box. Team logos load through Glide into a URL-keyed cache, and each finished load redraws
 * the view.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.fenlelia.vip.baselib.api.data.BasketballPromotionEntity;
import com.fenlelia.vip.baselib.api.data.BasketballPromotionNextNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.resources4.DrawableIds;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class PromotionChartBasketballView extends View {
  /**
   * Every match of the bracket. findChildren and findById scan it in list order, so this order
   * decides which sibling is drawn on top in the first column.
   */
  private List<BasketballPromotionEntity> entities;
  /**
   * Set by setData to the first entity whose parent id is 0, with its top and bottom links filled
   * in; setData stops early when none exists.
   */
  private BasketballPromotionEntity rootEntity;
  /**
   * Matches of the starting round, sorted by line order. onDraw works on a copy, and an empty list
   * makes onDraw draw nothing.
   */
  private CopyOnWriteArrayList<BasketballPromotionEntity> roundEntities = new CopyOnWriteArrayList<>();
  /**
   * Round number given to setData. It selects which roundOrder fills roundEntities, and in
   * drawBracketConnector it picks, together with the column level, the vertical gap between the
   * two boxes being joined.
   */
  private int round = 0;
  /**
   * Used only by drawLogo to draw the scaled bitmaps.
   */
  private Paint paint = new Paint();

  /**
   * Fill for the row of the team that won; the other row gets loserColor, a translucent tint given
   * as ARGB.
   */
  private int winnerColor = Color.parseColor("#ffffff");
  private int loserColor = Color.parseColor("#0DF26161");

  /**
   * Size reported by onMeasure; init sets 400dp by 600dp and setSize overrides it.
   */
  private int width = 0;
  private int height = 0;
  /**
   * Logo bitmaps keyed by their URL, filled when a Glide load finishes; nothing here removes
   * entries.
   */
  private Map<String, Bitmap> bitmapCache = new HashMap<>();
  /**
   * Returned by getLogo for as long as a team's logo is not yet in the cache.
   */
  private Bitmap placeholderBitmap = null;
  /**
   * Width of one match box, 139dp after init; every x offset to the next column is derived from
   * it.
   */
  private int columnSpacing = 0;

  public PromotionChartBasketballView(Context context) {
    super(context);
    init();
  }

  public PromotionChartBasketballView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PromotionChartBasketballView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Converts dp to whole pixels, rounded to nearest: at density 3, 0.5dp gives 2px and 139dp gives
   * 417px. A null context gives 0, which collapses every offset computed from it.
   */
  public static int dpToPx(Context context, float dp) {
    if (context == null) return 0;
    float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dp * scale + 0.5f);
  }
// 绘制 Logo
  private void drawLogo(Canvas canvas, Bitmap logo, float x, float y) {
    // Does nothing for a null bitmap. Otherwise the bitmap is scaled by BracketShapes to a 14dp
    // square on every call and drawn with its top-left corner at (x, y).
    if (logo != null) {
      Bitmap roundedLogo = BracketShapes.scaleBitmap(logo, dpToPx(getContext(), 14), dpToPx(getContext(), 14)); // 调整图片大小
      canvas.drawBitmap(roundedLogo, x, y, paint);
    }
  }

  /**
   * Reads entities.get(0) and get(1), so the list needs at least two items. Both matches are drawn
   * as 64dp boxes, the second 72dp below the first, which leaves an 8dp gap. A bracket then joins
   * their midlines on the right. The returned node points at the first entity's parent, and null
   * is returned when no id matches.
   */
  private BasketballPromotionNextNode drawFirstRound(Canvas canvas, int startX, int startY, List<BasketballPromotionEntity> entities) {
    BasketballPromotionEntity team1Entity = entities.get(0);
    BasketballPromotionEntity team2Entity = entities.get(1);
    //第一轮绘制
    //准备边框基本用的画笔
    // 画笔
    int borderWidthInPixels = dpToPx(getContext(), 0.5f);
    Paint borderPaint = new Paint();
    borderPaint.setAntiAlias(true);
    borderPaint.setColor(Color.parseColor("#BFA6A6"));
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(dpToPx(getContext(), 1));

    // 画笔
    Paint paintForTeams = new Paint();
    paintForTeams.setAntiAlias(true);
    paintForTeams.setColor(Color.GREEN);
    paintForTeams.setStrokeWidth(borderWidthInPixels);
    // 创建一个矩形区域
    float left = startX; // 矩形左上角的x坐标
    float top = startY; // 矩形左上角的y坐标
    // The box spans columnSpacing horizontally, and each team row is 32dp tall, so one match box
    // is 64dp high.
    float right = startX + columnSpacing; // 矩形右下角的x坐标
    float bottom = startY + dpToPx(getContext(), 32); // 矩形右下角的y坐标
    float rx = dpToPx(getContext(), 4); // 圆角矩形的x轴半径
    float ry = dpToPx(getContext(), 4); // 圆角矩形的y轴半径
    // The upper row is filled with a path from BracketShapes.upperHalfPath and the lower row with
    // lowerHalfPath. Both use the same 4dp radii as the outline stroked afterwards.
    Path path = BracketShapes.upperHalfPath(left, top, right, bottom, rx, ry, true);
    paintForTeams.setStyle(Paint.Style.FILL);
    // getWinner() == 1 lights the upper row and == 2 the lower row; any other value leaves both
    // rows in loserColor.
    paintForTeams.setColor(team1Entity.getWinner() == 1 ? winnerColor : loserColor);
    canvas.drawPath(path, paintForTeams);
    top = startY + dpToPx(getContext(), 32); // 矩形左上角的y坐标
    bottom = startY + dpToPx(getContext(), 64); // 矩形右下角的y坐标
    rx = dpToPx(getContext(), 4); // 圆角矩形的x轴半径
    ry = dpToPx(getContext(), 4); // 圆角矩形的y轴半径

    path = BracketShapes.lowerHalfPath(left, top, right, bottom, rx, ry, true);
    paintForTeams.setStyle(Paint.Style.FILL);
    paintForTeams.setColor(team1Entity.getWinner() == 2 ? winnerColor : loserColor);
    canvas.drawPath(path, paintForTeams);

    // 画笔
    paintForTeams.setStyle(Paint.Style.STROKE);
    paintForTeams.setColor(Color.parseColor("#BFA6A6"));
    // 矩形区域
    RectF rectf = new RectF(startX, startY, right, startY + dpToPx(getContext(), 64));
    // 绘制圆角矩形
    canvas.drawRoundRect(rectf, dpToPx(getContext(), 4), dpToPx(getContext(), 4), paintForTeams);
    // The outline is stroked after both fills so it sits on top of them. Thinner, lighter lines
    // then split off the score column at 115dp and separate the two team rows at 32dp.
    borderPaint.setStrokeWidth(dpToPx(getContext(), 0.5f));
    borderPaint.setColor(Color.parseColor("#EAE1E1"));
    canvas.drawLine(startX + dpToPx(getContext(), 115), startY, startX + dpToPx(getContext(), 115), startY + dpToPx(getContext(), 64), borderPaint);
    // 绘制分割线
    canvas.drawLine(startX, startY + dpToPx(getContext(), 32), startX + columnSpacing, startY + dpToPx(getContext(), 32), borderPaint);
    // 第一轮第一组 - 队伍A
    drawTeam(canvas, startX, startY, team1Entity.getTeam1Logo(), team1Entity.getTeam1Name(), team1Entity.getTeam1Score(), team1Entity.getTeam1BoScoreNum(), "", team1Entity.getWinnerToInt() == 1);
    // The text emphasis for each row comes from getWinnerToInt, while the fills above use
    // getWinner. The empty string leaves the rank slot blank.
    drawTeam(canvas, startX, startY + dpToPx(getContext(), 32), team1Entity.getTeam2Logo(), team1Entity.getTeam2Name(), team1Entity.getTeam2Score(), team1Entity.getTeam2BoScoreNum(), "", team1Entity.getWinnerToInt() == 2);


    //第一轮第二组绘制
    // 创建一个矩形区域
    top = startY + dpToPx(getContext(), 72); // 矩形左上角的y坐标
    // The second match box starts 72dp below the first, which leaves an 8dp gap under the first
    // 64dp box.
    bottom = startY + +dpToPx(getContext(), 72) + dpToPx(getContext(), 32); // 矩形右下角的y坐标
    rx = dpToPx(getContext(), 4); // 圆角矩形的x轴半径
    ry = dpToPx(getContext(), 4); // 圆角矩形的y轴半径
    path = BracketShapes.upperHalfPath(left, top, right, bottom, rx, ry, true);
    paintForTeams.setStyle(Paint.Style.FILL);
    paintForTeams.setColor(team2Entity != null && team2Entity.getWinner() == 1 ? winnerColor : loserColor);
    canvas.drawPath(path, paintForTeams);
    top = startY + dpToPx(getContext(), 72) + dpToPx(getContext(), 32); // 矩形左上角的y坐标
    bottom = startY + dpToPx(getContext(), 72) + dpToPx(getContext(), 64); // 矩形右下角的y坐标
    rx = dpToPx(getContext(), 4); // 圆角矩形的x轴半径
    ry = dpToPx(getContext(), 4); // 圆角矩形的y轴半径

    path = BracketShapes.lowerHalfPath(left, top, right, bottom, rx, ry, true);
    paintForTeams.setStyle(Paint.Style.FILL);
    paintForTeams.setColor(team2Entity != null && team2Entity.getWinner() == 2 ? winnerColor : loserColor);
    canvas.drawPath(path, paintForTeams);

    // 画笔
    paintForTeams.setStyle(Paint.Style.STROKE);
    paintForTeams.setColor(Color.parseColor("#BFA6A6"));
//  绘制方框
    top = startY + dpToPx(getContext(), 72);
    rectf = new RectF(left, top, right, top + dpToPx(getContext(), 64));
    // 绘制圆角矩形
    canvas.drawRoundRect(rectf, dpToPx(getContext(), 4), dpToPx(getContext(), 4), paintForTeams);

    borderPaint.setStrokeWidth(dpToPx(getContext(), 0.5f));
    borderPaint.setColor(Color.parseColor("#EAE1E1"));
//  绘制中间线
    canvas.drawLine(startX + dpToPx(getContext(), 115), top, startX + dpToPx(getContext(), 115), top + dpToPx(getContext(), 64), borderPaint);

    // 绘制分割线
    canvas.drawLine(startX, top + dpToPx(getContext(), 32), startX + columnSpacing, top + dpToPx(getContext(), 32), borderPaint);


    // 第一轮第二组
    if (team2Entity != null) {
      drawTeam(canvas, startX, startY + dpToPx(getContext(), 72), team2Entity.getTeam1Logo(), team2Entity.getTeam1Name(), team2Entity.getTeam1Score(), team1Entity.getTeam1BoScoreNum(), "", team2Entity.getWinnerToInt() == 1);
      drawTeam(canvas, startX, startY + dpToPx(getContext(), 72) + dpToPx(getContext(), 32), team2Entity.getTeam2Logo(), team2Entity.getTeam2Name(), team2Entity.getTeam2Score(), team1Entity.getTeam2BoScoreNum(), "", team2Entity.getWinnerToInt() == 2);
    }
    // 绘制界线
    startX = startX + columnSpacing;
    // Moves to the first box's right edge at its midline (startY + 32dp). fixedHeight of 72dp is
    // exactly the distance to the second box's midline, so the three lines below form a bracket
    // 5dp wide.
    startY = startY + dpToPx(getContext(), 32);
    int fixedHeight = dpToPx(getContext(), 32 + 40);
    borderPaint.setColor(Color.parseColor("#BFA6A6"));
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(dpToPx(getContext(), 1f));

    // 绘制线条
    // 线条 1
    canvas.drawLine(startX, startY, startX + dpToPx(getContext(), 5f), startY, borderPaint); // 水平线条
    canvas.drawLine(startX + dpToPx(getContext(), 5f), startY, startX + dpToPx(getContext(), 5f), startY + fixedHeight, borderPaint); // 垂直线条
    canvas.drawLine(startX + dpToPx(getContext(), 5f), startY + fixedHeight, startX, startY + fixedHeight, borderPaint); // 水平线条
    // The pair's parent is looked up from the first entity only. If no entity has that id, null is
    // returned and onDraw drops this pair from later columns.
    BasketballPromotionEntity nextNodeEntity = findById(entities.get(0).getParentId());
    // The next box goes 5dp right of the bracket, with its top 4dp below the first midline.
    // Example with y0 as the first box's top: the bracket spans y0+32 to y0+104dp, midpoint y0+68;
    // the next box's top is y0+36, so its own 32dp midline lands on y0+68.
    if (nextNodeEntity == null) {
      return null;
    }
    //  下一个节点
    return new BasketballPromotionNextNode(nextNodeEntity, startX + dpToPx(getContext(), 5f), startY + dpToPx(getContext(), 4f));
  }

  // 绘制三角结
  private BasketballPromotionNextNode drawBracketConnector(Canvas canvas, int startX, int startY, BasketballPromotionNextNode team1Node, BasketballPromotionNextNode team2Node, int mround) {
    // Draws the parent-match boxes of two nodes from the previous column, plus the bracket joining
    // them, and returns the node for their own parent. The first box is placed from team1Node's
    // coordinates. The second is placed from the ys table below, not from team2Node's coordinates,
    // so that table must match the spacing of the previous column.
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(Color.parseColor("#BFA6A6"));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(dpToPx(getContext(), 1f));

    // A 6dp lead-in line runs from the previous bracket to the box's left edge, at the box's
    // midline.
    int width = dpToPx(getContext(), 6);
    // 绘制线条
    // 线条 1
    canvas.drawLine(startX, startY + dpToPx(getContext(), 32f), startX + width, startY + dpToPx(getContext(), 32f), paint); // 水平线条
    int borderWidthInPixels = dpToPx(getContext(), 0.5f);
    //获取基本用的画笔
    // 画笔
    Paint paintForTeams = new Paint();
    paintForTeams.setAntiAlias(true);
    paintForTeams.setStrokeWidth(borderWidthInPixels);
    // 创建一个矩形区域
    float left = startX + width; // 矩形左上角的x坐标
    float top = startY; // 矩形左上角的y坐标
    float right = startX + width + columnSpacing; // 矩形右下角的x坐标
    float bottom = startY + dpToPx(getContext(), 32); // 矩形右下角的y坐标
    float rx = dpToPx(getContext(), 4); // 圆角矩形的x轴半径
    float ry = dpToPx(getContext(), 4); // 圆角矩形的y轴半径
    Path path = BracketShapes.upperHalfPath(left, top, right, bottom, rx, ry, true);
    paintForTeams.setStyle(Paint.Style.FILL);
    // The fills read team1Node.promotionEntity and team2Node.promotionEntity directly, so both
    // nodes must carry an entity.
    paintForTeams.setColor(team1Node.promotionEntity.getWinner() == 1 ? winnerColor : loserColor);
    canvas.drawPath(path, paintForTeams);

    top = startY + dpToPx(getContext(), 32f); // 矩形左上角的y坐标
    bottom = startY + dpToPx(getContext(), 64); // 矩形右下角的y坐标
    rx = dpToPx(getContext(), 4); // 圆角矩形的x轴半径
    ry = dpToPx(getContext(), 4); // 圆角矩形的y轴半径

    path = BracketShapes.lowerHalfPath(left, top, right, bottom, rx, ry, true);
    paintForTeams.setStyle(Paint.Style.FILL);
    paintForTeams.setColor(team1Node.promotionEntity.getWinner() == 2 ? winnerColor : loserColor);
    canvas.drawPath(path, paintForTeams);
    // 画笔

    paintForTeams.setStyle(Paint.Style.STROKE);
    paintForTeams.setColor(Color.parseColor("#BFA6A6"));
    // 矩形坐标
    top = startY;
    RectF rectf = new RectF(left, top, startX + width + columnSpacing, startY + dpToPx(getContext(), 64));
    // 圆角坐标
    canvas.drawRoundRect(rectf, dpToPx(getContext(), 4), dpToPx(getContext(), 4), paintForTeams);
    paint.setStrokeWidth(dpToPx(getContext(), 0.5f));
    paint.setColor(Color.parseColor("#EAE1E1"));
    canvas.drawLine(startX + width + dpToPx(getContext(), 115), top, startX + width + dpToPx(getContext(), 115), startY + dpToPx(getContext(), 64), paint);
    //绘制分割线
    canvas.drawLine(startX + width, startY + dpToPx(getContext(), 32), startX + width + columnSpacing, startY + dpToPx(getContext(), 32), paint); // 第一行 分割
    if (team1Node.promotionEntity != null) {
      drawTeam(canvas, startX + width, startY, team1Node.promotionEntity.getTeam1Logo(), team1Node.promotionEntity.getTeam1Name(), team1Node.promotionEntity.getTeam1Score(), team1Node.promotionEntity.getTeam1BoScoreNum(), "", team1Node.promotionEntity.getWinnerToInt() == 1);
      drawTeam(canvas, startX + width, startY + dpToPx(getContext(), 32), team1Node.promotionEntity.getTeam2Logo(), team1Node.promotionEntity.getTeam2Name(), team1Node.promotionEntity.getTeam2Score(), team1Node.promotionEntity.getTeam2BoScoreNum(), "", team1Node.promotionEntity.getWinnerToInt() == 2);
    }

    // 第一个队连接线的起点
    int endX = startX + width + columnSpacing;
    int endY = startY + dpToPx(getContext(), 32);

    // 绘制第二个队，按总轮数和当前轮次确定纵向间距
    int ys = 0;
    // ys is the extra dp gap between the two boxes of this column. It is chosen from round and
    // from mround, which onDraw passes as round minus one per column already drawn. With the 64dp
    // box added, the listed distances double step by step: 156, 312 and 624dp. Example with round
    // 3, level 2: ys 92 puts the second box 156dp below the first, matching onDraw's 156dp spacing
    // of first-round groups. Combinations not listed leave ys at 0, which puts the second box
    // directly under the first.
    if (this.round == 5) {
      if (mround == 4) {
        ys = 92;
      } else if (mround == 3) {
        ys = 248;
      } else if (mround == 2) {
        ys = 560;
      }
    } else if (this.round == 4) {
      if (mround == 3) {
        ys = 92;
      } else if (mround == 2) {
        ys = 248;
      }
    } else if (this.round == 3) {
      if (mround == 2) {
        ys = 92;
      }
    }

    int secondStartY = startY + dpToPx(getContext(), ys + 64);
    paint.setStrokeWidth(dpToPx(getContext(), 1f));
    paint.setColor(Color.parseColor("#BFA6A6"));
    paint.setStyle(Paint.Style.STROKE);
    // 绘制第二队开始线条
    // 线条
    canvas.drawLine(startX, secondStartY + dpToPx(getContext(), 32f), startX + width + width, secondStartY + dpToPx(getContext(), 32f), paint); // 水平线条

    left = startX + width; // 矩形左上角的x坐标
    top = secondStartY; // 矩形左上角的y坐标
    right = startX + width + columnSpacing; // 矩形右下角的x坐标
    bottom = secondStartY + dpToPx(getContext(), 32); // 矩形右下角的y坐标
    rx = dpToPx(getContext(), 4); // 圆角矩形的x轴半径
    ry = dpToPx(getContext(), 4); // 圆角矩形的y轴半径
    path = BracketShapes.upperHalfPath(left, top, right, bottom, rx, ry, true);
    paintForTeams.setStyle(Paint.Style.FILL);
    paintForTeams.setColor(team2Node.promotionEntity.getWinner() == 1 ? winnerColor : loserColor);
    canvas.drawPath(path, paintForTeams);

    top = secondStartY + dpToPx(getContext(), 32f); // 矩形左上角的y坐标
    bottom = secondStartY + dpToPx(getContext(), 64); // 矩形右下角的y坐标
    rx = dpToPx(getContext(), 4); // 圆角矩形的x轴半径
    ry = dpToPx(getContext(), 4); // 圆角矩形的y轴半径

    path = BracketShapes.lowerHalfPath(left, top, right, bottom, rx, ry, true);
    paintForTeams.setStyle(Paint.Style.FILL);
    paintForTeams.setColor(team2Node.promotionEntity.getWinner() == 2 ? winnerColor : loserColor);
    canvas.drawPath(path, paintForTeams);
    // 画笔

    paintForTeams.setStyle(Paint.Style.STROKE);
    paintForTeams.setColor(Color.parseColor("#BFA6A6"));
    //绘制方框
    top = secondStartY;
    rectf = new RectF(left, top, startX + width + columnSpacing, secondStartY + dpToPx(getContext(), 64));
    canvas.drawRoundRect(rectf, dpToPx(getContext(), 4), dpToPx(getContext(), 4), paintForTeams);
    paint.setStrokeWidth(dpToPx(getContext(), 0.5f));
    paint.setColor(Color.parseColor("#EAE1E1"));
    canvas.drawLine(startX + width + dpToPx(getContext(), 115), top, startX + width + dpToPx(getContext(), 115), secondStartY + dpToPx(getContext(), 64), paint);
    //绘制分割线
    canvas.drawLine(startX + width, secondStartY + dpToPx(getContext(), 32), startX + width + columnSpacing, secondStartY + dpToPx(getContext(), 32), paint); // 第一行 分割
    if (team2Node.promotionEntity != null) {
      drawTeam(canvas, startX + width, secondStartY, team2Node.promotionEntity.getTeam1Logo(), team2Node.promotionEntity.getTeam1Name(), team2Node.promotionEntity.getTeam1Score(), team2Node.promotionEntity.getTeam1BoScoreNum(), "", team2Node.promotionEntity.getWinnerToInt() == 1);
      drawTeam(canvas, startX + width, secondStartY + dpToPx(getContext(), 32), team2Node.promotionEntity.getTeam2Logo(), team2Node.promotionEntity.getTeam2Name(), team2Node.promotionEntity.getTeam2Score(), team2Node.promotionEntity.getTeam2BoScoreNum(), "", team2Node.promotionEntity.getWinnerToInt() == 2);
    }
    // 第二个队连接线的终点
    int secondEndX = startX + width + columnSpacing;
    int secondEndY = secondStartY + dpToPx(getContext(), 32);

    paint.setAntiAlias(true);
    paint.setColor(Color.parseColor("#BFA6A6"));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(dpToPx(getContext(), 1f));
    int nextNodeWidthSpace = dpToPx(getContext(), 5);
    // 绘制线条
    canvas.drawLine(endX, endY, endX + nextNodeWidthSpace, endY, paint); // 连接线水平线条
    canvas.drawLine(endX + nextNodeWidthSpace, endY, secondEndX + nextNodeWidthSpace, secondEndY, paint); // 连接线垂直线条
    canvas.drawLine(secondEndX + nextNodeWidthSpace, secondEndY, secondEndX, secondEndY, paint); // 连接线水平线条
    // As in drawFirstRound, only the first node's parent id decides the next node; a null result
    // removes this pair from the next column.
    BasketballPromotionEntity nextNodeEntity2 = findById(team1Node.promotionEntity.getParentId());
    // The next box's top is endY + ys/2 (integer halving). With ys 92 its midline sits 46 + 32 =
    // 78dp below endY, the midpoint of the 156dp bracket; with ys 0 it sits 32dp below, the
    // midpoint of a 64dp bracket.
    if (nextNodeEntity2 == null) {
      return null;
    }
    //  下一个节点
    return new BasketballPromotionNextNode(nextNodeEntity2, endX + nextNodeWidthSpace, endY + dpToPx(getContext(), ys / 2));
  }

  /**
   * 单个节点绘制
   *
   * @param canvas  画布
   * @param startX  开始位置
   * @param startY  开始位置
   * @param cb_node 只有一个节点的数据
   */
  private void drawSingleNode(Canvas canvas, int startX, int startY, BasketballPromotionNextNode cb_node, int mround) {
    // The image from DrawableIds.mib is drawn 20dp left of the lead-in, either 10dp into the upper
    // row for winner 1 or at 42dp, 10dp into the lower row, for winner 2. Other winner values draw
    // no image. The resource is decoded on every call.
    Bitmap logo = BitmapFactory.decodeResource(getResources(), DrawableIds.mib);
    if (cb_node.promotionEntity.getWinner() == 1) {
      //如果是胜利队伍
      drawLogo(canvas, logo, startX - dpToPx(getContext(), 20), startY + dpToPx(getContext(), 10)); // 队伍A 胜利标志
    } else if (cb_node.promotionEntity.getWinner() == 2) {
      drawLogo(canvas, logo, startX - dpToPx(getContext(), 20), startY + dpToPx(getContext(), 42)); // 队伍B 胜利标志
    }
    // 绘制分界线
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(Color.parseColor("#BFA6A6"));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(dpToPx(getContext(), 1f));

    // Same box layout as the first box in drawBracketConnector, but no bracket and no next node
    // follow.
    int width = dpToPx(getContext(), 6);
    // 绘制线条
    // 线条 1
    canvas.drawLine(startX, startY + dpToPx(getContext(), 32f), startX + width, startY + dpToPx(getContext(), 32f), paint); // 水平线条
    int borderWidthInPixels = dpToPx(getContext(), 0.5f);
    //获取基本用的画笔
    // 画笔
    Paint paintForTeams = new Paint();
    paintForTeams.setAntiAlias(true);
    paintForTeams.setStrokeWidth(borderWidthInPixels);
    // 创建一个矩形区域
    float left = startX + width; // 矩形左上角的x坐标
    float top = startY; // 矩形左上角的y坐标
    float right = startX + width + columnSpacing; // 矩形右下角的x坐标
    float bottom = top + dpToPx(getContext(), 32); // 矩形右下角的y坐标
    float rx = dpToPx(getContext(), 4); // 圆角矩形的x轴半径
    float ry = dpToPx(getContext(), 4); // 圆角矩形的y轴半径
    Path path = BracketShapes.upperHalfPath(left, top, right, bottom, rx, ry, true);
    paintForTeams.setStyle(Paint.Style.FILL);
    paintForTeams.setColor(cb_node.promotionEntity.getWinner() == 1 ? winnerColor : loserColor);
    canvas.drawPath(path, paintForTeams);

    top = startY + dpToPx(getContext(), 32f); // 矩形左上角的y坐标
    bottom = startY + dpToPx(getContext(), 64); // 矩形右下角的y坐标
    rx = dpToPx(getContext(), 4); // 圆角矩形的x轴半径
    ry = dpToPx(getContext(), 4); // 圆角矩形的y轴半径

    path = BracketShapes.lowerHalfPath(left, top, right, bottom, rx, ry, true);
    paintForTeams.setStyle(Paint.Style.FILL);
    paintForTeams.setColor(cb_node.promotionEntity.getWinner() == 2 ? winnerColor : loserColor);
    canvas.drawPath(path, paintForTeams);
    // 画笔

    paintForTeams.setStyle(Paint.Style.STROKE);
    paintForTeams.setColor(Color.parseColor("#BFA6A6"));
    // 矩形坐标
    top = startY;
    RectF rectf = new RectF(left, top, startX + width + columnSpacing, startY + dpToPx(getContext(), 64));
    // 圆角坐标
    canvas.drawRoundRect(rectf, dpToPx(getContext(), 4), dpToPx(getContext(), 4), paintForTeams);
    paint.setStrokeWidth(dpToPx(getContext(), 0.5f));
    paint.setColor(Color.parseColor("#EAE1E1"));
    canvas.drawLine(startX + width + dpToPx(getContext(), 115), top, startX + width + dpToPx(getContext(), 115), startY + dpToPx(getContext(), 64), paint);
    //绘制分割线
    canvas.drawLine(startX + width, startY + dpToPx(getContext(), 32), startX + width + columnSpacing, startY + dpToPx(getContext(), 32), paint); // 第一行 分割
    if (cb_node.promotionEntity != null) {
      drawTeam(canvas, startX + width, startY, cb_node.promotionEntity.getTeam1Logo(), cb_node.promotionEntity.getTeam1Name(), cb_node.promotionEntity.getTeam1Score(), cb_node.promotionEntity.getTeam1BoScoreNum(), "", cb_node.promotionEntity.getWinnerToInt() == 1);
      drawTeam(canvas, startX + width, startY + dpToPx(getContext(), 32), cb_node.promotionEntity.getTeam2Logo(), cb_node.promotionEntity.getTeam2Name(), cb_node.promotionEntity.getTeam2Score(), cb_node.promotionEntity.getTeam2BoScoreNum(), "", cb_node.promotionEntity.getWinnerToInt() == 2);
    }
  }

  /**
   * Draws one 32dp team row with its top-left corner at (startX, startY). The row holds a 14dp
   * logo at (7, 9)dp, the name from 24dp with its baseline 20dp down, the rank at 92dp, and the
   * score centred near 127dp in the column right of the 115dp divider. An empty name and a null
   * score each show "-".
   */
  private void drawTeam(Canvas canvas, int startX, int startY, String icon, String name, Integer score, int bo, String rank, boolean winner) {
    Bitmap teamIcon = getLogo(icon);
    // 绘制队伍图标
    drawLogo(canvas, teamIcon, startX + dpToPx(getContext(), 7), startY + dpToPx(getContext(), 9));
    // 绘制队伍名称
    Paint textPaint = new Paint();
    textPaint.setAntiAlias(true);
    textPaint.setTextSize(dpToPx(getContext(), 11f));
    // Only the name colour depends on winner; rank and score use the same muted colour for both
    // teams.
    textPaint.setColor(winner ? Color.parseColor("#301313") : Color.parseColor("#956A6A"));
    name = TextUtils.isEmpty(name) ? "-" : name;
    // Names wider than 64dp are cut to fit and get an ellipsis appended.
    name = ellipsize(textPaint, name, dpToPx(getContext(), 64));
    canvas.drawText(name, startX + dpToPx(getContext(), 24), startY + dpToPx(getContext(), 8) + dpToPx(getContext(), 12), textPaint);
    //绘制排名
    int rankX = startX + dpToPx(getContext(), 92);
    int rankY = startY + dpToPx(getContext(), 14) + dpToPx(getContext(), 6);
    textPaint.setTextSize(dpToPx(getContext(), 8f));
    textPaint.setColor(Color.parseColor("#956A6A"));
    canvas.drawText(rank, rankX, rankY, textPaint);
    //绘制分数比

    textPaint.setTextSize(dpToPx(getContext(), 11f));
    textPaint.setColor(Color.parseColor("#956A6A"));
    String screeStr = score == null ? "-" : String.valueOf(score);
    // Centre alignment makes the x below the middle of the score text, so scores of any length
    // stay centred in the narrow column.
    textPaint.setTextAlign(Paint.Align.CENTER);

    float textWidth = textPaint.measureText(screeStr);
    canvas.drawText(screeStr, startX + dpToPx(getContext(), 116) + (dpToPx(getContext(), 23) / 2), startY + dpToPx(getContext(), 8) + dpToPx(getContext(), 12), textPaint);
  }

  /**
   * Returns the cached bitmap, or on a miss starts a Glide load and returns the placeholder at
   * once. Each draw before the load completes calls loadLogo again. Empty or null URLs never load,
   * so they keep the placeholder.
   */
  private Bitmap getLogo(String logoUrl) {
    Bitmap logo = bitmapCache.get(logoUrl);
    if (logo != null) {
      return logo;
    } else {
      loadLogo(logoUrl);
    }
    return placeholderBitmap;
  }

  /**
   * Called by every constructor. Sizes and the box width are set in dp here, so they follow the
   * display density at construction time.
   */
  private void init() {
    paint.setAntiAlias(true);
    width = dpToPx(getContext(), 400);
    height = dpToPx(getContext(), 600);
    placeholderBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.common_placeholder_team);
    columnSpacing = dpToPx(getContext(), 139);
  }

  private void loadLogo(String logoUrl) {
    if (TextUtils.isEmpty(logoUrl)) {
      return;
    }
    // Glide loads at 100x100 px. When the bitmap is ready it is cached under its URL, and
    // postInvalidate schedules onDraw, which then finds it through getLogo.
    SimpleTarget<Bitmap> logoTarget = new SimpleTarget<Bitmap>(100, 100) {
      @Override
      public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        bitmapCache.put(logoUrl, resource);
        refresh();
      }
    };
    Glide
      .with(getContext())
      .asBitmap()
      .load(logoUrl)
      .into(logoTarget);
  }


  /**
   * breakText counts how many leading characters fit in maxWidth, and the ellipsis is appended
   * after them, so a cut result can be wider than maxWidth by the ellipsis width. Text that
   * already fits is returned unchanged.
   */
  private String ellipsize(Paint paint, String text, int maxWidth) {
    float originalTextWidth = paint.measureText(text);
    if (originalTextWidth > maxWidth) {
      String ellipsis = "...";
      // 计算可以容纳的文本数量
      int numCharToDraw = paint.breakText(text, 0, text.length(), true, (float) maxWidth, null);
      // 获取可以容纳的文本
      return text.substring(0, numCharToDraw) + ellipsis;
    } else {
      return text;
    }
  }


  private void refresh() {
    // postInvalidate may be called from any thread, unlike invalidate.
    postInvalidate();
  }

  /**
   * 查找唯一的子元素
   */
  public BasketballPromotionEntity findSoleChild(int parentId) {
    // findChildren(0) stops at the first match, so for parent id 0 this returns the first root
    // entity whenever one exists; other ids need exactly one child. The found child's subtree is
    // linked before it is returned.
    List<BasketballPromotionEntity> list = findChildren(parentId);
    if (list != null && list.size() == 1) {
      BasketballPromotionEntity child = list.get(0);
      this.linkChildren(child);
      return child;
    }
    return null;
  }

  /**
   * 查找子元素
   */
  public List<BasketballPromotionEntity> findChildren(int parentId) {
    // Collects entities in list order. For parent id 0 the loop stops after the first hit, so at
    // most one root is returned.
    List<BasketballPromotionEntity> list = new ArrayList<>();
    for (BasketballPromotionEntity en : entities) {
      if (en.getParentId() != parentId) continue;
      list.add(en);
      if (parentId == 0) break;
    }
    return list;
  }

  /**
   * 链接孩子
   */
  public void linkChildren(BasketballPromotionEntity entity) {
    // Links the two children of entity as top and bottom, with the lower lineOrder on top; equal
    // values put the second list item on top. It then recurses into both. Nodes with any other
    // number of children are left unlinked and end the recursion.
    List<BasketballPromotionEntity> list = findChildren(entity.getId());
    if (list != null && list.size() == 2) {
      BasketballPromotionEntity top = list.get(0);
      BasketballPromotionEntity bottom = list.get(1);
      if (top.getLineOrder() < bottom.getLineOrder()) {
        entity.top = top;
        entity.bottom = bottom;
      } else {
        entity.top = bottom;
        entity.bottom = top;
      }
      linkChildren(entity.top);
      linkChildren(entity.bottom);
    }
  }

  /**
   * 查找节点
   */
  public BasketballPromotionEntity findById(int id) {
    // Linear scan returning the first entity with the id, or null.
    for (BasketballPromotionEntity en : entities) {
      if (en.getId() == id) return en;
    }
    return null;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Nothing is drawn until setData has filled roundEntities.
    if (roundEntities == null || roundEntities.size() <= 0) {
      //不需要其他处理了
      return;
    }
    // Working copy: entities are removed from it as their pair is drawn, which leaves
    // roundEntities intact for the next draw.
    CopyOnWriteArrayList<BasketballPromotionEntity> reds = new CopyOnWriteArrayList<>();
    reds.clear();
    reds.addAll(roundEntities);
    CopyOnWriteArrayList<BasketballPromotionNextNode> nextNodes = new CopyOnWriteArrayList<>();
    int hightSpace = 0;
    // The for-each walks the snapshot taken when the loop began, so removeAll inside the loop does
    // not throw; a sibling already drawn with its pair is skipped. The size check ends the loop
    // once reds has been emptied.
    for (BasketballPromotionEntity entity : reds) {
      if (reds.size() <= 0) break;
      if (!reds.contains(entity)) continue;
      // Group order follows the entities list, not lineOrder; the first member is drawn in the
      // upper box.
      List<BasketballPromotionEntity> team1 = findChildren(entity.getParentId());
      // Each group is one sibling pair 136dp tall (two 64dp boxes and an 8dp gap). Group n starts
      // 13 + 156 times n dp down: the third group (n = 2) starts at 325dp, leaving 20dp between
      // groups.
      BasketballPromotionNextNode node5 = drawFirstRound(canvas, dpToPx(getContext(), 13), dpToPx(getContext(), hightSpace * 72 + 13 + hightSpace * 84), team1);
      if (node5 != null) {
        nextNodes.add(node5);
      }
      reds.removeAll(team1);
      hightSpace++;
    }
    // Each later column passes its level to drawBracketConnector as round minus one per column,
    // and the level selects the ys gap there.
    int round2 = round - 1;
    // 绘制第一轮第一组 - 连接线
    CopyOnWriteArrayList<BasketballPromotionNextNode> cb_nodes = new CopyOnWriteArrayList<>();
    // Nodes are joined in consecutive pairs (0,1), (2,3) and so on, and an unpaired last node is
    // not drawn further. Unlike the later columns, a single node here gets no drawSingleNode.
    for (int i = 0; i < nextNodes.size(); i += 2) {
      if (i < nextNodes.size() && (i + 1) < nextNodes.size()) {
        BasketballPromotionNextNode team1Node = nextNodes.get(i);
        BasketballPromotionNextNode team2Node = nextNodes.get(i + 1);
        BasketballPromotionNextNode cb_node = drawBracketConnector(canvas, team1Node.startX, team1Node.startY, team1Node, team2Node, round2);
        if (cb_node != null) {
          cb_nodes.add(cb_node);
        }
      }
    }
    int round3 = round2 - 1;
    // 绘制第一轮第一组 - 连接线
    CopyOnWriteArrayList<BasketballPromotionNextNode> cb_nodes2 = new CopyOnWriteArrayList<>();
    // Two or more nodes are paired as above. Exactly one node is drawn alone with drawSingleNode
    // and leaves the next list empty, so nothing further is drawn.
    if (cb_nodes.size() > 1) {
      for (int i = 0; i < cb_nodes.size(); i += 2) {
        if (i < cb_nodes.size() && (i + 1) < cb_nodes.size()) {
          BasketballPromotionNextNode team1Node = cb_nodes.get(i);
          BasketballPromotionNextNode team2Node = cb_nodes.get(i + 1);
          BasketballPromotionNextNode cb_node = drawBracketConnector(canvas, team1Node.startX, team1Node.startY, team1Node, team2Node, round3);
          if (cb_node != null) {
            cb_nodes2.add(cb_node);
          }
        }
      }
    } else if (cb_nodes.size() == 1) {
      //单独就只有一个节点出现了就直接进入这里了
      BasketballPromotionNextNode cb_node = cb_nodes.get(0);
      drawSingleNode(canvas, cb_node.startX, cb_node.startY, cb_node, round3);
    }
    int round4 = round3 - 1;
    // 绘制第一轮第一组 - 连接线
    CopyOnWriteArrayList<BasketballPromotionNextNode> cb_nodes3 = new CopyOnWriteArrayList<>();
    if (cb_nodes2.size() > 1) {
      for (int i = 0; i < cb_nodes2.size(); i += 2) {
        if (i < cb_nodes2.size() && (i + 1) < cb_nodes2.size()) {
          BasketballPromotionNextNode team1Node = cb_nodes2.get(i);
          BasketballPromotionNextNode team2Node = cb_nodes2.get(i + 1);
          BasketballPromotionNextNode cb_node = drawBracketConnector(canvas, team1Node.startX, team1Node.startY, team1Node, team2Node,round4);
          if (cb_node != null) {
            cb_nodes3.add(cb_node);
          }
        }
      }
    } else if (cb_nodes2.size() == 1) {
      //单独就只有一个节点出现了就直接进入这里了
      BasketballPromotionNextNode cb_node = cb_nodes2.get(0);
      drawSingleNode(canvas, cb_node.startX, cb_node.startY, cb_node, round4);
    }
    int round5 = round4 - 1;

    // This fifth column is the last one handled, and its connector results are not kept.
    if (cb_nodes3.size() > 1) {
      for (int i = 0; i < cb_nodes3.size(); i += 2) {
        if (i < cb_nodes3.size() && (i + 1) < cb_nodes3.size()) {
          BasketballPromotionNextNode team1Node = cb_nodes3.get(i);
          BasketballPromotionNextNode team2Node = cb_nodes3.get(i + 1);
          drawBracketConnector(canvas, team1Node.startX, team1Node.startY, team1Node, team2Node, round5);
        }
      }
    } else if (cb_nodes3.size() == 1) {
      //单独就只有一个节点出现了就直接进入这里了
      BasketballPromotionNextNode cb_node = cb_nodes3.get(0);
      drawSingleNode(canvas, cb_node.startX, cb_node.startY, cb_node, round5);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Measure specs are ignored; the view always reports the width and height fields.
    setMeasuredDimension(width, height);
  }

  /**
   * 设置尺寸
   */
  public void setSize(int w, int h) {
    // Takes effect on the next measure pass; no layout request is made here.
    width = w;
    height = h;
  }

  /**
   * 设置数据
   */
  public void setData(List<BasketballPromotionEntity> list, int round) {
    // When a different list is passed, the previous list is cleared in place, so a caller must not
    // keep using a list it handed over earlier. roundEntities is emptied before it is refilled.
    if (entities != null && entities != list) entities.clear();
    if (roundEntities != null) roundEntities.clear();
    rootEntity = null;
    entities = list;
    this.round = round;
    // A null list skips all lookups and still invalidates, so the view draws nothing.
    if (entities != null) {
      rootEntity = findSoleChild(0);
      // With no root entity the method returns before invalidate, leaving roundEntities empty.
      if (rootEntity == null) return;
    }
    if (entities != null) {
      for (BasketballPromotionEntity en : entities) {
        // Only matches whose roundOrder equals round form the first column; they are then sorted
        // by ascending lineOrder.
        if (en.getRoundOrder() == round) {
          //设置为该轮的数据
          roundEntities.add(en);
        }
      }
      // Exceptions from the comparator or the sort are printed and ignored, which leaves the list
      // in whatever order it had reached.
      try {
        //排序
        Collections.sort(roundEntities, new Comparator<BasketballPromotionEntity>() {
          @Override
          public int compare(BasketballPromotionEntity o1, BasketballPromotionEntity o2) {
            try {
              return o1.getLineOrder() - o2.getLineOrder();
            } catch (Exception e) {
              e.printStackTrace();
            }
            return 0;
          }
        });
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    invalidate();
  }


}
