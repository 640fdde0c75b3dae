/*
 * Formats a LinePoint through ValueFormatterHelper with zero default digits, using its label
 * instead of its value when the label is non-null. The locale decimal separator is loaded once at
 * construction.
 */
package chart.format;

import entries.LinePoint;

public class BarValueFormatter implements BarFormatter {
    private ValueFormatterHelper helper;

    public BarValueFormatter() {
        helper = new ValueFormatterHelper();
        helper.loadDecimalSeparator();
    }

    @Override
    public int format(char[] buffer, LinePoint pointEntry) {
        return helper.formatValue(buffer, pointEntry.getValue(), pointEntry.getLabel());
    }
}
