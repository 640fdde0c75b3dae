/*
 * Draws a football match timeline: a shaded track with a tick label every 15 minutes, an
 * elapsed-time band, event icons (team 1 above the centre line, any other team below), and
 * smoothed attack-trend curves filled against the centre line. setData stores the progress list,
 * picks the total duration and label count from status codes and penalty shootout entries, and
 * invalidates. onLayout supplies startX, endX and labelSpacing, against which every drawing step
 * scales times. onDraw then runs drawTimeline, drawEvents and drawTrend in that order, so later
 * layers paint over earlier ones. Colours are read from the skin on every draw, which is why
 * applySkin only needs to request a redraw.
 */
package com.fenlelia.vip.hxty.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;

import com.github.zalsabex.supportappcompat.widget.SkinCompatView;
import com.fenlelia.vip.baselib.api.data.FootballMatchEventProgress;
import com.fenlelia.vip.baselib.api.data.FootballMatchEventProgressList;
import com.fenlelia.vip.baselib.utils.ListUtils;
import com.fenlelia.vip.common.base.LifecycleHandler;

import skin.ColorUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.format2.BezierHelper;
import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.util.DisplayUtils;

public class MatchEventView extends SkinCompatView {
    /**
     * Cached in initView before any size is computed, because dpToPx and spToPx return 0 while it
     * is null.
     */
    private Context context;
    /**
     * Match length in seconds that every x position is scaled against; 5400 for 90 minutes,
     * replaced by setData.
     */
    int totalDuration = 90 * 60;
    boolean hasExtraTime = false;
    boolean visible = true;
    LifecycleOwner lifecycleOwner;
    //赛程进程
    private FootballMatchEventProgress progress = new FootballMatchEventProgress();
    private int viewWidth;
    //画笔
    private Paint gridPaint;
    private Paint textPaint;
    private Paint barPaint;
    Paint strokePaint;

    //测量
    private int labelSpacing;

    //中心点Y轴绘制坐标
    private int centerY;

    //开始绘制X轴坐标
    private int startX;

    //绘制结束X轴坐标标
    private int endX;

    //图标尺寸
    private int iconSize;

    //图标距离时间线的高度
    private int homeIconOffset;
    private int awayIconOffset;

    //刻度文字的宽度和高度
    private int textWidth;
    private int textHeight;

    //比赛时间
    private long timePlayed = 0;
    //刻度数量
    int labelCount;

    //柱状图高度
    private int barHeight;
    //时间轴高度
    private int trackHeight;
    //线高
    private int lineWidth = 0;

    //item图片
    private Drawable goalIcon;      //进球
    private Drawable substitutionIcon;//换人
    private Drawable yellowCardIcon;//黄牌
    private Drawable redCardIcon;   //红牌
    private Drawable penaltyIcon;  //点球
    private Drawable ownGoalIcon;  //乌龙
    private Drawable varIcon;       //var
    private Drawable extraIcon;     //加时

    //事件绘制刷新
    LifecycleHandler handler;
    /**
     * Once posted, redraws the view and schedules itself again one second later, so it keeps
     * repainting until it is removed from the handler.
     */
    Runnable refreshTask =new Runnable() {
        @Override
        public void run() {
            invalidate();
            handler.postDelayed(this,1000);
        }
    };

    /**
     * Minutes already used by the trend during the current drawTrend call; that call clears it
     * first, so each frame starts empty.
     */
    private List<Integer> minutesSeen = new ArrayList<Integer>();

    public MatchEventView(Context context) {
        this(context, null);
    }

    public MatchEventView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MatchEventView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Rounds half up: 10dp at density 2.75 gives (int)(27.5 + 0.5) = 28px.
     */
    private int dpToPx(float dpValue) {
        if (context == null) return 0;
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }

