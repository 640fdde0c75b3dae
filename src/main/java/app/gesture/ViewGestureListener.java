/*
 * Callbacks for a touch gesture on a view: press, movement with coordinates, selection of a
 * position, and release.
 */
package app.gesture;

import android.view.View;

public interface ViewGestureListener {
    
    void onPress(View view);

    void onMove(float x, float y, View view);

    void onSelect(int position, View view);

    void onRelease(View view);
}
