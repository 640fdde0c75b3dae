package skinhelper;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * Remembers which image resource an ImageView shows (from its layout's src or a later
 * setImageRes) and loads it again when the skin changes.
 */
public class ImageSkinHelper {
    private final ImageView view;
    private int imageRes;

    public ImageSkinHelper(ImageView view) {
        this.view = view;
    }

    public void setup(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.src}, defStyleAttr, 0);
        imageRes = a.getResourceId(0, 0);
        a.recycle();
    }

    public void setImageRes(int resId) {
        imageRes = resId;
        refresh();
    }

    public void refresh() {
        if (imageRes != 0) view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), imageRes));
    }
}
