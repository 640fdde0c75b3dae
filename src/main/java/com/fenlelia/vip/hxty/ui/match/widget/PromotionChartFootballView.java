/*
 * Draws a football knockout bracket onto a Canvas from a flat list of match entities linked by
 * parentId. setData finds the entity with parentId 0, links its subtree through top/bottom, and
 * collects the leftmost-column matches (roundOrder equal to totalRounds) sorted by lineOrder.
 * onDraw draws those matches as sibling pairs. Each pair yields a FootballPromotionNextNode that
 * holds the parent match and an anchor point. The anchors are then folded two at a time, column by
 * column, for up to seven further columns, and drawLoneBracket draws the final when one remains.
 * Team logos load through Glide into bitmapCache, a placeholder is shown until they arrive, and
 * each arrival posts a redraw.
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
import com.fenlelia.vip.baselib.api.data.FootballPromotionEntity;
import com.fenlelia.vip.baselib.api.data.FootballPromotionNextNode;

import skin.ColorUtils;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PromotionChartFootballView extends View {
    /**
     * The first entity whose parentId is 0, with its top/bottom links filled in by linkChildren.
     * It stays null when no such entity exists, and getRootNode exposes it.
     */
    private FootballPromotionEntity rootNode;
    /**
     * Flat list of every match in the bracket. getChildren and findById scan it linearly, so it
     * must be set through setData before onDraw reaches them.
     */
    private List<FootballPromotionEntity> entities;
    /**
     * Matches of the leftmost drawn column, in ascending lineOrder. onDraw works on a copy of this
     * list, and an empty list makes onDraw draw nothing.
     */
    private CopyOnWriteArrayList<FootballPromotionEntity> roundEntities =new CopyOnWriteArrayList<FootballPromotionEntity>();
    /**
     * Round count of the bracket. It selects the leftmost column in setData and the row of the
     * heightSub spacing table in drawBracketConnector.
     */
    private int totalRounds = 0;
    /**
     * Shared paint, used only by drawLogo to blit bitmaps. Every other drawing step creates its
     * own Paint.
     */
    private Paint paint = new Paint();
    /**
     * Size reported by onMeasure. init sets it to 400 by 600dp and setSize overrides it; measure
     * specs are never consulted.
     */
    private int width = 0;
    private int height = 0;
    /**
     * Fill colours for a match row: winnerColor for the row whose team won, loserColor otherwise.
     * Both are resolved once in init through the skin colour helper.
     */
    private int winnerColor;
    private int loserColor;
    /**
     * Logo bitmaps keyed by logo URL, filled by Glide callbacks in requestLogo. Nothing in this
     * class removes entries.
     */
    private Map<String, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Returned by getLogoBitmap while a logo is not yet in the cache.
     */
    private Bitmap placeholderBitmap = null;
    /**
     * Width of every match box, 169dp, computed in setData. It stays 0 until setData reaches that
     * line.
     */
    private int columnWidth = 0;

    private boolean visible = true;

    /**
     * Every constructor finishes with init, so colours, default size and the placeholder exist
     * before the first draw.
     */
    public PromotionChartFootballView(Context context) {
        super(context);
        init();
    }

    public PromotionChartFootballView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PromotionChartFootballView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Only stores the numbers. No requestLayout or invalidate is issued here, so the new size is
     * reported on the next measure pass.
     */
    public void setSize(int w, int h) {
        width = w;
        height = h;
    }

    /**
     * The list handed in by the previous call is replaced, not cleared; the caller's list is not
     * modified, so passing the same list instance again keeps its contents.
     */
    public void setData(List<FootballPromotionEntity> entities, int totalRounds) {
        // The shared column list is emptied so matches from an earlier call never mix with the new
        // ones.
        if (this.roundEntities != null)
            this.roundEntities.clear();
        // Reset first so that a failed lookup leaves rootNode null rather than pointing at the old
        // bracket.
        rootNode = null;
        this.entities = entities;
        this.totalRounds = totalRounds;
        if(entities != null) {
            // getChildren(0) stops at the first entity with parentId 0, so this succeeds whenever
            // any such entity exists. It also links that entity's whole subtree.
            rootNode = getSingleChild(0);
            if(rootNode == null){
                // Leaves roundEntities empty and posts no invalidate, so any later onDraw returns
                // without drawing.
                return;
            }
        }
        // 169dp, for example 507px at density 3. Box interiors are laid out against this width:
        // name area up to 98dp, then score cells at 98, 122 and 146dp.
        columnWidth = dpToPx(getContext(), 169);
        if (entities != null) {
            // The leftmost column holds the matches whose roundOrder equals totalRounds, so the
            // highest roundOrder is the earliest round drawn.
            for (FootballPromotionEntity e : entities) {
                if (e.getRoundOrder() == totalRounds) {
                    roundEntities.add(e);
                }
            }
            try {
                // Ascending lineOrder puts the list in top-to-bottom order. onDraw takes pairs in
                // this order, which sets their vertical slots.
                Collections.sort(roundEntities, new Comparator<FootballPromotionEntity>(){

                    @Override
                    public int compare(FootballPromotionEntity o1, FootballPromotionEntity o2) {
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
        // Requests a redraw so onDraw lays out the new bracket.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view always reports the stored width and height, whatever the parent offers.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (roundEntities == null || roundEntities.size() <= 0) {
            return;
        }
        // The copy lets removeAll below discard drawn pairs without touching roundEntities, which
        // later draws still need.
        CopyOnWriteArrayList<FootballPromotionEntity> currentRoundData = new CopyOnWriteArrayList<>();
        currentRoundData.clear();
        currentRoundData.addAll(roundEntities);
        // Level passed to drawBracketConnector for the first folding column. It drops by one per
        // column and picks the heightSub spacing there.
        int bracketLevel = totalRounds - 1;
        int pairOrderIndex = 0;
        CopyOnWriteArrayList<FootballPromotionNextNode> list1 = new CopyOnWriteArrayList<>();
        // The loop walks a snapshot; drawn pairs are removed from the working list
        for (FootballPromotionEntity node : currentRoundData) {
            if (currentRoundData.size() <= 0) {
                break;
            }
            if (!currentRoundData.contains(node)) {
                continue;
            }
            // Siblings sharing this match's parent, in entities list order, are the two matches
            // that feed the same next-round match. For parentId 0, getChildren returns only one
            // entity, so no pair is drawn.
            List<FootballPromotionEntity> pairs = getChildren(node.getParentId());
            int startX = dpToPx(getContext(), 13);
            // Each pair slot is 156dp tall (72 + 84): two 64dp boxes 8dp apart make 136dp, plus a
            // 20dp gap. For example, the third pair (index 2) starts at 13 + 312 = 325dp.
            int startY = dpToPx(getContext(), 13 + pairOrderIndex * 72 + pairOrderIndex * 84);
            // With fewer than two siblings nothing is drawn and no anchor is added, but
            // pairOrderIndex still advances, leaving that slot blank.
            if (pairs != null && pairs.size() >= 2) {
                FootballPromotionNextNode n = drawMatchPair(canvas, startX, startY, pairs);
                if (n != null) {
                    list1.add(n);
                }
            }
            // Dropping both siblings makes the loop skip the partner through the contains check
            // when the snapshot iterator reaches it.
            currentRoundData.removeAll(pairs);
            pairOrderIndex++;
        }
        // Each folding stage takes anchors in consecutive pairs (0,1), (2,3) and so on, draws
        // their two parent boxes, and collects the grandparent anchors for the next stage. An odd
        // last anchor is skipped, and a single anchor is drawn as the final. For example, 8 drawn
        // pairs give list1 8, list2 4, list3 2 and list4 1, which drawLoneBracket then draws.
        CopyOnWriteArrayList<FootballPromotionNextNode> list2 = new CopyOnWriteArrayList<>();
        if (list1.size() > 1) {
            for (int i = 0; i < list1.size(); i += 2) {
                if (i<list1.size() && (i + 1) < list1.size()) {
                    FootballPromotionNextNode node1 = list1.get(i);
                    FootballPromotionNextNode node2 = list1.get(i + 1);
                    // Only node1's coordinates are passed. node2's box is placed relative to node1
                    // using the column spacing, not at node2's own anchor.
                    FootballPromotionNextNode n = drawBracketConnector(canvas, node1.startX, node1.startY,  node1, node2, bracketLevel);
                    if (n != null) {
                        list2.add(n);
                    }
                }
            }
        } else if (list1.size() == 1) {
            FootballPromotionNextNode node = list1.get(0);
            drawLoneBracket(canvas, node.startX, node.startY,  node, bracketLevel);
        }
        // The next column uses the next lower level, so a larger heightSub spreads its boxes twice
        // as far apart.
        bracketLevel = bracketLevel - 1;
        CopyOnWriteArrayList<FootballPromotionNextNode> list3 = new CopyOnWriteArrayList<>();
        if (list2.size() > 1) {
            for (int i = 0; i < list2.size(); i += 2) {
                if (i<list2.size() && (i + 1) < list2.size()) {
                    FootballPromotionNextNode node1 = list2.get(i);
                    FootballPromotionNextNode node2 = list2.get(i + 1);
                    FootballPromotionNextNode n = drawBracketConnector(canvas, node1.startX, node1.startY,  node1, node2, bracketLevel);
                    if (n != null) {
                        list3.add(n);
                    }
                }
            }
        } else if (list2.size() == 1) {
            FootballPromotionNextNode node = list2.get(0);
            drawLoneBracket(canvas, node.startX, node.startY,  node, bracketLevel);
        }
        bracketLevel = bracketLevel - 1;
        CopyOnWriteArrayList<FootballPromotionNextNode> list4 = new CopyOnWriteArrayList<>();
        if (list3.size() > 1) {
            for (int i = 0; i < list3.size(); i += 2) {
                if (i<list3.size() && (i + 1) < list3.size()) {
                    FootballPromotionNextNode node1 = list3.get(i);
                    FootballPromotionNextNode node2 = list3.get(i + 1);
                    FootballPromotionNextNode n = drawBracketConnector(canvas, node1.startX, node1.startY,  node1, node2, bracketLevel);
                    if (n != null) {
                        list4.add(n);
                    }
                }
            }
        } else if (list3.size() == 1) {
            FootballPromotionNextNode node = list3.get(0);
            drawLoneBracket(canvas, node.startX, node.startY,  node, bracketLevel);
        }
        bracketLevel = bracketLevel - 1;
        CopyOnWriteArrayList<FootballPromotionNextNode> list5 = new CopyOnWriteArrayList<>();
        if (list4.size() > 1) {
            for (int i = 0; i < list4.size(); i += 2) {
                if (i<list4.size() && (i + 1) < list4.size()) {
                    FootballPromotionNextNode node1 = list4.get(i);
                    FootballPromotionNextNode node2 = list4.get(i + 1);
                    FootballPromotionNextNode n = drawBracketConnector(canvas, node1.startX, node1.startY,  node1, node2, bracketLevel);
                    if (n != null) {
                        list5.add(n);
                    }
                }
            }
        } else if (list4.size() == 1) {
            FootballPromotionNextNode node = list4.get(0);
            drawLoneBracket(canvas, node.startX, node.startY,  node, bracketLevel);
        }
        bracketLevel = bracketLevel - 1;
        CopyOnWriteArrayList<FootballPromotionNextNode> list6 = new CopyOnWriteArrayList<>();
        if (list5.size() > 1) {
            for (int i = 0; i < list5.size(); i += 2) {
                if (i<list5.size() && (i + 1) < list5.size()) {
                    FootballPromotionNextNode node1 = list5.get(i);
                    FootballPromotionNextNode node2 = list5.get(i + 1);
                    FootballPromotionNextNode n = drawBracketConnector(canvas, node1.startX, node1.startY,  node1, node2, bracketLevel);
                    if (n != null) {
                        list6.add(n);
                    }
                }
            }
        } else if (list5.size() == 1) {
            FootballPromotionNextNode node = list5.get(0);
            drawLoneBracket(canvas, node.startX, node.startY,  node, bracketLevel);
        }
        bracketLevel = bracketLevel - 1;
        // list7 is the last collected stage; results produced from it are not kept.
        CopyOnWriteArrayList<FootballPromotionNextNode> list7 = new CopyOnWriteArrayList<>();
        if (list6.size() > 1) {
            for (int i = 0; i < list6.size(); i += 2) {
                if (i<list6.size() && (i + 1) < list6.size()) {
                    FootballPromotionNextNode node1 = list6.get(i);
                    FootballPromotionNextNode node2 = list6.get(i + 1);
                    FootballPromotionNextNode n = drawBracketConnector(canvas, node1.startX, node1.startY,  node1, node2, bracketLevel);
                    if (n != null) {
                        list7.add(n);
                    }
                }
            }
        } else if (list6.size() == 1) {
            FootballPromotionNextNode node = list6.get(0);
            drawLoneBracket(canvas, node.startX, node.startY,  node, bracketLevel);
        }
        bracketLevel = bracketLevel - 1;

       // Final folding stage: connector results are discarded here. A final box is drawn only when
       // a single anchor remains.
       if (list7.size() > 1) {
            for (int i = 0; i < list7.size(); i += 2) {
                if (i<list7.size() && (i + 1) < list7.size()) {
                    FootballPromotionNextNode node1 = list7.get(i);
                    FootballPromotionNextNode node2 = list7.get(i + 1);
                    drawBracketConnector(canvas, node1.startX, node1.startY,  node1, node2, bracketLevel);
                }
            }
        } else if (list7.size() == 1) {
            FootballPromotionNextNode node = list7.get(0);
            drawLoneBracket(canvas, node.startX, node.startY,  node, bracketLevel);
        }
    }
    /**
     * Rescales the bitmap to 14dp square on every call. drawBitmap takes the two coordinates as
     * the left and top edges of the image. A null bitmap draws nothing.
     */
    private void drawLogo(Canvas canvas, Bitmap bitmap, float centerX, float centerY) {
        if(bitmap != null) {
            int width = dpToPx(getContext(), 14);
            int height = dpToPx(getContext(), 14);
            Bitmap scaled = BracketShapes.scaleBitmap(bitmap, width, height);
            canvas.drawBitmap(scaled, centerX, centerY, paint);
        }
    }

    /**
     * Draws the two first-column boxes of one sibling pair, with pairs[0] above and pairs[1] 72dp
     * lower, plus the bracket joining them. It returns an anchor carrying their parent match.
     * pairs must hold at least two entries.
     */
    private FootballPromotionNextNode drawMatchPair(Canvas canvas, int startX, int startY, List<FootballPromotionEntity> pairs) {
        FootballPromotionEntity top = pairs.get(0);
        FootballPromotionEntity bottom = pairs.get(1);

        // 0.5dp rounds through dpToPx, for example to 1px at density 1 and to 2px at density 3.
        int borderWidth = dpToPx(getContext(), 0.5f);
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_bfc5d1_1affffff));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(dpToPx(getContext(), 1));

        Paint p1 = new Paint();
        p1.setAntiAlias(true);
        p1.setColor(Color.GREEN);
        p1.setStrokeWidth(borderWidth);

        // Upper row of the first box, from 0 to 32dp below startY, shaped by
        // BracketShapes.topRoundedPath with 4dp radii.
        Path topPath = BracketShapes.topRoundedPath(startX, startY, startX + columnWidth, startY + dpToPx(getContext(), 32), dpToPx(getContext(), 4), dpToPx(getContext(), 4), true);
        p1.setStyle(Paint.Style.FILL);
        // Winner code 1 highlights the upper row and code 2 the lower row. Any other value leaves
        // both rows in loserColor.
        p1.setColor(top.getWinner() == 1 ? winnerColor : loserColor);
        canvas.drawPath(topPath, p1);

        Path bottomPath = BracketShapes.bottomRoundedPath(startX, startY + dpToPx(getContext(), 32), startX + columnWidth, startY + dpToPx(getContext(), 64), dpToPx(getContext(), 4), dpToPx(getContext(), 4), true);
        p1.setStyle(Paint.Style.FILL);
        p1.setColor(top.getWinner() == 2 ? winnerColor : loserColor);
        canvas.drawPath(bottomPath, p1);

        p1.setStyle(Paint.Style.STROKE);
        p1.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_bfc5d1_1affffff));
        // The outline is drawn after both fills so it stays visible over them.
        RectF rect = new RectF(startX, startY, startX + columnWidth, startY + dpToPx(getContext(), 64));
        canvas.drawRoundRect(rect, dpToPx(getContext(), 4), dpToPx(getContext(), 4), p1);

        p.setStrokeWidth(dpToPx(getContext(), 0.5f));
        p.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_EEEEEE_0AFFFFFF));
        // The vertical divider at 98dp separates the name area from the score cells. The
        // horizontal line at 32dp splits the two team rows.
        canvas.drawLine(startX+ dpToPx(getContext(), 98), startY, startX + dpToPx(getContext(), 98), startY + dpToPx(getContext(), 64), p);
        canvas.drawLine(startX, startY + dpToPx(getContext(), 32), startX + columnWidth, startY + dpToPx(getContext(), 32), p);

        drawTeam(canvas, startX, startY, top.getTeam1Logo(), top.getTeam1Name(), top.getTeam1BoScore(), top.getTeam1Score(), top.getPromotionMode(), top.getWinner() == 1);
        drawTeam(canvas, startX, startY + dpToPx(getContext(), 32), top.getTeam2Logo(), top.getTeam2Name(), top.getTeam2BoScore(), top.getTeam2Score(), top.getPromotionMode(), top.getWinner() == 2);


        // Right edge and vertical middle of the first box, where its outgoing connector starts.
        int endX = startX + columnWidth;
        int endY = startY + dpToPx(getContext(), 32);


        // The second box begins 72dp below the first, leaving an 8dp gap under the first box's
        // 64dp.
        Path topPath1 = BracketShapes.topRoundedPath(startX, startY + dpToPx(getContext(), 72), startX + columnWidth, startY + dpToPx(getContext(), 32) + dpToPx(getContext(), 72), dpToPx(getContext(), 4), dpToPx(getContext(), 4), true);
        p1.setStyle(Paint.Style.FILL);
        p1.setColor(bottom.getWinner() == 1 ? winnerColor : loserColor);
        canvas.drawPath(topPath1, p1);

        Path bottomPath2 = BracketShapes.bottomRoundedPath(startX, startY + dpToPx(getContext(), 32) + dpToPx(getContext(), 72), startX + columnWidth, startY + dpToPx(getContext(), 64) + dpToPx(getContext(), 72), dpToPx(getContext(), 4), dpToPx(getContext(), 4), true);
        p1.setStyle(Paint.Style.FILL);
        p1.setColor(bottom.getWinner() == 2 ? winnerColor : loserColor);
        canvas.drawPath(bottomPath2, p1);

        p1.setStyle(Paint.Style.STROKE);
        p1.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_bfc5d1_1affffff));
        RectF rect2 = new RectF(startX, startY+ dpToPx(getContext(), 72), startX + columnWidth, startY + dpToPx(getContext(), 64)+ dpToPx(getContext(), 72));
        canvas.drawRoundRect(rect2, dpToPx(getContext(), 4), dpToPx(getContext(), 4), p1);

        p.setStrokeWidth(dpToPx(getContext(), 0.5f));
        p.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_EEEEEE_0AFFFFFF));
        canvas.drawLine(startX + dpToPx(getContext(), 98), startY  +dpToPx(getContext(), 72), startX + dpToPx(getContext(), 98), startY+ dpToPx(getContext(), 64) +dpToPx(getContext(), 72), p);
        canvas.drawLine(startX, startY + dpToPx(getContext(), 32)+ dpToPx(getContext(), 72), startX + columnWidth, startY + dpToPx(getContext(), 32)+ dpToPx(getContext(), 72), p);

        if (bottom != null) {
            drawTeam(canvas, startX, startY + dpToPx(getContext(), 72), bottom.getTeam1Logo(), bottom.getTeam1Name(), bottom.getTeam1BoScore(), bottom.getTeam1Score(), bottom.getPromotionMode(), bottom.getWinner() == 1);
            drawTeam(canvas, startX, startY + dpToPx(getContext(), 72) + dpToPx(getContext(), 32), bottom.getTeam2Logo(), bottom.getTeam2Name(), bottom.getTeam2BoScore(), bottom.getTeam2Score(), bottom.getPromotionMode(), bottom.getWinner() == 2);
        }
        int endX2 = startX + columnWidth;
        // Middle of the second box, 104dp below startY.
        int endY3 = startY + dpToPx(getContext(), 72) + dpToPx(getContext(), 32);

        p.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_bfc5d1_1affffff));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(dpToPx(getContext(), 1));
        // The bracket runs 5dp right from the first box's middle, down to the second box's middle,
        // and back left. It joins the two boxes at x = endX + 5dp.
        canvas.drawLine(endX, endY, endX + dpToPx(getContext(), 5), endY, p);
        canvas.drawLine(endX + dpToPx(getContext(), 5), endY, endX2 + dpToPx(getContext(), 5), endY3, p);
        canvas.drawLine(endX2 + dpToPx(getContext(), 5), endY3, endX2, endY3, p);

        // The parent is looked up from pairs[0] only, since both siblings share it. findById
        // returns null when no entity carries that id.
        FootballPromotionEntity e = findById(pairs.get(0).getParentId());
        // The anchor sits on the bracket line at startY + 36dp. The next column draws its box with
        // its top there, so the box middle lands at 36 + 32 = 68dp, halfway between the pair's
        // middles at 32dp and 104dp.
        return new FootballPromotionNextNode(e,endX + dpToPx(getContext(), 5), endY + dpToPx(getContext(), 4));
    }

    /**
     * Draws one next-column box for node1 at its anchor and one for node2 further down, joins
     * them, and returns an anchor for their shared parent. round picks the vertical distance
     * between the two boxes.
     */
    private FootballPromotionNextNode drawBracketConnector(Canvas canvas, int startX, int startY,  FootballPromotionNextNode node1, FootballPromotionNextNode node2, int round) {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_bfc5d1_1affffff));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dpToPx(getContext(), 1));

        // Horizontal inset of 6dp. The lead-in line runs from the anchor to the box's left edge,
        // so the box spans startX + 6dp to startX + 175dp.
        int totalHeight = dpToPx(getContext(), 6);

        // Lead-in at the box's vertical middle, meeting the previous column's bracket line.
        canvas.drawLine(startX, startY + dpToPx(getContext(), 32), startX + totalHeight, startY + dpToPx(getContext(), 32), mPaint);

        int borderWidth = dpToPx(getContext(), 0.5f);
        Paint p1 = new Paint();
        p1.setAntiAlias(true);
        p1.setStrokeWidth(borderWidth);
        Path topPath0 = BracketShapes.topRoundedPath(startX + totalHeight, startY, startX + totalHeight + columnWidth, startY + dpToPx(getContext(), 32), dpToPx(getContext(), 4), dpToPx(getContext(), 4), true);
        p1.setStyle(Paint.Style.FILL);
        p1.setColor(node1.promotionEntity.getWinner() == 1 ? winnerColor : loserColor);
        canvas.drawPath(topPath0, p1);

        Path bottomPath0 = BracketShapes.bottomRoundedPath(startX + totalHeight, startY + dpToPx(getContext(), 32), startX + totalHeight + columnWidth, startY + dpToPx(getContext(), 64), dpToPx(getContext(), 4), dpToPx(getContext(), 4), true);
        p1.setStyle(Paint.Style.FILL);
        p1.setColor(node1.promotionEntity.getWinner() == 2 ? winnerColor : loserColor);
        canvas.drawPath(bottomPath0, p1);

        p1.setStyle(Paint.Style.STROKE);
        mPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_bfc5d1_1affffff));


        RectF rect3 = new RectF(startX + totalHeight, startY, startX + totalHeight + columnWidth, startY + dpToPx(getContext(), 64));
        canvas.drawRoundRect(rect3, dpToPx(getContext(), 4), dpToPx(getContext(), 4), p1);

        mPaint.setStrokeWidth(dpToPx(getContext(), 0.5f));
        mPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_EEEEEE_0AFFFFFF));
        canvas.drawLine(startX + totalHeight + dpToPx(getContext(), 98), startY, startX + totalHeight + dpToPx(getContext(), 98), startY + dpToPx(getContext(), 64), mPaint);
        canvas.drawLine(startX + totalHeight, startY + dpToPx(getContext(), 32), startX + totalHeight + columnWidth, startY + dpToPx(getContext(), 32), mPaint);


        if (node1.promotionEntity != null) {
            drawTeam(canvas, startX + totalHeight, startY, node1.promotionEntity.getTeam1Logo(), node1.promotionEntity.getTeam1Name(), node1.promotionEntity.getTeam1BoScore(), node1.promotionEntity.getTeam1Score(), node1.promotionEntity.getPromotionMode(), node1.promotionEntity.getWinner() == 1);
            drawTeam(canvas, startX + totalHeight, startY + dpToPx(getContext(), 32), node1.promotionEntity.getTeam2Logo(), node1.promotionEntity.getTeam2Name(), node1.promotionEntity.getTeam2BoScore(), node1.promotionEntity.getTeam2Score(), node1.promotionEntity.getPromotionMode(), node1.promotionEntity.getWinner() == 2);

        }

        int endX = startX + totalHeight + columnWidth;
        int endY = startY + dpToPx(getContext(), 32);
        // Vertical gap between the two boxes of this column, depending on bracket size and round
        int heightSub = 0;
        // Each value equals the distance between consecutive boxes in that column minus the 64dp
        // box height. That distance starts at 156dp between first-column pairs and doubles each
        // column (156, 312, 624, 1248, 2496), giving 92, 248, 560, 1184 and 2432. Combinations
        // outside the table keep 0, so node2's box starts right at node1's bottom edge.
        if (totalRounds == 7) {
            if (round == 6) {
                heightSub = 92;
            } else if(round == 5) {
                heightSub = 248;
            } else if(round == 4) {
                heightSub = 560;
            } else if(round == 3) {
                heightSub = 1184;
            } else if(round == 2) {
                heightSub = 2432;
            }
        } else if (totalRounds == 6) {
            if (round == 5) {
                heightSub = 92;
            } else if(round == 4) {
                heightSub = 248;
            } else if(round == 3) {
                heightSub = 560;
            } else if(round == 2) {
                heightSub = 1184;
            }
        } else if (totalRounds == 5) {
            if (round == 4) {
                heightSub = 92;
            } else if(round == 3) {
                heightSub = 248;
            } else if(round == 2) {
                heightSub = 560;
            }
        } else if (totalRounds == 4) {
            if (round == 3) {
                heightSub = 92;
            } else if(round == 2) {
                heightSub = 248;
            }
        } else if (totalRounds == 3) {
            if (round == 2) {
                heightSub = 92;
            }
        }
        // startY moves to the top of node2's box. For example, with heightSub 92 it moves 156dp
        // down, matching the first-column pair spacing.
        startY = startY + dpToPx(getContext(), 64 + heightSub);
        mPaint.setStrokeWidth(dpToPx(getContext(), 1));
        mPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_bfc5d1_1affffff));
        mPaint.setStyle(Paint.Style.STROKE);
        // node2's lead-in spans 12dp from startX, running 6dp past the box's left edge.
        canvas.drawLine(startX, startY + dpToPx(getContext(), 32), startX + totalHeight + totalHeight, startY + dpToPx(getContext(), 32), mPaint);

        Path topPath = BracketShapes.topRoundedPath(startX + totalHeight, startY, startX + totalHeight + columnWidth, startY + dpToPx(getContext(), 32), dpToPx(getContext(), 4), dpToPx(getContext(), 4), true);
        p1.setStyle(Paint.Style.FILL);
        p1.setColor(node2.promotionEntity.getWinner() == 1 ? winnerColor : loserColor);
        canvas.drawPath(topPath, p1);

        Path bottomPath = BracketShapes.bottomRoundedPath(startX + totalHeight, startY + dpToPx(getContext(), 32), startX + totalHeight + columnWidth, startY + dpToPx(getContext(), 64), dpToPx(getContext(), 4), dpToPx(getContext(), 4), true);
        p1.setStyle(Paint.Style.FILL);
        p1.setColor(node2.promotionEntity.getWinner() == 2 ? winnerColor : loserColor);
        canvas.drawPath(bottomPath, p1);

        p1.setStyle(Paint.Style.STROKE);
        p1.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_bfc5d1_1affffff));

        RectF rect4 = new RectF(startX + totalHeight, startY, startX + totalHeight + columnWidth, startY + dpToPx(getContext(), 64));
        canvas.drawRoundRect(rect4, dpToPx(getContext(), 4), dpToPx(getContext(), 4), p1);

        mPaint.setStrokeWidth(dpToPx(getContext(), 0.5f));
        mPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_EEEEEE_0AFFFFFF));
        canvas.drawLine(startX + totalHeight + dpToPx(getContext(), 98), startY, startX + totalHeight + dpToPx(getContext(), 98), startY + dpToPx(getContext(), 64), mPaint);
        canvas.drawLine(startX + totalHeight, startY + dpToPx(getContext(), 32), startX + totalHeight + columnWidth, startY + dpToPx(getContext(), 32), mPaint);

        if (node2.promotionEntity != null) {
            drawTeam(canvas, startX + totalHeight, startY, node2.promotionEntity.getTeam1Logo(), node2.promotionEntity.getTeam1Name(), node2.promotionEntity.getTeam1BoScore(), node2.promotionEntity.getTeam1Score(), node2.promotionEntity.getPromotionMode(), node2.promotionEntity.getWinner() == 1);
            drawTeam(canvas, startX + totalHeight, startY + dpToPx(getContext(), 32), node2.promotionEntity.getTeam2Logo(), node2.promotionEntity.getTeam2Name(), node2.promotionEntity.getTeam2BoScore(), node2.promotionEntity.getTeam2Score(), node2.promotionEntity.getPromotionMode(), node2.promotionEntity.getWinner() == 2);

        }

        // Middle of node2's box, the lower end of the outgoing bracket.
        int endX2 = startX + totalHeight + columnWidth;
        int endY2 = startY + dpToPx(getContext(), 32);


        mPaint.setAntiAlias(true);
        // The outgoing bracket here uses the EEEEEE skin colour, unlike the bracket drawn in
        // drawMatchPair.
        mPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_EEEEEE_0AFFFFFF));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dpToPx(getContext(), 1));
        canvas.drawLine(endX, endY, endX + dpToPx(getContext(), 5), endY, mPaint);
        canvas.drawLine(endX + dpToPx(getContext(), 5), endY, endX2 + dpToPx(getContext(), 5), endY2, mPaint);
        canvas.drawLine(endX2 + dpToPx(getContext(), 5), endY2, endX2, endY2, mPaint);

        // The shared parent is found through node1 only. When none exists, the caller drops the
        // null and the next stage receives fewer anchors.
        FootballPromotionEntity e = findById(node1.promotionEntity.getParentId());
        if (e != null) {
            // The y value is endY plus half of heightSub, in dp, using integer division. The next
            // box's middle then lies 32dp lower, at endY + (64 + heightSub)/2, halfway to endY2.
            // For example, heightSub 92 gives a middle 78dp down, halfway across 156dp.
            return new FootballPromotionNextNode(e,endX + dpToPx(getContext(), 5), endY + dpToPx(getContext(), heightSub / 2));
        } else {
            return null;
        }
    }

    /**
     * Draws the single final box, with an image beside the winner's row. It has no outgoing
     * bracket and returns nothing, so folding ends here. The image is decoded from resources on
     * every call.
     */
    private void drawLoneBracket(Canvas canvas, int startX, int startY,  FootballPromotionNextNode node1, int round) {
        Bitmap mib = BitmapFactory.decodeResource(getResources(), DrawableIds.mib);
        // The image sits 20dp left of startX. It is 10dp down for winner code 1 (upper row) and
        // 42dp down (32 + 10) for code 2 (lower row). Other codes draw no image.
        if (node1.promotionEntity.getWinner() == 1) {
            drawLogo(canvas, mib, startX - dpToPx(getContext(), 20), startY + dpToPx(getContext(), 10));
        } else if (node1.promotionEntity.getWinner() == 2) {
            drawLogo(canvas, mib, startX - dpToPx(getContext(), 20), startY + dpToPx(getContext(), 42));
        }
        // The local copy keeps the box width equal to the other columns.
        int columnWidth = this.columnWidth;

        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_bfc5d1_1affffff));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dpToPx(getContext(), 1));

        int totalHeight = dpToPx(getContext(), 6);

        canvas.drawLine(startX, startY + dpToPx(getContext(), 32), startX + totalHeight, startY + dpToPx(getContext(), 32), mPaint);

        int borderWidth = dpToPx(getContext(), 0.5f);
        Paint p2 = new Paint();
        p2.setAntiAlias(true);
        p2.setStrokeWidth(borderWidth);
        Path topPath0 = BracketShapes.topRoundedPath(startX + totalHeight, startY, startX + totalHeight + columnWidth, startY + dpToPx(getContext(), 32), dpToPx(getContext(), 4), dpToPx(getContext(), 4), true);
        p2.setStyle(Paint.Style.FILL);
        p2.setColor(node1.promotionEntity.getWinner() == 1 ? winnerColor : loserColor);
        canvas.drawPath(topPath0, p2);

        Path bottomPath0 = BracketShapes.bottomRoundedPath(startX + totalHeight, startY + dpToPx(getContext(), 32), startX + totalHeight + columnWidth, startY + dpToPx(getContext(), 64), dpToPx(getContext(), 4), dpToPx(getContext(), 4), true);
        p2.setStyle(Paint.Style.FILL);
        p2.setColor(node1.promotionEntity.getWinner() == 2 ? winnerColor : loserColor);
        canvas.drawPath(bottomPath0, p2);

        p2.setStyle(Paint.Style.STROKE);
        p2.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_bfc5d1_1affffff));

        RectF rect5 = new RectF(startX + totalHeight, startY, startX + totalHeight + columnWidth, startY + dpToPx(getContext(), 64));
        canvas.drawRoundRect(rect5, dpToPx(getContext(), 4), dpToPx(getContext(), 4), p2);

        mPaint.setStrokeWidth(dpToPx(getContext(), 0.5f));
        mPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_EEEEEE_0AFFFFFF));
        canvas.drawLine(startX + totalHeight + dpToPx(getContext(), 98), startY, startX + totalHeight + dpToPx(getContext(), 98), startY + dpToPx(getContext(), 64), mPaint);
        canvas.drawLine(startX + totalHeight, startY + dpToPx(getContext(), 32), startX + totalHeight + columnWidth, startY + dpToPx(getContext(), 32), mPaint);

        if (node1.promotionEntity != null) {
            // Same layout as drawTeam but passes true as the last argument.
            drawTeamWithBadge(canvas, startX + totalHeight, startY, node1.promotionEntity.getTeam1Logo(), node1.promotionEntity.getTeam1Name(), node1.promotionEntity.getTeam1BoScore(), node1.promotionEntity.getTeam1Score(), node1.promotionEntity.getPromotionMode(), node1.promotionEntity.getWinner() == 1, true);
            drawTeamWithBadge(canvas, startX + totalHeight, startY + dpToPx(getContext(), 32), node1.promotionEntity.getTeam2Logo(), node1.promotionEntity.getTeam2Name(), node1.promotionEntity.getTeam2BoScore(), node1.promotionEntity.getTeam2Score(), node1.promotionEntity.getPromotionMode(), node1.promotionEntity.getWinner() == 2, true);
        }
    }

    /**
     * Variant used in every column but the final, passing false as the last argument.
     */
    private void drawTeam(Canvas canvas, int startX, int offsetY, String teamLogo, String teamName,List<Integer> list_boscore, Integer score, String score1, boolean isWinner) {
        drawTeamWithBadge(canvas, startX, offsetY, teamLogo, teamName, list_boscore, score, score1, isWinner, false);
    }

    /**
     * Lays out one 32dp team row: a 14dp logo at 7dp from the left and 9dp down (9 + 14 + 9 = 32),
     * the name from 24dp, then three centred cells at 98, 122 and 146dp. All text uses a baseline
     * 20dp below the row top.
     */
    private void drawTeamWithBadge(Canvas canvas, int startX, int offsetY, String teamLogo, String teamName,List<Integer> list_boscore, Integer score, String score1, boolean isWinner, boolean isFinal) {
        Bitmap bitmap = getLogoBitmap(teamLogo);
        drawLogo(canvas, bitmap, startX + dpToPx(getContext(), 7), offsetY + dpToPx(getContext(), 9));

        // The mode badge appears only on the winning row. Empty text, and "null" or "n" in any
        // letter case, count as no mode.
        if (isWinner && !TextUtils.isEmpty(score1) && !"null".equalsIgnoreCase(score1) && !"n".equalsIgnoreCase(score1)) {
            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            paint2.setColor(Color.parseColor("#ff5858"));
            paint2.setStyle(Paint.Style.FILL);
            // An 8 by 9dp tag in the row's top-left corner. The rounded rect rounds all corners,
            // and the plain rect over its top 5dp squares off the upper ones.
            RectF rect = new RectF(startX + dpToPx(getContext(), 3), offsetY, startX + dpToPx(getContext(), 11), offsetY + dpToPx(getContext(), 9));
            canvas.drawRoundRect(rect, dpToPx(getContext(), 4), dpToPx(getContext(), 4), paint2);
            canvas.drawRect(new RectF(startX + dpToPx(getContext(), 3), offsetY, startX + dpToPx(getContext(), 11), offsetY + dpToPx(getContext(), 5)), paint2);

            paint2.setColor(Color.parseColor("#ffffff"));
            paint2.setTextSize(dpToPx(getContext(), 6));
            canvas.drawText(score1, startX + dpToPx(getContext(), 5), offsetY + dpToPx(getContext(), 6), paint2);
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(dpToPx(getContext(), 11));
        paint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_2C2A29_E5FFFFFF));
        // An empty or null name is drawn as "-" so the row never shows blank.
        teamName = TextUtils.isEmpty(teamName) ? "-" : teamName;
        // 64dp keeps the name between its 24dp start and the 98dp divider (24 + 64 = 88).
        String teamNameText = ellipsize(paint, teamName, dpToPx(getContext(),64));
        canvas.drawText(teamNameText,
                startX + dpToPx(getContext(), 24),
                offsetY + dpToPx(getContext(), 8) + dpToPx(getContext(), 12),
                paint);
        paint.setTextSize(dpToPx(getContext(), 11));
        paint.setColor(Color.parseColor("#888888"));
        // A null list draws nothing in the first two cells. Entries 0 and 1 fill the cells at 98dp
        // and 122dp, and a missing or null entry shows "-".
        if(list_boscore != null){
            String bo_score = "-";
            if(list_boscore.size()>=1 && list_boscore.get(0) != null){
                bo_score = String.valueOf(list_boscore.get(0));
            }
            paint.setTextAlign(Paint.Align.CENTER);
            // With CENTER alignment, x is the cell start plus half of the 23dp cell width,
            // converted to px first and halved by integer division.
            canvas.drawText(bo_score, startX + dpToPx(getContext(), 98) + dpToPx(getContext(), 23) / 2, offsetY + dpToPx(getContext(), 8) + dpToPx(getContext(), 12), paint);

            bo_score = "-";
            if(list_boscore.size()>=2 && list_boscore.get(1) != null){
                bo_score = String.valueOf(list_boscore.get(1));
            }
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(bo_score, startX + dpToPx(getContext(), 122) + dpToPx(getContext(), 23) / 2, offsetY + dpToPx(getContext(), 8) + dpToPx(getContext(), 12), paint);
        }

        // The total score goes in the third cell in bold, shown as "-" when null.
        String score_ = "-";
        if(score != null){
            score_ = String.valueOf(score);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_2C2A29_E5FFFFFF));

        paint.setFakeBoldText(true);
        canvas.drawText(
                score_,
                startX + dpToPx(getContext(), 146) + dpToPx(getContext(), 23) / 2 ,
                offsetY + dpToPx(getContext(), 8) + dpToPx(getContext(), 12),
                paint);

    }

    /**
     * A cache miss returns the placeholder and starts a Glide request. Until the first request
     * completes, each draw that misses starts another one. Empty or null logo URLs are never
     * fetched, so they always get the placeholder.
     */
    private Bitmap getLogoBitmap(String teamLogo) {
        Bitmap bitmap = bitmapCache.get(teamLogo);
        if (bitmap != null) {
            return bitmap;
        } else {
            requestLogo(teamLogo);
            return placeholderBitmap;
        }
    }

    /**
     * Empty or null URLs are ignored. The target asks Glide for a 100 by 100px bitmap, which
     * drawLogo later rescales to 14dp.
     */
    private void requestLogo(String teamLogo) {
        if (!TextUtils.isEmpty(teamLogo)) {
            // When onResourceReady delivers the bitmap, it is stored under its URL and a redraw is posted. The
            // next onDraw then picks the bitmap up from the cache.
            SimpleTarget<Bitmap> imageViewTarget = new SimpleTarget<Bitmap>(100,100) {
                @Override
                public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    bitmapCache.put(teamLogo, resource);
                    refresh();
                }
            };
            Glide.with(getContext())
                    .asBitmap()
                    .load(teamLogo)
                    .into(imageViewTarget);
        }
    }

    /**
     * Resolves skin colours once, sets the default 400 by 600dp size, and decodes the placeholder
     * logo. Each constructor runs it.
     */
    private void init() {
        winnerColor = ColorUtils.getColor(getContext(), ColorRes2.skin_f8faff_14FFFFFF);
        loserColor = ColorUtils.getColor(getContext(), ColorRes2.skin_ffffff_OAFFFFFF);
        paint.setAntiAlias(true);
        width = dpToPx(getContext(), 400);
        height = dpToPx(getContext(), 600);
        placeholderBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.common_placeholder_team);
    }
    /**
     * breakText counts how many leading characters fit within width, and "..." is then appended,
     * so a shortened result is wider than width by the ellipsis. For example, if 9 characters fit,
     * the result is those 9 followed by "...".
     */
    private String ellipsize(Paint paint, String teamName, int width) {
        float textWidth = paint.measureText(teamName);
        if (textWidth > width) {
            int pos = paint.breakText(teamName, 0, teamName.length(), true, width, null);
            return teamName.substring(0, pos) + "...";
        } else {
            return teamName;
        }
    }

    /**
     * postInvalidate may be called from any thread. The Glide callback uses it to schedule a
     * redraw on the UI thread.
     */
    private void refresh() {
        postInvalidate();
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative values to the nearest pixel. For example,
     * 169dp at density 3 gives 507.5, which becomes 507, and 0.5dp at density 2.75 gives 1.875,
     * which becomes 1. A null context yields 0.
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns a child only when getChildren yields exactly one, then links that child's subtree
     * through top/bottom. For id 0 the early return in getChildren guarantees at most one.
     */
    public FootballPromotionEntity getSingleChild(int id) {
        List<FootballPromotionEntity> list = getChildren(id);
        if (list == null || list.size() != 1) {
            return null;
        }
        FootballPromotionEntity child = list.get(0);
        linkChildren(child);
        return child;
    }

    public FootballPromotionEntity getRootNode() {
        return rootNode;
    }


    /**
     * Linear scan of entities in list order. For id 0 it returns right after the first match, so
     * callers get at most one root candidate. entities must be non-null, or the for-each throws
     * NullPointerException.
     */
    public List<FootballPromotionEntity> getChildren(int id) {
        List<FootballPromotionEntity> children = new ArrayList<>();
        for (FootballPromotionEntity pos : entities) {
            if (pos.getParentId() == id) {
                children.add(pos);
                if (id == 0) {
                    return children;
                }
            }
        }
        return children;
    }

    /**
     * Links only nodes with exactly two children, putting the smaller lineOrder on top; equal
     * lineOrder puts the second-listed child on top. It then recurses into both, so the recursion
     * depth equals the depth of the tree.
     */
    public void linkChildren(FootballPromotionEntity node) {
        List<FootballPromotionEntity> children = getChildren(node.getId());
        if (children == null || children.size() != 2) {
            return;
        }
        FootballPromotionEntity child1 = children.get(0);
        FootballPromotionEntity child2 = children.get(1);
        if (child1.getLineOrder() < child2.getLineOrder()) {
            node.top = child1;
            node.bottom = child2;
        } else {
            node.top = child2;
            node.bottom = child1;
        }
        linkChildren(node.top);
        linkChildren(node.bottom);
    }

    /**
     * Returns the first entity in list order with that id, or null when none matches.
     */
    public FootballPromotionEntity findById(int id) {
        for (FootballPromotionEntity position : entities) {
            if (position.getId() == id) {
                return position;
            }
        }
        return null;
    }


}
