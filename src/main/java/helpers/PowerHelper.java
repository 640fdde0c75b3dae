package helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import skin.ColorUtils;

/**
 * Keeps the resource ids a text view took its text colour and compound drawables from, so that
 * they can be loaded again (for the current skin) instead of reusing the inflated values.
 */
public class PowerHelper {
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.drawableTop,
            android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight,
            android.R.attr.drawableStart, android.R.attr.drawableEnd};

    private final TextView view;
    private int textColorRes;
    private final int[] drawableRes = new int[4];

    public PowerHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        textColorRes = a.getResourceId(0, 0);
        drawableRes[0] = a.getResourceId(3, 0); drawableRes[1] = a.getResourceId(1, 0);
        drawableRes[2] = a.getResourceId(4, 0); drawableRes[3] = a.getResourceId(2, 0);
        int start = a.getResourceId(5, 0), end = a.getResourceId(6, 0);
        if (start != 0) drawableRes[0] = start;
        if (end != 0) drawableRes[2] = end;
        a.recycle();
    }

    /** Left, top, right, bottom: loaded from the recorded ids, or the view's own where none. */
    public Drawable[] resolveCompoundDrawables() {
        Drawable[] current = view.getCompoundDrawables();
        Drawable[] out = new Drawable[4];
        for (int i = 0; i < 4; i++) {
            out[i] = drawableRes[i] != 0 ? ColorUtils.getDrawable(view.getContext(), drawableRes[i]) : current[i];
        }
        return out;
    }

    public void apply() {
        if (textColorRes != 0) view.setTextColor(ColorUtils.getColorStateList(view.getContext(), textColorRes));
    }

    public void onSetTextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, new int[]{android.R.attr.textColor});
        int color = a.getResourceId(0, 0);
        a.recycle();
        if (color != 0) {
            textColorRes = color;
            apply();
        }
    }
}
