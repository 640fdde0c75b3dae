/*
 * Selects which bundled font file FontLoader.loadTypeface loads.
 */
package app.font;

public enum FontType {
    CAI978,
    BARLOWCONDENSEDMEDIUM,
    IMPACT
}
