/*
 * Each constant pairs a start and an end colour value stored as long. They are set only by the
 * constructor and read through final getters.
 */
package app.font;

public enum GradientStyle {
    GOLDGRADIENT(4294963278L, 4291660607L),
    BLUEGRADIENT(4287613951L, 4280249777L),
    BRWONGRADIENT(4294611811L, 4287508757L);

    private final long startColor;
    private final long endColor;

    GradientStyle(long startColor, long endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }


    public final long getEndColor() {
        return endColor;
    }

    public final long getStartColor() {
        return startColor;
    }
}
