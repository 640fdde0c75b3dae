/*
 * Contract for writing a LinePoint's text into a char buffer and returning the character count.
 */
package chart.format;

import entries.LinePoint;

public interface BarFormatter {
    int format(char[] buffer, LinePoint pointEntry);
}
