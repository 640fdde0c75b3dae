package table;

/** One cell of a stats table: its text, and an optional second line (a player's name under the shirt number). */
public class TableCell {
    private final String text;
    private final String subText;

    public TableCell(String text) {
        this(text, null);
    }

    public TableCell(String text, String subText) {
        this.text = text;
        this.subText = subText;
    }

    public String getText() {
        return text;
    }

    public String getSubText() {
        return subText;
    }
}
