package app.floating.mode;

/** Where a floating window settles after a drag: at the nearer horizontal edge. */
public enum FloatSideMode {
    RESULT_HORIZONTAL
}
