/*
 * Formats a PieSlice through ValueFormatterHelper with zero default digits, using its label
 * instead of its value when the label is non-null. The locale decimal separator is loaded once at
 * construction.
 */
package chart.format;

import entries.PieSlice;

public class CandleValueFormatter implements CandleFormatter {

    private ValueFormatterHelper helper;

    public CandleValueFormatter() {
        helper = new ValueFormatterHelper();
        helper.loadDecimalSeparator();
    }

    @Override
    public int format(char[] buffer, PieSlice pointEntry) {
        return helper.formatValue(buffer, pointEntry.getValue(), pointEntry.getLabel());
    }
}
