/*
 * createView builds a view for a layout id, and bindView fills a view with data.
 */
package ui.adapter2;

import android.content.Context;
import android.view.View;

public interface ViewBinder<T> {
    View createView(Context context, int layoutId);
    void bindView(Context context, int layoutId, T data, View view);
}
