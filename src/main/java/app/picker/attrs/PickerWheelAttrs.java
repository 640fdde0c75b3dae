/*
 * Pairs an array of wheel attribute ids with index constants, for reading those attributes from a
 * TypedArray such as the one obtainStyledAttributes returns.
 */
package app.picker.attrs;

import com.fenlelia.vip.R;

public final class PickerWheelAttrs {
    private PickerWheelAttrs() {}
    /**
     * Order matters here: each index constant below is the position of its attribute in this
     * array. Reordering or inserting an entry means renumbering them; for example, textSize must
     * stay at 6.
     */
    public static final int[] pickerview = {R.attr.pickerview_wheelview_dividerColor, R.attr.pickerview_wheelview_dividerWidth, R.attr.pickerview_wheelview_gravity, R.attr.pickerview_wheelview_lineSpacingMultiplier, R.attr.pickerview_wheelview_textColorCenter, R.attr.pickerview_wheelview_textColorOut, R.attr.pickerview_wheelview_textSize};
    public static final int pickerview_wheelview_dividerColor = 0;
    public static final int pickerview_wheelview_dividerWidth = 1;
    public static final int pickerview_wheelview_gravity = 2;
    public static final int pickerview_wheelview_lineSpacingMultiplier = 3;
    public static final int pickerview_wheelview_textColorCenter = 4;
    public static final int pickerview_wheelview_textColorOut = 5;
    public static final int pickerview_wheelview_textSize = 6;
}
