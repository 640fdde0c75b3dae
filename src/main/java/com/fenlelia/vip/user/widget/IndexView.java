/*
 * Draws a list of index labels stacked in equal-height cells and maps touch positions back to a
 * cell. setIndexList replaces the labels and clears the selection; each touch that lands on a new
 * cell updates selected, redraws and passes the label to onLetterTouched, which subclasses
 * override and which by default forwards to the IndexLetterListener. Lifting or cancelling the
 * touch clears the selection and reports null.
 */
package com.fenlelia.vip.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical strip of index letters beside a list. Touching or sliding over it selects the letter
 * under the finger; the listener hears each newly selected letter.
 */
public class IndexView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> letters = new ArrayList<>();
    private IndexLetterListener listener;
    /**
     * Index of the highlighted label, or -1 for none; reset by setIndexList and when the touch
     * ends.
     */
    private int selected = -1;

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels; scaledDensity also follows the user's font-size setting, so the labels
        // grow with system text size.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexList(List<String> list) {
        letters.clear();
        if (list != null) {
            // The entries are copied into this view's own list, so later changes to the caller's
            // list do not show; a null list leaves the strip empty.
            letters.addAll(list);
        }
        selected = -1;
        invalidate();
    }

    public void setOnSelectedListener(IndexLetterListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy; changes made through it skip the selection reset and
     * redraw that setIndexList does.
     */
    protected List<String> getLetters() {
        return letters;
    }

    /** Called with each newly selected letter, and with null when the finger leaves the strip. */
    protected void onLetterTouched(String letter) {
        if (letter != null && listener != null) {
            listener.onLetterSelected(letter);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        // Each label gets an equal slice of the height, e.g. 540 px and 27 labels give 20 px
        // cells.
        float cell = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == selected ? 0xFFFF5D5D : 0xFF767676);
            // ascent is negative and descent positive, so subtracting half their sum moves the
            // baseline down far enough to centre the glyphs in the cell.
            float baseline = cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            // With no labels the strip takes no part in touches and never calls onLetterTouched.
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Maps y to a cell: at y 250 of 540 px with 27 labels, 250 / 540 * 27 = 12.5,
                // truncated to index 12 ("M" in IndexBar's list).
                int index = (int) (event.getY() / getHeight() * letters.size());
                // Clamps because a finger slid above or below the view gives a negative or too
                // large index.
                index = Math.max(0, Math.min(letters.size() - 1, index));
                // Only a change of cell redraws and notifies, so sliding within one cell reports
                // its label once.
                if (index != selected) {
                    selected = index;
                    invalidate();
                    onLetterTouched(letters.get(index));
                }
                // Returning true on ACTION_DOWN keeps the later MOVE and UP events of the gesture
                // coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                onLetterTouched(null);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface IndexLetterListener {
        void onLetterSelected(String indexText);
    }
}
