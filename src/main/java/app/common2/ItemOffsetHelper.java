package app.common2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetHelper {
    /** Spaces the rows of a vertical list: every row but the first gets the offset above it. */
    public static void setOffset(int offset, Rect outRect, View view, RecyclerView parent) {
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? offset : 0;
    }
}
