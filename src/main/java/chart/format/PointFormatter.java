/*
 * Contract for writing a PointEntry's text into a char buffer and returning the character count.
 */
package chart.format;

import entries.PointEntry;

public interface PointFormatter {

    int format(char[] buffer, PointEntry pointEntry);
}
