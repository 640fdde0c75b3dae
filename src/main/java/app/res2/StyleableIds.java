/*
 * Holds the attribute arrays for three custom views, as Android's obtainStyledAttributes takes
 * them, together with the index constants that read single values back out of the TypedArray that
 * call returns.
 */
package app.res2;

import com.fenlelia.vip.R;

/**
 * Styleable attributes read by the e-sports screens, each taken from R.
 */
public final class StyleableIds {

    /**
     * Private, so the holder is never instantiated and is used only through its static fields.
     */
    private StyleableIds() {
    }

    /**
     * This array is what goes to obtainStyledAttributes; DownTriangleIcon_color below is a
     * position within this array, not an attribute id.
     */
    public static final int[] DownTriangleIcon = R.styleable.DownTriangleIcon;
    public static final int DownTriangleIcon_color = R.styleable.DownTriangleIcon_color;
    /**
     * The seven index constants after this array only mean something against a TypedArray obtained
     * with PercentLayout, not with the array of another view.
     */
    public static final int[] PercentLayout = R.styleable.PercentLayout;
    public static final int PercentLayout_bgColor = R.styleable.PercentLayout_bgColor;
    public static final int PercentLayout_leftEndColor = R.styleable.PercentLayout_leftEndColor;
    public static final int PercentLayout_leftStartColor = R.styleable.PercentLayout_leftStartColor;
    public static final int PercentLayout_offset = R.styleable.PercentLayout_offset;
    public static final int PercentLayout_rightEndColor = R.styleable.PercentLayout_rightEndColor;
    public static final int PercentLayout_rightStartColor = R.styleable.PercentLayout_rightStartColor;
    public static final int PercentLayout_separator = R.styleable.PercentLayout_separator;
    public static final int[] RectangleLayout = R.styleable.RectangleLayout;
    public static final int RectangleLayout_corner_angle = R.styleable.RectangleLayout_corner_angle;
}
