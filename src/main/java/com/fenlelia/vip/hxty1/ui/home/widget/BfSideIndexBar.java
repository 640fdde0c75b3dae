/*
 * Draws a vertical strip of index labels (a leading label and then A to Z, or a list set later) on
 * a rounded light background, and turns touches on the strip into label selections. onSizeChanged
 * sets viewWidth, viewHeight and itemHeight. onDraw and onTouchEvent both work out the same
 * vertical margin from itemHeight and the item count, so a touched row lines up with the drawn
 * label. A press or drag sets selectedPosition, shows the optional popup TextView and calls the
 * listener once for each new row; lifting or cancelling clears the position and hides the popup.
 * selectedItem, set by touch, setIndexItems or setScrollPosition, keeps one label coloured between
 * gestures.
 */
package com.fenlelia.vip.hxty1.ui.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenlelia.vip.baselib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import resources.AttrRes;
import app.resources.ColorIds;

public class BfSideIndexBar extends View {
    /**
     * Default labels copied into the working list in init; setIndexItems replaces the working
     * list, not this array.
     */
    private static final String[] INDEX_LABELS = {
            "\u70ed", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };
    /**
     * Height of one row in pixels, from viewHeight divided by the item count; it stays 0 until
     * onSizeChanged runs, so rows have no spacing before layout.
     */
    private float itemHeight = 0.0F;
    /**
     * Row under the finger during a gesture, or -1 when there is none; that row is drawn with
     * selectedPaint, and the listener fires only when this value changes.
     */
    private int selectedPosition = -1;
    private OnIndexSelectedListener listener;
    private List<String> indexItems;
    private int viewWidth;
    private int viewHeight;
    private float offsetY = 0.0F;
    /**
     * Label drawn in the selected colour outside a gesture; it is matched by text, so equal labels
     * would all be coloured.
     */
    private String selectedItem = "";
    private Paint normalPaint;
    private int normalColor;
    private Paint selectedPaint;
    private Paint selectedTextPaint = null;
    private int selectedColor;
    private TextView popupView;
    /**
     * Height change that onSizeChanged takes as the new height as it is; it must be set before the
     * resize to take effect.
     */
    private int navigationBarHeight;
    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int scrollPosition;

    public BfSideIndexBar(Context context) {
        this(context, null);
    }

    public BfSideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BfSideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Fills the working list with the default labels and prepares three 10dp text paints, one grey
     * and two orange, plus the background paint; the colours come from colour resources.
     */
    private void init(Context context) {
        indexItems = new ArrayList<String>();
        indexItems.addAll(Arrays.asList(INDEX_LABELS));
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(AttrRes.cpIndexBarTextSize, typedValue, true);
        context.getTheme().resolveAttribute(AttrRes.cpIndexBarNormalTextColor, typedValue, true);
        normalColor= ContextCompat.getColor(context, ColorIds.color_BFA6A6);
        context.getTheme().resolveAttribute(AttrRes.cpIndexBarSelectedTextColor, typedValue, true);
        selectedColor=ContextCompat.getColor(context, ColorIds.color_ff7801);
        selectedTextPaint=new Paint();
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(DensityUtils.INSTANCE.dpToPx(10.0F));
        normalPaint.setColor(normalColor);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize(DensityUtils.INSTANCE.dpToPx(10.0F));
        selectedPaint.setColor(selectedColor);
        backgroundPaint.setColor(ContextCompat.getColor(context, ColorIds.color_f8f8f8));

    }

