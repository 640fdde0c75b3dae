/*
 * Enum naming thirty easing curves: the in, in-out and out forms of ten curve families, listed in
 * name order. It holds only the constant names and no data.
 */
package app.anim;

/**
 * The easing curves that EasingFunctions computes.
 */
public enum EasingType {
    BACK_IN,
    BACK_IN_OUT,
    BACK_OUT,
    BOUNCE_IN,
    BOUNCE_IN_OUT,
    BOUNCE_OUT,
    CIRC_IN,
    CIRC_IN_OUT,
    CIRC_OUT,
    CUBIC_IN,
    CUBIC_IN_OUT,
    CUBIC_OUT,
    EASE_IN_EXPO,
    EASE_IN_OUT_EXPO,
    EASE_OUT_EXPO,
    ELASTIC_IN,
    ELASTIC_IN_OUT,
    ELASTIC_OUT,
    QUAD_IN,
    QUAD_IN_OUT,
    QUAD_OUT,
    QUART_IN,
    QUART_IN_OUT,
    QUART_OUT,
    QUINT_IN,
    QUINT_IN_OUT,
    QUINT_OUT,
    SINE_IN,
    SINE_IN_OUT,
    SINE_OUT
}
