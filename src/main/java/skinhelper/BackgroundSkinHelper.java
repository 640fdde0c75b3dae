package skinhelper;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Remembers which background resource a view shows (from its layout or a later
 * setBackgroundResource) and loads it again when the skin changes.
 */
public class BackgroundSkinHelper {
    private final View view;
    private int backgroundRes;

    public BackgroundSkinHelper(View view) {
        this.view = view;
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.background}, defStyleAttr, 0);
        backgroundRes = a.getResourceId(0, 0);
        a.recycle();
    }

    public void setBackgroundRes(int resId) {
        backgroundRes = resId;
    }

    public void applySkin() {
        if (backgroundRes != 0) view.setBackground(ContextCompat.getDrawable(view.getContext(), backgroundRes));
    }
}
