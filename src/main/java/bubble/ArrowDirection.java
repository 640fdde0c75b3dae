package bubble;

/**
 * Which side of a bubble its arrow points from, at the given offset or centred.
 */
public enum ArrowDirection {
    LEFT, RIGHT, TOP, BOTTOM, LEFT_CENTER, RIGHT_CENTER, TOP_CENTER, BOTTOM_CENTER
}
