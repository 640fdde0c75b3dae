package chartmodel;

/** A slice of a WrapperPieChartView: its name, value and colour. */
public class PieSlice {
    public String name;
    public float value;
    public int color;
}
