package chartmodel;

/** A label on a CurveLineChartView axis. */
public class LineLabel {
    public String text;
}
