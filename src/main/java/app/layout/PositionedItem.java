/*
 * Serializable record of an item's text, url, offset and size; applyPositions fills the offset and
 * fixed size from a PositionProvider.
 */
package app.layout;

import android.graphics.Point;

import java.io.Serializable;

public class PositionedItem implements Serializable {

    public int startX;//相对父控件位置

    public int startY;

    public int width;   //定宽

    public int height;

    public String text;

    public String url;

    public int realWidth;   //实际宽

    public int realHeight;  //实际高



    /**
     * Works on the item argument, not on this. A null item or provider comes back unchanged, a
     * null point leaves its fields as they were, and realWidth/realHeight are never set.
     */
    public PositionedItem applyPositions(PositionedItem item, PositionProvider gridPosition, int position) {
        if (item == null || gridPosition == null) return item;

        Point p = gridPosition.getGridPosition(position);
        if (p != null) {
            item.startX = p.x;
            item.startY = p.y;
        }

        p = gridPosition.getFixedPosition(position);
        if (p != null) {
            item.width = p.x;
            item.height = p.y;
        }

        return item;
    }

}