    public BfSideIndexBar setOnIndexSelectedListener(OnIndexSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public BfSideIndexBar setPopupView(TextView textView) {
        popupView = textView;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Space left over after all rows, halved so the rows sit centred; onTouchEvent uses the
        // same formula. Example: height 1000, itemHeight 37 and 27 items give (1000 - 999) / 2 =
        // 0.
        int marginTop = (int) (getMeasuredHeight() - itemHeight * indexItems.size()) / 2;
        Paint.FontMetrics metrics = normalPaint.getFontMetrics();
        // Baseline shift that centres text in a row; top is negative, so itemHeight 37, top -10
        // and bottom 3 give (37 - 3 + 10) / 2 = 22. It is then halved and moved by marginTop to
        // place the ends of the background.
        int offset = (int) ((itemHeight - metrics.bottom - metrics.top) / 2);
        offset=offset/2;
        offset = offset + marginTop;
        // rounded background: a circle at each end joined by a rectangle
        canvas.drawCircle(getMeasuredWidth()/2,offset,getMeasuredWidth()/2,backgroundPaint);
        canvas.drawCircle(getMeasuredWidth()/2,getMeasuredHeight()-offset,getMeasuredWidth()/2,backgroundPaint);
        canvas.drawRect(0,offset,getMeasuredWidth(),getMeasuredHeight()-offset,backgroundPaint);
        for (int i = 0; i < indexItems.size(); i++) {
            float textWidth;
            float textY ;

            String text = indexItems.get(i);

            // Recomputed for each row because offset was changed for the background ends above.
            offset = (int) ((itemHeight - metrics.bottom - metrics.top) / 2);
            Paint currentPaint;
            // The remembered label uses selectedTextPaint; the row under the finger overrides
            // either paint with selectedPaint.
            if (text.equals(selectedItem)) {
                selectedTextPaint.setTextSize(DensityUtils.INSTANCE.dpToPx(10.0F));
                selectedTextPaint.setColor(ContextCompat.getColor(getContext(), ColorIds.color_ff7801));
                selectedTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                // The x at which the label starts, centring its measured width within viewWidth,
                // which onSizeChanged sets.
                textWidth = (viewWidth - selectedTextPaint.measureText(text)) / 2;
                textY = marginTop + i * itemHeight + offset;

                currentPaint = i == selectedPosition ? selectedPaint : selectedTextPaint;
            } else {
                textWidth = (viewWidth - normalPaint.measureText(text)) / 2;
                textY = marginTop + i * itemHeight + offset;
                currentPaint = i == selectedPosition ? selectedPaint : normalPaint;
            }

            canvas.drawText(text, textWidth, textY, currentPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        // A height change equal to navigationBarHeight is taken as it is; any other change keeps
        // the larger of the current and old heights, so a shrink does not squeeze the rows.
        // Example: with a bar of 100 and an old height of 1000, a new height of 900 gives 900, and
        // 700 gives 1000.
        if (Math.abs(h - oldh) == navigationBarHeight) {
            viewHeight = h;
        } else {
            viewHeight = Math.max(getHeight(), oldh);
        }
        if (indexItems.size() > 0) {
            // viewHeight and the size are both ints, so the division truncates before the float is
            // stored: 1000 / 27 gives 37, not 37.04.
            itemHeight = viewHeight / indexItems.size();
            offsetY = (viewHeight - itemHeight * indexItems.size()) / 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int marginTop = (int) (getMeasuredHeight() - itemHeight * indexItems.size()) / 2;
        // Touches in the top or bottom margin are not consumed, except ACTION_UP and ACTION_CANCEL,
        // which always end the touch. Returning false on ACTION_DOWN
        // means the rest of that gesture is not delivered here.
        if (event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL
                && (event.getY() < marginTop || (event.getY() > getMeasuredHeight() - marginTop))) {
            return false;
        }
        performClick();
        switch (event.getAction()) {
            // ACTION_DOWN falls through, so a press selects a row the same way a drag does.
            case MotionEvent.ACTION_DOWN:

            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                int count = indexItems.size();
                // Row from the finger's y: with marginTop 0 and itemHeight 37, y = 80 gives row 2;
                // values past either end are clamped to the first or last row.
                int index = (int) ((y - marginTop) / itemHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= count) {
                    index = count - 1;
                }

                // Without a listener the gesture never sets selectedPosition or shows the popup;
                // further moves within the same row are skipped.
                if (listener != null && index >= 0 && index < count && index != selectedPosition) {
                    selectedPosition = index;
                    if (popupView != null) {
                        popupView.setVisibility(VISIBLE);
                        popupView.setText(indexItems.get(index));
                    }
                    listener.onIndexSelected(indexItems.get(index), index);
                    invalidate();
                }
                // Updated on every down and move even with no listener, but only the branch above
                // invalidates, so without a listener the new colour appears on the next redraw.
                selectedItem = indexItems.get(index);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Resetting to -1 removes the finger highlight; selectedItem is kept, so the last
                // touched label stays coloured.
                selectedPosition = -1;
                if (popupView != null) {
                    popupView.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * A null or empty list is ignored, so the list never becomes empty. The coloured label resets
     * to the first item, and rows are respaced with the current viewHeight, which is 0 before the
     * first layout.
     */
    public void setIndexItems(List<String> list) {
        if (list != null && list.size() != 0) {
            indexItems.clear();
            indexItems.addAll(list);
            selectedItem = indexItems.get(0);
            itemHeight = viewHeight / indexItems.size();
            offsetY = (viewHeight - itemHeight * indexItems.size()) / 2;
            invalidate();
        }
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    public interface OnIndexSelectedListener {
        void onIndexSelected(String index, int position);
    }

    /**
     * position must lie within the current list, or get throws IndexOutOfBoundsException; the
     * label is coloured without calling the listener.
     */
    public void setScrollPosition(int position) {
        scrollPosition = position;
        selectedItem = indexItems.get(position);
        invalidate();
    }
}
