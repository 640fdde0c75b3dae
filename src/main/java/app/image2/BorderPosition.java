/*
 * Nine constants: one for all, four corners and four sides.
 */
package app.image2;

public enum BorderPosition {
    ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT,
    TOP, BOTTOM, LEFT, RIGHT
}
