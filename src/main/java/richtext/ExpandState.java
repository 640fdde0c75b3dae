/*
 * Two display states, expanded and contracted, that StatusHolder reads and writes.
 */
package richtext;

public enum ExpandState {
    STATUS_EXPAND, STATUS_CONTRACT
}
