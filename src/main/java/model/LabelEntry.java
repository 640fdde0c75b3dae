package model;

/** A legend entry of LinesLableStockChart: its text, colour and the data it stands for. */
public class LabelEntry {
    private final String text;
    private final int color;
    private final Object data;

    public LabelEntry(String text, int color, Object data) {
        this.text = text;
        this.color = color;
        this.data = data;
    }

    public String getText() {
        return text;
    }
}
