package formatter;

import java.util.Locale;

/** Formats a win rate (a fraction, 0..1) as a percentage with one decimal, e.g. 62.5%. */
public final class RateFormatter {
    private RateFormatter() {}

    public static String format(double rate) {
        return String.format(Locale.US, "%.1f%%", rate * 100);
    }
}