    private int spToPx(float spValue) {
        if (context == null) return 0;
        final float scale = this.context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * 绘制进攻趋势
     */
    private void drawTrend(Canvas canvas) {
        // Holds only the first item of each played minute, so the curve gets one point per minute.
        List<FootballMatchEventProgressList> trends = new LinkedList<>();
        minutesSeen.clear();
        //进攻趋势 绘制
        Random random = new Random();
        for (int index = 0; index < progress.getList().size(); index++) {
            //进攻趋势处理
            FootballMatchEventProgressList item = progress.getList().get(index);
            // Items that lack either coordinate get a fixed height percentage chosen by their type
            // id; other type ids keep an xy of 0 and fall back to x*y below.
            if (item.getX() == 0 || item.getY() == 0) {
                switch (item.getTypeId()) {
                    case 8:
                        item.setXy(100);
                        break;
                    case 28:
                        item.setXy(41);
                        break;
                    case 127:
                        item.setXy(21);
                        break;
                    case 128:
                        item.setXy(51);
                        break;
                    case 129:
                        item.setXy(61);
                        break;
                    case 9:
                        item.setXy(71);
                        break;
                    case 26:
                        item.setXy(80);
                        break;
                    case 27:
                        item.setXy(20);
                        break;
                }
            }

            //保存分钟点
            if (isNewMinute(item))
                trends.add(item);
        }

        Paint homeLinePaint = new Paint();
        Paint awayLinePaint = new Paint();

        homeLinePaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.color_theme_text_color));
        awayLinePaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.color_BFA6A6));

        List<List<PointF>> home = new ArrayList<>();
        List<List<PointF>> away = new ArrayList<>();
        FootballMatchEventProgressList cur, pre = null;
        for (int index = 0; index < trends.size(); index++) {
            cur = trends.get(index);
            // Scales played seconds onto the track: with startX 10, endX 310, 2700s played and a
            // duration of 5400, curX = 10 + 300*2700/5400 = 160.
            int curX = startX + ((endX - startX) * cur.getTimePlayed()) / totalDuration;
            int curY;
            // xy is a percentage of barHeight (50 with barHeight 60px gives 30px), and x*y/10000
            // is treated the same way, as a product of two percentages.
            if (cur.getXy() != 0) {
                curY = cur.getXy() * barHeight / 100;
            } else {
                curY = cur.getX() * cur.getY() * barHeight / 10000;
            }

            // Caps the height so a peak stays at least 25dp below the top edge, measured from the
            // centre line.
            if (curY > centerY - DisplayUtils.dpToPx(25F)) {
                curY = centerY - DisplayUtils.dpToPx(25F);
            }

            // Consecutive points from the same team extend that team's current curve; team 2 is
            // drawn downward from centreY and any other team upward.
            if (pre != null && pre.getTeam() == cur.getTeam()) { //相邻两点，且所属队伍，相同
                if (cur.getTeam() == 2) {
                    if (ListUtils.isEmpty(away)) away.add(new ArrayList<>());
                    away.get(away.size() - 1).add(new PointF(curX, centerY + curY));
                } else {
                    if (ListUtils.isEmpty(home)) home.add(new ArrayList<>());
                    home.get(home.size() - 1).add(new PointF(curX, centerY - curY));
                }
            } else { //相邻两点不同
                // On a change of team, both curves meet the centre line at the x halfway between
                // the two points: the old curve gets the midpoint appended and the new curve
                // starts from it, e.g. home at 100 and away at 140 meet at 120.
                if (cur.getTeam() == 2) {
                    List<PointF> clx = new ArrayList<>();
                    int mid = 0;
                    if (!ListUtils.isEmpty(home)) {  //进攻趋势 绘制连接点
                        mid = (int) ((curX + BezierHelper.INSTANCE.lastElement(BezierHelper.INSTANCE.lastElement(home)).x) / 2);
                        BezierHelper.INSTANCE.lastElement(home).add(new PointF(mid, centerY));
                        clx.add(new PointF(mid, centerY));
                    }
                    clx.add(new PointF(curX, centerY + curY));
                    away.add(clx);
                } else {
                    List<PointF> clx = new ArrayList<>();
                    int mid = 0;
                    if (!ListUtils.isEmpty(away)) {
                        mid = (int) ((curX + BezierHelper.INSTANCE.lastElement(BezierHelper.INSTANCE.lastElement(away)).x) / 2);
                        BezierHelper.INSTANCE.lastElement(away).add(new PointF(mid, centerY));
                        clx.add(new PointF(mid, centerY));
                    }
                    clx.add(new PointF(curX, centerY - curY));
                    home.add(clx);
                }
            }
            pre = cur;
        }

        // Each point list becomes its own closed, filled shape, so separate runs of the same team
        // are not joined.
        for (List<PointF> clx : home) {
            drawCurve(canvas, new Path(), homeLinePaint, clx);
        }

        for (List<PointF> clx : away) {
            drawCurve(canvas, new Path(), awayLinePaint, clx);
        }

        if (strokePaint == null) {
            strokePaint = new Paint();
        }
        strokePaint.setStrokeWidth(dpToPx(1));
        strokePaint.setFakeBoldText(true);
        progress.getMatchStatus();
    }

    /**
     * 进攻趋势 绘制
     */
    private void drawCurve(Canvas canvas, Path path, Paint paint, List<PointF> clx) {
        // Starts on the centre line under the first point, so the outline rises from the baseline,
        // and the closing lineTo calls below return along it to fill the area.
        if (ListUtils.isEmpty(clx)) return;
        path.moveTo(clx.get(0).x, centerY);
        // The helper yields two control points per segment: entries i and i+1 shape the cubic that
        // ends at point i/2 + 1.
        List<PointF> controls =  BezierHelper.INSTANCE.buildControlPoints(clx);
        if (ListUtils.isEmpty(controls)) return;
        for (int i = 0; i < clx.size() * 2; i = i + 2) {
            // Stops drawing segments once the control list runs out.
            if (controls.size() <= i) {
                continue;
            }
            PointF controlPoint1 = controls.get(i);
            PointF controlPoint2 = controls.get(i + 1);

            PointF clxPoint = clx.get(i / 2 + 1);

            float controlPoint1Y = controlPoint1.y;
            float controlPoint2Y = controlPoint2.y;

            //控制点超出绘制区域时，取曲线终点的Y值
            if (controlPoint1Y <= 0 || controlPoint1Y > centerY * 2) controlPoint1.y = clxPoint.y;
            if (controlPoint2Y <= 0 || controlPoint2Y > centerY * 2) controlPoint2.y = clxPoint.y;

            path.cubicTo(
                    controlPoint1.x,
                    controlPoint1.y,
                    controlPoint2.x,
                    controlPoint2.y,
                    clx.get(i / 2 + 1).x,
                    clx.get(i / 2 + 1).y
            );
        }
        path.lineTo(clx.get(clx.size() - 1).x, centerY);
        path.lineTo(clx.get(0).x, centerY);
        canvas.drawPath(path, paint);
    }

    private boolean isNewMinute(FootballMatchEventProgressList item) {
        // Integer division groups seconds into minutes: 125s and 179s both give minute 2, so only
        // the first of them counts as new.
        int minute = item.getTimePlayed() / 60;  // 转换为分钟单位
        if (minutesSeen.contains(minute)) {
            return false; // 已经有这个分钟点，返回 false
        } else {
            minutesSeen.add(minute); // 添加新的分钟点
            return true; // 这是一个新的时间点，返回 true
        }
    }

    private void drawTimeline(Canvas canvas) {

        //开始绘制背景
        barPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.color_theme_5_0DF26161));
        // The background reaches endX + textWidth, the right margin onLayout reserves for the last
        // label.
        canvas.drawRect(startX, centerY - barHeight, endX + textWidth, centerY + barHeight, barPaint);

        //开始绘制中心线
        barPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.skin_fcfbfa_14ffffff));
        canvas.drawLine(startX, centerY, endX + textWidth, centerY, barPaint);

        //中心线上方进度
        barPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.color_theme_5_0DF26161));
        // timePlayed is a long, so the product is computed in long arithmetic; e.g. 2700s of 5400
        // fills half the track width.
        canvas.drawRect(startX, centerY - trackHeight, startX + (endX - startX) * timePlayed / (totalDuration), centerY, barPaint);
        //中心线下方进度
        barPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.color_theme_5_0DF26161));
        canvas.drawRect(startX, centerY, startX + (endX - startX) * timePlayed / (totalDuration), centerY + trackHeight, barPaint);


        //开始绘制刻度数字文本
        gridPaint.setColor(0xFFE7E9EF);



        //开始绘制刻度：分钟、半场、结束
        for (int i = 0; i < labelCount; i++) {
            // Label i stands for i*15 minutes: 0, 15 and 30, then 45 as HT; with 9 labels the last
            // is 120.
            String textStr = i * 15 + "";
            String minuteStr = textStr + "`";
            if (i == 3) {
                minuteStr = "HT";
            }
            // With a shootout the extra last label, one slot past the regular time, reads End.
            if (hasExtraTime && i == labelCount - 1) {
                minuteStr = "End";
            }
            // The tick line is centred on the width of the plain number, not on the label text.
            float numberWidth = textPaint.measureText(textStr);
            textPaint.measureText(minuteStr);

            // Highlights the half-time tick and label when the match status is 2; every other tick
            // resets both paints, so the highlight does not carry over.
            if (i == 3 && progress.getMatchStatus() == 2) {
                gridPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.color_theme_color));
                textPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.color_theme_color));
            } else {
                gridPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.color_EAE1E1));
                textPaint.setColor(ColorUtils.getColor(getContext(), ColorRes2.color_301313));
            }

            // Labels start at x = 0 rather than startX, and the baseline sits just below the text
            // height at the top of the view.
            canvas.drawText(minuteStr, labelSpacing * i, textHeight + 5, textPaint);
            canvas.drawLine(labelSpacing * i + numberWidth / 2, centerY - trackHeight, labelSpacing * i + numberWidth / 2, centerY + trackHeight, gridPaint);
        }
    }

    private void drawEvents(Canvas canvas) {
        // Minimum horizontal gap between neighbouring icons of the same side.
        int space = dpToPx(7F);
        float lastHomeX = 0;
        float lastAwayX = 0;

        //进行事件绘制和综合数据绘制
        for (int i = 0; i < progress.getList().size(); i++) {
            FootballMatchEventProgressList item = progress.getList().get(i);

            // 图片处理
            Drawable logo = getEventIcon(item.getTypeId(), item.getTypeName());
            if (logo != null) {
                // Unlike the trend, this x has no startX offset, and the integer product is
                // divided before it becomes a float.
                float lineX = (endX - startX) * item.getTimePlayed() / totalDuration;
                //同一队伍相邻图标间距不足时向右偏移
                if (item.getTeam() == 1) {
                    // For team 1 an icon closer than space to the previous one moves to previous +
                    // space; a 0 from the last icon is read as none placed yet.
                    if (lastHomeX != 0 && (lineX - lastHomeX) < space) {
                        lineX = lastHomeX + space;
                    }
                    lastHomeX = lineX;
                } else {
                    // For the other side lastAwayX itself is advanced by space or reset to the
                    // event position, and the icon then takes that value.
                    if (lastAwayX != 0 && (lineX - lastAwayX) < space) {
                        lastAwayX = lastAwayX + space;
                    } else {
                        lastAwayX = lineX;
                    }
                    lineX = lastAwayX;
                }
                int left = (int) lineX;
                int right = left + iconSize;
                // Keeps the icon within the right margin by sliding it left, so late events such
                // as shootout entries stay fully visible.
                if (right > (endX + textWidth)) {
                    right = endX + textWidth;
                    left = right - iconSize;
                }
                // Team 1 icons hang homeIconOffset below the top of the view; the others sit
                // awayIconOffset below the centre line.
                if (item.getTeam() == 1) {
                    logo.setBounds(left, homeIconOffset, right, homeIconOffset + iconSize);

                } else {
                    logo.setBounds(left, centerY + awayIconOffset, right, centerY + awayIconOffset + iconSize);

                }
                logo.draw(canvas);
            }
        }
    }

    /**
     * Returns null for type ids without a mapping, and drawEvents then skips those events.
     */
    private Drawable getEventIcon(int typeId, String name) {
        Drawable drawable = null;
        switch (typeId) {
            case 9:  //进球
                drawable = goalIcon;
                break;
            case 18://点球
                drawable = penaltyIcon;
                break;
            case 21: //乌龙
                drawable = ownGoalIcon;
                break;
            case 22:
                drawable = redCardIcon;//红牌
                break;
            case 23:
                drawable = yellowCardIcon;//黄牌
                break;
            case 137://换人
                drawable = substitutionIcon;
                break;
            case 138:
                // Unlike the other icons, this one is loaded from resources on every lookup rather
                // than cached in initView.
                drawable = ResourcesCompat.getDrawable(getResources(), DrawableIds.ic_event_type_138, null);
                break;
            case 30://var
                drawable = varIcon;
                break;
            default:
                break;
        }
        return drawable;
    }

    /**
     * Measures the tight glyph bounds, not the font metrics, and returns 0 for empty text or a
     * null paint.
     */
    private int getTextHeight(String str, Paint paint) {
        if (TextUtils.isEmpty(str) || paint == null) {
            return 0;
        }
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

    private int getTextWidth(String str, Paint paint) {
        if (TextUtils.isEmpty(str) || paint == null) {
            return 0;
        }
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.width();
    }

    /**
     * Order matters: context must be set before any dpToPx call, and textPaint before the text
     * measurements at the end.
     */
    private void initView() {

        context = getContext();

        iconSize = dpToPx(10F);//图标尺寸
        barHeight = dpToPx(20F);
        homeIconOffset = dpToPx(15F);
        awayIconOffset = dpToPx(22F);
        trackHeight = dpToPx(33F);
        lineWidth = dpToPx(1F);
        //gridPaint
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(0xFFEEEEEE);
        gridPaint.setStrokeWidth(dpToPx(0.7f));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xFF959DB0);
        textPaint.setTextSize(spToPx(9));

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(0xFFF26161);

        //顶部进球选项
        goalIcon = ResourcesCompat.getDrawable(getResources(), DrawableIds.ic_goal, null);//进球
        substitutionIcon = ResourcesCompat.getDrawable(getResources(), DrawableIds.ic_substitution, null);//换人
        yellowCardIcon = ResourcesCompat.getDrawable(getResources(), DrawableIds.ic_yellow_card, null);//黄牌
        redCardIcon = ResourcesCompat.getDrawable(getResources(), DrawableIds.ic_red_card, null);//红牌
        penaltyIcon = ResourcesCompat.getDrawable(getResources(), DrawableIds.ic_penalty, null);//点球
        ownGoalIcon = ResourcesCompat.getDrawable(getResources(), DrawableIds.ic_own_goal, null);//乌龙
        varIcon = ResourcesCompat.getDrawable(getResources(), DrawableIds.ic_var, null);
        extraIcon = ResourcesCompat.getDrawable(getResources(), DrawableIds.ic_extra, null);

        //中心点Y坐标
        centerY = dpToPx(48F);

        //刻度文字高度
        textHeight = getTextHeight("90`", textPaint);
        //刻度文字宽度
        textWidth = getTextWidth("1051`", textPaint);
    }

    /**
     * Stores the time and, beyond 90 minutes, sets the duration to 90*60*80 seconds.
     */
    private void setMatchTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
        if (timePlayed > (90 * 60)) {
            totalDuration = 90 * 60 * 80;
        }
    }

    /**
     * With a null fp only the lifecycle owner is kept; with an empty list the progress is replaced
     * but nothing else is recalculated or redrawn.
     */
    public void setData(FootballMatchEventProgress fp, LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        if (fp == null) return;
        progress = fp;
        if (progress.getList().size() > 0) {
            // The last entry's time is taken as the elapsed time shown by the progress band.
            timePlayed = progress.getList().get(progress.getList().size() - 1).getTimePlayed();

            boolean is90Min = false;
            // Any one of these status codes fixes a 120-minute scale and stops the scan; otherwise
            // the scale stays at 90 minutes.
            for (int i = 0; i < progress.getList().size(); i++) {
                //出现这些状态码时按120分钟计算
                if (progress.getList().get(i).getStatusCode() == 20 ||
                        progress.getList().get(i).getStatusCode() == 21 ||
                        progress.getList().get(i).getStatusCode() == 22 ||
                        progress.getList().get(i).getStatusCode() == 32 ||
                        progress.getList().get(i).getStatusCode() == 33 ||
                        progress.getList().get(i).getStatusCode() == 34) {
                    totalDuration = 120 * 60 ;
                    is90Min = false;
                    break;
                } else {
                    totalDuration = 90 * 60 ;
                    is90Min = true;
                }
            }

            //计算点球大战的出现时间点有几个，需要增加时间轴显示长度
            int numLoop = 20;
            hasExtraTime = false;
            for (int i = 0; i < progress.getList().size(); i++) {
                if (progress.getList().get(i).getStatusName() != null &&
                        progress.getList().get(i).getStatusName().equals("点球决胜")) {
                    progress.getList().get(i).setTimePlayed(totalDuration + numLoop);
                    numLoop += 70;
                    hasExtraTime = true;
                }
            }

            // 7 labels cover 0 to 90 and 9 cover 0 to 120; a shootout adds one label and 15
            // minutes, so a 90-minute match with a shootout spans 6300s over 8 labels.
            labelCount = 0;
            if (is90Min) {
                labelCount = 7;
            } else {
                labelCount = 9;
            }
            if (hasExtraTime) {
                labelCount = labelCount + 1;
                totalDuration = totalDuration + 15 * 60;
            }

            //时间刻度间距
            labelSpacing = (endX - startX) / (labelCount - 1);

            // labelSpacing above uses startX and endX, which only onLayout sets, so onLayout
            // recomputes it whenever the view is laid out.
            // labelCount is 7 to 10, so the divisor is never zero; e.g. 300px across 7 labels
            // gives 50px per 15 minutes.
            this.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The timeline is drawn even when there is no data yet; events and the trend need a
        // non-empty list.
        if (canvas == null) return;

        drawTimeline(canvas);
        if (progress == null || progress.getList() == null || progress.getList().isEmpty())
            return;

        drawEvents(canvas);
        drawTrend(canvas);
    }

    @Override
    protected void onLayout(boolean s, int f, int t, int l, int r) {
        super.onLayout(s, f, t, l, r);
        //宽度
        viewWidth = getWidth();

        // The track starts 3dp in from the left and ends textWidth short of the right edge, which
        // keeps the last tick label on screen.
        startX = dpToPx(3F);

        endX = viewWidth - textWidth;
        // labelCount is still 0 before setData runs, so the spacing is only worked out once data
        // exists.
        if (labelCount > 1) {
            labelSpacing = (endX - startX) / (labelCount - 1);
        }

    }

    @Override
    public void applySkin() {
        super.applySkin();
        // Colours are looked up from the skin during drawing, so a redraw picks up the new skin.
        postInvalidate();
    }

}
