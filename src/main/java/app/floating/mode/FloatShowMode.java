package app.floating.mode;

/** Where a floating window shows: inside the activity that created it. */
public enum FloatShowMode {
    CURRENT_ACTIVITY
}
