/*
 * Maps an item index to two points, which PositionedItem reads as size and as origin.
 */
package app.layout;

import android.graphics.Point;

public interface PositionProvider {



    Point getFixedPosition(int position);



    Point getGridPosition(int position);


}
