/*
 * Contract for writing an Entry's text into a char buffer and returning the character count.
 */
package chart.format;

import entries.Entry;

public interface EntryFormatter {

    int format(char[] buffer, Entry entry);
}
