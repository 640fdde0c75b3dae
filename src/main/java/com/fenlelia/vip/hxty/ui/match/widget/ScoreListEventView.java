/*
 * Draws a horizontal match timeline. It has two half bars split by a narrow middle column marked
 * "H", each cut into nine five-minute cells, with a gradient fill up to the elapsed minute, accent
 * ticks over the elapsed cells, and event icons at their minute: host events above the bar, guest
 * events below it. setMatchData stores the elapsed seconds and event lists and schedules a redraw.
 * onDraw runs drawProgressBar, drawHalfLabel and drawEvents in that order, so the middle column is
 * repainted over the fill and the icons land on top. All three share the geometry fixed in
 * initAttributes.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import density.DensityUtils;
import app.log.Logger;
import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.DrawableIds2;
import app.resources4.Styleable;

import com.fenlelia.vip.baselib.data.match.MatchEventBean;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import skin.ColorUtils;

import skinsupport.BannerLifecycle;

import app.config3.SkinManager;

/**
 * Implements BannerLifecycle only through refresh, which redraws with the data already stored.
 */
public class ScoreListEventView
        extends View
        implements BannerLifecycle {

    private Paint accentPaint = new Paint();
    private Paint gridPaint = new Paint();
    private Paint halfBgPaint = new Paint();
    private Paint fillPaint = new Paint();
    private Paint secondaryPaint = new Paint();
    private Paint tertiaryPaint = new Paint();
    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint bitmapPaint = new Paint();

    private float startOffset = 0f;

    private float defaultFieldHeight = 40f;
    private float imageHeight = 14f;
    private float timeScaleWidth = 1.0f;
    private float timeScaleHeight = 6f;

    private float leftPadding = 9f;
    private float rightPadding = 9f;

    private float midFieldTextSize = 10f;
    private int midFieldTextColor = 0;

    /**
     * Width and height of the "H" glyph, measured in initResources after the text size is set;
     * drawHalfLabel uses them to centre the label and place its baseline.
     */
    private float hTextWidth = 0f;
    private float textHeight = 0f;

    private int timeBgColor = 0;
    private int firstHalfStartColor = 0;
    private int firstHalfEndColor = 0;
    private int secondHalfStartColor = 0;
    private int secondHalfEndColor = 0;
    private int accentColorRes = ColorRes2.white;
    private int gridColorRes = ColorRes2.skin_ffffff_1fffffff;
    private int bgColorRes = ColorRes2.skin_EEEEEE_0AFFFFFF;

    private Bitmap hostLogo;
    private Bitmap awayLogo;
    private Bitmap goalIcon = null;
    private Bitmap substitutionIcon = null;
    private Bitmap cornerIcon = null;
    private Bitmap offsideIcon = null;
    private Bitmap freeKickIcon = null;
    private Bitmap penaltyIcon = null;
    private Bitmap ownGoalIcon = null;
    private Bitmap redCardIcon = null;
    private Bitmap assistIcon = null;
    private Bitmap varIcon = null;
    private Bitmap yellowCardIcon = null;

    /**
     * Elapsed match time in seconds from setMatchData; drawProgressBar rounds it up to whole
     * minutes and caps it at 90.
     */
    private long elapsedSeconds = 0;

    /**
     * Host and guest event lists; while null, drawEvents draws no icons, and resetMatch sets it to
     * null during construction.
     */
    private MatchEventBean matchEvent;

    /**
     * Bar geometry in pixels, set from dp constants in initAttributes: rowHeight is the bar
     * thickness (6dp), and topOffset puts the bar 16dp below the top padding, leaving room for
     * host icons above it.
     */
    private int rowHeight = 0;
    private int contentLeftMargin = 0;
    private int contentRightMargin = 0;
    private int startInset = 0;
    private int topOffset = 0;

    /**
     * Width of the middle column between the two halves; each half gets (available width -
     * textColumnWidth) / 2.
     */
    private float textColumnWidth = 0f;
    private float stripWidth = 0f;

    /**
     * A null bitmap is skipped, so an event without a decoded icon draws nothing.
     */
    private void drawIcon(Canvas canvas, Bitmap bitmap, float left, float top) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, left, top, bitmapPaint);
        }
    }


    /**
     * Every constructor goes through initAttributes, so views created in code get the same
     * metrics, icons and paints; a null AttributeSet just yields the attribute defaults.
     */
    public ScoreListEventView(Context context) {
        super(context);
        initAttributes(null);
    }

    public ScoreListEventView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ScoreListEventView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Moves the anchor 4dp left of the minute position, and pins it at 2dp if that goes negative,
     * so very early events stay on screen; the top is used unchanged. The event code is compared
     * with a fixed set of distinct codes, each tied to one bitmap, so at most one icon is drawn
     * and a code outside the set draws nothing.
     */
    private void drawEventIcon(Canvas canvas, int eventType, float left, float top) {
        left -= DensityUtils.dpToPx(4);
        if (left < 0) {
            left = DensityUtils.dpToPx(2);
        }

        if (eventType == 9) {
            drawIcon(canvas, goalIcon, left, top);
        }
        if (eventType == 30) {
            drawIcon(canvas, yellowCardIcon, left, top);
        }

        if (eventType == 40) {
            drawIcon(canvas, redCardIcon, left, top);
        }

        if (eventType == 99) {
            drawIcon(canvas, varIcon, left, top);
        }
        if (eventType == 8) {
            drawIcon(canvas, assistIcon, left, top);
        }

        if (eventType == 22) {
            drawIcon(canvas, cornerIcon, left, top);
        }

        if (eventType == 18) {
            drawIcon(canvas, substitutionIcon, left, top);
        }
        if (eventType == 21) {
            drawIcon(canvas, offsideIcon, left, top);
        }
        if (eventType == 23) {
            drawIcon(canvas, freeKickIcon, left, top);
        }
        if (eventType == 34) {
            drawIcon(canvas, ownGoalIcon, left, top);
        }
        if (eventType == 26) {
            drawIcon(canvas, penaltyIcon, left, top);
        }
    }

    // Host icons are drawn above the time bar, guest icons below it; minutes past 90 are skipped.
    private void drawEvents(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        // Origin and usable width are computed exactly as in drawProgressBar, so icons line up
        // with the fill and the grid.
        float startLeft = getPaddingLeft() + startInset + contentLeftMargin;
        float startTop = getPaddingTop() + topOffset;

        float availableWidth = getWidth() - startLeft - getPaddingRight() - contentRightMargin;
        if (matchEvent != null) {
            if (matchEvent.hostEvents != null) {
                for (int i = 0; i < matchEvent.hostEvents.size(); i++) {
                    MatchEventBean.EventBean eventBean = matchEvent.hostEvents.get(i);
                    // Seconds round up to whole minutes: 100 s gives ceil(1.67) = 2, and 0 s gives
                    // 0, which maps to the bar's left edge.
                    float minute = (float)Math.ceil(eventBean.time * 1f / 60f);
                    Logger.debugTagged("ScoreListEvent", "hostEvents--->eventBean=" + eventBean + ", minute=" + minute);
                    // Host icons sit 1dp below the top padding, in the space that topOffset leaves
                    // above the bar.
                    float offsetY = getPaddingTop() + DensityUtils.dpToPx(1f);
                    float offsetX = 0f;
                    if (minute <= 45) {
                        // First-half minutes 0..45 span one half width. With availableWidth 300
                        // and textColumnWidth 12 the half is 144, so minute 30 lands at startLeft
                        // + 96.
                        offsetX = startLeft + (minute / 45f) * ((availableWidth - textColumnWidth) / 2f);
                        drawEventIcon(canvas, eventBean.eventId, offsetX, offsetY);
                    } else if (minute <= 90) {
                        // The second half starts after the first half and the middle column.
                        // Minute 60 gives startLeft + 144 + 12 + (15/45)*144 = startLeft + 204,
                        // the same x the fill reaches at 60 minutes.
                        offsetX = startLeft + (availableWidth - textColumnWidth) / 2f + textColumnWidth + ((minute - 45) / 45f) * ((availableWidth - textColumnWidth) / 2f);
                        drawEventIcon(canvas, eventBean.eventId, offsetX, offsetY);
                    }
                }
            }

            if (matchEvent.guestEvents != null) {
                for (int i = 0; i < matchEvent.guestEvents.size(); i++) {
                    MatchEventBean.EventBean eventBean = matchEvent.guestEvents.get(i);
                    float minute = (float)Math.ceil(eventBean.time * 1f / 60f);
                    Logger.debugTagged("ScoreListEvent", "guestEvents--->eventBean=" + eventBean + ", minute=" + minute);
                    float offsetX = 0f;
                    // Guest icons start 4dp below the bar's bottom edge (startTop + rowHeight).
                    float offsetY = startTop + rowHeight + DensityUtils.dpToPx(4f);
                    if (minute <= 45) {
                        offsetX = startLeft + (minute / 45f) * ((availableWidth - textColumnWidth) / 2f);
                        drawEventIcon(canvas, eventBean.eventId, offsetX, offsetY);
                    } else if (minute <= 90) {
                        offsetX = startLeft + (availableWidth - textColumnWidth) / 2f + textColumnWidth + ((minute - 45) / 45f) * ((availableWidth - textColumnWidth) / 2f);
                        drawEventIcon(canvas, eventBean.eventId, offsetX, offsetY);
                    }
                }
            }

        }
    }

    /**
     * Covers the middle column with a solid colour chosen by night mode, hiding the part of the
     * fill that crossed it, then writes "H" centred on the whole available width. It must run
     * after drawProgressBar for this covering to work.
     */
    private void drawHalfLabel(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        float startLeft = getPaddingLeft() + startInset + contentLeftMargin;
        float availableWidth = getWidth() - startLeft - getPaddingRight() - contentRightMargin;

        float left = (availableWidth - textColumnWidth) / 2f + startLeft;
        float top = getPaddingTop() + topOffset;
        float right = (availableWidth - textColumnWidth) / 2f + startLeft + textColumnWidth;
        float bottom = getPaddingTop() + topOffset + rowHeight;
        Paint p = new Paint();
        int bgColor = Color.parseColor(SkinManager.getInstance().isNightMode() ? "#28272e" : "#ffffff");
        p.setColor(bgColor);
        canvas.drawRect(new RectF(left, top, right, bottom), p);

        // Centre of the available width minus half the glyph width, so the glyph is centred
        // horizontally.
        float x = startLeft + (getWidth() - getPaddingRight() - contentRightMargin - startLeft) / 2f - hTextWidth / 2f;
        // The baseline sits textHeight below the bar top, so the glyph hangs from the bar's top
        // edge.
        float y = getPaddingTop() + topOffset + textHeight;
        canvas.drawText("H", x, y, textPaint);
    }

    /**
     * The gradient runs diagonally from (x1,y1) to (x2,y2) and clamps beyond them. The colour read
     * from the line_end resource sits at the first point and the line_start colour at the second.
     * Both are read on each call, so a skin change shows on the next draw.
     */
    private LinearGradient createGradient(float x1, float y1, float x2, float y2) {
        int colorStart = ColorUtils.getColor(getContext(), ColorRes2.color_skin_match_line_start);
        int colorEnd = ColorUtils.getColor(getContext(), ColorRes2.color_skin_match_line_end);
        return new LinearGradient(x1, y1, x2, y2, colorEnd, colorStart, Shader.TileMode.CLAMP);
    }


    /**
     * Paints in layers: both half backgrounds, the interior grid lines of each half, the gradient
     * fill up to the elapsed minute, and then accent ticks over the elapsed five-minute cells of
     * each half.
     */
    private void drawProgressBar(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        float startLeft = getPaddingLeft() + startInset + contentLeftMargin;
        float startTop = getPaddingTop() + topOffset;
        float panelWidth = getWidth() - startLeft - getPaddingRight() - contentRightMargin;
        // Despite its name, this is the right edge of the first half: startLeft + panelWidth/2 -
        // textColumnWidth/2.
        float leftClipWidth = (panelWidth / 2f) + startLeft - textColumnWidth / 2f;
        float clipTop = getPaddingTop() + topOffset;
        float clipBottom = getPaddingTop() + topOffset + rowHeight;

        halfBgPaint.setColor(getColorValue(bgColorRes));
        canvas.drawRect(new RectF(startLeft, clipTop, leftClipWidth, clipBottom), halfBgPaint);


        // The second-half background starts past the middle column and runs to the right content
        // edge.
        float left2 = leftClipWidth + textColumnWidth;
        float right2 = getWidth() - getPaddingRight() - contentRightMargin;
        float top2 = getPaddingTop() + topOffset;
        float bottom2 = getPaddingTop() + topOffset + rowHeight;
        canvas.drawRect(new RectF(left2, top2, right2, bottom2), halfBgPaint);

        float baseLeft0 = getPaddingLeft() + startInset + contentLeftMargin;
        float moveStartY = getPaddingTop() + topOffset;
        // Each half holds nine five-minute cells; with a 144px half, step is 16px.
        float step = (panelWidth - textColumnWidth) / 2f / 9.0f;

        gridPaint.setColor(getColorValue(gridColorRes));
        // Horizontal offset of each line's end point, half of one dp in pixels; dpToPx yields an
        // int here, so if one dp is 3 px this gives 3/2 = 1.
        float gridStrokeWidth = (float) Math.ceil(DensityUtils.dpToPx(1f) / 2);
        // i runs from 1 to 8, so only the inner cell boundaries get lines; the outer edges of each
        // half are left to the background rectangles.
        for (int i = 1; i < 9; i++) {
            float moveStartX = baseLeft0 + i * step;
            float moveStopX = moveStartX + gridStrokeWidth;

            float moveStopY = moveStartY + rowHeight;
            canvas.drawLine(moveStartX, moveStartY, moveStopX, moveStopY, gridPaint);
        }

        // The second-half grid starts past the first half and the middle column.
        float baseLeft1 = getPaddingLeft() + startInset + contentLeftMargin + (panelWidth - textColumnWidth) / 2f + textColumnWidth;
        for (int i = 1; i < 9; i++) {
            float moveStartX = baseLeft1 + i * step;
            float moveStopX = moveStartX + gridStrokeWidth;

            float moveStopY = moveStartY + rowHeight;
            canvas.drawLine(moveStartX, moveStartY, moveStopX, moveStopY, gridPaint);
        }

        // Elapsed time rounds up to whole minutes and is capped at 90, so any time past 90 keeps
        // the bar full.
        float progressMinutes = (float)Math.ceil(elapsedSeconds * 1f / 60f);
        if (progressMinutes > 90) {
            progressMinutes = 90f;
        }

        Path path = new Path();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        float moveStartX = 0f;
        moveStartY = 0f;

        float fillWidth = 0f;
        if (progressMinutes <= 45f) {
            moveStartX = getPaddingLeft() + startInset + contentLeftMargin;
            moveStartY = startTop;
            // First-half fill: 23 minutes with a 144px half gives 23/45 * 144 = 73.6px.
            fillWidth = (progressMinutes / 45f) * ((panelWidth - textColumnWidth) / 2f);

            float left = moveStartX;
            float top = moveStartY;
            float right = left + fillWidth;

            float bottom = top + rowHeight;

            path.moveTo(left, top);
            path.lineTo(right, top);
            path.lineTo(right, bottom);
            path.lineTo(left, bottom);
            path.close();

            // The gradient spans only the filled rectangle, so its whole colour range shows
            // whatever the elapsed time.
            LinearGradient lg = createGradient(left, top, right, bottom);
            paint.setShader(lg);
        } else if (progressMinutes > 45f) {
            moveStartX = getPaddingLeft() + startInset + contentLeftMargin;
            moveStartY = startTop;
            // Past half time the fill also covers the middle label column.
            fillWidth = textColumnWidth + (progressMinutes / 90f) * (panelWidth - textColumnWidth);

            float left = moveStartX;
            float top = moveStartY;
            // At 60 minutes with panelWidth 300 and column 12, the fill is 12 + (60/90) * 288 =
            // 204, matching the x that drawEvents gives a minute-60 icon.
            float right = left + fillWidth;

            float bottom = top + rowHeight;

            path.moveTo(left, top);
            path.lineTo(right, top);
            path.lineTo(right, bottom);
            path.lineTo(left, bottom);
            path.close();

            LinearGradient lg = createGradient(left, top, right, bottom);
            paint.setShader(lg);
        }

        // With zero progress the path is a zero-width rectangle and nothing visible is drawn.
        canvas.drawPath(path, paint);


        float baseLeft2 = getPaddingLeft() + startInset + contentLeftMargin;
        float baseTop = getPaddingTop() + topOffset;
        float step2 = (panelWidth - textColumnWidth) / 2f / 9.0f;

        // gridPaint is reused with the accent colour now that the grey grid is drawn; the next
        // call sets it back to gridColorRes before the grid.
        gridPaint.setColor(getColorValue(accentColorRes));


        gridStrokeWidth = (float) Math.ceil(DensityUtils.dpToPx(1f) / 2);

        // One tick per elapsed five minutes, alternating between a short top tick and a long one.
        int count0 = 9;
        if (progressMinutes <= 45f) {
            // First-half tick count: 23 minutes gives ceil(4.6) = 5, so i = 1..4 draws ticks at
            // the 5, 10, 15 and 20 minute lines. Past 45 minutes all eight inner ticks are drawn.
            count0 = (int) Math.ceil(progressMinutes / 5f);
        }

        for (int i = 1; i < count0; i++) {
            float moveStartX2 = baseLeft2 + (i * step2);
            float moveStopX2 = moveStartX2 + gridStrokeWidth;

            float moveStartY2;
            float moveStopY2;
            // Even ticks hang 4dp from the bar top; odd ticks run from 2dp below the top down to
            // the bar's bottom edge.
            if ((i % 2) == 0) {
                moveStartY2 = baseTop;
                moveStopY2 = moveStartY2 + DensityUtils.dpToPx(4f);
            } else {
                moveStartY2 = baseTop + DensityUtils.dpToPx(2f);
                moveStopY2 = moveStartY2 + rowHeight - DensityUtils.dpToPx(2f);
            }

            canvas.drawLine(moveStartX2, moveStartY2, moveStopX2, moveStopY2, gridPaint);

        }

        int count1fill = 0;
        if (progressMinutes > 45f) {
            // Second-half tick count: 60 minutes gives ceil(15/5) = 3, so i = 1..2 draws ticks at
            // 50 and 55; the limit of 9 keeps the ticks inside the half's nine cells.
            count1fill = (int) Math.ceil((progressMinutes - 45f) / 5f);
            if (count1fill > 9) {
                count1fill = 9;
            }
        }
        float baseLeft3 = getPaddingLeft() + startInset + contentLeftMargin + (panelWidth - textColumnWidth) / 2f + textColumnWidth;
        for (int i = 1; i < count1fill; i++) {
            float moveStartX2 = baseLeft3 + (i * step2);
            float moveStopX2 = moveStartX2 + gridStrokeWidth;

            float moveStartY2;
            float moveStopY2;
            if ((i % 2) == 0) {
                moveStartY2 = baseTop;
                moveStopY2 = baseTop + DensityUtils.dpToPx(4f);
            } else {
                moveStartY2 = baseTop + DensityUtils.dpToPx(2f);
                moveStopY2 = moveStartY2 + rowHeight - DensityUtils.dpToPx(2f);
            }

            canvas.drawLine(moveStartX2, moveStartY2, moveStopX2, moveStopY2, gridPaint);
        }
    }

    /**
     * Resolves a colour resource through ColorUtils each time it is called, so skin or night-mode
     * changes apply on the next draw.
     */
    private int getColorValue(int colorRes) {
        return ColorUtils.getColor(getContext(), colorRes);
    }


    /**
     * Reads the styled attributes, then overrides several with fixed dp values: textColumnWidth
     * becomes 12dp and timeScaleWidth 1dp whatever the XML sets, and the bar geometry comes from
     * dp constants. It must finish before initResources, which builds the paints from
     * timeScaleWidth, the text size and the colours.
     */
    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.ScoreListEventView);
        timeScaleWidth = typedArray.getDimension(Styleable.ScoreListEventView_score_time_view_timeScaleWidth, timeScaleWidth);
        timeScaleHeight = typedArray.getDimension(Styleable.ScoreListEventView_score_time_view_timeScaleHeight, timeScaleHeight);
        textColumnWidth = typedArray.getDimension(Styleable.ScoreListEventView_score_time_view_textWidth, 24f);
        leftPadding = typedArray.getDimension(Styleable.ScoreListEventView_score_time_view_paddingLeft, leftPadding);
        rightPadding = typedArray.getDimension(Styleable.ScoreListEventView_score_time_view_paddingRight, rightPadding);
        imageHeight = typedArray.getDimension(Styleable.ScoreListEventView_score_time_view_imageHeight, imageHeight);

        // The default text size is 10, passed as an int pixel value to getDimensionPixelSize.
        midFieldTextSize = typedArray.getDimensionPixelSize(Styleable.ScoreListEventView_score_time_view_midFieldTextSize, (int) midFieldTextSize);
        midFieldTextColor = typedArray.getColor(Styleable.ScoreListEventView_score_time_view_midFieldTextColor, ResourceUtils.getColor(ColorRes2.color_FF81562D));
        timeBgColor = typedArray.getColor(Styleable.ScoreListEventView_score_time_view_timeBgColor, ResourceUtils.getColor(ColorRes2.color_FFF2F2F2));
        firstHalfStartColor = typedArray.getColor(Styleable.ScoreListEventView_score_time_view_firstHalfStartBgColor, ResourceUtils.getColor(ColorRes2.color_FFFCE69E));
        firstHalfEndColor = typedArray.getColor(Styleable.ScoreListEventView_score_time_view_firstHalfEndBgColor, ResourceUtils.getColor(ColorRes2.color_FFEBC173));
        secondHalfStartColor = typedArray.getColor(Styleable.ScoreListEventView_score_time_view_secondHalfStartBgColor, ResourceUtils.getColor(ColorRes2.color_FFFCE69E));
        secondHalfEndColor = typedArray.getColor(Styleable.ScoreListEventView_score_time_view_secondHalfEndBgColor, ResourceUtils.getColor(ColorRes2.color_FFEBC173));
        // When the timeScaleColor attribute is set, it supplies both the grid and the accent
        // colour resource; otherwise each keeps its field default.
        gridColorRes = typedArray.getResourceId(Styleable.ScoreListEventView_score_time_view_timeScaleColor, gridColorRes);
        accentColorRes = typedArray.getResourceId(Styleable.ScoreListEventView_score_time_view_timeScaleColor, accentColorRes);
        // The TypedArray is recycled only after its last read.
        typedArray.recycle();

        rowHeight = DensityUtils.dpToPx(6f);
        contentLeftMargin = DensityUtils.dpToPx(8);
        contentRightMargin = DensityUtils.dpToPx(8);
        startInset = 0;
        DensityUtils.dpToPx(16);
        topOffset = DensityUtils.dpToPx(16);


        textColumnWidth = DensityUtils.dpToPx(12);
        stripWidth = DensityUtils.dpToPx(12);

        timeScaleWidth = DensityUtils.dpToPx(1);
        initResources();

        // Starts with no events, so a draw before setMatchData shows only the bar.
        resetMatch();
    }

    private void resetMatch() {
        matchEvent = null;
    }

    /**
     * Decodes each event icon once per view; every later draw reuses these bitmaps.
     */
    private void initResources() {


        goalIcon = BitmapFactory.decodeResource(getResources(), DrawableIds2.ic_event_goal);
        substitutionIcon = BitmapFactory.decodeResource(getResources(), DrawableIds2.ic_event_substitution);
        yellowCardIcon = BitmapFactory.decodeResource(getResources(), DrawableIds2.ic_event_yellow_card);
        redCardIcon = BitmapFactory.decodeResource(getResources(), DrawableIds.ic_event_red_card);
        varIcon = BitmapFactory.decodeResource(getResources(), DrawableIds2.ic_event_var);
        assistIcon = BitmapFactory.decodeResource(getResources(), DrawableIds2.ic_event_assist);
        cornerIcon = BitmapFactory.decodeResource(getResources(), DrawableIds2.ic_event_corner);
        offsideIcon = BitmapFactory.decodeResource(getResources(), DrawableIds2.ic_event_offside);
        freeKickIcon = BitmapFactory.decodeResource(getResources(), DrawableIds2.ic_event_free_kick);
        penaltyIcon = BitmapFactory.decodeResource(getResources(), DrawableIds2.ic_event_penalty);
        ownGoalIcon = BitmapFactory.decodeResource(getResources(), DrawableIds2.ic_event_own_goal);

        fillPaint.setColor(ResourceUtils.getColor(ColorRes2.white));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        accentPaint.setColor(getColorValue(accentColorRes));
        accentPaint.setStrokeWidth(timeScaleWidth);
        accentPaint.setAntiAlias(true);
        accentPaint.setStyle(Paint.Style.FILL);

        gridPaint.setColor(getColorValue(gridColorRes));
        gridPaint.setStrokeWidth(timeScaleWidth);
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.FILL);

        halfBgPaint.setColor(timeBgColor);
        halfBgPaint.setAntiAlias(true);
        halfBgPaint.setStyle(Paint.Style.FILL);

        secondaryPaint.setAntiAlias(true);
        secondaryPaint.setStyle(Paint.Style.FILL);

        tertiaryPaint.setAntiAlias(true);
        tertiaryPaint.setStyle(Paint.Style.FILL);


        textPaint.setTextSize(midFieldTextSize);
        textPaint.setColor(midFieldTextColor);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);

        // Measured here because drawHalfLabel reads these values on every draw instead of
        // measuring again.
        hTextWidth = textPaint.measureText("H");
        textHeight = getTextHeight(textPaint);

        bitmapPaint.setAntiAlias(true);
    }

    /**
     * ascent is negative and descent positive, so |ascent + descent| is the ascent minus the
     * descent: for example, ascent -9.3 and descent 2.4 give 6.9.
     */
    float getTextHeight(Paint paint) {
        return Math.abs(paint.ascent() + paint.descent());
    }

    /**
     * Stores both values together and calls postInvalidate, which may be called off the UI thread.
     * The bean reference itself is kept, so its lists are read at draw time.
     */
    public void setMatchData(long elapsedSeconds, MatchEventBean matchEvent) {
        this.elapsedSeconds = elapsedSeconds;
        this.matchEvent = matchEvent;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgressBar(canvas);
        drawHalfLabel(canvas);
        drawEvents(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



    /**
     * Redraws with the stored data and re-reads the skin colours through getColorValue.
     */
    @Override
    public void refresh() {
        invalidate();
    }

    /**
     * A null logo is replaced by the team placeholder drawable, so the field is non-null after any
     * call.
     */
    public void setAwayLogo(Bitmap awayLogo) {
        if (awayLogo == null) {
            awayLogo = BitmapFactory.decodeResource(getContext().getResources(), DrawableIds.common_placeholder_team);
        }
        this.awayLogo = awayLogo;
    }

    /**
     * Same null handling as setAwayLogo, applied to the host logo.
     */
    public void setHostLogo(Bitmap hostLogo) {
        if (hostLogo == null) {
            hostLogo = BitmapFactory.decodeResource(getContext().getResources(), DrawableIds.common_placeholder_team);
        }
        this.hostLogo = hostLogo;
    }
}
