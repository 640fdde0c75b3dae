/*
 * Formats a PointEntry through ValueFormatterHelper with zero default digits, using its label
 * instead of its value when the label is non-null. The locale decimal separator is loaded once at
 * construction.
 */
package chart.format;

import entries.PointEntry;

public class PointValueFormatter implements PointFormatter {
    private ValueFormatterHelper helper;

    public PointValueFormatter() {
        helper = new ValueFormatterHelper();
        helper.loadDecimalSeparator();
    }

    @Override
    public int format(char[] buffer, PointEntry pointEntry) {
        return helper.formatValue(buffer, pointEntry.getValue(), pointEntry.getLabel());
    }
}
