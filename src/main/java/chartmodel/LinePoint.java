package chartmodel;

/** A point of a CurveLineChartView line: its x label and value. */
public class LinePoint {
    public String label;
    public float value;
}
