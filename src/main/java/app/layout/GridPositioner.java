/*
 * Lays items out row by row in a fixed number of equal cells separated by spacing.
 */
package app.layout;

import android.graphics.Point;

public class GridPositioner implements PositionProvider{

    /**
     * 列数
     */
    private int columns;

    /**
     * 列宽
     */
    private int cellWidth;

    /**
     * 行高
     */
    private int cellHeight;

    /**
     * 间隔
     */
    private int spacing;

    public GridPositioner(int columns, int cellWidth, int cellHeight, int spacing) {
        this.columns = columns;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.spacing = spacing;
    }


    @Override
    public Point getFixedPosition(int position) {
        // Every position gets the same cell size, carried in x and y.
        Point p = new Point();
        p.x = cellWidth;
        p.y = cellHeight;
        return p;
    }

    @Override
    public Point getGridPosition(int position) {
        Point p = new Point();
        // Row-major order: with 3 columns, 100-wide cells and spacing 10, position 4 is in column
        // 1, so x = 110. columns must not be zero.
        p.x = position % columns * (cellWidth + spacing);
        p.y = position / columns * (cellHeight + spacing);
        return  p;
    }

}
