/*
 * Factory methods for RecyclerView layout managers; none of them reverse the layout.
 */
package app.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlelia.vip.baselib.widget.SmoothScrollLayoutManager;

public class LayoutManagers {

    public static LinearLayoutManager newVerticalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }
    public static LinearLayoutManager newHorizontalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * spanCount columns in a vertical grid, since the constructor's default orientation is
     * vertical.
     */
    public static GridLayoutManager newGridLayoutManager(Context context, int spanCount) {
        return new GridLayoutManager(context, spanCount);
    }

    /**
     * The orientation is set after construction because SmoothScrollLayoutManager takes only a
     * context here.
     */
    public static LinearLayoutManager newSmoothHorizontalLayoutManager(Context context) {
        LinearLayoutManager layoutManager = new SmoothScrollLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }
}
