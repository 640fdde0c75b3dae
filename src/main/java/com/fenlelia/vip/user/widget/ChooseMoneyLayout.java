/*
 * setMoneyData rebuilds the layout as horizontal rows of equal-weight TextViews, three per row,
 * and clears any choice. choose stores chosenPosition and calls refreshItems, which finds entry i
 * at row i / 3, column i % 3 and recolours it. A tap calls choose with notification, while
 * setDefaultPositon calls it silently. Positions outside the current data are ignored, so a
 * default position must be set after setMoneyData.
 */
package com.fenlelia.vip.user.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * The preset amounts of the wallet, three a row. Each entry is "value,label" (the label is shown);
 * one entry at a time is chosen, and the listener gets its position and value.
 */
public class ChooseMoneyLayout extends LinearLayout {
    private static final int COLUMNS = 3;
    private static final int CHOSEN_COLOR = 0xFFFF5D5D;
    private static final int NORMAL_COLOR = 0xFF2C2A29;

    /**
     * Never null: setMoneyData turns a null array into an empty one.
     */
    private String[] moneyData = new String[0];
    /**
     * -1 means nothing is chosen; refreshItems then draws every item unselected.
     */
    private int chosenPosition = -1;
    private MoneyChoiceListener<String> listener;

    public ChooseMoneyLayout(Context context) {
        this(context, null);
    }

    public ChooseMoneyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnChoseMoneyListener(MoneyChoiceListener listener) {
        this.listener = listener;
    }

    public void setMoneyData(String[] data) {
        moneyData = data == null ? new String[0] : data;
        // The old choice is cleared without telling the listener.
        chosenPosition = -1;
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < moneyData.length; i++) {
            // Starts a new row at indices 0, 3, 6 and so on; for example, index 4 lands in row 1,
            // column 1.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Converts 12 dp into pixels for the current screen density.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            item.setPadding(0, pad, 0, pad);
            item.setText(labelOf(moneyData[i]));
            final int position = i;
            item.setOnClickListener(v -> choose(position, true));
            // Each cell has width 0 and weight 1, so a shorter last row splits its width among
            // fewer items; with 7 entries, the seventh fills the whole third row.
            row.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        refreshItems();
    }

    /** Marks the entry as chosen without telling the listener. */
    public void setDefaultPositon(int position) {
        choose(position, false);
    }

    /**
     * Out-of-range positions, including any position when there is no data, return without
     * changing the choice.
     */
    private void choose(int position, boolean notify) {
        if (position < 0 || position >= moneyData.length) {
            return;
        }
        chosenPosition = position;
        refreshItems();
        if (notify && listener != null) {
            // hasChosen is always true here, and the value is the part before the first comma.
            listener.onMoneyChosen(position, true, valueOf(moneyData[position]));
        }
    }

    private void refreshItems() {
        for (int i = 0; i < moneyData.length; i++) {
            // Assumes the children are exactly the rows built by setMoneyData.
            TextView item = (TextView) ((LinearLayout) getChildAt(i / COLUMNS)).getChildAt(i % COLUMNS);
            boolean chosen = i == chosenPosition;
            item.setSelected(chosen);
            item.setTextColor(chosen ? Color.WHITE : NORMAL_COLOR);
            item.setBackgroundColor(chosen ? CHOSEN_COLOR : Color.TRANSPARENT);
        }
    }

    private static String valueOf(String entry) {
        int comma = entry.indexOf(',');
        // "100,¥100" gives "100", "1,2,3" gives "1", and an entry without a comma is returned
        // whole.
        return comma < 0 ? entry : entry.substring(0, comma);
    }

    private static String labelOf(String entry) {
        int comma = entry.indexOf(',');
        // "100,¥100" gives "¥100", "1,2,3" gives "2,3", and an entry without a comma is shown
        // whole.
        return comma < 0 ? entry : entry.substring(comma + 1);
    }

    public interface MoneyChoiceListener<T> {
        void onMoneyChosen(int position, boolean hasChosen, T value);
    }
}
