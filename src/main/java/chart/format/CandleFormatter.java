/*
 * Contract for writing a PieSlice's text into a char buffer and returning the character count.
 */
package chart.format;

import entries.PieSlice;

public interface CandleFormatter {

    int format(char[] buffer, PieSlice pointEntry);
}
