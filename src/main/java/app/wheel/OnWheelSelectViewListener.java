/*
 * The same selection callback as OnWheelSelectListener, but it also passes a View.
 */
package app.wheel;

import android.view.View;

public interface OnWheelSelectViewListener {
    void onSelected(int wheelIndex, int valueIndex, int value, View view);
}
