/*
 * Draws a match progress strip. It has six 48dp bands from 40dp to 328dp around a horizontal axis,
 * with minute labels and ticks at the band edges, event icons (team 1 above the axis, team 2
 * below), filled curves for each team and a vertical cursor. Callers push events through setData
 * and curve points through setPathPos. Each of these stores into the view's lists and calls
 * invalidate, and onDraw reads the lists on the next pass. Time maps to x as time * 288dp / 5400,
 * so 0 falls on the first tick and 5400 on the 90' tick. A value of 100 reaches the 9dp band edge.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.api.data.FootballMatchEventProgressBarBean;
import com.fenlelia.vip.baselib.api.data.FootballMathDangerValBean;

import java.util.ArrayList;
import java.util.List;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;

public class FootballMatchProgressBarView extends View {

    private Paint bandPaint;
    private Paint labelPaint;
    private Paint iconPaint;
    private Paint fillPaint;
    private Bitmap eventIcon;
    private Bitmap markerLeft;
    private Bitmap markerRight;
    /**
     * This rect is reused for every band rectangle on every draw; only its edges are rewritten.
     */
    RectF rect = new RectF();
    Path bandPath = new Path();
    private Path homePath;
    private Path awayPath;
    private Paint cursorPaint;
    /**
     * The cursor's x offset in px from the 40dp left margin. setPathPos(bean) only ever increases
     * it, while setPathPos(list) sets it to the x of the last entry it accepts.
     */
    private float cursorX;
    /**
     * Each point stores x as an offset from the left margin and y already signed: negative for
     * team 1 (above the axis) and positive for team 2 (below it).
     */
    private List<PathPoint> homePoints = new ArrayList<>();
    private List<PathPoint> awayPoints = new ArrayList<>();
    /**
     * The events onDraw draws as icons. setData(bean) appends to this list, and setData(list)
     * replaces it.
     */
    List<FootballMatchEventProgressBarBean> events = new ArrayList<>();

    public FootballMatchProgressBarView(Context context) {
        this(context, null);
    }

    public FootballMatchProgressBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballMatchProgressBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Multiplies by the screen density and adds 0.5 without truncating. Positions built from
     * several calls therefore carry several half-pixel offsets.
     */
    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density + 0.5f;
    }

    private void initPaints() {
        bandPaint = new Paint();
        bandPaint.setAntiAlias(true);
        bandPaint.setStrokeWidth(dpToPx(2));

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.parseColor("#999999"));
        labelPaint.setTextSize(spToPx(10));

        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);

        homePath = new Path();
        awayPath = new Path();

        cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setTextAlign(Paint.Align.CENTER);
        cursorPaint.setColor(Color.parseColor("#3cb8ff"));
        cursorPaint.setStrokeWidth(dpToPx(1));

        eventIcon = BitmapFactory.decodeResource(getResources(), DrawableIds.eventType23Icon);

        Bitmap mCenterIcon = BitmapFactory.decodeResource(getResources(), DrawableIds.teamMarkerIcon);

        // Both markers come from the same decoded bitmap scaled to 14x14dp. One is drawn above the
        // axis and one below.
        markerLeft = scaleBitmap(mCenterIcon, dpToPx(14), dpToPx(14));
        markerRight = scaleBitmap(mCenterIcon, dpToPx(14), dpToPx(14));
    }

    /**
     * Maps an event type to its drawable. Unknown types return -1, which makes onDraw skip the
     * event. For type 9, content containing the own-goal text selects ownGoalIcon, while null or
     * empty content keeps the type 9 icon.
     */
    private int getIconResId(int typeId, String content) {
        int resId = -1;
        switch (typeId) {
            case 21:
                resId = DrawableIds.eventType21Icon;
                break;
            case 23:
                resId = DrawableIds.eventType23Icon;
                break;
            case 18:
                resId = DrawableIds.eventType18Icon;
                break;
            case 8:
                resId = DrawableIds.eventType8Icon;
                break;
            case 30:
                resId = DrawableIds.eventType30Icon;
                break;
            case 9:
                resId = DrawableIds.eventType9Icon;
                if (!TextUtils.isEmpty(content) && content.contains("乌龙球")) {
                    resId = DrawableIds.ownGoalIcon;
                }
                break;
            case 34:
                resId = DrawableIds.eventType34Icon;
                break;
            case 22:
                resId = DrawableIds.eventType22Icon;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * The scale factors are target size over current size, so a 40px icon scaled to 28px uses 0.7
     * on each axis. createBitmap with filtering set builds the scaled bitmap that is returned.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, float width, float height) {
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(width / w, height / h);
        // 得到新的图片
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return bitmap;
    }


    private float spToPx(float sp) {
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Moves the origin to the left edge, 6dp below the vertical centre. From here on, y=0 is
        // the axis between the team 1 and team 2 bands.
        canvas.translate(0, getHeight() / 2 + dpToPx(6));

        // Both markers sit at x = half their width plus 5dp. The first spans from -1.5h+4dp to
        // -0.5h+4dp (above the axis), and the second from 0.5h-4dp to 1.5h-4dp (below it).
        canvas.drawBitmap(markerLeft, (markerLeft.getWidth() / 2) + dpToPx(5), -markerLeft.getHeight() * 3 / 2 + dpToPx(4), iconPaint);
        canvas.drawBitmap(markerRight, (markerRight.getWidth() / 2) + dpToPx(5), markerRight.getHeight() / 2 - dpToPx(4), iconPaint);

        bandPaint.setColor(Color.parseColor("#193cb8ff"));
        // The first band spans 40 to 88dp and the sixth spans 280 to 328dp. These upper bands run
        // from 9dp above the axis down to it.
        float start = dpToPx(40);
        float top = -dpToPx(9);
        float end = start + dpToPx(48);
        rect.left = start;
        rect.top = top;
        rect.right = end;
        rect.bottom = 0;
        for (int i = 0; i < 6; i++) {
            canvas.drawRect(rect, bandPaint);
            start += dpToPx(48);
            end = start + dpToPx(48);
            rect.left = start;
            rect.right = end;
        }

        // The lower bands repeat the same six x ranges from the axis down to 9dp.
        bandPaint.setColor(Color.parseColor("#19ff6b00"));
        start = dpToPx(40);
        end = start + dpToPx(48);
        float bottom = dpToPx(9);
        rect.left = start;
        rect.top = 0;
        rect.right = end;
        rect.bottom = bottom;
        for (int i = 0; i < 6; i++) {
            canvas.drawRect(rect, bandPaint);
            start += dpToPx(48);
            end = start + dpToPx(48);
            rect.left = start;
            rect.right = end;
        }

        // Each label is centred on its tick at 40 + 48*i dp, so 0' is at 40dp, HT' at 184dp and
        // 90' at 328dp. Baselines sit 4dp + 18dp above the axis, and index 3 gets its own colour.
        String[] labels = {"0'", "15'", "30'", "HT'", "60'", "75'", "90'"};
        for (int i = 0; i < 7; i++) {
            labelPaint.setColor(getResources().getColor(i == 3 ? ColorRes2.color_ff6b00 : ColorRes2.color_999999));
            canvas.drawText(labels[i], dpToPx(40) + dpToPx(48) * (i), -(dpToPx(4) + bottom * 2), labelPaint);
        }

        // Each tick spans twice the band height on both sides, from -18dp to +18dp.
        for (int i = 0; i < 7; i++) {
            labelPaint.setColor(Color.parseColor("#0c000000"));
            labelPaint.setStrokeWidth(dpToPx(0.5f));
            canvas.drawLine(dpToPx(40) + dpToPx(48) * (i), -bottom * 2, dpToPx(40) + dpToPx(48) * (i), bottom * 2, labelPaint);
        }

        if (events != null && events.size() > 0) {
            for (FootballMatchEventProgressBarBean event : events) {
                int team = event.getTeam();
                int time = event.getTime();
                int iconId = getIconResId(event.getTypeId(), event.getContent());
                if (iconId != -1) {
                    // Every event's icon is decoded and scaled to 55% of its decoded size on each
                    // draw.
                    eventIcon = BitmapFactory.decodeResource(getResources(), iconId);
                    eventIcon = scaleBitmap(eventIcon, eventIcon.getWidth() * (0.55f), eventIcon.getHeight() * (0.55f));

                    // For example, time 2700 gives 144dp, so the icon centre lands at 40 + 144 =
                    // 184dp, the HT' tick.
                    float distance = dpToPx(40) + time * dpToPx(288) / 5400f;
                    // The team 1 icon's bottom edge sits half its height minus 1dp above the upper
                    // band. The team 2 icon below mirrors this, and events with any other team
                    // value are not drawn.
                    if (1 == team) {
                        //主队
                        canvas.drawBitmap(eventIcon, distance - eventIcon.getWidth() / 2, -(dpToPx(9) + eventIcon.getHeight() + eventIcon.getHeight() / 2 - dpToPx(1)), iconPaint);
                    }

                    if (2 == team) {
                        //客队
                        canvas.drawBitmap(eventIcon, distance - eventIcon.getWidth() / 2, dpToPx(9) + eventIcon.getHeight() / 2 - dpToPx(1), iconPaint);
                    }
                }
            }
            // This recycles whatever eventIcon holds at this point. That is the last scaled icon,
            // or the bitmap from initPaints if no event mapped to an icon.
            if (eventIcon != null && !eventIcon.isRecycled()) {
                eventIcon.recycle();
            }
        }

        float marginLeft = dpToPx(40);

        // The path starts on the axis at the margin, runs through every point, drops back to the
        // axis at the last x and closes. The fill is therefore the area between the curve and the
        // axis. A single point (144dp, -4.5dp) gives a triangle from 40 to 184dp that peaks 4.5dp
        // above the axis.
        if (homePoints.size() > 0) {
            homePath.reset();
            homePath.moveTo(marginLeft, 0);
            for (int i = 0; i < homePoints.size(); i++) {
                PathPoint point = homePoints.get(i);
                homePath.lineTo(marginLeft + point.x, point.y);
            }

            PathPoint point = homePoints.get(homePoints.size() - 1);
            homePath.lineTo(marginLeft + point.x, 0);
            homePath.close();
            fillPaint.setColor(Color.parseColor("#3cb8ff"));
            canvas.drawPath(homePath, fillPaint);
        }


        // Built the same way as the team 1 shape, but the positive y values put this fill below
        // the axis.
        if (awayPoints.size() > 0) {
            awayPath.reset();
            awayPath.moveTo(marginLeft, 0);
            for (int i = 0; i < awayPoints.size(); i++) {
                PathPoint point = awayPoints.get(i);
                awayPath.lineTo(marginLeft + point.x, point.y);
            }
            PathPoint point = awayPoints.get(awayPoints.size() - 1);
            awayPath.lineTo(marginLeft + point.x, 0);
            awayPath.close();

            fillPaint.setColor(Color.parseColor("#CB9A66"));
            canvas.drawPath(awayPath, fillPaint);
        }
        // The cursor spans the same height as the ticks, at cursorX from the margin.
        canvas.drawLine(dpToPx(40) + cursorX, -bottom * 2, dpToPx(40) + cursorX, bottom * 2, cursorPaint);
    }

    /**
     * Appends only when the list is empty or the new time is at least the last event's time.
     * Earlier times are dropped, and equal times are kept.
     */
    public void setData(FootballMatchEventProgressBarBean bean) {
        if (!events.isEmpty()) {
            if (bean.getTime() >= events.get(events.size() - 1).getTime()) {
                events.add(bean);
            }
        } else {
            events.add(bean);
        }
        invalidate();
    }

    /**
     * Stores the caller's list itself, so later setData(bean) calls append into that same list. A
     * null list makes onDraw draw no events.
     */
    public void setData(List<FootballMatchEventProgressBarBean> list) {
        this.events = list;
        invalidate();
    }

    /**
     * For example, time 2700 with dangerVal 50 gives x = 144dp and height 4.5dp. A point is
     * appended only if its x is strictly beyond that team's last point, or if it is the team's
     * first point. The cursor advances for any team value, including ones that add no point.
     */
    public void setPathPos(FootballMathDangerValBean bean) {
        int team = bean.getTeam();
        int time = bean.getTime();
        int dangerVal = bean.getDangerVal();
        float width = time * dpToPx(288) / 5400f;
        float hei = dangerVal * dpToPx(9) / 100f;
        if (1 == team) {
            int size = homePoints.size();
            if (size > 0) {
                if (width > homePoints.get(size - 1).x) {
                    homePoints.add(new PathPoint(width, -hei));
                }
            } else {
                homePoints.add(new PathPoint(width, -hei));
            }

        } else if (2 == team) {
            int size = awayPoints.size();
            if (size > 0) {
                if (width > awayPoints.get(size - 1).x) {
                    awayPoints.add(new PathPoint(width, hei));
                }
            } else {
                awayPoints.add(new PathPoint(width, hei));
            }
        }
        if (width > cursorX) {
            cursorX = width;
        }
        invalidate();
    }

    /**
     * Reads the last list entry, so the list must hold at least one element. The method returns
     * without change unless that entry's x is beyond the furthest point already held. Otherwise it
     * rebuilds both point lists from scratch, skipping times above 5400.
     */
    public void setPathPos(List<FootballMathDangerValBean> list) {
        float homeTime = 0, awayTime = 0;
        if (!homePoints.isEmpty()) {
            homeTime = homePoints.get(homePoints.size() - 1).x;
        }
        if (!awayPoints.isEmpty()) {
            awayTime = awayPoints.get(awayPoints.size() - 1).x;
        }
        float oldTime = Math.max(homeTime, awayTime);
        float newTime = list.get(list.size() - 1).getTime() * dpToPx(288) / 5400f;
        if (newTime <= oldTime) {
            return;
        }
        homePoints.clear();
        awayPoints.clear();
        for (int i = 0; i < list.size(); i++) {
            FootballMathDangerValBean bean = list.get(i);
            int team = bean.getTeam();
            int time = bean.getTime();
            int dangerVal = bean.getDangerVal();
            if (time > 5400) continue;
            float width = time * dpToPx(288) / 5400f;
            float hei = dangerVal * dpToPx(9) / 100f;
            if (1 == team) {
                homePoints.add(new PathPoint(width, -hei));
            } else if (2 == team) {
                awayPoints.add(new PathPoint(width, hei));
            }
            // cursorX ends at the x of the last accepted entry in list order, whatever its team.
            cursorX = width;
        }
        invalidate();
    }

    /**
     * This holds one curve point: x in px from the left margin and y in px signed by team.
     */
    static class PathPoint {
        public float x;
        public float y;

        private PathPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
