package entries;

/** A chart value with its label, as the value formatters read it. */
public class PieSlice {
    private final float value;
    private final char[] label;

    public PieSlice(float value, char[] label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public char[] getLabel() {
        return label;
    }
}
