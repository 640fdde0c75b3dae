/*
 * Delegates to ValueFormatterHelper with zero default digits, so a non-null label is written
 * instead of the value. The decimal separator comes from the default locale and is read once, at
 * construction.
 */
package chart.format;

import entries.Entry;

/**
 * Formats the value of the {@link Entry} object.
 */
public class EntryValueFormatter implements EntryFormatter {

    private ValueFormatterHelper helper;

    public EntryValueFormatter() {
        helper = new ValueFormatterHelper();
        helper.loadDecimalSeparator();
    }

    @Override
    public int format(char[] buffer, Entry entry) {
        return helper.formatValue(buffer, entry.getValue(), entry.getLabel());
    }
}
