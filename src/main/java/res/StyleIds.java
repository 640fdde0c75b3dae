/*
 * Collects the TextDrawable styleable used by the account screens. It holds the attribute array
 * plus one index for each attribute: drawable, width and height on the left, right and top.
 */
package res;

import com.fenlelia.vip.R;

/**
 * Styleable attributes read by the account screens, each taken from R.
 */
public final class StyleIds {

    private StyleIds() {
    }

    /**
     * This is the array passed to obtainStyledAttributes. The int fields below are positions in
     * the TypedArray it returns, not resource ids.
     */
    public static final int[] TextDrawable = R.styleable.TextDrawable;
    /**
     * Each index is only meaningful against a TypedArray obtained with this same TextDrawable
     * array.
     */
    public static final int TextDrawable_leftDrawable = R.styleable.TextDrawable_leftDrawable;
    public static final int TextDrawable_leftDrawableHeight = R.styleable.TextDrawable_leftDrawableHeight;
    public static final int TextDrawable_leftDrawableWidth = R.styleable.TextDrawable_leftDrawableWidth;
    public static final int TextDrawable_rightDrawable = R.styleable.TextDrawable_rightDrawable;
    public static final int TextDrawable_rightDrawableHeight = R.styleable.TextDrawable_rightDrawableHeight;
    public static final int TextDrawable_rightDrawableWidth = R.styleable.TextDrawable_rightDrawableWidth;
    public static final int TextDrawable_topDrawable = R.styleable.TextDrawable_topDrawable;
    public static final int TextDrawable_topDrawableHeight = R.styleable.TextDrawable_topDrawableHeight;
    public static final int TextDrawable_topDrawableWidth = R.styleable.TextDrawable_topDrawableWidth;
}
